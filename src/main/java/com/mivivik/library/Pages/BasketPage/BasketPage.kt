/*
 * Shows the regular or fair shopping cart as a checkable list, keeps netto and brutto totals for
 * the checked rows, and lets the user delete rows, copy them to a shopping list or order them.
 * refreshState reads rows from the cart repository chosen by the fair flag and pushes them into
 * BasketCacheAdapter. The view model's loading flag, submit state and checked ids flow back into
 * the progress bar, order button, top checkbox and totals. Event-bus listeners are registered in
 * onResume and unregistered in onPause, so cart-sync, counter and connectivity callbacks only
 * reach a resumed page. Each delete path shows the progress bar first and ends in refreshState,
 * which rebuilds list, checkbox and totals from the database.
 */
package com.mivivik.library.Pages.BasketPage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.BasketOfferExtra
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.DataSources.utils.BlockedOfferHelper
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.R
import com.mivivik.library.asPrice
import com.mivivik.library.observeOnce
import com.mivivik.library.str
import com.mivivik.library.Modules.Coupons.CouponRepository
import com.mivivik.library.Modules.Offer.LastOrderRepository
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.ExcludedUtils
import com.mivivik.library.Pages.BasketPage.actionDialog.BasketActionDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.BasketStartInfoDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.CreateOrderNoAllCheckedDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.CreateOrderNoneChecked
import com.mivivik.library.Pages.BasketPage.actionDialog.DeleteProductConfirmDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.ProductsAddedToShoppingListDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.ErrorSummaryDialog
import com.mivivik.library.Pages.BasketPage.adapter.BasketCacheAdapter
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.repository.OfflineCartCountUtils
import com.mivivik.library.Pages.BasketPage.services.ClickService
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage
import com.mivivik.library.Pages.BasketPage.summary.repository.OrderRepository
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.Pages.DayHits.dialogs.DayHitsPromotionEmptyLimitDialog
import com.mivivik.library.Pages.click.and.callect.dialogs.minimum.ClickErrorLogisticalMinimumDialog
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.Utility.filtering.v2.utils.isVisible
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.PageBasketBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * T must meet all three bounds because rows are read as offers and also get nettoValue and
 * bruttoValue written in onChangeBudgetPrice. newInstance builds BasketPage<Nothing>, and the
 * unchecked casts in refreshState and refreshAdapterList give the rows their type at runtime.
 */
