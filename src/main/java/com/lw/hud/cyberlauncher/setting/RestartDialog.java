/*
 * Builds the panel that confirms a launcher restart; the settings adapter's RESTART action shows
 * it in SettingActivity.overlay. It is built the same way as the reset panel, but it has one
 * question line, a shorter height and no credential check. Yes sets AppConstants.layoutChanged and
 * finishes the activity, while No empties and hides the shared overlay. Each call creates new
 * views and returns the panel unattached.
 */
package com.lw.hud.cyberlauncher.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class RestartDialog {

    /**
     * When SettingsAdapter calls this, vMargin receives the adapter's padding, textColorBorder
     * receives its text color and backgroundColor receives its highlight color. backgroundColor
     * must be hex without the '#', which is prefixed here before parsing.
     */
    public static RelativeLayout createRestartDialog(Context context, Activity activity, int width, Typeface typeface,
                                                     int vMargin, int textColor, String textColorBorder, String backgroundColor) {
        LauncherHelper.getPreferences(context);
        int padding = width / 40;
        // For width 1080, padding is 27, the panel width is 900 and the height is 70% of that,
        // 630. This is shorter than the reset panel, which also fits a detail message.
        width = (width - width / 6);
        int height = (width * 70 / 100);

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutParams);
        // Being clickable, the panel absorbs taps on its blank areas, so they do not reach the
        // views behind it.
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
        // Before layout the view's top is 0, so setY acts as a translation that lifts the centered
        // question by one padding.
        label_1.setY(-padding);
        label_1.setText(context.getResources().getString(R.string.do_you_want_restart_launcher));
        LauncherHelper.styleTextView(label_1, 14, textColor, textColorBorder, typeface, 0);
        layout.addView(label_1);

        TextView yesBtn = new TextView(context);
        RelativeLayout.LayoutParams buttLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        yesBtn.setLayoutParams(buttLayParams);
        yesBtn.setPadding(2 * padding, padding, 2 * padding, padding);
        // The pre-layout setY and setX translate the buttons vMargin above the bottom edge and
        // 2*vMargin left or right of center, so the two bottom-centered buttons do not overlap.
        yesBtn.setY(-vMargin);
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
                // The flag is set before finish(), so it is in place by the time the activity
                // closes. The handler does nothing else.
                AppConstants.layoutChanged = true;
                activity.finish();
            }
        });

        TextView noBtn = new TextView(context);
        RelativeLayout.LayoutParams buttLayParams_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        noBtn.setLayoutParams(buttLayParams_3);
        noBtn.setPadding(2 * padding, padding, 2 * padding, padding);
        noBtn.setY(-vMargin);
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
                // Removing the overlay's children discards this panel, so the next RESTART builds
                // a new one. With a null overlay, the tap has no effect.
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
