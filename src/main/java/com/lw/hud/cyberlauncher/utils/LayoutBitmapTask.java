/*
 * Turns a key such as "7_wallpaper" into a cached preview bitmap. doInBackground only passes the
 * key through, so all the work happens in onPostExecute on the UI thread. That step skips keys
 * already cached, otherwise parses the number before the first underscore, builds the view with
 * StyleFactory, renders it at the fixed size, stores it under the key and tells the adapter to
 * refresh.
 */
package com.lw.hud.cyberlauncher.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.lw.hud.cyberlauncher.setting.wallpaper.WallpaperAdapter;
import com.lw.hud.cyberlauncher.wallpaper.StyleFactory;

/** Renders wallpaper "<number>_wallpaper" into ImageCache for the wallpaper tabs (WallpaperAdapter). */
public class LayoutBitmapTask extends AsyncTask<String, Void, String> {
    private final WallpaperAdapter adapter;
    private final int width, height;
    private final Context context;
    private final Activity activity;
    private final String themeColor;

    public LayoutBitmapTask(WallpaperAdapter adapter, int width, int height, Context context, Activity activity, String themeColor) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
        this.activity = activity;
        this.themeColor = themeColor;
    }

    /** Lays the view out at width x height and draws it. */
    static Bitmap render(View view, Context context, int width, int height) {
        // EXACTLY specs force the given size whatever the view's own layout params say, and layout
        // at the origin makes the capture cover the whole view.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return LauncherHelper.captureViewBitmap(view, context, width, height);
    }

    @Override
    protected String doInBackground(String... keys) {
        // The key is passed unchanged to onPostExecute.
        return keys[0];
    }

    // Views are built and drawn on the UI thread (some create Handlers or animators).
    @Override
    protected void onPostExecute(String key) {
        ImageCache cache = ImageCache.getInstance();
        // An already cached key gets no rebuild and no adapter refresh; since onPostExecute runs
        // one call at a time on the UI thread, a key queued twice is built only once unless it is
        // evicted in between.
        if (cache.getBitmap(key) != null) {
            return;
        }
        try {
            // "12_wallpaper" gives 12. A key with no '_' makes substring throw, and a non-numeric
            // prefix throws NumberFormatException; both are caught below.
            int number = Integer.parseInt(key.substring(0, key.indexOf('_')));
            View wallpaper = StyleFactory.createStyle(number, context, width, height, themeColor, activity, 0);
            cache.put(key, render(wallpaper, context, width, height));
            // The refresh happens only after a successful put.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A failure is only logged and leaves the key uncached, so a later task for the same
            // key tries again.
            e.printStackTrace();
        }
    }
}
