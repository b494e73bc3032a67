/*
 * Builds a framed popup for one app in code and returns its root for the caller to attach. The
 * popup shows a snapshot of AppConstants.backgroundView, the app name, and three rows made by
 * createMenuItem, with every size derived from the screen width passed in. The row listeners
 * capture the app's name, package and activity name. One row starts BindAppActivity, one passes
 * the app to IconArranger.applyIconData, and one opens the package's details; each of them hides
 * AppConstants.dockLayout when it is set. Creating the popup also sets the status and navigation
 * bar colours.
 */
package com.lw.hud.cyberlauncher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.apps.IconArranger;
import com.lw.hud.cyberlauncher.themesui.logoshape.LogoShapeView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.widget.ColorFrameView;

public class BindAppPopup {

    /**
     * Nothing here adds the returned layout to a window or removes it, and the listeners do not
     * dismiss it; the caller handles that.
     */
    public static RelativeLayout createPopup(final Context context,
                                      final Activity activity,
                                      int screenWidth,
                                      String frameColor,
                                      final String appName,
                                      final String packageName,
                                      final String activityName,
                                      Typeface typeface,
                                      int menuIconSize,
                                      int menuTextFontSize) {

        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        // Padding comes from the full screen width before screenWidth is reused below, e.g. 1080
        // px gives 27 px.
        final int padding = screenWidth / 40;

        // From here on, screenWidth is the popup width, five sixths of the screen: 1080 - 180 =
        // 900, giving a height of 900 * 110 / 100 = 990.
        screenWidth = screenWidth/1 - screenWidth/6;
        int screenHeight = (screenWidth * 110)/100;
        //set LinearLayout width and height
        int childLayoutWidth = (screenWidth - screenWidth/5);
        // Each row is four fifths of the popup wide and a seventh of it tall, so a 900 px popup
        // gives 720 by 128 (integer division drops the remainder).
        int childLayoutHeight = screenWidth/7;

        RelativeLayout rootLayout;

        // The frame view receives its size and colour directly; the params below repeat that size
        // and centre the popup in its parent.
        rootLayout = new LogoShapeView(context, screenWidth, screenHeight, frameColor);
        final RelativeLayout.LayoutParams rootLayoutLP = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        rootLayoutLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.setLayoutParams(rootLayoutLP);
        rootLayout.setClickable(true);
        rootLayout.setBackgroundColor(Color.BLACK);


        //Add app logo
        ImageView appLogoView = new ImageView(context);
        RelativeLayout.LayoutParams appLogoViewLP = new RelativeLayout.LayoutParams(menuIconSize + padding, menuIconSize + padding);
        appLogoViewLP.setMargins(0, padding * 2, 0, 0);
        appLogoViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appLogoView.setLayoutParams(appLogoViewLP);
        // The logo is a bitmap copy of whatever AppConstants.backgroundView draws at creation
        // time.
        appLogoView.setImageBitmap(captureBitmap(AppConstants.backgroundView));
        rootLayout.addView(appLogoView);

        //Add app name textview
        TextView txtAppNameLabel = new TextView(context);
        RelativeLayout.LayoutParams txtAppNameLabelLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin menuIconSize + padding*3 equals the logo's bottom edge (margin padding*2
        // plus height menuIconSize + padding), so the name starts just under the logo.
        txtAppNameLabelLP.setMargins(padding, menuIconSize + padding*3, padding, padding);
        txtAppNameLabel.setLayoutParams(txtAppNameLabelLP);
        // This runs after setLayoutParams, but on the same params object, so the rule still
        // applies.
        txtAppNameLabelLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtAppNameLabel.setText(appName);
        txtAppNameLabel.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(txtAppNameLabel, 16, menuTextFontSize, "FFFFFF", typeface, Typeface.BOLD);
        rootLayout.addView(txtAppNameLabel);


        LinearLayout changeAppView = createMenuItem(context, typeface, padding, screenWidth, childLayoutWidth, childLayoutHeight,
                R.drawable.ic_change_app, context.getResources().getString(R.string.changeApp), frameColor, menuTextFontSize);
        // Rows are placed by absolute Y. With height 990, row height 128 and padding 27: 990 - 448
        // - 162 = 380, so this row spans 380 to 508.
        float yChangeApp = screenHeight - childLayoutHeight*3.5f - padding*6;
        changeAppView.setY(yChangeApp);
        rootLayout.addView(changeAppView);


        LinearLayout iconArrangerView = createMenuItem(context, typeface, padding, screenWidth, childLayoutWidth, childLayoutHeight,
                R.drawable.ic_create_folder, context.getResources().getString(R.string.create_folder), frameColor, menuTextFontSize);
        // 990 - 320 - 108 = 562, which leaves a padding*2 (54 px) gap below the first row.
        float yIconArranger = screenHeight - childLayoutHeight*2.5f - padding*4;
        iconArrangerView.setY(yIconArranger);
        rootLayout.addView(iconArrangerView);


        LinearLayout appinfoView = createMenuItem(context, typeface, padding, screenWidth, childLayoutWidth, childLayoutHeight,
                R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), frameColor, menuTextFontSize);
        // 990 - 192 - 54 = 744, so the row ends at 872 and leaves half a row plus padding*2 (118
        // px) above the bottom edge.
        float yAppinfoLabel = screenHeight - childLayoutHeight*1.5f - padding*2;
        appinfoView.setY(yAppinfoLabel);
        rootLayout.addView(appinfoView);


