/*
 * Shows the launcher's app list so the user can mark apps to lock, and writes the marked apps to
 * the database. onCreate runs initSettings first, builds the view tree, and may first send the
 * user to LockScreenActivity or LockedAppConfigureActivity. It then starts LoadAppsTask to fill
 * appList in the background. appList is shared by the task, the adapter and saveLockedApps, which
 * keeps the entries whose isPinned flag is set. Saving happens on the toolbar back arrow and on a
 * back press when the overlay is hidden. The static overlay holds the change-password button
 * opened from the toolbar menu.
 */
package com.lw.hud.cyberlauncher.setting.lockedapps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.setting.applock.ChangePasswordButtonFactory;
import com.lw.hud.cyberlauncher.setting.applock.LockedAppsAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class LockedAppsActivity extends Activity {
    private SharedPreferences sp;
    private RecyclerView appRecyclerView;
    private String textColor, iconColor, dividerColor, bgColor, imageShapeColor;
    private Typeface typeface;
    private int screenWidth, textSize;
    private Context context;
    private int baseWidth, baseHeight, shapeWidth, shapeHeight, imageWidth, imageHeight, shapeNo, padding;
    private LockedAppsActivity activity;
    /**
     * Static, so it always refers to the overlay built by the most recently created instance;
     * createOverlay replaces it on each onCreate.
     */
    public static RelativeLayout overlay;
    /**
     * Null until LoadAppsTask.onPreExecute runs; after that, the same list object is filled by the
     * task, shown by the adapter and read by saveLockedApps.
     */
    private ArrayList<AppInfo> appList;
    boolean darkTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because initSettings calls requestWindowFeature, which
        // Android only accepts before content is set.
        initSettings();
        RelativeLayout mainRelativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams LL = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainRelativeLayout.setLayoutParams(LL);
        setContentView(mainRelativeLayout);
        LinearLayout mainLinearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams RR = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLinearLayout.setLayoutParams(RR);
        mainLinearLayout.setBackgroundColor(Color.parseColor("#" + bgColor));
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainRelativeLayout.addView(mainLinearLayout);
        // The overlay is added after the main column so it draws on top of it when it becomes
        // visible.
        createOverlay(mainRelativeLayout);
        addToolbar(context, mainLinearLayout);
        // A set skipAppLockCheck flag lets this one creation go without asking for the password.
        // Otherwise, if a password exists, the lock screen is started for result code 1001; if
        // not, the setup screen is opened and this activity is finished. finish() does not end
        // onCreate, so the rest of the setup below still runs.
        if (!AppConstants.skipAppLockCheck) {
            boolean isAppLockDone = sp.getBoolean("IS_APP_LOCK_DONE", false);
            if (isAppLockDone) {
                Intent passwordIntent = new Intent(context, LockScreenActivity.class);
                startActivityForResult(passwordIntent, 1001);
            } else {
                Intent passwordIntent = new Intent(context, LockedAppConfigureActivity.class);
                context.startActivity(passwordIntent);
                activity.finish();
            }
        }
        // Clearing the flag makes a skip last for a single creation only, so the next onCreate
        // checks the lock again.
        AppConstants.skipAppLockCheck = false;
        appRecyclerView = new RecyclerView(context);
        // A height of 0 with weight 1 makes the list take all the vertical space left under the
        // toolbar and divider.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        appRecyclerView.setLayoutParams(params);
        mainLinearLayout.addView(appRecyclerView);
        // A GridLayoutManager with one column lays items out as a plain vertical list.
        RecyclerView.LayoutManager mFlowLayout = new GridLayoutManager(context, 1);
        ((GridLayoutManager) mFlowLayout).setOrientation(GridLayoutManager.VERTICAL);
        appRecyclerView.setLayoutManager(mFlowLayout);
        // Items are bound only when the task's onPostExecute runs; until then the RecyclerView has
        // no adapter.
        new LoadAppsTask().execute();
    }

    public void createOverlay(RelativeLayout parentRelativeLayout) {
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(params);
        parentRelativeLayout.addView(overlay);
        overlay.setVisibility(View.GONE);
        // ARGB colour string: alpha BF over black gives a dark, partly transparent scrim over the
        // list.
        overlay.setBackgroundColor(Color.parseColor("#" + "BF" + "000000"));
        // Tapping anywhere on the scrim hides it along with the change-password button it holds.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlay.setVisibility(View.GONE);
            }
        });
        overlay.setVisibility(View.GONE);
    }


    private void initSettings() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        // The preference keys read below are also read, under the same file name, by
        // ResetPassword.
        sp = getSharedPreferences("com.lw.hud.cyberlauncher", MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1080px-wide screen gives 18px, which is passed to the adapter.
        padding = screenWidth / 60;
        sp.getString("THEME_COLOR", "000000");
        String path = sp.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), path);
        imageShapeColor = sp.getString("ICON_SHAPE_COLOR", "FF0000");
        textSize = sp.getInt("FONT_SIZE", 10);
        baseWidth = sp.getInt("ICON_BASE_WIDTH_PER", 100);
        baseHeight = sp.getInt("ICON_BASE_HEIGHT_PER", 100);
        shapeWidth = sp.getInt("ICON_SHAPE_WIDTH_PER", 100);
        shapeHeight = sp.getInt("ICON_SHAPE_HEIGHT_PER", 100);
        imageWidth = sp.getInt("ICON_IMG_WIDTH_PER", 80);
        imageHeight = sp.getInt("ICON_IMG_HEIGHT_PER", 80);
        // Sizes are stored as percentages and scaled in steps: base from screen width, shape from
        // base, image from shape. With screenWidth 1080 and the defaults, baseWidth = 1080,
        // shapeWidth = 100*1080/100 = 1080 and imageWidth = 80*1080/100 = 864.
        baseWidth = screenWidth * sp.getInt("ICON_BASE_WIDTH_PER", baseWidth) / 100;
        baseHeight = screenWidth * sp.getInt("ICON_BASE_HEIGHT_PER", baseHeight) / 100;
        shapeWidth = sp.getInt("ICON_SHAPE_WIDTH_PER", shapeWidth) * baseWidth / 100;
        shapeHeight = sp.getInt("ICON_SHAPE_HEIGHT_PER", shapeHeight) * baseWidth / 100;
        imageWidth = sp.getInt("ICON_IMG_WIDTH_PER", imageWidth) * shapeWidth / 100;
        imageHeight = sp.getInt("ICON_IMG_HEIGHT_PER", imageHeight) * shapeWidth / 100;
        shapeNo = sp.getInt("ICON_SHAPE_NUMBER", 1);
        // The theme only picks among fixed hex strings; each one is later prefixed with "#" for
        // Color.parseColor.
        if (sp.getBoolean(AppConstants.darkModePrefKey, false)) {
            bgColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            bgColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            darkTheme = false;
        }
        // On API 23 and above, a light theme sets the light status bar flag so the system icons
        // draw dark on the white bar. From API 26 the navigation bar gets the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + bgColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + bgColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + bgColor));
            window.setStatusBarColor(Color.parseColor("#" + bgColor));
        }
    }

    private void addToolbar(Context context, LinearLayout mainLinearLayout) {

        // Toolbar height is an eighth of screen width, for example 135px on a 1080px screen. The
        // icon padding of a quarter of that (33px) leaves about 69px for each glyph.
        int toolbarHeight = screenWidth / 8;
        LinearLayout toolbarLinearLayout = new LinearLayout(context);
        toolbarLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, toolbarHeight));
        toolbarLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        toolbarLinearLayout.setBackgroundColor(Color.parseColor("#" + bgColor));
        mainLinearLayout.addView(toolbarLinearLayout);
        int imageIconSize = toolbarHeight / 4;
        ImageView backK = new ImageView(context);
        backK.setLayoutParams(new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight));
        backK.setPadding(imageIconSize, imageIconSize, imageIconSize, imageIconSize);
        backK.setImageResource(R.drawable.ic_back);
        backK.setColorFilter(Color.parseColor("#" + iconColor));
        toolbarLinearLayout.addView(backK);
        backK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves before finishing, the same as a back press with the overlay hidden, so
                // both exits keep the selection.
                saveLockedApps();
                activity.finish();
            }
        });
        TextView textResult = new TextView(context);
        // Weight 1 plus a right margin of one toolbar height lets the title fill the space between
        // the back arrow and the menu icon.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth - screenWidth / 12, toolbarHeight, (float) 1);
        textParams.setMargins(0, 0, toolbarHeight, 0);
        textResult.setLayoutParams(textParams);
        textResult.setText(context.getResources().getString(R.string.locked_app));
        LauncherHelper.styleTextView(textResult, 18, textSize, textColor, typeface, Typeface.BOLD);
        textResult.setGravity(Gravity.START | Gravity.CENTER);
        toolbarLinearLayout.addView(textResult);
        ImageView moreK = new ImageView(context);
        LinearLayout.LayoutParams iconParms = new LinearLayout.LayoutParams(toolbarHeight, toolbarHeight);
        moreK.setLayoutParams(iconParms);
        moreK.setPadding(imageIconSize, imageIconSize, imageIconSize, imageIconSize);
        moreK.setImageDrawable(context.getResources().getDrawable(R.drawable.dots_vertical));
        moreK.setColorFilter(Color.parseColor("#" + iconColor));
        toolbarLinearLayout.addView(moreK);
        moreK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is cleared before the new button is added, so repeated taps show one
                // button, not a stack. The button is placed at half the screen width across and a
                // sixth of it down, for example (540, 180) on a 1080px screen.
                LinearLayout changePasswordButton = ChangePasswordButtonFactory.buildChangePasswordButton(context, screenWidth, typeface, textSize);
                changePasswordButton.setX(screenWidth / 2);
                changePasswordButton.setY(screenWidth / 6);
                overlay.removeAllViews();
                overlay.addView(changePasswordButton);
                overlay.setVisibility(View.VISIBLE);
            }
        });
        addDivider(mainLinearLayout, context);
    }




    private void addDivider(LinearLayout mainLinearLayout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // One pixel tall, so it shows as a thin rule under the toolbar.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(params2);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        mainLinearLayout.addView(divider);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only stay when the lock screen reports success.
        if (resultCode != 1001) {
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open overlay; the next one saves and leaves.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            overlay.setVisibility(View.GONE);
        } else {
            saveLockedApps();
            super.onBackPressed();
        }
    }

    private void saveLockedApps() {
        // With an empty list nothing is written and the database is left as it was.
        if (appList.size() > 0) {
            ArrayList<AppInfo> lockedApps = new ArrayList<AppInfo>();
            for (int i = 0; i < appList.size(); i++) {
                if (appList.get(i).isPinned()) {
                    lockedApps.add(appList.get(i));
                }
            }
            AppDatabase db = new AppDatabase(context);
            db.open();
            // The table is cleared before saving, so apps no longer selected are dropped. When
            // nothing is selected, the clear alone empties the locked set.
            db.clearLockedApps();
            if (lockedApps.size() > 0)
                db.saveLockedApps(lockedApps);
            db.close();
            AppConstants.isFirstRun = true;
        }
    }

    /**
     * The String result is unused; only the side effect of filling appList matters.
     */
    private class LoadAppsTask extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, giving the background load a fresh list
            // to fill.
            appList = new ArrayList<AppInfo>();

        }

        @Override
        protected String doInBackground(String... parameters) {
            LauncherHelper.loadAppsWithVisibility(context, appList);
            return null;
        }

        protected void onPostExecute(String result) {
            // The adapter gets the sizes computed in initSettings and the same appList that
            // saveLockedApps later filters.
            LockedAppsAdapter adapter = new LockedAppsAdapter(context, activity, appList, screenWidth, shapeWidth, shapeHeight, shapeNo, padding, imageShapeColor, imageWidth, imageHeight, textSize, typeface, textColor);
            appRecyclerView.setAdapter(adapter);
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.custom_divider));
            appRecyclerView.addItemDecoration(divider);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, so a language change made elsewhere shows here when the
        // user comes back.
        LauncherHelper.applyLanguage(activity, sp);
    }
}
