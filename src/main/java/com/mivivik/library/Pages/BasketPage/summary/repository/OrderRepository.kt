/*
 * Builds the per-assortment order summary for checked basket items and turns the user's choices
 * into order requests. Items come from the local cart table, or from SavedOrderRepository when
 * saveOption is set. For each assortment it works out a delivery date, payment options, transport
 * options, addresses and netto/brutto totals, using day-hit prices where they apply.
 * prepareRequests reads back the AssortmentOrderIItem list that getAssortmentOrderItems produced,
 * with selections keyed by offerType, and builds OrderRequest objects that it groups for sending.
 * saveOption and savedOrderId are the only shared state; they pick the item source and are stamped
 * into every request.
 */
package com.mivivik.library.Pages.BasketPage.summary.repository

import android.text.TextUtils
import com.annimon.stream.Stream
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.DataSources.models.rest.OrderRequest
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.Contractor_Table
import com.mivivik.library.DataSources.models.stored.DeliverySchedule
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table
import com.mivivik.library.DataSources.models.stored.LogisticsAddress
import com.mivivik.library.DataSources.models.stored.LogisticsAddress_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch
import com.mivivik.library.DataSources.models.stored.ViewAssortmentAndBranch_ViewTable
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper
import com.mivivik.library.Pages.BasketPage.IdxUtil
import com.mivivik.library.Pages.BasketPage.OrderRequestsRepository
import com.mivivik.library.Pages.BasketPage.PaymentDeadline
import com.mivivik.library.Pages.BasketPage.repository.OfflineCartCountUtils
import com.mivivik.library.Pages.BasketPage.summary.AssortmentOrderIItem
import com.mivivik.library.Pages.BasketPage.summary.AssortmentOrderSelection
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.upsell.UpsellResponse
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.AppInfo
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.ifEmptyNull
import com.mivivik.library.str
import com.inverce.mod.core.verification.Conditions
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

/**
 * Both constructor values are var, so changing them on an existing instance changes the item
 * source and the savedOrderId written into later requests.
 */
