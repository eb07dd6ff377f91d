/*
 * Single-selection online category filter that builds its selectable PimCategory list by matching
 * the category counts in filters.data.categories against local database rows. It then turns the
 * selection into counts, display names and API request fields. fetch produces the candidate list
 * that elements, fillApiSearchFilterObject and selectSuggestion read, so all of them depend on the
 * current search data. import and export copy one selected category between this filter and the
 * first CategoryPimFilter in an OfferFilters, while exportWithoutPhrase finds the category in that
 * filter's phrase-free tree instead. Both the counts and the list prefer the deepest level
 * present, so an ancestor is not counted alongside its descendant.
 */
package com.mivivik.library.Core.search_filters.online

import com.mivivik.library.Core.search_filters.OfferFilters
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.Core.search_filters.standard.CategoryPimFilter
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.Modules.Coupons.filters.CategoryFilterData
import com.mivivik.library.Pages.SearchFiltering.dialogs.CategoriesPimFilterDialog
import com.mivivik.library.Rest.model.search_bar.PimTreeElement
import com.mivivik.library.Rest.model.search_bar.SearchFilter
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.raizlabs.android.dbflow.sql.language.SQLite

class OnlineCategoryPimFilter(val filters: SearchOnlineFilters):BaseOnlineFilter<PimCategory>(mode = Selection.Mode.Single){


    /**
     * Sums result counts for the selection, or for every element when nothing is selected, and
     * returns 0 when the search data has no categories.
     */
    override fun count(selection: Selection<PimCategory>): Int {

        val categories = filters.data.categories
        if(categories.isNullOrEmpty())
            return 0


        // With no selection, each element's count comes from the group chosen by its
        // levelCategory: 0 reads "01" by level1PimId, 1 reads "02" by level2PimId and 2 reads "03"
        // by level3PimId. A missing group or id adds 0.
        if (selection.isEmpty())
            return elements().sumBy {
                when(it.levelCategory) {
                    0 -> categories.firstOrNull { it1 -> it1.name == "01"}?.values?.firstOrNull { it1 -> it1.categoryId == it.level1PimId }?.count
                    1 -> categories.firstOrNull { it1 -> it1.name == "02"}?.values?.firstOrNull { it1 -> it1.categoryId == it.level2PimId }?.count
                    2 -> categories.firstOrNull { it1 -> it1.name == "03"}?.values?.firstOrNull { it1 -> it1.categoryId == it.level3PimId }?.count
                    else -> 0
                } ?: 0
            }

        // Selected items are split by their deepest filled id. A level2 item is dropped when a
        // selected level3 item shares its level2PimId, and a level1 item is dropped when any
        // selected deeper item shares its level1PimId. Example: if A has level1 X and B has level1
        // X and level2 Y, selecting both counts only B's "02" value.
        val lvl3 = selection.filter { it.level3PimId.isNullOrEmpty().not() }
        val lvl2 = selection.filter { it.level3PimId.isNullOrEmpty() && it.level2PimId.isNullOrEmpty().not() }.filter { i -> lvl3.none { it.level2PimId == i.level2PimId } }
        val lvl2All = selection.filter { it.level3PimId.isNullOrEmpty() && it.level2PimId.isNullOrEmpty().not() }
        val lvl1 = selection.filter { it.level3PimId.isNullOrEmpty() && it.level2PimId.isNullOrEmpty() }.filter { i -> lvl2All.none { it.level1PimId == i.level1PimId } && lvl3.none { it.level1PimId == i.level1PimId } }

        // Unlike the empty-selection path, groupBy merges every group with the same name before
        // searching its values.
        val grouping = categories.groupBy { it.name }

        return lvl3.sumBy {
             grouping["03"]?.flatMap { it1 -> it1.values ?: emptyList() }?.firstOrNull { it1 -> it.level3PimId == it1.categoryId }?.count ?: 0
        } + lvl2.sumBy {
            grouping["02"]?.flatMap { it1 -> it1.values ?: emptyList() }?.firstOrNull { it1 -> it.level2PimId == it1.categoryId }?.count ?: 0
        } + lvl1.sumBy {
            grouping["01"]?.flatMap { it1 -> it1.values ?: emptyList() }?.firstOrNull { it1 -> it.level1PimId == it1.categoryId }?.count ?: 0
        }
    }

    override fun elements(): List<PimCategory> {

        return fetch()
    }

    override fun displayNames(items: Selection<PimCategory>): List<String> {
        return items.map {  it.displayName.toSentenceCase() }.sorted()
    }

    /**
     * Only the first selected item is copied, because the mode is Single. Nothing changes if
     * OfferFilters has no CategoryPimFilter.
     */
    override fun import(filters: OfferFilters) {
        val first =
            filters.allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull() ?: return
        selection.clearSelection()
        first.selection.selected.firstOrNull()?.let { selection.select(it, true) }

    }

    override fun export(filters: OfferFilters) {
        val onlineCategoryFilter = filters.allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()?:return
        onlineCategoryFilter.selection.clearSelection()
        selection.selected.firstOrNull()?.let { onlineCategoryFilter.selection.select(it, true) }
    }

