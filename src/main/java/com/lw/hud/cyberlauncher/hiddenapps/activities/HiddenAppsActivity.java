/*
 * Shows the apps the launcher keeps hidden in a four-column grid and lets the user change that
 * set. onCreate first loads theme and sizes, then builds the views, starts a background load of
 * every app with its hidden flag and, when protection is configured, asks for the device
 * credential before the list can be used. The add button swaps the grid for a checkable picker
 * over the same app list. Leaving the picker with back writes the checked apps to the database and
 * restarts the screen so the grid reloads. Static fields expose the grid adapter and the popup
 * overlay outside this class.
 */
package com.lw.hud.cyberlauncher.hiddenapps.activities;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.gridui.CheckableAppsAdapter;
import com.lw.hud.cyberlauncher.gridui.HiddenAppsAdapter;
import com.lw.hud.cyberlauncher.gridui.PasswordSetupBuilder;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HiddenAppsActivity extends Activity {
    /**
     * Orders apps by display name with the default locale's Collator, so accents and case sort as
     * users expect rather than by raw char codes.
     */
    private static final Comparator<AppInfo> labelComparator = new Comparator<AppInfo>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppInfo appInfo, AppInfo appInfo2) {
            return collator.compare(appInfo.getAppName(), appInfo2.getAppName());
        }
    };
    private Context context;
    private Typeface typeface;
    private String backgroundColor;
    private String textColor;
    private RecyclerView appsRecycler;
    private RecyclerView pickerRecycler;
    /**
     * Static so code outside this class can reach it; it is replaced each time LoadAppsTask
     * finishes.
     */
    public static HiddenAppsAdapter hiddenAppsAdapter;
    private String iconColor;
    private HiddenAppsActivity activity;
    private String themeColor;
    private int screenWidth;
    private int padding;
    /**
     * Request code for the confirm-credential screen; onActivityResult uses it to tell a
     * successful unlock from other results.
     */
    public static int authRequestCode = 241;
    private ImageView addButton;
    private String dividerColor;
    /**
     * Every launchable app with its hidden flag; the grid shows only the hidden subset, while the
     * picker and saveHiddenApps work on the full list.
     */
    private ArrayList<AppInfo> appList;
    private SharedPreferences prefs;
    /**
     * Static dimmed layer that hosts popups such as the password options; the back button and back
     * key close it before anything else.
     */
    public static RelativeLayout popupOverlay;
    private String iconShapeColor;
    private int iconShapeWidth;
    private int iconShapeHeight;
    private int fontSize;
    private int iconImgWidth;
    private int iconImgHeight;
    private int iconShapeNumber;
    boolean darkTheme;
    private RelativeLayout loadingView;
    private TextView emptyView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view is built: it sets context, activity, prefs, colors and sizes
        // that the following steps read, and it requests the no-title feature, which must happen
        // before setContentView.
        applyTheme();//Load preferences, sizes and theme colors of this window

        RelativeLayout rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams rLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rLayout);
        rootView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        setContentView(rootView);
        // The "#80" prefix gives the message text about half opacity over the theme text color.
        loadingView = LauncherHelper.createLoadingLayout(context, screenWidth, padding, context.getResources().getString(R.string.please_wait), "#80" + textColor, "#FFFFFF");
        loadingView.setVisibility(View.VISIBLE);

        LinearLayout rootViewVertical = new LinearLayout(this);
        RelativeLayout.LayoutParams rLayout2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootViewVertical.setLayoutParams(rLayout2);
        rootViewVertical.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        rootViewVertical.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(rootViewVertical);

        addToolbar(context, rootViewVertical);//Add application tool-bar
        // Empty-state message and grid share the space under the toolbar through weight 1 with
        // zero height; only one of them is made visible at a time.
        emptyView = new TextView(context);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        emptyParams.weight = 1;
        emptyView.setLayoutParams(emptyParams);
        emptyView.setGravity(Gravity.CENTER);//make gravity center of main layout
        emptyView.setVisibility(View.GONE);
        emptyView.setText(context.getResources().getString(R.string.noHiddenApp));
        LauncherHelper.styleTextView(emptyView, 16, fontSize, textColor, typeface, 0);
        rootViewVertical.addView(emptyView);

        appsRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        rParams.weight = 1;
        appsRecycler.setLayoutParams(rParams);
        appsRecycler.setVisibility(View.GONE);
        appsRecycler.setBackgroundColor(Color.TRANSPARENT);
        rootViewVertical.addView(appsRecycler);
        // Added after the content so the loading layer draws on top until LoadAppsTask hides it.
        rootView.addView(loadingView);
        //Load apps
        new LoadAppsTask().execute();

        // Credentials are only requested when protection has been configured and the previous
        // screen did not set the one-shot skip flag, which saveHiddenApps sets before restarting
        // this activity.
        if (!AppConstants.skipAuthentication && prefs.getBoolean("IS_CONFIGURATION_DONE", false)) {
            KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                if (keyguardManager.isKeyguardSecure()) {
                    Intent deviceCredential = null;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        deviceCredential = keyguardManager.createConfirmDeviceCredentialIntent
                                ("Authentication required", "password");
                    }
                    // The result arrives in onActivityResult; any result other than success for
                    // this request finishes the activity.
                    activity.startActivityForResult(deviceCredential, authRequestCode);
                } else
                    Toast.makeText(activity, "No any security setup done by user(pattern or password or pin or fingerprint",
                            Toast.LENGTH_SHORT).show();
            }
        }
        // Cleared on every creation, so a skip applies to one restart only.
        AppConstants.skipAuthentication = false;
        // Initialize recycler view
        pickerRecycler = new RecyclerView(context);
        // Reuses the weighted parameters so the picker fills the same space as the grid when it is
        // shown in the grid's place.
        pickerRecycler.setLayoutParams(rParams);
        pickerRecycler.setVisibility(View.GONE);
        rootViewVertical.addView(pickerRecycler);
        // A one-column GridLayoutManager lays the picker out as a vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        pickerRecycler.setLayoutManager(linearLayoutManager);

        // Added last so the overlay draws above the content and the loading layer.
        addOverlay(rootView);
    }

    /**
     * Reads display size and preferences into fields and colors the window and system bars for the
     * light or dark theme.
     */
    private void applyTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Shared spacing unit; on a 1080 px wide screen padding is 18.
        padding = screenWidth / 60;
        themeColor = prefs.getString("THEME_COLOR", "000000");
        String defaultFont = "fonts/FjallaOne-Regular.ttf";//default font
        // Create a Typeface from the font file
        String selectedTypeface = prefs.getString("SELECTED_TYPEFACE", defaultFont);
        typeface = Typeface.createFromAsset(getAssets(), selectedTypeface);
        iconShapeColor = prefs.getString("ICON_SHAPE_COLOR", "FF0000");//color for icons shapes
        fontSize = prefs.getInt("FONT_SIZE", 10);
        int iconBaseWidth = prefs.getInt("ICON_BASE_WIDTH_PER", 100);
        int iconBaseHeight = prefs.getInt("ICON_BASE_HEIGHT_PER", 100);
        // These locals only serve as fallback values for the second reads below, which use the
        // same keys.
        int iconShapeWidth = prefs.getInt("ICON_SHAPE_WIDTH_PER", 100);
        int iconShapeHeight = prefs.getInt("ICON_SHAPE_HEIGHT_PER", 100);
        int iconImgWidth = prefs.getInt("ICON_IMG_WIDTH_PER", 80);
        int iconImgHeight = prefs.getInt("ICON_IMG_HEIGHT_PER", 80);
        //scaling size of icon shape and icon image according to size percentage
        iconBaseWidth = screenWidth * prefs.getInt("ICON_BASE_WIDTH_PER", iconBaseWidth) / 100;
        iconBaseHeight = screenWidth * prefs.getInt("ICON_BASE_HEIGHT_PER", iconBaseHeight) / 100;
        this.iconShapeWidth = iconBaseWidth * prefs.getInt("ICON_SHAPE_WIDTH_PER", iconShapeWidth) / 100;
        this.iconShapeHeight = iconBaseWidth * prefs.getInt("ICON_SHAPE_HEIGHT_PER", iconShapeHeight) / 100;
        this.iconImgWidth = this.iconShapeWidth * prefs.getInt("ICON_IMG_WIDTH_PER", iconImgWidth) / 100;
        this.iconImgHeight = this.iconShapeWidth * prefs.getInt("ICON_IMG_HEIGHT_PER", iconImgHeight) / 100;
        iconShapeNumber = prefs.getInt("ICON_SHAPE_NUMBER", 1);
        // Dark mode gives black background with light text and icons, otherwise white background
        // with dark text and icons.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            backgroundColor = "000000";
            textColor = "FFFFFF";//text color bright for dark theme
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";//text color dark for white theme
            iconColor = "000000";//set menu-icon color
            dividerColor = "E8E8E8";//divider color
            darkTheme = false;
        }
        //Color the system bars to match the theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Keeps existing UI flags and only adds the light-bar flags on a light theme, so bar
            // icons turn dark and stay visible on white.
            int newUiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                newUiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    newUiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));//set status background color
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));//set bottom bar background color
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = activity.getWindow();
            // On Lollipop to Lollipop MR1, the window has to draw the system bar backgrounds for
            // the bar colors below to show.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
            w.setStatusBarColor(Color.parseColor("#" + backgroundColor));
        }
    }

    /**
     * Persists the apps currently flagged hidden in appList, replacing the whole stored hidden
     * set.
     */
    private void saveHiddenApps() {
        ArrayList<AppInfo> checkableList = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).isHidden()) {
                // Copies only name, activity and package into fresh objects, the fields the
                // database save is given.
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(appList.get(i).getAppName());
                appInfo.setActivityName(appList.get(i).getActivityName());
                appInfo.setPackageName(appList.get(i).getPackageName());
                checkableList.add(appInfo);
            }
        }
        if (checkableList.size() > 0) {
            // Save hidden-list to database
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            // Clearing before saving makes the stored set equal to the current selection; an app
            // unchecked in the picker therefore disappears from the table.
            appDatabase.clearHiddenApps();
            appDatabase.saveHiddenApps(checkableList);
            appDatabase.close();
            // Signals other launcher screens that icon data changed.
            AppConstants.iconSettingsChanged = true;
            Collections.sort(checkableList, labelComparator);
            hiddenAppsAdapter.notifyDataSetChanged();//notify adapter of changed data-set
            // Finishing and restarting rebuilds the grid from the database; the skip flag prevents
            // a second credential prompt on that restart.
            AppConstants.skipAuthentication = true;//restarted activity skips the credential check
            finish();
            Intent intent = new Intent(context, HiddenAppsActivity.class);
            context.startActivity(intent);
        } else {
            // Save hidden-list to database
            AppDatabase appDatabase = new AppDatabase(context);
            appDatabase.open();
            appDatabase.clearHiddenApps();
            appDatabase.close();
            AppConstants.iconSettingsChanged = true;
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void addDivider(LinearLayout mainParentLayout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // A 1 px high line in the theme divider color under the toolbar.
        RelativeLayout.LayoutParams iViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(iViewParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainParentLayout.addView(divider);//add to main layout
    }

    private void addToolbar(final Context context, LinearLayout mainParentLayout) {
        // Toolbar height is an eighth of the screen width, 135 px on a 1080 px screen; each icon
        // is a square of that size.
        final int toolbarHeight = screenWidth / 8;
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(
                screenWidth, toolbarHeight));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        mainParentLayout.addView(toolbar);

        // A quarter of the height as inner padding on every side: 135 / 4 = 33, leaving 69 px for
        // the icon image.
        final int iconWeight = toolbarHeight / 4;//padding of icons
        //::back button
        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(
                new LinearLayout.LayoutParams(
                        toolbarHeight, toolbarHeight));
        backButton.setPadding(iconWeight, iconWeight, iconWeight, iconWeight);//set paddings to control images size
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));//set menu-icon color
        toolbar.addView(backButton);//add menu-image
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same priority as onBackPressed: close an open popup first, then save and close
                // the picker, and only otherwise leave the activity.
                if (popupOverlay != null && popupOverlay.getVisibility() == View.VISIBLE) {
                    popupOverlay.setVisibility(View.GONE);
                } else if (pickerRecycler.getVisibility() == View.VISIBLE) {
                    saveHiddenApps();
                    pickerRecycler.setVisibility(View.GONE);//close recycler from view
                    addButton.setVisibility(View.VISIBLE);

                } else {
                    activity.finish();
                }
            }
        });
        //::title
        TextView tvTitle = new TextView(context);
        //Layout parameters for title
        LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(
                screenWidth - screenWidth / 12, toolbarHeight, 1.0f);//weight set to 1.0 means space of title maximum in the layout among all elements
        // The right margin reserves one icon width; weight 1 lets the title take whatever width
        // remains.
        tvTitleParams.setMargins(0, 0, toolbarHeight, 0);
        tvTitle.setLayoutParams(tvTitleParams);
        String title = HiddenAppsActivity.this.context.getResources().getString(R.string.hiddenApps);
        tvTitle.setText(title);
        LauncherHelper.styleTextView(tvTitle, 18, fontSize, textColor, typeface, 1);
        tvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        toolbar.addView(tvTitle);
        //::add button
        addButton = new ImageView(context);
        LinearLayout.LayoutParams addButtonParams = new LinearLayout.LayoutParams(
                toolbarHeight, toolbarHeight);
        addButton.setLayoutParams(addButtonParams);
        addButton.setPadding(iconWeight, iconWeight, iconWeight, iconWeight);
        addButton.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
        addButton.setColorFilter(Color.parseColor("#" + iconColor));//set menu-icon color
        toolbar.addView(addButton);//add menu-image
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appsRecycler.setVisibility(View.GONE);
                // The picker gets appList itself, so saveHiddenApps later reads the hidden flags
                // from the same objects the picker shows.
                CheckableAppsAdapter checkableAppsAdapter = new CheckableAppsAdapter(context, activity, appList,
                        screenWidth,
                        iconShapeWidth,
                        iconShapeHeight,
                        iconShapeNumber,
                        padding,
                        iconShapeColor,
                        iconImgWidth,
                        iconImgHeight,
                        fontSize,
                        typeface,
                        textColor);
                pickerRecycler.setAdapter(checkableAppsAdapter);
                pickerRecycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
            }
        });
        //::option button
        ImageView optionButton = new ImageView(context);
        optionButton.setLayoutParams(
                new LinearLayout.LayoutParams(
                        toolbarHeight, toolbarHeight));
        optionButton.setPadding(iconWeight, iconWeight, iconWeight, iconWeight);//set padding
        optionButton.setImageDrawable(context.getResources().getDrawable(R.drawable.dots_vertical));
        optionButton.setColorFilter(Color.parseColor("#" + iconColor));//set menu-icon color
        toolbar.addView(optionButton);//add menu-image
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh password-options layout on each tap; the overlay is emptied first
                // so only one copy is shown.
                final LinearLayout layout = PasswordSetupBuilder.createPasswordLayout(context, activity
                        , screenWidth, prefs, typeface, themeColor, fontSize);
                // Offsets are fractions of the screen width: on 1080 px the popup starts at x 540
                // and y 180.
                layout.setX(screenWidth / 2);
                layout.setY(screenWidth / 6);
                popupOverlay.removeAllViews();
                popupOverlay.addView(layout);//replace any previous popup content
                popupOverlay.setVisibility(View.VISIBLE);
            }
        });
        addDivider(mainParentLayout, context);//::add divider
    }

    /**
     * Creates the full-screen overlay that hosts popups and closes it when the dimmed area outside
     * the popup is tapped.
     */
    public void addOverlay(RelativeLayout rootViewHorizontal) {
        popupOverlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainParamsRel = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupOverlay.setLayoutParams(mainParamsRel);
        rootViewHorizontal.addView(popupOverlay);
        popupOverlay.setVisibility(View.GONE);
        // ARGB color with alpha BF, about 75% opaque black, dimming the screen behind a popup.
        popupOverlay.setBackgroundColor(Color.parseColor("#BF000000"));
        popupOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupOverlay.setVisibility(View.GONE);
            }
        });
        popupOverlay.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful unlock marks protection as configured the first time, so later creations of
        // this screen ask for the credential.
        if (resultCode == RESULT_OK && requestCode == authRequestCode) {
            if (!prefs.getBoolean("IS_CONFIGURATION_DONE", false)) {
                Toast.makeText(this, context.getResources().getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.edit().putBoolean("IS_CONFIGURATION_DONE", true).apply();//mark password protection as configured
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                String pkgName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                LauncherHelper.launchActivity(context, pkgName, activityName);
            }
        } else if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                String pkgName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                LauncherHelper.uninstallApp(context, activity, pkgName, activityName);
            }
        } else if (requestCode != 1002 && requestCode != 1003) {
            finish(); // finish activity on cancellation
        }
    }

    /**
     * Mirrors the toolbar back button so the hardware back key closes a popup, or saves and closes
     * the picker, before leaving.
     */
    @Override
    public void onBackPressed() {
        if (popupOverlay != null && popupOverlay.getVisibility() == View.VISIBLE) {
            popupOverlay.setVisibility(View.GONE);
        } else if (pickerRecycler.getVisibility() == View.VISIBLE) {
            saveHiddenApps();
            pickerRecycler.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        } else
            super.onBackPressed();
    }

    /**
     * Loads all apps off the main thread and then builds the grid of the hidden ones on the main
     * thread.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            //preparing the app list
            appList = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Fills appList in place; the return value is unused.
            LauncherHelper.loadAppsWithHiddenFlag(context, appList);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            loadingView.setVisibility(View.GONE);
            ArrayList<AppInfo> hiddenAppList = new ArrayList<>();
            // Keeps only the entries flagged hidden for the grid, while appList keeps every app
            // for the picker.
            for (int i = 0; i < appList.size(); i++) {
                if (appList.get(i).isHidden())
                    hiddenAppList.add(appList.get(i));
            }
            // An empty result shows the message instead of the grid, though the adapter is still
            // created and attached below.
            if (hiddenAppList.size() == 0) {
                appsRecycler.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else
                appsRecycler.setVisibility(View.VISIBLE);
            hiddenAppsAdapter = new HiddenAppsAdapter(context, activity, hiddenAppList,
                    screenWidth,
                    themeColor,
                    prefs,
                    typeface,
                    "GRID_TYPE",
                    iconShapeWidth,
                    iconShapeHeight,
                    iconShapeNumber,
                    padding,
                    iconShapeColor,
                    iconImgWidth,
                    iconImgHeight,
                    fontSize,
                    textColor,
                    backgroundColor);
            // Four columns for the grid of hidden apps.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 4);
            linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            appsRecycler.setLayoutManager(linearLayoutManager);
            appsRecycler.setAdapter(hiddenAppsAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the saved language each time the screen comes to the front.
        LauncherHelper.applyLanguage(activity, prefs);
    }
}
