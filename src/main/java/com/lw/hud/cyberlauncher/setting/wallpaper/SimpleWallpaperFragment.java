/*
 * Builds the second wallpaper page. It uses the same structure as the high-tech page: a vertical
 * RecyclerView with a grid manager given a count of 3, fed to WallpaperAdapter. It differs in
 * having a transparent background and listing wallpaper numbers 41 to 134, then 140 and 141.
 * onCreateView takes its context from the container, then loadSettings fills the screen size,
 * theme color and typeface that the adapter constructor reads. The call order inside onCreateView
 * therefore matters. The root layout and preferences object are kept in fields after the view is
 * built.
 */
package com.lw.hud.cyberlauncher.setting.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.ImageCache;
import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

public class SimpleWallpaperFragment extends Fragment {

    private Context context;
    private Activity activity;
    private int screenWidth,screenHeight;
    /**
     * Holds the preferences opened in loadSettings; it stays null until onCreateView has run.
     */
    private SharedPreferences prefs;
    private int gridMode;
    ImageCache loader;
    private Typeface typeface;
    private String themeColor;
    /**
     * Kept as a field so the created root remains reachable after onCreateView returns it.
     */
    private LinearLayout rootLayout;

    public SimpleWallpaperFragment() {
    }

    /**
     * The page index goes into the arguments under "val", which lets the framework rebuild the
     * fragment after a configuration change with the same bundle.
     */
    public static SimpleWallpaperFragment newInstance(int page) {
        SimpleWallpaperFragment fragment = new SimpleWallpaperFragment();
        Bundle args = new Bundle();
        args.putInt("val", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads everything through the context field, so it must only be called after onCreateView has
     * assigned it.
     */
    private void loadSettings() {
        activity=getActivity();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight=context.getResources().getDisplayMetrics().heightPixels;
        int eightDp=screenWidth/60;

        prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", 0);
        // The theme color is stored as six hex digits without '#', with "000000" (black) as the
        // default.
        themeColor=prefs.getString("THEME_COLOR", "000000");
        String selectedTypefaceName=prefs.getString("SELECTED_TYPEFACE","fonts/FjallaOne-Regular.ttf");
        // The typeface preference is an asset path; a stored path that is missing from the assets
        // makes createFromAsset throw here.
        typeface=Typeface.createFromAsset(context.getAssets(),selectedTypefaceName);
        boolean dark=prefs.getBoolean(AppConstants.darkModePrefKey,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int val = getArguments().getInt("val");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplied by the pager provides the context; loadSettings depends on this
        // assignment.
        context = container != null ? container.getContext() : null;
        loadSettings();

        rootLayout=new LinearLayout(context);
        ViewGroup.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(params);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // Unlike the first page, the background stays transparent, so the pager's themed
        // background set by the activity shows through.
        rootLayout.setBackgroundColor(Color.TRANSPARENT);

        // The list holds 96 numbers: 41 through 134 in order, then 140 and 141. Cells appear in
        // this order, and WallpaperAdapter decides what each number shows.
        ArrayList<Integer> values = new ArrayList<>();
        values.add(41);
        values.add(42);
        values.add(43);
        values.add(44);
        values.add(45);
        values.add(46);
        values.add(47);
        values.add(48);
        values.add(49);
        values.add(50);
        values.add(51);
        values.add(52);
        values.add(53);
        values.add(54);
        values.add(55);
        values.add(56);
        values.add(57);
        values.add(58);
        values.add(59);
        values.add(60);
        values.add(61);
        values.add(62);
        values.add(63);
        values.add(64);
        values.add(65);
        values.add(66);
        values.add(67);
        values.add(68);
        values.add(69);
        values.add(70);
        values.add(71);
        values.add(72);
        values.add(73);
        values.add(74);
        values.add(75);
        values.add(76);
        values.add(77);
        values.add(78);
        values.add(79);
        values.add(80);
        values.add(81);
        values.add(82);
        values.add(83);
        values.add(84);
        values.add(85);
        values.add(86);
        values.add(87);
        values.add(88);
        values.add(89);
        values.add(90);
        values.add(91);
        values.add(92);
        values.add(93);
        values.add(94);
        values.add(95);
        values.add(96);
        values.add(97);
        values.add(98);
        values.add(99);
        values.add(100);
        values.add(101);
        values.add(102);
        values.add(103);
        values.add(104);
        values.add(105);
        values.add(106);
        values.add(107);
        values.add(108);
        values.add(109);
        values.add(110);
        values.add(111);
        values.add(112);
        values.add(113);
        values.add(114);
        values.add(115);
        values.add(116);
        values.add(117);
        values.add(118);
        values.add(119);
        values.add(120);
        values.add(121);
        values.add(122);
        values.add(123);
        values.add(124);
        values.add(125);
        values.add(126);
        values.add(127);
        values.add(128);
        values.add(129);
        values.add(130);
        values.add(131);
        values.add(132);
        values.add(133);
        values.add(134);
        values.add(140);
        values.add(141);

        // The shared ImageCache is initialized before the adapter is attached, once per view
        // creation.
        loader = ImageCache.getInstance();
        loader.init();
        RecyclerView recyclerView= new RecyclerView(context);
        // Weight 1 with MATCH_PARENT height gives the list the remaining vertical space, and its
        // wrapped width is centered horizontally.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1f);
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParams);
        // This tells RecyclerView that changes to the adapter's contents do not resize the list
        // itself, so it can skip measuring itself again.
        recyclerView.setHasFixedSize(true);
        rootLayout.addView(recyclerView);
        // The grid manager receives 3 as its count and scrolls vertically; the variable's name
        // does not match this orientation.
        LinearLayoutManager horizontalLayouts = new WrapContentGridLayoutManager(context, 3);
        horizontalLayouts.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(horizontalLayouts);
        // gridMode is never written in this class, so the adapter gets 0.
        recyclerView.setAdapter(new WallpaperAdapter(context,activity,values,screenWidth,screenHeight,themeColor,gridMode,typeface));

        return rootLayout;
    }

}
