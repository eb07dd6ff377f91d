package com.mivivik.library.DataSources.models.reporting.ecommerce

/**
 * A ware whose cart count fell from oldCount to newCount (0.0 when removed), at listPosition in
 * its list.
 */
class ProductReportRemoveFromCartData(val wareId: String?, val oldCount: Double, val newCount: Double, val listPosition: Long) {

    constructor(wareId: String?, oldCount: Double, newCount: Double, listPosition: Int) :
            this(wareId, oldCount, newCount, listPosition.toLong())

    fun countRemoved(): Double = oldCount - newCount
}
