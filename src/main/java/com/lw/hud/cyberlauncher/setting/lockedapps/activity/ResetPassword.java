/*
 * Lets the user pass the security question before setting a new password. It compares the typed
 * answer with the stored SAVED_SECURITY_ANS preference, ignoring case. initSettings loads the
 * theme, font, size and language, and onCreate then builds, top to bottom: toolbar, divider, icon
 * header, question label, fixed question, answer field, a hidden hint line and a Next button. On a
 * match the activity finishes and starts ResetPasswordLockScreen. Otherwise a toast appears and
 * the hint line is shown; tapping that line reveals the stored answer's first character.
 */
package com.lw.hud.cyberlauncher.setting.lockedapps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ResetPassword extends Activity {
    private SharedPreferences prefs;
    private EditText answHintET;
    private Typeface typeface;
    private String textColor, iconColor, dividerColor, backgroundColor;
    boolean darkTheme;
    /**
     * Static, so the value is shared by all instances; initSettings overwrites it on each
     * creation.
     */
    private static int screenWidth;
    private static int screenHeight;
    private int textSize;
    private TextView hintTV;
    /**
     * A sixtieth of screen width, for example 18px at 1080px; most paddings and margins below are
     * multiples of it.
     */
    private static int margin;
    private Context context;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because requestWindowFeature in initSettings is only
        // accepted before content is set.
        initSettings();
        LinearLayout mainLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams LL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLinearLayout.setLayoutParams(LL);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(mainLinearLayout);
        addToolbar(context, mainLinearLayout);
        LinearLayout linearLayoutHeading = createHeader(context);
        mainLinearLayout.addView(linearLayoutHeading);
        TextView header = new TextView(context);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(headerParams);
        // The params object was already assigned to the view, so margins set on it afterwards
        // still apply when the view is laid out.
        headerParams.setMargins(margin, margin * 2, margin, margin);
        header.setText(context.getResources().getString(R.string.selectSecurityQue));
        LauncherHelper.styleTextView(header, 14, textSize, textColor, typeface, Typeface.NORMAL);
        mainLinearLayout.addView(header);
        TextView question = new TextView(context);
        question.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        question.setText(context.getResources().getString(R.string.lucky_number));
        // For example, with margin 18 the question is indented 54px on the left, with 27px below
        // it.
        question.setPadding(3 * margin, margin, margin, 3 * margin / 2);
        mainLinearLayout.addView(question);
        LauncherHelper.styleTextView(question, 14, textSize, textColor, typeface, Typeface.NORMAL);
        TextView answerHeader = new TextView(context);
        LinearLayout.LayoutParams answerHeaderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerHeaderParams.setMargins(margin, margin * 5 / 2, margin, margin);
        answerHeader.setLayoutParams(answerHeaderParams);
        answerHeader.setText(context.getResources().getString(R.string.answer));
        LauncherHelper.styleTextView(answerHeader, 14, textSize, textColor, typeface, Typeface.NORMAL);
        mainLinearLayout.addView(answerHeader);
        answHintET = new EditText(context);
        // A width of 90% with an x offset of 5% centres the field. On a 1080px screen it is 972px
        // wide and starts at 54px.
        LinearLayout.LayoutParams answHintETParams = new LinearLayout.LayoutParams(screenWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        answHintET.setPadding(margin, margin, margin, margin);
        answHintET.setLayoutParams(answHintETParams);
        answHintET.setX(screenWidth * 5 / 100);
        answHintET.setHint(context.getResources().getString(R.string.writeAnswerHint));
        answHintET.setHintTextColor(Color.GRAY);
        // Numeric input type, so the keyboard offers digits only.
        answHintET.setInputType(InputType.TYPE_CLASS_NUMBER);
        mainLinearLayout.addView(answHintET);
        LauncherHelper.styleTextView(answHintET, 14, textSize, textColor, typeface, Typeface.NORMAL);
        LauncherHelper.setRoundedViewBackground(answHintET, "00000000", textColor, 2, 10);
        hintTV = new TextView(context);
        LinearLayout.LayoutParams answerHintENeedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintTV.setLayoutParams(answerHintENeedParams);
        hintTV.setText(context.getResources().getString(R.string.answerHintNeed));
        // Stays hidden until the first wrong answer, so the hint is offered only after a failed
        // try.
        hintTV.setVisibility(View.GONE);
        hintTV.setGravity(Gravity.CENTER);
        mainLinearLayout.addView(hintTV);
        LauncherHelper.styleTextView(hintTV, 14, textSize, textColor, typeface, Typeface.NORMAL);
        hintTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the tap prompt with the hint text plus the first character of the
                // stored answer. When no answer is stored, the "none" default is used.
                String ansStr = prefs.getString("SAVED_SECURITY_ANS", "none");
                hintTV.setText(context.getResources().getString(R.string.answerHint) + " " + ansStr.charAt(0));
            }
        });
        LinearLayout ll = new LinearLayout(context);
        // Row height is a sixth of screen width; right gravity pushes the Next button to the end
        // of the row.
        LinearLayout.LayoutParams lltl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 6);
        ll.setLayoutParams(lltl);
        ll.setPadding(margin, 3 * margin / 2, 3 * margin, margin);
        mainLinearLayout.addView(ll);
        ll.setGravity(Gravity.RIGHT);
        TextView iconAlphabet = new TextView(context);
        LinearLayout.LayoutParams alphaparams = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        iconAlphabet.setLayoutParams(alphaparams);
        TextView textView = new TextView(context);
        // Horizontal padding follows screen height (1920/25 = 76px on a 1920px-tall screen), and
        // vertical padding is twice the margin.
        textView.setPadding(screenHeight / 25, margin * 2, screenHeight / 25, margin * 2);
        textView.setText(context.getResources().getString(R.string.next));
        ll.addView(textView);
        LauncherHelper.setRoundedViewBackground(textView, "00000000", textColor, 2, 10);
        LauncherHelper.styleTextView(textView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same "none" default as the hint, so a stored answer that is missing still
                // matches input of "none" in any case.
                String ansStr = prefs.getString("SAVED_SECURITY_ANS", "none");
                if (ansStr.equalsIgnoreCase(answHintET.getText().toString())) {
                    // Finishing before the new screen starts removes this screen from the back
                    // stack, so back from the reset screen does not return to the question.
                    activity.finish();
                    startActivity(new Intent(activity, ResetPasswordLockScreen.class));
                } else {
                    // A wrong answer shows the hint line along with the toast; the field keeps its
                    // text for another try.
                    hintTV.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void addToolbar(Context context, LinearLayout mainLinearLayout) {

        int toolbarHeight = screenWidth / 8;
        LinearLayout toolbarLinearLayout = new LinearLayout(context);
        toolbarLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, toolbarHeight));
        toolbarLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        toolbarLinearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLinearLayout.addView(toolbarLinearLayout);
        int imageIconSize = toolbarHeight / 4;
        ImageView backK = new ImageView(context);
        backK.setLayoutParams(new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight));
        backK.setPadding(imageIconSize, imageIconSize, imageIconSize, imageIconSize);
        backK.setImageResource(R.drawable.ic_back);
        backK.setColorFilter(Color.parseColor("#" + iconColor));
        toolbarLinearLayout.addView(backK);
        backK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the screen; nothing is stored here, so leaving leaves the password
                // as it was.
                activity.finish();
            }
        });
        TextView toolbarTitle = new TextView(context);
        // A screen-width base with weight 1 and a right margin of one toolbar height keeps the
        // title clear of the row's right edge.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth, toolbarHeight, (float) 1);
        textParams.setMargins(0, 0, toolbarHeight, 0);
        toolbarTitle.setLayoutParams(textParams);
        toolbarTitle.setText(R.string.resetPassw);
        LauncherHelper.styleTextView(toolbarTitle, 18, textSize, textColor, typeface, Typeface.BOLD);
        toolbarTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        toolbarLinearLayout.addView(toolbarTitle);
        addDivider(mainLinearLayout, context);
    }

    private void addDivider(LinearLayout mainLinearLayout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // One pixel high, drawn in the theme's divider colour under the toolbar.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(params2);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLinearLayout.addView(divider);

    }


    private void initSettings() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        context = this;
        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The values are stored in static fields, so createHeader and the layout code in onCreate
        // read the sizes set here.
        margin = screenWidth / 60;
        String path = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), path);
        textSize = prefs.getInt("FONT_SIZE", 10);
        // Called before any string resource is read in onCreate, and called again in onResume.
        LauncherHelper.applyLanguage(activity, prefs);
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }

        // Same bar handling as the locked-apps screen: the light flags apply only in light theme,
        // and API 21–22 get colours only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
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
    }

    private LinearLayout createHeader(Context context) {
        LinearLayout linearLayoutHeading = new LinearLayout(context);
        // The header takes a quarter of screen height and centres its icon and name.
        linearLayoutHeading.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 4));
        linearLayoutHeading.setOrientation(LinearLayout.VERTICAL);
        linearLayoutHeading.setGravity(Gravity.CENTER);
        linearLayoutHeading.setBackgroundColor(Color.TRANSPARENT);
        // For example, on a 1080px screen the icon box is 216px and the padding 12px. The icon
        // inset is padding/3 = 4px, and the name sits 36px below.
        int iconImageSize = screenWidth / 5;
        int padding = screenWidth / 90;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(iconImageSize, iconImageSize));
        linearLayoutHeading.addView(relativeLayout);
        //image
        ImageView launcherIcon = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconImageSize, iconImageSize);
        launcherIcon.setLayoutParams(imageParams);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        launcherIcon.setPadding(padding / 3, padding / 3, padding / 3, padding / 3);
        launcherIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher_round));
        relativeLayout.addView(launcherIcon);
        // The circle is drawn on the RelativeLayout holding the icon, so it frames the icon box
        // rather than the image itself.
        LauncherHelper.setCircleBackground(relativeLayout, "00000000", textColor, screenWidth / 100);
        //text
        TextView appName = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appName.setLayoutParams(textParams);
        textParams.setMargins(0, 3 * padding, 0, 0);
        appName.setText(R.string.app_name);
        LauncherHelper.styleTextView(appName, 18, textSize, textColor, typeface, Typeface.NORMAL);
        linearLayoutHeading.addView(appName);
        return linearLayoutHeading;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherHelper.applyLanguage(activity, prefs);
    }
}
