package com.lw.hud.cyberlauncher.setting.font;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off. Only touch handling is gated, so setCurrentItem and
 * tab clicks still change pages.
 */
public class TabViewPager extends ViewPager {

    // Whether swiping between pages is allowed
    private boolean pagingEnabled = true;

    // Constructor for TabViewPager
    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Return true if we intercept the touch event
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // if pagingenabled on intercept touch event the call the super method
        if (pagingEnabled) {
            // When disabled, returning false here and in onTouchEvent means the pager neither
            // steals nor consumes touches, so they still reach its pages and parent.
            return super.onInterceptTouchEvent(event);
        }
        // else return false
        return false;
    }

    // Return true if we consumed the touch event.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // if pagingenabled on consumed touch event the call the super method
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        // else return false
        return false;
    }

    // Enable or disable swiping feature
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
