/*
 * Draws icon previews into a RelativeLayout and writes icon and folder edits to AppDatabase.
 * arrangeIcons places up to four loaded app icons on a ring, or a grid of empty cells, chosen by
 * the IconConfig design type. The database methods share one sequence: open a new AppDatabase,
 * apply one change, reload AppConstants.wallpaperList, close. All but saveIconSettings then redraw
 * the entry at the index in AppConstants.backgroundView's TAG_ICON_NUM tag via populateIconLayout,
 * do nothing when backgroundView is null, and expect it to be a RelativeLayout carrying
 * TAG_ICON_NUM and TAG_ICON_SPEC tags.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.List;
import java.util.Objects;

/**
 * Icon Arranger
 * Lays out icon previews and updates icon entries in the database.
 */
public class IconArranger {

    /**
     * Arrange icons in the background view according to the selected icon design style.
     * Supports "ICON_DESIGN_NORMAL_STYLE" (circular layout) and
     * "ICON_DESIGN_WINDOW_STYLE" (grid layout).
     */
    public static void arrangeIcons(Context context, Activity activity, RelativeLayout relativeLayout, List<MenuNode> iconData, MenuNode menuNode, IconConfig dockEntity) {
        // A null list draws nothing and leaves the layout's existing views in place.
        List<MenuNode> list = iconData;
        if (list != null) {
            if (Objects.equals(dockEntity.getDesignType(), "ICON_DESIGN_NORMAL_STYLE")) {
                // width and heightWidth are both percentages of getWidth(); ringSize is a
                // percentage of width, the ring radius is 30 percent of ringSize and each icon 38
                // percent. Example: getWidth 400 with both base percents 50 and image percent 100
                // gives width 200, heightWidth 200, ringSize 200, radius 60 and imageWidth 76.
                int width = (dockEntity.getWidth() * dockEntity.getBaseWidthPercent()) / 100;
                int heightWidth = (dockEntity.getWidth() * dockEntity.getBaseHeightPercent()) / 100;
                double angle = 0.0d;
                int ringSize = (dockEntity.getImageWidthPercent() * width) / 100;
                int radius = (ringSize * 30) / 100;
                int imageWidth = (ringSize * 38) / 100;

                relativeLayout.removeAllViews();
                // index counts every entry, including those with a null label, which get no view,
                // so such an entry leaves its slot empty. A labelled entry at index 4 ends the
                // method, so at most four icons are placed.
                for (int index = 0; index < list.size(); index++) {
                    if (list.get(index).getLabel() != null) {
                        if (index == 4) {
                            return;
                        }
                        if (index == 0) {
                            // Angles are radians fed to sin for x and cos for y; with screen y
                            // growing downward, indexes 0 to 3 land up-left, up-right, down-left
                            // and down-right of the centre.
                            angle = 3.9269908169872414d;
                        }
                        if (index == 1) {
                            angle = 2.356194490192345d;
                        }
                        if (index == 2) {
                            angle = -0.7853981633974483d;
                        }
                        if (index == 3) {
                            angle = 0.7853981633974483d;
                        }
                        if (index == 0 || index == 1 || index == 2 || index == 3) {
                            // width / 2 is integer division done before widening to double, so an
                            // odd width loses half a pixel.
                            double halfWidth = width / 2;
                            double dx = Math.sin(angle);
                            double halfHeight = heightWidth / 2;
                            double dy = Math.cos(angle);
                            final ImageView imageView2 = new ImageView(context);
                            imageView2.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
                            int halfImage = imageWidth / 2;
                            // Subtracting half the image size centres the icon on its ring point.
                            // With the example values, index 3 gets x = (int)(100 + 0.707 * 60) -
                            // 38 = 142 - 38 = 104, and y the same.
                            imageView2.setX((int) (halfWidth + dx * radius) - halfImage);
                            imageView2.setY((int) (halfHeight + radius * dy) - halfImage);
                            relativeLayout.addView(imageView2);
                            // Copied to a final local so the anonymous Runnable can read the
                            // index.
                            final int i = index;
                            Runnable iconLoader = new Runnable() {
                                public void run() {
                                    // Loaded on a new thread; the drawable is set back on the UI
                                    // thread through the activity.
                                    final Drawable icon = LauncherHelper.loadAppIcon(context, iconData.get(i).getGroup(), iconData.get(i).getPath(), null, null);
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            imageView2.setImageDrawable(icon);
                                        }
                                    });
                                }
                            };
                            new Thread(iconLoader).start();
                        }
                    }
                }
            } else if (Objects.equals(dockEntity.getDesignType(), "ICON_DESIGN_WINDOW_STYLE")) {
                // windowWidth scales getWidth and windowHeight scales getHeight, each by its base
                // percent. The branch below is picked by whether windowWidth equals 1, 2 or 4
                // times getWidth(); any other ratio leaves the layout empty after removeAllViews.
                int windowWidth = (dockEntity.getWidth() * dockEntity.getBaseWidthPercent()) / 100;
                int windowHeight = (dockEntity.getHeight() * dockEntity.getBaseHeightPercent()) / 100;
                int size = dockEntity.getWidth();
                int imageSize = (size * 34) / 100;
                relativeLayout.removeAllViews();
                // Empty placeholder cells on a grid of 2, 3 or 6 columns depending on the window width
                if (size == windowWidth) {
                    // Cells start at a quarter of size minus half an image and step by size / 2,
                    // giving two columns. Example: size 300 gives imageSize 102, start 24, and x
                    // values 24 and 174 before 324 reaches the width. Rows continue while y is
                    // below windowHeight, and count stops placement once there is one cell per
                    // list entry.
                    for (int pass = 0; pass < list.size() && pass != 4; pass++) {
                        int start = (size / 4) - (imageSize / 2);
                        // count restarts on every pass of the outer loop, which runs
                        // min(list.size(), 4) times, so each pass places the same cells again.
                        int count = 0;
                        for (int y = start; y < windowHeight && list.size() > count; y += size / 2) {
                            for (int x = start; x < windowWidth && list.size() > count; count++, x += size / 2) {
                                ImageView imageView = new ImageView(context);
                                imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
                                imageView.setX((float) x);
                                imageView.setY((float) y);
                                relativeLayout.addView(imageView);
                            }
                        }
                    }
                } else if (size * 2 == windowWidth) {
                    // Window is twice size wide: cells step by a third of that span and start at a
                    // sixth of it minus half an image, giving three columns, over up to
                    // min(list.size(), 9) passes.
                    int span = size * 2;
                    for (int pass = 0; pass < list.size() && pass != 9; pass++) {
                        int start = (span / 6) - (imageSize / 2);
                        int count = 0;
                        for (int y = start; y < windowHeight && list.size() > count; y += span / 3) {
                            for (int x = start; x < windowWidth && list.size() > count; count++, x += span / 3) {
                                ImageView imageView3 = new ImageView(context);
                                imageView3.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
                                imageView3.setX((float) x);
                                imageView3.setY((float) y);
                                relativeLayout.addView(imageView3);
                            }
                        }
                    }
                } else if (size * 4 == windowWidth) {
                    // Window is four times size wide: the step is a sixth of the span and the
                    // start a twelfth minus half an image, giving six columns, over up to
                    // min(list.size(), 18) passes.
                    int span = size * 4;
                    for (int pass = 0; pass < list.size() && pass != 18; pass++) {
                        int start = (span / 12) - (imageSize / 2);
                        int count = 0;
                        for (int y = start; y < windowHeight && list.size() > count; y += span / 6) {
                            for (int x = start; x < windowWidth && list.size() > count; count++, x += span / 6) {
                                ImageView imageView4 = new ImageView(context);
                                imageView4.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
                                imageView4.setX((float) x);
                                imageView4.setY((float) y);
                                relativeLayout.addView(imageView4);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the given entry for the current icon to the database and redraws the icon.
     */
    public static void applyIconData(final Context context, final Activity activity, final String iconGroup, final String iconPath, final String iconLabel) {
        View panel;
        if (AppConstants.backgroundView != null) {
            panel = AppConstants.backgroundView;
            RelativeLayout relativeLayout = (RelativeLayout) panel;
            AppDatabase db = new AppDatabase(context);
            db.open();
            // The panel's TAG_ICON_NUM tag must hold an Integer; it selects the entry written here
            // and the wallpaperList element redrawn below.
            db.createFolder((int) panel.getTag(R.string.TAG_ICON_NUM), iconGroup, iconPath, iconLabel);
            // The cached list is reloaded before close() so the redraw below sees the new entry.
            AppConstants.wallpaperList = db.getAppInfos(context);
            db.close();

            // Populate icon layout
            IconConfig entity = (IconConfig) panel.getTag(R.string.TAG_ICON_SPEC);
            // Redraws the panel in place from the refreshed list entry and the IconConfig stored
            // on the panel.
            LauncherHelper.populateIconLayout(context, activity, AppConstants.wallpaperList.get((int) panel.getTag(R.string.TAG_ICON_NUM)), entity, relativeLayout);
        }
    }

    /**
     * Stores the edited entry for the current icon, redraws the icon and shows the view pager again.
     */
    public static void showIconPanel(final Context context, final Activity activity, String iconGroup, String iconPath, String iconName, String backgroundColor) {
        if (AppConstants.backgroundView != null) {
            View panel = AppConstants.backgroundView;
            RelativeLayout relativeLayout = (RelativeLayout) panel;
            AppDatabase db = new AppDatabase(context);
            db.open();
            // Writes group, path, name and background colour for the panel's icon number through
            // restoreAppFromFolder.
            db.restoreAppFromFolder(
                    (int) panel.getTag(R.string.TAG_ICON_NUM),
                    iconGroup, iconPath, iconName, backgroundColor);
            AppConstants.wallpaperList = db.getAppInfos(context);
            db.close();

            IconConfig entity = (IconConfig) panel.getTag(R.string.TAG_ICON_SPEC);
            LauncherHelper.populateIconLayout(context, activity, AppConstants.wallpaperList.get((int) panel.getTag(R.string.TAG_ICON_NUM)), entity, relativeLayout);

            // Show the view pager again
            if (AppConstants.weatherHelper != null && AppConstants.weatherHelper.getViewPager() != null) {
                AppConstants.weatherHelper.getViewPager().setVisibility(View.VISIBLE);
            }

            if (AppConstants.dockLayout != null) {
                // The colour string is ARGB, so D9 is the alpha of this black backdrop.
                AppConstants.dockLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            }
        }
    }

    /**
     * Removes an entry from the database and redraws the current icon.
     */
    public static void applyIconDetail(Context context, Activity activity, String iconPath, int position) {
        if (AppConstants.backgroundView != null) {
            View v = AppConstants.backgroundView;
            RelativeLayout tempLayout = (RelativeLayout) v;
            AppDatabase d3 = new AppDatabase(context);
            d3.open();
            // position and iconPath are passed to deleteFolderApp; the redraw below still uses the
            // panel's TAG_ICON_NUM, not position.
            d3.deleteFolderApp(position, iconPath);
            AppConstants.wallpaperList = d3.getAppInfos(context);
            d3.close();
            IconConfig entity = (IconConfig) v.getTag(R.string.TAG_ICON_SPEC);
            LauncherHelper.populateIconLayout(context, activity, AppConstants.wallpaperList.get((int) v.getTag(R.string.TAG_ICON_NUM)), entity, tempLayout);
        }
    }

    /**
     * Renames a folder in the database and reloads the app list.
     */
    public static void saveIconSettings(Context context, String oldName, String newName) {
        // Needs no panel: it only renames and refreshes AppConstants.wallpaperList, and draws
        // nothing.
        AppDatabase tempDb = new AppDatabase(context);
        tempDb.open();
        tempDb.renameFolder(oldName, newName);
        AppConstants.wallpaperList = tempDb.getAppInfos(context);
        tempDb.close();
    }

    /**
     * Saves the folder entries, redraws the current icon and shows the folder panel for it.
     */
    public static void showGroupPicker(final Context context, final Activity activity, final List<FolderEntry> folderlist, final String iconName, final String sideLength) {
        if (AppConstants.backgroundView != null) {
            final View panel = AppConstants.backgroundView;
            final RelativeLayout layout = (RelativeLayout) panel;
            final IconConfig entity = (IconConfig) panel.getTag(R.string.TAG_ICON_SPEC);
            final AppDatabase db = new AppDatabase(context);
            db.open();
            // deleteFolder(iconName) runs before saveFolders(folderlist), and wallpaperList is
            // reloaded only after both, so the redraw sees the result of both calls.
            db.deleteFolder(iconName);
            db.saveFolders(folderlist);
            AppConstants.wallpaperList = db.getAppInfos(context);
            db.close();
            LauncherHelper.populateIconLayout(context, activity, AppConstants.wallpaperList.get((int) panel.getTag(R.string.TAG_ICON_NUM)), entity, layout);

            // Unlike the checks in showIconPanel, dockLayout and weatherHelper are used here
            // without null checks, so both must be set before this is called.
            final WeatherViewState restorePanel = AppConstants.weatherHelper;
            AppConstants.dockLayout.removeAllViews();
            AppConstants.dockLayout.setBackgroundColor(Color.parseColor("#33000000"));
            // The folder panel is built from the children of the refreshed entry and sized and
            // styled from weatherHelper's screen width, theme colour, typeface, label font and
            // icon shape width.
            AppConstants.dockLayout.addView(FolderPanel.createFolderPanel(context, activity, restorePanel.getScreenWidth(), AppConstants.wallpaperList.get((int) panel.getTag(R.string.TAG_ICON_NUM)).getChildren(), sideLength, restorePanel.getThemeColor(), restorePanel.getTypeface(), restorePanel.getLabelFontSize(), restorePanel.getLabelColor(), restorePanel.getViewPager(), restorePanel.getIconShapeWidth()));
            AppConstants.dockLayout.setVisibility(View.VISIBLE);
        }
    }
}
