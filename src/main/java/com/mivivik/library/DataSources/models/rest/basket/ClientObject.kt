/*
 * Maps basket lines to and from the server's synchronization records. fromBasketItem turns a
 * stored BasketItem into a record to send, and toBasketItem rebuilds a BasketItem from a received
 * record. A zero budget price in a record means "no budget price": fromBasketItem writes 0.0 when
 * the budget price equals the net price, and toBasketItem then falls back to the net price.
 * Contractor, user and sales organization come from global singletons, so they reflect the current
 * session.
 */
package com.mivivik.library.DataSources.models.rest.basket

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OfferPackagesUtils
import com.mivivik.library.Pages.BasketPage.repository.BasketExtra
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Date

class ClientObject {
    @SerializedName("BudgetNetPrice")
    var budgetNetPrice: Double? = null

    @SerializedName("BudgetPromotionId")
    var budgetPromotionId: String? = null

    @SerializedName("CreatedDate")
    var createDate: String? = null

    @SerializedName("CustomerId")
    var customerId: String? = null

    @SerializedName("Discount")
    var discount: Double? = null

    @SerializedName("GrossValue")
    var grossValue: Double? = null

    @SerializedName("GroupId")
    var groupId: String? = null

    @SerializedName("GroupType")
    var groupType: String? = null

    @SerializedName("LastEditDate")
    var lastEditDate: String? = null

    @SerializedName("NetPrice")
    var netPrice: Double? = null

    @SerializedName("NetValue")
    var netValue: Double? = null

    @SerializedName("_operation")
    var operation: String? = null

    @SerializedName("ProductId")
    var productId: String? = null

    @SerializedName("PromotionId")
    var promotionId: String? = null

    @SerializedName("Quantity")
    var quantity: Double? = null

    @SerializedName("QuantityString")
    var quantityString: String? = null

    @SerializedName("SalesOrganization")
    var salesOrganization: String? = null

    @SerializedName("SynchronizationOperation")
    var synchronizationOperation: Int? = null

    @SerializedName("TradeShowPromotionId")
    var tradeShowPromotionId: String? = null

    @SerializedName("UserId")
    var userId: Int? = null

    /**
     * Builds a new object from p and ignores every field of the receiver.
     */
    fun fromBasketItem(p: BasketItem) = ClientObject().apply {
        operation = OperationType.NONE.type
        productId = p.wareId
        netPrice = p.nettoPrice
        quantity = p.count
        quantityString = OfferPackagesUtils.getQuantityString(p)
        netValue = p.nettoValue
        grossValue = p.bruttoValue
        userId = Tools.toInteger(User.USER_ID.get())
        customerId = DataSource.CONTRACTOR.get()
        salesOrganization = User.getInstance().businessUnit
        // A zero timestamp falls back to the current time.
        lastEditDate = if (p.lastEditTimestamp != 0L) p.lastEditTimestamp.toCartDateString()
        else Date().time.toCartDateString()
        // Example: budget 10.0, net 10.0 gives 0.0, so the receiving side uses the net price.
        budgetNetPrice = if (p.budgetPrice == p.nettoPrice) 0.0 else p.budgetPrice
        budgetPromotionId = p.offer?.budgetPromotionId ?: ""
        promotionId = (p.offer?.offerPromotionId ?: "").toString()
        createDate = "0001-01-01T00:00:00"
        synchronizationOperation = 0
        discount = p.offer?.rebate?.toDouble() ?: 0.0
        tradeShowPromotionId = ""
        groupType = p.groupType
        groupId = p.groupId
    }

    /**
     * Needs productId to be set. Null numbers become zero, and the final item is what
     * BasketExtra.toBasketItem returns for it.
     */
    fun toBasketItem(basketExtra: BasketExtra?, editTimestamp: Long): BasketItem {
        val item = BasketItem().apply {
            wareId = productId
            contractorId = DataSource.CONTRACTOR.get()
            contractorWithLogin = DataSource.CONTRACTOR_WITH_LOGIN()
            this.count = quantity ?: 0.0
            this.nettoPrice = netPrice ?: 0.00
            this.budgetPrice = budgetNetPrice ?: 0.00
            budgetPromotionIdFromServer = budgetPromotionId ?: ""
            // The budget price only counts when it is set and backed by a real budget promotion id
            val finalBudgetPrice = when {
                // A zero budget always means the net price, whatever the promotion id.
                budgetPrice == 0.00 -> nettoPrice
                budgetPromotionIdFromServer.isNotEmpty() && budgetPromotionIdFromServer != "0" && budgetPromotionIdFromServer != "0000000000" -> budgetPrice
                else -> nettoPrice
            }

            // Each factor is rounded to 7 significant digits, then the product to 2 decimals
            // HALF_UP. Example: budget 8.0 with id "123" and quantity 3 gives 24.00; the same with
            // id "0" and net 10.0 gives 30.00.
            this.nettoValue =
                BigDecimal(finalBudgetPrice).round(MathContext.DECIMAL32).multiply(
                    BigDecimal(count).round(MathContext.DECIMAL32)
                ).setScale(2, RoundingMode.HALF_UP).toDouble()

            // With no matching offer the VAT is 0, so gross is computed at that rate.
            val vat = OffersModel.findByOfferModel(wareId)?.vat ?: 0
            bruttoValue = Tools.computeBruttoPrice(finalBudgetPrice, vat, count)
            groupType = this@ClientObject.groupType
            groupId = this@ClientObject.groupId
        }


        return BasketExtra().toBasketItem(item, basketExtra, editTimestamp)
    }


}
