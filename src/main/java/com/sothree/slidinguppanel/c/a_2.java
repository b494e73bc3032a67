/*
 * Declares two fixed integer constants for use elsewhere.
 */
package com.sothree.slidinguppanel.c;

/** View resource ids. */
public final class a_2 {
    /**
     * Compile-time constants, so referencing code inlines these values.
     */
    public static final int a = 2131165276;
    public static final int b = 2131165309;
}
