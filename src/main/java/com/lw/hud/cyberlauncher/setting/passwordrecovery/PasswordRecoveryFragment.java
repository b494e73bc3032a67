/*
 * Builds a password-recovery screen entirely in code, where the user types a numeric answer that
 * is saved to shared preferences. onCreateView first calls initThemeAndWindow, which fills the
 * fields for context, preferences, screen size, font and colors. createHeader, createRecoveryForm
 * and createDivider read those fields, so they must run after it. The EditText is kept in a field
 * so the Done click handler can read it. For a non-empty answer, the handler stores it, marks app
 * lock as set up, sets a static flag in AppConstants, finishes the configure activity through its
 * static reference and opens the locked apps list.
 */
package com.lw.hud.cyberlauncher.setting.passwordrecovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppConfigureActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppsActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class PasswordRecoveryFragment extends Fragment {

    private Context context;
    private Typeface typeface;
    /**
     * Hex colors without the leading '#'; every use prefixes '#' before Color.parseColor, and
     * initThemeAndWindow picks them from the dark-mode preference.
     */
    private String backgroundColor,textColor,panelColor;
    /**
     * padding is screenWidth / 30, for example 36 px on a 1080 px wide screen, and most sizes in
     * this class are multiples of it.
     */
    private int fontSize, padding, screenWidth, screenHeight;
    private SharedPreferences prefs;
    /**
     * Decides in initThemeAndWindow whether light status and navigation bar flags are added.
     */
    boolean isDarkTheme;
    /**
     * Stays null until createRecoveryForm runs; the Done listener reads it, so the form must be
     * built before any click.
     */
    private EditText answerInput;
    /**
     * A full-width, 1 px high strip in the panel color; at screenWidth 1080, dividerMargin is 36.
     */
    private RelativeLayout createDivider(Context context) {
        int dividerMargin = screenWidth / 30;
        RelativeLayout divider = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setPadding(0, dividerMargin, 0, dividerMargin);
        divider.setBackgroundColor(Color.parseColor("#" + panelColor));
        return divider;
    }
    /**
     * Children are stacked vertically in this order: divider, title, prompt, answer field and a
     * hint line below it.
     */
    private LinearLayout createRecoveryForm() {
        LinearLayout recoveryForm = new LinearLayout(context);
        LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recoveryForm.setLayoutParams(formParams);

        recoveryForm.setOrientation(LinearLayout.VERTICAL);
        recoveryForm.setBackgroundColor(Color.TRANSPARENT);

        recoveryForm.addView(createDivider(context));

        TextView recoveryTitle = new TextView(context);
        // Uses the raw pixel screen width rather than MATCH_PARENT, with extra top padding of
        // screenWidth / 15 (72 px at 1080).
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        recoveryTitle.setPadding(padding, screenWidth / 15, 0, padding);
        recoveryTitle.setGravity(Gravity.CENTER);
        recoveryTitle.setText(context.getResources().getString(R.string.password_recovery));
        recoveryTitle.setLayoutParams(titleParams);
        recoveryForm.addView(recoveryTitle);
        LauncherHelper.styleTextView(recoveryTitle, 18, fontSize, textColor, typeface, Typeface.NORMAL);

        TextView recoveryPrompt = new TextView(context);
        // At 1080 px with padding 36, the prompt is 1080 - 72 = 1008 px wide.
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(screenWidth - padding * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        recoveryPrompt.setPadding(padding / 2, padding, padding, padding);
        recoveryPrompt.setText(context.getResources().getString(R.string.lucky_number));
        recoveryPrompt.setLayoutParams(promptParams);
        recoveryForm.addView(recoveryPrompt);
        LauncherHelper.styleTextView(recoveryPrompt, 14, fontSize, textColor, typeface, Typeface.NORMAL);

        answerInput = new EditText(context);
        // Width is screenWidth minus three paddings (972 px at 1080), and the left margin padding
        // * 3 / 2 is 54 px.
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(screenWidth - padding * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(padding * 3 / 2, 0, padding, 0);
        answerInput.setLayoutParams(inputParams);
        answerInput.setHint(R.string.writeAnswerHint);
        // Only a numeric keyboard is offered, so the saved answer is normally digits.
        answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        answerInput.setHintTextColor(Color.parseColor("#808080"));
        recoveryForm.addView(answerInput);
        LauncherHelper.styleTextView(answerInput, 14, fontSize, textColor, typeface, Typeface.NORMAL);
        // Outlines the field with a 2 px stroke in the text color and a 5 px corner radius instead
        // of the default underline.
        GradientDrawable inputBorder = new GradientDrawable();
        inputBorder.setStroke(2, Color.parseColor("#" + textColor));
        inputBorder.setShape(GradientDrawable.RECTANGLE);
        inputBorder.setCornerRadius(5);
        answerInput.setBackgroundDrawable(inputBorder);

        // The prompt's layout params are shared with this message, so the margins apply to both
        TextView errorMessage = new TextView(context);
        promptParams.setMargins(padding, 0, padding, 0);
        // This line always shows the please-provide-an-answer text; nothing in this class hides or
        // changes it.
        errorMessage.setPadding(padding / 2, padding, 0, padding);
        errorMessage.setText(context.getResources().getString(R.string.plsProvideAnswer));
        errorMessage.setLayoutParams(promptParams);
        recoveryForm.addView(errorMessage);
        LauncherHelper.styleTextView(errorMessage, 12, fontSize, textColor, typeface, Typeface.NORMAL);
        // Long translations are cut to two lines.
        errorMessage.setMaxLines(2);

        return recoveryForm;
    }

    /**
     * Stores val under the key "val"; onCreate reads it back but keeps no copy.
     */
    public static PasswordRecoveryFragment newInstance(int val) {
        PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
        Bundle args = new Bundle();
        args.putInt("val",val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs an attached fragment, because getContext and getActivity are dereferenced, and must
     * run before any create method, since they use the fields set here.
     */
    private void initThemeAndWindow() {
        context = getContext();
        Activity activity = getActivity();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", 0);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Falls back to a bundled asset font when no typeface has been chosen; the path is
        // resolved against the activity's assets.
        String selectedTypefacePath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(activity.getAssets(), selectedTypefacePath);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherHelper.applyLanguage(activity, prefs);

        // Dark mode gives a black background, white text and a dark grey panel; otherwise the
        // colors are inverted with a light grey panel.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            panelColor = "282828";
            isDarkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            panelColor = "E8E8E8";
            isDarkTheme = false;
        }

        // On API 23+ the existing system UI flags are kept and light-bar flags are OR'd in for the
        // light theme, so the icons stay dark on white. The navigation bar flag is only added from
        // API 26. Both bars take the background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDarkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }

        // Computed last, but before onCreateView builds any view that uses it.
        padding = screenWidth/30;
    }

    /**
     * The header is 22% of screen height, for example 2340 * 22 / 100 = 514 px. At 1080 px width
     * the logo circle is 216 px, baseSpacing is 12 and the inner margin is 4.
     */
    private LinearLayout createHeader() {
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenHeight * 22/100));
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        header.setBackgroundColor(Color.TRANSPARENT);
        int outerCircleSize = screenWidth / 5;
        int baseSpacing = screenWidth / 90;
        int innerCircleMargin = baseSpacing / 3;

        RelativeLayout outerCircle = new RelativeLayout(context);
        outerCircle.setLayoutParams(new RelativeLayout.LayoutParams(outerCircleSize, outerCircleSize));
        header.addView(outerCircle);

        ImageView innerCircle = new ImageView(context);
        RelativeLayout.LayoutParams innerCircleParams = new RelativeLayout.LayoutParams(outerCircleSize, outerCircleSize);
        innerCircle.setLayoutParams(innerCircleParams);
        innerCircleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerCircle.setPadding(innerCircleMargin, innerCircleMargin, innerCircleMargin, innerCircleMargin);
        Drawable logo = context.getResources().getDrawable(R.mipmap.ic_launcher_round);
        innerCircle.setImageDrawable(logo);
        outerCircle.addView(innerCircle);
        // Called with a fully transparent ARGB string, the text color and screenWidth / 100 (10 px
        // at 1080).
        LauncherHelper.setCircleBackground(outerCircle, "00000000", textColor, screenWidth/100);

        TextView appName = new TextView(context);
        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appName.setLayoutParams(appNameParams);
        // Pushes the app name baseSpacing * 3 (36 px at 1080) below the logo.
        appNameParams.setMargins(0,baseSpacing*3,0,0);
        appName.setText(R.string.app_name);
        LauncherHelper.styleTextView(appName, 18, fontSize, textColor, typeface, Typeface.NORMAL);
        header.addView(appName);

        return header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "val" argument is read, but its result is discarded.
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    /**
     * Builds the root layout vertically: header, recovery form, then a right-aligned button row
     * with a single Done button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initThemeAndWindow();

        LinearLayout rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        rootLayout.addView(createHeader());
        rootLayout.addView(createRecoveryForm());

        LinearLayout bottomButtons = new LinearLayout(context);
        // The row is screenWidth - padding * 3 / 2 wide (1026 px at 1080), and right gravity
        // pushes Done toward its end.
        LinearLayout.LayoutParams bottomButtonsParams = new LinearLayout.LayoutParams(screenWidth-padding*3/2, LayoutParams.WRAP_CONTENT);
        bottomButtonsParams.setMargins(0, padding, 0, 0);
        bottomButtons.setLayoutParams(bottomButtonsParams);
        bottomButtons.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        rootLayout.addView(bottomButtons);

        TextView doneButton = new TextView(context);
        LinearLayout.LayoutParams doneButtonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        doneButton.setLayoutParams(doneButtonParams);
        GradientDrawable doneButtonLayout = new GradientDrawable();
        doneButtonLayout.setStroke(2, Color.parseColor("#" + textColor));
        doneButtonLayout.setShape(GradientDrawable.RECTANGLE);
        doneButtonLayout.setCornerRadius(5);
        // Done is kept to one line and ends with an ellipsis if the translated text is too long.
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setPadding(padding*3,padding,padding*3,padding);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.RIGHT | Gravity.END);
        bottomButtons.addView(doneButton);
        doneButton.setBackgroundDrawable(doneButtonLayout);
        LauncherHelper.styleTextView(doneButton, 14, fontSize, textColor, typeface, Typeface.NORMAL);

        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; any non-empty text is accepted as the answer.
                if (answerInput.getText().toString().equals("")){
                    Toast.makeText(context, context.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                } else {
                    // The answer is stored as a string under SAVED_SECURITY_ANS; apply writes in
                    // the background, so the screen switch does not wait for disk.
                    prefs.edit().putString("SAVED_SECURITY_ANS", answerInput.getText().toString()).apply();
                    Toast.makeText(context, context.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                    // The setup-complete flag is written in a separate edit after the answer.
                    prefs.edit().putBoolean("IS_APP_LOCK_DONE", true).apply();
                    // The static flag is set before this screen is left; its readers lie outside
                    // this class.
                    AppConstants.skipAppLockCheck = true;
                    // Close the configuration screen and open the locked apps list
                    LockedAppConfigureActivity.activity.finish();
                    context.startActivity(new Intent(context, LockedAppsActivity.class));
                }
            }
        });
        return rootLayout;
    }
}
