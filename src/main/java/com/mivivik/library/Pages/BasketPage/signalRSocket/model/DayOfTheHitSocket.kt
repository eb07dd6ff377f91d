/*
 * Names a String list type whose overrides only call ArrayList, so it behaves exactly like
 * ArrayList<String>. As a named subclass, it keeps String as its element type at runtime through
 * its generic superclass.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

import java.util.ArrayList

class DayOfTheHitSocket : ArrayList<String>(){

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    /**
     * Removes by position and returns the removed string, while remove(element) removes the first
     * equal value.
     */
    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
