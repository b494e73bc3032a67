package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 3 "Depth": the incoming page rises from behind, the outgoing one slides away (LauncherHelper.getPageTransformer). */
public class EffectThreeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Only the page to the right is transformed; the leaving page slides normally.
        boolean entering = position > 0;
        // At position 0.5 the entering page is at scale 0.875 and alpha 0.5, pinned in place.
        float scale = entering ? 0.75f + 0.25f * (1 - position) : 1;
        page.setAlpha(entering ? Math.max(0, 1 - position) : 1);
        page.setTranslationX(entering ? -position * page.getWidth() : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
