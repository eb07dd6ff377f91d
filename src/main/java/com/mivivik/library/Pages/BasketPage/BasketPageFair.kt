/*
 * Shows the shopping cart as a fragment in fair or regular mode, chosen by an int argument, and
 * lists the items from CartManager's repository in a RecyclerView through BasketCacheAdapter. In
 * onResume it registers itself on Event.Bus for counter, blocked-delete, keyboard and
 * sync-finished events, reloads the items from the repository and, when online, refreshes blocked
 * offers and then runs CartSyncManager.sync. onPause unregisters the same four listeners, so bus
 * events reach the page only while it is resumed. The order and clear buttons are guarded by the
 * progress bar. Removing and clearing items go through confirmation dialogs and Rx calls whose
 * results end in refreshState, which reloads the list from the repository.
 */
package com.mivivik.library.Pages.BasketPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator
import com.mivivik.library.Custom.view.product_counter_view.BlockLastItemDeleteListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel
import com.mivivik.library.DataSources.utils.BlockedOfferHelper
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.ExcludedUtils
import com.mivivik.library.Pages.BasketPage.fair.BasketCacheAdapter
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.filtering.v2.utils.isVisible
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.databinding.PageBasketFairBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import com.inverce.mod.core.actions.DeBounce
import com.inverce.mod.events.Event

import io.reactivex.rxkotlin.subscribeBy

/**
 * T must be both an OffersModel and an OffersExtra. The companion only builds instances with
 * ViewBasketFairOfferModel, and refreshState relies on that when it casts the repository's items
 * to MutableList<T>.
 */
