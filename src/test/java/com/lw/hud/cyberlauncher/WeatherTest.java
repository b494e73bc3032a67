/*
 * Runs the weather screen end to end against a separate server process: startServer launches the
 * server as a child JVM on a free port, takes its URL from the first output line, and a daemon
 * thread keeps collecting the following lines (one per request) into requests. Before each test,
 * reset clears leftover static state, points the app's server pref at that URL and stores a
 * baseline of Paris, Clear, 21 °C (18 - 26). Each test opens WeatherActivity from the home widget
 * or from Settings, taps rows, polls until the server's answer reaches the views, then checks
 * text, prefs, widget fields and the count of logged requests.
 */
package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.setting.SettingActivity;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The weather screen, reached from a home weather widget or Settings, against the weather server stand-in
 * (stubs/weather/WeatherServer.java, started here on loopback; it knows London, Paris, Cairo and Oslo).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherTest {
    /**
     * Child process for the whole class; stopServer destroys it, which also ends the log thread's
     * read loop.
     */
    private static Process server;
    private static String serverUrl;
    /**
     * The log thread appends while tests read, so fetches iterates inside synchronized (requests),
     * as a synchronized list requires for iteration.
     */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by Home.start in the opening helpers; open, backHome and the no-argument openFromWidget
     * rely on it already holding the running home page.
     */
    private ActivityController<Launcher> home;

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the java launcher of the JDK running the tests to run the server's single source
        // file; the relative path assumes the project folder is the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Port "0" lets the server pick a free port; stderr is merged so a compile or startup
        // error becomes the first line and shows in the assertion message.
        server = new ProcessBuilder(java, "stubs/weather/WeatherServer.java", "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks until the server prints its banner, which it does only after server.start, so the
        // URL is already accepting requests.
        String first = out.readLine();
        assertTrue("server started: " + first, first != null && first.startsWith("Weather stub on "));
        serverUrl = first.substring("Weather stub on ".length());
        // Every later line is a "GET <uri> -> <status>" log entry; reading them continuously lets
        // fetches count requests and keeps the pipe from filling up.
        Thread log = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    requests.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a blocked readLine cannot keep the test JVM alive.
        log.setDaemon(true);
        log.start();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void reset() {
        // Makes fetch counts start at zero for each test.
        requests.clear();
        // These static flags survive from one test to the next in the same JVM, so they are reset
        // to stop one test's screen state leaking into the next.
        AppConstants.widgetSettingsShown = false;
        AppConstants.searchOpen = false;
        AppConstants.backgroundView = null;
        AppConstants.wallpaperList = null;
        AppConstants.weatherCallPending = false;
        // a phone's RAM (the RAM gauges divide by it); Animations off (theme 8's map pin bounces forever otherwise)
        Home.prefs().edit().putBoolean(AppConstants.animationStatusPrefKey, false).apply();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB total and 3L << 29 is 1.5 GiB available.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) Home.app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Written before any activity starts, so every fetch goes to the loopback server.
        Home.prefs().edit().putString(WeatherActivity.WEATHER_SERVER_PREF_KEY, serverUrl).apply();
        // Baseline that most expected texts come from: 21°C, 18 - 26°C, Clear, Paris.
        store("Paris", "Clear", 21, 18, 26);
    }

    @Test
    public void weatherWidgetOpensTheScreenWithTheStoredWeather() throws Exception {
        Activity weather = openFromWidget(12);
        Home.screenshot(weather, "weather-screen");
        assertShows(weather, "Paris", "21°C", "Clear", "18 - 26°C", "Celsius");
    }

    @Test
    public void refreshFetchesTheStoredCityAndTheHomeWidgetShowsIt() throws Exception {
        // Stored values that differ from the server's answer for Cairo, so seeing 33°C proves a
        // fetch happened.
        store("Cairo", "Rain", 5, 1, 9);
        Activity weather = openFromSettings(12);
        tapRow(weather, "Refresh");
        waitFor(weather, "33°C");
        assertShows(weather, "Cairo", "33°C", "Clear");
        assertEquals(1, fetches("q=Cairo"));
        // The fetch writes the temperature to prefs as a plain integer.
        assertEquals(33, Home.prefs().getInt(AppConstants.currentTempPrefKey, 0));
        assertEquals("Clear", Home.prefs().getString(AppConstants.conditionPrefKey, ""));
        backHome(weather);
        // Theme 12's widget keeps its text in fields named temperature and condition; theme 8's
        // widget uses cityText and temperatureText.
        assertEquals("33°C", field(widget(), "temperature"));
        assertEquals("Clear", field(widget(), "condition"));
    }

    @Test
    public void changeCityToAKnownCityStoresAndShowsItsWeather() throws Exception {
        Activity weather = openFromWidget(8);
        View dialog = search(weather, "oslo");
        // The confirmation only appears after the server has answered with a known city.
        waitFor(weather, "Is this correct?");
        assertNotNull(Home.find(dialog, "Oslo"));
        Home.screenshot(weather, "weather-change-city");
        Home.find(dialog, "Yes").performClick();
        Home.idle(1);
        assertShows(weather, "Oslo", "-3°C", "Snow");
        assertEquals("Oslo", Home.prefs().getString(AppConstants.cityPrefKey, ""));
        assertEquals(-3, Home.prefs().getInt(AppConstants.currentTempPrefKey, 0));
        backHome(weather);
        assertEquals("Oslo", field(widget(), "cityText"));
        assertEquals("-3°C", field(widget(), "temperatureText"));

        // Reuses the home page that backHome resumed rather than starting a new one.
        weather = openFromWidget();
        dialog = search(weather, "New York");  // the space goes into the query encoded
        waitFor(weather, "Is this correct?");
        assertNotNull(Home.find(dialog, "New York"));
    }

    @Test
    public void changeUnitShowsFahrenheitOnTheScreenAndTheHomeWidget() throws Exception {
        Activity weather = openFromWidget(10);
        tapRow(weather, "Temperature Unit");
        Home.find(weather.getWindow().getDecorView(), "Fahrenheit").performClick();
        Home.idle(1);
        // The expected values are truncated, not rounded: 21 °C gives 69.8 and shows as 69, 18
        // gives 64.4 (64), 26 gives 78.8 (78).
        assertShows(weather, "69°F", "64 - 78°F", "Fahrenheit");  // 21, 18, 26 °C
        assertEquals("F", Home.prefs().getString(AppConstants.unitPrefKey, ""));
        backHome(weather);
        assertEquals("69°F", field(widget(), "temperature"));

        weather = openFromWidget();
        tapRow(weather, "Temperature Unit");
        Home.find(weather.getWindow().getDecorView(), "Celsius").performClick();
        Home.idle(1);
        assertShows(weather, "21°C", "18 - 26°C", "Celsius");
        backHome(weather);
        assertEquals("21°C", field(widget(), "temperature"));
    }

    @Test
    public void homeWeatherWidgetsShowTheStoredWeatherAndRefreshWhenItChanges() throws Exception {
        home = Home.start(3);  // TemperatureGraphWidget
        Home.screenshot(home.get(), "weather-home-theme-3");
        Object graph = widget();
        assertEquals("21°C", field(graph, "temperatureText"));
        assertEquals("Paris", field(graph, "cityText"));
        // The bars hold the stored max and min as raw integers.
        assertEquals(26, field(graph, "highBar"));
        assertEquals(18, field(graph, "lowestBar"));
        store("London", "Clouds", 14, 10, 19);  // as a fetch leaves it: WEATHER_CHANGED set
        // Pausing and resuming home is what makes it re-read the stored weather; the last
        // assertion shows the changed flag is cleared once it has been read.
        home.pause().resume();
        Home.idle(2);
        assertEquals("14°C", field(graph, "temperatureText"));
        assertEquals("London", field(graph, "cityText"));
        assertEquals(19, field(graph, "highBar"));
        assertEquals(10, field(graph, "lowestBar"));
        assertEquals(false, Home.prefs().getBoolean(AppConstants.weatherChangedPrefKey, true));
    }

    @Test
    public void unknownCityShowsUnableToFindCityAndStoresNothing() throws Exception {
        Activity weather = openFromSettings(12);
        search(weather, "Atlantis");
        waitFor(weather, "Unable to find city");
        assertEquals(1, fetches("q=Atlantis"));
        // No confirmation dialog and an unchanged city: a 404 stores nothing.
        assertNull(Home.find(weather.getWindow().getDecorView(), "Is this correct?"));
        assertEquals("Paris", Home.prefs().getString(AppConstants.cityPrefKey, ""));
    }

    @Test
    public void withoutNetworkTheScreenAsksForInternetAndFetchesNothing() throws Exception {
        Activity weather = openFromSettings(12);
        ConnectivityManager network = (ConnectivityManager) weather.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connectivity check fails before any request is made.
        shadowOf(network).setActiveNetworkInfo(null);
        tapRow(weather, "Refresh");  // the message shows for 2.75 s
        assertNotNull(Home.find(weather.getWindow().getDecorView(), "Please connect to the internet"));
        Home.screenshot(weather, "weather-no-network");
        tapRow(weather, "Change City");
        Home.idle(1);
        assertNull("no city search", Home.find(weather.getWindow().getDecorView(), "Search City"));
        // "q=" matches every weather request, so zero means no fetch of any city.
        assertEquals(0, fetches("q="));
        assertShows(weather, "Paris", "21°C");
    }

    @Test
    public void aFetchIsNotRepeatedWithinTwoHours() throws Exception {
        // Rain at 5 °C, so a real fetch is visible when Paris comes back at 21°C.
        store("Paris", "Rain", 5, 1, 9);
        Activity weather = openFromSettings(12);
        tapRow(weather, "Refresh");
        waitFor(weather, "21°C");
        assertEquals(1, fetches("q=Paris"));
        // Sentinel: a second fetch would overwrite 99 with 21.
        Home.prefs().edit().putInt(AppConstants.currentTempPrefKey, 99).apply();
        tapRow(weather, "Refresh");
        Home.idle(2);
        assertEquals("no second fetch within two hours", 1, fetches("q=Paris"));
        assertEquals(99, Home.prefs().getInt(AppConstants.currentTempPrefKey, 0));

        Calendar threeHoursAgo = Calendar.getInstance();
        threeHoursAgo.add(Calendar.HOUR, -3);
        // Moves the last-call time back three hours, past the two-hour window, in a 12-hour
        // pattern with an AM/PM marker; the English locale fixes the marker text.
        Home.prefs().edit().putString(AppConstants.lastNetworkCallPrefKey,
                new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(threeHoursAgo.getTime())).apply();
        tapRow(weather, "Refresh");
        // Polls up to 20 rounds of 200 ms until the fetch replaces the sentinel.
        for (int i = 0; i < 20 && Home.prefs().getInt(AppConstants.currentTempPrefKey, 0) == 99; i++) {
            Home.idle(1);
            Thread.sleep(200);
        }
        assertEquals("fetched again after two hours", 2, fetches("q=Paris"));
        assertEquals(21, Home.prefs().getInt(AppConstants.currentTempPrefKey, 0));
    }

    // ---- helpers ----

    /** The weather as a fetch stores it (in °C), with WEATHER_CHANGED set. */
    private static void store(String city, String condition, int temp, int min, int max) {
        Home.prefs().edit().putString(AppConstants.cityPrefKey, city).putString(AppConstants.conditionPrefKey, condition)
                .putInt(AppConstants.currentTempPrefKey, temp).putInt(AppConstants.minTempPrefKey, min)
                .putInt(AppConstants.maxTempPrefKey, max).putBoolean(AppConstants.weatherChangedPrefKey, true).apply();
    }

    private Activity openFromWidget(int theme) throws Exception {
        home = Home.start(theme);
        Home.screenshot(home.get(), "weather-home-theme-" + theme);
        return openFromWidget();
    }

    /** Taps the lower half of the home page's weather widget; runs the screen it starts. */
    private Activity openFromWidget() {
        // Empties the queue of started intents so started() returns the one this tap starts.
        drain();
        View widget = (View) widget();
        assertTrue("weather widget on screen", widget.isShown());
        int[] at = new int[2];
        widget.getLocationInWindow(at);
        // Horizontal centre at three quarters of the height; a widget at (0, 100) that is 400 ×
        // 200 is tapped at (200, 250).
        float x = at[0] + widget.getWidth() / 2f, y = at[1] + widget.getHeight() * 3 / 4f;
        View root = widget.getRootView();
        long down = SystemClock.uptimeMillis();
        // Sent through the root view so the normal touch routing decides which view gets the tap;
        // the up event 80 ms after the down keeps it a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        Home.idle(1);
        return open(started());
    }

    /** Long-press home, Settings, Weather. */
    private Activity openFromSettings(int theme) {
        home = Home.start(theme);
        drain();
        // Robolectric only records the intent this starts, so the next line builds SettingActivity
        // from it.
        home.get().findViewById(R.id.backSetting).performClick();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, started()).setup().get();
        Home.idle(2);
        RecyclerView rows = list(settings.getWindow().getDecorView());
        // The Weather row is last in the list, so the list is scrolled there to bind it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);  // scroll down to the Weather row
        Home.idle(1);
        tapRow(settings, "Weather");
        return open(started());
    }

    private Activity open(Intent intent) {
        // Fails at once if the tap started some other activity.
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        // Home leaves the foreground before the weather screen is created, as on a device.
        home.pause().stop();
        Activity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        Home.idle(1);
        return weather;
    }

    /** Back from the weather screen to the home page. */
    private void backHome(Activity weather) {
        weather.onBackPressed();
        // Takes home through the lifecycle of coming back from a stopped state.
        home.restart().start().resume();
        Home.idle(2);
    }

    /** Change City, type the name, Search; returns the dialog. */
    private static View search(Activity weather, String city) {
        tapRow(weather, "Change City");
        View dialog = weather.findViewById(R.id.weatherActivityDialogLayout);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        input(dialog).setText(city);
        Home.find(dialog, "Search City").performClick();
        return dialog;
    }

    private static RecyclerView list(View root) {
        return Home.find(root, v -> v instanceof RecyclerView);
    }

    private static EditText input(View root) {
        return Home.find(root, v -> v instanceof EditText);
    }

    /** Taps the row (the clickable parent) holding that title. */
    private static void tapRow(Activity activity, String title) {
        View view = Home.find(activity.getWindow().getDecorView(), title);
        assertNotNull("row " + title, view);
        // The title text itself usually has no listener, so this climbs to the nearest ancestor
        // that has one; some ancestor must have a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Home.idle(1);
    }

    /** Waits (at most 10 s) for the server's answer to reach the screen. */
    private static void waitFor(Activity activity, String text) {
        // At most 20 rounds, each running the main looper and then sleeping 200 ms.
        for (int i = 0; i < 20 && Home.find(activity.getWindow().getDecorView(), text) == null; i++) {
            Home.idle(1);
            try {
                Thread.sleep(200);  // the fetch runs on a real background thread
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("shown: " + text, Home.find(activity.getWindow().getDecorView(), text));
    }

    private static void assertShows(Activity activity, String... texts) {
        for (String text : texts) {
            assertNotNull("shown: " + text, Home.find(activity.getWindow().getDecorView(), text));
        }
    }

    private static int fetches(String query) {
        int n = 0;
        synchronized (requests) {
            for (String line : requests) {
                // Counts only weather API requests whose URI contains the query text, so "q=Paris"
                // counts every Paris fetch.
                n += line.startsWith("GET /data/2.5/weather?") && line.contains(query) ? 1 : 0;
            }
        }
        return n;
    }

    private static Object widget() {
        // Fails unless the current theme has exactly one weather widget.
        assertEquals("one weather widget", 1, Launcher.themeConfig.getWeatherWidgets().size());
        return Launcher.themeConfig.getWeatherWidgets().get(0);
    }

    private static Object field(Object widget, String name) throws Exception {
        // getDeclaredField sees only fields declared on the widget's own class, not inherited
        // ones.
        Field f = widget.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(widget);
    }

    private static Intent started() {
        // Removes the intent from the queue, so each started intent can be read only once.
        Intent intent = shadowOf(Home.app()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    private static void drain() {
        while (shadowOf(Home.app()).getNextStartedActivity() != null) {
        }
    }
}
