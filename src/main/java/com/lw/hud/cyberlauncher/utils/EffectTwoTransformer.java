package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 2 "Gate": the pages swing open and shut like gates on their outer edges (LauncherHelper.getPageTransformer). */
public class EffectTwoTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        // Pivot on the outer edge: left for the page leaving leftward, right for the incoming one.
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        // One page away is a full 90° turn, with the page edge-on.
        page.setRotationY(-90 * position);
    }
}
