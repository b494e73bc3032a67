/*
 * A fragment that shows a preview pane a little taller than two thirds of the screen. It holds a
 * black GridPatternView on a transparent container. onCreateView sets mContext from the container
 * and calls loadPreferences for the screen metrics, then sizes the container from them. The int
 * passed to newInstance is kept in the fragment arguments and read back in onCreate.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lw.hud.cyberlauncher.utils.AppConstants;

public class LinePreviewFragment extends Fragment {

	private Context mContext;
	private int screenWidth, screenHeight, unit;

	public LinePreviewFragment() {
	}

	/**
	 * The value goes into the arguments Bundle under "val", so it survives fragment recreation.
	 */
	public static LinePreviewFragment newInstance(int val) {
		LinePreviewFragment fragment = new LinePreviewFragment();
		Bundle args = new Bundle();
		args.putInt("val", val);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * mContext must be set before this runs; onCreateView does so. The screen fields are the only
	 * results kept. The preference values are read into locals and dropped.
	 */
	private void loadPreferences() {
		SharedPreferences sharedPref = mContext.getSharedPreferences(
				"com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// For example, 1080 pixels gives unit 18.
		unit = screenWidth / 60;

		String themeColor = sharedPref.getString(
				"THEME_COLOR", "000000");

		String selectedTypeface = sharedPref.getString(
				"SELECTED_TYPEFACE",
				"fonts/FjallaOne-Regular.ttf");
		Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), selectedTypeface);

		int fontSize = sharedPref.getInt("FONT_SIZE",
				10);

		boolean darkMode = sharedPref.getBoolean(
				AppConstants.darkModePrefKey, false);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int val = 0;
		// Without arguments, val keeps its default of 0.
		if (getArguments() != null) {
			val = getArguments().getInt("val");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// loadPreferences dereferences mContext, so a null container makes it throw.
		mContext = container != null ? container.getContext() : null;

		loadPreferences();

		int rWidth = (screenWidth * 2 / 3) - (unit / 2);
		// On a 1080x1920 screen the pane is 711 wide and 1280+68 = 1348 tall. That is taller than
		// the grid preview's 1232, because the height adds screenHeight/28 instead of subtracting
		// screenHeight/40.
		int lHeight = (screenHeight * 2 / 3) + (screenHeight / 28);

		RelativeLayout layoutContainer = new RelativeLayout(mContext);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rWidth, lHeight);
		layoutContainer.setLayoutParams(params);
		layoutContainer.setBackgroundColor(Color.parseColor("#0000FF00"));
		layoutContainer.setBackgroundColor(Color.TRANSPARENT);

		View v = new GridPatternView(mContext, "000000");
		v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		// Setting a background lets the layout run its onDraw, so the grid gets painted.
		v.setBackgroundColor(Color.TRANSPARENT);
		layoutContainer.addView(v);
		return layoutContainer;
	}
}
