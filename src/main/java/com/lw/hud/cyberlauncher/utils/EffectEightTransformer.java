package com.lw.hud.cyberlauncher.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pager animation 8 "Cube": the pages turn like the faces of a cube (LauncherHelper.getPageTransformer). */
public class EffectEightTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Pivot on the edge shared with the neighbour. position -0.5 turns the page -45° about its
        // right edge.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90 * position);
    }
}
