/*
 * Adapter base that reads its filter's elements inside onLooper and passes the list to a callback
 * inside onUi.
 */
package com.mivivik.library.Utility.filtering.v2.presentation.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Utility.filtering.v2.model.BaseFilter
import com.mivivik.library.Utility.filtering.v2.utils.onLooper
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

open class BaseFilterAdapter<T>(val filter: BaseFilter<T>?) : MultiRecyclerAdapter<Any>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * By default the list goes to setData. A null filter still produces a callback, with an empty
     * list.
     */
    fun loadItems(loaded: (List<T>) -> Unit = { setData(it) }) {
        onLooper {
            val list = filter?.elements() ?: emptyList()
            onUi {
                loaded(list)
            }
        }
    }

}
