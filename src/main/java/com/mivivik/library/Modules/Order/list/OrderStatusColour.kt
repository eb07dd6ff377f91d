package com.mivivik.library.Modules.Order.list

import com.mivivik.library.R

/**
 * Returns the colour resource of the first constant whose symbol equals the name: "BR" gives
 * order_orange, while null or an unlisted code gives ek_text_color.
 */
fun getOrderStatusColour(name: String?): Int {
    for (orderStatusColour in OrderStatusColour.values()) {
        if (orderStatusColour.statusSymbol == name) {
            return orderStatusColour.colour ?: R.color.ek_text_color
        }
    }
    return R.color.ek_text_color
}

/**
 * Each symbol equals its constant's name; because colour is nullable, an entry without one falls
 * back to ek_text_color.
 */
enum class OrderStatusColour(var statusSymbol : String, var colour : Int? = null) {
    P("P", R.color.dimgray),
    W("W", R.color.dodgerblue),
    F("F", R.color.complaint_green),
    Q("Q", R.color.firebrick),
    O("O", R.color.firebrick),
    E("E", R.color.fresh_header_text_colour),
    BR("BR", R.color.order_orange);
}
