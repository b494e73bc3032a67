/*
 * Draws a five-row on-screen keyboard of digits, letters, symbols, space and enter, and turns
 * presses into edits of a given EditText. The constructor derives every key position and size from
 * the given width, height and top offset. onDraw and onTouch repeat the same per-key centre and
 * half-size formulas, so drawn boxes and touch boxes match only while both are edited together. A
 * press on ACTION_DOWN calls typeKey, deleteChar, toggleCaps or enterKey, which click, vibrate and
 * call flashKey; drawKey reads that highlight state on the next redraw. A long press deletes once
 * more when the last down position lies on DEL.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;

public class ThemeKeyboardView extends RelativeLayout implements View.OnTouchListener, View.OnLongClickListener {

    /**
     * Caps state persists until CAP is pressed again; typeKey uses it to choose upper or lower
     * case, and drawKey uses it for the labels and to fill the CAP key.
     */
    boolean capsOn = false;
    /**
     * Set by flashKey and cleared by its delayed runnable; while true, drawKey fills the key named
     * by highlightedKey and draws the popup.
     */
    boolean keyHighlighted = false;
    /**
     * Compared ignoring case against each key's label, so "SPACE", "DEL" and "ENTER" match their
     * drawn keys.
     */
    String highlightedKey = "";

    /**
     * Six hex digits with no leading '#'; the code prefixes "#" or an alpha pair such as "#80"
     * before Color.parseColor, which throws on any other form.
     */
    String themeColor;
    /**
     * Added to every row centre and to the background rectangle, so the whole keyboard is drawn
     * and hit-tested that many pixels below the view's top edge.
     */
    float topOffset;

    /**
     * Target of every typed and deleted character.
     */
    EditText inputField;

    float keyboardWidth;
    float keyboardHeight;

    /**
     * Horizontal metrics, all fractions of keyboardWidth: with a width of 1000, keyWidth, keyInset
     * and keyGap are 100, 50 and 25 pixels.
     */
    float keyWidth;
    float keyInset;
    float keyGap;
    float rowGap;
    /**
     * With a height of 500, rowHeight is 100 and rowGap 50, so row centres are 100 apart and each
     * sits half a row below the top of its band.
     */
    float rowHeight;

    /**
     * Centre of the key whose enlarged popup is drawn above it; the keys that show no popup set
     * both to 0, which drawKey takes as no popup.
     */
    float highlightX;
    float highlightY;

    /**
     * Vertical centres of the five rows in view coordinates; with height 500 and topOffset 0 they
     * are 50, 150, 250, 350 and 450.
     */
    float row1Y;
    float row2Y;
    float row3Y;
    float row4Y;
    float row5Y;
    /**
     * Coordinates of the latest ACTION_DOWN, kept because onLongClick receives no position and
     * must hit-test with these.
     */
    float touchX;
    float touchY;

    /**
     * Base label size is width / 30, and baselineOffset is a third of it; both also shrink the key
     * boxes, so changing the text size changes key sizes and touch areas too.
     */
    float textSize;
    float baselineOffset;

    /**
     * Half the width and height of a normal key box, used for both drawing and hit-testing. With
     * width 1000 and height 500 both are 50 - 11.11 = 38.89, leaving a gap of about 22 pixels
     * between neighbours in which a press hits nothing. keyHalfHeight stays positive only while
     * the height exceeds one ninth of the width.
     */
    float keyHalfWidth;
    float keyHalfHeight;

    /**
     * Shared paint whose style and colour drawKey and onDraw overwrite before each rectangle, so
     * every caller must set both before drawing with it.
     */
    Paint keyBorderPaint;
    Paint labelPaint;
    /**
     * Same as labelPaint but for the popup letter; the second setTextSize call in the constructor
     * is the one that takes effect.
     */
    Paint popupLabelPaint;

    /**
     * Scratch rectangle and path reused for every key; drawKey resets both before each use.
     */
    RectF keyRect;
    Path keyPath;

    /**
     * Computes all layout metrics, builds the three paints, registers this view as its own touch
     * and long-click listener and starts loading the click sound.
     */
    public ThemeKeyboardView(Context context, float width, float height, float topOffset, String themeColor, Typeface typeface, EditText inputField) {
        super(context);
        this.themeColor = themeColor;
        this.topOffset = topOffset;
        this.inputField = inputField;

        LauncherHelper.getPreferences(context);
        keyboardWidth = width;

        keyWidth = keyboardWidth / 10;
        keyInset = keyboardWidth / 20;
        keyGap = keyboardWidth / 40;

        keyboardHeight = height;

        rowHeight = keyboardHeight / 5;
        rowGap = keyboardHeight / 10;

        // Row n centre is n * rowHeight - rowGap + topOffset, the middle of the n-th fifth of the
        // height.
        row1Y = -rowGap + rowHeight + topOffset;
        row2Y = -rowGap + 2 * rowHeight + topOffset;
        row3Y = -rowGap + 3 * rowHeight + topOffset;
        row4Y = -rowGap + 4 * rowHeight + topOffset;
        row5Y = -rowGap + 5 * rowHeight + topOffset;

        textSize = keyboardWidth / 30;
        baselineOffset = textSize / 3;

        // Subtracting baselineOffset from half a cell leaves a margin between adjacent boxes.
        keyHalfWidth = keyInset - baselineOffset;
        keyHalfHeight = rowGap - baselineOffset;

        keyBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        keyBorderPaint.setStrokeWidth(2);
        keyBorderPaint.setTypeface(typeface);
        keyBorderPaint.setTextSize(textSize);
        // Rounds the corners of the key outlines with a radius of 15 pixels.
        keyBorderPaint.setPathEffect(new CornerPathEffect(15));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setStrokeWidth(2);
        labelPaint.setTypeface(typeface);
        labelPaint.setTextSize(textSize);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        popupLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        popupLabelPaint.setStrokeWidth(2);
        popupLabelPaint.setTypeface(typeface);
        popupLabelPaint.setTextSize(textSize);
        popupLabelPaint.setStyle(Paint.Style.FILL);
        popupLabelPaint.setColor(Color.WHITE);
        // Overrides the size set three lines above, so the popup text is twice the base size.
        popupLabelPaint.setTextSize(2 * textSize);
        popupLabelPaint.setTextAlign(Paint.Align.CENTER);

        keyRect = new RectF();
        keyPath = new Path();
        // onTouch returns false, so the view's own touch handling still runs and can detect the
        // long press that reaches onLongClick.
        setOnTouchListener(this);
        setOnLongClickListener(this);

        // Loading is asynchronous; playClick stays silent until the load-complete callback has
        // fired.
        initSound(context);
    }

    private void typeKey(String key) {
        playClick();
        flashKey(key);
        hapticFeedback();
        // "SPACE" becomes a single space before case conversion, which leaves the space unchanged.
        if (key.equalsIgnoreCase("SPACE")) key = " ";
        // Appends at the end of the field's text, not at the cursor; letters follow the caps
        // state, while digits and symbols are unchanged by either conversion.
        if (capsOn) inputField.append(key.toUpperCase());
        else inputField.append(key.toLowerCase());
    }

    /**
     * CAP gets no flashKey; its fill comes from capsOn in drawKey, and invalidate makes that fill
     * and the label case change right away.
     */
    private void toggleCaps() {
        playClick();
        hapticFeedback();
        capsOn = !capsOn;
        invalidate();
    }

    /**
     * Removes the last character of the text, whatever the cursor position; on an empty field the
     * click, flash and vibration still happen but nothing is deleted.
     */
    private void deleteChar() {
        playClick();
        flashKey("DEL");
        hapticFeedback();
        int length = inputField.getText().length();
        if (length > 0) {
            inputField.getText().delete(length - 1, length);
        }
    }
    
    /**
     * Draws one key box centred at (centerX, centerY) with the given half sizes, then its label,
     * then, while a flash is active, the popup for highlightedKey; the popup always uses
     * popupLabelPaint, not the paint passed in.
     */
    private void drawKey(String key, float centerX, float centerY, Paint borderPaint, Paint labelPaint, Canvas canvas, float halfWidth, float halfHeight) {
        // keyRect spans the full box; keyPath is a horizontal line through its centre along which
        // the label is laid out.
        keyRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        keyPath.reset();
        keyPath.moveTo(centerX - halfWidth, centerY);
        keyPath.lineTo(centerX + halfWidth, centerY);

        // The fill uses alpha 0x80, about half opacity, over the theme colour; the flashed key
        // takes this branch before the caps check.
        if (keyHighlighted && highlightedKey.equalsIgnoreCase(key)) {
            borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            borderPaint.setColor(Color.parseColor("#80" + themeColor));
        } else if (capsOn && key.equalsIgnoreCase("cap")) {
            borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            borderPaint.setColor(Color.parseColor("#80" + themeColor));
        } else {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.parseColor("#" + themeColor));
        }

        canvas.drawRect(keyRect, borderPaint);

        // Single-character labels follow the caps state on screen; longer labels such as "CAP" or
        // "ENTER" always show as written.
        if (!capsOn && key.length() == 1) {
            // labelPaint centres the text horizontally on the path, and the vertical offset puts
            // the baseline baselineOffset pixels below the centre line.
            canvas.drawTextOnPath(key.toLowerCase(), keyPath, 0, baselineOffset, labelPaint);
        } else {
            canvas.drawTextOnPath(key, keyPath, 0, baselineOffset, labelPaint);
        }

        // Both coordinates at 0 mean no popup. The block runs in every drawKey call, so the popup
        // is repainted once per key while the flash lasts, and the final call leaves it on top of
        // every key.
        if (keyHighlighted && highlightX != 0 && highlightY != 0) {
            // The popup is one keyWidth wide and reaches four half-heights above the key centre
            // and one below; with the 1000x500 sizes, a popup over Q at (50, 150) spans y from
            // about -5.6 to 188.9.
            keyRect.set(highlightX - keyInset, highlightY - 4 * halfHeight,
                    highlightX + keyInset, highlightY + halfHeight);
            keyPath.reset();
            keyPath.moveTo(highlightX - keyInset, highlightY - 3 * halfHeight);
            keyPath.lineTo(highlightX + keyInset, highlightY - 3 * halfHeight);
            borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            borderPaint.setColor(Color.parseColor("#" + themeColor));
            canvas.drawRect(keyRect, borderPaint);
            // The baseline sits halfHeight / 2 below the line three half-heights above the key
            // centre: about 33.3 + 19.4 = 52.8 for Q in that example.
            if (capsOn) canvas.drawTextOnPath(highlightedKey.toUpperCase(), keyPath, 0, halfHeight / 2, popupLabelPaint);
            else canvas.drawTextOnPath(highlightedKey.toLowerCase(), keyPath, 0, halfHeight / 2, popupLabelPaint);
        }
    }

    /**
     * Gives only feedback; nothing is appended to the field here.
     */
    private void enterKey() {
        playClick();
        flashKey("ENTER");
        hapticFeedback();
    }

    /**
     * soundId becomes playable once soundPool reports the load, and soundLoaded gates playback
     * until then.
     */
    private int soundId;
    private SoundPool soundPool;
    private boolean soundLoaded;

    private void initSound(Context context) {
        // Up to five simultaneous streams on the music stream; the last argument is the
        // sample-rate-converter quality.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Nothing resets this flag afterwards.
                soundLoaded = true;
            }
        });
        //sound resource
        soundId = soundPool.load(context, R.raw.typekey, 1);
    }

    /**
     * Marks the key for highlighting and schedules the end of the flash.
     */
    private void flashKey(String key) {
        highlightedKey = key;
        keyHighlighted = true;
        invalidate();
        // The no-argument Handler binds to the calling thread's looper, here the UI thread that
        // delivered the touch, so the runnable runs there 300 ms later. Each press posts its own
        // runnable, so one posted by an earlier press can end the flash of a later press made
        // within 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the flag is cleared; highlightedKey keeps its old value, which has no
                // effect because drawKey checks the flag first.
                if (keyHighlighted) keyHighlighted = false;
                invalidate();
            }
        }, 300); //flash duration
    }

    private void playClick() {
        // Left volume 0.0 and right 0.1, priority 1, no loop and normal rate 1.0.
        if (soundLoaded) soundPool.play(soundId, 0.0f, 0.1f, 1, 0, 1.0f);
    }

    /**
     * Uses the view's haptic feedback with the constant for virtual key presses.
     */
    private void hapticFeedback() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Timestamp for the draw-time log line at the end of this method.
        long before = System.currentTimeMillis();
        // The background spans the whole keyboard band from topOffset down by keyboardHeight,
        // filled with the theme colour at alpha 0x33, about 20 percent opacity.
        keyRect.set(0, topOffset, keyboardWidth, keyboardHeight + topOffset);
        keyBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        keyBorderPaint.setColor(Color.parseColor("#33" + themeColor));
        canvas.drawRect(keyRect, keyBorderPaint);

        // Labels are drawn at 1.2 times the base size, 40 pixels at width 1000; since this is set
        // here, the constructor's label size only applies before the first draw.
        labelPaint.setTextSize(textSize * 6 / 5);

        // Rows 1, 2 and 5 place the n-th key centre at n * keyWidth - keyInset, the middle of the
        // n-th tenth of the width: 50, 150 and so on up to 950 at width 1000.
        drawKey("1", -keyInset + keyWidth, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("2", -keyInset + keyWidth * 2, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("3", -keyInset + keyWidth * 3, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("4", -keyInset + keyWidth * 4, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("5", -keyInset + keyWidth * 5, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("6", -keyInset + keyWidth * 6, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("7", -keyInset + keyWidth * 7, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("8", -keyInset + keyWidth * 8, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("9", -keyInset + keyWidth * 9, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("0", -keyInset + keyWidth * 10, row1Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);

        drawKey("Q", -keyInset + keyWidth, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("W", -keyInset + keyWidth * 2, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("E", -keyInset + keyWidth * 3, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("R", -keyInset + keyWidth * 4, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("T", -keyInset + keyWidth * 5, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("Y", -keyInset + keyWidth * 6, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("U", -keyInset + keyWidth * 7, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("I", -keyInset + keyWidth * 8, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("O", -keyInset + keyWidth * 9, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("P", -keyInset + keyWidth * 10, row2Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);

        // Row 3 centres sit on whole multiples of keyWidth, shifting the nine letters half a key
        // to the right: A at 100 and L at 900.
        drawKey("A", keyWidth, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("S", keyWidth * 2, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("D", keyWidth * 3, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("F", keyWidth * 4, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("G", keyWidth * 5, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("H", keyWidth * 6, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("J", keyWidth * 7, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("K", keyWidth * 8, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("L", keyWidth * 9, row3Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);

        // CAP is wider: centre at keyWidth - keyGap (75) and half width keyWidth - keyGap -
        // baselineOffset (63.9), so it spans about 11 to 139 and ends before Z's box at 161.
        drawKey("CAP", -keyGap + keyWidth, row4Y, keyBorderPaint, labelPaint, canvas, keyWidth - keyGap - baselineOffset, keyHalfHeight);
        drawKey("Z", keyWidth * 2, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("X", keyWidth * 3, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("C", keyWidth * 4, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("V", keyWidth * 5, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("B", keyWidth * 6, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("N", keyWidth * 7, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("M", keyWidth * 8, row4Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        // DEL mirrors CAP: centre 9 * keyWidth + keyGap (925) with the same half width, spanning
        // about 861 to 989, clear of M's box ending near 839.
        drawKey("DEL", keyWidth * 9 + keyGap, row4Y, keyBorderPaint, labelPaint, canvas, keyWidth - keyGap - baselineOffset, keyHalfHeight);

        // Row 5 mixes slot positions with wide keys: SPACE centred at 500 with half width 188.9
        // spans about 311 to 689, and ENTER centred at 900 with half width 88.9 spans about 811 to
        // 989, just past the asterisk ending near 789.
        drawKey("#", -keyInset + keyWidth, row5Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("?", -keyInset + keyWidth * 2, row5Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("@", -keyInset + keyWidth * 3, row5Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("SPACE", keyWidth * 5, row5Y, keyBorderPaint, labelPaint, canvas, keyWidth * 2 - baselineOffset, keyHalfHeight);
        drawKey("*", -keyInset + keyWidth * 8, row5Y, keyBorderPaint, labelPaint, canvas, keyHalfWidth, keyHalfHeight);
        drawKey("ENTER", keyWidth * 9, row5Y, keyBorderPaint, labelPaint, canvas, keyWidth - baselineOffset, keyHalfHeight);

        // Logs the draw duration in milliseconds.
        Log.d("hii", "" + (System.currentTimeMillis() - before));
    }

    @Override
    public boolean onLongClick(View v) {
        // Uses the coordinates saved by the last ACTION_DOWN and the same box as DEL in onTouch;
        // that ACTION_DOWN already deleted one character, so a long press on DEL removes two in
        // total. On any other key it does nothing.
        if (touchX > keyWidth * 9 + keyGap - (keyWidth - keyGap - baselineOffset) && touchX < keyWidth * 9 + keyGap + (keyWidth - keyGap - baselineOffset)
                && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
            deleteChar();
            highlightX = 0;
            highlightY = 0;
        }
        // Returns false, reporting the long click as not consumed.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down event is examined, so keys act on press, and moving or lifting the finger
        // changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus moves to the target field on every press, including ones that hit no key.
            inputField.requestFocus();
            touchX = event.getX();
            touchY = event.getY();

            // Each test uses strict bounds around the key centre with the same offsets as onDraw.
            // No two boxes overlap, so the order of the tests never changes which key wins, and a
            // press in a gap or exactly on an edge falls through to the final return with no
            // effect.
            if (touchX > -keyInset + keyWidth - keyHalfWidth && touchX < -keyInset + keyWidth + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("1");
                // The popup is centred on this key for the redraw flashKey requested; invalidate
                // only schedules that redraw, so these assignments made after typeKey still reach
                // it.
                highlightX = -keyInset + keyWidth;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 2 - keyHalfWidth && touchX < -keyInset + keyWidth * 2 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("2");
                highlightX = -keyInset + keyWidth * 2;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 3 - keyHalfWidth && touchX < -keyInset + keyWidth * 3 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("3");
                highlightX = -keyInset + keyWidth * 3;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 4 - keyHalfWidth && touchX < -keyInset + keyWidth * 4 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("4");
                highlightX = -keyInset + keyWidth * 4;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 5 - keyHalfWidth && touchX < -keyInset + keyWidth * 5 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("5");
                highlightX = -keyInset + keyWidth * 5;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 6 - keyHalfWidth && touchX < -keyInset + keyWidth * 6 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("6");
                highlightX = -keyInset + keyWidth * 6;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 7 - keyHalfWidth && touchX < -keyInset + keyWidth * 7 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("7");
                highlightX = -keyInset + keyWidth * 7;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 8 - keyHalfWidth && touchX < -keyInset + keyWidth * 8 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("8");
                highlightX = -keyInset + keyWidth * 8;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 9 - keyHalfWidth && touchX < -keyInset + keyWidth * 9 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("9");
                highlightX = -keyInset + keyWidth * 9;
                highlightY = row1Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 10 - keyHalfWidth && touchX < -keyInset + keyWidth * 10 + keyHalfWidth
                    && touchY > row1Y - keyHalfHeight && touchY < row1Y + keyHalfHeight) {
                typeKey("0");
                highlightX = -keyInset + keyWidth * 10;
                highlightY = row1Y;
                return false;
            }

            // Row 2 tests reuse the row 1 x centres with row2Y.
            if (touchX > -keyInset + keyWidth - keyHalfWidth && touchX < -keyInset + keyWidth + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("Q");
                highlightX = -keyInset + keyWidth;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 2 - keyHalfWidth && touchX < -keyInset + keyWidth * 2 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("W");
                highlightX = -keyInset + keyWidth * 2;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 3 - keyHalfWidth && touchX < -keyInset + keyWidth * 3 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("E");
                highlightX = -keyInset + keyWidth * 3;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 4 - keyHalfWidth && touchX < -keyInset + keyWidth * 4 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("R");
                highlightX = -keyInset + keyWidth * 4;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 5 - keyHalfWidth && touchX < -keyInset + keyWidth * 5 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("T");
                highlightX = -keyInset + keyWidth * 5;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 6 - keyHalfWidth && touchX < -keyInset + keyWidth * 6 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("Y");
                highlightX = -keyInset + keyWidth * 6;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 7 - keyHalfWidth && touchX < -keyInset + keyWidth * 7 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("U");
                highlightX = -keyInset + keyWidth * 7;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 8 - keyHalfWidth && touchX < -keyInset + keyWidth * 8 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("I");
                highlightX = -keyInset + keyWidth * 8;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 9 - keyHalfWidth && touchX < -keyInset + keyWidth * 9 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("O");
                highlightX = -keyInset + keyWidth * 9;
                highlightY = row2Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 10 - keyHalfWidth && touchX < -keyInset + keyWidth * 10 + keyHalfWidth
                    && touchY > row2Y - keyHalfHeight && touchY < row2Y + keyHalfHeight) {
                typeKey("P");
                highlightX = -keyInset + keyWidth * 10;
                highlightY = row2Y;
                return false;
            }

            // Row 3 tests use the half-key shift from onDraw.
            if (touchX > keyWidth - keyHalfWidth && touchX < keyWidth + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("A");
                highlightX = keyWidth;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 2 - keyHalfWidth && touchX < keyWidth * 2 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("S");
                highlightX = keyWidth * 2;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 3 - keyHalfWidth && touchX < keyWidth * 3 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("D");
                highlightX = keyWidth * 3;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 4 - keyHalfWidth && touchX < keyWidth * 4 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("F");
                highlightX = keyWidth * 4;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 5 - keyHalfWidth && touchX < keyWidth * 5 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("G");
                highlightX = keyWidth * 5;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 6 - keyHalfWidth && touchX < keyWidth * 6 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("H");
                highlightX = keyWidth * 6;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 7 - keyHalfWidth && touchX < keyWidth * 7 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("J");
                highlightX = keyWidth * 7;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 8 - keyHalfWidth && touchX < keyWidth * 8 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("K");
                highlightX = keyWidth * 8;
                highlightY = row3Y;
                return false;
            }
            if (touchX > keyWidth * 9 - keyHalfWidth && touchX < keyWidth * 9 + keyHalfWidth
                    && touchY > row3Y - keyHalfHeight && touchY < row3Y + keyHalfHeight) {
                typeKey("L");
                highlightX = keyWidth * 9;
                highlightY = row3Y;
                return false;
            }

            // CAP box from onDraw; zeroing the popup centre also hides a popup still showing from
            // a press less than 300 ms earlier.
            if (touchX > -keyGap + keyWidth - (keyWidth - keyGap - baselineOffset) && touchX < -keyGap + keyWidth + (keyWidth - keyGap - baselineOffset)
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                toggleCaps();
                highlightX = 0;
                highlightY = 0;
                return false;
            }
            if (touchX > keyWidth * 2 - keyHalfWidth && touchX < keyWidth * 2 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("Z");
                highlightX = keyWidth * 2;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 3 - keyHalfWidth && touchX < keyWidth * 3 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("X");
                highlightX = keyWidth * 3;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 4 - keyHalfWidth && touchX < keyWidth * 4 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("C");
                highlightX = keyWidth * 4;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 5 - keyHalfWidth && touchX < keyWidth * 5 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("V");
                highlightX = keyWidth * 5;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 6 - keyHalfWidth && touchX < keyWidth * 6 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("B");
                highlightX = keyWidth * 6;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 7 - keyHalfWidth && touchX < keyWidth * 7 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("N");
                highlightX = keyWidth * 7;
                highlightY = row4Y;
                return false;
            }
            if (touchX > keyWidth * 8 - keyHalfWidth && touchX < keyWidth * 8 + keyHalfWidth
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                typeKey("M");
                highlightX = keyWidth * 8;
                highlightY = row4Y;
                return false;
            }
            // DEL, SPACE and ENTER also zero the popup centre; their own flash fills the key box
            // but shows no popup.
            if (touchX > keyWidth * 9 + keyGap - (keyWidth - keyGap - baselineOffset) && touchX < keyWidth * 9 + keyGap + (keyWidth - keyGap - baselineOffset)
                    && touchY > row4Y - keyHalfHeight && touchY < row4Y + keyHalfHeight) {
                deleteChar();
                highlightX = 0;
                highlightY = 0;
                return false;
            }

            if (touchX > -keyInset + keyWidth - keyHalfWidth && touchX < -keyInset + keyWidth + keyHalfWidth
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                typeKey("#");
                highlightX = -keyInset + keyWidth;
                highlightY = row5Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 2 - keyHalfWidth && touchX < -keyInset + keyWidth * 2 + keyHalfWidth
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                typeKey("?");
                highlightX = -keyInset + keyWidth * 2;
                highlightY = row5Y;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 3 - keyHalfWidth && touchX < -keyInset + keyWidth * 3 + keyHalfWidth
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                typeKey("@");
                highlightX = -keyInset + keyWidth * 3;
                highlightY = row5Y;
                return false;
            }
            // The SPACE hit box matches its drawn half width of 2 * keyWidth - baselineOffset
            // around the centre 5 * keyWidth.
            if (touchX > keyWidth * 5 - (keyWidth * 2 - baselineOffset) && touchX < keyWidth * 5 + (keyWidth * 2 - baselineOffset)
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                typeKey("SPACE");
                highlightX = 0;
                highlightY = 0;
                return false;
            }
            if (touchX > -keyInset + keyWidth * 8 - keyHalfWidth && touchX < -keyInset + keyWidth * 8 + keyHalfWidth
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                typeKey("*");
                highlightX = -keyInset + keyWidth * 8;
                highlightY = row5Y;
                return false;
            }
            // The ENTER box is centred on 9 * keyWidth with half width keyWidth - baselineOffset.
            if (touchX > keyWidth * 9 - (keyWidth - baselineOffset) && touchX < keyWidth * 9 + (keyWidth - baselineOffset)
                    && touchY > row5Y - keyHalfHeight && touchY < row5Y + keyHalfHeight) {
                enterKey();
                highlightX = 0;
                highlightY = 0;
                return false;
            }
        }
        // Returning false leaves the event unconsumed so the view's own handling continues, which
        // is what lets onLongClick fire.
        return false;
    }
}
