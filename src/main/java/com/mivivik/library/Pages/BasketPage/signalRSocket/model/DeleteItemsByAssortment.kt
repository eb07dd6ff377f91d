/*
 * A list of strings that behaves exactly like ArrayList, since every override here just forwards
 * to the superclass unchanged.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

class DeleteItemsByAssortment: ArrayList<String>(){
    override val size: Int
        get() = super.size

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal string and returns false when none matches, leaving the list
     * unchanged.
     */
    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
