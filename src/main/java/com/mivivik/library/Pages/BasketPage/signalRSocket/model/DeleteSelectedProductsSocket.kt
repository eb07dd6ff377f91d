/*
 * A plain ArrayList of strings whose overridden members all delegate straight to the superclass,
 * so adding, lookup and removal keep standard ArrayList behaviour.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

class DeleteSelectedProductsSocket: ArrayList<String>(){
    override val size: Int
        get() = super.size

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below size.
     */
    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }
}
