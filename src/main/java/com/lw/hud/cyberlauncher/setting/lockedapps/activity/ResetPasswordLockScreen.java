/*
 * Builds, entirely in code, a screen where the user sets a new four-digit password by typing it
 * twice on an on-screen keypad, then stores it in shared preferences. onCreate calls initWindow
 * first to load preferences, theme colours, font and the size metrics that every builder method
 * reads. It then stacks a title bar, divider, password panel and keypad in a vertical column and
 * lays a hidden success panel over them. Key presses go to onDigitPressed, which fills four masked
 * slots, keeps the real digits in fields and moves from first entry to confirmation. A matching
 * confirmation writes "SAVED_PASSWORD" and swaps the panels for the success view.
 */
package com.lw.hud.cyberlauncher.setting.lockedapps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ResetPasswordLockScreen extends Activity {

    /**
     * Colour fields here and below hold hex strings without the leading '#', picked in initWindow
     * from the dark-mode preference; every use prepends '#' before Color.parseColor.
     */
    private String textColor;

    private SharedPreferences prefs;
    private String iconColor;
    private String dividerColor;
    private Typeface typeface;
    /**
     * Read from "FONT_SIZE" (default 10) and passed with a base size to
     * LauncherHelper.styleTextView for every text on the screen.
     */
    private int fontSize;
    private String backgroundColor;
    /**
     * Pixel sizes derived from the display in initWindow; every builder reads them, so initWindow
     * has to run before any view is created.
     */
    private int screenWidth;
    private int keyWidth;
    private int keyHeight;
    private int screenHeight;
    private int gap;
    private int sideMargin;
    private int verticalGap;
    private int smallSpacing;
    /**
     * Reassigned by each createTitleBar call; because addSuccessView builds a second title bar
     * after the main one, this ends up pointing at the success panel's title.
     */
    private TextView titleView;
    private LinearLayout keypadLayout;
    private LinearLayout passwordLayout;
    private TextView thirdDigitView;
    private TextView promptView;
    private TextView firstDigitView;
    /**
     * Real digits of the entry in progress; the slot views only ever show "*" or "_", so the typed
     * values live only in these four fields.
     */
    private String firstDigit = "";
    private String secondDigit = "";
    private String thirdDigit = "";
    private String fourthDigit = "";
    private TextView secondDigitView;
    private TextView fourthDigitView;
    private Context context;
    /**
     * Holds the complete first entry while the user types the confirmation; cleared once the two
     * entries match.
     */
    private String newPassword = "";
    /**
     * True while the first entry is typed, false during confirmation; a mismatch leaves it false
     * so only the confirmation has to be repeated.
     */
    private boolean isFirstEntry = true;
    /**
     * Full-screen panel kept GONE until a confirmation matches.
     */
    private RelativeLayout successLayout;
    private Activity activity;
    boolean isDarkTheme = false;

    /**
     * Returns a full-width strip one pixel tall in the divider colour; it is used in the main
     * column and in the success panel, where setY positions it.
     */
    private RelativeLayout createDivider(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        layout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return layout;
    }

    /**
     * Builds four rows of three keys; each row is screenWidth wide while each key is keyWidth (a
     * quarter of the width), so the three keys fill three quarters and the row gravity centres
     * them. With a 1080 x 2340 display: keys 270 x 292, keypad height 2340 / 2 + 108 = 1278.
     */
    private LinearLayout createKeypad() {

        keypadLayout = new LinearLayout(context);
        LinearLayout.LayoutParams keypadLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 + verticalGap);

        keypadLayout.setLayoutParams(keypadLayoutParams);
        keypadLayout.setBackgroundColor(Color.TRANSPARENT);
        keypadLayout.setOrientation(LinearLayout.VERTICAL);

        // ===== ROW 1: 1, 2, 3 =====
        LinearLayout rowLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams1 = new LinearLayout.LayoutParams(screenWidth, keyHeight);

        rowLayout1.setLayoutParams(rowParams1);
        rowLayout1.setGravity(Gravity.CENTER);
        rowLayout1.setOrientation(LinearLayout.HORIZONTAL);

        keypadLayout.addView(rowLayout1);

        // createKey has already added the key to the row, so only the click handling is wired
        // here: record the digit, then give haptic and animation feedback.
        LinearLayout key1 = createKey(rowLayout1, "1", keyWidth, keyHeight);
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("1");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }

        });
        LinearLayout key2 = createKey(rowLayout1, "2", keyWidth, keyHeight);
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("2");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));

            }
        });
        LinearLayout key3 = createKey(rowLayout1, "3", keyWidth, keyHeight);
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("3");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // ===== ROW 2: 4, 5, 6 =====
        LinearLayout rowLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams2 = new LinearLayout.LayoutParams(screenWidth, keyHeight);


        rowLayout2.setLayoutParams(rowParams2);
        rowLayout2.setGravity(Gravity.CENTER);
        rowLayout2.setOrientation(LinearLayout.HORIZONTAL);

        keypadLayout.addView(rowLayout2);

        LinearLayout key4 = createKey(rowLayout2, "4", keyWidth, keyHeight);
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("4");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));

            }
        });
        LinearLayout key5 = createKey(rowLayout2, "5", keyWidth, keyHeight);
        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("5");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });
        LinearLayout key6 = createKey(rowLayout2, "6", keyWidth, keyHeight);
        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("6");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // ===== ROW 3: 7, 8, 9 =====
        LinearLayout rowLayout3 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams3 = new LinearLayout.LayoutParams(screenWidth, keyHeight);

        rowLayout3.setLayoutParams(rowParams3);
        rowLayout3.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout3.setGravity(Gravity.CENTER);
        keypadLayout.addView(rowLayout3);

        LinearLayout key7 = createKey(rowLayout3, "7", keyWidth, keyHeight);
        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("7");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });
        LinearLayout key8 = createKey(rowLayout3, "8", keyWidth, keyHeight);
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("8");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });
        LinearLayout key9 = createKey(rowLayout3, "9", keyWidth, keyHeight);
        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("9");
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // ===== ROW 4: Back, 0, Clr =====
        LinearLayout rowLayout4 = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams4 = new LinearLayout.LayoutParams(screenWidth, keyHeight);

        rowLayout4.setLayoutParams(rowParams4);
        rowLayout4.setGravity(Gravity.CENTER);
        rowLayout4.setOrientation(LinearLayout.HORIZONTAL);

        keypadLayout.addView(rowLayout4);

        // The label comes from resources; this key closes the screen without saving, so a first
        // entry held in newPassword is discarded.
        LinearLayout key11 = createKey(rowLayout4, context.getResources().getString(R.string.back), keyWidth, keyHeight);
        key11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                vibrate4();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout key12 = createKey(rowLayout4, "0", keyWidth, keyHeight);
        key12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed("0");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate4();
            }
        });

        LinearLayout key13 = createKey(rowLayout4, context.getResources().getString(R.string.clr), keyWidth, keyHeight);
        key13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear one digit at a time starting from fourth
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate4();
                // Only the rightmost filled slot's display is reset and its digit field keeps the
                // old value; that is harmless because onDigitPressed picks slots by their "_" text
                // and overwrites the field when the slot is filled again. Example: three filled,
                // Clr resets the third view, the next press replaces thirdDigit.
                if (!fourthDigitView.getText().toString().equalsIgnoreCase("_")) {
                    fourthDigitView.setText("_");
                } else if (!thirdDigitView.getText().toString().equalsIgnoreCase("_")) {
                    thirdDigitView.setText("_");
                } else if (!secondDigitView.getText().toString().equalsIgnoreCase("_")) {
                    secondDigitView.setText("_");
                } else if (!firstDigitView.getText().toString().equalsIgnoreCase("_")) {
                    firstDigitView.setText("_");
                }
            }
        });
        return keypadLayout;
    }

    /**
     * Vibrates for 100 ms unless the "IS_APP_VIB" preference (default true) is off; any exception
     * is caught and printed so feedback trouble never interrupts key handling.
     */
    private void vibrate4() {
        try {
            boolean vibrate = prefs.getBoolean("IS_APP_VIB", true);
            if (vibrate) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100L);
            }
        } catch (Exception ix) {
            ix.printStackTrace();
        }
    }

    private LinearLayout createTitleBar(Context context) {
        // With a 1080 px wide display the bar is 135 px tall and the icon padding is 135 / 4 = 33
        // px.
        int titleHeight = screenWidth / 8; // height proportional to width
        int iconPadding = titleHeight / 4; // icon padding inside icon view

        // === Main Title Bar Layout ===
        LinearLayout titleBarLayout = new LinearLayout(context);
        titleBarLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, titleHeight));
        titleBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleBarLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // === Back Icon ===
        ImageView backIconView = new ImageView(context);
        // The back icon is a square as tall as the bar; tapping it finishes the activity.
        backIconView.setLayoutParams(new LinearLayout.LayoutParams(titleHeight, titleHeight));
        backIconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backIconView.setImageResource(R.drawable.ic_back);
        backIconView.setColorFilter(Color.parseColor("#" + iconColor));
        titleBarLayout.addView(backIconView);
        backIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // === Title Text ===
        titleView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth, titleHeight, 1.0f);
        // The right margin of titleHeight leaves a strip at the right end as wide as the back icon
        // on the left.
        textParams.setMargins(
                0,
                0,
                titleHeight, // Right margin
                0
        );
        titleView.setLayoutParams(textParams);
        titleView.setText(R.string.resetPassw);
        LauncherHelper.styleTextView(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        titleBarLayout.addView(titleView);

        return titleBarLayout;
    }

    /**
     * Creates one key, adds it to the given row itself and returns it so the caller only attaches
     * a listener. The inner circle is 70% of the key height in both directions, e.g. 292 * 70 /
     * 100 = 204 px, inside smallSpacing padding.
     */
    private LinearLayout createKey(LinearLayout rowLayout, String digit, int width, int height) {
        LinearLayout keyLayout = new LinearLayout(context);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(width, height);
        keyLayout.setLayoutParams(keyParams);
        keyLayout.setGravity(Gravity.CENTER);
        keyLayout.setOrientation(LinearLayout.VERTICAL);

        keyLayout.setPadding(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        rowLayout.addView(keyLayout);

        TextView digitText = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height * 70 / 100, height * 70 / 100);
        digitText.setLayoutParams(layoutParams);
        digitText.setText(digit);
        LauncherHelper.styleTextView(digitText, 18, fontSize, textColor, typeface, Typeface.NORMAL);
        digitText.setGravity(Gravity.CENTER);
        digitText.setBackgroundColor(Color.GRAY);
        LauncherHelper.setTextViewCircleStyle(digitText, "00888888", textColor, smallSpacing / 3);

        keyLayout.addView(digitText);

        return keyLayout;
    }

    /**
     * Must be the first call in onCreate: requestWindowFeature only works before setContentView,
     * and the context, activity, prefs, colours and sizes set here are read by every builder.
     */
    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = this;
        this.activity = this;

        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Base spacing unit, e.g. 1080 / 60 = 18 px; keys, prompt and the continue button derive
        // paddings and strokes from it.
        smallSpacing = screenWidth / 60;

        // Read the saved typeface file name and reload it
        String typefaceFile = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), typefaceFile);

        fontSize = prefs.getInt("FONT_SIZE", 10);
        // Applied before any view text is loaded from resources, so the strings below come out in
        // the chosen language.
        LauncherHelper.applyLanguage(activity, prefs);

        // Dark mode gives black bars and background with white text; light mode the reverse.
        // isDarkTheme records the choice for the system bar flags below.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";    // Dark background
            textColor = "FFFFFF";          // White text
            iconColor = "D3D3D3";          // Light Gray icons
            dividerColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";    // Light background
            textColor = "000000";          // Black text
            iconColor = "000000";          // Black icons
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        // On M and later the flags are only ORed in: in light theme the status-bar icons, and on O
        // and later the navigation icons, turn dark to stay visible on the white bars, while in
        // dark theme the existing flags are left as they were. Both bars take the background
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int uiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();

            if (!isDarkTheme) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }

            activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop to M
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }

        // Dynamic layout measurements
        this.gap = screenWidth / 30;
        this.verticalGap = screenWidth / 10;
        this.sideMargin = screenWidth / 6;
        this.keyWidth = screenWidth / 4;
        this.keyHeight = (screenHeight / 2) / 4;
    }

    /**
     * Fills the first slot still showing "_", scanning from the first, storing the digit and
     * masking it with "*". Every path that fills the fourth slot resets all four right away, so a
     * fifth press never finds the slots full.
     */
    private void onDigitPressed(String digit) {
        if (firstDigitView.getText().toString().equalsIgnoreCase("_")) {
            firstDigit = digit;
            firstDigitView.setText("*");
        } else if (secondDigitView.getText().toString().equalsIgnoreCase("_")) {
            secondDigit = digit;
            secondDigitView.setText("*");
        } else if (thirdDigitView.getText().toString().equalsIgnoreCase("_")) {
            thirdDigit = digit;
            thirdDigitView.setText("*");
        } else if (fourthDigitView.getText().toString().equalsIgnoreCase("_")) {
            fourthDigit = digit;
            fourthDigitView.setText("*");
        }

        // Runs only after the press has filled the fourth slot; the digits are joined as strings,
        // so leading zeros survive, e.g. "0", "4", "2", "5" gives "0425".
        if (!fourthDigitView.getText().toString().equalsIgnoreCase("_")) {
            String enteredPass = firstDigit + secondDigit + thirdDigit + fourthDigit;

            // First pass: keep the entry, clear the slots and switch the prompt to ask for it
            // again.
            if (isFirstEntry) {
                newPassword = enteredPass;
                firstDigit = "";
                secondDigit = "";
                thirdDigit = "";
                fourthDigit = "";
                firstDigitView.setText("_");
                secondDigitView.setText("_");
                thirdDigitView.setText("_");
                fourthDigitView.setText("_");
                promptView.setText(getResources().getString(R.string.enterAgain));
                LauncherHelper.styleTextView(promptView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
                isFirstEntry = false;
            } else {
                if (newPassword.equals(enteredPass)) {
                    // apply() writes the preference asynchronously; the state is reset so the
                    // keypad would start a fresh first entry.
                    prefs.edit().putString("SAVED_PASSWORD", enteredPass).apply();
                    isFirstEntry = true;
                    newPassword = "";
                    firstDigit = "";
                    secondDigit = "";
                    thirdDigit = "";
                    fourthDigit = "";
                    firstDigitView.setText("_");
                    secondDigitView.setText("_");
                    thirdDigitView.setText("_");
                    fourthDigitView.setText("_");
                    Toast.makeText(context, getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();

                    // titleView refers to the success panel's title bar (see its field), so this
                    // text appears on the panel being shown.
                    titleView.setText(context.getResources().getString(R.string.passChanged));
                    // Hiding the password panel and keypad as well as showing the overlay leaves
                    // only the success panel taking input.
                    passwordLayout.setVisibility(View.GONE);
                    keypadLayout.setVisibility(View.GONE);
                    successLayout.setVisibility(View.VISIBLE);
                } else {
                    // Mismatch: only the confirmation digits are cleared; newPassword and
                    // isFirstEntry stay, so the next four digits are compared with the same first
                    // entry.
                    firstDigit = "";
                    secondDigit = "";
                    thirdDigit = "";
                    fourthDigit = "";
                    firstDigitView.setText("_");
                    secondDigitView.setText("_");
                    thirdDigitView.setText("_");
                    fourthDigitView.setText("_");
                    Toast.makeText(context, getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Panel height is half the screen minus two verticalGaps, e.g. 1170 - 216 = 954 px for a 2340
     * px display; it holds the prompt above a bordered row of four slots.
     */
    private LinearLayout createPasswordPanel() {
        // Main container
        passwordLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - verticalGap * 2);
        passwordLayout.setLayoutParams(layoutParams);
        passwordLayout.setBackgroundColor(Color.TRANSPARENT);
        passwordLayout.setGravity(Gravity.CENTER);
        passwordLayout.setOrientation(LinearLayout.VERTICAL);


        // Prompt TextView
        promptView = new TextView(context);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        promptParams.setMargins(0, smallSpacing, 0, 0);
        promptView.setLayoutParams(promptParams);
        promptView.setGravity(Gravity.CENTER);
        promptView.setTextColor(Color.parseColor("#" + textColor));
        LauncherHelper.styleTextView(promptView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        promptView.setText(context.getResources().getString(R.string.enterNewPasstoset));
        promptView.setPadding(0, 0, 0, gap / 2);
        passwordLayout.addView(promptView);

        // Digit row
        LinearLayout digitRow = new LinearLayout(context);
        // Row width leaves sideMargin in total, e.g. 1080 - 180 = 900 px; height is sideMargin / 2
        // + sideMargin / 6 = 90 + 30 = 120 px.
        LinearLayout.LayoutParams digitRowParams = new LinearLayout.LayoutParams(
                screenWidth - sideMargin,
                (sideMargin / 2) + (sideMargin / 6)
        );
        digitRowParams.setMargins(0, gap / 2, 0, 0);
        digitRow.setLayoutParams(digitRowParams);
        digitRow.setGravity(Gravity.CENTER);
        digitRow.setOrientation(LinearLayout.HORIZONTAL);

        // Background for digit row
        GradientDrawable digitRowBackground = new GradientDrawable();
        // A 2 px outline in the text colour with 10 px rounded corners, drawn as the row
        // background.
        digitRowBackground.setStroke(2, Color.parseColor("#" + textColor));
        digitRowBackground.setShape(GradientDrawable.RECTANGLE);
        digitRowBackground.setCornerRadius(10f);
        digitRow.setBackgroundDrawable(digitRowBackground);

        passwordLayout.addView(digitRow);

        // First digit
        firstDigitView = new TextView(context);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        firstDigitView.setLayoutParams(firstParams);
        firstDigitView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(firstDigitView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        firstDigitView.setText("_");
        digitRow.addView(firstDigitView);

        // Second digit
        secondDigitView = new TextView(context);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The second slot has gap on both sides and the third only on its right, so the four slots
        // end up separated by one gap each.
        secondParams.setMargins(gap, 0, gap, 0);
        secondDigitView.setLayoutParams(secondParams);
        secondDigitView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(secondDigitView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        secondDigitView.setText("_");
        digitRow.addView(secondDigitView);

        // Third digit
        thirdDigitView = new TextView(context);
        LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        thirdParams.setMargins(0, 0, gap, 0);
        thirdDigitView.setLayoutParams(thirdParams);
        thirdDigitView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(thirdDigitView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        thirdDigitView.setText("_");
        digitRow.addView(thirdDigitView);

        // Fourth digit
        fourthDigitView = new TextView(context);
        LinearLayout.LayoutParams fourthParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        fourthParams.setMargins(0, 0, 0, 0);
        fourthDigitView.setLayoutParams(fourthParams);
        fourthDigitView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(fourthDigitView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        fourthDigitView.setText("_");
        digitRow.addView(fourthDigitView);

        return passwordLayout;
    }

    /**
     * Builds the success panel hidden and adds it to the root after the main column, so once shown
     * it is drawn above it; with MATCH_PARENT size and an opaque background it covers the whole
     * screen. RelativeLayout does not stack children, so setY places each piece.
     */
    public void addSuccessView(RelativeLayout parentLayout) {
        successLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        successLayout.setLayoutParams(rootLayoutParams);
        successLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        successLayout.setVisibility(View.GONE);

        // Add root layout to parent
        parentLayout.addView(successLayout);

        // 1. Toolbar
        LinearLayout toolbarLayout = createTitleBar(context);
        successLayout.addView(toolbarLayout);

        // 2. Divider
        RelativeLayout dividerView = createDivider(context);
        // Offset equal to the title bar height (screenWidth / 8) so the divider sits just below
        // the toolbar.
        dividerView.setY((screenWidth / 8f));
        successLayout.addView(dividerView);

        // 3. Main Text
        TextView messageText = new TextView(context);
        // Message is 80% of the screen width, e.g. 864 px on a 1080 px display, and its top is set
        // to 33% of the height (772.2 px on 2340).
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                (screenWidth * 80) / 100,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        messageText.setLayoutParams(textParams);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        messageText.setY((screenHeight * 33) / 100f);
        messageText.setText(context.getResources().getString(R.string.passChanged));
        messageText.setGravity(Gravity.CENTER);

        LauncherHelper.styleTextView(messageText, 20, fontSize, textColor, typeface, Typeface.NORMAL);
        successLayout.addView(messageText);
        messageText.setMaxLines(3);

        // 4. Continue Button
        TextView continueButton = new TextView(context);
        // Button of 45% width by 7% height, e.g. 486 x 163 px on 1080 x 2340, with its top at 48%
        // of the height (1123.2 px).
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                (screenWidth * 45) / 100,
                (screenHeight * 7) / 100
        );
        continueButton.setLayoutParams(buttonParams);
        continueButton.setY((screenHeight * 48) / 100f);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        continueButton.setText(context.getResources().getString(R.string.continu));
        continueButton.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(continueButton, 16, fontSize, textColor, typeface, Typeface.NORMAL);
        successLayout.addView(continueButton);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is already stored by the time this button is visible, so Continue
                // only closes the screen.
                finish();
            }
        });

        // Transparent fill with a text-colour outline and a stroke width of smallSpacing / 6, e.g.
        // 3 px.
        LauncherHelper.setRoundedViewBackground(continueButton, "00000000", textColor, smallSpacing / 6, 7);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWindow has to come first because every builder below reads the context, colours and
        // sizes it sets.
        initWindow();

        RelativeLayout rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        setContentView(rootLayout);

        LinearLayout mainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mainLayout.setLayoutParams(mainParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        rootLayout.addView(mainLayout);

        // Children of the vertical column in top-to-bottom order: title bar, divider, password
        // panel, keypad.
        mainLayout.addView(createTitleBar(context));
        mainLayout.addView(createDivider(context));

        mainLayout.addView(createPasswordPanel());
        mainLayout.addView(createKeypad());
        // Added last so the success panel lies above the main column in the root RelativeLayout.
        addSuccessView(rootLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the saved language preference each time the screen comes back to the
        // foreground.
        LauncherHelper.applyLanguage(activity, prefs);
    }
}
