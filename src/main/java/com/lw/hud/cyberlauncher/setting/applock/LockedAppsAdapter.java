/*
 * Shows a list of AppInfo entries as rows, each with an icon shape, the app name and a lock or
 * unlock image tinted with hexColor. Row views are built in code by buildItemView, and the view
 * holder finds its views by child index, so the two must keep the same child order. Binding stores
 * the position and pin state as view tags, and a tap reads them back to flip the pinned flag on
 * the AppInfo objects in the list passed to the constructor. Changes are therefore made directly
 * on those objects, and the caller's list sees them.
 */
package com.lw.hud.cyberlauncher.setting.applock;

import android.app.Activity;
import android.content.Context;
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
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.themesui.ThemeInfo.AppCatalog;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.List;

public class LockedAppsAdapter extends RecyclerView.Adapter<LockedAppsAdapter.LockedAppViewHolder> {
    private final Activity activity;
    private final Context context;
    /**
     * Held by reference; taps change the pinned flag on these AppInfo objects.
     */
    private List<AppInfo> apps;
    private Typeface typeface;
    private String fontName;
    private int iconColor;
    /**
     * A hex colour without the leading '#', such as "FFFFFF"; Color.parseColor throws
     * IllegalArgumentException if the prefix plus this value is not a valid colour.
     */
    private String hexColor;
    private int iconWidth;
    private int iconHeight;
    private int iconStyle;
    private int lockIconWidth;
    private int lockIconHeight;
    private int textSize;
    private int screenWidth;

    public LockedAppsAdapter(Context context, Activity activity, List<AppInfo> appList, int screenWidth, int iconWidth, int iconHeight, int iconStyle, int iconColor, String fontName, int lockIconWidth, int lockIconHeight, int textSize, Typeface typeface, String hexColor) {
        this.activity = activity;
        this.context = context;
        this.apps = appList;
        this.screenWidth = screenWidth;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.iconColor = iconColor;
        this.iconStyle = iconStyle;
        this.lockIconWidth = lockIconWidth;
        this.lockIconHeight = lockIconHeight;
        this.textSize = textSize;
        this.fontName = fontName;
        this.typeface = typeface;
        this.hexColor = hexColor;
    }

    @Override
    public LockedAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemLayout = buildItemView();
        return new LockedAppViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(LockedAppViewHolder viewHolder, int position) {
        viewHolder.appIcon.setImageDrawable(apps.get(position).getIcon());
        viewHolder.appName.setText(apps.get(position).getAppName());
        // The click handler reads these tags back, so TAG_POSITION and TAG_TRUE_FALSE must be set
        // on every bind before a tap can be handled.
        viewHolder.itemView.setTag(R.string.TAG_POSITION, position);
        viewHolder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(position).getAppName());
        viewHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(position).getPackageName());
        viewHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(position).getActivityName());

        // The two branches set the same tag and tint and differ only in the drawable: ic_lock for
        // pinned apps, ic_unlock for the rest.
        if (apps.get(position).isPinned()) {
            viewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).isPinned());
            viewHolder.lockIcon.setImageResource(R.drawable.ic_lock);
            viewHolder.lockIcon.setColorFilter(Color.parseColor("#" + hexColor));
        } else {
            viewHolder.itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).isPinned());
            viewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);
            viewHolder.lockIcon.setColorFilter(Color.parseColor("#" + hexColor));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class LockedAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView appIcon;
        TextView appName;
        ImageView lockIcon;

        /**
         * Views are taken by index from the layout built in buildItemView: child 0 is the shape
         * layout whose first child becomes appIcon, child 1 is the name text, and child 2 is the
         * padded trailing image used as lockIcon.
         */
        LockedAppViewHolder(LinearLayout item) {
            super(item);
            appIcon = (ImageView)  ((RelativeLayout)item.getChildAt(0)).getChildAt(0);
            appName = (TextView) item.getChildAt(1);
            lockIcon = (ImageView) item.getChildAt(2);
            item.setOnClickListener(this);
            item.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // Casting a missing tag to int or boolean throws during unboxing, and the catch
                // below then finishes the activity.
                int position = (int) v.getTag(R.string.TAG_POSITION);
                boolean isPinned = (boolean) v.getTag(R.string.TAG_TRUE_FALSE);

                if (isPinned) {
                    lockIcon.setImageResource(R.drawable.ic_unlock);
                    lockIcon.setColorFilter(Color.parseColor("#" + hexColor));
                    apps.get(position).setPinned(false);

                } else {
                    lockIcon.setImageResource(R.drawable.ic_lock);
                    lockIcon.setColorFilter(Color.parseColor("#" + hexColor));
                    apps.get(position).setPinned(true);
                }
                // The tag is updated after the toggle so that the next tap on the same row reads
                // the new state.
                itemView.setTag(R.string.TAG_TRUE_FALSE, apps.get(position).isPinned());
            } catch (Exception e) {
                activity.finish();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so nothing else reacts to it.
            return true;
        }
    }

    /**
     * Builds one row; for example, with screenWidth 1080 and iconHeight 100, the row is 110 pixels
     * tall with 9-pixel margins, and the name column is 702 pixels wide.
     */
    private LinearLayout buildItemView() {
        int systemSpacing = screenWidth / 120;
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, iconHeight * 110 / 100);
        linearLayoutParams.setMargins(systemSpacing, systemSpacing, systemSpacing, systemSpacing);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(systemSpacing * 2, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        // fontName is passed for both string arguments.
        RelativeLayout baseLayout = AppCatalog.createShapeLayout(context, iconStyle, iconWidth, iconHeight, iconColor, fontName, fontName);
        RelativeLayout.LayoutParams base_layout_params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        base_layout_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        baseLayout.setLayoutParams(base_layout_params);
        baseLayout.setBackgroundColor(Color.TRANSPARENT);
        baseLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(baseLayout);

        ImageView lockIconImageView = new ImageView(context);
        // The image is sized by lockIconWidth and lockIconHeight and centred inside the shape
        // layout.
        RelativeLayout.LayoutParams lockIconLayoutParams = new RelativeLayout.LayoutParams(lockIconWidth, lockIconHeight);
        lockIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        lockIconImageView.setLayoutParams(lockIconLayoutParams);
        baseLayout.addView(lockIconImageView);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(screenWidth * 65 / 100, -2);
        textView.setPadding(systemSpacing * 2, 0, systemSpacing, 0);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setGravity(Gravity.START);
        LauncherHelper.styleTextView(textView, 14, textSize, hexColor, typeface, 0);
        linearLayout.addView(textView);

        // The spacing is widened for the trailing image, giving 27 pixels of padding at a width of
        // 1080.
        systemSpacing = screenWidth / 40;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setPadding(systemSpacing, systemSpacing, systemSpacing, systemSpacing);
        // Added last so that it becomes child 2, which the view holder reads as lockIcon.
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
