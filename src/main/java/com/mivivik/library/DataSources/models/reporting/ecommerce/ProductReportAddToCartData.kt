package com.mivivik.library.DataSources.models.reporting.ecommerce

/**
 * A ware whose cart count grew from oldCount to newCount, at listPosition in the list it was
 * added from.
 */
class ProductReportAddToCartData(val wareId: String?, val oldCount: Double, val newCount: Double, val listPosition: Long) {

    constructor(wareId: String?, oldCount: Double, newCount: Double, listPosition: Int) :
            this(wareId, oldCount, newCount, listPosition.toLong())

    fun countAdded(): Double = newCount - oldCount
}
