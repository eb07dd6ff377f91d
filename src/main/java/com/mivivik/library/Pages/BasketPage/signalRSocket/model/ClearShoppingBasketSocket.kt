package com.mivivik.library.Pages.BasketPage.signalRSocket.model

/**
 * ClearShoppingBasket payload: the ids of the offers cleared from the cart.
 */
class ClearShoppingBasketSocket : ArrayList<String>()
