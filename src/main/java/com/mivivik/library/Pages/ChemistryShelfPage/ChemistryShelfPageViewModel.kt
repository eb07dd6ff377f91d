/*
 * Holds the shelf screen's state: racks of products grouped by rack and shelf, the current
 * ShelfFilter, and a progress flag, all exposed as LiveData. At creation it loads every shelf
 * entry on the io scheduler, turns the entries into sorted Rack and Shelf objects, and waits for a
 * last-order refresh before publishing the racks and loading the filter categories. Later searches
 * go through fetchFilteredData, which cancels any running search. Each load also recomputes which
 * shelf ids the filter allows and which shelf entries lose their product counter.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.Modules.Offer.LastOrderRepository
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfFilter
import com.mivivik.library.Pages.ChemistryShelfPage.filters.ShelfPriceFilter
import com.mivivik.library.Rest.NetUtil

import android.util.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.sql.Date

class ChemistryShelfPageViewModel : ViewModel() {

    /**
     * Kept apart from disposable so a new search cancels only the previous search; onCleared
     * disposes it on its own.
     */
    var disposableSearch: Disposable? = null

    /**
     * The Boolean is false after the start load and true after a search whose filter is not empty.
     */
    val racks = MutableLiveData<Pair<List<Rack>, Boolean>>()
    val filter = MutableLiveData(ShelfFilter())
    val progress = MutableLiveData<Boolean>()
    val disposable = CompositeDisposable()
    var noDataDb = true

    /**
     * Shelf ids of repeated placements of a product, i.e. every placement except the first.
     */
    var shelfIdsWithoutCounter: HashSet<Long> = hashSetOf()

    init {
        getStartData()
    }

    private fun initFilter() {
        Single.fromCallable { filter.value?.fetchInitCategories() }.subscribeOn(Schedulers.io())
            .subscribe({}, {}).addTo(disposable)
    }

    /**
     * Runs on the io scheduler, so noDataDb and the filter's allowed ids are set off the main
     * thread.
     */
    private fun getStartData() {
        Single.fromCallable {
            val data = ShelfRepository.getAllShelfs()
            noDataDb = data.isEmpty()
            setAllowedIds(data)
            mapShelfData(data)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.postValue(true) }
            .subscribe({ list ->
                LastOrderRepository().refreshLastOrder() {
                    // Progress stays on and racks stay unset until the last-order refresh calls
                    // back; if the shelf load fails, only progress is cleared.
                    progress.postValue(false)
                    racks.postValue(list to false)
                    initFilter()
                }
            }, {
                progress.postValue(false)
            })
            .addTo(disposable)
    }

    /**
     * Shelf ids in the order the last search returned them; getRacksAsProducts sorts by it.
     */
    var sortForSearch = listOf<Long>()

    private fun setAllowedIds(shelves: List<ViewOffersModelWithShelf>) {
        filter.value?.allowedShelfIds = shelves.mapNotNull { it.shelfId }.distinct()

        // Example: a product with id 10 at rack 1, shelf 2 and id 11 at rack 1, shelf 1 sorts id
        // 11 first, so only id 10 goes into the set.
        shelfIdsWithoutCounter = shelves
            .groupBy { it.shelfProductId }
            .filter { it.value.size > 1 }
            .values
            .flatMap { product ->
                product.sortedWith(compareBy<ViewOffersModelWithShelf>({ it.shelfRack }, { it.shelfShelf }, { it.shelfOrder }))
                    .drop(1) // licznik zostaje tylko przy pierwszym wystąpieniu produktu (wg regału, półki i kolejności)
            }
            .mapNotNull { it.shelfId }
            .toHashSet()
    }

    fun getRacksAsProducts(): List<ViewOffersModelWithShelf> {
        val order = sortForSearch
        // Ids missing from the list get index -1 and come before all listed ones; with an empty
        // list every index is -1 and the stable sort keeps rack, shelf and order.
        val comparator = Comparator<ViewOffersModelWithShelf> { o1, o2 ->
            order.indexOf(o1.shelfId)
                .compareTo(order.indexOf(o2.shelfId))
        }

        return racks.value?.first
            ?.flatMap { rack -> rack.shelfs }
            ?.flatMap { shelf -> shelf.products }
            ?.toList()
            ?.sortedWith(comparator) ?: emptyList()
    }

    private fun mapShelfData(shelfData: List<ViewOffersModelWithShelf>): List<Rack> {
        // Entries with a null rack or shelf key are dropped; racks and shelves are sorted by id,
        // and products by shelfOrder.
        return shelfData.groupBy { it.shelfRack }.mapNotNull { rack ->
            rack.key?.let { rackId ->
                val shelfs = rack.value.groupBy { it.shelfShelf }.mapNotNull { shelf ->
                    shelf.key?.let { shelfId ->
                        val products = shelf.value.sortedBy { it.shelfOrder }
                        Shelf(shelfId, products)
                    }
                }
                Rack(rackId, shelfs.sortedBy { it.id })
            }
        }.sortedBy { it.id }
    }

    fun clearFiltersWithoutCategory() {
        filter.value?.resetFilters()
    }

    fun clearAllFilters() {
        filter.value?.clearFilterSelection()
    }

    fun refreshFilter() {
        applyFilter(filter.value)
    }

    fun applyFilter(f: ShelfFilter?) {
        fetchFilteredData()
    }

    override fun onCleared() {
        super.onCleared()
        disposableSearch?.dispose()
        disposable.dispose()
    }

    fun getProductsSize(): Int {
        // A shelf with null products counts as zero.
        return racks.value?.first?.flatMap { it.shelfs }?.sumOf { it.products?.size ?: 0 } ?: 0
    }

    fun fetchFilteredData() {
        disposableSearch?.dispose()

        // Each search reads filter.value when it runs.
        val obs = if (NetUtil.isOnline()) {
            ShelfRepository.getAllShelvesObs(filter.value)
        } else {
            ShelfRepository.getAllShelvesObsOffline(filter.value)
        }

        disposableSearch = obs.flatMap {
            // The search result supplies only ids and their order; the rows are fetched again so
            // the price filter can apply.
            sortForSearch = it.mapNotNull { sh -> sh.shelfId }
            val data = filterShelfPriceAndIds(sortForSearch)
            setAllowedIds(data)
            Single.just(mapShelfData(data))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setValue is safe here because observeOn moves delivery to the main thread; on
                // error racks keep their old value and the failure is only logged.
                racks.value = it to (filter.value?.isEmpty() == false)
            }, { e ->
                Log.e(javaClass.simpleName, "Filtered shelf query failed", e)
            })
    }

    fun isPlanogramVisible(): Boolean {
        // A null availability counts as no planogram.
        return ShelfRepository.getShelfAvailability()?.planogram == true
    }

    private fun filterShelfPriceAndIds(ids: List<Long>): List<ViewOffersModelWithShelf> {
        val priceFilter = filter.value?.shelfPriceFilter
        val data = if (priceFilter != null && priceFilter.hasSelection()) {
            // Only the first selected label is used.
            val days = priceFilter.getSelected().firstOrNull()?.let {
                if (it.contains("wybrane")) {
                    priceFilter.getFilterValue()
                } else {
                    // Digits are joined, so a label such as "14 days" gives 14; a label with no
                    // digits gives null and the price filter is skipped.
                    it.filter { sign -> sign.isDigit() }.toIntOrNull()
                }
            }

            if (days != null) {
                ShelfRepository.getShelvesForRetailPriceAndIds(
                    ShelfPriceFilter.addDays(
                        Date(java.util.Date().time),
                        days * -1
                    ), ids
                )
            } else ShelfRepository.getAllShelvesForIds(ids)
        } else ShelfRepository.getAllShelvesForIds(ids)
        return data

    }
}
