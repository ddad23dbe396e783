/*
 * Wraps one int that is set at construction and has no setter.
 */
package com.didi.sdk.keyreport.data;

public class IntValue {
  private int value;

  public IntValue(int v) {
    value = v;
  }

  public int getValue() {
    return value;
  }
}
