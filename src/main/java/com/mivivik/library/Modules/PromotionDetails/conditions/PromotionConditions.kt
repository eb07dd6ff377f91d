package com.mivivik.library.Modules.PromotionDetails.conditions

import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.SaleConditions
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.utils.OfferPackagesUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionSaleType
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionSaleType.Companion.isPackage
import com.inverce.mod.core.verification.Conditions

class PromotionConditions {

    var source: OfferSource = OfferSource.OFFER

    // flag informing whether the promotion data was matched with the conditions
    var isProper: Boolean = false

    // flag informing whether promotion conditions are now fulfilled
    var isFulfilled: Boolean = false

    // flag informing whether promotion is of "GRO" type
    var isGRO = false

    // flag informing whether promotion is of "Fixed package" type
    var isFixedPackage: Boolean = false

    // number of items required by the promotion to be fulfilled
    var requiredCount: Int = 0
    // value of items required by the promotion to be fulfilled
    var requiredValue: Double = 0.0
    // digit informing about amount of items in shopping cart due to this promotion
    var totalCount: Int = 0
    // value of items in shopping cart due to this promotion
    var totalValue: Double = 0.0

    /**
     * Method to check whether promotional conditions are fulfilled (required based on promotion type).
     * Retrieve and updates information about conditions from program.
     */
    fun checkConditions(items: List<ViewFairSaleOffer>,
                        conditions: List<SaleConditions>?,
                        modalPromotionSaleType: ModalPromotionSaleType?): Boolean {
        // Required data for proper checking
        if (Conditions.nullOrEmpty(items) || modalPromotionSaleType != null && !modalPromotionSaleType.isPackage()) {
            // A null sale type is accepted; only an empty offer list or a non-package type is
            // rejected. On rejection, every field except isProper keeps its previous value.
            isProper = false
            return isProper
        }

        isProper = true
        // The promotion id, package type and the GRO and fixed-package flags come from the first
        // offer only. The rest of the list is not read.
        val firstOffer = items[0]
        isGRO = firstOffer.isGRO
        isFixedPackage = firstOffer.isFixedPackage

        // Get all items from cart due to this certain promotion
        val cartRepository = CartManager.getCartRepository(true)
        // Null conditions are dropped below. Each remaining condition is paired with only the
        // first cart item that has its ware id.
        val basketItems: List<BasketItem> = cartRepository.getCartItemForPromotion(firstOffer.promotionId)

        // Associate data about promotion conditions with adequate items from cart (if exist)
        val itemsWithConditions = conditions?.filterNotNull()?.map { condition ->
            ConditionAndItem(condition, basketItems.firstOrNull { it.wareId == condition.wareId })
        }.orEmpty()

        // Update flags informing whether promotion conditions are now fulfilled
        checkConditions(itemsWithConditions, basketItems,
                        isFixedPackage, firstOffer.packageType, isGRO)

        // This reports whether the data could be checked, not whether the promotion is fulfilled;
        // isFulfilled holds that.
        return isProper
    }


    /**
     * Method to check whether promotional conditions are fulfilled (required based on promotion type)
     */
    fun checkConditions(info: ViewSaleInfo?,
                        conditions: List<SaleConditions>?): Boolean {
        // Required data for proper checking
        if (conditions.isNullOrEmpty() || info == null || !info.isPackage) {
            // Unlike the offer-list overload, a null info or an empty conditions list is rejected
            // here.
            isProper = false
            return isProper
        }

        isProper = true
        isFixedPackage = info!!.isFixedPackage
        isGRO = info.isGRO

        // Get all items from cart due to this certain promotion
        val cartRepository = CartManager.getCartRepository(false)
        val basketItems: List<BasketItem> = cartRepository.getCartItemForPromotion(info.promotionId)

        // Associate data about promotion conditions with adequate items from cart (if exist)
        val itemsWithConditions = conditions?.filterNotNull()?.map { condition ->
            ConditionAndItem(condition, basketItems.firstOrNull { it.wareId == condition.wareId })
        }.orEmpty()

        // Update flags informing whether promotion conditions are now fulfilled
        checkConditions(itemsWithConditions, basketItems,
                        isFixedPackage, info.packageType, isGRO)

        return isProper
    }

