/*
 * Shows an order's details as one mixed list with three kinds of rows: a collapsible block of
 * detail rows (OrderDetailsList), one row per order offer, and a placeholder row when there are no
 * products. Offer rows are bound through a new OrderOfferAdapter on each bind, which receives this
 * adapter's callbacks and edit flag. Offers marked as deleted are kept in `deleted`, and their
 * rows are redrawn. The details block measures its inner list once, both fully expanded and cut to
 * three rows, and stores both heights here. On later binds it applies the stored height for
 * `detailsOption` straight away instead of animating.
 */
package com.mivivik.library.Modules.Order.details.adapters

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.order.OrderOfferAdapter
import com.mivivik.library.Modules.Order.details.NoProductsItem
import com.mivivik.library.Modules.Order.details.model.SpecialType
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemNoProductsBinding
import com.mivivik.library.databinding.ItemOrderDetailsListBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.inverce.mod.core.IM
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class OrderDetailsAdapter(
        var documents: List<OrderDocumentFile>?,
        var order: Order? = null
) : MultiRecyclerAdapter<Any>() {

    private var isEditMode = false
    private var isOrderExternal = false
    var offerSource: OfferSource? = null

    init {
        // Each row type is chosen by a predicate on the item's class, so an item matching none of
        // the three predicates has no registered view type.
        registerBinding({ it is OrderDetailsList }, ::bindDetails, ItemOrderDetailsListBinding::inflate)

        register({ it is OrderOffer }, ::bindOrderProduct, OrderOfferAdapter::ViewHolder, R.layout.item_list_offer_order)

        registerBinding({ it is NoProductsItem }, ::bindNoProducts, ItemNoProductsBinding::inflate)
    }

    /**
     * Nothing is redrawn here, so only rows bound after this call see the new mode.
     */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }

    fun setOrderExternal(orderExternal: Boolean) {
        isOrderExternal = orderExternal
    }

    private fun bindNoProducts(bvh: BVH<ItemNoProductsBinding>, any: NoProductsItem, pos: Int) { }

    private fun bindOrderProduct(holder: OrderOfferAdapter.ViewHolder, item: OrderOffer, position: Int) {
        // The callback properties are read at bind time, so reassigning one later only affects
        // rows bound after that.
        val adapter = OrderOfferAdapter(null, null, isEditMode, order)
        adapter.onSelectShowConfirmDeleteBudgetProduct = onSelectShowConfirmDeleteBudgetProduct
        adapter.getShowConfirmDeleteBudgetProduct = getShowConfirmDeleteBudgetProduct
        adapter.onSelectShowConfirmDeletePromotionProduct = onSelectShowConfirmDeletePromotionProduct
        adapter.getShowConfirmDeletePromotionProduct = getShowConfirmDeletePromotionProduct
        adapter.navigateToOfferPage = navigateToOfferPage
        adapter.source = offerSource
        // The lambdas handle, in order: deleting, rolling back, asking whether an offer is
        // currently deleted, and opening product details.
        adapter.onBindElement(holder, position, item, isEditMode, {
            deleteProduct(it, position)
        }, {
            rollbackProduct(it, position)
            onRollbackProduct(it, position)
        }, {
            // `contains` relies on OrderOffer equality, so two equal offers share one deleted
            // state.
            deleted.contains(it)
        }, {
            onNavigateToProductDetails()
        })
    }

    /**
     * Called once, after the first measurement of the details list has filled both height fields.
     */
    var onLayoutReady: () -> Unit = {  }
    /**
     * A value of 0 in both height fields means the list has not been measured yet.
     */
    var fullListHeight = 0
    var cutListHeight = 0

    var onNavigateToProductDetails: () -> Unit = {  }
    var onSelectShowConfirmDeleteBudgetProduct: (Boolean) -> Unit = { }
    var getShowConfirmDeleteBudgetProduct: () -> Boolean = { true }
    var onSelectShowConfirmDeletePromotionProduct: (Boolean) -> Unit = { }
    var getShowConfirmDeletePromotionProduct: () -> Boolean = { true }

    /**
     * Each change replaces the whole list. Deleting the same offer twice adds it twice, and a
     * rollback removes only one copy, so `contains` stays true until a second rollback.
     */
    var deleted = emptyList<OrderOffer>()
    var detailsOption: OrderShowDetailsOption = OrderShowDetailsOption.HIDE
    var restartNoUserAction: () -> Unit = { }
    var checkLogisticalMinimum: (OrderOffer, Int) -> Unit = {orderOffer, position -> }
    var onRollbackProduct: (OrderOffer, Int) -> Unit = {orderOffer, position ->  }
    var navigateToOfferPage: (OffersModel) -> Unit = { }

    private fun deleteProduct(item: OrderOffer, position: Int) {
        // The row is redrawn before `checkLogisticalMinimum` runs, so that check already sees the
        // offer in `deleted`.
        restartNoUserAction()
        deleted += item
        notifyItemChanged(position)
        checkLogisticalMinimum(item, position)
    }

    fun rollbackProduct(item: OrderOffer, position: Int) {
        restartNoUserAction()
        deleted -= item
        notifyItemChanged(position)
    }

    /**
     * Returns the future of the scheduled measurement task.
     */
    fun bindDetails(vh: BVH<ItemOrderDetailsListBinding>, item: OrderDetailsList, position: Int): ScheduledFuture<*> = vh.bindings.run {
        val adapter = OrderDetailAdapter(documents)
        // This local copy is shared by the click listener and the `isShowDetails` lambda, so a
        // toggle changes both together.
        var optionState = detailsOption
        // list heights have not been measured yet
        val isFirstLaunch = (fullListHeight == 0 && cutListHeight == 0)
        // Returns true while the list is collapsed.
        adapter.isShowDetails = {
            optionState == OrderShowDetailsOption.HIDE
        }

        vh.bindings.list.apply {
            layoutManager = LinearLayoutManager(IM.context())
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

        adapter.setData(item.items)

        // On rebinds the list snaps to the stored height. The row at index 2 is then redrawn so it
        // re-reads `isShowDetails`.
        if (!isFirstLaunch) {
            val height = when (optionState) {
                OrderShowDetailsOption.SHOW -> fullListHeight
                OrderShowDetailsOption.HIDE -> cutListHeight
            }

            changeViewSizeWithoutAnimation(vh.bindings.list, height)
            setText(vh.bindings.optionText, vh.bindings.arrow, optionState)
            adapter.notifyItemChanged(2)
        }


        vh.bindings.showDetailsContainer.setOnClickListener {
            optionState = when (optionState) {
                OrderShowDetailsOption.SHOW -> OrderShowDetailsOption.HIDE
                OrderShowDetailsOption.HIDE -> OrderShowDetailsOption.SHOW
            }
            // Written back so a later rebind of this row starts in the toggled state.
            detailsOption = optionState
            val height = when (optionState) {
                OrderShowDetailsOption.SHOW -> fullListHeight
                OrderShowDetailsOption.HIDE -> cutListHeight
            }
            changeViewSize(vh.bindings.list, height)
            setText(vh.bindings.optionText, vh.bindings.arrow, optionState)
            adapter.notifyItemChanged(2)
        }


        // When the list has not been measured yet, the task waits 50 ms so the list has been laid
        // out before its height is read. Otherwise it runs with no delay and does nothing.
        IM.onUi().schedule({
            if (isFirstLaunch) {
                fullListHeight = vh.bindings.list.measuredHeight
                // The cut height is the sum of the heights of the first three attached rows.
                cutListHeight = vh.bindings.list.calculateHeight(3)
                onLayoutReady()
            }
        }, if (isFirstLaunch) 50L else 0L, TimeUnit.MILLISECONDS)
    }

    fun setText(optionText: TextView, arrow: ImageView, option: OrderShowDetailsOption) {
        optionText.text = when (option) {
            OrderShowDetailsOption.SHOW -> getStr(R.string.hide_order_item_detail)
            OrderShowDetailsOption.HIDE -> getStr(R.string.show_order_item_detail)
        }

        // The arrow points the other way while the list is expanded.
        arrow.rotation = when (option) {
            OrderShowDetailsOption.SHOW -> 180f
            OrderShowDetailsOption.HIDE -> 0f
        }
    }

    private fun changeViewSize(v: View, newHeight: Int) {
        // The animation starts from the current measured height, so a toggle during a running
        // animation continues from the list's present size over 300 ms.
        val anim = ValueAnimator.ofInt(v.measuredHeight, newHeight)
        anim.duration = 300
        anim.addUpdateListener {
            val value = anim.animatedValue as Int
            val layoutParams = v.layoutParams
            // Setting the height on the layout params and reassigning them asks for a new layout
            // with that height on every frame.
            layoutParams.height = value
            v.layoutParams = layoutParams
        }
        anim.start()
    }

    private fun changeViewSizeWithoutAnimation(v: View, newHeight: Int) {
        val layoutParams = v.layoutParams
        layoutParams.height = newHeight
        v.layoutParams = layoutParams
    }

    private fun RecyclerView.calculateHeight(n: Int): Int {
        val itemsCount = adapter?.itemCount ?: 0
        var listHeight = 0
        // The count is capped at the adapter's item count. For example, n = 3 with 5 items sums 3
        // children, and with 2 items it sums both.
        val totalItemCount = if (n > itemsCount) itemsCount else n
        for (i in 0 until totalItemCount) {
            val listItem = getChildAt(i)
            // An UNSPECIFIED spec lets each child report its own preferred height, whatever the
            // parent's size.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            listHeight += listItem.measuredHeight
        }
        return listHeight
    }

    fun anyProductsDeleted() = deleted.isNotEmpty()

    //position = 0
    fun updateBruttoNettoSum(netto: Double, gross: Double) {
        // Only the first details item is updated. If there is none, the values are dropped and
        // only the row redraw still happens.
        val detailsItem = data.filterIsInstance<OrderDetailsList>().firstOrNull()
        detailsItem?.items?.forEach {
            when (it.specialType) {
                // Only rows tagged NETTO or GROSS get new text, formatted by Tools.asPrice. Every
                // other detail row keeps its value.
                SpecialType.NETTO -> it.value = Tools.asPrice(netto)
                SpecialType.GROSS -> it.value = Tools.asPrice(gross)
                else -> { /* no-op */ }
            }
        }
        notifyItemChanged(0)
    }
}
