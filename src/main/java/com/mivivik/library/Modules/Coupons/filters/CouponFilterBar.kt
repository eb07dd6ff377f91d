/*
 * Shows a wrapping row of coupon filter chips above fixed category, filter-by and sort-by buttons.
 * Callers pass chips to setData, which also decides whether the row shows. The button listeners
 * are set once in init but read filterActions on each click, so a later setFilterActions still
 * takes effect.
 */
package com.mivivik.library.Modules.Coupons.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.Modules.Coupons.CouponsListFragment
import com.mivivik.library.Pages.SearchFiltering.adapter.FilterBarActions
import com.mivivik.library.databinding.ViewCouponFilterBarBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.inverce.mod.core.IM

class CouponFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Starts with handlers that do nothing, so clicks before setFilterActions are ignored.
     */
    private var filterActions = FilterBarActions(
        onSort = { },
        onFilter = { },
        onCategory = { }
    )

    private val adapter by lazy {
        FiltersItemAdapter()
    }

    /**
     * Inflates the layout into this LinearLayout and is declared above init, so it is ready when
     * init runs.
     */
    private val binding = ViewCouponFilterBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)

        with(binding.itemsRecycler) {
            // Lays chips out left to right and wraps them onto a new line when a row is full.
            val lm = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                flexWrap = FlexWrap.WRAP
            }
            layoutManager = lm
            adapter = this@CouponFilterBar.adapter
        }

        setOnClicks()
    }

    fun setFilterActions(filterActions: FilterBarActions) {
        this.filterActions = filterActions
    }

    /**
     * Only the chip recycler changes; GONE frees its space, and the three buttons stay visible.
     */
    fun setBarVisibility(isVisible: Boolean) {
        binding.itemsRecycler.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Example: a two-item list whose first chip is named FILTER_ITEM_SIMPLE_TEXT hides the row, as
     * does one whose second chip is named with the template_id_filter_text string; a null list
     * also hides it.
     */
    fun setData(data: List<Any>?) {
        // Hidden when empty or when it holds only the two default items
        setBarVisibility(
            isVisible = !data.isNullOrEmpty()
                    && !(data.size == 2 && (data.firstOrNull() as? CouponFilterItem)?.name == CouponsListFragment.FILTER_ITEM_SIMPLE_TEXT)
                    && (data.size != 2 || (data[1] as? CouponFilterItem)?.name != getStr(R.string.template_id_filter_text))
        )

        // Null entries are dropped, and a null list becomes an empty one.
        adapter.items = data?.filterNotNull().orEmpty()
    }

    fun getItems(): List<Any> {
        return adapter.items
    }

    fun getAdapter1(): FiltersItemAdapter {
        return adapter
    }


    private fun setOnClicks() {
        // Shadows the outer binding with the nested bar binding that holds the three buttons.
        val binding = binding.filtersBar

        with(binding) {
            searchFilterListItemCategory.setOnClickListener {
                filterActions.onCategory()
            }

            searchFilterListItemFilterBy.setOnClickListener {
                filterActions.onFilter()
            }

            searchFilterListItemSortBy.setOnClickListener {
                filterActions.onSort()
            }
        }
    }
}
