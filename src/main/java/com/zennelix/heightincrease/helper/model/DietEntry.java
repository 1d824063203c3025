/*
 * Serializable diet record that pairs an encoded date with a string of food ids; the extra field
 * stays zero unless it is set directly.
 */
package com.zennelix.heightincrease.helper.model;

import java.io.Serializable;

public class DietEntry implements Serializable {

  // Encoded as year * 1000 + day of year
  public int date;
  public String foodIds;
  public int extra;

  public DietEntry(int date, String foodIds) {
    this.date = date;
    this.foodIds = foodIds;
  }

}
