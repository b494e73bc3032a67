/*
 * Builds each hidden-app row in code: in GRID_TYPE a vertical tile with a one-line label below it,
 * otherwise a horizontal row of tile, name, remove text and lock icon. A tap launches the app at
 * the bound position through LauncherHelper.launchAppChecked. A long press builds a HiddenAppCard
 * from the row's tile and shows it in HiddenAppsActivity's static popupOverlay. The position
 * passes from onBindViewHolder to both handlers as the TAG_HIDEAPP_POSITION view tag. Both layouts
 * put the tile first and the name second, and the view holder depends on that.
 */
package com.lw.hud.cyberlauncher.gridui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

// Shows the hidden apps as a grid or a list.
public class HiddenAppsAdapter extends RecyclerView.Adapter<HiddenAppsAdapter.HiddenAppViewHolder> {
    /**
     * The handlers index this list at tap time with the tagged position, so the list must match
     * what was last bound.
     */
    private List<AppInfo> items;
    private int parentWidth;
    private final Context context;

    /**
     * Passed to HiddenAppCard as its theme argument.
     */
    private String secondaryLabel;
    private SharedPreferences preferences;
    private Typeface typeface;
    /**
     * Only the exact string "GRID_TYPE" picks the grid; any other value gives the list, and null
     * throws at equals.
     */
    private String layoutType;
    private Activity activity;

    private int itemWidth;
    private int itemHeight;
    private int fillColor;
    private int strokeColor;
    private int iconWidth;
    private int iconHeight;
    /**
     * Passed as both of the last two arguments of createShapeLayout in either layout.
     */
    private String colorHex;
    private int textSize;
    /**
     * Hex digits without '#', used for grid labels and passed on as the card's text colour.
     */
    private String textColorHex;
    private String borderColor;

