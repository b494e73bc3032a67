/*
 * Draws a weather panel: a nine-line temperature grid with scale labels, four pairs of vertical
 * bars, and the current temperature, city and condition above the grid. Outside preview mode the
 * constructor adds touch and long-click listeners and schedules a delayed load. That load copies
 * shared preferences into the text and bar fields and then invalidates, so onDraw only paints
 * those fields. Until it runs, and always in preview, unit is empty and every bar value is 0. A
 * short tap opens WeatherActivity; a long press dims the launcher background instead.
 */
package com.lw.hud.cyberlauncher.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.lw.hud.cyberlauncher.weatheractivity.WeatherActivity;

public class TemperatureGraphWidget extends WeatherWidgetBase implements View.OnTouchListener, View.OnLongClickListener {

    String temperatureText="";
    String conditionText="";
    String cityText="";
    String unit="";
    Path path;

    Paint paint;

    Context context;

    float width;
    float height;
    SharedPreferences prefs;

    String accentColor;

    float leftMargin;
    float strokeUnit;
    float labelSize;
    float graphBottom;
    float spacing;
    float downX;
    float downY;
    /**
     * Set by onLongClick and cleared on each ACTION_DOWN; while set, isNearTouch rejects the
     * release, so a long press never also opens the weather screen.
     */
    boolean longPressed;

    int highBar;
    int forecastBarOne; int forecastBarTwo; int forecastBarThree;
    int lowestBar;
    int tempNow;
    int tempHigh;
    int tempLow;
    int windBarOne; int windBarTwo; int windBarThree;

    public TemperatureGraphWidget(Context context, float width, float height, String accentColor, Typeface tf, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.accentColor = accentColor;

        // Every layout size follows width or height: width 600 gives strokeUnit 10, leftMargin 75
        // and labelSize 20; height 400 gives graphBottom 300 and spacing 20.
        strokeUnit = width/60;
        leftMargin = width/8;
        labelSize = strokeUnit*2;
        graphBottom = height*3/4;
        spacing=height/20;

        prefs = LauncherHelper.getPreferences(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit);
        paint.setTextAlign(Paint.Align.CENTER);// default is left justified
        paint.setTypeface(tf); // default tf is normal
        paint.setTextSize(width/15);

        path = new Path();


        if (preview){
            temperatureText = "7\u00B0C";
            cityText = "New York";
            conditionText="Cloudy";
        } else {
            setOnTouchListener(this);
            setOnLongClickListener(this);
            scheduleRefresh();
        }
    }


    /**
     * False after a long press; otherwise true when both axis distances are at most 200 px. For
     * example, a press at (100,100) released at (250,320) gives distances 150 and 220, so it is
     * not a tap.
     */
    private boolean isNearTouch(float x1, float x2, float y1, float y2) {
        if (longPressed) return false;
        float xDiff = Math.abs(x1 - x2);
        float yDiff = Math.abs(y1 - y2);
        return (xDiff <= 200 && yDiff <= 200); // 200 px tolerance
    }

    @Override
    public void refresh() {
        scheduleRefresh();
    }


    protected void loadPreferences() {
        cityText = prefs.getString(AppConstants.cityPrefKey, AppConstants.defaultCity);
        conditionText = prefs.getString(AppConstants.conditionPrefKey, AppConstants.defaultCondition);
        unit = prefs.getString(AppConstants.unitPrefKey, AppConstants.defaultUnit);

        // Stored temperatures are read as Celsius: the C branch uses them unchanged and the other
        // branch passes each one through LauncherHelper.toFahrenheit.
        tempNow = prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays);
        tempLow = prefs.getInt(AppConstants.minTempPrefKey, AppConstants.visibleDays);
        tempHigh = prefs.getInt(AppConstants.maxTempPrefKey, AppConstants.refreshIntervalMin);

