/*
 * Shows a screen for picking the launcher's theme color, built entirely in code: a header with a
 * back button, a scrollable 7 by 5 grid of preset color circles, and a button that opens an
 * AmbilWarnaDialog for any other color. setUpTheme must run first, because it reads
 * SharedPreferences, sets the static sizing fields and fills the colorList that the grid indexes.
 * Both the grid and the dialog hand the chosen color to ApplyColorTask. That task shows an
 * applying overlay, saves the color and redraws the wallpaper off the main thread, then swaps in a
 * confirmation whose OK button closes the activity. The busy flag blocks the back key from that
 * point until OK is tapped.
 */
package com.lw.hud.cyberlauncher.setting.themecolor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ThemeColorActivity extends Activity {
    private Context context;
    /**
     * Static references set in setUpTheme and read by the listeners and the background task; being
     * static they are shared by all instances of this activity, holding whatever the most recently
     * set-up one assigned.
     */
    private static ThemeColorActivity instance;
    private static SharedPreferences prefs;
    /**
     * unit is one sixtieth of screenWidth and drives most margins and sizes; on a 1080 px screen
     * it is 18 px.
     */
    private static int screenWidth, unit;
    private static Typeface typeface;
    /**
     * Hex strings without '#'; the grid reads indexes 0 to 34, so at least 35 entries must be
     * present before buildColorGrid runs.
     */
    List<String> colorList = new ArrayList<String>();
    /**
     * Palette chosen from the dark mode preference in setUpTheme; each value is six hex digits,
     * prefixed with '#' before parsing.
     */
    private String backgroundColor, textColor, iconColor, panelColor;
    private boolean isDark;
    RelativeLayout overlayLayout, loadingView;
    private int fontSize;
    /**
     * True from the moment an ApplyColorTask starts until the confirmation's OK button is tapped;
     * while true the back key is ignored.
     */
    boolean busy = false;

    private void addDivider(LinearLayout rootLayout, Context applicationContext) {

        RelativeLayout divider = new RelativeLayout(applicationContext);
        // A full-width line one pixel high, drawn in the panel color, separating the header from
        // the grid.
        divider.setLayoutParams(new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,1));
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        rootLayout.addView(divider);
    }

    private ScrollView buildColorGrid() {

        ScrollView scrollLayout = new ScrollView(context);
        scrollLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.WRAP_CONTENT));

        // create a grid layout and make it wrap with color rectangles
        LinearLayout gridLayout = new LinearLayout(context);
        // The grid is 4 units narrower than the screen and shifted right by 2 units, leaving equal
        // side gaps. On a 1080 px screen: unit 18, grid 1008 px, cells 201 px square, circles 201
        // - 54 = 147 px.
        int gridWidth = screenWidth - 4 * unit;
        RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams(gridWidth , RelativeLayout.LayoutParams.WRAP_CONTENT);
        gridLayout.setLayoutParams(gridLayoutParams);
        gridLayout.setX(2 * unit);
        gridLayout.setY(unit);
        gridLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        gridLayout.setBackgroundColor(Color.TRANSPARENT);
        scrollLayout.addView(gridLayout);

        int height = gridWidth / 5;
        int circleDiameter = height -  3 * unit;

        // create 7 rows
        for(int i =0; i < 7; i++) {
            LinearLayout rowLayout1 = new LinearLayout(context);
            rowLayout1.setLayoutParams(new LinearLayout.LayoutParams(
                    gridWidth,
                    height));
            gridLayout.addView(rowLayout1);
            rowLayout1.setBackgroundColor(Color.TRANSPARENT);

            // in each row we have 5 columns
            for(int j =0; j < 5; j++) {
                RelativeLayout rectangleForColorCircle = new RelativeLayout(context);
                rectangleForColorCircle.setLayoutParams(new RelativeLayout.LayoutParams(height,height));
                rectangleForColorCircle.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout colorCircle = new RelativeLayout(context);
                RelativeLayout.LayoutParams colorLayoutParams =
                        new RelativeLayout.LayoutParams(circleDiameter,circleDiameter);
                colorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                colorCircle.setLayoutParams(colorLayoutParams);
                colorCircle.setBackgroundColor(Color.TRANSPARENT);
                rectangleForColorCircle.addView(colorCircle);
                // Index i * 5 + j walks colorList row by row, so the 35 presets fill the grid in
                // list order, e.g. row 2, column 3 reads entry 13.
                LauncherHelper.setCircleBackground(colorCircle, colorList.get(i * 5 + j), "000000", unit/4);
                rowLayout1.addView(rectangleForColorCircle);
                // Copied into a final local so the anonymous listener keeps this cell's index
                // rather than reading the loop variables.
                final int index = i * 5 + j;
                colorCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap starts its own task; the clickable full-screen overlay shown in
                        // onPreExecute then covers the grid, so further taps do not reach it.
                        new ApplyColorTask(colorList.get(index)).execute();
                    }
                });
            }

        }

        // Added inside the scrolling grid, so the button scrolls with the colors.
        gridLayout.addView(buildMoreButton());

        return scrollLayout;
    }

    private RelativeLayout buildMoreButton() {

        // Button height is a seventh of the screen width, 154 px at 1080.
        int buttonHeight = screenWidth / 7;

        RelativeLayout rootLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( screenWidth * 60 /100 , LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(unit / 2, unit * 2, unit /2,  unit);
        rootLayout.setLayoutParams(params);
        // setX places the 60%-wide button at 20% of the screen width; subtracting 2 units cancels
        // the grid's own offset, so on a 1080 px screen it spans 216 to 864 px and is centered.
        rootLayout.setX(screenWidth * 20 /100 - unit * 2);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        LauncherHelper.setRoundedGroupBackground(
                rootLayout, "00000000", textColor, unit / 4, 5);

        TextView buttonLayout = new TextView(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,buttonHeight);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonLayout.setLayoutParams(linearLayoutParams);
        buttonLayout.setText(context.getResources().getString(R.string.more) + " "
                + context.getResources().getString(R.string.themeColor));
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setPadding(10, 10, 10, 10);

        // set the button style such as text size, color and alignment etc.
        LauncherHelper.styleTextView(buttonLayout, 16, fontSize, textColor,
                typeface, Typeface.NORMAL);

        rootLayout.addView(buttonLayout);

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at Color.GREEN each time; cancelling it changes nothing.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                        context, Color.GREEN, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {

                        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six
                        // uppercase digits, e.g. 0xFF00FF00 becomes "#00FF00"; substring(1)
                        // removes the '#' to match the preset list's format.
                        String colorRGB = String.format("#%06X", 0xFFFFFF & color);
                        new ApplyColorTask(colorRGB.substring(1)).execute();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog)
                    {
                    }

                });
                dialog.show();
            }
        });

        return rootLayout;
    }


    /**
     * Must run before setContentView, since requestWindowFeature is rejected once content has been
     * set; it also fills the static fields and colorList that every builder below relies on.
     */
    private void setUpTheme() {

        // request window without title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set context and screen width as per device
        this.context = this;
        instance = this;

        // get preferences for themes and colors used to populate back ground, icons, fonts etc.
        prefs = getSharedPreferences(
                "com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        // initialize font size, box, button size according to screen
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        unit = screenWidth / 60;

        // get the text color for the font, dark mode stuff
        String textColor1 = prefs.getString("THEME_COLOR", "000000");
        // The stored value is an asset path; createFromAsset throws if that asset does not exist.
        String typefaceStr = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(instance.getAssets(), typefaceStr);
        fontSize = prefs.getInt("FONT_SIZE", 10);

        // apply language internationalization
        LauncherHelper.applyLanguage(instance, prefs);

        // A missing or false dark mode preference selects the light palette.
        if(prefs.getBoolean(AppConstants.darkModePrefKey, false) == false) {
            // day mode
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            panelColor = "E8E8E8";
            isDark = false;
        } else {
            // night mode
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            panelColor = "282828";
            isDark = true;
        }

        // color the status and navigation bars with the background color
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flags  = instance.getWindow().getDecorView().getSystemUiVisibility();
            // Light bar flags make the system icons dark so they stay visible on white bars; in
            // dark mode the flags are written back exactly as they were read.
            if(isDark == false)  {
                // light background so use dark status bar icons
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // make navigation bar icon color dark
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            instance.getWindow().getDecorView().setSystemUiVisibility( flags);
            instance.getWindow().setStatusBarColor( Color.parseColor("#" + backgroundColor));
            instance.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            Window window = instance.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color, note that the changes can only be done after draws system bar background flag is added
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor( Color.parseColor("#" + backgroundColor));
        }

        // Create the list of different colors for wrap it with rectangles
        colorList.add("FF0000");

        colorList.add("FFCD02");
        colorList.add("0BD318");
        colorList.add("87CEFA");

        colorList.add("01FDD7");
        colorList.add("FF2D55");
        colorList.add("C86EDF");

        colorList.add("808000");
        colorList.add("E91E63");
        colorList.add("F0A30A");

        colorList.add("A04000");
        colorList.add("647687");
        colorList.add("EF4DB6");

        colorList.add("b3ffb3");
        colorList.add("6A00FF");
        colorList.add("A20025");

        colorList.add("FFFFFF");
        colorList.add("CCCCCC");
        colorList.add("76608A");

        colorList.add("87794E");
        colorList.add("D80073");
        colorList.add("6D8764");

        colorList.add("825A2C");
        colorList.add("4d79ff");
        colorList.add("ff6600");

        colorList.add("AA00FF");
        colorList.add("1BA1E2");
        colorList.add("026911");

        colorList.add("82305f");
        colorList.add("9e8c00");
        colorList.add("f5b66e");

        colorList.add("d3fc19");
        colorList.add("b0e69a");
        colorList.add("217f8a");

        // Thirty-five entries in total, exactly filling the 7 by 5 grid.
        colorList.add("abe7eb");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView on purpose; see setUpTheme.
        setUpTheme();

        // create root layout to fetch the background
        RelativeLayout backgroundStack = new RelativeLayout(context);
        LinearLayout.LayoutParams backgroundStackParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
        backgroundStack.setLayoutParams(backgroundStackParams);
        backgroundStack.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // Children of backgroundStack are drawn in the order added: the content first, then the
        // loading view, then the overlay, which therefore covers everything when visible.
        setContentView(backgroundStack);

        // finally create layout with in which the color selection stuff will go on
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        backgroundStack.addView(rootLayout);

        // add the loading view initially as hidden
        loadingView =
                LauncherHelper.createLoadingLayout(context, screenWidth, unit, context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        backgroundStack.addView(loadingView);
        loadingView.setVisibility(View.GONE);

        // create the second layout just for showing the dimmed background
        overlayLayout= new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
        overlayLayout.setLayoutParams(overlayLayoutParams);
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // Clickable so that, while shown, it consumes touches instead of letting them reach the
        // grid and header underneath.
        overlayLayout.setClickable(true);
        backgroundStack.addView(overlayLayout);
        overlayLayout.setVisibility(View.GONE);

        buildHeader(context, rootLayout);
        rootLayout.addView(buildColorGrid());
    }

    private void buildHeader(Context applicationContext, LinearLayout rootLayout) {

        // Header height is an eighth of the screen width (135 px at 1080); the back button is a
        // square of that size padded by a quarter on each side, leaving 69 px for the icon.
        int height = screenWidth / 8;

        // make the header
        LinearLayout headLayout = new LinearLayout(applicationContext);
        headLayout.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth,
                height));
        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        headLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        rootLayout.addView(headLayout);

        // add back button
        ImageView backButton = new ImageView(applicationContext);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        int backPadding = height / 4;
        backButton.setPadding(backPadding,backPadding, backPadding, backPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        headLayout.addView(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instance.finish();
            }
        });

        // finally add a textview to show title
        TextView titleText = new TextView(applicationContext);
        // Weight 1 lets the title take the space left after the back button; the right margin
        // equal to the header height mirrors the back button, so the text is centered on the
        // screen rather than in the leftover space.
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams( screenWidth - screenWidth / 12, height ,1);
        titleParams.setMargins(0, 0, height, 0);
        titleText.setLayoutParams(titleParams);
        titleText.setText(context.getResources().getString(R.string.themeColor));
        LauncherHelper.styleTextView(titleText, 18, fontSize, textColor, typeface, Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);

        headLayout.addView(titleText);
        addDivider(rootLayout, applicationContext);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and swap overlays, while
     * doInBackground does the saving and wallpaper work, so applyThemeColor runs off the main
     * thread.
     */
    private class ApplyColorTask extends AsyncTask<Void, Void, Void> {
        String color;
        public ApplyColorTask(String color) {
            this.color = color;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                applyThemeColor(color);
                // After applying, the sleep keeps the applying popup visible for three more
                // seconds before the confirmation replaces it.
                Thread.sleep(3000);
            } catch (Exception e) {
                // Any exception from applying or from the sleep is only printed; onPostExecute
                // still runs and shows the applied message.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            // remove loading view
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            // Raised as soon as the color is stored, before the user confirms; the OK button sets
            // it again.
            AppConstants.weatherCallPending = true;
            overlayLayout.addView(buildMessageOverlay(context.getResources().getString(R.string.theme_applied)));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            overlayLayout.addView(buildApplyingOverlay());
            // busy stays true through onPostExecute and is cleared only by the confirmation's OK
            // button.
            busy = true;
        }
    }

    /**
     * Sizes derive from a fortieth of the screen width. On a 1080 px screen: squareWidth 1080 -
     * 108 = 972, popUpHeight 486, buttonWidth 121, buttonHeight 365.
     */
    private RelativeLayout buildMessageOverlay(String message) {

        // make the status and navigation bar colors
        LauncherHelper.setStatusAndNavBarColors(instance, "D9000000", "D9000000");

        int squareWidth = screenWidth - screenWidth/40 * 4;
        int popUpHeight = squareWidth/2;
        int buttonWidth = squareWidth/8;
        int buttonHeight = popUpHeight - buttonWidth;

        // popup body holding the message and the OK button
        RelativeLayout mainStack = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainStackParams = new RelativeLayout.LayoutParams( squareWidth, popUpHeight );
        mainStackParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainStackParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainStack.setLayoutParams(mainStackParams);
        mainStack.setClickable(true);
        mainStack.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherHelper.setRoundedGroupBackground(
                mainStack, backgroundColor, "ffffff",
                unit / 5, 0);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(screenWidth/40 * 2, screenWidth/40 * 4, screenWidth/40 * 2, screenWidth/40);
        textView.setLayoutParams(textParams);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 16, fontSize, textColor , typeface, Typeface.BOLD);
        textView.setMaxLines(Integer.MAX_VALUE);
        mainStack.addView(textView);

        TextView cancelButton = new TextView(context);
        // Given the argument order, the button is buttonHeight wide and buttonWidth tall: 365 by
        // 121 px in the 1080 px example.
        cancelButton.setLayoutParams(new RelativeLayout.LayoutParams( buttonHeight, buttonWidth));
        cancelButton.setText(context.getResources().getString(R.string.ok));
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundResource(R.drawable.rounded_corner_green);
        // Y = 365 - 81 = 284 keeps the button's bottom at 405, inside the 486 px popup; X = 486 -
        // 182 = 304 centers the 365 px button in the 972 px width, which works because popUpHeight
        // is half of squareWidth.
        cancelButton.setY(buttonHeight - screenWidth/40 * 3);
        cancelButton.setX(popUpHeight - buttonHeight / 2);
        LauncherHelper.styleTextView(cancelButton, 15, fontSize, "FFFFFF", typeface, Typeface.BOLD);
        mainStack.addView(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // hide the overlay layout
                busy = false;
                if(overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);

                    // Restores white system bars after the dimmed colors set when the overlay was
                    // built.
                    LauncherHelper.setStatusAndNavBarColors(instance, "FFFFFF", "FFFFFF");
                }

                AppConstants.weatherCallPending = true;
                // Closes the picker once the user confirms; the new color was already saved by the
                // task.
                instance.finish();
            }
        });
        return mainStack;
    }

    private RelativeLayout buildApplyingOverlay() {

        // make the status and navigation bar colors
        LauncherHelper.setStatusAndNavBarColors(instance, "D9000000", "D9000000");

        int squareWidth = screenWidth - screenWidth/40 * 4;
        // Taller than the message popup by a fifth of its width: 486 + 194 = 680 px on a 1080 px
        // screen.
        int popUpHeight = squareWidth/2 + squareWidth/5;

        // popup body holding the progress bar and the text
        RelativeLayout mainStack = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainStackParams = new RelativeLayout.LayoutParams( squareWidth, popUpHeight );
        mainStackParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainStackParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainStack.setLayoutParams(mainStackParams);
        mainStack.setClickable(true);
        mainStack.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherHelper.setRoundedGroupBackground(
                mainStack, backgroundColor, "ffffff",
                unit / 5, 0);

        ProgressBar circleProgressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams( screenWidth/6 ,screenWidth/6 );
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the spinner toward the palette's text color.
        circleProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + textColor), PorterDuff.Mode.MULTIPLY);
        circleProgressBar.setLayoutParams(linearLayoutParams);
        // Spinner and text are both centered, then pushed apart vertically: the spinner up by
        // screenWidth/12 (90 px at 1080) and the text down by that plus one unit (108 px).
        circleProgressBar.setY(-screenWidth/12);
        mainStack.addView(circleProgressBar);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        textView.setText(context.getResources().getString(R.string.applying_theme));
        LauncherHelper.styleTextView(textView, 16, fontSize, textColor, typeface, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setY(screenWidth / 12 + unit);
        mainStack.addView(textView);
        return mainStack;
    }

    /**
     * Called from doInBackground, so it runs on a worker thread. The same color is written as
     * theme, icon shape and wallpaper color, and the wallpaper color index is reset to -1; each
     * apply() updates the preferences in memory at once and writes to disk asynchronously.
     */
    private void applyThemeColor(String colorRGB) {

        // set theme color
        AppConstants.weatherHelper.setThemeColor(colorRGB);

        prefs.edit().putString(
                "THEME_COLOR", colorRGB).apply();

        // also apply the same color for home screen icons and widgets
        prefs.edit().putString(
                "ICON_SHAPE_COLOR", colorRGB).apply();

        // reset the wallpaper color index
        prefs.edit().putInt("WALLPAPER_COLOR_INDEX", -1).apply();

        // store the same color as wallpaper color
        prefs.edit().putString(
                "WALLPAPER_COLOR", colorRGB).apply();

        // now create the wallpaper
        int styleNumber = prefs.getInt("WALLPAPER_NUMBER", 4);
        // A stored WALLPAPER_NUMBER of -1 skips wallpaper regeneration; a missing value falls back
        // to style 4.
        if (-1 != styleNumber) {
            DisplayMetrics metrics = new DisplayMetrics();
            // These local sizes come from getRealMetrics, which include the system bar areas, and
            // shadow the static screenWidth used for layout elsewhere.
            instance.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // Integer division: a portrait screen such as 1080 by 2340 gives ratio 0, so iconWidth
            // stays 1080 while iconHeight adds the status bar height to 2340.
            int ratio = screenWidth / screenHeight;

            int iconHeight = screenHeight + LauncherHelper.getStatusBarHeight(context);
            int iconWidth = screenWidth + (ratio * LauncherHelper.getStatusBarHeight(context));
            // If the chosen style fails, the catch retries with style 1; that retry has no try of
            // its own, so an exception there reaches the catch in doInBackground.
            try {
                // now set wallpaper
                RelativeLayout wallpaperLayout =
                        StyleFactory.createStyle(styleNumber, context, iconWidth,iconHeight, colorRGB, instance, -1);
                //apply the selected wallpaper
                wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams( iconWidth , iconHeight ));
                wallpaperLayout.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.setWallpaperFromLayout(wallpaperLayout, context, iconWidth,iconHeight);
            } catch (Exception e) {

                // on failure fall back to the simple style 1
                RelativeLayout wallpaperLayout = StyleFactory.createStyle(
                        1, context, iconWidth, iconHeight, colorRGB, instance, -1);

                //apply the selected wallpaper
                wallpaperLayout.setLayoutParams(new RelativeLayout.LayoutParams( iconWidth , iconHeight ));
                wallpaperLayout.setBackgroundColor(Color.TRANSPARENT);
                LauncherHelper.setWallpaperFromLayout(wallpaperLayout, context, iconWidth,iconHeight);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // While a color is being applied or its confirmation is showing, the back key does
        // nothing.
        if(busy == false) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);

                LauncherHelper.setStatusAndNavBarColors(instance, "FFFFFF", "FFFFFF");

                // Finishes only when AppConstants.weatherCallPending is set; otherwise hiding the
                // overlay is all the back key does.
                if (AppConstants.weatherCallPending) instance.finish();

            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // apply language as soon as resumes
        LauncherHelper.applyLanguage(instance, prefs);
    }
}
