/*
 * Lets the user pick one product category from a category tree, shown as a flat list of
 * collapsible group rows and radio rows. show() stores the filter and a supplier of search
 * responses. onViewCreated builds the Adapter and asks it to load categories. onItemsLoaded
 * rebuilds the tree root, then computes on a background thread which elements to preselect and
 * expand from the filter's current selection, and applies them on the UI thread. The Adapter keeps
 * an expanded set and a selection set, and refreshFilters re-flattens root against expanded to get
 * the rows; each toggle writes the single choice into the filter and asks the parent filter to
 * reload, which runs onItemsLoaded again.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.engine.base.module.DynamicViewAdapter.DVH
import com.mivivik.library.BVH
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Pages.SearchFiltering.base.BaseEditFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.search_bar.PimTreeElement
import com.mivivik.library.Rest.model.search_bar.SearchDataResponse
import com.mivivik.library.databinding.EplFiltersDialogPageCategoriesBinding
import com.mivivik.library.databinding.EplFiltersItemGroupWithCheckBinding
import com.mivivik.library.databinding.EplFiltersItemRadioBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.registerBinding
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.mivivik.library.getStr
import com.inverce.mod.core.Ui

class CategoriesPimFilterDialog : BaseEditFilterDialog<PimCategory>() {
    lateinit var adapter: Adapter
    /**
     * Called on every item load and passed to PimTreeElement.from; the default yields null.
     */
    private var getCategoriesResponse: () -> List<SearchDataResponse>? = { null }

    companion object {
        /**
         * withFilters runs before show() so that onViewCreated already sees the filter; with a
         * null filter the view returns early and no adapter is created.
         */
        fun show(filter: BaseFilter<PimCategory>?, getCategoriesResponse: () -> List<SearchDataResponse>? = { null }) {
            val dialog = CategoriesPimFilterDialog()
            dialog.withFilters(filter)
            dialog.getCategoriesResponse = getCategoriesResponse
            dialog.show()
        }

        /**
         * Gives the descendants of element in depth-first pre-order, excluding element itself, and
         * descends only into unfolded children. For example, with root → A(A1, A2), B and expanded
         * = {A}, the result is [A, A1, A2, B]; with an empty set it is [A, B].
         */
        fun flatten(element: PimTreeElement, expanded: Set<PimTreeElement>): List<Any> {
            val list: MutableList<Any> = mutableListOf()
            list.addAll(element.children.flatMap {
                // a child is unfolded when it, or an element with the same level 1-3 ids, is expanded
                if (expanded.contains(it) || expanded.any { e ->
                        e.item?.level1PimId == it.item?.level1PimId &&
                                e.item?.level2PimId == it.item?.level2PimId &&
                                e.item?.level3PimId == it.item?.level3PimId
                    }) {
                    listOf(it) + flatten(it, expanded)
                } else {
                    listOf(it)
                }
            })
            return list
        }

        /**
         * Unconditional pre-order of every descendant of element, excluding element itself.
         */
        fun flatten(element: PimTreeElement): List<PimTreeElement> {
            val list: MutableList<PimTreeElement> = mutableListOf()
            list.addAll(element.children.flatMap { listOf(it) + flatten(it) })
            return list
        }

        /**
         * The callback runs on the background thread started by onBg, so callers must hop to the
         * UI thread themselves, as onItemsLoaded does.
         */
        fun mapPimCategoryListToDisplayTree(
            categoriesList: List<PimCategory>,
            categoriesResponse: List<SearchDataResponse>? = null,
            callback: (List<Any>, prefilled: List<PimTreeElement>, expanded: List<PimTreeElement>) -> Unit)
        {
            onBg {
                val result = mapPimCategoryListToDisplayTree(categoriesList, categoriesResponse)
                callback(result.tree, result.selected, result.expanded)
            }
        }

        /**
         * Builds a tree from the given categories. It keeps the non-leaf elements whose children
         * all occur in the flattened list. Groups whose item is in categoriesList are selected,
         * along with every leaf, and the other groups are expanded. For example, flattened = [G
         * (item listed), H (not listed), L (leaf)] gives toSelect = [G, L], toExpand = [H], and
         * the returned tree unfolds H.
         */
        fun mapPimCategoryListToDisplayTree(categoriesList: List<PimCategory>, categoriesResponse: List<SearchDataResponse>? = null): TreeResultHolder {
            val tree = PimTreeElement.from(categoriesList, categoriesResponse)
            val toExpandAndSelect: MutableList<PimTreeElement> = mutableListOf()
            val flattened = flatten(tree) - tree
            toExpandAndSelect.addAll(
                flattened.filter { !it.isLeaf }
                    .filter { flattened.containsAll(it.children) }
            )
            val toSelect: MutableList<PimTreeElement> = toExpandAndSelect.filter { categoriesList.contains(it.item) }
                .plus(flattened.filter { it.isLeaf }).toMutableList()
            val toExpand = toExpandAndSelect.filter { toSelect.contains(it).not() }
            val tree2 = flatten(tree, toExpand.toMutableSet())
            return TreeResultHolder(tree2, toSelect, toExpand)
        }
    }

    var bindings: EplFiltersDialogPageCategoriesBinding? = null

    /**
     * bindings is set in onViewCreated and nulled in onDestroyView, so late async callbacks reach
     * views only through safe calls.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epl_filters_dialog_page_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings = EplFiltersDialogPageCategoriesBinding.bind(view)

        // Without a filter the lateinit adapter is never initialised, and refreshCount also bails
        // out.
        if (filter == null) return

        acceptSelectionOnDismiss = true
        title = R.string.categories

        // The footer button only dismisses; the choice has already been written into the filter by
        // Adapter.select.
        bindings?.eplFiltersDialogPageCategoriesFooter?.pageFilterShow?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The adapter must exist before loadItems, because onItemsLoaded writes to it.
        adapter = setupRecycler(Adapter())
        adapter.loadItems(::onItemsLoaded)
        refreshCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * Runs in two phases. The first refresh shows the loaded tree with the current expanded set at
     * once; the second, after the background step, adds the preselected and expanded elements.
     * Those elements come from a separate tree built from the filter's selection, so they match
     * rows of root only by equality or by the level 1-3 id comparisons in isSelected,
     * isItemExpanded and flatten.
     */
    private fun onItemsLoaded(list: List<PimCategory>) {
        adapter.root = PimTreeElement.from(list, getCategoriesResponse())
        adapter.refreshFilters()
        mapPimCategoryListToDisplayTree(
            categoriesList = filter?.selection?.toList() ?: emptyList(),
            categoriesResponse = getCategoriesResponse()
        ) { _, selected, expanded -> onUi {
            adapter.selection.addAll(selected)
            expanded.forEach {
                // Each element to expand also opens its parent and grandparent, and its direct
                // children are added too.
                adapter.expanded.addAll(listOfNotNull(it, it.parent, it.parent?.parent))
                adapter.expanded.addAll(it.children)
            }
            adapter.refreshFilters()
        } }
    }

    fun refreshCount() {
        val filter = filter ?: return

        // The count arrives asynchronously; if the view is gone by then, bindings is null and the
        // text update is skipped.
        filter.parent?.countAsync(listOfNotNull(filter)) {
            bindings?.eplFiltersDialogPageCategoriesFooter?.pageFilterShow?.text = getString(R.string.show_count, it)
        }
    }

    /**
     * Rows come from three registrations: radio rows, group rows for any other PimTreeElement, and
     * an empty line row for any other non-null item.
     */
    inner class Adapter: BaseFilterAdapter<PimCategory>(filter = this@CategoriesPimFilterDialog.filter) {
        /**
         * root is replaced on each load, while expanded and selection persist across loads until
         * cleared.
         */
        var root = PimTreeElement()
        val expanded = mutableSetOf<PimTreeElement>()
        val selection = hashSetOf<PimTreeElement>()

        init {
            // radio rows: the "any category" entry and leaves below the top level
            registerBinding(
                {
                    if (it !is PimTreeElement) {
                        false
                    } else if (it.item?.level1PimId == "any_category") {
                        true
                    } else if (it.isLeaf) {
                        // A leaf whose levelCategory is 0 is drawn as a group row instead of a
                        // radio row.
                        it.item?.levelCategory != 0
                    } else {
                        false
                    }
                },
                ::bindItem,
                EplFiltersItemRadioBinding::inflate
            )
            registerBinding(
                { it is PimTreeElement },
                ::bindGroup,
                EplFiltersItemGroupWithCheckBinding::inflate
            )

            register(
                { it != null },
                ::bindLine,
                ::DVH,
                R.layout.epl_filters_item_line
            )

            // At construction root is an empty element, so this publishes an empty list.
            refreshFilters()
        }

        /**
         * Single choice: clearing first keeps at most one selected element. Selecting a collapsed
         * group opens it, and deselecting an open one closes it. Both the temporary and the
         * committed filter selections are then reset to the element's item, or left empty on
         * deselect.
         */
        fun select(el: PimTreeElement, select: Boolean = true) {
            selection.clear()
            if (select) {
                selection.add(el)
                if (el.isLeaf.not() && isExpanded(el).not()) {
                    expand(el, true)
                }
            } else {
                if (isExpanded(el)) {
                    expand(el, false)
                }
            }
            filter?.tempSelection?.clearSelection()
            filter?.selection?.clearSelection()
            selection.mapNotNull { it.item }.firstOrNull()?.let { element ->
                filter?.tempSelection?.select(element)
                filter?.selection?.select(element)
            }
            refreshCount()
        }

        fun expand(el: PimTreeElement, expand: Boolean = true) {
            if (expand) {
                expanded.add(el)
            } else {
                // Collapsing removes every expanded element with the same levels and all its
                // descendants, so reopening shows it folded.
                expanded.removeAll { it.sameLevels(el) }
                expanded.removeAll(el.allChildren()) // if collapse, also clear all sub elements
            }
            refreshFilters()
        }

        // an element also counts as selected when a selected one has the same level 1-3 ids
        fun isSelected(el: PimTreeElement?): Boolean = selection.contains(el) || selection.any {
            it.item?.level1PimId == el?.item?.level1PimId &&
                    it.item?.level2PimId == el?.item?.level2PimId &&
                    it.item?.level3PimId == el?.item?.level3PimId
        }

        /**
         * Group-checkbox handler. isElSelected is read before select() flips the state. The filter
         * bar is updated only when the parent is a CouponsOnlineFilter. The reload then goes
         * through the parent's onFiltersChanged, and on deselect expanded is emptied first so the
         * tree comes back collapsed.
         */
        private fun toggleSelect(el: PimTreeElement) {
            val isElSelected = isSelected(el)
            (filter?.parent as? CouponsOnlineFilter)?.refreshFilterBar?.invoke(filter, !isElSelected, el.item?.displayName)
            select(el, !isElSelected)

            onBg {
                filter?.parent?.onFiltersChanged?.invoke {
                    if (isElSelected) {
                        expanded.clear()
                    }
                    this@CategoriesPimFilterDialog.adapter.loadItems(this@CategoriesPimFilterDialog::onItemsLoaded)
                }
            }
        }

        /**
         * Radio-row variant: deselecting goes through restartCategoryFilter and collapses
         * everything, while selecting uses onFiltersChanged and keeps the current expansion.
         */
        private fun level3ToggleSelect(el: PimTreeElement) {
            val isElSelected = isSelected(el)
            (filter?.parent as? CouponsOnlineFilter)?.refreshFilterBar?.invoke(filter, !isElSelected, el.item?.displayName)
            select(el, !isElSelected)

            onBg {
                if (isElSelected) {
                    filter?.parent?.restartCategoryFilter?.invoke {
                        expanded.clear()
                        this@CategoriesPimFilterDialog.adapter.loadItems(this@CategoriesPimFilterDialog::onItemsLoaded)
                    }
                } else {
                    filter?.parent?.onFiltersChanged?.invoke {
                        this@CategoriesPimFilterDialog.adapter.loadItems(this@CategoriesPimFilterDialog::onItemsLoaded)
                    }
                }
            }
        }

        /**
         * Matches by level 1-3 ids, or by the element itself.
         */
        private fun isItemExpanded(el: PimTreeElement?): Boolean = expanded.any {
            it.item?.level1PimId == el?.item?.level1PimId &&
                    it.item?.level2PimId == el?.item?.level2PimId &&
                    it.item?.level3PimId == el?.item?.level3PimId
        } || expanded.contains(el)

        /**
         * True when el, any of its descendants or its direct parent is expanded; select() uses
         * this, so a group whose parent is open is not added to expanded when selected.
         */
        fun isExpanded(el: PimTreeElement): Boolean {
            if (isItemExpanded(el)) return true
            else if (el.allChildren().any { isItemExpanded(it) }) return true
            else if (isItemExpanded(el.parent)) return true
            return false
        }

        /**
         * The group arrow reflects only the element's own state, unlike isExpanded.
         */
        fun isSubGroupExpanded(el: PimTreeElement): Boolean {
            return (isItemExpanded(el))
        }

        fun toggleExpand(el: PimTreeElement) {
            expand(el, !isItemExpanded(el))
        }

        /**
         * Parsed as (not selected && a direct child selected) || a child is partially selected,
         * recursing down the whole subtree.
         */
        fun isPartiallySelected(el: PimTreeElement): Boolean {
            return isSelected(el).not() && selection.any { el == it.parent } ||
                    el.children.any { isPartiallySelected(it) }
        }

        fun refreshFilters() {
            onUi {
                // flatten works on a copy of expanded; any exception is swallowed, so the previous
                // rows stay shown.
                kotlin.runCatching { data = (flatten(root, HashSet(expanded))).toMutableList() }
            }
        }

        fun bindGroup(vh: BVH<EplFiltersItemGroupWithCheckBinding>, item: PimTreeElement, position: Int) = vh.bindings.run {
            val isExpanded = isSubGroupExpanded(item)
            // Indents 16 per category level, so levelCategory 2 gives 32.
            Ui.Margin.on(filterArrow).left((item.item?.levelCategory ?: 0) * 16, false).done()

            filterGroup.text = toSentenceCase(item.item?.displayName)
            filterGroupCount.text = item.item?.count?.run { str(R.string.filter_name_count, this) } ?: ""
            // The arrow points down (0°) when expanded and is turned 270° when collapsed.
            filterArrow.rotation = if (isExpanded) 0f else 270f

            filterLine.root.setVisible(position != 0)
            // The bottom divider appears only when a next row exists and it is a leaf; the
            // itemCount check keeps data[position + 1] in range.
            filterLineBottom.root.setVisible(position + 1 < itemCount && data[position + 1].let { it as? PimTreeElement }?.isLeaf == true)
            root.setOnClickListener { toggleExpand(item) }

            eplFiltersItemRadioGroup.isChecked =  isSelected(item)
            filterGroup.setTextColor(getColorInt(if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color))
            filterGroupCount.setTextColor(getColorInt(if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color))
            // The checkbox selects while the row body only toggles expansion.
            eplFiltersItemRadioGroup.setOnClickListener { toggleSelect(item) }
        }

        fun bindItem(vh: BVH<EplFiltersItemRadioBinding>, item: PimTreeElement, position: Int) = vh.bindings.run {
            // Rows whose siblings include a group get 18sp text instead of 16sp.
            val isExpandable = item.parent?.let { element -> element.children.any { it.isLeaf.not() } } ?: false
            val isAnyCategory = (item.item?.level1Name.toString()).isEmpty() && item.item?.level1PimId == "any_category"
            // The top divider is shown only when the previous row is a leaf and the siblings
            // include groups.
            filterLine.root.setVisible(position != 0 && data[position - 1].let { it as? PimTreeElement }?.isLeaf == true && isExpandable)
            val name = if (isAnyCategory) getStr(R.string.any_category) else item.item?.displayName
            eplFiltersItemName.text = toSentenceCase(name ?: "")
            eplFiltersItemCount.text = item.item?.count?.run { str(R.string.filter_name_count, this) } ?: ""
            eplFiltersItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isExpandable) 18f else 16f)
            eplFiltersItemCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isExpandable) 18f else 16f)
            eplFiltersItemRadioCheckbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isExpandable) 18f else 16f)
            // The any-category row is checked when the temporary selection is empty or starts with
            // the any_category entry. Other rows need both local selection and a non-empty
            // temporary selection.
            eplFiltersItemRadioCheckbox.isChecked = if(isAnyCategory) filter?.tempSelection?.isEmpty() == true || filter?.tempSelection?.selected?.firstOrNull()?.level1PimId == "any_category" else isSelected(item) && filter?.tempSelection?.selected?.isNotEmpty() == true
            eplFiltersItemName.setTextColor(getColorInt(if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color))
            eplFiltersItemCount.setTextColor(getColorInt(if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color))
            Ui.Margin.on(eplFiltersItemRadioCheckbox).left((item.item?.levelCategory ?: 0) * 16, false).done()

            eplFiltersItemRadioCheckbox.setOnClickListener {
                if (isAnyCategory){
                    // Iterates over a copy because expand(it, false) removes entries from expanded
                    // during the loop.
                    expanded.toMutableSet().forEach { expand(it, false) }
                    selection.clear()
                    (filter?.parent as? CouponsOnlineFilter)?.refreshFilterBar?.invoke(filter, false, name)
                    filter?.parent?.restartCategoryFilter?.invoke {
                        this@CategoriesPimFilterDialog.adapter.loadItems(this@CategoriesPimFilterDialog::onItemsLoaded)
                        refreshCount()
                        // The full rebind is done only for a CategoryPimFilter.
                        if (filter is CategoryPimFilter){
                            notifyDataSetChanged()
                        }
                    }
                }else{
                    level3ToggleSelect(item)
                }
            }
        }

        /**
         * Line rows carry no data to bind.
         */
        fun bindLine(vh: DVH, item: Any, position: Int) {}
    }
}
