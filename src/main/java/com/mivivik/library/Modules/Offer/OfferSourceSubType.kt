/*
 * Enumerates offer source sub-types, with BOX_SPECIAL_FOR_YOU as its single constant.
 */
package com.mivivik.library.Modules.Offer

enum class OfferSourceSubType {
  BOX_SPECIAL_FOR_YOU,
}
