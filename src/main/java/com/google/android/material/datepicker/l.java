/*
 * An abstract class with one hook, b0, which subclasses implement; it takes no arguments.
 */
package com.google.android.material.datepicker;

/**
 * A Material date-picker piece as the copied listener code names it (R8-renamed in the build the
 * code came from, with no public counterpart): b0() is the action its click runs.
 */
public abstract class l {
    public abstract void b0();
}
