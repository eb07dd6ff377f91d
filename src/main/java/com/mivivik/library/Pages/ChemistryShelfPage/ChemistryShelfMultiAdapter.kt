/*
 * Turns a list of racks, each holding shelves with products, into one flat row list for a
 * RecyclerView, and binds each kind of row. Setting racks, toggling a rack or changing showItems
 * all go through refresh, which rebuilds the rows from racks, opened and showItems and hands them
 * to the base adapter with setData. Rack and shelf-header rows are bound here. Product rows are
 * bound through one shared offerAdapter that is set up again on every bind. Clicks on rack rows
 * change opened and selected, rebuild the list and pass scroll targets out through the
 * requestAdapter… lambdas, which the owner must assign.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.getColorInt
import com.mivivik.library.registerBinding
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.mivivik.library.databinding.ItemRackBinding
import com.mivivik.library.databinding.ViewProductNotInOfferBinding
import com.mivivik.library.databinding.ViewProductTemporaryNotInOfferBinding
import com.mivivik.library.databinding.ViewShelfHeaderBinding
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * Rows are Rack, ShelfHeader, ProductWithShelfHeader or ViewOffersModelWithShelf objects.
 * getAdapterData exposes those rows to the sticky-header handling.
 */
class ChemistryShelfMultiAdapter : MultiRecyclerAdapter<Any>(), StickyHeaderHandler {
    /**
     * Passed to offerAdapter in bindProduct only; scanner rows bound by bindProductWithShelf do
     * not pass it.
     */
    var offerUtilsProgress = OfferUtilsProgress()

    /**
     * The initial empty list bypasses the setter, so no refresh runs during construction.
     */
    var racks: List<Rack> = listOf()
        set(value) {
            field = value

            // Cleaning runs before openFirstRack so that a fully stale set counts as empty.
            // Example: opened {A} and new racks [B, C] gives an empty set, then {B}.
            cleanUnavailableOpenedRack()
            openFirstRack()

            refresh()
        }

    /**
     * The initial value bypasses the setter, so nothing is written to preferences at construction.
     */
    var showItems: ShowItems = ShowItems.RACKS
        set(value) {
            field = value

            // Stored as the enum name under "KEY_SHOW_ITEMS".
            prefs.edit()
                    .putString("KEY_SHOW_ITEMS", value.name)
                    .apply()

            refresh()
            notifyDataSetChanged()
        }

    /**
     * A single instance binds every product row, so the source, progress and budget callback are
     * set again on each bind and the last bind's values stay in effect.
     */
    val offerAdapter: OfferAdapterWithBudgetCallback = OfferAdapterWithBudgetCallback()
    var recycler: RecyclerView? = null

    /**
     * Racks expanded in RACKS mode; PRODUCTS_LIST mode lists every rack regardless of this set.
     */
    var opened: HashSet<Rack> = hashSetOf()

    /**
     * Set when a rack is opened to the first product of its first shelf, with a null offset.
     */
    var scrollLastWareIdAndOffsetSelected: Pair<String?, Int?>? = null
    var scrollProductListLastSelected: Triple<Int, Rack, Shelf>? = null

    /**
     * Selected shelf per rack. Binding a rack row fills in its first shelf when no entry exists
     * yet.
     */
    var selected: HashMap<Rack, Shelf?> = hashMapOf()
    var showGoToShelfContainer = false
    var shelfIdsWithoutCounter = hashSetOf<Long>()

    /**
     * Receives a row index to jump to; it does nothing until the owner assigns it.
     */
    var requestAdapterPosition: (Int) -> Unit = {}

    /**
     * Receives the index of the clicked shelf's header row from refresh.
     */
    var requestAdapterSmoothPositionOnShelfClick: (Int) -> Unit = {}
    /**
     * refresh clears this just before a shelf-click scroll; nothing in this class sets it back to
     * true.
     */
    var selectCurrentShelfDuringScrollling = true

    private var prefs = SharedUtils.getPreferences()

