/*
 * Five plain constants with no fields or behaviour of their own.
 */
package com.mivivik.library.Modules.Offer.order

enum class ProductInDelivery {
    NO_PRODUCT_IN_DELIVERY, CLIENT_BUDGET, PRODUCT_DELETED, BONUS, NORMAL
}
