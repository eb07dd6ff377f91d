package com.fendedex.fenix.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Finds the child view once, on first use. */
fun <T : View> View.findView(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) as T }

/** The string, or an empty one while the fragment is not attached. */
fun Fragment.str(@StringRes id: Int): String = context?.getString(id) ?: ""

fun ViewGroup.inflateItemView(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)

fun String.trimAndTakeIfNotBlank(): String? = trim().takeIf { it.isNotBlank() }

/** An e-mail as typed into a field: no white space, lower case. */
fun prepareEmail(text: String): String = text.filterNot { it.isWhitespace() }.lowercase()

interface OnItemClick<T> {
    fun onItemClick(item: T)
    fun onItemElementClick(item: T, viewId: Int)
}

interface VHBinder<T> {
    fun bind(item: T, itemCount: Int)
}
