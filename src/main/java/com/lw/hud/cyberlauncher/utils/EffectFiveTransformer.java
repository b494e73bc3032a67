package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 5 "Vertical flip": the page turns over around its vertical axis (LauncherHelper.getPageTransformer). */
public class EffectFiveTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's slide so the page turns in place.
        page.setTranslationX(-position * page.getWidth());
        page.setRotationY(180 * position);
        // Hidden once edge-on (at |position| 0.5, i.e. 90°), so the mirrored back never shows.
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
