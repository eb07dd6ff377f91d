/*
 * Recycler adapter that reads its filter's elements inside onLooper and then passes the list to
 * the loaded callback inside onUi. By default that callback sets the list as the adapter's data.
 */
package com.mivivik.library.Pages.SearchFiltering.base

import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.onLooper
import com.mivivik.library.onUi
import com.mivivik.library.Utility.measureTime
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

open class BaseFilterAdapter<T>(val filter: BaseFilter<T>?) : MultiRecyclerAdapter<Any>() {
    fun loadItems(loaded: (List<T>) -> Unit = { setData(it) }) {
        onLooper {
            measureTime("BaseFilter") {
                // A null filter, or a null result from elements, gives an empty list.
                val list: List<T> = filter?.elements() ?: emptyList()

                onUi {
                    loaded(list)
                    timeFinish("LoadItems")
                }
            }
        }
    }
}
