/*
 * Draws two lines of weather text in one caller-chosen color: the condition, then the temperature
 * with the city. Outside preview mode the constructor adds touch and long-click listeners and
 * schedules a delayed load from shared preferences, followed by a redraw. onDraw only reads the
 * loaded strings.
 */
package com.lw.hud.cyberlauncher.weather;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class WeatherSummaryWidget extends WeatherWidgetBase implements View.OnTouchListener, View.OnLongClickListener {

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
    float leftMargin;
    float summaryLeft;
    float summaryMid;
    /**
     * Passed whole to Color.parseColor, so it must already include the leading #.
     */
    String colorHex;

    boolean longPressed;

    private float downX;
    private float downY;

    public WeatherSummaryWidget(Context context, Activity activity, float width, float height, String colorHex, Typeface tf, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;

        leftMargin = width/30;
        summaryLeft = width/4;
        // summaryMid splits the touch area vertically and summaryLeft bounds the upper tap band;
        // width 800 and height 200 give 100 and 200.
        summaryMid = height/2;


        prefs = LauncherHelper.getPreferences(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(tf);
        path = new Path();

        new RectF();
        new RectF();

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


        // Only the temperature depends on the unit: for anything but C, ignoring case, the stored
        // value goes through LauncherHelper.toFahrenheit.
        if ("C".equalsIgnoreCase(unit)){
            temperatureText = prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays) + "\u00B0" + unit;
        } else {

            temperatureText = LauncherHelper.toFahrenheit(prefs.getInt(AppConstants.currentTempPrefKey, AppConstants.maxDisplayDays)) + "\u00B0" + unit;

        }


    }


    public void scheduleRefresh() {
        // Posts on the calling thread's looper. The load and redraw happen after
        // animationDurationMs, and refresh triggers this same single deferred update.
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

        paint.setColor(Color.parseColor(colorHex));

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(leftMargin);
        paint.setTextAlign(Paint.Align.LEFT);
        // Text size and margins follow width: width 900 gives size 36 and leftMargin 30.
        paint.setTextSize(width/25);

        path.reset();
        // The first sentence's baseline sits leftMargin above three fifths of the height, for
        // example y 150 when height is 300 and width is 900.
        path.moveTo(leftMargin, height*3/5);
        path.lineTo(width, height* 3/5);

        canvas.drawTextOnPath("Its " + conditionText + " Outside.", path, 0,-leftMargin, paint);

        path.reset();
        path.moveTo(leftMargin, (height/2)+(height/60));
        path.lineTo(width, (height/2)+(height/60));

        path.reset();
        // The second sentence's baseline sits leftMargin above the bottom edge, y 270 in the same
        // example.
        path.moveTo(leftMargin, (height));
        path.lineTo(width, height);
        canvas.drawTextOnPath("Temperature is " + temperatureText + " in the city - " + cityText, path, 0,-leftMargin, paint);



    }

    @Override
    public boolean onLongClick(View v) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
                    // Only the down point decides. With width 800 and height 200, a press at
                    // (100,150) falls in the lower band and opens the weather screen, (400,50)
                    // falls in the upper middle band and opens it, and (100,50) does nothing.
                    if ((downX > 0 && downX < width) && (downY > summaryMid && downY < height)){
                        LauncherHelper.openWeather(context);
                    } else if ((downX > summaryLeft && downX < width*3/4) && (downY > 0 && downY < summaryMid)){
                        LauncherHelper.openWeather(context);
                    }
                }
        }

        // Always false so the view's long-click detection, which calls onLongClick, still runs.
        return false;
    }
}
