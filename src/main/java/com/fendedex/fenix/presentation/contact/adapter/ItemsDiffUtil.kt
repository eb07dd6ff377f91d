/*
 * Two rows count as the same only when they are the same kind with equal ids, so a department and
 * a business unit sharing an id still differ. Contents are compared by data class equality.
 */
package com.fendedex.fenix.presentation.contact.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fendedex.fenix.presentation.contact.adapter.model.Item

internal class ItemsDiffUtil : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = when {
        oldItem is Item.BusinessUnit && newItem is Item.BusinessUnit -> oldItem.id == newItem.id
        oldItem is Item.Department && newItem is Item.Department -> oldItem.id == newItem.id
        oldItem is Item.Contact && newItem is Item.Contact -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
}
