/*
 * Draws a round date badge: two concentric rings, a thick arc below and left of the centre, a half
 * circle under the middle, and the day and month written across it. Every size is derived from
 * unit, one fortieth of the width, and the centre and outer radius are fixed in the constructor.
 * Outside preview mode the texts load after 350 ms and the view handles touches. A short tap in
 * the central area opens calendar apps, while a long press dims the launcher background and
 * cancels that tap.
 */
package com.lw.hud.cyberlauncher.dial;

import android.app.Activity;
import android.content.Context;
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
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class DateRingView extends BaseWidget implements View.OnTouchListener, View.OnLongClickListener {
    Context context;
    Activity activity;
    float width,height;
    private float touchDownX, touchDownY;
    boolean longPressed;

    String colorHex;

    float centerX,centerY;
    float outerRadius;
    float innerRadius;
    float unit;
    RectF arcBounds;
    Paint paint;
    Path path;

    String dayText = "";
    String monthText = "";

    public DateRingView(Context context,String colorHex,Typeface typeface,Activity activity,float width, float height, boolean isPreview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.activity = activity;
        this.width = width;
        this.height = height;
        // With a width of 400 the unit is 10 and the outer radius 180, leaving two units between
        // the ring and the left and right edges.
        unit = width/40;
        centerX = width/2;
        centerY = height/2;
        outerRadius = width/2 - unit*2;
        arcBounds = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);

        path = new Path();

        // Preview shows fixed sample texts and attaches no listeners, so it never reacts to
        // touches.
        if(isPreview){
            monthText = "Jun";
            dayText = "27";
        } else {
            loadThemeText();

            setOnTouchListener(this);
            setOnLongClickListener(this);
        }
    }

    /**
     * The same tap rule as the clock dial applies: no long press since touch-down, and at most 200
     * px of movement on each axis.
     */
    private boolean isTapInRange(float downX, float upX, float downY, float upY) {
        if(longPressed){
            return false;
        }
        float diffX = Math.abs(downX - upX);
        float diffY = Math.abs(downY - upY);
        if (diffX > 200 || diffY > 200) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void refresh() {
        loadThemeText();
    }

    /**
     * Runs on a Handler bound to the calling thread's looper after a fixed 350 ms, then
     * invalidates so the next draw shows the current day and month.
     */
    void loadThemeText() {
        // Texts are filled in shortly after the view is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dayText = LauncherHelper.getCurrentDay();
                monthText = LauncherHelper.getCurrentMonth();
                invalidate();
            }
        },350);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // innerRadius is a scratch value reassigned for each ring, and the text path below relies
        // on its last value, outerRadius minus 9 units, so these steps must keep their order.
        paint.setStrokeWidth(unit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+colorHex));
        canvas.drawCircle(centerX,centerY,outerRadius,paint);

        innerRadius = outerRadius - unit*3;
        paint.setStrokeWidth(unit/2);
        canvas.drawCircle(centerX,centerY,innerRadius,paint);

        // Stroked 5 units wide on a radius 5 units inside the outer ring, this arc fills the band
        // from 2.5 to 7.5 units inside it, sweeping clockwise from 70° to 160°.
        innerRadius = outerRadius - unit*5;
        paint.setStrokeWidth(unit*5);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(arcBounds,70,90,false,paint);

        innerRadius = outerRadius - unit*9;
        paint.setStrokeWidth(unit/2);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        // The half circle sits 9 units inside the outer ring; going clockwise from 0° to 180°, it
        // covers the lower half of the screen.
        canvas.drawArc(arcBounds,0,180,false,paint);

        path.reset();

        // The path spans the half circle's diameter, 180 px when the width is 400. The day is
        // filled and outlined with a half-unit stroke, and it sits 5 units below the path while
        // the month sits 3 units above it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(unit*8);
        paint.setColor(Color.parseColor("#"+colorHex));
        paint.setTextAlign(Paint.Align.CENTER);
        path.moveTo(centerX - innerRadius, centerY);
        path.lineTo(centerX + innerRadius, centerY);
        paint.setStrokeWidth(unit/2);
        canvas.drawTextOnPath(dayText, path, 0, unit*5, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit*5);
        canvas.drawTextOnPath(monthText, path, 0, -unit*3, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float upx = event.getX();
                float upy = event.getY();
                // With a 400×400 view, the accepted box has x and y strictly between 100 and 300,
                // judged by the touch-down point rather than the release point.
                if(isTapInRange(touchDownX, upx, touchDownY, upy)){
                    // Only taps in the middle half of the view count
                    if(touchDownX > width/4 && touchDownX < width-width/4 && touchDownY > height/4 && touchDownY < height-height/4) {
                        LauncherHelper.openCalendarApps(context,activity);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }
}
