/*
 * Kinds of hit refresh; ALL takes precedence over CART when both are queued.
 */
package com.mivivik.library.Pages.DayHits

enum class HitRefresh{
    ALL, CART
}