    init {
        registerBinding<_, _, ItemRackBinding>({ it is Rack }, ::bindShelfAndRacks, ItemRackBinding::inflate)
        registerBinding<_, _, ViewShelfHeaderBinding>({ it is ShelfHeader }, ::bindShelfHeader, ViewShelfHeaderBinding::inflate)
        // The product predicates overlap: a not-in-PIM product also satisfies the
        // temporarily-not-in-offer and plain ProductWithShelfHeader checks. They are listed from
        // most specific to most general.
        registerBinding<_, _, ViewProductNotInOfferBinding>({ it is ProductWithShelfHeader && it.product?.isInPim == false }, ::bindProductNotInOffer, ViewProductNotInOfferBinding::inflate)
        registerBinding<_, _, ViewProductTemporaryNotInOfferBinding>({ it is ProductWithShelfHeader && it.product?.inOffer() == false }, ::bindProductTemporaryNotInOffer, ViewProductTemporaryNotInOfferBinding::inflate)
        register<_, OfferAdapter.ViewHolder>({ it is ProductWithShelfHeader }, ::bindProduct, { OfferAdapter.ViewHolder(it) }, R.layout.view_product)
        // refresh never builds ViewOffersModelWithShelf rows, so these two bindings apply only to
        // data set on the adapter by other means.
        registerBinding<_, _, ViewProductTemporaryNotInOfferBinding>({ it is ViewOffersModelWithShelf && !it.inOffer() }, ::bindScannerProductTemporaryNotInOffer, ViewProductTemporaryNotInOfferBinding::inflate)
        register<_, OfferAdapter.ViewHolder>({ it is ViewOffersModelWithShelf }, ::bindProductWithShelf, { OfferAdapter.ViewHolder(it) }, R.layout.view_product)
    }

    /**
     * Membership is tested with racks.contains, so it relies on Rack equality. A new HashSet
     * replaces the old one.
     */
    private fun cleanUnavailableOpenedRack() {
        if (opened.isNotEmpty()) {
            opened = opened
                    .filter { racks.contains(it) }
                    .toHashSet()
        }
    }

    /**
     * Adds a rack only when nothing is open, so a user's open racks survive a racks update.
     */
    fun openFirstRack() {
        if (opened.isEmpty() && racks.isNotEmpty()) {
            opened.add(racks.first())
        }
    }

    fun findHeader(position: Int): Pair<Rack, Shelf>? {
        // The search covers rows before position only, so the row at position itself is never its
        // own header. Position 0 gives an empty sublist and null, and a position past the end
        // throws.
        val header = data.subList(0, position)
                .findLast { it is ShelfHeader } as? ShelfHeader

        val rack = header?.rack
        if (header != null && rack != null) {
            return rack to header.shelf
        }

        return null
    }

    /**
     * Linear scan in rack, shelf, product order. The first product whose wareId or shelfProductId
     * equals the argument wins.
     */
    fun findProduct(wareId: String): Triple<Rack, Shelf, ViewOffersModelWithShelf>? {
        for (rack in racks) {
            for (shelf in rack.shelfs) {
                for (product in shelf.products) {
                    if (product.wareId == wareId || product.shelfProductId == wareId) {
                        return Triple(rack, shelf, product)
                    }
                }
            }
        }

        return null
    }

    fun findProductPosition(wareId: String, selectIfNotVisible: Boolean): Int? {
        // Only the rack and shelf are kept. The product is matched again against the rebuilt rows
        // below.
        val (rack, shelf) = findProduct(wareId) ?: return null

        // Opening the rack makes its products appear in RACKS mode. The shelf selection is stored
        // for the rack row's display.
        if (selectIfNotVisible) {
            opened.add(rack)
            selected[rack] = shelf
        }

        // This rebuilds and republishes the list. The row may match on wareId or shelfProductId;
        // a product in a closed rack gives -1 when selectIfNotVisible is false; null means no
        // rack holds the product.
        return refresh().indexOfFirst {
            // Rack and shelf ids must match too, so the same product listed on another shelf is
            // not picked.
            it is ProductWithShelfHeader && it.product?.let {
                it.shelfRack == rack.id && it.shelfShelf == shelf.id &&
                        (it.wareId == wareId || it.shelfProductId == wareId)
            } ?: false
        }
    }

