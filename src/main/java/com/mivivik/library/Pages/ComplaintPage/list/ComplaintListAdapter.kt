/*
 * Binds complaint history rows for a RecyclerView, with String items drawn as a single no-data
 * row. The init block registers one binding per item type and picks it by runtime type, so only
 * ComplaintHistory and String items have a binding. Each history row shows its number, status and
 * date. It then shows either a COK description or the invoice count, document number and decision.
 * Clicks on a row are passed to onItemClick.
 */
package com.mivivik.library.Pages.ComplaintPage.list

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintListItemBinding
import com.mivivik.library.databinding.PageDeluxeListNoItemsBinding
import com.mivivik.library.getColor
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.plural
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ComplaintListAdapter : MultiRecyclerAdapter<Any>() {

    /**
     * Read when the click happens, so replacing it later also affects rows that are already bound.
     * The default does nothing.
     */
    var onItemClick: (ComplaintHistory) -> Unit = {}

    init {
        registerBinding(checkType = { it is ComplaintHistory },
                binder = ::bindHistoryItem,
                createBinding = PageComplaintListItemBinding::inflate
        )

        registerBinding(checkType = { it is String },
                binder = ::bindNoItem,
                createBinding = PageDeluxeListNoItemsBinding::inflate
        )
    }
    private fun bindHistoryItem(vh: BVH<PageComplaintListItemBinding>, item: ComplaintHistory, position: Int) = vh.bindings.run {
        complaintNumber.text = str(R.string.complaint_numer, item.number ?: "")
        complaintStatus.text = item.status
        complaintStatus.setTextColor(getComplaintStatusColour(item.status))
        // Odd positions get complaint_background and even ones white, so position 0 is white and 1
        // is shaded. The colour is set on every bind because rows are reused.
        complaintHistoryRoot.setBackgroundColor(getColor(if (position % 2 == 1) R.color.complaint_background else R.color.white))
        // A null registrationDate fills the date template with an empty string.
        complaintDate.text = str(R.string.complaint_date, item.registrationDate?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT) ?: "")

        // Exactly one of the two description views is visible, chosen by isCOK.
        UI.visible(complaintInvoiceCokDesc, item.isCOK)
        UI.visible(complaintInvoiceDesc, !item.isCOK)

        if (item.isCOK) {
            complaintInvoiceCokDesc.text = item.kind.orEmpty()
        } else {
            // A null itemsCount shows as 0 and picks the plural form for 0; a count of 3 shows "3"
            // followed by the plural word for 3.
            complaintInvoiceCountValue.text = "${item.itemsCount ?: 0} ${R.plurals.deluxe_products.plural(item.itemsCount?: 0)}"
            complaintInvoiceNumberValue.text = item.docNagId ?: "-"
            complaintInvoiceDecisionValue.text = item.decision ?: "-"
            // The decision text must match exactly; any other value, including null, uses
            // ek_text_color.
            complaintInvoiceDecisionValue.setTextColor(when (item.decision) {
                "Uwzględniona" -> getColorInt(R.color.complaint_green)
                "Częściowo uwzględniona" -> getColorInt(R.color.complaint_yellow2)
                "Nieuwzględniona" -> getColorInt(R.color.ek_background_login_btn)
                else -> getColorInt(R.color.ek_text_color)
            })

            // A null or empty decision hides the value, the label and view11. Both states are set
            // on each bind so reused rows don't keep the old visibility.
            val hasDecision = item.decision?.isNotEmpty() == true
            UI.visible(view11, hasDecision)
            UI.visible(complaintInvoiceDecisionValue, hasDecision)
            UI.visible(complaintInvoiceDecisionLabel, hasDecision)
        }

        // Replaces the previous bind's listener, so a reused row reports the item it now shows.
        vh.itemView.setOnClickListener { onItemClick(item) }
    }

    /**
     * The String item's content is ignored; the row always shows complaints_no_data.
     */
    private fun bindNoItem(vh: BVH<PageDeluxeListNoItemsBinding>, noItem: String, position: Int) = vh.bindings.run {
        deluxeNoData.text = getStr(R.string.complaints_no_data)
    }
}
