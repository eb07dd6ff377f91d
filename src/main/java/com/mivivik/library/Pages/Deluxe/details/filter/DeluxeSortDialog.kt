/*
 * Full-screen dialog for choosing one sort order, written straight into the DeluxeFilter given to
 * show. onCreateView inflates the layout and finds the five radio buttons. It then checks the
 * button that matches the current sort and only after that attaches this class as the change
 * listener. A later user check maps the button id to a SortBy value, stores it on the filter and
 * closes the dialog.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Pages.Filtering.models.base.common.sort.SortBy
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.DeluxeFilter

class DeluxeSortDialog :
    AppLibFullScreenDialogFragment(),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        fun show(filter: DeluxeFilter) {
            DeluxeSortDialog().apply {
                this.filter = filter
            }.show()
        }
    }

    private var bDefault: AppCompatRadioButton? = null
    private var bAlphabeticallyA: AppCompatRadioButton? = null
    private var bAlphabeticallyZ: AppCompatRadioButton? = null
    private var bPriceMin: AppCompatRadioButton? = null
    private var bPriceMax: AppCompatRadioButton? = null
    var simpleNavBar: SimpleNavigationBar? = null
    /**
     * The same object passed to show is changed in place, so the caller sees the new sort through
     * its own reference.
     */
    var filter = DeluxeFilter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.page_sort, container, false)
        findViews(view)

        // A null sort is shown as DEFAULT, and any other SortBy value leaves every button
        // unchecked.
        when (filter.sort ?: SortBy.DEFAULT) {
            SortBy.DEFAULT -> bDefault!!.isChecked = true
            SortBy.NAME_ASC -> bAlphabeticallyA!!.isChecked = true
            SortBy.NAME_DESC -> bAlphabeticallyZ!!.isChecked = true
            SortBy.PRICE_ASC -> bPriceMin!!.isChecked = true
            SortBy.PRICE_DESC -> bPriceMax!!.isChecked = true
            else -> Unit

        }

        // Listeners are attached after the preselection above, so setting isChecked there does not
        // fire onCheckedChanged and dismiss the dialog at once.
        bDefault!!.setOnCheckedChangeListener(this)
        bAlphabeticallyA!!.setOnCheckedChangeListener(this)
        bAlphabeticallyZ!!.setOnCheckedChangeListener(this)
        bPriceMin!!.setOnCheckedChangeListener(this)
        bPriceMax!!.setOnCheckedChangeListener(this)

        // The safe call leaves the back action unset if the layout has no simple_nav_bar view.
        simpleNavBar?.setBackAction(::dismiss)
        return view
    }

    private fun findViews(view: View) {
        bDefault = view.findViewById(R.id.page_sort_rb_default)
        bAlphabeticallyA = view.findViewById(R.id.page_sort_rb_alphabetically_a)
        bAlphabeticallyZ = view.findViewById(R.id.page_sort_rb_alphabetically_z)
        bPriceMin = view.findViewById(R.id.page_sort_rb_price_min)
        bPriceMax = view.findViewById(R.id.page_sort_rb_price_max)
        simpleNavBar = view.findViewById(R.id.simple_nav_bar)
    }

    /**
     * Uncheck events return early, so only the newly checked button acts; for example, checking
     * the price-min button sets PRICE_ASC and dismisses. An unmatched id still dismisses without
     * changing the sort.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        val id = compoundButton.id
        if (!b) return
        if (id == R.id.page_sort_rb_default) {
            filter.sort = SortBy.DEFAULT
        } else if (id == R.id.page_sort_rb_alphabetically_a) {
            filter.sort = SortBy.NAME_ASC
        } else if (id == R.id.page_sort_rb_alphabetically_z) {
            filter.sort = SortBy.NAME_DESC
        } else if (id == R.id.page_sort_rb_price_min) {
            filter.sort = SortBy.PRICE_ASC
        } else if (id == R.id.page_sort_rb_price_max) {
            filter.sort = SortBy.PRICE_DESC
        }
        dismiss()
    }
}
