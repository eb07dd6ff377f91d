/*
 * Binds a RecyclerView list of either orders or user-saved orders, using one view type for the
 * whole adapter, which setViewType picks. RecyclerView asks getItemViewType for each position, and
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder then sends each item to
 * bindSavedOrder or bindOrder according to its class. Rows share adapter-level state: the selected
 * set of order ids, tooltipVisibility keyed by order id, tabName for reporting and picking the
 * OfferSource, and a status-name map loaded once from the database in init. The owner reacts to
 * row actions through onEditOrder, onCancelOrder and the selection callback.
 */
package com.mivivik.library.Modules.Order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderAsortment
import com.mivivik.library.DataSources.models.stored.OrderAsortment_Table
import com.mivivik.library.DataSources.models.stored.OrderStatuses
import com.mivivik.library.DataSources.models.stored.UserSavedOrder
import com.mivivik.library.getColorInt
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.details.view.OrderDetailsFragment
import com.mivivik.library.Pages.SavedOrderProductsPage.SavedOrderProductsPage
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.raizlabs.android.dbflow.sql.language.SQLite.select

class OrderAdapter(
    fragment: BaseModuleFragment<*>,
    module: BaseModuleInfo
) : RecyclerViewAdapter<Any, OrderHolder>(fragment, module) {
    /**
     * These constants live in the companion object. VIEW_TYPE is kept per adapter.
     */
    companion object {
        /**
         * Before setViewType is called, VIEW_TYPE is 0, which matches neither constant, so
         * onCreateViewHolder would take its else branch and inflate the saved-order layout.
         */
        private val VIEW_ORDER = 1
        private val VIEW_SAVED_ORDER = 2
    }

    private var VIEW_TYPE = 0

    fun setData(elements: List<Any>?, tabName: String) {
        super.setData(elements)
        this.tabName = tabName
    }

    fun setViewType(type: ViewTypes) {
        // Every position reports the same type, so switching type makes RecyclerView create fresh
        // holders rather than reuse ones inflated with the other layout.
        VIEW_TYPE = if (type === ViewTypes.VIEW_ORDER) VIEW_ORDER else VIEW_SAVED_ORDER
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    enum class ViewTypes { VIEW_ORDER, VIEW_SAVED_ORDER }

    var allowSelecting: Boolean = false

    /**
     * Assigning a new set redraws every row; adding to or removing from the current set does not,
     * so callers that mutate in place must notify themselves.
     */
    var selected: MutableSet<Int> = mutableSetOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    private var onSelectionChanged: Function1<MutableSet<Int>, Unit> = { }
    var onEditOrder: Function1<Order, Unit> = { }
    var onCancelOrder: Function1<Order, Unit> = { }
    var tooltipVisibility: MutableMap<String, Boolean> = HashMap()
    var tabName: String = ""

    private val statuses: Map<String, String>

    fun setAllowSelecting(allowSelecting: Boolean): OrderAdapter {
        this.allowSelecting = allowSelecting
        return this
    }

    fun setOnSelectionChanged(onSelectionChanged: Function1<MutableSet<Int>, Unit>): OrderAdapter {
        this.onSelectionChanged = onSelectionChanged
        // The callback runs at once with the current set, so the owner's UI matches the selection
        // from the moment of registration, for example showing disabled buttons when the set is
        // empty.
        onSelectionChanged(selected)
        return this
    }

    init {
        // This goes through the setter above, so it also calls notifyDataSetChanged during
        // construction.
        selected = hashSetOf()
        @Suppress("UNCHECKED_CAST")
        val list = select().from(OrderStatuses::class.java).queryList() as List<OrderStatuses>
        // Maps status id to display value; bindOrder looks up order.status here, and an unknown id
        // yields null text.
        statuses = list.map { Pair(it.id, it.value) }.toMap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        // Reads VIEW_TYPE, not the viewType parameter. Both hold the same value here.
        return if( VIEW_TYPE == VIEW_ORDER ) {
            OrderHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_order_element, parent, false)
            )
        } else {
            OrderHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.template_saved_order_element, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val item = getItem(position)

        if (item is UserSavedOrder) {
            bindSavedOrder(holder, item, position)
        } else if (item is Order) {
            bindOrder(holder, item, position)
        }
    }

    private fun bindSavedOrder(holder: OrderHolder, userSavedOrder : UserSavedOrder, position: Int) {
        // Alternates row colour by position parity: position 0 is white, position 1 uses
        // order_background, position 2 is white again.
        val backgroundColor = if (position % 2 == 0) R.color.white else R.color.order_background
        holder.bind.find(R.id.module_content).setBackgroundColor(getColorInt(backgroundColor))
        holder.bind.setText(Tools.convertDate(userSavedOrder.saveDate, "dd-MM-yyyy HH:mm"),
            R.id.saved_order_date)
        holder.bind.setText(userSavedOrder.orderIdentificationNumber.toString(), R.id.saved_order_no)
        holder.bind.setText(Tools.asPrice(userSavedOrder.priceNetto.toDouble()), R.id.saved_order_netto)

        // The row is only clickable when a module is present; the saved order id is narrowed to
        // Int both for reporting and for the page it opens.
        if (module != null) {
            holder.bind.view.setOnClickListener {
                Tools.getReporter().reportOrderClick(userSavedOrder.userSavedOrderId.toInt(), tabName)

                NavigationRequest.toPage(SavedOrderProductsPage.newInstance(
                    userSavedOrder.userSavedOrderId.toInt(),
                    OfferSource.ORDER_SAVED
                )).go()
            }
        }
    }

    private fun bindOrder(holder: OrderHolder, order: Order, position: Int) {
        val backgroundColor = if (position % 2 == 0) R.color.white else R.color.order_background
        holder.bind.find(R.id.order_element_root).setBackgroundColor(getColorInt(backgroundColor))

        // Runs one database query on every bind, looking up the logistic name of the assortment
        // whose offerType equals order.offerTypeSecond; if no row matches, the literal "bd" is
        // shown instead.
        val asortment = select(OrderAsortment_Table.logisticName)
            .from(OrderAsortment::class.java)
            .where(OrderAsortment_Table.offerType.eq(order.offerTypeSecond))
            .querySingle()

        holder.bind.setText(order.orderId.toString(), R.id.order_no)
        holder.bind.setText(Tools.asPrice(order.priceNetto), R.id.order_netto)
        holder.bind.setText(order.dateIssue, R.id.order_date)
        holder.bind.setText(statuses[order.status], R.id.order_status)
        holder.bind.setText(if (order.isFairOrder) R.string.order_number_fair else R.string.order_number, R.id.order_no_text)
        holder.bind.setText(if (asortment == null) "bd" else asortment.logisticName, R.id.order_asortment)
        holder.bind.setText(order.source, R.id.order_source)

        // Only the "BR" status shows the warning icon and turns status clicks into tooltip
        // toggles; every other status sends those clicks to the details page.
        val hasShortagesWarning = "BR" == order.status
        holder.bind.setTextColor(ContextCompat.getColor(Tools.getContext(), getOrderStatusColour(order.status)), R.id.order_status)
        holder.bind.visible(hasShortagesWarning, R.id.warning_icon)

        val orderStatusView: TextView = holder.bind.findT(R.id.order_status)
        val orderStatusWarningIconView: View = holder.bind.findT(R.id.warning_icon)

        // Holders are recycled, so the tooltip's visibility is restored from the per-order map on
        // each bind instead of being left as it was on the previous order.
        var tooltip = holder.shortagesTooltip
        var tooltipVisible = getTooltipVisibility(order.id)
        UI.visible(tooltip, tooltipVisible)

        if (hasShortagesWarning) {
            orderStatusView.setOnClickListener {
                setTooltipVisibility(order.id, true)
                UI.visible(holder.shortagesTooltip, true)
            }
            holder.bind.findT<View>(R.id.warning_icon).setOnClickListener {
                setTooltipVisibility(order.id, true)
                UI.visible(holder.shortagesTooltip, true)
            }
            } else {
            orderStatusView.setOnClickListener {
                goToDetails(order)
            }
            orderStatusWarningIconView.setOnClickListener {
                goToDetails(order)
            }
        }

        // Tapping the tooltip hides it and records false, so it stays hidden when the row is bound
        // again later.
        holder.shortagesTooltip?.setOnClickListener {
            setTooltipVisibility(order.id, false)
            UI.visible(holder.shortagesTooltip, false)
        }



        holder.bind.findT<View>(R.id.module_content).setOnClickListener {
            goToDetails(order)
        }

        var selectHolder = holder.bind.findT<View>(R.id.selected_holder)
        var selectCheckbox = holder.bind.findT<CheckBox>(R.id.selected)

        // Ui.visible's boolean result gates the setup, so the checkbox state and toggle handler
        // are only applied when the selection holder is shown.
        if (Ui.visible(selectHolder, allowSelecting)) {
            selectCheckbox.isChecked = selected.contains(order.orderId)

            selectHolder.setOnClickListener {
                // Toggles membership of orderId: if 42 is in the set, a tap removes it and
                // unchecks the box; otherwise it adds 42 and checks it. The owner's callback then
                // receives the same mutated set.
                val contains = selected.contains(order.orderId)
                if (contains) {
                    selected.remove(order.orderId)
                } else {
                    selected.add(order.orderId)
                }
                selectCheckbox.setChecked(!contains)

                onSelectionChanged(selected)
            }
        }

        bindOrderEdit(holder, order)
    }

    private fun bindOrderEdit(holder: OrderHolder, order: Order) {
        val buttonCancelOrder = holder.bind.find(R.id.button_cancel_order)
        val buttonEditOrder = holder.bind.find(R.id.button_edit_order)
        val infoIcon = holder.bind.find(R.id.info_icon)

        val isOnline = NetUtil.isOnline()
        // Buttons appear for any editable order. They are active only when the order is neither
        // locked nor processing and the device is online. The info icon appears only for an
        // editable order that is locked or processing.
        val isAllowEdition = order.isCanEdit
        val isDisabled = order.isCanEdit && (order.isLockEdit || order.isProcessing)

        UI.visible(buttonCancelOrder, isAllowEdition)
        UI.visible(buttonEditOrder, isAllowEdition)
        UI.visible(infoIcon, isDisabled)

        // isActivated is used rather than isEnabled, so taps on an inactive button still arrive
        // and can explain themselves with a balloon.
        buttonCancelOrder.isActivated = !isDisabled && isOnline
        buttonEditOrder.isActivated = !isDisabled && isOnline

        infoIcon.setOnClickListener {
            bindOrderEditBallonAction(order, it)
        }

        buttonCancelOrder.setOnClickListener {
            // An inactive tap is routed to the balloon. If the device is offline but the order is
            // neither locked nor processing, no balloon is shown.
            if (!it.isActivated) {
                bindOrderEditBallonAction(order, it)
            } else {
                onCancelOrder(order)
            }
        }

        buttonEditOrder.setOnClickListener {
            if (!it.isActivated) {
                bindOrderEditBallonAction(order, it)
            } else {
                onEditOrder(order)
            }
        }
    }

    private fun bindOrderEditBallonAction(order: Order, view: View) {
        // Lock takes precedence: an order that is both locked and processing shows only the
        // edited-by-another-user message.
        if (order.isLockEdit) {
            TooltipBalloon.showTooltip(R.string.order_tooltip_edit_by_other_user, view)
        } else if (order.isProcessing) {
            TooltipBalloon.showTooltip(R.string.order_tooltip_edit_processing, view)
        }
    }

    /**
     * Collects the ids off the UI thread, then fills the set, notifies and redraws on the UI
     * thread. UserSavedOrder items are skipped.
     */
    fun selectAll() {
        IM.onBg().execute {
            val ids = items.asSequence()
                .filterIsInstance(Order::class.java)
                .map { o -> o.orderId }
                .toList()

            IM.onUi().execute {
                // The set is cleared and refilled in place, so whoever holds a reference to it,
                // such as the fragment after saving state, sees the new ids.
                selected.clear()
                selected.addAll(ids)
                onSelectionChanged(selected)
                notifyDataSetChanged()
            }
        }
    }

    fun selectNone() {
        // Clears in place, tells the owner, then redraws so every checkbox shows as unchecked.
        selected.clear()
        onSelectionChanged(selected)
        notifyDataSetChanged()
    }

    fun getTooltipVisibility(id: String): Boolean {
        // Returns true only for a key stored as true; a missing key or a stored false both give
        // false.
        if (tooltipVisibility.containsKey(id)) {
            val isVisible = tooltipVisibility[id]
            if (isVisible as Boolean) {
                return true
            }
        }
        return false
    }

    fun setTooltipVisibility(id: String, visible: Boolean) {
        // Entries are keyed by order.id, not orderId, and stay for the adapter's lifetime across
        // rebinds.
        tooltipVisibility.put(id, visible)
    }

    private fun goToDetails(order: Order) {
        Tools.getReporter().reportOrderClick(order.orderId, tabName)

        // The first argument is false here, whereas the fragment's goToDetails passes true. Only a
        // tab name equal to the last-7-days string yields ORDER_7_DAYS; any other name, including
        // an empty one, yields ORDER_HISTORY.
        NavigationRequest.toPage(
            OrderDetailsFragment.newInstance(
                false, order.id, allowSelecting,
                if(tabName == IM.resources().getString(R.string.order_tabs_last_7_days))
                        OfferSource.ORDER_7_DAYS
                    else
                        OfferSource.ORDER_HISTORY
            )
        ).go()
    }
}
