package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 6 "Horizontal flip": the page turns over around its horizontal axis (LauncherHelper.getPageTransformer). */
public class EffectSixTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Cancels the pager's slide so the page turns in place.
        page.setTranslationX(-position * page.getWidth());
        page.setRotationX(180 * position);
        // Hidden once edge-on at 90°, so the upside-down back never shows.
        page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
    }
}
