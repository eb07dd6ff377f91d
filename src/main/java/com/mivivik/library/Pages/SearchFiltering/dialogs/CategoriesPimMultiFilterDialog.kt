/*
 * Shows a multi-select tree of PIM categories for one filter and writes every change straight back
 * into that filter. show() attaches the filter and an optional search response, then onViewCreated
 * binds the layout, installs the inner Adapter and loads the categories asynchronously.
 * onItemsLoaded builds the tree root and restores the earlier selection and expansion. The Adapter
 * owns two sets, selected and expanded elements; each row list is rebuilt by flattening the root
 * against the expanded set. Each selection change rewrites both filter.selection and
 * filter.tempSelection from the adapter's set, then refreshes the result count on the footer
 * button.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.engine.base.module.DynamicViewAdapter
import com.mivivik.engine.base.module.DynamicViewAdapter.DVH
import com.mivivik.library.BVH
import com.mivivik.library.Core.search_filters.base.BaseFilter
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
import com.mivivik.library.getStr
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.registerBinding
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.inverce.mod.core.Ui

class CategoriesPimMultiFilterDialog : BaseEditFilterDialog<PimCategory>() {
    /**
     * May be null; it is passed both to PimTreeElement.from and to the selection mapping in
     * onItemsLoaded.
     */
    private var categoriesResponse : List<SearchDataResponse>? = null

    companion object {
        /**
         * categoriesResponse is assigned after withFilters and before show() is called, so the
         * dialog already holds it when its view is built.
         */
        fun show(filter: BaseFilter<PimCategory>, categoriesResponse: List<SearchDataResponse>? = null) {
            val dialog = CategoriesPimMultiFilterDialog()
            dialog.withFilters(filter)
            dialog.categoriesResponse = categoriesResponse
            dialog.show()
        }
    }

    /**
     * Assigned only in onViewCreated after the null-filter check, so with no filter it stays
     * uninitialized.
     */
    lateinit var adapter: Adapter
    /**
     * Cleared in onDestroyView; the safe calls in refreshCount then make a late count callback do
     * nothing.
     */
    var bindings: EplFiltersDialogPageCategoriesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.epl_filters_dialog_page_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings = EplFiltersDialogPageCategoriesBinding.bind(view)
        // Without a filter the dialog keeps its empty layout: no adapter, no footer listener, no
        // count.
        if (filter == null) return

        acceptSelectionOnDismiss = true
        title = R.string.categories

        bindings?.eplFiltersDialogPageCategoriesFooter?.pageFilterShow?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        adapter = setupRecycler(Adapter())
        adapter.loadItems(this::onItemsLoaded)
        refreshCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    private fun onItemsLoaded(items: List<PimCategory>) {
        // The root is replaced and shown first; the restored selection and expansion arrive later
        // through the callback and trigger a second refresh.
        adapter.root = PimTreeElement.from(items, categoriesResponse)
        adapter.refreshFilters()
        val selection = filter?.selection?.toList() ?: emptyList()
        CategoriesPimFilterDialog.mapPimCategoryListToDisplayTree(selection, categoriesResponse) { _, selected, expanded -> onUi {
            adapter.selection.addAll(selected)
            expanded.forEach {
                // Each restored node opens itself, its parent and grandparent, and its direct
                // children. For a third-level node that means the whole path down to it is
                // visible; listOfNotNull skips missing ancestors.
                adapter.expanded.addAll(listOfNotNull(it, it.parent, it.parent?.parent))
                adapter.expanded.addAll(it.children)
            }
            adapter.refreshFilters()
        } }
    }

    fun refreshCount() {
        val filter = filter ?: return
        // The parent filter counts results with this filter applied; if filter.parent is null the
        // footer text is left unchanged.
        filter.parent?.countAsync(listOfNotNull(filter)) { count ->
            bindings?.eplFiltersDialogPageCategoriesFooter?.pageFilterShow
                ?.text = getString(R.string.show_count, count)
        }
    }

    inner class Adapter : BaseFilterAdapter<PimCategory>(this@CategoriesPimMultiFilterDialog.filter) {
        val expanded: MutableSet<PimTreeElement> = mutableSetOf()
        /**
         * Membership is tested both by equality and by matching the three level ids, so an element
         * from a rebuilt tree still counts as selected.
         */
        val selection = HashSet<PimTreeElement>()
        var root = PimTreeElement()

        init {
            // Uses the radio row for the any_category entry and for leaves whose levelCategory is
            // not 0; non-leaf elements and level-0 leaves fail this test.
            registerBinding<Any, PimTreeElement, EplFiltersItemRadioBinding>({
                when {
                    it !is PimTreeElement -> false
                    it.item?.level1PimId == "any_category" -> true
                    !it.isLeaf -> false
                    it.item?.levelCategory != 0 -> true
                    else -> false
                }
            }, ::bindItem, EplFiltersItemRadioBinding::inflate)
            registerBinding<Any, PimTreeElement, EplFiltersItemGroupWithCheckBinding>({ it is PimTreeElement }, ::bindGroup, EplFiltersItemGroupWithCheckBinding::inflate)
            // Any other non-null row gets the plain line layout, whose binder does nothing.
            register({ it != null }, ::bindLine, ::DVH, R.layout.epl_filters_item_line)
            refreshFilters()
        }

        /**
         * Selecting a non-leaf also expands it; deselecting removes every entry with the same
         * levels, not only this instance. Both filter selections are then cleared and refilled
         * from the whole set, and elements without an item are dropped.
         */
        fun select(el: PimTreeElement, select: Boolean = true) {
            if (select) {
                selection.add(el)
                if (!el.isLeaf) {
                    expand(el)
                }
            } else selection.removeAll { it.sameLevels(el) }

            filter?.selection?.clearSelection()
            filter?.tempSelection?.clearSelection()

            filter?.selection?.selectAll(selection.mapNotNull { it.item }.toList())
            filter?.tempSelection?.selectAll(selection.mapNotNull { it.item }.toList())

            notifyDataSetChanged()
            refreshCount()
        }

        fun expand(el: PimTreeElement, expand: Boolean = true) {
            if (expand) expanded.add(el)
            else expanded.removeAll { it.sameLevels(el) }
            refreshFilters()
        }

        fun isSelected(el: PimTreeElement?): Boolean {
            // An element counts as selected if it is in the set or shares all three level ids with
            // a selected element.
            return selection.contains(el) ||
                    selection.any {
                        it.item?.level1PimId == el?.item?.level1PimId
                                && it.item?.level2PimId == el?.item?.level2PimId
                                && it.item?.level3PimId == el?.item?.level3PimId
                    }
        }

        private fun toggleSelect(el: PimTreeElement) {
            // The current state is read before select() so that the filter bar is told the new
            // state, which is the opposite of it.
            val isSelected = isSelected(el)
            val modulePromotionsFilter = filter?.parent as? CouponsOnlineFilter
            // filter!! is only reached when filter.parent is a CouponsOnlineFilter, which requires
            // a non-null filter.
            modulePromotionsFilter?.refreshFilterBar?.invoke(filter!!, !isSelected, el.item?.displayName)
            select(el, !isSelected)

            // The parent's change callback runs on a background thread with an empty completion.
            onBg { filter?.parent?.onFiltersChanged?.invoke {} }
        }

        /**
         * Matches by the three level ids as well as by set membership, like isSelected.
         */
        private fun isItemExpanded(el: PimTreeElement?) = expanded.any {
            it.item?.level1PimId == el?.item?.level1PimId
                    && it.item?.level2PimId == el?.item?.level2PimId
                    && it.item?.level3PimId == el?.item?.level3PimId
        } || expanded.contains(el)

        fun isExpanded(el: PimTreeElement): Boolean {
            // True when the element, any of its descendants, or its parent is expanded.
            return isItemExpanded(el) || el.allChildren().any { isItemExpanded(it) } || isItemExpanded(el.parent)
        }
        /**
         * Looks at the element alone; bindGroup uses it for the arrow direction.
         */
        fun isSubGroupExpanded(el: PimTreeElement): Boolean {
            return isItemExpanded(el)
        }
        fun toggleExpand(el: PimTreeElement) {
            return expand(el, !isItemExpanded(el))
        }

        fun refreshFilters() {
            onUi {
                // A copy of expanded is flattened, so later changes to the set do not affect this
                // pass.
                setData(CategoriesPimFilterDialog.flatten(root, HashSet(expanded)).toMutableList())
            }
        }

        fun bindGroup(vh: BVH<EplFiltersItemGroupWithCheckBinding>, item: PimTreeElement, position: Int) {
            val binding = vh.bindings
            val expandedItem = isSubGroupExpanded(item)

            // Indents by levelCategory times 16, so a level-2 group gets a left margin of 32.
            Ui.Margin.on(binding.filterArrow).left((item.item?.levelCategory ?: 0) * 16, false).done()
            binding.filterGroup.text = item.item?.displayName.toSentenceCase()
            binding.filterGroupCount.text = item.item?.count?.let { str(R.string.filter_name_count, it) } ?: ""
            // The arrow points down at 0 degrees when the group is open and is turned 270 degrees
            // when closed.
            binding.filterArrow.rotation = if (expandedItem) 0f else 270f
            binding.filterLine.root.setVisible(position != 0)
            // The bottom divider appears only when the next row is a leaf element; the last row
            // never has one.
            binding.filterLineBottom.root.setVisible(if (position + 1 < itemCount) (data[position + 1] as? PimTreeElement)?.isLeaf == true else false)
            // Tapping the row opens or closes the group, while the checkbox below toggles its
            // selection.
            binding.root.setOnClickListener { toggleExpand(item) }
            binding.eplFiltersItemRadioGroup.isChecked = isSelected(item)
            // isGreen decides the highlight colour from the selection set, shared by the name and
            // the count.
            val isSelected = if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color
            binding.filterGroup.setTextColor(getColorInt(isSelected))
            binding.filterGroupCount.setTextColor(getColorInt(isSelected))
            binding.eplFiltersItemRadioGroup.setOnClickListener { toggleSelect(item) }
        }

        fun bindItem(vh: BVH<EplFiltersItemRadioBinding>, item: PimTreeElement, position: Int) {
            val binding = vh.bindings
            // True when a sibling of this item is a group; such leaves get 18sp text instead of
            // 16sp and may get a top divider.
            val parentTreeHasNotLeafChild = item.parent?.children?.any { !it.isLeaf } == true
            // the "any category" entry resets the whole category selection
            val removable = item.item?.level1Name.toString().isEmpty() && item.item?.level1PimId == "any_category"

            binding.filterLine.root.setVisible(
                if (position != 0) {
                    // The top divider shows only when the row above is a leaf and the item's
                    // siblings include a group.
                    val prevIsLeaf = (data[position - 1] as? PimTreeElement)?.isLeaf == true
                    prevIsLeaf && parentTreeHasNotLeafChild
                } else false
            )
            val name = if (removable) getStr(R.string.any_category) else item.item?.displayName
            binding.eplFiltersItemName.text = (name ?: "").toSentenceCase()
            binding.eplFiltersItemCount.text = item.item?.count?.let { str(R.string.filter_name_count, it) } ?: ""
            binding.eplFiltersItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (parentTreeHasNotLeafChild) 18f else 16f)
            binding.eplFiltersItemCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (parentTreeHasNotLeafChild) 18f else 16f)
            binding.eplFiltersItemRadioCheckbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (parentTreeHasNotLeafChild) 18f else 16f)
            binding.eplFiltersItemRadioCheckbox.isChecked =
                if (removable) filter?.tempSelection?.isEmpty() == true ||
                        filter?.tempSelection?.selected?.firstOrNull()?.level1PimId == "any_category"
                else when (isSelected(item)) {
                    true -> filter?.tempSelection?.selected.isNullOrEmpty().not()
                    else -> false
                }

            val colorResultId = if (item.isGreen(selection)) R.color.ek_base_color else R.color.ek_text_color
            binding.eplFiltersItemName.setTextColor(getColorInt(colorResultId))
            binding.eplFiltersItemCount.setTextColor(getColorInt(colorResultId))

            Ui.Margin.on(binding.eplFiltersItemRadioCheckbox).left((item.item?.levelCategory ?: 0) * 16, false).done()
            binding.root.setOnClickListener {
                if (removable) {
                    // Iterates over a copy because expand(it, false) removes entries from expanded
                    // during the loop; each call also refreshes the rows.
                    expanded.toMutableSet().forEach {
                        expand(it, false)
                    }
                    selection.clear()
                    filter?.tempSelection?.clearSelection()
                    filter?.selection?.clearSelection()
                    val modulePromotionsFilter = filter?.parent as? CouponsOnlineFilter
                    modulePromotionsFilter?.refreshFilterBar?.invoke(filter!!, false, name)
                    // After the parent restarts its category filter, the tree is loaded again and
                    // the count refreshed.
                    filter?.parent?.restartCategoryFilter?.invoke {
                        adapter.loadItems(this@CategoriesPimMultiFilterDialog::onItemsLoaded)
                        refreshCount()
                    }
                    notifyDataSetChanged()
                } else {
                    toggleSelect(item)
                }
            }
        }

        /**
         * Line rows carry no data, so nothing is bound.
         */
        fun bindLine(vh: DynamicViewAdapter.DVH, item: Any, position: Int) {
        }
    }
}