    /**
     * The category to map is the current selection, else the first tempSelection entry, else the
     * given fallback. It is matched by the level id that its levelCategory names, and only the
     * first tree element with that id is selected.
     */
    fun exportWithoutPhrase(filters: OfferFilters, onlineCategoryFilter: PimCategory?) {
        val categoryFilter = filters.allFilters.filterIsInstance<CategoryPimFilter>().firstOrNull()?:return
        categoryFilter.selection.clearSelection()

        val list = categoryFilter.elementsWithoutPhrase()
        (selection.selected.firstOrNull() ?: tempSelection?.selected?.firstOrNull() ?: onlineCategoryFilter)?.let { category->
            val firstOrNull = when(category.levelCategory) {
                0 -> PimTreeElement.from(list).allChildren().filter { it.item?.level1PimId == category.level1PimId }
                1 -> PimTreeElement.from(list).allChildren().filter { it.item?.level2PimId == category.level2PimId }
                2 -> PimTreeElement.from(list).allChildren().filter { it.item?.level3PimId == category.level3PimId }
                else -> emptyList()
            }.firstOrNull()

            firstOrNull?.item?.let { categoryFilter.selection.select(it, true) }
        }
    }


    /**
     * A selection that contains the default category clears all three request fields. Otherwise
     * the last selected item supplies the name and level. previousCategory becomes
     * "requestCategoryLevel:displayName" of that item's parent in the display tree built from
     * fetch, or null when there is no parent.
     */
    override fun fillApiSearchFilterObject(selection: Selection<PimCategory>): (SearchFilter) -> Unit {
        val isDefault = selection.contains(CategoryPimFilter.defaultCategory)
        val indirectCategory = if(!isDefault)fetch().let { CategoriesPimFilterDialog.mapPimCategoryListToDisplayTree(it) }.component1().filterIsInstance<PimTreeElement>().firstOrNull { it.item == selection.lastOrNull() }?.parent?.item?.let { it.requestCategoryLevel + ":" + it.displayName }
        else null


        return  when{
            isDefault -> {
                {it.categoryName = null
                    it.categoryLevel = null
                    it.previousCategory = null}
            }

            else -> {
                {it.categoryName = selection.map { it.displayName }.lastOrNull()
                // categoryLevel is left unchanged when the selection is empty.
                selection.map { it.requestCategoryLevel }.lastOrNull()?.let { it1 -> it.categoryLevel = it1 }
                it.previousCategory = indirectCategory}
            }
        }

    }

    /**
     * Level2 ids are kept only if no level3 id starts with them, and level1 ids only if no level2
     * or level3 id starts with them, so prefix ids are treated as ancestors. Example: level3 "ABC"
     * hides level2 "AB" and level1 "A".
     */
    fun fetch(): List<PimCategory>
    {
        val categories = filters.data.categories
        val grouping = categories?.associate { it.name to (it.values ?: listOf()) }
        val lvl3 = grouping?.let { (it["03"] ?: arrayListOf()).map { CategoryFilterData(it.categoryId, it.count) } }
        val lvl2 = grouping?.let { (it["02"] ?: arrayListOf()).map { CategoryFilterData(it.categoryId, it.count) }.filter { i -> lvl3?.none { it.categoryId.startsWith(i.categoryId) } == true}}
        val lvl1 = grouping?.let { (it["01"] ?: arrayListOf()).map { CategoryFilterData(it.categoryId, it.count) }.filter { i -> lvl2?.none { it.categoryId.startsWith(i.categoryId) } == true && lvl3?.none { it.categoryId.startsWith(i.categoryId) } == true}}

        // One database row is kept per remaining level3 id and passed through copy with 3 and that
        // id's count.
        val parentLvl3 = SQLite.select()
            .from(PimCategory::class.java)
            .where(PimCategory_Table.level3PimId.`in`(lvl3?.map { it.categoryId } ?: listOf()))
            .queryList().distinctBy{ it.level3PimId }
            .map { it.copy(3, lvl3?.firstOrNull { i -> i.categoryId == it.level3PimId }?.count) }

        val parentLvl2 = SQLite.select()
            .from(PimCategory::class.java)
            .where(lvl2?.let { l -> PimCategory_Table.level2PimId.`in`(l.map { it.categoryId }) })
            .queryList().distinctBy{ it.level2PimId }
            .map { it.copy(2, lvl2?.firstOrNull { i -> i.categoryId == it.level2PimId }?.count) }


        val parentLvl1 = SQLite.select()
            .from(PimCategory::class.java)
            .where(lvl1?.let { l -> PimCategory_Table.level1PimId.`in`(l.map { it.categoryId }) })
            .queryList().distinctBy { it.level1PimId }
            .map { it.copy(1, lvl1?.firstOrNull {i-> i.categoryId == it.level1PimId}?.count) }

        // Temporary selections and the default category come first, so they stay in the list even
        // without search counts. distinct then removes repeats.
        val defaultTemp = (tempSelection?.takeIf { it.isNotEmpty() }?.toList() ?: emptyList()) + CategoryPimFilter.defaultCategory

        val toList =
            (defaultTemp + parentLvl3 + parentLvl2 + parentLvl1)

            .distinct()

        return toList
    }

    /**
     * Selects the element whose level1, level2 or level3 name equals the suggestion, preferring a
     * level1 match over level2 and level3. The selection is cleared even when nothing matches.
     */
    fun selectSuggestion(suggestion: String) {
        CategoriesPimFilterDialog.mapPimCategoryListToDisplayTree(fetch()) { elements, selected, expanded ->

            val firstOrNull =
                elements.filterIsInstance<PimTreeElement>().mapNotNull {
                    when(suggestion)
                    {
                        it.item?.level1Name-> it.item to 1
                        it.item?.level2Name-> it.item to 2
                        it.item?.level3Name-> it.item to 3
                        else-> null
                    }
                }.sortedBy { it.second }.take(1).map { it.first }

            selection.clearSelection()
            firstOrNull.firstOrNull()?.let { selection.select(it) }
        }
    }
}
