/*
 * Top-level constant with value 4, exposed to Java through the OfferAdapterKtKt class.
 */
@file:JvmName("OfferAdapterKtKt")

package com.mivivik.library.Modules.Offer.normal

const val MAX_RECOMMENDATION_POSITION_IN_ADAPTER = 4
