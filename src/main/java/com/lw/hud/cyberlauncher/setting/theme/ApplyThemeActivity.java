/*
 * Shows a preview of one launcher theme, chosen by the "themeNumber" intent extra, and lets the
 * user apply it. onCreate reads the screen size and preferences, picks a light or dark palette and
 * starts LoadThemeTask. That task reads the font, font size, applied theme number and theme list
 * in the background, then builds the theme through ThemeFactory on the UI thread, renders it
 * offscreen into a bitmap and lays out the title bar, preview, action row and a horizontal list of
 * other themes. The action button either opens one of several dialogs or runs ApplyThemeTask.
 * Every dialog goes into one shared overlayLayout, which is cleared before each one is shown, and
 * isBusy makes the back key do nothing while a theme is being applied.
 */
package com.lw.hud.cyberlauncher.setting.theme;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.themesui.ThemeFactory;
import com.lw.hud.cyberlauncher.themesui.ThemeScreen;
import com.lw.hud.cyberlauncher.themesui.ThemeSetting;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.ImageOverlayView;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.ArrayList;

/**
 * Dialog builders, the action button and both AsyncTasks read and write the fields below, so the
 * values set in onCreate and LoadThemeTask must be in place before any of them runs.
 */
public class ApplyThemeActivity extends AppCompatActivity {
    /**
     * rootLayout stacks its children in the order they are added: loadingLayout first, then the
     * page, then overlayLayout, so the overlay draws above everything else.
     */
    private RelativeLayout rootLayout, loadingLayout, overlayLayout;
    private LinearLayout buttonContainer;
    private ScrollView scrollView;
    private ImageView lockIcon;
    private Context context;
    private Activity activity;
    private SharedPreferences prefs;
    private Typeface typeface;
    private String backgroundColor, textColor, iconColor, dividerColor, extraLabel;
    private int screenWidth, screenHeight, unitMargin, themeNumber;
    /**
     * Holds the "THEME_NUMBER" preference, the theme that is currently active; it is compared with
     * themeNumber to decide between "applied" and the other button states.
     */
    private int appliedThemeNumber;
    private ArrayList<ThemeSetting> themes;
    /**
     * Starts as true but onCreate always overwrites it from the "isThemeLocked" extra before the
     * page is built.
     */
    private boolean isLocked = true;
    private int fontSize;
    private ThemeListAdapter themeAdapter;
    /**
     * isAdding lets the unlock dialog's watch button act only once; while isBusy is true,
     * onBackPressed ignores the back key.
     */
    boolean isDarkTheme, isAdding = false, isBusy = false;
    /**
     * Set in LoadThemeTask.onPostExecute; stays null if building the theme throws, and it is
     * passed to ImageOverlayView either way.
     */
    private Bitmap previewBitmap;
    private ThemeScreen currentTheme;


