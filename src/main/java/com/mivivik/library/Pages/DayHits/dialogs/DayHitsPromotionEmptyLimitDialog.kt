/*
 * Shows the cart rows for the ids passed in as expired day-hit items and removes them from the
 * hits cart when the user presses OK or close. The `show(list)` overload stores the ids,
 * `onViewCreated` loads the matching cart rows on a background thread, and the UI-thread callback
 * then records their ware ids, enables the buttons, binds the adapter and sizes the dialog.
 * Event-bus listeners are registered in `onResume` and removed in `onPause`, and pausing also
 * dismisses the dialog. `onStart` unregisters an underlying order summary page from small-cart
 * refreshes. `dismiss` re-registers it and refreshes whichever basket or summary page sits
 * beneath.
 */
package com.mivivik.library.Pages.DayHits.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_counter_view.BlockLastItemDeleteListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.DialogFocusUtil
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.custom_views.HideKeyboardWhenGivenFocusForTooLong
import com.mivivik.library.databinding.DialogDayHitsEmptyLimitBinding
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event
import io.reactivex.rxkotlin.subscribeBy

class DayHitsPromotionEmptyLimitDialog : AppLibDialogFragment(), ProductCounterListener, OnKeyboardSizeChanged, BlockLastItemDeleteListener {

    companion object {
        /**
         * The ids must be assigned before `show()` because `onViewCreated` reads them; the
         * no-argument overload leaves `expiredItems` as the empty default.
         */
        fun show(expiredItems: List<IdWithOldHitPrice>) = DayHitsPromotionEmptyLimitDialog().apply { this.expiredItems = expiredItems }.show()
        fun show() = DayHitsPromotionEmptyLimitDialog().show()
    }

    var basketAdapter: DayHitsAdapter<ViewBasketOffersModel>? = null
    var items: List<ViewBasketOffersModel>? = null
    private var expiredItems = listOf<IdWithOldHitPrice>()
    private var binding: DialogDayHitsEmptyLimitBinding? = null
    /**
     * Filled once, after the background load, with every loaded row's ware id; both buttons pass
     * this set to `hitsCartDeleteBg`.
     */
    val idFromDialog = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_day_hits_empty_limit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDayHitsEmptyLimitBinding.bind(view)

