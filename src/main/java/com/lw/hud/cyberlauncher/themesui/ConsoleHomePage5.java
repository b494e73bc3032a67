/*
 * Builds a terminal-styled launcher home page. buildContent inflates the main layout and fills it
 * with orb widgets on a top canvas, a console text pane, a search bar, and a grid of seven command
 * buttons over seven app icons. Outside preview it also adds a horizontal app strip and an
 * on-screen keyboard. setCallback must run before buildContent because every builder reads
 * screenConfig. Two AsyncTasks supply the app data, and typing in searchEdit filters and rebuilds
 * the strip. Commands append HTML entries to the static console log through logCommand, while
 * showAppList and hideAppList swap the command grid for the strip and keyboard, a state that reset
 * and apply read back.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.AppListLoader;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.setting.theme.ThemeActivity;
import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperActivity;
import com.lw.hud.cyberlauncher.themesui.search.AppSearchAdapter;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.dial.WidgetFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.gauge.GaugeFactory;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

public class ConsoleHomePage5 extends ThemeScreen
{
	/**
	 * Static, so every instance shares one list. ThemeIconLoadTask fills it, and refreshAppList
	 * turns each entry into a strip item after the search adapter has filtered it.
	 */
	private static ArrayList<AppInfo> appItems = new ArrayList<AppInfo>();
	/**
	 * Supplies screen size, theme colour, typeface, preview flag and view pager. It is set in
	 * setCallback and read by nearly every builder, so it must be non-null before buildContent.
	 */
	private WeatherViewState screenConfig;
	private SharedPreferences prefs;
	private RelativeLayout canvasLayout;
	private RelativeLayout middleLayout;
	private RelativeLayout rootLayout;
	private RelativeLayout appListLayout;
	private RelativeLayout settingAppsLayout;
	/**
	 * Only assigned in preview mode, from the shared app-node list, and passed to populateApps
	 * instead of loading apps.
	 */
	private List<MenuNode> appList;
	private BaseClockView dockView = null;
	private BaseWidget centerOrb = null;
	private GaugeView cornerOrb = null;
	private BaseGauge smallOrb = null;
	private MeterBase statusHolder = null;
	private List<WeatherWidgetBase> extraItems = new ArrayList<>();
	private HorizontalScrollView appScroll;
	/**
	 * Set by the SoundPool load callback; playKeySound stays silent until it is true.
	 */
	private static boolean soundReady;
	private static int keySoundId;
	private static int devilSoundId;
	private static SoundPool soundPool;
	/**
	 * The console views are static so the static logCommand can reach them. buildContent assigns
	 * them, so logCommand needs buildContent to have run first.
	 */
	private static ScrollView consoleScroll;
	private static TextView consoleText;
	/**
	 * Markup that clearConsole restores, identical to the starting value of consoleLog.
	 */
	private String defaultConsoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
			"<font COLOR='#FFFFFF'><br>user www-data;</font>";
	/**
	 * Accumulated console HTML. Being static, it survives page rebuilds and is re-rendered whole
	 * on each logCommand call.
	 */
	static String consoleLog = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
			"<font COLOR='#FFFFFF'><br>user www-data;</font>";
	//Keyboard
	private LinearLayout keyboardLayout;
	/**
	 * Horizontal row inside appScroll that holds the app and command text items. It is created in
	 * setupAppScroll and stays null in preview, which the null checks below rely on.
	 */
	private LinearLayout appContainer;
	/**
	 * Created only when ThemeIconLoadTask finishes. Until then the search watcher skips filtering.
	 */
	private AppSearchAdapter appSearcher;
	static EditText searchEdit;
	private Typeface typeface;
	private int screenWidth;
	/**
	 * Base spacing unit, set to one sixtieth of the screen width in buildContent. For a width of
	 * 1080 it is 18.
	 */
	private int unitSize;
	private String themeColor;
	private Activity hostActivity;
	private Context appContext;
	private SwitchPanel holder;

	/**
	 * Only stores the contexts and loads preferences. No views exist until buildContent runs.
	 */
	public ConsoleHomePage5(Context context, Activity activity)
	{
		super();
		appContext = context;
		hostActivity = activity;
		//Inti Prefs
		prefs = LauncherHelper.getPreferences(appContext);
	}


	@Override
	public String getThemeColor()
	{
		return "0cff00";
	}

	@Override
	public int getIconRes()
	{
		return 1;
	}

	@Override
	public int getWallpaperNumber()
	{
		return 16;
	}

	@Override
	public int getWallpaperColorIndex()
	{
		return -1;
	}

	@Override
	public boolean load()
	{
		return true;
	}

	/**
	 * A visible keyboard means the app strip is showing, so it is closed first. Otherwise a
	 * non-empty search is cleared, so one call undoes one level of state. searchEdit is only
	 * assigned outside preview.
	 */
	@Override
	public void reset()
	{
		// Restore to views from keyboard to mainView
		if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE)
		{
			hideAppList();
		}
		else if ((searchEdit.getText().length() != 0))
		{
			searchEdit.setText("");
		}
	}

	/**
	 * Closes the app strip and keyboard when they are showing, so the page returns to the command
	 * grid.
	 */
	@Override
	public void apply()
	{
		if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE)
		{
			hideAppList();
		}
	}

	/**
	 * In preview the page uses the shared app-node list as it stands at this call, instead of
	 * loading apps later.
	 */
	@Override
	public void setCallback(WeatherViewState callback)
	{
		screenConfig = callback;
		if (callback.isPreview())
		{
			appList = AppConstants.wallpaperList;
		}
	}

	/**
	 * Returns the dockView field, which this class leaves at its initial null.
	 */
	@Override
	public BaseClockView getRenderer()
	{
		return this.dockView;
	}


	@Override
	public BaseWidget getAnimator()
	{
		return this.centerOrb;
	}


	/**
	 * cornerOrb and smallOrb are created in createOrbLayout, so they are null before buildContent.
	 */
	@Override
	public GaugeView getBackdrop()
	{
		return this.cornerOrb;
	}

	@Override
	public BaseGauge getMeta()
	{
		return smallOrb;
	}

	/**
	 * holder and statusHolder are not assigned anywhere in this class, so these getters return
	 * null.
	 */
	@Override
	public SwitchPanel getTogglesWidget()
	{
		return holder;
	}

	@Override
	public MeterBase getIconSet()
	{
		return statusHolder;
	}

	@Override
	public List<WeatherWidgetBase> getWeatherWidgets()
	{
		return extraItems;
	}

	/**
	 * Preview wraps the given contentView in a wallpaper-styled layout sized to the full screen.
	 * The live page gets a bare layout of screen width with match-parent height. Either way the
	 * result becomes rootLayout, which buildContent inflates into.
	 */
	private void initRootLayout(RelativeLayout contentView)
	{
		if (screenConfig.isPreview())
		{
			rootLayout = StyleFactory.createStyle(screenConfig.getWallpaperNumber(), appContext, screenConfig.getScreenWidth(), screenConfig.getScreenHeight(), screenConfig.getThemeColor(), hostActivity, screenConfig.getWallpaperColorIndex());
			android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenConfig.getScreenWidth(), screenConfig.getScreenHeight());
			rootLayout.setLayoutParams(params);
			rootLayout.setBackgroundColor(Color.TRANSPARENT);
			if (contentView != null)
			{
				rootLayout.addView(contentView);
			}
		}
		else
		{
			rootLayout = new RelativeLayout(appContext);
			rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenConfig.getScreenWidth(), LayoutParams.MATCH_PARENT));
		}
	}


	/**
	 * Creates a pool of up to five streams and starts loading the key and startup samples. The
	 * single ready flag is set by whichever load completes first, so it does not track the two
	 * samples separately.
	 */
	private void initSounds(Context context)
	{
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				soundReady = true;
			}
		});
		keySoundId = soundPool.load(context, R.raw.typekey, 1);
		devilSoundId = soundPool.load(context, R.raw.devil, 1);
	}

	/**
	 * Hides the command grid and shows the strip and keyboard. Emptying the container before
	 * addMenuItems keeps the seven command items from piling up on repeated calls.
	 */
	private void showAppList()
	{
		settingAppsLayout.setVisibility(View.GONE);
		appListLayout.setVisibility(View.VISIBLE);
		keyboardLayout.setVisibility(View.VISIBLE);
		if (appContainer != null)
		{
			appContainer.removeAllViews();
		}
		addMenuItems();
	}
	/**
	 * Type 1 plays the key click and type 2 the startup sample. Any other value does nothing. The
	 * volumes play only in the right channel at 0.1, with priority 1, no looping and normal rate.
	 */
	private static void playKeySound(int soundType) {
		if (ConsoleHomePage5.soundReady) {
			if (soundType == 1) {
				ConsoleHomePage5.soundPool.play(ConsoleHomePage5.keySoundId, 0.0f, 0.1f, 1, 0, 1.0f);
			} else if (soundType == 2) {
				ConsoleHomePage5.soundPool.play(ConsoleHomePage5.devilSoundId, 0.0f, 0.1f, 1, 0, 1.0f);
			}
		}
	}

	/**
	 * Resets both the visible text and the stored log to the default markup. Emptying searchEdit
	 * also fires the text watcher, which refilters the strip.
	 */
	private void clearConsole()
	{
		consoleText.setText(Html.fromHtml(defaultConsoleHtml));
		consoleLog = defaultConsoleHtml;
		searchEdit.setText("");
	}

	/**
	 * Plays the click itself, so the Restart branches don't call playKeySound. It then clears the
	 * console and starts SplashActivity as a new task from the application context.
	 */
	private void restartApp()
	{
		playKeySound(1);
		clearConsole();
		Intent intent = new Intent(appContext, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	/**
	 * Builds one command button at absolute x and y. The icon is a square of the button width
	 * centred at the top, and the label sits at the bottom. The click handler matches key
	 * case-insensitively, and every branch except Clear and Restart logs a pseudo command line to
	 * the console.
	 */
	private RelativeLayout createMenuButton(int width, int height, int x, int y, int imageViewPadding, int imageViewColor, final String key, String title, int resId)
	{
		//RelativeLayout
		RelativeLayout settingsIconButton = new RelativeLayout(appContext);
		android.widget.RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(width, height);
		settingsIconButton.setLayoutParams(rlParams);
		settingsIconButton.setX(x);
		settingsIconButton.setY(y);

		//Button icon
		ImageView iconIV = new ImageView(appContext);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(width, width);
		iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iconIV.setLayoutParams(iconParams);
		iconIV.setImageResource(resId);
		iconIV.setColorFilter(imageViewColor);
		settingsIconButton.addView(iconIV);
		iconIV.setPadding(imageViewPadding, imageViewPadding, imageViewPadding, imageViewPadding);

		//Button label
		TextView labelTV = new TextView(appContext);
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Margins of a quarter unit above and below the label. With unitSize 18 this is 4 pixels,
		// because of integer division.
		tvParams.setMargins(0, unitSize / 4, 0, unitSize / 4);
		labelTV.setLayoutParams(tvParams);
		tvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		labelTV.setText(title);
		labelTV.setGravity(Gravity.CENTER);
		settingsIconButton.addView(labelTV);
		LauncherHelper.styleTextView(labelTV, 8, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
		settingsIconButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				if (key.equalsIgnoreCase("Apps"))
				{
					playKeySound(1);
					if (screenConfig.getViewPager() != null)
					{
						screenConfig.getViewPager().setCurrentItem(1);
					}
					logCommand("com.lw.apps");
				}
				else if (key.equalsIgnoreCase("Config"))
				{
					playKeySound(1);
					LauncherHelper.openSettings(appContext);
					logCommand("com.lw.config");
				}
				else if (key.equalsIgnoreCase("Themes"))
				{
					playKeySound(1);
					Intent i = new Intent(appContext, ThemeActivity.class);
					appContext.startActivity(i);
					logCommand("com.lw.newthemes");
				}
				else if (key.equalsIgnoreCase("Keyboard"))
				{
					playKeySound(1);
					showAppList();
					logCommand("com.lw.keyboard");
				}
				else if (key.equalsIgnoreCase("Wallpaper"))
				{
					playKeySound(1);
					Intent i = new Intent(appContext, WallpaperActivity.class);
					appContext.startActivity(i);
					logCommand("com.lw.simplewallpaper");
				}
				else if (key.equalsIgnoreCase("Clear"))
				{
					playKeySound(1);
					clearConsole();
				}
				else if (key.equalsIgnoreCase("Restart"))
				{
					// restartApp plays the click itself, so this branch has no playKeySound call.
					restartApp();
				}
			}
		});
		return settingsIconButton;
	}

	/**
	 * Sizes the prompt row to four units. With unitSize 18 the height is 72 pixels. The editable
	 * field is wired only outside preview, and searchEdit stays unassigned in preview.
	 */
	private void setupSearchBar(View layout)
	{
		int pw = screenConfig.getUnitSize();
		//Main layout
		RelativeLayout searchBarLayout = (RelativeLayout) layout.findViewById(R.id.searchETBase);
		searchBarLayout.getLayoutParams().height = 4 * pw;
		TextView guestTV = (TextView) layout.findViewById(R.id.guest_TV);
		guestTV.getLayoutParams().height = 4 * pw;
		//Guest TV
		guestTV.setText(appContext.getResources().getString(R.string.guest) + ":~ ");
		guestTV.setTextColor(Color.parseColor("#" + themeColor));
		guestTV.setGravity(Gravity.CENTER_VERTICAL);
		LauncherHelper.styleTextView(guestTV, 12, screenConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
		if (!screenConfig.isPreview())
		{
			//Search EditText
			searchEdit = (EditText) layout.findViewById(R.id.searchEt1);
			searchEdit.getLayoutParams().height = 4 * pw;
			searchEdit.requestFocus();

			searchEdit.setClickable(false);
			if (searchEdit.requestFocus())
			{
				// Keeps the system keyboard hidden. Input comes from the on-screen keyboard view
				// that initSearchSetting builds around searchEdit.
				hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
			searchEdit.setText("");
			searchEdit.setHint(appContext.getResources().getString(R.string.search));
			searchEdit.setHintTextColor(Color.parseColor("#4Dffffff"));
			LauncherHelper.styleTextView(searchEdit, 12, screenConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
			// A panel laid over the field catches taps and opens the app strip instead of letting
			// the field be edited directly.
			RelativeLayout searchETForeHeadPanel = (RelativeLayout) layout.findViewById(R.id.editTextForeHead);
			searchETForeHeadPanel.getLayoutParams().height = 4 * pw;
			searchETForeHeadPanel.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					showAppList();
				}
			});
		}
	}

	/**
	 * Uses one fifteenth of the screen width as the strip height and arrow size. For width 1080
	 * this is 72, so the scroll view starts at x 72 and is 1080 − 72 − 36 = 972 wide, given
	 * unitSize 18.
	 */
	private void setupAppScroll(View layout)
	{
		final int ANDROID_ALL_APPS_ICON_SIZE = screenWidth / 15;
		//Main layout
		appListLayout = (RelativeLayout) layout.findViewById(R.id.appListViewBase);
		appListLayout.setBackgroundColor(0x00000000);
		appListLayout.getLayoutParams().height = ANDROID_ALL_APPS_ICON_SIZE;
		// back arrow
		ImageView arrowIV = (ImageView) layout.findViewById(R.id.back_Arrow);
		arrowIV.getLayoutParams().width = ANDROID_ALL_APPS_ICON_SIZE;
		arrowIV.getLayoutParams().height = ANDROID_ALL_APPS_ICON_SIZE;
		arrowIV.setImageResource(R.drawable.arrow);
		// Rotated 180 degrees so the arrow points the other way and serves as a back button that
		// calls hideAppList.
		arrowIV.setRotation(180);
		arrowIV.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				hideAppList();

			}
		});
		//Apps ScrollView
		appScroll = (HorizontalScrollView) layout.findViewById(R.id.horizontal_appView);
		appScroll.getLayoutParams().width = screenWidth - ANDROID_ALL_APPS_ICON_SIZE - (unitSize * 2);
		appScroll.setX(ANDROID_ALL_APPS_ICON_SIZE);
		// Wrap-content width lets the row grow with its items, so the horizontal scroll view can
		// scroll across them.
		appContainer = new LinearLayout(appContext);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		appContainer.setLayoutParams(lParams);
		appScroll.addView(appContainer);
	}

	/**
	 * Appends a timestamped block that shows the command name to the static log and re-renders the
	 * whole log. It uses the static consoleText and consoleScroll, so it needs buildContent to
	 * have run. The Handler binds to the calling thread's Looper, so it should be called on the UI
	 * thread.
	 */
	public static void logCommand(String command)
	{
		String shell = "<font COLOR='#FFFFFF'><br>>_  </font><font COLOR='#FF0000'>" + LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
                "<font COLOR='#FFFFFF'>" +
                "<br>&emsp;&emsp;{ : [ system.execute() ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable...</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_&ensp; Intent [&ensp;{&ensp;</font>" +
				"<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= " + LauncherHelper.formatCurrentDate("ss") + "/exe= " + command + "</font>" +
                "<font COLOR='#FFFFFF'>&ensp; } ]</font>" +
                "<font COLOR='#FFFFFF'><br>&emsp;&emsp;Done.</font>";
		consoleLog = consoleLog + shell;
		consoleText.setText(Html.fromHtml(consoleLog));
		// The scroll to the bottom waits 180 ms so the text view can lay out the new lines first.
		// Scrolling at once would stop short of the latest entry.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				consoleScroll.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 180);
	}

	/**
	 * Fills the shared app-node list off the UI thread and then builds the grid on the UI thread
	 * in onPostExecute. loadApps starts it only when that list is still null.
	 */
	private final class AppListLoadTask extends AsyncTask<String, Void, String>
	{

		protected void onPostExecute(String result)
		{
			populateApps(AppConstants.wallpaperList);
		}

		protected void onPreExecute()
		{

		}

		protected void onProgressUpdate(Void... values)
		{

		}

		@Override
		protected String doInBackground(String... strings)
		{
			AppDatabase database = new AppDatabase(appContext);
			database.open();
			AppConstants.wallpaperList = database.getAppInfos(appContext);
			database.close();
			// Falls back to a full scan through AppListLoader when the database yields null or no
			// entries.
			if (AppConstants.wallpaperList == null || AppConstants.wallpaperList.size() <= 0)
			{
				AppListLoader loader = new AppListLoader();
				AppConstants.wallpaperList = loader.loadAll(appContext);
			}
			return null;
		}
	}

	/**
	 * Fills the static appItems in the background. Only afterwards does it create the search
	 * adapter, which lets the search watcher start filtering.
	 */
	public class ThemeIconLoadTask extends AsyncTask<String, Void, String>
	{

		protected void onPostExecute(String result)
		{
			appSearcher = new AppSearchAdapter(appContext, appItems, themeColor);
		}

		protected void onPreExecute()
		{

		}

		protected void onProgressUpdate(Void... values)
		{

		}

		@Override
		protected String doInBackground(String... params)
		{
			LauncherHelper.loadAllApps(appContext, appItems);
			return null;
		}
	}

	/**
	 * Rebuilds the strip from the filtered appItems. Each app becomes a text item tagged with its
	 * activity name, and the seven command items follow. If appItems is empty the strip stays
	 * blank without the commands. Exceptions are printed and swallowed.
	 */
	private void refreshAppList() {
		try {
			final int ANDROID_ALL_APPS_ICON_SIZE = screenWidth / 15;
			if (appContainer != null) {
				appContainer.removeAllViews();
				appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
				if (appItems.size() == 0) {
					return;
				}
				for (AppInfo appInfo : appItems) {
					TextView appItem = createAppItem(appInfo.getAppName(), appInfo.getPackageName(), 0);
					// The tag carries the activity name to the click handler, which reads it back
					// with getTag when launching.
					appItem.setTag(appInfo.getActivityName());
					appContainer.addView(appItem);
				}
				addMenuItems();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the fixed command items. Action codes 1 to 7 correspond to the switch cases in
	 * createAppItem. Code 0 is reserved for real apps.
	 */
	private void addMenuItems() {
		final int ANDROID_ALL_APPS_ICON_SIZE = screenWidth / 15;
		if (appContainer != null) {
			appScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
			appContainer.addView(createAppItem("Apps", "", 1));
			appContainer.addView(createAppItem("Config", "", 2));
			appContainer.addView(createAppItem("Themes", "", 3));
			appContainer.addView(createAppItem("Keyboard", "", 4));
			appContainer.addView(createAppItem("Wallpapers", "", 5));
			appContainer.addView(createAppItem("Clear", "", 6));
			appContainer.addView(createAppItem("Restart", "", 7));
		}
	}

	/**
	 * Creates one strip entry with a rounded outline in the theme colour. action selects the click
	 * behaviour: 0 launches packageNa with the tagged activity and logs it, and 1 to 7 mirror the
	 * command buttons of createMenuButton without the click sound.
	 */
	private TextView createAppItem(final String appName, final String packageNa, final int action) {
		TextView tv = new TextView(appContext);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tv.setLayoutParams(lParams);
		lParams.setMargins(unitSize, 0, 0, 0);
		tv.setText(appName);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setPadding(unitSize, 0, unitSize, 0);
		LauncherHelper.styleTextView(tv, 14, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
		LauncherHelper.setRoundedViewBackground(tv, "00000000", themeColor, unitSize / 4, 0);

		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (action) {
					case 0: // App
						LauncherHelper.launchAppChecked(appContext, hostActivity, packageNa, (String) v.getTag(), null);
						logCommand("com.lw.apps");
						break;
					case 1: // Apps
						if (screenConfig.getViewPager() != null) {
							screenConfig.getViewPager().setCurrentItem(1);
						}
						logCommand("com.lw.apps");
						break;
					case 2: // Config
						LauncherHelper.openSettings(appContext);
						logCommand("com.lw.config");
						break;
					case 3: // Themes
						Intent i = new Intent(appContext, ThemeActivity.class);
						appContext.startActivity(i);
						logCommand("com.lw.newthemes");
						break;
					case 4: // Keyboard
						showAppList();
						logCommand("com.lw.keyboard");
						break;
					case 5: // Wallpapers
						Intent j = new Intent(appContext, WallpaperActivity.class);
						appContext.startActivity(j);
						logCommand("com.lw.simplewallpaper");
						break;
					case 6: // Clear
						clearConsole();
						break;
					case 7: // Restart
						restartApp();
						break;
				}
			}
		});

		return tv;
	}

	/**
	 * Reverses showAppList. It hides the strip and keyboard, shows the command grid again, and
	 * empties the strip.
	 */
	private void hideAppList()
	{
		appListLayout.setVisibility(View.GONE);
		keyboardLayout.setVisibility(View.GONE);
		settingAppsLayout.setVisibility(View.VISIBLE);
		if (appContainer != null)
		{
			appContainer.removeAllViews();
		}
	}

	/**
	 * Preview uses the list captured in setCallback. The live page reuses the shared list when one
	 * is already loaded and otherwise loads it asynchronously, in which case populateApps runs
	 * later from onPostExecute.
	 */
	private void loadApps()
	{
		if (screenConfig.isPreview())
		{
			populateApps(appList);
		}
		else
		{
			if (AppConstants.wallpaperList == null)
			{
				new AppListLoadTask().execute();
			}
			else
			{
				populateApps(AppConstants.wallpaperList);
			}
		}
	}

	/**
	 * Lays out two rows of seven on settingAppsLayout: command buttons above and the first seven
	 * app nodes below. nodes needs at least seven entries, or get throws. For width 1080:
	 * settingsHeight 468, marginStart 21, itemWidth 130 and itemHeight 162, so the seventh item
	 * starts at x 7·21 + 6·130 = 927.
	 */
	private void populateApps(List<MenuNode> nodes)
	{
		int settingsHeight = (screenWidth / 2) - (screenWidth / 15);
		int marginStart = (screenWidth * 2) / 100;
		int itemWidth = (screenWidth - (8 * marginStart)) / 7;
		int itemHeight = (itemWidth * 125) / 100;
		int topMargin = settingsHeight / 8;
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, marginStart, topMargin, unitSize, Color.WHITE, "Apps", appContext.getResources().getString(R.string.apps), R.drawable.all_apps));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 2) + itemWidth, topMargin, unitSize, Color.parseColor("#" + themeColor), "Config", appContext.getResources().getString(R.string.config), R.drawable.settings));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 3) + (itemWidth * 2), topMargin, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Themes", appContext.getResources().getString(R.string.themes), R.drawable.set_theme));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 4) + (itemWidth * 3), topMargin, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Keyboard", appContext.getResources().getString(R.string.keyboard), R.drawable.keyboard));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 5) + (itemWidth * 4), topMargin, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Wallpaper", appContext.getResources().getString(R.string.wallpaper), R.drawable.set_wallpaper));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 6) + (itemWidth * 5), topMargin, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Clear", appContext.getResources().getString(R.string.clear), R.drawable.clear));
		settingAppsLayout.addView(createMenuButton(itemWidth, itemHeight, (marginStart * 7) + (itemWidth * 6), topMargin, (unitSize * 3) / 2, Color.parseColor("#" + themeColor), "Restart", appContext.getResources().getString(R.string.restart), R.drawable.restart));
		// For itemWidth 130 this gives an icon height of 188 and a second-row y of 188 + 468/6 =
		// 266. The first value is passed as createIconParams' height argument.
		int topMargin1 = itemWidth * 145 / 100;
		int topMargin2 = topMargin1 + (settingsHeight / 6);
		int[] rules = {};

		IconConfig dParams1 = createIconParams(itemWidth, topMargin1, marginStart, topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(0), dParams1));

		IconConfig dParams2 = createIconParams(itemWidth, topMargin1, (marginStart * 2) + itemWidth, topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(1), dParams2));

		IconConfig dParams3 = createIconParams(itemWidth, topMargin1, (marginStart * 3) + (itemWidth * 2), topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(2), dParams3));

		IconConfig dParams4 = createIconParams(itemWidth, topMargin1, (marginStart * 4) + (itemWidth * 3), topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(3), dParams4));

		IconConfig dParams5 = createIconParams(itemWidth, topMargin1, (marginStart * 5) + (itemWidth * 4), topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(4), dParams5));

		IconConfig dParams6 = createIconParams(itemWidth, topMargin1, (marginStart * 6) + (itemWidth * 5), topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(5), dParams6));

		IconConfig dParams7 = createIconParams(itemWidth, topMargin1, (marginStart * 7) + (itemWidth * 6), topMargin2, rules);
		settingAppsLayout.addView(LauncherHelper.createIconLayout(appContext, hostActivity, nodes.get(6), dParams7));
	}

	/**
	 * Packs one icon's size, position and styling for LauncherHelper.createIconLayout. x and y
	 * come from the caller, and every other setting is the same for all seven icons.
	 */
	private IconConfig createIconParams(int width, int height, int marginStart, int topMargin, int[] itemRule)
	{
		IconConfig categoryParams = new IconConfig();
		categoryParams.setWidth(width);
		categoryParams.setHeight(height);
		categoryParams.setDesignType("ICON_DESIGN_NORMAL_STYLE");
		categoryParams.setSpacing(screenConfig.getUnitSize());
		categoryParams.setBaseWidthPercent(90);
		categoryParams.setBaseHeightPercent(90);
		categoryParams.setImageWidthPercent(70);
		categoryParams.setImageHeightPercent(70);
		categoryParams.setFontSize(screenConfig.getLabelFontSize());
		categoryParams.setFontColor(screenConfig.getThemeColor());
		categoryParams.setTypeface(screenConfig.getTypeface());
		categoryParams.setShapeNumber(2);
		categoryParams.setShapeColor(screenConfig.getThemeColor());
		categoryParams.setPreview(screenConfig.isPreview());
		categoryParams.setLabelVisible(true);
		categoryParams.setX(marginStart);
		categoryParams.setY(topMargin);
		categoryParams.setBorderWidth(70);
		categoryParams.setRules(itemRule);
		return categoryParams;
	}

	/**
	 * Builds a square holder with a larger backdrop widget at the top left and a half-size gauge
	 * pinned to the bottom right. For side 540 the backdrop is 270 + 67 = 337 and the gauge is
	 * 270. A "#00" prefix on the colour gives full transparency.
	 */
	private RelativeLayout createOrbLayout(Context context, int side, String localTextColor)
	{
		RelativeLayout topBaseC = new RelativeLayout(appContext);
		android.widget.RelativeLayout.LayoutParams rlParamsC = new RelativeLayout.LayoutParams(side, side);
		topBaseC.setLayoutParams(rlParamsC);
		topBaseC.setBackgroundColor(Color.parseColor("#00" + localTextColor));
		//corner backdrop (top left)
		cornerOrb = new com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory().createWidget(5, appContext, hostActivity, (side / 2) + (side / 8), (side / 2) + (side / 8), getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
		RelativeLayout.LayoutParams lLParams = new RelativeLayout.LayoutParams((side / 2) + (side / 8), (side / 2) + (side / 8));
		cornerOrb.setLayoutParams(lLParams);
		cornerOrb.setBackgroundColor(Color.parseColor("#00" + localTextColor));
		topBaseC.addView(cornerOrb);
		//small gauge (bottom right)
		smallOrb = new GaugeFactory().create(3, appContext, hostActivity, side / 2, side / 2, screenConfig.getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
		RelativeLayout.LayoutParams lRLParams = new RelativeLayout.LayoutParams(side / 2, side / 2);
		smallOrb.setLayoutParams(lRLParams);
		lRLParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lRLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		smallOrb.setBackgroundColor(Color.parseColor("#00" + localTextColor));
		topBaseC.addView(smallOrb);
		return topBaseC;
	}

	/**
	 * Wraps the centre dial in a square holder, centred and then shifted. For side 540 and
	 * unitSize 18 it moves 216 pixels right and 108 up.
	 */
	private RelativeLayout createCenterOrb(Context context, int side, String localTextColor)
	{
		RelativeLayout topBase = new RelativeLayout(appContext);
		android.widget.RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(side, side);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		topBase.setLayoutParams(rlParams);
		topBase.setX(side * 40 / 100);
		topBase.setY(-(unitSize * 6));
		topBase.setBackgroundColor(Color.parseColor("#00" + localTextColor));
		//center orb
		centerOrb = new WidgetFactory().create(3, appContext, hostActivity, side, side, getThemeColor(), screenConfig.getTypeface(), screenConfig.isPreview());
		RelativeLayout.LayoutParams lLParams = new RelativeLayout.LayoutParams(side, side);
		centerOrb.setLayoutParams(lLParams);
		centerOrb.setBackgroundColor(Color.parseColor("#00" + localTextColor));
		topBase.addView(centerOrb);
		return topBase;
	}

	/**
	 * Fills the keyboard container with a ThemeKeyboardView bound to searchEdit. It must run after
	 * setupSearchBar has assigned the field, and buildContent passes 55% of the width as the
	 * height.
	 */
	private void initSearchSetting(int panelHeight) {
		keyboardLayout = (LinearLayout) rootLayout.findViewById(R.id.keyboard);
		keyboardLayout.getLayoutParams().width = screenWidth;
		keyboardLayout.getLayoutParams().height = panelHeight + 0;
		RelativeLayout layout = new ThemeKeyboardView(appContext, screenWidth, (55 * screenWidth) / 100, 0, screenConfig.getThemeColor(), screenConfig.getTypeface(), searchEdit);
		android.widget.RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(screenWidth, panelHeight + 0);
		layout.setLayoutParams(rlParams);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.setBackgroundColor(Color.TRANSPARENT);
		keyboardLayout.addView(layout);
	}

	/**
	 * Runs the full page build in a fixed order. Metrics and sounds come first, then the root
	 * layout and the inflated views, then the canvas, console, search bar, strip, keyboard,
	 * command grid and app loading, and finally the watchers. Live-only steps are skipped in
	 * preview, and the returned root holds everything.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public RelativeLayout buildContent(RelativeLayout contentView)
	{
		//values
		screenWidth = screenConfig.getScreenWidth();
		int screenHeight = screenConfig.getScreenHeight();
		// Base unit for spacing. For width 1080 it is 18.
		unitSize = screenWidth / 60;
		themeColor = screenConfig.getThemeColor();
		typeface = screenConfig.getTypeface();
		int panelHeight = screenHeight / 20;

		if (!screenConfig.isPreview()) {
			initSounds(appContext);
		}
		initRootLayout(contentView);
		LayoutInflater inflater;
		inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = null;
		if (inflater != null) {
			// Inflating with rootLayout as the parent attaches the views to it and returns the
			// root. That is why later lookups go through layout.
			layout = inflater.inflate(R.layout.main_page_layout, rootLayout);
		}
		//upper block
		//canvasLayout
		canvasLayout = (RelativeLayout) layout.findViewById(R.id.canvasLayout);
		canvasLayout.getLayoutParams().height = screenWidth / 2;
		// Start canvasLayout animation
		if (!screenConfig.isPreview()) {
			Animation canvasAnimation = AnimationUtils.loadAnimation(appContext, R.anim.fade);
			canvasLayout.startAnimation(canvasAnimation);
		}
		//Center Dial
		canvasLayout.addView(createCenterOrb(appContext, screenWidth / 2, themeColor));
		//Edge Orb
		canvasLayout.addView(createOrbLayout(appContext, screenWidth / 2, themeColor));
		//home
		TextView homeTV = (TextView) layout.findViewById(R.id.homeText);
		homeTV.setTextColor(Color.WHITE);
		homeTV.setBackgroundColor(Color.parseColor("#" + themeColor));
		homeTV.setPadding(unitSize, unitSize, unitSize, unitSize);
		homeTV.setTypeface(typeface);
		//middleLayout
		middleLayout = (RelativeLayout) layout.findViewById(R.id.middleViewBase);
		LauncherHelper.setRoundedGroupBackground(middleLayout, "00000000", themeColor, unitSize / 4, 0);
		middleLayout.setPadding(unitSize, unitSize, unitSize, unitSize);
		// Start middleLayout animation
		if (!screenConfig.isPreview()) {
			Animation middleAnimation = AnimationUtils.loadAnimation(appContext, R.anim.box_scale);
			middleLayout.startAnimation(middleAnimation);
		}
		if (!screenConfig.isPreview()) {
			// The startup sound plays 700 ms later, and only when the stored flag is false. If the
			// key is missing it defaults to true, so no sound plays.
			if (!prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN", true)) {
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//Main layout sound
						playKeySound(2);
					}
				}, 700);
			}
		}
		//console compose
		consoleScroll = (ScrollView) layout.findViewById(R.id.scrollView);
		consoleScroll.fullScroll(ScrollView.FOCUS_DOWN);
		consoleText = (TextView) layout.findViewById(R.id.textView);
		consoleText.setText(Html.fromHtml(consoleLog));
		LauncherHelper.styleTextView(consoleText, 14, screenConfig.getLabelFontSize(), "FFFFFF", typeface, Typeface.NORMAL);
		consoleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, appContext.getResources().getDisplayMetrics()), 0.8f);
		consoleText.setMaxLines(Integer.MAX_VALUE);
		consoleText.setBackgroundColor(Color.TRANSPARENT);
		//search EditText
		setupSearchBar(layout);
		if (!screenConfig.isPreview()) {
			//appScrollbar
			setupAppScroll(layout);
			//initSearchSetting
			initSearchSetting((55 * screenWidth) / 100);
		}
		//setting apps
		int tabHeight = screenWidth / 2 - (screenWidth / 15);
		settingAppsLayout = (RelativeLayout) layout.findViewById(R.id.setting_apps_Layout);
		settingAppsLayout.getLayoutParams().height = tabHeight;
		//TextView
		TextView tv01 = new TextView(appContext);
		LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, tabHeight / 9);
		tv01.setLayoutParams(tvParams);
		tv01.setText(appContext.getResources().getString(R.string.filesystem));
		tv01.setGravity(Gravity.CENTER_VERTICAL);
		tv01.setPadding(unitSize, 0, unitSize, 0);
		LauncherHelper.styleTextView(tv01, screenWidth / 100, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
		settingAppsLayout.addView(tv01);
		TextView filesPath = new TextView(appContext);
		android.widget.RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, tabHeight / 9);
		filesPath.setLayoutParams(rlParams);
		rlParams.addRule(RelativeLayout.ALIGN_PARENT_END);
		filesPath.setText(appContext.getResources().getString(R.string.files_location_demo));
		filesPath.setGravity(Gravity.CENTER_VERTICAL);
		filesPath.setPadding(unitSize, 0, unitSize, 0);
		LauncherHelper.styleTextView(filesPath, screenWidth / 100, screenConfig.getLabelFontSize(), themeColor, typeface, Typeface.NORMAL);
		settingAppsLayout.addView(filesPath);
		RelativeLayout indicator = new RelativeLayout(appContext);
		LayoutParams rlParams2 = new LayoutParams(screenWidth - unitSize, 1);
		indicator.setLayoutParams(rlParams2);
		rlParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		settingAppsLayout.addView(indicator);
		indicator.setBackgroundColor(Color.parseColor("#" + themeColor));
		// Positioned just under the header row, so the line separates the labels from the buttons.
		indicator.setY(tabHeight / 9f);
		indicator.setPadding(unitSize, 0, 0, unitSize);
		// Start indicator animation
		if (!screenConfig.isPreview()) {
			// Grows horizontally from 30% to full width around its own centre and bottom edge over
			// one second. fillAfter keeps the final size.
			Animation indicatorAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
			indicatorAnimation.setFillAfter(true);
			indicatorAnimation.setDuration(1000);
			indicator.startAnimation(indicatorAnimation);
		}
		loadApps();
		if (!screenConfig.isPreview()) {
			new ThemeIconLoadTask().execute();
		}
		if (!screenConfig.isPreview()) {
			searchEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// The watcher only acts after ThemeIconLoadTask has created the adapter. Until
					// then keystrokes change the text without filtering.
					if (appItems != null && appSearcher != null) {
						appSearcher.filter(s.toString());
						refreshAppList();
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			//Console swipe view
			consoleScroll.setOnTouchListener(new SwipeTouchListener(appContext) {

				@Override
				public void onSwipeLeft() {
					showAppList();
				}

				@Override
				public void onSwipeRight() {
					super.onSwipeRight();
				}

				@Override
				public void onSwipeUp() {
					super.onSwipeUp();
				}
			});
			// Resets the console to its default text on every live build, discarding the log
			// accumulated before.
			clearConsole();
		}
		return rootLayout;
	}

	/**
	 * Returns null for both the colour scheme and the icon design type.
	 */
	@Override
	public ColorScheme getColorScheme() {
		return null;
	}

	@Override
	public String getTitle() {
		return "";
	}

	@Override
	public String getAppListType() {
		return "THEME_APP_LIST_TYPE_SIDE";
	}

	/**
	 * setPosition ignores its argument, so this value stays 7 whatever a caller sets.
	 */
	@Override
	public int getPosition() {
		return 7;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public String getIconDesignType() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isSelected() {
		return true;
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public boolean isFocusable() {
		return false;
	}

	@Override
	public boolean isAnimated() {
		return true;
	}

	@Override
	public int getFolderIconSizePercent() {
		return 100;
	}

	@Override
	public boolean isPremium() {
		return false;
	}

	@Override
	public int getIconShapeNumber() {
		return 1;
	}

	@Override
	public int getIconImageWidthPercent() {
		return 90;
	}

	@Override
	public int getIconImageHeightPercent() {
		return 90;
	}

	@Override
	public int getIconShapeHeightPercent() {
		return 60;
	}

	@Override
	public int getIconShapeWidthPercent() {
		return 60;
	}

	@Override
	public int getFontSize() {
		return 0;
	}

	@Override
	public int getIconBaseHeightPercent() {
		return 20;
	}

	@Override
	public int getIconBaseWidthPercent() {
		return 16;
	}

	/**
	 * Asset path of the font this theme names. The page itself draws with the typeface from
	 * screenConfig.
	 */
	@Override
	public String getFontPath() {
		return "fonts/Metropolis-Light.otf";
	}

	@Override
	public String getSummary() {
		return "com.lw.hud.cyberlauncher";
	}

	@Override
	public boolean isExpanded() {
		return true;
	}

	@Override
	public int getRowCount() {
		return 2;
	}

	@Override
	public boolean isDark() {
		return false;
	}

	@Override
	public int getColumnCount() {
		return 0;
	}

	@Override
	public String getShapeColor() {
		return getThemeColor();
	}

	@Override
	public String getFontColor() {
		return "FFFFFF";
	}

	@Override
	public void setPosition(int position)
	{
	}

	/**
	 * The whole page comes from buildContent, and the header, body and footer builders return
	 * null.
	 */
	@Override
	public RelativeLayout buildHeader(RelativeLayout headerView) {
		return null;
	}

	@Override
	public RelativeLayout buildBody(RelativeLayout bodyView) {
		return null;
	}

	@Override
	public RelativeLayout buildFooter(RelativeLayout footerView) {
		return null;
	}

}
