/*
 * Shows a preview of one numbered wallpaper style and lets the user make it the device wallpaper.
 * onCreate reads the theme, font and stored wallpaper settings from SharedPreferences, then builds
 * a header, a scaled and rounded preview rendered by StyleFactory, and a button row. The apply
 * button starts ApplyWallpaperTask, which shows a progress panel, renders the style at full
 * display size off the main thread and then swaps in a confirmation panel. overlayLayout sits
 * above all content and is reused for both the progress and message panels, while the applying
 * flag stops Back from closing it until OK is pressed. The chosen number and color index are saved
 * so later visits can tell which style is already applied.
 */
package com.lw.hud.cyberlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.wallpaper.WallpaperBase;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.ImageOverlayView;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ApplyWallpaperActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private String heading;

    private int screenWidth;
    private int screenHeight;
    /**
     * Base spacing size, one sixtieth of the screen width in pixels (1080 px wide gives 18); most
     * margins, icon sizes and the button height are multiples of it.
     */
    private int unit;
    /**
     * Preview size is 55 percent of the screen; onCreate also folds part of the status bar into
     * the height.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Six-digit hex strings without a leading '#'; every use prefixes '#' before Color.parseColor.
     * initWindow sets them from the dark-mode preference.
     */
    private String windowColor, textColor, panelColor;
    private boolean darkTheme;

    private Typeface typeface;
    private SharedPreferences prefs;

    /**
     * Style number being previewed, taken from the launching intent with a default of 1.
     */
    private int wallpaperNumber;

    /**
     * Style number last stored in preferences; it is compared with wallpaperNumber to label the
     * button Apply or Applied.
     */
    private int appliedWallpaperNumber;
    private int appliedColorIndex;

    /**
     * Full-screen dimmed layer, hidden until a progress or message panel is placed in it.
     */
    private RelativeLayout overlayLayout;
    private RelativeLayout previewLayout;

    private int fontSize;

    /**
     * Color variant passed to StyleFactory; loaded from preferences in onCreate and saved back
     * when applying.
     */
    private int colorIndex = 0;
    /**
     * True from the start of an apply until OK is pressed on a message panel; while it is set,
     * onBackPressed does nothing.
     */
    boolean applying = false;
    /**
     * Set from the preview style's isAnimated() result in addPreview.
     */
    boolean previewLoaded = false;


    /**
     * Assigned by createApplyButton; addButtonRow always appends into this field, so it must be
     * set before any row is added.
     */
    private LinearLayout applyButton;


    /**
     * Adds a full-width line one pixel tall, in the panel color, as a separator.
     */
    private void addDivider(LinearLayout parentLayout, Context context) {
        RelativeLayout dividerLayout = new RelativeLayout(context);
        dividerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerLayout.setBackgroundColor(Color.parseColor("#" + panelColor));
        parentLayout.addView(dividerLayout);
    }

    /**
     * UI changes in onPreExecute and onPostExecute run on the main thread; the rendering and
     * wallpaper write in doInBackground run off it.
     */
    private class ApplyWallpaperTask extends AsyncTask<Void, Void, Void> {


        /**
         * Clears the progress panel but keeps the overlay visible, rebuilds the button content as
         * Applied, and shows the success message, whose OK button finishes the activity.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            applyButton.removeAllViews();
            addButtonRow(context, typeface, unit, R.drawable.right_check, context.getResources().getString(R.string.applied));
            overlayLayout.addView(createMessageOverlay(context.getResources().getString(R.string.wallpaper_applied)));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.addView(createProgressOverlay());
            // Blocks Back for the rest of the flow; only the message panel's OK button clears it.
            applying = true;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                applyWallpaper(context);
                // Keeps the progress panel on screen for three seconds after the wallpaper is
                // written; an interrupt just ends the wait early.
                Thread.sleep(3000);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;

        }


    }

    /**
     * Saves the selection first, then renders the chosen style into a layout sized to the real
     * display plus the status bar and hands it to LauncherHelper to become the wallpaper. If
     * building or setting the chosen style throws, style 1 is rendered instead with the same color
     * index; an exception in that second attempt is not caught here.
     */
    private void applyWallpaper(Context context) {

        prefs.edit().putInt("WALLPAPER_NUMBER", wallpaperNumber).apply();
        prefs.edit().putInt("WALLPAPER_COLOR_INDEX", colorIndex).apply();
        // Static flag read by onBackPressed: once it is set, dismissing an overlay with Back also
        // closes this activity.
        AppConstants.isAnimating = true;
        RelativeLayout layout;
        String colorTheme = "000000";
        colorTheme = prefs.getString("THEME_COLOR", colorTheme);


        int width;
        int height;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, unlike the resource display metrics used
        // for screenWidth and screenHeight.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Integer division: a portrait 1080 by 2340 display gives 0, so fullWidth stays 1080; a
        // landscape 2340 by 1080 display gives 2, so two status-bar heights are added to the
        // width. The height always gains one status-bar height.
        int remainder = width / height;
        int fullHeight = height + LauncherHelper.getStatusBarHeight(context);
        int fullWidth = width + (remainder * LauncherHelper.getStatusBarHeight(context));

        try {

            layout = StyleFactory.createStyle(wallpaperNumber, context, fullWidth, fullHeight, colorTheme, activity, colorIndex);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(fullWidth, fullHeight));
            layout.setBackgroundColor(Color.TRANSPARENT);
            LauncherHelper.setWallpaperFromLayout(layout, context, fullWidth, fullHeight);
        } catch (Exception e) {
            // Fall back to the first style if the selected one fails
            layout = StyleFactory.createStyle(1, context, fullWidth, fullHeight, colorTheme, activity, colorIndex);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(fullWidth, fullHeight));
            layout.setBackgroundColor(Color.TRANSPARENT);
            LauncherHelper.setWallpaperFromLayout(layout, context, fullWidth, fullHeight);
        }



    }


    /**
     * Renders the layout offscreen and clips it to a rounded rectangle. The layout is measured and
     * laid out at exactly width by height, so its drawing cache has that size. A rounded rect is
     * painted first, and SRC_IN then keeps the layout's pixels only where that rect was drawn,
     * which leaves the corners transparent. The corner radius is width / 20 in integer math, so a
     * 594-pixel preview gets 29.
     */
    private Bitmap createRoundedBitmap(RelativeLayout layout, int width, int height) {

        // ARGB_4444 keeps an alpha channel, which the transparent corners need, at reduced color
        // depth.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        layout.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(canvas.getWidth(),
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(canvas.getHeight(),
                View.MeasureSpec.EXACTLY);
        layout.measure(widthSpec, heightSpec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        float roundPx = width / 20;

        paint.setAntiAlias(true);


        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(layout.getDrawingCache(), rect, rect, paint);


        return bitmap;
    }


    /**
     * Builds the green button and stores it in the applyButton field. On click it rereads the
     * stored number, using 4 when none is stored, so an apply done earlier in this session is
     * seen. If that number matches it shows the already-applied message; otherwise it starts a new
     * ApplyWallpaperTask.
     */
    private LinearLayout createApplyButton(final Context context, Typeface typeface, int unit, int parentWidth, int width, int height) {


        applyButton = new LinearLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(unit, unit, unit * 2, unit);
        applyButton.setLayoutParams(params);


        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundResource(R.drawable.rounded_corner_green);


        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appliedWallpaperNumber = prefs.getInt("WALLPAPER_NUMBER", 4);

                appliedColorIndex = prefs.getInt("WALLPAPER_COLOR_INDEX", 0);


                if (appliedWallpaperNumber == wallpaperNumber) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayLayout.addView(createMessageOverlay(context.getResources().getString(R.string.already_applied_wall)));
                } else {
                    new ApplyWallpaperTask().execute();
                }


            }


        });


        // The initial label uses the number read in onCreate.
        if (appliedWallpaperNumber == wallpaperNumber) {
            addButtonRow(context, typeface, unit, R.drawable.right_check, context.getResources().getString(R.string.applied));
        } else {
            addButtonRow(context, typeface, unit, R.drawable.right_check, context.getResources().getString(R.string.apply));
     }

        return applyButton;
    }


    /**
     * Builds the bottom panel with a spinner above the applying text and darkens the system bars
     * to match the overlay. On a 1080-pixel-wide screen the width is 1080 - 27*4 = 972 and the
     * height is 972/5 + 972/2 = 194 + 486 = 680. setClickable(true) keeps taps on the panel from
     * reaching the views beneath it.
     */
    private RelativeLayout createProgressOverlay() {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        int parentWidth;
        int parentHeight;
        parentWidth = screenWidth;
        parentWidth = (parentWidth - (parentWidth / 40) * 4);
        parentHeight = (parentWidth / 5) + parentWidth / 2;

        RelativeLayout parentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLayout.setLayoutParams(params);
        parentLayout.setClickable(true);


        parentLayout.setBackgroundColor(Color.parseColor("#" + windowColor));

        LauncherHelper.setRoundedGroupBackground(parentLayout,windowColor, "ffffff", unit / 5, 0);


        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the spinner toward the theme text color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + textColor), PorterDuff.Mode.MULTIPLY);

        progressBar.setLayoutParams(layoutParams);
        // The spinner is moved up and the text moved down by screenWidth / 12 from the center, so
        // they sit one above the other.
        progressBar.setY(-(screenWidth / 12));
        parentLayout.addView(progressBar);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        textView.setText(context.getResources().getString(R.string.applying_wallpaper));
        LauncherHelper.styleTextView(textView, 16, fontSize, textColor, typeface, Typeface.BOLD);

        textView.setGravity(Gravity.CENTER);
        textView.setY((screenWidth / 12) + unit);
        parentLayout.addView(textView);


        return parentLayout;
    }

    /**
     * Appends an icon and label row into applyButton; callers that replace the label clear
     * applyButton first. The label is always styled in white whatever the theme.
     */
    private void addButtonRow(Context context, Typeface typeface, int unit, int drawableId, String text) {

        LinearLayout horizontalLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        horizontalLinearLayout.setLayoutParams(params);
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLinearLayout.setGravity(Gravity.CENTER);
        applyButton.addView(horizontalLinearLayout);
        ImageView iconView = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(unit * 3, unit * 3);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(iconParams);
        iconView.setImageResource(drawableId);
        horizontalLinearLayout.addView(iconView);
        TextView textViewContent = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.setMargins(unit / 2, 0, 0, 0);
        textViewContent.setLayoutParams(textParams);
        textViewContent.setText(text);
        textViewContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(textViewContent, 12, fontSize, "FFFFFF",typeface, Typeface.BOLD);
        horizontalLinearLayout.addView(textViewContent);
    }

    /**
     * Adds a row screenWidth / 8 tall holding a back arrow that finishes the activity and the
     * centered title from the intent, then a divider. The back icon is square with quarter-height
     * padding.
     */
    private void addHeader(Context context, LinearLayout rootLayout) {
        int headerHeight = screenWidth / 8;

        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(headerLayout);
        int padding = headerHeight / 4;
        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        headerLayout.addView(backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        TextView heading = new TextView(context);
        LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1);
        // The title takes the remaining width through weight 1; a right margin equal to the back
        // button's width keeps the text centered on the screen rather than in the space after the
        // button.
        headingParams.setMargins(0, 0, headerHeight, 0);
        heading.setLayoutParams(headingParams);
        heading.setText(this.heading);
        LauncherHelper.styleTextView(heading, 18, fontSize, textColor, typeface, Typeface.BOLD);
        heading.setGravity(Gravity.CENTER);
        headerLayout.addView(heading);
        addDivider(rootLayout, context);

    }


    /**
     * Builds the style at preview size, rasterizes it into a rounded bitmap and centers it in
     * previewLayout inside an ImageOverlayView. The local overlayLayout here is a separate view
     * from the overlayLayout field.
     */
    private void addPreview(String colorTheme, RelativeLayout previewLayout, int previewWidth, int previewHeight, int colorIndex) {
        RelativeLayout overlayLayout;

        WallpaperBase layout = StyleFactory.createStyle(wallpaperNumber, context, previewWidth, previewHeight, colorTheme, activity, colorIndex);
        previewLoaded = layout.isAnimated();

        layout.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, previewHeight));
        layout.setBackgroundColor(Color.TRANSPARENT);
        Bitmap roundedBitmap = createRoundedBitmap(layout, previewWidth, previewHeight);
        overlayLayout = new ImageOverlayView(context, previewWidth, previewHeight, "#FF00FF", roundedBitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlayLayout.setLayoutParams(params);
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);
        previewLayout.addView(overlayLayout);


    }

    /**
     * Builds the bottom panel that shows a message and an OK button. With a 1080-pixel width,
     * spacing is 27, the panel is 972 by 486 and the button is 365 wide and 121 tall, placed at x
     * = 486 - 182 = 304 and y = 365 - 81 = 284. OK clears applying, hides the overlay, resets the
     * bars to white and always finishes the activity.
     */
    private RelativeLayout createMessageOverlay(String message) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");

        int buttonHeight;
        int buttonWidth;
        int parentHeight;
        int parentWidth;
        int spacing = screenWidth / 40;
        parentWidth = screenWidth;
        parentWidth = (parentWidth - (parentWidth / 40) * 4);
        parentHeight = parentWidth / 2;
        buttonHeight = parentWidth / 8;
        buttonWidth = parentHeight - buttonHeight;

        RelativeLayout parentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(parentWidth, parentHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLayout.setLayoutParams(params);
        parentLayout.setClickable(true);


        parentLayout.setBackgroundColor(Color.parseColor("#" + windowColor));

        LauncherHelper.setRoundedGroupBackground(parentLayout,windowColor, "ffffff", unit / 5, 0);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(spacing * 2, spacing * 4, spacing * 2, spacing);
        textView.setLayoutParams(textParams);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 16, fontSize, textColor, typeface, Typeface.BOLD);
        // Lets long messages wrap to as many lines as they need.
        textView.setMaxLines(Integer.MAX_VALUE);
        parentLayout.addView(textView);
        TextView button = new TextView(context);
        button.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
        button.setText(context.getResources().getString(R.string.ok));
        button.setGravity(Gravity.CENTER);


        button.setBackgroundResource(R.drawable.rounded_corner_green);
        button.setY(buttonWidth - (spacing * 3));
        button.setX(parentHeight - (buttonWidth / 2));
        LauncherHelper.styleTextView(button, 15, fontSize, textColor, typeface, Typeface.BOLD);
        parentLayout.addView(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applying = false;
                if (overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);
                    LauncherHelper.setStatusAndNavBarColors(activity, "FFFFFF", "FFFFFF");

                }
                activity.finish();

            }


        });
        return parentLayout;
    }


    /**
     * Must run before setContentView, which onCreate calls afterwards, because
     * requestWindowFeature only works before content is set. It loads preferences, screen size,
     * unit, typeface and font size, applies the saved language, then picks the color set from the
     * dark-mode flag and colors the system bars.
     */
    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        unit = screenWidth / 60;
        String colorTheme = "000000";
        colorTheme = prefs.getString("THEME_COLOR", colorTheme);
        String fontName = "fonts/FjallaOne-Regular.ttf";
        fontName = prefs.getString("SELECTED_TYPEFACE", fontName);
        // activity must already be assigned, which onCreate does before calling here.
        typeface = Typeface.createFromAsset(activity.getAssets(), fontName);

        fontSize = prefs.getInt("FONT_SIZE", 10);

        LauncherHelper.applyLanguage(activity, prefs);

        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            windowColor = "000000";
            textColor = "FFFFFF";
            panelColor = "282828";
            darkTheme = true;
        } else {
            windowColor = "FFFFFF";
            textColor = "000000";
            panelColor = "E8E8E8";
            darkTheme = false;
        }
        int deviceTheme;
        // From API 23, light themes also set the light status bar flag so the bar icons turn dark,
        // and from API 26 they do the same for the navigation bar; OR-ing keeps the existing
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceTheme = activity.getWindow().getDecorView().getSystemUiVisibility();

            if (!darkTheme) {
                deviceTheme = deviceTheme | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceTheme = deviceTheme | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(deviceTheme);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + windowColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + windowColor));

        } else {
            // On API 21 and 22 only the bar colors are set, after enabling the flag that lets the
            // window draw bar backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.parseColor("#" + windowColor));
                window.setStatusBarColor(Color.parseColor("#" + windowColor));
            }
        }

    }

    /**
     * While applying, Back is ignored. Otherwise a visible overlay is dismissed and the bars reset
     * to white; if applyWallpaper has set AppConstants.isAnimating, the activity then finishes
     * too. With no overlay shown, Back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (!applying) {

            if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
                LauncherHelper.setStatusAndNavBarColors(activity, "FFFFFF", "FFFFFF");
                if(AppConstants.isAnimating){
                    activity.finish();
                }

            } else {

                super.onBackPressed();

            }
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initWindow needs both fields, so they are set before it runs.
        context = this;
        activity = this;
        initWindow();
        heading = getIntent().getStringExtra("heading");
        wallpaperNumber = getIntent().getIntExtra("wallpaperNumber", 1);
        String lockedWallpaper = getIntent().getStringExtra("isWallpaperLocked");


        AppConstants.isLoading = false;
        boolean isLocked = false;
        if ("YES".equals(lockedWallpaper)) {
            isLocked = true;
        }
        String colorTheme = "000000";
        colorTheme = prefs.getString("THEME_COLOR", colorTheme);
        appliedWallpaperNumber = prefs.getInt("WALLPAPER_NUMBER", 4);
        colorIndex = prefs.getInt("WALLPAPER_COLOR_INDEX", 0);



        colorIndex = prefs.getInt("WALLPAPER_COLOR_INDEX", 0);
        String colorText = prefs.getString("WALLPAPER_COLOR", colorTheme);
        RelativeLayout fullLayout = new RelativeLayout(context);
        fullLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(fullLayout);
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#" + windowColor));
        fullLayout.addView(rootLayout);
        // Added after rootLayout so it draws on top. It starts GONE and is clickable, so when
        // shown it absorbs touches meant for the page beneath.
        overlayLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(overlayParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        overlayLayout.setClickable(true);
        fullLayout.addView(overlayLayout);
        overlayLayout.setVisibility(View.GONE);
        addHeader(context, rootLayout);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollParams);
        rootLayout.addView(scrollView);
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(container);
        // Example with a 1080 by 2340 screen and a 63-pixel status bar: the width is 1080*55/100 =
        // 594, and the height is (2340 + 63*3/2) * 55/100 = (2340 + 94) * 55/100 = 1338. The
        // preview's own backdrop spans the full screen width.
        previewWidth = screenWidth * 55 / 100;

        previewHeight = (screenHeight + (LauncherHelper.getStatusBarHeight(context) * 3) / 2) * 55 / 100;

        previewLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(screenWidth, previewHeight);
        previewLayout.setLayoutParams(previewParams);
        previewLayout.setBackgroundColor(Color.parseColor("#B3000000"));
        container.addView(previewLayout);
        addPreview(colorTheme, previewLayout, previewWidth, previewHeight, colorIndex);

        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unit * 11));
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(buttonContainer);

        TextView headingTextView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textParams.setMargins(unit * 2, unit, unit, unit);
        headingTextView.setLayoutParams(textParams);
        LauncherHelper.styleTextView(headingTextView, 17, fontSize, textColor, typeface, Typeface.BOLD);
        headingTextView.setPadding(unit, unit, unit, unit);
        headingTextView.setGravity(Gravity.CENTER_VERTICAL);
        headingTextView.setText(context.getResources().getString(R.string.wallpaper) + " " + wallpaperNumber);
        buttonContainer.addView(headingTextView);

        // The button is a third of the screen wide and six units tall, inside a row eleven units
        // tall.
        LinearLayout applyButton = createApplyButton(context, typeface, unit, screenWidth, screenWidth / 3, unit * 6);
        buttonContainer.addView(applyButton);
        addDivider(container, context);


    }

}
