/*
 * Draws a fake music equalizer: twenty-two vertical bars of random height above a thick baseline,
 * redrawn on a timer while animation is on. setAnimating stores the wanted state and starts a
 * Handler loop. Each tick rolls five random levels and calls invalidate, and onDraw turns those
 * levels into bar tops. Attaching to a window restarts the loop if animation was requested.
 * Detaching sets stopped, which ends the loop at its next tick. The colour is read again on every
 * draw.
 */
package com.lw.hud.cyberlauncher.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.utils.AppConstants;

import java.util.Random;

public class EqualizerView extends RelativeLayout {

    /**
     * Hex colour without the leading '#', which onDraw adds before parsing.
     */
    String colorHex;
    int width, height;

    Paint linePaint;
    Paint pathPaint;

    /**
     * Pixel unit derived from the width on the first sized draw; bar x positions and stroke widths
     * are multiples of it.
     */
    int barSpacing;
    int heightThird;
    int heightHalf;
    int heightFifth;
    int heightTenth;
    int heightQuarter;
    /**
     * Height divided by 25; each random level moves a bar top by this many pixels.
     */
    int heightUnit;
    Random random;

    /**
     * Random levels that shift the bar tops: A in 0..14, B 0..9, C 0..6, D 0..4, E 0..19.
     */
    int levelA, levelB, levelC, levelD, levelE;

    Path path;

    /**
     * Checked at the start of each tick. Once true, the Runnable returns without rescheduling,
     * which ends the loop.
     */
    private boolean stopped = false;

    private Runnable animationTask;

    private Handler handler;

    /**
     * Remembers the requested state so onAttachedToWindow can restart the loop after the view is
     * attached again.
     */
    private boolean animating;