    fun findRackPosition(rack: Rack): Int {
        // Compares rows by equality with rack, so the result is -1 when the rack has no row.
        return adapterData.indexOfFirst { it == rack }
    }

    // Closed racks show only a gray strip; opened racks list all their shelves with products.
    // Products of one shelf are separated by gray headers.
    fun refresh(requestShelfScroll: Pair<Rack, Shelf>? = null): List<Any> {
        // Products are wrapped with a reference to their shelf header. Gray headers go only
        // between products, never after the last one. A shelf with no products yields its header
        // row alone.
        val data = when (showItems) {
            // Example: a shelf with 3 products gives header, P1, gray, P2, gray, P3 = 6 rows, all
            // carrying rack and shelf numbers.
            ShowItems.PRODUCTS_LIST -> ArrayList<Any>().apply {
                racks.forEach { rack ->
                    addAll(rack.shelfs.flatMap { shelf ->
                        val products = mutableListOf<Any>()
                        val iterator = shelf.products.listIterator()
                        while (iterator.hasNext()) {
                            products.add(ProductWithShelfHeader(iterator.next(), ShelfHeader(rack, shelf, ShelfHeaderType.GreenWithRackAndShelf)))
                            if (iterator.hasNext()) {
                                products.add(ShelfHeader(rack, shelf, ShelfHeaderType.Gray))
                            }
                        }

                        listOf<Any>(ShelfHeader(rack, shelf, ShelfHeaderType.GreenWithRackAndShelf)) + products
                    })
                }
            }
            // Example: an opened rack with shelves of 2 and 1 products gives Rack, Invisible, P,
            // Gray, P, Green, P = 7 rows. A closed rack gives Rack and a gray strip = 2 rows.
            ShowItems.RACKS -> ArrayList<Any>().apply {
                racks.forEach { rack ->
                    val shelfs = if (opened.contains(rack)) {
                        // the first shelf of a rack gets an invisible header, the next ones a green line
                        var firstShelfAdded = false
                        // firstShelfAdded is declared inside the opened branch, so it starts false
                        // again for every rack.
                        rack.shelfs.flatMap { shelf ->
                            val products = mutableListOf<Any>()
                            val iterator = shelf.products.listIterator()
                            while (iterator.hasNext()) {
                                products.add(ProductWithShelfHeader(iterator.next(), ShelfHeader(rack, shelf, ShelfHeaderType.Green)))
                                if (iterator.hasNext()) {
                                    products.add(ShelfHeader(rack, shelf, ShelfHeaderType.Gray))
                                }
                            }

                            val header = if (firstShelfAdded) {
                                ShelfHeader(rack, shelf, ShelfHeaderType.Green)
                            } else {
                                firstShelfAdded = true
                                ShelfHeader(rack, shelf, ShelfHeaderType.Invisible)
                            }

                            listOf<Any>(header) + products
                        }
                    } else {
                        // The placeholder shelf has id -1 and no products, so it carries no real
                        // shelf.
                        listOf(ShelfHeader(rack, Shelf(-1, listOf()), ShelfHeaderType.Gray))
                    }

                    // The rack row always precedes its shelf rows, which lets refreshSelectedShelf
                    // find a rack by searching backwards from a position.
                    addAll(listOf<Any>(rack) + shelfs)
                }
            }
        }

        setData(data, true)

        if (requestShelfScroll != null) {
            // Gray headers between products also carry this rack and shelf, but indexOfFirst
            // returns the header before the shelf's first product.
            val index = data.indexOfFirst { it is ShelfHeader && requestShelfScroll.first.id == it.rack?.id && requestShelfScroll.second.id == it.shelf?.id }
            if (index >= 0) {
                // Cleared before the callback so the owner can tell the coming scroll was caused
                // by a shelf click.
                selectCurrentShelfDuringScrollling = false

                requestAdapterSmoothPositionOnShelfClick(index)
            }
        }

        return data
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so refreshSelectedShelf can post its change notification. Null while detached.
        recycler = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycler = null
    }

