/*
 * Builds RecyclerView rows from a list of AppInfo, each row a themed icon tile, the app name and a
 * tinted checkbox whose checked state follows the item's hidden flag. createRow builds the views
 * in code, and CheckableViewHolder finds them again by child index, so their order must stay in
 * step. onBindViewHolder stores the position and the hidden flag as view tags. A tap reads those
 * tags back, flips the checkbox, writes the inverted flag into the AppInfo and refreshes the tag,
 * so the caller's list object holds the user's choices.
 */
package com.lw.hud.cyberlauncher.gridui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class CheckableAppsAdapter extends RecyclerView.Adapter<CheckableAppsAdapter.CheckableViewHolder> {

    /**
     * Public and changed in place by row taps through setHidden, so whoever passed the list can
     * read the hidden flags afterwards.
     */
    public List<AppInfo> items;
    /**
     * Width in pixels from which createRow derives its margins, padding and label width.
     */
    private int parentWidth;
    private final Context context;
    private final Activity activity;
    private int tileFillColor;
    private int tileStrokeColor;
    private int itemWidth;
    private int itemHeight;
    private int iconWidth;
    private int iconHeight;
    private String colorHex;
    private int textSize;
    private String themeName;
    private Typeface typeface;

    /**
     * Maps adapter positions to checked state; onBindViewHolder replaces it with a new empty array
     * on every bind, so it holds at most the position just bound.
     */
    private SparseArray<Boolean> checkedStates;

    public CheckableAppsAdapter(Context context, Activity activity, List<AppInfo> items, int parentWidth, int itemWidth, int itemHeight, int fillColor, int strokeColor, String themeName, int iconWidth, int iconHeight, int textSize, Typeface typeface, String colorHex) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.parentWidth = parentWidth;
        checkedStates = new SparseArray<Boolean>();
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.tileFillColor = fillColor;
        this.tileStrokeColor = strokeColor;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.textSize = textSize;
        this.themeName = themeName;
        this.typeface = typeface;
        this.colorHex = colorHex;
    }

    /**
     * Sizes scale with parentWidth: for 1080 the margin is 9 and the padding 18, and the row is
     * itemHeight * 110 / 100 tall (100 gives 110).
     */
    private LinearLayout createRow() {
        int margin = parentWidth / 120;
        int padding = margin * 2;

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * 110 / 100);
        params.setMargins(margin, margin, margin, margin);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(padding, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        // Theme-shaped tile that the icon is centred in; themeName is passed for both of the last
        // two arguments.
        RelativeLayout itemTile = AppCatalog.createShapeLayout(context, tileFillColor, itemWidth, itemHeight, tileStrokeColor, themeName, themeName);
        RelativeLayout.LayoutParams tileParams = new RelativeLayout.LayoutParams(itemWidth , itemHeight );
        tileParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemTile.setLayoutParams(tileParams);
        itemTile.setBackgroundColor(Color.TRANSPARENT);
        itemTile.setGravity(Gravity.CENTER_HORIZONTAL);
        // Child order is tile at index 0, label at 1 and checkbox at 2; the CheckableViewHolder
        // constructor casts by exactly these indices.
        linearLayout.addView(itemTile);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(iconParams);
        itemTile.addView(icon);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                parentWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        label.setPadding(padding, 0, margin, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.START);
        LauncherHelper.styleTextView(label, 14, textSize, colorHex, typeface, Typeface.NORMAL);
        linearLayout.addView(label);

        CheckBox checkBox = new CheckBox(context);

        LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        checkBox.setLayoutParams(checkboxParams);
        // The checkbox takes neither focus nor clicks, so a tap reaches the row's listener, which
        // toggles the box and updates the AppInfo together.
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        checkBox.setClickable(false);
        checkBox.setGravity(Gravity.RIGHT);
        // colorHex must be hex digits without '#', or Color.parseColor throws
        // IllegalArgumentException; below API 21 the compat helper applies the tint instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + colorHex)));
        }
        else {
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(Color.parseColor("#" + colorHex)));
        }
        linearLayout.addView(checkBox);

        return linearLayout;
    }

    /**
     * Holds the views built by createRow and handles taps on the whole row.
     */
    public class CheckableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CheckBox checkBox;
        ImageView icon;
        TextView label;

        CheckableViewHolder(LinearLayout itemView) {
            super(itemView);
            // A row whose children are in another order makes these casts throw
            // ClassCastException.
            RelativeLayout iconLayout = (RelativeLayout) itemView.getChildAt(0);
            icon = (ImageView) iconLayout.getChildAt(0);
            label = (TextView) itemView.getChildAt(1);
            checkBox = (CheckBox) itemView.getChildAt(2);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Reads the position tag set in onBindViewHolder; a missing tag fails on unboxing
                // and lands in the catch below.
                int position = (int) view.getTag(R.string.TAG_POSITION);
                checkBox.setTag(position);
                checkBox.setChecked(!checkBox.isChecked());
                // The tag holds the hidden flag from the last bind or tap, and the new flag is its
                // inverse. Example: a hidden app binds with tag true and a checked box; one tap
                // unchecks the box, sets hidden false and writes tag false, and a second tap
                // reverses all three.
                if ((boolean) view.getTag(R.string.TAG_TRUE_FALSE)) {
                    items.get(position).setHidden(false);
                } else {
                    items.get(position).setHidden(true);
                }
                // The tag is refreshed here so that repeated taps before the next bind keep
                // alternating.
                itemView.setTag(R.string.TAG_TRUE_FALSE,
                        items.get(position).isHidden());
            } catch (Exception e) {
                // Any exception, such as a missing tag or a stale position, ends the host
                // activity.
                activity.finish();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final CheckableViewHolder holder, final int position) {
        // A new array on each bind, so it only carries the value for this position into setChecked
        // below.
        checkedStates = new SparseArray<Boolean>();

        holder.icon.setImageDrawable(items.get(position).getIcon());
        holder.label.setText(items.get(position).getAppName());
        // onClick reads the position and the hidden flag from these tags.
        holder.itemView.setTag(R.string.TAG_POSITION, position);
        holder.itemView.setTag(R.string.TAG_APP_NAME, items.get(position).getAppName());
        holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, items.get(position).getPackageName());
        holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, items.get(position).getActivityName());
        // Both branches store the hidden flag, so the box is checked exactly when the app is
        // hidden.
        if (items.get(position).isHidden()) {
            checkedStates.put(position, true);
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE,
                    items.get(position).isHidden());
        } else {
            holder.itemView.setTag(R.string.TAG_TRUE_FALSE,
                    items.get(position).isHidden());
            checkedStates.put(position, false);
        }
        // Falls back to unchecked if no entry exists for the position.
        holder.checkBox.setChecked(checkedStates.get(position, false));
    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        LinearLayout view = createRow();
        return new CheckableViewHolder(view);
    }
}
