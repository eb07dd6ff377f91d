/*
 * Builds the category choices for the online coupon search from result counts grouped under the
 * names "01", "02" and "03", matches them to stored PimCategory rows, and turns a selection into
 * request fields and a total count. fetch feeds elements and is called again when filling the
 * request, so the tree used to find a parent is built from the same choices the user was shown.
 * count reads the same grouped results and drops a selected parent when a deeper selected item
 * lies under it, so results are not counted twice.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.Modules.Coupons.CouponsOnlineFilter
import com.mivivik.library.Pages.SearchFiltering.dialogs.CategoriesPimFilterDialog
import com.mivivik.library.Rest.model.search_bar.PimTreeElement
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * Multi-select filter that reads filters.data on each fetch, so the choices follow the latest
 * search results.
 */
class OnlineCouponCategoryPimFilter(val filters: CouponsOnlineFilter) : CouponBaseOnlineFilter<PimCategory>(mode = Selection.Mode.Multi) {

    override fun elements(): List<PimCategory> = fetch()

    fun fetch(): List<PimCategory> {
        // Groups the result values by level name, with a group whose values are null becoming
        // empty; a null searchCategories makes every level list null.
        val categories = filters.data.searchCategories?.associate { it.name to (it.values ?: emptyList()) }
        val level3Categories = categories?.getOrElse("03") { arrayListOf() }?.map { CategoryFilterData(it.categoryId, it.count) }
        // A parent level is kept only when none of the more specific results belong to it
        val level2Categories = categories?.getOrElse("02") { arrayListOf() }?.map { CategoryFilterData(it.categoryId, it.count) }?.filter { data ->
            level3Categories?.none { it.categoryId.startsWith(data.categoryId) } ?: false
        }
        // Example: with "03" holding 1234 and "02" holding 12 and 56, 12 is dropped because 1234
        // starts with it. With "01" holding 1 and 5, 1 is dropped because of 1234, and 5 is
        // dropped because of 56.
        val level1Categories = categories?.getOrElse("01") { arrayListOf() }?.map { CategoryFilterData(it.categoryId, it.count) }?.filter { data ->
            level2Categories?.none { it.categoryId.startsWith(data.categoryId) } ?: false
                    && level3Categories?.none { it.categoryId.startsWith(data.categoryId) } ?: false
        }


        // Several stored rows can share one level id, so distinctBy keeps the first row per id.
        // Each kept row is then copied with the level number and the count of its matching result.
        val level3 = SQLite.select()
                .from(PimCategory::class.java)
                .where(PimCategory_Table.level3PimId.`in`(level3Categories?.map { it.categoryId } ?: listOf()))
                .queryList()
                .distinctBy { it.level3PimId }
                .map { it.copy(3, level3Categories?.find { data -> data.categoryId == it.level3PimId }?.count) }

        val level2 = SQLite.select()
                .from(PimCategory::class.java)
                .where(level2Categories?.let { list -> PimCategory_Table.level2PimId.`in`(list.map { it.categoryId }) })
                .queryList()
                .distinctBy { it.level2PimId }
                .map { it.copy(2, level2Categories?.find { data -> data.categoryId == it.level2PimId }?.count) }

        val level1 = SQLite.select()
                .from(PimCategory::class.java)
                .where(level1Categories?.let { list -> PimCategory_Table.level1PimId.`in`(list.map { it.categoryId }) })
                .queryList()
                .distinctBy { it.level1PimId }
                .map { it.copy(1, level1Categories?.find { data -> data.categoryId == it.level1PimId }?.count) }
        // Items already chosen stay at the front even when the current results no longer contain
        // them. distinct removes the duplicates this adds when the default entry or fetched rows
        // equal a chosen item.
        return if (!tempSelection.isNullOrEmpty())
            tempSelection?.plus(listOf(CategoryPimFilter.defaultCategory))?.plus(level3)?.plus(level2)?.plus(level1)?.distinct() ?: emptyList()
        else
            (listOf(CategoryPimFilter.defaultCategory) + level3 + level2 + level1).distinct()
    }