        if ("C".equalsIgnoreCase(unit)){
            temperatureText = prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays) + "\u00B0" + unit;
            String units = tempNow + "\u00B0" + unit;
            highBar = tempHigh;
            // Each forecast and wind bar gets its own helper call on tempNow, so bars in a series
            // can differ and are recomputed on every load.
            forecastBarOne=LauncherHelper.subtractRandomOffset(tempNow);
            forecastBarTwo=LauncherHelper.subtractRandomOffset(tempNow);
            forecastBarThree=LauncherHelper.subtractRandomOffset(tempNow);
            lowestBar = tempLow;
            windBarOne=LauncherHelper.addRandomOffset(tempNow);
            windBarTwo=LauncherHelper.addRandomOffset(tempNow);
            windBarThree=LauncherHelper.addRandomOffset(tempNow);
        } else {
            String units = LauncherHelper.toFahrenheit(tempNow) + "\u00B0" + unit;
            highBar = LauncherHelper.toFahrenheit(tempHigh);
            forecastBarOne=LauncherHelper.toFahrenheit(LauncherHelper.subtractRandomOffset(tempNow));
            forecastBarTwo=LauncherHelper.toFahrenheit(LauncherHelper.subtractRandomOffset(tempNow));
            forecastBarThree=LauncherHelper.toFahrenheit(LauncherHelper.subtractRandomOffset(tempNow));
            lowestBar = LauncherHelper.toFahrenheit(tempLow);
            windBarOne=LauncherHelper.toFahrenheit(LauncherHelper.addRandomOffset(tempNow));
            windBarTwo=LauncherHelper.toFahrenheit(LauncherHelper.addRandomOffset(tempNow));
            windBarThree=LauncherHelper.toFahrenheit(LauncherHelper.addRandomOffset(tempNow));
            temperatureText = LauncherHelper.toFahrenheit(prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays)) + "\u00B0" + unit;
        }
    }


    public void scheduleRefresh() {
        // The no-argument Handler posts to the calling thread's looper. After animationDurationMs
        // the runnable reloads preferences and requests a redraw, so each refresh yields one
        // deferred update.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPreferences();
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#0a2a32"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/2);
        path.reset();
        path.moveTo(0,height-strokeUnit*3/4);
        path.lineTo(width,height-strokeUnit*3/4);


        paint.setColor(Color.parseColor("#F2FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/5);
        path.reset();
        // Grid: the baseline plus eight lines spacing apart above it, and a vertical axis at
        // leftMargin+labelSize; for height 400 the lines run from y 300 up to 140.
        path.moveTo(leftMargin,graphBottom);
        path.lineTo(width,graphBottom);
        for (int i = 1; i < 9; i++) {
            path.moveTo(leftMargin, graphBottom -spacing*i);
            path.lineTo(width, graphBottom -spacing*i);
        }

        path.moveTo(leftMargin+labelSize,graphBottom);
        path.lineTo(leftMargin+labelSize,graphBottom-spacing*8);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(labelSize);


        // Labels are right-aligned on a short path ending just left of the grid. The offset raises
        // label k by k rows, and +labelSize/2 lowers the baseline so the text sits roughly
        // centered on its line.
        path.reset();
        path.moveTo(0, graphBottom);
        path.lineTo(leftMargin-strokeUnit/2, graphBottom);

        // One label per grid line: C runs from -60 to 60 in steps of 15, and any other unit from
        // -120 to 120 in steps of 30. Zero is therefore four rows up.
        if (unit.equalsIgnoreCase("c")) {
            canvas.drawTextOnPath("-60", path, 0, labelSize/2, paint);
            canvas.drawTextOnPath("-45", path, 0, labelSize/2-spacing, paint);
            canvas.drawTextOnPath("-30", path, 0, labelSize/2-spacing*2, paint);
            canvas.drawTextOnPath("-15", path, 0, labelSize/2-spacing*3	, paint);
            canvas.drawTextOnPath("0", path, 0, labelSize/2-spacing*4, paint);
            canvas.drawTextOnPath("15", path, 0, labelSize/2-spacing*5, paint);
            canvas.drawTextOnPath("30", path, 0, labelSize/2-spacing*6, paint);
            canvas.drawTextOnPath("45", path, 0, labelSize/2-spacing*7, paint);
            canvas.drawTextOnPath("60", path, 0, labelSize/2-spacing*8	, paint);
        } else {
            canvas.drawTextOnPath("-120", path, 0, labelSize/2,  paint);
            canvas.drawTextOnPath("-90",path, 0, labelSize/2-(spacing), paint);
            canvas.drawTextOnPath("-60",path, 0, labelSize/2-(spacing*2), paint);
            canvas.drawTextOnPath("-30",path, 0, labelSize/2-(spacing*3), paint);
            canvas.drawTextOnPath("0",path, 0, labelSize/2-(spacing*4), paint);
            canvas.drawTextOnPath("30",path, 0, labelSize/2-(spacing*5), paint);
            canvas.drawTextOnPath("60",path, 0, labelSize/2-(spacing*6), paint);
            canvas.drawTextOnPath("90",path, 0, labelSize/2-(spacing*7), paint);
            canvas.drawTextOnPath("120",path, 0, labelSize/2-(spacing*8), paint);
        }


        paint.setColor(Color.parseColor("#" + accentColor ));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit*4);

        int forecastHeight = (int) (spacing*4);
        int forecastWidth = (int) (width - leftMargin - labelSize);
        int maxTemp;
        if (unit.equalsIgnoreCase("c")){
            maxTemp = 60;
        } else {
            maxTemp = 120;
        }

        float barWidth = forecastWidth/8f;


        // Bar height is the zero-line height plus the value scaled so maxTemp reaches the top
        // line, with integer truncation. With spacing 20 in C, a value of 15 gives 80 + 15*80/60 =
        // 100, one row above zero, and -60 gives 0.
        int lowBarH = forecastHeight + (lowestBar * (forecastHeight) / maxTemp );
        // This is an x coordinate. Each group starts at leftMargin+labelSize+barWidth plus a
        // quarter of forecastWidth per group. The accent bar sits strokeUnit*5/2 left of that
        // start and the red bar the same distance right, which leaves a gap of one strokeUnit
        // between bars strokeUnit*4 wide. For width 600 the first pair is at x 133 and 183.
        int lowBarY =  (int) (leftMargin+labelSize+ barWidth - (strokeUnit*5/2));
        path.reset();
        path.moveTo(lowBarY, graphBottom);
        path.lineTo(lowBarY, graphBottom-lowBarH);
        canvas.drawPath( path,paint);



        int windOne = forecastHeight + (windBarOne * (forecastHeight) / maxTemp );
        int windOneY =  (int) (leftMargin+labelSize+ barWidth - (strokeUnit*5/2) + (forecastWidth/4));
        path.reset();
        path.moveTo(windOneY, graphBottom);
        path.lineTo(windOneY, graphBottom-windOne);
        canvas.drawPath( path,paint);

        int windTwo = forecastHeight + (windBarTwo * (forecastHeight) / maxTemp );
        int windTwoY =  (int) (leftMargin+labelSize+ barWidth - (strokeUnit*5/2) + (forecastWidth/2));
        path.reset();
        path.moveTo(windTwoY, graphBottom);
        path.lineTo(windTwoY, graphBottom-windTwo);
        canvas.drawPath( path,paint);


        int windThree = forecastHeight + (windBarThree * (forecastHeight) / maxTemp );
        int windThreeY =  (int) (leftMargin+labelSize+ barWidth - (strokeUnit*5/2) + (forecastWidth*3/4));
        path.reset();
        path.moveTo(windThreeY, graphBottom);
        path.lineTo(windThreeY, graphBottom-windThree);
        canvas.drawPath( path,paint);

        // Red bars show the high and then the three forecast values, each paired with the accent
        // bar to its left.
        paint.setColor(Color.parseColor("#FF0000" ));

        int highBarH = forecastHeight + (highBar * (forecastHeight) / maxTemp );
        int highBarY =  (int) (leftMargin+labelSize+ barWidth  + (strokeUnit*5/2));
        path.reset();
        path.moveTo(highBarY, graphBottom);
        path.lineTo(highBarY, graphBottom-highBarH);
        canvas.drawPath( path,paint);


        int forecastOne = forecastHeight + (forecastBarOne * (forecastHeight) / maxTemp );
        int forecastOneY =  (int) (leftMargin+labelSize+ barWidth  + (strokeUnit*5/2) + (forecastWidth/4));
        path.reset();
        path.moveTo(forecastOneY, graphBottom);
        path.lineTo(forecastOneY, graphBottom-forecastOne);
        canvas.drawPath( path,paint);

        int forecastTwo = forecastHeight + (forecastBarTwo * (forecastHeight) / maxTemp );
        int forecastTwoY =  (int) (leftMargin+labelSize+ barWidth  + (strokeUnit*5/2) + (forecastWidth/2));
        path.reset();
        path.moveTo(forecastTwoY, graphBottom);
        path.lineTo(forecastTwoY, graphBottom-forecastTwo);
        canvas.drawPath( path,paint);


        int forecastThree = forecastHeight + (forecastBarThree * (forecastHeight) / maxTemp );
        int forecastThreeY =  (int) (leftMargin+labelSize+ barWidth  + (strokeUnit*5/2) + (forecastWidth*3/4));
        path.reset();
        path.moveTo(forecastThreeY, graphBottom);
        path.lineTo(forecastThreeY, graphBottom-forecastThree);
        canvas.drawPath( path,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit/5);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(strokeUnit*5/2);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(strokeUnit*2);

        paint.setColor(Color.parseColor("#" + accentColor ));
        paint.setColor(Color.parseColor("#2298b6" ));

        // Only the settings from here on shape the text: white, right-aligned, size height/5.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit/5);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(height/5);
        path.reset();
        // The text path runs along the top grid line, inset by labelSize at both ends. The
        // temperature is right-aligned to its end and raised one row.
        path.moveTo(labelSize, graphBottom-(forecastHeight*2));
        path.lineTo(width-labelSize, graphBottom-(forecastHeight*2));
        canvas.drawTextOnPath(temperatureText, path, 0, -(spacing * 1), paint);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(strokeUnit*3);
        // City and condition are left-aligned on the same path. Each offset subtracts the text's
        // own size, so the city's top roughly meets the top of the temperature digits and the
        // condition sits about halfway down.
        canvas.drawTextOnPath(cityText, path, 0,( strokeUnit*3) - (spacing*1) -  (height/5), paint);

        paint.setTextSize(strokeUnit*2);
        canvas.drawTextOnPath(conditionText, path, 0,( strokeUnit*2) - (spacing*1) -  (height/10), paint);



    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed; the flag makes the next ACTION_UP skip
        // the tap.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false so the view's own touch handling continues; that handling is what
        // detects the long press that calls onLongClick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed=false;
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (isNearTouch(downX, upX, downY, upY)){
                    // Only the down point is bounds-checked, against the view's own size.
                    if ((downX > 0 && downX < width) && (downY > 0 && downY < height)){
                        Intent intent = new Intent(context, WeatherActivity.class);
                        context.startActivity(intent);
                    }
                }
                break;
        }
        return false;
    }
}
