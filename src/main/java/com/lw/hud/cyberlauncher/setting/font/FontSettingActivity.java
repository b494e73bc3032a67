/*
 * Builds the font settings screen entirely in code: a themed title bar with a back button, a
 * divider, a live preview of sample text, then a non-swipeable pager with a font-type page and a
 * font-size page switched by two icon tabs. applySystemBars must run first because it fills the
 * context, prefs, screen metrics, unit and the color fields that every builder method reads. The
 * preview TextView is published in the static previewText field so FontSizeFragment can restyle it
 * the moment the size changes. The TAB_NO intent extra picks the starting page, the title text and
 * which tab icon is highlighted.
 */
package com.lw.hud.cyberlauncher.setting.font;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class FontSettingActivity extends FragmentActivity {
    private Context context;
    private Activity activity;
    /**
     * Static, so these colors are shared by every instance and are overwritten each time
     * applySystemBars runs; they hold hex digits without '#'.
     */
    private static String backgroundColor;
    private static String iconColor;
    private static String textColor;
    private static String panelColor;
    private Typeface typeface;
    private int screenWidth;
    private int fontSize;
    private TextView titleText;
    private int screenHeight;
    /**
     * Unlike the other colors this one already includes the '#', so it is passed to parseColor
     * directly.
     */
    private String unselectedColor = "#b9b9b9";
    /**
     * One sixtieth of the screen width, set in applySystemBars and used for padding and line
     * thickness.
     */
    private int unit;
    /**
     * Replaced by each createPreview call; FontSizeFragment's listeners read it, so it must be
     * built before a size option is changed.
     */
    public static TextView previewText;
    private SharedPreferences prefs;
    boolean isDark;

    /**
     * Page 0 is the font-type fragment and page 1 the font-size fragment; getCount limits the
     * pager to these two positions.
     */
    static class FontPagerAdapter extends FragmentStatePagerAdapter {
        FontPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FontTypeFragment.newInstance(position);
                case 1:
                    return FontSizeFragment.newInstance(position);
                case 2:
                    return FontSizeFragment.newInstance(position);
            }
            return FontSizeFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and recreate every page on
            // notifyDataSetChanged instead of keeping the existing fragments.
            return POSITION_NONE;
        }
    }

    private void addTitleBar(Context context, LinearLayout linearLayoutFont) {

        // The bar is one eighth of the screen width tall, e.g. 135 px on a 1080 px screen, and the
        // back icon is a square of that size with a quarter of it (33 px) as padding.
        int height = screenWidth / 8;
        // LinearLayout for title
        LinearLayout linearLayoutTitle = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutTitleParam = new LinearLayout.LayoutParams(screenWidth, height);
        linearLayoutTitle.setLayoutParams(linearLayoutTitleParam);
        linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutFont.addView(linearLayoutTitle);
        // back button
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(height, height);
        int padding = height / 4;
        imageView.setLayoutParams(imageParams);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#" + iconColor));
        linearLayoutTitle.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish the activity
                activity.finish();
            }
        });

        //textview title
        titleText = new TextView(context);
        // Weight 1 lets the title fill what the back button leaves, and the right margin equal to
        // the button width keeps the centered text centered on the whole screen rather than on the
        // remaining space.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, height, 1);
        titleParams.setMargins(0, 0, height, 0);
        titleText.setLayoutParams(titleParams);
        LauncherHelper.styleTextView(titleText, 18, fontSize, textColor, typeface, 1);
        titleText.setGravity(Gravity.CENTER);
        linearLayoutTitle.addView(titleText);
        // add a divider below the title bar
        addDivider(linearLayoutFont, context);

    }

    private void addDivider(LinearLayout linearLayoutFont, Context context) {
        RelativeLayout relativeLayoutDivider = new RelativeLayout(context);
        // A one-pixel full-width strip in the panel color.
        RelativeLayout.LayoutParams lDivider = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        relativeLayoutDivider.setLayoutParams(lDivider);
        relativeLayoutDivider.setBackgroundColor(Color.parseColor("#" + panelColor));
        linearLayoutFont.addView(relativeLayoutDivider);
    }

    /**
     * Besides tinting the system bars, this initializes context, activity, prefs, screen size,
     * unit, typeface, fontSize and all theme colors, so it has to run before any view is built.
     */
    private void applySystemBars() {
        context = this;
        activity = this;
        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unit = screenWidth / 60;
        prefs.getString("THEME_COLOR", "000000");
        String typefacePath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), typefacePath);
        // 10 is the fallback when no size has been stored yet.
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherHelper.applyLanguage(activity, prefs);
        // Dark mode picks black backgrounds with light text and icons; light mode picks white
        // backgrounds with black text and icons.
        boolean isDarkMode = prefs.getBoolean(AppConstants.darkModePrefKey, false);
        if (isDarkMode) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            panelColor = "282828";
            unselectedColor = "#909090";
            isDark = true;
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            panelColor = "E8E8E8";
            unselectedColor = "#b9b9b9";
            isDark = false;
        }

        // On API 23 and up the light-status-bar flag darkens the status icons over the white
        // background in light mode; the light navigation bar flag exists only from API 26, hence
        // the nested check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!isDark) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#"+backgroundColor));
            window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, which is why the title bar is
        // removed before the layout is set.
        super.onCreate(savedInstanceState);
        // remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set xml layout
        setContentView(R.layout.activity_font_setting);
        // Called before any view is created because everything below reads the fields it sets.
        applySystemBars();
        // selected tab number
        int tabNo = getIntent().getIntExtra("TAB_NO", 0);

        // relative layout (font setting)
        RelativeLayout relativeLayoutFont = (RelativeLayout) findViewById(R.id.mainBackFont);
        // set background colour of relative layout
        relativeLayoutFont.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // create a linear layout
        LinearLayout linearLayoutFont = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutSetting = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutFont.setLayoutParams(linearLayoutSetting);
        linearLayoutFont.setOrientation(LinearLayout.VERTICAL);
        linearLayoutFont.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // add the linear layout to the parent layout
        relativeLayoutFont.addView(linearLayoutFont);

        // call the method for addTitleBar
        addTitleBar(context, linearLayoutFont);

        //  create another LinearLayout for showing display
        RelativeLayout displayLinearLayout = new RelativeLayout(context);
        // The preview panel is half the screen height minus a tenth, e.g. 1000 - 200 = 800 px on a
        // 2000 px tall screen.
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(screenWidth, (screenHeight / 2 - screenHeight / 10));
        displayLinearLayout.setLayoutParams(linearLayoutParams);
        displayLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        // preview of the selected font
        RelativeLayout relativeLayout = createPreview(context);
        displayLinearLayout.addView(relativeLayout);

        // add the preview panel below the title bar
        linearLayoutFont.addView(displayLinearLayout);
        // view pager used for font type and size fragment
        TabViewPager tab_Pager = (TabViewPager) findViewById(R.id.tab_Pager);
        // height of the view pager
        RelativeLayout.LayoutParams viewpagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2 - screenHeight / 12);
        // On a 2000 px screen the pager is 1000 - 166 = 834 px tall and is moved down to y = 1000
        // - 40 = 960, so it fills the lower half above the tab bar.
        tab_Pager.setLayoutParams(viewpagerParams);
        tab_Pager.setY(screenHeight / 2 - screenHeight / 50);
        tab_Pager.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // disable swiping
        tab_Pager.setPagingEnabled(false);
        FontPagerAdapter adapter = new FontPagerAdapter(getSupportFragmentManager());
        tab_Pager.setAdapter(adapter);
        // Any TAB_NO other than 0 shows the font size title below.
        tab_Pager.setCurrentItem(tabNo);
        if (tabNo == 0) {
            titleText.setText(context.getResources().getString(R.string.font_type));
        } else {
            titleText.setText(context.getResources().getString(R.string.font_size));
        }
        // appbar layout
        AppBarLayout appBarLayouFont = (AppBarLayout) findViewById(R.id.appbar);
        // The tab bar is one twelfth of the screen height and pinned to the bottom of the parent.
        RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 12);
        appBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        appBarLayouFont.setLayoutParams(appBarParams);
        appBarLayouFont.setBackgroundColor(Color.TRANSPARENT);
        // tab layout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        AppBarLayout.LayoutParams tabParams = new AppBarLayout.LayoutParams(screenWidth, screenHeight / 12);
        tabLayout.setLayoutParams(tabParams);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist only after this call and the custom views must be set afterwards.
        tabLayout.setupWithViewPager(tab_Pager);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);

        // padding of the tab icons
        int padding = unit * 2;
        // set tab for tab1
        View tab1 = getLayoutInflater().inflate(R.layout.customtab, null);
        // Both tabs inflate the same customtab layout and differ only in icon; padding is two
        // units, e.g. 36 px when unit is 18.
        tabLayout.getTabAt(0).setCustomView(tab1);
        ImageView imageView = (ImageView) tab1.findViewById(R.id.tabimage);
        imageView.setImageResource(R.drawable.ic_font_type);
        imageView.setColorFilter(Color.parseColor("#" + iconColor));
        imageView.setPadding(padding, padding, padding, padding);
        tab1.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // set tab for tab2
        View tab2 = getLayoutInflater().inflate(R.layout.customtab, null);
        tabLayout.getTabAt(1).setCustomView(tab2);
        ImageView imageView1 = (ImageView) tab2.findViewById(R.id.tabimage);
        imageView1.setImageResource(R.drawable.ic_font_size);
        imageView1.setColorFilter(Color.parseColor("#" + iconColor));
        imageView1.setPadding(padding, padding, padding, padding);
        tab2.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // if tab no is 0 the set color of imageview based on icon color
        if (tabNo == 0) {
            imageView.setColorFilter(Color.parseColor("#" + iconColor));
            imageView1.setColorFilter(Color.parseColor(unselectedColor));
        }

        // if tab no is 1 the set color of imageview based on icon color
        if (tabNo == 1) {
            imageView.setColorFilter(Color.parseColor(unselectedColor));
            imageView1.setColorFilter(Color.parseColor("#" + iconColor));
        }

        tab_Pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            // on page selected
            @Override
            public void onPageSelected(int position) {
                // Both icons are first reset to the unselected gray so only the icon of the
                // selected page is then highlighted, and the title follows the page.
                imageView.setColorFilter(Color.parseColor(unselectedColor));
                imageView1.setColorFilter(Color.parseColor(unselectedColor));
                switch (position) {
                    //case 0 set the imageview color to enable
                    case 0: {
                        imageView.setColorFilter(Color.parseColor("#" + iconColor));
                        titleText.setText(context.getResources().getString(R.string.font_type));
                        break;
                    }
                    //case 1 set the imageview color to enable
                    case 1: {
                        imageView1.setColorFilter(Color.parseColor("#" + iconColor));
                        titleText.setText(context.getResources().getString(R.string.font_size));
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Font size and typeface are read again from prefs here rather than taken from the fields, so
     * the preview shows what is currently stored.
     */
    private RelativeLayout createPreview(Context context) {
        fontSize = prefs.getInt("FONT_SIZE", 10);
        String customFontPath = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), customFontPath);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams Llayout1Param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(Llayout1Param);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams Llayout2Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(Llayout2Param);
        relativeLayout.addView(linearLayout);

        // set padding of layout
        relativeLayout.setPadding(unit, unit, unit, unit);
        // set orientation of layout
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Assigning the static field here is what lets the size fragment reach and restyle this
        // preview.
        previewText = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        previewText.setLayoutParams(textViewParams);
        linearLayout.addView(previewText);
        previewText.setPadding(unit * 2, unit * 3, unit * 2, unit * 2);
        previewText.setText(context.getResources().getString(R.string.sample_text));
        previewText.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(previewText, 22, fontSize, textColor, tf, 0);

        // Lifts any line limit so the sample can wrap onto as many lines as it needs; the size
        // fragment repeats this after each restyle.
        previewText.setMaxLines(Integer.MAX_VALUE);


        //add an horizontal line
        RelativeLayout relativeLayout1 = new RelativeLayout(this.context);
        // The rule is unit/6 pixels thick, e.g. 3 px when unit is 18.
        RelativeLayout.LayoutParams horizontalLayoutParam = new RelativeLayout.LayoutParams(screenWidth, unit/6);
        relativeLayout1.setLayoutParams(horizontalLayoutParam);
        // set the margin of the horizontal layout
        horizontalLayoutParam.setMargins( 0, unit*3,0,0);
        // set the color of the horizontal line
        relativeLayout1.setBackgroundColor(Color.parseColor("#"+panelColor));
        // add the horizontal line layout in relative layout
        relativeLayout.addView(relativeLayout1);
        // The rule is added to the same params object already attached to the view, so it still
        // pins the line to the bottom of the preview when the layout is measured.
        horizontalLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        return relativeLayout;
    }

}
