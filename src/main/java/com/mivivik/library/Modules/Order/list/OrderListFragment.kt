/*
 * Drives the order list screen: tabs, filters, and a confirmation mode in which orders can be
 * selected and then confirmed or rejected through the presenter. onCreateView builds the adapter
 * and wires the views. onResume starts a network fetch whose success handler calls onTabChanged,
 * the single refresh routine that reads the current tab from the database through ListSortHelper,
 * filters it and hands it to the adapter. Tab switches, accepted filters, lock results and confirm
 * or reject results all lead back to onTabChanged, using lastTab and lastTabInfo. Select mode and
 * the selected ids survive recreation through the saved-state bundle and are pushed back into the
 * adapter in loadModule. Event bus listeners are only registered between onStart and onStop.
 */
package com.mivivik.library.Modules.Order.list

import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import com.annimon.stream.function.Consumer
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.controllers.BasePageController
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Core.view.BaseViewFragment
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderStatuses
import com.mivivik.library.DataSources.models.stored.OrderStatuses_Table
import com.mivivik.library.Events.navigation.NavigationWatchListener
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.onUi
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.ListSortHelper
import com.mivivik.library.Modules.Order.OrderModule
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmDetailsPresenter
import com.mivivik.library.Modules.Order.base_mvp.BaseConfirmOrderDetailsContract
import com.mivivik.library.Modules.Order.base_mvp.EditOrderRepository
import com.mivivik.library.Modules.Order.details.view.OrderDetailsFragment
import com.mivivik.library.Modules.Order.dialogs.EditOrderInformationDialog
import com.mivivik.library.Modules.Order.dialogs.SimpleOrderDialog
import com.mivivik.library.Modules.Order.sort.FilterEvent
import com.mivivik.library.Modules.Order.sort.Filtering
import com.mivivik.library.Modules.Order.sort.NavigationBarSortInteractions
import com.mivivik.library.Modules.Order.sort.dialog.OrderSortDialog
import com.mivivik.library.Modules.Order.sort.model.Filter
import com.mivivik.library.Modules.Order.sort.model.FilterChild
import com.mivivik.library.Modules.TabView.view.DefaultTab
import com.mivivik.library.Modules.TabView.view.DefaultTabView
import com.mivivik.library.Modules.TabView.view.OnTabChanged
import com.mivivik.library.Pages.OrderPage.OrderRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.core.verification.Conditions
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.sql.language.SQLite
import retrofit2.Call
import java.util.Locale
import java.util.HashSet

/**
 * onCreateView reads this same key, written as a literal, to decide whether back navigation
 * returns to the home page.
 */
const val BUNDLE_GO_TO_HOME = "OrderListFragment.goToHome"

