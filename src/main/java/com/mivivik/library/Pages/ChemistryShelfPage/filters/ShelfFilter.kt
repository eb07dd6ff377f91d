/*
 * Holds the filter state for a chemistry shelf listing and turns it into DBFlow queries over the
 * ViewShelfOffer view and the PimCategory table. Offer queries come from createSelectStatement and
 * are narrowed by applyFilters to the shelf ids in allowedShelfIds before being mapped to
 * ViewOffersModelWithShelf. productCount reuses that same offer query. Category queries start from
 * createSqlStatement and are narrowed by applyFilterCategories to subcategories that have offers
 * on those shelves, so allowedShelfIds must be set before either query runs. The manufacturer,
 * brand, rack/shelf, price and category filters are mutable fields: the reset methods replace them
 * or clear them in place, while isEmpty and getFilteringNames read them.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.DataSources.models.query.model.StringQuery
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository
import com.mivivik.library.Pages.Filtering.models.PimCategorySap
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.Pages.Filtering.models.base.generic.BrandFilter
import com.mivivik.library.Pages.Filtering.models.base.generic.ManufacturerFilter
import com.mivivik.library.Pages.Filtering.models.base.generic.category.CategoryFilter
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.sql.language.Where

class ShelfFilter : FilterStore<ViewOffersModelWithShelf>() {
    /**
     * Shelf ids that both the offer and the category queries are limited to.
     */
    var allowedShelfIds: List<Long> = emptyList()
    var shelfManufacturer = ShelfManufacturerFilter()
    var shelfBrand: ShelfBrandFilter = ShelfBrandFilter()
    var rackShelfFilter = RackShelfFilter(emptyList())
    /**
     * Free-text search term; within this class only isEmpty reads it.
     */
    var searchPhase : String = ""
    var shelfPriceFilter = ShelfPriceFilter(ShelfRepository.getDisabledDaysFilter())

    init {
        // Swaps in the shelf-specific category filter before fetchInitCategories or any reset uses
        // it.
        categories = ShelfCategoryFilter()
    }

    fun fetchInitCategories() {
        categories.prepareForEdit(this)
    }

    /**
     * Runs the query at once and loads every matching row; the null passed as except is not read
     * by applyFilters.
     */
    override fun filterElements(): List<ViewOffersModelWithShelf> =
            applyFilters(createSelectStatement(SQLite.select()), null).queryCustomList(ViewOffersModelWithShelf::class.java)

    /**
     * The select argument is not used; each call builds a fresh SELECT from ViewShelfOffer with an
     * empty WHERE so conditions can be chained.
     */
    private fun createSelectStatement(select: Select): Where<ViewShelfOffer>
      = SQLite.select().from(ViewShelfOffer::class.java).where()

    /**
     * Selects every PimCategory column plus the subcategorySAP values joined by group_concat, with
     * the raw separator literal, into the alias subcategorySAPAll.
     */
    fun createSqlStatement(): Where<PimCategory>
     = SQLite.select(DB.star(),
                    Method.group_concat(PimCategory_Table.subcategorySAP.withTable(),
                            DB.rawValue("\",\"")).`as`("subcategorySAPAll")).from(PimCategory::class.java).where()

    fun applyFilters(dataWhere: Where<ViewShelfOffer>, except: BaseFilter<*>?) : Where<ViewShelfOffer> {
        // Adds shelfId IN allowedShelfIds to the given WHERE and returns it; the except argument
        // is not read.
        val conditionGroup = dataWhere.and(ViewShelfOffer_ViewTable.shelfId.`in`(allowedShelfIds))
        Log.v("Shelf", "query: $conditionGroup")
        return conditionGroup
    }

    /**
     * Builds an OR of rack conditions. A selected rack matches all its offers, an unselected rack
     * with selected shelves matches only those shelves, and a rack with neither adds nothing.
     * Example: rack 1 selected and rack 2 with shelves 5 and 7 selected gives shelfRack = 1 OR
     * (shelfRack = 2 AND shelfShelf IN (5, 7)).
     */
    private fun applyRackAndShelf(rackShelfFilter: RackShelfFilter): OperatorGroup {
        var ops = OperatorGroup.clause()
        for (rack in rackShelfFilter) {
            if (rack.selected) {
                ops.or(ViewShelfOffer_ViewTable.shelfRack.eq(rack.id))
            } else {
                val shelvesObjectIds = rack.shelves.filter { it.selected }.map { it.id }
                if (shelvesObjectIds.isNotEmpty()) {
                    val rackObjectId = rack.id
                    // The nested group keeps the rack and shelf conditions ANDed together inside
                    // the outer OR.
                    val opsNested = OperatorGroup.clause()
                    opsNested.and(ViewShelfOffer_ViewTable.shelfRack.eq(rackObjectId))
                    opsNested.and(ViewShelfOffer_ViewTable.shelfShelf.`in`(shelvesObjectIds))
                    ops = ops.or(opsNested)
                }
            }
        }
        return ops
    }

    fun <T : BaseFilter<*>> hasSelection(filter: T?): Boolean =
            filter != null && !Conditions.nullOrEmpty(filter.selected)

    /**
     * Replaces the filter objects rather than emptying them, so any reference to an old object
     * keeps its selection; categories, allowedShelfIds and searchPhase are left untouched.
     */
    override fun resetFilters() {
        shelfManufacturer = ShelfManufacturerFilter()
        shelfBrand = ShelfBrandFilter()
        rackShelfFilter = RackShelfFilter()
        shelfPriceFilter = ShelfPriceFilter(ShelfRepository.getDisabledDaysFilter())
    }

    override fun resetFully() {
        resetFilters()
        resetCategories()
    }

    /**
     * Clears the selection, then walks up to three levels of the tree, unchecking, deactivating
     * and collapsing each node and skipping null children lists.
     */
    fun resetCategories() {
        categories.selectClear()
        for (c3 in categories) {
            c3.isChecked = false
            c3.setActive(false)
            c3.setExpanded(false)

            c3.children?.forEach { c2 ->
                c2.isChecked = false
                c2.setActive(false)
                c2.setExpanded(false)
                c2.children?.forEach { c1 ->
                    c1.isChecked = false
                    c1.setActive(false)
                    c1.setExpanded(false)
                }
            }
        }
    }

    /**
     * Unlike resetFilters, empties the existing filter objects in place, and it also clears the
     * category selection.
     */
    fun clearFilterSelection() {
        shelfManufacturer.selectClear()
        shelfBrand.selectClear()
        rackShelfFilter.unselectItemsRackShelvesAndFoldAll()
        categories.clearCategorySelection()
        shelfPriceFilter.selectClear()
    }
    /**
     * Counts by loading every matching row rather than with a COUNT query.
     */
    override fun productCount(): Long = filterElements().size.toLong()
    override fun getChildrenForCategory(categorySap: PimCategorySap): List<PimCategorySap> {
        // A leaf category returns an empty list without querying.
        if (!categorySap.hasChildren()) return ArrayList()

        return getChildrenForCategory(createSqlStatement().apply { applyFilterCategories(this, categories) }, categorySap)
    }
    @Deprecated("not use it if from filter store")
    override fun getBrand(): BrandFilter {
        return super.getBrand()
    }
    @Deprecated("not use it if from filter store")
    override fun getManufacturer(): ManufacturerFilter {
        return super.getManufacturer()
    }
    override fun getFilteringNames(): List<String?> {
        val list = mutableListOf<String?>()
        list.addAll(rackShelfFilter.selectedNames())
        list.addAll(shelfPriceFilter.displayNames)
        list.addAll(getSelectedCategoryNames())
        list.addAll(shelfManufacturer.displayNames)
        list.addAll(shelfBrand.displayNames)
        // Names keep the order rack, price, category, manufacturer, brand. Duplicates keep their
        // first position, and null or empty names are dropped, e.g. ["A", null, "A", ""] becomes
        // ["A"].
        return list.distinct().filter { !it.isNullOrEmpty() }
    }
    fun applyFilterCategories(data: Where<PimCategory>, categories: CategoryFilter?): Where<PimCategory> {
        // Runs as its own query immediately, not as a subquery, to collect the distinct non-null
        // sapSubcategoryId values of offers on the allowed shelves; the categories argument is not
        // read.
        val categ =SQLite.select(ViewShelfOffer_ViewTable.sapSubcategoryId.`as`("value"))
                .from(ViewShelfOffer::class.java)
                .where(ViewShelfOffer_ViewTable.shelfId.`in`(allowedShelfIds))
                .queryCustomList(StringQuery::class.java).map { it.value }.filterNotNull().distinct()

        // Mutates the Where passed in and returns that same object.
        data.and(PimCategory_Table.subcategorySAP.`in`(categ))
        Log.v("Shelf", "query categories: $data")
        return data
    }
    override fun getSelectedCategoryNames(): List<String?> {
        // Returns at the first checked node in depth-first order, with a parent before its
        // children, so at most one name is reported. A null nameForLevel becomes an empty string,
        // which getFilteringNames later drops.
        categories.forEach { c ->
            if(c.isChecked){
                return mutableListOf(c.nameForLevel ?: "")
            }
            c.children?.forEach { c2 ->
                if(c2.isChecked){
                    return mutableListOf(c2.nameForLevel ?: "")
                }
                c2.children?.forEach { c1 ->
                    if(c1.isChecked){
                        return mutableListOf(c1.nameForLevel ?: "")
                    }
                }
            }
        }
        return ArrayList()
    }
    fun isEmpty() : Boolean {
        // Only the search text and the five filters' selections count here; allowedShelfIds is not
        // considered.
        return searchPhase.isEmpty() && rackShelfFilter.selected.firstOrNull() == null && shelfBrand.selected.firstOrNull() == null
                && shelfManufacturer.selected.firstOrNull() == null && categories.selected.firstOrNull() == null
                && shelfPriceFilter.selected.firstOrNull() == null
    }
}
