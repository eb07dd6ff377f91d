/*
 * Holds the promotion type value for day hits as a shared constant.
 */
package com.mivivik.library.Utility

const val PROMO_HITS_TYPE = "94"
