package com.mivivik.library.Utility.filtering.v2.utils

import android.view.View
import androidx.annotation.StringRes

/*
 * Function forms of properties in Extensions.kt, kept apart because their JVM names are taken
 * there.
 */

fun getStr(@StringRes id: Int): String = id.str

@JvmName("getStrOf")
fun Int.getStr(): String = str

/**
 * false sets GONE; a null view is skipped.
 */
fun View?.setVisible(visible: Boolean) {
    this?.isVisible = visible
}
