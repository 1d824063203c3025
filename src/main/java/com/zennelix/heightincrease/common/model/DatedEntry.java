package com.zennelix.heightincrease.common.model;

/**
 * Plain holder. The constructor takes category first, unlike the field order.
 */
public class DatedEntry {
    public String title;
    public int date;
    public int category;

    public DatedEntry(int category, String title, int date) {
        this.title = title;
        this.date = date;
        this.category = category;
    }
}
