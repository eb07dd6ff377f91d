/*
 * Names a String-to-Double HashMap type; it adds no members.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket.model

class AddToCartMultiSocket : HashMap<String, Double>()
