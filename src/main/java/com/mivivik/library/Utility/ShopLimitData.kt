package com.mivivik.library.Utility

/**
 * A day hit's per-shop limit: how much (amount) of what (unit, e.g. "KG", "OPA"); either may be
 * missing.
 */
data class ShopLimitData(val amount: Double?, val unit: String?)
