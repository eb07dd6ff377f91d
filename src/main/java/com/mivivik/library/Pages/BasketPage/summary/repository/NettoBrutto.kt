/*
 * Pairs a netto amount with its brutto amount, both stored as doubles.
 */
package com.mivivik.library.Pages.BasketPage.summary.repository

class NettoBrutto(val netto: Double, val brutto: Double)
