/*
 * Shows the current weather for a saved city and lets the user refresh it, pick another city or
 * switch the temperature unit. onCreate first reads the theme, font, screen size and cached
 * weather from SharedPreferences. It then builds the whole screen in code: a toolbar, a
 * current-weather block and three tappable rows. Network requests go through CityWeatherTask,
 * which downloads JSON off the main thread and hands it either to saveWeatherJson (store and
 * redraw) or to showCitySearchResult (fill the city search overlay). Static view and preference
 * fields let these static methods reach the views built by the latest onCreate, and an empty
 * string stands for "no result" throughout.
 */
package com.lw.hud.cyberlauncher.weatheractivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and preferences that static code must reach are kept in static fields. Each new instance's
 * onCreate replaces them, so the static helpers always act on the screen that was built most
 * recently.
 */
public class WeatherActivity extends AppCompatActivity {
    /** Pref with the weather server's base URL (scheme://host[:port]); runs and tests may point it at a local server. */
    public static final String WEATHER_SERVER_PREF_KEY = "WEATHER_SERVER";
    /**
     * The task appends a path beginning with "/" to this base, so a stored value ending in a slash
     * would put a doubled slash into the request URL.
     */
    static final String DEFAULT_WEATHER_SERVER = "http://api.openweathermap.org";
    /**
     * Assigned in loadSettings from the app's private preference file; instance code such as the
     * row click handlers reads it through this static field.
     */
    static SharedPreferences prefs;
    private static String cityQuery;
    /**
     * Overlay inflated from the layout. CityWeatherTask shows it before a fetch and hides it
     * afterwards, and onBackPressed checks it before anything else.
     */
    private static RelativeLayout progressLayout;
    /**
     * Holds the last response that showCitySearchResult parsed as a found city; it stays "" until
     * that happens.
     */
    static String pendingCityJson = "";
    /**
     * These static view references are created in addCurrentWeather, addRefreshRow and
     * addChangeCityRow so that saveWeatherJson, showWeatherJson and refreshWeatherViews can update
     * them. Each one is null until its builder has run.
     */
    private static TextView lastRefreshView;
    private static TextView cityNameView;
    private static TextView conditionView;
    private static TextView tempRangeView;
    private static TextView locationView;
    private static TextView tempView;
    private static Typeface typeface;
    /**
     * One fortieth of the screen width, for example 27 px on a 1080 px wide screen; used as the
     * unit for vertical offsets and row insets.
     */
    int margin;
    boolean darkTheme;
    /**
     * Colors are six-digit hex strings without '#'; every use prepends "#" before passing them to
     * Color.parseColor.
     */
    private String textColor;
    private String iconColor;
    private String bgColor;
    private String dividerColor;
    /**
     * Copies read from prefs in loadSettings and used only to fill the views when the screen is
     * first built.
     */
    private String cityName = "";
    private String condition = "";
    private String tempUnit = "";
    public static TextView tempUnitView;
    /**
     * Holds the stored value until addCurrentWeather overwrites it in place with the converted
     * value when the unit is not Celsius.
     */
    private int temperature;
    private Context appContext;
    private Activity activity;
    /**
     * screenHeight excludes the status bar; fontSize is passed to every styleTextView call.
     */
    int screenWidth, screenHeight, fontSize;

    /**
     * Fetches the current weather for one city name, given as the single execute parameter.
     * saveResult stores the response and redraws the main views, while showResult fills the city
     * search overlay; the two flags are independent. An empty result means there was no network,
     * the request failed or the body was empty.
     */
    public static class CityWeatherTask extends AsyncTask<String, String, String> {
        @SuppressLint("StaticFieldLeak")
        Context context;
        SharedPreferences prefs;
        boolean saveResult;
        boolean showResult;

        CityWeatherTask(Context context, SharedPreferences prefs, boolean saveResult, boolean showResult) {
            this.context = context;
            this.prefs = prefs;
            this.saveResult = saveResult;
            this.showResult = showResult;
        }

