/*
 * Serializable holder for one integer count, plus an extra integer that the constructor leaves at
 * its default of zero.
 */
package com.zennelix.heightincrease.helper.model;

import java.io.Serializable;

public class CountRecord implements Serializable {

  public int count;
  public int extra;

  public CountRecord(int count) {
    this.count = count;
  }

}