    public HiddenAppsAdapter(Context context, Activity activity, List<AppInfo> items, int parentWidth, String secondaryLabel,
                             SharedPreferences preferences, Typeface typeface, String layoutType,
                             int itemWidth, int itemHeight, int fillColor, int strokeColor, String colorHex, int iconWidth, int iconHeight,
                             int textSize, String textColorHex, String borderColor) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.parentWidth = parentWidth;
        this.secondaryLabel = secondaryLabel;
        this.preferences = preferences;
        this.typeface = typeface;
        this.layoutType = layoutType;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.colorHex = colorHex;
        this.textSize = textSize;
        this.textColorHex = textColorHex;
        this.borderColor = borderColor;
    }

    // Toggles between list and grid
    private LinearLayout buildItemLayout() {
        LinearLayout layout;
        // The returned LinearLayout is the holder's itemView and the row the long press snapshots.
        if(layoutType.equals("GRID_TYPE")) {
            // For parentWidth 1080 the margin is 10; the row is itemHeight * 160 / 100 tall (100
            // gives 160), which leaves room below the tile for the label.
            int margin = parentWidth / 100;

            layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * 160 / 100);
            params.setMargins(margin, margin, margin, margin);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(Color.TRANSPARENT);

            RelativeLayout itemTile = AppCatalog.createShapeLayout(context, fillColor, itemWidth, itemHeight, strokeColor, colorHex, colorHex);
            RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            tileParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            itemTile.setLayoutParams(tileParams);
            itemTile.setBackgroundColor(Color.TRANSPARENT);
            itemTile.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.addView(itemTile);

            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(iconParams);
            itemTile.addView(icon);

            TextView label = new TextView(context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            labelParams.setMargins(0, margin, 0, 0);
            label.setLayoutParams(labelParams);
            label.setGravity(Gravity.CENTER);
            // Color.parseColor throws IllegalArgumentException if textColorHex is not valid hex.
            label.setTextColor(Color.parseColor("#"+textColorHex));
            // One line ellipsized at the end, so long names do not change the cell height.
            label.setMaxLines(1);
            label.setTypeface(this.typeface);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            layout.addView(label);
        }
        else {
            // For parentWidth 1080 the margin is 9 and the left padding 18; the row is 120% of
            // itemHeight.
            int margin = parentWidth / 120;
            int padding = margin * 2;

            layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * 120 / 100);
            params.setMargins(margin, margin, margin, margin);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, 0, 0, 0);

            RelativeLayout itemTile = AppCatalog.createShapeLayout(context, fillColor, itemWidth, itemHeight, strokeColor, colorHex, colorHex);
            RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            tileParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            itemTile.setLayoutParams(tileParams);
            itemTile.setBackgroundColor(Color.TRANSPARENT);
            itemTile.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.addView(itemTile);

            ImageView icon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setLayoutParams(iconParams);
            itemTile.addView(icon);

            TextView label = new TextView(context);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            labelParams.setMargins(padding, 0, margin, 0);
            label.setLayoutParams(labelParams);
            label.setGravity(Gravity.START);
            label.setTextColor(Color.WHITE);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layout.addView(label);

            // Third child, which the view holder reads at index 2.
            TextView removeText = new TextView(context);
            RelativeLayout.LayoutParams labelParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            labelParams2.setMargins(padding, 0, margin, 0);
            removeText.setLayoutParams(labelParams);
            removeText.setGravity(Gravity.END);
            removeText.setTextColor(Color.WHITE);
            removeText.setText(context.getResources().getString(R.string.remove));
            removeText.setMaxLines(1);
            removeText.setEllipsize(TextUtils.TruncateAt.END);
            removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layout.addView(removeText);

            ImageView rmvIm = new ImageView(context);
            // The lock icon is three quarters of the app icon size, for example 96 gives 72.
            RelativeLayout.LayoutParams iconParams2 = new RelativeLayout.LayoutParams(
                    iconWidth * 3/4, iconHeight * 3/4);
            rmvIm.setLayoutParams(iconParams2);
            rmvIm.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock_white));
            layout.addView(rmvIm);
        }

        return layout;
    }

    // ViewHolder for the items
    public class HiddenAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView icon;
        TextView label;

        HiddenAppViewHolder(LinearLayout itemView) {
            super(itemView);
            // Child 0 is the tile in both layouts, and the icon is the tile's first child.
            RelativeLayout iconLayout = (RelativeLayout) itemView.getChildAt(0);
            icon = (ImageView) iconLayout.getChildAt(0);
            label = (TextView) itemView.getChildAt(1);
            // In GRID_TYPE rows there are only two children, so these calls return null and the
            // casts of null succeed.
            TextView rmvl = (TextView) itemView.getChildAt(2);
            ImageView rmvlIcc = (ImageView) itemView.getChildAt(3);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag holds the position from the last bind, not a live adapter position.
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String activityName = items.get(position).getActivityName();
            String packageName = items.get(position).getPackageName();
            LauncherHelper.launchAppChecked(context, activity, packageName, activityName, null);
        }

        @Override
        public boolean onLongClick(View view) {
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String appName = items.get(position).getAppName();
            String activityName = items.get(position).getActivityName();
            String packageName = items.get(position).getPackageName();
            // Clearing the overlay first keeps only one card in it at a time.
            HiddenAppsActivity.popupOverlay.removeAllViews();
            // Child 0 of the long-pressed row is its tile, which the card snapshots; itemWidth
            // goes into the card's iconWidth parameter.
            HiddenAppsActivity.popupOverlay.addView(HiddenAppCard.createHiddenAppCard(
                    context, activity, parentWidth, appName,
                    activityName, packageName, secondaryLabel, preferences, typeface, ((RelativeLayout) ((LinearLayout) view).getChildAt(0)),
                    itemWidth, textSize, textColorHex, borderColor));
            HiddenAppsActivity.popupOverlay.setVisibility(View.VISIBLE);
            // Returning true consumes the long press, so onClick does not also launch the app.
            return true;
        }
    }

    @Override
    public HiddenAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the layout chosen by layoutType.
        LinearLayout view = buildItemLayout();
        return new HiddenAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HiddenAppViewHolder holder, final int position) {
        holder.icon.setImageDrawable(items.get(position).getIcon());
        holder.label.setText(items.get(position).getActivityName());
        holder.label.setText(items.get(position).getAppName());
        // The tag is rewritten on every bind because recycled holders move between positions.
        holder.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
