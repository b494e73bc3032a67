/*
 * Builds a small preview image of one theme for the theme list. The task's single string argument
 * is the theme number, and doInBackground hands it unchanged to onPostExecute. There the theme is
 * created, sized from the task's width and height, rendered to a bitmap, scaled down and stored in
 * the shared ImageCache under that same key. The adapter is then told to redraw so its rows can
 * pick the image up.
 */
package com.lw.hud.cyberlauncher.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.lw.hud.cyberlauncher.setting.theme.ThemeListAdapter;
import com.lw.hud.cyberlauncher.themesui.ThemeFactory;
import com.lw.hud.cyberlauncher.themesui.ThemeScreen;

/** Renders theme <number>'s page in preview mode into ImageCache for the theme list (ThemeListAdapter),
 *  as ApplyThemeActivity.buildPreviewBitmap does. */
public class ThemeIconTask extends AsyncTask<String, Void, String> {
    private final ThemeListAdapter adapter;
    /**
     * Full page size the preview is laid out at; the cached image is 40% of each.
     */
    private final int width, height;
    private final Context context;
    private final Activity activity;
    private final ThemeFactory factory;

    public ThemeIconTask(ThemeListAdapter adapter, int width, int height, Context context, Activity activity, ThemeFactory factory) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
        this.activity = activity;
        this.factory = factory;
    }

    @Override
    protected String doInBackground(String... keys) {
        // No background work is done: only the first key is used, and it is passed on as is.
        return keys[0];
    }

    // Page views create Handlers, so the page is built and drawn on the UI thread.
    @Override
    protected void onPostExecute(String key) {
        ImageCache cache = ImageCache.getInstance();
        // A theme already in the cache is not rebuilt, and the adapter is not notified again.
        if (cache.getBitmap(key) != null) {
            return;
        }
        try {
            ThemeScreen theme = factory.createTheme(Integer.parseInt(key), context, activity);
            // Sizes use integer math, multiplying before dividing: with width 1080, unit is 18,
            // and a theme whose base icon is 20% gets an iconWidth of 216.
            int w = width, unit = w / 60;
            int iconWidth = theme.iconBaseWidthPercent * w / 100;
            int shapeWidth = theme.iconShapeWidthPercent * iconWidth / 100;
            WeatherViewState state = new WeatherViewState();
            state.setScreenWidth(w);
            state.setScreenHeight(height);
            state.setUnitSize(unit);
            state.setIconShapeWidth(shapeWidth);
            state.setIconShapeHeight(theme.iconShapeHeightPercent * iconWidth / 100);
            state.setIconImageWidth(theme.iconImageWidthPercent * shapeWidth / 100);
            state.setIconImageHeight(theme.iconImageHeightPercent * shapeWidth / 100);
            state.setIconShapeNumber(theme.iconShapeNumber);
            state.setIconShapeColor(theme.shapeColor);
            state.setLabelColor(theme.fontColor);
            state.setLabelFontSize(theme.fontSize);
            state.setThemeColor(theme.themeColor);
            state.setWallpaperNumber(theme.wallpaperNumber);
            state.setWallpaperColorIndex(theme.wallpaperColorIndex);
            state.setTypeface(Typeface.createFromAsset(context.getAssets(), theme.fontPath));
            state.setPreview(true);
            // Example: width 1080 and unit 18 give a dock height of 216 + 144 = 360.
            state.setDockHeight(w / 5 + unit * 8);
            theme.setCallback(state);
            Bitmap page = LayoutBitmapTask.render(theme.buildContent(null), context, w, height);
            // A 1080 by 1920 page is cached as 432 by 768.
            cache.put(key, Bitmap.createScaledBitmap(page, w * 40 / 100, height * 40 / 100, true));
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
