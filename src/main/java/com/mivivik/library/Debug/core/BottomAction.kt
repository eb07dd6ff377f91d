package com.mivivik.library.Debug.core

/**
 * Describes one menu row: its label, an optional icon resource, whether a tap closes the menu, and
 * the action to run.
 */
open class BottomAction(
    val textStr: String,
    val icon: Int? = null,
    val autoHide: Boolean = true,
    val action: () -> Unit
)
