/*
 * Shows the checked cart assortments as an order summary and lets the user place an order or, when
 * not opened from a saved order, save it. onCreate copies the fragment arguments into fields and
 * the view model. onViewCreated wires the view model's flows and LiveData to the views and loads
 * the data from the local database. The order button runs a chain of checks: the deluxe promotion
 * check, then the logistic minimum for ECM users, then missing payments, and only then
 * executeOrderRequest. startCartValue holds the cart value the page started from;
 * onSmallCartRefreshed compares each new cart value against it, and the page unregisters that
 * listener or sets blockDialogPriceChange whenever its own actions change the cart.
 */
package com.mivivik.library.Pages.BasketPage.summary

import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.DialogUtils
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.DataSources.models.stored.UserSavedOrder
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Modules.NavigationBar.BounceSmallCartListener
import com.mivivik.library.Pages.BasketPage.CashDialog
import com.mivivik.library.Pages.BasketPage.PaymentDeadline
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.DeluxeNotFulfilledDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.ErrorSummaryDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.OnlyAFewAssortmentsDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.OrderSuccessfulDialog
import com.mivivik.library.Pages.BasketPage.actionDialog.summary.SuccessSummaryDialog
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Pages.BasketPage.services.ClickService
import com.mivivik.library.Pages.BasketPage.summary.upsell.HeaderMode
import com.mivivik.library.Pages.BasketPage.summary.upsell.HeaderWithArrow
import com.mivivik.library.Pages.BasketPage.summary.upsell.UpsellAdapter
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.Pages.DayHits.dialogs.DayHitsPromotionEmptyLimitDialog
import com.mivivik.library.Pages.Deluxe.details.ValidateCartPromo
import com.mivivik.library.Pages.Stopper.StopperManager
import com.mivivik.library.Pages.click.and.callect.dialogs.minimum.ClickErrorLogisticalMinimumDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.databinding.PageOrderSummaryBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.observeOnce
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives keyboard, connectivity, min-log alert and small-cart events only while registered on
 * Event.Bus. The first three are registered in onStart and onStop, and the small-cart listener in
 * onResume, onPause and the order flows.
 */
