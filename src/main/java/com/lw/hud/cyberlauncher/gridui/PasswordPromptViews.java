/*
 * Builds a white panel telling the user that no password is set, with two text buttons side by
 * side. The left button starts the system screen for setting a new device password and finishes
 * the activity. The right one hides HiddenAppsActivity's static popupOverlay, which removes the
 * panel only when it sits inside that overlay. Widths, margins and offsets derive from
 * parentWidth, and text size comes from the FONT_SIZE preference.
 */
package com.lw.hud.cyberlauncher.gridui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class PasswordPromptViews {

    @SuppressLint("RestrictedApi")
    public static LinearLayout createPasswordPrompt(Context context, int parentWidth, SharedPreferences preferences, Typeface typeface, String theme,
                                                    Activity activity) {
        int promptWidth, promptHeight, margin, textSize;
        // For parentWidth 1080: panel width 864, margin 18, marginb 21, and each button 270 wide.
        promptWidth = parentWidth * 80 / 100;
        promptHeight = parentWidth * 60 / 100;
        margin = parentWidth / 60;
        // Defaults to 10 when FONT_SIZE was never stored.
        textSize = preferences.getInt("FONT_SIZE", 10);

        LinearLayout passContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                promptWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        passContainer.setLayoutParams(containerParams);
        // The rule is added after setLayoutParams but on the same params object, so it still
        // centres the panel in a RelativeLayout parent.
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        passContainer.setOrientation(LinearLayout.VERTICAL);
        passContainer.setBackgroundColor(Color.WHITE);

        int marginb = parentWidth / 50;

        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(titleParams);
        title.setText(context.getResources().getString(R.string.noPassSet));
        title.setGravity(Gravity.CENTER);
        // Adds 10 dp of extra line spacing on top of a 1.2 multiplier; the secondary title below
        // uses 0.8.
        title.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 1.2f);
        LauncherHelper.styleTextView(title, 16, textSize, "000000", typeface, Typeface.NORMAL);
        title.setPadding(marginb, marginb * 3, marginb, marginb);
        passContainer.addView(title);
        title.setMaxLines(3);

        TextView secondaryTitle = new TextView(context);
        LinearLayout.LayoutParams sTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        secondaryTitle.setLayoutParams(sTitleParams);
        secondaryTitle.setText(context.getResources().getString(R.string.set_phone_lock));
        secondaryTitle.setGravity(Gravity.CENTER);
        secondaryTitle.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
        LauncherHelper.styleTextView(secondaryTitle, 14, textSize, "000000", typeface, Typeface.NORMAL);
        secondaryTitle.setPadding(marginb, marginb * 2, marginb, marginb);
        passContainer.addView(secondaryTitle);
        secondaryTitle.setMaxLines(3);

        LinearLayout buttonLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(buttonParams);
        passContainer.addView(buttonLayout);
        // Vertical padding of 4 and 3 margins (72 and 54 px at margin 18) separates the buttons
        // from the text and the bottom edge.
        buttonLayout.setPadding(0, margin * 4, 0, margin * 3);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);

        TextView cancelButton = new TextView(context);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                parentWidth * 25 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setText(context.getResources().getString(R.string.continu));
        cancelButton.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherHelper.styleTextView(cancelButton, 14, textSize, "000000", typeface, Typeface.NORMAL);
        cancelButton.setPadding(marginb, marginb, marginb, marginb);
        buttonLayout.addView(cancelButton);
        // After Gravity.CENTER places both buttons, this shifts the left one 5% of parentWidth
        // left and the right one 5% right; at 1080 that is 54 px each, widening the gap by 108 px.
        cancelButton.setX(-parentWidth * 5 / 100);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setPasswordIntent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                // The password screen is started before this activity finishes.
                context.startActivity(setPasswordIntent);
                activity.finish();
            }
        });
        // Transparent fill with a black border margin / 6 wide (3 px at margin 18) and corner
        // value 8.
        LauncherHelper.setRoundedViewBackground(cancelButton, "00000000",
                "000000", margin / 6, 8);

        TextView okButton = new TextView(context);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(
                parentWidth * 25 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        okButton.setLayoutParams(okParams);
        okButton.setText(context.getResources().getString(R.string.cancel));
        okButton.setGravity(Gravity.CENTER);
        okButton.setX(parentWidth * 5 / 100);
        LauncherHelper.styleTextView(okButton, 14, textSize, "000000", typeface, Typeface.NORMAL);
        okButton.setPadding(marginb, marginb, marginb, marginb);
        buttonLayout.addView(okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the overlay; the activity stays open.
                HiddenAppsActivity.popupOverlay.setVisibility(View.GONE);
            }
        });
        LauncherHelper.setRoundedViewBackground(okButton, "00000000",
                "000000", margin / 6, 8);

        return passContainer;
    }
}
