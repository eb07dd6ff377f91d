/*
 * Shows a mixed list of business units, departments and contacts in a RecyclerView, choosing a
 * layout and view holder for each item type. ListAdapter diffs submitted lists with ItemsDiffUtil,
 * and every holder receives the same click interactor.
 */
package com.fendedex.fenix.presentation.contact.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fendedex.fenix.R
import com.fendedex.fenix.core.OnItemClick
import com.fendedex.fenix.core.VHBinder
import com.fendedex.fenix.core.inflateItemView
import com.fendedex.fenix.presentation.contact.adapter.model.Item
import com.fendedex.fenix.presentation.contact.adapter.viewHolder.BusinessUnitVH
import com.fendedex.fenix.presentation.contact.adapter.viewHolder.ContactVH
import com.fendedex.fenix.presentation.contact.adapter.viewHolder.DepartmentVH

internal class ContactsAdapter(
  private val interactor: OnItemClick<Item>
) : ListAdapter<Item, RecyclerView.ViewHolder>(ItemsDiffUtil()) {

  /**
   * getItemViewType returns these numbers and onCreateViewHolder maps them back, so they must stay
   * distinct.
   */
  private enum class ViewType(val type: Int) {
    BUSINESS_UNIT(1),
    DEPARTMENT(2),
    CONTACT(3);
  }

  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is Item.BusinessUnit -> ViewType.BUSINESS_UNIT
      is Item.Department -> ViewType.DEPARTMENT
      is Item.Contact -> ViewType.CONTACT
    }.type
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // first throws NoSuchElementException if the number matches no ViewType.
    val type = ViewType.values().first { it.type == viewType }
    return when (type) {
      ViewType.BUSINESS_UNIT -> R.layout.fenix_item_business_unit
      ViewType.DEPARTMENT -> R.layout.fenix_item_department
      ViewType.CONTACT -> R.layout.fenix_item_contact
    }.let {
      val itemView = parent.inflateItemView(it)
      when (type) {
        ViewType.BUSINESS_UNIT -> BusinessUnitVH(itemView = itemView, interactor = interactor)
        ViewType.DEPARTMENT -> DepartmentVH(itemView = itemView, interactor = interactor)
        ViewType.CONTACT -> ContactVH(itemView = itemView, interactor = interactor)
      }
    }
  }

  /**
   * Holders are bound through an unchecked cast to VHBinder<Any>, along with the current
   * itemCount. A holder that does not implement VHBinder is left unbound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    ((holder as? VHBinder<Any>))?.bind(getItem(position), itemCount)
  }
}