    /**
     * Updates the rack row's shown shelf, for example while scrolling through a rack's shelves.
     * Opening a rack here only changes the set; the rows are rebuilt on the next refresh.
     */
    fun refreshSelectedShelf(positionHint: Int, rack: Rack, shelf: Shelf, openSelectedRack: Boolean = false) {
        selected[rack] = shelf

        if (openSelectedRack && !opened.contains(rack)) {
            opened.add(rack)
        }

        try {
            val list = adapterData
            // Searches backwards from positionHint, exclusive, for the rack row above it. Example:
            // rows [Rack A, Invisible, P, Green, P] with hint 4 gives 0.
            val r = positionHint.let { p ->
                list.subList(0, p)
                        .indexOfLast { it == rack }
            }

            if (r >= 0 && recycler != null) {
                // Posting defers the notification to a later message on the view's thread, so it
                // does not run inside the current scroll or layout pass.
                recycler!!.post {
                    notifyItemChanged(r)
                }
            }
        } catch (e: Exception) {
            Log.ex(e)
        }
    }

    /**
     * Prefers shelfImageUrl and falls back to image when it is null or empty. orEmpty makes the
     * result non-null.
     */
    private fun getCorrectImageUrl(product: ViewOffersModelWithShelf?): String {
        return (if (product?.shelfImageUrl.isNullOrEmpty()) {
            product?.image
        } else {
            product?.shelfImageUrl
        }).applyParamsToPimUrl().orEmpty()
    }

    private fun bindShelfAndRacks(bvh: BVH<ItemRackBinding>, rack: Rack, position: Int) {
        bvh.bindings.root.bind(rack, RackMeta(
                opened.contains(rack),

                selected.getOrPut(rack) { rack.shelfs.firstOrNull() },

                onShelfClick = { shelf ->
                    selected[rack] = shelf
                    refresh(rack to shelf)
                },

                onRackClick = {
                    if (opened.contains(rack)) {
                        opened.remove(rack)
                    } else {
                        // Opening sets the scroll target before the rebuild. After the rebuild,
                        // the lambda asks for the row just below the rack, which is the first row
                        // of its contents; a rack not found yields 0.
                        opened.add(rack)
                        // The scroll target is set only when the rack's first shelf holds a product.
                        rack.shelfs.firstOrNull()?.products?.firstOrNull()?.let { first ->
                            scrollLastWareIdAndOffsetSelected = first.wareId to null // no offset
                        }
                    }

                    notifyItemChanged(position)

                    refresh()
                    notifyDataSetChanged()

                    val rackPosition = findRackPosition(rack)
                    requestAdapterPosition(rackPosition + 1)
                }
        ))
    }

    /**
     * Header types: GreenWithRackAndShelf shows a labeled green box, Gray and Green show a thin
     * line in different colors, and Invisible shows nothing.
     */
    private fun bindShelfHeader(bvh: BVH<ViewShelfHeaderBinding>, header: ShelfHeader, position: Int) {
        when (header.type) {
            ShelfHeaderType.GreenWithRackAndShelf -> {
                with(bvh.bindings) {
                    greenContainer.setVisible(true)
                    grayLine.setVisible(false)

                    textViewRackShelf.text = str(R.string.rack, header.rack?.id.toString(), header.shelf?.id.toString())
                }
            }
            ShelfHeaderType.GreenWithShelf -> {
                with(bvh.bindings) {
                    greenContainer.setVisible(true)
                    grayLine.setVisible(false)

                    textViewRackShelf.text = str(R.string.shelf, header.shelf?.id.toString())
                }
            }
            ShelfHeaderType.Gray -> {
                with(bvh.bindings) {
                    greenContainer.setVisible(false)
                    grayLine.setVisible(true)
                    grayLine.setBackgroundColor(getColorInt(R.color.l_grey_divider))
                }
            }
            ShelfHeaderType.Green -> {
                with(bvh.bindings) {
                    greenContainer.setVisible(false)
                    grayLine.setVisible(true)
                    grayLine.setBackgroundColor(getColorInt(R.color.ek_base_color))
                }
            }
            ShelfHeaderType.Invisible -> {
                with(bvh.bindings) {
                    greenContainer.setVisible(false)
                    grayLine.setVisible(false)
                }
            }
        }
    }

