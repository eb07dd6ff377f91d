/*
 * Reporting hooks for coupon interactions. Each action method takes a possibly null coupon with a
 * non-null source, while the box header report takes no arguments.
 */
package com.mivivik.library.Events

import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Coupons.CouponSource

interface ReportActionCoupon {
    fun reportCouponProductClick(coupon: Coupon?, couponSource: CouponSource)
    fun reportCouponActivateClick(coupon: Coupon?, couponSource: CouponSource)
    fun reportCouponConfirmYes(coupon: Coupon?, couponSource: CouponSource)
    fun reportCouponConfirmNo(coupon: Coupon?, couponSource: CouponSource)
    fun reportCouponBoxHeader()
}
