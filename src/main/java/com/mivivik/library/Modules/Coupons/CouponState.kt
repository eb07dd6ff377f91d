/*
 * A coupon is active, awaiting confirmation, or already used.
 */
package com.mivivik.library.Modules.Coupons

enum class CouponState {
    ACTIVE,
    CONFIRM,
    USED
}