class OrderSummaryPage : BasePageFragment(), AppInternetStateCheckListener,
    OnKeyboardSizeChanged, RefreshSmallCartListener, AlertMinLogEvent {
    private var _binding: PageOrderSummaryBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    internal val binding get() = _binding!!
    /**
     * These keys are instance properties, so the companion factories create the page first and
     * read the keys through it.
     */
    val KEY_FAIR = "isFair"
    val KEY_IS_SAVE = "isSave"
    val SAVED_ORDER_ID = "savedOrderId"
    val KEY_LIST = "list"
    private var isFair: Boolean = false
    private var isSaveOption: Boolean = false
    private var savedOrderId: Long = 0
    private var progressDialog: ProgressDialog? = null
    /**
     * Product ids the page was opened with; each refresh passes them to the view model to pick
     * which cart entries are summarized.
     */
    private var checkedStartIds: List<String> = emptyList()
    private val viewModel: OrderSummaryPageViewModel by viewModel()
    /**
     * Lazy so the adapter is built on first use with the same view model the page observes.
     */
    private val adapter by lazy { OrderSummaryAdapter(viewModel) }

    companion object {

        @JvmStatic
        fun newInstance(productList: ArrayList<String>, isFair: Boolean): OrderSummaryPage {
            val page = OrderSummaryPage()
            val bundle = Bundle()
            bundle.putBoolean(page.KEY_FAIR, isFair)
            bundle.putBoolean(page.KEY_IS_SAVE, false)
            bundle.putStringArrayList(page.KEY_LIST, productList)
            page.arguments = bundle
            return page
        }

        /**
         * Saved-order entry point: KEY_FAIR is not written, so isFair stays false and
         * onSmallCartRefreshed is then skipped because of isSaveOption.
         */
        fun newInstance(savedOrder: UserSavedOrder, productList: ArrayList<String>): OrderSummaryPage {
            val page = OrderSummaryPage()
            val bundle = Bundle()
            bundle.putBoolean(page.KEY_IS_SAVE, true)
            bundle.putLong(page.SAVED_ORDER_ID, savedOrder.userSavedOrderId)
            bundle.putStringArrayList(page.KEY_LIST, productList)
            page.arguments = bundle
            return page
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all fields keep their defaults (not fair, not saved, empty id list,
        // id 0).
        arguments?.let {
            isFair = it.getBoolean(KEY_FAIR, false)
            isSaveOption = it.getBoolean(KEY_IS_SAVE, false)
            checkedStartIds = it.getStringArrayList(KEY_LIST).orEmpty()
            savedOrderId = it.getLong(SAVED_ORDER_ID)
        }
        viewModel.isSaveOption = isSaveOption
        viewModel.savedOrderId = savedOrderId
        // Receives the same two values just assigned to the view model's properties, so both are
        // set before init runs.
        viewModel.init(isSaveOption, savedOrderId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PageOrderSummaryBinding.inflate(inflater, container, false)
        // Resize mode shrinks the layout when the keyboard opens; onDestroyView switches back to
        // pan mode with the keyboard hidden.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty checkedIds means the view model already holds a selection from an earlier
        // view. Clearing data makes the observer skip the stale list, the previous selection
        // becomes the start ids, and firstRefresh lets setChecked run again on the reloaded data.
        if (viewModel.checkedIds.value.isNotEmpty()) {
            viewModel.data.value = null
            checkedStartIds = viewModel.checkedIds.value.toList()
            firstRefresh = true
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collectLatest {
                Ui.visible(binding.progressBar, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted selection value triggers refreshClick, which contacts ClickService only
            // when the netto amount differs from the last one requested.
            viewModel.selectedValue.collectLatest {
                refreshClick()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both buttons follow the same activated and enabled state, which disableButtons and
            // enableButtons change through the view model.
            viewModel.submitAllowed.collectLatest {
                binding.orderButton.isActivated = it.sendActivated
                binding.orderButton.isEnabled = it.sendEnabled
                binding.saveOrderButton.isActivated = it.sendActivated
                binding.saveOrderButton.isEnabled = it.sendEnabled
            }
        }


        // The recycler and observers are set up before refreshDataDb so the first loaded list
        // reaches an attached adapter.
        initRecycler()
        observeData()
        setListeners()
        viewModel.getMinLog()
        // Hidden while offline; onStateChanged updates it when connectivity changes.
        Ui.visible(binding.orderButton, NetUtil.isOnline())
        viewModel.refreshDataDb(checkedStartIds, adapter.getSelectionAll())
        viewModel.refreshContractorAndAddress()
        viewModel.getUpsell()
        Ui.visible(binding.saveOrderButton, isSaveOption.not())

        // The baseline is read off the main thread; until it is stored, startCartValue is null and
        // onSmallCartRefreshed ignores cart changes.
        IM.onBg().execute {
            startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
        }
        validateDlxOnStart()
        initUpsell()

        CreditLimitManager.refreshCreditLimitBlockade()
        StopperManager.showDialogBIfNeeded()
    }

    private fun initUpsell() {
        // The events adapter fills upsellRecycler with the whole list, and the other adapter fills
        // the non-scrolling upsellRecycler2 with the first item only.
        val upsellEventsAdapter = UpsellAdapter()
        val upsellOtherAdapter = UpsellAdapter()
        binding.upsellRecycler.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.adapter = upsellEventsAdapter
            it.addOnScrollListener(HideSoftOnScroll(it.rootView))
        }
        binding.upsellRecycler2.also {
            it.layoutManager = NonScrollableLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.adapter = upsellOtherAdapter
            it.addOnScrollListener(HideSoftOnScroll(it.rootView))
        }
        UI.visible(binding.headerWithGradient, false)
        viewModel.upsellData.observe(viewLifecycleOwner) {
            // Takes the first non-empty category in the order packages, DLX, coupons. Example: no
            // packages, two DLX promotions and three coupons gives the two DLX promotions, and the
            // coupons are not shown.
            val data = listOf(
                it.packagePromotions,
                it.dLXPromotions?.toList(),
                it.coupons
            ).firstOrNull { !it.isNullOrEmpty() }.orEmpty()
            UI.visible(binding.headerWithGradient, data.isNotEmpty())
            updateScrollMargin(binding.headerUpsell.expanded, data.isNotEmpty())
            // Uses the same priority as the list above, so the header mode always matches the
            // category being displayed.
            val headerMode = when {
                it.packagePromotions?.isNotEmpty() == true -> HeaderMode.PACKAGE
                it.dLXPromotions?.isNotEmpty() == true -> HeaderMode.PZB
                it.coupons?.isNotEmpty() == true -> HeaderMode.COUPON
                else -> HeaderMode.NONE
            }
            upsellEventsAdapter.setData(data)
            // Gives an empty list when no category has data.
            upsellOtherAdapter.setData(listOfNotNull(data.firstOrNull()))
            binding.headerUpsell.bind(HeaderWithArrow(headerMode, it.dLXPromotions?.firstOrNull()))
        }

        // On the first call this uses the defaults (collapsed, no data), so the scroll margin
        // starts at 0.
        expandUpsell(upsellExpanded, hasUpsellAnyData)

        // The arrow passes the new expanded state; data is assumed present because the header is
        // only reachable when upsell has content.
        binding.headerUpsell.onArrowClick = {
            expandUpsell(it, true)
        }
        upsellGradientSwipe()
        // True means an upsell request is pending: buttons are disabled and the price-change
        // dialog is suppressed. False re-reads the baseline before reloading and before clearing
        // the block, so the upsell's own cart change is not reported as a changed cart.
        upsellEventsAdapter.blockSmallCartChangeDialog = { blockDialogPriceChange, type ->
            if (blockDialogPriceChange) {
                disableButtons()
                this.blockDialogPriceChange = true
            } else {
                startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
                refreshAssortments()
                viewModel.refreshUpsellFromDb(type)
                Event.Bus.post(BounceSmallCartListener::class.java).onBounceSmallCart()
                enableButtons()
                this.blockDialogPriceChange = false

            }
        }
        // Same handling as above for coupon requests, except the upsell list is not reloaded from
        // the database.
        upsellEventsAdapter.couponDuringRequestCallback = {
            if (it) {
                disableButtons()
                this.blockDialogPriceChange = true
            } else {
                startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
                refreshAssortments()
                Event.Bus.post(BounceSmallCartListener::class.java).onBounceSmallCart()

                enableButtons()
                this.blockDialogPriceChange = false
            }
        }
        // Both adapters share the same callbacks, so a change from either list updates the page
        // the same way.
        upsellOtherAdapter.blockSmallCartChangeDialog = upsellEventsAdapter.blockSmallCartChangeDialog
        upsellOtherAdapter.couponDuringRequestCallback = upsellEventsAdapter.couponDuringRequestCallback
    }

    private fun refreshAssortments() {
        viewModel.refreshDataDb(checkedStartIds, adapter.getSelectionAll())
    }

    private fun upsellGradientSwipe() {
        // A downward swipe on the header or the gradient expands the upsell header if it is
        // collapsed.
        val swipeListener = object : OnSwipeTouchListener(context) {
            override fun onSwipeDown() {
                super.onSwipeDown()
                if (binding.headerUpsell.expanded.not()) {
                    binding.headerUpsell.expand(true)
                }
            }
        }
        binding.headerUpsell.setOnTouchListener(swipeListener)
        binding.gradientView.setOnTouchListener(swipeListener)
    }

    /**
     * Adds a 50 dp top margin only when the header is collapsed, the gradient is still shown and
     * there is data. Example: expanded=false, showGradient=true, hasAnyData=true gives
     * Screen.dpToPx(50f); any other combination gives 0.
     */
    fun updateScrollMargin(
        expanded: Boolean,
        hasAnyData: Boolean,
    ) {
        binding.nestedScroll.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = if (expanded || showGradient.not() || hasAnyData.not()) {
                0
            } else {
                Screen.dpToPx(50f)
            }
        }
    }

    fun expandUpsell(
        expanded: Boolean,
        hasAnyData: Boolean,
    ) {
        // Stored so later calls, such as the one at the end of initUpsell, reuse the current
        // state.
        this.upsellExpanded = expanded
        this.hasUpsellAnyData = hasAnyData
        UI.visible(binding.upsellRecycler, expanded)
        UI.visible(binding.stickyHeader, expanded.not() && showGradient)
        updateScrollMargin(expanded, hasAnyData)
        // showGradient is set to false only here and never back to true, so after the first
        // expansion the sticky header and the 50 dp margin stay off.
        if (expanded) showGradient = false

        binding.headerUpsell.expanded = expanded
        // Both scroll positions return to the top, so the upsell list and the summary start from
        // their first rows after each toggle.
        binding.nestedScroll.scrollTo(0, 0)
        binding.upsellRecycler.scrollToPosition(0)

        val colors = intArrayOf(
            getColorInt(com.mivivik.library.R.color.bargain_zone_gray),
            getColorInt(com.mivivik.library.R.color.bargain_zone_gray_50)
        )
        // A new drawable is built on every call, blending the two gray colors from bottom to top.
        val gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
        binding.gradientView.background = gradient
    }

    /**
     * Starts the deluxe check for the start ids, then reacts to one result only; a failed or false
     * result shows nothing.
     */
    private fun validateDlxOnStart() {
        viewModel.validateDlxPromo(checkedStartIds)
        viewModel.onStartDlxCheck.observeOnce(viewLifecycleOwner) { shouldShowDialog ->
            if (shouldShowDialog.getOrNull() == true) {
                DeluxeNotFulfilledDialog.show { }
            }
        }
    }

    /**
     * Makes the first non-null data set check all departments and report the checkout start;
     * observeData clears it afterwards.
     */
    var firstRefresh: Boolean = true
    var showGradient = true
    var hasUpsellAnyData = false
    var upsellExpanded = false
    /**
     * Set while an order is being validated or sent, so onResume does not re-register the
     * small-cart listener; hideProgressDialog clears it.
     */
    var blockSmallCartListener: Boolean = false
    /**
     * Prevents stacking cash dialogs; reset in the dialog's dismiss callback.
     */
    var cashDialogVisible: Boolean = false
    var expiredHitsDispose: Disposable? = null
    /**
     * Offer types of deletions still awaiting a result, with 0 standing for a null offer type; the
     * delete observer waits until this list is empty.
     */
    val deleteAssotmentsInProgress = mutableListOf<Long>()

    override fun onStart() {
        super.onStart()
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        Event.Bus.register(AlertMinLogEvent::class.java, this)
    }

    override fun onResume() {
        super.onResume()
        // The small-cart listener is registered per resume and removed in onPause, so cart change
        // checks run only while the page is in front.
        if (!blockSmallCartListener) {
            Event.Bus.register(RefreshSmallCartListener::class.java, this)
        }
        // Each resume checks expired day hits and the click minimum again.
        getExpiredHits()
        refreshClick()
    }

    private fun getExpiredHits() {
        // Drops any previous subscription so at most one expired-hits request is active.
        expiredHitsDispose?.dispose()
        if (!isResumed) {
            Log.v("Basket", "BasketPage not resumed, not fetching expired hits")
            return
        }
        // Only expired hits whose wareId is among the start ids trigger the dialog; errors are
        // only printed.
        expiredHitsDispose = DayHitsRepository.getExpiredHits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { expiredHits ->
                    val requiredIds = expiredHits.filter { it.wareId in checkedStartIds }
                    if (requiredIds.isNotEmpty()) {
                        DayHitsPromotionEmptyLimitDialog.show(requiredIds)
                    }
                }, { throwable -> throwable.printStackTrace() })
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
        expiredHitsDispose?.dispose()
    }

    override fun onStop() {
        super.onStop()
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(AlertMinLogEvent::class.java, this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    private fun observeData() {
        // Null means the data was cleared on purpose and is skipped. An empty list means nothing
        // is left to order, so the page stops listening for cart changes and returns to the cart.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it.isEmpty()) {
                Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
                goBackToCart()
                return@observe
            }

            if (firstRefresh) {
                viewModel.setChecked(it.map { AssortmentDepartment(it) }, true)
                Tools.getReporter().reportBeginCheckout(it.flatMap { it.basketItems }.filterNotNull())
            }
            // The save flag is set on the adapter before every setData, so each list it binds
            // knows whether this is a saved order.
            adapter.isSaveOption = isSaveOption
            adapter.setData(it)
            firstRefresh = false
        }

        // True shows a blocking progress dialog on IM.activity(). False dismisses it, reloads the
        // summary and installs the payment listener, so that listener exists only after a
        // contractor refresh has finished.
        viewModel.contractorProgress.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                progress = ProgressDialog.show(
                    IM.activity(),
                    null,
                    IM.resources().getString(R.string.form_wait_default),
                    true,
                    false
                )
            } else {
                progress?.dismiss()
                viewModel.refreshDataDb(checkedStartIds, adapter.getSelectionAll())
                setCentralOnDeliveryDialogListener()
            }
        }

        viewModel.logMinAlertData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            adapter.minLogAlertData = it
        }
    }

    private fun goBackToCart() {
        // Dialogs and the order progress dialog are closed before leaving, so none stays open over
        // the previous page.
        DialogUtils.dismissAllDialogs(fragmentManager)
        hideProgressDialog()
        NavigationRequest.goBack().go()
    }

    fun refreshState(){
        viewModel.refreshDataDb(checkedStartIds, adapter.getSelectionAll())
    }

    private fun setListeners() {
        // A new address reloads only the delivery schedule, not the whole summary.
        adapter.onAddressSelected = { item, _ ->
            viewModel.refreshOnlyScheduleDb(item)
        }

        adapter.onAssortmentDelete = { item ->
            deleteAssortmentFromCart(item)
        }

        // All rows checked sends directly. Some checked first asks for confirmation, listing their
        // logistic names. None checked shows an error.
        binding.orderButton.setOnClickListener {
            val selectedItems = adapter.getSelectedItems()
            if (adapter.areAllChecked()) {
                validateAndExecuteOrderWithDeluxeCheck()
            } else if (selectedItems.isNotEmpty()) {
                val selectedNames = adapter.getSelectedItems().map { it.assortment?.logisticName }
                OnlyAFewAssortmentsDialog.show(selectedNames.filterNotNull()) {
                    validateAndExecuteOrderWithDeluxeCheck()
                }
            } else {
                ErrorSummaryDialog.show(
                    str(R.string.error),
                    str(R.string.summary_please_select_assortment), false
                ) { }
            }
        }

        binding.saveOrderButton.setOnClickListener {
            saveOrder()
        }
    }

    /**
     * The small-cart listener is removed and the buttons disabled before deleting, so the page's
     * own removal is not reported as a changed cart.
     */
    private fun deleteAssortmentFromCart(item: AssortmentOrderIItem) {
        showProgressBar(true)
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this@OrderSummaryPage)
        disableButtons()
        deleteAssotmentsInProgress.add(item.offerType ?: 0)
        // After the database delete, the summary is reloaded and the baseline cart value is
        // re-read.
        viewModel.deleteAssortmentFromCart(item) {
            viewModel.refreshDataDb(checkedStartIds, adapter.getSelectionAll())
            startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
            Log.e("ORDER", "startCartValue after delete db " + startCartValue)
        }

        // Old observers are removed first, so repeated deletes keep a single observer on the
        // result.
        viewModel.deleteAssortmentResult.removeObservers(viewLifecycleOwner)
        viewModel.deleteAssortmentResult.observe(viewLifecycleOwner) {
            Log.e("ORDER", "OBSERVER  " + item.offerType)
            showProgressBar(false)
            startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
            // A successful result carries the deleted offer type. Example: deletes of types 3 and
            // 5 are pending; result 3 leaves [5] and returns early; result 5 empties the list and
            // the code goes on.
            it?.getOrNull()?.let {
                deleteAssotmentsInProgress.remove(it)
            }
            // A failed delete carries no offerType, so no pending delete is awaited any more.
            if (it?.isFailure == true) deleteAssotmentsInProgress.clear()

            if (deleteAssotmentsInProgress.isNotEmpty()) {
                Log.e("ORDER", "delete other assotment in progress return " + deleteAssotmentsInProgress + " " + item.offerType)
                return@observe
            }
            Log.e("ORDER", "delete other assotment in progress EMPTY")
            Log.e("ORDER", "startCartValue after delete " + startCartValue)

            // The baseline is read again off the main thread, and the listener is re-registered
            // only if the page is still added and resumed.
            IM.onBg().execute {
                startCartValue = CartManager.getCartRepository(isFair).getCartValueDb()
                IM.onUi().execute {
                    if (isAdded && isResumed) {
                        Event.Bus.register(
                            RefreshSmallCartListener::class.java,
                            this@OrderSummaryPage
                        )
                    }
                }
            }

            enableButtons()
            // Upsell is reloaded for the rows that remain selected.
            viewModel.getUpsell(adapter.getSelectedItems())
        }
    }

    private fun onSuccess() {
        Log.e("ORDER", "ON SUCCESS")

        // Clearing the stack and going home happens only from the dialog's callback.
        OrderSuccessfulDialog.show {
            clearStackGoHome()
        }
    }

    private fun initRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@OrderSummaryPage.adapter
            this.addOnScrollListener(HideSoftOnScroll(rootView))
        }
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        val threshold = Screen.dpToPx(50f)         // some threshold in pixels to decide whether keyboard is visible
        // Example: a keyboard height of 0 keeps the bottom bar visible; any height of at least 50
        // dp in pixels hides it.
        Ui.visible(binding.bottomBar, height < threshold)
    }

    private fun setCentralOnDeliveryDialogListener() {
        // The cash dialog opens only for offer type 11 with the ON_DELIVERY payment symbol and a
        // transport whose data equals "Kurier", ignoring case.
        adapter.onPaymentSelected = { assortmentOrderIItem, keyData ->
            assortmentOrderIItem.offerType?.let {
                if (it == 11L && keyData.key == PaymentDeadline.ON_DELIVERY.symbol) {
                    val transport = assortmentOrderIItem.selection.transport
                    if (transport?.data.equals("Kurier", ignoreCase = true)) {
                        showCashDialog()
                    }
                }
            }
            Unit
        }
    }

    override fun onStateChanged(hasInternetAccess: Boolean) {
        Ui.visible(binding.orderButton, hasInternetAccess)
        if (hasInternetAccess) {
            // Resetting the cached amount makes refreshClick request the minimum again, unless the
            // current netto is 0.0.
            clickLastRefreshFor = 0.0
            refreshClick()
        }
    }

    private fun showCashDialog() {
        if (cashDialogVisible) return

        Log.v("OrderPageFragment", "SHOW CashDialog")
        // The flag is set right after show and reset in the dismiss callback, so only one cash
        // dialog is open at a time.
        CashDialog.show {
            cashDialogVisible = false
        }

        cashDialogVisible = true
    }

    private fun disableButtons() {
        viewModel.setButtonsEnabled(false)
    }

    internal fun enableButtons() {
        viewModel.setButtonsEnabled(true)
    }

    /**
     * Netto amount of the last minimum request; refreshClick skips the request when the amount is
     * unchanged.
     */
    var clickLastRefreshFor = 0.0
    /**
     * Keeps the minimum dialog to one showing until the service reports that no dialog is needed.
     */
    var clickMinimumShown = false
    internal fun refreshClick() {
        val value = viewModel.selectedValue.value
        if (clickLastRefreshFor != value.netto) {
            clickLastRefreshFor = value.netto
            ClickService.refreshMinimum(viewLifecycleOwner.lifecycleScope, value.netto) {
                // Example: netto 120 below the minimum shows the dialog once; later calls stay
                // silent until showDialog turns false, which re-arms it. A netto of 0 never shows
                // it.
                if (!showDialog) clickMinimumShown = false
                if (showDialog && result != null && clickMinimumShown.not() && value.netto > 0) {
                    ClickErrorLogisticalMinimumDialog.show(result)
                    clickMinimumShown = true
                }
            }
        }
    }

    /**
     * Disables the buttons, shows the sending progress, starts the request, then waits for its
     * result.
     */
    internal fun executeOrderRequest(checkIfIsLastDialog: Boolean = true) {
        disableButtons()
        onSendingStarted()
        viewModel.executeOrderRequest(checkedStartIds, adapter.getSelectedItems(), isFair, checkIfIsLastDialog)

        viewModel.orderSendResult.observe(viewLifecycleOwner) { it ->
            Log.e("ORDER", "RESULT NULL")

            if (it == null) return@observe
            Log.e("ORDER", "RESULT ACCEPTED + " + it.getOrNull()?.name)

            // The consumed result is reset to null, so a later observer does not handle the same
            // outcome again; the null check above skips that reset value.
            viewModel.orderSendResult.value = null
            Log.v("ORDER", "SHOW HIDE from order finished " + it.getOrNull()?.name)
            hideProgressDialog()
            // The delivery estimate is refreshed after every finished send, whatever the outcome.
            refreshClosestDelivery()

            // OK shows success and then goes home. A canceled queue does nothing. JOB_FAIL offers
            // a retry. Empty requests go back. A failed result has no value and lands in else.
            when (it.getOrNull()) {
                SendOrderRequestResult.OK -> {
                    onSuccess()
                }
                SendOrderRequestResult.QUEQUE_CANCELED -> {
                }
                SendOrderRequestResult.JOB_FAIL -> {
                    onFailure()
                }
                SendOrderRequestResult.ERROR_EMPTY_REQUESTS -> {
                    InfoDialog.show(R.string.error_occurred)
                    NavigationRequest.goBack().go()
                }
                else -> {
                }
            }

        }
    }

    var progress: ProgressDialog? = null
    /**
     * Yes resends with the default checkIfIsLastDialog; no only closes the dialog. The buttons are
     * enabled as soon as the dialog is shown.
     */
    fun onFailure() {
        Log.v("ORDER", "SHOW on fail show info dialog")
        IM.onUi().execute {
            InfoDialog.create()
                .setMessage(R.string.sending_order_unsuccessful)
                .setPositive(R.string.yes, object : IAction() {
                    override fun performAction(v: View?, wrapper: ActionWrapper?) = executeOrderRequest()
                })
                .setNegative(R.string.no, object : IAction() {
                    override fun performAction(v: View?, wrapper: ActionWrapper?) {}
                })
                .show()
            enableButtons()
        }
    }

    internal fun validateAndExecuteOrderWithDeluxeCheck() {
        // Fair orders and saved orders skip the deluxe promotion check.
        if (isFair || isSaveOption) {
            validateAndExecuteOrder()
            return
        }

        disableButtons()
        showProgressDialog(IM.resources().getString(R.string.form_wait_default))

        // Checks the distinct ware ids of all selected rows. The first callback leaves the page,
        // the second re-enables ordering, and the third stores the valid deluxe ids and goes on to
        // the next check.
        ValidateCartPromo.checkDeluxePromotion(
            adapter.getSelectedItems()
                .flatMap { it.basketItems }
                .map { it.wareId }.distinct(),
            {
                DialogUtils.dismissAllDialogs(fragmentManager)
                hideProgressDialog()
                NavigationRequest.goBack().go()
            },
            {
                DialogUtils.dismissAllDialogs(fragmentManager)
                hideProgressDialog()
                enableButtons()
            },
            {
                DialogUtils.dismissAllDialogs(fragmentManager)
                viewModel.validDeluxeIds = it

                validateAndExecuteOrder()
            }
        )
    }

    internal fun validateAndExecuteOrder(checkIfIsLastDialog: Boolean = true) {
        // Until hideProgressDialog clears it, cart refresh events are not handled and onResume
        // does not re-register for them.
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
        blockSmallCartListener = true

        if (User.getInstance().isEcm()) {
            showProgressDialog(getString(R.string.order_page_fragment_logistic_minimum_check_in_progress))
            viewModel.refreshLogisticMinimum()
            // A null result is skipped, a failure shows a network error and re-enables the
            // buttons, and SKIP_CHECK goes straight to the payment check.
            viewModel.logisticMinimum.observeOnce(viewLifecycleOwner) { minimumResult ->
                if (minimumResult == null) return@observeOnce
                if (minimumResult.isFailure) {
                    hideProgressDialog()
                    enableButtons()
                    showNetworkError()
                } else {
                    val minimum = minimumResult.getOrNull()?.logisticMinimum
                    if (minimumResult.getOrNull()?.state == ECMLogisticState.SKIP_CHECK) {
                        validatePaymentsValuesAndExecuteOrder(checkIfIsLastDialog)
                    } else {
                        // Example: minimum value 500 with plannedValue 300 leaves 200 missing.
                        // Selected netto 250 passes, 200 or less shows the error with 200. A
                        // missing minimum counts as 0 and passes.
                        val selectedValueNetto = adapter.getSelectedItems().sumOf { it.nettoValueWithHit ?: 0.0 }
                        val missingAmount = minimum?.let { it.value - it.plannedValue } ?: 0.0
                        if (selectedValueNetto > missingAmount || missingAmount <= 0) {
                            validatePaymentsValuesAndExecuteOrder(checkIfIsLastDialog)
                        } else {
                            hideProgressDialog()
                            ErrorSummaryDialog.show(
                                str(R.string.office_minimum_label),
                                str(R.string.order_page_fragment_logistic_minimum_not_fulfilled, Tools.asPrice(missingAmount))
                            ) { }
                            enableButtons()
                        }
                    }
                }
            }
        } else {
            validatePaymentsValuesAndExecuteOrder(checkIfIsLastDialog)
        }
    }

    private fun showNetworkError() {
        ErrorSummaryDialog.show(
            str(R.string.error),
            str(R.string.network_error)
        ) { }
    }

    private fun validatePaymentsValuesAndExecuteOrder(checkIfIsLastDialog: Boolean = true) {
        showProgressDialog(IM.resources().getString(R.string.order_page_fragment_payment))
        disableButtons()

        // Rows that are checked but have no payment chosen.
        val paymentsNoValues = adapter.getItemsCheckedNoPayment()
        val allAssortments = adapter.getSelectedItems()

        val paymentsNoValueNames = paymentsNoValues.map { it.assortment?.logisticName }
        val paymentsNoValuesValid = paymentsNoValues.isEmpty()
        // Equal sizes mean every selected row lacks a payment. Example: 3 selected with 1 missing
        // gives false, and 3 of 3 gives true.
        val allAssortmentsInvalid = paymentsNoValues.size == allAssortments.size

        // With no missing payments, the order is sent without any dialog.
        if (paymentsNoValuesValid)
            executeOrderRequest(checkIfIsLastDialog)
        else {
            val textMessage = generateInvalidAssortmentText(
                paymentsNoValueNames.filterNotNull(),
                allAssortmentsInvalid
            )
            // If only some rows lack a payment, confirming the dialog still sends the order. If
            // all rows lack one, the dialog only ends the attempt.
            IM.onUi().execute {
                ErrorSummaryDialog.show(
                    str(R.string.payments),
                    textMessage, !allAssortmentsInvalid
                ) {
                    if (allAssortmentsInvalid) {
                        hideProgressDialog()
                        enableButtons()
                    } else {
                        executeOrderRequest(checkIfIsLastDialog)
                    }
                }
            }
        }

    }

    /**
     * All invalid gives the generic message; otherwise the names are joined with ", " into the
     * message.
     */
    private fun generateInvalidAssortmentText(
        paymentsNoValues: List<String>,
        allInvalid: Boolean
    ): String {

        val paymentsNoValuesString = paymentsNoValues.joinToString(", ") { it }

        return if (allInvalid) {
            IM.resources().getString(R.string.asortment_delivery_all_not_selected)
        } else {
            IM.resources().getString(R.string.asortment_delivery_not_selected, paymentsNoValuesString)
        }
    }

    private fun onSendingStarted() {
        showProgressDialog(IM.resources().getString(R.string.basket_order_progress))
    }

    /**
     * Also clears the order-in-progress flag set by showProgressDialog and blockSmallCartListener,
     * so every path that ends an order attempt must call this.
     */
    internal fun hideProgressDialog() {
        Log.v("ORDER", "SHOW HIDE...")
        CartManager.setOrderInProgress(false)
        blockSmallCartListener = false
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    private fun showProgressDialog(message: String) {
        // The in-progress flag is set even when no dialog can be shown because the activity is
        // null.
        CartManager.setOrderInProgress(true)
        // A dialog that is already showing only has its text changed, so the steps of one order
        // share a single dialog.
        if (progressDialog != null && progressDialog!!.isShowing) {
            Log.v("ORDER", "SHOW change text $message")
            progressDialog!!.setMessage(message)
        } else {
            val activity = activity
            if (activity != null) {
                Log.v("ORDER", "SHOW new $message")
                progressDialog = ProgressDialog.show(activity, null, message, true, false)
            } else {
                Log.v("ORDER", "SHOW nothing $message")
            }
        }
    }

    private fun saveOrder() {
        // An empty selection shows an info dialog and saves nothing.
        if (adapter.getSelectedItems().isEmpty()) {
            ErrorSummaryDialog.show(
                str(R.string.info),
                str(R.string.please_select_products),
                true
            ) { }
        } else {
            // The listener stays unregistered during the save; it is re-registered only after a
            // non-OK result while the page is resumed.
            Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
            showProgressBar(true)
            viewModel.saveOrder(checkedStartIds, adapter.getSelectedItems())
            viewModel.orderSaveResult.observeOnce(viewLifecycleOwner) { result ->
                if (result == null) return@observeOnce
                showProgressBar(false)
                if (result.getOrNull() != SaveOrderResult.OK && isResumed) {
                    Event.Bus.register(RefreshSmallCartListener::class.java, this@OrderSummaryPage)
                }
                // OK shows success and then goes home, a budget conflict shows why the save is
                // refused, and a failed result with no value shows a generic error.
                when (result.getOrNull()) {
                    SaveOrderResult.OK -> {
                        SuccessSummaryDialog.show(
                            str(R.string.info),
                            str(R.string.basket_save_order)
                        ) {
                            clearStackGoHome()
                        }
                    }
                    SaveOrderResult.CANT_SAVE_BUDGET -> {
                        ErrorSummaryDialog.show(
                            str(R.string.info),
                            str(R.string.cant_save_basket_with_budget_items),
                            true
                        ) { }
                    }
                    null -> {
                        ErrorSummaryDialog.show(
                            str(R.string.error),
                            str(R.string.error_occurred),
                            false
                        ) { }
                    }
                }
            }
        }
    }

    internal fun clearStackGoHome() {
        // The stack is cleared before opening Home, so Back does not return to the summary.
        NavigationRequest.clearStack(null).go()
        NavigationRequest.toPage(SpecialPage.Home).go()
    }

    /**
     * Baseline for the cart change check; re-read after each change the page makes itself.
     */
    var startCartValue: CartValue? = null
    /**
     * True while an upsell or coupon request is changing the cart, so the change dialog is not
     * shown.
     */
    var blockDialogPriceChange = false

    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        // Fair carts, a fair page and saved-order mode are ignored, and so are null values, a
        // missing baseline and a pending upsell request.
        if (isFair || this.isFair || isSaveOption) return
        if (cartValue == null) return

        startCartValue?.let {
            if (blockDialogPriceChange) return
            // Example: baseline netto 100 and a new netto 120 opens the dialog, and dismissing it
            // returns to the previous page.
            if (it.valueNetto != cartValue.valueNetto || it.valueBrutto != cartValue.valueBrutto) {
                Log.e("ORDER", "startCartValue?.valueNetto " + it.valueNetto + " cartValue?.valueNetto  " + cartValue.valueNetto)

                IM.onUi().execute {
                    InfoDialog.create()
                        .setMessage(R.string.cart_changed)
                        .setPositive(R.string.ok, null)
                        .setCheckIfIsLastDialog(true)
                        .setOnDismiss {
                            NavigationRequest.goBack().go()
                        }.show()
                }
            }
        }
    }

    override fun onMinLogAlertClick() {
        Tools.getReporter().reportAlertMinLogBasketClick()
    }

    private fun refreshClosestDelivery() {
        // Refreshes the delivery estimate source and ignores its callback.
        DataSource.Defaults.DELIVERY_ETA.refresh { }
    }

    fun showProgressBar(visible: Boolean) {
        // The loading state is set under the key "progressBar", and the isLoading flow drives the
        // progress bar from it.
        viewModel.setLoading("progressBar", visible)
    }

    /**
     * Used for upsellRecycler2, which holds at most one item, so the list never scrolls vertically
     * on its own.
     */
    class NonScrollableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean = false
    }
}
