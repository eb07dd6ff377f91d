/*
 * Builds a set of online product filters from a saved DeluxeFilter and a server list of
 * SearchOption entries, and sends their changes into one callback. createDeluxeFiltersFromResponse
 * makes a new instance and builds each OnlineFilter from the option with the matching name. It
 * preselects the saved values and wires every filter's callback to that instance's
 * deBounceChanged, which ends in onChanged. Capacity comes from a fixed local table, with helpers
 * mapping between wire names and display labels.
 */
package com.mivivik.library.Rest.model.deluxe

import com.mivivik.library.Core.filters.FilteringMode
import com.mivivik.library.Utility.filtering.v2.utils.EasyDeBounce
import java.io.Serializable

class OnlineDeluxeFilters: Serializable {
    var manufacturer: OnlineFilter? = null
    var brand: OnlineFilter? = null
    var assortment: OnlineFilter? = null
    var ownBrand: OnlineFilter? = null
    var capacity: OnlineFilter? = null
    var searchPhrase: String? = ""

    var onChanged: () -> Unit = {}
    /**
     * Returns a new instance rather than filling this one, so the caller must set onChanged on the
     * returned object. Each preselection below goes through OnlineFilter's select, which fires the
     * change callback during building.
     */
    fun createDeluxeFiltersFromResponse(deluxeFilter: DeluxeFilter, searchResponse: List<SearchOption>?): OnlineDeluxeFilters {
        val filters = OnlineDeluxeFilters()

        filters.brand = OnlineFilter(
            OnlineFilterType.BRAND,
            filters.getOptionForName(searchResponse, "brand")
        ) { filters.deBounceChanged(Any()) }.apply {
            select(deluxeFilter.brand)
        }
        filters.assortment = OnlineFilter(
            OnlineFilterType.ASSORTMENT,
            filters.getOptionForName(searchResponse, "assortment")
        ) { filters.deBounceChanged(Any()) }.apply {
            select(deluxeFilter.assortment)
        }
        filters.manufacturer = OnlineFilter(
            OnlineFilterType.MANUFACTURER,
            filters.getOptionForName(searchResponse, "manufacturer")
        ) { filters.deBounceChanged(Any()) }.apply {
            select(deluxeFilter.manufacturer)
        }
        filters.ownBrand = OnlineFilter(
            OnlineFilterType.OWN_BRAND,
            filters.getOptionForName(searchResponse, "brandTradis")
        ) { filters.deBounceChanged(Any()) }.apply {
            select(deluxeFilter.ownBrand)
        }
        // Capacity allows several selections and offers the printable labels. Saved capacity
        // values are wire names, so they are converted to labels before being added.
        filters.capacity = OnlineFilter(
            FilteringMode.Multi,
            OnlineFilterType.CAPACITY,
            filters.capacityFilterList.map { it.printableName }
        ) { filters.deBounceChanged(Any()) }.apply {
            deluxeFilter.capacity
            addSelection(filters.getCapacityNamesToPrint(deluxeFilter.capacity).toMutableList())
        }

        // Reassigned here because the property initializer captured these five filters while they
        // were still null.
        filters.filtersList = mutableListOf(
            filters.manufacturer, filters.brand, filters.assortment, filters.ownBrand, filters.capacity,
        )
        return filters
    }

    /**
     * Null when the response is null or has no option with that name. OnlineFilter then gets an
     * empty option list.
     */
    private fun getOptionForName(searchResponse: List<SearchOption>?, name: String) =
        searchResponse?.find { it.name == name }

    var filtersList: MutableList<OnlineFilter?> = mutableListOf(
        manufacturer, brand, assortment, ownBrand, capacity
    )

    val capacityFilterList = listOf(
        CapacityFilter("to100", "0 - 100 ml"),
        CapacityFilter("101to200", "101 ml - 200 ml"),
        CapacityFilter("201to300", "201 ml - 300 ml"),
        CapacityFilter("301to500", "301 ml - 500 ml"),
        CapacityFilter("501to700", "501 ml - 700 ml"),
        CapacityFilter("701to999", "701 ml - 999 ml"),
        CapacityFilter("1000to1500", "1 l - 1,5 l"),
        CapacityFilter("1501to", "powyżej 1,5 l")
    )


    fun getCapacityNamesToSend(printableNames: List<String>?): List<String> {
        if (printableNames == null) return listOf()
        return printableNames.map { printableName ->
            capacityFilterList.find { it.printableName == printableName }?.name
        }.filterNotNull()
    }

    /**
     * Unknown names are dropped, so ["101to200", "x"] gives ["101 ml - 200 ml"].
     */
    fun getCapacityNamesToPrint(webNames: List<String>?): List<String> {
        if (webNames == null) return listOf()
        return webNames.map { webName ->
            capacityFilterList.find { it.name == webName }?.printableName
        }.filterNotNull()
    }

    /**
     * Delegate built with a 50L delay argument and a callback that calls filtersChanged, and so
     * onChanged.
     */
    val deBounceChanged by EasyDeBounce<Any>(50L, {
        filtersChanged()
    })

    protected fun filtersChanged() {
        onChanged()
    }
}
