/*
 * Shows the installed apps in a grid or list, with a letter index along the side and a search
 * field that filters apps by name. onCreate reads colours, font and icon sizes from preferences,
 * wires up the search bar and touch handling, then starts LoadAppsTask. When loading finishes,
 * prepareAnAdapter builds the RecyclerView adapter and viewPopulationFill builds the section
 * letters. Touches and drags on the index turn a y position into a section and scroll the list to
 * it. click_search_closeup marks an open search; closeSearch restores the full list and is also
 * reached through BindAppSearchLayout's back-key forwarding.
 */
package com.lw.hud.cyberlauncher.bindappactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.appslistview.AppInfo;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * BindAppActivity lists the installed apps with a search field
 * and an alphabet side index
 */
public class BindAppActivity extends AppCompatActivity {

    /**
     * Width of the display in pixels, set in onCreate; every size in the search bar and the icon
     * sizes are derived from it.
     */
    private static int screenWidth;
    /**
     * One sixtieth of screenWidth, for example 18 px on a 1080 px screen; it also sets the search
     * field width and the corner value of its background.
     */
    private static int sideIndexWidth;
    /**
     * Hex colour digits without a leading '#'; callers add "#" or a two-digit prefix before use.
     */
    private static String THEME_COLOR;

    private static String NAME_COLOR;
    private static String ICON_COLOR;
    private static Typeface TYPEFACE;
    /**
     * Y position used to pick a section. A side index touch sets it outright, and onScroll then
     * moves it by each drag delta.
     */
    private float co_ordinate_y;
    private LinearLayout sideIndex;
    private TextView alphabet_search;
    private RecyclerView list_recylerview;
    private WrapContentGridLayoutManager me;
    private RelativeLayout rlv;
    private AppGridAdapter apListAdapter;
    /**
     * Distinct section letters in first-seen order; its size divides the side index height into
     * touch bands.
     */
    private Set<String> sections;
    /**
     * One map per section, in the same order as sections, holding the section letter and the
     * adapter position of the first app that produced it.
     */
    private List<HashMap<String, Object>> items;
    private ImageView searchIv;
    private ImageView imageViewClose;
    private EditText appsearchEt;
    private TextView appsearchTV;
    private InputMethodManager inputMethodManager;
    private TextWatcher textWatcher;
    /**
     * True while the search field is open; back, pause and destroy check it to decide whether to
     * call closeSearch.
     */
    private boolean click_search_closeup = false;
    /**
     * True while the global layout listener judges the soft keyboard to be showing; used to decide
     * whether toggling the keyboard should hide it.
     */
    private boolean has_update = false;
    private int FONTSIZE;
    /**
     * Reused buffer for search results; filter clears and refills it on every text change.
     */
    private ArrayList<AppInfo> apListAdapterData = new ArrayList<>();
    /**
     * Full app list. It is created in onPreExecute and filled in the background, so it is null
     * until loading starts.
     */
    private ArrayList<AppInfo> col_ap_list;
    private GestureDetector gestureDetector;
    private float co_ordinate_x;
    private SharedPreferences sharedpreferences;
    private Activity instance;
    private Context context;


