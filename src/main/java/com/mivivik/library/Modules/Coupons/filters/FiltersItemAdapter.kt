/*
 * Shows a mixed list in a recycler view, drawing plain strings as text rows and CouponFilterItem
 * entries as clickable filter boxes. The predicate registered in init that matches an entry picks
 * its layout and bind method. Assigning items replaces the adapter's data and redraws every row.
 */
package com.mivivik.library.Modules.Coupons.filters

import com.mivivik.library.BVH
import com.mivivik.library.databinding.ItemFilterTextBinding
import com.mivivik.library.databinding.SingleActiveFilterBoxBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FiltersItemAdapter : MultiRecyclerAdapter<Any>() {

    var items: List<Any> = listOf()
        set(value) {
            field = value
            // Runs on every assignment, even when the new list equals the old one.
            refresh()
        }

    init {
        registerBinding({ it is String }, this::bindText, ItemFilterTextBinding::inflate)
        registerBinding({ it is CouponFilterItem }, this::bindSingleActiveFilterBox, SingleActiveFilterBoxBinding::inflate)
    }

    private fun refresh() {
        setData(items, true)
        notifyDataSetChanged()
    }

    fun bindText(dvh: BVH<ItemFilterTextBinding>, item: String, position: Int) {
        dvh.bindings.filterText.text = item
    }

    fun bindSingleActiveFilterBox(dvh: BVH<SingleActiveFilterBoxBinding>, item: CouponFilterItem, position: Int) {
        dvh.bindings.run {
            activeFiltersText.text = item.name
            // The position passed to onClick is captured when the row is bound.
            root.setOnClickListener { item.onClick(position) }
        }
    }

}
