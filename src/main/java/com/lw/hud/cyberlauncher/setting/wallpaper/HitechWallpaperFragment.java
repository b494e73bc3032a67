/*
 * Builds a scrollable grid of wallpaper entries numbered 1 to 40 and hands them to
 * WallpaperAdapter, along with the screen size, theme color and typeface. The whole view is made
 * in code. onCreateView first takes its context from the container, then calls loadSettings, which
 * fills the fields from display metrics and shared preferences. The adapter is built from those
 * fields, so loadSettings must run before the RecyclerView is set up. The page background follows
 * the dark-mode preference.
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

public class HitechWallpaperFragment extends Fragment {

    private Context context;
    private Activity activity;
    private int screenWidth,screenHeight;
    private int gridMode;
    ImageCache loader;
    private Typeface typeface;
    private String themeColor;
    private String textColor;

    public HitechWallpaperFragment() {
    }

    /**
     * Stores the page index under "val" in the arguments bundle, so the framework can recreate the
     * fragment with the same arguments.
     */
    public static HitechWallpaperFragment newInstance(int page) {
        HitechWallpaperFragment fragment = new HitechWallpaperFragment();
        Bundle args = new Bundle();
        args.putInt("val", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the context field set beforehand, because every step below reads resources,
     * preferences or assets through it.
     */
    private void loadSettings() {
        activity=getActivity();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight=context.getResources().getDisplayMetrics().heightPixels;
        int eightDp=screenWidth/60;

        SharedPreferences prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher", 0);
        // Colors are stored as six hex digits without '#', and users prepend '#' before
        // Color.parseColor; the default "000000" parses as opaque black.
        themeColor=prefs.getString("THEME_COLOR", "000000");
        String selectedTypefaceName=prefs.getString("SELECTED_TYPEFACE","fonts/FjallaOne-Regular.ttf");
        // The preference holds a path inside the app's assets; the default path is the bundled
        // font used when nothing was chosen.
        typeface=Typeface.createFromAsset(context.getAssets(),selectedTypefaceName);
        boolean dark=prefs.getBoolean(AppConstants.darkModePrefKey,false);
        // The color picked here ends up as the page background in onCreateView: black when dark
        // mode is on, white otherwise.
        if(dark){
            textColor="000000";
        }else{
            textColor="FFFFFF";
        }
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
        // The context comes from the pager's container view, and loadSettings reads through it
        // right after.
        context = container != null ? container.getContext() : null;
        loadSettings();

        LinearLayout mainLayout=new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#30FF0000"));
        // This second call replaces the first background, so the visible color is textColor (e.g.
        // "FFFFFF" becomes "#FFFFFF", white in light mode).
        mainLayout.setBackgroundColor(Color.parseColor("#"+textColor));

        // The order of this list is the order of cells in the grid; what each number selects is
        // decided inside WallpaperAdapter.
        ArrayList<Integer> values = new ArrayList<>();
        values.add(1);
        values.add(2);
        values.add(3);
        values.add(4);
        values.add(5);
        values.add(6);
        values.add(7);
        values.add(8);
        values.add(9);
        values.add(10);
        values.add(11);
        values.add(12);
        values.add(13);
        values.add(14);
        values.add(15);
        values.add(16);
        values.add(17);
        values.add(18);
        values.add(19);
        values.add(20);
        values.add(21);
        values.add(22);
        values.add(23);
        values.add(24);
        values.add(25);
        values.add(26);
        values.add(27);
        values.add(28);
        values.add(29);
        values.add(30);
        values.add(31);
        values.add(32);
        values.add(33);
        values.add(34);
        values.add(35);
        values.add(36);
        values.add(37);
        values.add(38);
        values.add(39);
        values.add(40);

        // The shared ImageCache instance is initialized each time the view is built, before the
        // adapter that receives the page's data is attached.
        loader = ImageCache.getInstance();
        loader.init();
        RecyclerView recyclerView= new RecyclerView(context);
        // The width wraps its content, and weight 1 lets the list take the parent's leftover
        // height, centered horizontally.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1f);
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setHasFixedSize(true);
        mainLayout.addView(recyclerView);
        // The grid manager gets 3 as its count and vertical orientation, so the list scrolls top
        // to bottom.
        LinearLayoutManager horizontalLayouts = new WrapContentGridLayoutManager(context, 3);
        horizontalLayouts.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(horizontalLayouts);
        // gridMode is never assigned in this class, so the adapter receives the int default 0.
        recyclerView.setAdapter(new WallpaperAdapter(context,activity,values,screenWidth,screenHeight,themeColor,gridMode,typeface));


        return mainLayout;
    }

}
