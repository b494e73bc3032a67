/*
 * A Scroller that multiplies the duration of every startScroll by a settable factor, so callers
 * can stretch or shorten scroll animations. The factor defaults to 1, which leaves durations
 * unchanged.
 */
package com.lw.hud.cyberlauncher.setting.pageranimation;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
	private double durationFactor = 1;

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationFactor(double scrollFactor) {
		this.durationFactor = scrollFactor;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		double duration2 = (double) duration;
		// For example, a requested 250 ms with factor 3 becomes 750 ms. The cast back to int
		// truncates any fraction.
		duration2 *= durationFactor;
		super.startScroll(startX, startY, dx, dy, (int) duration2);
	}
}
