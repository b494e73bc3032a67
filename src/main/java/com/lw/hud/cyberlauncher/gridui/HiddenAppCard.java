/*
 * Builds a white, rounded popup card for one hidden app, holding a bitmap copy of the app's tile,
 * its name and two action buttons. The first button deletes the package from the hidden-apps
 * table, raises AppConstants.iconSettingsChanged and restarts HiddenAppsActivity. The second opens
 * the system app details screen and hides the popup overlay. All sizes derive from parentWidth,
 * and the listeners use the static HiddenAppsActivity.hiddenAppsAdapter and popupOverlay, which
 * must be set before either button is tapped.
 */
package com.lw.hud.cyberlauncher.gridui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class HiddenAppCard {

    public static RelativeLayout createHiddenAppCard(Context context, Activity activity, int parentWidth, String appName, String activityName,
                                                     String packageName, String theme, SharedPreferences preferences, Typeface typeface, RelativeLayout itemTile,
                                                     int iconWidth, int textSize, String textColor, String gBorder) {
        // For parentWidth 1080: margin 27, cardWidth 1080 - 180 = 900, and cardHeight equals it,
        // so the card is square.
        int cardHeight, cardWidth, margin = parentWidth / 40;
        cardWidth = parentWidth - (parentWidth / 6);
        cardHeight = cardWidth;

        RelativeLayout itemCard = new RelativeLayout(context);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        itemCard.setLayoutParams(cardParams);
        itemCard.setBackgroundColor(Color.WHITE);
        itemCard.setClickable(true);
        // The border uses gBorder over a white fill, with width margin / 5 (5 px when the margin
        // is 27).
        LauncherHelper.setRoundedGroupBackground(itemCard, gBorder, "FFFFFF",
                margin / 5, 0);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(
                iconWidth + margin, iconWidth + margin);
        ivParams.setMargins(0, margin * 2, 0, 0);
        ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(ivParams);
        // The tile is snapshotted instead of reused, because a view can have only one parent and
        // the tile still sits in its list row.
        imageView.setImageBitmap(captureBitmap(itemTile));
        itemCard.addView(imageView);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin clears the image above it, which starts at 2 * margin and is iconWidth +
        // margin tall.
        tvParams.setMargins(margin, iconWidth + (margin * 4), margin, margin);
        textView.setLayoutParams(tvParams);
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setText(appName);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(textView, 16, textSize, textColor, typeface, Typeface.BOLD);
        itemCard.addView(textView);

        // Each button is 4/5 of the card wide and 1/7 as tall; for a 900 card that is 720 x 128.
        LinearLayout option1 = createActionButton(context, typeface, margin, cardWidth, cardWidth - (cardWidth / 5), (cardHeight / 7), R.drawable.set_hideapp, context.getResources().getString(R.string.unHideApp), textSize);
        // Both buttons are placed with setY from the card bottom: for a 900 card with margin 27,
        // option1 sits at 900 - 256 - 162 = 482 and option2 at 900 - 128 - 108 = 664, leaving a 54
        // px gap.
        option1.setY(cardHeight - ((cardHeight / 7) * 2) - (margin * 6));
        itemCard.addView(option1);

        LinearLayout option2 = createActionButton(context, typeface, margin, cardWidth, cardWidth - (cardWidth / 5), cardHeight / 7, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), textSize);
        option2.setY(cardHeight - (cardHeight / 7) - (margin * 4));
        itemCard.addView(option2);

        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is opened, changed and closed within the click, so no connection
                // outlives it.
                AppDatabase db = new AppDatabase(context);
                db.open();
                db.deleteHiddenApp(packageName);
                db.close();
                AppConstants.iconSettingsChanged = true;
                AppConstants.iconSettingsChanged = true;
                // Finishes the current activity, then starts a fresh HiddenAppsActivity to show
                // the list after the removal.
                activity.finish();
                HiddenAppsActivity.hiddenAppsAdapter.notifyDataSetChanged();
                context.startActivity(new Intent(context, HiddenAppsActivity.class));
            }
        });

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherHelper.openAppDetails(context, packageName);
                // Hides the overlay as the details screen opens, so the card is gone when the user
                // returns.
                HiddenAppsActivity.popupOverlay.setVisibility(View.GONE);
            }
        });
        return itemCard;
    }

    /**
     * Builds a horizontal pill button holding a black-tinted icon and bold black text. setX
     * centres it on the card: (900 / 2) - (720 / 2) = 90.
     */
    private static LinearLayout createActionButton(Context context, Typeface typeface, int margin, int cardWidth, int btnWidth, int btnHeight, int icon, String text, int textSize) {
        LinearLayout buttonLayout = new LinearLayout(context);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                btnWidth, btnHeight);
        buttonLayout.setLayoutParams(btnParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setX((cardWidth / 2) - (btnWidth / 2));
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        buttonLayout.setBackgroundResource(R.drawable.rounded_corner);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams ivParams1 = new RelativeLayout.LayoutParams(
                btnHeight - margin, btnHeight - margin);
        ivParams1.setMargins(margin, 0, 0, 0);
        ivParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(ivParams1);
        imageView.setImageResource(icon);
        imageView.setColorFilter(Color.BLACK);
        buttonLayout.addView(imageView);

        TextView buttonText = new TextView(context);
        RelativeLayout.LayoutParams tvParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,btnHeight);
        tvParams1.setMargins(margin, 0, 0, 0);
        buttonText.setLayoutParams(tvParams1);
        buttonText.setText(text);
        buttonText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(buttonText, 14, textSize, "000000", typeface, Typeface.BOLD);
        buttonLayout.addView(buttonText);
        return buttonLayout;
    }

    /**
     * Enabling the drawing cache renders the view into a bitmap; createBitmap copies it so the
     * result stays usable after the cache is disabled.
     */
    private static Bitmap captureBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