    /**
     * Filters apps based on the filter query
     *
     * @param str          the filter query
     * @param filtereddata the filtered apps
     * @param rv           the RecyclerView in the Binder activity
     * @param adatper      the AppGridAdapter
     */
    private void filter(String str, ArrayList<AppInfo> filtereddata, RecyclerView rv, AppGridAdapter adatper) {
        // Clearing first stops earlier results from piling up. A null or empty query therefore
        // leaves the list empty, not full.
        filtereddata.clear();
        if (str != null && !str.isEmpty()) {
            for (int i = 0; i < col_ap_list.size(); i++) {
                AppInfo item = col_ap_list.get(i);
                // Case-insensitive substring match, so the query "ma" matches both "Maps" and
                // "Gmail".
                if (item.getAppName().toLowerCase().contains(str.toLowerCase())) {
                    filtereddata.add(item);
                }
            }
        }
        // Setting the adapter again makes the RecyclerView rebind from the new data.
        adatper.setApps(filtereddata);
        rv.setAdapter(adatper);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void viewPopulationFill(List<AppInfo> ai) {
        // Fresh collections on every call, so rebuilding never mixes in sections from an earlier
        // list.
        sections = new LinkedHashSet<>();
        items = new LinkedList<>();
        // Any single digit is grouped under "#", so "2048" and "7zip" share one section.
        Pattern numberPattern = Pattern.compile("[0-9]");
        String alphabet;
        if (ai != null) {
            int i = 0;
            for (int x = 0; x < ai.size(); x++) {
                AppInfo ait = ai.get(x);
                if (!ait.getAppName().isEmpty()) {
                    alphabet = ait.getAppName().substring(0, 1).toUpperCase();
                } else {
                    // An empty name gets the "." section, which avoids substring on an empty
                    // string.
                    alphabet = ".";
                }
                if (numberPattern.matcher(alphabet).matches()) {
                    alphabet = "#";
                }
                // add is true only on the first time a letter is seen, so each section keeps the
                // index of its first app. For "Camera", "Chrome", "2048" the result is C at 0 and
                // # at 2.
                if (sections.add(alphabet)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ALPHABET_SECTION_INDEX", x);
                    map.put("SECTION_ALPHABET", "" + alphabet);
                    // i always equals items.size() here, so each map is appended in section order.
                    items.add(i++, map);
                }
            }
        }
        // Old letter labels are removed before the current sections are added.
        sideIndex.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView lv = new TextView(context);
            lv.setText(String.valueOf(items.get(i).get("SECTION_ALPHABET")));
            lv.setGravity(Gravity.CENTER);
            LauncherHelper.styleTextView(lv, 11, FONTSIZE, NAME_COLOR, TYPEFACE, 0);
            lv.setTextColor(Color.parseColor("#FFFFFF"));
            lv.setClickable(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Equal weights give each label an equal share of the index height, which matches the
            // even bands computed in ScrollUsingSideIndex.
            params.weight = 1.0f;
            lv.setLayoutParams(params);
            sideIndex.addView(lv);
        }
        // A touch stores the absolute coordinates and scrolls at once. Returning false leaves the
        // event unconsumed by the listener.
        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                co_ordinate_x = motionEvent.getX();
                co_ordinate_y = motionEvent.getY();
                ScrollUsingSideIndex();

                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void viewhandling() {
        if (alphabet_search != null) {
            alphabet_search.setVisibility(View.INVISIBLE);
        }
        // The detector turns drags into onScroll calls that move the stored coordinates.
        gestureDetector = new GestureDetector(instance, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so
                // subtracting moves the point with the finger. For example, y of 100 with
                // distanceY of -20 becomes 120.
                co_ordinate_x -= distanceX;
                co_ordinate_y -= distanceY;
                // Negative coordinates, from a drag past the top or left, skip the scroll. The
                // bounds check in ScrollUsingSideIndex still catches drags past the bottom.
                if (co_ordinate_x >= 0 && co_ordinate_y >= 0) {
                    ScrollUsingSideIndex();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }
        });

        // The letter bubble appears when a finger goes down and hides on release. Every event then
        // goes to the gesture detector and is consumed.
        rlv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction() && alphabet_search != null) {
                    alphabet_search.setVisibility(View.INVISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN && alphabet_search != null) {
                    alphabet_search.setVisibility(View.VISIBLE);

                }
                if (MotionEvent.ACTION_POINTER_UP == event.getAction() && alphabet_search != null) {
                    alphabet_search.setVisibility(View.INVISIBLE);
                }
                if (gestureDetector.onTouchEvent(event)) {
                } else {
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void searchEditTextHandling() {
        LinearLayout allAppsSearchLay = findViewById(R.id.allAppsSearchLay);
        // Bar height is one eighth of the screen width, for example 135 px on a 1080 px screen.
        allAppsSearchLay.getLayoutParams().height = screenWidth / 8;
        allAppsSearchLay.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout searchViewBack = findViewById(R.id.searchViewBack);
        // With a 1080 px screen this is 900 - 18*4 = 828 px wide and 108 px high.
        searchViewBack.getLayoutParams().width = screenWidth * 5 / 6 - sideIndexWidth * 4;
        searchViewBack.getLayoutParams().height = screenWidth / 10;
        LauncherHelper.setRoundedGroupBackground(searchViewBack, "4D" + THEME_COLOR, THEME_COLOR, sideIndexWidth / 5, 50);
        //search Icon
        searchIv = findViewById(R.id.searchIv);
        ViewGroup.LayoutParams plp = searchIv.getLayoutParams();
        // Search and clear icons are squares at 90% of the bar height (121 px for a 135 px bar),
        // with 30% padding on each side (36 px).
        plp.width = allAppsSearchLay.getLayoutParams().height * 90 / 100;
        searchIv.getLayoutParams().height = plp.width;
        searchIv.setColorFilter(Color.parseColor("#FFFFFF"));
        searchIv.setPadding(plp.width * 30 / 100,
                plp.width * 30 / 100,
                plp.width * 30 / 100,
                plp.width * 30 / 100);
        imageViewClose = findViewById(R.id.imageViewClose);
        imageViewClose.getLayoutParams().width = plp.width;
        imageViewClose.getLayoutParams().height = plp.width;
        imageViewClose.setPadding(plp.width * 30 / 100,
                plp.width * 30 / 100,
                plp.width * 30 / 100,
                plp.width * 30 / 100);
        imageViewClose.setColorFilter(Color.parseColor("#FFFFFF"));
        appsearchEt = findViewById(R.id.appsearchEt);
        appsearchEt.setVisibility(View.GONE);
        appsearchEt.setTypeface(TYPEFACE);
        appsearchTV = findViewById(R.id.appsearchTV);
        appsearchTV.setTypeface(TYPEFACE);
        appsearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action is consumed and does nothing else, because
                // filtering already happens as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        // Registering the activity lets BindAppSearchLayout send a back press to onBackPressed,
        // and so to closeSearch, before the keyboard takes it.
        BindAppSearchLayout.setSearchActivity(instance);
        // Clicking the icon always closes the search; while the search is open it shows a back
        // arrow.
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        searchViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sview) {
                // Opening the search hides the side index and letter bubble, because their
                // positions refer to the full list.
                sideIndex.setVisibility(View.GONE);
                alphabet_search.setVisibility(View.GONE);
                appsearchEt = sview.findViewById(R.id.appsearchEt);
                appsearchEt.setVisibility(View.VISIBLE);

                // A new watcher is made on each open; closeSearch detaches the one stored in
                // textWatcher.
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The clear button is shown only while the field has text.
                        if (s != null && (!s.toString().isEmpty() || !s.toString().equals(""))) {
                            imageViewClose.setVisibility(View.VISIBLE);
                        } else {
                            imageViewClose.setVisibility(View.GONE);
                        }
                        if (s != null) {
                            // Filtering waits until an adapter exists and the app list is
                            // non-empty, meaning after LoadAppsTask has finished.
                            if (list_recylerview.getAdapter() != null) {
                                if (col_ap_list != null) {
                                    if (col_ap_list.size() > 0) {
                                        filter(s.toString(), apListAdapterData, list_recylerview, apListAdapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                appsearchEt.addTextChangedListener(textWatcher);
                appsearchTV.setVisibility(View.GONE);

                // Clearing the text after attaching the watcher runs it once with an empty query.
                // That hides the clear button and, once apps are loaded, empties the list until
                // something is typed.
                appsearchEt.setText("");
                appsearchEt.requestFocus();
                searchIv.setImageResource(R.drawable.arrow_back);
                if (inputMethodManager != null) {
                    // SHOW_FORCED opens the keyboard for the focused field.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                click_search_closeup = true;
            }
        });
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher with an empty query, which empties the
                // results and hides this button.
                appsearchEt.setText("");
                appsearchEt.requestFocus();

            }
        });
    }

    /**
     * Sets up the layout manager and adapter for the app list
     */
    private void prepareAnAdapter() {
        // A missing preference defaults to a four-column grid.
        if (sharedpreferences.getString("LIST_SELECTED_TYPE", "GRID_TYPE").equals("GRID_TYPE")) {
            me = new WrapContentGridLayoutManager(context, 4);
            me.setOrientation(RecyclerView.SCROLL_STATE_DRAGGING);
            list_recylerview.setLayoutManager(me);
            apListAdapter = new AppGridAdapter(context, instance, col_ap_list, screenWidth, "GRID_TYPE", iconShapeWidth, iconShapeHeight, ICON_SHAPE, sideIndexWidth, ICON_COLOR, iconImgWidth, iconImgHeight, FONTSIZE, TYPEFACE);
            list_recylerview.setAdapter(apListAdapter);
        } else if (sharedpreferences.getString("LIST_SELECTED_TYPE", "LIST_TYPE").equals("LIST_TYPE")) {
            me = new WrapContentGridLayoutManager(context, 1);
            me.setOrientation(RecyclerView.SCROLL_STATE_DRAGGING);
            list_recylerview.setLayoutManager(me);
            apListAdapter = new AppGridAdapter(context, instance, col_ap_list, screenWidth, "LIST_TYPE", iconShapeWidth, iconShapeHeight, ICON_SHAPE, sideIndexWidth, ICON_COLOR, iconImgWidth, iconImgHeight, FONTSIZE, TYPEFACE);
            list_recylerview.setAdapter(apListAdapter);
        }
        if (alphabet_search != null) {
            alphabet_search.setVisibility(View.INVISIBLE);
        }
        // Sections are built from the full list, so their stored positions match the unfiltered
        // adapter.
        viewPopulationFill(col_ap_list);
    }

    /**
     * Maps the touch position on the side index to a letter and scrolls to
     * the associated apps
     */
    private void ScrollUsingSideIndex() {
        // Touches that arrive before loading finishes, or with no layout manager, do nothing.
        if (sections == null || items == null || me == null) {
            return;
        }
        // The index height is split evenly by section count. With 1300 px and 26 sections, each
        // band is 50 px, so y = 120 picks section 2.
        int section_id = (int) (co_ordinate_y / ((double) sideIndex.getHeight() / (double) sections.size()));
        // Drags above or below the strip give an out-of-range id and are ignored.
        if (section_id >= 0 && section_id < sections.size()) {
            HashMap<String, Object> items_select = items.get(section_id);
            int position = (int) items_select.get("ALPHABET_SECTION_INDEX");
            String alphabet = (String) items_select.get("SECTION_ALPHABET");
            alphabet_search.setText(alphabet);
            // Puts the section's first app 8 px below the top and shows its letter in the bubble.
            me.scrollToPositionWithOffset(position, 8);
        }
    }

    int iconShapeWidth;
    int iconShapeHeight;
    int ICON_SHAPE;
    int iconImgWidth;
    int iconImgHeight;

    /**
     * OnCreate method which sets up some of the variables
     * like color, gesture detectors, etc
     *
     * @param savedInstanceState saved data of an instance in case it needs
     *                           to be recreated
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bindapp);
        rlv = findViewById(R.id.slidingLayoutAllApps);
        context = this;
        instance = this;
        sharedpreferences = LauncherHelper.getPreferences(this);
        // This second assignment replaces the first, so all reads below use the private
        // "com.lw.hud.cyberlauncher" preferences file.
        sharedpreferences = this.getSharedPreferences("com.lw.hud.cyberlauncher", Context.MODE_PRIVATE);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        sideIndexWidth = screenWidth / 60;
        THEME_COLOR = sharedpreferences.getString("THEME_COLOR", "000000");
        String selectedfont = sharedpreferences.getString("SELECTED_TYPEFACE", "fonts/FjallaOne-Regular.ttf");
        TYPEFACE = Typeface.createFromAsset(instance.getAssets(), selectedfont);
        ICON_COLOR = sharedpreferences.getString("ICON_SHAPE_COLOR", "FF0000");
        NAME_COLOR = sharedpreferences.getString("FONT_COLOR", "000000");
        FONTSIZE = sharedpreferences.getInt("FONT_SIZE", 10);

        // icon size percentages from the preferences
        int tmp_iconShapeHeightPixel = sharedpreferences.getInt("ICON_BASE_WIDTH_PER", 100);
        int tmp_iconShapeWidthPixel = sharedpreferences.getInt("ICON_BASE_HEIGHT_PER", 100);
        int tmp_iconShapeWidthLenPixel = sharedpreferences.getInt("ICON_SHAPE_WIDTH_PER", 100);
        int tmp_iconShapeHeightLenPixel = sharedpreferences.getInt("ICON_SHAPE_HEIGHT_PER", 100);
        int tmp_iconImgWidthLenPixel = sharedpreferences.getInt("ICON_IMG_WIDTH_PER", 80);
        int tmp_iconImgHeightLenPixel = sharedpreferences.getInt("ICON_IMG_HEIGHT_PER", 80);

        // Sizes are percentages of the screen width. With 1080 px and defaults of 100, 100 and 80,
        // the base and shape are 1080 px and the image is 864 px. Both shape dimensions scale from
        // iconWidth, and both image dimensions from iconShapeWidth.
        int iconWidth = screenWidth * sharedpreferences.getInt("ICON_BASE_WIDTH_PER", tmp_iconShapeHeightPixel) / 100;
        int iconHeight = screenWidth * sharedpreferences.getInt("ICON_BASE_HEIGHT_PER", tmp_iconShapeWidthPixel) / 100;
        iconShapeWidth = iconWidth * sharedpreferences.getInt("ICON_SHAPE_WIDTH_PER", tmp_iconShapeWidthLenPixel) / 100;
        iconShapeHeight = iconWidth * sharedpreferences.getInt("ICON_SHAPE_HEIGHT_PER", tmp_iconShapeHeightLenPixel) / 100;
        iconImgWidth = iconShapeWidth * sharedpreferences.getInt("ICON_IMG_WIDTH_PER", tmp_iconImgWidthLenPixel) / 100;
        iconImgHeight = iconShapeWidth * sharedpreferences.getInt("ICON_IMG_HEIGHT_PER", tmp_iconImgHeightLenPixel) / 100;
        // Shape number is passed unchanged to the adapter.
        ICON_SHAPE = sharedpreferences.getInt("ICON_SHAPE_NUMBER", 1);

        inputMethodManager = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        LauncherHelper.setStatusAndNavBarColors(instance, "00000000", "02000000");
        rlv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // keyboard is treated as shown when it covers more than 15% of the root view
                Rect r = new Rect();
                rlv.getWindowVisibleDisplayFrame(r);
                // The part of the root view below the visible frame is treated as covered by the
                // keyboard. For a 2400 px root with r.bottom at 1500, 900 px exceeds the 360 px
                // threshold.
                int windowSizeDiffInPixels = rlv.getRootView().getHeight() - r.bottom;
                if (windowSizeDiffInPixels > rlv.getRootView().getHeight() * 0.15) {
                    if (!has_update) {
                        has_update = true;
                    }
                } else {
                    if (has_update) {
                        has_update = false;
                    }
                }

            }
        });
        sideIndex = findViewById(R.id.sideIndex);
        alphabet_search = findViewById(R.id.alphabet_search);
        // parseColor needs a leading '#'; a stored value that is not valid hex makes it throw.
        alphabet_search.setBackgroundColor(Color.parseColor("#" + THEME_COLOR));
        list_recylerview = findViewById(R.id.app_list_recycler_view);
        list_recylerview.setItemAnimator(null);
        // Search setup relies on screenWidth, sideIndexWidth, THEME_COLOR and TYPEFACE being
        // computed above.
        searchEditTextHandling();
        viewhandling();
        LauncherHelper.applyLanguage(instance, sharedpreferences);
        list_recylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int s) {
                super.onScrollStateChanged(r, s);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. When the user starts dragging the
                // list, the bubble hides and, if the keyboard is judged open, the toggle closes
                // it.
                if (s == 1) {
                    if (alphabet_search != null) {
                        alphabet_search.setVisibility(View.INVISIBLE);
                    }
                    if (has_update) {
                        if (inputMethodManager != null) {
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }
                }
            }

        });
        // Loading starts last, so all views exist before onPostExecute builds the adapter on the
        // UI thread.
        new BindAppActivity.LoadAppsTask().execute();
    }

    /**
     * Asynchronous task to list the installed apps
     */
    private class LoadAppsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            //init array list
            col_ap_list = new ArrayList<>();
            // The bars are darkened while apps load and restored in onPostExecute.
            LauncherHelper.setStatusAndNavBarColors(instance, "80000000", "80000000");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the UI thread and fills the list created in onPreExecute; the UI reads it
            // only after onPostExecute.
            LauncherHelper.loadAllApps(context, col_ap_list);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            LauncherHelper.setStatusAndNavBarColors(instance, "00000000", "02000000");
            // Built only once the list is complete, so the sections and adapter see every app.
            prepareAnAdapter();
        }

    }

    /**
     * Function to close the search EditText
     */
    public void closeSearch() {
        // Puts the full list back in place of the search results; the adapter is still null if
        // loading has not finished.
        if (apListAdapter != null) {
            apListAdapter.setApps(col_ap_list);
            list_recylerview.setAdapter(apListAdapter);
        }
        sideIndex.setVisibility(View.VISIBLE);
        appsearchEt.setVisibility(View.GONE);
        appsearchTV.setVisibility(View.VISIBLE);
        appsearchEt.clearFocus();
        searchIv.setImageResource(R.drawable.search);
        imageViewClose.setVisibility(View.GONE);
        // Detaching the watcher stops typing from filtering after the field is hidden.
        if (textWatcher != null) {
            appsearchEt.removeTextChangedListener(textWatcher);
        }
        // The toggle runs only when the keyboard is judged shown, so here it hides it.
        if (has_update) {
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }
        click_search_closeup = false;
    }

    @Override
    public void onBackPressed() {
        // An open search takes the first back press; a second press leaves the activity.
        if (click_search_closeup) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes search layout on destroy
     */
    @Override
    protected void onDestroy() {
        // Closing the search resets views and the watcher before the activity is destroyed.
        if (click_search_closeup) {
            closeSearch();
        }
        super.onDestroy();
    }

    /**
     * Closes search layout on pause
     */
    @Override
    protected void onPause() {
        // Closing on pause means a resumed activity shows the full list with the search field
        // hidden.
        if (click_search_closeup) {
            closeSearch();
        }
        super.onPause();
    }
}
