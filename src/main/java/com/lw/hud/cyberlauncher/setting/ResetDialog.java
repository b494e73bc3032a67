/*
 * Builds, in code, a centered panel that asks whether to reset the launcher; the settings
 * adapter's RESET action places it inside SettingActivity.overlay. The panel holds a title, a
 * question, a smaller detail message and two bordered text buttons, all sized from the given
 * width. Yes either asks for the device credential when a secure lock screen is set, or sets
 * AppConstants.resetRequested and closes the activity. No empties and hides the shared overlay,
 * which discards this panel, so each call builds fresh views.
 */
package com.lw.hud.cyberlauncher.setting;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ResetDialog {

    /**
     * Returns the panel without attaching it, so the caller must add it to a parent.
     * backgroundColor is a hex string without the leading '#', because '#' is prefixed here before
     * Color.parseColor, which throws IllegalArgumentException on a malformed value.
     */
    public static RelativeLayout createResetDialog(Context context, final Activity activity, int width,
                                                   Typeface typeface, int vMargin, int textColor,
                                                   String textColorBorder, String backgroundColor) {
        LauncherHelper.getPreferences(context);
        // All spacing comes from the incoming width: for width 1080, padding is 27, the panel
        // width becomes 1080 - 180 = 900 and its height is 80% of that, 720.
        int padding = width / 40;
        width = (width - width / 6);
        int height = (width * 80 / 100);


        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutParams);
        // A clickable panel consumes taps on its empty areas, so they do not fall through to the
        // overlay or the list beneath it.
        layout.setClickable(true);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        LauncherHelper.setRoundedGroupBackground(layout, backgroundColor, "FFFFFF", padding / 10, 0);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams labParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labParams.setMargins(padding, vMargin, padding, padding);
        label.setLayoutParams(labParams);
        labParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setText(context.getResources().getString(R.string.are_you_sure));
        LauncherHelper.styleTextView(label, 18, textColor, textColorBorder, typeface, 1);
        layout.addView(label);

        TextView label_1 = new TextView(context);
        RelativeLayout.LayoutParams labParams_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        label_1.setLayoutParams(labParams_1);
        labParams_1.addRule(RelativeLayout.CENTER_IN_PARENT);
        label_1.setGravity(Gravity.CENTER_HORIZONTAL);
        // setY runs before layout, while the view's top is still 0, so it acts as a translation
        // from the centered position. With padding 27, -7*27/2 truncates to -94 pixels, which
        // lifts the question above center.
        label_1.setY(-7 * padding / 2);
        label_1.setText(context.getResources().getString(R.string.do_you_want_reset_launcher));
        label_1.setPadding(padding, 0, padding, 0);
        LauncherHelper.styleTextView(label_1, 16, textColor, textColorBorder, typeface, 0);
        layout.addView(label_1);

        TextView label_2 = new TextView(context);
        RelativeLayout.LayoutParams labParams_2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        label_2.setLayoutParams(labParams_2);
        labParams_2.addRule(RelativeLayout.CENTER_IN_PARENT);
        label_2.setGravity(Gravity.CENTER_HORIZONTAL);
        // This moves the detail text 2*padding below center (54 pixels for padding 27), so it sits
        // under the question and does not overlap it.
        label_2.setY(2 * padding);
        label_2.setPadding(padding, 0, padding, 0);
        label_2.setText(context.getResources().getString(R.string.reset_msg));
        LauncherHelper.styleTextView(label_2, 10, textColor, textColorBorder, typeface, 0);
        label_2.setMaxLines(3);
        label_2.setPadding(padding, 0, padding, 0);
        label_2.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        context.getResources().getDisplayMetrics()),
                0.8f);
        layout.addView(label_2);

        TextView yesBtn = new TextView(context);
        RelativeLayout.LayoutParams buttLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        yesBtn.setLayoutParams(buttLayParams);
        yesBtn.setPadding(2 * padding, padding, 2 * padding, padding);
        // Both buttons are centered on the bottom edge and would overlap. setX and setY are called
        // before layout, so they become translations: each button rises by a third of vMargin, and
        // Yes moves 2*vMargin left while No moves the same distance right.
        yesBtn.setY(-vMargin / 3);
        yesBtn.setX(-2 * vMargin);
        buttLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        yesBtn.setText(context.getResources().getString(R.string.yes));
        LauncherHelper.styleTextView(yesBtn, 14, textColor, textColorBorder, typeface, 0);
        layout.addView(yesBtn);

        LauncherHelper.setRoundedViewBackground(yesBtn, "00000000", textColorBorder, padding / 5, 5);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                if (km != null) {
                    // Lock based on if user has set password or not
                    if (km.isKeyguardSecure()) {
                        Intent intent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent = km.createConfirmDeviceCredentialIntent("Authentication required", "password");
                        }
                        activity.startActivityForResult(intent, 1005);
                    } else {
                        // No Password
                        AppConstants.resetRequested = true;
                        activity.finish();
                    }
                }
            }
        });

        TextView noBtn = new TextView(context);
        RelativeLayout.LayoutParams buttLayParams_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        noBtn.setLayoutParams(buttLayParams_3);
        noBtn.setPadding(2 * padding, padding, 2 * padding, padding);
        noBtn.setY(-vMargin / 3);
        noBtn.setX(2 * vMargin);
        buttLayParams_3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttLayParams_3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        noBtn.setText(context.getResources().getString(R.string.no));
        LauncherHelper.styleTextView(noBtn, 14, textColor, textColorBorder, typeface, 0);
        layout.addView(noBtn);
        LauncherHelper.setRoundedViewBackground(noBtn, "00000000", textColorBorder, padding / 5, 5);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SettingActivity.overlay is the static container this panel was added to.
                // Clearing it drops the panel, and GONE hides the overlay so the settings list is
                // usable again. When the overlay is null, the button does nothing.
                RelativeLayout overlay = SettingActivity.overlay;
                if (overlay != null) {
                    overlay.removeAllViews();
                    SettingActivity.overlay.setVisibility(View.GONE);
                }
            }
        });

        return layout;
    }
}
