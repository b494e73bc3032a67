/*
 * Turns raw touches into swipe and tap callbacks. onTouch feeds every event both to a
 * GestureDetector and to the view's own handler. The detector's listener classifies each fling by
 * its dominant axis and calls one of the empty hook methods, which subclasses override to act on
 * them.
 */
package com.lw.hud.cyberlauncher.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Minimum travel in pixels between the down and up points.
     */
    private static final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum fling speed, in pixels per second as GestureDetector reports it.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // the view keeps its own handling (scrolling, clicks)
        v.onTouchEvent(event);
        // Returning true claims the whole gesture, so later events in it keep arriving here.
        return true;
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // This also fires on the first tap of a double tap, and alongside any click the view
            // itself handles.
            onSingleTap();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The start event can be null when the detector never saw the down, so such a fling is
            // ignored.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The dominant axis decides, and ties go vertical: dx 150, dy -40, vx 900 is a right
            // swipe, while dx 80 fails the distance check however fast it is.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so a positive diffY means the finger moved down.
                if (diffY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * These hooks do nothing by default; a subclass overrides only the ones it needs.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSingleTap() {
    }
}
