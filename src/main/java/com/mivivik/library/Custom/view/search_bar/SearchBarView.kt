/*
 * A view that inflates a search bar layout whose three filter buttons (category, filter by, sort
 * by) pass taps to a replaceable FilterBarActions, with a category row that lists the active
 * filter labels. It starts hidden. Callers show it with setBarVisibility, set callbacks with
 * setFilterActions, and call refresh whenever the filter selection changes.
 */
package com.mivivik.library.Custom.view.search_bar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Pages.SearchFiltering.adapter.FilterBarActions
import com.mivivik.library.R
import com.mivivik.library.databinding.ViewSearchBarBinding
import com.inverce.mod.core.IM

class SearchBarView : LinearLayout {

    /**
     * Starts as no-op callbacks, so taps before setFilterActions do nothing. The click lambdas
     * read this field when tapped, so setting new actions later works without rebinding the
     * listeners.
     */
    private var filterActions: FilterBarActions =
        FilterBarActions({ }, { }, { })

    /**
     * This is a property initializer, so it runs before the init block below, which needs the
     * binding.
     */
    private val binding: ViewSearchBarBinding =
        ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)
        setBarVisibility(false)
        setOnClicks()
    }

    fun setFilterActions(filterActions: FilterBarActions) {
        this.filterActions = filterActions
    }

    fun setBarVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Each call rebinds the clear button to the latest filters source and drops empty labels.
     * Labels ["", "Wine", "Beer"] show "Wine, Beer" with the clear button visible. Only empty
     * labels show the all-categories string and hide the button.
     */
    fun refresh(filters: FiltersSource<ViewOffersModel>) {
        binding.categoryBar.run {
            filterClearBtn.setOnClickListener { filters.clearSelection() }
            val nonEmptyFilters = filters.displayFilters().filter { it.isNotEmpty() }

            filterClearBtn.visibility = if (nonEmptyFilters.isEmpty()) View.GONE else View.VISIBLE
            if (nonEmptyFilters.isEmpty()) {
                filterCategory.setText(R.string.page_filter_category_all)
            } else {
                filterCategory.text = TextUtils.join(", ", nonEmptyFilters)
            }
        }
    }

    private fun setOnClicks() {
        binding.filtersBar.run {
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

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
