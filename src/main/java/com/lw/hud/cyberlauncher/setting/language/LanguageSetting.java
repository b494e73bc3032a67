/*
 * Shows a full-screen list of interface languages and saves and applies the one the user taps.
 * onCreate calls setupTheme first, which reads preferences, screen size and dark mode into the
 * fields that the header, divider and list rows then use. Tapping a row writes preference flags,
 * hides AppConstants.dockLayout if it is set, and calls changeLanguage. changeLanguage stores the
 * code, sets the process default locale and base-context configuration, shows a toast, and
 * finishes the activity.
 */
package com.lw.hud.cyberlauncher.setting.language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageSetting extends  Activity {
	/**
	 * Chosen in setupTheme from the dark-mode preference; it drives the colour fields below and
	 * the light status and navigation bar flags.
	 */
	boolean isDarkTheme;
	private Context context;
	private SharedPreferences prefs;
	/**
	 * The colour fields hold six hex digits without a leading '#', so every use prepends '#'
	 * before Color.parseColor.
	 */
	private String backgroundColor;
	private String textColor;
	private String iconColor;
	private String dividerColor;
	private Typeface typeface;
	/**
	 * unitSize is one sixtieth of the screen width and scales row padding; screenWidth sizes the
	 * header and list rows.
	 */
	private int unitSize,screenWidth;
	private Activity activity;
	/**
	 * The index of each entry is the position the list reports on tap, so the order filled in
	 * onCreate decides which code a row applies.
	 */
	ArrayList<LanguageItem> languages=new ArrayList<LanguageItem>();
	private int fontSize;
	/**
	 * Must run before setContentView, because requestWindowFeature is rejected once content has
	 * been set; onCreate keeps that order. With a 1080-pixel-wide screen, unitSize is 1080/60 =
	 * 18.
	 */
	private void setupTheme(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context=this;
		activity=this;
		prefs=getSharedPreferences("com.lw.hud.cyberlauncher",Context.MODE_PRIVATE);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		screenWidth=dm.widthPixels;
		int screenHeight=dm.heightPixels;
        unitSize=screenWidth/60;
        prefs.getString("THEME_COLOR", "000000");
        String typefacePath=prefs.getString("SELECTED_TYPEFACE","fonts/FjallaOne-Regular.ttf");
      	typeface=Typeface.createFromAsset(getAssets(), typefacePath);
      	fontSize=prefs.getInt("FONT_SIZE", 10);
		isDarkTheme=prefs.getBoolean(AppConstants.darkModePrefKey, false); 
		// Both branches assign all four colours, so later parseColor calls always get a six-digit
		// value.
		if(isDarkTheme){
			backgroundColor="000000";
			textColor="FFFFFF";
			iconColor="D3D3D3";
			dividerColor="282828";
		}
		else{
			backgroundColor="FFFFFF";
			textColor="000000";
			iconColor="000000";
			dividerColor="E8E8E8";
		}
		// Applies the stored language before any resource strings are read, so the header title
		// and toast use it.
		LauncherHelper.applyLanguage(activity, prefs);
		if(Build.VERSION.SDK_INT>=23){
			View decorView;
			 decorView = activity.getWindow().getDecorView();
			int flags=decorView.getSystemUiVisibility();
			// Light bar flags draw dark status and navigation icons, and are only wanted over the
			// white light-theme bars. Navigation-bar icon tinting needs API 26 or later.
			if(!isDarkTheme){
				flags=flags|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
		            flags= flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				}
			}
			decorView.setSystemUiVisibility(flags);
			activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
			activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));
		}
		else if(Build.VERSION.SDK_INT>=21){
			Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Color.parseColor("#"+backgroundColor));
            window.setStatusBarColor(Color.parseColor("#"+backgroundColor));
		}
	}
	/**
	 * Adds a full-width strip one pixel tall, in the divider colour, as a separator line.
	 */
	private void addDivider(LinearLayout layout,Context context){
		RelativeLayout relativeLayout=new RelativeLayout(context);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
		relativeLayout.setBackgroundColor(Color.parseColor("#"+dividerColor));
		layout.addView(relativeLayout);
	}
	/**
	 * Persists the code under LANGUAGE_CODE, then switches the locale for this process and closes
	 * the activity.
	 */
	private void changeLanguage(Context context,String languageCode,SharedPreferences prefs){
	    prefs.edit().putString("LANGUAGE_CODE", languageCode).apply();
	    Locale locale = new Locale(languageCode);
	    // The two Chinese codes carry a region suffix that the one-argument Locale constructor
	    // would take as part of the language. They are mapped to the predefined traditional and
	    // simplified locales instead.
	    if(languageCode.equals("zh-rTW")){
	    	locale = Locale.TRADITIONAL_CHINESE;
	    }
	    else if(languageCode.equals("zh-rCN")){
	    	locale = Locale.SIMPLIFIED_CHINESE;
	    }
	    Locale.setDefault(locale);
	    Configuration configuration = new Configuration();
	    configuration.locale = locale;
	    // Rewrites the base context's resource configuration in place with the chosen locale and
	    // the current display metrics.
	    getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
		Toast.makeText(context, context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();
		finish();

	}
	/**
	 * Builds a square back button and a centred bold title in one horizontal row, followed by a
	 * divider. With screenWidth 1080, the row is 1080/8 = 135 pixels high and the icon padding is
	 * 135/4 = 33.
	 */
	private void addHeader(Context context,LinearLayout layout,int screenWidth,Activity activity){

		int headerItemSize=screenWidth/8;
		int imageViewRate=4;
		int margin=headerItemSize/imageViewRate;
		LinearLayout linearLayout=new LinearLayout(context);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,headerItemSize));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(linearLayout);
		ImageView view=new ImageView(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(headerItemSize,headerItemSize));
		view.setPadding(margin, margin, margin, margin);
		view.setImageResource( R.drawable.ic_back);
		view.setColorFilter(Color.parseColor("#"+iconColor));
		linearLayout.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p1){
			// Closes the activity without changing any language preference.
			activity.finish();
		}
		});
		TextView textView=new TextView(context);
		// The weight lets the title fill what the icon leaves. The right margin equal to the icon
		// size balances the icon, so the centred text sits in the middle of the screen.
		LinearLayout.LayoutParams textParams=new LinearLayout.LayoutParams(screenWidth,headerItemSize,1);
		textParams.setMargins(0, 0, headerItemSize, 0);
		textView.setLayoutParams(textParams);
		textView.setText(context.getResources().getString(R.string.language));
		LauncherHelper.styleTextView(textView, 18, fontSize, textColor, typeface, Typeface.BOLD);

		textView.setGravity(Gravity.CENTER);
		linearLayout.addView(textView);
		addDivider(layout, context);
	}
	/**
	 * Pairs a display name with the code passed to changeLanguage. getName supplies both the row
	 * text and the stored LANGUAGE_NAME.
	 */
	private class LanguageItem{
		String name,code;
		
		public LanguageItem(String name,String code){
			this.name=name;
			this.code=code;
		}
		public String getName(){
			return name;
		}
	}
	@Override
	protected void onCreate(Bundle bds){
		super.onCreate(bds);
		setupTheme();
		// Each name is shown verbatim and each code is what changeLanguage stores and turns into a
		// Locale.
		languages.add(new LanguageItem("العربية(Arabic) ", "ar"));
		languages.add(new LanguageItem("Azərbaycan (Azerbaijani)", "az"));
		languages.add(new LanguageItem("简体中文 (Chinese simplified)", "zh-rCN"));
		languages.add(new LanguageItem("中國傳統的 (Chinese traditional)","zh-rTW"));
		languages.add(new LanguageItem("Hrvatski (Croatian)", "hr"));
		languages.add(new LanguageItem("čeština (Czech)", "cs"));
		languages.add(new LanguageItem("dansk (Danish)", "da"));
		languages.add(new LanguageItem("English", "en"));
		languages.add(new LanguageItem("Pilipino (Filipino)", "fil"));
		languages.add(new LanguageItem("Viedä loppuun (Finish)", "fi"));
		languages.add(new LanguageItem("français (French)", "fr"));
		languages.add(new LanguageItem("ქართული (Georgian)", "ka"));
		languages.add(new LanguageItem("Deutsche (German)","de"));
		languages.add(new LanguageItem("ελληνικά (Greek)", "el"));
		languages.add(new LanguageItem("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw"));
		languages.add(new LanguageItem("हिंदी (Hindi)", "hi"));
		languages.add(new LanguageItem("Magyar (Hungarian)", "hu"));
		languages.add(new LanguageItem("bahasa Indonesia (Indonesian)", "in"));
		languages.add(new LanguageItem("italiano (Italian)", "it"));
		languages.add(new LanguageItem("日本語 (Japanese)", "ja"));
		languages.add(new LanguageItem("한국어 (Korean)", "ko"));
		languages.add(new LanguageItem("ລາວ (Lao)", "lo"));
		languages.add(new LanguageItem("Latvietis (Latvian)", "lv"));
		languages.add(new LanguageItem("Lietuvis (Lithuanian)", "lt"));
		languages.add(new LanguageItem("Македонски (Macedonian)", "mk"));
		languages.add(new LanguageItem("Melayu (Malay)", "ms"));
		languages.add(new LanguageItem("norsk (Norwegian)", "no"));
		languages.add(new LanguageItem("\u0641\u0627\u0631\u0633\u06cc(Persian)", "fa"));
		languages.add(new LanguageItem("Polskie (Polish)", "pl"));
		languages.add(new LanguageItem("português (Portugues)", "pt"));
		languages.add(new LanguageItem("Română (Romanian)","ro"));
		languages.add(new LanguageItem("русский (Russian)","ru"));
		languages.add(new LanguageItem("Српски (Serbian)", "sr"));
		languages.add(new LanguageItem("slovenský (Slovak)", "sk"));
		languages.add(new LanguageItem("svenska (Swedish)", "sv"));
		languages.add(new LanguageItem("தமிழ் (Tamil)", "ta"));
		languages.add(new LanguageItem("తెలుగు (Telugu)", "te"));
		languages.add(new LanguageItem("Español (Spanish)", "es"));
		languages.add(new LanguageItem("ไทย (Thai)", "th"));
		languages.add(new LanguageItem("Türk (Turkish)", "tr"));
		languages.add(new LanguageItem("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439 (Ukrainian)", "uk"));
		languages.add(new LanguageItem("Ti\u1ebfng Vi\u1ec7t (Vietnamese)", "vi"));
		LinearLayout main=new LinearLayout(context);
		main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.parseColor("#"+backgroundColor));
		setContentView(main);
		addHeader(context, main,screenWidth,activity);
    	// The list's dividers use the theme divider colour at one pixel, matching addDivider.
    	ColorDrawable cd=new ColorDrawable(Color.parseColor("#"+dividerColor));
    	final ListView listView= new ListView(context);
    	listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	main.addView(listView);
    	listView.setDivider(cd);
    	listView.setDividerHeight(1);
    	// Rows are a sixth of the screen width tall, for example 1080/6 = 180 pixels.
    	final int itemHeight=screenWidth/6;
    	listView.setAdapter(new ArrayAdapter<LanguageItem>(this,R.layout.language_textview,languages) {
    		@Override
    		public View getView(int position, View convertView, ViewGroup parent) {
    			// Casts the view that ArrayAdapter inflates from R.layout.language_textview, so
    			// that layout's root must be a TextView.
    			TextView textView=(TextView) super.getView(position, convertView, parent);
    			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,itemHeight));
    			textView.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
    			// Overwrites the text ArrayAdapter set from toString, which LanguageItem does not
    			// override, with the readable name.
    			textView.setText(languages.get(position).getName());
    			// Horizontal padding is three units, for example 18*3 = 54 pixels on a 1080-pixel
    			// screen.
    			textView.setPadding(unitSize*3, 0, unitSize*3, 0);
    			LauncherHelper.styleTextView(textView, 14, fontSize, textColor, typeface, Typeface.NORMAL);
    			return textView;
    		}
		});
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
				// Raises IS_LANGUAGE_CHANGED and records the tapped name before the locale switch;
				// changeLanguage then finishes the activity.
				prefs.edit().putBoolean("IS_LANGUAGE_CHANGED", true).apply();
				prefs.edit().putString("LANGUAGE_NAME", languages.get(position).getName()).apply();
				// dockLayout is a shared static that may be unset, so it is hidden only when
				// present.
				if(AppConstants.dockLayout!=null){
					AppConstants.dockLayout.setVisibility(View.GONE);
				}
				changeLanguage(context,languages.get(position).code,prefs);
				}
		});
	}
}