        @Override
        protected void onPreExecute() {
            // Guarded because the static overlay stays null until initProgressLayout has run.
            if (progressLayout != null)
                progressLayout.setVisibility(RelativeLayout.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays "" when there is no network, so onPostExecute treats being offline the same
            // way as a failed request.
            String jsonResult = "";
            if (LauncherHelper.isNetworkConnected(context)) {
                try {
                    // Builds the URL from the stored base, the weather path, the URL-encoded city
                    // and the app key, for example "New York" becomes "q=New+York". Because
                    // units=metric is requested, every stored temperature is in Celsius.
                    String apiUrl = prefs.getString(WEATHER_SERVER_PREF_KEY, DEFAULT_WEATHER_SERVER) + "/data/2.5/weather?q="
                            + URLEncoder.encode(params[0], "UTF-8") + "&units=metric&APPID=" + AppConstants.weatherApiKey;
                    URL url = new URL(apiUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // getInputStream throws for HTTP error statuses, such as an unknown city,
                    // which sends control to the catch block and yields "".
                    InputStream stream = connection.getInputStream();
                    BufferedReader reader;
                    // Both branches decode the body as UTF-8. StandardCharsets needs API 19, so
                    // older devices name the charset as a string instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    }
                    String line;
                    StringBuffer buffer = new StringBuffer();
                    // The "\n" stripped by readLine is added back after each line. jsonResult is
                    // refreshed after every line, so it holds the full body once the loop ends and
                    // stays "" for an empty body.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                        jsonResult = buffer.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return jsonResult;
        }

        @Override
        protected void onPostExecute(String weatherJson) {
            // Runs on the main thread, so it may touch views. The overlay is hidden first; results
            // are then saved before the search overlay is shown.
            if (progressLayout != null)
                progressLayout.setVisibility(RelativeLayout.GONE);
            if (saveResult)
                saveWeatherJson(prefs, weatherJson);
            if (showResult)
                showCitySearchResult(context, weatherJson);
        }
    }

    /**
     * Reads every preference the screen needs into fields and colors the system bars. It must run
     * before setContentView, because requestWindowFeature is only allowed before content is set.
     * It must also run before any builder method, since those read the colors, sizes and typeface
     * set here.
     */
    private void loadSettings() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        appContext = this;
        activity = this;

        prefs = getSharedPreferences("com.lw.hud.cyberlauncher", MODE_PRIVATE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Status bar height is subtracted so vertical positions fit the visible area, for example
        // 2100 - 100 = 2000 px.
        screenHeight = getResources().getDisplayMetrics().heightPixels - LauncherHelper.getStatusBarHeight(appContext);
        margin = screenWidth / 40;

        String tfName = prefs.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        typeface = Typeface.createFromAsset(getAssets(), tfName);
        fontSize = prefs.getInt("FONT_SIZE", 10);
        LauncherHelper.applyLanguage(activity, prefs);

        // Dark mode swaps the four hex colors; darkTheme then decides whether light-bar icon flags
        // are applied below.
        if (prefs.getBoolean(AppConstants.darkModePrefKey, false)) {
            bgColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            darkTheme = true;
        } else {
            bgColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";// 91%
            darkTheme = false;
        }

        int flags;
        // On API 23+ a light theme adds the dark status bar icon flag, and API 26+ adds the
        // matching navigation bar flag. Both bars take the background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (!darkTheme) {
                // Light Status Bar
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.parseColor("#" + bgColor));
            activity.getWindow().setNavigationBarColor(Color.parseColor("#" + bgColor));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.parseColor("#" + bgColor));
            window.setStatusBarColor(Color.parseColor("#" + bgColor));
        }

        // Cached weather from the last save; the defaults come from AppConstants and are shown
        // until the first successful fetch.
        cityName = prefs.getString(AppConstants.cityPrefKey, AppConstants.defaultCity);
        condition = prefs.getString(AppConstants.conditionPrefKey, AppConstants.defaultCondition);
        tempUnit = prefs.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);
        temperature = prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays);
    }

    /**
     * Binds the shared overlay kept in AppConstants.homeLayout, which the change-city and unit
     * rows use to host their panels. A tap on the overlay resets its background to translucent
     * black, hides it, drops the hosted panel and closes the keyboard. It starts hidden.
     */
    private void initDialogLayout() {
        AppConstants.homeLayout = findViewById(R.id.weatherActivityDialogLayout);
        AppConstants.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstants.homeLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                AppConstants.homeLayout.setVisibility(View.GONE);
                AppConstants.homeLayout.removeAllViews();
                LauncherHelper.hideKeyboard(activity);
            }
        });

        AppConstants.homeLayout.setVisibility(View.GONE);
    }

    /**
     * The empty click listener makes the overlay consume taps, so the rows underneath cannot be
     * pressed while a fetch is running.
     */
    private void initProgressLayout() {
        progressLayout = findViewById(R.id.weatherProgBarLay);
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
    }

    /**
     * Returns true when the last download is more than two hours old, or when the stored time
     * cannot be parsed. Example: at 3:10:00 PM the threshold is 1:10:00 PM, so a last call at
     * 12:45:00 PM is stale, while one at exactly 1:10:00 PM is not, because compareTo must be
     * greater than zero.
     */
    public static boolean isCacheStale(SharedPreferences pref) {
        String lastNetworkCall = pref.getString(AppConstants.lastNetworkCallPrefKey, AppConstants.defaultRefreshTime);

        try {
            // A 12-hour pattern with an AM/PM marker and the English locale, identical to the one
            // used when the timestamps are written, so the stored strings parse back.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR, -2);
            Date currentDate = cal.getTime();
            // Formatting and then parsing the threshold drops its milliseconds, so both sides
            // compare at the second precision of the stored string.
            Date twoHoursAgo = formatter.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa",
                    Locale.ENGLISH).format(currentDate));
            Date lastDate = formatter.parse(lastNetworkCall);
            return twoHoursAgo != null && twoHoursAgo.compareTo(lastDate) > 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Parses a weather response, stores the city, condition, temperature, derived range and
     * timestamps, then redraws the current-weather views if they exist. An empty string is
     * ignored. Every read from the JSON happens before the first write, so a missing key throws
     * JSONException and nothing is stored.
     */
    private static void saveWeatherJson(SharedPreferences pref, String weatherJson) {
        if (!weatherJson.equals("")) {
            try {
                JSONObject mainObject = new JSONObject(weatherJson);
                String cityName = mainObject.get("name").toString();
                String condition = ((JSONObject) mainObject.getJSONArray("weather").get(0))
                        .get("main").toString();
                // getInt truncates a fractional reading toward zero, for example 21.7 becomes 21.
                int temperature = ((JSONObject) mainObject.get("main")).getInt("temp");
                // The min/max range is computed from the single temperature by the LauncherHelper
                // offset helpers rather than read from the response.
                int minTemp = LauncherHelper.subtractRandomOffset(temperature);
                int maxTemp = LauncherHelper.addRandomOffset(temperature);
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // The same time is written to both lastNetworkCall and lastRefresh. The refresh
                // row later updates only lastRefresh, so isCacheStale still measures from the last
                // real download.
                String formattedDate = formatter.format(date.getTime());

                pref.edit().putString(AppConstants.cityPrefKey, cityName).apply();
                pref.edit().putString(AppConstants.conditionPrefKey, condition).apply();
                pref.edit().putInt(AppConstants.currentTempPrefKey, temperature).apply();
                pref.edit().putInt(AppConstants.minTempPrefKey, minTemp).apply();
                pref.edit().putInt(AppConstants.maxTempPrefKey, maxTemp).apply();
                pref.edit().putString(AppConstants.lastNetworkCallPrefKey, formattedDate).apply();
                pref.edit().putString(AppConstants.lastRefreshPrefKey, formattedDate).apply();
                pref.edit().putBoolean(AppConstants.weatherChangedPrefKey, true).apply();

                // Views are touched only when all four exist. Stored values stay in Celsius; the
                // conversion below affects only what is displayed. Only "F" in either case is
                // converted, and any other unit is shown as stored.
                if (lastRefreshView != null && tempView != null && conditionView != null && tempRangeView != null) {
                    String tUnit = pref.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);
                    if ("F".equalsIgnoreCase(tUnit)) {
                        temperature = LauncherHelper.toFahrenheit(temperature);
                        minTemp = LauncherHelper.toFahrenheit(minTemp);
                        maxTemp = LauncherHelper.toFahrenheit(maxTemp);
                    }
                    String currTemp = temperature + "°" + tUnit;
                    tempView.setText(currTemp);
                    conditionView.setText(condition);
                    String viewTemp = minTemp + " - " + maxTemp + "°" + tUnit;
                    tempRangeView.setText(viewTemp);
                    lastRefreshView.setText(pref.getString(AppConstants.lastRefreshPrefKey, AppConstants.defaultRefreshTime));
                }

                // Runs even when the redraw was skipped, animating whatever view references are
                // currently held.
                pulseViews(tempView, conditionView, tempRangeView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs the same parsing and storage as saveWeatherJson. It additionally writes the city
     * name into locationView and cityNameView, and it requires those two views as well before
     * redrawing.
     */
    public static void showWeatherJson(SharedPreferences pref, String weatherJson) {
        if (!weatherJson.equals("")) {
            try {
                JSONObject mainObject = new JSONObject(weatherJson);
                String cityName = mainObject.get("name").toString();
                String condition = ((JSONObject) mainObject.getJSONArray("weather").get(0))
                        .get("main").toString();
                int temperature = ((JSONObject) mainObject.get("main")).getInt("temp");
                int minTemp = LauncherHelper.subtractRandomOffset(temperature);
                int maxTemp = LauncherHelper.addRandomOffset(temperature);
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String formattedDate = formatter.format(date.getTime());

                pref.edit().putString(AppConstants.cityPrefKey, cityName).apply();
                pref.edit().putString(AppConstants.conditionPrefKey, condition).apply();
                pref.edit().putInt(AppConstants.currentTempPrefKey, temperature).apply();
                pref.edit().putInt(AppConstants.minTempPrefKey, minTemp).apply();
                pref.edit().putInt(AppConstants.maxTempPrefKey, maxTemp).apply();
                pref.edit().putString(AppConstants.lastNetworkCallPrefKey, formattedDate).apply();
                pref.edit().putString(AppConstants.lastRefreshPrefKey, formattedDate).apply();
                pref.edit().putBoolean(AppConstants.weatherChangedPrefKey, true).apply();

                if (lastRefreshView != null && tempView != null && conditionView != null &&
                        tempRangeView != null && locationView != null && cityNameView != null) {
                    String tUnit = pref.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);
                    if ("F".equalsIgnoreCase(tUnit)) {
                        temperature = LauncherHelper.toFahrenheit(temperature);
                        minTemp = LauncherHelper.toFahrenheit(minTemp);
                        maxTemp = LauncherHelper.toFahrenheit(maxTemp);
                    }
                    String combine = temperature + "°" + tUnit;
                    tempView.setText(combine);
                    locationView.setText(cityName);
                    cityNameView.setText(cityName);
                    conditionView.setText(condition);
                    String viewTemp = minTemp + " - " + maxTemp + "°" + tUnit;
                    tempRangeView.setText(viewTemp);
                    lastRefreshView.setText(pref.getString(AppConstants.lastRefreshPrefKey, AppConstants.defaultRefreshTime));
                }
                pulseViews(tempView, conditionView, tempRangeView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the city search panel from a task result. A parsed name shows the city with a confirm
     * bar and hides the search controls. An empty result shows the not-found message and restores
     * the search row and clear button.
     */
    private static void showCitySearchResult(Context context, String weatherJson) {
        if (!weatherJson.equals("")) {
            try {
                JSONObject mainObject = new JSONObject(weatherJson);
                String cityName = mainObject.get("name").toString();
                CitySearchLayout.cityView.setText(cityName);
                CitySearchLayout.statusView.setText(context.getResources().getString(R.string.is_this_correct));
                // Reads the visibility constants through the view instances; they are the static
                // View constants.
                CitySearchLayout.confirmBar.setVisibility(CitySearchLayout.confirmBar.VISIBLE);
                CitySearchLayout.searchButton.setVisibility(CitySearchLayout.searchButton.GONE);
                CitySearchLayout.searchRow.setVisibility(CitySearchLayout.searchRow.GONE);
                // Set only after the name has been shown successfully; a JSONException above
                // leaves both the panel and pendingCityJson unchanged.
                pendingCityJson = weatherJson;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            CitySearchLayout.cityView.setText(context.getResources().getString(R.string.unableToFindCity));
            CitySearchLayout.statusView.setText("");
            CitySearchLayout.searchButton.setVisibility(CitySearchLayout.searchButton.GONE);
            CitySearchLayout.searchRow.setVisibility(CitySearchLayout.searchRow.VISIBLE);
            CitySearchLayout.clearButton.setVisibility(CitySearchLayout.clearButton.VISIBLE);
        }
    }

    /**
     * Gives each of the three views a horizontal flip: scaleX runs 1→0 over 100 ms with
     * deceleration, and its end listener starts 0→1 over another 100 ms. All three begin together,
     * so the effect lasts 200 ms. Starting scaleUp from the listener is what chains the two halves
     * in order.
     */
    public static void pulseViews(View view, View view1, View view2) {
        final ObjectAnimator scaleDown = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        final ObjectAnimator scaleUp = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        scaleDown.setInterpolator(new DecelerateInterpolator());
        scaleDown.setDuration(100L);
        scaleUp.setDuration(100L);
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleUp.start();
            }
        });
        scaleDown.start();

        final ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(view1, "scaleX", 1f, 0f);
        final ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(view1, "scaleX", 0f, 1f);
        scaleDown1.setInterpolator(new DecelerateInterpolator());
        scaleDown1.setDuration(100L);
        scaleUp1.setDuration(100L);
        scaleUp1.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleUp1.start();
            }
        });
        scaleDown1.start();

        final ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(view2, "scaleX", 1f, 0f);
        final ObjectAnimator scaleUp2 = ObjectAnimator.ofFloat(view2, "scaleX", 0f, 1f);
        scaleDown2.setInterpolator(new DecelerateInterpolator());
        scaleDown2.setDuration(100L);
        scaleUp2.setDuration(100L);
        scaleUp2.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleUp2.start();
            }
        });
        scaleDown2.start();
    }

    /**
     * Builds a toolbar one eighth of the screen width tall, holding a back button that finishes
     * the activity, a centered title and a 1 px divider. For a 1080 px width the toolbar is 135 px
     * and the icon padding is 33 px.
     */
    private void addToolbar(Context context, RelativeLayout linearLayout) {
        // Toolbar
        int toolHeight = screenWidth / 8;
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, toolHeight));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(toolbar);

        // Toolbar back button
        int padding = toolHeight / 4;
        ImageView backBtn = new ImageView(context);
        backBtn.setLayoutParams(new LinearLayout.LayoutParams(toolHeight, toolHeight));
        backBtn.setPadding(padding, padding, padding, padding);
        backBtn.setImageResource(R.drawable.ic_back);
        backBtn.setColorFilter(Color.parseColor("#" + iconColor));
        toolbar.addView(backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        // Toolbar title
        TextView toolTitle = new TextView(context);
        // Weight 1 plus a right margin equal to the back button's width balances the row, so the
        // title centers on the screen rather than in the space left over.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, toolHeight, 1);
        titleParams.setMargins(0, 0, toolHeight, 0);
        toolTitle.setLayoutParams(titleParams);
        toolTitle.setText(context.getResources().getString(R.string.weather));
        LauncherHelper.styleTextView(toolTitle, 18, fontSize, textColor, typeface, 1);
        toolTitle.setGravity(Gravity.CENTER);
        toolbar.addView(toolTitle);

        // Divider
        RelativeLayout dividerLayout = new RelativeLayout(appContext);
        dividerLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, 1));
        dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
        // The parent is a RelativeLayout, so the divider is placed by an explicit y offset just
        // below the toolbar.
        dividerLayout.setY(toolHeight);
        linearLayout.addView(dividerLayout);
    }

    /**
     * Adds the location row, large temperature, condition and range as children of the
     * RelativeLayout, positioned by setY offsets. Three of them are kept in static fields for
     * later redraws.
     */
    private void addCurrentWeather(RelativeLayout linearLayout) {
        // Row 1
        LinearLayout row1 = new LinearLayout(appContext);
        row1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        row1.setGravity(Gravity.CENTER);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        // For example, with a 27 px margin the location row sits 270 px from the top.
        row1.setY(margin * 10);
        linearLayout.addView(row1);

        // Row 1 icon location
        ImageView locationIcon = new ImageView(appContext);
        locationIcon.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 14, screenWidth / 14));
        locationIcon.setImageResource(R.drawable.location);
        row1.addView(locationIcon);
        locationIcon.setColorFilter(Color.parseColor("#" + iconColor));

        // Row 1 text location
        locationView = new TextView(appContext);
        LinearLayout.LayoutParams locParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        locationView.setLayoutParams(locParams);
        locationView.setGravity(Gravity.CENTER);
        locationView.setText(cityName);
        locationView.setTextColor(Color.BLACK);
        LauncherHelper.styleTextView(locationView, 20, fontSize, textColor, typeface, 0);
        row1.addView(locationView);

        // Row 2 temperature
        tempView = new TextView(appContext);
        RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tempView.setLayoutParams(tempParams);
        tempView.setGravity(Gravity.CENTER);
        // Example: height 2000 and margin 27 give 333.3 + 135 ≈ 468 px.
        tempView.setY((screenHeight / 6f) + margin * 5);
        LauncherHelper.styleTextView(tempView, 100, fontSize, textColor, typeface, 0);
        linearLayout.addView(tempView);
        // Any unit other than "C" in either case is converted. The converted value overwrites the
        // temperature field, so later reads of that field see the displayed unit.
        if ("C".equalsIgnoreCase(tempUnit)) {
            String combine = temperature + "°" + tempUnit;
            tempView.setText(combine);
        } else {
            temperature = LauncherHelper.toFahrenheit(temperature);
            String combine = temperature + "°" + tempUnit;
            tempView.setText(combine);
        }

        // Row 3 condition
        conditionView = new TextView(appContext);
        LinearLayout.LayoutParams condParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenWidth / 14);
        conditionView.setLayoutParams(condParams);
        conditionView.setText(condition);
        conditionView.setGravity(Gravity.CENTER);
        // Example: 333.3 + 400 + 270 ≈ 1003 px, just below the temperature.
        conditionView.setY((screenHeight / 6f) + (screenHeight / 5f) + margin * 10);
        LauncherHelper.styleTextView(conditionView, 20, fontSize, textColor, typeface, 0);
        linearLayout.addView(conditionView);

        // Row 4 temperature range
        int minTemp = prefs.getInt(AppConstants.minTempPrefKey, AppConstants.visibleDays);
        int maxTemp = prefs.getInt(AppConstants.maxTempPrefKey, AppConstants.refreshIntervalMin);
        tempRangeView = new TextView(appContext);
        RelativeLayout.LayoutParams rangeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tempRangeView.setLayoutParams(rangeParams);
        tempRangeView.setGravity(Gravity.CENTER);
        tempRangeView.setTextColor(Color.WHITE);
        // This offset uses integer division. Example: height 2000 and width 1080 give 333 + (400 +
        // 77) + 270 = 1080 px, which places the range one condition-row height below the
        // condition.
        tempRangeView.setY((screenHeight / 6) + ((screenHeight / 5) + (screenWidth / 14)) + margin * 10);
        LauncherHelper.styleTextView(tempRangeView, 22, fontSize, textColor, typeface, 0);
        linearLayout.addView(tempRangeView);
        if ("C".equalsIgnoreCase(tempUnit)) {
            String viewTemp = minTemp + " - " + maxTemp + "°" + tempUnit;
            tempRangeView.setText(viewTemp);
        } else {
            String viewTemp = LauncherHelper.toFahrenheit(minTemp) + " - " +
                    LauncherHelper.toFahrenheit(maxTemp) + "°" + tempUnit;
            tempRangeView.setText(viewTemp);
        }
    }

    /**
     * Pins a container to the bottom of the screen and stacks three setting rows inside a vertical
     * LinearLayout. Their combined height budget is a third of the screen height, for example 666
     * px for a 2000 px screen.
     */
    private void addForecastSection(RelativeLayout linearLayout) {
        RelativeLayout rl = new RelativeLayout(appContext);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(relParams);
        relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.setGravity(Gravity.CENTER);
        linearLayout.addView(rl);

        LinearLayout rateLay = new LinearLayout(appContext);
        rateLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rateLay.setOrientation(LinearLayout.VERTICAL);
        rateLay.setGravity(Gravity.CENTER);
        rl.addView(rateLay);

        int itemHeight = screenHeight / 3;
        // Call order decides top-to-bottom order; each row adds its own divider above itself.
        addRefreshRow(linearLayout, rateLay, itemHeight);
        addChangeCityRow(linearLayout, rateLay, itemHeight);
        addTempUnitRow(linearLayout, rateLay, itemHeight);
    }

    /**
     * Adds the refresh row, which shows the last refresh time and, when tapped, either downloads
     * new weather or just stamps a new refresh time.
     */
    private void addRefreshRow(RelativeLayout linearLayout, LinearLayout rateLay, int itemHeight) {
        addDivider(rateLay, appContext, screenWidth - (4 * margin));

        // Row
        LinearLayout refreshRow = new LinearLayout(appContext);
        // The row is the screen width minus four margins, with height itemHeight/3 minus a small
        // gap. Example: 1080 - 108 = 972 px wide and 222 - 5 = 217 px tall.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(
                screenWidth - (4 * margin), itemHeight / 3 - screenWidth / 200);
        refreshRow.setLayoutParams(relParams);
        refreshRow.setGravity(Gravity.CENTER);

        refreshRow.setOrientation(LinearLayout.VERTICAL);
        rateLay.addView(refreshRow);
        refreshRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LauncherHelper.isNetworkConnected(appContext)) {
                    // A stale cache starts a download that saves and redraws but does not touch
                    // the search overlay.
                    if (isCacheStale(prefs))
                        new CityWeatherTask(appContext, prefs, true, false).
                                execute(prefs.getString(AppConstants.cityPrefKey,
                                        AppConstants.defaultCity));
                    else {
                        // A fresh cache makes no request. Only lastRefresh is updated, so repeated
                        // taps within two hours never download again.
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        String formattedDate = formatter.format(date);
                        prefs.edit().putString(AppConstants.lastRefreshPrefKey, formattedDate).apply();
                        lastRefreshView.setText(formattedDate);
                        pulseViews(tempView, conditionView, tempRangeView);
                    }
                } else {
                    String msg = appContext.getResources().getString(R.string.connectToInternet);
                    // A themed snackbar is used on API 22 and above; older devices get a plain
                    // toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(appContext, linearLayout, msg, bgColor);
                    } else {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Row title
        int titleWeight = 60;
        int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
        int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
        TextView refreshTitle = new TextView(appContext);
        // The title takes 60% of (itemHeight/3 - 3) and the second line takes 40%. Example: 219 ×
        // 60 / 100 = 131 px and 219 × 40 / 100 = 87 px.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(MATCH_PARENT,
                (itemHeight / 3 - 3) * titleWeight / 100);
        refreshTitle.setLayoutParams(titleParams);
        refreshTitle.setText(appContext.getResources().getString(R.string.refresh));
        refreshTitle.setPadding(20, 0, 0, 0);
        refreshTitle.setGravity(Gravity.BOTTOM);
        refreshTitle.setEllipsize(TextUtils.TruncateAt.END);
        refreshTitle.setMaxLines(1);
        LauncherHelper.styleTextView(refreshTitle, 20, fontSize, textColor, typeface, 0);
        refreshRow.addView(refreshTitle);

        LinearLayout row2 = new LinearLayout(appContext);
        LinearLayout.LayoutParams row2Params = new LinearLayout.LayoutParams(MATCH_PARENT,
                (itemHeight / 3 - 3) * (100 - titleWeight) / 100);
        row2.setLayoutParams(row2Params);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        refreshRow.addView(row2);

        TextView lastRefresh = new TextView(appContext);
        LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);

        lastParams.setMargins(25, 0, 0, 0);
        lastRefresh.setLayoutParams(lastParams);
        lastRefresh.setText(appContext.getResources().getString(R.string.lastRefresh));
        lastRefresh.setGravity(Gravity.CENTER_VERTICAL);
        // "80" alpha prefix makes the text color half transparent
        LauncherHelper.styleTextView(lastRefresh, 12, fontSize, "80" + textColor, typeface, 0);
        row2.addView(lastRefresh);

        // lastRefreshView is built here and shared statically, so the click handler above and
        // saveWeatherJson can update it.
        String lastRefreshTime = prefs.getString(AppConstants.lastRefreshPrefKey, AppConstants.defaultRefreshTime);
        lastRefreshView = new TextView(appContext);
        LinearLayout.LayoutParams lastTimeParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        lastTimeParams.setMargins(10, 0, 0, 0);
        lastRefreshView.setLayoutParams(lastTimeParams);
        lastRefreshView.setText(lastRefreshTime);
        lastRefreshView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(lastRefreshView, 12, fontSize, "80" + textColor, typeface, 0);
        row2.addView(lastRefreshView);
    }

    /**
     * Adds the change-city row, which shows the current city name. Tapping it opens a city search
     * panel in the shared overlay.
     */
    private void addChangeCityRow(RelativeLayout linearLayout, LinearLayout rateLay, int itemHeight) {
        addDivider(rateLay, appContext, screenWidth - (4 * margin));

        // Row
        LinearLayout refreshRow = new LinearLayout(appContext);
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(
                screenWidth - (4 * margin), itemHeight / 3 - screenWidth / 200);
        refreshRow.setLayoutParams(relParams);
        refreshRow.setGravity(Gravity.CENTER);

        int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
        int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;

        refreshRow.setOrientation(LinearLayout.VERTICAL);
        rateLay.addView(refreshRow);
        refreshRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the overlay and adds a freshly built search panel on every tap; when
                // offline, the connect message is shown instead.
                if (LauncherHelper.isNetworkConnected(appContext)) {
                    AppConstants.homeLayout.removeAllViews();
                    AppConstants.homeLayout.addView(
                            CitySearchLayout.createSearchLayout(appContext, screenWidth,
                                    cityQuery, typeface,
                                    prefs, activity, fontSize, textColor, bgColor));
                    AppConstants.homeLayout.setVisibility(View.VISIBLE);
                } else {
                    String msg = appContext.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(appContext, linearLayout, msg, bgColor);
                    } else {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Row title
        int changeCityWeight = 60;
        TextView changeCityTitle = new TextView(appContext);
        LinearLayout.LayoutParams cityTitleParams = new LinearLayout.LayoutParams(
                MATCH_PARENT, (itemHeight / 3 - 3) * changeCityWeight / 100);
        changeCityTitle.setLayoutParams(cityTitleParams);
        changeCityTitle.setText(appContext.getResources().getString(R.string.changeCity));
        changeCityTitle.setPadding(20, 0, 0, 0);
        changeCityTitle.setGravity(Gravity.BOTTOM);
        changeCityTitle.setEllipsize(TextUtils.TruncateAt.END);
        changeCityTitle.setMaxLines(1);
        LauncherHelper.styleTextView(changeCityTitle, 20, fontSize, textColor, typeface, 0);
        refreshRow.addView(changeCityTitle);

        LinearLayout row2 = new LinearLayout(appContext);
        LinearLayout.LayoutParams cityRowParams = new LinearLayout.LayoutParams(MATCH_PARENT,
                (itemHeight / 3 - 3) * (100 - changeCityWeight) / 100);
        row2.setLayoutParams(cityRowParams);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        refreshRow.addView(row2);

        // Kept static so showWeatherJson can write a newly chosen city name into this row.
        cityNameView = new TextView(appContext);
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        cityParams.setMargins(25, 0, 0, 0);
        cityNameView.setLayoutParams(cityParams);
        cityNameView.setText(cityName);
        cityNameView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(cityNameView, 12, fontSize, "80" + textColor, typeface, 0);
        row2.addView(cityNameView);
    }

    /**
     * Adds the temperature-unit row, which shows the current unit. Tapping it opens a unit picker
     * panel in the shared overlay.
     */
    private void addTempUnitRow(RelativeLayout linearLayout, LinearLayout rateLay, int itemHeight) {
        addDivider(rateLay, appContext, screenWidth - (4 * margin));

        // Row
        LinearLayout refreshRow = new LinearLayout(appContext);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                screenWidth - (4 * margin), itemHeight / 3 - screenWidth / 200);
        refreshRow.setLayoutParams(rowParams);
        refreshRow.setGravity(Gravity.CENTER);

        refreshRow.setOrientation(LinearLayout.VERTICAL);
        rateLay.addView(refreshRow);
        refreshRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the picker is also gated on a network connection, with the same offline
                // message as the other rows.
                if (LauncherHelper.isNetworkConnected(appContext)) {
                    AppConstants.homeLayout.removeAllViews();
                    AppConstants.homeLayout.addView(
                            UnitPickerLayout.createUnitPickerLayout(appContext, screenWidth, bgColor,
                                    typeface, prefs, fontSize, textColor, bgColor));
                    AppConstants.homeLayout.setVisibility(View.VISIBLE);
                } else {
                    String msg = appContext.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        LauncherHelper.showSnackbar(appContext, linearLayout, msg, bgColor);
                    } else {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Row title
        int unitTitleWeight = 60;
        int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
        int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
        TextView tempUnitTitle = new TextView(appContext);
        LinearLayout.LayoutParams unitTitleParams = new LinearLayout.LayoutParams(MATCH_PARENT,
                (itemHeight / 3 - 3) * unitTitleWeight / 100);
        tempUnitTitle.setLayoutParams(unitTitleParams);
        tempUnitTitle.setText(appContext.getResources().getString(R.string.tempUnit));
        tempUnitTitle.setEllipsize(TextUtils.TruncateAt.END);
        tempUnitTitle.setMaxLines(1);
        tempUnitTitle.setPadding(20, 0, 0, 0);
        tempUnitTitle.setGravity(Gravity.BOTTOM);
        LauncherHelper.styleTextView(tempUnitTitle, 20, fontSize, textColor, typeface, 0);
        refreshRow.addView(tempUnitTitle);

        LinearLayout row2 = new LinearLayout(appContext);
        LinearLayout.LayoutParams unitRowParams = new LinearLayout.LayoutParams(MATCH_PARENT,
                (itemHeight / 3 - 3) * (100 - unitTitleWeight) / 100);
        row2.setLayoutParams(unitRowParams);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        refreshRow.addView(row2);

        tempUnitView = new TextView(appContext);
        LinearLayout.LayoutParams unitParams = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        unitParams.setMargins(25, 0, 0, 0);
        tempUnitView.setLayoutParams(unitParams);
        // Only an exact "C" shows the Celsius label; every other stored value shows the Fahrenheit
        // label.
        if ("C".equals(prefs.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit)))
            tempUnitView.setText(appContext.getResources().getString(R.string.celsius));
        else
            tempUnitView.setText(appContext.getResources().getString(R.string.fahrenheit));
        tempUnitView.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.styleTextView(tempUnitView, 12, fontSize, "80" + textColor, typeface, 0);
        row2.addView(tempUnitView);
    }

    /**
     * Appends a 1 px high line of the given width in the divider color.
     */
    private void addDivider(LinearLayout linearLayout, Context context, int width) {
        RelativeLayout divider = new RelativeLayout(context);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 1));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        linearLayout.addView(divider);
    }

    @Override
    public void onBackPressed() {
        // Back closes the progress overlay first, then the dialog overlay, and only then the
        // activity. Hiding the progress overlay does not cancel a running CityWeatherTask, whose
        // onPostExecute still applies its result.
        if (progressLayout != null && progressLayout.getVisibility() == RelativeLayout.VISIBLE) {
            progressLayout.setVisibility(RelativeLayout.GONE);
        } else if (AppConstants.homeLayout != null && AppConstants.homeLayout.getVisibility() == RelativeLayout.VISIBLE) {
            AppConstants.homeLayout.setVisibility(RelativeLayout.GONE);
        } else
            activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadSettings must come before setContentView because of requestWindowFeature. The two
        // overlay bindings follow setContentView because findViewById needs the inflated layout.
        super.onCreate(savedInstanceState);
        loadSettings();
        setContentView(R.layout.activity_weather);
        RelativeLayout linearLayout = findViewById(R.id.weatherBackground);
        linearLayout.setBackgroundColor(Color.parseColor("#" + bgColor));
        initDialogLayout();
        initProgressLayout();
        // Children are added in this order, which is also the order in which the RelativeLayout
        // draws them.
        addToolbar(appContext, linearLayout);
        addCurrentWeather(linearLayout);
        addForecastSection(linearLayout);
    }

    /**
     * Redraws the temperature and range from stored Celsius values in the current unit, without
     * any network call; the condition text is left as it is. Values other than "C" in either case
     * are converted. The fallbacks match those used by addCurrentWeather.
     */
    public static void refreshWeatherViews(SharedPreferences pref) {
        String tempUnit = pref.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);
        int temperature = pref.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays);
        int minTemp = pref.getInt(AppConstants.minTempPrefKey, AppConstants.visibleDays);
        int maxTemp = pref.getInt(AppConstants.maxTempPrefKey, AppConstants.refreshIntervalMin);

        if (tempView != null && tempRangeView != null) {
            if ("C".equalsIgnoreCase(tempUnit)) {
                String currTemp = temperature + "°" + tempUnit;
                tempView.setText(currTemp);
                String viewTemp = minTemp + " - " + maxTemp + "°" + tempUnit;
                tempRangeView.setText(viewTemp);
            } else {
                String currTemp = LauncherHelper.toFahrenheit(temperature) + "°" + tempUnit;
                tempView.setText(currTemp);
                String viewTemp = LauncherHelper.toFahrenheit(minTemp) + " - " +
                        LauncherHelper.toFahrenheit(maxTemp) + "°" + tempUnit;
                tempRangeView.setText(viewTemp);
            }
        }
        // Runs outside the null check, like the other redraw helpers.
        pulseViews(tempView, conditionView, tempRangeView);
    }
}
