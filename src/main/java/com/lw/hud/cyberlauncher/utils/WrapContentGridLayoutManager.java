/*
 * GridLayoutManager whose layout pass survives an IndexOutOfBoundsException from the superclass:
 * the exception is printed and that pass ends early instead of crashing.
 */
package com.lw.hud.cyberlauncher.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    // the app lists change while the RecyclerView lays them out
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
