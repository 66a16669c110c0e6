package com.google.android.material.timepicker

/** A Material time-picker piece as the copied code names it (R8-renamed); m() refreshes it. */
abstract class e_2 {
    abstract fun m()
}
