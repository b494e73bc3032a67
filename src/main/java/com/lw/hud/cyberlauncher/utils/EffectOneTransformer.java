package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 1 "Zoom": the page shrinks as it leaves and grows as it comes in (LauncherHelper.getPageTransformer). */
public class EffectOneTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Floors at 0.75 one page away or more. position 0.4 gives 0.9.
        float scale = Math.max(0.75f, 1 - Math.abs(position) * 0.25f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
