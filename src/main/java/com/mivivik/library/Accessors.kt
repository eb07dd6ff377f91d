package com.mivivik.library

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.inverce.mod.core.IM
import java.io.File
import java.io.Serializable

/*
 * Function forms of the properties in Extensions.kt, for callers that use their getter and
 * setter names. They live in their own file because the JVM names are already taken there.
 */

/**
 * Ids -1 and 0 count as "no resource" and give "".
 */
fun getStr(@StringRes id: Int): String = id.str ?: ""

@JvmName("getStrOf")
fun Int.getStr(): String = getStr(this)

fun str(@StringRes id: Int, vararg params: Any?): String = id.str(*params)

@ColorInt
fun getColorInt(@ColorRes color: Int): Int = color.colorInt

@JvmName("getColorIntOf")
@ColorInt
fun Int.getColorInt(): Int = colorInt

/**
 * false sets GONE; a null view is skipped.
 */
fun View?.setVisible(visible: Boolean) {
    this?.isVisible = visible
}

@JvmName("setVisibleOf")
fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

fun getContext(): Context = IM.context()

fun getDimenPx(@DimenRes id: Int): Int = id.dimenPx

fun File.getSizeInMb(): Double = sizeInMb

fun Bundle.getCallerSid(): String? = callerSid

fun Bundle.setCallerSid(value: String?) {
    callerSid = value
}

fun Bundle.getExtra(): Serializable? = extra

fun Bundle.setExtra(value: Serializable?) {
    extra = value
}