class OrderListFragment : BaseModuleFragment<OrderModule>(), OnTabChanged, FilterEvent,
	NavigationBarSortInteractions, BaseConfirmOrderDetailsContract.View, NavigationWatchListener,
	AppInternetStateCheckListener {

	private var mView: View? = null
	private var info: TextView? = null
	private var recycler: RecyclerView? = null
	/**
	 * Assigned only in onCreateView; any access before that throws, which the try block in
	 * onSaveInstanceState absorbs.
	 */
	internal lateinit var orderAdapter: OrderAdapter
	private var defaultTabView: DefaultTabView? = null
	//Filter
	private var filterByBtn: ImageButton? = null
	private var clearBtn: ImageButton? = null
	private var activeFiltersBar: View? = null
	private var categoryTxt: TextView? = null
	/**
	 * Null until first needed; getFiltering creates it lazily, onFilterAccepted replaces it, and
	 * entering confirmation mode resets it to a fresh instance.
	 */
	private var filtering: Filtering? = null
	/**
	 * Stays null until the first onTabChanged call. Several handlers dereference it with !!, and
	 * onCreateView sets it before any of them can run.
	 */
	private var lastTabInfo: DefaultTab? = null
	private var lastTab: Int = 0
	private var goToHome: Boolean = false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mView = inflater.inflate(R.layout.module_order_list, container, false)

		// findViews must run before setListeners, because the listeners dereference the found
		// buttons with !!.
		findViews(mView!!)
		setListeners()

		recycler!!.layoutManager = LinearLayoutManager(context)
		orderAdapter = OrderAdapter(this, module)
		orderAdapter.setViewType(OrderAdapter.ViewTypes.VIEW_ORDER)

		recycler!!.adapter = orderAdapter

		// Tabs are set before the first onTabChanged, so getTabNameForAnalytic can fall back to
		// the first tab's name when given the empty DefaultTab.
		defaultTabView!!.setTabs(R.array.order_tabs)
		defaultTabView!!.setOnTabChangedListener(this)
		defaultTabView!!.setSelected(lastTab)
		// Passing true skips the scroll reset and keeps the current selection.
		onTabChanged(lastTab, DefaultTab(), true)
		// A Filtering kept on the fragment instance from before the view was recreated is applied
		// again to the new views.
		filtering?.let { onFilterAccepted(it) }
		IM.onBg().execute { getFiltering() }

		selectAll!!.setOnClickListener {
			orderAdapter.selectAll()
		}
		confirm!!.setOnClickListener {
			// The adapter's live selected set is passed directly, so the request carries exactly
			// the ids checked at the moment of the tap.
			presenter.confirmOrders(null, null, orderAdapter.selected, {}, {})
		}
		discard!!.setOnClickListener {
			presenter.rejectOrders(null, null, orderAdapter.selected, {}, {})
		}
		UI.visible(showConfirmBar, !isSelectMode)
		showConfirmBar!!.setOnClickListener { enableConfirmationMode() }
		// Registration fires the callback at once, so with an empty selection both buttons start
		// disabled and grey.
		orderAdapter.setOnSelectionChanged { orders ->
			enableConfirmRejectButtons(orders!!.isNotEmpty())
		}

		arguments?.let {
			goToHome = getParameter("OrderListFragment.goToHome", false)
		}
		cancelEditActions()
		return mView
	}

	private fun enableConfirmRejectButtons(enable: Boolean) {
		confirm!!.isEnabled = enable
		discard!!.isEnabled = enable
		discard!!.setTextColor(color(if (enable) R.color.ek_dark_red else R.color.l_gray_text))
		confirm!!.setTextColor(color(if (enable) R.color.ek_base_color else R.color.l_gray_text))
	}

	private fun enableConfirmationMode() {
		// Starts from a fresh Filtering, so filters chosen before entering the mode are dropped.
		filtering = Filtering()
		switchConfirmationMode(true)
	}

	private fun disableConfirmationMode() {
		switchConfirmationMode(false)
	}

	private fun switchConfirmationMode(enable: Boolean) {
		// The flag is set first because onFilterAccepted at the end re-renders through
		// onTabChanged, which reads isSelectMode to enable checkboxes.
		isSelectMode = enable
		Ui.visible(showConfirmBar, !enable)
		selectAwaiting(enable)
		orderAdapter.allowSelecting = enable
		onFilterAccepted(getFiltering())
	}

	private fun selectAwaiting(select: Boolean) {
		// Checks or unchecks every status filter child that matches an awaiting-confirmation
		// status; entering the mode checks them and leaving unchecks them.
		changeAvailableFilters { f -> f!!.isChecked = select }
	}

	private val viewModel: OrderListViewModel by lazy {
		ViewModelProvider(this).get(OrderListViewModel::class.java)
	}

	private fun thereAreAwaiting(orderList: List<Order>): Boolean {
		// True if any order's status is in WAITING_FOR_CONFIRMATION; an empty or null list gives
		// false.
		return Stream.ofNullable(orderList).anyMatch { Order.WAITING_FOR_CONFIRMATION.contains(it.status) }
	}

	/**
	 * Does nothing when there is no STATUS filter group, no matching status rows, no matching
	 * children, or no consumer.
	 */
	private fun changeAvailableFilters(executeOnPresent: Consumer<FilterChild>?) {
		val filterByType = getFiltering().getFilterByType(Filter.FilterType.STATUS)

		if (filterByType != null) {
			val orderStatuses = SQLite.select().from(OrderStatuses::class.java)
				.where(OrderStatuses_Table.id.`in`(Order.WAITING_FOR_CONFIRMATION))
				.queryList()
			if (!Conditions.nullOrEmpty(orderStatuses)) {
				// keep only the status filters whose name matches a status awaiting confirmation
				val filters = Stream.ofNullable(filterByType.children).filter { child ->
					Stream.of(orderStatuses).anyMatch { statuses ->
						child!!.name.toLowerCase(Locale.getDefault())
							.contains(statuses!!.value.toLowerCase(Locale.getDefault()))
					}
				}.toList()

				if (!Conditions.nullOrEmpty(filters)) {
					if (executeOnPresent != null) {
						Stream.of(filters).forEach(executeOnPresent)
					}
				}
			}
		}
	}

	fun color(@ColorRes colorRes: Int): Int {
		return ActivityCompat.getColor(IM.context(), colorRes)
	}

	/**
	 * Never returns null; the first call creates the instance and later calls return the same one
	 * until something replaces it.
	 */
	fun getFiltering(): Filtering {
		if (filtering == null) {
			filtering = Filtering()
		}
		return filtering as Filtering
	}

	//========================= VIEWS ==================================================================================

	private var selectAll: Button? = null
	private var discard: Button? = null
	private var confirm: Button? = null
	private var showConfirmBar: Button? = null
	private var orderBottomWrapper: View? = null
	private var orderBottomShadow: View? = null
	private var progressBarHolder: View? = null

	private var isSelectMode: Boolean = false
	/**
	 * Holds the ids restored from the bundle until loadModule pushes them into the adapter; after
	 * a save it points at the adapter's own set.
	 */
	private var selected: MutableSet<Int>? = null

	private fun findViews(mView: View) {
		info = mView.findViewById(R.id.info)
		recycler = mView.findViewById(R.id.order_recycler)
		defaultTabView = mView.findViewById(R.id.tab_list_order)

		clearBtn=mView.findViewById(R.id.filter_clear_btn)
		categoryTxt=mView.findViewById(R.id.filter_category)
		activeFiltersBar=mView.findViewById(R.id.category_bar)
		filterByBtn = mView.findViewById(R.id.search_filter_list_item_filter_by)

		showConfirmBar = mView.findViewById(R.id.show_confirm_bar)
		selectAll = mView.findViewById(R.id.select_all)
		discard = mView.findViewById(R.id.discard)
		confirm = mView.findViewById(R.id.confirm)
		orderBottomWrapper = mView.findViewById(R.id.order_bottom_wrapper)
		orderBottomShadow = mView.findViewById(R.id.order_bottom_shadow)
		progressBarHolder = mView.findViewById(R.id.progress_bar_holder)
	}

	private fun setListeners() {
		filterByBtn!!.setOnClickListener {
			// The cutoff passed to the dialog is now minus 7 × 86,400,000 ms, the same seven-day
			// window onTabChanged uses for fetching.
			OrderSortDialog.newInstance(lastTab, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7, getFiltering()).show()
		}

		clearBtn!!.setOnClickListener {
			// Leaving confirmation mode first reapplies the current filters, then clearing them
			// and re-rendering shows the unfiltered list.
			disableConfirmationMode()
			getFiltering().clearFilters()
			activeFiltersBar!!.visibility=View.GONE
			onTabChanged(lastTab, lastTabInfo!!, true)
		}
	}

	//========================= DATA MANAGEMENT ==========================================================================

	override fun onResume() {
		super.onResume()
		// Each resume reloads module data and fetches orders again, so the list is refreshed every
		// time the screen comes back.
		fetchModuleData(true)
		fetchOrders()
	}

	private var orderCall: Call<List<Order>>? = null

	private fun fetchOrders() {
		orderCall = OrderRepository.orderCall()

		showProgressBar()
		// The progress bar is hidden on both success and failure; only success re-renders the
		// current tab, and the result value itself is not read.
		orderCall!!.enqueue(OrderRetrievingCallback({ result ->
			hideProgressBar()
			onTabChanged(lastTab, lastTabInfo!!, true)
		}, {
			hideProgressBar()
		}))
	}

	override fun hideProgressBar() {
		Ui.visible(progressBarHolder, false)
	}

	override fun showProgressBar() {
		Ui.visible(progressBarHolder, true)
	}

	override fun onPause() {
		super.onPause()
		// An in-flight request is cancelled when the screen pauses, so its callbacks do not
		// re-render a paused fragment.
		if (orderCall != null) orderCall!!.cancel()
	}

	override fun onStart() {
		super.onStart()
		// These registrations are paired with the unregistrations in onStop, so bus events only
		// reach the fragment while it is started.
		Event.Bus.register(FilterEvent::class.java, this)
		Event.Bus.register(NavigationBarSortInteractions::class.java, this)
		Event.Bus.register(NavigationWatchListener::class.java, this)
		Event.Bus.register(AppInternetStateCheckListener::class.java, this)
	}

	override fun onStop() {
		super.onStop()
		Event.Bus.unregister(FilterEvent::class.java, this)
		Event.Bus.unregister(NavigationBarSortInteractions::class.java, this)
		Event.Bus.unregister(NavigationWatchListener::class.java, this)
		Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
	}

	public override fun loadModule(module: OrderModule?, load_ex: Exception?) {
		// Re-renders with an empty tab name, so analytics falls back to the first tab. If select
		// mode was restored, confirmation mode is entered again, which also resets the filters.
		onTabChanged(lastTab, DefaultTab(""), true)

		if (isSelectMode) {
			enableConfirmationMode()
		}
		selected?.let {
			// Going through the adapter's setter redraws the rows with the restored checkboxes.
			orderAdapter.selected = it
			enableConfirmRejectButtons(!it.isEmpty())
		}
	}

	//========================= CALLBACKS ==============================================================================

	override fun onTabChanged(pos: Int, tab: DefaultTab, changedProgrammatically: Boolean) {
		lastTab = pos
		lastTabInfo = tab

		// Only a tab change made by the user scrolls to the top and clears the selection;
		// programmatic refreshes keep both.
		if (!changedProgrammatically) {
			recycler?.layoutManager?.scrollToPosition(0)
			orderAdapter.selectNone()
		}

		// The position indexes OrderTabs.values(), so tab n of R.array.order_tabs maps to the nth
		// enum constant; a position past the last constant throws.
		val selected = OrderTabs.values()[pos]
		val tabNameForAnalytic = getTabNameForAnalytic(tab)
		val orderList: List<Any>

		if (selected === OrderTabs.SAVED_ORDERS) {
			orderList = ListSortHelper.fetchSavedOrdersFromDb()
			orderAdapter.setViewType(OrderAdapter.ViewTypes.VIEW_SAVED_ORDER)
			orderAdapter.setData(orderList, tabNameForAnalytic)
			UI.visible(activeFiltersBar, false)
			UI.visible(orderBottomWrapper, false)
			UI.visible(orderBottomShadow, false)
		} else {
			// Orders are read for the tab with a cutoff seven days before now, then narrowed by
			// the current filters before display.
			val fromDb = ListSortHelper.fetchOrdersFromDbByPos(pos, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7)
			orderAdapter.setViewType(OrderAdapter.ViewTypes.VIEW_ORDER)
			orderList = ListSortHelper.filterOrderList(fromDb, getFiltering())
			if (isSelectMode) {
				orderAdapter.allowSelecting = true
			}
			orderAdapter.setData(orderList, tabNameForAnalytic)
			UI.visible(activeFiltersBar, !Conditions.nullOrEmpty(getFiltering().createSelectionString()))

			// The check runs on the unfiltered orders, so the confirm bar depends on awaiting
			// orders existing at all, not only on the ones the filter shows.
			val thereAreAwaiting = thereAreAwaiting(fromDb)

			val filterByType = getFiltering().getFilterByType(Filter.FilterType.EDIT)
			// The bar shows only if awaiting orders exist and no EDIT filter child is selected.
			// For example, with awaiting orders and an EDIT filter selected, the wrapper hides but
			// the shadow, driven only by thereAreAwaiting, stays visible.
			val b = if (!thereAreAwaiting) false else filterByType == null || !filterByType!!.hasAnyChildSelected()

			UI.visible(orderBottomWrapper, b)
			UI.visible(orderBottomShadow, thereAreAwaiting)
		}

		if (orderList.size == 0) {
			info!!.setText(selected.noOrdersMsgResId)
		} else {
			info!!.text = ""
		}
	}

	private fun getTabNameForAnalytic(tab: DefaultTab?): String {
		var tabName = tab?.name ?: ""
		// A null tab or an empty name falls back to the first tab's name; if the view has no tabs,
		// the result stays empty.
		if (Conditions.nullOrEmpty(tabName)) {
			defaultTabView?.let { defaultTabView ->
				if (Conditions.notNullOrEmpty(defaultTabView.tabs)) {
					tabName = (defaultTabView.tabs!![0] as DefaultTab).name
				}
			}
		}
		return tabName
	}

	//========================= LIFECYCLE ==============================================================================

	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		if (savedInstanceState != null) {
			val layoutState = savedInstanceState.getParcelable<Parcelable>(BUNDLE_RECYCLER_LAYOUT)
			if (recycler != null && recycler!!.layoutManager != null) {
				if (layoutState != null) {
					recycler!!.layoutManager!!.onRestoreInstanceState(layoutState)
				}
			}
			// A missing or empty id list is restored as an empty set rather than null, so
			// loadModule always pushes a set into the adapter after a restore.
			isSelectMode = savedInstanceState.getBoolean(BUNDLE_IS_SELECT_MODE, false)
			val integers = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED)
			selected = if (Conditions.nullOrEmpty(integers)) HashSet() else HashSet(integers!!)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		if (recycler != null && recycler!!.layoutManager != null) {
			outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, recycler!!.layoutManager!!.onSaveInstanceState())
		}
		try {
			// The fragment now shares the adapter's set; the ids are copied into an ArrayList
			// because the bundle needs a list. If the adapter was never created, the access throws
			// and is only logged.
			selected = orderAdapter.selected
			if (selected != null) {
				outState.putIntegerArrayList(BUNDLE_SELECTED, ArrayList(selected!!))
			}

		} catch (e: Exception) {
			Log.ex(e)
		}
		outState.putBoolean(BUNDLE_IS_SELECT_MODE, isSelectMode)

	}
	companion object {

		private const val BUNDLE_RECYCLER_LAYOUT = "OrderListFragment.recycler.layout"
		private const val BUNDLE_IS_SELECT_MODE = "OrderListFragment.recycler.mode"
		private const val BUNDLE_SELECTED = "OrderListFragment.recycler.selected"
	}

	override fun onFilterAccepted(filtering: Filtering) {
		// The stored filtering replaces the current one; an empty selection string hides the
		// active-filters bar.
		this.filtering=filtering

		val filterName=filtering.createSelectionString()
		if(filterName!="") {
			activeFiltersBar!!.visibility=View.VISIBLE
			categoryTxt!!.text=filterName
		} else
			activeFiltersBar!!.visibility=View.GONE

		// The re-render is posted through IM.onUi and reads lastTabInfo with !!.
		IM.onUi().execute {
			onTabChanged(lastTab, lastTabInfo!!, true)
		}
	}

	override fun onSortClick() {
		OrderSortDialog.newInstance(lastTab, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7, getFiltering()).show()
	}

	override fun onRejectSuccess() {
		// The list is re-rendered before the selection is cleared, and clearing happens in place
		// without notifying the adapter or the selection callback.
		refreshView()
		clearSelectionSet()
	}

	private fun clearSelectionSet() {
		if (selected != null) {
			selected!!.clear()
		}
		orderAdapter.selected.clear()
	}

	override fun onConfirmSuccess() {
		refreshView()
		clearSelectionSet()
	}

	private fun refreshView() {
		onTabChanged(lastTab, lastTabInfo!!, true)
	}

	/**
	 * Created with the fragment, with the fragment as its view, so the same presenter serves
	 * confirm, reject and lock calls.
	 */
	private val presenter = BaseConfirmDetailsPresenter(this)

	override fun onBackPressed(token: CancellationToken) {
		if (goToHome) {
			// When opened with goToHome, the default back action is cancelled and the navigation
			// stack is cleared with a predicate that matches page controllers whose page is the
			// Home special page.
			token.cancel().addMsg("Cancelled view to change in navigation back flow")
			NavigationRequest.clearStack { fr ->
				if (fr is BasePageController) {
					fr.page != null && fr.page.isPage(-1, SpecialPage.Home)
				} else
					false
			}.go()
		}
	}

	override fun requestNavigation(token: CancellationToken, fragment: BaseViewFragment) {}

	private fun cancelEditActions() {
		// Both dialog actions report the click, lock the order without a lock time, and open
		// details only once the lock succeeds.
		orderAdapter.onEditOrder = { order ->
			EditOrderInformationDialog.show(
					{
						Tools.getReporter().reportOrderClick(order.orderId, orderAdapter.tabName)
						setOrderLock(order) {
							this@OrderListFragment.goToDetails(order)
						}
					},
					{
						Tools.getReporter().reportOrderClick(order.orderId, orderAdapter.tabName)
						setOrderLock(order, onLockSetSuccess = {
							this@OrderListFragment.goToDetails(order)
						})
					})
		}
		orderAdapter.onCancelOrder = { order ->
			setOrderLock(order, 5) {
				EditOrderRepository(presenter).rejectOrdersOnList(presenter, order, {
					onUi {
						SimpleOrderDialog.orderCancelled()
						this@OrderListFragment.fetchOrders()
					}
				}, {
					cancelLock(order)
					onUi { this@OrderListFragment.fetchOrders()}
				})
			}
		}
	}

	private fun cancelLock(order: Order, lockTime: Int? = null, onResult: (success: Boolean?) -> Unit = {}) {
		// Releases the lock by calling the presenter with the lock flag false and a null lock
		// time.
		presenter.setOrderLock(order, false, null, onResult)
	}

	private fun setOrderLock(order: Order, lockTime: Int? = null, onLockSetSuccess: () -> Unit) {
		// The presenter reports three outcomes: true continues with the given action, false shows
		// the edited-by-another-user dialog, and null shows a generic error. Both failure outcomes
		// fetch the orders again.
		presenter.setOrderLock(order, true, lockTime) { success ->
			onUi {
				when (success) {
					false -> {
						SimpleOrderDialog.editFailOrderByOtherUser()
						this@OrderListFragment.fetchOrders()
					}
					true -> {
						onLockSetSuccess()
					}
					null -> {
						SimpleOrderDialog.editFailJustError()
						this@OrderListFragment.fetchOrders()
					}
				}

			}
		}
	}
	
	internal fun goToDetails(order: Order) {
		// Unlike the adapter's goToDetails, this passes true as the first argument and reports
		// nothing, because the callers report before locking.
		NavigationRequest.toPage(
			OrderDetailsFragment.newInstance(true, order.id, orderAdapter.allowSelecting, (
				if (orderAdapter.tabName == IM.resources().getString(R.string.order_tabs_last_7_days)) OfferSource.ORDER_7_DAYS
				else OfferSource.ORDER_HISTORY)
			)
		)
			.go()
	}

	override fun onStateChanged(hasInternetAccess: Boolean) {
		onUi {
			// Rebinding every row makes bindOrderEdit read NetUtil.isOnline again, so the edit and
			// cancel buttons follow the new connection state.
			orderAdapter.notifyDataSetChanged()
		}
	}
}
