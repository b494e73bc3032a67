/*
 * Builds a console-styled launcher home screen. Once setCallback supplies the view state,
 * buildContent assembles several pieces: a canvas of widgets, a scrolling console log, a search
 * box with an in-theme keyboard and a horizontal app strip, and a row of seven menu buttons above
 * seven app icons. Nearly every builder reads themeConfig, so setCallback must run before
 * buildContent. The console text, scroll view, search box and sound pool are static, which lets
 * the static logLaunch append a timestamped entry and scroll from any click handler. Two
 * AsyncTasks load the searchable installed apps and the menu node list off the main thread, then
 * finish their work on the main thread.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lw.hud.cyberlauncher.themesui.spinner.SpinningIconView;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.IconConfig;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.SwipeTouchListener;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.clock.ClockViewFactory;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.dial.WidgetFactory;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.tick.GlyphView;
import com.lw.hud.cyberlauncher.tick.RadialTickView;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;

import java.util.ArrayList;
import java.util.List;

//Console-style home page theme

public class ConsoleHomePage extends ThemeScreen {

	private Context context;
	private Activity activity;
	/**
	 * View state handed in by setCallback; holds screen size, colours, typeface and the preview
	 * flag that gates sounds, clicks, the keyboard and the app panel.
	 */
	private WeatherViewState themeConfig;
	/**
	 * logLaunch appends each new entry here and buildContent renders it, so the log grows with
	 * every launch until resetConsole copies defaultConsoleText back.
	 */
	static String consoleHtml = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
			"<font COLOR='#FFFFFF'><br>user www-data;</font>";// console text kept across page rebuilds
	/**
	 * Same markup as the initial consoleHtml; resetConsole restores both the view and the static
	 * string from it.
	 */
	private String defaultConsoleText = "<font COLOR='#FFFFFF'>Lw Console Version 1.0.0\n</font>" +
	"<font COLOR='#FFFFFF'><br>user www-data;</font>";

	/**
	 * Root view that buildContent returns; in preview it is the wallpaper style layout that wraps
	 * the caller's layout, otherwise a plain full-width RelativeLayout.
	 */
	private RelativeLayout contentLayout;
	/**
	 * The widget fields are created during buildContent and handed to the host through the getter
	 * overrides, so they are null before the first build.
	 */
	private BaseClockView clockWidget = null;
	private BaseWidget weatherWidget = null;
	private GaugeView circleWidget = null;
	private BaseGauge cardWidget = null;
	private MeterBase statusBar = null;
	private SwitchPanel topWidget;
	private List<WeatherWidgetBase> extraViews = new ArrayList<>();
	/**
	 * keyboardLayout is assigned only outside preview, which is why reset and apply test it for
	 * null before touching the panel.
	 */
	private LinearLayout keyboardLayout,appsContainer;

	private SharedPreferences prefs;
	/**
	 * Static pool shared by all instances; soundReady is set by the load-complete listener, and
	 * playSound ignores every request until then.
	 */
	private static SoundPool soundPool;
	private static int devilSoundId,typeKeySoundId;
	private static boolean soundReady;
	private RelativeLayout appPanel,middleView,canvasLayout;
	private HorizontalScrollView appScrollView;
	/**
	 * Static so that the static logLaunch can reach the views from the most recent buildContent.
	 */
	private static TextView consoleText;
	private RelativeLayout settingAppsLayout;
	private List<MenuNode> appList;
	private AppSearchAdapter appsAdapter;
	/**
	 * Shared static list filled in the background by ThemeAppsLoadTask and iterated by
	 * refreshAppList to fill the search strip.
	 */
	private static ArrayList<AppInfo> appItems = new ArrayList<AppInfo>();
	/**
	 * Both are set at the start of buildContent; spacing is screenWidth/60, so a 1080-pixel screen
	 * gives a spacing of 18.
	 */
	private int screenWidth,spacing;
	private String colorHex;
	private Typeface typeface;
	private static ScrollView scrollView;
	static EditText searchBox;
	/**
	 * Only reads preferences here; themeConfig stays null until setCallback is called.
	 */
	public ConsoleHomePage(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		this.prefs = LauncherHelper.getPreferences(context);
	}
	/**
	 * Builds the IconConfig for one app icon in the lower row: iconSize sets the width, largeSize
	 * the height, x and y the absolute position, and extras become layout rules. It reads theme
	 * colour, font and unit size from themeConfig.
	 */
	private IconConfig createIconParams(int iconSize,int largeSize,int x,int y, int[] extras){
		IconConfig config = new IconConfig();
		config.setWidth(iconSize);
		config.setHeight(largeSize);
		config.setDesignType("ICON_DESIGN_NORMAL_STYLE");
		config.setSpacing(themeConfig.getUnitSize());
		config.setBaseWidthPercent(90);
		config.setBaseHeightPercent(90);
		config.setImageWidthPercent(70);
		config.setImageHeightPercent(70);
		config.setFontSize(themeConfig.getLabelFontSize());
		config.setFontColor(themeConfig.getThemeColor());
		config.setTypeface(themeConfig.getTypeface());
		config.setShapeNumber(2);	
		config.setShapeColor(themeConfig.getThemeColor());
		config.setPreview(themeConfig.isPreview());
		config.setLabelVisible(true);
		config.setX(x);
		config.setY(y);
		config.setBorderWidth(70);
		config.setRules(extras);
		return config;
	}
	@Override
	public SwitchPanel getTogglesWidget() {
		return topWidget;
	}
	/**
	 * Creates the clock with factory type 1 at size by size/3, centres it horizontally and lifts
	 * it by two spacing units. For example, screenWidth 1080 gives size 540, height 180 and a y of
	 * -36. The "#00" prefix yields a fully transparent ARGB background.
	 */
	private RelativeLayout createClockWidget(Context context,int size,String colorCode){
		ClockViewFactory factory = new ClockViewFactory();
		clockWidget = factory.createView(1,this.context,activity,size,size/3,themeConfig.getThemeColor(),themeConfig.getTypeface(),themeConfig.isPreview());
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(size,size/3);
		clockWidget.setLayoutParams(childParams);
		childParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		clockWidget.setY(-spacing*2);
		clockWidget.setBackgroundColor(Color.parseColor("#00" + colorCode));
		return clockWidget;
	}
	@Override
	public MeterBase getIconSet() {
		return statusBar;
	}
	@Override
	public List<WeatherWidgetBase> getWeatherWidgets() {
		return extraViews;
	}
	/**
	 * Delegates to the fixed theme colour below rather than to themeConfig.
	 */
	@Override
	public String getShapeColor() {
		return getThemeColor();
	}
	@Override
	public int getIconShapeNumber() {
		return 1;
	}
	@Override
	public String getTitle() {
		return "";
	}
	@Override
	public String getSummary() {
		return "com.lw.hud.cyberlauncher";
	}
	@Override
	public String getFontPath() {
		return "fonts/Metropolis-Light.otf";
	}
	@Override
	public int getIconRes() {
		return 1;
	}
	@Override
	public String getIconDesignType() {
		return null;
	}
	@Override
	public String getThemeColor() {
		return "00feef";
	}
	@Override
	public int getWallpaperNumber() {
		return 7;
	}
	@Override
	public int getWallpaperColorIndex() {
		return -1;
	}
	@Override
	public int getIconShapeWidthPercent() {
		return 90;
	}
	@Override
	public int getIconShapeHeightPercent() {
		return 90;
	}
	@Override
	public int getIconImageWidthPercent() {
		return 60;
	}
	@Override
	public int getIconImageHeightPercent() {
		return 60;
	}
	@Override
	public int getFolderIconSizePercent() {
		return 100;
	}
	@Override
	public String getAppListType() {
		return "THEME_APP_LIST_TYPE_SIDE";
	}
	@Override
	public int getFontSize() {
		return 0;
	}
	@Override
	public int getRowCount() {
		return 2;
	}
	@Override
	public int getColumnCount() {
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
	@Override
	public int getPosition() {
		return 2;
	}
	@Override
	public String getFontColor() {
		return "FFFFFF";
	}
	@Override
	public boolean isVisible() {
		return true;
	}
	@Override
	public boolean isLocked() {
		return true;
	}
	@Override
	public boolean isAnimated() {
		return true;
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
	public boolean load() {
		return true;
	}
	@Override
	public void setPosition(int pos) {
	}
	@Override
	public boolean isExpanded() {
		return true;
	}
	@Override
	public boolean isFocusable() {
		return false;
	}
	@Override
	public boolean isDark() {
		return false;
	}
	@Override
	public boolean isPremium() {
		return false;
	}

	@Override
	public ColorScheme getColorScheme(){
		return null;
	}
	/**
	 * If the in-theme keyboard is showing, the app panel is closed. Otherwise any typed search
	 * text is cleared, which fires the text watcher and re-filters the strip.
	 */
	@Override
	public void reset() {
		if (keyboardLayout != null && 
				keyboardLayout.getVisibility() == View.VISIBLE) {
			hideAppPanel();
		} else {
			if (searchBox.getText().length() != 0) {
				searchBox.setText("");
			}
		}
	}

	/**
	 * Only closes an open app panel; unlike reset it leaves the search text alone.
	 */
	@Override
	public void apply() {
		if (keyboardLayout != null && 
				keyboardLayout.getVisibility() == View.VISIBLE) {
			hideAppPanel();
		}
	}

	/**
	 * Stores the view state. In preview the cached AppConstants.wallpaperList becomes the node
	 * list that loadApps later passes to addAppIcons.
	 */
	@Override
	public void setCallback(WeatherViewState viewstate) {
		this.themeConfig = viewstate;
		if (themeConfig.isPreview()) {
			appList = AppConstants.wallpaperList;
		}
	}

	/**
	 * In preview, contentLayout is built by StyleFactory at full screen size with a transparent
	 * background, and the given layout is nested inside it. Otherwise an empty layout of screen
	 * width and MATCH_PARENT height (-1) is created, and the given layout is not used.
	 */
	private void setupLayout(RelativeLayout layout) {
		if (themeConfig.isPreview()) {
			contentLayout = StyleFactory.createStyle(themeConfig.getWallpaperNumber(),context,themeConfig.getScreenWidth(),
					themeConfig.getScreenHeight(), themeConfig.getThemeColor(),
					activity, themeConfig.getWallpaperColorIndex());
			RelativeLayout.LayoutParams styleParams = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth(),themeConfig.getScreenHeight());
			contentLayout.setLayoutParams(styleParams);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			if (layout != null) {
				contentLayout.addView(layout);
			}

		} else {
			contentLayout = new RelativeLayout(context);
			contentLayout.setLayoutParams(new 
					RelativeLayout.LayoutParams(
							themeConfig.getScreenWidth(), -1));
		}
	}

	@Override
	public GaugeView getBackdrop() {
		return circleWidget;
	}

	@Override
	public BaseClockView getRenderer() {
		return clockWidget;
	}

	@Override
	public BaseWidget getAnimator() {
		return weatherWidget;
	}

	@Override
	public BaseGauge getMeta() {
		return cardWidget;
	}

	/**
	 * Creates a pool of five streams on the music stream and loads two samples. soundReady becomes
	 * true on the first completion callback, whichever sample finishes first.
	 */
	private void initSounds(Context context) {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				soundReady = true;
			}
		});
		typeKeySoundId = soundPool.load(context,R.raw.typekey,1);
		devilSoundId = soundPool.load(context,R.raw.devil,1);
	}

	/**
	 * Adds two text labels over the canvas. The map label is right-aligned, vertically centred and
	 * pushed down by 55% of boxWidth; for boxWidth 356 it is 356 by 89 at a y of 195. The battery
	 * label is centred, lifted by three spacing units and shifted right by 8% of screen width.
	 * Click handlers are attached only outside preview.
	 */
	private void addMapAndBatteryLabels(int boxWidth,RelativeLayout parentView) {
		//create the map button
		TextView textLocation = new TextView(context);
		RelativeLayout.LayoutParams textLocationLp = new RelativeLayout.LayoutParams(boxWidth,boxWidth/4);
		textLocation.setLayoutParams(textLocationLp);
		textLocationLp.addRule(RelativeLayout.CENTER_VERTICAL);
		textLocationLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textLocation.setTextColor(Color.parseColor("#"+colorHex));
		textLocation.setBackgroundColor(Color.parseColor("#00"+colorHex));
		textLocation.setPadding(spacing, 0, spacing,0);
		textLocation.setTypeface(typeface);
		textLocation.setGravity(Gravity.CENTER);
		textLocation.setText(context.getResources().getString(R.string.map));
		textLocation.setMaxLines(1);
		textLocation.setY(boxWidth*55/100);
		textLocation.setEllipsize(TextUtils.TruncateAt.END);
		parentView.addView(textLocation);
		if (!themeConfig.isPreview()) {
			textLocation.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					LauncherHelper.launchAppChecked(context, activity, "com.google.android.apps.maps", "", null);
				}
			});
		}
		//create the battery button
		TextView textBatteryLocation = new TextView(context);
		RelativeLayout.LayoutParams textBatteryLp = new RelativeLayout.LayoutParams(themeConfig.getScreenWidth()/5,themeConfig.getScreenWidth()/15);
		textBatteryLocation.setLayoutParams(textBatteryLp);
		textBatteryLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		textBatteryLocation.setTextColor(Color.parseColor("#"+colorHex));
		textBatteryLocation.setBackgroundColor(Color.parseColor("#00"+colorHex));
		textBatteryLocation.setPadding(spacing, 0, spacing,0);
		textBatteryLocation.setTypeface(typeface);
		textBatteryLocation.setGravity(Gravity.CENTER_VERTICAL);
		textBatteryLocation.setText(context.getResources().getString(R.string.battery));
		textBatteryLocation.setMaxLines(1);
		textBatteryLocation.setY(-spacing*3);
		textBatteryLocation.setX(themeConfig.getScreenWidth()*8/100);
		textBatteryLocation.setEllipsize(TextUtils.TruncateAt.END);
		parentView.addView(textBatteryLocation);

		if (!themeConfig.isPreview()) {
			textBatteryLocation.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					LauncherHelper.openPowerUsage(context);
				}
			});
		}
	}

	/**
	 * Swaps the menu area for the app strip and keyboard. It empties the strip and refills it with
	 * the seven system buttons only; typed text later prepends matching apps through
	 * refreshAppList. It needs setupAppPanel to have run, which happens only outside preview.
	 */
	private void showAppPanel()
	{
		settingAppsLayout.setVisibility(View.GONE);
		appPanel.setVisibility(View.VISIBLE);
		keyboardLayout.setVisibility(View.VISIBLE);
		if (appsContainer != null) {
			appsContainer.removeAllViews();
		}
		addSystemButtons();
	}


	/**
	 * Type 1 plays the key sample and type 2 the other one. Both play at left volume 0 and right
	 * volume 0.1, priority 1, no loop and normal rate; any other type does nothing.
	 */
	private static void playSound(int soundType) {
		if (soundReady) {
			if (soundType == 1) {
				soundPool.play(typeKeySoundId,0, 0.1f, 1, 0, 1.0f);
			} else if (soundType == 2) {
				soundPool.play(devilSoundId ,0, 0.1f, 1, 0, 1.0f);
			}
		}
	}
	/**
	 * Resets the visible text and the static string together so a later rebuild or logLaunch
	 * starts from the default. Clearing the search box also fires the text watcher.
	 */
	private void resetConsole()
	{
		consoleText.setText(Html.fromHtml(defaultConsoleText));
		consoleHtml = defaultConsoleText;
		searchBox.setText("");
	}
	/**
	 * Plays the key sound, clears the console and starts SplashActivity. FLAG_ACTIVITY_NEW_TASK
	 * lets startActivity work from a context that is not an Activity.
	 */
	private void restartApp()
	{
		playSound(1);
		resetConsole();
		Intent lw_i = new Intent(context, SplashActivity.class);
		lw_i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(lw_i);
	}
	/**
	 * Builds one absolutely positioned menu tile from a square icon tinted with iconColor and a
	 * bottom-aligned label. The key string, compared case-insensitively, picks the click action:
	 * most keys play the key sound, log a pseudo program name and open a screen. "Restart" plays
	 * its sound inside restartApp.
	 */
	private RelativeLayout createMenuButton(int buttonWidth,int buttonHeight,int x,int y,int padding,int iconColor,final String key,final String buttonText,int iconRes)
	{
		//create app buttons
		RelativeLayout appLayout = new RelativeLayout(context);
		appLayout.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth,buttonHeight));
		appLayout.setX(x);
		appLayout.setY(y);

		//icon of button
		ImageView imagePhone = new ImageView(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(buttonWidth,buttonWidth);
		lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imagePhone.setLayoutParams(lp2);
		imagePhone.setImageResource(iconRes);
		imagePhone.setColorFilter(iconColor);
		appLayout.addView(imagePhone);
		imagePhone.setPadding(padding,padding,padding,padding);

		//title of the button
		TextView appName = new TextView(context);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp3.setMargins(0,spacing/4,0,spacing/4);
		appName.setLayoutParams(lp3);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		appName.setText(buttonText);
		appName.setGravity(Gravity.CENTER);
		appLayout.addView(appName);
		LauncherHelper.styleTextView(appName, 8, themeConfig.getLabelFontSize(),
				colorHex, typeface, 0);

		if (!themeConfig.isPreview()) {
			appLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(key.equalsIgnoreCase("Apps"))
					{
						playSound(1);
						if (themeConfig.getViewPager() != null) {
							themeConfig.getViewPager().setCurrentItem(1);
						}
						logLaunch("com.lw.apps");
					}
					else if(key.equalsIgnoreCase("Config"))
					{
						playSound(1);
						LauncherHelper.openSettings(context);
						logLaunch("com.lw.config");
					}
					else if(key.equalsIgnoreCase("Themes"))
					{
						playSound(1);
						context.startActivity(new Intent(context,ThemeActivity.class));
						logLaunch("com.lw.newthemes");
					}
					else if(key.equalsIgnoreCase("Keyboard"))
					{
						playSound(1);
						showAppPanel();
						logLaunch("com.lw.keyboard");
					}
					else if(key.equalsIgnoreCase("Wallpaper"))
					{
						playSound(1);
						context.startActivity(new Intent(context,WallpaperActivity.class));
						logLaunch("com.lw.simplewallpaper"); 
					}
					else if(key.equalsIgnoreCase("Clear"))
					{
						playSound(1);
						resetConsole();
					}
					else if(key.equalsIgnoreCase("Restart"))
					{
						restartApp();
					}
				}	
			});	
		}
		return appLayout;
	}
	/**
	 * Sizes the prompt row to four unit sizes and fills in the guest prompt label. Outside preview
	 * it binds the static searchBox and hides the system soft keyboard, because typing goes
	 * through ThemeKeyboardView. Taps land on the editTextForeHead overlay, which opens the app
	 * panel instead of the text field.
	 */
	private void setupSearchBox(View view)
	{
		int searchViewHeight = themeConfig.getUnitSize()*4;

		RelativeLayout layoutbase = (RelativeLayout) view.findViewById(R.id.searchETBase);
		layoutbase.getLayoutParams().height = searchViewHeight;

		TextView guestName = (TextView) view.findViewById(R.id.guest_TV);
		guestName.getLayoutParams().height = searchViewHeight;
		guestName.setText(context.getResources().getString(R.string.guest)+":~ ");
		guestName.setTextColor(Color.parseColor("#"+colorHex));
		guestName.setGravity(Gravity.CENTER_VERTICAL);
		LauncherHelper.styleTextView(guestName, 12,
				themeConfig.getLabelFontSize(),"FFFFFF", typeface, 0);

		if (!themeConfig.isPreview()) {
			searchBox = (EditText) view.findViewById(R.id.searchEt1);
			searchBox.getLayoutParams().height = searchViewHeight;
			searchBox.requestFocus();
			searchBox.setClickable(false);
			if (searchBox.requestFocus()) {
				activity.getWindow().
				setSoftInputMode(WindowManager.LayoutParams.
						SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
			searchBox.setText("");
			searchBox.setHint(context.getResources().getString(R.string.search));
			searchBox.setHintTextColor(Color.parseColor("#4Dffffff"));		
			LauncherHelper.styleTextView(searchBox, 12,
					themeConfig.getLabelFontSize(), "FFFFFF", 
					typeface, 0);						

			RelativeLayout editTextForeHead = (RelativeLayout) view.findViewById(R.id.editTextForeHead);
			editTextForeHead.getLayoutParams().height = searchViewHeight;
			editTextForeHead.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					showAppPanel();
				}
			});	
		}		
	}
	/**
	 * The panel height is screenWidth/15, for example 72 on a 1080-pixel screen. The back arrow is
	 * a square of that size rotated 180 degrees. The scroll view fills the remaining width (1080 -
	 * 72 - 36 = 972) and is shifted right past the arrow. appsContainer is a LinearLayout,
	 * horizontal by default, that holds the strip buttons.
	 */
	private void setupAppPanel(View view)
	{
		int appPanelHeight = screenWidth/15;
		appPanel = (RelativeLayout) view.findViewById(R.id.appListViewBase);
		appPanel.setBackgroundColor(Color.parseColor("#00000000"));
		appPanel.getLayoutParams().height = appPanelHeight;

		ImageView backIv = (ImageView) view.findViewById(R.id.back_Arrow);
		backIv.getLayoutParams().width = appPanelHeight;
		backIv.getLayoutParams().height = appPanelHeight;
		backIv.setImageResource(R.drawable.arrow);
		backIv.setRotation(180);
		backIv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				hideAppPanel();
			}
		});

		appScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_appView);
		appScrollView.getLayoutParams().width = screenWidth-appPanelHeight-spacing*2;
		appScrollView.setX(appPanelHeight);

		appsContainer = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		appsContainer.setLayoutParams(lp);
		appScrollView.addView(appsContainer);	
	}
	/**
	 * Exact reverse of showAppPanel: hides the strip and keyboard, shows the menu area again and
	 * drops the strip buttons.
	 */
	private void hideAppPanel()
	{
		appPanel.setVisibility(View.GONE);
		keyboardLayout.setVisibility(View.GONE);
		settingAppsLayout.setVisibility(View.VISIBLE);
		if (appsContainer != null) {
			appsContainer.removeAllViews();
		}
	}

	/**
	 * Static so any click handler can log without an instance. It renders the current time in red
	 * and uses the current seconds as the pipe id, appends the block to consoleHtml and re-renders
	 * the whole log. The scroll to the bottom is posted 180 ms later so it runs after the longer
	 * text has been laid out.
	 */
	public static void logLaunch(String programName)
	{
		String newText = "<font COLOR='#FFFFFF'><br>"+">_"+"  </font>" 
				+ "<font COLOR='#FF0000'>"+LauncherHelper.formatCurrentDate("HH:mm:ss") + "</font>" +
				"<font COLOR='#FFFFFF'>" +"<br>&emsp;&emsp;{ : [ system.execute() ]" +
				"</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;Parsing system variable..." +
				"</font><font COLOR='#FFFFFF'><br>&emsp;&emsp;&emsp;>_"
				+ "&ensp; Intent [&ensp;{&ensp;</font>"+
				"<font COLOR='#36648B'><br>&emsp;&emsp;&emsp;&emsp;pipe://id= "+LauncherHelper.formatCurrentDate("ss")+"/"+"exe= "+programName+"</font>" +
				"<font COLOR='#FFFFFF'>&ensp; } ]" +
				"</font><font COLOR='#FFFFFF'>" +
				"<br>&emsp;&emsp;Done.</font>";

		consoleHtml = consoleHtml+ newText;
		consoleText.setText(Html.fromHtml(consoleHtml));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);    
			}
		},180);
	}
	/**
	 * Called right after appsAdapter.filter: clears the strip, scrolls it back to the start and
	 * adds one action-0 button per entry in appItems. Each button's tag holds the activity name
	 * used at launch. The system buttons are appended only when appItems is not empty, and any
	 * exception is printed and leaves the strip as far as it got.
	 */
	private void refreshAppList()
	{
		try {
			int iconPadding = screenWidth/15;
			if (appsContainer == null) {
				return;
			}

			appsContainer.removeAllViews();
			appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);

			if (appItems.size() != 0) {
				for (AppInfo item:appItems) {
					//create the menu apps list
					TextView appButton = createAppButton(item.getAppName(),item.getPackageName(),0);
					appButton.setTag(item.getActivityName());
					appsContainer.addView(appButton);
				}
				addSystemButtons();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds the seven fixed buttons in order; their action codes 1 to 7 match the cases in
	 * createAppButton's switch.
	 */
	private void addSystemButtons()
	{
		int iconPadding = screenWidth/15;
		if (appsContainer != null) {
			appScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
			//create the menu apps list
			appsContainer.addView(createAppButton("Apps","",1));
			appsContainer.addView(createAppButton("Config","",2));
			appsContainer.addView(createAppButton("Themes","",3));
			appsContainer.addView(createAppButton("Keyboard","",4));
			appsContainer.addView(createAppButton("Wallpapers","",5));
			appsContainer.addView(createAppButton("Clear","",6));
			appsContainer.addView(createAppButton("Restart","",7));
		} 
	}
	/**
	 * Makes a strip button with a transparent fill and a colorHex border of radius spacing/4.
	 * Action 0 launches packageName with the activity name read from the view tag. Codes 1 to 7
	 * mirror the menu keys Apps, Config, Themes, Keyboard, Wallpaper, Clear and Restart, though
	 * only Restart plays a sound.
	 */
	private TextView createAppButton(final String title,final String packageName,final int action)
	{
		//create the menu apps list
		TextView appTv = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
		appTv.setLayoutParams(lp);
		lp.setMargins(spacing, 0, 0, 0);
		appTv.setText(title);
		appTv.setGravity(Gravity.CENTER_VERTICAL);
		appTv.setPadding(spacing,0,spacing,0);
		LauncherHelper.styleTextView(appTv, 14, themeConfig.getLabelFontSize(),
				colorHex, typeface, 0);
		LauncherHelper.setRoundedViewBackground(appTv, "00000000", colorHex, spacing/4, 0);
		appTv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				switch (action) {
				case 0:
					LauncherHelper.launchAppChecked(context, activity, packageName, (String) v.getTag(), null);
					logLaunch("com.lw.apps");
					break;
				case 1:
					if (themeConfig.getViewPager() != null) {
						themeConfig.getViewPager().setCurrentItem(1);
					}
					logLaunch("com.lw.apps");
					break;
				case 2:
					LauncherHelper.openSettings(context);
					logLaunch("com.lw.config");
					break;
				case 3:
					context.startActivity(new Intent(context,ThemeActivity.class));
					logLaunch("com.lw.newthemes");
					break;
				case 4:
					showAppPanel();
					logLaunch("com.lw.keyboard");
					break;
				case 5:
					context.startActivity(new Intent(context,WallpaperActivity.class));
					logLaunch("com.lw.simplewallpaper"); 
					break;
				case 6:
					resetConsole();
					break;
				case 7:
					restartApp();
					break;
				default:
					break;
				}
			}
		});
		return appTv;
	}
	/**
	 * Builds a square container of side size/2 + size/20, aligned right and centred vertically.
	 * Inside it, RadialTickView holds a GlyphView and a SpinningIconView. For size 648 this gives
	 * realSize 324, a container of 356 and a rotation pivot of 162, which is the centre of the
	 * spinning layer. The colorHex parameter tints only the ticks; the container and glyph use the
	 * field.
	 */
	private RelativeLayout createRotatingIcon(Context context,int size,String colorHex,int padding) {
		int realSize = size/2;

		//create the icon top layout of the screen
		RelativeLayout topLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams topLayoutLp = new RelativeLayout.LayoutParams(realSize+(size/20),realSize+(size/20));
		topLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
		topLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topLayout.setLayoutParams(topLayoutLp);
		topLayout.setBackgroundColor(Color.parseColor("#00"+this.colorHex));
		
		//Child1: Add rotating lines
		RelativeLayout ADLayout = new RadialTickView(context,colorHex, realSize, realSize);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(realSize,realSize);
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
		ADLayout.setLayoutParams(lp2);
		ADLayout.setBackgroundColor(Color.TRANSPARENT);
		topLayout.addView(ADLayout);

		//Child2: glyph layer
		RelativeLayout lowerLayout = new GlyphView(context,activity,realSize-(padding*2),(size/4)-padding,this.colorHex);
		RelativeLayout.LayoutParams lowerLayoutLp = new RelativeLayout.LayoutParams(realSize-(padding*2),(size/4)-padding);
		lowerLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		lowerLayout.setLayoutParams(lowerLayoutLp);		
		lowerLayout.setX(padding);
		lowerLayout.setY(padding);
		lowerLayout.setBackgroundColor(Color.TRANSPARENT);
		ADLayout.addView(lowerLayout);		

		//Child3: spinning icon layer
		SpinningIconView earth = new SpinningIconView(this.context, realSize, realSize,themeConfig.getThemeColor());
		RelativeLayout.LayoutParams earthLP = new RelativeLayout.LayoutParams(realSize, realSize);
		earthLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		earth.setLayoutParams(earthLP);
		earth.setBackgroundColor(Color.TRANSPARENT);
		ADLayout.addView(earth);

		//Rotate the spinning layer endlessly when animations are enabled
		RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, size/4, size/4);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setDuration(10000);
		anim.setInterpolator(new LinearInterpolator());
		if(prefs.getBoolean(AppConstants.animationStatusPrefKey,true))
			earth.startAnimation(anim);
		else
			earth.clearAnimation();

		return topLayout;
	}
	/**
	 * This theme builds everything in buildContent, so the header, body and footer hooks return
	 * null.
	 */
	@Override
	public RelativeLayout buildHeader(RelativeLayout ae) {
		return null;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public RelativeLayout buildContent(RelativeLayout layout) {
		screenWidth = themeConfig.getScreenWidth();
		int screenHeight = themeConfig.getScreenHeight();
		spacing = screenWidth/60;
		colorHex = themeConfig.getThemeColor();
		typeface = themeConfig.getTypeface();
		int spaceForCondition = themeConfig.getScreenHeight()/20;


		if (!themeConfig.isPreview()) {
			initSounds(context);
		}
		setupLayout(layout);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;

		if (inflater != null) {
			// Inflating with contentLayout as root attaches the page and returns contentLayout, so
			// the findViewById calls below search the whole page.
			view = inflater.inflate(R.layout.main_page_layout, contentLayout);
		}

		canvasLayout = (RelativeLayout) view.findViewById(R.id.canvasLayout);
		// The canvas height is half the screen width, so on a 1080-pixel screen the widget area is
		// 540 pixels tall.
		canvasLayout.getLayoutParams().height = screenWidth/2;

		//animate the layout
		if (!themeConfig.isPreview()) {
			Animation fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
			canvasLayout.startAnimation(fadeAnimation);
		}


		//create the card widget
		canvasLayout.addView(createCardWidget(context,screenWidth,colorHex));

		//create rotating icon
		//overlay the main view with battery/map labels
		int rotatingLayoutWidth = (themeConfig.getScreenWidth()*60/100);
		canvasLayout.addView(createRotatingIcon(context,rotatingLayoutWidth,themeConfig.getThemeColor(),themeConfig.getUnitSize()));
		addMapAndBatteryLabels(rotatingLayoutWidth/2+(rotatingLayoutWidth/20),canvasLayout);

		//create the circle and clock widgets
		canvasLayout.addView(createCircleWidget(context,screenWidth/4,colorHex));
		canvasLayout.addView(createClockWidget(context,screenWidth/2,colorHex));

		//create home layout
		TextView homeText = (TextView) view.findViewById(R.id.homeText);
		homeText.setTextColor(Color.WHITE);
		homeText.setBackgroundColor(Color.parseColor("#"+colorHex));
		homeText.setPadding(spacing, spacing, spacing, spacing);
		homeText.setTypeface(typeface);
		middleView = (RelativeLayout) view.findViewById(R.id.middleViewBase);
		LauncherHelper.setRoundedGroupBackground(middleView, "00000000", colorHex, spacing/4, 0);
		middleView.setPadding(spacing, spacing, spacing, spacing);
		if (!themeConfig.isPreview()) {
			Animation fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.box_scale);
			middleView.startAnimation(fadeAnimation);
		}
		// The second sound plays 700 ms after the build, and only when the stored flag is false;
		// when the key has never been written its default of true suppresses it.
		if (!themeConfig.isPreview() && !prefs.getBoolean("IS_TERM_CONDITION_DIALOG_OPEN",true)) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {playSound(2);}
			},700);
		}
		scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);

		// Renders whatever consoleHtml currently holds, so a preview shows the accumulated log;
		// outside preview resetConsole at the end of this method replaces it with the default.
		consoleText = (TextView) view.findViewById(R.id.textView);
		consoleText.setText(Html.fromHtml(consoleHtml));
		LauncherHelper.styleTextView(consoleText, 14,
				themeConfig.getLabelFontSize(),"FFFFFF", typeface, 0);
		// Adds 10 dp of extra spacing with a 0.8 multiplier, and lifts the line limit so the log
		// keeps every appended entry.
		consoleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, context.getResources().getDisplayMetrics()), 0.8f);
		consoleText.setMaxLines(Integer.MAX_VALUE);
		consoleText.setBackgroundColor(Color.TRANSPARENT);

		//search box
		setupSearchBox(view);

		//app panel
		if (!themeConfig.isPreview()) {
			setupAppPanel(view);
		}


		//create keyboard
		if (!themeConfig.isPreview()) {
			// The keyboard spans the full width at 55% of it in height, for example 1080 by 594.
			// ThemeKeyboardView receives searchBox so its keys type into the search field.
			int keyboardWidth = themeConfig.getScreenWidth();
			int keyboardHeight = (keyboardWidth*55/100);
			keyboardLayout = (LinearLayout) view.findViewById(R.id.keyboard);
			keyboardLayout.getLayoutParams().width = keyboardWidth;
			keyboardLayout.getLayoutParams().height = keyboardHeight;
			RelativeLayout keyboardView = new ThemeKeyboardView(context,keyboardWidth,keyboardHeight,0,themeConfig.getThemeColor(),themeConfig.getTypeface(),searchBox);
			RelativeLayout.LayoutParams keyboardViewLp = new RelativeLayout.LayoutParams(keyboardWidth,keyboardHeight);
			keyboardView.setLayoutParams(keyboardViewLp);
			keyboardViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
			keyboardView.setBackgroundColor(Color.TRANSPARENT);
			keyboardLayout.addView(keyboardView);
		}


		// Half the width minus the strip height, for example 540 - 72 = 468; addAppIcons repeats
		// the same formula, so both must change together.
		int hView = screenWidth/2-(screenWidth/15);
		settingAppsLayout = (RelativeLayout) view.findViewById(R.id.setting_apps_Layout);
		settingAppsLayout.getLayoutParams().height = hView;

		TextView labelSetting = new TextView(context);
		labelSetting.setLayoutParams(new 
				RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,hView/9));
		labelSetting.setText(context.getResources().getString(R.string.filesystem));
		labelSetting.setGravity(Gravity.CENTER_VERTICAL);
		labelSetting.setPadding(spacing,0,spacing,0);
		LauncherHelper.styleTextView(labelSetting, screenWidth/100,
				themeConfig.getLabelFontSize(), colorHex, typeface, 0);
		settingAppsLayout.addView(labelSetting);

		TextView labelMySetting = new TextView(context);
		RelativeLayout.LayoutParams labelMySettingLp = new 
				RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,hView/9);
		labelMySetting.setLayoutParams(labelMySettingLp);
		labelMySettingLp.addRule(RelativeLayout.ALIGN_PARENT_END);
		labelMySetting.setText(context.getResources().getString(R.string.files_location_demo));
		labelMySetting.setGravity(Gravity.CENTER_VERTICAL);
		labelMySetting.setPadding(spacing,0,spacing,0);
		LauncherHelper.styleTextView(labelMySetting, screenWidth/100,
				themeConfig.getLabelFontSize(), colorHex,typeface, 0);
		settingAppsLayout.addView(labelMySetting);

		// A one-pixel divider across the width placed at hView/9, just under the two labels that
		// are hView/9 tall. Outside preview it grows over one second from 30% width, pivoting at
		// its horizontal centre and bottom edge.
		RelativeLayout v = new RelativeLayout(context);
		RelativeLayout.LayoutParams vLps = new RelativeLayout.LayoutParams(screenWidth-spacing,1);
		v.setLayoutParams(vLps);
		vLps.addRule(RelativeLayout.CENTER_HORIZONTAL);
		settingAppsLayout.addView(v);
		v.setBackgroundColor(Color.parseColor("#"+colorHex));
		v.setY(hView/9.0f);
		v.setPadding(spacing,0,0,spacing);

		if (!themeConfig.isPreview()) {
			ScaleAnimation fadeIn = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
			fadeIn.setFillAfter(true);
			fadeIn.setDuration(1000);
			v.startAnimation(fadeIn);
		}

		// Menu buttons and app icons are added either now or when AppListScanTask finishes;
		// installed apps for search load separately.
		loadApps();//create the launcher apps list icons
		// load the installed apps used by the search
		if (!themeConfig.isPreview()) {
			new ThemeAppsLoadTask().execute();    
		}

		if (!themeConfig.isPreview()) {
			// Until ThemeAppsLoadTask has created appsAdapter, typing changes nothing in the
			// strip; afterwards every keystroke filters and rebuilds it.
			searchBox.addTextChangedListener(new TextWatcher() {		
				@Override
				public void afterTextChanged(Editable arg0) {}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (appItems != null && 
							appsAdapter != null) {
						appsAdapter.filter(s.toString());
						refreshAppList();
					} 
				}
			});		
			// An upward swipe over the console opens the app panel; left and right swipes keep the
			// base behaviour.
			scrollView.setOnTouchListener(new SwipeTouchListener (context) {
				@Override
				public void onSwipeUp(){
					showAppPanel();
				}
				@Override
				public void onSwipeLeft() {
					super.onSwipeLeft();
				}
				@Override
				public void onSwipeDown() {
					super.onSwipeDown();
				}
			});
			//reset the console text
			resetConsole();
		}
		return contentLayout;
	}

	/**
	 * Fills the shared static appItems off the main thread, then creates the search adapter on the
	 * main thread once the list is ready; the text watcher checks for a null adapter until then.
	 */
	public class ThemeAppsLoadTask extends AsyncTask<String, Void, String> {  

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... items) {    
			LauncherHelper.loadAllApps(context,appItems);
			return null; 
		}
		@Override
		protected void onPostExecute(String item) {
			appsAdapter = new AppSearchAdapter(context, 
					appItems,colorHex);
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		}	
	}

	/**
	 * In preview it uses the list captured in setCallback. Otherwise it reuses the cached
	 * AppConstants.wallpaperList, or scans for it in the background when nothing has been cached
	 * yet.
	 */
	private void loadApps() {  
		if (themeConfig.isPreview()) {
			addAppIcons(appList);

		} else {
			if (AppConstants.wallpaperList == null) {
				new AppListScanTask().execute();    
			} else {
				addAppIcons(AppConstants.wallpaperList);
			}
		}
	}
	/**
	 * Reads the node list from AppDatabase and falls back to a full AppListLoader scan when that
	 * yields null or nothing. The result is cached in AppConstants.wallpaperList, so later builds
	 * skip the scan. onPostExecute adds the icons on the main thread.
	 */
	private final class AppListScanTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... ignored) {	   	
			AppDatabase database = new AppDatabase(context);
			database.open();	   	
			AppConstants.wallpaperList = database.getAppInfos(context);
			database.close();

			if (AppConstants.wallpaperList == null || 
					AppConstants.wallpaperList.size() <= 0) {
				AppConstants.wallpaperList = 
						new AppListLoader().loadAll(context);
			}			
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... item) {

		}

		@Override
		protected void onPostExecute(String ignored) {
			addAppIcons(AppConstants.wallpaperList);
		}
	}
	/**
	 * Lays out two rows of seven tiles. childPadding is 2% of the width, and rectangleWidth = (W -
	 * 8 * childPadding) / 7 fits seven columns with eight gaps. With W 1080 that gives
	 * childPadding 21, width 130 and height 162. Column i (1 to 7) sits at x = childPadding * i +
	 * rectangleWidth * (i - 1), and menu tiles sit at y = 468/8 = 58.
	 */
	private void addAppIcons(List<MenuNode> nodes) {
		int settingAppsLayoutHeight = screenWidth/2-(screenWidth/15);
		int childPadding = screenWidth*2/100;
		int rectangleWidth = (screenWidth-(childPadding*8))/7;
		int height = rectangleWidth*125/100;

		//create the menu buttons, numbering from left
		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding, settingAppsLayoutHeight/8,spacing, Color.WHITE,"Apps",
				context.getResources().getString(R.string.apps),R.drawable.all_apps));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*2+rectangleWidth, settingAppsLayoutHeight/8,spacing, Color.parseColor("#"+colorHex),"Config",
				context.getResources().getString(R.string.config),R.drawable.settings));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*3+rectangleWidth*2, settingAppsLayoutHeight/8,spacing*3/2, Color.parseColor("#"+colorHex),"Themes",
				context.getResources().getString(R.string.themes),R.drawable.set_theme));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*4+rectangleWidth*3, settingAppsLayoutHeight/8,spacing*3/2, Color.parseColor("#"+colorHex),"Keyboard",
				context.getResources().getString(R.string.keyboard),R.drawable.keyboard));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*5+rectangleWidth*4, settingAppsLayoutHeight/8,spacing*3/2, Color.parseColor("#"+colorHex),"Wallpaper",
				context.getResources().getString(R.string.wallpaper),R.drawable.set_wallpaper));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*6+rectangleWidth*5, settingAppsLayoutHeight/8,spacing*3/2, Color.parseColor("#"+colorHex),"Clear",
				context.getResources().getString(R.string.clear),R.drawable.clear));

		settingAppsLayout.addView(createMenuButton(rectangleWidth,height,
				childPadding*7+rectangleWidth*6, settingAppsLayoutHeight/8,spacing*3/2, Color.parseColor("#"+colorHex),"Restart",
				context.getResources().getString(R.string.restart),R.drawable.restart));

		//create app icons
		int childHeight = rectangleWidth*145/100;
		// This local shadows the spacing field for the rest of the method and is used only for the
		// icon row's vertical offset.
		int spacing = settingAppsLayoutHeight/6;
		int[] array = new int[]{};//dummy

		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(0),
						createIconParams(rectangleWidth,childHeight,childPadding,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(1), 
						createIconParams(rectangleWidth,childHeight,childPadding*2+rectangleWidth,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(2), 
						createIconParams(rectangleWidth,childHeight,childPadding*3+rectangleWidth*2,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(3), 
						createIconParams(rectangleWidth,childHeight,childPadding*4+rectangleWidth*3,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(4), 
						createIconParams(rectangleWidth,childHeight,childPadding*5+rectangleWidth*4,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(5), 
						createIconParams(rectangleWidth,childHeight,childPadding*6+rectangleWidth*5,spacing+childHeight,array)));
		settingAppsLayout.addView( 
				LauncherHelper.createIconLayout(context, activity, nodes.get(6), 
						createIconParams(rectangleWidth,childHeight,childPadding*7+rectangleWidth*6,spacing+childHeight,array)));
	}

	/**
	 * Creates gauge widget type 1 as a square of screenWidth/4, for example 270, centred in the
	 * canvas and pushed down by 40% of its size (108). It is tinted with the fixed getThemeColor
	 * value rather than themeConfig's colour.
	 */
	private RelativeLayout createCircleWidget(Context context, int size, String colorCode) {
		com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory factory = new com.lw.hud.cyberlauncher.widget.gauge.WidgetFactory();
		circleWidget = factory.createWidget(1,this.context,activity,size, size, getThemeColor(),themeConfig.getTypeface(),themeConfig.isPreview());
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(size, size);
		circleWidget.setLayoutParams(childParams);
		childParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		circleWidget.setY(size*40/100);
		circleWidget.setBackgroundColor(Color.parseColor("#00" + colorCode));
		return circleWidget;
	}

	/**
	 * The card is a square of 45% of the width, for example 486 on a 1080-pixel screen, placed at
	 * the top left and lowered by one spacing unit; it is stored as the weatherWidget returned by
	 * getAnimator.
	 */
	private RelativeLayout createCardWidget(Context context, int size, String colorCode) {
		size = size*45/100;
		WidgetFactory factory = new WidgetFactory();
		weatherWidget = factory.create(1,this.context,activity,size,size,getThemeColor(),themeConfig.getTypeface(),themeConfig.isPreview());
		RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(size, size);
		weatherWidget.setLayoutParams(childParams);
		weatherWidget.setY(spacing);
		weatherWidget.setBackgroundColor(Color.parseColor("#00" + colorCode));
		return weatherWidget;
	}
	@Override
	public RelativeLayout buildBody(RelativeLayout ae) {
		return null;
	}
	@Override
	public RelativeLayout buildFooter(RelativeLayout ae) {
		return null;
	}
}
