package com.zennelix.heightincrease.common.model;

/**
 * Plain holder. The constructor takes textColor first, unlike the field order.
 */
public class DatedEntry {
    public String title;
    public int background;
    public int textColor;

    public DatedEntry(int textColor, String title, int background) {
        this.title = title;
        this.background = background;
        this.textColor = textColor;
    }
}
