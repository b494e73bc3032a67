package com.lw.hud.cyberlauncher.utils;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.hud.cyberlauncher.notes.NotesViewsBase;
import com.lw.hud.cyberlauncher.player.MusicPlayerLayout;
import com.lw.hud.cyberlauncher.quotes.QuoteLayoutBase;
import com.lw.hud.cyberlauncher.setting.font.TabViewPager;

public class WeatherViewState {
    private Typeface typeface;
    private String cityName;
    private int backgroundColor;
    private int textColor;

    private int temperature;
    private int cityIndex;
    private String statusText;
    private int forecastDays;
    private boolean loading;

    private MusicPlayerLayout forecastData;
    private NotesViewsBase iconSet;
    private QuoteLayoutBase weatherCallback;
    private RelativeLayout container;
    private TabViewPager viewPager;
    private int pageWidth;
    private int tabIndex;

    private int iconSize;
    private int titleSize;
    private String searchText;
    private int padding;
    private int margin;
    private int sideLength;

    public void setCityIndex(int index) { this.cityIndex = index; }
    public void setIconSize(int size) { this.iconSize = size; }
    public void setTitleSize(int size) { this.titleSize = size; }
    public void setSearchText(String text) { this.searchText = text; }
    public void setPadding(int padding) { this.padding = padding; }
    public void setMargin(int margin) { this.margin = margin; }
    public void setSideLength(int length) { this.sideLength = length; }
    public void setLoading(boolean loading) { this.loading = loading; }

    /** Setters that store nothing */
    public void setColumnSpacing(int spacing) { }
    public void setRowSpacing(int spacing) { }
    public void setFooterText(String text) { }
    public void setHourlyCount(int count) { }
    public void setUnitLabel(String label) { }
    public void setWeatherCallback(QuoteLayoutBase callback) { this.weatherCallback = callback; }
    public void setAnimationDuration(int ms) { }

    public void setForecastData(MusicPlayerLayout data) { this.forecastData = data; }
    public void setIconSet(NotesViewsBase iconSet) { this.iconSet = iconSet; }
    public void setViewPager(TabViewPager pager) { this.viewPager = pager; }
    public void setThemeColor(String name) { this.cityName = name; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public void setBackgroundColor(int color) { this.backgroundColor = color; }
    public void setTextColor(int color) { this.textColor = color; }

    public RelativeLayout getContainer() { return container; }
    public int getPageWidth() { return pageWidth; }
    public int getTemperature() { return temperature; }
    public String getStatusText() { return statusText; }
    public int getForecastDays() { return forecastDays; }
    public int getCityIndex() { return cityIndex; }
    public int getIconSize() { return iconSize; }
    public int getTitleSize() { return titleSize; }
    public String getSearchText() { return searchText; }
    public int getPadding() { return padding; }
    public int getMargin() { return margin; }
    public int getSideLength() { return sideLength; }

    public MusicPlayerLayout getForecastData() { return forecastData; }
    public NotesViewsBase getNotesViews() { return iconSet; }
    public QuoteLayoutBase getWeatherCallback() { return weatherCallback; }
    public TabViewPager getViewPager() { return viewPager; }
    public String getCityName() { return cityName; }
    public Typeface getTypeface() { return typeface; }
    public int getBackgroundColor() { return backgroundColor; }
    public int getTextColor() { return textColor; }
    public int getTabIndex() { return tabIndex; }
    public boolean isLoading() { return loading; }

    public void setContainer(RelativeLayout container) { this.container = container; }
    public void setPageWidth(int width) { this.pageWidth = width; }
    public void setTemperature(int temp) { this.temperature = temp; }
    public void setStatusText(String status) { this.statusText = status; }
    public void setForecastDays(int count) { this.forecastDays = count; }

    public void setTabIndex(int index) { this.tabIndex = index; }
}