    /**
     * Sizes every part of the theme from the preview width, stores the sizes in a WeatherViewState
     * that the theme reads through setCallback, lets the theme build its layout and rasterizes
     * that layout with renderToBitmap.
     */
    private Bitmap buildPreviewBitmap(int w, int h, ThemeScreen theme) {

        // This local shadows the field but uses the same w / 60 rule, so with w = 1080 it is 18, b
        // is 216 and dockHeight is 216 + 8 * 18 = 360.
        int unitMargin = w / 60;
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), theme.fontPath);
        int b = w / 5;
        int dockHeight = b + unitMargin * 8;

        // Each size is a percentage of the size above it, with the multiplication done before the
        // division so integer truncation happens only once. For example, 20 percent of 1080 gives
        // a base width of 216, and 80 percent of that gives a shape width of 172, since 172.8 is
        // truncated.
        int iconBaseWidth = theme.iconBaseWidthPercent * w / 100;
        // The base height is also scaled from the width w, not from h, so the icon proportions do
        // not depend on the screen's aspect ratio.
        int iconBaseHeight = theme.iconBaseHeightPercent * w / 100;
        int iconShapeWidth = theme.iconShapeWidthPercent * iconBaseWidth / 100;

        // Shape height comes from the base width and image and folder sizes from the shape width,
        // so the percentages in each of these steps are all relative to a width.
        int iconShapeHeight = theme.iconShapeHeightPercent * iconBaseWidth / 100;
        int iconImageWidth = theme.iconImageWidthPercent * iconShapeWidth / 100;
        int iconImageHeight = theme.iconImageHeightPercent * iconShapeWidth / 100;
        int folderIconSize = theme.folderIconSizePercent * iconShapeWidth / 100;
        int iconShapeNumber = theme.iconShapeNumber;
        String iconShapeColor = theme.shapeColor;
        String fontColor = theme.fontColor;
        int labelFontSize = theme.fontSize;
        String themeColor = theme.themeColor;
        int wallpaperNumber = theme.wallpaperNumber;
        int wallpaperColorIndex = theme.wallpaperColorIndex;


        // The preview flag and the dock height travel with the sizes so that the theme can lay
        // itself out for this offscreen preview.
        WeatherViewState state = new WeatherViewState();
        state.setScreenWidth(w);
        state.setScreenHeight(h);
        state.setUnitSize(unitMargin);
        state.setIconBaseWidth(iconBaseWidth);
        state.setIconBaseHeight(iconBaseHeight);
        state.setIconDesignType(theme.iconDesignType);
        state.setIconShapeWidth(iconShapeWidth);
        state.setIconShapeHeight(iconShapeHeight);
        state.setIconImageWidth(iconImageWidth);
        state.setIconImageHeight(iconImageHeight);
        state.setFolderIconSize(folderIconSize);
        state.setIconShapeNumber(iconShapeNumber);
        state.setIconShapeColor(iconShapeColor);
        state.setLabelColor(fontColor);
        state.setLabelFontSize(labelFontSize);
        state.setThemeColor(themeColor);
        state.setWallpaperNumber(wallpaperNumber);
        state.setWallpaperColorIndex(wallpaperColorIndex);
        state.setTypeface(mTypeface);
        state.setPreview(true);
        state.setDockHeight(dockHeight);
        // The callback has to be set before buildContent, because the theme reads the sizes from
        // this state while it builds its views.
        theme.setCallback(state);

        // appListType must not be null here; an exception would propagate to the try block in
        // LoadThemeTask.onPostExecute, which leaves previewBitmap null.
        if(theme.appListType.equals("THEME_APP_LIST_TYPE_DOCK")){
            RelativeLayout mRootLayout =  new RelativeLayout(context);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dockHeight);
            mRootLayout.setLayoutParams(param);

            // The rule is added to the same params object the view already holds, so it still
            // reaches the layout.
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    unitMargin * 2, unitMargin * 2
            );
            params.setMargins(0, unitMargin * 3, 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.arrow_down);
            // Rotating the down-arrow drawable by 180 degrees makes it point up at the top of the
            // dock strip.
            imageView.setRotation(180);
            mRootLayout.addView(imageView);

            // The dock themes receive this prepared strip as their root, while the other themes
            // get null and build their own root.
            RelativeLayout content = theme.buildContent(mRootLayout);
            return renderToBitmap(content, w, h);
        }else {
            RelativeLayout content = theme.buildContent(null);
            return renderToBitmap(content, w, h);
        }
    }

    /**
     * Builds the bottom-anchored dialog shown when the selected theme is already the active one;
     * its OK button closes the overlay and gives the system bars back the page color.
     */
    private RelativeLayout createAlreadyAppliedDialog() {
        // Darkens the system bars to the same translucent black that overlayLayout uses, so the
        // bars match the dimmed page behind the dialog.
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        int margin = screenWidth / 40;
        int dialogWidth = screenWidth - margin * 4;
        int dialogHeight = dialogWidth / 2;
        int buttonHeight = dialogWidth / 8;
        // With screenWidth 1080: margin is 27, dialog 972 x 486, button height 972 / 8 = 121, and
        // button width 486 - 121 = 365.
        int buttonWidth = dialogHeight - buttonHeight;

        RelativeLayout dialog = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // Applied after the plain background color, so it overrides it with a rounded background
        // that has a white outline.
        LauncherHelper.setRoundedGroupBackground(dialog, backgroundColor, "FFFFFF", margin/5, 0);


        TextView messageText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.setMargins(margin * 2, margin * 4, margin * 2, margin);
        messageText.setLayoutParams(textParams);
        messageText.setText(context.getResources().getString(R.string.already_applied));
        messageText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(messageText,
                16,
                fontSize,
                textColor,
                typeface,
                1);

        // Set after styleTextView so the message can wrap onto as many lines as it needs.
        messageText.setMaxLines(Integer.MAX_VALUE);
        dialog.addView(messageText);

        TextView okButton = new TextView(context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

        okButton.setLayoutParams(buttonParams);
        okButton.setText(context.getResources().getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);

        float buttonY = (dialogHeight - buttonHeight) - (margin * 3);
        // Because dialogHeight is half of dialogWidth, this is the horizontal center minus half
        // the button. With the numbers above, x is 486 - 182 = 304, and y is 486 - 121 - 81 = 284.
        float buttonX = dialogHeight - (buttonWidth / 2);
        okButton.setY(buttonY);
        okButton.setX(buttonX);
        LauncherHelper.styleTextView(okButton,
                15,
                fontSize,
                textColor,
                typeface,
                1);

        dialog.addView(okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // overlayLayout is created only in LoadThemeTask.onPostExecute, hence the null
                // check.
                if (overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);
                }

                LauncherHelper.setStatusAndNavBarColors(activity, backgroundColor, backgroundColor);

            }
        });

        return dialog;
    }
    /**
     * Same layout and geometry as the already-applied dialog, but with caller-supplied text; it is
     * used for the no-network notice and for the confirmation after a theme is applied.
     */
    private RelativeLayout createMessageDialog(String msg) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        int margin = screenWidth / 40;
        int dialogWidth = screenWidth - margin * 4;
        int dialogHeight = dialogWidth / 2;
        int buttonHeight = dialogWidth / 8;
        int buttonWidth = dialogHeight - buttonHeight;

        RelativeLayout dialog = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        LauncherHelper.setRoundedGroupBackground(dialog, backgroundColor, "FFFFFF", margin/5, 0);



        TextView messageText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.setMargins(margin * 2, margin * 4, margin * 2, margin);
        messageText.setLayoutParams(textParams);
        messageText.setText(msg);
        messageText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(messageText,
                16,
                fontSize,
                textColor,
                typeface,
                1);

        messageText.setMaxLines(Integer.MAX_VALUE);
        dialog.addView(messageText);

        TextView okButton = new TextView(context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);

        okButton.setLayoutParams(buttonParams);
        okButton.setText(context.getResources().getString(R.string.ok));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundResource(R.drawable.rounded_corner_green);

        float buttonY = (dialogHeight - buttonHeight) - (margin * 3);
        float buttonX = dialogHeight - (buttonWidth / 2);
        okButton.setY(buttonY);
        okButton.setX(buttonX);
        LauncherHelper.styleTextView(okButton,
                15,
                fontSize,
                textColor,
                typeface,
                1);

        dialog.addView(okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);
                    // Sets the bars to white in both palettes, unlike the other dialogs, which
                    // restore backgroundColor.
                    LauncherHelper.setStatusAndNavBarColors(activity, "FFFFFF", "FFFFFF");
                }
                // AppConstants.themeChanged is static and is set by ApplyThemeTask; once it is
                // true, dismissing this dialog closes the activity.
                if (AppConstants.themeChanged) {
                    activity.finish();
                }
            }
        });

        return dialog;
    }
    /**
     * The parameters shadow the fields of the same names, while unitMargin, fontSize, textColor,
     * backgroundColor and overlayLayout still come from the fields.
     */
    private RelativeLayout createUnlockDialog(Context context, Activity activity, int screenWidth, Typeface typeface, int themeNumber, SharedPreferences prefs) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        int margin = screenWidth / 40;
        int dialogWidth = screenWidth - margin * 4;
        int buttonHeight = dialogWidth / 8;
        int buttonWidth = dialogWidth / 2 - buttonHeight;
        // With screenWidth 1080: margin is 27, dialogWidth 972, buttonHeight 121, buttonWidth 486
        // - 121 = 365, and dialogHeight 486 + 243 + 108 = 837, which leaves room for the title,
        // message and button row.
        int dialogHeight = (dialogWidth / 2) + (dialogWidth / 4) + margin * 4;

        RelativeLayout dialog = new RelativeLayout(context);

        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        LauncherHelper.setRoundedGroupBackground(dialog, backgroundColor, "FFFFFF", margin/5, 0);


        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.addView(contentLayout);
        TextView titleText = new TextView(context);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        textParam.setMargins(margin, margin * 2, margin, margin);


        titleText.setLayoutParams(textParam);

        titleText.setText(context.getResources().getString(R.string.unlock_theme) + " " + themeNumber);

        titleText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(titleText,
                16,
                fontSize,
                textColor,
                typeface,
                1);

        contentLayout.addView(titleText);

        TextView messageText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        textParams.setMargins(margin, margin * 2, margin, margin);
        messageText.setLayoutParams(textParams);
        messageText.setText(context.getResources().getString(R.string.watch_ad));
        messageText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(messageText,
                15,
                fontSize,
                textColor,
                typeface,
                0);


        contentLayout.addView(messageText);
        messageText.setMaxLines(Integer.MAX_VALUE);
        TextView cancelButton = new TextView(context);
        RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(
                buttonWidth, buttonHeight
        );
        cancelButton.setLayoutParams(cancelButtonParams);
        cancelButton.setText(context.getResources().getString(R.string.cancel));
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundResource(R.drawable.rounded_corner);
        float cancelButtonY = (dialogHeight - buttonHeight) - (margin * 2);
        // The two buttons sit either side of the center with a margin on each side: the cancel
        // button spans 486 - 365 - 27 = 94 to 459 and the watch button starts at 486 + 27 = 513.
        float cancelButtonX = dialogWidth / 2 - buttonWidth - margin;
        cancelButton.setY(cancelButtonY);
        cancelButton.setX(cancelButtonX);

        LauncherHelper.styleTextView(cancelButton,
                15,
                fontSize,
                textColor,
                typeface,
                0);
        dialog.addView(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only hides the overlay and restores the bar colors; it does not touch
                // isLocked or the database.
                if (overlayLayout != null) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.GONE);
                }
                LauncherHelper.setStatusAndNavBarColors(activity,
                        backgroundColor,
                        backgroundColor);
            }
        });

        TextView watchButton = new TextView(context);
        RelativeLayout.LayoutParams watchButtonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        watchButton.setLayoutParams(watchButtonParams);
        watchButton.setText(context.getResources().getString(R.string.watch));

        watchButton.setGravity(Gravity.CENTER);
        watchButton.setBackgroundResource(R.drawable.rounded_corner_green);

        float watchButtonY = dialogHeight - buttonHeight - (margin * 2);
        float watchButtonX = dialogWidth / 2 + margin;
        watchButton.setY(watchButtonY);
        watchButton.setX(watchButtonX);
        LauncherHelper.styleTextView(watchButton,
                15,
                fontSize,
                textColor,
                typeface,
                1);
        dialog.addView(watchButton);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdding guard means repeated taps add only one loading layout, and setting
                // isBusy makes onBackPressed ignore the back key from this point on.
                if (!isAdding) {
                    isAdding = true;
                    isBusy = true;
                    // The dialog's buttons and text are removed and replaced with a "please wait"
                    // loading layout sized from the activity's screen width.
                    dialog.removeAllViews();
                    RelativeLayout loadingLayout = LauncherHelper.createLoadingLayout(
                            context,
                            ApplyThemeActivity.this.screenWidth,
                            unitMargin,
                            context.getResources().getString(R.string.please_wait),
                            "#" + textColor,
                            "#" + textColor);
                    dialog.addView(loadingLayout);

                }
            }
        });


        return dialog;
    }
    /**
     * Picks the palette from the dark-mode preference, colors the system bars to match and then
     * starts LoadThemeTask; onCreate calls it before any view exists, so only the color strings
     * may be relied on afterwards.
     */
    private void applyThemeColors() {
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }
            // On API 23 and higher the light-bar flags can be set, so that a white bar shows dark
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();

                // Get current flags
                int flags = decor.getSystemUiVisibility();

                // Flags are only added here, never removed, so in dark mode the decor keeps
                // whatever flags it already had.
                if (!isDarkTheme) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                }

                decor.setSystemUiVisibility(flags);
                activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
                activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
                window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
            }

        // execute runs onPreExecute right away on this thread, before loadingLayout exists, which
        // is why that method checks it for null.
        new LoadThemeTask().execute();
    }
    /**
     * Builds the green action button, stores it in the buttonContainer field and adds its status
     * row. addStatusRow and ApplyThemeTask both use that field, so this method must run first.
     */
    private LinearLayout createActionButton(Context context, Typeface typeface, final int margin, int screenWidth, int buttonWidth, int buttonHeight) {
        buttonContainer = new LinearLayout(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                buttonWidth,
                buttonHeight
        );
        buttonParams.setMargins(margin, margin, margin * 2, margin);
        buttonContainer.setLayoutParams(buttonParams);
        buttonContainer.setGravity(Gravity.CENTER);
        buttonContainer.setBackgroundResource(R.drawable.rounded_corner_green);
        buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read again at click time so that a theme applied elsewhere
                // since the page loaded is detected.
                appliedThemeNumber = prefs.getInt("THEME_NUMBER", 1);
                if (appliedThemeNumber == themeNumber) {
                    overlayLayout.removeAllViews();
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayLayout.addView(createAlreadyAppliedDialog());

                } else {
                    // Without a connection neither the unlock nor the apply path runs; only the
                    // connect-to-internet message is shown.
                    if (LauncherHelper.isNetworkConnected(context)) {
                        if (isLocked) {
                            // When "SHOW_ADDS" is false, a locked theme is applied directly and
                            // unlocked in the database on the UI thread, while the apply work is
                            // still running in the background.
                            if (prefs.getBoolean("SHOW_ADDS", false)) {
                                overlayLayout.removeAllViews();
                                overlayLayout.setVisibility(View.VISIBLE);
                                overlayLayout.addView(createUnlockDialog(context, activity, screenWidth, ApplyThemeActivity.this.typeface, themeNumber, prefs));
                            } else {
                                new ApplyThemeTask().execute();
                                AppDatabase database = new AppDatabase(context);
                                database.open();
                                database.unlockTheme(themeNumber);
                                database.close();

                            }
                        } else {
                            new ApplyThemeTask().execute();
                        }
                    } else {
                        overlayLayout.removeAllViews();
                        overlayLayout.setVisibility(View.VISIBLE);
                        overlayLayout.addView(createMessageDialog(context.getResources().getString(R.string.connectToInternet)));
                    }
                }
            }
        });

        // The label is chosen once, from the values loaded by LoadThemeTask; after a successful
        // apply only ApplyThemeTask changes it again.
        if (appliedThemeNumber == themeNumber) {
            addStatusRow(context,
                    typeface,
                    margin,
                    R.drawable.right_check,
                    context.getResources().getString(R.string.applied));

        } else if (isLocked) {
            addStatusRow(context,
                    typeface,
                    margin,
                    R.drawable.ic_lock,
                    context.getResources().getString(R.string.unlock));
        } else {
            addStatusRow(context,
                    typeface,
                    margin,
                    R.drawable.right_check,
                    context.getResources().getString(R.string.apply));
        }
        return buttonContainer;
    }
    /**
     * Adds a back button and a centered title to the page, followed by a divider.
     */
    private void addTitleBar(Context context, LinearLayout rootLayout) {
        // With screenWidth 1080 the bar is 135 pixels tall and the back icon has 33 pixels of
        // padding on each side.
        int height = screenWidth / 8;

        int padding = height / 4;
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(titleLayout);

        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        titleLayout.addView(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.finish();
            }
        });

        TextView titleText = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                screenWidth, height, 1.0f
        );
        // The title's weight shrinks it to fit, and the right margin equal to the back button's
        // width balances the row so the text is centered across the screen.
        textParams.setMargins(0, 0, height, 0);
        titleText.setLayoutParams(textParams);
        titleText.setText(context.getResources().getString(R.string.applytheme));
        LauncherHelper.styleTextView(titleText, 18, fontSize, textColor, typeface, 1);
        titleText.setGravity(Gravity.CENTER);

        titleLayout.addView(titleText);

        addDivider(rootLayout, context);
    }

    private void addDivider(LinearLayout rootLayout, Context context) {
        RelativeLayout dividerView = new RelativeLayout(context);
        // A one-pixel-tall bar in the palette's divider color.
        dividerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1)); // 1 unit height
        dividerView.setBackgroundColor(Color.parseColor("#" + dividerColor)); // Divider color
        rootLayout.addView(dividerView);
    }

    /**
     * Adds a heading and a horizontal RecyclerView that lists every theme loaded from the
     * database; each call replaces the themeAdapter field.
     */
    private void addRecommendedSection(LinearLayout rootLayout, ArrayList<ThemeSetting> themes, String sectionTitle, String label) {
        LinearLayout recommendedLayout = new LinearLayout(context);
        LinearLayout.LayoutParams recommendedLayoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        recommendedLayoutParams.setMargins(unitMargin * 3 / 2, unitMargin * 3, 0, unitMargin);
        recommendedLayout.setLayoutParams(recommendedLayoutParams);
        recommendedLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(recommendedLayout);
        LinearLayout recommendedHeadingLayout = new LinearLayout(context);
        recommendedHeadingLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        recommendedHeadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        recommendedLayout.addView(recommendedHeadingLayout);

        TextView recommendedHeading = new TextView(context);
        recommendedHeading.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f
        ));
        LauncherHelper.styleTextView(recommendedHeading, 16, fontSize, textColor, typeface, 1);
        recommendedHeading.setPadding(unitMargin, unitMargin, unitMargin, unitMargin);
        recommendedHeading.setText(sectionTitle);
        recommendedHeadingLayout.addView(recommendedHeading);

        RecyclerView themeRecyclerView = new RecyclerView(context);
        themeRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        recommendedLayout.addView(themeRecyclerView);
        themeRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the "USER_MIGHT_LIKE_CLICK" tag together with the page's font,
        // colors and screen size, so the list items follow the current palette.
        themeAdapter = new ThemeListAdapter(context, activity, themes, screenWidth, screenHeight, prefs, "USER_MIGHT_LIKE_CLICK", fontSize, typeface, textColor, iconColor);
        themeRecyclerView.setAdapter(themeAdapter);
    }


    /**
     * Lays the detached view out at the full bitmap size, draws it clipped to a rounded rectangle
     * and returns a copy scaled down to 70 percent.
     */
    private Bitmap renderToBitmap(RelativeLayout view, int width, int height) {

        // ARGB_4444 uses two bytes per pixel, which keeps a full-screen bitmap smaller at the cost
        // of color depth.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        view.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so it has to be measured and laid out here
        // before getDrawingCache has anything to draw.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY)
        );
        view.layout(
                0,
                0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight()
        );

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // width / 20 is integer division done before the conversion to float, so a width of 1080
        // gives a corner radius of 54.
        float roundPx = width / 20;
        paint.setAntiAlias(true);

        int color = 0xFF424242;
        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the view's pixels only where the rounded rectangle was painted, which
        // rounds off the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
        // A 1080 x 2400 render comes back as 756 x 1680.
        return Bitmap.createScaledBitmap(bitmap, 70 * width / 100, 70 * height / 100, true);
    }
    /**
     * Builds the dialog with a spinner and an "applying" message that ApplyThemeTask shows while
     * it works; the dialog has no buttons, and the task removes it when it finishes.
     */
    private RelativeLayout createApplyingDialog() {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        int margin = screenWidth / 40;
        int dialogWidth = screenWidth - margin * 4;
        // With screenWidth 1080 the dialog is 972 wide and 486 + 194 = 680 tall.
        int dialogHeight = dialogWidth / 2 + dialogWidth / 5;

        RelativeLayout dialog = new RelativeLayout(context);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.parseColor("#" + backgroundColor));


        LauncherHelper.setRoundedGroupBackground(dialog, backgroundColor, "FFFFFF", margin/5, 0);


        ProgressBar progressBar = new ProgressBar(context);


        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(
                this.screenWidth / 6, this.screenWidth / 6
        );
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + textColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressBarParams);
        int xpos = (this.screenWidth / 12);
        // Both views are centered in the dialog, then the spinner, which is 180 pixels for a 1080
        // screen, is moved up 90 pixels and the text down 90 + 18 pixels, so the text sits below
        // the spinner.
        progressBar.setY(-xpos);
        dialog.addView(progressBar);


        TextView progressText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressText.setLayoutParams(textParams);
        progressText.setText(context.getResources().getString(R.string.applying_theme));
        progressText.setTextColor(Color.parseColor("#" + textColor));
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextSize(16);
        int ypos = (this.screenWidth / 12) + unitMargin;
        progressText.setY(ypos);
        dialog.addView(progressText);

        return dialog;
    }
    /**
     * Appends an icon and a label, both in white, to buttonContainer, so it must be called only
     * after createActionButton has set that field.
     */
    private void addStatusRow(Context context, Typeface typeface, final int margin, int iconResId, String actionText) {
        LinearLayout statusLayout = new LinearLayout(context);
        statusLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        statusLayout.setOrientation(LinearLayout.HORIZONTAL);
        statusLayout.setGravity(Gravity.CENTER);
        buttonContainer.addView(statusLayout);

        ImageView statusIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(margin * 3, margin * 3);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusIcon.setLayoutParams(iconParams);
        statusIcon.setImageResource(iconResId);
        statusIcon.setColorFilter(Color.parseColor("#ffffff"));
        statusLayout.addView(statusIcon);

        TextView statusText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.setMargins(margin / 2, 0, 0, 0);
        statusText.setLayoutParams(textParams);
        statusText.setText(actionText);
        statusText.setGravity(Gravity.LEFT | Gravity.CENTER);
        LauncherHelper.styleTextView(statusText, 12, fontSize, "ffffff", typeface, 1);
        statusLayout.addView(statusText);
    }

    @Override
    public void onBackPressed() {
        // While isBusy is true the back key is ignored entirely.
        if(!isBusy) {
            if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(View.GONE);
                LauncherHelper.setStatusAndNavBarColors(activity, backgroundColor, backgroundColor);
                // After a successful apply, closing the overlay with the back key also closes the
                // activity, matching the OK button of the message dialog.
                if (AppConstants.themeChanged)
                    activity.finish();
            } else {
                super.onBackPressed();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which happens later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // unitMargin is the spacing unit for the whole page: 18 pixels on a 1080-pixel-wide
        // screen.
        unitMargin = screenWidth / 60;
        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", MODE_PRIVATE);
        themeNumber = getIntent().getIntExtra("themeNumber", 1);
        // Only the exact string "YES" marks the theme as locked; a missing extra or any other
        // value leaves it unlocked.
        String isLocked = getIntent().getStringExtra("isThemeLocked");
        // This sets the color strings used just below. The task it starts delivers onPostExecute
        // only after onCreate returns, so rootLayout will exist by then.
        applyThemeColors();
        if ("YES".equals(isLocked)) {
            this.isLocked = true;
            prefs.getBoolean("SHOW_ADDS", false);
        } else {
            this.isLocked = false;
            prefs.getBoolean("SHOW_ADDS", false);
        }

        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // The loading layer is the only content until LoadThemeTask.onPostExecute adds the page on
        // top of it and then hides it.
        loadingLayout = LauncherHelper.createLoadingLayout(context, screenWidth, unitMargin, context.getResources().getString(R.string.please_wait), "#" + backgroundColor, "#" + textColor);
        rootLayout.addView(loadingLayout);
        setContentView(rootLayout);

    }

    /**
     * Loads preferences and database content off the UI thread, then builds the preview and the
     * whole page on the UI thread.
     */
    private class LoadThemeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Null on the first run, because this is called from applyThemeColors before onCreate
            // has created loadingLayout.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                prefs.getString("THEME_COLOR", "000000");
                String defaultFontName = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
                typeface = Typeface.createFromAsset(getAssets(), defaultFontName);
                fontSize = prefs.getInt("FONT_SIZE", 10);
                appliedThemeNumber = prefs.getInt("THEME_NUMBER", 1);
                themes = new ArrayList<ThemeSetting>();
                AppDatabase database = new AppDatabase(context);
                database.open();
                // The wallpaper list is kept in a static field and read from the database only
                // when it is missing or empty, so later visits in the same process reuse it.
                if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() == 0) {
                    AppConstants.wallpaperList = database.getAppInfos(context);
                }
                // Fills the list created above, which addRecommendedSection later hands to the
                // adapter.
                database.loadThemes(themes);
                database.close();
                LauncherHelper.applyLanguage(activity, prefs);

            } catch (Exception e) {
               e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // the page's views start animations and Handlers: build the preview on the UI thread
            try {
                // If creating or rendering the theme throws, the error is printed and the page is
                // still built, with a null preview bitmap.
                ThemeFactory factory = new ThemeFactory();
                currentTheme = factory.createTheme(themeNumber, context, activity);

                previewBitmap = buildPreviewBitmap(screenWidth, screenHeight, currentTheme);
            } catch (Exception e) {
               e.printStackTrace();
            }

            LinearLayout mainLayout = new LinearLayout(context);
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainLayout.setLayoutParams(mainLayoutParams);
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
            mainLayout.setFocusableInTouchMode(true);
            // mainLayout is added after loadingLayout and has an opaque background, so it covers
            // the loading layer.
            rootLayout.addView(mainLayout);

            // The overlay is added last so it draws above the page; it is clickable so touches do
            // not reach the page, and it starts hidden.
            overlayLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams overlayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            overlayLayout.setLayoutParams(overlayLayoutParams);
            overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            overlayLayout.setClickable(true);
            rootLayout.addView(overlayLayout);
            overlayLayout.setVisibility(View.GONE);

            addTitleBar(context, mainLayout);

            scrollView = new ScrollView(context);
            LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            scrollView.setLayoutParams(scrollViewParams);
            mainLayout.addView(scrollView);
            scrollView.fullScroll(View.FOCUS_UP);
            scrollView.scrollTo(0, 0);
            LinearLayout mainContainer = new LinearLayout(context);
            LinearLayout.LayoutParams mainContainerParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainContainer.setLayoutParams(mainContainerParams);
            mainContainer.setOrientation(LinearLayout.VERTICAL);
            mainContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            scrollView.addView(mainContainer);

            // With a 1080 x 2400 screen the preview box is 594 x 1320.
            int imageWidth = screenWidth * 55 / 100;
            int imageHeight = screenHeight * 55 / 100;
            RelativeLayout topLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
            topLayout.setLayoutParams(topLayoutParams);
            topLayout.setBackgroundColor(Color.parseColor("#66000000"));
            // The second color call overrides the first, so the strip behind the preview is
            // #383838.
            topLayout.setBackgroundColor(Color.parseColor("#383838"));
            mainContainer.addView(topLayout);

            RelativeLayout overlayImageView;

            overlayImageView = new ImageOverlayView(context, imageWidth, imageHeight, "#FF00FF", previewBitmap);

            RelativeLayout.LayoutParams overlayImageViewParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            overlayImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            overlayImageView.setLayoutParams(overlayImageViewParams);
            overlayImageView.setBackgroundColor(Color.TRANSPARENT);
            topLayout.addView(overlayImageView);

            // Half of the space left beside the centered preview, minus margins: (1080 - 594 - 72)
            // / 2 = 207 pixels.
            int iconSize = (screenWidth - imageWidth - (4 * unitMargin)) / 2;
            lockIcon = new ImageView(context);
            RelativeLayout.LayoutParams lockIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            lockIconParams.setMargins(unitMargin, 0, 0, unitMargin * 3);
            lockIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lockIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lockIcon.setLayoutParams(lockIconParams);
            lockIcon.setPadding(unitMargin * 2, unitMargin * 2, unitMargin * 2, unitMargin * 2);
            lockIcon.setImageResource(R.drawable.ic_lock);
            lockIcon.setColorFilter(Color.parseColor("#" + iconColor));
            lockIcon.setBackgroundResource(R.drawable.circular_back);
            topLayout.addView(lockIcon);

            // The lock badge is always created but stays visible only for locked themes.
            if (!isLocked) {
                lockIcon.setVisibility(View.GONE);
            }


            LinearLayout actionRow = new LinearLayout(context);
            // With unitMargin 18 the row is 252 pixels tall; the weighted label fills the width
            // the fixed-size button leaves free.
            LinearLayout.LayoutParams actionRowParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, unitMargin * 14);
            actionRow.setLayoutParams(actionRowParams);
            actionRow.setOrientation(LinearLayout.HORIZONTAL);
            actionRow.setGravity(Gravity.CENTER_VERTICAL);
            mainContainer.addView(actionRow);

            TextView actionLabel = new TextView(context);
            LinearLayout.LayoutParams actionLabelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            );
            actionLabelParams.setMargins(unitMargin * 2, unitMargin, unitMargin, unitMargin);
            actionLabel.setLayoutParams(actionLabelParams);
            actionLabel.setPadding(unitMargin, unitMargin, unitMargin, unitMargin);
            actionLabel.setGravity(Gravity.CENTER_VERTICAL);
            actionLabel.setText(context.getResources().getString(R.string.theme) + " " + themeNumber);
            LauncherHelper.styleTextView(actionLabel, 17, fontSize, textColor, typeface, 1);
            actionRow.addView(actionLabel);

            // The button is a third of the screen wide and six units tall.
            actionRow.addView(createActionButton(context, typeface, unitMargin, screenWidth, (screenWidth) / 3, unitMargin * 6));

            addDivider(mainContainer, context);

            addRecommendedSection(mainContainer, themes, context.getResources().getString(R.string.youmightalsolike), extraLabel);


            // The page is complete, so the loading layer underneath is hidden.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the selected theme in the background while the overlay shows the applying dialog,
     * then relabels the button and shows a confirmation.
     */
    private class ApplyThemeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            // isBusy makes the back key do nothing until onPostExecute clears it.
            overlayLayout.addView(createApplyingDialog());
            isBusy = true;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The theme is applied on a worker thread, with the activity, theme number and
            // preferences passed along.
            LauncherHelper.openSelParticularTheme(context, activity, themeNumber, prefs);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This static flag makes the confirmation's OK button and the back key close the
            // activity.
            AppConstants.themeChanged = true;
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.VISIBLE);
            // The old status row is removed first so that only the "applied" label is left in the
            // button.
            buttonContainer.removeAllViews();
            addStatusRow(context, typeface, unitMargin, R.drawable.right_check, context.getResources().getString(R.string.applied));
            overlayLayout.addView(createMessageDialog(context.getResources().getString(R.string.theme_applied)));
            isBusy = false;
            // Runs after createMessageDialog has darkened the bars, so the page color wins while
            // the confirmation is visible.
            LauncherHelper.setStatusAndNavBarColors(activity,
                    backgroundColor,
                    backgroundColor);
        }
    }
}
