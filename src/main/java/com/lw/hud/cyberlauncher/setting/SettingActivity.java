/*
 * Builds the whole settings screen in code. It has a header with a back button, a default-launcher
 * prompt shown only when another app handles the home screen, and a RecyclerView of setting rows,
 * with a hidden translucent overlay stacked on top. setupWindow must run first in onCreate. It
 * fills in the context, preferences, typeface, sizes and light or dark palette that every other
 * builder and the SettingsAdapter read. Coordination with the rest of the launcher goes through
 * static flags in AppConstants. onResume, back presses, overlay taps and activity results check
 * these flags to close the screen, and some of them clear flags too. Cropped wallpapers and reset
 * requests come back through onActivityResult.
 */
package com.lw.hud.cyberlauncher.setting;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class SettingActivity extends AppCompatActivity {

    /**
     * The overlay is public and static, so it can be reached without a reference to this activity.
     * addOverlay replaces it on every call and leaves it hidden. This class only ever hides it or
     * empties it.
     */
    public static RelativeLayout overlay;
    /**
     * These are hex colour strings without '#'. setupWindow chooses them from the dark-mode
     * preference, and they are prefixed before parsing.
     */
    private String dividerColor, secondaryTextColor, textColor, backgroundColor;
    SettingsAdapter adapter;
    /**
     * A scratch slot for addItem. After onCreate it points at the last item added.
     */
    SettingItem currentItem;
    List<SettingItem> items;
    boolean darkMode;

    private Activity activity;
    private Context context;
    private Typeface typeface;
    private SharedPreferences prefs;
    private int margin, screenWidth, fontSize;
    RecyclerView recyclerView;

    /**
     * Appends a one-pixel, full-width line in dividerColor, so it depends on setupWindow having
     * set that colour first.
     */
    private void addDivider(LinearLayout linearLayout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.parseColor("#"+dividerColor));
        linearLayout.addView(divider);
    }

    private void addHeader(Context context, LinearLayout linearLayout) {
        // The header is an eighth of the screen width tall, which is 135 pixels on a 1080-pixel
        // screen. The back icon is square at that size, with a quarter of it, 33 pixels, as
        // padding on each side.
        int headerHeight = screenWidth / 8;
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(headerLayout);

        int padding = headerHeight / 4;
        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        headerLayout.addView(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView headerText = new TextView(context);
        // Weight 1 lets the title take the space beside the back button. The right margin equals
        // the button width, so the centred text is centred on the full screen width rather than on
        // the leftover space.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1f);
        textParams.setMargins(0, 0, headerHeight, 0);
        headerText.setLayoutParams(textParams);
        headerText.setText(context.getResources().getString(R.string.settings));
        LauncherHelper.styleTextView(headerText, 18, fontSize, textColor, typeface, Typeface.BOLD);
        headerText.setGravity(Gravity.CENTER);
        headerLayout.addView(headerText);
        addDivider(linearLayout, context);
    }

    @SuppressLint("WrongConstant")
    private void addDefaultLauncherPrompt(LinearLayout linearLayout, int buttonRowHeight, int buttonRowWidth) {
        int paddingVertical = buttonRowHeight / 6;
        LinearLayout defaultLauncherPrompt = new LinearLayout(context);
        defaultLauncherPrompt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        defaultLauncherPrompt.setGravity(Gravity.CENTER);
        defaultLauncherPrompt.setPadding(0, paddingVertical, 0, paddingVertical);
        defaultLauncherPrompt.setOrientation(LinearLayout.VERTICAL);
        defaultLauncherPrompt.setBackgroundColor(Color.GRAY);
        linearLayout.addView(defaultLauncherPrompt);
        defaultLauncherPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent settingsIntent;
                    // ACTION_HOME_SETTINGS opens the system's home-app settings on Lollipop and
                    // later. Older releases fall back to the general settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        settingsIntent = new Intent(Settings.ACTION_HOME_SETTINGS);
                    } else {
                        settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    }
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is started only if some activity resolves it, which avoids
                    // ActivityNotFoundException. Even when nothing resolves, the dock is still
                    // hidden and this screen still finishes.
                    if (context.getPackageManager().resolveActivity(settingsIntent, 0) != null) {
                        context.startActivity(settingsIntent);
                    }
                    if (AppConstants.dockLayout != null) {
                        AppConstants.dockLayout.setVisibility(View.GONE);
                    }
                    activity.finish();
                } catch (Exception e) {
                }
            }
        });
        TextView promptTitle = new TextView(context);
        promptTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        promptTitle.setText(context.getResources().getString(R.string.make_default_launcher));
        promptTitle.setTextColor(Color.RED);
        promptTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        promptTitle.setEllipsize(TextUtils.TruncateAt.END);
        promptTitle.setMaxLines(1);
        LauncherHelper.styleTextView(promptTitle, 12, fontSize, "FFFFFF", typeface, Typeface.BOLD);
        defaultLauncherPrompt.addView(promptTitle);
        TextView promptMessage = new TextView(context);
        LinearLayout.LayoutParams promptMessageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int i = this.margin;
        promptMessageParams.setMargins(i, i, i, 0);
        promptMessage.setLayoutParams(promptMessageParams);
        promptMessage.setText(context.getResources().getString(R.string.make_default_msg1));
        promptMessage.setEllipsize(TextUtils.TruncateAt.END);
        promptMessage.setMaxLines(1);
        // Unit 1 is dip, so about 10 density-independent pixels of extra line spacing are added,
        // and line height is scaled by 0.8.
        promptMessage.setLineSpacing(TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics()), 0.8f);
        promptMessage.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(promptMessage, 11, fontSize, "FFFFFF", typeface, 0);
        defaultLauncherPrompt.addView(promptMessage);
        // This overrides the one-line limit set above, so the full message wraps over as many
        // lines as it needs.
        promptMessage.setMaxLines(Integer.MAX_VALUE);
        // Animates the banner's backgroundColor property between the two ARGB values for 3
        // seconds, then back again, with no end, because a repeat count of -1 is
        // ValueAnimator.INFINITE. ArgbEvaluator blends each colour channel separately. Plain
        // integer interpolation would pass through unrelated colours.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(defaultLauncherPrompt, "backgroundColor", -65536, -16776961);
        colorAnim.setDuration(3000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(-1);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
    }

    /**
     * Appends one row description to items, and the call order is the display order. Section
     * headers are passed with a null click tag, icon 0 and bl set to true. bl2 is stored as the
     * row's toggle flag.
     */
    private void addItem(String str, String str2, int i, boolean bl, boolean bl2) {
        this.currentItem = new SettingItem();
        this.currentItem.setTitle(str);
        this.currentItem.setClickTag(str2);
        this.currentItem.setIconRes(i);
        this.currentItem.setHeader(bl);
        this.currentItem.setToggle(bl2);
        this.items.add(this.currentItem);
    }

    private void addDefaultLauncherSection(LinearLayout linearLayout) {
        LinearLayout defaultLauncherSection = new LinearLayout(this.context);
        defaultLauncherSection.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, -2));
        defaultLauncherSection.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(defaultLauncherSection);
        // sectionHeight is a sixth of the screen width and becomes the prompt's buttonRowHeight.
        // On a 1080-pixel screen that is 180, which gives the prompt 30 pixels of top and bottom
        // padding.
        int sectionHeight = this.screenWidth / 6;
        int sectionWidth = this.screenWidth / 15;
        // Finds which package currently answers the home intent under MATCH_DEFAULT_ONLY. The
        // prompt is added only when that package is not this app, so the section stays empty once
        // this launcher is the default.
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        String packageName = this.context.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        if (!this.context.getApplicationContext().getPackageName().equals(packageName)) {
            addDefaultLauncherPrompt(defaultLauncherSection, sectionHeight, sectionWidth);
        }
    }

    private void setupWindow() {
        // Requesting a window feature must come before setContentView, which onCreate calls after
        // this method returns.
        requestWindowFeature(1);
        // context and activity both point at this activity. The builders and the adapter use these
        // fields, so they are set before anything else is built.
        context = this;
        activity = this;
        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", 0);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // margin is a sixtieth of the width, 18 pixels on a 1080-pixel screen. The adapter and the
        // prompt message both use it.
        margin = screenWidth / 60;

        prefs.getString("THEME_COLOR", "000000");
        // The font is loaded from an assets path stored in preferences. Typeface.createFromAsset
        // throws if that path is not found in the assets.
        typeface = Typeface.createFromAsset(activity.getAssets(), prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf"));
        fontSize = prefs.getInt("FONT_SIZE", 10);

        LauncherHelper.applyLanguage(activity, prefs);

        // The palette is chosen only here, during onCreate, and stays fixed for the life of this
        // activity. A dark-mode change therefore shows only in a new instance.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            secondaryTextColor = "D3D3D3";
            dividerColor = "282828";
            darkMode = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            secondaryTextColor = "000000";
            dividerColor = "E8E8E8";
            darkMode = false;
        }
        // On Marshmallow and later, both system bars take the background colour. In light mode,
        // extra visibility bits are ORed into the current value, and the second bit is added only
        // from Oreo on. Dark mode writes back the bits exactly as they were read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkMode) {
                systemUiVisibility |= 8192;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    systemUiVisibility |= 16;
                }
            }
            this.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            this.activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            this.activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.activity.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    private void loadInBackground() {
        // Reads the locked-app list off the main thread and publishes it in
        // AppConstants.selectedIds. Code that reads that field before this thread finishes sees
        // its earlier value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase appDatabase = new AppDatabase(context);
                appDatabase.open();
                AppConstants.selectedIds = appDatabase.getLockedApps();
                appDatabase.close();
            }
        }).start();
    }

    /**
     * Decodes the image behind a content URI. It returns null when opening or closing the
     * descriptor throws IOException, and BitmapFactory also returns null for data it cannot
     * decode, so callers must check the result.
     */
    private Bitmap readBitmapFromUri(Uri uri) {
        try {
            ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
            Bitmap image = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            pfd.close();
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Adds the overlay as the root's last child, so it draws above the main layout and covers the
     * full screen in translucent black. It starts GONE.
     */
    public void addOverlay(RelativeLayout relativeLayout) {
        overlay = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(layoutParams);
        overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        overlay.setVisibility(View.GONE);
        relativeLayout.addView(overlay);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the activity if dark mode changed, clearing the flag first so that
                // a later check does not close a fresh instance. In every case the overlay is then
                // emptied and hidden.
                if (AppConstants.darkModeChanged) {
                    AppConstants.darkModeChanged = false;
                    activity.finish();
                }
                overlay.removeAllViews();
                overlay.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == -1) {
                Bitmap selectedImg = readBitmapFromUri(result.getUri());
                if (selectedImg != null) {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            wallpaperManager.setBitmap(selectedImg);
                        } else {
                            wallpaperManager.setBitmap(selectedImg);
                        }
                        // This is reached only after setBitmap succeeds, because an IOException
                        // skips straight to the catch.
                        prefs.edit().putInt("WALLPAPER_NUMBER", -1).apply();
                        this.activity.finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == 204) {
                result.getError();
            }
        }
        if (requestCode == 1005) {
            if (resultCode == -1) {
                AppConstants.resetRequested = true;
            }
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (AppConstants.darkModeChanged) {
            AppConstants.darkModeChanged = false;
            this.activity.finish();
        }
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here. setupWindow fills in context, prefs, colours and sizes. The item
        // list must be complete before the adapter is created. mainLayout is added before the
        // overlay so that the overlay stays on top.
        super.onCreate(bundle);
        setupWindow();
        items = new ArrayList<>();
        addItem(context.getResources().getString(R.string.theme), "THEME", R.drawable.set_theme, false, false);
        addItem(context.getResources().getString(R.string.themeColor), "THEME_COLOR", R.drawable.set_theme, false, false);
        addItem(context.getResources().getString(R.string.background_settings), null, 0, true, false);
        addItem(context.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false, true);
        addItem(context.getResources().getString(R.string.select_gallery), "GALLERY", R.drawable.gallery, false, false);
        addItem(context.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false, false);
        addItem(context.getResources().getString(R.string.font_settings), null, 0, true, false);
        addItem(context.getResources().getString(R.string.font_type), "FONT_TYPE", R.drawable.ic_font_type, false, true);
        addItem(context.getResources().getString(R.string.font_size), "FONT_SIZE", R.drawable.ic_font_size, false, false);
        addItem(context.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hideapp, false, false);
        addItem(context.getResources().getString(R.string.locked_app), "LOCKED_APPS", R.drawable.ic_lock, false, false);
        addItem(context.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_wallpaper, false, false);
        addItem(context.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false, false);
        addItem(context.getResources().getString(R.string.battery_saver_mode), "BATTERY_SAVER", R.drawable.ic_battery_saver, false, false);
        addItem(context.getResources().getString(R.string.restart), "RESTART", R.drawable.ic_loading, false, false);
        addItem(context.getResources().getString(R.string.reset), "RESET", R.drawable.ic_reset, false, false);
        addItem(context.getResources().getString(R.string.dark_mode), "DARK_MODE", R.drawable.ic_dark_mode, false, false);
        addItem(context.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather_icon_white, false, false);
        addItem(context.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false, false);
        addItem(context.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false, false);
        addItem(context.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false, false);
        addItem(context.getResources().getString(R.string.privacy_policy), "PRIVACY", R.drawable.set_privacy, false, false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(relativeLayout);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(mainLayout);
        addOverlay(relativeLayout);
        addHeader(context, mainLayout);
        addDefaultLauncherSection(mainLayout);
        recyclerView = new RecyclerView(context);
        // A height of -1 (MATCH_PARENT) with weight 1 lets the list fill whatever height the
        // header and prompt leave.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1, 1));
        // Row height is a fifteenth of the width, 72 pixels on a 1080-pixel screen.
        int rowHeight = this.screenWidth / 15;
        adapter = new SettingsAdapter(items, context, activity, screenWidth, prefs, typeface, fontSize, margin, rowHeight, textColor, backgroundColor, dividerColor, secondaryTextColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mainLayout.addView(recyclerView);
    }

    /**
     * The screen closes when any of the listed flags is set, but only darkModeChanged is cleared
     * here. The others stay set. finish does not return early, so the first-run load and the
     * language check still run, and super.onResume is called last in every case.
     */
    @Override
    protected void onResume() {
        // Close the settings screen when launcher state changed while it was in the background
        if (AppConstants.themeChanged) {
            finish();
        } else if (AppConstants.isAnimating) {
            finish();
        } else if (AppConstants.fontChanged) {
            finish();
        } else if (AppConstants.settingsChanged) {
            finish();
        } else if (AppConstants.weatherCallPending) {
            finish();
        } else if (AppConstants.darkModeChanged) {
            AppConstants.darkModeChanged = false;
            finish();
        } else if (AppConstants.settingsExitPending) {
            finish();
        }
        // The first-run flag is cleared before the thread starts, so a later resume does not start
        // a second load.
        if (AppConstants.isFirstRun) {
            AppConstants.isFirstRun = false;
            loadInBackground();
        }
        // prefs is null only if setupWindow has not run. A pending language change also closes the
        // screen, and that flag is not cleared here.
        if (prefs != null) {
            if (prefs.getBoolean("IS_LANGUAGE_CHANGED", false)) {
                finish();
            }
        }
        super.onResume();
    }
}
