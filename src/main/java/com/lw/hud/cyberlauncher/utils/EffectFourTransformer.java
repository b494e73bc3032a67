package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 4 "Pop": the page shrinks away in place and the next one pops up there (LauncherHelper.getPageTransformer). */
public class EffectFourTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Scale runs from 1 at the centre to 0 one page away.
        float scale = 1 - Math.abs(position);
        // Cancels the pager's slide so the page stays in place.
        page.setTranslationX(-position * page.getWidth());
        // The page vanishes at half size, where the incoming page takes over.
        page.setAlpha(scale > 0.5f ? 1 : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
