/*
 * Defines what every theme screen must supply: abstract getters for layout, icons, fonts, colors
 * and wallpaper, methods that build header, body, footer and content into a RelativeLayout, and
 * accessors for widgets such as the clock, gauges, toggles and weather views. The base constructor
 * calls most getters once, stores their results in public fields and then calls load(). A
 * subclass's configuration is therefore captured at construction time. Code that reads the public
 * fields sees those captured values, while the getters can return newer ones.
 */
package com.lw.hud.cyberlauncher.themesui;

import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.dial.BaseWidget;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.widget.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.widget.gauge.GaugeView;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.List;

public abstract class ThemeScreen {
    /**
     * Public copies filled once by the constructor from the matching getters. Nothing here writes
     * them again.
     */
    public String title;

    public int rowCount;

    public int iconShapeNumber;
    public String appListType;
    public int fontSize;
    public int columnCount;
    public int iconRes;
    public String fontPath;
    public String themeColor;
    public boolean visible;
    public boolean selected;
    public boolean animated;
    public boolean connectivityEnabled;
    public boolean focusable;
    public boolean enabled;
    public int iconImageWidthPercent;
    public String shapeColor;
    public int folderIconSizePercent;
    public String iconDesignType;
    public int iconShapeHeightPercent;
    public int wallpaperNumber;
    public int iconImageHeightPercent;
    public int iconShapeWidthPercent;
    public int iconBaseWidthPercent;

    public int wallpaperColorIndex;
    public int iconBaseHeightPercent;
    public String fontColor;
    public String summary;

    public abstract String getSummary();

    public abstract int getIconImageHeightPercent();

    public abstract int getFolderIconSizePercent();

    public abstract int getIconImageWidthPercent();

    public abstract int getIconShapeHeightPercent();

    public abstract int getIconShapeWidthPercent();

    public abstract int getWallpaperColorIndex();

    public abstract int getWallpaperNumber();

    public abstract int getIconBaseWidthPercent();

    public abstract int getIconBaseHeightPercent();

    public abstract boolean isFocusable();

    public abstract boolean isAnimated();

    public abstract boolean isLocked();

    public abstract boolean isSelected();

    public abstract int getIconRes();

    public abstract String getIconDesignType();

    public abstract String getThemeColor();

    public abstract String getShapeColor();

    public abstract String getFontPath();

    public abstract int getIconShapeNumber();

    public abstract int getFontSize();

    public abstract int getColumnCount();

    public abstract String getAppListType();

    public abstract String getTitle();

    // Caches the values reported by the concrete theme.
    public ThemeScreen() {
        // Java runs this before any subclass field initializer or constructor body. So every
        // getter, getPosition() and load() called here sees the subclass's own fields still at
        // null, 0 or false. Overrides must not rely on those fields. The result of getPosition()
        // is dropped.
        getPosition();
        title = getTitle();
        appListType = getAppListType();
        columnCount = getColumnCount();
        rowCount = getRowCount();
        iconRes = getIconRes();
        themeColor = getThemeColor();
        fontPath = getFontPath();
        enabled = isEnabled();
        visible = isVisible();
        selected = isSelected();
        // connectivityEnabled takes the result of isLocked(), since there is no getter of its own
        // for it.
        connectivityEnabled = isLocked();
        animated = isAnimated();
        focusable = isFocusable();
        fontSize = getFontSize();
        fontColor = getFontColor();
        wallpaperNumber = getWallpaperNumber();
        wallpaperColorIndex = getWallpaperColorIndex();
        iconBaseWidthPercent = getIconBaseWidthPercent();
        iconBaseHeightPercent = getIconBaseHeightPercent();
        iconDesignType = getIconDesignType();
        iconShapeWidthPercent = getIconShapeWidthPercent();
        iconShapeHeightPercent = getIconShapeHeightPercent();
        iconImageWidthPercent = getIconImageWidthPercent();
        iconImageHeightPercent = getIconImageHeightPercent();
        folderIconSizePercent = getFolderIconSizePercent();
        iconShapeNumber = getIconShapeNumber();
        shapeColor = getShapeColor();
        summary = getSummary();
        // load() runs last, after every field above is filled. Its boolean result is discarded, so
        // a false return does not stop construction.
        load();
    }


    public abstract int getPosition();

    public abstract void setPosition(int pos);

    public abstract List<WeatherWidgetBase> getWeatherWidgets();

    public abstract boolean load();

    /**
     * The four build methods take a parent layout and return a RelativeLayout. This class never
     * calls them, so their order is up to the caller.
     */
    public abstract RelativeLayout buildContent(RelativeLayout parent);

    public abstract RelativeLayout buildHeader(RelativeLayout parent);

    public abstract RelativeLayout buildBody(RelativeLayout parent);

    public abstract RelativeLayout buildFooter(RelativeLayout parent);

    public abstract boolean isVisible();

    public abstract boolean isEnabled();

    public abstract BaseClockView getRenderer();

    public abstract void setCallback(WeatherViewState callback);

    public abstract void reset();

    public abstract void apply();

    public abstract String getFontColor();

    public abstract MeterBase getIconSet();

    public abstract boolean isPremium();

    public abstract boolean isDark();

    public abstract BaseWidget getAnimator();

    public abstract GaugeView getBackdrop();

    public abstract ColorScheme getColorScheme();

    public abstract SwitchPanel getTogglesWidget();

    public abstract BaseGauge getMeta();

    public abstract boolean isExpanded();

    public abstract int getRowCount();
}