        // Starts BindAppActivity from the popup's context; unlike the other two rows, this one
        // does not change the bar colours.
        changeAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, BindAppActivity.class));
                if(AppConstants.dockLayout != null)
                    AppConstants.dockLayout.setVisibility(View.GONE);
            }
        });

        // The dock is hidden both before and after applyIconData, and the bars are then set to
        // values other than the ones used when the popup opened.
        iconArrangerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppConstants.dockLayout != null)
                    AppConstants.dockLayout.setVisibility(View.GONE);
                IconArranger.applyIconData(context, activity, appName, packageName, activityName);

                if(AppConstants.dockLayout != null)
                    AppConstants.dockLayout.setVisibility(View.GONE);
                LauncherHelper.setStatusAndNavBarColors(activity, "00000000","02000000");

            }
        });

        appinfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherHelper.openAppDetails(context, packageName);
                if(AppConstants.dockLayout != null)
                    AppConstants.dockLayout.setVisibility(View.GONE);
                LauncherHelper.setStatusAndNavBarColors(activity, "00000000","02000000");

            }
        });

        return rootLayout;

    }



    /**
     * Builds one ColorFrameView row: a white-tinted icon, then a bold label. The caller sets the
     * row's Y, and width is used only to centre the row horizontally.
     */
    private static LinearLayout createMenuItem(Context context, Typeface typeface, int padding, int width, int childLayoutWidth, int childLayoutHeight, int iconId, String labelText, String frameColor, int menuTextFontSize){
        LinearLayout childLayout;
        childLayout = new ColorFrameView(context, frameColor);
        LinearLayout.LayoutParams childLayoutLP = new LinearLayout.LayoutParams(childLayoutWidth, childLayoutHeight);
        childLayout.setLayoutParams(childLayoutLP);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Centres the row by absolute X, e.g. 900 / 2 - 720 / 2 = 90.
        float xChangeApp = (width/2) - (childLayoutWidth/2);
        childLayout.setX(xChangeApp);
        childLayout.setGravity(Gravity.CENTER_VERTICAL);
        childLayout.setBackgroundColor(Color.TRANSPARENT);

        //Add icons to LinearLayout
        ImageView iconView = new ImageView(context);
        // The icon box is the row height minus padding, e.g. 128 - 27 = 101 px; the left padding
        // set below shifts the image right inside that box.
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(childLayoutHeight - padding, childLayoutHeight - padding);
        viewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconView.setLayoutParams(viewParams);
        iconView.setImageResource(iconId);
        childLayout.addView(iconView);
        iconView.setPadding(padding,0,0,0);
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.white));

        //Add textview to LinearLayout
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childLayoutHeight);
        textView.setLayoutParams(textViewLP);
        textView.setText(labelText);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleTextView(textView, 14, menuTextFontSize ,"FFFFFF", typeface, Typeface.BOLD);
        childLayout.addView(textView);
        return childLayout;
    }





    /**
     * Turns on the drawing cache, copies the cached bitmap so the copy outlives the cache, then
     * turns the cache off again.
     */
    private static Bitmap captureBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }



}
