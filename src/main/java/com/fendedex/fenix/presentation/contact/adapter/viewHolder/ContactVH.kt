/*
 * Binds one contact row: the name, phone and email buttons shown only for non-blank values, and a
 * multi-line details text assembled from the contact's trimmed fields.
 */
package com.fendedex.fenix.presentation.contact.adapter.viewHolder

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.fendedex.fenix.R
import com.fendedex.fenix.core.OnItemClick
import com.fendedex.fenix.core.VHBinder
import com.fendedex.fenix.core.trimAndTakeIfNotBlank
import com.fendedex.fenix.presentation.contact.adapter.model.Item

class ContactVH(
  itemView: View,
  private val interactor: OnItemClick<Item>
) : RecyclerView.ViewHolder(itemView), VHBinder<Item.Contact> {

  /**
   * The !! makes construction fail if the inflated layout lacks any of these four views.
   */
  private val nameTextView = itemView.findViewById<TextView>(R.id.fenix_item_contact_name)!!
  private val detailsTextView = itemView.findViewById<TextView>(R.id.fenix_item_contact_details)!!
  private val phoneButton = itemView.findViewById<View>(R.id.fenix_item_contact_phone)!!
  private val emailButton = itemView.findViewById<View>(R.id.fenix_item_contact_email)!!

  override fun bind(item: Item.Contact, itemCount: Int) {
    nameTextView.text = item.name
    // Each button is visible only when trimAndTakeIfNotBlank returns a value for its field.
    phoneButton.isVisible = item.phone?.trimAndTakeIfNotBlank() != null
    emailButton.isVisible = item.email?.trimAndTakeIfNotBlank() != null
    // Both buttons share one listener, and the clicked view's id tells the interactor which one
    // was pressed.
    val clickListener = View.OnClickListener { view -> interactor.onItemElementClick(item, view.id) }
    phoneButton.setOnClickListener(clickListener)
    emailButton.setOnClickListener(clickListener)

    // Each section skips blank parts and ends with a newline. For example, first name Ann, no last
    // name, phone 123, email a@b and no address give "Ann\n123\na@b\n".
    val detailsText = buildString {
      val personText: String? = listOfNotNull(item.firstName?.trimAndTakeIfNotBlank(), item.lastName?.trimAndTakeIfNotBlank()).joinToString(separator = " ") {
        it
      }.trimAndTakeIfNotBlank()

      val phoneAndEmailText: String? = listOfNotNull(item.phone?.trimAndTakeIfNotBlank(), item.email?.trimAndTakeIfNotBlank()).joinToString(separator = "\n") { it }.trimAndTakeIfNotBlank()

      val addressLinesText: String? = item.addressLines
        .mapNotNull { it.trimAndTakeIfNotBlank() }
        .joinToString(separator = "\n") { it }
        .trimAndTakeIfNotBlank()
      val cityAndPostCodeText: String? = listOfNotNull(item.city?.trimAndTakeIfNotBlank(), item.postCode?.trimAndTakeIfNotBlank())
        .joinToString(separator = " ") { it }
        .trimAndTakeIfNotBlank()

      if (personText != null) {
        append(personText)
        appendLine()
      }
      if (phoneAndEmailText != null) {
        append(phoneAndEmailText)
        appendLine()
      }
      if (addressLinesText != null) {
        // The empty append followed by a line break puts a blank line before the address block.
        append("")
        appendLine()
        append(addressLinesText)
        appendLine()
      }
      if (cityAndPostCodeText != null) {
        append(cityAndPostCodeText)
        appendLine()
      }
    }
    detailsTextView.text = detailsText
  }
}
