/*
 * Hosts the two wallpaper pages in a TabViewPager beneath a header with a back button and title,
 * plus a strip of two custom icon-and-label tabs. onCreate reads the screen size and inflates the
 * layout. It then calls applyTheme, which fills the color strings and typeface that every later
 * styling step reads, so applyTheme must come before buildHeader and the tab setup. Sizes are
 * fractions of the screen width or height. A page-change listener restyles both tabs so the
 * selected one uses iconColor and textColor and the other uses unselectedColor. onResume closes
 * the screen whenever AppConstants.isAnimating is set.
 */
package com.lw.hud.cyberlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;

public class WallpaperActivity extends AppCompatActivity {

    private TextView titleView;
    private SharedPreferences prefs;
    private int screenWidth,screenHeight;
    private Activity activity;
    private Typeface typeface;
    /**
     * Colors are six hex digits without '#'; applyTheme overwrites every one of them, including
     * unselectedColor's initial value.
     */
    private String backgroundColor,textColor, iconColor,dividerColor,unselectedColor="b9b9b9";
    private int fontStyle;
    private int padding;
    private Context context;
    boolean darkTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context=this;
        activity=this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight=getResources().getDisplayMetrics().heightPixels;
        // The base spacing unit is 1/60 of the screen width; for example, 1080 px gives 18,
        // tabMargins becomes 36, and the first tab icon's bottom padding 9.
        padding=screenWidth/60;
        // The layout must be set before any findViewById below, including the ones inside
        // buildHeader and the divider methods.
        setContentView(R.layout.activity_wallpaper);

        // applyTheme reads context and activity, so both are assigned above before it runs.
        applyTheme();

        LinearLayout backLay = (LinearLayout) findViewById(R.id.mainBackFont);
        backLay.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        buildHeader(context,backLay);

        TabViewPager viewPager = (TabViewPager) findViewById(R.id.tab_Pager);
        // With weight 1, the pager receives the space its parent leaves over after the header and
        // tabs.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        viewPager.setPagingEnabled(false);
        viewPager.setPadding(0,padding,0,0);
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        titleView.setText(context.getResources().getString(R.string.wallpaper));

