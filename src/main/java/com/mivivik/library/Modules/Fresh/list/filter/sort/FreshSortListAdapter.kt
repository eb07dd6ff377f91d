/*
 * Shows the sort choices as checkable rows. Init gives the list to MultiRecyclerAdapter and
 * registers the FreshSort binding. Each bind checks the row whose choice matches selected, and a
 * user check reports that choice through onSelect.
 */
package com.mivivik.library.Modules.Fresh.list.filter.sort

import com.mivivik.library.BVH
import com.mivivik.library.Rest.model.fresh.SortOptions
import com.mivivik.library.databinding.PageFreshSortItemBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FreshSortListAdapter(
        var list: List<FreshSort>,
        var selected: SortOptions?,
        var onSelect: (FreshSort) -> Unit = {}
    ) : MultiRecyclerAdapter<Any>() {

    init {
        setData(list)
        registerBinding<Any, FreshSort, PageFreshSortItemBinding>(
                { it is FreshSort },
                this::bindSort,
                PageFreshSortItemBinding::inflate)
    }

    private fun bindSort(vh: BVH<PageFreshSortItemBinding>, item: FreshSort, position: Int) {
        vh.bindings.sortItem.apply {
            text = item.displayName
            // Remove the listener before setting isChecked, so that setting a recycled row's state
            // in code does not fire onSelect.
            setOnCheckedChangeListener(null)

            isChecked = item.isEquals(selected)

            setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) onSelect(item)
            }
        }
    }

}
