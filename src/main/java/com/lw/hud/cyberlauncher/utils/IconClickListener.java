/*
 * Handles taps and long presses on home-screen icons. Everything it needs comes from the view's
 * tags and from static AppConstants state. The type tag chooses the action: a tap launches an app
 * or opens a folder, and a long press opens a delete dialog or an app-binding popup. Panels go
 * into the shared dockLayout after its old content is removed. AppConstants.weatherHelper and
 * dockLayout must be set before any event arrives.
 */
package com.lw.hud.cyberlauncher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.apps.DeleteConfirmDialog;
import com.lw.hud.cyberlauncher.apps.FolderPanel;
import com.lw.hud.cyberlauncher.bindappactivity.BindAppPopup;
import com.lw.hud.cyberlauncher.model.MenuNode;

import java.util.List;

public class IconClickListener implements View.OnClickListener, View.OnLongClickListener {

    private final Context context;
    private final Activity activity;

    public IconClickListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The theme colour, typeface, sizes, screen width and pager all come from this shared
        // state object.
        WeatherViewState wh = AppConstants.weatherHelper;
        // Tags are keyed by string resource ids; a view with no type tag, or any other value, does
        // nothing on tap.
        String iconType = (String) v.getTag(R.string.TAG_ICON_TYPE);
        if (AppConstants.iconPrefKey.equals(iconType)) {
            // The package and activity name tags are passed along with the pager; the checking is
            // left to LauncherHelper.
            LauncherHelper.launchAppChecked(context, activity, (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME),
                    (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME), wh.getViewPager());
        } else if (AppConstants.folderPrefKey.equals(iconType)) {
            AppConstants.backgroundView = v;
            AppConstants.dockLayout.removeAllViews();
            // This tag marks which panel the dock currently holds.
            AppConstants.dockLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
            // The pager is hidden while the folder panel is shown, and the null check lets this
            // path run without a pager.
            if (wh.getViewPager() != null)
                wh.getViewPager().setVisibility(View.GONE);
            // The folder's contents come from the TAG_FOLDER_LIST tag through an unchecked cast.
            AppConstants.dockLayout.addView(FolderPanel.createFolderPanel(context, activity, wh.getScreenWidth(),
                    (List<MenuNode>) v.getTag(R.string.TAG_FOLDER_LIST), (String) v.getTag(R.string.TAG_APP_NAME),
                    wh.getThemeColor(), wh.getTypeface(), wh.getLabelFontSize(), wh.getLabelColor(), wh.getViewPager(),
                    wh.getIconShapeWidth()));
            AppConstants.dockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        WeatherViewState wh = AppConstants.weatherHelper;
        // A long press records the view for every icon type, while a tap records it only for
        // folders.
        AppConstants.backgroundView = v;
        String iconType = (String) v.getTag(R.string.TAG_ICON_TYPE);
        String name = (String) v.getTag(R.string.TAG_APP_NAME);
        AppConstants.dockLayout.removeAllViews();
        if (AppConstants.folderPrefKey.equals(iconType)) {
            // The dialog receives only the first child, so an empty folder list throws
            // IndexOutOfBoundsException here.
            List<MenuNode> children = (List<MenuNode>) v.getTag(R.string.TAG_FOLDER_LIST);
            AppConstants.dockLayout.addView(DeleteConfirmDialog.createDialog(context, activity, wh.getScreenWidth(),
                    wh.getThemeColor(), wh.getTypeface(), children.get(0), name, wh.getIconShapeWidth(), wh.getLabelFontSize()));
        } else {
            // Every non-folder type, including a view with no type tag, gets the app-binding
            // popup.
            AppConstants.dockLayout.addView(BindAppPopup.createPopup(context, activity, wh.getScreenWidth(), wh.getThemeColor(),
                    name, (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME), (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME),
                    wh.getTypeface(), wh.getIconShapeWidth(), wh.getLabelFontSize()));
        }
        AppConstants.dockLayout.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so onClick does not also fire for it.
        return true;
    }
}
