/*
 * Plain mutable holder of icon settings: sizes and percentages, label font and colour, a shape
 * code and colour, position, border and layout rules, passed between the code that builds icons.
 * Each field except borderColor has a setter and a getter that store and return the value
 * unchanged. borderColor has only a getter, so it always returns its default of 0.
 */
package com.lw.hud.cyberlauncher.utils;

import android.graphics.Typeface;

/**
 * Fields start at Java defaults: 0 for numbers, false for flags, and null for the strings, the
 * typeface and the rules array.
 */
public class IconConfig {
    private int width;
    private int height;
    private String designType;
    private int spacing;
    private int baseWidthPercent;
    private int baseHeightPercent;
    private int imageWidthPercent;
    private int imageHeightPercent;
    private int fontSize;
    private String fontColor;
    private Typeface typeface;
    private int shapeNumber;
    private String shapeColor;
    private boolean preview;
    private boolean labelVisible;
    private float x;
    private float y;
    private int borderWidth;
    /**
     * The array is kept by reference: the setter stores the caller's array and the getter returns
     * that same object, so changes made after setting show through.
     */
    private int[] rules;
    private int borderColor;

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public String getDesignType() {
        return designType;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setBaseWidthPercent(int baseWidthPercent) {
        this.baseWidthPercent = baseWidthPercent;
    }

    public int getBaseWidthPercent() {
        return baseWidthPercent;
    }

    public void setBaseHeightPercent(int baseHeightPercent) {
        this.baseHeightPercent = baseHeightPercent;
    }

    public int getBaseHeightPercent() {
        return baseHeightPercent;
    }

    public void setImageWidthPercent(int imageWidthPercent) {
        this.imageWidthPercent = imageWidthPercent;
    }

    public int getImageWidthPercent() {
        return imageWidthPercent;
    }

    public void setImageHeightPercent(int imageHeightPercent) {
        this.imageHeightPercent = imageHeightPercent;
    }

    public int getImageHeightPercent() {
        return imageHeightPercent;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setShapeNumber(int shapeNumber) {
        this.shapeNumber = shapeNumber;
    }

    public int getShapeNumber() {
        return shapeNumber;
    }

    public void setShapeColor(String shapeColor) {
        this.shapeColor = shapeColor;
    }

    public String getShapeColor() {
        return shapeColor;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setRules(int[] rules) {
        this.rules = rules;
    }

    public int[] getRules() {
        return rules;
    }

    /**
     * No setter exists and the field is private, so this always returns 0.
     */
    public int getBorderColor() {
        return borderColor;
    }
}
