/*
 * A ViewPager that can be told to ignore touches, and whose page-change animation length can be
 * scaled. The constructor swaps the pager's internal scroller for a DurationScroller built with
 * the same interpolator. setScrollDurationFactor then changes how long later page scrolls take,
 * and setPagingEnabled gates both touch paths.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class LockableViewPager extends ViewPager {

	private DurationScroller scroller = null;
	/**
	 * Starts as true, so a new pager responds to swipes until setPagingEnabled(false) is called.
	 */
	private boolean pagingEnabled;

	public LockableViewPager(Context context) {
		super(context);
		pagingEnabled = true;
		initScroller();
	}

	// Replaces the pager's scroller and keeps its interpolator; fields are looked up by their shrunk names
	private void initScroller() {
		Field mScroller;
		try {
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);

			scroller = new DurationScroller(getContext(),
					(Interpolator) interpolator.get(null));
			mScroller.set(this, scroller);
		} catch (Exception e) {
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When paging is disabled, the pager neither intercepts nor consumes touches, so child
		// views still receive them.
		return this.pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.pagingEnabled && super.onTouchEvent(event);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	/**
	 * For example, a factor of 2 doubles the length of each later page-change animation. This
	 * works only if initScroller installed the DurationScroller.
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		scroller.setDurationFactor(scrollFactor);
	}

}
