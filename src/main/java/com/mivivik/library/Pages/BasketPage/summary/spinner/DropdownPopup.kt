/*
 * A PopupWindow whose content is a vertical RecyclerView of the given items, backed by
 * CategoryDropdownAdapter with the preselected item checked. All wiring happens during
 * construction. Row taps go from the adapter to this popup's onSelected. Choosing an item does not
 * dismiss the popup.
 */
package com.mivivik.library.Pages.BasketPage.summary.spinner

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.R

class DropdownPopup<T : KeyData>(
    val context: Context,
    val data: List<T>,
    val selected: T?
) : PopupWindow(context) {

    private var rvCategory: RecyclerView? = null
    private var dropdownAdapter: CategoryDropdownAdapter<T>? = null

    /**
     * The adapter's callback reads this property at tap time, so assigning it after construction
     * still takes effect.
     */
    var onSelected: (T) -> Unit = {}

    init {
        setupView()
    }

    private fun setupView() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_spinner, null)
        rvCategory = view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // selected is set before setData so the first binding already shows the check.
        dropdownAdapter = CategoryDropdownAdapter<T>().apply { selected = this@DropdownPopup.selected }
        dropdownAdapter?.setData(data)
        // Throws if popup_spinner has no recycler_view.
        rvCategory!!.adapter = dropdownAdapter
        dropdownAdapter?.onSelected = {
            onSelected(it)
        }

        contentView = view
    }
}
