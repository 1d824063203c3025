/*
 * Serializable holder for a single integer value, plus an extra integer that the constructor
 * leaves at its default of zero.
 */
package com.zennelix.heightincrease.helper.model;

import java.io.Serializable;

public class IntRecord implements Serializable {

  public int value;
  public int extra;

  public IntRecord(int value) {
    this.value = value;
  }

}
