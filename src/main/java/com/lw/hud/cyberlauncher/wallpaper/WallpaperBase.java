package com.lw.hud.cyberlauncher.wallpaper;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Base class of wallpaper, if you want to use wallpaper in cyberlauncher, you should implement it.
 */

public abstract class WallpaperBase extends RelativeLayout {

    /**
     * Subclasses pass the context through. Choosing sizes and colors is left to each subclass
     * constructor.
     */
    public WallpaperBase(Context context) {
        super(context);
    }

    /**
     *  indicate whether this wallpaper is animated.
     */
    public abstract boolean isAnimated();

    /**
     *  Return the available color list of this wallpaper.
     */
    public abstract List<String[]> getPossibleColorList();

}
