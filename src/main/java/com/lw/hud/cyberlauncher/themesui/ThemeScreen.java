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
    public String title;

    public int rowCount;

    public int order;
    public String subtitle;
    public int fontSize;
    public int columnCount;
    public int iconRes;
    public String description;
    public String themeColor;
    public boolean visible;
    public boolean selected;
    public boolean animated;
    public boolean connectivityEnabled;
    public boolean focusable;
    public boolean enabled;
    public int startAngle;
    public String shapeColor;
    public int duration;
    public String iconName;
    public int strokeWidth;
    public int wallpaperNumber;
    public int sweepAngle;
    public int radius;
    public int marginTop;

    public int wallpaperColorIndex;
    public int marginStart;
    public String fontColor;
    public String summary;

    public abstract String getSummary();

    public abstract int getSweepAngle();

    public abstract int getDuration();

    public abstract int getStartAngle();

    public abstract int getStrokeWidth();

    public abstract int getRadius();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract int getMarginTop();

    public abstract int getMarginStart();

    public abstract boolean isFocusable();

    public abstract boolean isAnimated();

    public abstract boolean isLocked();

    public abstract boolean isSelected();

    public abstract int getIconRes();

    public abstract String getIconName();

    public abstract String getLabel();

    public abstract String getTag();

    public abstract String getDescription();

    public abstract int getOrder();

    public abstract int getPadding();

    public abstract int getColumnCount();

    public abstract String getSubtitle();

    public abstract String getTitle();

    // Caches the values reported by the concrete theme.
    public ThemeScreen() {
        getPosition();
        title = getTitle();
        subtitle = getSubtitle();
        columnCount = getColumnCount();
        rowCount = getRowCount();
        iconRes = getIconRes();
        themeColor = getLabel();
        description = getDescription();
        enabled = isEnabled();
        visible = isVisible();
        selected = isSelected();
        connectivityEnabled = isLocked();
        animated = isAnimated();
        focusable = isFocusable();
        fontSize = getPadding();
        fontColor = getColorHex();
        wallpaperNumber = getWidth();
        wallpaperColorIndex = getHeight();
        marginTop = getMarginTop();
        marginStart = getMarginStart();
        iconName = getIconName();
        radius = getRadius();
        strokeWidth = getStrokeWidth();
        startAngle = getStartAngle();
        sweepAngle = getSweepAngle();
        duration = getDuration();
        order = getOrder();
        shapeColor = getTag();
        summary = getSummary();
        load();
    }


    public abstract int getPosition();

    public abstract void setPosition(int pos);

    public abstract List<WeatherWidgetBase> getWeatherWidgets();

    public abstract boolean load();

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

    public abstract String getColorHex();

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
