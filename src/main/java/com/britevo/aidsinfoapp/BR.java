/*
 * Holds a single int constant, _all, set to zero.
 */
package com.britevo.aidsinfoapp;

public class BR {
  public static final int _all = 0;
}
