package android.app.wallpaper;

/**
 * Stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its signatures: android-all
 * for SDK 35 lacks it, and without it WallpaperManager cannot load under the test host.
 */
public final class WallpaperDescription {
}
