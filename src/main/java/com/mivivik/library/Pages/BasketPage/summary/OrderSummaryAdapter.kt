/*
 * A RecyclerView adapter draws each AssortmentOrderIItem row of an order summary, showing its
 * prices, realization date, comment and payment, address and transport pickers. Each choice the
 * user makes is written straight into that item's selection object. Checked rows are not stored
 * here; they live in the view model's checkedAssortments set, keyed by AssortmentDepartment. The
 * owning page learns of payment, address and delete actions through the callback properties. It
 * then uses the query methods to read the checked items, all selections keyed by offerType, and
 * the checked items that still have no payment.
 */
package com.mivivik.library.Pages.BasketPage.summary

import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.Modules.Reports.binders.MinLogDataBinder
import com.mivivik.library.R
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.afterTextChanged
import com.mivivik.library.getColorInt
import com.mivivik.library.registerBinding
import com.mivivik.library.databinding.ItemAssortmentOrderBinding
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class OrderSummaryAdapter(val viewModel: OrderSummaryPageViewModel) : MultiRecyclerAdapter<Any>() {
    var onPaymentSelected: (AssortmentOrderIItem, KeyData) -> Unit = {_,_->}
    var onAddressSelected: (offerAssortmentOrder: AssortmentOrderIItem, address: KeyData) -> Unit = {_,_->}
    var onAssortmentDelete: (AssortmentOrderIItem) -> Unit = {_->}

    /**
     * Read only while a row binds, so a change appears only after rows are bound again; when true,
     * the checkbox cannot be clicked and the delete icon is hidden.
     */
    var isSaveOption = false
    /**
     * On every bind, a new mutable copy of this list goes to MinLogDataBinder; when the list is
     * null, null is passed.
     */
    var minLogAlertData: List<MinLogItem>? = null

    val TAG = "OrderSummary"

    init {
        registerBinding({ it is AssortmentOrderIItem }, ::bindItem, ItemAssortmentOrderBinding::inflate)
    }

    private fun refreshOverlay(bvh: BVH<ItemAssortmentOrderBinding>, adapter: OrderSummaryAdapter, item: AssortmentOrderIItem) {
        Ui.visible(bvh.bindings.uncheckedOverlay, !adapter.isChecked(item))
    }

    private fun bindItem(vh: BVH<ItemAssortmentOrderBinding>, item: AssortmentOrderIItem, position: Int) {
        // Row colours alternate by position: even rows are white and odd rows use complaint_chat,
        // so position 3 gets complaint_chat.
        vh.bindings.root.setBackgroundColor(if(position % 2 == 0) getColorInt(R.color.white) else getColorInt(R.color.complaint_chat))

        // The label falls back in order: the assortment's logisticName, then offerType as text,
        // then an empty string.
        vh.bindings.assortmentValue.text = item.assortment?.let { it.logisticName } ?: item.offerType?.toString() ?: ""
        vh.bindings.nettoValue.text = Tools.asPrice(item.nettoValueWithHit ?: 0.0)
        vh.bindings.bruttoValue.text = Tools.asPrice(item.bruttoValueWithHit ?: 0.0)
        vh.bindings.realizationValue.text = item.realizationDate

        item.paymentList?.let { vh.bindings.paymentValue.setData(it, item.selection.payment) }
        item.addressList?.let { vh.bindings.addressValue.setData(it, item.selection.address) }
        item.transportList?.let { vh.bindings.transportValue.setData(it, item.selection.transport) }

        vh.bindings.centrumValue.text = item.centrumValue ?: "-"
        // A null tag means this view has no text listener yet. Setting the tag to the current item
        // on every bind lets one listener write the comment into whichever item the recycled view
        // now shows, so listeners do not pile up.
        val firstCommentBind = vh.bindings.commentValue.tag == null
        vh.bindings.commentValue.tag = item
        vh.bindings.commentValue.setText(item.selection.comment ?: "")
        if (firstCommentBind) {
            vh.bindings.commentValue.afterTextChanged { text ->
                (vh.bindings.commentValue.tag as? AssortmentOrderIItem)?.let { it.selection.comment = text }
            }
        }

        refreshOverlay(vh, this@OrderSummaryAdapter, item)
        val department = AssortmentDepartment(item)
        vh.bindings.checkboxCart.run {
            // The old listener is removed before isChecked is set, so a recycled view does not
            // report the new item's stored state as a user toggle.
            setOnCheckedChangeListener(null)
            isChecked = department in viewModel.checkedAssortments.value
            isClickable = isSaveOption.not()
            setOnCheckedChangeListener { _, checked ->
                if (item.offerType == null) {
                    return@setOnCheckedChangeListener
                }
                viewModel.setChecked(department, checked)
                refreshOverlay(vh, this@OrderSummaryAdapter, item)
            }
        }
        vh.bindings.paymentValue.onSelected = {
            val selected = vh.bindings.paymentValue.selected
            item.selection.payment = selected
            selected?.let { onPaymentSelected(item, it) }
        }
        vh.bindings.addressValue.onSelected = {
            val selected = vh.bindings.addressValue.selected as AddressData?
            if (item.selection.address != selected) {
                item.selection.address = selected
                selected?.let {
                    Log.v(TAG, "onAddressSelected invoked")
                    onAddressSelected(item, it)
                }
            }
        }
        vh.bindings.transportValue.onSelected = {
            item.selection.transport = vh.bindings.transportValue.selected as KeyDataWithIcon?
            Unit
        }

        Ui.visible(vh.bindings.checkboxCostly, !User.getInstance().isKHClickAndCollect())
        vh.bindings.checkboxCostly.run {
            setOnCheckedChangeListener(null)
            isChecked = item.selection.isCostly
            setOnCheckedChangeListener { _, checked ->
                item.selection.isCostly = checked
            }
        }

        UI.visible(vh.bindings.assortmentDeleteIcon, isSaveOption.not())
        // Deleting tells the page first, then removes the item from the backing data and redraws
        // the whole list.
        vh.bindings.assortmentDeleteIcon.setOnClickListener {
            onAssortmentDelete(item)
            (data as MutableCollection<Any>).remove(item)
            notifyDataSetChanged()
        }

        setRedIconsAndMinLogAlert(vh, item)
    }

    fun isChecked(item: AssortmentOrderIItem) : Boolean = AssortmentDepartment(item.offerType, item.assortment?.executingBranch) in viewModel.checkedAssortments.value
    fun getSelectedItems() : List<AssortmentOrderIItem> = data.filterIsInstance<AssortmentOrderIItem>().filter { isChecked(it) }
    /**
     * Only counts are compared: the list must be non-empty and its size must equal the size of the
     * checked set.
     */
    fun areAllChecked(): Boolean = data.size == viewModel.checkedAssortments.value.size && data.size != 0
    fun noneChecked(): Boolean = viewModel.checkedAssortments.value.isEmpty() && data.size != 0

    /**
     * Items without an offerType are left out. If two items share an offerType, toMap keeps the
     * later item's selection.
     */
    fun getSelectionAll() : Map<Long, AssortmentOrderSelection> = data
            .filterIsInstance<AssortmentOrderIItem>()
            .filter { it.offerType != null }
            .map { it.offerType!! to it.selection }
            .toMap()

    /**
     * Returns the checked items whose selection has no payment set yet.
     */
    fun getItemsCheckedNoPayment() : List<AssortmentOrderIItem> = getSelectedItems().filter { it.selection.payment == null }

    private fun setRedIconsAndMinLogAlert(vh: BVH<ItemAssortmentOrderBinding>, item: AssortmentOrderIItem) {
        vh.run {
            MinLogDataBinder.bindMinLogAlert(bindings.transportValue, item, minLogAlertData?.toMutableList())
        }
    }
}