class BasketPageFair<T> : BasePageFragment(), View.OnClickListener, ProductCounterListener,
    BlockLastItemDeleteListener, OnKeyboardSizeChanged,
    SyncCartFinishedEvent where T : OffersModel, T : OffersExtra {
    /**
     * Scoped to the activity through activityViewModels, so the offer-on-demand state outlives
     * this fragment's view and is shared with other fragments of the same activity.
     */
    private val model: OfferOnDemandViewModel by activityViewModels()
    private var basketBottom: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null
    private var basketNoItems: TextView? = null
    private var orderBt: Button? = null
    private var clearBasketBt: Button? = null
    /**
     * Stays null until onCreateView builds it with the isFair mode, so each use goes through ?. or
     * let.
     */
    private var basketAdapter: BasketCacheAdapter<T>? = null
    var bindings: PageBasketFairBinding? = null
    private var topBar: SimpleNavigationBar? = null
    /**
     * setListeners replaces this with a DeBounce whose consumer is onClick and whose delay is 500
     * ms.
     */
    private var onClickBounce = DeBounce<View>()
    var wasOpenedByTopMiniBasketClick = false
    /**
     * Holds the latest snapshot of the repository's cart items. refreshState replaces it, and
     * onResume passes it to the view-cart report after that reload.
     */
    var cartList: MutableList<T> = arrayListOf()
    /**
     * isFair becomes true only when IS_FAIR holds 1. newInstance(false) stores 0, so isFair
     * becomes false. When there are no arguments at all, the field keeps its default of true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFair = getArgumentInt(IS_FAIR, 0) == 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflateWithMenu(
            inflater,
            container,
            PageBasketFairBinding::inflate
        )
        bindings = result.binding as PageBasketFairBinding
        // initViews must run before setListeners and before the RecyclerView setup below, because
        // both use the view fields that initViews copies from the binding.
        initViews()
        setListeners()
        // The flag is set only when the params map holds a Boolean true under that key. A missing
        // key or a value of another type leaves it false.
        wasOpenedByTopMiniBasketClick = params()["was_opened_by_top_mini_basket_click"] is Boolean &&
                params()["was_opened_by_top_mini_basket_click"] as Boolean

        basketAdapter = BasketCacheAdapter(isFair)
        // A row's remove action opens the same confirmation dialog as onBlockedLastProductDelete,
        // and the row's counter view is used to find the ware id.
        basketAdapter?.setListener { _, view ->
            showDialogRemoveProduct(view)

        }
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
        recyclerView?.adapter = basketAdapter
        recyclerView?.addOnScrollListener(HideSoftOnScroll(recyclerView?.rootView))
        // With no item animator, setData refreshes rows without RecyclerView's change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.addItemDecoration(
            SimpleDividerDecorator(
                recyclerView?.context,
                R.drawable.divider_gray
            )
        )
        basketAdapter?.initWithRecycler(recyclerView)

        // Both buttons take their text color from the mode: the red resource in fair mode, the
        // other color resource in regular mode.
        val colorForButtons = ContextCompat.getColor(
            IM.context(),
            if (isFair) R.color.base_red else R.color.ek_base_color
        )
        orderBt?.setTextColor(colorForButtons)
        clearBasketBt?.setTextColor(colorForButtons)

        OfferUtils.prepareFairPromotionsInfo()
        return result.view
    }


    private fun initViews() {
        bindings?.apply {
            recyclerView = pageBasketPageList
            orderBt = pageBasketPageOrder
            clearBasketBt = pageBasketPageClearBasket
            // The this@BasketPageFair qualifier is needed because inside apply the bare names
            // would resolve to the binding's properties of the same name.
            this@BasketPageFair.basketBottom = basketBottom
            this@BasketPageFair.basketNoItems = basketNoItems
            this@BasketPageFair.topBar = topBar
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the views through bindings?., so after this they do nothing. That
        // covers Rx results and sync results.
        bindings = null
    }

    /**
     * offerOnDemand runs here because it observes with viewLifecycleOwner, which is only available
     * once the view exists.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        offerOnDemand()
    }

    override fun onResume() {
        super.onResume()
        // The top bar is updated on each resume, so counts and mode changes made on other pages
        // show when the user comes back.
        topBar?.basketView?.setNumberBasketView(true)
        topBar?.setFair(isFair)
        bindings?.budgetBar?.refresh()
        topBar?.setOnBackArrowListener {
            Tools.getReporter().reportCancelCartClick()
            Tools.getReporter().reportNSCancelCartClick()
        }
        // Each register has a matching unregister in onPause. Without that pairing the fragment
        // would keep getting bus calls while hidden, or be registered more than once.
        Event.Bus.register(
            ProductCounterListener::class.java,
            this
        )
        Event.Bus.register(
            BlockLastItemDeleteListener::class.java,
            this
        )
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)

        // The local database content is shown at once, before any network work.
        refreshState()
        // Offline, only the local list is shown. No sync starts and the progress bar is not turned
        // on here.
        if (NetUtil.isOnline()) {
            showProgressBar(true)
            BlockedOfferHelper().getAndRefreshBlockedOffers {
                syncCart()
            }
        }
        Tools.getReporter().reportViewCart(cartList, isFair)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(
            ProductCounterListener::class.java,
            this
        )
        Event.Bus.unregister(
            BlockLastItemDeleteListener::class.java,
            this
        )
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    private fun setListeners() {
        // Order taps go through the DeBounce consumer, with a delay of 500 ms. Clear taps call
        // onClick directly.
        onClickBounce = DeBounce<View>().apply {
            setConsumer { onClick(it) }
            setDelay(500L)
        }
        orderBt?.setOnClickListener {
            onClickBounce.post(it)
        };
        clearBasketBt?.setOnClickListener(this);
    }

    override fun onClick(v: View) {
        val id = v.id

        // Both buttons are refused while the progress bar is visible, so the user cannot order or
        // clear during a pending cart operation or sync.
        if (id == R.id.page_basket_page_order || id == R.id.page_basket_page_clear_basket) {
            if (bindings?.cartProgressBar?.isVisible == true) {
                InfoDialog.show(R.string.cart_items_in_progress)
                return
            }
        }

        if (id == R.id.page_basket_page_order) {
            // Order checks happen in this sequence: items still being updated in CartManager, then
            // an empty cart, and only then the reports and navigation. BasketOrderSummaryPage gets
            // isFair as its first argument and the inverse as its second.
            if (CartManager.cartItemsInProgress.isNotEmpty()) {
                InfoDialog.show(R.string.cart_items_in_progress)
            } else {
                if (CartManager.getCartRepository(isFair).getCartItemsCount() == 0) {
                    InfoDialog.show(R.string.add_items_to_basket)
                } else {
                    Tools.getReporter().reportOrderButtonClick()
                    Tools.getReporter().reportNSOrderButtonClick()

                    NavigationRequest.toPage(
                        BasketOrderSummaryPage.newInstance(isFair, !isFair)
                    ).go()
                }
            }
        } else if (id == R.id.page_basket_page_clear_basket) {
            // The cart is cleared locally in both outcomes. On error, clearCart reloads from the
            // repository, so any items that remain reappear and the failure dialog explains why.
            // Both paths end with the progress bar hidden: refreshAdapterList hides it, and
            // success also hides it directly.
            InfoDialog.create().setTitle(R.string.basket_do_u_want_to_remove_all)
                .setPositive(R.string.yes, object : IAction() {
                    override fun performAction(v: View, wrapper: ActionWrapper) {
                        showProgressBar(true)
                        CartManager.getCartRepository(isFair).cleanCart(
                            false,
                            null,
                            OfferSource.CART_FAIR
                        ).subscribeBy(
                            onError = {
                                clearCart()
                                InfoDialog.show(R.string.cart_operation_not_successful)
                            },
                            onSuccess = {
                                Tools.getReporter().cartClearAll(
                                    CartManager.getCartRepository(isFair).getCartItemsDb(),
                                    isFair
                                )
                                Tools.getReporter().reportNSCartClearAll();
                                clearCart()
                                showProgressBar(false)
                            }
                        )
                    }
                }).setNegative(
                    R.string.no,
                    null
                ).show()
        }
    }

    /**
     * Runs after the blocked offers refresh in onResume. The callback always hides the progress
     * bar. Only a failed result reloads the local list and shows an error, and a successful result
     * reloads nothing in this callback.
     */
    fun syncCart(
    ) {
        showProgressBar(true)
        CartSyncManager.sync(isFair, false) { result ->
            showProgressBar(false)
            if (!result.isSuccess) {
                refreshState()
                InfoDialog.show(R.string.cart_items_error)
            }
        }
    }

    /**
     * A null list becomes an empty one. The item counts are applied on the UI thread: 3 items show
     * the bottom bar and hide the empty text, and 0 items do the reverse. Every call posts
     * countChanged(null, 0.0, 0.0) to ProductCounterListener subscribers, and this page's own
     * handler ignores it.
     */
    private fun refreshAdapterList(cartList: MutableList<T>?) {
        Log.e("CartRepository", "refreshAdapterList")
        basketAdapter?.let {
            it.setData(cartList ?: arrayListOf())
            IM.onUi().execute(Runnable {
                basketBottom?.visible(it.itemCount > 0)
                basketNoItems?.visible(it.itemCount <= 0)
            })
            showProgressBar(false)
            Event.Bus.post(ProductCounterListener::class.java).countChanged(
                null,
                0.0,
                0.0
            )
        }
    }

    /**
     * The cast to MutableList<T> is unchecked. It holds only while the repository returns a
     * mutable list whose elements are of the type this page was built with.
     */
    fun refreshState() {
        CartManager.getCartRepository(isFair).getCartItemsDb().apply {
            cartList = this as MutableList<T>
            refreshAdapterList(cartList)
        }
    }

    /**
     * The adapter is emptied first, and then refreshState reloads from the repository. If the
     * repository still holds items, as after a failed cleanCart, the list fills again.
     */
    fun clearCart() {
        basketAdapter?.setData(arrayListOf())
        Event.Bus.post(ProductCounterListener::class.java).countChanged(
            null,
            0.0,
            0.0
        )
        refreshState()
    }

    /**
     * The page registers for ProductCounterListener but takes no action on count changes.
     */
    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {
    }

    override fun softInputSizeChanged(softInputHeight: Int, oldSoftInputHeight: Int) {
        // The bottom padding is the keyboard height minus 50 dp once the keyboard is at least that
        // tall. At a density of 3, 50 dp is 150 px: a 900 px keyboard gives 750 px of padding and
        // a 100 px keyboard gives 100 px.
        val margin = Screen.dpToPx(50f).toInt()
        recyclerView?.let {
            Ui.Margin.on(it).bottomPadding(
                if (softInputHeight >= margin)
                    softInputHeight - margin else softInputHeight, true
            )
                .done()
        }
    }

    /**
     * A blocked attempt to delete a row's last unit is routed to the full-removal confirmation.
     */
    override fun onBlockedLastProductDelete(view: ProductCounterView?, blockedValue: Double) {
        showDialogRemoveProduct(view)
    }

    private fun showDialogRemoveProduct(view: ProductCounterView?) {
        // The row position is taken before the dialog opens and is -1 when the adapter or the ware
        // id is missing. It is passed on to updateCartItemCount.
        val productPosition = basketAdapter?.items?.indexOfFirst { offers ->
            offers.wareId == view?.wareId
        } ?: -1
        InfoDialog.create().setTitle(R.string.basket_do_u_want_to_remove)
            .setPositive(R.string.yes, object : IAction() {
                override fun performAction(v: View, wrapper: ActionWrapper) {
                    if (view != null && view.wareId != null) {
                        // When the ware id is null, or no cart item or offer exists, the dialog
                        // closes with no cart change. Otherwise the count goes from cartItem.count
                        // to 0.0. Success reloads the list and runs the no-argument
                        // CartSyncManager.sync.
                        val cartItem = CartManager.getCartRepository(isFair).getCartItem(view.wareId!!)
                        val offer = cartItem?.offer ?: return
                        showProgressBar(true)
                        CartManager.updateCartItemCount(
                            offer,
                            cartItem.count,
                            0.0,
                            OfferSource.CART_FAIR,
                            productPosition,
                            isFair
                        )
                            .subscribeBy(
                                onError = {
                                    showProgressBar(false)
                                    InfoDialog.show(R.string.cart_operation_not_successful)
                                },
                                onSuccess = {
                                    showProgressBar(false)
                                    refreshState()
                                    CartSyncManager.sync()
                                }
                            )
                    }
                }
            }).setNegative(
                R.string.no,
                null
            ).show()
    }

    /**
     * Decides which cart repository is used, the button colors, the SpecialPage value and the
     * value passed to the adapter and summary page. It starts as true and is overwritten in
     * onCreate when arguments exist.
     */
    @JvmField
    var isFair = true

    override fun specialPage(): SpecialPage {
        return if (isFair) SpecialPage.FairCart
        else SpecialPage.Cart
    }

    /**
     * Reloads the list whatever the success value is. When excluded items are in the cart,
     * dismissing the notice deletes the ids from ExcludedUtils.blockedIdsForCart() while
     * CartManager's operation flag is set.
     */
    override fun onCartSyncFinished(
        success: Boolean
    ) {
        refreshState()
        if (ExcludedUtils.hasAnyExcludedInCart()) {
            // Once the user has seen the notice, the excluded items are removed from the cart
            InfoDialog.create()
                .setMessage(ExcludedUtils.getExcludedCartText())
                .setPositive(R.string.ok, null)
                .setOnDismiss {
                    showProgressBar(true)
                    CartManager.setCartOperationInProgress(true)
                    CartManager.getCartRepository(isFair).deleteSelectedItemsFromCart(
                        ExcludedUtils.blockedIdsForCart(),
                        OfferSource.CART_FAIR,
                        { }
                    ).doAfterTerminate {
                        // doAfterTerminate runs on both success and error, so the flag is always
                        // cleared and the list is reloaded even though both subscriber callbacks
                        // are empty.
                        CartManager.setCartOperationInProgress(false)
                        showProgressBar(false)
                        refreshState()
                    }.subscribeBy(
                        onError = {

                        },
                        onSuccess = {
                        }
                    )
                }
                .show()
        }
    }

    fun showProgressBar(show: Boolean) {
        // The work is posted to the UI thread, so Rx and sync callbacks can call this from any
        // thread.
        IM.onUi().execute(Runnable {
            Ui.visible(
                bindings?.cartProgressBar,
                show
            )
        })
    }

    private fun offerOnDemand() {
        // The status is fetched first, and observing with viewLifecycleOwner removes the observer
        // when the view is destroyed.
        model.fetchOfferStatus()
        model.let {
            it.offerOnDemandViewState.observe(viewLifecycleOwner) { event ->
                event?.isVisibleOnUiState()
                bindings?.offerOnDemandView?.refreshState(event)
            }
        }
    }

    companion object {
        private const val IS_FAIR = "isFair"
        var TAG = "BasketPage"
        /**
         * The no-argument form always builds the regular, non-fair cart.
         */
        fun newInstance(): BasketPageFair<*> {
            return newInstance(false);
        }

        fun newInstance(isFair: Boolean): BasketPageFair<*> {
            // The type argument is fixed to ViewBasketFairOfferModel, so callers only see a star projection.
            return BasketPageFair<ViewBasketFairOfferModel>().apply {
                // The mode is stored as an int of 1 or 0 under IS_FAIR, and onCreate reads it
                // back.
                addArgumentInt<BasketPageFair<ViewBasketFairOfferModel>>(IS_FAIR, if (isFair) 1 else 0)
            }
        }
    }
}
