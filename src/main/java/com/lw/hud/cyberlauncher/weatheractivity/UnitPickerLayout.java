/*
 * Builds the temperature-unit panel: a titled, rounded box with a RadioGroup holding a Celsius and
 * a Fahrenheit button, one of them checked from the stored unit preference. When the network is
 * up, each button's listener derives the unit from its own checked state into the shared static
 * selectedUnit. It then sets WeatherActivity.tempUnitView, writes the unit and a weather-changed
 * flag to the preferences and calls WeatherActivity.refreshWeatherViews; offline it shows a toast
 * instead. Either way it then hides AppConstants.homeLayout. Switching units changes the state of
 * both buttons, so both listeners run for one switch.
 */
package com.lw.hud.cyberlauncher.weatheractivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

class UnitPickerLayout {

    /**
     * Shared by both listeners; it holds the value most recently set by either.
     */
    private static String selectedUnit;

    /**
     * Silences the restricted-API lint warning raised by the setSupportButtonTintList calls near
     * the end.
     */
    @SuppressLint("RestrictedApi")
    static RelativeLayout createUnitPickerLayout(Context context, int pageWidth, String backgroundColor, Typeface typeface, SharedPreferences prefs, int opacity, String textColor, String borderColor) {
            int sizeUnit    = pageWidth / 40;
        int unit2   = sizeUnit * 2;
        int unitPickerLayWidth  = pageWidth - unit2 * 3;
        // Example with pageWidth 800: sizeUnit 20, unit2 40, and a panel 800 - 120 = 680 wide and
        // 680 * 4 / 5 = 544 tall.
        int unitPickerLayHeight = unitPickerLayWidth * 4 / 5;

        RelativeLayout unitPickerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams unitPickerLayoutParams = new RelativeLayout.LayoutParams(unitPickerLayWidth, unitPickerLayHeight);
        unitPickerLayout.setLayoutParams(unitPickerLayoutParams);
        unitPickerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        unitPickerLayout.setClickable(true);
        unitPickerLayout.setBackgroundColor(Color.parseColor("#" + borderColor));
        LauncherHelper.setRoundedGroupBackground(unitPickerLayout, borderColor, "FFFFFF", (sizeUnit / 5), 0);
        // Title
        TextView title = new TextView(context);
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, unitPickerLayWidth / 6));
        title.setText(context.getResources().getString(R.string.changeUnit));
        title.setY(pageWidth / 40f);
        title.setGravity(Gravity.CENTER);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        title.setPadding(unit2, 0, unit2, 0);
        LauncherHelper.styleTextView(title, 24, opacity, textColor,typeface, 0);
        unitPickerLayout.addView(title);

        RadioGroup unitPickerGroup = new RadioGroup(context);
        unitPickerGroup.setLayoutParams(new RadioGroup.LayoutParams(unitPickerLayWidth - sizeUnit * 6, RadioGroup.LayoutParams.WRAP_CONTENT));
        unitPickerGroup.setX(sizeUnit * 9 / 2f);
        // In the example the group is 560 px wide and starts at x = 90 and y = 272 - 40 = 232,
        // just above the panel's vertical middle.
        unitPickerGroup.setY(unitPickerLayHeight / 2f - unit2);
        unitPickerLayout.addView(unitPickerGroup);

        AppCompatRadioButton cButton = new AppCompatRadioButton(context);
        cButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        }
        // Defaults to "C" when nothing is stored; any stored value other than exactly "C" checks
        // the Fahrenheit button instead.
        String unit = prefs.getString(AppConstants.unitPrefKey, "C");
        if ("C".equals(unit))
            cButton.setChecked(true);
        else
            cButton.setChecked(false);

        cButton.setText(context.getResources().getString(R.string.celsius));
        // The 40 px end padding and the 50 px top margin below are raw pixels, not scaled from
        // pageWidth like the other sizes.
        cButton.setPadding(0,0,40,0);
        LauncherHelper.styleTextView(cButton, 16, opacity, textColor,typeface, 0);
        unitPickerGroup.addView(cButton);

        AppCompatRadioButton fButton = new AppCompatRadioButton(context);
        RadioGroup.LayoutParams fButtonParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        fButtonParams.setMargins(0,50,0,0);
        fButton.setLayoutParams(fButtonParams);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            fButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + textColor)));
        }
        if ("C".equals(unit))
            fButton.setChecked(false);
        else
            fButton.setChecked(true);
        fButton.setText(context.getResources().getString(R.string.fahrenheit));
        fButton.setPadding(0,0,40,0);
        LauncherHelper.styleTextView(fButton,16, opacity, textColor,typeface, 0);
        unitPickerGroup.addView(fButton);

        cButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Offline, the button has already changed state but neither preference is written.
                if (LauncherHelper.isNetworkConnected(context)) {
                    // Save key
                    if (compoundButton.isChecked()) {
                        // If Fahrenheit is still checked, this call fires its listener at once, so
                        // that listener's writes and refresh finish before selectedUnit is set
                        // here.
                        fButton.setChecked(false);
                        selectedUnit = "C";
                    } else {
                        selectedUnit = "F";
                    }
                    // This listener sets the Celsius label on every change, checked or unchecked,
                    // so the label shows the text of whichever listener ran last.
                    WeatherActivity.tempUnitView.setText(context.getResources().getString(R.string.celsius));
                    prefs.edit().putString(AppConstants.unitPrefKey, selectedUnit).apply();
                    // Each apply uses its own editor, so the unit and the changed flag are written
                    // as two separate edits.
                    prefs.edit().putBoolean(AppConstants.weatherChangedPrefKey, true).apply();
                        WeatherActivity.refreshWeatherViews(prefs);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                }
                    // Runs whether or not the network check passed.
                    AppConstants.homeLayout.setVisibility(View.GONE);
                }
        });

        fButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Save key
                if (LauncherHelper.isNetworkConnected(context)) {
                    if (compoundButton.isChecked()) {
                        cButton.setChecked(false);
                        selectedUnit = "F";
                    } else {
                        selectedUnit = "C";
                    }
                    WeatherActivity.tempUnitView.setText(context.getResources().getString(R.string.fahrenheit));
                    prefs.edit().putString(AppConstants.unitPrefKey, selectedUnit).apply();
                    prefs.edit().putBoolean(AppConstants.weatherChangedPrefKey, true).apply();
                        WeatherActivity.refreshWeatherViews(prefs);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                }
                    AppConstants.homeLayout.setVisibility(View.GONE);
                }
        });

        // State list for different states of colors for radioButtons
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] { android.R.attr.state_enabled}, // enabled
        };
        // Disabled buttons take backgroundColor and enabled ones take textColor; both must be hex
        // digits without a leading '#'.
        int[] colors = new int[] {
                Color.parseColor("#"+backgroundColor),
                Color.parseColor("#"+textColor),
        };
        ColorStateList myList = new ColorStateList(states, colors);
        // The same tint list goes to both buttons after the API-gated setButtonTintList calls
        // above.
        fButton.setSupportButtonTintList(myList);
        cButton.setSupportButtonTintList(myList);

        return unitPickerLayout;
    }
}
