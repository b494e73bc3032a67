/*
 * Supplies a RecyclerView with theme cards built in code: each card is a vertical LinearLayout
 * holding a thumbnail, a caption and a lock icon. Binding fills the thumbnail from the shared
 * ImageCache, keyed by the theme's level. On a cache miss it shows a loading drawable and starts a
 * ThemeIconTask that receives this adapter. The level and the lock label are stored as view tags
 * during binding, so the click handler can read them back and open ApplyThemeActivity without any
 * reference to the ThemeSetting.
 */
package com.lw.hud.cyberlauncher.setting.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.themesui.ThemeSetting;
import com.lw.hud.cyberlauncher.themesui.ThemeFactory;
import com.lw.hud.cyberlauncher.utils.ThemeIconTask;
import com.lw.hud.cyberlauncher.utils.ImageCache;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder> {
    private final ArrayList<ThemeSetting> themes;
    private final Context context;
    private final int screenWidth;
    private final Activity activity;
    private final int itemHeight;

    /**
     * Shared spacing unit for margins, paddings and the lock icon size; on a 1080 px wide screen
     * it is 18 px, making the lock icon 54 px square.
     */
    private final int padding;

    private ImageCache imageCache;

    /**
     * Passed unchanged to every ThemeIconTask started during binding.
     */
    private ThemeFactory loadListener;

    /**
     * Compared against "USER_MIGHT_LIKE_CLICK" when an item is tapped; any other value, including
     * null, leaves the calling activity open.
     */
    private String clickAction;

    private int fontSize;
    private Typeface typeface;
    private String textColor;
    /**
     * Hex color without the leading '#'; it is prefixed before Color.parseColor, which throws if
     * the result is not a valid color string.
     */
    private String lockColor;

    ThemeListAdapter(Context applicationContext, Activity activity, ArrayList<ThemeSetting> thirdParties, int screenWidth, int rowHeight,
                     SharedPreferences prefs, String clickAction,
                     int fontSize, Typeface typeface, String textColor, String lockColor) {

        this.context = applicationContext;
        this.activity = activity;
        this.themes = thirdParties;
        this.screenWidth = screenWidth;
        this.itemHeight = rowHeight;
        // Calculate padding based on 1/60 of screen width
        padding = screenWidth / 60;

        this.loadListener = new ThemeFactory();
        this.clickAction = clickAction;

        this.fontSize = fontSize;
        this.typeface = typeface;
        this.textColor = textColor;
        this.lockColor = lockColor;
        // Held in a field; onBindViewHolder fetches the instance again if this is ever null.
        this.imageCache = ImageCache.getInstance();
    }

    /**
     * Reads its three child views by position, so it depends on createItemLayout adding thumbnail,
     * title and lock icon in exactly that order; reordering those addView calls would make these
     * casts fail.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextView title;
        ImageView lockIcon;

        ThemeViewHolder(LinearLayout layout) {
            super(layout);
            thumbnail = (ImageView) layout.getChildAt(0);
            title = (TextView) layout.getChildAt(1);
            lockIcon = (ImageView) layout.getChildAt(2);

            // The whole card receives taps, not only the thumbnail; the data the click needs
            // arrives through the tags set in onBindViewHolder.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The number tag holds a boxed Integer, so this cast unboxes it; the lock tag is the
            // theme's label string and is passed on as is.
            int themeNumber = (int)view.getTag(R.string.TAG_THEME_NUMBER);
            String themeLocked = (String)view.getTag(R.string.TAG_THEME_LOCKED);

            Intent intent = new Intent(context, ApplyThemeActivity.class);
            intent.putExtra("themeNumber", themeNumber);
            intent.putExtra("isThemeLocked", themeLocked);

            // if the call is from "User might like" then finish the calling activity
            if("USER_MIGHT_LIKE_CLICK".equals(clickAction)) activity.finish();

            activity.startActivity(intent);
        }
    }

    private LinearLayout createItemLayout() {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // Add margins to create space between items

        params.setMargins(0, 0, 0, padding);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, 0, padding, padding);
        layout.setGravity(Gravity.LEFT);

        // Thumbnail
        ImageView thumbnail = new ImageView(context);

        // Thumbnail is 40% of the screen width by 40% of the row height; with a 1080 px screen and
        // a 500 px row that is 432 by 200 px.
        RelativeLayout.LayoutParams thumbnailParams = new RelativeLayout.LayoutParams(
                screenWidth * 40 / 100,
                itemHeight * 40 / 100);

        thumbnail.setLayoutParams(thumbnailParams);
        layout.addView(thumbnail);

        // Title
        TextView title = new TextView(context);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        title.setLayoutParams(titleParams );
        // Half a unit of side padding and a full unit above separate the caption from the
        // thumbnail.
        title.setPadding(padding / 2,
                padding,
                padding / 2, 0);
        title.setGravity(Gravity.LEFT);

        LauncherHelper.styleTextView(title, 12, fontSize, textColor, typeface, Typeface.NORMAL);

        layout.addView(title);

        // Lock Icon
        ImageView lockIcon = new ImageView(context);
        RelativeLayout.LayoutParams lockIconParams = new RelativeLayout.LayoutParams(padding * 3, padding * 3);
        lockIcon.setLayoutParams(lockIconParams);
        lockIcon.setImageResource(R.drawable.ic_lock);
        // The lock drawable is tinted once here; onBindViewHolder only toggles its visibility.
        lockIcon.setColorFilter(Color.parseColor("#" + lockColor));
        
        layout.addView(lockIcon);

        return layout;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout layout = createItemLayout();

        return new ThemeViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {

        // The level as a string serves both as the cache lookup key and as the argument handed to
        // ThemeIconTask.
        String key = String.valueOf(themes.get(position).getLevel());
        if(imageCache == null) imageCache = ImageCache.getInstance();
        Bitmap cachedBitmap = imageCache.getBitmap(key);
        if(cachedBitmap != null) {
            holder.thumbnail.setImageBitmap(cachedBitmap);
        } else {
            // A recycled holder may still show another theme's bitmap, so the loading drawable is
            // set before the asynchronous load starts.
            holder.thumbnail.setImageResource(R.drawable.ic_loading);
            ThemeIconTask task = new ThemeIconTask(this, screenWidth, itemHeight, context, activity, this.loadListener);
            task.execute(key);
        }

        if("YES".equals(themes.get(position).getLabel())) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so locked and unlocked cards stay
            // the same height.
            holder.lockIcon.setVisibility(View.INVISIBLE);
        }

        // Caption is the localized themes string followed by the level, e.g. "Themes 7" when that
        // resource reads "Themes" and the level is 7.
        String title = context.getResources().getString(R.string.themes) + " " + themes.get(position).getLevel();
        holder.title.setText(title);

        // store the theme number in order to use it when user click it
        holder.itemView.setTag(R.string.TAG_THEME_NUMBER, Integer.valueOf(themes.get(position).getLevel()));

        // store the lock state in order to use it when user click it
        holder.itemView.setTag(R.string.TAG_THEME_LOCKED, themes.get(position).getLabel());
    }
}