        AppBarLayout aBar = (AppBarLayout) findViewById(R.id.appbar);
        // The app bar and tab strip are each 1/18 of the screen height, e.g. 1920 px gives 106 px.
        aBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (screenHeight / 18)));
        aBar.setBackgroundColor(Color.TRANSPARENT);
        TabLayout levelTabs = (TabLayout) findViewById(R.id.tabs);
        levelTabs.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, (screenHeight / 18)));
        // Linking to the pager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // below exist only after this call.
        levelTabs.setupWithViewPager(viewPager);
        levelTabs.setBackgroundColor(Color.TRANSPARENT);

        int tabMargins=padding*2;

        // Inflated without a parent, the tab view has no layout params of its own until the tab
        // adopts it.
        View tabs = getLayoutInflater().inflate(R.layout.customtabwallpaper, null);
        levelTabs.getTabAt(0).setCustomView(tabs);
        final ImageView first = tabs.findViewById(R.id.tabimage);
        first.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(screenHeight/28)));
        first.setImageResource(R.drawable.ic_wallpaper);
        first.setColorFilter(Color.parseColor("#" + iconColor));
        // Only the first icon gets bottom padding (tabMargins/4); the second icon's padding has
        // none.
        first.setPadding(tabMargins,0,tabMargins,tabMargins/4);
        tabs.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        final TextView firstText = tabs.findViewById(R.id.tabtext);
        firstText.setText(context.getResources().getString(R.string.hitech_wallpaper));
        LauncherHelper.styleTextView(firstText,10,fontStyle,textColor,typeface,0);

        View tabOne2 = getLayoutInflater().inflate(R.layout.customtabwallpaper, null);
        levelTabs.getTabAt(1).setCustomView(tabOne2);
        final ImageView second = tabOne2.findViewById(R.id.tabimage);
        second.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(screenHeight/28)));
        second.setImageResource(R.drawable.set_live_wallpaper);
        second.setColorFilter(Color.parseColor("#" + iconColor));
        second.setPadding(tabMargins,0,tabMargins,0);
        tabOne2.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        final TextView secondText = tabOne2.findViewById(R.id.tabtext);
        secondText.setText(context.getResources().getString(R.string.simple_wallpaper));
        // The second label starts in the dimmed color because page 0 is the one shown first.
        LauncherHelper.styleTextView(secondText,10,fontStyle,unselectedColor,typeface,0);

        // The listener is registered after setCurrentItem(0), so the initial highlight for page 0
        // has to be applied by hand here.
        first.setColorFilter(Color.parseColor("#" + iconColor));
        second.setColorFilter(Color.parseColor("#" + unselectedColor));

        // Highlight the icon and label of the selected tab, dim the other one
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both tabs are dimmed first, then only the selected one is highlighted; a
                // position outside 0 and 1 would leave both dimmed.
                first.setColorFilter(Color.parseColor("#" + unselectedColor));
                second.setColorFilter(Color.parseColor("#" + unselectedColor));
                LauncherHelper.styleTextView(firstText,10,fontStyle,unselectedColor,typeface,0);
                LauncherHelper.styleTextView(secondText,10,fontStyle,unselectedColor,typeface,0);

                switch (position) {
                    case 0:
                        first.setColorFilter(Color.parseColor("#" + iconColor));
                        LauncherHelper.styleTextView(firstText,10,fontStyle,textColor,typeface,0);
                        break;
                    case 1:
                        second.setColorFilter(Color.parseColor("#" + iconColor));
                        LauncherHelper.styleTextView(secondText,10,fontStyle,textColor,typeface,0);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void buildHeader(Context c, LinearLayout backLay) {
        // Header height and back-button size are 1/8 of the screen width; for example, 1080 px
        // gives 135 px, with 33 px of padding on each side of the icon.
        int dp=(screenWidth/8);
        LinearLayout header=(LinearLayout) findViewById(R.id.headerBase);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,dp));
        header.setOrientation(LinearLayout.HORIZONTAL);

        int headerPadding=dp/4;
        ImageView backButton=new ImageView(c);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(dp,dp));
        backButton.setPadding(headerPadding,headerPadding,headerPadding,headerPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#"+iconColor));
        header.addView(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns to whatever screen opened it.
                activity.finish();
            }
        });

        titleView=new TextView(c);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(screenWidth,dp,1f);
        // The right margin equals the back button's width, so the centered title sits at the
        // screen's horizontal middle instead of being pushed right.
        layoutParams.setMargins(0,0,dp,0);
        titleView.setLayoutParams(layoutParams);
        LauncherHelper.styleTextView(titleView,18,fontStyle,textColor,typeface,1);
        titleView.setGravity(Gravity.CENTER);
        header.addView(titleView);

        // Both dividers are styled here because their colors depend on dividerColor, which
        // applyTheme has already set.
        styleDivider();
        styleSecondDivider();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a static in AppConstants; when it is set as this screen resumes, the screen
        // finishes at once.
        if(AppConstants.isAnimating){
            activity.finish();
        }
    }

    private void styleSecondDivider() {
        RelativeLayout dividerView = (RelativeLayout) findViewById(R.id.divider2);
        // A height of 1 is in raw pixels, so the line is one pixel thick on any density.
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(Color.parseColor("#" + dividerColor));
    }

    private void styleDivider() {
        RelativeLayout dividerView = (RelativeLayout) findViewById(R.id.divider);
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        dividerView.setBackgroundColor(Color.parseColor("#" + dividerColor));
    }

    private void applyTheme() {
        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", 0);
        String savedColor = prefs.getString("THEME_COLOR", "000000");
        // The typeface preference is an asset path, with the bundled font as the default.
        String selectedTypefaceName = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(context.getAssets(),selectedTypefaceName);

        boolean dark=prefs.getBoolean(AppConstants.darkModePrefKey,false);
        // Each palette assigns all five colors plus darkTheme: light text and icons on black when
        // dark mode is on, dark ones on white otherwise.
        if(dark){
            backgroundColor="000000";
            textColor="FFFFFF";
            iconColor="D3D3D3";
            dividerColor="282828";
            unselectedColor="909090";
            darkTheme=true;
        }else{
            backgroundColor="FFFFFF";
            textColor="000000";
            iconColor="000000";
            dividerColor="E8E8E8";
            unselectedColor="b9b9b9";
            darkTheme=false;
        }

        // On API 23 and up, light mode adds the light-status-bar flag, and on API 26 and up also
        // the light-navigation-bar flag, so the bar icons are drawn dark on the white bars. In
        // dark mode the existing flags are written back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if(!darkTheme){
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags|=View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#"+backgroundColor));
            window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
        }
    }

    static class WallpaperPagerAdapter extends FragmentStatePagerAdapter {

        WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem (int position){
            // Position 0 maps to the high-tech page; 1 and any other value map to the simple page.
            switch (position) {
                case 0:
                    return HitechWallpaperFragment.newInstance(position);
                case 1:
                    return SimpleWallpaperFragment.newInstance(position);
                default:
                    return SimpleWallpaperFragment.newInstance(position);
            }
        }

        @Override
        public int getCount() {
            // The count of 2 must match the two tab views that onCreate attaches through
            // getTabAt(0) and getTabAt(1).
            return 2;
        }

        // Pages are always recreated when the adapter is notified
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
