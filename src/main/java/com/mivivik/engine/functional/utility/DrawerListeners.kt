/*
 * Adds a drawer listener that reports only state changes and returns it, so the caller can remove
 * it later.
 */
package com.mivivik.engine.functional.utility

import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.addDrawerListener(onStateChanged: (Int) -> Unit) = object : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerStateChanged(newState: Int) = onStateChanged(newState)
}.also { addDrawerListener(it) }