    /**
     * Method to check whether promotional conditions are fulfilled (required based on promotion type)
     */
    private fun checkConditions(data: List<ConditionAndItem>,
                                basket: List<BasketItem>,
                                isFixedPackage: Boolean,
                                packageType: String,
                                isGRO: Boolean) {
        // evaluate actual items count in basket
        val flatBasketCount = basket.sumOf { item ->
            if (isGRO) OfferPackagesUtils.getFullPackages(item.offer, item.count) else item.count.toInt()
        }

        // evaluate actual items value in basket
        val flatBasketValue = basket.sumOf { it.nettoValue }


        // required count: sum of all targets for package type "1", otherwise the highest single target
        val minRequiredCount = if(packageType == "1") data.sumOf { it.targetAmount.toInt() } else data.map { it.targetAmount.toInt() }.maxOrNull() ?: 0
        // required value: sum of all values for package type "1", otherwise the highest single value
        val minRequiredValue: Double = if(packageType == "1") data.sumOf { it.nettoValue.toDouble() } else data.map { it.nettoValue.toDouble() }.maxOrNull() ?: 0.0

        // check basic condition of count and value fulfillment
        isFulfilled = flatBasketCount >= minRequiredCount && flatBasketValue >= minRequiredValue

        // Fixed packages also need every condition met by its own cart item. This count uses raw
        // item.count even for GRO promotions, because isGRO is left at its default here.
        if (isFixedPackage) {
            // Apply required part of condition check for fixed packages
            isFulfilled = isFulfilled && areAllItemsInBasketInRequiredCountValue(data)
        }

        // For these types the total check covers only the highest target. For example, with
        // targets 5 and 2, the basket needs 5 items overall, and the item with target 2 must also
        // hold 2 on its own.
        if (packageType != "1") {
            // Apply required part of condition check for other types of packages
            isFulfilled = isFulfilled && areOtherCountConditionsFulfilled(data, minRequiredCount, isGRO)
            // Every condition whose value equals the highest one is skipped, duplicates included,
            // because the total value check already covers it.
            isFulfilled = isFulfilled && areOtherValueConditionsFulfilled(data, minRequiredValue)
        }

        // update variables informing about promotion conditions
        requiredCount = minRequiredCount
        // Requirements and totals are stored whether or not the conditions are met. For example,
        // with package type "1" and targets 2 and 3, requiredCount is 5. An empty condition list
        // gives 0 for both count and value.
        requiredValue = minRequiredValue

        totalValue = flatBasketValue
        totalCount = flatBasketCount
    }

    private fun areAllItemsInBasketInRequiredCountValue(data: List<ConditionAndItem>): Boolean {
        return data.all { condition
            ->
            isItemInRequiredCount(condition) && isItemInRequiredValue(condition)
        }
    }

    /**
     * Every condition whose target equals maxFromReq is skipped, duplicates included, because the
     * total count check already covers the largest target.
     */
    private fun areOtherCountConditionsFulfilled(data: List<ConditionAndItem>,
                                                 maxFromReq: Int,
                                                 isGRO: Boolean): Boolean {
        // check if there are any other items previously omitted
        return data.filter { condition ->
            condition.targetAmount.toInt() != maxFromReq
        }.all { condition ->
            isItemInRequiredCount(condition, isGRO)
        }
    }

    /**
     * A zero target always passes. A condition with no cart item counts as 0.
     */
    private fun isItemInRequiredCount(item: ConditionAndItem, isGRO: Boolean = false): Boolean {
        // for zero-value items skip check
        if (item.targetAmount == 0f) return true

        // find coresponding item in basket and verify whether the condition based on count is fulfilled
        val basketCount: Int = getBasketItemCount(item.basketItem, isGRO)
        return basketCount >= item.targetAmount
    }

    /**
     * Method to return a count of requested item, according to the GRO parameter
     * @param item - Item, which is asked for count
     * @param isGRO - Whether it is GRO item or not
     * @return The count of item
     */
    private fun getBasketItemCount(item: BasketItem?, isGRO: Boolean): Int {
        return when {
            (item == null) -> {
                0
            }
            (isGRO) -> {
                // GRO items count only complete packages, not single pieces.
                OfferPackagesUtils.getFullPackages(item)
            }
            else -> {
                item.count.toInt()
            }
        }
    }

    private fun areOtherValueConditionsFulfilled(data: List<ConditionAndItem>,
                                                 maxFromReq: Double): Boolean {
        // check if there are any other items previously omitted
        return data.filter { item -> item.nettoValue.toDouble() != maxFromReq }.all(this::isItemInRequiredValue)
    }

    /**
     * Each condition is compared with its own cart item's net value. A zero condition value always
     * passes, and a missing cart item counts as 0.
     */
    private fun isItemInRequiredValue(item: ConditionAndItem): Boolean {
        // for zero-value items skip check
        if (item.nettoValue == 0f) return true

        // find coresponding item in basket and verify whether the condition based on value is fulfilled
        val basketValue = item.basketItem?.nettoValue?.toDouble() ?: 0.0
        return basketValue >= item.nettoValue
    }

}