    /**
     * Location comes from the product's own shelfRack and shelfShelf fields, not from a header,
     * and is always shown.
     */
    private fun bindScannerProductTemporaryNotInOffer(bvh: BVH<ViewProductTemporaryNotInOfferBinding>, productTemporaryNotInOffer: ViewOffersModelWithShelf, position: Int) {
        with(bvh.bindings) {
            itemProductWareId.text = str(R.string.index_string,
                    Tools.deleteLeadingZeroes(productTemporaryNotInOffer.shelfProductId)
            )

            itemProductName.text = productTemporaryNotInOffer.shelfProductName

            shelfAndRack.apply {
                setVisible(true)
                text = str(R.string.shelf_and_rack,
                        productTemporaryNotInOffer.shelfRack.toString(),
                        productTemporaryNotInOffer.shelfShelf.toString()
                )
            }

            GlideApp.with(IM.context())
                    .load(Rest.makeUrl(getCorrectImageUrl(productTemporaryNotInOffer)))
                    .placeholder(R.drawable.no_image)
                    .fitCenter()
                    .dontAnimate()
                    .into(image)
        }
    }

    /**
     * The id is shown with leading zeroes removed. The location line appears only in PRODUCTS_LIST
     * mode, where rows of different racks are mixed.
     */
    private fun bindProductTemporaryNotInOffer(bvh: BVH<ViewProductTemporaryNotInOfferBinding>, productTemporaryNotInOffer: ProductWithShelfHeader, position: Int) {
        with(bvh.bindings) {
            val item = productTemporaryNotInOffer.product

            itemProductWareId.text = str(R.string.index_string,
                    Tools.deleteLeadingZeroes(item?.shelfProductId)
            )
            itemProductName.text = item?.shelfProductName

            when (showItems) {
                ShowItems.RACKS -> {
                    shelfAndRack.setVisible(false)
                }
                ShowItems.PRODUCTS_LIST -> {
                    shelfAndRack.apply {
                        setVisible(true)
                        text = str(R.string.shelf_and_rack,
                                productTemporaryNotInOffer.shelfHeader?.rack?.id.toString(),
                                productTemporaryNotInOffer.shelfHeader?.shelf?.id.toString()
                        )
                    }
                }
            }

            GlideApp.with(IM.context())
                    .load(Rest.makeUrl(getCorrectImageUrl(item)))
                    .placeholder(R.drawable.no_image)
                    .fitCenter()
                    .dontAnimate()
                    .into(image)
        }
    }

    /**
     * Sets only the location line; the rest of this row's layout is not filled in here.
     */
    private fun bindProductNotInOffer(bvh: BVH<ViewProductNotInOfferBinding>, productNotInOffer: ProductWithShelfHeader, position: Int) {
        with(bvh.bindings) {
            when (showItems) {
                ShowItems.RACKS -> {
                    shelfAndRack.setVisible(false)
                }
                ShowItems.PRODUCTS_LIST -> {
                    shelfAndRack.apply {
                        setVisible(true)
                        text = str(R.string.shelf_and_rack,
                                productNotInOffer.shelfHeader?.rack?.id.toString(),
                                productNotInOffer.shelfHeader?.shelf?.id.toString()
                        )
                    }
                }
            }
        }
    }