class OrderRepository(
    var saveOption: Boolean = false,
    var savedOrderId: Long = 0
) {

    companion object {
        /**
         * A contractor paymentDate equal to this value suppresses both the x-days term option and
         * the three-day cash option in preparePaymentTypesForDelivery.
         */
        private const val NO_PAYMENTS_OPTION = "brak"
    }

    /**
     * Routes every item lookup in this class, so saved-order mode and cart mode share the rest of
     * the pipeline.
     */
    private fun getBasketItems(checkedIds: List<String>): List<BasketItem> {
        return if (saveOption) {
            SavedOrderRepository.getBasketItems(checkedIds = checkedIds, savedOrderId = savedOrderId)
        } else {
            getBasketItemsCart(checkedIds)
        }
    }

    /**
     * Returns only rows of the logged-in contractor whose wareId is in checkedIds. The SQL IN
     * means duplicate ids do not duplicate rows.
     */
    fun getBasketItemsCart(checkedIds: List<String>): List<BasketItem> {
        return SQLite.select()
            .from(BasketItem::class.java)
            .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
            .and(BasketItem_Table.wareId.`in`(checkedIds))
            .queryList()
    }


    /**
     * Loads every assortment row of the current contractor once. Each basket item that has an
     * offer is then matched by offerTypeSecond (as Long) and executingBranch. An item with zero or
     * several matching rows contributes nothing. Matches come from the one loaded list, so items
     * in the same assortment yield the same instance, and distinct() collapses them. Example:
     * items A and B of type 2 in branch X, plus C of type 1 in branch Y, give [(1,Y), (2,X)] after
     * sorting by offerType, then branch.
     */
    private fun getAssortments(basketItems: List<BasketItem>): List<ViewAssortmentAndBranch> {
        val assortments = SQLite.select().from(ViewAssortmentAndBranch::class.java)
            .where(ViewAssortmentAndBranch_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
            .queryList()
        val assortmentsOffer = basketItems
            .filter { it.offer != null }
            .mapNotNull { basket ->
                val asor = assortments.filter {
                    it.offerType == basket.offer?.offerTypeSecond?.toLong() && it.executingBranch == basket.offer?.executingBranch
                }
                asor.singleOrNull()
            }

        return assortmentsOffer.distinct().sortedWith(compareBy({ it.offerType },{ it.executingBranch} ))
    }

    /**
     * Produces one summary per distinct assortment of the checked items. Day hits are looked up
     * only in cart mode; saved orders keep their stored prices.
     */
    fun getAssortmentOrderItems(
        checkedIds: List<String>,
        contractor: Contractor?,
        selection: Map<Long, AssortmentOrderSelection>
    ): List<AssortmentOrderIItem> {

        val basketItems: List<BasketItem> = getBasketItems(checkedIds)

        val hit = if (!saveOption) {
            getHitExtra(checkedIds = checkedIds)
        } else {
            emptyList()
        }

        // Computed once outside the loop because it does not depend on the assortment.
        val hasOfferType1AndTC12InWholeOffer = hasOfferType1AndTC12InWholeOffer()

        return getAssortments(basketItems).map {  item ->

            val ext = item.offerType
            // Uses the same type-and-branch match as getAssortments, so each item lands in at most
            // one summary.
            val basketItemsAssortment: List<BasketItem> = basketItems.filter {
                it.offer?.offerTypeSecond?.toLong() == ext && it.offer?.executingBranch == item.executingBranch
            }

            // Fallback chain for the partner: the address already chosen for this offerType (a
            // null offerType uses key 0), then the passed contractor's id, then the current
            // contractor.
            val partnerIdCloop = selection[item.offerType ?: 0]?.address?.key ?: contractor?.id ?: DataSource.CONTRACTOR.get()

            var partnerId = partnerIdCloop

            // Click-and-collect users are always scheduled against the current contractor,
            // whatever address is selected.
            if (User.getInstance().isKHClickAndCollect) {
                partnerId = DataSource.CONTRACTOR.get()
            }


            val schedule: DeliveryScheduleWithDate? = getDeliveryScheduleWithDate(partnerId, item)
            // When no schedule is found, the date string is tomorrow's date rather than empty.
            val realisationDateString = getDeliveryDateString(schedule)

            val payments = preparePaymentTypesForDelivery(contractor, item)
            // The address list does not depend on the assortment but is queried again for every
            // item.
            val addresses = getAddressItems()

            val transports = prepareTransportTypesForDelivery(item, hasOfferType1AndTC12InWholeOffer, contractor)

            val nettoBruttoHitValue = getNettoBruttoHitValue(hit, basketItemsAssortment)

            val symbol = item.executingBranch

            AssortmentOrderIItem(
                offerType = ext,
                assortment = item,
                items = basketItemsAssortment,
                realisationAmount = nettoBruttoHitValue.netto,
                realisationAmountBrutto = nettoBruttoHitValue.brutto,
                realizationDate = realisationDateString,
                availablePayments = payments,
                availableTransports = transports,
                availableAddresses = addresses,
                branchName = getBranchNameForSymbol(symbol) ?: "-",
                selection = (selection[ext ?: 0] ?: AssortmentOrderSelection()).also {
                    // The selection object taken from the map is mutated in place. Its delivery
                    // date is overwritten on every rebuild. Payment, address and transport are
                    // filled only while null, so earlier user choices survive, and otherwise the
                    // first offered option becomes the default.
                    it.deliveryDate = realisationDateString
                    if (it.payment == null) it.payment = payments.firstOrNull()
                    if (it.address == null) it.address = addresses.firstOrNull()
                    if (it.transport == null) it.transport = transports.firstOrNull()
                }
            )
        }
    }

    /**
     * Counts all offers, not filtered by contractor. It is true when any offer has offerTypeSecond
     * 1 in branch "TC12".
     */
    private fun hasOfferType1AndTC12InWholeOffer(): Boolean {
        val count = SQLite.selectCountOf().from(OffersModel::class.java)
            .where(OffersModel_Table.offerTypeSecond.eq(1))
            .and(OffersModel_Table.executingBranch.eq("TC12"))
            .count()

        return count != 0L
    }

    /**
     * Without hits, the result is the plain sum of stored values. Example: items with nettoValue 5
     * and 7 give netto 12. With hits, items that have no hit keep their stored values, while hit
     * items are recomputed from the hit unit price and the item count.
     */
    private fun getNettoBruttoHitValue(
        hits: List<ViewBasketOffersModel>,
        basketItemsAssortment: List<BasketItem>
    ): NettoBrutto {

        if (hits.isEmpty()) {
            val valueNetto =  basketItemsAssortment.sumByDouble { it.nettoValue }
            val valueBrutto = basketItemsAssortment.sumByDouble { it.bruttoValue }
            return NettoBrutto(valueNetto, valueBrutto)
        }

        var netto = 0.0
        var brutto = 0.0
        basketItemsAssortment.forEach { basketItem ->
            val value = hits.firstOrNull { it.wareId == basketItem.wareId }
            if (value == null) {
                netto += basketItem.nettoValue
                brutto += basketItem.bruttoValue
            } else {
                // A day hit uses hitNettoPrice; otherwise nettoPrice is used. The chosen price
                // must be non-null, because !! throws otherwise.
                val hitNettoPrice = (if (value.isDayHit) value.hitNettoPrice else value.nettoPrice)!!
                netto += OfflineCartCountUtils.computeNettoHitValue(hitNettoPrice, basketItem.count)
                brutto += OfflineCartCountUtils.computeBruttoHitValue(hitNettoPrice, basketItem.count, value.vat)
            }
        }
        return NettoBrutto(netto, brutto)
    }

    /**
     * The SQL keeps rows that have a hit promotion id among checkedIds. The day-hit test runs in
     * memory afterwards, so every returned row has isDayHit set.
     */
    private fun getHitExtra(checkedIds: List<String>): List<ViewBasketOffersModel> {
        return SQLite.select().from(ViewBasketOffersModel::class.java)
                .where(ViewBasketOffersModel_ViewTable.hitPromotionId.isNotNull())
                .and(ViewBasketOffersModel_ViewTable.wareId.`in`(checkedIds))
                .queryList()
                .filter { it.isDayHit }

    }

    /**
     * Example: departmentName "North" for symbol "TC30" gives "North[TC30]". The result is null
     * when the symbol is null, when no schedule row exists, or when its departmentName is null.
     */
    fun getBranchNameForSymbol(symbol: String?): String? {
        if (symbol == null) return null
        return SQLite.select()
            .from(DeliverySchedule::class.java)
            .where(DeliverySchedule_Table.department.eq(symbol))
            .querySingle()
            ?.departmentName
            ?.let { it + "[$symbol]" }
    }

    /**
     * Recomputes the date for the current address selection and mutates and returns the same item.
     * Unlike getAssortmentOrderItems, it falls back straight to the current contractor, skipping
     * any contractor argument. centrumValue gets the department name, or "-" when no schedule is
     * found.
     */
    fun refreshDelivery(
        data: AssortmentOrderIItem?
    ): AssortmentOrderIItem? {
        if (data == null) return null
        val deliveryId = data.selection.address?.key ?: DataSource.CONTRACTOR.get()

        val schedule = getDeliveryScheduleWithDate(
            if (User.getInstance().isKHClickAndCollect) {
                DataSource.CONTRACTOR.get()
            } else {
                deliveryId
            }, data.assortment)

        val realisationDateString = getDeliveryDateString(schedule)
        data.realizationDate = realisationDateString

        val symbol = schedule?.deliverySchedule?.departmentName ?: "-"
        data.centrumValue = symbol

        data.selection.deliveryDate = realisationDateString
        return data
    }

    /**
     * The current contractor's row, or null when it is not stored locally.
     */
    fun getContractor(): Contractor? {
        return SQLite.select().from(Contractor::class.java)
            .where(Contractor_Table.id.eq(DataSource.CONTRACTOR.get()))
            .querySingle()
    }

    /**
     * The list starts with the contractor's own address, except for click-and-collect contractors.
     * Then come logistics addresses of the current contractor that join to at least one delivery
     * schedule.
     */
    fun getAddressItems(): List<AddressData> {
        val contractor = getContractor() ?: return emptyList()

        val isClickAndCollect = contractor.isClickAndCollect

        val items = mutableListOf<AddressData>()

        if (!isClickAndCollect)
            items.add(AddressData(contractor.id, contractor.address))

        // The inner join drops addresses without a schedule. Grouping by address id keeps one row
        // per address, however many schedules it has.
        val schedules = SQLite
            .select(DB.star("L"))
            .from(LogisticsAddress::class.java).`as`("L")
            .innerJoin(DeliverySchedule::class.java).`as`("D").on(
                DB.on(LogisticsAddress_Table.contractorId, "L").eq(DB.on(DeliverySchedule_Table.contractorId, "D"))
            )
            .where(DB.on(LogisticsAddress_Table.contractorId, "L").eq(DataSource.CONTRACTOR.get()))
            .groupBy(DB.on(LogisticsAddress_Table.id, "L"))
            .queryList()

        schedules.forEach {
            if (!TextUtils.isEmpty(it.address))
                items.add(AddressData(it.partner, it.address))
        }

        // A placeholder with an empty key keeps the list non-empty, so the default selection
        // always gets an address.
        if (items.isEmpty())
            items.add(AddressData("", "Brak danych"))

        return items
    }

    /**
     * The order of steps sets the order of the options, and the first option becomes the default
     * payment. Click-and-collect returns only the three-day option. Otherwise the steps add, in
     * turn: a term option, on-delivery for non-basket clients, and three-day cash. On-delivery is
     * then filtered out for fruit or meat assortments or when cash is hidden. Example: paymentDays
     * 3 with a usable paymentDate yields two THREE_DAYS entries with different labels.
     */
    private fun preparePaymentTypesForDelivery(contractor: Contractor?, assortmentAndBranch: ViewAssortmentAndBranch?): List<KeyData> {

        val isClickAndCollect = contractor?.isClickAndCollect ?: false
        val days = contractor?.paymentDate
        val daysParsed = contractor?.paymentDays ?: 0



        var keyDatas: MutableList<KeyData> = mutableListOf()
        val offerType = assortmentAndBranch?.offerType

        if (isClickAndCollect) {
            keyDatas.add(KeyData(PaymentDeadline.THREE_DAYS.symbol, str(R.string.payment_3_days)))

            return keyDatas
        }



        val hideCash = User.getInstance().isHideOrderCash


        // A null or empty paymentDate, or the no-payments value, disables the term option. A
        // non-positive paymentDays disables it too.
        var isNotEmpty = !Conditions.nullOrEmpty(days) && days != NO_PAYMENTS_OPTION

        if (daysParsed <= 0) {
            isNotEmpty = false
        }

        if (isNotEmpty) {
            // Exactly 3 days maps to the THREE_DAYS symbol; any other positive count maps to
            // LONG_TERM.
            val isThreeDays = daysParsed == 3
            val item = if (isThreeDays) {
                KeyData(PaymentDeadline.THREE_DAYS.symbol, str(R.string.payment_x_days, daysParsed))
            } else {
                KeyData(PaymentDeadline.LONG_TERM.symbol, str(R.string.payment_x_days, daysParsed))
            }
            keyDatas.add(item)
        }

        if (contractor != null && !contractor.isBasketClient) {
            keyDatas.add(KeyData(PaymentDeadline.ON_DELIVERY))
        }

        // With a null contractor, days is null, so the three-day option is still added unless cash
        // is hidden.
        if (days != NO_PAYMENTS_OPTION && !hideCash) {
            keyDatas.add(KeyData(PaymentDeadline.THREE_DAYS.symbol, str(R.string.payment_3_days)))
        }

        // fruit and meat assortments, or hidden cash, exclude payment on delivery
        if (
            offerType == ViewAssortmentAndBranch.OFFER_TYPE_FRUITS.toLong() ||
            offerType == ViewAssortmentAndBranch.OFFER_TYPE_MEAT.toLong() || hideCash) {
            // Stream builds a new list, which is why keyDatas is a var.
            keyDatas = Stream.of(keyDatas).filter { !it.isOnDelivery }.toList()
        }

        // The NO_PAYMENT placeholder keeps the list non-empty, so selection.payment gets a
        // default.
        if (keyDatas.isEmpty()) {
            keyDatas.add(KeyData(PaymentDeadline.NO_PAYMENT))
        }


        return keyDatas
    }

    /**
     * Click-and-collect gets the single "D" entry labelled "Dystrybutora". A central assortment
     * gets only the "PK" courier entry with the green icon, except for branch TC30 when a TC12
     * type-1 offer exists. Every other case gets "D" and "W". Example: central in branch "tc30"
     * with a TC12 offer gives D and W, while central in "TC31" gives PK.
     */
    private fun prepareTransportTypesForDelivery(
            assortmentAndBranch: ViewAssortmentAndBranch?,
            hasOfferType1AndTC12InWholeOffer: Boolean,
            contractor: Contractor?,
    ): List<KeyDataWithIcon> {

        val isClickAndCollect = contractor?.isClickAndCollect ?: false

        val list = mutableListOf<KeyDataWithIcon>()

        val isLocal = assortmentAndBranch?.offerType == ViewAssortmentAndBranch.OFFER_TYPE_CENTRAL.toLong()
        // The && short-circuits, so the !! runs only when isLocal is true, which needs a non-null
        // assortment. The branch comparison ignores case.
        val isLocalAndTC30 = isLocal && assortmentAndBranch!!.executingBranch.equals("TC30", ignoreCase = true)

        val isClickAndCollectOrHasTC12 = isLocalAndTC30 && hasOfferType1AndTC12InWholeOffer

        if (isClickAndCollect) {
            list.add(KeyDataWithIcon("D", "Dystrybutora"))
        } else {
            when {
                isLocal && !isClickAndCollectOrHasTC12 -> {
                    list.add(KeyDataWithIcon(
                        "PK",
                        "Kurier", R.drawable.assortment_central_green))
                }
                else -> {
                    list.add(KeyDataWithIcon("D", "Dostawcy"))
                    list.add(KeyDataWithIcon("W", "Własny"))
                }
            }

        }

        return list
    }

    /**
     * The search starts one day ahead of now (1000*60*60*24 ms). If el is null or yields no
     * schedule, it retries with the single view row whose offerType is 1, when such a row exists.
     * A null partner id is passed on as an empty string.
     */
    private fun getDeliveryScheduleWithDate(contractorOrPartnerId: String?, el: ViewAssortmentAndBranch?): DeliveryScheduleWithDate? {
        val centralSchedule = SQLite.select().from(ViewAssortmentAndBranch::class.java)
                .where(ViewAssortmentAndBranch_ViewTable.offerType.eq(1L))
                .querySingle()

        val partnerId = contractorOrPartnerId ?: ""


        val schedule = el?.let {
            DeliveryScheduleHelper.nextScheduleForAssortment(System.currentTimeMillis() + 1000 * 60 * 60 * 24, it, partnerId)
        }

        if (schedule?.deliverySchedule == null && centralSchedule != null) {
            return DeliveryScheduleHelper.nextScheduleForAssortment(System.currentTimeMillis() + 1000 * 60 * 60 * 24, centralSchedule, partnerId)
        }
        return schedule
    }

    /**
     * The format uses dots. createOrderRequest later replaces them with dashes to get yyyy-MM-dd.
     */
    private fun getDeliveryDateString(deliveryScheduleWithDate: DeliveryScheduleWithDate?): String {
        val realisationDateString =
                if (deliveryScheduleWithDate?.deliverySchedule != null) {
                    val timestamp = deliveryScheduleWithDate.timestamp
                    Tools.convertDate(timestamp, "yyyy.MM.dd")
                } else {
                    val time = System.currentTimeMillis() + 1000 * 60 * 60 * 24
                    Tools.convertDate(time, "yyyy.MM.dd")
                }
        return realisationDateString
    }

    /**
     * Matches on offerTypeSecond only, not on branch, so getAssortments has to regroup the result
     * by branch afterwards. Items without an offer never match, because mapNotNull keeps null out
     * of assortmentsIds.
     */
    fun getBasketItemsForSelectionAndAssortment(
        checkedIds: List<String>,
        selectedItems: List<AssortmentOrderIItem>
    ): List<BasketItem> {
        val assortmentsIds: List<Long?> = selectedItems.mapNotNull {
                    it.offerType
                }

        val basketItems = getBasketItems(checkedIds)

        return basketItems.filter {
            assortmentsIds.contains(it.offer?.offerTypeSecond?.toLong())
        }
    }

    /**
     * Steps in order: load the items of the selected assortments, build one request per group with
     * that assortment's selection, drop requests with no payment type, optionally validate idx,
     * apply day hits in cart mode, then group.
     */
    fun prepareRequests(
            checkedIds: List<String>,
            selectedItems: List<AssortmentOrderIItem>,
            validDeluxeIds: List<String>?,
            checkIdx: Boolean
        ): List<List<OrderRequest>> {

        val basketItemsForSelectionAndAssortment: List<BasketItem> = getBasketItemsForSelectionAndAssortment(checkedIds, selectedItems)
        val assortments = getAssortments(basketItemsForSelectionAndAssortment)
        val selection = getSelection(selectedItems)

        // The map from groupByGen is used with the assortment as key and the positions as value.
        val orderRequestsList = OrderRequest.groupByGen(basketItemsForSelectionAndAssortment, assortments)
                .map { it ->
                    val elements: List<OrderRequestPostition> = it.value
                    val assortmentOrderSelection = selection[it.key.offerType] ?: AssortmentOrderSelection()
                    val orderRequest = createOrderRequest(it.key, elements, assortmentOrderSelection, validDeluxeIds)
                    // Marked as coming from the basket only in cart mode.
                    orderRequest.setFromBasket(!saveOption)
                    orderRequest
                }
                .filter { it.paymentType != null }.let {
                    if (checkIdx) {
                        com.mivivik.library.Pages.OrderPage.OrderRepository.validateIdxSync(it.toMutableList())
                    } else {
                        it.toMutableList()
                    }
                }

        // Hits are looked up again for the ware ids that survived the selection filter, and they
        // are written into the positions of the already-built requests.
        if (!saveOption) {
            val wareId = basketItemsForSelectionAndAssortment.map { it.wareId }
            val hits = getHitExtra(checkedIds = wareId)
            orderRequestsList.forEach {
                applyHits(it.elements, hits)
            }
        }

        return OrderRequestsRepository.groupRequests(orderRequestsList)
    }

    /**
     * Mutates the positions in place. nettoElement holds the unit price, taken from hitNettoPrice
     * or, if that is null, from the existing priceNetto. The line prices are then recomputed from
     * it and the count.
     */
    private fun applyHits(positions: MutableList<OrderRequestPostition>, hits: List<ViewBasketOffersModel>) {
        positions.forEach {
            val hit = hits.firstOrNull { hit -> hit.wareId == it.wareId }
            if (hit != null && hit.isDayHit) {
                it.newPromoId = hit.hitPromotionId
                it.newTypePromo = "HIT"
                val new = hit.hitNettoPrice ?: it.priceNetto
                it.nettoElement = new
                it.priceNetto = OfflineCartCountUtils.computeNettoHitValue(new, it.count)
                it.priceBrutto = OfflineCartCountUtils.computeBruttoHitValue(new, it.count, hit.vat)
            }
        }
    }

    /**
     * Items with a null offerType are skipped. If two items share an offerType, the later one wins
     * in toMap.
     */
    fun getSelection(data: List<AssortmentOrderIItem>): Map<Long, AssortmentOrderSelection> =
            data.mapNotNull { item ->
                item.offerType?.let { it to item.selection }
            }.toMap()

    /**
     * partnerId is set only when an address is chosen and its key differs from the current
     * contractor's id. Picking the contractor's own address leaves it null. Group ids missing from
     * validDeluxeIds are cleared on the passed positions themselves. Example: validDeluxeIds
     * ["g1"] with positions "g1" and "g2" nulls "g2", and isDeluxe stays true if the assortment is
     * a deluxe type. A null validDeluxeIds skips both the clearing and the per-position check.
     */
    fun createOrderRequest(
        assortment: ViewAssortmentAndBranch?,
        positions: List<OrderRequestPostition>,
        selection: AssortmentOrderSelection,
        validDeluxeIds: List<String>?
    ): OrderRequest {
        val partnerIdCloop = getContractor()?.id ?: ""

        var partnerId = if (partnerIdCloop != selection.address?.key && selection.address != null) {
            selection.address?.key
        } else {
            null
        }

        val transport = selection.transport?.key
        val paymentType = selection.payment?.key

        if (validDeluxeIds != null) {
            positions.forEach {
                if (it.groupId != null && !validDeluxeIds.contains(it.groupId)) {
                    it.groupId = null
                }
            }
        }

        val isDeluxe = if (validDeluxeIds != null) {
            OrderRequestsRepository.isDeluxeTypePromo(assortment) && positions.any { validDeluxeIds.contains(it.groupId) }
        } else {
            OrderRequestsRepository.isDeluxeTypePromo(assortment)
        }

        // Totals are summed as Double and narrowed to Float. The description becomes null when the
        // comment is empty.
        return OrderRequest()
            .setElements(positions)
            .setPositions(positions.size)
            .setAddress(selection.address?.data)
            .setTransport(transport)
            .setPaymentType(paymentType)
            .setPricey(selection.isCostly)
            .setDesc(selection.comment.ifEmptyNull())
            .setPartnerId(partnerId)
            .setPriceBrutto(positions.sumByDouble { k -> k.priceBrutto }.toFloat())
            .setPriceNetto(positions.sumByDouble { k -> k.priceNetto }.toFloat())
            .setPromoTargId("0")
            .setNewTypePromo(if (isDeluxe) "DLX" else "")
            .setFair(false)
            .setUserSavedOrderId(savedOrderId)
            .also {
                // The idx, realization time, assortment type, department, advertising id and ext
                // offer type are set only when an assortment is known.
                if (assortment != null) {
                    it.setIdx(IdxUtil.getIdxForAssortment(
                        assortment.extOfferType,
                        assortment.executingBranch
                    ))
                        .setRealizationTime(selection.deliveryDate?.replace(".", "-"))
                        .setAssortmentType(assortment.offerType)
                        .setDepartment(assortment.executingBranch)
                        .setAdvertisingId(AppInfo.advertisingId())
                        .setExtOfferType(assortment.extOfferType)
                }
            }
    }

    /**
     * Returns the API's Single as is, with no scheduling or mapping added here.
     */
    fun getUpsellPromotions(produtsIds: List<String>): Single<UpsellResponse> {
        return Rest.apiOnline().getUpsellPromotions(produtsIds)
    }

}
