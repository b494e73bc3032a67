/*
 * Feeds a RecyclerView of settings from a list of SettingItem entries and turns taps into actions.
 * getItemViewType maps each entry to header (0), toggle (-1) or action (1), and onCreateViewHolder
 * builds the matching row in code. onBindViewHolder fills that row and stores the entry's click
 * tag on the row view. Toggle and action holders read that tag on click and pass it to
 * handleAction, which starts settings activities, launches the image cropper, the browser, the
 * store or mail, or fills the static SettingActivity.overlay with a dialog or toggle panel. Row
 * sizes and colors come from the constructor and never change.
 */
package com.lw.hud.cyberlauncher.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.hiddenapps.activities.HiddenAppsActivity;
import com.lw.hud.cyberlauncher.setting.font.FontSettingActivity;
import com.lw.hud.cyberlauncher.setting.icon.IconPackActivity;
import com.lw.hud.cyberlauncher.setting.language.LanguageSetting;
import com.lw.hud.cyberlauncher.setting.lockedapps.activity.LockedAppsActivity;
import com.lw.hud.cyberlauncher.setting.pageranimation.PagerAnimationActivity;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.themecolor.ThemeColorActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and binding read this list directly, so any change to it needs the matching
     * notify call on the adapter.
     */
    List<SettingItem> items;
    private final int rowHeight;
    /**
     * These color fields are hex strings without '#', because each use prefixes '#' before
     * Color.parseColor.
     */
    String textColor;
    String highlightColor;
    String backgroundColor;
    String iconColor;
    private final Context context;
    private final Activity activity;
    private final int itemWidth;
    private final SharedPreferences prefs;
    /**
     * padding sizes row insets and icons, and handleAction also passes it to the dialogs as their
     * vertical margin.
     */
    private final int textSize, padding;
    private final Typeface typeface;

    public SettingsAdapter(List<SettingItem> items, Context context, Activity activity, int width, SharedPreferences prefs, Typeface typeface, int textSize, int vMargin, int padding, String textColor, String highlightColor,
                           String backgroundColor, String iconColor) {
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.itemWidth = width;
        this.prefs = prefs;
        this.typeface = typeface;
        this.textSize = textSize;
        this.padding = padding;
        // Regular rows are a sixth of the list width tall, for example 180 pixels for width 1080.
        // Header rows use 70% of that, 126.
        rowHeight = width / 6;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested before toggle, and the same order is repeated in onBindViewHolder, so
        // the holder cast there always matches the holder type created for that position.
        if (items.get(position).isHeader()) {
            return 0;  //view type header
        } else if (items.get(position).isToggle()) {
            return -1; //view type toggle
        }
        return 1;// view type action
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).isHeader()) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            h.label.setText(items.get(position).getTitle());
        } else if (items.get(position).isToggle()) {
            ToggleViewHolder t = (ToggleViewHolder) holder;
            t.label.setText(items.get(position).getTitle());
            t.icon.setImageResource(items.get(position).getIconRes());
            // The click tag is stored on the row view, keyed by a string resource id, because
            // setTag with a key requires an application resource id. Rebinding a recycled row
            // overwrites the tag, so a click always sees the tag of the entry currently shown.
            t.itemView.setTag(R.string.TAG_CLICK, items.get(position).getClickTag());
        } else {
            ActionViewHolder a = (ActionViewHolder) (holder);
            a.label.setText(items.get(position).getTitle());
            a.icon.setImageResource(items.get(position).getIconRes());
            a.itemView.setTag(R.string.TAG_CLICK, items.get(position).getClickTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // These branches must use the same numbers that getItemViewType returns. Any value other
        // than 0 or -1 becomes an action row.
        if (viewType == 0) {
            LinearLayout convertView = createHeaderRow();
            holder = new HeaderViewHolder(convertView);
        } else if (viewType == -1) {
            LinearLayout convertView = createPlainRow();
            holder = new ToggleViewHolder(convertView);
        } else {
            LinearLayout convertView = createIconRow();
            holder = new ActionViewHolder(convertView);
        }
        return holder;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        HeaderViewHolder(LinearLayout view) {
            super(view);
            // Child 0 is the only child that createHeaderRow adds. Header rows get no click
            // listener or tag.
            label = (TextView) view.getChildAt(0);

        }
    }


    public class ToggleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView label;

        ToggleViewHolder(LinearLayout view) {
            super(view);
            // These child indexes rely on the row builders adding the icon first and the label
            // second.
            icon = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is read at tap time rather than captured in the constructor, because the
            // holder is reused for different positions.
            String className = (String) view.getTag(R.string.TAG_CLICK);
            handleAction(className);
        }
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView label;

        ActionViewHolder(LinearLayout view) {
            super(view);
            icon = (ImageView) view.getChildAt(0);
            label = (TextView) view.getChildAt(1);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String className = (String) view.getTag(R.string.TAG_CLICK);
            handleAction(className);
        }
    }

    private LinearLayout createHeaderRow() {
        LinearLayout layout = new LinearLayout(context);
        RelativeLayout.LayoutParams laParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (rowHeight * 70) / 100);
        layout.setLayoutParams(laParams);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.TRANSPARENT);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams laParams_3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        label.setPadding(padding, 0, padding, 0);
        laParams_3.addRule(RelativeLayout.CENTER_VERTICAL);
        label.setLayoutParams(laParams_3);
        label.setGravity(Gravity.START);
        label.setBackgroundColor(Color.TRANSPARENT);
        // The header text uses a fixed grey instead of the configured text color.
        LauncherHelper.styleTextView(label, 13, textSize, "A9A9A9", typeface, 0);
        layout.addView(label);
        return layout;
    }

    private LinearLayout createIconRow() {
        // The last argument is true here and false in createPlainRow, which is the only difference
        // in how the two row kinds construct their container.
        LinearLayout layout = new ChevronLineView(context, itemWidth, rowHeight, backgroundColor, iconColor, true);
        RelativeLayout.LayoutParams laParams = new RelativeLayout.LayoutParams(
                itemWidth, rowHeight);
        layout.setLayoutParams(laParams);
        // The right inset is 1.5 times the left inset, for example 27 and 40 pixels.
        layout.setPadding(padding, 0, padding * 3 / 2, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        // The icon is a square one padding wide, tinted with iconColor so any drawable takes the
        // theme color.
        RelativeLayout.LayoutParams laParams_2 = new RelativeLayout.LayoutParams(padding, padding);
        icon.setLayoutParams(laParams_2);
        layout.addView(icon);
        icon.setColorFilter(Color.parseColor("#" + iconColor));

        TextView label = new TextView(context);
        LinearLayout.LayoutParams laParams_3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        label.setLayoutParams(laParams_3);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleTextView(label, 14, textSize, textColor, typeface, 0);
        layout.addView(label);
        return layout;
    }

    private LinearLayout createPlainRow() {
        LinearLayout layout = new ChevronLineView(context, itemWidth, rowHeight, backgroundColor, iconColor, false);
        RelativeLayout.LayoutParams laParams = new RelativeLayout.LayoutParams(
                itemWidth, rowHeight);
        layout.setLayoutParams(laParams);
        layout.setPadding(padding, 0, padding * 3 / 2, 0);

        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        RelativeLayout.LayoutParams laParams_2 = new RelativeLayout.LayoutParams(padding, padding);
        laParams_2.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setLayoutParams(laParams_2);
        layout.addView(icon);
        icon.setColorFilter(Color.parseColor("#" + iconColor));

        TextView label = new TextView(context);
        LinearLayout.LayoutParams laParams_3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        label.setPadding(padding, 0, 0, 0);
        label.setLayoutParams(laParams_3);
        label.setGravity(Gravity.START);
        LauncherHelper.styleTextView(label, 14, textSize, textColor, typeface, 0);
        layout.addView(label);
        return layout;
    }

    private void handleAction(String className) {

        // Switching on a String needs a non-null value, so every clickable entry must carry a
        // click tag. An unknown tag matches no case and does nothing.
        switch (className) {

            case "PAGER_ANIMATION":
                context.startActivity(new Intent(context, PagerAnimationActivity.class));
                break;

            case "THEME":
                context.startActivity(new Intent(context, ThemeActivity.class));
                break;

            case "THEME_COLOR":
                context.startActivity(new Intent(context, ThemeColorActivity.class));
                break;

            case "GALLERY":
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Real metrics include the system bars, so the crop frame takes the full screen's
                // aspect ratio, for example 1080 by 2340.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                CropImage.ActivityBuilder builder = CropImage.activity();
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.setAspectRatio(width, height);
                // The cropper is started from the activity, so its result is delivered to that
                // activity's onActivityResult, not to this adapter.
                builder.start(activity);
                break;

            case "LOCKED_APPS":
                context.startActivity(new Intent(context, LockedAppsActivity.class));
                break;

            case "WEATHER":
                context.startActivity(new Intent(context, WeatherActivity.class));
                break;

            case "LANGUAGE":
                context.startActivity(new Intent(context, LanguageSetting.class));
                break;

            case "FEEDBACK":
                sendFeedbackEmail(context);
                break;

            case "PRIVACY":
                // The try block catches the exception thrown when no app can open the link, so the
                // tap is logged instead of crashing.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://appmaker.example/privacy_policy.html")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "RATE_US":
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.lw.hud.cyberlauncher")));
                    // This runs only after startActivity returns normally. If no store app is
                    // present, the exception skips it and the rater state stays unchanged.
                    LauncherHelper.updateAppRaterState(0, 3, prefs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "REMOVE_ADS":
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.lw.hud.cyberlauncher")));
                break;

            case "RESTART":
                RelativeLayout overlay0 = SettingActivity.overlay;
                // The overlay is emptied first, so only one panel is ever shown. The adapter's
                // padding, text color and highlight color become the dialog's vertical margin,
                // border color and background.
                if (overlay0 != null) {
                    overlay0.removeAllViews();
                    overlay0.addView(RestartDialog.createRestartDialog(context, activity, itemWidth, typeface, padding,
                            textSize, textColor, highlightColor));
                    SettingActivity.overlay.setVisibility(View.VISIBLE);
                }
                break;

            case "RESET":
                RelativeLayout overlay1 = SettingActivity.overlay;
                if (overlay1 != null) {
                    overlay1.removeAllViews();
                    overlay1.addView(ResetDialog.createResetDialog(context, activity, itemWidth, typeface, padding,
                            textSize, textColor, highlightColor));
                    SettingActivity.overlay.setVisibility(View.VISIBLE);
                }
                break;

            case "TIME_FORMAT":
                LauncherHelper.openDateSettings(context);
                break;

            case "HIDDEN_APPS":
                context.startActivity(new Intent(context, HiddenAppsActivity.class));
                break;

            case "FONT_TYPE":
                Intent intent = new Intent(context, FontSettingActivity.class);
                // Both font entries open the same activity, and the extra tells it which tab to
                // show: 0 for type, 1 for size.
                intent.putExtra("TAB_NO", 0);
                context.startActivity(intent);
                break;

            case "FONT_SIZE":
                Intent intent_f = new Intent(context, FontSettingActivity.class);
                intent_f.putExtra("TAB_NO", 1);
                context.startActivity(intent_f);
                break;

            case "WALLPAPER":
                context.startActivity(new Intent(context, WallpaperActivity.class));
                break;

            case "ICONPACK":
                context.startActivity(new Intent(context, IconPackActivity.class));
                break;

            case "DARK_MODE":
                // Dark mode and battery saver reuse the same static overlay as the dialogs,
                // replacing whatever it held before.
                RelativeLayout overlay = SettingActivity.overlay;
                if (overlay != null) {
                    overlay.removeAllViews();
                    overlay.addView(DarkModeToggle.createToggleRow(context, activity, itemWidth, this.typeface, padding,
                            textSize, textColor, highlightColor));
                    SettingActivity.overlay.setVisibility(View.VISIBLE);
                }
                break;

            case "BATTERY_SAVER":
                RelativeLayout overlay2 = SettingActivity.overlay;
                if (overlay2 != null) {
                    overlay2.removeAllViews();
                    overlay2.addView(BatterySaverToggle.createToggleRow(context, activity, itemWidth, this.typeface,
                            padding, textSize, textColor, highlightColor));
                    SettingActivity.overlay.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void sendFeedbackEmail(Context context) {
        try {
            int SDK_INT = Build.VERSION.SDK_INT;
            StringBuffer body = null;
            // From Android P onward, the body is built as HTML with line-break tags. Older
            // versions get plain text with newline characters. Both carry the same device details:
            // manufacturer, model and SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                body = new StringBuffer();
                body.append("<html>");
                body.append("</br>");
                body.append("</br>");
                body.append("</br>");
                body.append("</br>");
                body.append("---------------------------------------");
                body.append("</br>");
                body.append("Do not delete the following information. It will help us locate the problem.");
                body.append("</br>");
                body.append("---------------------------------------");
                body.append("</br>");
                body.append("Version Code: " + "4.0" + "</br>");
                body.append("Package Name: " + "com.lw.hud.cyberlauncher" + "</br>");
                body.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "</br>");
                body.append("System Version : " + SDK_INT + "</br>");
                body.append(" </html>");
            } else {
                body = new StringBuffer();
                body.append("\n\n\n---------------------------------------").append("\n");
                body.append("Do not delete the following information. It will help us locate the problem.").append("\n");
                body.append("---------------------------------------").append("\n");
                body.append("Version Code: " + "4.0" + "\n");
                body.append("Package Name: " + "com.lw.hud.cyberlauncher" + "\n");
                body.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "\n");
                body.append("System Version : " + SDK_INT + "\n");
            }

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // The subject joins the localized feedback label and the app name. The mailto URI also
            // carries the body and the recipient, so the mail app opens with these fields already
            // filled.
            Uri data = Uri.parse("mailto:?subject=" + context.getResources().getString(R.string.feedback) + ": "
                    + context.getResources().getString(R.string.app_name) + "&body=" + body.toString()
                    + "&to=support@appmaker.example");

            sendIntent.setData(data);
            PackageManager pm = context.getPackageManager();
            // The chooser is shown only when at least one app can handle the mailto intent.
            // Otherwise the tap does nothing, and any other failure is caught and logged below.
            ResolveInfo resInfos = pm.resolveActivity(sendIntent, 0);
            if (resInfos != null) {
                context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.feedback)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
