/*
 * Shows a folder's apps as a RecyclerView grid of tiles built in code, ending with an "add" tile
 * that is a MenuNode whose icon is "ADD". The constructor appends that sentinel to the caller's
 * list, getItemViewType maps it to type 1, and onCreateViewHolder builds an app tile or the add
 * tile for each type. Binding loads app icons on a worker thread and writes package, activity,
 * label and position into view tags, which the holders' click handlers read back. Click and long
 * click strip the sentinel from the shared list before launching an app or opening a folder popup
 * in the dock layout.
 */
package com.lw.hud.cyberlauncher.apps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Activity activity;
    private int themeId;
    private String themeName;
    /**
     * Same list object the caller passed in, so adding or removing the sentinel here also changes
     * the caller's list.
     */
    private List<MenuNode> items;
    private int gridWidth;
    private String group;
    private Typeface typeface;
    private int itemWidth;
    private int textSize;
    private int itemHeight;
    private int iconWidth;
    private int iconHeight;
    private int iconPadding;

    public AppGridAdapter(Context context, Activity activity, List<MenuNode> items, int gridWidth, String group, Typeface typeface, int itemWidth, int textSize, int itemHeight, int themeId, int iconPadding, String themeName, int iconWidth, int iconHeight) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.gridWidth = gridWidth;
        this.group = group;
        this.typeface = typeface;
        this.itemWidth = itemWidth;
        this.textSize = textSize;
        this.itemHeight = itemHeight;
        this.themeId = themeId;
        this.iconPadding = iconPadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.themeName = themeName;
        // Adds the sentinel only when the list is non-empty and its last entry is not already
        // "ADD", so building an adapter again over the same list does not give two add tiles; an
        // empty list gets no add tile.
        if (items.size() > 0 && !"ADD".equals(items.get(items.size() - 1).getIcon())) {
            this.items.add(new MenuNode(0, null, null, null, "ADD", null, null));
        }
    }

    /**
     * Builds the "add" tile shown as the last grid item.
     * Returns a centred LinearLayout containing a single hidden ImageView (the "+" icon).
     */
    private LinearLayout buildAddItem() {
        // Margin is one percent of the grid width and the tile height is 160 percent of
        // itemHeight; for gridWidth 1000 and itemHeight 100 that gives 10 px margins on a 160 px
        // tall tile. buildAppItem uses the same sizes, so both tile types line up.
        int margin = this.gridWidth / 100;
        LinearLayout container = new LinearLayout(this.context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, (this.itemHeight * 160) / 100);
        containerParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(Color.TRANSPARENT);

        ImageView addIcon = new ImageView(this.context);
        // The add icon is square and takes its size from the static Launcher.cellWidth, not from
        // this adapter's icon size.
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(Launcher.cellWidth, Launcher.cellWidth);
        addParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addIcon.setLayoutParams(addParams);
        addIcon.setPadding(this.iconPadding * 2, this.iconPadding * 2, this.iconPadding * 2, this.iconPadding * 2);
        // Starts hidden; onBindViewHolder makes it visible when the tile is bound.
        addIcon.setVisibility(View.GONE);
        addIcon.setImageResource(R.drawable.add);
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the sentinel to still be the last item and drops it before the folder
                // screen is added to the dock.
                AppGridAdapter.this.items.remove(AppGridAdapter.this.items.size() - 1);
                AppConstants.overlayLayout.setVisibility(View.GONE);
                AppConstants.dockLayout.addView(FolderScreen.createScreen(AppGridAdapter.this.context, AppGridAdapter.this.activity));
            }
        });
        container.addView(addIcon);
        return container;
    }

    /**
     * Builds the regular app item tile layout.
     * Returns a centred LinearLayout containing a themed RelativeLayout (icon area)
     * and a label TextView below it.
     */
    private LinearLayout buildAppItem() {
        int margin = this.gridWidth / 100;
        LinearLayout container = new LinearLayout(this.context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, (this.itemHeight * 160) / 100);
        containerParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(Color.TRANSPARENT);

        // Theme-specific icon background sized itemWidth by itemHeight; the app icon ImageView is
        // added into it next.
        RelativeLayout iconContainer = ThemeInfo.AppCatalog.createShapeLayout(
                this.context, this.themeId, this.itemWidth, this.itemHeight,
                this.iconPadding, this.themeName, this.themeName);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconContainer.setLayoutParams(iconParams);
        iconContainer.setBackgroundColor(Color.TRANSPARENT);
        iconContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        container.addView(iconContainer);

        ImageView icon = new ImageView(this.context);
        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(this.iconWidth, this.iconHeight);
        iconViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(iconViewParams);
        // AppViewHolder finds this ImageView as child 0 of the tile's child 0, and the label as
        // child 1 of the tile, so the order of these addView calls must stay as it is.
        iconContainer.addView(icon);

        TextView label = new TextView(this.context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(0, margin, 0, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(label, 12, this.textSize, "FFFFFF", this.typeface, 0);
        container.addView(label);

        return container;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an app tile and type 1 the add tile; onCreateViewHolder relies on these two
        // values.
        return !"ADD".equals(this.items.get(position).getIcon()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Uses the holder's current adapter position for every lookup below instead of the
        // position argument.
        final int position2 = holder.getAdapterPosition();
        if (!"ADD".equals(this.items.get(position2).getIcon())) {
            final AppViewHolder appHolder = (AppViewHolder) holder;
            final MenuNode node = this.items.get(position2);
            // The node is stored as the icon's tag so the asynchronous load can tell whether this
            // holder has been rebound to another item; clearing the drawable keeps a recycled
            // holder from showing the previous app's icon meanwhile.
            appHolder.icon.setTag(node);
            appHolder.icon.setImageDrawable(null);
            new Thread(new Runnable() {
                public void run() {
                    // Icon loading runs off the UI thread; the result is posted back through the
                    // activity because views may only be changed on the UI thread.
                    final Drawable icon = LauncherHelper.loadAppIcon(AppGridAdapter.this.context, node.getGroup(), node.getPath(), null, null);
                    AppGridAdapter.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Identity check: if the holder was recycled and rebound while
                            // loading, the tag now holds a different node and this icon is
                            // dropped.
                            if (appHolder.icon.getTag() == node) {
                                appHolder.icon.setImageDrawable(icon);
                            }
                        }
                    });
                }
            }).start();
            appHolder.label.setText(this.items.get(position2).getLabel());
            // These tags link a clicked tile back to its item: onClick reads the package and
            // activity names from them, onLongClick reads the position. The package name comes
            // from getPath and the activity name from getGroup.
            holder.itemView.setTag(R.string.TAG_APP_NAME, this.items.get(position2).getLabel());
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.items.get(position2).getPath());
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.items.get(position2).getGroup());
            holder.itemView.setTag(R.string.TAG_POSITION, position2);
            return;
        }
        AddViewHolder addHolder = (AddViewHolder) holder;
        // The add tile needs no data; binding only reveals the icon that buildAddItem created
        // hidden.
        addHolder.icon.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the add tile.
        if (viewType == 0) {
            return new AppViewHolder(buildAppItem());
        }
        return new AddViewHolder(buildAddItem());
    }

    /**
     * ViewHolder for app item tiles. Contains an icon ImageView and a label TextView.
     * Handles click (launch app) and long click (show folder popup).
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView icon;
        TextView label;

        AppViewHolder(LinearLayout layout) {
            super(layout);
            // Relies on the child order set up in buildAppItem.
            this.icon = (ImageView) ((RelativeLayout) layout.getChildAt(0)).getChildAt(0);
            this.label = (TextView) layout.getChildAt(1);
            ImageView addIcon = (ImageView) layout.getChildAt(2);
            RelativeLayout iconContainer = (RelativeLayout) layout.getChildAt(0);
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            List<MenuNode> list = AppGridAdapter.this.items;
            // Removes the sentinel before launching, but only if it is still the last item.
            if (list.size() > 0 && "ADD".equals(list.get(list.size() - 1).getIcon())) {
                list.remove(list.size() - 1);
            }
            String pkgName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String clsName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherHelper.hideKeyboard(AppGridAdapter.this.activity);
            // Empties and hides the dock overlay so no popup stays over the launched app.
            if (AppConstants.dockLayout != null) {
                AppConstants.dockLayout.removeAllViews();
                AppConstants.dockLayout.setVisibility(View.GONE);
            }
            // Requires AppConstants.weatherHelper to be set; its view pager is handed to the
            // launch helper.
            LauncherHelper.launchAppChecked(AppGridAdapter.this.context, AppGridAdapter.this.activity, pkgName, clsName, AppConstants.weatherHelper.getViewPager());
        }

        @Override
        public boolean onLongClick(View view) {
            List<MenuNode> list = AppGridAdapter.this.items;
            // After the removal, list.size() equals the sentinel's former index, so that is the
            // position reported as removed; with five items including the sentinel, index 4 is
            // removed and notifyItemRemoved(4) is sent.
            if (list.size() > 0 && "ADD".equals(list.get(list.size() - 1).getIcon())) {
                list.remove(list.size() - 1);
                AppGridAdapter.this.notifyItemRemoved(list.size());
            }
            // The position comes from the tag written in onBindViewHolder, so it reflects this
            // tile's last bind.
            int position = ((Integer) view.getTag(R.string.TAG_POSITION)).intValue();
            LauncherHelper.hideKeyboard(AppGridAdapter.this.activity);
            AppConstants.dockLayout.removeAllViews();
            // The popup gets the item count after the sentinel was removed, the pressed tile view
            // and the adapter's sizing values.
            AppConstants.dockLayout.addView(FolderPopupBuilder.createFolderPopup(AppGridAdapter.this.context, AppGridAdapter.this.activity, AppGridAdapter.this.gridWidth, AppGridAdapter.this.group, AppGridAdapter.this.items.get(position), AppGridAdapter.this.typeface, AppGridAdapter.this.items.size(), position, (LinearLayout) view, AppGridAdapter.this.itemWidth, AppGridAdapter.this.textSize));
            AppConstants.dockLayout.setVisibility(View.VISIBLE);
            // Returning true consumes the long press, so the tile's click listener does not also
            // fire.
            return true;
        }
    }

    /** ViewHolder for the "add" tile. Holds its "+" ImageView. */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        AddViewHolder(LinearLayout layout) {
            super(layout);
            this.icon = (ImageView) layout.getChildAt(0);
        }
    }
}
