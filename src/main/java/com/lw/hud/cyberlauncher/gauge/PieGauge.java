/*
 * Draws a ring gauge whose coloured band grows to the share of external storage in use, with the
 * percentage in a central disc and a title below, and opens storage settings on a tap. After a
 * delay, scheduleUpdate reads storage into percent and calls startAnimation. Its animator drives
 * sweepAngle and percentText from 0 up to percent, invalidating each frame so onDraw redraws the
 * band. Preview mode skips both steps and draws with the initial 340° sweep and fixed text. Tap
 * and long press are told apart through the shared longPressed flag, set by onLongClick and read
 * on ACTION_UP.
 */
package com.lw.hud.cyberlauncher.gauge;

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

import static android.graphics.Paint.ANTI_ALIAS_FLAG;
import static android.graphics.Paint.Style.FILL;

public class PieGauge extends BaseGauge implements View.OnTouchListener, View.OnLongClickListener {

    long totalMemory;
    long availableMemory;
    float totalMb;
    float availableMb;
    float usedMb;
    int percent;
    int labelOffset;

    float width;
    float height;
    float centerX;
    float centerY;
    float pointX;
    float pointY;
    float innerPointX;
    float innerPointY;
    float contentX;
    float unit;
    float ringRadius;
    float sweepRadius;
    float innerRadius;
    float arcRadius;
    double angleRad;
    ValueAnimator animator;

    String colorHex;
    Context context;
    boolean longPressed;
    Paint paint;
    Path path;
    String percentText = "";
    String title = "";
    Typeface typeface;

    RectF outerBounds;
    RectF innerBounds;

    /**
     * sweepAngle is the band length in degrees, at 3.6 per percent; gapAngle shapes the pointed
     * head and notched tail of the band.
     */
    float sweepAngle = 340;
    float gapAngle = 4;
    int animDuration = 1000;

    public PieGauge(Context context, float width, float height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        centerX = width / 2;
        centerY = height / 2;
        // unit is a sixtieth of the width and labelOffset five units, truncated. The centre is
        // raised by labelOffset to leave room for the title below. For a 600 × 600 view this gives
        // unit 10, labelOffset 50, centre (300, 250) and contentX 250, which onDraw uses as the
        // outer ring radius.
        unit = width / 60;
        labelOffset = (int) (unit * 5);
        float availableWidth = centerX - labelOffset;
        centerY -= labelOffset;
        contentX = availableWidth;
        // onDraw overwrites this value before reading it.
        arcRadius = contentX - unit * 8;
        paint = new Paint(ANTI_ALIAS_FLAG);
        path = new Path();
        outerBounds = new RectF();
        innerBounds = new RectF();

        if (preview) {
            percentText = "75%";
            // Preview upper-cases the title; scheduleUpdate later stores it as the resource gives
            // it.
            title = context.getResources().getString(R.string.memory).toUpperCase();
        } else {
            scheduleUpdate();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }
    }

    private float touchDownX;
    private float touchDownY;

    private boolean isTap(float touchDownX, float touchUpX, float touchDownY, float touchUpY) {
        return longPressed ? false : Math.abs(touchDownX - touchUpX) <= 200 && Math.abs(touchDownY - touchUpY) <= 200;
    }

    @Override
    public void refresh() {
        scheduleUpdate();
    }

