package com.lw.hud.cyberlauncher.themesui;

import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.clock.BaseClockView;
import com.lw.hud.cyberlauncher.components.dial.BaseWidget;
import com.lw.hud.cyberlauncher.gauge.BaseGauge;
import com.lw.hud.cyberlauncher.meter.MeterBase;
import com.lw.hud.cyberlauncher.panel.SwitchPanel;
import com.lw.hud.cyberlauncher.components.scheme.ColorScheme;
import com.lw.hud.cyberlauncher.weather.WeatherWidgetBase;
import com.lw.hud.cyberlauncher.components.widget.Widget;
import com.lw.hud.cyberlauncher.utils.WeatherViewState;

import java.util.List;

public abstract class ThemeScreen {
    public String title;

    public int rowCount;

    public int order;
    public String subtitle;
    public int support;
    public int columns;
    public int image;
    public String details;
    public String group;
    public boolean visible;
    public boolean scheduled;
    public boolean recurring;
    public boolean locked;
    public boolean hidden;
    public boolean enabled;
    public int level;
    public String parent;
    public int sort;
    public String badge;
    public int layer;
    public int depth;
    public int scale;
    public int rotation;
    public int weight;

    public int window;
    public int marginStart;
    public String font;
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

    public abstract String getParent();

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
        columns = getColumnCount();
        rowCount = getRowCount();
        image = getIconRes();
        group = getParent();
        details = getDescription();
        enabled = isEnabled();
        visible = isVisible();
        scheduled = isSelected();
        locked = isLocked();
        recurring = isAnimated();
        hidden = isFocusable();
        support = getPadding();
        font = getColorHex();
        depth = getWidth();
        window = getHeight();
        weight = getMarginTop();
        marginStart = getMarginStart();
        badge = getIconName();
        rotation = getRadius();
        layer = getStrokeWidth();
        level = getStartAngle();
        scale = getSweepAngle();
        sort = getDuration();
        order = getOrder();
        parent = getTag();
        summary = getSummary();
        load();
    }


    public abstract int getPosition();

    public abstract void setPosition(int pos);

    public abstract List<WeatherWidgetBase> getWidgets();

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

    public abstract Widget getBackdrop();

    public abstract ColorScheme getColorScheme();

    public abstract SwitchPanel getPalette();

    public abstract BaseGauge getMeta();

    public abstract boolean isExpanded();

    public abstract int getRowCount();
}
