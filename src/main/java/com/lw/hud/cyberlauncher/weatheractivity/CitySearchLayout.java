/*
 * Builds the change-city panel: a rounded, square box with a title, a text field, lines for the
 * found city and a status message, a search/clear button row and a hidden yes/no bar, all
 * positioned by hand from one pageWidth. The views that listeners need are kept in static fields,
 * so every listener reads whichever views the latest call built. Tapping search hides the button
 * row and starts WeatherActivity.CityWeatherTask with the typed city. Yes shows
 * WeatherActivity.pendingCityJson and hides AppConstants.homeLayout, while no, clear and editing
 * the text return the panel to its search state.
 */
package com.lw.hud.cyberlauncher.weatheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class CitySearchLayout {

    /**
     * Static, so each call to createSearchLayout replaces these with the newly built views, and
     * listeners from an earlier panel also act on the newest views.
     */
    private static EditText cityInput;
    private static String cityQuery;
    /**
     * Public so other classes can set the city and status text and toggle the rows; they stay null
     * until createSearchLayout has run once.
     */
    public static TextView cityView, statusView;
    public static RelativeLayout searchRow;
    public static LinearLayout confirmBar;
    public static TextView clearButton, searchButton;

    /**
     * borderColor and backgroundColor are hex digits without a leading '#', because the method
     * adds '#' before Color.parseColor; backgroundColor must be six digits for the '#40' hint
     * colour below to parse.
     */
    static RelativeLayout createSearchLayout(Context context, int pageWidth, String textColor, Typeface typeface, SharedPreferences prefs, Activity activity, int opacity, String backgroundColor, String borderColor) {
        // Sizes proportional to the fixed layout width
        int sizeUnit     = pageWidth / 40;
        // Example with pageWidth 800: sizeUnit 20, searchLayWidth 640, searchLayHeight 320 + 80 =
        // 400, and innerWidth 400 / 7 = 57 after integer division; every size and offset below is
        // built from these.
        int searchLayWidth  = pageWidth - pageWidth / 5;
        int searchLayHeight = searchLayWidth / 2 + searchLayWidth / 8;
        int innerWidth        = searchLayHeight / 7;

        RelativeLayout searchLayout = new RelativeLayout(context);
        // Width and height are both searchLayWidth, so the panel is square (640 by 640 in the
        // example); searchLayHeight only sizes the inner rows.
        RelativeLayout.LayoutParams searchLayoutParams = new RelativeLayout.LayoutParams(searchLayWidth, searchLayWidth);
        searchLayout.setLayoutParams(searchLayoutParams);
        searchLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Lifts the centred panel two units (40 px at width 800) above the exact centre.
        searchLayout.setY(-sizeUnit * 2);
        // A clickable view consumes the taps it receives, so taps on the panel's empty areas do
        // not reach views behind it.
        searchLayout.setClickable(true);
        searchLayout.setBackgroundColor(Color.parseColor("#" + borderColor));
        LauncherHelper.setRoundedGroupBackground(searchLayout, borderColor, "FFFFFF", (sizeUnit / 5), 0);

        RelativeLayout titleBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleBoxParams = new RelativeLayout.LayoutParams(searchLayWidth, searchLayWidth / 6);
        titleBox.setLayoutParams(titleBoxParams);
        titleBoxParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleBox.setY(pageWidth / 40f);
        titleBox.setGravity(Gravity.CENTER);
        titleBox.setPadding(sizeUnit * 2, 0, sizeUnit * 2, 0);
        titleBox.setBackgroundColor(Color.TRANSPARENT);
        searchLayout.addView(titleBox);

        TextView title = new TextView(context);
        title.setText(context.getResources().getString(R.string.changeCity));
        title.setPadding(sizeUnit / 2, sizeUnit / 2, sizeUnit / 2, sizeUnit / 2);
        title.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxLines(1);
        LauncherHelper.styleTextView(title,24, opacity, backgroundColor,typeface, 0);
        titleBox.addView(title);

        RelativeLayout searchBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams searchBoxParams = new RelativeLayout.LayoutParams(searchLayWidth - sizeUnit * 8, innerWidth * 3 / 2);
        searchBox.setLayoutParams(searchBoxParams);
        // Centres the box horizontally by hand: 320 - 480 / 2 = 80 in the example, with a height
        // of 57 * 3 / 2 = 85.
        searchBox.setX(searchLayWidth / 2f - (searchLayWidth - sizeUnit * 8) / 2f);
        searchBox.setY(searchLayWidth / 4f);
        searchLayout.addView(searchBox);

        searchBox.setBackgroundColor(Color.YELLOW);
        LauncherHelper.setRoundedGroupBackground(searchBox, "00000000", backgroundColor, (sizeUnit / 6), 100);

        cityInput = new EditText(context);
        RelativeLayout.LayoutParams cityInputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cityInputParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cityInput.setLayoutParams(cityInputParams);
        cityInput.setBackgroundColor(Color.TRANSPARENT);
        cityInput.setHint(context.getResources().getString(R.string.search_city));
        // The '40' is an alpha prefix that turns the colour into eight-digit #AARRGGBB form; a
        // backgroundColor longer than six digits makes parseColor throw.
        cityInput.setHintTextColor(Color.parseColor("#40" + backgroundColor));
        cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
        cityInput.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the query at 50 characters.
        cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        cityInput.setMaxLines(1);
        cityInput.setGravity(Gravity.CENTER_VERTICAL);
        searchBox.addView(cityInput);
        cityInput.setPadding(sizeUnit, 0, sizeUnit, 0);
        LauncherHelper.styleTextView(cityInput, 14, opacity, backgroundColor,typeface, 0);

        RelativeLayout cityBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams cityBoxParams = new RelativeLayout.LayoutParams(searchLayWidth, innerWidth);
        cityBox.setLayoutParams(cityBoxParams);
        cityBox.setGravity(Gravity.CENTER);
        // In the example the city line sits at 320 - 640 / 14 ≈ 274 px, and the status line below
        // sits at 320 - 40 + 114 = 394 px.
        cityBox.setY(searchLayWidth / 2f - searchLayWidth / 14f);
        searchLayout.addView(cityBox);

        cityView = new TextView(context);
        RelativeLayout.LayoutParams cityViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cityViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cityView.setLayoutParams(cityViewParams);
        cityView.setText("");
        cityView.setGravity(Gravity.CENTER);
        cityBox.addView(cityView);
        LauncherHelper.styleTextView(cityView,18, opacity, backgroundColor,typeface, 0);

        RelativeLayout statusBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams statusBoxParams = new RelativeLayout.LayoutParams(searchLayWidth, innerWidth);
        statusBox.setLayoutParams(statusBoxParams);
        statusBox.setGravity(Gravity.CENTER);
        statusBox.setY(searchLayWidth / 2f - sizeUnit * 2f + innerWidth * 2f);
        searchLayout.addView(statusBox);

        statusView = new TextView(context);
        RelativeLayout.LayoutParams statusViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        statusViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        statusView.setLayoutParams(statusViewParams);
        statusView.setGravity(Gravity.CENTER);
        statusBox.addView(statusView);
        LauncherHelper.styleTextView(statusView, 14,opacity, backgroundColor,typeface, 0);

        searchRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams searchRowParams = new RelativeLayout.LayoutParams(searchLayHeight - searchLayHeight / 4, innerWidth);
        searchRow.setLayoutParams(searchRowParams);
        searchRow.setGravity(Gravity.CENTER);
        // searchRow is 400 - 100 = 300 px wide and is centred at x = 320 - 150 = 170; it shares y
        // = 320 + 171 = 491 with confirmBar, so the two occupy the same slot.
        searchRow.setX(searchLayWidth / 2f - (searchLayHeight - searchLayHeight / 4f) / 2f);
        searchRow.setY(searchLayWidth / 2f + innerWidth * 3);
        searchLayout.addView(searchRow);

        RelativeLayout buttonBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonBoxParams = new RelativeLayout.LayoutParams(searchLayHeight - searchLayHeight / 3, innerWidth);
        buttonBox.setLayoutParams(buttonBoxParams);
        buttonBox.setBackgroundColor(Color.TRANSPARENT);
        searchRow.addView(buttonBox);
        buttonBox.setBackgroundResource(R.drawable.rounded_corner);

        clearButton = new TextView(context);
        RelativeLayout.LayoutParams clearButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        clearButton.setLayoutParams(clearButtonParams);
        clearButton.setText(context.getResources().getString(R.string.clear));
        clearButton.setTextColor(Color.WHITE);
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setEllipsize(TextUtils.TruncateAt.END);
        clearButton.setMaxLines(1);
        clearButton.setPadding(sizeUnit / 2, 0, sizeUnit/2, 0);
        clearButton.setPadding(sizeUnit, 1, sizeUnit, 1);
        buttonBox.addView(clearButton);
        // Both buttons fill buttonBox and overlap; with the clear button gone, taps in the box
        // reach the search button.
        clearButton.setVisibility(View.GONE);
        LauncherHelper.styleTextView(clearButton, 12, opacity, "000000",typeface, 0);

        searchButton = new TextView(context);
        RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchButton.setLayoutParams(searchButtonParams);
        searchButton.setText(context.getResources().getString(R.string.search_city));
        searchButton.setPadding(sizeUnit / 2, 0, sizeUnit/2, 0);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setPadding(sizeUnit, 1, sizeUnit, 1);
        buttonBox.addView(searchButton);
        LauncherHelper.styleTextView(searchButton, 12, opacity, "000000",typeface, 0);

        confirmBar = new LinearLayout(context);
        LinearLayout.LayoutParams confirmBarParams = new LinearLayout.LayoutParams(searchLayWidth, innerWidth);
        confirmBar.setLayoutParams(confirmBarParams);
        confirmBar.setOrientation(LinearLayout.HORIZONTAL);
        confirmBar.setGravity(Gravity.CENTER);
        confirmBar.setY(searchLayWidth / 2f + innerWidth * 3);
        // Starts hidden; this method never shows it, and the no button and the text watcher hide
        // it again.
        confirmBar.setVisibility(View.GONE);
        searchLayout.addView(confirmBar);

        RelativeLayout yesBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams yesBoxParams = new RelativeLayout.LayoutParams(searchLayWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesBox.setLayoutParams(yesBoxParams);
        // yesBox shifts left by one unit and noBox right by one unit, which opens a 2 * sizeUnit
        // gap between them; each is searchLayWidth / 3 wide, 213 px in the example.
        yesBox.setX(-sizeUnit);
        confirmBar.addView(yesBox);
        yesBox.setBackgroundResource(R.drawable.rounded_corner);

        TextView yesView = new TextView(context);
        RelativeLayout.LayoutParams yesViewParams = new RelativeLayout.LayoutParams(yesBoxParams.width, RelativeLayout.LayoutParams.MATCH_PARENT);
        yesViewParams.setMargins(0,0,0,0);
        yesView.setLayoutParams(yesViewParams);
        yesView.setText(context.getResources().getString(R.string.yes));
        yesView.setPadding(sizeUnit / 2 / 3, 0, sizeUnit/2 / 3, 0);
        yesView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(yesView, 12, opacity, "000000",typeface, 0);
        yesBox.addView(yesView);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Uses whatever WeatherActivity.pendingCityJson holds at the moment of the tap,
                // then hides AppConstants.homeLayout.
                WeatherActivity.showWeatherJson(prefs, WeatherActivity.pendingCityJson);
                AppConstants.homeLayout.setVisibility(View.GONE);
            }
        });

        RelativeLayout noBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams noBoxParams = new RelativeLayout.LayoutParams(searchLayWidth / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
        noBox.setLayoutParams(noBoxParams);
        noBox.setX(sizeUnit);
        confirmBar.addView(noBox);
        noBox.setBackgroundResource(R.drawable.rounded_corner);

        TextView noView = new TextView(context);
        // noView reuses yesViewParams, so both texts share one LayoutParams object and a later
        // change to it affects both.
        yesViewParams.setMargins(0,0,0,0);
        noView.setLayoutParams(yesViewParams);
        noView.setText(context.getResources().getString(R.string.no));
        noView.setPadding(sizeUnit / 2/ 3 , 0, sizeUnit / 2 / 3, 0);
        noView.setGravity(Gravity.CENTER);
        LauncherHelper.styleTextView(noView, 12, opacity, "000000",typeface, 0);
        noBox.addView(noView);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // setText fires the text watcher below straight away; with the search button
                // hidden, the watcher performs its own reset before these lines run.
                cityInput.setText("");
                confirmBar.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                searchRow.setVisibility(View.VISIBLE);
                statusView.setText("");
                cityView.setText("");
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                    // Only an exactly empty string is rejected, so a query made of spaces is still
                    // sent.
                    cityQuery = cityInput.getText().toString();
                    if (!cityQuery.equals("")) {
                        LauncherHelper.hideKeyboard(activity);
                        // Hiding the search button is what arms the text watcher: the next edit
                        // brings the search row back and clears the old city and status text.
                        searchButton.setVisibility(View.GONE);
                        searchRow.setVisibility(View.GONE);

                        // Uses the static WeatherActivity.prefs rather than the prefs parameter,
                        // and passes the query as the task's only argument.
                        new WeatherActivity.CityWeatherTask(context, WeatherActivity.prefs, false, true).execute(cityQuery);
                    } else
                        Toast.makeText(context, context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
            }
        });

        // Returns to the search state without clearing the city or status text here; setText fires
        // the watcher, which clears them only if the search button was hidden.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityInput.setText("");
                clearButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                searchRow.setVisibility(View.VISIBLE);
            }
        });

        cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits while the search button is showing do nothing. This block makes the button
                // visible again, so only the first edit after a search resets the rows and clears
                // the results.
                if (searchButton.getVisibility() != View.VISIBLE){
                    confirmBar.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                    searchRow.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    statusView.setText("");
                    cityView.setText("");
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return searchLayout;
    }

}
