/*
 * Full-screen PIN pad that gates a locked app and reports the outcome to whichever activity
 * started it for a result. onCreate reads the target package and activity names from the incoming
 * intent, then initSettings loads preferences, theme colours and pixel sizes derived from the
 * screen. After that, createLockView builds the upper half with the four PIN slots, and
 * createKeypad builds the lower half with the digit buttons. Each digit tap goes through
 * enterDigit, which fills the slots left to right and checks the code once the fourth slot is
 * filled. A match returns result code 1001 with the names echoed back; Back returns 0.
 */
package com.lw.hud.cyberlauncher.setting.lockedapps.activity;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class LockScreenActivity extends Activity {
    private Context context;
    private Activity activity;

    /**
     * Pixel sizes set once in initSettings from the display width and height; the layout builders
     * read them, so initSettings must run first.
     */
    private int screenWidth;
    private int screenHeight;
    private int spacing;
    private int indicatorWidth;
    private int buttonWidth;
    private int offset;
    private int buttonHeight;

    private int gap;

    /**
     * Slot views show "_" when empty and "*" when filled; enterDigit and the clear key decide
     * which slot to change by reading this text, not the pinValue fields.
     */
    private TextView pinView1;
    private TextView pinView2;
    private TextView pinView3;
    private TextView pinView4;

    /**
     * Digits typed into each slot, joined in order when the fourth slot fills; the clear key
     * resets only the view text, and the next enterDigit overwrites the stale value.
     */
    private String pinValue1 = "";
    private String pinValue2 = "";
    private String pinValue3 = "";
    private String pinValue4 = "";

    private Typeface typeface;
    private int fontSize;
    private SharedPreferences prefs;

    private String backgroundHex;
    private String foregroundHex;
    private String accentHex;
    private String packageName, activityName;

    /**
     * Chosen from the dark-mode preference; it also controls whether light status and navigation
     * bar icons are requested.
     */
    boolean isDark;

    /**
     * Gives a 100 ms haptic pulse on every key press; any failure to get or use the vibrator
     * service is caught and printed, so a missing vibrator does not stop input.
     */
    private void vibrate3(){
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Lower half: four rows of three keys. Its height is half the screen plus offset, e.g. with a
     * 1080x1920 screen that is 960 + 108 = 1068 px, which holds four 240 px rows and leaves 108 px
     * below them.
     */
    private LinearLayout createKeypad(){
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 + offset));
        layout.setBackgroundColor(0x00000000);
        layout.setOrientation(LinearLayout.VERTICAL);

        // FIRST ROW
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, buttonHeight));
        layout1.setGravity(Gravity.CENTER);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout1);

        // Digit keys all do the same three steps: record the digit, vibrate, and play the click
        // animation on the tapped key.
        LinearLayout tv1 = createKeyButton(layout1, "1", buttonWidth, buttonHeight);
        tv1.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("1");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv2 = createKeyButton(layout1, "2", buttonWidth, buttonHeight);
        tv2.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("2");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv3 = createKeyButton(layout1, "3", buttonWidth, buttonHeight);
        tv3.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("3");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // SECOND ROW
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, buttonHeight));
        layout2.setGravity(Gravity.CENTER);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout2);

        LinearLayout tv4 = createKeyButton(layout2, "4", buttonWidth, buttonHeight);
        tv4.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("4");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv5 = createKeyButton(layout2, "5", buttonWidth, buttonHeight);
        tv5.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("5");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv6 = createKeyButton(layout2, "6", buttonWidth, buttonHeight);
        tv6.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("6");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // THIRD ROW
        LinearLayout layout3 = new LinearLayout(context);
        layout3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, buttonHeight));
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        layout3.setGravity(Gravity.CENTER);
        layout.addView(layout3);

        LinearLayout tv7 = createKeyButton(layout3, "7", buttonWidth, buttonHeight);
        tv7.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("7");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv8 = createKeyButton(layout3, "8", buttonWidth, buttonHeight);
        tv8.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("8");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv9 = createKeyButton(layout3, "9", buttonWidth, buttonHeight);
        tv9.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("9");
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        // FOURTH ROW
        LinearLayout layout4 = new LinearLayout(context);
        layout4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, buttonHeight));
        layout4.setGravity(Gravity.CENTER);
        layout4.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout4);

        // Bottom-left key cancels: it closes the screen with result code 0 and an empty intent,
        // the same result that onBackPressed gives.
        LinearLayout tv10 = createKeyButton(layout4, context.getResources().getString(R.string.back), buttonWidth, buttonHeight);
        tv10.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
                Intent return_intent = new Intent();
                LockScreenActivity.this.setResult(0, return_intent);
                vibrate3();
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
            }
        });

        LinearLayout tv11 = createKeyButton(layout4, "0", buttonWidth, buttonHeight);
        tv11.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                enterDigit("0");
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate3();
            }
        });

        // Clear deletes the most recently filled slot by scanning from slot 4 back to slot 1 and
        // resetting the first non-"_" one. With all four slots empty, it does nothing.
        LinearLayout tv12 = createKeyButton(layout4, context.getResources().getString(R.string.clr), buttonWidth, buttonHeight);
        tv12.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                vibrate3();
                if(!pinView4.getText().toString().equalsIgnoreCase("_")) {
                    pinView4.setText("_");
                }else if(!pinView3.getText().toString().equalsIgnoreCase("_")) {
                    pinView3.setText("_");
                }else if(!pinView2.getText().toString().equalsIgnoreCase("_")) {
                    pinView2.setText("_");
                }else if(!pinView1.getText().toString().equalsIgnoreCase("_")) {
                    pinView1.setText("_");
                }
            }
        });

        return layout;
    }

    /**
     * Builds one key: a transparent cell of width x height added to parent, holding a square label
     * sized to 70% of the height. The cell is returned so the caller can attach the click listener
     * to the whole cell.
     */
    private LinearLayout createKeyButton(LinearLayout parent, String value, int width, int height){
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0x00000000);
        layout.setPadding(spacing, spacing, spacing, spacing);
        parent.addView(layout);

        TextView textView = new TextView(context);
        // Integer percent, e.g. height 240 gives 240 * 70 / 100 = 168 px for each side of the key.
        int btnSize = height * 70 / 100;
        textView.setLayoutParams(new LinearLayout.LayoutParams(btnSize, btnSize));
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 18, fontSize, foregroundHex, typeface, 0);
        textView.setBackgroundColor(0xff888888);
        textView.setPadding(spacing, spacing, spacing, spacing);
        LauncherHelper.setTextViewCircleStyle(textView, "00" + "888888", foregroundHex, spacing / 3);
        layout.addView(textView);

        return layout;
    }

    /**
     * Upper half: key icon, prompt texts, the boxed row of four PIN slots and the forgot-password
     * link. Its height is half the screen minus offset, so together with the keypad it fills
     * exactly the screen height.
     */
    private LinearLayout createLockView(){
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 2 - offset));
        layout.setBackgroundColor(0x00000000);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(context);
        // The icon is ten spacing units square, e.g. 18 * 10 = 180 px on a 1080 px wide screen,
        // and it is tinted with the accent colour.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(spacing * 10, spacing * 10));
        imageView.setPadding(spacing, spacing, spacing, spacing);
        imageView.setImageResource(R.drawable.open_key);
        imageView.setColorFilter(Color.parseColor("#" + accentHex));
        layout.addView(imageView);

        GradientDrawable res_g = new GradientDrawable();
        res_g.setStroke(8, Color.parseColor("#" + foregroundHex));
        res_g.setShape(GradientDrawable.OVAL);
        res_g.setCornerRadius(10);
        imageView.setBackgroundDrawable(res_g);

        TextView tv_open = new TextView(context);
        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv_open.setLayoutParams(param5);
        // The margin is set after setLayoutParams, but it still applies because it mutates the
        // same params object before the view is laid out.
        param5.setMargins(0, spacing * 3, 0, 0);
        tv_open.setText(R.string.openLock);
        tv_open.setGravity(Gravity.CENTER);
        tv_open.setBackgroundColor(0x00000000);
        layout.addView(tv_open);
        LauncherHelper.styleTextView(tv_open, 18, fontSize, foregroundHex, typeface, 0);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams paramsGravity = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsGravity.setMargins(0, spacing, 0, 0);
        textView.setLayoutParams(paramsGravity);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 14, fontSize, foregroundHex, typeface, 0);
        textView.setText(context.getResources().getString(R.string.pleaseEnterPass));
        textView.setPadding(0, gap / 2, 0, gap / 2);
        layout.addView(textView);

        LinearLayout pinLayout = new LinearLayout(context);
        // Slot box size: width is screen minus one indicator, height is half plus a sixth of an
        // indicator, e.g. indicator 180 gives 900 x (90 + 30) = 120 px.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(screenWidth - indicatorWidth, indicatorWidth / 2 + indicatorWidth / 6);
        params2.setMargins(0, 0, 0, 0);
        pinLayout.setLayoutParams(params2);
        pinLayout.setGravity(Gravity.CENTER);
        pinLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable g = new GradientDrawable();
        g.setStroke(2, Color.parseColor("#" + foregroundHex));
        g.setShape(GradientDrawable.RECTANGLE);
        g.setCornerRadius(10);
        pinLayout.setBackgroundDrawable(g);
        layout.addView(pinLayout);

        pinView1 = new TextView(context);
        LinearLayout.LayoutParams params8= new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        pinView1.setLayoutParams(params8);
        pinView1.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(pinView1, 14, fontSize, foregroundHex, typeface, 0);
        pinView1.setText("_");
        pinLayout.addView(pinView1);

        pinView2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Only slots 2 and 3 carry margins (gap on both sides of 2, gap on the right of 3), so the
        // four characters are spaced evenly by gap.
        params4.setMargins(gap, 0, gap, 0);
        pinView2.setLayoutParams(params4);
        pinView2.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(pinView2, 14, fontSize, foregroundHex, typeface, 0);
        pinView2.setText("_");
        pinLayout.addView(pinView2);

        pinView3 = new TextView(context);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        params6.setMargins(0, 0, gap, 0);
        pinView3.setLayoutParams(params6);
        pinView3.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(pinView3, 14, fontSize, foregroundHex, typeface, 0);
        pinView3.setText("_");
        pinLayout.addView(pinView3);

        pinView4 = new TextView(context);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        params7.setMargins(0, 0, 0, 0);
        pinView4.setLayoutParams(params7);
        pinView4.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(pinView4, 14, fontSize, foregroundHex, typeface, 0);
        pinView4.setText("_");
        pinLayout.addView(pinView4);


        // Forgot-password link spans the full width and is right-aligned; its padding is based on
        // a sixtieth of the width, e.g. 18 px gives padding 18, 27, 90, 18.
        final TextView textView3 = new TextView(context);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(screenWidth, WRAP_CONTENT);
        params9.setMargins(0, 0, 0, 0);
        textView3.setLayoutParams(params9);
        textView3.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textView3.setText(context.getResources().getString(R.string.forgotPass));
        LauncherHelper.styleTextView(textView3, 14, fontSize, foregroundHex, typeface, 0);
        int vPadding = screenWidth / 60;
        textView3.setPadding(vPadding, vPadding * 3 / 2, vPadding * 5, vPadding);
        layout.addView(textView3);

        textView3.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // Closes this screen without setting a result, then opens ResetPassword as a
                // separate activity.
                finish();
                context.startActivity(new Intent(LockScreenActivity.this, ResetPassword.class));
            }
        });

        return layout;
    }

    /**
     * Must run before any view is built: it sets context, prefs, typeface, colours and every size
     * field that the layout builders use.
     */
    private void initSettings(){
        // Requesting the no-title feature is only allowed before setContentView, which onCreate
        // calls after this method returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        prefs = activity.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        spacing = screenWidth / 60;

        // Font asset path and size come from shared preferences, with a bundled font and size 10
        // as defaults.
        String selected_typeFace = prefs.getString("SELECTED_TYPEFACE","fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), selected_typeFace);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherHelper.applyLanguage(activity, prefs);

        // Dark mode gives a black background, white text and a light grey accent; otherwise white
        // background with black text and accent. The hex strings have no "#" so every use prefixes
        // one before Color.parseColor.
        if(prefs.getBoolean(AppConstants.darkModePrefKey,false)) {
            backgroundHex = "000000";
            foregroundHex = "FFFFFF";
            accentHex = "D3D3D3";
            isDark = true;
        } else {
            backgroundHex = "FFFFFF";
            foregroundHex = "000000";
            accentHex = "000000";
            isDark = false;
        }

        // From API 23 the bars take the background colour, and in light mode dark bar icons are
        // requested; the navigation-bar icon flag exists only from API 26. On API 21 and 22 only
        // the bar colours are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if(!isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundHex));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundHex));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundHex));
            window.setStatusBarColor(Color.parseColor("#" + backgroundHex));
        }

        // Derived sizes, e.g. for 1080x1920: gap 36, offset 108, indicator 180, button 270 x 240.
        // Four buttons of height screenHeight/8 fill half the screen.
        gap = screenWidth / 30;
        offset = screenWidth / 10;
        indicatorWidth = screenWidth / 6;
        buttonWidth = screenWidth / 4;
        buttonHeight = screenHeight / 2 / 4;
    }

    /**
     * Puts the digit in the first empty slot, then checks the code when slot 4 is filled. Extra
     * taps while all slots are full cannot occur, because a full row is either accepted or cleared
     * at once.
     */
    private void enterDigit(String digit){
        if(pinView1.getText().toString().equalsIgnoreCase("_")) {
            pinValue1 = digit;
            pinView1.setText("*");
        }else if(pinView2.getText().toString().equalsIgnoreCase("_")) {
            pinValue2 = digit;
            pinView2.setText("*");
        }else if(pinView3.getText().toString().equalsIgnoreCase("_")) {
            pinValue3 = digit;
            pinView3.setText("*");
        }else if(pinView4.getText().toString().equalsIgnoreCase("_")) {
            pinValue4 = digit;
            pinView4.setText("*");
        }

        // The comparison runs only once the fourth slot shows "*", so a partial code is never
        // checked.
        if(!pinView4.getText().toString().equalsIgnoreCase("_")){
            String userSetPin = pinValue1 + pinValue2 + pinValue3 + pinValue4;
            // The stored code is compared as a four-character string; if no code has been saved,
            // "0000" is used.
            String savedPin = prefs.getString("SAVED_PASSWORD", "0000");
            if(savedPin.equals(userSetPin)) {
                returnUnlocked();
            }else{
                // On a wrong code, both the values and the slot texts are reset, so the next digit
                // starts again at slot 1, and a toast reports the error.
                pinValue1 = "";
                pinValue2 = "";
                pinValue3 = "";
                pinValue4 = "";

                pinView1.setText("_");
                pinView2.setText("_");
                pinView3.setText("_");
                pinView4.setText("_");

                Toast.makeText(getApplicationContext(), context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Echoes the package and activity names received in onCreate back to the caller with result
     * code 1001, so the caller can launch the app that was locked.
     */
    private void returnUnlocked(){
        Intent return_intent = new Intent();
        return_intent.putExtra("pkgName", packageName);
        return_intent.putExtra("activityName", activityName);
        LockScreenActivity.this.setResult(1001, return_intent);
        finish();
    }

    /**
     * Hardware back cancels with result code 0, the same as the on-screen back key.
     */
    @Override
    public void onBackPressed() {
        Intent return_intent = new Intent();
        LockScreenActivity.this.setResult(0, return_intent);
        finish();
    }

    /**
     * Reads the intent extras before initSettings and builds the views afterwards. The lock view
     * is added before the keypad, so the pin views exist before any key can be pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        packageName = intent.getStringExtra("pkgName");
        activityName = intent.getStringExtra("activityName");
        initSettings();

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        setContentView(mainLayout);

        mainLayout.addView(createLockView());
        mainLayout.addView(createKeypad());
    }

    /**
     * Re-applies the saved language each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LauncherHelper.applyLanguage(activity, prefs);
    }
}
