/*
 * Builds the panel that turns the hidden-apps password on or off, and decides on tap which path to
 * take. The label and the IS_CONFIGURATION_DONE preference are read, and may be reset, when the
 * panel is built. The click listener reads them again at tap time. A configured password is
 * removed in place. Otherwise the device credential screen is launched when a secure lock exists,
 * or the shared popup overlay of HiddenAppsActivity is refilled with the app's own password
 * prompt.
 */
package com.lw.hud.cyberlauncher.gridui;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class PasswordSetupBuilder {

    /**
     * Create password layout.
     *
     * @param context           Context of the application.
     * @param activity          Activity from where it is called.
     * @param canvasWidth       Width of the canvas.
     * @param sp                Shared Preference object.
     * @param typeface          Typeface object.
     * @param backgroundColor   Color string passed on to the password prompt.
     * @param textColorInt      Color value used when styling the text.
     * @return Password layout.
     */
    public static LinearLayout createPasswordLayout(final Context context, final Activity activity, final int canvasWidth,
                                             final SharedPreferences sp, Typeface typeface, String backgroundColor, int textColorInt) {

        LinearLayout passwordBaseLay = new LinearLayout(context);
        // The panel and its label are half the canvas wide. With canvasWidth 1000 that is 500 px,
        // and the padding below is 1000 / 50 = 20 px on every side.
        final int pswDBWidth = canvasWidth / 2;
        LinearLayout.LayoutParams pswDBParams = new LinearLayout.LayoutParams(pswDBWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordBaseLay.setLayoutParams(pswDBParams);

        passwordBaseLay.setOrientation(LinearLayout.VERTICAL);
        // White fill with a 4 px black stroke and square corners frames the panel.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(0);
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setStroke(4, Color.parseColor("#"+"000000"));
        passwordBaseLay.setBackgroundDrawable(gd);

        final int padding = canvasWidth / 50;

        TextView hiddenIconView = new TextView(context);
        LinearLayout.LayoutParams iconDBParams = new LinearLayout.LayoutParams(pswDBWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        hiddenIconView.setLayoutParams(iconDBParams);

        // The label follows the stored flag: remove when a password is already configured, set
        // otherwise.
        if (sp.getBoolean("IS_CONFIGURATION_DONE", false)) {
            hiddenIconView.setText(context.getResources().getString(R.string.removePass));
        } else {
            hiddenIconView.setText(context.getResources().getString(R.string.setPass));
        }

        KeyguardManager myKM = (KeyguardManager) activity
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Without a secure lock screen the flag is cleared here, so the label and the click
        // handler below both treat the password as not configured. A null KeyguardManager leaves
        // the flag as it was.
        if (myKM != null && !myKM.isKeyguardSecure()) {
            sp.edit().putBoolean("IS_CONFIGURATION_DONE", false).apply();
            hiddenIconView.setText(context.getResources().getString(R.string.setPass));
        }

        hiddenIconView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(hiddenIconView, 16, textColorInt, "000000", typeface, 0);

        hiddenIconView.setPadding(padding, padding, padding, padding);
        passwordBaseLay.addView(hiddenIconView);

        hiddenIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at tap time rather than captured at build time, so a
                // change made after the panel was built is honoured.
                if (sp.getBoolean("IS_CONFIGURATION_DONE", false)) {
                    // Removing only clears the flag, shows a toast and hides the overlay; no
                    // credential check comes first.
                    sp.edit().putBoolean("IS_CONFIGURATION_DONE", false).apply();
                    Toast.makeText(context, context.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
                    if (HiddenAppsActivity.popupOverlay != null) {
                        HiddenAppsActivity.popupOverlay.setVisibility(View.GONE);
                    }
                } else {
                    KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                    Intent i = null;
                    // A null KeyguardManager makes the tap do nothing on this branch.
                    if (km != null) {
                        if (km.isKeyguardSecure()) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                // createConfirmDeviceCredentialIntent is only called from Lollipop
                                // on. The result returns to the activity's onActivityResult under
                                // HiddenAppsActivity.authRequestCode.
                                i = km.createConfirmDeviceCredentialIntent("Authentication required", "password");
                            }
                            activity.startActivityForResult(i, HiddenAppsActivity.authRequestCode);
                            if (HiddenAppsActivity.popupOverlay != null) {
                                HiddenAppsActivity.popupOverlay.setVisibility(View.GONE);
                            }
                        } else {
                            // With no secure lock, the overlay's children are swapped for the
                            // app's own password prompt, which gets the background colour and the
                            // same sizing inputs as this panel.
                            HiddenAppsActivity.popupOverlay.removeAllViews();
                            HiddenAppsActivity.popupOverlay.addView(PasswordPromptViews.createPasswordPrompt(context, canvasWidth, sp, typeface, backgroundColor, activity));
                        }
                    }
                }
            }
        });
        return passwordBaseLay;
    }
}
