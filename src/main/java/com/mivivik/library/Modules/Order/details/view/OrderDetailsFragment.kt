/*
 * Shows one stored order and its positions, and lets the user view it, edit it by marking
 * positions deleted, or confirm or reject it, according to the flags given to newInstance.
 * onCreate reads the order from the local database. onViewCreated starts an asynchronous load of
 * the positions, sets up the bottom buttons and builds the detail list. That list is first bound
 * to a hidden second RecyclerView, whose reported heights are copied to the visible adapter before
 * it gets the same data. In edit mode, view-model timeout jobs warn the user and then force an
 * exit, and the shared flags forceGoBack and dontCheckBackPress decide how onBackPressed behaves.
 */
package com.mivivik.library.Modules.Order.details.view

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Core.view.BaseViewFragment
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderAsortment
import com.mivivik.library.DataSources.models.stored.OrderAsortment_Table
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile_Table
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.OrderStatuses
import com.mivivik.library.DataSources.models.stored.Order_Table
import com.mivivik.library.Events.PreferenceChangeListener
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Offer.order.ProductInDelivery
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmDetailsPresenter
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmOrderDetailsContract
import com.mivivik.library.Modules.Order.details.ConfirmOrderDetailsRepository
import com.mivivik.library.Modules.Order.details.NoProductsItem
import com.mivivik.library.Modules.Order.details.getDeliveryStatus
import com.mivivik.library.Modules.Order.details.adapters.OrderDetailsAdapter
import com.mivivik.library.Modules.Order.details.adapters.OrderDetailsList
import com.mivivik.library.Modules.Order.details.adapters.OrderShowDetailsOption
import com.mivivik.library.Modules.Order.details.model.Detail
import com.mivivik.library.Modules.Order.details.model.SpecialType
import com.mivivik.library.Modules.Order.dialogs.ExitEditOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderWithTwoButtonsDialog
import com.mivivik.library.Modules.Order.list.IClearToShoppingList
import com.mivivik.library.Modules.Order.list.getOrderStatusColour
import com.mivivik.library.Modules.Order.order_again_dialog.OrderAgainDialog
import com.mivivik.library.Pages.OrderPage.OrderRepository
import com.mivivik.library.Pages.Settings.model.SelectorSetting
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.convertDate
import com.mivivik.library.getStr
import com.mivivik.library.notEmptyAndWithNotEmptyElement
import com.mivivik.library.onUi
import com.mivivik.library.setVisible
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailsFragment : BasePageFragment(), BaseConfirmOrderDetailsContract.View, IClearToShoppingList,
    NavigationWatchListener, PreferenceChangeListener {
    /**
     * Loaded synchronously from the local database in onCreate and again in refreshView. Null
     * means no row matched orderId; prepareView then does nothing and prepareBottomView leaves the
     * page.
     */
    internal var order: Order? = null
    lateinit var adapter: OrderDetailsAdapter
    /**
     * This fragment is passed in as the contract view, and the presenter's edit flag is set from
     * the arguments in onCreate.
     */
    internal val presenter =
        BaseConfirmDetailsPresenter(this)
    private var editMode: Boolean = false
    private var confirmMode: Boolean = false
    /**
     * This flag and the promo flag below are read and written only through adapter callbacks set
     * in prepareView, which store the negation of the value the adapter reports.
     */
    private var showConfirmDeleteBudgetProduct = true
    private var showConfirmDeletePromoProduct = true
    private var offerSource: OfferSource? = null
    internal val viewModel: OrderDetailsViewModel by viewModel()

    /**
     * Positions the user marked deleted, kept across a pause so prepareView can give them back to
     * the adapter. prepareView replaces them with the matching instances from the freshly loaded
     * list.
     */
    var deletedProductsSavedOnPause = listOf<OrderOffer>()

    /**
     * Both are no-ops, so the onSaveChangesClick callback handed to the presenter shows nothing.
     */
    override fun hideProgressBar() = Unit
    override fun showProgressBar() = Unit

    companion object {
        /**
         * The booleans are stored as 1 or 0 ints and read back the same way in onCreate.
         * delete_from_backstack is added only in edit mode and is not read in this class.
         */
        fun newInstance(
            editMode: Boolean = false,
            id: String,
            allowSelecting: Boolean,
            offerSource: OfferSource
        ): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            val bundle = Bundle()
            bundle.putString("caller_sid", id)
            bundle.putInt("editMode", if (editMode) 1 else 0)
            bundle.putInt("confirmMode", if (allowSelecting) 1 else 0)
            bundle.putSerializable("source", offerSource)
            if (editMode) bundle.putInt("delete_from_backstack", 1)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var topBar: SimpleNavigationBar? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Id of the order to show, taken from caller_sid; it is empty until onCreate reads the
     * arguments.
     */
    var orderId = ""
    private var rejectConfirmHolder: View? = null
    private var mView: View? = null
    private var recyclerView: RecyclerView? = null
    private var editLayout: LinearLayout? = null
    private var moveToBasket: Button? = null
    private var moveOfferToBasket: Button? = null
    private var showOffersInOrderBtn: Button? = null
    private var discardBtn: Button? = null
    private var discardConfirmBtn: Button? = null
    private var confirmBtn: Button? = null
    private var confirmConfirmBtn: Button? = null
    private var editBtn: Button? = null
    protected var repository: ConfirmOrderDetailsRepository? = null
    private var holder: BindViewHolder? = null
    /**
     * Adapter of the hidden list. It is rebuilt on every prepareView call with the same data as
     * adapter, and its onLayoutReady callback is what finally fills the visible list.
     */
    lateinit var fakeAdapter: OrderDetailsAdapter
    private var fakeRecyclerView: RecyclerView? = null
    /**
     * Layout-manager state saved in onPause. It is restored once, and only on the prepareView call
     * made after positions arrive from the asynchronous load.
     */
    var scroll: Parcelable? = null

    /**
     * Set by the second timeout job. onBackPressed shows the matching dialog after leaving and
     * then resets this flag and showOrderCancelledDialog.
     */
    var showBackToAllOrdersDialog = false
    var showOrderCancelledDialog = false
    var rerunTimeoutDialog = true
    /**
     * When true, onBackPressed skips the exit prompts and leaves after a short delay. It is set by
     * forceGoBack and cancelAllOnLeavePage.
     */
    var forceGoBack = false
    var timeoutDialog: SimpleOrderDialog? = null
    /**
     * Positions from the last successful load. While empty, the list shows a single NoProductsItem
     * instead.
     */
    private var productsOrder = listOf<OrderOffer>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString("caller_sid", "")
            confirmMode = it.getInt("confirmMode", 0) == 1
            // true => editMode ON, false => just viewmode
            editMode = it.getInt("editMode", 0) == 1
            offerSource = it.getSerializable("source") as? OfferSource
            presenter.isEditMode = editMode
        }
        // Runs before the view exists, so order is ready for onViewCreated. orderId must be read
        // first because the query filters on it.
        retrieveOrder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.module_order_details, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. Views must be found before the loaders touch them. prepareBottomView
        // runs before prepareView creates adapter, so on a first pass its deletion check finds no
        // adapter and decides by the mode flags alone.
        findViews()
        repository = ConfirmOrderDetailsRepository()
        prepareProductsRv()
        prepareBottomView()
        prepareView()
        setupTopBar()
        // Starts with confirm enabled. refreshEditButton can switch it off, and the edit-mode
        // click listener ignores clicks while it is off.
        confirmBtn?.isActivated = true
    }

    private fun findViews() {
        // Every view is looked up through the holder, and both lists get vertical linear layout
        // managers before any adapter is attached.
        holder = BindViewHolder.createFromView(mView)
        recyclerView = holder?.findT(R.id.module_content)
        fakeRecyclerView = holder?.findT(R.id.fake_module_content)
        fakeRecyclerView?.layoutManager = LinearLayoutManager(context)
        fakeRecyclerView?.isNestedScrollingEnabled = true
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.isNestedScrollingEnabled = true
        moveToBasket = holder?.findT(R.id.move_to_basket)
        moveOfferToBasket = holder?.findT(R.id.move_offers_to_basket)
        showOffersInOrderBtn = holder?.findT(R.id.show_offers_in_order)
        editLayout = holder?.findT(R.id.edit_buttons)
        discardBtn = holder?.findT(R.id.discard_changes)
        confirmBtn = holder?.findT(R.id.confirm_changes)
        rejectConfirmHolder = holder?.find(R.id.discard_holder)
        discardConfirmBtn = holder?.findT(R.id.discard_btn)
        editBtn = holder?.findT(R.id.edit_button)
        confirmConfirmBtn = holder?.findT(R.id.confirm_btn)
        topBar = holder?.findT(R.id.top_bar)
    }

    override fun onPause() {
        viewModel.cancelSecondTimeoutDialogJob()
        viewModel.cancelFirstTimeoutDialogJob()
        // Deletions are saved only if prepareView has already built the adapter; a pause before
        // that keeps the previous saved list.
        if (::adapter.isInitialized) deletedProductsSavedOnPause = adapter.deleted
        super.onPause()
        // Unregisters the two listeners that onResume registers, keeping the pair balanced.
        Event.Bus.unregister(NavigationWatchListener::class.java, this)
        Event.Bus.unregister(PreferenceChangeListener::class.java, this)
        scroll = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    var dontCheckBackPress = false

    override fun onDestroy() {
        super.onDestroy()
        // From here on, onBackPressed returns at once without showing any exit dialog.
        dontCheckBackPress = true
    }

    private fun prepareProductsRv() {
        // Shows a non-cancelable wait dialog, which is closed in onError or in
        // prepareProductsRv(list).
        progressDialog = ProgressDialog.show(Tools.getContext(), null, getStr(R.string.form_wait_default), true, false)
        // Loads on the io scheduler and delivers on the main thread, after null entries are
        // dropped. The success path relies on adapter having been created by the prepareView call
        // later in onViewCreated.
        OrderRepository.getOrderPositions(order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<OrderOffer?>>() {
                override fun onSuccess(list: List<OrderOffer?>) {
                    prepareProductsRv(list.filterNotNull())
                }

                override fun onError(e: Throwable) {
                    Tools.cancel(progressDialog)
                }
            })
    }

    private fun prepareBottomView() {
        order?.also {
            // Any pending deletion, confirm mode or edit mode selects the confirming layout. Only
            // a plain view without deletions gets the ordinary one.
            if ((::adapter.isInitialized && adapter.anyProductsDeleted()) || confirmMode || editMode) prepareViewForConfirmingOrders()
            else prepareOrdinaryView()
        } ?: run {
            SimpleOrderDialog.editFailOrder()
            NavigationRequest.goBack().go()
        }
    }

    private fun setupTopBar() {
        topBar?.setBasketClickListener {
            // In edit mode, shouldBlockLeaveView shows an exit dialog and runs this lambda only
            // from that dialog. Otherwise it returns false and the basket opens directly.
            if (!shouldBlockLeaveView {
                    goToBasketPage()
                }) {
                goToBasketPage()
            }
        }
    }

    internal fun setupNavigationToOffer(offer: OffersModel) {
        if (!shouldBlockLeaveView {
                // Deletions are cleared before leaving from the dialog, so they are not restored
                // if this page is shown again.
                clearDeleted()
                goOfferPage(offer)
            }) {
            goOfferPage(offer)
        }
    }

    private fun retrieveOrder() {
        order = SQLite.select().from(Order::class.java)
            .where(Order_Table.id.eq(orderId))
            .querySingle()
    }

    override fun onResume() {
        super.onResume()
        Event.Bus.register(NavigationWatchListener::class.java, this)
        Event.Bus.register(PreferenceChangeListener::class.java, this)
    }

    /**
     * Only the job bodies are set here; the view model decides when they run. Both bodies act only
     * in edit mode.
     */
    private fun setTimeoutDialogsJobs() {
        viewModel.apply {
            firstTimeoutDialogJobAction = {
                if (editMode && !(timeoutDialog?.isVisible == true)) {
                    timeoutDialog = SimpleOrderDialog.editTimeoutOrder {
                        forceGoBack()
                    }
                    timeoutDialog?.show()
                    cancelAndRerunSecondTimeoutDialogJob()
                }
            }
            secondTimeoutDialogJobAction = {
                if (editMode) {
                    showBackToAllOrdersDialog = true
                    forceGoBack()
                }
            }
        }
    }

    /**
     * Builds everything from order and productsOrder. It is called once on view creation with
     * whatever positions are loaded, and again with true when the positions arrive.
     */
    private fun prepareView(refrestFromRequestOnPageStart: Boolean = false) {
        order ?: return
        setTimeoutDialogsJobs()
        // loc 4 is the same value prepareProductsRv uses for setOrderExternal. Such orders take
        // the ordering user from phExternal instead of userOrdering.
        val externalUserOrdering = order?.loc == 4
        val userOrdering =
            if (externalUserOrdering) order?.phExternal
            else order?.userOrdering

        val orderNumberStr = if (order?.isFairOrder == true) R.string.order_number_fair else R.string.order_number
        // Selects documents whose identifier is in the order's invoice ids. A null id list becomes
        // empty and matches nothing.
        val documents = SQLite
            .select()
            .from(OrderDocumentFile::class.java)
            .where(OrderDocumentFile_Table.identifier.`in`(order?.invoiceIds.orEmpty()))
            .queryList()

        // Only the logisticName column is selected. With no matching row, the detail shows "bd".
        val assortment = SQLite
            .select(OrderAsortment_Table.logisticName)
            .from(OrderAsortment::class.java)
            .where(OrderAsortment_Table.offerType.eq(order?.offerTypeSecond))
            .querySingle()

        fakeAdapter = OrderDetailsAdapter(documents, order)
        // The visible adapter is kept across refreshes so its callbacks and deleted list survive;
        // only its documents are replaced.
        if (::adapter.isInitialized) {
            adapter.apply {
                this.documents = documents
                notifyDataSetChanged()
            }
        } else {
            adapter = OrderDetailsAdapter(documents, order)
        }

        // Joins the formatted edit date and the editing user, dropping nulls. Both present gives
        // "date, user", only the user gives just the user, and neither gives an empty string, so
        // the row is skipped.
        val lastEdit = listOfNotNull(order?.let { it.editDate.convertDate(AppConfig.Server.DATE_IN_FORMAT_2_COMMA) }, order?.editUser)
            .joinToString(", ")

        val detailList = mutableListOf<Detail>().apply {
            add(Detail(orderNumberStr, order?.orderId?.toString()))
            add(Detail(R.string.details_netto_value, Tools.asPrice(order?.priceNetto ?: 0.0), SpecialType.NETTO))
            add(Detail(R.string.details_brutto_value, Tools.asPrice(order?.priceBrutto ?: 0.0), SpecialType.GROSS))
            add(
                Detail(
                    R.string.details_status,
                    status(order?.status ?: ""),
                    getOrderStatusColour(order?.status)
                )
            )
            add(Detail(R.string.details_date_issue, order?.dateIssue))
            add(Detail(R.string.details_date_execution, order?.dateExecutiom))
            add(Detail(R.string.details_payment, order?.paymentType))
            add(Detail(R.string.details_transport, order?.transportFullName))
            add(Detail(R.string.details_user, userOrdering))
            add(Detail(R.string.assortment, if (assortment == null) "bd" else assortment.logisticName))
            if (lastEdit.isNotEmpty()) add(Detail(R.string.last_edit, lastEdit))
            add(Detail.InNextLine(R.string.details_order_place, order?.deliveryFullAddress))
            if (order?.invoiceIds.notEmptyAndWithNotEmptyElement()) {
                add(Detail.InvoiceList(R.string.details_invoice, order?.invoiceIds))
            }
        }

        // The header block always comes first, followed by either the positions or a single
        // NoProductsItem.
        val orderDetailsFullListSlotList = mutableListOf<Any>().apply {
            add(OrderDetailsList(detailList))
            if (productsOrder.isNotEmpty()) {
                addAll(productsOrder)
                // Matching by positionId makes the saved deletions point at objects from the new
                // list, and saved ids absent from it are dropped. For example, saved ids 5 and 7
                // with only 5 reloaded keeps one entry.
                val deletedIds = deletedProductsSavedOnPause.map { it.positionId }
                deletedProductsSavedOnPause = productsOrder.filter { deletedIds.contains(it.positionId) }
            } else {
                addAll(listOf(NoProductsItem()))
            }
        }

        adapter.apply {
            getShowConfirmDeleteBudgetProduct = {
                showConfirmDeleteBudgetProduct
            }
            onSelectShowConfirmDeleteBudgetProduct = {
                showConfirmDeleteBudgetProduct = !it
            }
            onSelectShowConfirmDeletePromotionProduct = {
                showConfirmDeletePromoProduct = !it
            }
            getShowConfirmDeletePromotionProduct = {
                showConfirmDeletePromoProduct
            }
            // Any user action in the list restarts the first timeout job.
            restartNoUserAction = {
                viewModel.cancelAndRerunFirstTimeoutDialogJob()
            }
            // The minimum is checked with the tapped position plus those already deleted. Because
            // this is a set, a position already deleted is counted once: tapping 3 while 1 and 3
            // are deleted sends {3, 1}.
            checkLogisticalMinimum = { item, _ ->
                presenter.checkLogisticalMinimumForDeleteSingleProduct(
                    orderIdx = order?.id,
                    offerType = order?.offerTypeSecond,
                    cancelPositionIdx = setOf(item.positionId) + adapter.deleted.map { it.positionId },
                    onSaveChangesClick = { showProgressBar() },
                    onBackToEdition = { response ->
                        updateNetGross(response)
                    },
                    onResultSuccess = {
                        showCompletationIfNeeded(it)
                    }
                )
            }
            // After a rollback, rechecks with the remaining deletions only, without error
            // messages, and refreshes the totals in onResultSuccess.
            onRollbackProduct = { _, _ ->
                presenter.checkLogisticalMinimumForDeleteSingleProduct(
                    orderIdx = order?.id,
                    offerType = order?.offerTypeSecond,
                    cancelPositionIdx = adapter.deleted.map { it.positionId },
                    onSaveChangesClick = {  },
                    onBackToEdition = {
                         },
                    onResultSuccess = {
                        updateNetGross(it)
                        notifyDataSetChanged()
                    },
                    allowDialogs = false
                )
            }

            // Navigation to an offer goes through setupNavigationToOffer, so edit mode still asks
            // before leaving.
            navigateToOfferPage = {
                setupNavigationToOffer(it)
            }
        }
        adapter.setEditMode(editMode)
        adapter.offerSource = offerSource
        // Only reports the click for an existing order; navigation itself is left to the adapter.
        adapter.onNavigateToProductDetails = {
            order?.also { Tools.getReporter().reportOrderDetailsShowProductsClick(it.orderId) }
        }

        fakeAdapter.apply {
            // The hidden list is rendered with details hidden, and its adapter supplies the full
            // and cut heights the visible one uses.
            detailsOption = OrderShowDetailsOption.HIDE
            onLayoutReady = {
                adapter.fullListHeight = fakeAdapter.fullListHeight
                adapter.cutListHeight = fakeAdapter.cutListHeight
                recyclerView?.adapter = adapter
                adapter.setData(orderDetailsFullListSlotList)
                adapter.deleted = deletedProductsSavedOnPause
                adapter.notifyDataSetChanged()
                adapter.restartNoUserAction()
                if (scroll != null && refrestFromRequestOnPageStart) {
                    recyclerView?.layoutManager?.onRestoreInstanceState(scroll)
                    scroll = null
                }
            }
        }

        // Data is set before the adapter is attached, so the hidden list lays out with the full
        // content.
        fakeAdapter.setData(orderDetailsFullListSlotList)
        fakeRecyclerView?.adapter = fakeAdapter
    }

    internal fun showCompletationIfNeeded(it: CheckOrderLogisticMinimumResponse?) {
        // When the response reports a delivery document, the processing dialog is shown and its
        // callback forces leaving; otherwise nothing happens.
        if (it?.isDeliveryDocument == true) {
            SimpleOrderDialog.editFailOrderIsProcessing {
                forceGoBack()
            }
        }
    }

    /**
     * Totals are passed on only when the response and both values are present. Any null leaves the
     * shown totals unchanged.
     */
    internal fun updateNetGross(it: CheckOrderLogisticMinimumResponse?) {
        if (it != null) {
            val net = it.netValue
            val gross = it.grossValue
            if (net != null && gross != null) {
                updateNetGross(net, gross)
            }
        }
    }

    internal fun updateNetGross(net: Double?, gross: Double?) {
        if (net != null && gross != null) {
            // Both adapters are updated on the UI thread, so the hidden and the visible list carry
            // the same totals.
            onUi {
                adapter.updateBruttoNettoSum(net, gross)
                fakeAdapter.updateBruttoNettoSum(net, gross)
            }
        }
    }


    /**
     * Called on the main thread with the loaded positions. It rebuilds the view with true so any
     * saved scroll is restored.
     */
    fun prepareProductsRv(orderOffers: List<OrderOffer>) {
        adapter.setEditMode(editMode)
        adapter.setOrderExternal(order != null && order?.loc == 4)
        productsOrder = orderOffers
        Tools.cancel(progressDialog)
        prepareView(true)
    }

    internal fun forceGoBack() {
        // Stops timeout dialog reruns and dismisses any open one. The forceGoBack flag makes
        // onBackPressed skip the exit prompts.
        rerunTimeoutDialog = false
        timeoutDialog?.dismiss()
        forceGoBack = true
        NavigationRequest.goBack().go()
    }

    /**
     * Same as forceGoBack but without navigating, for leaving to another page instead of going
     * back.
     */
    private fun cancelAllOnLeavePage(){
        rerunTimeoutDialog = false
        timeoutDialog?.dismiss()
        forceGoBack = true
    }

    private fun prepareViewForConfirmingOrders() {
        if (editMode) {
            moveToBasket?.setVisible(false)
            editLayout?.setVisible(true)
            rejectConfirmHolder?.setVisible(false)
            moveOfferToBasket?.setVisible(false)
            showOffersInOrderBtn?.setVisible(false)
            confirmBtn?.setOnClickListener {
                // Inactive when refreshEditButton found a bonus-only selection.
                if (confirmBtn?.isActivated != true) return@setOnClickListener
                // Confirms with the deleted position ids. The order number is sent as a
                // one-element set, or 0 when it is missing.
                presenter.confirmOrders(
                    order?.id,
                    adapter.deleted.map { it.positionId },
                    setOf(order?.orderId ?: 0),
                    { forceGoBack() },
                    { goToBasketPage() }
                )
            }
            discardBtn?.setOnClickListener {
                // The three-way exit dialog is used only when deletions are pending. Otherwise a
                // plain exit confirmation is shown, whose second callback leaves.
                if (adapter.anyProductsDeleted()) {
                    // Second callback unlocks the order and leaves; third confirms the deletions
                    // and leaves.
                    ExitEditOrderDialog.show({}, {
                        order?.let {
                            presenter.setOrderLock(it, false)
                        }
                        forceGoBack()
                    }, {
                        presenter.confirmOrders(
                            order?.id,
                            adapter.deleted.map { it.positionId },
                            setOf(order?.orderId ?: 0),
                            { forceGoBack() },
                            { forceGoBack() }
                        )
                    })
                } else {
                    SimpleOrderWithTwoButtonsDialog.confirmExitEditOrder({}, {
                        forceGoBack()
                    })
                }
            }
        } else if (confirmMode) {
            moveToBasket?.setVisible(false)
            editLayout?.setVisible(false)
            showOffersInOrderBtn?.setVisible(false)
            UI.visible(rejectConfirmHolder, true, false)
            UI.visible(moveOfferToBasket, false, true)
            UI.visible(editBtn, true)
            // The confirm and reject buttons get listeners only for orders that isOrderToConfirm
            // accepts.
            if (order?.isOrderToConfirm() == true) {
                confirmConfirmBtn?.setOnClickListener {
                    presenter.confirmOrders(
                        order?.id,
                        adapter.deleted.map { it.positionId },
                        setOf(order?.orderId ?: 0),
                        {  },
                        {  }
                    )
                }
                discardConfirmBtn?.setOnClickListener {
                    presenter.rejectOrders(order?.id, order?.offerTypeSecond, setOf(order?.orderId
                        ?: 0), {}, {})
                }
            }
            // Tapping the page, the offers button or the edit button opens
            // ConfirmOrderDetailsFragment for this order with the same offer source.
            mView?.setOnClickListener {
                NavigationRequest.toPage(
                    ConfirmOrderDetailsFragment.newInstance(
                        order?.id
                    )
                )
                    .addParam("source", offerSource)
                    .go()
            }
            showOffersInOrderBtn?.setOnClickListener {
                Tools.getReporter().reportOrderDetailsShowProductsClick(order?.orderId ?: 0)
                NavigationRequest.toPage(
                    ConfirmOrderDetailsFragment.newInstance(
                        order?.id
                    )
                )
                    .addParam("source", offerSource)
                    .go()
            }
            editBtn?.setOnClickListener {
                NavigationRequest.toPage(
                    ConfirmOrderDetailsFragment.newInstance(
                        order?.id
                    )
                )
                    .addParam("source", offerSource)
                    .go()
            }
        } else {
            // Reached only with pending deletions outside both modes; then only the move-to-basket
            // button stays visible.
            showOffersInOrderBtn?.setVisible(false)
            moveToBasket?.setVisible(true)

            editLayout?.setVisible(false)
            rejectConfirmHolder?.setVisible(false)
            moveOfferToBasket?.setVisible(false)
        }
    }

    private fun prepareOrdinaryView() {
        // In this path, edit mode only arranges visibility and sets no listeners.
        if (editMode) {

            editLayout?.setVisible(true)
            moveOfferToBasket?.setVisible(false)
            rejectConfirmHolder?.setVisible(false)
            moveToBasket?.setVisible(false)

        } else if (confirmMode) {
            editLayout?.setVisible(false)
            moveToBasket?.setVisible(false)
            UI.visible(rejectConfirmHolder, false, true)
            UI.visible(moveOfferToBasket, true, false)
            moveOfferToBasket?.setOnClickListener {
                // When the blockade dialog is shown, the click does nothing further.
                if (OrderBlockade.showOrderBlockadeDialog()) return@setOnClickListener
                Tools.getReporter().reportOrderDetailsMoveToCartClick(order!!.orderId)
                OrderAgainDialog.newInstance(order, null, offerSource)
            }
            mView?.setOnClickListener {
                Tools.getReporter().reportOrderDetailsShowProductsClick(order?.orderId ?: 0)
                NavigationRequest.toPage(
                    ConfirmOrderDetailsFragment.newInstance(
                        order?.id
                    )
                )
                    .addParam("source", offerSource)
                    .go()
            }
        } else {
            editLayout?.setVisible(false)
            moveOfferToBasket?.setVisible(false)
            moveToBasket?.setVisible(true)
            moveToBasket?.setOnClickListener {
                // When the blockade dialog is shown, the click stops here; otherwise the click is
                // reported for an existing order before the dialog is created.
                if (OrderBlockade.showOrderBlockadeDialog()) return@setOnClickListener
                order?.also {
                    Tools.getReporter().reportOrderDetailsMoveToCartClick(it.orderId)
                }
                OrderAgainDialog.newInstance(order, null, offerSource)
            }
        }
    }

    /**
     * Maps a stored status id to its display text. prepareView passes an empty string when the
     * status is null.
     */
    private fun status(s: String): String = OrderStatuses.fromId(s)

    override fun requestNavigation(ct: CancellationToken, page: BaseViewFragment) {

    }

    /**
     * Both outcomes reload the order and its positions so the new state is shown.
     */
    override fun onRejectSuccess() {
        refreshView()
    }

    override fun onConfirmSuccess() {
        refreshView()
    }

    /**
     * Reloads from the database first, since every later step reads order. prepareView runs now
     * with the old positions and again when the new ones load.
     */
    private fun refreshView() {
        retrieveOrder()
        prepareProductsRv()
        prepareBottomView()
        prepareView()
    }

    /**
     * Cancelling the token keeps the page. Navigation goes ahead only when no branch matches,
     * which is outside edit mode with no forced exit.
     */
    override fun onBackPressed(ct: CancellationToken) {
        if (dontCheckBackPress) return

        // Edit mode with pending deletions and no forced exit cancels the request and lets the
        // exit dialog decide; its first callback does nothing, so the user stays.
        if (editMode && adapter.anyProductsDeleted() && !forceGoBack) {
            ct.cancel().addMsg("User discard changes")
            ExitEditOrderDialog.show(
                {}, {
                    order?.let {
                        presenter.setOrderLock(it, false)
                    }
                    forceGoBack()
                }, {
                    presenter.confirmOrders(
                        order?.id,
                        adapter.deleted.map { it.positionId },
                        setOf(order?.orderId ?: 0),
                        { forceGoBack() },
                        { forceGoBack() }
                    )
                }
            )
        } else if (editMode && !forceGoBack) {
            ct.cancel().addMsg("User discard changes")
            SimpleOrderWithTwoButtonsDialog.confirmExitEditOrder {
                // Set before the delayed goBack, so a back press that reaches this method
                // afterwards returns at once.
                dontCheckBackPress = true
                order?.let {
                    presenter.setOrderLock(it, false)
                }
                onUi(200) {
                    NavigationRequest.goBack().go()
                }
            }
        } else if (forceGoBack) {
            // A forced exit cancels this request and re-issues it after 200 ms with checks off.
            // The pending message dialog is then shown, back-to-all-orders taking precedence, and
            // both flags are reset.
            ct.cancel().addMsg("User discard changes")
            dontCheckBackPress = true
            onUi(200) {
                NavigationRequest.goBack().go()
                if (showBackToAllOrdersDialog) {
                    SimpleOrderDialog.backToAllOrders()
                } else if (showOrderCancelledDialog) {
                    SimpleOrderDialog.orderCancelled()
                }
                showOrderCancelledDialog = false
                showBackToAllOrdersDialog = false
            }
        }
    }

    /**
     * Returns true when a dialog was shown; actionOnLeave then runs only from its callbacks.
     * Outside edit mode it returns false, so the caller navigates itself.
     */
    private fun shouldBlockLeaveView(actionOnLeave: () -> Unit = {}): Boolean {
        when {
            editMode && adapter.anyProductsDeleted() -> {
                ExitEditOrderDialog.show(
                    {}, {
                        order?.let {
                            presenter.setOrderLock(it, false)
                        }
                        actionOnLeave()
                    }, {
                        presenter.confirmOrders(
                            order?.id,
                            adapter.deleted.map { it.positionId },
                            setOf(order?.orderId ?: 0),
                            { actionOnLeave() },
                            { actionOnLeave() }
                        )
                    }
                )
                return true
            }
            editMode -> {
                SimpleOrderWithTwoButtonsDialog.confirmExitEditOrder {
                    order?.let {
                        presenter.setOrderLock(it, false)
                    }
                    onUi(200) { actionOnLeave() }
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Both the adapter's list and the saved copy are cleared; otherwise prepareView would restore
     * the deletions.
     */
    internal fun clearDeleted() {
        adapter.deleted = listOf()
        deletedProductsSavedOnPause = listOf()
    }

    /**
     * Each position is classified, counting it as deleted when it is in adapter.deleted.
     */
    internal fun refreshEditButton() {
        val priductStatuses =
            productsOrder.map { it.positionId to it.getDeliveryStatus(adapter.deleted.contains(it), order) }
        // a bonus-only selection cannot be confirmed
        if (priductStatuses.any { it.second == ProductInDelivery.BONUS } &&
            priductStatuses.none {
                listOf(
                    ProductInDelivery.CLIENT_BUDGET,
                    ProductInDelivery.NORMAL
                ).contains(it.second)
            }) {
            // For example, statuses BONUS and BONUS disable the button, BONUS and NORMAL enable
            // it, and an empty list enables it because no BONUS is found.
            confirmBtn?.isActivated = false
        } else confirmBtn?.isActivated = true
    }

    /**
     * Rebinds every row on the UI thread so they redraw with the changed setting.
     */
    override fun onPreferenceChanged(selectorSetting: SelectorSetting?) {
        onUi {
            adapter.notifyDataSetChanged()
        }
    }

    internal fun goToBasketPage() {
        // Timeout dialogs are stopped and forceGoBack is set before navigating, so later back
        // presses here skip the exit prompts.
        cancelAllOnLeavePage()
        Tools.getReporter().reportSmallCartClick()
        Tools.getReporter().reportNSSmallCartClick()
        NavigationRequest.toPage(SpecialPage.Cart).addParam("was_opened_by_top_mini_basket_click", true).go()
    }

    private fun goOfferPage(offer: OffersModel) {
        cancelAllOnLeavePage()
        // The product id comes from wareId, and source falls back to OfferSource.ORDER when it is
        // null.
        NavigationRequest.toPage(SpecialPage.ProductPage).addParam("caller_sid", offer.wareId)
            .addParam("source", source ?: OfferSource.ORDER)
            .go()
    }
}