    private fun bindProduct(vh: OfferAdapter.ViewHolder, item: ProductWithShelfHeader, position: Int) {
        // Progress and source are set before onBindProduct because bindProductWithShelf changes
        // the same shared adapter to SCANNER_SHELF.
        offerAdapter.setOfferUtilsProgress(offerUtilsProgress)
        offerAdapter.setSource(when (showItems) {
            ShowItems.RACKS -> OfferSource.CHEMISTRY_SHELF_RACKS
            ShowItems.PRODUCTS_LIST -> OfferSource.CHEMISTRY_SHELF_PRODUCTS_LIST
        })

        // The shelf header is passed only in PRODUCTS_LIST mode. In RACKS mode the surrounding
        // rack and headers already show the location.
        offerAdapter.onBindProduct(vh, position, item.product, when (showItems) {
            ShowItems.RACKS -> null
            ShowItems.PRODUCTS_LIST -> item.shelfHeader
        }, false, false)

        // The go-to-shelf control appears only in the products list, and only when
        // showGoToShelfContainer is set.
        offerAdapter.setGoToShelf(vh, showItems == ShowItems.PRODUCTS_LIST && showGoToShelfContainer, item.product?.wareId)
        offerAdapter.disableCentralAssortmentIcon(vh)

        // The shelf price needs both a non-empty date and a price; the date is converted from one
        // server format to another. Otherwise the section is hidden so a recycled holder shows no
        // stale price.
        if (!item.product?.retailPriceDateFrom.isNullOrEmpty() && item.product?.retailsPrice != null) {
            offerAdapter.setShelfPrice(vh, ChemistryShelfPriceData(Tools.convertDate(
                    item.product?.retailPriceDateFrom,
                    AppConfig.Server.DATE_IN_2_FORMAT,
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT
            ), item.product?.retailsPrice))
        } else {
            offerAdapter.hideShelfPriceSection(vh)
        }

        // Counters are hidden for products whose shelfId is in shelfIdsWithoutCounter.
        UI.visible(vh.productCounterView, !shelfIdsWithoutCounter.contains(item.product?.shelfId), false)
        // Reassigned on every bind; any budget change triggers a full redraw.
        offerAdapter.onBudgetCallback = { notifyDataSetChanged() }
    }

    private fun bindProductWithShelf(vh: OfferAdapter.ViewHolder, item: ViewOffersModelWithShelf, position: Int) {
        offerAdapter.setSource(OfferSource.SCANNER_SHELF)

        // No shelf header is passed, and the progress object is not set for scanner rows.
        offerAdapter.onBindProduct(vh, position, item, null, false, true)
        offerAdapter.setGoToShelf(vh, showItems == ShowItems.PRODUCTS_LIST && showGoToShelfContainer, item.wareId)
        offerAdapter.disableCentralAssortmentIcon(vh)

        if (!item.retailPriceDateFrom.isNullOrEmpty() && item.retailsPrice != null) {
            offerAdapter.setShelfPrice(vh, ChemistryShelfPriceData(Tools.convertDate(
                    item.retailPriceDateFrom,
                    AppConfig.Server.DATE_IN_2_FORMAT,
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT
            ), item.retailsPrice))
        } else {
            offerAdapter.hideShelfPriceSection(vh)
        }

        UI.visible(vh.productCounterView, !shelfIdsWithoutCounter.contains(item.shelfId), false)
        offerAdapter.onBudgetCallback = { notifyDataSetChanged() }
    }

    /**
     * Returns the rows last built by refresh or set otherwise. findRackPosition and the
     * sticky-header handling both read it.
     */
    override fun getAdapterData(): List<*> {
        return data
    }

    /**
     * Counts products across all racks, opened or not and in either mode. A product listed on two
     * shelves counts twice.
     */
    fun getProductsCount(): Int {
        var count = 0
        for (rack in racks) {
            for (shelf in rack.shelfs) {
                count += shelf.products.size
            }
        }
        return count
    }

    /**
     * Resets every current rack to its first shelf, or null if it has none. It neither rebuilds
     * nor notifies, and entries for racks no longer present stay in the map.
     */
    fun refreshSelected() {
        for (rack in racks) {
            selected[rack] = rack.shelfs.firstOrNull()
        }
    }
}
