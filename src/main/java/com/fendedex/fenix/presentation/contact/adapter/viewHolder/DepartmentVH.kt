/*
 * Binds a department row: a TextView row shows the department's name, and a tap passes the item to
 * the click handler.
 */
package com.fendedex.fenix.presentation.contact.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.fenix.core.OnItemClick
import com.fendedex.fenix.core.VHBinder
import com.fendedex.fenix.presentation.contact.adapter.model.Item

/** A department row: its name; a tap opens its contacts. */
class DepartmentVH(
  itemView: View,
  private val interactor: OnItemClick<Item>
) : RecyclerView.ViewHolder(itemView), VHBinder<Item.Department> {

  override fun bind(item: Item.Department, itemCount: Int) {
    (itemView as? TextView)?.text = item.name
    // Replaced on each bind, so a recycled row reports its current item.
    itemView.setOnClickListener { interactor.onItemClick(item) }
  }
}
