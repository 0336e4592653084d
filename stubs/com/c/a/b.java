// Stand-in for a bitmap scaling library's scaling modes.
package com.c.a;

public enum b { FIT }
