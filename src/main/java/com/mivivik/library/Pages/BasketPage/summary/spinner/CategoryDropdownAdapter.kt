/*
 * Renders KeyData items as list rows showing text, an optional icon and a check mark on the row
 * that matches selected, and passes row taps to onSelected. The init block registers one row type
 * for every KeyData item, and bindItem fills it. The check mark is computed only during binding,
 * so selected should be set before rows are bound.
 */
package com.mivivik.library.Pages.BasketPage.summary.spinner

import android.view.View
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ItemSpinnerSimpleWithIconBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class CategoryDropdownAdapter<T : KeyData> : MultiRecyclerAdapter<Any>() {

    /**
     * The row's check mark compares key and data, not identity; while null, no row is checked.
     */
    var selected : T? = null
    var onSelected: (T) -> Unit = {}

    init {
        // The predicate accepts any KeyData, so the cast to T assumes the list holds only T.
        registerBinding<Any, KeyData, ItemSpinnerSimpleWithIconBinding>({ it is KeyData }, { item, pos -> bindItem(this, item as T, pos) }, ItemSpinnerSimpleWithIconBinding::inflate)
    }

    private fun bindItem(vh: BVH<ItemSpinnerSimpleWithIconBinding>, item: T, position: Int) = with (vh) {
        // AddressData shows its toString text rather than its data field.
        if (item is AddressData) {
            bindings.spinnerText.text = item.toString()
        } else {
            bindings.spinnerText.text = item.data
        }

        // Rows whose item has no icon, or is not KeyDataWithIcon, hide the icon view.
        val icon = (item as? KeyDataWithIcon)?.icon
        if (icon != null) bindings.spinnerIcon.setImageResource(icon)
        bindings.spinnerIcon.visibility = if (icon == null) View.GONE else View.VISIBLE

        bindings.root.setOnClickListener {
            onSelected.invoke(item)
        }

        UI.visible(bindings.iconCheck, selected?.key == item.key && selected?.data == item.data)
    }
}
