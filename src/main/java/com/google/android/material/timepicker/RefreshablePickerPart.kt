/*
 * Declares one abstract method, m, that each subclass implements.
 */
package com.google.android.material.timepicker

/** A Material time-picker piece (R8-renamed in the copied code, once e_2); m() refreshes it. */
abstract class RefreshablePickerPart {
    abstract fun m()
}
