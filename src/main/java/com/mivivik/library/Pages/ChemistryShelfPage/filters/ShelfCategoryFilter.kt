/*
 * Builds the category tree for the chemistry shelf's category filter from the database. Given a
 * ShelfFilter, it runs the filter's current statement three times, grouped by level-1, level-2 and
 * level-3 ids. applySelection2 then nests those rows into a tree and reapplies the earlier
 * selection before the level-1 roots become the items. Without a filter, it lists only the level-1
 * categories that join to shelf offers. prepareForEdit swaps a freshly built instance into the
 * store, so editing starts from the current data.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Pages.Filtering.dialogs.CategoryDialogFilterHelper
import com.mivivik.library.Pages.Filtering.models.PimCategorySap
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter
import com.inverce.mod.core.IM
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite

class ShelfCategoryFilter : CategoryFilter {

    constructor(filters: ShelfFilter?) : super() {
        val pimCategorySaps: List<PimCategorySap> =
            if (filters != null) {
                // One base statement is reused for all three groupings, so every level is drawn
                // from the same filtered rows.
                val baseWhere = filters.applyFilterCategories(
                    filters.createSqlStatement(),
                    filters.categories
                )

                val pimCategorySapLevel1: List<PimCategorySap> =
                    baseWhere.groupBy(PimCategory_Table.level1PimId)
                        .queryCustomList(PimCategorySap::class.java)

                filters.categories.hasSelection()

                val pimCategorySapLevel2 = baseWhere.groupBy(PimCategory_Table.level2PimId)
                    .queryCustomList(PimCategorySap::class.java)

                val pimCategorySapLevel3 = baseWhere.groupBy(PimCategory_Table.level3PimId)
                    .queryCustomList(PimCategorySap::class.java)

                // Must run before setItems: it links the level-2 and level-3 rows under their
                // parents and restores the selection onto these new objects.
                applySelection2(
                    filters.categories,
                    filters.categories.selected,
                    pimCategorySapLevel1,
                    pimCategorySapLevel2,
                    pimCategorySapLevel3
                )

                filters.categories.selected

                pimCategorySapLevel1
            } else {
                // Level-1 categories that have offers on the shelf, with their SAP subcategories concatenated
                SQLite.select(
                    DB.star(),
                    Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\""))
                        .`as`("subcategorySAPAll")
                )
                    .from(PimCategory::class.java)
                    .innerJoin(ViewShelfOffer::class.java)
                    .on(ViewShelfOffer_ViewTable.sapSubcategoryId.withTable().eq(PimCategory_Table.subcategorySAP.withTable()))
                    .groupBy(PimCategory_Table.level1PimId)
                    .queryCustomList(PimCategorySap::class.java)
            }

        setItems(pimCategorySaps)
    }

    constructor() : super()

    private fun fetchAllChildren(pimCategoryLevel1: List<PimCategorySap>, filters: ShelfFilter) {
        IM.onBg().execute {
            pimCategoryLevel1.forEach { CategoryDialogFilterHelper.setAllChildren(it, filters) }
        }
    }

    /**
     * Linear scan that compares with equalsFields rather than equals; it returns on the first
     * match and gives false for an empty list.
     */
    fun containsPim(pimCategorySap: PimCategorySap?, list: List<PimCategorySap>): Boolean {
        list.forEach {
            if (it.equalsFields(pimCategorySap)) {
                return true
            }
        }

        return false
    }

    override fun prepareForEdit(store: FilterStore<*>?): BaseFilter<PimCategorySap> {
        // The cast throws if the store is null or is not a ShelfFilter.
        val filters = store as ShelfFilter
        // Rebuilding re-runs the queries against the store's current filters, and the old
        // instance's selection is carried over through applySelection2.
        filters.categories = ShelfCategoryFilter(filters)
        return filters.categories
    }

    fun applySelection2(
        filters: CategoryFilter?,
        oldSelection: List<PimCategorySap>,
        pimLevel1: List<PimCategorySap>,
        pimLevel2: List<PimCategorySap>,
        pimLevel3: List<PimCategorySap>
    ) {
        // Children are matched by id: for example, a level-2 row with level1PimId 5 goes under the
        // root whose level1PimId is 5. A level-3 row must match both the level1 and level2 ids of
        // its parent.
        pimLevel1.forEach { level1 ->
            level1.children = pimLevel2.filter { it.level1PimId == level1.level1PimId }
                .onEach { category -> category.level = 2 }
            level1.children?.forEach { level2 ->
                level2.children = pimLevel3.filter {
                    it.level1PimId == level2.level1PimId && it.level2PimId == level2.level2PimId }
                    .onEach { category -> category.level = 3 }
            }

            // Selection is restored only after the tree is built, because selectAllChildren acts
            // on the children just attached. Old entries are matched by level and id, not
            // identity, since they come from an earlier instance.
            level1.let {
                if (it.isOldSelection(oldSelection)) CategoryDialogFilterHelper.selectAllChildren(
                    it,
                    filters
                )
            }

            level1.children?.let { it ->
                    it.forEach { level2 ->
                        if (level2.isOldSelection(oldSelection)) CategoryDialogFilterHelper.selectAllChildren(level2, filters)
                        level2.children?.forEach {
                            if (it.isOldSelection(oldSelection)) CategoryDialogFilterHelper.selectItem(it, true, filters)
                        }
                    }
                }

            expandCategory(level1, level1.isChecked)

            // Each checked level-2 or level-3 node marks its level-2 parent active and expanded
            // and its root active, so the path to every checked node is flagged.
            level1.children?.forEach { level2 ->
                if (level2.isChecked) {
                    level2.isActive = true
                    level2.isExpanded = true
                    level1.isActive = true
                }

                level2.children?.forEach { level3 ->
                    if (level3.isChecked) {
                        level2.isActive = true
                        level2.isExpanded = true
                        level1.isActive = true
                        level3.isActive = true
                    }
                }
            }
        }

        foldLastLevel(pimLevel1)
    }

    /***
     * Return true if any in oldSelection have the same level and LevelIdForLevel.
     */
    private fun PimCategorySap?.isOldSelection(oldSelection: List<PimCategorySap>) =
        oldSelection
            .filter { it.level == this?.level }
            .filter { it.levelIdForLevel == this?.levelIdForLevel }
            .any()

}
