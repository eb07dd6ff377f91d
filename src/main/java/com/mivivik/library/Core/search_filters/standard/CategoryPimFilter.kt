/*
 * Builds a single-select search filter that narrows offers by PIM category. Category rows, aliased
 * "OPC", are linked to offers, aliased "O", through the SAP subcategory id. When useMoMethod is
 * true, the join goes into the main query and the level conditions apply directly. Otherwise the
 * conditions first look up matching categories in a separate query, and offers are then matched
 * with IN. elements() runs a grouped count query built from the parent's filters, caches the list
 * weakly against the generated SQL, and puts defaultCategory first.
 */
package com.mivivik.library.Core.search_filters.standard

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.base.InlineFilter
import com.mivivik.library.Core.search_filters.base.JoinBy
import com.mivivik.library.Core.search_filters.base.Selection
import com.mivivik.library.DataSources.models.stored.OffersModel_Table
import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.DataSources.models.stored.PimCategoryWithDbCount
import com.mivivik.library.DataSources.models.stored.PimCategory_Table
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.on
import com.mivivik.library.onBg
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.lang.ref.WeakReference

class CategoryPimFilter : BaseFilter<PimCategory>(
	mode = Selection.Mode.Single
) {

	/**
	 * Chooses between joining PimCategory into the offer query and looking up subcategory ids in a
	 * separate query. It also decides whether elements() and elementsWithoutPhrase() add their own
	 * inline join.
	 */
	var useMoMethod = false
		private set

	/**
	 * Used together with weak as a cache: the cached list is returned only while the new SQL text
	 * equals this value and the list has not been collected.
	 */
	var lastQuery = ""

	var weak: WeakReference<List<PimCategory>> = WeakReference(null)

	companion object {
		const val ANY_CATEGORY_ID = "any_category"

		// Its level1Name is empty, so selecting it adds no level clause in conditions().
		val defaultCategory = PimCategory(PimCategory().apply {
			level1Name = ""
			level1PimId = ANY_CATEGORY_ID
		}, 1)
	}

	override fun join(): List<JoinBy> {
		return if (useMoMethod)
			listOf(
				JoinBy(
					PimCategory::class.java, "OPC",
					conditions = arrayOf(PimCategory_Table.subcategorySAP.on("OPC").eq(OffersModel_Table.sapSubcategoryId.on("O")))
				)
			)
		else emptyList()
	}

	override fun conditions(): List<SQLOperator> = whenSelection {
		val category = selection.selected.firstOrNull()
		val conditions = mutableListOf<SQLOperator>()
		// A level is constrained only when its name is non-empty. Levels 2 and 3 also need a PIM
		// id. With no selection the group stays empty.
		if (category?.level1Name.isNullOrEmpty().not()) {
			conditions += PimCategory_Table.level1Name.on("OPC").eq(category?.level1Name ?: "")
		}
		if (category?.level2Name.isNullOrEmpty().not() &&  category?.level2PimId.isNullOrEmpty().not()){
			conditions += PimCategory_Table.level2Name.on("OPC").eq(category?.level2Name ?: "")
		}
		if (category?.level3Name.isNullOrEmpty().not() &&  category?.level3PimId.isNullOrEmpty().not()){
			conditions += PimCategory_Table.level3Name.on("OPC").eq(category?.level3Name ?: "")
		}

		OperatorGroup.clause().andAll(conditions).run {
			if (useMoMethod) listOf(this)
			else {
				// Resolve the selected PIM categories to their SAP subcategory ids
				val categories = SQLite.select().from(PimCategory::class.java).`as`("OPC")
					.where(this).queryList()
				// subcategorySAP can hold several comma-separated ids. For example, rows "10,11"
				// and "11" give IN ("10", "11") after distinct().
				listOf(
					OffersModel_Table.sapSubcategoryId.on("O")
						.`in`(
							categories
								.flatMap { it.subcategorySAP?.split(",") ?: emptyList() }.distinct()
						)
				)
			}
		}
	}

	fun prefetch() {
		onBg(1L) { elements() }
	}

	override fun elements(): List<PimCategory> {
		val inlinePim = InlineFilter<Any>({
			listOf(
				JoinBy(
					PimCategory::class.java, "OPC",
					conditions = arrayOf(PimCategory_Table.subcategorySAP.on("OPC").eq(OffersModel_Table.sapSubcategoryId.on("O")))
				)
			)
		})
		// The base query selects every column plus a count aliased "counted". Only the parent's
		// first SortingFilter is passed along. Rows are grouped per offer subcategory and category
		// subcategory list.
		val query = parent!!.applyFilters(
			parent!!.createBaseQuery(SQLite.select(DB.star(), Method.count().`as`("counted"))),
			listOfNotNull(parent!!.allFilters.filter { it is SortingFilter }.firstOrNull() as? SortingFilter),
			groupBy = listOf(
				OffersModel_Table.sapSubcategoryId.on("O"),
				PimCategory_Table.subcategorySAP.on("OPC")
			),
			extraFilters = if (!useMoMethod) listOf(inlinePim) else emptyList()
		)
		val cached = weak.get()
		if (lastQuery == query.query && cached != null) {
			return cached
		}
		val result = query.queryCustomList(PimCategoryWithDbCount::class.java)
		// Sums use the original counts saved in all, so overwriting item.counted does not change
		// later sums. For example, two rows with the same three PIM ids, counted 3 and 4, both end
		// up with 7.
		val all = result.map { it to it.counted }
		// Sum the counts of all rows that point to the same PIM category
		val counted = result.map { item ->
			item.counted = all.filter { (row, _) ->
				row.level1PimId == item.level1PimId &&
						row.level2PimId == item.level2PimId &&
						row.level3PimId == item.level3PimId
			}.sumOf { it.second ?: 0 }
			item
		}
		lastQuery = query.query
		// Only rows that cast to PimCategory are kept, and each takes its summed count.
		val list = listOf(defaultCategory) + counted.mapNotNull { item ->
			(item as? PimCategory)?.apply { count = item.counted }
		}
		weak = WeakReference(list)
		return list
	}

	fun elementsWithoutPhrase(): List<PimCategory> {
		val inlinePim = InlineFilter<Any>({
			listOf(
				JoinBy(
					PimCategory::class.java, "OPC",
					conditions = arrayOf(PimCategory_Table.subcategorySAP.on("OPC").eq(OffersModel_Table.sapSubcategoryId.on("O")))
				)
			)
		})
		// Every InlineFilter of the parent is excluded. This list carries no summed counts and is
		// not cached.
		val filters = parent!!.allFilters.filter { it is InlineFilter<*> }
		val query = parent!!.applyFilters(
			except = filters,
			groupBy = listOf(
				OffersModel_Table.sapSubcategoryId.on("O"),
				PimCategory_Table.subcategorySAP.on("OPC")
			),
			extraFilters = if (!useMoMethod) listOf(inlinePim) else emptyList()
		)
		return listOf(defaultCategory) + query.queryCustomList(PimCategory::class.java)
	}

	/**
	 * Names are sorted alphabetically, not in selection order.
	 */
	override fun displayNames(items: Selection<PimCategory>): List<String> =
		items.map { it.displayName.toSentenceCase() }.sorted()
}
