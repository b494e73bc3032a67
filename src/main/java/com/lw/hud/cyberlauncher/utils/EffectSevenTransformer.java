package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 7 "Fade out": the page fades out in place while the next fades in (LauncherHelper.getPageTransformer). */
public class EffectSevenTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Cancels the slide so the pages cross-fade in place.
        page.setTranslationX(-position * page.getWidth());
        // Clamped at 0, since position can exceed 1 for pages further away.
        page.setAlpha(Math.max(0, 1 - Math.abs(position)));
    }
}