        setBtnsOnClick()
        // The cart lookup runs off the UI thread, and the views are touched only inside the nested
        // `onUi` block. The buttons stay disabled until then, so neither can delete with a
        // still-empty id set.
        IM.onBg().execute {
            items = DayHitsRepository.getCartItemForIds(expiredItems.map { it.wareId })
            IM.onUi().execute {
                idFromDialog.addAll((items as MutableList<ViewBasketOffersModel>).map { it.wareId })
                binding?.okBtn?.isEnabled = true
                binding?.imgClose?.isEnabled = true
                setRecyclerAdapter()
                setAdapterSize()
            }
        }
    }

    /**
     * Picks the layout from the row count. One row wraps its content and hides `txtProductsInfo`.
     * Two or more fill the screen and hide `txtProductsInfoTitle`. Zero or null dismisses the
     * dialog. For example, deleting one of two rows switches to the wrap layout, and deleting the
     * last row closes the dialog.
     */
    internal fun setAdapterSize() {
        binding?.apply {
            when {
                (items?.size == 1) -> {
                    rootContainer.layoutParams = (rootContainer.layoutParams as ViewGroup.MarginLayoutParams).apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    productsRecycler.layoutParams = (productsRecycler.layoutParams as ConstraintLayout.LayoutParams).apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    txtProductsInfo.setVisible(false)
                    setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                (items?.size ?: 0) > 1 -> {
                    rootContainer.layoutParams = (rootContainer.layoutParams as ViewGroup.MarginLayoutParams).apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    // A height of 0 in a ConstraintLayout means match-constraints, so the list
                    // fills whatever space its constraints leave inside the full-height container.
                    productsRecycler.layoutParams = (productsRecycler.layoutParams as ConstraintLayout.LayoutParams).apply { height = 0 }
                    txtProductsInfoTitle.setVisible(false)
                    setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                else -> dismiss()
            }

        }
    }

    /**
     * Takes layout constants such as MATCH_PARENT and passes them unchanged to the window; no dp
     * conversion happens here.
     */
    private fun setDialogSize(widthDp: Int, heightDp: Int) {
        dialog?.window?.setLayout(widthDp, heightDp)
    }

    private fun setRecyclerAdapter() {
        basketAdapter = DayHitsAdapter(false, true)
        binding?.productsRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = basketAdapter
            addOnScrollListener(HideSoftOnScroll(rootView))
            itemAnimator = null
            addItemDecoration(SimpleDividerDecorator(context, R.drawable.divider_gray))
            onFocusChangeListener = HideKeyboardWhenGivenFocusForTooLong()
        }
        // The adapter is attached to the recycler first. It then gets the expired entries before
        // the rows, and the rows come from the background load.
        basketAdapter?.initWithRecycler(binding?.productsRecycler)
        basketAdapter?.apply {
            setExpiredItems(this@DayHitsPromotionEmptyLimitDialog.expiredItems)
            setData(this@DayHitsPromotionEmptyLimitDialog.items)
            // Posts a zero count change with no view to every registered ProductCounterListener,
            // including this dialog, whose handler is empty.
            Event.Bus.post(ProductCounterListener::class.java).countChanged(null, 0.0, 0.0)
        }
    }

    private fun setBtnsOnClick() {
        binding?.apply {
            // Disabled here and re-enabled only in the load callback in `onViewCreated`.
            okBtn.isEnabled = false
            imgClose.isEnabled = false
            okBtn.setOnClickListener {
                DayHitsRepository.hitsCartDeleteBg(idFromDialog)
                dismiss()
            }
            imgClose.setOnClickListener {
                DayHitsRepository.hitsCartDeleteBg(idFromDialog)
                dismiss()
            }
        }
    }

    /**
     * After the dialog closes, the second-to-last fragment in the activity's manager is refreshed.
     * For example, with fragments `[OrderSummaryPage, dialog]`, index 0 is chosen. Any exception,
     * such as a list of size 1 giving index -1 or a null activity hitting `!!`, yields null, and
     * nothing is refreshed.
     */
    override fun dismiss() {
        super.dismiss()

        val oldFragment = try {
            activity?.supportFragmentManager?.fragments?.get(activity?.supportFragmentManager?.fragments!!.size - 2)
        } catch (e: Exception) {
            null
        }

        when (oldFragment) {
            is BasketPage<*> -> {
                oldFragment.refreshState()
            }

            is OrderSummaryPage -> {
                // Re-registers the listener that `onStart` removed. The start cart value is then
                // reloaded from the database so the summary page refreshes against the current
                // cart.
                Event.Bus.register(RefreshSmallCartListener::class.java, oldFragment)
                oldFragment.apply {
                    startCartValue = CartManager.getCartRepository(false).getCartValueDb()
                    refreshState()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Event.Bus.register(ProductCounterListener::class.java, this)
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(BlockLastItemDeleteListener::class.java, this)
    }


    override fun onPause() {
        super.onPause()
        // Mirrors the three registrations made in `onResume`.
        Event.Bus.unregister(ProductCounterListener::class.java, this)
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(BlockLastItemDeleteListener::class.java, this)
        // Pausing dismisses unless removal is already under way, so the dialog never outlives
        // the screen going to the background.
        if (!isRemoving) dismiss()
    }

    /**
     * Count changes are received because of the bus registration but are ignored.
     */
    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {

    }

    /**
     * While this dialog is shown, an order summary page beneath it stops receiving
     * RefreshSmallCartListener events; `dismiss` restores the registration.
     */
    override fun onStart() {
        super.onStart()
        val oldFragment = try {
            activity?.supportFragmentManager?.fragments?.get(activity?.supportFragmentManager?.fragments!!.size - 2)
        } catch (e: Exception) {
            null
        }

        when (oldFragment) {
            is OrderSummaryPage -> {
                Event.Bus.unregister(RefreshSmallCartListener::class.java, oldFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun softInputSizeChanged(size: Int, lastSize: Int) {
        // A keyboard height under 50dp is treated as closed, so focus inside the dialog is
        // cleared. The activity's current focus is cleared on every size change.
        if (size < Screen.dpToPx(50f)) DialogFocusUtil.clearCurrentFocus(binding?.clearFocusDialog)
        activity?.currentFocus?.clearFocus()
    }

    /**
     * `index` is the position in the database cart list and is passed to `updateCartItemCount`.
     * `indexFromAdapter` is the position in the adapter list and is used for removal. Both are
     * computed when the confirmation opens, not when the user answers.
     */
    private fun showDeleteItemDialog(view: ProductCounterView?) {
        val index = CartManager.getCartRepository(false).getCartItemsDb().indexOfFirst { model -> model.wareId == view?.wareId }

        val indexFromAdapter = basketAdapter?.items?.indexOfFirst { viewOffersModel -> viewOffersModel.wareId == view?.wareId } ?: -1

        InfoDialog.create()
                .setTitle(R.string.basket_do_u_want_to_remove)
                .setPositive(R.string.yes, object : IAction() {
                    override fun performAction(v: View, wrapper: ActionWrapper) {
                        // Without a ware id, or without a stored cart item and offer for it, the
                        // confirmation does nothing.
                        if (view == null || view.wareId == null) return
                        val item = CartManager.getCartRepository(false).getCartItem(view.wareId) ?: return
                        val offerModel = item.offer ?: return
                        // Sets the item's count from its stored value to 0.0, with CART as the
                        // source. A failure shows an error and leaves the list unchanged.
                        CartManager.updateCartItemCount(offerModel, item.count, 0.0, OfferSource.CART, index, false).subscribeBy(
                                onError = { InfoDialog.show(R.string.cart_operation_not_successful) },
                                onSuccess = {
                                    items = basketAdapter?.items?.apply {
                                        // Removes the row at the adapter position captured
                                        // earlier. The following `setAdapterSize` then resizes the
                                        // dialog or dismisses it once the list is empty, and that
                                        // dismissal refreshes the page beneath.
                                        removeAt(indexFromAdapter)
                                    }
                                    basketAdapter?.setData(items)
                                    basketAdapter?.notifyDataSetChanged()
                                    setAdapterSize()
                                    CartSyncManager.sync()
                                })
                    }
                })
                .setNegative(R.string.no, null)
                .show()
    }

    /**
     * The counter view blocks deleting the last unit directly, so this routes that case through
     * the yes/no confirmation.
     */
    override fun onBlockedLastProductDelete(view: ProductCounterView?, blockedValue: Double) {
        showDeleteItemDialog(view)
    }
}
