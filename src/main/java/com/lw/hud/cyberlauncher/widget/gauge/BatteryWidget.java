/*
 * Draws battery charge as a ring gauge: a dim full track, a brighter band whose length matches the
 * level, and a filled disc with the percentage, plus a label below. The constructor queues a
 * delayed read of the level and then animates the band from empty up to it. refreshBattery sets
 * the level without animation. onDraw rebuilds every shape from the radius fields and sweepAngle.
 * A short tap inside the view opens power usage, and a long press dims the launcher background.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.animation.ValueAnimator;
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
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class BatteryWidget extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

    private float touchDownX;
    private float touchDownY;
    boolean longPressed;

    Context context;

    float width;
    float height;
    float unit;

    float centerX;
    float centerY;

    float outerRadius;
    float arcRadius;
    float innerRadius;
    float textRadius;
    float midRadius;

    double angleRadians;

    float needleX;
    float needleY;

    float arcEndX;
    float arcEndY;

    int batteryLevel;
    int segmentCount = 8;

    float strokeScale = 2.5f;
    /**
     * Degrees of ring filled, 3.6 per percent, so 100% is 360; the starting 340 is replaced once
     * the level is read.
     */
    float sweepAngle = 340;

    String batteryLabel = "";
    String percentText = "";
    String colorHex;

    int padding;

    /**
     * Degrees trimmed from the band so its ends are slanted and pointed.
     */
    float angleGap = 4;

    int animDuration = 1000;
    ValueAnimator animator;
    Paint paint;
    Path path;
    RectF arcRect;
    RectF ringRect;
    Typeface typeface;

    public BatteryWidget(Context context, float width, float height, Typeface typeface, String colorHex, boolean isDemo) {
        super(context);

        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        // For width 600 and height 600: unit 10, padding 50, outerRadius 250, and centerY 250,
        // raised by padding to leave room for the label.
        unit = width / 60f;
        centerX = width / 2;
        centerY = height / 2;

        padding = (int) (unit * 5);
        outerRadius = centerX - padding;
        centerY -= padding;
        // Recomputed in onDraw before use.
        textRadius = outerRadius - (unit * 8);
        paint = new Paint(1);
        path = new Path();
        arcRect = new RectF();
        ringRect = new RectF();

        if (isDemo) {
            batteryLabel = context.getResources().getString(R.string.battery);
            percentText = "80%";
        } else {
            animateBatteryLevel();
            setOnTouchListener(this);
            setOnLongClickListener(this);
        }

    }

    private void drawCenteredText(String text, int centerX, int centerY, Paint paint, Canvas canvas) {
        int x = centerX - (int) (paint.measureText(text) / 2);
        int y = (int) (centerY - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(text, x, y, paint);
    }

    private boolean isTapWithin(float x1, float x2, float y1, float y2) {
        if (longPressed) return false;
        return !(Math.abs(x1 - x2) > 200) && !(Math.abs(y1 - y2) > 200);
    }

    @Override
    public void refresh() {
        refreshBattery();
    }

    public void startAnimation() {
        // Each call animates from 0 to the current level over animDuration ms, updating the sweep
        // and the rounded percentage on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, batteryLevel);
        this.animator = valueAnimator;
        valueAnimator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                sweepAngle = ((Float) valueAnimator.getAnimatedValue()) * 3.6f;
                percentText = Math.round((Float) valueAnimator.getAnimatedValue()) + "%";
                invalidate();
            }
        });
        animator.start();
    }

    public void refreshBattery() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                batteryLabel = context.getResources().getString(R.string.battery);
                // The helper's result is cast to an int percentage.
                batteryLevel = (int) LauncherHelper.getBatteryLevel(context);
                percentText = batteryLevel + "%";
                sweepAngle = batteryLevel * 3.6f;
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    public void animateBatteryLevel() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                batteryLabel = context.getResources().getString(R.string.battery);
                batteryLevel = (int) LauncherHelper.getBatteryLevel(context);
                percentText = batteryLevel + "%";
                sweepAngle = (batteryLevel * 3.6f);
                // Replaces the sweep just set with an animated fill from 0.
                startAnimation();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arcRadius = outerRadius;
        // With outerRadius 250 and unit 10: innerRadius 180 and midRadius 215, the middle of the
        // band.
        innerRadius = outerRadius - (unit * 7);
        midRadius = innerRadius + ((outerRadius - innerRadius) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + "4D" + colorHex));

        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        ringRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // Draw right segment
        path.reset();
        path.moveTo(centerX, centerY - arcRadius);
        path.arcTo(arcRect, -90, 180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(ringRect, 90, -180);
        path.lineTo(centerX, centerY - arcRadius);

        // Draw left segment
        path.moveTo(centerX, centerY - arcRadius);
        path.arcTo(arcRect, -90, -180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(ringRect, 90, 180);
        path.lineTo(centerX, centerY - arcRadius);

        canvas.drawPath(path, paint);

        // Pulls the level band in by half a unit on each edge so it sits inside the track.
        arcRadius -= unit / 2;
        innerRadius += unit / 2;
        arcRect.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        ringRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + colorHex));

        path.reset();

        // Filled arc for the battery level
        path.moveTo(centerX, centerY - arcRadius);
        path.arcTo(arcRect, -90, sweepAngle - angleGap);
        // An angle of 180 - θ gives the point (cx + r·sinθ, cy - r·cosθ), which is θ degrees
        // clockwise from the top. The tip therefore lands angleGap past the outer arc's end. At
        // 50% the sweep is 180, the outer arc spans 176 and the tip is at 184.
        angleRadians = ((180 - (sweepAngle + angleGap)) * Math.PI) / 180;
        needleX = (float) (centerX + midRadius * Math.sin(angleRadians));
        needleY = (float) (centerY + midRadius * Math.cos(angleRadians));

        path.lineTo(needleX, needleY);
        // Comes back along the inner ring by the same span, ending at the top.
        path.arcTo(ringRect, -90 + (sweepAngle - angleGap), -(sweepAngle - angleGap));

        // Close the arc back near its starting point
        angleRadians = ((180 - (angleGap * 2)) * Math.PI) / 180;
        arcEndX = (float) (centerX + midRadius * Math.sin(angleRadians));
        arcEndY = (float) (centerY + midRadius * Math.cos(angleRadians));

        path.lineTo(arcEndX, arcEndY);
        path.lineTo(centerX, centerY - arcRadius);

        canvas.drawPath(path, paint);

        // The disc sits 5 units inside the band, 135 px with the example numbers; the percentage
        // text size is 5 units less.
        textRadius = (innerRadius - (unit * 5));
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(centerX, centerY, textRadius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textRadius - (unit * 5));
        drawCenteredText(percentText, (int) centerX, (int) centerY, paint, canvas);
        paint.setColor(Color.WHITE);
        // This typeface stays on the shared paint, so from the second frame on the percentage uses
        // it too.
        paint.setTypeface(typeface);
        paint.setTextSize((textRadius / 2) + unit);
        drawCenteredText(batteryLabel, (int) centerX, (int) height - padding, paint, canvas);

    }

    public boolean onLongClick(View view) {
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
            longPressed = false;
        } else if (action == 1) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // The down point must also lie strictly inside the view's width and height.
            if (isTapWithin(touchDownX, x, touchDownY, y) && touchDownX > 0.0f && touchDownX < width && touchDownY > 0.0f && touchDownY < height) {
                LauncherHelper.openPowerUsage(context);
            }
        }
        return false;
    }
}
