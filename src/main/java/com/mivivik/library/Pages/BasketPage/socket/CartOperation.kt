/*
 * Cart operation kinds, each tied to an integer code held in value.
 */
package com.mivivik.library.Pages.BasketPage.socket

enum class CartOperation(val value : Int)
{
    ADD(1),
    REMOVE(3)
}