class BasketPage<T> : BasePageFragment(), ProductCounterListener, BlockLastItemDeleteListener,
    OnKeyboardSizeChanged, AppInternetStateCheckListener, RefreshSmallCartListener, SyncCartFinishedEvent
    where T : OffersModel, T : OffersExtra, T : BasketOfferExtra {

    private var _binding: PageBasketBinding? = null
    // Throws if read before onCreateView assigns _binding, so every binding access must happen
    // after the view is created.
    internal val binding get() = _binding!!

    // Scoped to the hosting activity through activityViewModels, so its offer-on-demand state is
    // shared with other fragments of the same activity.
    private val model: OfferOnDemandViewModel by activityViewModels()

    // Fragment-scoped view model that holds the loading flag, submit state and checked ids
    // collected in onCreateView.
    internal val viewModel by viewModel<BasketPageViewModel>()

    companion object {
        var TAG = "BasketPage"
        const val WAS_OPENED_BY_TOP_MINI_BASKET_CLICK = "was_opened_by_top_mini_basket_click"
        // The fair flag is stored as an int argument, 1 for fair and 0 for regular, and read back
        // in onCreate.
        private const val IS_FAIR = "is_fair"

        fun newInstance(): BasketPage<*> = newInstance(false)

        // The type argument cannot be chosen by callers, so Nothing is used and row types come
        // from the casts applied to repository data.
        fun newInstance(isFair: Boolean): BasketPage<*> = BasketPage<Nothing>().apply {
            addArgumentInt<BasketPage<Nothing>>(IS_FAIR, if (isFair) 1 else 0)
        }

    }

    // Selects the cart repository, the special page tag and the adapter mode; it must be set in
    // onCreate before onCreateView builds the adapter.
    var isFair: Boolean = false

    // Snapshot of repository rows taken in refreshState; check-all, uncheck-all and the view-cart
    // report in onResume read this copy instead of the adapter.
    var cartList: MutableList<T> = arrayListOf()
    // Lets the logistical-minimum dialog appear at most once until ClickService reports no dialog
    // or the page pauses.
    var clickMinimumShown = false
    // Last netto value sent to ClickService.refreshMinimum. refreshBottomInfo skips the call when
    // the value is unchanged. For example, a first checked total of 120.5 triggers a call, and a
    // second 120.5 does not. Because it starts at 0.0, an empty total of 0.0 never triggers a
    // call.
    var clickLastRefreshFor: Double = 0.0
    // Loaded on a background thread in onViewCreated; onSmallCartRefreshed returns early while it
    // is still null.
    var startCartValue: CartValue? = null
    // Disposed in onPause and before each new expired-hits request, so at most one request is
    // tracked.
    var expiredHitsDispose: Disposable? = null
    private var basketAdapter: BasketCacheAdapter<T>? = null
    var wasOpenedByTopMiniBasketClick: Boolean = false

    override fun specialPage(): SpecialPage {
        return if (isFair) SpecialPage.FairCart else SpecialPage.Cart
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the default false; only an int of exactly 1 selects the fair
        // cart.
        if (arguments != null) isFair = getArgumentInt(IS_FAIR, 0) == 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is wrapped with a menu, so the page content is the first child of the
        // returned root and the binding is attached there.
        val rootView = inflateWithMenu(inflater, container, R.layout.page_basket, true)

        val contentView = (rootView as ViewGroup).getChildAt(0)
        _binding = PageBasketBinding.bind(contentView)
        // A missing or non-boolean parameter counts as false.
        wasOpenedByTopMiniBasketClick = (params()[WAS_OPENED_BY_TOP_MINI_BASKET_CLICK] as? Boolean) == true

        // The adapter has to exist before setListeners runs, because that method assigns adapter
        // callbacks through safe calls that would be skipped on null.
        basketAdapter = BasketCacheAdapter(isFair, viewModel)
        // A null progress request from the adapter is treated as hiding the progress bar.
        basketAdapter?.offerUtilsProgress = OfferUtilsProgress().apply {
            showProgress = {
                showProgressBar(it ?: false)
            }
        }

        setListeners()

        // Deleting a single row goes through the same confirmation dialog used for blocked
        // last-item deletes.
        basketAdapter?.setListener(object : BasketCacheAdapter.BasketCacheAdapterListener<T> {
            override fun onItemDeleteClick(item: T, view: ProductCounterView) {
                showDialogRemoveProduct(view)
            }
        })

        (binding.recyclerView)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = basketAdapter
            recyclerView.addOnScrollListener(HideSoftOnScroll(rootView))
            // Removing the item animator makes rows redraw in place, without change animations,
            // when setData replaces the list.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(SimpleDividerDecorator(recyclerView.context, R.drawable.divider_gray))
        }


        // Runs after the adapter is attached to the RecyclerView.
        basketAdapter?.initWithRecycler(binding.recyclerView)

        setListeners()

        basketAdapter?.setListener(object : BasketCacheAdapter.BasketCacheAdapterListener<T> {
            override fun onItemDeleteClick(item: T, view: ProductCounterView) {
                showDialogRemoveProduct(view)
            }
        })
        OfferUtils.prepareFairPromotionsInfo()

        // The collectors run in the view lifecycle scope, so they stop when the view is destroyed.
        // collectLatest drops an unfinished handler when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collectLatest {
                binding.cartProgressBar.visible(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitAllowed.collectLatest {
                binding.submitOrder.isActivated = it.activated
                binding.submitOrder.isEnabled = it.enabled
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any change in checked ids rebuilds the top checkbox and totals, without the
            // immediate blocked-offer check.
            viewModel.checkedIds.collectLatest {
                refreshTopCheckbox()
                refreshBottomInfo(false)
            }
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs viewLifecycleOwner for its LiveData observer, so it runs here and not in onCreate.
        offerOnDemand()

        if (SharedUtils.shouldShowBasketInfoDialog()) {
            BasketStartInfoDialog().show()
        }

        // The database read runs off the main thread, so startCartValue can still be null when the
        // first small-cart refresh event arrives.
        IM.onBg().execute {
            startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
        }
    }

    override fun onResume() {
        super.onResume()

        // The top bar binding is nullable; the back arrow only sends the two cancel-cart reports.
        binding.topBar?.apply {
            basketView?.setNumberBasketView(true)
            setFair(this@BasketPage.isFair)
            setOnBackArrowListener {
                Tools.getReporter().reportCancelCartClick()
                Tools.getReporter().reportNSCancelCartClick()
            }
        }

        binding.budgetBar?.refresh()

        // Each registration is paired with an unregister in onPause, so bus events reach this page
        // only while it is resumed.
        Event.Bus.register(ProductCounterListener::class.java, this)
        Event.Bus.register(BlockLastItemDeleteListener::class.java, this)
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        // Reloads rows from the database. onDataSent=true becomes immediateBlockCheck, so blocked
        // offers are refreshed when online and the checked netto has changed.
        refreshState(onDataSent = true)
        Event.Bus.register(RefreshSmallCartListener::class.java, this)
        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        // Runs after refreshState, so the report sees the freshly loaded cartList.
        Tools.getReporter().reportViewCart(cartList, isFair)
    }

    override fun onPause() {
        super.onPause()

        Event.Bus.unregister(ProductCounterListener::class.java, this)
        Event.Bus.unregister(BlockLastItemDeleteListener::class.java, this)
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)

        Tools.getReporter().onPagePauseReportEcommerceEvents()

        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)

        // Drops a pending expired-hits request and re-arms the minimum dialog for the next resume.
        expiredHitsDispose?.dispose()
        clickMinimumShown = false
    }

    private fun setListeners() {
        // The action dialog takes three callbacks: delete, which runs only when something is
        // selected; add to shopping list; and a third that only warns when nothing is selected.
        binding.clicableCartActions.setOnClickListener {
            if (!canClick()) return@setOnClickListener

            BasketActionDialog.show(
                {
                    if (!showNoneSelected()) deleteCheckedProducts()
                },
                { shoppingList: ShoppingList ->
                    addToShoppingList(shoppingList)
                },
                {
                    showNoneSelected()
                })
        }

        // Typing a count by hand changes row values, so the totals are recomputed.
        basketAdapter?.onManualCountChanged = { refreshBottomInfo(false) }
        // Receives a wareId, reloads that row's netto and brutto from OrderRepository into each
        // matching adapter item, then posts the totals refresh to the UI thread.
        basketAdapter?.onChangeBudgetPrice = {
            basketAdapter?.items?.forEach { item ->
                if (item.wareId == it) {
                    // net and gross are part of BasketOfferExtra
                    OrderRepository().getBasketItemsCart(listOf(it)).firstOrNull()?.let { basketItem ->
                        item.apply {
                            nettoValue = basketItem.nettoValue
                            this.bruttoValue = basketItem.bruttoValue
                        }
                    }
                }
            }
            IM.onUi().execute {
                refreshBottomInfo(false)
            }
        }

        binding.submitOrder.setOnClickListener {
            if (!canClick()) return@setOnClickListener

            Tools.getReporter().reportOrderButtonClick()
            Tools.getReporter().reportNSOrderButtonClick()

            // The choice depends on the selection. With all rows checked, the summary opens
            // directly. With none checked, a confirm sends every row. With some checked, a confirm
            // sends only those. For example, 5 rows with 2 checked opens
            // CreateOrderNoAllCheckedDialog with count 2 and their netto sum.
            val checked = basketAdapter?.getSelectedItems() ?: arrayListOf()
            when {
                basketAdapter?.areAllChecked() == true -> goToSummary(false)
                checked.isEmpty() -> CreateOrderNoneChecked.show(basketAdapter?.areAllChecked()
                    ?: false, checked.size, getNettoChecked()) { goToSummary(true) }
                else -> CreateOrderNoAllCheckedDialog.show(basketAdapter?.areAllChecked()
                    ?: false, checked.size, getNettoChecked()) { goToSummary(false) }
            }
        }
    }

    // Returns true when it showed the "none checked" error, so callers continue only on false.
    fun showNoneSelected(): Boolean {
        return if (basketAdapter?.noneSelected() == true) {
            ErrorSummaryDialog.show(
                str(R.string.info),
                str(R.string.basket_none_checked),
                true
            ) {}
            true
        } else false
    }

    fun createNewShoppingList(listName: String) {
        // A name that already exists shows an error; otherwise a new list of type "USER" is
        // created and filled with the selected rows.
        if (viewModel.shoppingListExists(listName)) {
            ErrorSummaryDialog.show(
                str(R.string.add_to_shopping_list),
                str(R.string.invalid_shopping_list_name),
                false
            ) { }
        } else {
            val shoppingList = ShoppingList().apply {
                this.name = listName
                type = "USER"
            }
            addToShoppingList(shoppingList)
        }
    }

    fun addToShoppingList(shoppingList: ShoppingList) {
        // The selected rows are sent to the view model. The single observed result is then shown
        // as a success dialog when it holds true, and as a generic error when it holds false or a
        // failure.
        viewModel.addToShoppingList(shoppingList, basketAdapter?.getSelectedItems().orEmpty())
        viewModel.onUpdateShoppingList
            .observeOnce(viewLifecycleOwner) {
                if (it == null) return@observeOnce
                if (it.getOrNull() == true) {
                    ProductsAddedToShoppingListDialog.show(
                        shoppingListName = shoppingList.name ?: "",
                    ) { }
                } else {
                    ErrorSummaryDialog.show(
                        str(R.string.error),
                        str(R.string.error_occurred),
                        false
                    ) { }
                }
            }
    }

    private fun canClick(): Boolean {
        // Clicks are refused while the page progress bar is visible or any cart item still has an
        // operation in progress; the user sees an info dialog instead.
        return if (!binding.cartProgressBar.isVisible && CartManager.cartItemsInProgress.isEmpty()) {
            true
        } else {
            InfoDialog.show(R.string.cart_items_in_progress)
            false
        }
    }

    fun goToSummary(sendAll: Boolean = false) {
        // sendAll picks every row's wareId instead of only the selected ones; with no adapter the
        // list is empty.
        val itemsCartId = ((if (sendAll) basketAdapter?.items else basketAdapter?.getSelectedItems())?.map { it.wareId }
            ?: listOf())
        NavigationRequest.toPage(OrderSummaryPage.newInstance(itemsCartId as ArrayList<String>, isFair))
            .go()
    }

    private fun refreshTopCheckboxSetText(checked: Boolean) {
        binding.basketCheckAll.text =
            if (checked) R.string.finance_uncheck_all2.str else R.string.finance_check_all.str
    }

    // Removes the listener before setting isChecked, so the programmatic update does not fire
    // check-all or uncheck-all; the listener is installed again afterwards.
    fun refreshTopCheckbox() {
        binding.basketCheckAll.setOnCheckedChangeListener(null)
        val isAllChecked = basketAdapter?.areAllChecked() == true
        refreshTopCheckboxSetText(isAllChecked)
        binding.basketCheckAll.isChecked = isAllChecked
        binding.basketCheckAll.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                viewModel.checkAllDb(cartList.toMutableList())
            } else {
                // Unchecking everything while any row is a deluxe promotion shows a tooltip on the
                // checkbox before the rows are unchecked.
                if (cartList.any { BasketOfferExtra.isDeluxePromotion(it) }) {
                    TooltipBalloon.showTooltipGreen(R.string.unchecked_bonus_global, button)
                }
                viewModel.uncheckAllDb(cartList.toMutableList())
            }
            refreshState()
        }
    }

    // After confirmation, a fully checked cart is cleaned and then re-synced, and syncCart
    // refreshes the page. Otherwise only the checked ids are deleted, and their coupons are
    // deactivated on a background thread.
    @SuppressLint("CheckResult")
    fun deleteCheckedProducts() {
        val checked = basketAdapter?.getSelectedItems() ?: arrayListOf()

        DeleteProductConfirmDialog.show(
            allChecked = basketAdapter?.areAllChecked() == true,
            count = checked.size,
            nettoSum = getNettoChecked()
        ) {
            if (basketAdapter?.areAllChecked() == true) {
                showProgressBar(true)
                CartManager.getCartRepository(isFair).apply {
                    // On success the progress bar stays on, because syncCart turns it on again and
                    // refreshState hides it at the end of the sync chain.
                    cleanCart(false, null, OfferSource.CART)
                        .subscribeBy(
                            onSuccess = {
                                syncCart()
                            },
                            onError = {
                                showProgressBar(false)
                                InfoDialog.show(R.string.cart_operation_not_successful)
                            }
                        )
                }
            } else {
                showProgressBar(true)

                // The ids are copied before any asynchronous work starts, so coupon deactivation
                // and deletion use the same set even if the selection changes later.
                val checkedIds = viewModel.checkedIds.value.toList()
                IM.onBg().execute {
                    CouponRepository.deactivateCoupons(checkedIds)
                }

                CartManager.getCartRepository(isFair)
                    .deleteSelectedItemsFromCart(checkedIds, OfferSource.CART) {
                        showProgressBar(false)
                    }
                    .doAfterTerminate {
                        refreshState(false, false)
                    }
                    .subscribeBy(
                        onSuccess = {},
                        onError = { InfoDialog.show(R.string.cart_operation_not_successful) }
                    )
            }
        }
    }

    // Recomputes the logistical minimum only when the checked netto changes, then always rewrites
    // the count label and the netto and brutto totals.
    internal fun refreshBottomInfo(immediateBlockCheck: Boolean) {
        // Uses the whole-cart total when nothing is checked, so the minimum check still covers the
        // cart.
        val checkedNum = getNettoChecked(true)
        if (clickLastRefreshFor != checkedNum) {
            clickLastRefreshFor = checkedNum
            ClickService.refreshMinimum(viewLifecycleOwner.lifecycleScope, checkedNum) {
                if (!showDialog) clickMinimumShown = false
                // The dialog appears only when ClickService asks for it with a result, it is not
                // already shown, and the total is above zero.
                if (showDialog && result != null && !clickMinimumShown && checkedNum > 0) {
                    ClickErrorLogisticalMinimumDialog.show(result)


                    clickMinimumShown = true
                }

                // Nested in the ClickService callback, so the blocked-offer refresh runs only
                // after a netto change, while online, and when the caller asked for it.
                if (NetUtil.isOnline() && immediateBlockCheck) {
                    showProgressBar(true)
                    BlockedOfferHelper().getAndRefreshBlockedOffers {
                        refreshState()
                    }
                }
            }
        }

        // An all-checked cart shows the "all products" labels instead of a count of checked rows.
        if (basketAdapter?.areAllChecked() == true) {
            binding.checkedProducts.text = R.string.all_products.str
            binding.checkedNettoLabel.text = R.string.chosen_product_netto_all.str
            binding.checkedBruttoLabel.text = R.string.chosen_product_brutto_all.str
        } else {
            val checked = basketAdapter?.getSelectedItems() ?: arrayListOf()
            binding.checkedProducts.text = checked.size.toString()
            binding.checkedNettoLabel.text = R.string.chosen_product_netto.str
            binding.checkedBruttoLabel.text = R.string.chosen_product_brutto.str
        }

        binding.checkedNetto.text = getNettoChecked().asPrice()
        binding.checkedBrutto.text = getBruttoChecked().asPrice()
    }

    // With totalIfNoneSelected and nothing checked, every row's hit value is summed; otherwise
    // only the selected rows are summed. For example, rows worth 10 and 30 with none checked give
    // 40 for the minimum check, while the displayed total is 0.0.
    fun getNettoChecked(totalIfNoneSelected: Boolean = false, callback: () -> Unit = {}): Double {
        if (totalIfNoneSelected) {
            if (this.basketAdapter?.noneSelected() == true)
                return (basketAdapter?.items ?: emptyList()).map { item -> OfflineCartCountUtils.computeNettoHitValue(item) }.sum()
        }
        return this.basketAdapter?.getSelectedItems()?.map { item ->
            OfflineCartCountUtils.computeNettoHitValue(item)
        }?.sum() ?: 0.0
    }

    // Same rule as getNettoChecked, applied to brutto hit values.
    fun getBruttoChecked(totalIfNoneSelected: Boolean = false): Double {
        if (totalIfNoneSelected) {
            if (this.basketAdapter?.noneSelected() == true)
                return (basketAdapter?.items ?: emptyList()).map { item -> OfflineCartCountUtils.computeBruttoHitValue(item) }.sum()
        }
        return this.basketAdapter?.getSelectedItems()?.map { item ->
            OfflineCartCountUtils.computeBruttoHitValue(item)
        }?.sum() ?: 0.0
    }

    // The steps run one after another through callbacks: cart sync, credit-limit blockade, last
    // order, day hits, and finally a page refresh plus an expired-hits fetch.
    fun syncCart() {
        showProgressBar(true)
        CartSyncManager.sync(isFair, false) {
            CreditLimitManager.refreshCreditLimitBlockade()
            LastOrderRepository().refreshLastOrder {
                DayHitsRepository.refreshHits {
                    refreshState()
                    getExpiredHits()
                }
            }
        }
    }

    // Replaces any earlier request. It fetches only while the page is resumed, works on the io
    // scheduler and delivers results on the main thread.
    fun getExpiredHits() {
        expiredHitsDispose?.dispose()

        // After a pause, the sync chain can finish late; this check stops a request that onPause
        // could no longer dispose.
        if (!isResumed) {
            Log.v("Basket", "BasketPage not resumed, not fetching expired hits")
            return
        }
        val expiredHitsDispose = DayHitsRepository.getExpiredHits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        this.expiredHitsDispose = expiredHitsDispose.subscribe({
        }, {
            it.printStackTrace()
        })
    }

    // Checked ids are validated against the new rows before the adapter gets them. The empty-cart
    // view is then toggled on the UI thread, and a zero count change is posted to other counter
    // listeners.
    private fun refreshAdapterList(itemsArg: List<T>?, hideProgress: Boolean = true) {
        Log.e("CartRepository", "refreshAdapterList")
        basketAdapter?.let { adapter ->
            val items = itemsArg ?: arrayListOf()

            viewModel.validateCheckedItems(items as MutableList<T>)
            viewModel.refreshCheckedIds(items)

            adapter.setData(items)
            IM.onUi().execute {
                binding.basketNoItems?.visible(adapter.itemCount <= 0)
            }
            if (hideProgress) {
                showProgressBar(false)
            }
            Event.Bus.post(ProductCounterListener::class.java).countChanged(null, 0.0, 0.0)
        }
    }

    // Reads the cart from the database on the calling thread, then refreshes list, checkbox and
    // totals in that order, because the totals depend on the adapter's current selection.
    fun refreshState(hideProgress: Boolean = true, onDataSent: Boolean = false) {
        cartList = CartManager.getCartRepository(isFair).getCartItemsDb() as MutableList<T>

        refreshAdapterList(cartList, hideProgress)
        refreshTopCheckbox()
        refreshBottomInfo(onDataSent)
    }

    // Empties the adapter immediately, then reloads from the repository.
    fun clearCart() {
        basketAdapter?.setData(arrayListOf())
        Event.Bus.post(ProductCounterListener::class.java).countChanged(null, 0.0, 0.0)
        refreshState()
    }

    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {
    }

    override fun onBlockedLastProductDelete(view: ProductCounterView?, blockedValue: Double) =
        showDialogRemoveProduct(view)

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        Screen.dpToPx(50f)
    }

    // When the connection returns, the stored total is reset to 0.0 so the next refresh asks
    // ClickService again, unless the checked total is itself 0.0.
    override fun onStateChanged(hasInternetAccess: Boolean) {
        if (hasInternetAccess) {
            clickLastRefreshFor = 0.0
            refreshBottomInfo(false)
        }
    }

    // Looks through the activity's fragments for an open day-hits limit dialog; a null activity
    // gives false.
    private fun hasOpenedDayHitDialog(activity: FragmentActivity?): Boolean {
        activity?.supportFragmentManager?.fragments?.forEach {
            if (it is DayHitsPromotionEmptyLimitDialog) return true
        }
        return false
    }

    private fun showDialogRemoveProduct(view: ProductCounterView?) {
        // Removal is not offered while the day-hits limit dialog is open.
        if (hasOpenedDayHitDialog(activity)) return

        // The item's wareId is taken when the dialog opens. If the item is not found it is null,
        // and on confirm nothing is deleted.
        val selectedWareId = basketAdapter?.items?.firstOrNull { item -> item.wareId == view?.wareId }?.wareId
        InfoDialog.create()
            .setTitle(R.string.basket_do_u_want_to_remove)
            .setPositive(R.string.yes, object : IAction() {
                override fun performAction(v: View?, wrapper: ActionWrapper?) {
                    val wareId = selectedWareId ?: return
                    showProgressBar(true)
                    CartManager.getCartRepository(isFair)
                        .deleteSelectedItemsFromCart(listOf(wareId), OfferSource.CART) {
                            showProgressBar(false)
                        }
                        .doAfterTerminate {
                            refreshState(false)
                        }
                        .subscribeBy(
                            onSuccess = { },
                            onError = { }
                        )
                }
            })
            .setNegative(R.string.no, null)
            .show()
    }

    // After every sync the page reloads. If the cart holds excluded items, their text is shown,
    // and when that dialog is dismissed the blocked ids are deleted and the list reloaded.
    override fun onCartSyncFinished(success: Boolean) {
        refreshState()

        if (ExcludedUtils.hasAnyExcludedInCart()) {
            InfoDialog.create()
                .setMessage(ExcludedUtils.getExcludedCartText())
                .setPositive(R.string.ok, null)
                .setOnDismiss {
                    showProgressBar(true)
                    CartManager.getCartRepository(isFair)
                        .deleteSelectedItemsFromCart(ExcludedUtils.blockedIdsForCart(), OfferSource.CART) {
                            showProgressBar(false)
                        }
                        .doAfterTerminate {
                            refreshState(false)
                        }
                        .subscribeBy(
                            onSuccess = { },
                            onError = { }
                        )
                }
                .show()
        }
    }

    // Goes through the view model under the "progressBar" key; the isLoading collector in
    // onCreateView toggles the view.
    fun showProgressBar(show: Boolean) {
        viewModel.setLoading("progressBar", show)
    }

    private fun offerOnDemand() {
        // The status request starts before the observer attaches; each emitted state is passed to
        // the on-demand view, which is skipped when the binding lacks it.
        model.fetchOfferStatus()

        model.offerOnDemandViewState.observe(viewLifecycleOwner) { state ->
            state?.isVisibleOnUiState()
            binding.offerOnDemandView?.refreshState(state)
        }
    }

    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        // Ignores fair carts on either side and null values; startCartValue is replaced only when
        // netto or brutto differs from the stored value.
        if (this.isFair || isFair || cartValue == null || startCartValue == null) return

        val shouldRefresh = startCartValue?.valueNetto != cartValue.valueNetto || startCartValue?.valueBrutto != cartValue.valueBrutto

        if (shouldRefresh) {
            startCartValue = cartValue
        }

    }
}
