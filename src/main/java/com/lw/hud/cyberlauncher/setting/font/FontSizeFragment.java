/*
 * Shows the font-size page: three radio buttons for small, medium and large that store 0, 2 or 4
 * under FONT_SIZE, set AppConstants.settingsChanged and immediately restyle
 * FontSettingActivity.previewText. onCreateView fills the screen metrics, prefs, typeface and
 * colors before calling createContent, which depends on all of them. The button matching the
 * stored value is checked before any listener is attached, so building the page never writes to
 * prefs.
 */
package com.lw.hud.cyberlauncher.setting.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class FontSizeFragment extends Fragment {
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private int unit;
    /**
     * Used only as the tint for disabled radio buttons; defaults to "000000".
     */
    private String themeColor;
    private String textColor;
    private String backgroundColor;
    private int fontSize;
    private TextView sampleText;
    private RelativeLayout relativeLayoutFont;
    private SharedPreferences prefs;
    private Typeface tf;
    private String sampleString;
    private LinearLayout fontSizeBackground;

    // method used to create font size layout
    @SuppressLint("RestrictedApi")
    private RelativeLayout createContent() {
        fontSize = prefs.getInt("FONT_SIZE", 10);
        // relative layout
        relativeLayoutFont = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
        relativeLayoutFont.setLayoutParams(rlp);
        relativeLayoutFont.setBackgroundColor(Color.TRANSPARENT);

        // text view for sample text
        sampleText = new TextView(context);
        LinearLayout.LayoutParams tvLayout1 = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // no margin
        tvLayout1.setMargins(0, 0, 0, 0);
        sampleText.setLayoutParams(tvLayout1);
        sampleText.setText(sampleString);
        sampleText.setTextColor(Color.BLACK);
        sampleText.setEllipsize(TextUtils.TruncateAt.END);
        sampleText.setMaxLines(1);
        // Shifts the sample down by a thirtieth of the screen height, e.g. 66 px on a 2000 px tall
        // screen; longer text is cut with an ellipsis on its single line.
        sampleText.setY(screenHeight / 30);
        sampleText.setGravity(Gravity.CENTER);
        // add the sample text in the relative layout
        relativeLayoutFont.addView(sampleText, 0);

        // radio group
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a 1080 px wide screen unit is 18, so the group sits 54 px in from the left and top.
        radioGroup.setX(unit * 3);
        radioGroup.setY(unit * 3);
        relativeLayoutFont.addView(radioGroup);

        //radiobutton small
        AppCompatRadioButton smallradiobuttom = new AppCompatRadioButton(context);
        smallradiobuttom.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT));
        // setButtonTintList needs API 21; the support tint list set at the end of this method also
        // covers the disabled state.
        if (Build.VERSION.SDK_INT >= 21) {
            smallradiobuttom.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        }
        smallradiobuttom.setChecked(false);
        smallradiobuttom.setText(context.getResources().getString(R.string.small));
        smallradiobuttom.setPadding(unit, 0, 0, 0);
        LauncherHelper.styleTextView(smallradiobuttom, 12, 0, textColor, tf, 0);
        radioGroup.addView(smallradiobuttom);

        //radiobutton medium
        AppCompatRadioButton mediumradiobuttom = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams rlp1 = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // The 50 px top gap before medium and large is in raw pixels, not scaled by unit.
        rlp1.setMargins(0, 50, 0, 0);
        mediumradiobuttom.setLayoutParams(rlp1);
        if (Build.VERSION.SDK_INT >= 21) {
            mediumradiobuttom.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        }
        mediumradiobuttom.setChecked(false);
        mediumradiobuttom.setText(context.getResources().getString(R.string.medium));
        mediumradiobuttom.setPadding(unit, 0, 0, 0);
        LauncherHelper.styleTextView(mediumradiobuttom, 14, 0, textColor, tf, 0);
        radioGroup.addView(mediumradiobuttom);


        //radiobutton large
        AppCompatRadioButton largeradiobuttom = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams rlp2 = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        rlp2.setMargins(0, 50, 0, 0);
        largeradiobuttom.setLayoutParams(rlp2);
        if (Build.VERSION.SDK_INT >= 21) {
            largeradiobuttom.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        }
        largeradiobuttom.setChecked(false);
        largeradiobuttom.setText(context.getResources().getString(R.string.large));
        largeradiobuttom.setPadding(unit, 0, 0, 0);
        LauncherHelper.styleTextView(largeradiobuttom, 16, 0, textColor, tf, 0);
        radioGroup.addView(largeradiobuttom);

        // check the value for small, medium and large also set the font size
        if (fontSize == 0) {
            smallradiobuttom.setChecked(true);
        } else if (fontSize == 2) {
            mediumradiobuttom.setChecked(true);
        } else {
            largeradiobuttom.setChecked(true);
        }

        //set listener to small text
        smallradiobuttom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // uncheck the largeradiobuttom and mediumradiobuttom
                if (buttonView.isChecked()) {
                    largeradiobuttom.setChecked(false);
                    mediumradiobuttom.setChecked(false);
                }
                // set flag to true
                AppConstants.settingsChanged = true;
                // set font size
                prefs.edit().putInt("FONT_SIZE", 0).apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just written.
                fontSize = prefs.getInt("FONT_SIZE", 10);
                // set font type
                String customFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
                final Typeface tf = Typeface.createFromAsset(context.getAssets(), customFontPath);
                // style the font size
                LauncherHelper.styleTextView(FontSettingActivity.previewText, 22, fontSize, textColor, tf, 0);
                FontSettingActivity.previewText.setMaxLines(Integer.MAX_VALUE);
            }

        });

        //set listener to medium text
        mediumradiobuttom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // uncheck the smallradiobuttom and largeradiobuttom
                if (buttonView.isChecked()) {
                    smallradiobuttom.setChecked(false);
                    largeradiobuttom.setChecked(false);
                }
                AppConstants.settingsChanged = true;
                // Medium is stored as 2, matching the check in createContent.
                prefs.edit().putInt("FONT_SIZE", 2).apply();
                fontSize = prefs.getInt("FONT_SIZE", 10);
                String customFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
                final Typeface tf = Typeface.createFromAsset(context.getAssets(), customFontPath);
                LauncherHelper.styleTextView(FontSettingActivity.previewText, 22, fontSize, textColor, tf, 0);
                FontSettingActivity.previewText.setMaxLines(Integer.MAX_VALUE);
            }

        });

        //set listener to large text
        largeradiobuttom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (buttonView.isChecked()) {
                    smallradiobuttom.setChecked(false);
                    mediumradiobuttom.setChecked(false);
                }
                AppConstants.settingsChanged = true;
                // Large is stored as 4; createContent also maps any value other than 0 or 2 to
                // large.
                prefs.edit().putInt("FONT_SIZE", 4).apply();

                fontSize = prefs.getInt("FONT_SIZE", 10);
                String customFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
                final Typeface tf = Typeface.createFromAsset(context.getAssets(), customFontPath);
                LauncherHelper.styleTextView(FontSettingActivity.previewText, 22, fontSize, textColor, tf, 0);
                FontSettingActivity.previewText.setMaxLines(Integer.MAX_VALUE);
            }

        });

        // set the color state list on which the radio buttons are enabeld or disable
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled}, // disabled
                        new int[]{android.R.attr.state_enabled} // enabled
                },
                new int[]{
                        Color.parseColor("#" + themeColor)
                                ,
                        Color.parseColor("#" + textColor)
                }
        );

        largeradiobuttom.setSupportButtonTintList(colorStateList);
        smallradiobuttom.setSupportButtonTintList(colorStateList);
        mediumradiobuttom.setSupportButtonTintList(colorStateList);

        // return the relative layout
        return relativeLayoutFont;

    }

    /**
     * The page position is stored in the arguments under "val".
     */
    public static FontSizeFragment newInstance(int pos) {
        FontSizeFragment f = new FontSizeFragment();
        Bundle args = new Bundle();
        args.putInt("val", pos);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    /**
     * All fields read by createContent are set here first, so the order of these steps matters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context
        context = getActivity();
        // get view
        View x = inflater.inflate(R.layout.font_size, container, false);
        // get screen width
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // get screen height
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int height = screenHeight / 5;
        int height_notch = screenHeight / 8;
        // get unit columns size
        unit = screenWidth / 60;
        // sharedprefernce
        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        // The theme color is used only for the disabled radio tint in createContent.
        themeColor = prefs.getString("THEME_COLOR", "000000");
        /* load selected typeface */
        String customFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        tf = Typeface.createFromAsset(context.getAssets(), customFontPath);
        // Only the background and text colors follow dark mode here; dark mode gives black with
        // white text, otherwise white with black text.
        boolean isDarkMode = prefs.getBoolean(AppConstants.darkModePrefKey, false);
        if (isDarkMode) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
        }

        // linear layout id
        fontSizeBackground = (LinearLayout) x.findViewById(R.id.fontSizeBackground);
        // set background colour
        fontSizeBackground.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // call createContent function
        RelativeLayout createlayout = createContent();
        // Inserting at index 0 puts the generated content before any children already declared in
        // the font_size layout.
        fontSizeBackground.addView(createlayout, 0);
        return x;

    }

}
