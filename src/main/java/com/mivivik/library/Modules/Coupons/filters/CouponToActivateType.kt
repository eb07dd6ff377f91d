/*
 * Wraps a coupon type name; toString returns that name unchanged.
 */
package com.mivivik.library.Modules.Coupons.filters

class CouponToActivateType(val name: String) {
    override fun toString() = name
}
