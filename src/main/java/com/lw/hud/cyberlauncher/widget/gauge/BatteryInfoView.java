/*
 * Draws a circular battery gauge with a pie wedge that fills clockwise from the top, a leader line
 * to the percentage, and a captioned block of battery details (condition, capacity, technology),
 * and opens the power-usage screen on a tap. initLayout derives every size from the view's width
 * and height and chooses between fixed preview text and a delayed live load. scheduleRefresh posts
 * loadBatteryInfo, which rebuilds sweepAngle and the text fields that onDraw renders, and then
 * invalidates. The touch handlers share longClicked so that a long press does not also count as a
 * tap.
 */
package com.lw.hud.cyberlauncher.widget.gauge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lw.hud.cyberlauncher.Launcher;
import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.AppConstants;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class BatteryInfoView extends GaugeView implements View.OnTouchListener, View.OnLongClickListener {

    Context context;

    boolean longClicked;
    String colorHex;

    private float touchDownX, touchDownY, batteryLevel;

    Paint paint;
    Path path;

    RectF bounds;

    int width, height, unit, radius, centerX, centerY, iconX, iconY, innerRadius, innerRingRadius, outerRadius, textX, strokeWidth, highlightWidth, sweepAngle;
    private TextPaint textPaint;
    private TextPaint percentPaint;
    private String percentText = "";
    private String batteryLabel = "";
    private String conditionText = "";
    private String capacityText = "";
    private String technologyText = "";

    /**
     * Everything beyond storing the context and colour is delegated to initLayout, which must run
     * before onDraw because it creates the paints, the path and the bounds.
     */
    public BatteryInfoView(Context context, int width,
                           int height, String colorHex, Typeface customFont, boolean noRefresh) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        initLayout(width, height, customFont, noRefresh);
    }

    // get Health of battery
    private String getHealthText() {
        // sticky battery broadcast holds the current health value
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky broadcast the health value is 0, which matches none of the listed
        // branches and so falls to the final branch and reads as good; 1 and 6 both map to the
        // same unknown string.
        int health = batteryStatus != null ? batteryStatus.getIntExtra("health", 0) : 0;

        String healthText;

        if (health == 7) {
            healthText = context.getString(R.string.cold);

        } else if (health == 4) {
            healthText = context.getString(R.string.dead);

        } else if (health == 2) {
            healthText = context.getString(R.string.good);

        } else if (health == 3) {
            healthText = context.getString(R.string.over_heat);

        } else if (health == 5) {
            healthText = context.getString(R.string.over_voltage);

        } else if (health == 1) {
            healthText = context.getString(R.string.Unknown);

        } else if (health == 6) {
            healthText = context.getString(R.string.Unknown);

        } else {
            healthText = context.getString(R.string.good);

        }

        return healthText;
    }

    /**
     * A tap means no long press fired since ACTION_DOWN and the finger moved at most 200 px on
     * each axis.
     */
    private boolean isTapGesture(float x1, float x2, float y1, float y2) {
        return !longClicked && !(Math.abs(x1 - x2) > 200 || Math.abs(y1 - y2) > 200);
    }

    @Override
    public void refresh() {
        scheduleRefresh();
    }

    /**
     * Rebuilds all state that onDraw reads; it assumes textPaint already exists, so initLayout
     * must have run.
     */
    void loadBatteryInfo() {
        batteryLevel = LauncherHelper.getBatteryLevel(this.context);
        // The level is taken as a percentage and scaled to degrees, then truncated: 73 gives
        // 3.6*73 = 262.8, so the sweep is 262.
        sweepAngle = (int) (3.6 * batteryLevel);
        percentText = ((int) batteryLevel) + "%";
        // Each line is shortened with an ellipsis to fit half the view width, measured with
        // whatever text size textPaint currently holds, which is the size onDraw set last.
        batteryLabel = String.valueOf(TextUtils.ellipsize(context.getResources()
                .getString(R.string.battery), textPaint, width / 2,
                TextUtils.TruncateAt.END));
        conditionText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.condition) + " :"
                        + getHealthText(), textPaint, width / 2,
                TextUtils.TruncateAt.END));
        capacityText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.capacity) + " :"
                        + LauncherHelper.getBatteryCapacity(context), textPaint,
                width / 2, TextUtils.TruncateAt.END));
        // Unlike the other lines, the technology value is a fixed literal, not a value queried
        // from the device.
        technologyText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.technology) + " :" + "Lion",
                textPaint, width / 2, TextUtils.TruncateAt.END));
    }

    /**
     * All sizes use integer division. For a 600 x 400 view: unit 10, strokeWidth 7, highlightWidth
     * 20, radius 150, centerX 115, centerY 250-85 = 165, outerRadius 85, innerRadius 45,
     * innerRingRadius 75, textX 375, and the icon point is (525, 350).
     */
    void initLayout(int width, int height, Typeface customFont,
                    boolean noRefresh) {
        // Only when both sizes are zero does it return before any paint, field or listener is set,
        // and then no refresh is scheduled; a single zero dimension still proceeds.
        if (width == 0 && height == 0)
            return;
        this.width = width;
        this.height = height;

        unit = (width / 60);
        strokeWidth = unit * 3 / 4;
        highlightWidth = unit * 2;
        // The radius is based on the shorter side so the ring fits either orientation.
        if (width < height)
            radius = width * 3 / 8;
        else
            radius = height * 3 / 8;

        centerX = radius / 2 + unit * 4;
        centerY = height * 5 / 8 - (radius / 2 + unit * 1);
        iconX = width * 7 / 8;
        iconY = height * 7 / 8;
        outerRadius = radius / 2 + unit;
        innerRadius = radius / 2 - unit * 3;
        innerRingRadius = radius / 2;
        textX = width / 2 + width / 8;

        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        percentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        percentPaint.setTypeface(customFont);
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setColor(Color.WHITE);
        percentPaint.setTextSize(width / 11);
        percentPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(customFont);

        // Preview mode fills every text with fixed values and sets a fixed sweep of 50 degrees,
        // with no battery reads or touch listeners.
        if (noRefresh) {

            percentText = "80%";
            sweepAngle = 50;
            batteryLabel = String.valueOf(TextUtils.ellipsize(context.getResources()
                            .getString(R.string.battery), textPaint, width / 2,
                    TextUtils.TruncateAt.END));
            conditionText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.condition) + " :"
                            + context.getString(R.string.good), textPaint,
                    width / 2, TextUtils.TruncateAt.END));
            capacityText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.capacity) + " :4000 mah"
                    , textPaint, width / 2, TextUtils.TruncateAt.END));
            technologyText = String.valueOf(TextUtils.ellipsize(context.getResources().getString(R.string.technology) + " :" + "Lion"
                    , textPaint, width / 2, TextUtils.TruncateAt.END));

        } else {
            scheduleRefresh();
            this.setOnTouchListener(this);
            this.setOnLongClickListener(this);
        }

    }

    /**
     * The Handler binds to the calling thread's Looper, and the load runs after
     * AppConstants.animationDurationMs, so the first live values appear only after that delay.
     */
    public void scheduleRefresh() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadBatteryInfo();
                invalidate();
            }
        }, AppConstants.animationDurationMs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // Full outer circle at outerRadius; -90 degrees starts at the top.
        canvas.drawArc(bounds, -90f, 360f, false, paint);
        paint.setStrokeWidth(unit * 4);
        // Assuming colorHex is six hex digits, the prefix forms #AARRGGBB with alpha 0x99; any
        // other length makes Color.parseColor throw.
        paint.setColor(Color.parseColor("#99" + colorHex));
        bounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(bounds, -90f, sweepAngle, false, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.FILL);
        // The same bounds drawn again with useCenter true fill a pie wedge of the same sweep under
        // the thick inner stroke.
        canvas.drawArc(bounds, -90f, sweepAngle, true, paint);
        paint.setColor(Color.parseColor("#66" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(highlightWidth);
        bounds.set(centerX - innerRingRadius, centerY - innerRingRadius, centerX + innerRingRadius, centerY + innerRingRadius);
        // Third arc at innerRingRadius with alpha 0x66 and a highlightWidth stroke, tracing the
        // same sweep.
        canvas.drawArc(bounds, -90f, sweepAngle, false, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        path.reset();
        // The leader line starts at the bottom of the outer circle (centerY + outerRadius), slants
        // to a quarter-radius right of centre at the icon row, and then runs flat to iconX, where
        // a dot of radius unit ends it.
        path.moveTo(centerX, centerY + (radius >> 1) + unit);
        path.lineTo(centerX + (radius >> 2), iconY + highlightWidth);
        path.lineTo(iconX, iconY + highlightWidth);
        canvas.drawPath(path, paint);
        path.reset();
        // Separator from mid-width to the right edge at a third of the height; it is rebuilt below
        // as the baseline for the text.
        path.moveTo(width / 2, height / 3);
        path.lineTo(width, height / 3);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(iconX + unit, iconY + highlightWidth, unit, paint);
        // The percentage is centred on textX, one eighth of the height above the bottom; in the
        // 600 x 400 example that is at (375, 350) with text size 54.
        canvas.drawText(percentText, textX, height - height / 8, percentPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(width / 13);
        // With Align.CENTER and hOffset 0, each line is centred on the midpoint of the separator
        // path; vOffset moves it off the line, negative upward.
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(width / 2, height / 3);
        path.lineTo(width, height / 3);
        canvas.drawTextOnPath(batteryLabel, path, 0, -unit * 2, textPaint);
        // The caption is drawn first at width/13 and the detail lines then at 2.5 units; this
        // order matters because setTextSize stays on the paint, and loadBatteryInfo measures with
        // that size.
        textPaint.setTextSize(unit * 5 / 2);
        // Detail rows sit at 1, 2 and 3 times width/13 below the separator, which is 46, 92 and
        // 138 px for a 600 px width.
        canvas.drawTextOnPath(conditionText, path, 0, width / 13, textPaint);
        canvas.drawTextOnPath(capacityText, path, 0, width / 13 * 2, textPaint);
        canvas.drawTextOnPath(technologyText, path, 0, width / 13 * 3, textPaint);

    }

    @Override
    public boolean onLongClick(View v) {
        longClicked = true;
        Launcher.dimBackground();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //get the down position of x & y
                touchDownX = event.getX();
                touchDownY = event.getY();
                //reset the long click validator
                longClicked = false;
                break;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();

                if (isTapGesture(touchDownX, currentX, touchDownY, currentY)) {
                    // Only presses that began inside the view bounds open the power-usage screen.
                    if (touchDownX > 0 && touchDownX < width && touchDownY > 0 && touchDownY < height) {
                        LauncherHelper.openPowerUsage(context);
                    }
                }
                break;
        }
        // Returning false leaves the event to the View's own handling, which is what fires
        // onLongClick.
        return false;
    }

}
