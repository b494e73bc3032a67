/*
 * Runs an app drawer screen. A background task fills a shared list of installed apps, groups it by
 * first letter into sections, and shows them in a recycler with a touchable letter index beside
 * it, in either grid or list mode as saved in shared preferences. Tapping the search bar swaps in
 * a flat, filtered adapter and shows recently used apps from the database while the query is
 * empty; closeSearch swaps the sectioned adapter back. initialize must run first because every
 * handler relies on the views, preferences and adapters it sets up. A second task checks that the
 * chosen icon pack still exists, replaces home tiles whose apps are gone, and then either rebuilds
 * the list or recreates the activity.
 */
package com.lw.hud.cyberlauncher.appslistview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.data.AppDatabase;
import com.lw.hud.cyberlauncher.model.MenuNode;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.ImageCache;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.ThemeRepository;
import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class AppsListController {
    private Activity activity;
    private Context context;
    private RelativeLayout rootLayout;
    private SharedPreferences prefs;

    private LinearLayout searchViewBack;
    private EditText searchEt;
    private TextView searchTv;
    private ImageView gridIconIv;
    private ImageView listIconIv;
    private ImageView settingIconIv;
    private ImageView searchIv;
    private ImageView closeIv;
    private LinearLayout recentAppsLayout;
    private RecyclerView recentAppsRecycler;
    private RecyclerView appListRecycler;
    private SectionAdapter appListAdapter;
    private LinearLayout sideIndex;
    private LinearLayout settingBgLay;

    private RelativeLayout loadingLayout;
    private WrapContentGridLayoutManager layoutManager;

    private TextWatcher searchTextWatcher;
    /**
     * Holds the recently used apps read from the database, not the full app list; loadRecentUsed
     * replaces the reference, so each caller pushes the new list into recentAppsAdapter itself.
     */
    private List<AppInfo> allApps = new ArrayList<>();
    private AppsAdapter searchAdapter;
    /**
     * Reused output buffer for filterApps; it is cleared at the start of every pass.
     */
    private ArrayList<AppInfo> searchResults = new ArrayList<>();
    /**
     * Full installed-app list, filled in place by the background tasks; the same reference is
     * handed to the search adapter and to buildSideIndex.
     */
    private ArrayList<AppInfo> apps;
    private Typeface typeface;
    private AppsGridAdapter recentAppsAdapter;

    /**
     * One map per first letter, holding the index of its first app, the letter, and the apps
     * grouped under it; rebuilt by buildSideIndex on every layout change.
     */
    private List<HashMap<String, Object>> sections;
    /**
     * Keeps letters in first-seen order; its size is the number of equal bands scrollToSection
     * divides the side index into.
     */
    private Set<String> sectionKeys;
    private GestureDetector gestureDetector;
    /**
     * scrollY is shared: side-index touches overwrite it with an absolute y, while root-layout
     * drags add to it, so the two inputs move the same value.
     */
    private float scrollX;
    private float scrollY;

    /**
     * Only stores references; views and preferences are not looked up until initialize runs.
     */
    public AppsListController(RelativeLayout root, Context ctx, Activity act) {
        rootLayout = root;
        context = ctx;
        activity = act;
        typeface = AppConstants.weatherHelper.getTypeface();
        apps = new ArrayList<>();
    }

    /**
     * Case-insensitive substring match over the full list, kept in list order; for example "ca"
     * matches both "Calculator" and "Arcade". A null or empty query yields an empty result, and
     * the adapter is reattached on every call, so the recycler shows nothing while the query is
     * blank.
     */
    private void filterApps(String query, ArrayList<AppInfo> filtered, RecyclerView rv, AppsAdapter adapt) {
        filtered.clear();
        if (query != null && !query.isEmpty()) {
            for (int i = 0; i < apps.size(); i++) {
                AppInfo app = apps.get(i);
                if (app.getAppName().toLowerCase().contains(query.toLowerCase())) filtered.add(app);
            }
        }
        adapt.setApps(filtered);
        rv.setAdapter(adapt);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void buildSideIndex(List<AppInfo> apps) {
        sectionKeys = new LinkedHashSet<>();
        sections = new LinkedList<>();
        Pattern p = Pattern.compile("[0-9]");
        int gsCounter = 0;
        if (apps != null) {
            List<AppInfo> sectionList = null;
            for (int i = 0; i < apps.size(); i++) {
                AppInfo appInfo = apps.get(i);
                // An empty name maps to "."; otherwise the first character is upper-cased, so
                // "maps" goes under "M". A single digit is then folded into "#", so "7-Zip" goes
                // under "#".
                String section = appInfo.getAppName().isEmpty() ? "." : appInfo.getAppName().substring(0, 1).toUpperCase();
                if (p.matcher(section).matches()) section = "#";
                // Set.add returns true only for a new letter, which is when a section is opened
                // and i is recorded as the position of its first app.
                if (sectionKeys.add(section)) {
                    sectionList = new ArrayList<>();
                    HashMap<String, Object> sectionValues = new HashMap<>();
                    sectionValues.put("ALPHABET_SECTION_INDEX", i);
                    sectionValues.put("SECTION_ALPHABET", section);
                    sectionValues.put("SECTION_LIST", sectionList);
                    // gsCounter always equals sections.size() here, so this appends.
                    sections.add(gsCounter, sectionValues);
                    gsCounter++;
                }
                if (sectionList != null) sectionList.add(appInfo);
            }
        }
        // Old letters are removed first, so repeated layout switches do not stack duplicate index
        // rows.
        sideIndex.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(sections.get(i).get("SECTION_ALPHABET")));
            tv.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(tv, 11, AppConstants.weatherHelper.getLabelFontSize(), AppConstants.weatherHelper.getLabelColor(), AppConstants.weatherHelper.getTypeface(), 0);
            // Overrides whatever colour styleTextView applied, so index letters are always white.
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setClickable(false);
            // Weight 1 gives every letter an equal share of the index height, which is the
            // equal-band layout scrollToSection assumes when it maps y to a section.
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            sideIndex.addView(tv);
        }
        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the parent from taking over the gesture, so a vertical drag along
                        // the index keeps reaching this listener until the finger lifts.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                // Every event, including moves, records the y within the index and jumps, so
                // dragging scrubs through the sections.
                scrollY = event.getY();
                scrollToSection();
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestures() {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return true;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollX -= distanceX;
                scrollY -= distanceY;
                if (scrollX >= 0 && scrollY >= 0) scrollToSection();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // onDown returns true, so the detector accepts the gesture and this listener
                // consumes the events that follow.
                if (gestureDetector.onTouchEvent(event)) return true;
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        LinearLayout allAppsSearchLay = this.rootLayout.findViewById(R.id.allAppsSearchLay);
        // For example, a screen width of 1080 gives a bar height of 135.
        int allAppsSearchLayH = AppConstants.weatherHelper.getScreenWidth() / 8;
        allAppsSearchLay.getLayoutParams().height = allAppsSearchLayH;

        searchViewBack = rootLayout.findViewById(R.id.searchViewBack);
        // Five sixths of the width minus four unit sizes; with a width of 1080 this is 900 minus 4
        // units.
        searchViewBack.getLayoutParams().width = (AppConstants.weatherHelper.getScreenWidth() * 5) / 6 - AppConstants.weatherHelper.getUnitSize() * 4;
        searchViewBack.getLayoutParams().height = AppConstants.weatherHelper.getScreenWidth() / 10;
        // An alpha pair is prefixed to the theme colour hex to make a translucent fill, with the
        // plain theme colour as the stroke.
        LauncherHelper.setRoundedGroupBackground(searchViewBack, "4D" + AppConstants.weatherHelper.getThemeColor(), AppConstants.weatherHelper.getThemeColor(), AppConstants.weatherHelper.getUnitSize() / 5, 50);

        searchIv = rootLayout.findViewById(R.id.searchIv);
        // Icons are 90% of the bar height with 30% of that as padding on each side: 135 gives 121
        // px with 36 px padding.
        searchIv.getLayoutParams().width = allAppsSearchLayH * 90 / 100;
        searchIv.getLayoutParams().height = allAppsSearchLayH * 90 / 100;
        searchIv.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIv.setPadding((allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100);

        closeIv = rootLayout.findViewById(R.id.imageViewClose);
        closeIv.getLayoutParams().width = allAppsSearchLayH * 90 / 100;
        closeIv.getLayoutParams().height = allAppsSearchLayH * 90 / 100;
        closeIv.setPadding((allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100, (allAppsSearchLayH * 90 / 100) * 30 / 100);
        closeIv.setColorFilter(Color.parseColor("#FFFFFF"));

        settingBgLay = rootLayout.findViewById(R.id.settingBgLay);
        settingBgLay.getLayoutParams().width = AppConstants.weatherHelper.getScreenWidth() / 4;

        gridIconIv = rootLayout.findViewById(R.id.grid_icon_iv);
        gridIconIv.getLayoutParams().width = AppConstants.weatherHelper.getScreenWidth() / 12;

        listIconIv = rootLayout.findViewById(R.id.list_icon_iv);
        listIconIv.getLayoutParams().width = AppConstants.weatherHelper.getScreenWidth() / 12;

        settingIconIv = rootLayout.findViewById(R.id.setting_icon_iv);
        settingIconIv.getLayoutParams().width = AppConstants.weatherHelper.getScreenWidth() / 12;
        settingIconIv.setColorFilter(Color.parseColor("#66" + AppConstants.weatherHelper.getThemeColor()));
        // Clears both icon caches and reloads without force, so tiles are replaced only if the
        // saved icon pack turns out to be missing.
        settingIconIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageCache iconCache = ImageCache.getInstance();
                iconCache.clearMemoryCache();
                iconCache.clearDiskCache();
                reloadIcons(false);
            }
        });
        gridIconIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the choice before rebuilding, because applyLayoutType reads the mode back
                // from preferences.
                prefs.edit().putString("LIST_SELECTED_TYPE", "GRID_TYPE").apply();
                applyLayoutType();
            }
        });

        listIconIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefs.edit().putString("LIST_SELECTED_TYPE", "LIST_TYPE").apply();
                applyLayoutType();
            }
        });

        searchEt = rootLayout.findViewById(R.id.appsearchEt);
        searchEt.setVisibility(View.GONE);
        searchEt.setTypeface(typeface);
        searchTv = rootLayout.findViewById(R.id.appsearchTV);
        searchTv.setTypeface(typeface);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the keyboard search action so it triggers nothing further; filtering
                // already happens as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) return true;
                return false;
            }
        });

        AllAppsSearchLayout.setSearchActivity(activity);

        searchIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                closeSearch();
            }
        });

        // Enters search mode: hides the index and settings, shows recents, and builds a flat
        // adapter for the current mode. searchTextWatcher keeps the watcher added on this click so
        // closeSearch can detach it.
        searchViewBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sideIndex.setVisibility(View.GONE);
                settingBgLay.setVisibility(View.GONE);
                recentAppsLayout.setVisibility(View.VISIBLE);
                loadRecentUsed();
                recentAppsAdapter.setApps(allApps);
                recentAppsAdapter.notifyDataSetChanged();
                // v is the search bar, so the edit text is found inside it.
                searchEt = v.findViewById(R.id.appsearchEt);
                searchEt.setVisibility(View.VISIBLE);
                // Grid search results use four columns and list results use one. The search
                // adapter is only built here; filterApps attaches it on the first text change.
                if (prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
                    layoutManager = new WrapContentGridLayoutManager(context, 4);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    appListRecycler.setLayoutManager(layoutManager);
                    searchAdapter = new AppsAdapter(
                            context,
                            activity,
                            apps,
                            AppConstants.weatherHelper.getScreenWidth(),
                            AppConstants.weatherHelper.getThemeColor(),
                            prefs,
                            AppConstants.weatherHelper.getTypeface(),
                            "GRID_TYPE",
                            AppConstants.weatherHelper.getIconShapeWidth(),
                            AppConstants.weatherHelper.getLabelFontSize(),
                            AppConstants.weatherHelper.getIconShapeHeight(),
                            AppConstants.weatherHelper.getIconShapeNumber(),
                            AppConstants.weatherHelper.getUnitSize(),
                            AppConstants.weatherHelper.getIconShapeColor(),
                            AppConstants.weatherHelper.getIconImageWidth(),
                            AppConstants.weatherHelper.getIconImageHeight()
                    );
                } else if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("LIST_TYPE")) {
                    layoutManager = new WrapContentGridLayoutManager(context, 1);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    appListRecycler.setLayoutManager(layoutManager);
                    searchAdapter = new AppsAdapter(
                            context,
                            activity,
                            apps,
                            AppConstants.weatherHelper.getScreenWidth(),
                            AppConstants.weatherHelper.getThemeColor(),
                            prefs,
                            AppConstants.weatherHelper.getTypeface(),
                            "LIST_TYPE",
                            AppConstants.weatherHelper.getIconShapeWidth(),
                            AppConstants.weatherHelper.getLabelFontSize(),
                            AppConstants.weatherHelper.getIconShapeHeight(),
                            AppConstants.weatherHelper.getIconShapeNumber(),
                            AppConstants.weatherHelper.getUnitSize(),
                            AppConstants.weatherHelper.getIconShapeColor(),
                            AppConstants.weatherHelper.getIconImageWidth(),
                            AppConstants.weatherHelper.getIconImageHeight()
                    );
                }
                searchTextWatcher = new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An empty query hides the clear button and reloads recents into the
                        // recents adapter.
                        if (s == null || (s.toString().isEmpty() && s.toString().equals(""))) {
                            closeIv.setVisibility(View.GONE);
                            recentAppsLayout.setVisibility(View.VISIBLE);
                            loadRecentUsed();
                            recentAppsAdapter.setApps(allApps);
                        } else {
                            closeIv.setVisibility(View.VISIBLE);
                            recentAppsLayout.setVisibility(View.GONE);
                        }
                        // Filtering needs some adapter already attached and apps loaded. With
                        // empty text it attaches an empty result, so only recents are visible
                        // until the user types.
                        if (s != null && appListRecycler.getAdapter() != null && apps != null && apps.size() > 0) filterApps(s.toString(), searchResults, appListRecycler, searchAdapter);
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                    }
                };
                searchEt.addTextChangedListener(searchTextWatcher);

                searchTv.setVisibility(View.GONE);
                // Setting empty text after the watcher is attached fires onTextChanged once, which
                // shows recents and swaps in the empty search adapter straight away.
                searchEt.setText("");
                searchEt.requestFocus();
                searchIv.setImageResource(R.drawable.arrow_back);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED makes the keyboard appear for the newly focused field.
                if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                AppConstants.searchOpen = true;
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing the text goes through the watcher's empty-query branch, which brings
                // the recents back.
                searchEt.setText("");
                searchEt.requestFocus();
            }
        });
    }

    /**
     * Posts recreate on a Handler bound to the calling thread's looper, here the main thread from
     * onPostExecute, so the current callback finishes before the activity is torn down.
     */
    private void recreateActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        }, 5);
    }

    /**
     * Rebuilds sections from apps and attaches a fresh SectionAdapter. Both modes use a
     * single-column manager, so only the mode string passed to the adapter and the icon tints
     * differ. Layout is suppressed while the manager and adapter are swapped, then released.
     */
    private void applyLayoutType() {
        buildSideIndex(apps);
        appListRecycler.suppressLayout(true);
        if (prefs.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            appListRecycler.setLayoutManager(layoutManager);
            appListAdapter = new SectionAdapter(
                    context,
                    activity,
                    sections,
                    AppConstants.weatherHelper.getScreenWidth(),
                    AppConstants.weatherHelper.getThemeColor(),
                    prefs,
                    AppConstants.weatherHelper.getTypeface(),
                    "GRID_TYPE",
                    AppConstants.weatherHelper.getIconShapeWidth(),
                    AppConstants.weatherHelper.getLabelFontSize(),
                    AppConstants.weatherHelper.getIconShapeHeight(),
                    AppConstants.weatherHelper.getIconShapeNumber(),
                    AppConstants.weatherHelper.getUnitSize(),
                    AppConstants.weatherHelper.getIconShapeColor(),
                    AppConstants.weatherHelper.getIconImageWidth(),
                    AppConstants.weatherHelper.getIconImageHeight()
            );
            appListRecycler.setAdapter(appListAdapter);
            // The active mode's icon gets the full theme colour and the other gets a translucent
            // one, made by adding an alpha prefix.
            gridIconIv.setColorFilter(Color.parseColor("#" + AppConstants.weatherHelper.getThemeColor()));
            listIconIv.setColorFilter(Color.parseColor("#66" + AppConstants.weatherHelper.getThemeColor()));
        } else if (prefs.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("LIST_TYPE")) {
            layoutManager = new WrapContentGridLayoutManager(context, 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            appListRecycler.setLayoutManager(layoutManager);
            appListAdapter = new SectionAdapter(
                    context,
                    activity,
                    sections,
                    AppConstants.weatherHelper.getScreenWidth(),
                    AppConstants.weatherHelper.getThemeColor(),
                    prefs,
                    AppConstants.weatherHelper.getTypeface(),
                    "LIST_TYPE",
                    AppConstants.weatherHelper.getIconShapeWidth(),
                    AppConstants.weatherHelper.getLabelFontSize(),
                    AppConstants.weatherHelper.getIconShapeHeight(),
                    AppConstants.weatherHelper.getIconShapeNumber(),
                    AppConstants.weatherHelper.getUnitSize(),
                    AppConstants.weatherHelper.getIconShapeColor(),
                    AppConstants.weatherHelper.getIconImageWidth(),
                    AppConstants.weatherHelper.getIconImageHeight()
            );
            appListRecycler.setAdapter(appListAdapter);
            listIconIv.setColorFilter(Color.parseColor("#" + AppConstants.weatherHelper.getThemeColor()));
            gridIconIv.setColorFilter(Color.parseColor("#66" + AppConstants.weatherHelper.getThemeColor()));
        }
        appListRecycler.suppressLayout(false);
    }

    /**
     * Divides the index height into equal bands, one per section, and maps y to a band. For
     * example, a height of 520 with 26 sections gives bands of 20 px, so y 95 maps to position 4.
     * Positions outside the range are ignored, which covers touches above or below the index. With
     * no sections the band is infinite, the position comes out as 0, and the range check drops it.
     */
    private void scrollToSection() {
        double percentage = sideIndex.getHeight();
        double size = sectionKeys.size();
        Double.isNaN(percentage);
        Double.isNaN(size);
        percentage = percentage / size;
        double d = scrollY;
        Double.isNaN(d);
        int position = (int) (d / percentage);
        if (position >= 0 && position < sectionKeys.size()) layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Opens the database, reads the recent list and closes it on the calling thread; the new list
     * replaces the allApps reference.
     */
    private void loadRecentUsed() {
        allApps = new ArrayList<>();
        AppDatabase db = new AppDatabase(context);
        db.open();
        allApps = db.getRecentUsed(context);
        db.close();
    }

    /**
     * Leaves search mode and restores the sectioned list with a single-column manager and the
     * adapter last built by applyLayoutType.
     */
    public void closeSearch() {
        settingBgLay.setVisibility(View.VISIBLE);
        sideIndex.setVisibility(View.VISIBLE);
        recentAppsLayout.setVisibility(View.GONE);

        // The watcher is detached before the text is cleared, so clearing does not re-enter the
        // empty-query branch and reload recents.
        if (searchTextWatcher != null) searchEt.removeTextChangedListener(searchTextWatcher);
        if (searchEt.length() > 0) searchEt.getText().clear();
        // This second clear runs only if text still remains after the first.
        if (searchEt.length() > 0) TextKeyListener.clear(searchEt.getText());
        searchEt.clearFocus();
        searchEt.setVisibility(View.GONE);
        searchTv.setVisibility(View.VISIBLE);
        searchIv.setImageResource(R.drawable.search);
        closeIv.setVisibility(View.GONE);
        // toggleSoftInput flips the keyboard state, so it is called only when the keyboardVisible
        // flag says it is showing; otherwise it could open the keyboard.
        if (AppConstants.keyboardVisible) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
        layoutManager = new WrapContentGridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appListRecycler.setLayoutManager(layoutManager);
        appListRecycler.setAdapter(appListAdapter);
        AppConstants.searchOpen = false;
    }

    /**
     * Order matters: preferences are read before anything uses them, the loading overlay is added
     * last so it draws above the existing children, and views are wired up before LoadAppsTask
     * starts, since its onPostExecute calls applyLayoutType.
     */
    public void initialize() {
        prefs = LauncherHelper.getPreferences(context);
        loadingLayout = LauncherHelper.createLoadingLayout(context, AppConstants.weatherHelper.getScreenWidth(), AppConstants.weatherHelper.getUnitSize(), context.getResources().getString(R.string.please_wait), "#80000000", "#FFFFFF");
        rootLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);

        setupViews();
        sideIndex = rootLayout.findViewById(R.id.sideIndex);
        appListRecycler = rootLayout.findViewById(R.id.app_list_recycler_view);
        // A null animator turns off item change animations, so adapter and manager swaps redraw at
        // once.
        appListRecycler.setItemAnimator(null);

        recentAppsLayout = rootLayout.findViewById(R.id.recentApps);
        recentAppsLayout.setVisibility(View.GONE);

        TextView recentAppsTV = rootLayout.findViewById(R.id.recentAppsTV);
        recentAppsTV.setTypeface(typeface);

        // The recents recycler is created in code and added to the recents container, which stays
        // hidden until search opens.
        recentAppsRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        recentAppsRecycler.setLayoutParams(params);
        recentAppsLayout.addView(recentAppsRecycler);

        LinearLayoutManager lm = new WrapContentGridLayoutManager(context, 4);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recentAppsRecycler.setLayoutManager(lm);

        // Recents are read before the adapter is built, so the adapter starts with the current
        // list.
        loadRecentUsed();

        recentAppsAdapter = new AppsGridAdapter(
                context,
                activity,
                allApps,
                AppConstants.weatherHelper.getScreenWidth(),
                AppConstants.weatherHelper.getThemeColor(),
                prefs,
                AppConstants.weatherHelper.getTypeface(),
                "LIST_TYPE",
                AppConstants.weatherHelper.getIconShapeWidth(),
                AppConstants.weatherHelper.getLabelFontSize(),
                AppConstants.weatherHelper.getIconShapeHeight(),
                AppConstants.weatherHelper.getIconShapeNumber(),
                AppConstants.weatherHelper.getUnitSize(),
                AppConstants.weatherHelper.getIconShapeColor(),
                AppConstants.weatherHelper.getIconImageWidth(),
                AppConstants.weatherHelper.getIconImageHeight()
        );
        recentAppsRecycler.setAdapter(recentAppsAdapter);
        setupGestures();

        appListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && AppConstants.keyboardVisible) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                }
            }
        });
        new LoadAppsTask().execute();
    }

    /**
     * Clears the global iconsLoaded flag, then starts the task. force makes tile replacement run
     * even when the saved icon pack still exists.
     */
    public void reloadIcons(boolean force) {
        AppConstants.iconsLoaded = false;
        new IconLayoutTask(force).execute();
    }

    /**
     * Background pass that validates the icon pack, refreshes apps, purges recents for an
     * uninstalled package and repairs home tiles. updated records whether tiles were saved, which
     * decides between recreating the activity and rebuilding the list.
     */
    private class IconLayoutTask extends AsyncTask<String, Void, String> {
        boolean forceUpdate;
        boolean updated = false;

        IconLayoutTask(boolean force) {
            forceUpdate = force;
        }

        protected String doInBackground(String... strings) {
            // The default is this launcher's own package, which with "SYSTEM" never triggers the
            // fallback check below.
            String prefPack = prefs.getString("ICON_PACKAGE", "com.lw.hud.cyberlauncher");
            ThemeRepository themeRepository = new ThemeRepository();
            HashMap<String, ThemeRepository.IconPackLoader> iconPackMap = themeRepository.loadThemes(context, true);

            // Fall back to the built-in icons when the selected icon pack is no longer available
            boolean isFrc = false;
            Iterator<Map.Entry<String, ThemeRepository.IconPackLoader>> iterator = iconPackMap.entrySet().iterator();
            // Any other pack counts as missing unless a theme key's part before "##" matches it
            // case-insensitively; for example, the key "a.b.c##Label" matches the preference
            // "A.B.C".
            if (!prefPack.equals("com.lw.hud.cyberlauncher") && !"SYSTEM".equals(prefPack)) {
                if (iconPackMap.size() == 0) isFrc = true;
                else {
                    isFrc = true;
                    while (iterator.hasNext()) {
                        Map.Entry<String, ThemeRepository.IconPackLoader> pair = iterator.next();
                        if (pair.getKey().split("##", 2)[0].toLowerCase().equals(prefPack.toLowerCase())) {
                            isFrc = false;
                            break;
                        }
                    }
                }
            }
            if (isFrc) {
                // Clears the static loaded flag so the built-in icons load again, then saves the
                // built-in package as the selection.
                ThemeRepository.IconPackLoader.isLoaded = false;
                prefs.edit().putString("ICON_PACKAGE", "com.lw.hud.cyberlauncher").apply();
            }
            HashSet<String> seenApps = new HashSet<>();
            int i;
            // Refills apps and collects the keys of installed apps into seenApps; the checks below
            // test it with "activity##package" strings and with tile keys.
            LauncherHelper.loadAppsExcluding(context, apps, seenApps);
            // Tile repair runs only when apps loaded and either the caller forced it or the pack
            // fell back.
            if (apps != null && apps.size() > 0 && (forceUpdate || isFrc)) {
                List<HashMap<String, String>> revertIconsList = new ArrayList<>();
                String deletedApp = "";
                boolean isUninstalled = false;
                // Finds recent entries whose key is no longer installed; deletedApp keeps the last
                // such package found, and its recents are deleted.
                for (i = 0; i < allApps.size(); i++) {
                    if (!seenApps.contains(allApps.get(i).getActivityName() + "##" + allApps.get(i).getPackageName())) {
                        deletedApp = allApps.get(i).getPackageName();
                        isUninstalled = true;
                    }
                }
                if (isUninstalled) {
                    AppDatabase db = new AppDatabase(context);
                    db.open();
                    db.deleteRecentUsedByPackage(deletedApp);
                    db.close();
                }
                i = 0;
                // Walks every home tile. A plain app tile whose key is gone is queued with its
                // tile index. For a folder tile, "ADD" entries are removed from its children and
                // every other child whose key is gone is queued with its folder position.
                while (i < AppConstants.wallpaperList.size()) {
                    if (AppConstants.wallpaperList.get(i).getIcon().equals(AppConstants.iconPrefKey) && !seenApps.contains(AppConstants.wallpaperList.get(i).getKey())) {
                        HashMap<String, String> revertIconItem = new HashMap<>();
                        revertIconItem.put("ICON_TYPE", AppConstants.iconPrefKey);
                        revertIconItem.put("INDEX", String.valueOf(i));
                        revertIconItem.put("TILE_NO", String.valueOf(i));
                        revertIconsList.add(revertIconItem);
                    } else if (AppConstants.wallpaperList.get(i).getIcon().equals(AppConstants.folderPrefKey)) {
                        List<MenuNode> folderAppList = AppConstants.wallpaperList.get(i).getChildren();
                        for (int j = 0; j < folderAppList.size(); j++) {
                            if ("ADD".equals(folderAppList.get(j).getIcon())) folderAppList.remove(j);
                            else if (!seenApps.contains(folderAppList.get(j).getKey())) {
                                HashMap<String, String> revertIconItem = new HashMap<>();
                                revertIconItem.put("ICON_TYPE", AppConstants.folderPrefKey);
                                revertIconItem.put("INDEX", String.valueOf(j));
                                revertIconItem.put("TILE_NO", String.valueOf(i));
                                revertIconsList.add(revertIconItem);
                            }
                        }
                    }
                    i++;
                }
                // seenApps is not needed past this point.
                seenApps.clear();
                // Missing tiles are repointed at the first app in apps. A pack fallback saves and
                // recreates even when no tile needed changing.
                if (revertIconsList.size() > 0 || isFrc) {
                    String initApp = apps.get(0).getAppName();
                    String initPackage = apps.get(0).getPackageName();
                    String initActivity = apps.get(0).getActivityName();
                    int resetIndex;
                    for (resetIndex = 0; resetIndex < revertIconsList.size(); resetIndex++) {
                        HashMap<String, String> revertIconItem = revertIconsList.get(resetIndex);
                        // TILE_NO is the top-level tile index; INDEX is the position inside a
                        // folder, and for plain tiles it equals TILE_NO.
                        int wm = Integer.parseInt(revertIconItem.get("TILE_NO"));
                        if (AppConstants.iconPrefKey.equals(revertIconItem.get("ICON_TYPE"))) {
                            MenuNode app = new MenuNode(
                                    wm,
                                    initApp,
                                    initPackage,
                                    initActivity,
                                    AppConstants.iconPrefKey,
                                    "",
                                    null
                            );
                            AppConstants.wallpaperList.set(wm, app);
                        } else if (AppConstants.folderPrefKey.equals(revertIconItem.get("ICON_TYPE"))) {
                            // A folder child is rebuilt as an app entry but carries the folder's
                            // summary, then replaces the child at its recorded position.
                            MenuNode app = new MenuNode(
                                    Integer.parseInt(revertIconItem.get("INDEX")),
                                    initApp,
                                    initPackage,
                                    initActivity,
                                    AppConstants.iconPrefKey,
                                    AppConstants.wallpaperList.get(wm).getSummary(),
                                    null
                            );
                            AppConstants.wallpaperList.get(wm).getChildren().set(Integer.parseInt(revertIconItem.get("INDEX")), app);
                        }
                    }
                    // Saves the whole tile list, and updated makes onPostExecute recreate the
                    // activity so the home screen reloads it.
                    AppDatabase db = new AppDatabase(context);
                    db.open();
                    db.saveAppInfos(AppConstants.wallpaperList);
                    db.close();
                    updated = true;
                }
            }
            return null;
        }

        /**
         * Shows the overlay and freezes recycler layout while apps is refilled in the background.
         */
        protected void onPreExecute() {
            loadingLayout.setVisibility(View.VISIBLE);
            appListRecycler.suppressLayout(true);
        }

        /**
         * After saved tile changes, the activity is recreated instead of rebuilding the list.
         * Layout suppression is lifted in both branches.
         */
        protected void onPostExecute(String result) {
            if (updated) {
                updated = false;
                loadingLayout.setVisibility(View.GONE);
                recreateActivity();
            } else {
                applyLayoutType();
                loadingLayout.setVisibility(View.GONE);
            }
            appListRecycler.suppressLayout(false);
        }
    }

    /**
     * Initial load: shows the overlay with translucent system bars, fills apps off the main
     * thread, then makes the bars transparent and builds the sectioned list.
     */
    private class LoadAppsTask extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
            loadingLayout.setVisibility(View.VISIBLE);
            LauncherHelper.setStatusAndNavBarColors(activity, "80000000", "80000000");
        }

        protected String doInBackground(String... strings) {
            // apps is filled on the worker thread; the UI reads it only in onPostExecute, through
            // applyLayoutType.
            LauncherHelper.loadAllApps(context, apps);
            return null;
        }

        protected void onPostExecute(String result) {
            loadingLayout.setVisibility(View.GONE);
            LauncherHelper.setStatusAndNavBarColors(activity, "00000000", "02000000");
            applyLayoutType();
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
