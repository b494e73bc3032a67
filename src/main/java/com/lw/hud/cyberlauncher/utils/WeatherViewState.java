/*
 * Holds the launcher's current look and layout settings (typeface, theme and label colours,
 * wallpaper choice, screen and dock sizes, icon shape dimensions) together with references to
 * shared views such as the music player, notes, quote layout, container and tab pager. Each stored
 * field has a plain setter and getter with no checks, so a reader gets exactly the last value
 * written. Several setters accept a value and discard it, so those settings cannot be read back
 * through this class.
 */
package com.lw.hud.cyberlauncher.utils;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.notes.NotesViewsBase;
import com.lw.hud.cyberlauncher.player.MusicPlayerLayout;
import com.lw.hud.cyberlauncher.quotes.QuoteLayoutBase;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;

/**
 * No constructor is declared, so a new instance starts with every int at 0, every String and view
 * reference null and preview false, and getters return those defaults until the matching setter
 * runs.
 */
public class WeatherViewState {
    private Typeface typeface;
    private String themeColor;
    private int wallpaperColorIndex;
    private int wallpaperNumber;

    private int dockHeight;
    private int screenHeight;
    private String labelColor;
    private int labelFontSize;
    /**
     * Only stored and returned through setPreview and isPreview; nothing in this class branches on
     * it.
     */
    private boolean preview;

    /**
     * These fields hold the references passed in rather than building views, so changes made
     * through a getter act on the same view the caller supplied.
     */
    private MusicPlayerLayout musicPlayer;
    private NotesViewsBase notesViews;
    private QuoteLayoutBase quoteLayout;
    private RelativeLayout container;
    private TabViewPager viewPager;
    private int unitSize;
    private int screenWidth;

    private int iconImageHeight;
    private int iconImageWidth;
    private String iconShapeColor;
    private int iconShapeHeight;
    private int iconShapeNumber;
    private int iconShapeWidth;

    public void setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; }
    public void setIconImageHeight(int iconImageHeight) { this.iconImageHeight = iconImageHeight; }
    public void setIconImageWidth(int iconImageWidth) { this.iconImageWidth = iconImageWidth; }
    public void setIconShapeColor(String iconShapeColor) { this.iconShapeColor = iconShapeColor; }
    public void setIconShapeHeight(int iconShapeHeight) { this.iconShapeHeight = iconShapeHeight; }
    public void setIconShapeNumber(int iconShapeNumber) { this.iconShapeNumber = iconShapeNumber; }
    public void setIconShapeWidth(int iconShapeWidth) { this.iconShapeWidth = iconShapeWidth; }
    public void setPreview(boolean preview) { this.preview = preview; }

    /** Setters that store nothing */
    public void setIconBaseWidth(int width) { }
    public void setIconBaseHeight(int height) { }
    public void setThemeName(String name) { }
    public void setFolderIconSize(int size) { }
    public void setIconDesignType(String type) { }
    /**
     * Unlike its neighbours under the comment above, this setter keeps its argument, and
     * getQuoteLayout returns it.
     */
    public void setQuoteLayout(QuoteLayoutBase quoteLayout) { this.quoteLayout = quoteLayout; }
    /**
     * The dp width is dropped: getScreenWidth returns only what setScreenWidth stored, so a caller
     * that sets only this value reads 0.
     */
    public void setScreenWidthDp(int dpWidth) { }

    public void setMusicPlayer(MusicPlayerLayout musicPlayer) { this.musicPlayer = musicPlayer; }
    public void setNotesViews(NotesViewsBase notesViews) { this.notesViews = notesViews; }
    public void setViewPager(TabViewPager pager) { this.viewPager = pager; }
    public void setThemeColor(String themeColor) { this.themeColor = themeColor; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public void setWallpaperColorIndex(int wallpaperColorIndex) { this.wallpaperColorIndex = wallpaperColorIndex; }
    public void setWallpaperNumber(int wallpaperNumber) { this.wallpaperNumber = wallpaperNumber; }

    public RelativeLayout getContainer() { return container; }
    public int getUnitSize() { return unitSize; }
    public int getDockHeight() { return dockHeight; }
    public String getLabelColor() { return labelColor; }
    public int getLabelFontSize() { return labelFontSize; }
    public int getScreenHeight() { return screenHeight; }
    public int getIconImageHeight() { return iconImageHeight; }
    public int getIconImageWidth() { return iconImageWidth; }
    public String getIconShapeColor() { return iconShapeColor; }
    public int getIconShapeHeight() { return iconShapeHeight; }
    public int getIconShapeNumber() { return iconShapeNumber; }
    public int getIconShapeWidth() { return iconShapeWidth; }

    public MusicPlayerLayout getMusicPlayer() { return musicPlayer; }
    public NotesViewsBase getNotesViews() { return notesViews; }
    public QuoteLayoutBase getQuoteLayout() { return quoteLayout; }
    public TabViewPager getViewPager() { return viewPager; }
    public String getThemeColor() { return themeColor; }
    public Typeface getTypeface() { return typeface; }
    public int getWallpaperColorIndex() { return wallpaperColorIndex; }
    public int getWallpaperNumber() { return wallpaperNumber; }
    public int getScreenWidth() { return screenWidth; }
    public boolean isPreview() { return preview; }

    public void setContainer(RelativeLayout container) { this.container = container; }
    public void setUnitSize(int unitSize) { this.unitSize = unitSize; }
    public void setDockHeight(int dockHeight) { this.dockHeight = dockHeight; }
    public void setLabelColor(String labelColor) { this.labelColor = labelColor; }
    public void setLabelFontSize(int labelFontSize) { this.labelFontSize = labelFontSize; }

    public void setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; }
}