    /**
     * Equalizer view constructor.
     *
     * @param context Context of the application.
     */
    public EqualizerView(Context context, String backgroundColorString) {
        super(context);
        colorHex = backgroundColorString;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // barSpacing is still 0 here, so both stroke widths are set again in onDraw once the size
        // is known.
        linePaint.setStrokeWidth(barSpacing / 2);
        linePaint.setStyle(Paint.Style.STROKE);

        random = new Random();
        levelA = random.nextInt(15);
        levelB = random.nextInt(10);
        levelC = random.nextInt(7);
        levelD = random.nextInt(5);
        levelE = random.nextInt(20);

        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStrokeWidth(barSpacing * 2);
        pathPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Set the animation.
     *
     * @param animate True if animating else false.
     */
    public void setAnimating(boolean animate) {
        if (animate) {
            stopped = false;
            animating = true;
            startAnimation();
        } else {
            // Stopping only sets the flags; the pending tick sees stopped and does not reschedule.
            stopped = true;
            animating = false;
        }
    }

    /**
     * Start the animation.
     */
    void startAnimation() {
        super.onAttachedToWindow();

        // new Handler() binds to the calling thread's Looper, so startAnimation must run on a
        // thread that has one, normally the UI thread.
        handler = new Handler();

        final long SPEED = 300L;

        animationTask = new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }

                levelA = random.nextInt(15);
                levelB = random.nextInt(10);
                levelC = random.nextInt(7);
                levelD = random.nextInt(5);
                levelE = random.nextInt(20);

                invalidate();

                // 300ms
                long now = SystemClock.uptimeMillis();
                // Rounds up to the next multiple of 300 ms of uptime so ticks land on a fixed
                // grid. At now = 1000, 1000 % 300 = 100, so next = 1000 + 200 = 1200.
                long next = now + (SPEED - now % SPEED);

                handler.postAtTime(animationTask, next);
            }
        };

        // Runs the first tick at once, which also schedules the next one.
        animationTask.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        stopped = false;

        if (animating) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopped = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Do the initialisation ONCE!
        if (width == 0 || height == 0) {
            // getWidth and getHeight return 0 until the view is laid out. The guard then returns
            // without drawing, and the next draw tries again.
            width = getWidth();
            height = getHeight();

            // Width 800 and height 250 give barSpacing 10, line stroke 5, baseline stroke 20,
            // heightUnit 10 and heightThird 83.
            barSpacing = width / 80;
            linePaint.setStrokeWidth(barSpacing / 2);
            pathPaint.setStrokeWidth(barSpacing * 2);
            heightUnit = height / 25;

            if (width == 0 || height == 0) {
                return;
            }

            heightThird = height / 3;
            heightHalf = height / 2;
            heightFifth = height / 5;
            heightTenth = height / 10;
            heightQuarter = height / 4;
        }

        String colorInt;
        // A non-null theme colour replaces colorHex for good. Color.parseColor throws
        // IllegalArgumentException if the built string is not a valid colour.
        if (AppConstants.weatherHelper.getThemeColor() != null) {
            colorHex = AppConstants.weatherHelper.getThemeColor();
        }
        colorInt = "#"+colorHex;
        linePaint.setColor(Color.parseColor(colorInt));
        pathPaint.setColor(Color.parseColor(colorInt));
        // Each bar runs from barSpacing above the bottom up to a height fraction plus or minus
        // heightUnit times a level. Bars sit every 4 barSpacing, starting at x = 3 barSpacing.
        // With the numbers above, this first bar's top lies between 83 and 83 + 10 * 4 = 123.
        canvas.drawLine(barSpacing * 3, height - barSpacing, (barSpacing * 3), heightThird + heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 7, height - barSpacing, (barSpacing * 7), heightHalf + heightUnit * levelC, linePaint);
        canvas.drawLine(barSpacing * 11, height - barSpacing, (barSpacing * 11), heightFifth + heightUnit * levelA, linePaint);
        canvas.drawLine(barSpacing * 15, height - barSpacing, (barSpacing * 15), heightTenth + heightUnit * levelA, linePaint);
        canvas.drawLine(barSpacing * 19, height - barSpacing, (barSpacing * 19), (height - heightTenth) - heightUnit * levelA, linePaint);
        canvas.drawLine(barSpacing * 23, height - barSpacing, (barSpacing * 23), (height - heightFifth) - heightUnit * levelA, linePaint);
        canvas.drawLine(barSpacing * 27, height - barSpacing, (barSpacing * 27), (height - heightHalf) - heightUnit * levelB, linePaint);
        canvas.drawLine(barSpacing * 31, height - barSpacing, (barSpacing * 31), heightThird + heightUnit * levelB, linePaint);

        canvas.drawLine(barSpacing * 35, height - barSpacing, (barSpacing * 35), heightQuarter + heightUnit * levelE, linePaint);
        canvas.drawLine(barSpacing * 39, height - barSpacing, (barSpacing * 39), heightHalf + heightUnit * levelE, linePaint);
        canvas.drawLine(barSpacing * 43, height - barSpacing, (barSpacing * 43), heightTenth + heightUnit * levelE, linePaint);
        canvas.drawLine(barSpacing * 47, height - barSpacing, (barSpacing * 47), heightFifth + heightUnit * levelE, linePaint);
        canvas.drawLine(barSpacing * 51, height - barSpacing, (barSpacing * 51), heightHalf + heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 55, height - barSpacing, (barSpacing * 55), heightThird - heightUnit * levelB, linePaint);
        canvas.drawLine(barSpacing * 59, height - barSpacing, (barSpacing * 59), (height - heightTenth) - heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 63, height - barSpacing, (barSpacing * 63), (height - heightFifth) - heightUnit * levelE, linePaint);
        canvas.drawLine(barSpacing * 67, height - barSpacing, (barSpacing * 67), (height - heightQuarter) + heightUnit * levelC, linePaint);
        canvas.drawLine(barSpacing * 71, height - barSpacing, (barSpacing * 71), (height - heightThird) + heightUnit * levelC, linePaint);

        canvas.drawLine(barSpacing * 75, height - barSpacing, (barSpacing * 75), heightThird + heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 79, height - barSpacing, (barSpacing * 79), heightQuarter - heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 83, height - barSpacing, (barSpacing * 83), heightHalf + heightUnit * levelD, linePaint);
        canvas.drawLine(barSpacing * 87, height - barSpacing, (barSpacing * 87), (height - heightFifth) - heightUnit * levelE, linePaint);

        path.reset();
        // The baseline sits 3/4 barSpacing above the bottom and runs from 1.5 to 88.5 barSpacing
        // in x. With barSpacing 10 it spans x 15 to 885 at y = height - 7.
        path.moveTo((barSpacing * 3)/2, height - (barSpacing * 3)/4);
        path.lineTo((barSpacing * 88) + barSpacing/2, height - (barSpacing * 3)/4);

        canvas.drawPath(path, pathPaint);
    }
}
