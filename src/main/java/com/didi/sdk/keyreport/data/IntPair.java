/*
 * Holds two ints in public, mutable fields that the constructor sets.
 */
package com.didi.sdk.keyreport.data;

public class IntPair {
  public int first;
  public int second;

  public IntPair(int f, int s) {
    first = f;
    second = s;
  }
}
