/*
 * Draws a HUD-style date dial: an open ring whose gap is closed by a bracket reaching to the
 * right, a fan of tick marks, the day and month in the centre, a label above the bracket, and a
 * crosshair in each of the four corners. Every size and position is scaled from unit, one
 * thirtieth of the width. Outside preview mode the texts are loaded after a delay and the view
 * listens for touches. A short tap on the dial opens calendar apps, while a long press dims the
 * launcher background and suppresses that tap.
 */
package com.lw.hud.cyberlauncher.dial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ClockFaceView extends BaseWidget implements View.OnTouchListener,View.OnLongClickListener {
    Context context;
    Activity activity;
    int width,height;
    private float touchDownX, touchDownY;
    boolean longPressed;

    int centerX,centerY;
    int radius;
    /**
     * Base length for all drawing, width/30 in integer division; with a width of 600 it is 20,
     * which puts the dial centre at x=160 with radius 120.
     */
    int unit;
    RectF arcBounds;
    Paint paint;
    Path path;
    /**
     * Scratch coordinates reused by each drawing step in onDraw, so a value only holds within the
     * step that set it.
     */
    float pointX1,pointY1;
    float pointX2, pointY2;
    double angleRad;
    int angleDeg;
    int tickOffset;
    Typeface typeface;

    String accentColor = "00FF00";
    String timeText = "";
    String dateText = "";
    String label = "";

    CornerPathEffect cornerEffect;

    public ClockFaceView(Context context,String colorHex,int width,int height,Activity activity,Typeface typeface,boolean isPreview) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;
        configure(width,height,colorHex,isPreview);
    }

    /**
     * A release counts as a tap only if no long press happened since the last touch-down and the
     * finger moved at most 200 px on each axis; a down at x=100 and an up at x=250 differ by 150
     * and still count.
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
        loadClockText();
    }

    void configure(int width, int height,String color,boolean isPreview) {
        // When both sizes are zero it returns before the paint, path and bounds are created and
        // before any listeners are attached.
        if(width==0 && height==0){
            return;
        }
        this.width = width;
        this.height = height;

        unit = width/30;
        this.accentColor = color;
        int halfWidth = width/2;
        centerY = height/2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(15);
        arcBounds = new RectF();
        path = new Path();

        // Preview shows fixed sample texts and attaches no touch or long-click listeners, so it
        // never opens calendar apps or dims the background.
        if(isPreview){
            label = context.getResources().getString(R.string.time);
            dateText = "Jun";
            timeText = "27";
        } else {
            loadClockText();

            setOnTouchListener(this);
            setOnLongClickListener(this);
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, and invalidate makes the next draw show
     * the new strings; timeText receives the current day and dateText the current month.
     */
    public void loadClockText() {
        // Texts are filled in shortly after the view is set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                label = context.getResources().getString(R.string.time);
                timeText = LauncherHelper.getCurrentDay();
                dateText = LauncherHelper.getCurrentMonth();
                invalidate();
            }
        },AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+accentColor));
        paint.setStrokeWidth(unit/5);
        // Both are set on every draw because the tick section below overwrites radius; centerX is
        // set only here, and the tap check in onTouch also uses it.
        centerX = unit*8;
        radius = unit*6;
        arcBounds.set(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        // Android measures arc angles clockwise from the positive x axis, so starting at 30° and
        // sweeping 300° leaves a 60° gap centred on the right.
        canvas.drawArc(arcBounds,30,300,false,paint);

        // Both points use sin for x and cos for y; at ±60° they land at (centerX+0.866·radius,
        // centerY±radius/2), which are the arc's open ends at 30° and 330°.
        angleRad = Math.PI/3;
        pointX2 = (float) (centerX + (double) radius  * Math.sin(angleRad));
        pointY2 = (float) (centerY + (double) radius * Math.cos(angleRad));
        angleRad = -Math.PI/3;
        pointX1 = (float) (centerX - (double)  radius * Math.sin(angleRad));
        pointY1 = (float) (centerY - (double) radius * Math.cos(angleRad));

        // The bracket runs from the upper arc end to 3 units short of the right edge, down, and
        // back to the lower arc end; the corner effect rounds its bends with a 15 px radius and is
        // cleared afterwards so the ticks stay straight.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(pointX1,pointY1);
        path.lineTo(width-(unit*3),pointY1);
        path.lineTo(width-(unit*3),pointY2);
        path.lineTo(pointX2,pointY2);
        canvas.drawPath(path, paint);

        paint.setPathEffect(null);
        // Fifteen ticks, each one unit long between radii 4 and 5 units, start at 130° and step
        // 20° up to 410°. With 0° pointing down and 90° to the right, they skip the 50°–130°
        // sector that faces the gap. Even ticks are half-transparent white; odd ticks are the
        // accent colour at 50% alpha.
        angleDeg = 130;
        radius = unit*5;
        tickOffset = radius - unit;

        for(int i=0;i<=14;i++){
            angleRad = (Math.PI*angleDeg)/180;

            pointX2 = (float) (centerX + (double) radius * Math.sin(angleRad));
            pointY2 = (float) (centerY + (double)  radius * Math.cos(angleRad));
            pointX1 = (float) (centerX + (double)  tickOffset * Math.sin(angleRad));
            pointY1 = (float) (centerY + (double)  tickOffset * Math.cos(angleRad));

            if(i%2==0) {
                paint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#80"+accentColor));
            }
            canvas.drawLine(pointX2,pointY2,pointX1,pointY1,paint);
            angleDeg+=20;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#"+accentColor));
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        // Text is centred on a horizontal path 12 units wide through the dial centre; the day sits
        // on that baseline and the month, in red at half the size, 1.5 units below it.
        paint.setTextSize(unit*3);
        path.reset();
        path.moveTo(centerX - (unit*6), centerY);
        path.lineTo(centerX + (unit*6), centerY);
        canvas.drawTextOnPath(timeText, path, 0, 0, paint);

        paint.setColor(Color.RED);
        paint.setTextSize(unit*3/2);
        canvas.drawTextOnPath(dateText,path,0,unit*3/2,paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(unit*3);

        // This recomputes the upper arc end at 6 units, so the label is centred between the arc
        // and the bracket's right end, 1.5 units above the bracket's top edge.
        angleRad = -Math.PI/3;
        pointX1 = (float) (centerX - (double) unit*6  * Math.sin(angleRad));
        pointY1 = (float) (centerY - (double) unit*6 * Math.cos(angleRad));
        path.reset();
        path.moveTo(pointX1,pointY1);
        path.lineTo(width-unit*3,pointY1);
        canvas.drawTextOnPath(label, path, 0, -unit*3/2, paint);

        // Corner crosshairs
        paint.setStyle(Paint.Style.STROKE);
        // Each cross is centred 4 units in from both edges, with accent-coloured arms reaching 2
        // units each way; the second pass redraws the inner unit of each arm thicker in 50% red.
        paint.setStrokeWidth(unit/4);
        paint.setColor(Color.parseColor("#"+accentColor));
        canvas.drawLine(unit*4,unit*2,unit*4,unit*6,paint);
        canvas.drawLine(unit*2,unit*4,unit*6,unit*4,paint);
        canvas.drawLine(width-unit*4,unit*2,width-unit*4,unit*6,paint);
        canvas.drawLine(width-unit*2,unit*4,width-unit*6,unit*4,paint);
        canvas.drawLine(unit*4,height-unit*2,unit*4,height-unit*6,paint);
        canvas.drawLine(unit*2,height-unit*4,unit*6,height-unit*4,paint);
        canvas.drawLine(width-unit*4,height-unit*2,width-unit*4,height-unit*6,paint);
        canvas.drawLine(width-unit*2,height-unit*4,width-unit*6,height-unit*4,paint);

        paint.setStrokeWidth(unit/3);
        paint.setColor(Color.parseColor("#80ff0000"));
        canvas.drawLine(unit*4,unit*3,unit*4,unit*5,paint);
        canvas.drawLine(unit*3,unit*4,unit*5,unit*4,paint);
        canvas.drawLine(width-unit*4,unit*3,width-unit*4,unit*5,paint);
        canvas.drawLine(width-unit*3,unit*4,width-unit*5,unit*4,paint);
        canvas.drawLine(unit*4,height-unit*3,unit*4,height-unit*5,paint);
        canvas.drawLine(unit*3,height-unit*4,unit*5,height-unit*4,paint);
        canvas.drawLine(width-unit*4,height-unit*3,width-unit*4,height-unit*5,paint);
        canvas.drawLine(width-unit*3,height-unit*4,width-unit*5,height-unit*4,paint);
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
                if(isTapInRange(touchDownX, upx, touchDownY, upy)){
                    // Only taps on the round dial count
                    if(touchDownX > unit*2 && touchDownX < centerX+unit*6 && touchDownY > centerY-unit*6 && touchDownY < centerY+unit*6) {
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
