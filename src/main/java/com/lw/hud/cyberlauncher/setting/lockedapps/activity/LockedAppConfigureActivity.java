/*
 * Hosts the passcode setup flow as a two-page pager on a themed full-screen background. applyTheme
 * runs first in onCreate; it sets the shared context, static activity and prefs, and colours the
 * system bars from the dark-mode preference. onCreate then builds a LockableViewPager with paging
 * disabled, fills it through setupPager with PasscodeSetupFragment on page 0 and
 * PasswordRecoveryFragment on page 1, and starts on page 0. The activity and pager are exposed as
 * public static fields, and they are reassigned each time onCreate runs.
 */
package com.lw.hud.cyberlauncher.setting.lockedapps.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.hud.cyberlauncher.setting.pageranimation.LockableViewPager;
import com.lw.hud.cyberlauncher.setting.passwordrecovery.PasscodeSetupFragment;
import com.lw.hud.cyberlauncher.setting.passwordrecovery.PasswordRecoveryFragment;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class LockedAppConfigureActivity extends FragmentActivity {
    private Context context;
    /**
     * Static references set in applyTheme and onCreate; they point at the most recently created
     * instance.
     */
    public static Activity activity;
    public static ViewPager pager;
    private SharedPreferences prefs;

    private String themeHex;

    boolean isDark;

    /**
     * Must run before setContentView because it requests the no-title feature; it also sets
     * context and prefs, which onCreate and onResume read afterwards.
     */
    private void applyTheme(){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        prefs = activity.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        LauncherHelper.applyLanguage(activity, prefs);

        // Dark mode gives a black background, otherwise white; the same colour is used for the
        // bars and the root layout.
        if(prefs.getBoolean(AppConstants.darkModePrefKey,false)) {
            themeHex = "000000";
            isDark = true;
        } else {
            themeHex = "FFFFFF";
            isDark = false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if(!isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + themeHex));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + themeHex));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + themeHex));
            window.setStatusBarColor(Color.parseColor("#" + themeHex));
        }
    }

    /**
     * Pages are added in order, so adapter position 0 is passcode setup and position 1 is
     * recovery; the titles passed here are not returned by getPageTitle.
     */
    private void setupPager(ViewPager pager2Drawer_) {
        ConfigPagerAdapter adapter = new ConfigPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(PasscodeSetupFragment.newInstance(0), "zero");
        adapter.addFragment(PasswordRecoveryFragment.newInstance(1), "One");
        pager2Drawer_.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(0x00000000);
        // This second call replaces the transparent colour set just above with the theme colour.
        mainLayout.setBackgroundColor(Color.parseColor("#" + themeHex));
        setContentView(mainLayout);

        //ViewPager
        pager = new LockableViewPager(context);
        ((LockableViewPager) pager).setPagingEnabled(false);
        RelativeLayout.LayoutParams viewPagerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pager.setLayoutParams(viewPagerParam);
        pager.setBackgroundColor(0x00000000);

        // The adapter is attached before the pager gets its id and is added to the layout;
        // fragments are only created at the first layout pass, which happens after both steps.
        setupPager(pager);
        pager.setCurrentItem(0);
        // FragmentPagerAdapter adds its fragments into the container with this id and tags them by
        // it, so the pager needs a real id.
        pager.setId(View.generateViewId());
        mainLayout.addView(pager);
        // Page changes need no handling here
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                          int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherHelper.applyLanguage(activity, prefs);
    }

    /**
     * Holds a fixed list of fragments in insertion order; getItem returns the same instance each
     * time rather than creating a new one.
     */
    public class ConfigPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private ArrayList<String> titles = new ArrayList<>();

        public ConfigPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Returns null for every position, so the pager shows no page titles.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }


}
