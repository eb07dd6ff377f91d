/*
 * Shows a list of sort options as radio rows, and picking an unselected row records it in the
 * filter's temporary selection and closes the dialog. onCreateView inflates the layout and keeps
 * its binding, onViewCreated sets the title and fills the recycler, and onDestroyView drops the
 * binding. Both row kinds use the same radio layout. CouponSortType rows also call accept on the
 * filter and notify the parent's onFiltersChanged before dismissing, while SortBy rows only
 * select.
 */
package com.mivivik.library.Pages.SearchFiltering.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Core.search_filters.base.BaseFilter
import com.mivivik.library.Core.search_filters.standard.SortBy
import com.mivivik.library.Core.search_filters.standard.SortOptions
import com.mivivik.library.Modules.Coupons.filters.CouponSortType
import com.mivivik.library.Pages.SearchFiltering.base.BaseEditFilterDialog
import com.mivivik.library.Pages.SearchFiltering.base.BaseFilterAdapter
import com.mivivik.library.databinding.EplFiltersDialogPageSortingBinding
import com.mivivik.library.databinding.EplFiltersItemRadioBinding
import com.mivivik.library.registerBinding
import com.mivivik.library.setVisible

class SortByFilterDialog : BaseEditFilterDialog<SortOptions>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.epl_filters_dialog_page_sorting, container, false).apply {
            bindings = EplFiltersDialogPageSortingBinding.bind(this)
        }

    lateinit var adapter:Adapter
    var bindings:EplFiltersDialogPageSortingBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no filter, the title, recycler and adapter are never set up, so the lateinit
        // adapter stays unassigned.
        if(filter == null) return
        title = R.string.sorting
        adapter = setupRecycler(Adapter())
        adapter.loadItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding belongs to the destroyed view, so it is cleared here.
        bindings = null
    }

    inner class Adapter:BaseFilterAdapter<SortOptions>(filter) {
        init {
            // Rows are matched by item type, so each registration pairs a type check with its
            // binder.
            this.registerBinding(
                    { it is SortBy },
                    ::bindSort,
                    EplFiltersItemRadioBinding::inflate
            )
            this.registerBinding(
                    { it is CouponSortType },
                    ::bindCouponSort,
                    EplFiltersItemRadioBinding::inflate
            )
        }

        fun bindSort(vh: BVH<EplFiltersItemRadioBinding>, item: SortBy, position: Int) {
            // This is read once at bind time, and the click handler below uses that snapshot.
            val isSelected = filter?.tempSelection?.contains(item) == true
            vh.bindings.apply {
                eplFiltersItemRadioCheckbox.setText(item.res)
                filterLine.filterLine.setVisible(false)

                eplFiltersItemRadioCheckbox.isChecked = isSelected
                eplFiltersItemRadioCheckbox.setOnClickListener {
                    // Tapping the row that is already checked does nothing and leaves the dialog
                    // open.
                    if(!isSelected) {
                        filter?.tempSelection?.select(item)
                        this@SortByFilterDialog.dismissAllowingStateLoss()

                    }
                }
            }
        }

        fun bindCouponSort(vh: BVH<EplFiltersItemRadioBinding>, item: CouponSortType, position: Int) {
            val isSelected = filter?.tempSelection?.contains(item) == true
            vh.bindings.apply {
                eplFiltersItemRadioCheckbox.setText(item.res)
                filterLine.filterLine.setVisible(false)

                eplFiltersItemRadioCheckbox.isChecked = isSelected
                eplFiltersItemRadioCheckbox.setOnClickListener {
                    if (!isSelected) {
                        filter?.tempSelection?.select(item)
                        // Unlike bindSort, this commits the temporary selection and tells the
                        // parent filters to refresh, with an empty callback.
                        filter?.accept()
                        filter?.parent?.onFiltersChanged?.invoke {  }
                        this@SortByFilterDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object {
        fun show(filter: BaseFilter<out SortOptions>?) {
            // withFilters takes BaseFilter<SortOptions>, so the out-projected argument must be
            // cast before it can be passed.
            @Suppress("UNCHECKED_CAST")
            SortByFilterDialog().withFilters(filter as BaseFilter<SortOptions>?).show()
        }
    }
}
