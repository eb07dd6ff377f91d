/*
 * Builds and edits the two-level rack and shelf filter for the chemistry shelf page. fetchItems
 * queries ViewShelfOffer rows narrowed through the ShelfFilter's applyFilters. It groups those
 * rows by rack and shelf into FilterRack items, each holding its FilterShelf children, all sorted
 * by id. The ShelfFilter constructor rebuilds this list and then copies the earlier selection
 * across by matching rack id, and shelf id plus parentId. Selection and folding state live on the
 * racks and shelves, plus one open flag for the whole filter.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters

import com.mivivik.library.Core.filters.BaseFilter
import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer
import com.mivivik.library.DataSources.models.stored.ViewShelfOffer_ViewTable
import com.mivivik.library.Pages.Filtering.models.base.FilterStore
import com.mivivik.library.R
import com.mivivik.library.str
import com.raizlabs.android.dbflow.sql.language.SQLite

open class RackShelfFilter(mode: FilteringMode, val filters : List<FilterRack>) : BaseFilter<FilterRack>(mode, filters) {

    constructor(filters: List<FilterRack>) : this(FilteringMode.Multi, filters)

    constructor() : this(FilteringMode.Multi, emptyList())

    /**
     * Loads a fresh list and then carries over the selection held in filter.rackShelfFilter.
     * setItems must run first because both find methods search only the new items. Racks that no
     * longer appear in the data are dropped without error.
     */
    constructor(filter: ShelfFilter) : this() {
        setItems(fetchItems(filter))
        // A fully selected rack is reselected together with all of its current shelves, including
        // any that are new since the last load. A partly selected rack gets back only the shelves
        // it had before.
        filter.rackShelfFilter.selected.forEach { selectedRack ->
            if (selectedRack.selected) {
                findAndSelectRack(selectedRack)
            } else {
                if (selectedRack.anyShelvesSelected()) {
                    findAndSelectShelf(selectedRack)
                }
            }
        }
        // Racks that end up with a selected shelf are unfolded so that the selection is visible.
        forEach { if (it.anyShelvesSelected()) it.open = true }
    }

    var open = false

    /* List members, passed on to the base filter
    ===================================================================================================================*/
    override operator fun contains(element: FilterRack): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(rack: FilterRack): Int {
        return super.indexOf(rack)
    }

    override fun lastIndexOf(rack: FilterRack): Int {
        return super.lastIndexOf(rack)
    }

    override fun remove(element: FilterRack): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): FilterRack {
        return super.removeAt(index)
    }

    /* -----------------------------------------------------------------------------------------------------------------
    select racks and shelves
    =================================================================================================================*/

    private fun findAndSelectRack(rackToSelect: FilterRack) {
        forEach { if (it.id == rackToSelect.id) {
            it.selected = true
            it.shelves.forEach {shelf -> shelf.selected = true }
        }}
    }

    private fun findAndSelectShelf(parentOldSelection: FilterRack) {
        val shelvesToSelect = parentOldSelection.selectedShelves()
        // If no rack has this id, or more than one does, singleOrNull yields null and nothing is
        // selected.
        filter { it.id == parentOldSelection.id }.singleOrNull()?.shelves?.forEach {
           if (shelvesToSelect.any {sh -> sh.id == it.id && sh.parentId == it.parentId}) it.selected = true
        }
    }

    fun prepareForEdit(store: ShelfFilter): BaseFilter<FilterRack> {
        // The constructor reads store.rackShelfFilter before this assignment replaces it, so the
        // old selection is what gets copied.
        store.rackShelfFilter = RackShelfFilter(store)
        return store.rackShelfFilter
    }

    override fun prepareForEdit(store: FilterStore<*>?): BaseFilter<FilterRack> {
        return super.prepareForEdit(store)
    }

    /* -----------------------------------------------------------------------------------------------------------------
    getters
    =================================================================================================================*/


    override fun getSelected(): ArrayList<FilterRack> {
        // Keeps, in list order, every rack whose anySelected returns true.
        val selectedData = ArrayList<FilterRack>()
        for(data in this) {
            if (data.anySelected()) {
                selectedData.add(data)
            }
        }
        return selectedData
    }

    fun fetchItems(filters : ShelfFilter): List<FilterRack> {
        // Example: grouped rows (A,1), (A,2), (B,null) and (null,3) become rack A with shelves 1
        // and 2, and rack B with no shelves. The row without a rack is dropped.
        return SQLite.select().from(ViewShelfOffer::class.java)
                .where()
                .let { filters.applyFilters(it, filters.rackShelfFilter) }
                .groupBy(ViewShelfOffer_ViewTable.shelfRack, ViewShelfOffer_ViewTable.shelfShelf)
                .queryCustomList(ViewOffersModelWithShelf::class.java)
                .groupBy { it.shelfRack }
                .filterKeys { it != null }
                .map { (rack, models) ->
                    FilterRack(rack!!, models
                            .mapNotNull { shelf -> shelf.shelfShelf?.let { FilterShelf(it, rack) } }
                            .sortedBy { it.id })
                }
                .sortedBy { it.id }
    }

    /* =============================================================================================================== */

    val children: List<FilterRack> get() = this

    fun anySelected() : Boolean = children.any { it.anySelected() }

    fun selectedNames() : List<String> = children.flatMap { it.selectedNames() }

    fun noneSelected() : Boolean = !anySelected()

    fun title(): String = str(R.string.rack_filter)

    /**
     * Clears every rack and shelf and folds each rack, but leaves this filter's own open flag
     * alone. The NoFolding variant keeps the racks' folding, and the AndFoldAll variant also
     * closes this filter.
     */
    fun unselectItemsRackShelves() {
        forEach { it.selected = false; it.open = false; it.shelves.forEach { it.selected = false } }
    }

    fun unselectItemsRackShelvesNoFolding() {
        forEach { it.selected = false; it.shelves.forEach { it.selected = false } }
    }

    fun unselectItemsRackShelvesAndFoldAll() {
        open = false
        unselectItemsRackShelves()
    }

    fun closeAllItemsRackShelves() {
        open = false
        forEach { it.open = false }
    }
}
