/*
 * Feeds a RecyclerView with AppInfo rows, drawn either as a vertical grid cell or a horizontal
 * list row, each built in code rather than inflated. Binding copies each app's icon and name into
 * the views and stores its name, package and activity as tags on the item root. The view holder
 * reads those tags back on tap to launch the app, or on long press to fill the shared
 * AppConstants.dockLayout with a popup from PopupBuilder. Tapping clears and hides that same dock,
 * so both listeners work on it as global state.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    private final Context context;
    private final Activity activity;
    private List<AppInfo> mApps;
    /**
     * Screen width in pixels; item margins are a fraction of it, and it sizes the long-press
     * popup.
     */
    private int mScreenWidth;
    private String themeColor;
    private SharedPreferences preferences;
    private Typeface mTypeface;
    /**
     * Only the exact string "GRID_TYPE" selects the grid cell; any other value gives the list row.
     */
    private String viewType;
    private int iconShapeWidth;
    private int labelFontSize;
    private int iconShapeHeight;
    private int iconShapeNumber;
    private int unitSize;
    private int iconWidth;
    private int iconHeight;
    private String iconShapeColor;

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView iconView;
        TextView textView;

        /**
         * Reads the package and activity back from the tags bound on the clicked root, hides the
         * keyboard and any open popup in the dock, then launches.
         */
        @Override
        public void onClick(View view) {
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherHelper.hideKeyboard(AppsAdapter.this.activity);
            RelativeLayout dockLayout = AppConstants.dockLayout;
            if (dockLayout != null) {
                dockLayout.removeAllViews();
                AppConstants.dockLayout.setVisibility(View.GONE);
            }
            LauncherHelper.launchAppChecked(AppsAdapter.this.context, AppsAdapter.this.activity, packageName, activityName, null);
        }

        /**
         * Unlike onClick, this does not check the dock for null, so the dock layout must exist
         * before a long press. Child 0 of the root is the icon frame, which the popup snapshots as
         * its header image. themeColor, iconShapeWidth and labelFontSize fill the popup's
         * background, icon size and text scale arguments. Returning true consumes the press, so no
         * click follows it.
         */
        @Override
        public boolean onLongClick(View view) {
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            LauncherHelper.hideKeyboard(AppsAdapter.this.activity);
            AppConstants.dockLayout.removeAllViews();
            AppConstants.dockLayout.addView(PopupBuilder.buildActionPopup(AppsAdapter.this.context, AppsAdapter.this.activity, AppsAdapter.this.mScreenWidth, appName, packageName, activityName,
                    AppsAdapter.this.themeColor, AppsAdapter.this.preferences, AppsAdapter.this.mTypeface, (RelativeLayout) ((LinearLayout) view).getChildAt(0), AppsAdapter.this.iconShapeWidth,
                    AppsAdapter.this.labelFontSize));
            AppConstants.dockLayout.setVisibility(View.VISIBLE);
            return true;
        }

        /**
         * Relies on the shape buildItemView produces: child 0 is an icon frame whose child 0 is
         * the ImageView, and child 1 is the label. Reordering those children breaks these casts
         * and the popup snapshot.
         */
        AppViewHolder(LinearLayout linearLayout) {
            super(linearLayout);
            RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);
            this.iconView = (ImageView) relativeLayout.getChildAt(0);
            this.textView = (TextView) linearLayout.getChildAt(1);
            linearLayout.setOnClickListener(this);
            linearLayout.setOnLongClickListener(this);
        }
    }

    public AppsAdapter(Context context, Activity activity, List<AppInfo> apps, int screenWidth, String themeColor, SharedPreferences preferences, Typeface typeface, String viewType, int iconShapeWidth, int labelFontSize, int iconShapeHeight, int iconShapeNumber, int unitSize, String iconShapeColor, int iconWidth, int iconHeight) {
        this.context = context;
        this.activity = activity;
        this.mApps = apps;
        this.mScreenWidth = screenWidth;
        this.themeColor = themeColor;
        this.preferences = preferences;
        this.mTypeface = typeface;
        this.viewType = viewType;
        this.iconShapeWidth = iconShapeWidth;
        this.labelFontSize = labelFontSize;
        this.iconShapeHeight = iconShapeHeight;
        this.iconShapeNumber = iconShapeNumber;
        this.unitSize = unitSize;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.iconShapeColor = iconShapeColor;
        context.getPackageManager();
    }

    // Item layout: icon frame plus label, stacked for the grid and side by side for the list.
    private LinearLayout buildItemView() {
        LinearLayout linearLayout;
        if (this.viewType.equals("GRID_TYPE")) {
            // One hundredth of the screen width; e.g. 1080 px gives a 10 px margin on every side
            // and above the label.
            int margin = this.mScreenWidth / 100;
            linearLayout = new LinearLayout(this.context);
            // Cell height is 160% of the shape height with integer division, e.g. 100 px becomes
            // 160 px, leaving room for the label under the icon.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (this.iconShapeHeight * 160) / 100);
            layoutParams.setMargins(margin, margin, margin, margin);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            // The same color goes in as both of the shape's color arguments.
            RelativeLayout iconFrame = AppCatalog.createShapeLayout(this.context, this.iconShapeNumber, this.iconShapeWidth, this.iconShapeHeight, this.unitSize, this.iconShapeColor, this.iconShapeColor);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.iconShapeWidth, this.iconShapeHeight);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconFrame.setLayoutParams(layoutParams2);
            iconFrame.setBackgroundColor(Color.TRANSPARENT);
            iconFrame.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(iconFrame);
            ImageView imageView = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(this.iconWidth, this.iconHeight);
            // The icon is centered inside the shape frame and may be smaller than it.
            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams3);
            iconFrame.addView(imageView);
            TextView textView = new TextView(this.context);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams4.setMargins(0, margin, 0, 0);
            textView.setLayoutParams(layoutParams4);
            textView.setGravity(Gravity.CENTER);
            // Grid labels pass 12 and list labels pass 14 as the first size argument; the text is
            // white in the given typeface.
            LauncherHelper.styleTextView(textView, 12, this.labelFontSize, "FFFFFF", this.mTypeface, 0);
            linearLayout.addView(textView);
        } else {
            // List rows use a smaller margin, e.g. 1080 / 120 = 9 px, with twice that as left
            // padding and three times that as the label's left padding.
            int margin = this.mScreenWidth / 120;
            linearLayout = new LinearLayout(this.context);
            // 120% of the shape height, e.g. 100 px becomes 120 px, since the label sits beside
            // the icon instead of under it.
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, (this.iconShapeHeight * 120) / 100);
            layoutParams5.setMargins(margin, margin, margin, margin);
            linearLayout.setLayoutParams(layoutParams5);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(margin * 2, 0, 0, 0);
            RelativeLayout iconFrame2 = AppCatalog.createShapeLayout(this.context, this.iconShapeNumber, this.iconShapeWidth, this.iconShapeHeight, this.unitSize, this.iconShapeColor, this.iconShapeColor);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(this.iconShapeWidth, this.iconShapeHeight);
            layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconFrame2.setLayoutParams(layoutParams6);
            iconFrame2.setBackgroundColor(Color.TRANSPARENT);
            iconFrame2.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(iconFrame2);
            ImageView imageView2 = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(this.iconWidth, this.iconHeight);
            layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView2.setLayoutParams(layoutParams7);
            iconFrame2.addView(imageView2);
            TextView textView2 = new TextView(this.context);
            textView2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            textView2.setGravity(Gravity.START);
            textView2.setPadding(margin * 3, 0, 0, 0);
            LauncherHelper.styleTextView(textView2, 14, this.labelFontSize, "FFFFFF", this.mTypeface, 0);
            linearLayout.addView(textView2);
        }
        return linearLayout;
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int i) {
        // The holder's current adapter position is range-checked, not the argument. When it is -1
        // (no position) or past the end of the list, or the list is null, the holder keeps
        // whatever it showed before.
        int position = appViewHolder.getAdapterPosition();
        List<AppInfo> list = this.mApps;
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        appViewHolder.iconView.setImageDrawable(this.mApps.get(i).getIcon());
        appViewHolder.textView.setText(this.mApps.get(position).getAppName());
        // These tags are the only link from the view back to its app; both listeners read them.
        appViewHolder.itemView.setTag(R.string.TAG_APP_NAME, this.mApps.get(position).getAppName());
        appViewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.mApps.get(position).getPackageName());
        appViewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.mApps.get(position).getActivityName());
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(buildItemView());
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list after one of the adapter's
     * notify methods is called.
     */
    public void setApps(List<AppInfo> apps) {
        this.mApps = apps;
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list must be non-null whenever the RecyclerView asks for
        // the count.
        return this.mApps.size();
    }
}
