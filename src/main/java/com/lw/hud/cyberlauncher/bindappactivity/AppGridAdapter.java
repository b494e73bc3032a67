/*
 * Builds the rows of an app picker in code, as a RecyclerView adapter whose rows are either
 * vertical grid tiles or horizontal list rows, chosen by the layout type and sized from dimensions
 * fixed at construction. onCreateViewHolder calls createItemView, and AppViewHolder finds the icon
 * and label by child index, so both depend on the same view tree shape. onBindViewHolder fills a
 * holder from the app list, loads a missing icon on a background thread, and stores the app's
 * name, package and activity name as view tags. A tap reads those tags back, passes them to
 * LauncherHelper.refreshPendingIcon and finishes the host activity.
 */
package com.lw.hud.cyberlauncher.bindappactivity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppViewHolder> {

    private final Context context;
    private final Activity activity;
    private List<AppInfo> apps;
    /**
     * Pixel sizes and style values used by every row built in createItemView; they are set only in
     * the constructor, so restyling rows needs a new adapter.
     */
    private int containerWidth, itemWidth, itemHeight, cornerRadius, strokeWidth;
    private int iconWidth, iconHeight;
    private String layoutType;
    private int textSize;
    private String themeColor;
    private Typeface typeface;
    private PackageManager packageManager;

    /**
     * Keeps the list by reference and stores every size as given, with no checks, so callers pass
     * pixel values already scaled for the screen.
     */
    public AppGridAdapter(Context context, Activity activity, List<AppInfo> apps, int containerWidth,
                          String layoutType, int itemWidth, int itemHeight, int cornerRadius, int strokeWidth,
                          String themeColor, int iconWidth, int iconHeight, int textSize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.apps = apps;
        this.containerWidth = containerWidth;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.textSize = textSize;
        this.themeColor = themeColor;
        this.typeface = typeface;
        packageManager = context.getPackageManager();
    }



    /**
     * Holds one row's icon and label and is also that row's click listener.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        TextView labelView;

        /**
         * Child indexes must match createItemView: child 0 of the row is the tile RelativeLayout,
         * whose child 0 is the ImageView, and child 1 is the label TextView; reordering them
         * breaks these casts.
         */
        AppViewHolder(LinearLayout itemView) {
            super(itemView);
            RelativeLayout layoutCard = (RelativeLayout) itemView.getChildAt(0);
            iconView  = (ImageView)  layoutCard.getChildAt(0);
            labelView = (TextView)  itemView.getChildAt(1);
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the three tags set in onBindViewHolder rather than the list, so the tap refers to
         * the app last bound to this row; String.valueOf turns a missing tag into the text "null"
         * instead of throwing.
         */
        @Override
        public void onClick(View v) {
            try {
                LauncherHelper.refreshPendingIcon(context, activity, String.valueOf(v.getTag(R.string.TAG_APP_PACKAGE_NAME)),
                        String.valueOf(v.getTag(R.string.TAG_APP_NAME)),
                        String.valueOf(v.getTag(R.string.TAG_APP_ACTIVITY_NAME)));
                LauncherHelper.hideKeyboard(activity);
                activity.finish();
                // Shown after finish() through the adapter's context: the app name, a space, then
                // the changedAppMsg string.
                Toast.makeText(context,v.getTag(R.string.TAG_APP_NAME)+ " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
            } catch (Exception e){
                // If any step above throws, the activity is still finished, so the picker does not
                // stay open after a failed tap.
                activity.finish();
            }
        }
    }



    /**
     * viewType is ignored, so every row gets the layout chosen by layoutType.
     */
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemView =  createItemView();
        return new AppViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        // A null list or a holder position outside the list leaves the row as it was.
        int number = holder.getAdapterPosition();
        if (apps == null || number < 0 || number >= apps.size()) {
            return;
        }

        //Display icon

        final AppInfo app = apps.get(position);
        // Tagging the icon view with its AppInfo lets the background load below check that this
        // holder still shows the same app.
        holder.iconView.setTag(app);
        Drawable temp = app.getIcon();
        if (temp != null) {
            holder.iconView.setImageDrawable(temp);
        }
        else {
            // Clearing first keeps a recycled holder from showing the previous app's icon while
            // the new one loads.
            holder.iconView.setImageDrawable(null);
            // Every bind of an app without a cached icon starts a new thread; the result is passed
            // back on the UI thread and cached on the AppInfo, so later binds of that app take the
            // branch above.
            new Thread(new Runnable() {
                public void run() {
                final Drawable dr = LauncherHelper.loadAppIcon(context, app.getActivityName(), app.getPackageName(), packageManager, null);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        app.setIcon(dr);
                        // If the holder was rebound to another app during the load, the identity
                        // check skips the image, though the icon is still cached.
                        if (holder.iconView.getTag() == app) {
                            holder.iconView.setImageDrawable(dr);
                        }
                    }
                });}
            }).start();
        }

        //Display app name
        holder.labelView.setText(apps.get(number).getAppName());

        //Set data for onClickListener
        holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(number).getAppName());
        // String resource ids act as tag keys; onClick reads these same three keys.
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(number).getPackageName());
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(number).getActivityName());
    }

    /**
     * Calls size() directly, so the list must be non-null whenever the RecyclerView asks for the
     * count.
     */
    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Only swaps the reference; nothing notifies the adapter, so the caller must trigger a
     * refresh.
     */
    public void setApps(List<AppInfo> apps){
        this.apps = apps;
    }





    /**
     * Both branches build a LinearLayout holding a tile RelativeLayout with a centred ImageView,
     * followed by a TextView, and differ only in orientation, spacing and label alignment.
     */
    private LinearLayout createItemView(){

        LinearLayout itemView;

        // Only the exact string "GRID_TYPE" selects the grid tile; any other value gives a list
        // row.
        if(this.layoutType.equals("GRID_TYPE")) {
            // The margin is one percent of the container width, e.g. 1080 px gives 10 px on every
            // side.
            int itemPadding = containerWidth / 100;

            //Create itemView
            itemView = new LinearLayout(this.context);
            // The row is 1.6 times the tile height so the label fits under the tile, e.g.
            // itemHeight 150 gives 240 px.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight*160/100);
            layoutParams.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            itemView.setLayoutParams(layoutParams);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);

            RelativeLayout tileView = AppCatalog.createShapeLayout(this.context, this.cornerRadius, this.itemWidth, this.itemHeight, this.strokeWidth, this.themeColor, this.themeColor);
            RelativeLayout.LayoutParams ivCardLP = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
            ivCardLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tileView.setLayoutParams(ivCardLP);
            tileView.setBackgroundColor(Color.TRANSPARENT);
            tileView.setGravity(Gravity.CENTER_HORIZONTAL);
            itemView.addView(tileView);

            //Iconview
            ImageView ivIcon = new ImageView(this.context);
            RelativeLayout.LayoutParams ivIconLP = new RelativeLayout.LayoutParams(this.iconWidth, this.iconHeight);
            ivIconLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivIcon.setLayoutParams(ivIconLP);
            tileView.addView(ivIcon);


            //AppLabel
            TextView tvAppLabel = new TextView(this.context);
            RelativeLayout.LayoutParams tvAppLabelLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvAppLabelLP.setMargins(0,itemPadding,0,0);
            tvAppLabel.setLayoutParams(tvAppLabelLP);
            tvAppLabel.setGravity(Gravity.CENTER);
            // The grid label passes 12 to styleTextView, where the list label passes 14.
            LauncherHelper.styleTextView(tvAppLabel, 12, this.textSize ,"FFFFFF", this.typeface, Typeface.NORMAL);
            itemView.addView(tvAppLabel);
        }

        else{
            // List rows use a smaller step, e.g. 1080 / 120 = 9 px.
            int itemPadding = containerWidth / 120;

            //Create cardView
            itemView = new LinearLayout(this.context);
            // The row is only 10 percent taller than the tile, e.g. 150 gives 165 px, because the
            // label sits beside the tile.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight*110/100);
            layoutParams.setMargins(itemPadding, itemPadding, itemPadding, itemPadding);
            itemView.setLayoutParams(layoutParams);
            itemView.setOrientation(LinearLayout.HORIZONTAL);
            itemView.setGravity(Gravity.CENTER);
            // The tile is indented five steps from the left, e.g. 45 px when itemPadding is 9.
            itemView.setPadding(itemPadding*5,0, 0, 0);

            RelativeLayout tileView = AppCatalog.createShapeLayout(this.context, this.cornerRadius, this.itemWidth, this.itemHeight, this.strokeWidth, this.themeColor, this.themeColor);
            RelativeLayout.LayoutParams ivCardLP = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
            ivCardLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tileView.setLayoutParams(ivCardLP);
            tileView.setBackgroundColor(Color.TRANSPARENT);
            tileView.setGravity(Gravity.CENTER_HORIZONTAL);
            itemView.addView(tileView);

            //Iconview
            ImageView ivIcon = new ImageView(this.context);
            RelativeLayout.LayoutParams ivIconLP = new RelativeLayout.LayoutParams(this.iconWidth, this.iconHeight);
            ivIconLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivIcon.setLayoutParams(ivIconLP);
            tileView.addView(ivIcon);


            //AppLabel
            TextView tvAppLabel = new TextView(this.context);
            RelativeLayout.LayoutParams tvAppLabelLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvAppLabel.setLayoutParams(tvAppLabelLP);
            tvAppLabel.setGravity(Gravity.START);
            // The label is start-aligned and moved three steps from the tile, e.g. 27 px.
            tvAppLabel.setPadding(itemPadding*3, 0, 0, 0);
            LauncherHelper.styleTextView(tvAppLabel, 14, this.textSize ,"FFFFFF", this.typeface, Typeface.NORMAL);
            itemView.addView(tvAppLabel);
        }

        return itemView;
    }



}
