/*
 * Shows the cart items that match a list of product ids, lets the user change or remove them, and
 * closes itself after a timeout. The companion show(productIds) sets the ids before showing the
 * dialog. onViewCreated then loads the matching cart items from DayHitsRepository, binds them to a
 * DayHitsAdapter, sizes the dialog by item count and starts the timer. Between onResume and
 * onPause the fragment takes counter, keyboard and blocked-delete events from the event bus. A
 * blocked delete opens a confirmation that sets the item's count to zero, drops its row and
 * resizes the dialog, which dismisses it once no rows remain.
 */
package com.mivivik.library.Pages.DayHits.dialogs

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_counter_view.BlockLastItemDeleteListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Product.UserInteractionInterceptor
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.DialogFocusUtil
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.custom_views.HideKeyboardWhenGivenFocusForTooLong
import com.mivivik.library.context as appContext
import com.mivivik.library.databinding.DialogDayHitsBasketInformationBinding
import com.inverce.mod.events.Event

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

/**
 * Gets bus callbacks through the three listener interfaces, but only while registered between
 * onResume and onPause.
 */
class DayHitsAvailabilityDroppedDialog : AppLibDialogFragment(), ProductCounterListener, OnKeyboardSizeChanged,
    BlockLastItemDeleteListener {

    /**
     * Rows shown in the dialog; after a successful removal this becomes the adapter's own
     * shortened list.
     */
    var items: List<ViewBasketOffersModel>? = null
    /**
     * One disposable serves as the auto-close subscription and as the handle given to the window
     * interceptor in onStart.
     */
    var disposableTimer: Disposable? = null
    var basketAdapter : DayHitsAdapter<ViewBasketOffersModel>? = null
    /**
     * Stays empty unless the companion show(productIds) assigns it, or onCreate restores it from
     * the saved state.
     */
    private var productIds = listOf<String>()

    /**
     * Non-null only from onCreateView to onDestroyView, so every use goes through a null check.
     */
    private var binding: DialogDayHitsBasketInformationBinding? = null

    // The ids are kept in the saved state, so an instance recreated by the system loads them again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getStringArrayList("productIds")?.let { productIds = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("productIds", ArrayList(productIds))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_day_hits_basket_information, container, false).also {
            binding = DialogDayHitsBasketInformationBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBtnsOnClick()
        // Items must be loaded before the adapter and sizing steps below, because both read this
        // field.
        items = DayHitsRepository.getCartItemForIds(productIds);
        setRecyclerAdapter()
        setAdapterSize()
        setTimerScheduler()
    }

    /**
     * Picks the layout from the row count. One row on a screen taller than 650dp wraps its
     * content. One row on a 600dp screen, or two or more rows on any screen, fills the window.
     * Zero rows or null items dismiss the dialog.
     */
    fun setAdapterSize() {
        binding?.let {
            val configuration: Configuration = appContext.resources.configuration
            if (items?.size == 1 && configuration.screenHeightDp > 650) {
                it.rootContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                it.productsRecycler.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    topMargin = Screen.dpToPx(20f)
                }
                setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else if ((items?.size ?: 0) >= 1) {
                it.rootContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                it.productsRecycler.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A height of 0 in a ConstraintLayout means the recycler takes the space its
                    // constraints allow, rather than a fixed zero height.
                    height = 0
                }
                setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                dismiss()
            }
        }
    }

    private fun setDialogSize(width: Int, height: Int) {
        dialog?.window?.setLayout(width, height)
    }

    private fun setRecyclerAdapter() {
        basketAdapter = DayHitsAdapter(
            false,
            false
        )

        binding?.productsRecycler?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = basketAdapter
            it.addOnScrollListener(HideSoftOnScroll(it.rootView))
            // With no item animator, notifyDataSetChanged after a removal redraws the rows without
            // change animations.
            it.itemAnimator = null
            it.addItemDecoration(
                SimpleDividerDecorator(
                    it.context,
                    R.drawable.divider_gray
                )
            )
            it.onFocusChangeListener = HideKeyboardWhenGivenFocusForTooLong()
        }
        basketAdapter?.initWithRecycler(binding?.productsRecycler)
        basketAdapter?.setData(items)
        // Posts countChanged with no view and zero counts to the ProductCounterListener receivers
        // on the bus.
        Event.Bus.post(ProductCounterListener::class.java).countChanged(null, 0.0, 0.0)
    }

    private fun setBtnsOnClick() {
        binding?.let {
            it.goToBasketBtn.setOnClickListener {
                // Navigation alone does not dismiss this dialog; only the other two buttons and
                // the timer do.
                NavigationRequest.toPage(BasketPage.newInstance()).go()
            }

            it.riskHigherPriceBtn.setOnClickListener {
                dismiss()
            }

            it.imgClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each registration here is paired with an unregister in onPause, so events reach the
        // dialog only while it is resumed.
        Event.Bus.register(ProductCounterListener::class.java, this)
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(BlockLastItemDeleteListener::class.java, this)
    }

    // Closes the dialog on its own after 15 seconds
    private fun setTimerScheduler() {
        // After dismissing, the subscriber disposes its own subscription. Nothing disposes it
        // earlier unless onPause or onDismiss runs first.
        disposableTimer = Observable.timer(15, TimeUnit.SECONDS).subscribe {
            dismiss()
            disposableTimer?.dispose()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // onStart runs after onViewCreated, so the timer already exists when it is handed to
            // the interceptor along with the window.
            UserInteractionInterceptor.wrapWindowCallback(it, disposableTimer)
        }
    }

    override fun onPause() {
        super.onPause()
        // setTimerScheduler is called only from onViewCreated, so a timer disposed here does not
        // start again in onResume.
        disposableTimer?.dispose()
        Event.Bus.unregister(ProductCounterListener::class.java, this)
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(BlockLastItemDeleteListener::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later calls see null and do
        // nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposableTimer?.dispose()
    }

    companion object {
        fun show() = DayHitsAvailabilityDroppedDialog().show()
        /**
         * The ids are set before show so that onViewCreated reads them; show() without ids keeps
         * the empty list.
         */
        fun show(productIds: List<String>) = DayHitsAvailabilityDroppedDialog().apply { this.productIds = productIds }.show()
    }

    override fun countChanged(
        view: ProductCounterView?,
        newCount: Double,
        oldCount: Double
    ) = Unit

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // A keyboard shorter than 50dp counts as closed, so focus inside clearFocusDialog is
        // cleared; the activity's focus is cleared in every case.
        if (height < Screen.dpToPx(50f)) {
            DialogFocusUtil.clearCurrentFocus(binding?.clearFocusDialog)
        }
        activity?.apply {
            currentFocus?.clearFocus()
        }
    }

    /**
     * The counter raises this when it refuses to drop its last unit, and the dialog then asks
     * whether to remove the item.
     */
    override fun onBlockedLastProductDelete(view: ProductCounterView?, blockedValue: Double) {
        this.showDeleteItemDialog(view)
    }

    private fun showDeleteItemDialog(view: ProductCounterView?) {
        // Both positions are captured when the prompt opens, not when it is confirmed;
        // indexOfFirst gives -1 when no item matches.
        val cartDbPos = CartManager.getCartRepository(false).getCartItemsDb().indexOfFirst { item ->
            item.wareId == view?.wareId
        }

        // This is -1 if the adapter is missing or holds no row with this wareId.
        val recyclerPosition = basketAdapter?.items?.indexOfFirst { item ->
            item.wareId == view?.wareId
        } ?: -1

        InfoDialog.create().setTitle(R.string.basket_do_u_want_to_remove)
            .setPositive(R.string.yes, object : IAction() {
                override fun performAction(v: View, wrapper: ActionWrapper) {
                    // The removal is skipped when the view or its wareId is null.
                    if (view != null && view.wareId != null) {
                        val cartItem = CartManager.getCartRepository(false).getCartItem(view.wareId)
                        cartItem?.offer?.let {
                            // Sets the count from the stored value to 0.0. On success, the row at
                            // recyclerPosition is removed from the adapter's list, that list
                            // becomes items, the adapter is refreshed and the dialog resized; for
                            // example, two rows become one, and one row becomes zero, which
                            // dismisses. The cart is then synced. On error an info dialog is shown
                            // and the rows stay as they are.
                            CartManager.updateCartItemCount(it, cartItem.count, 0.0, OfferSource.CART, cartDbPos, false)
                                .subscribeBy(onError = {
                                    InfoDialog.show(R.string.cart_operation_not_successful)
                                }, onSuccess = {
                                    val basketAdapter = basketAdapter
                                    val itemsArray = basketAdapter?.items
                                    itemsArray?.removeAt(recyclerPosition)
                                    items = itemsArray
                                    basketAdapter?.setData(items)
                                    basketAdapter?.notifyDataSetChanged()
                                    setAdapterSize()
                                    CartSyncManager.sync()
                                })
                        }
                    }
                }
            }).setNegative(R.string.no, null).show()
    }
}
