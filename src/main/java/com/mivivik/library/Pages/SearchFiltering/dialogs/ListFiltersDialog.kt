/*
 * Shows a list of search filters as collapsible group rows, collects the user's choices in each
 * filter's temporary selection, and commits them when the dialog closes. The companion show builds
 * the FilterInfo list and callbacks, and onViewCreated wires the buttons and builds the recycler.
 * The inner Adapter flattens the groups, their expanded children and a closing divider into one
 * row list. Every toggle or date pick accepts that filter, reports the change to the filter's
 * parent, and asks refreshCount for a new result count. refreshCount writes that count onto the
 * show button and merges requests that arrive while a count is still running.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.mivivik.engine.base.module.DynamicViewAdapter.DVH
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Modules.VerticalList.saleList.filters.DateSelection
import com.mivivik.library.Pages.Filtering.models.deal.DealDatePickerDialog
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.FilterOptions
import com.mivivik.library.Utility.filtering.v2.utils.getEndOfDayTimestamp
import com.mivivik.library.Utility.filtering.v2.utils.getStartOfDayTimestamp
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.EplFilterCouponItemCheckboxBinding
import com.mivivik.library.databinding.EplFilterItemCheckboxBinding
import com.mivivik.library.databinding.EplFiltersDialogPageFiltersBinding
import com.mivivik.library.databinding.EplFiltersItemCheckboxBinding
import com.mivivik.library.databinding.EplFiltersItemDateBinding
import com.mivivik.library.databinding.EplFiltersItemGroupBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.now
import com.mivivik.library.registerBinding
import com.mivivik.library.setAllOnClickListener
import com.github.mikephil.charting.utils.Utils
import com.inverce.mod.core.Log
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ListFiltersDialog : BaseFilterDialog() {


    /**
     * Set when the view is bound and cleared in onDestroyView, so asynchronous count results that
     * arrive later skip the UI update through the safe calls.
     */
    var bindings: EplFiltersDialogPageFiltersBinding? = null
    lateinit var adapter: Adapter
    /**
     * Set by the companion show before the dialog is shown; when it is still null at view
     * creation, the dialog closes itself at once.
     */
    var filters: List<FilterInfo>? = null
    /**
     * Both flags are read and written under synchronized(this). refreshing marks a count in
     * progress, and refreshingPending records that at least one more request came in meanwhile.
     */
    var refreshing = false
    var refreshingPending = false
    /**
     * Passed to the onDismiss callback, so callers can tell a close through the show button from
     * any other close.
     */
    var showFiltersClicked = false
    private var onClear: () -> Unit = {}
    private var onDismiss: (Boolean) -> Unit = {}
    /**
     * Taken when the dialog object is built; log lines print elapsed milliseconds since then.
     */
    var initializedAt: Long = now()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epl_filters_dialog_page_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings = EplFiltersDialogPageFiltersBinding.bind(view)
        // Nothing to list without filters, so the dialog is dismissed before any listener or
        // adapter is set up.
        if (filters == null) {
            dismissAllowingStateLoss()
            return
        }
        title = R.string.filters
        // Clears both committed and temporary state of every filter and then rebuilds the rows.
        // The second count request raised inside reset only sets the pending flag if the first
        // count is still running.
        clearAction = {
            filters?.forEach {
                it.item.reset()
                it.item.resetTemp()
            }
            refreshCount()
            reset()
            onClear()
        }
        bindings?.eplFiltersDialogPageFiltersShow?.pageFilterShow?.setOnClickListener {
            showFiltersClicked = true
            dismissAllowingStateLoss()
        }
        bindings?.eplFiltersDialogPageFiltersCloseButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        bindings?.eplFiltersDialogPageFiltersClearButton?.setOnClickListener {
            clearAction?.invoke()
        }
        // The adapter is created here and not earlier, so reset, which reads the lateinit adapter,
        // must only run after this point.
        adapter = setupRecycler(Adapter())
        reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * Commits each filter's temporary selection. The dismiss path and the click on a
     * non-expandable group both call this.
     */
    fun apply() {
        filters?.forEach { it.item.accept() }
    }

    /**
     * Throws away uncommitted temporary choices and assigns the list again, because the dataSource
     * setter is what rebuilds the recycler rows.
     */
    fun reset() {
        filters?.also {
            it.forEach { it.item.resetTemp() }
            adapter.dataSource = it
        }

        refreshCount()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Filters are committed before the callback runs, so onDismiss already sees the final
        // selections.
        apply()
        onDismiss(showFiltersClicked)
    }

    /**
     * Only one count runs at a time. For example, three toggles made during one slow count set
     * refreshingPending once, and the callback then starts a single extra count rather than three.
     */
    fun refreshCount() {
        Log.w("ListFiltersDialog", "[${now() - initializedAt}] Refresh count, request received")
        synchronized(this) {
            if (refreshing) {
                refreshingPending = true
                return
            }
            refreshing = true
        }
        val refreshAt = now()
        Log.w("ListFiltersDialog", "[${now() - initializedAt}] Refresh count, starting")
        // The count is delegated to the parent of the first filter, which receives every filter's
        // item. With no filters, or a first filter without a parent, nothing runs and refreshing
        // stays true.
        filters?.firstOrNull()?.item?.parent?.countAsync(filters?.map { it.item } ?: emptyList()) {
            // The text is set through post on the button's root view, so it lands on that view's
            // thread whatever thread countAsync calls back on.
            bindings?.eplFiltersDialogPageFiltersShow?.root?.post {
                bindings?.eplFiltersDialogPageFiltersShow?.pageFilterShow?.text = getString(R.string.show_count, it)
            }
            Log.w(javaClass.simpleName, "[${now() - initializedAt}] Refresh count, finished, took ${now() - refreshAt} ms")
            // wasPending is copied out of the lock so that the recursive refreshCount runs after
            // the lock is released and sees refreshing already reset.
            var wasPending = false
            synchronized(this) {
                refreshing = false
                if (refreshingPending) {
                    refreshingPending = false
                    wasPending = true
                }
            }
            if (wasPending) {
                refreshCount()
            }
        }
    }

    inner class Adapter : MultiRecyclerAdapter<Any>() {
        /**
         * A unique sentinel object. Plain Any equality is identity, so only this instance matches
         * the divider binding registered below.
         */
        val line = Any()

        /**
         * Assigning either property rebuilds the whole row list. expanded is always replaced by a
         * new set (plus or minus) so that its setter fires.
         */
        var dataSource: List<FilterInfo> = emptyList()
            set(value) {
                field = value
                refreshFilters()
            }

        var expanded: Set<FilterInfo> = setOf()
            set(value) {
                field = value
                refreshFilters()
            }

        /**
         * The budget and coupon title predicates are registered before the general FilterInfo
         * predicate, which would match those rows too. FilterItemDate is registered before
         * FilterItem in the same way.
         */
        init {
            registerBinding({ it is FilterInfo && it.options.title == getStr(R.string.budget_filter_text) }, ::bindSquareCheckboxItem, EplFilterItemCheckboxBinding::inflate)
            registerBinding({ it is FilterInfo && it.options.title == getStr(R.string.coupons_to_activate_filter_text) }, ::bindSquareDarkerCheckboxItem, EplFilterCouponItemCheckboxBinding::inflate)
            registerBinding({ it is FilterInfo }, ::bindGroup, EplFiltersItemGroupBinding::inflate)
            registerBinding({ it is FilterItemDate }, ::bindItemDate, EplFiltersItemDateBinding::inflate)
            registerBinding({ it is FilterItem }, ::bindItem, EplFiltersItemCheckboxBinding::inflate)
            register({ it == line }, ::bindLine, ::DVH, R.layout.epl_filters_item_line)
        }


        private fun setDateText(v: TextView, time: Long?) {
            // A missing or zero timestamp means no date has been chosen and shows an empty field.
            if (time == null || time == 0L)
                v.text = ""
            else
                v.text = time.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT)
        }


        /**
         * Clicking any view in the group opens a date picker seeded with the current bound, or
         * with the present time when none is set. The picked day becomes a start-of-day timestamp
         * for the from bound or an end-of-day timestamp for the to bound.
         */
        private fun setupDateCheckbox(item: FilterItemDate, dialog: ListFiltersDialog, dvhBind: Group, filterItem: FilterItemDate, isFrom: Boolean) {
            dvhBind.setAllOnClickListener {
                val c = item.parent
                val value = (c.selection.singleOrNull() as? DateSelection)
                val currentTime = if (isFrom) value?.from else value?.to
                DealDatePickerDialog.newInstance(
                    if (currentTime == null || currentTime == 0L)
                        System.currentTimeMillis()
                    else
                        currentTime
                ) { time ->
                    val selections = c.selection.selected
                    // With nothing selected, a new DateSelection holding only this bound goes into
                    // the temporary selection. Otherwise the existing single DateSelection is
                    // edited in place, and when the selection is not exactly one DateSelection
                    // nothing changes.
                    if (selections.isNullOrEmpty()) {
                        c.tempSelection?.also {
                            val selection = DateSelection()
                            if (isFrom) {
                                selection.from = time.getStartOfDayTimestamp()
                            } else {
                                selection.to = time.getEndOfDayTimestamp()
                            }
                            it.select(selection)
                        }
                    } else {
                        val selection = c.selection.singleOrNull() as? DateSelection
                        selection?.also {
                            if (isFrom) {
                                it.from = time.getStartOfDayTimestamp()
                            } else {
                                it.to = time.getEndOfDayTimestamp()
                            }
                        }
                    }
                    // The pick is committed at once and then reported, and reset rebuilds the rows
                    // so the new dates show.
                    c.accept()
                    c.parent?.onFiltersChanged?.invoke { dialog.refreshCount() }
                    dialog.reset()
                }.show()
            }
        }

        private fun bindItemDate(bvh: BVH<EplFiltersItemDateBinding>, item: FilterItemDate, position: Int) {
            val b = bvh.bindings.item
            val d = this@ListFiltersDialog
            val c = item.parent
            bvh.bindings.filterLine.filterLine.backgroundTintList = ColorStateList.valueOf(getColorInt(R.color.ek_light_gray))
            b.filterDateLabel.text = getStr(R.string.valid_from)
            b.filterDateToLabel.text = getStr(R.string.valid_to)
            // When the selection holds more than one value or a value that is not a DateSelection,
            // both fields show blank.
            val value = c.selection.singleOrNull() as? DateSelection
            setDateText(b.filterDateTo,value?.to)
            setDateText(b.filterDateFrom,value?.from)
            setupDateCheckbox(item, d, b.freshDateGroupFrom, item, true)
            setupDateCheckbox(item, d, b.freshDateGroupTo, item, false)

        }

        /**
         * Builds group, children, group, …, line. For example, dataSource [A, B] with only B
         * expanded and B having two elements gives [A, B, child1, child2, line]. Children become
         * date rows when the group's options set dateItem.
         */
        private fun refreshFilters() {
            setData(arrayListOf<Any>().also { n ->
                dataSource.forEach { info ->
                    n.add(info)
                    if (expanded.contains(info)) {
                        n.addAll(info.item.elements().map { element ->
                            if (info.options.dateItem) {
                                FilterItemDate(info.item, element)
                            } else {
                                FilterItem(info.item, element)
                            }

                        })
                    }
                }
                n.add(line)
            })
        }

        fun bindGroup(vh: BVH<EplFiltersItemGroupBinding>, item: FilterInfo, position: Int) {
            val binding = vh.bindings
            val d = this@ListFiltersDialog
            val expanded = this.expanded.contains(item)

            // The temporary selection is preferred so that uncommitted choices show in the header,
            // with the committed selection used only when no temporary one exists.
            val selection = item.item.tempSelection ?: item.item.selection
            val selectionText = item.item.displayNames(selection).joinToString(", ") { it }
            binding.filterGroup.setTextColor(
                getColorInt(if (selectionText.isNotEmpty()) R.color.ek_text_color else R.color.ek_text_light_color)
            )
            // A collapsed group with choices shows them joined, such as "Red, Blue". An expanded
            // group or one with no choices shows its title in sentence case.
            binding.filterGroup.text = if (selectionText.isNotEmpty() && !expanded) selectionText else d.toSentenceCase(item.options.title)
            binding.filterArrow.rotation = if (expanded) 180f else 0f
            binding.filterLine.filterLine.backgroundTintList = ColorStateList.valueOf(getColorInt(R.color.ek_light_gray))
            // Reads the expanded flag captured at bind time. The assignment then triggers a
            // rebuild, which binds this row again with the new state.
            val toggleAction = {
                this@Adapter.expanded = if (expanded) {
                    this@Adapter.expanded.minus(item)
                } else {
                    this@Adapter.expanded.plus(item)
                }
            }
            binding.root.setOnClickListener {
                // A non-expandable group acts as a button: all pending choices are committed
                // first, then its own action runs.
                if (item.options.expandable) {
                    toggleAction()
                } else {
                    d.apply()
                    item.options.clickAction()
                }

            }
        }

        fun bindItem(vh: BVH<EplFiltersItemCheckboxBinding>, item: FilterItem, position: Int) {
            val d = this@ListFiltersDialog
            val binding = vh.bindings
            val parent = item.parent
            // The listener is removed before isChecked is set, so restoring state on a recycled
            // row does not fire the previous row's toggle logic.
            binding.filterItemCh.setOnCheckedChangeListener(null)
            binding.filterItemCh.isChecked = parent.tempSelection?.contains(
                item.item
            ) == true
            val text = item.item.toString()
            binding.filterItemCh.text = text
            setCheckedColour(binding.filterItemCh, binding.filterItemCh.isChecked)
            // Each toggle is committed at once rather than on dismiss. It also updates the parent
            // filter, triggers a count refresh and, for coupon filters, refreshes the filter bar
            // with this row's label.
            binding.filterItemCh.setOnCheckedChangeListener { _, checked ->
                Log.w("ListFiltersDialog", "[${now() - d.initializedAt}] Radio button, request toggle")
                parent.tempSelection?.select(item.item, checked)
                setCheckedColour(binding.filterItemCh, checked)
                parent.accept()
                Log.w("ListFiltersDialog", "[${now() - d.initializedAt}] Radio button, toggle completed")
                parent.parent?.onFiltersChanged?.invoke { d.refreshCount() }
                ((parent.parent as? CouponsOnlineFilter)?.refreshFilterBar)?.invoke(parent, checked, text)
            }
            // Collapses the group that owns this item when its options ask for folding on child
            // click. singleOrNull yields null, and so no fold, unless exactly one expanded group
            // owns the item.
            val foldActionIfSettings = {
                this@Adapter.expanded.singleOrNull { it.item == item.parent }?.also { fil ->
                    if (fil.options.foldableOnChildClick) {
                        this@Adapter.expanded = this@Adapter.expanded.minus(fil)
                    }
                }
            }
            // CompoundButton toggles its state before dispatching the click, so the checked-change
            // handler above has already run when this folds and redraws.
            binding.filterItemCh.setOnClickListener {
                foldActionIfSettings()
                notifyDataSetChanged()
            }
            bindChooseIcon(binding.filterItemCh, item)
        }

        private fun setCheckedColour(checkBox: CheckBox, isChecked: Boolean) {
            checkBox.setTextColor(if (isChecked) getColorInt(R.color.ek_base_color) else getColorInt(R.color.ek_text_color))
        }

        /**
         * Recycled rows keep their drawables, so the else branch must clear the icon and padding
         * for every label except the one matched.
         */
        private fun bindChooseIcon(radioButton: CheckBox, item: FilterItem) {
            val margin = Utils.convertDpToPixel(15f).toInt()
            if (item.item.toString() == radioButton.context.resources.getString(R.string.delivery_offer_type_central)) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.assortment_cental_gray_20dp, 0, 0, 0)
                radioButton.compoundDrawablePadding = margin
            } else {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                radioButton.compoundDrawablePadding = 0
            }
        }

        /**
         * A group shown as one checkbox: its first element stands for the whole filter and the
         * options title is the label. With no elements, the box is unchecked and toggling only
         * commits and notifies.
         */
        fun bindSquareCheckboxItem(vh: BVH<EplFilterItemCheckboxBinding>, item: FilterInfo, position: Int) {
            val d = this@ListFiltersDialog
            val binding = vh.bindings
            val c = item.item
            val value = c.elements().firstOrNull()
            binding.filterItemCh.setOnCheckedChangeListener(null)
            binding.filterItemCh.isChecked = c.tempSelection?.contains(value) == true
            val text = item.options.title
            setTextColour(binding)
            binding.filterItemCh.text = text
            binding.filterItemCh.setOnCheckedChangeListener { _, checked ->
                value?.also { c.tempSelection?.select(it, checked) }
                c.accept()
                c.parent?.onFiltersChanged?.invoke { d.refreshCount() }
                ((c.parent as? CouponsOnlineFilter)?.refreshFilterBar)?.invoke(c, checked, text)
                setTextColour(binding)
            }
        }

        /**
         * Checked rows use the normal text colour and unchecked rows the light one. It is called
         * again after each toggle because the colour depends on the live checked state.
         */
        private fun setTextColour(binding: EplFilterItemCheckboxBinding) {
            binding.filterItemCh.setTextColor(
                getColorInt(
                    if (binding.filterItemCh.isChecked) R.color.ek_text_color
                    else R.color.ek_text_light_color
                )
            )
        }

        /**
         * Behaves like bindSquareCheckboxItem but leaves the text colour unchanged on toggle.
         */
        fun bindSquareDarkerCheckboxItem(vh: BVH<EplFilterCouponItemCheckboxBinding>, item: FilterInfo, position: Int) {
            val d = this@ListFiltersDialog
            val binding = vh.bindings
            val c = item.item
            val value = c.elements().firstOrNull()
            binding.filterItemCh.setOnCheckedChangeListener(null)
            binding.filterItemCh.isChecked = c.tempSelection?.contains(value) == true
            val text = item.options.title
            binding.filterItemCh.text = text
            binding.filterItemCh.setOnCheckedChangeListener { _, checked ->
                value?.also { c.tempSelection?.select(it, checked) }
                c.accept()
                c.parent?.onFiltersChanged?.invoke { d.refreshCount() }
                ((c.parent as? CouponsOnlineFilter)?.refreshFilterBar)?.invoke(c, checked, text)
            }
        }

        /**
         * The divider row needs no data; its layout alone is enough.
         */
        fun bindLine(vh: DVH, item: Any, position: Int) {
        }
    }

    override fun onFilterDialogDismissed(dialog: BaseFilterDialog) {
        super.onFilterDialogDismissed(dialog)
        // Rebuilds rows and the count when the base class reports another filter dialog's
        // dismissal, so choices made there show here.
        reset()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun show(vararg filterArray: Pair<BaseFilter<out Any>?, FilterOptions>, onClear: () -> Unit = {}, onDismiss: (Boolean) -> Unit = {}) {
            ListFiltersDialog().apply {
                // Pairs with a null filter are dropped. The rest are cast to BaseFilter<Any>,
                // which the unchecked suppression above allows.
                this.filters = filterArray.filter { it.first != null }.map { FilterInfo(it.first as BaseFilter<Any>, it.second) }.toList()
                this.onClear = onClear
                this.onDismiss = onDismiss
            }.show()
        }

    }

}
