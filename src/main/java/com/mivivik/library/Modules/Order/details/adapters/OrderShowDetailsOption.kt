/*
 * Declares a two-value enum whose constants are SHOW and HIDE.
 */
package com.mivivik.library.Modules.Order.details.adapters

enum class OrderShowDetailsOption {
    SHOW, HIDE
}
