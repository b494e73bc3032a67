/*
 * Builds one rounded card with a title, a status label and a switch for battery saver mode, and
 * binds the switch to the shared preferences. The switch is the inverse of the stored flag. The
 * animation-status key defaults to true, which shows the switch off, and turning the switch on
 * writes false. Every change also raises AppConstants.widgetsChanged so that other launcher code
 * can react.
 */
package com.lw.hud.cyberlauncher.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class BatterySaverToggle {

    /**
     * All sizes come from screenWidth alone. On a 1080-pixel screen the padding is 27, the card is
     * 900 by 450 and the title is 540 wide. textColor and backgroundColor are hex digits without a
     * leading '#'. They are prefixed before Color.parseColor, which throws on a malformed string.
     */
    public static RelativeLayout createToggleRow(Context context, Activity activity, int screenWidth, Typeface typeface, int topMargin, int fontSize, String textColor, String backgroundColor) {
        SharedPreferences prefs = LauncherHelper.getPreferences(context);
        int padding = screenWidth / 40;
        int cardWidth = screenWidth - screenWidth / 6;
        int cardHeight = (cardWidth * 50) / 100;

        // Creating the relative layout for the toggle row
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutParams);

        layout.setClickable(true);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherHelper.setRoundedGroupBackground(layout, backgroundColor, "FFFFFF", padding / 10, 0);

        // Setting up the text view for the toggle title
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams((cardWidth * 60) / 100, -2);
        textParams.setMargins(padding, topMargin + padding * 3, padding, padding);
        textView.setLayoutParams(textParams);
        // A rule added after setLayoutParams still applies, because the view keeps this same
        // params object and reads it at layout time.
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setText(context.getResources().getString(R.string.battery_saver_mode));
        LauncherHelper.styleTextView(textView, 16, fontSize, textColor, typeface, 0);
        layout.addView(textView);

        // Setting up the switch status text
        final TextView statusText = new TextView(context);
        RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams2.setMargins(padding, topMargin + padding * 3, (padding * 3) / 2, padding);
        statusText.setLayoutParams(textParams2);
        statusText.setY(topMargin);
        textParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        // Both the label and the switch are pinned to the right edge and centred vertically. Only
        // the margins and the setX/setY offsets separate them.
        textParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusText.setText(context.getResources().getString(R.string.disabled));
        LauncherHelper.styleTextView(statusText, 12, fontSize, textColor, typeface, 0);
        layout.addView(statusText);

        // Setting up the toggle button
        final SwitchCompat toggle = new SwitchCompat(context);
        RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        toggle.setLayoutParams(toggleParams);
        toggle.setX(-padding);
        toggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(toggle);

        // Show the saved state
        if (prefs.getBoolean(AppConstants.animationStatusPrefKey, true)) {
            toggle.setChecked(false);
        } else {
            statusText.setText(context.getResources().getString(R.string.enabled));
            toggle.setChecked(true);
        }
        // This is one fixed tint. On Lollipop and later, the state list below is also set directly
        // on the thumb drawable.
        toggle.setThumbTintList(ColorStateList.valueOf(-3355444));

        // Setting up the state list for the toggle button thumb
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, new int[0]};
        ColorStateList colorStateList = new ColorStateList(
                states,
                new int[]{Color.BLUE, Color.parseColor("#" + textColor), Color.parseColor("#D0D0D0")}
        );

        // Setting up the state list for the toggle button track
        ColorStateList colorStateList2 = new ColorStateList(
                states,
                new int[]{Color.BLUE, Color.GRAY, Color.GRAY}
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toggle.getThumbDrawable().setTintList(colorStateList);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toggle.getTrackDrawable().setTintList(colorStateList2);
        }

        // Setting up the onCheckedChangeListener for the toggle button
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    statusText.setText(context.getResources().getString(R.string.enabled));
                    // Enabling battery saver stores false under the animation key, which turns
                    // animations off.
                    prefs.edit().putBoolean(AppConstants.animationStatusPrefKey, false).apply();
                } else {
                    statusText.setText(context.getResources().getString(R.string.disabled));
                    prefs.edit().putBoolean(AppConstants.animationStatusPrefKey, true).apply();
                }
                AppConstants.widgetsChanged = true;
            }
        });
        return layout;
    }
}
