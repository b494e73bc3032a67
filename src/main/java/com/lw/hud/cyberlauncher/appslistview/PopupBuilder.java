/*
 * Builds the long-press popup for an app: a LogoShapeView panel holding a snapshot of the app's
 * icon frame, the app name and two action buttons, all sized from the screen width. The caller
 * places the returned view in the dock. The uninstall button hands off to LauncherHelper, and the
 * info button opens the system details screen and hides the dock.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.themesui.logoshape.LogoShapeView;
import com.lw.hud.cyberlauncher.widget.ColorFrameView;

public class PopupBuilder {
    /**
     * Makes one button row: a ColorFrameView holding a white-tinted icon square of buttonHeight -
     * padding and a label filling the rest. setX centers the row horizontally; e.g. popupWidth 900
     * and buttonWidth 720 give x = 450 - 360 = 90.
     */
    private static LinearLayout createActionButton(Context context, Typeface typeface, int padding, int popupWidth, int buttonWidth, int buttonHeight, int iconRes, String label, String backgroundPath, int textScale) {
        ColorFrameView colorFrameView = new ColorFrameView(context, backgroundPath);
        colorFrameView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
        colorFrameView.setOrientation(LinearLayout.HORIZONTAL);
        colorFrameView.setX((popupWidth / 2) - (buttonWidth / 2));
        colorFrameView.setGravity(Gravity.CENTER_VERTICAL);
        colorFrameView.setBackgroundColor(Color.TRANSPARENT);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonHeight - padding, buttonHeight - padding);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(iconRes);
        colorFrameView.addView(imageView);
        imageView.setPadding(padding, 0, 0, 0);
        imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(-1, buttonHeight));
        textView.setText(label);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleTextView(textView, 14, textScale, "FFFFFF", typeface, 1);
        colorFrameView.addView(textView);
        return colorFrameView;
    }

    // Builds the long-press popup with the app icon, its name and the uninstall/info actions.
    public static RelativeLayout buildActionPopup(final Context context, final Activity activity, int screenWidth, String appName, final String packageName, final String activityName, String backgroundPath, SharedPreferences sharedPreferences, Typeface typeface, RelativeLayout iconFrame, int iconSize, int textScale) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        // Worked sizes for a 1080 px screen: margin 27, popup 900 × 855, buttons 720 × 128 (900 /
        // 7 truncated).
        int margin = screenWidth / 40;
        int popupWidth = screenWidth - (screenWidth / 6);
        int popupHeight = (popupWidth * 95) / 100;
        int buttonWidth = popupWidth - (popupWidth / 5);
        int buttonHeight = popupWidth / 7;
        LogoShapeView logoShapeView = new LogoShapeView(context, popupWidth, popupHeight, backgroundPath);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoShapeView.setLayoutParams(layoutParams);
        // Opaque black (0xFF000000) behind the shape.
        logoShapeView.setBackgroundColor(-16777216);
        // A clickable panel consumes touches, so taps inside it do not reach views underneath.
        logoShapeView.setClickable(true);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iconSize + margin, iconSize + margin);
        layoutParams2.setMargins(0, margin * 2, 0, 0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(layoutParams2);
        // The snapshot comes from the icon frame in the list, so it shows the frame as drawn,
        // shape included, scaled into a square of iconSize + margin.
        imageView.setImageBitmap(captureView(iconFrame));
        logoShapeView.addView(imageView);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin clears the icon: the icon's top margin of 2 × margin, plus its height of
        // iconSize + margin, plus one more margin as a gap. E.g. iconSize 100 and margin 27 give
        // 208.
        layoutParams3.setMargins(margin, (margin * 4) + iconSize, margin, margin);
        textView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setText(appName);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 16, textScale, "FFFFFF", typeface, 1);
        logoShapeView.addView(textView);
        LinearLayout uninstallButton = createActionButton(context, typeface, margin, popupWidth, buttonWidth, buttonHeight, R.drawable.ic_delete, context.getResources().getString(R.string.uninstallApp), backgroundPath, textScale);
        float f = popupHeight;
        float f2 = buttonHeight;
        // Buttons are stacked from the bottom. With popupHeight 855, buttonHeight 128 and margin
        // 27, this gives y = 855 - 320 - 108 = 427, and the info button sits at 855 - 192 - 54 =
        // 609, leaving 54 px (two margins) between them.
        uninstallButton.setY((f - (2.5f * f2)) - (margin * 4));
        logoShapeView.addView(uninstallButton);
        LinearLayout infoButton = createActionButton(context, typeface, margin, popupWidth, buttonWidth, buttonHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), backgroundPath, textScale);
        infoButton.setY((f - (f2 * 1.5f)) - (margin * 2));
        logoShapeView.addView(infoButton);
        uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherHelper.uninstallAppChecked(context, activity, packageName, activityName);
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherHelper.openAppDetails(context, packageName);
                RelativeLayout relativeLayout2 = AppConstants.dockLayout;
                if (relativeLayout2 != null) {
                    // Only hides the dock; its views stay until the next tap or long press clears
                    // them.
                    relativeLayout2.setVisibility(View.GONE);
                }
            }
        });
        return logoShapeView;
    }

    /**
     * Turns on the view's drawing cache just long enough to create a bitmap from it, then turns it
     * off again.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return createBitmap;
    }
}
