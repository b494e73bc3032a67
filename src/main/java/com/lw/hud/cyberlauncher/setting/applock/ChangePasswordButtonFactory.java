/*
 * Builds a tappable "change password" box for the app-lock screen: a vertical layout half the
 * screen wide with a white fill, a 4-pixel black border and one centered label. Tapping the label
 * opens the ResetPassword activity and then hides the overlay that LockedAppsActivity keeps in a
 * static field, if one is set.
 */
package com.lw.hud.cyberlauncher.setting.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppsActivity;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.ResetPassword;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ChangePasswordButtonFactory {

    public static LinearLayout buildChangePasswordButton(final Context context, int screenWidth, Typeface typeface, int fontSize) {
        LinearLayout changePasswordButtonLayout = new LinearLayout(context);
        // -2 is WRAP_CONTENT, so the box is half the screen wide and only as tall as its label.
        changePasswordButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, -2));
        changePasswordButtonLayout.setOrientation(LinearLayout.VERTICAL);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(0.0f);
        drawable.setColor(Color.parseColor("#FFFFFF"));
        drawable.setStroke(4, Color.parseColor("#000000"));
        changePasswordButtonLayout.setBackgroundDrawable(drawable);

        // Padding for the label scales with screen width; for example, 1080 / 50 gives 21 pixels
        // on each side.
        int systemSpacing = screenWidth / 50;

        TextView changePasswordText = new TextView(context);
        changePasswordText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, -2));
        changePasswordText.setText(context.getResources().getString(R.string.change_password));
        changePasswordText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(changePasswordText, 16, fontSize, "000000", typeface, 0);
        changePasswordText.setPadding(systemSpacing, systemSpacing, systemSpacing, systemSpacing);
        changePasswordButtonLayout.addView(changePasswordText);

        // The listener sits on the label, not the outer box, but the label fills the box's width,
        // so most of the box is tappable.
        changePasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ResetPassword.class));
                // The overlay is static on LockedAppsActivity and may not have been created, so it
                // is checked for null before it is hidden.
                RelativeLayout overlay = LockedAppsActivity.overlay;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
            }
        });

        return changePasswordButtonLayout;
    }
}