    /**
     * Names are sentence-cased and then sorted by natural String order, so the output does not
     * depend on selection order.
     */
    override fun displayNames(items: Selection<PimCategory>): List<String> = (items.map { it.displayName.toSentenceCase() }).sorted()
    /**
     * Returns a block to run against a CouponFilterRequest. When the default entry is selected,
     * all three category fields are cleared, whatever else is chosen.
     */
    override fun fillApiSearchFilterObject(selection: Selection<PimCategory>): (CouponFilterRequest.() -> Unit) {
        if (selection.contains(CategoryPimFilter.defaultCategory)) {
            return {
                filter?.categoryName = null
                filter?.categoryLevel = null
                filter?.previousCategory = null
            }
        }
        else {
            // Only the last selected item is sent. Its parent in the display tree built from the
            // current choices supplies previousCategory as "level:name", which stays null when
            // that item has no parent or is not found in the tree.
            val pimCategories = fetch()
            var previousCategory: String? = null

            val (treeItems, _, _) = CategoriesPimFilterDialog.mapPimCategoryListToDisplayTree(pimCategories)

            val selectedCategory  = treeItems.filterIsInstance<PimTreeElement>().find { it.item == selection.lastOrNull() }
            selectedCategory?.parent?.item?.let {
                previousCategory = "${it.requestCategoryLevel}:${it.displayName}"
            }
            return {
                filter?.categoryName = selection.map { it.displayName }.lastOrNull()
                // With an empty selection, categoryName becomes null and categoryLevel keeps its
                // earlier value.
                selection.map { it.requestCategoryLevel }.lastOrNull()?.let { filter?.categoryLevel = it }
                filter?.previousCategory = previousCategory
            }
        }
    }

    /**
     * Returns 0 when there are no grouped results.
     */
    override fun count(selection: Selection<PimCategory>): Int {
        val categories = filters.data.searchCategories
        if (categories == null || categories.isEmpty())
            return 0
        
        if (selection.isEmpty())
            // With nothing selected, each listed choice adds the count found for its
            // levelCategory. Choices with any other level, or with no matching result, add 0.
            return elements().sumBy { when (it.levelCategory) {
                0 -> categories.find { it.name == "01" }?.values?.find { data -> data.categoryId == it.level1PimId }?.count
                1 -> categories.find { it.name == "02" }?.values?.find { data -> data.categoryId == it.level2PimId }?.count
                2 -> categories.find { it.name == "03" }?.values?.find { data -> data.categoryId == it.level3PimId }?.count
                else -> 0
            } ?: 0 }

        // Items are split by their deepest filled id. A level 2 item is skipped when a selected
        // level 3 item shares its level2PimId, and a level 1 item is skipped when any selected
        // deeper item shares its level1PimId. Example: selecting 1234 with count 4 and its parent
        // 12 with count 10 gives 4, not 14.
        val level3Selection = selection.filter { !it.level3PimId.isNullOrEmpty() }
        val level2Selection = selection.filter { it.level3PimId.isNullOrEmpty() && !it.level2PimId.isNullOrEmpty() }
            .filter { category -> level3Selection.none { it.level2PimId == category.level2PimId } }
        val level2Candidates = selection.filter { it.level3PimId.isNullOrEmpty() && !it.level2PimId.isNullOrEmpty() }
        val level1Selection = selection.filter { it.level3PimId.isNullOrEmpty() && it.level2PimId.isNullOrEmpty() }
            .filter { category -> level2Candidates.none { it.level1PimId == category.level1PimId }
                    && level3Selection.none { it.level1PimId == category.level1PimId } }


        // All groups with the same level name are merged before an id is looked up, and the first
        // matching value's count is used.
        val categoriesMap = categories.groupBy { it.name }
        val level3Count = level3Selection.sumBy { categoriesMap["03"]?.flatMap { it.values ?: emptyList() }
            ?.find { data -> it.level3PimId == data.categoryId }?.count ?: 0 }
        val level2Count = level2Selection.sumBy { categoriesMap["02"]?.flatMap { it.values ?: emptyList() }
            ?.find { data -> it.level2PimId == data.categoryId }?.count ?: 0 }
        val level1Count = level1Selection.sumBy { categoriesMap["01"]?.flatMap { it.values ?: emptyList() }
            ?.find { data -> it.level1PimId == data.categoryId }?.count ?: 0 }

        return level3Count + level2Count + level1Count
    }
}
