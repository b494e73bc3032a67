/*
 * A settings screen that lists themes in a two-column grid. onCreate first picks a light or dark
 * palette from the dark-mode preference, colours the system bars and starts ThemeLoadTask. It then
 * inflates the layout and builds a header with a back button and title. The task reads the font
 * settings and loads the themes and wallpaper list from AppDatabase off the main thread. Its
 * onPostExecute adds a RecyclerView with a ThemeListAdapter under the header. onResume closes the
 * screen whenever AppConstants.themeChanged is set.
 */
package com.lw.hud.cyberlauncher.setting.theme;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.themesui.ThemeSetting;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.ImageCache;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity {

	private Context context;
	private Activity activity;
	private int screenWidth, screenHeight, unit;
	/**
	 * Six-digit hex colour strings without '#', set by applyTheme and prefixed with '#' wherever
	 * they are parsed.
	 */
	private String backgroundColor, textColor, iconColor, dividerColor;
	private Typeface typeface;
	private int fontSize;
	private ArrayList<ThemeSetting> themes;
	private SharedPreferences prefs;
	private String themeColor;
	/**
	 * True when the dark-mode preference is on. applyTheme uses it to choose light or dark
	 * system-bar icons.
	 */
	boolean darkTheme;

	private LinearLayout mainLayout;
	private TextView titleView;
	
	/**
	 * Both dividers are one pixel tall. They need setContentView to have run and applyTheme to
	 * have set dividerColor, or the parse fails.
	 */
	private void styleSecondDivider(){
		RelativeLayout divider2 = (RelativeLayout) findViewById(R.id.divider2);
		divider2.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		divider2.setBackgroundColor(Color.parseColor("#" + dividerColor));
	}
	private void styleDivider(){
		RelativeLayout divider = (RelativeLayout) findViewById(R.id.divider);
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
		divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
	}
	
	private void buildHeader(Context context, LinearLayout layoutToAttach) {

		// The header height is an eighth of the screen width; for example, 1080 gives 135. The
		// square back button uses that size with 33px padding.
		int itemHeight = screenWidth / 8;
		LinearLayout layout = (LinearLayout) findViewById(R.id.headerBase);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				screenWidth, itemHeight);
		layout.setLayoutParams(layoutParams);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		int imageSize = itemHeight;
		int padding = imageSize / 4;
		ImageView imgBack = new ImageView(context);
		LinearLayout.LayoutParams imgBackLayoutParams = new LinearLayout.LayoutParams(
				imageSize, imageSize);
		imgBack.setLayoutParams(imgBackLayoutParams);
		imgBack.setPadding(padding, padding, padding, padding);
		imgBack.setImageResource(R.drawable.ic_back);
		imgBack.setColorFilter(Color.parseColor("#" + iconColor));
		layout.addView(imgBack);

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

		titleView = new TextView(context);
		LinearLayout.LayoutParams txtAppNameLayoutParams = new LinearLayout.LayoutParams(
				screenWidth, itemHeight, 1.0f);
		// The right margin equals the back button's width, so the centred title sits at the centre
		// of the screen, not of the leftover space.
		txtAppNameLayoutParams.setMargins(0, 0, itemHeight, 0);
		titleView.setLayoutParams(txtAppNameLayoutParams);
		LauncherHelper.styleTextView(titleView, 18, fontSize, textColor,
				typeface, Typeface.BOLD);
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(context.getResources().getString(R.string.theme));
		layout.addView(titleView);
		styleDivider();
		styleSecondDivider();
	}

	private void applyTheme() {
		prefs = context.getSharedPreferences("com.lw.hud.cyberlauncher",
				Context.MODE_PRIVATE);

		prefs.getString("THEME_COLOR", "000000");

		String selectedTypeFace = prefs.getString(
				"SELECTED_TYPEFACE",
				"fonts/FjallaOne-Regular.ttf");
		// The typeface is loaded here, synchronously, so the header built in onCreate can use it
		// before ThemeLoadTask reloads it.
		typeface = Typeface
				.createFromAsset(context.getAssets(), selectedTypeFace);

		boolean blackMode = prefs.getBoolean(AppConstants.darkModePrefKey,
				false);
		// Dark mode gives black background, white text, light grey icons and dark grey dividers.
		// Otherwise the palette is the inverse.
		if (blackMode) {
			backgroundColor = "000000";
			textColor = "FFFFFF";
			iconColor = "D3D3D3";
			dividerColor = "282828";
			darkTheme = true;
		} else {
			backgroundColor = "FFFFFF";
			textColor = "000000";
			iconColor = "000000";
			dividerColor = "E8E8E8";
			darkTheme = false;
		}

		// On API 23 and above, the light status-bar flag is set only in light mode, so icons stay
		// readable on a white bar. The light navigation-bar flag also needs API 26.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int flags = activity.getWindow().getDecorView()
					.getSystemUiVisibility();
			if (!darkTheme) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				}
			}
			activity.getWindow().getDecorView().setSystemUiVisibility(flags);
			activity.getWindow().setStatusBarColor(
					Color.parseColor("#" + backgroundColor));
			activity.getWindow().setNavigationBarColor(
					Color.parseColor("#" + backgroundColor));

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			// On API 21 and 22 this flag is required before the bar colours set below take effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Color.parseColor("#" + backgroundColor));
			window.setStatusBarColor(Color.parseColor("#" + backgroundColor));
		}

		ThemeLoadTask task = new ThemeLoadTask();
		// The task starts before setContentView. Its onPostExecute is posted to the main thread
		// and so runs after onCreate returns, by which time mainLayout is assigned.
		task.execute();
	}
	
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			context = this;
			activity = this;
			screenWidth = getResources().getDisplayMetrics().widthPixels;
			screenHeight = getResources().getDisplayMetrics().heightPixels;
			unit = screenWidth / 60;
	
			// applyTheme must run before the colour parses below, because it sets backgroundColor,
			// textColor, iconColor and dividerColor.
			applyTheme();
			setContentView(R.layout.activity_theme);
	
			mainLayout = (LinearLayout) findViewById(R.id.mainBackFont);
			mainLayout.setBackgroundColor(Color.parseColor("#" + 
			backgroundColor));
			buildHeader(context, mainLayout);
		}
	
		@Override
		protected void onResume() {
			super.onResume();
			// A shared static flag. When it is true on return to this screen, the activity
			// finishes rather than showing stale theme colours.
			if (AppConstants.themeChanged) {
				activity.finish();
			}
		}


	
	/**
	 * Fields written in doInBackground are read in onPostExecute. AsyncTask makes those writes
	 * visible on the main thread.
	 */
	private class ThemeLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				prefs =context.getSharedPreferences("com.lw.hud.cyberlauncher",
						Context.MODE_PRIVATE);
				themeColor = prefs.getString("THEME_COLOR",
						"000000");
				String selectedTypeFace = prefs
						.getString("SELECTED_TYPEFACE",
								"fonts/FjallaOne-Regular.ttf");
				typeface = Typeface
						.createFromAsset(getAssets(), selectedTypeFace);
				fontSize = prefs.getInt("FONT_SIZE",
						10);
				themes = new ArrayList<ThemeSetting>();
				AppDatabase db = new AppDatabase(context);
				db.open();

				// The wallpaper list is loaded only when it is null or empty, so a list already
				// held in AppConstants is reused.
				if (AppConstants.wallpaperList == null
						|| AppConstants.wallpaperList.size() == 0) {
					AppConstants.wallpaperList = db.getAppInfos(context);
				}
				db.loadThemes(themes);
				db.close();

				LauncherHelper.applyLanguage(activity, prefs);
				ImageCache.getInstance().init();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			LinearLayout contentLayout = new LinearLayout(context);
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			contentLayout.setBackgroundColor(Color.parseColor("#"
					+ backgroundColor));
			mainLayout.addView(contentLayout);
			RecyclerView themeListView = new RecyclerView(context);
			LinearLayout.LayoutParams layoutListViewParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
			layoutListViewParams.gravity = Gravity.CENTER_HORIZONTAL;
			layoutListViewParams.setMargins(unit, unit, unit, 0);
			themeListView.setLayoutParams(layoutListViewParams);
			// The RecyclerView's size does not depend on its contents, so adapter updates skip a
			// full relayout.
			themeListView.setHasFixedSize(true);
			contentLayout.addView(themeListView);
			// A vertical grid of two columns, one theme per cell.
			themeListView.setLayoutManager(new GridLayoutManager(context, 2,
					GridLayoutManager.VERTICAL, false));

			themeListView.setAdapter(new ThemeListAdapter(context, activity,
					themes, screenWidth, screenHeight, prefs,
					"SHOW_ONCE", fontSize, typeface,
					textColor, iconColor));

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
