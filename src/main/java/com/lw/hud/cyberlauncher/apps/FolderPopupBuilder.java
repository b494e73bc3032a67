/*
 * Builds a centered popup for one icon inside an open folder, showing a snapshot of that icon, the
 * app label, and two themed buttons, one to remove it from the folder and one to open app info. It
 * reads the folder's item list and name from the TAG_FOLDER_LIST and TAG_APP_NAME tags of
 * AppConstants.backgroundView. Remove either applies the icon change and rebuilds the folder panel
 * in AppConstants.dockLayout from the shortened list, or, when editMode is 1, opens the icon panel
 * instead. App info opens the system details screen and tears down the dock and overlay layouts.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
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
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.themesui.logoshape.LogoShapeView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.widget.ColorFrameView;

import java.util.ArrayList;
import java.util.List;

/**
 * Constructs the popup shown for an icon inside a folder.
 * Provides options for removing the icon from the folder
 * or viewing app info.
 */
public class FolderPopupBuilder {
    public static RelativeLayout createFolderPopup(final Context context, final Activity activity, int screenWidth, final String themeHex,
                                                   MenuNode selectedNode, Typeface fontFace, final int editMode, final int itemIndex,
                                                   LinearLayout triggerIcon, int fontSize, int labelFontSize) {
        LauncherHelper.setStatusAndNavBarColors(activity, "D9000000", "D9000000");
        // Example for a 1080 px screen: margin = 27, popupWidth = 900, popupHeight = 855,
        // innerWidth = 720, rowHeight = 900 / 7 = 128.
        int margin = screenWidth / 40;
        int popupWidth = (screenWidth - (screenWidth / 6));
        int popupHeight = ((popupWidth * 95) / 100);
        int innerWidth = popupWidth - (popupWidth / 5);
        int rowHeight = (popupWidth / 7);
        List<MenuNode> folderContents = new ArrayList<>();
        String folderName = "";
        // FolderPanel stores the renamed title in the TAG_APP_NAME tag, so a rename shows up here
        // the next time a popup is built.
        if (AppConstants.backgroundView != null) {
            folderContents = (List<MenuNode>) AppConstants.backgroundView.getTag(R.string.TAG_FOLDER_LIST);
            folderName = (String) AppConstants.backgroundView.getTag(R.string.TAG_APP_NAME);
        }
        final String finalFolderName = folderName;
        RelativeLayout popupContainer = new LogoShapeView(context, popupWidth, popupHeight, themeHex);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        popupContainer.setLayoutParams(containerParams);
        popupContainer.setClickable(true);
        popupContainer.setBackgroundColor(Color.BLACK);
        ImageView popupPreviewIcon = new ImageView(context);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(fontSize + margin, fontSize + margin);
        previewParams.setMargins(0, margin * 2, 0, 0);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        popupPreviewIcon.setLayoutParams(previewParams);
        // Shows the tapped icon exactly as it is drawn by taking a bitmap of the trigger view's
        // first child.
        popupPreviewIcon.setImageBitmap(captureView(triggerIcon.getChildAt(0)));
        popupContainer.addView(popupPreviewIcon);
        TextView popupTitle = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(margin, fontSize + ((margin) * 4), margin, margin);
        popupTitle.setLayoutParams(titleParams);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title comes from the folder list at itemIndex, not from selectedNode, so the index
        // must be valid for that list.
        popupTitle.setText(folderContents.get(itemIndex).getLabel());
        popupTitle.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(popupTitle, 16, labelFontSize, "FFFFFF", fontFace, Typeface.BOLD);
        popupContainer.addView(popupTitle);
        LinearLayout removeButton = createActionButton(context, fontFace, margin, popupWidth, innerWidth, rowHeight, R.drawable.ic_delete, context.getResources().getString(R.string.remove_from_folder), themeHex, labelFontSize);
        // With the example sizes the remove row sits at y = 855 - 320 - 108 = 427, and the info
        // row below it at y = 855 - 192 - 54 = 609.
        removeButton.setY((popupHeight - (2.5f * rowHeight)) - ((margin) * 4));
        popupContainer.addView(removeButton);
        LinearLayout infoButton = createActionButton(context, fontFace, margin, popupWidth, innerWidth, rowHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), themeHex, labelFontSize);
        infoButton.setY((popupHeight * 1) - (rowHeight * 1.5f) - (margin * 2));
        popupContainer.addView(infoButton);
        // The list object taken from the tag, so removing an item here also changes what the tag
        // holds.
        final List<MenuNode> finalContents = folderContents;
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstants.dockLayout != null)
                    AppConstants.dockLayout.setVisibility(View.GONE);
                // Any editMode other than 1 takes the rebuild path; editMode 1 only opens the icon
                // panel.
                if (editMode != 1) {
                    // Applies the icon change using the selected node's summary and depth, before
                    // the item is dropped from the local list.
                    IconArranger.applyIconDetail(context, activity, selectedNode.getSummary(), selectedNode.getDepth());
                    if (finalContents.size() > 0)
                        finalContents.remove(itemIndex);
                    AppConstants.dockLayout.removeAllViews();
                    // Rebuilds the folder panel from the shortened list under the same folder name
                    // and swaps it into the dock, which is cleared first so only one panel
                    // remains.
                    AppConstants.dockLayout.addView(FolderPanel.createFolderPanel(context, activity, AppConstants.weatherHelper.getScreenWidth(), finalContents, finalFolderName, themeHex, AppConstants.weatherHelper.getTypeface(), AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), AppConstants.weatherHelper.getViewPager(), AppConstants.weatherHelper.getIconShapeWidth()));
                    AppConstants.dockLayout.setVisibility(View.VISIBLE);
                } else {
                    IconArranger.showIconPanel(context, activity, selectedNode.getLabel(), selectedNode.getPath(), selectedNode.getGroup(), selectedNode.getSummary());
                }
            }
        });
        // The node's path is the value passed on to open the app's system details screen.
        final String packageRef = selectedNode.getPath();
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After launching the details screen, the dock and overlay are emptied and hidden
                // and the view pager is shown again, returning to the home screen.
                LauncherHelper.openAppDetails(context, packageRef);
                if (AppConstants.dockLayout != null) {
                    AppConstants.dockLayout.removeAllViews();
                    AppConstants.dockLayout.setVisibility(RelativeLayout.GONE);
                }
                if (AppConstants.overlayLayout != null) {
                    AppConstants.overlayLayout.removeAllViews();
                    AppConstants.overlayLayout.setVisibility(RelativeLayout.GONE);
                }
                if (AppConstants.weatherHelper != null) {
                    if (AppConstants.weatherHelper.getViewPager() != null) {
                        AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return popupContainer;
    }

    /**
     * Creates one button row innerWidth wide and rowHeight tall, centered horizontally through
     * setX (x = 450 - 360 = 90 with the example sizes), holding a white-tinted icon followed by a
     * bold white label.
     */
    private static LinearLayout createActionButton(Context context, Typeface fontFace,
                                                   int margin, int popupWidth, int innerWidth,
                                                   int rowHeight, int iconResId, String label,
                                                   String themeHex, int fontSize) {
        LinearLayout button = new ColorFrameView(context, themeHex);
        button.setLayoutParams(new LinearLayout.LayoutParams(innerWidth, rowHeight));
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setX((popupWidth / 2) - (innerWidth / 2));
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setBackgroundColor(Color.TRANSPARENT);

        ImageView popupAppIcon = new ImageView(context);
        // The icon is a square rowHeight - margin on a side (101 px in the example), which leaves
        // room for its left padding.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(rowHeight - margin, rowHeight - margin);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popupAppIcon.setLayoutParams(iconParams);
        popupAppIcon.setImageResource(iconResId);
        button.addView(popupAppIcon);
        popupAppIcon.setPadding(margin, 0, 0, 0);
        popupAppIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));

        TextView popupsAppInfo = new TextView(context);
        popupsAppInfo.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        popupsAppInfo.setText(label);
        popupsAppInfo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        popupsAppInfo.setPadding(margin, 0, 0, 0);
        LauncherHelper.styleTextView(popupsAppInfo, 14, fontSize, "FFFFFF", fontFace, Typeface.BOLD);
        button.addView(popupsAppInfo);
        return button;
    }

    /**
     * Turns the drawing cache on only for the snapshot and off again right after the bitmap is
     * created from it.
     */
    private static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap captured = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return captured;
    }
}