    /**
     * The Handler is bound to the calling thread's looper; each call posts its own read and starts
     * its own animation.
     */
    void scheduleUpdate() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                title = context.getResources().getString(R.string.memory);
                if (LauncherHelper.isExternalStorageMounted()) {
                    totalMemory = LauncherHelper.getTotalStorage();
                    availableMemory = LauncherHelper.getAvailableStorage();
                    totalMb = LauncherHelper.getReadableSize(totalMemory);
                    availableMb = LauncherHelper.getReadableSize(availableMemory);
                    usedMb = totalMb - availableMb;
                    percent = (int) (usedMb * (100f / totalMb));
                    // A negative share, which occurs when available exceeds total, falls back to
                    // 50.
                    if (percent < 0)
                        percent = 50;
                    percentText = percent + "%";
                } else {
                    // When unmounted, the band animates to 50; percentText is then set only by the
                    // animation frames.
                    percent = 50;
                }
                startAnimation();
            }
        }, AppConstants.PIE_ANIMATION_MS);
    }

    /**
     * Each call builds a new animator from 0 to percent over animDuration ms. Every frame maps the
     * value to degrees and a rounded label, so 75 ends at a 270° sweep and "75%".
     */
    public void startAnimation() {
        animator = ValueAnimator.ofFloat(0, percent);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                float animatedValue = (float) updatedAnimation.getAnimatedValue();
                sweepAngle = animatedValue * 3.6f;
                percentText = Math.round(animatedValue) + "%";
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outer radius is contentX, the inner radius 7 units less, and sweepRadius midway
        // between them; with unit 10 these are 250, 180 and 215.
        ringRadius = contentX;
        innerRadius = ringRadius - unit * 7;
        sweepRadius = innerRadius + ((ringRadius - innerRadius) / 2);
        // The background ring is built as two closed half-rings, right then left. Each traces the
        // outer arc, then the inner arc back. The fill is the colour at alpha 0x4D, so colorHex
        // must be six hex digits for "#4D" + colorHex to form a valid #AARRGGBB.
        paint.setStyle(FILL);
        paint.setColor(Color.parseColor("#4D" + colorHex));
        outerBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        innerBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        path.reset();
        path.moveTo(centerX, centerY - ringRadius);
        path.arcTo(outerBounds, -90, 180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerBounds, 90, -180);
        path.lineTo(centerX, centerY - ringRadius);

        path.moveTo(centerX, centerY - ringRadius);
        path.arcTo(outerBounds, -90, -180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerBounds, 90, 180);
        path.lineTo(centerX, centerY - ringRadius);
        canvas.drawPath(path, paint);

        // Insetting both edges by half a unit leaves the background ring showing as a border
        // around the band: radii 245 and 185 with unit 10.
        ringRadius -= unit / 2;
        innerRadius += unit / 2;
        outerBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        innerBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        paint.setStyle(FILL);
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        path.moveTo(centerX, centerY - ringRadius);
        // The outer edge stops gapAngle short of sweepAngle. The point angle is measured from
        // straight down, so 180 − (sweepAngle + gapAngle) lands gapAngle past sweepAngle on the
        // arc's clockwise scale, at mid radius, forming the tip. For 75%, the outer arc runs from
        // −90° to 176° and the tip sits at 184°.
        path.arcTo(outerBounds, -90, sweepAngle - gapAngle);
        angleRad = (180 - (sweepAngle + gapAngle)) * Math.PI / 180.0;
        pointX = (float) (centerX + sweepRadius * Math.sin(angleRad));
        pointY = (float) (centerY + sweepRadius * Math.cos(angleRad));
        path.lineTo(pointX, pointY);

        path.arcTo(innerBounds, -90 + (sweepAngle - gapAngle), -(sweepAngle - gapAngle));    // trace the inner edge back to the start
        // The tail gets a matching notch. From the inner edge's start, a line goes to mid radius
        // 2·gapAngle into the band and then back to the outer start, so the tail is cut by the
        // same chevron the head points with.
        angleRad = (180 - gapAngle * 2) * Math.PI / 180.0;
        innerPointX = (float) (centerX + sweepRadius * Math.sin(angleRad));
        innerPointY = (float) (centerY + sweepRadius * Math.cos(angleRad));
        path.lineTo(innerPointX, innerPointY);
        path.lineTo(centerX, centerY - ringRadius);
        canvas.drawPath(path, paint);

        // draw text
        paint.setColor(Color.parseColor("#" + colorHex));
        // The central disc has radius innerRadius − 5 units, 135 with unit 10. The percentage is
        // sized 5 units smaller and the title at half the disc plus one unit.
        arcRadius = innerRadius - unit * 5;
        canvas.drawCircle(centerX, centerY, arcRadius, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(arcRadius - unit * 5);
        drawCenteredText(percentText, (int) centerX, (int) centerY, paint, canvas);

        paint.setColor(Color.WHITE);
        // The typeface is set only here, and the paint keeps it afterwards, so the percentage uses
        // the default typeface on the first frame only.
        paint.setTypeface(typeface);
        paint.setTextSize(arcRadius / 2 + unit);
        drawCenteredText(title, (int) centerX, (int) height - labelOffset, paint, canvas);
    }

    /**
     * The paint stays left-aligned, so subtracting half the measured width centres the text on x.
     * Ascent is negative, so subtracting the mean of descent and ascent centres the glyph box on
     * y: ascent −80 and descent 20 put the baseline 30 below y.
     */
    private void drawCenteredText(String title, int x, int y, Paint paint, Canvas canvas) {
        float width = paint.measureText(title);
        int yPos = (int) (y - ((paint.descent() + paint.ascent()) / 2));
        canvas.drawText(title, x - (int) (width / 2), yPos, paint);
    }

    @Override
    public boolean onLongClick(View v) {
        // This is set while the finger is down, so the next ACTION_UP is not treated as a tap.
        longPressed = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view's own handling see each event, which is where the long
        // press is detected.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                longPressed = false;
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // A tap counts only if the press started inside the full width by height area
                // passed to the constructor.
                if (isTap(touchDownX, x, touchDownY, y) && touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height)
                    LauncherHelper.openStorageSettings(context);
                break;
        }
        return false;
    }
}
