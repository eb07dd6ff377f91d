/*
 * Narrows sale results to one chosen category and lists the categories that can still be picked.
 * The condition matches the subcategory id on the positions alias "P" against the selected
 * category's sapIds. The element list runs a query grouped by subcategory through the parent's
 * other filters, except sorting, and keeps the parent's categories that share any id with the
 * result.
 */
package com.mivivik.library.Modules.VerticalList.saleList.filters

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSalePositions
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Rest.model.sale.Category
import com.mivivik.library.on
import com.raizlabs.android.dbflow.sql.language.SQLite

class SaleCategoryFilter : BaseFilter<Category>(mode = Selection.Mode.Single) {
    override fun conditions() = whenSelection {
        // Single mode, so only the first selected category counts.
        val ids = selection.firstOrNull()?.sapIds
        // Null or empty sapIds add no condition, so the category does not restrict results instead
        // of producing an empty IN list.
        if (ids.isNullOrEmpty())
            return@whenSelection emptyList()
        else
            listOf(
                DB.on(ViewSalePositions_ViewTable.sapSubcategoryId, "P").`in`(ids)
            )
    }

    override fun elements(): List<Category> {
        // The parent must be a SaleFilters, or this cast throws.
        val categoriesList = (parent as SaleFilters).categoriesList
        // The "P" alias read here is the ViewSalePositions join that SaleFilter declares against
        // ViewSaleInfo aliased "S".
        val query = SQLite.select(
            DB.on(ViewSalePositions_ViewTable.sapSubcategoryId, "P").`as`("sapSubcategoryId")
        )
            .from(ViewSaleInfo::class.java).`as`("S")
        // Only categories that still have positions matching the other active filters
        return parent!!
            .applyFilters(
                query,
                except = listOfNotNull(parent!!.allFilters.filterIsInstance<SortingFilter>().firstOrNull()),
                groupBy = listOf(ViewSalePositions_ViewTable.sapSubcategoryId.on("P"))
            )
            .queryCustomList(ViewSalePositions::class.java)
            .mapNotNull { it.sapSubcategoryId }
            .distinct()
            .let { list ->
                categoriesList.filter { it.sapIds?.any { list.contains(it) } == true }
            }
    }
}
