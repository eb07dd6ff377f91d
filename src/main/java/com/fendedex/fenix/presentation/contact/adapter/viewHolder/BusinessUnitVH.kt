/*
 * Binds a business unit row: a TextView row shows the unit's name, and a tap passes the item to
 * the click handler.
 */
package com.fendedex.fenix.presentation.contact.adapter.viewHolder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.fenix.core.OnItemClick
import com.fendedex.fenix.core.VHBinder
import com.fendedex.fenix.presentation.contact.adapter.model.Item

/** A business unit row: its name; a tap opens its departments. */
class BusinessUnitVH(
  itemView: View,
  private val interactor: OnItemClick<Item>
) : RecyclerView.ViewHolder(itemView), VHBinder<Item.BusinessUnit> {

  override fun bind(item: Item.BusinessUnit, itemCount: Int) {
    (itemView as? TextView)?.text = item.name
    // Set again on every bind, so a recycled row reports the item it now shows.
    itemView.setOnClickListener { interactor.onItemClick(item) }
  }
}
