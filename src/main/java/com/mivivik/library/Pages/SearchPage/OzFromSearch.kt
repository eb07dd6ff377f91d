/*
 * Holds a ware's last order and its day count, both nullable.
 */
package com.mivivik.library.Pages.SearchPage

class OzFromSearch(var lastOrder: String? = "",
                   var days: Int? = 0);
