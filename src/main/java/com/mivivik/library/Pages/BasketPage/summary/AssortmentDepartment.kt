/*
 * Pairs an assortment id with a department name, optionally built straight from an order item.
 */
package com.mivivik.library.Pages.BasketPage.summary

data class AssortmentDepartment(var assortmentId: Long?,
                                var department: String?) {

    /**
     * department stays null when item.assortment is null, because of the safe call.
     */
    constructor(item: AssortmentOrderIItem) : this(
            assortmentId = item.offerType,
            department = item.assortment?.executingBranch
                                                  )

}
