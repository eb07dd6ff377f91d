/*
 * Renders a complaint popup list that mixes one header item with product rows, and picks each
 * row's layout from the runtime type of the item. A List item becomes the header, whose text
 * SpanUtils builds from the complaints the list holds, and each PopupProduct becomes a product
 * row. invoiceNumber is read only while the header binds, so it must be set before binding for the
 * delivery-document wording to appear.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.popup

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice
import com.mivivik.library.Rest.model.complaint.ComplaintProductsUtil
import com.mivivik.library.Rest.model.complaint.PopupComplaint
import com.mivivik.library.Rest.model.complaint.PopupProduct
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintPopupHeaderBinding
import com.mivivik.library.databinding.PageComplaintPopupProductBinding
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ComplaintPopupAdapter : MultiRecyclerAdapter<Any>() {
    init {
        // Any List in the data takes the header layout; its element type is not checked here, so
        // the list must hold PopupComplaint items.
        registerBinding({ it is List<*> }, this::bindComplaintHeader, PageComplaintPopupHeaderBinding::inflate)
        registerBinding({ it is PopupProduct }, this::bindComplaintProduct, PageComplaintPopupProductBinding::inflate)
    }

    /**
     * Only isDeliveryDocument is read, to choose the document wording; a null invoice counts as
     * false.
     */
    var invoiceNumber : ComplaintInvoice? = null


    private fun bindComplaintHeader(
        vh: BVH<PageComplaintPopupHeaderBinding>,
        complaints: List<PopupComplaint>,
        position: Int
    ) {
        val bindings = vh.bindings

        // Two or more complaints give a bold intro, one line per complaint, then a bold closing
        // line; an empty list leaves the header text as it was.
        if (complaints.size > 1) {
            val kind = if (invoiceNumber?.isDeliveryDocument == true) {
                R.string.complaint_popup_multiple_part1_documents
            } else {
                R.string.complaint_popup_multiple_part1
            }
            SpanUtils.on(bindings.popupHeaderDesc)
                .boldText(kind)
                .enter()
                .let {
                    // A missing id or date becomes an empty string, so that complaint's line is
                    // still written.
                    complaints.forEach { complaint ->
                        it.normalText(
                            str(
                                R.string.complaint_popup_multiple_part2,
                                complaint.complaintId ?: "",
                                complaint.created?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: ""
                            )
                        ).enter()
                    }
                    it.boldText(R.string.complaint_popup_multiple_part3)
                }.done()
        } else if (complaints.size == 1) {
            val complaint = complaints[0]
            val part1 = if (invoiceNumber?.isDeliveryDocument == true) {
                R.string.complaint_popup_one_part1_document
            } else {
                R.string.complaint_popup_one_part1
            }
            // A single complaint is written inline as bold date plus "r.", wording, bold id and
            // closing wording; a null date leaves just "r.".
            SpanUtils.on(bindings.popupHeaderDesc)
                .boldText(
                    (complaint.created?.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: "") + "r."
                ).space()
                .normalText(part1).space()
                .boldText(complaint.complaintId).space()
                .normalText(R.string.complaint_popup_one_part2)
                .done()

        }
    }

    private fun bindComplaintProduct(
        vh: BVH<PageComplaintPopupProductBinding>,
        product: PopupProduct,
        position: Int
    ) {
        // The name may carry a gratis marker; a null result is shown as empty text.
        val name = ComplaintProductsUtil.getNameWithGratis(product.name, product.gratis) ?: ""
        vh.bindings.apply {
            productName.text = name
            // The ware id passes through Tools.deleteLeadingZeroes before formatting, and a null
            // id is passed in as an empty string.
            productIndex.text = str(R.string.index_string, Tools.deleteLeadingZeroes(product.wareId ?: ""))
            productUnitCount.text = str(R.string.unit_count_string, product.count ?: "")
        }
    }
}
