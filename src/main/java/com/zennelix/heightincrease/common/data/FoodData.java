/*
 * Plain data holders for food entries. A FoodData carries a public list of FoodItem objects. Each
 * FoodItem exposes its name, note, numeric category and position string as public fields, which
 * callers read or set directly.
 */
package com.zennelix.heightincrease.common.data;

import java.util.List;

/**
 * Structure for food, only bean class.
 */
public class FoodData {

    public FoodData(List<FoodItem> foods) {
        this.foods = foods;
    }

    public List<FoodItem> foods;

    /**
     * position names the picture and doubles as the two-digit code saved for a diet day; category
     * is the JSON's type.
     */
    public static class FoodItem {
        public FoodItem(String name, String note, int type, int typeProtein, String link, String position) {
            this.name = name;
            this.note = note;
            this.category = type;
            this.position = position;
        }

        public String name;
        public String note;
        public int category;
        public String position;
    }
}
