/*
 * Shows one added complaint position as a card. The card holds the name and index, a label–value
 * list of price, document, quantities and dates, and a collapsible attachment list. For returned
 * bottled goods the list also shows bottle and transporter counts. bind fills the views and hands
 * delete, edit and attachment clicks to callbacks held by NewComplaintAdapter, then calls
 * bindAttachments to set up the attachment section. The expanded state is kept in the holder's
 * isExpanded field, which toggleExpanded flips and bindAttachments applies again on every bind.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import android.annotation.SuppressLint
import android.view.View
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDivider
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ComplaintKeyValueAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.AddedFileAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Rest.model.complaint.ComplaintProductsUtil
import com.mivivik.library.Rest.model.complaint.ComplaintTypeIdDictionary
import com.mivivik.library.Rest.model.complaint.DEFAULT_UNIT
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintPositionItemBinding
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.toSuffixIfEmptyOrDash
import com.inverce.mod.core.Ui

class ComplaintPositionVH(
    itemView: View,
    bindings: PageComplaintPositionItemBinding,
) : BVH<PageComplaintPositionItemBinding>(itemView, bindings) {
    /**
     * This is kept on the holder, not on the position, so a recycled holder carries its last state
     * over to the next position it shows. It starts collapsed.
     */
    var isExpanded = false

    @SuppressLint("SetTextI18n")
    fun bind(complaintAdapter: NewComplaintAdapter, item: ComplaintPosition, position: Int) {
        bindings.apply {
            productName.setText(ComplaintProductsUtil.getNameWithGratis(item.productName, item.gratis))

            // A null productId gives an empty index argument.
            productIndex.text = R.string.index_string.str(item.productId?.deleteLeadingZeroes()
                ?: "")
            // Both icons pass the bound position to adapter callbacks, which decide what deleting
            // and editing do.
            deleteIcon.setOnClickListener { complaintAdapter.onProductDeleteListener.invoke(item) }
            editIcon.setOnClickListener { complaintAdapter.onProductEditListener.invoke(item) }

            // The edit icon is shown only when the adapter allows editing and the type id is not
            // 2; a null type id counts as editable.
            Ui.visible(editIcon, if(complaintAdapter.canEditItems) item.complaintTypeId == null || item.complaintTypeId != 2 else false)
            GlideApp.with(root).load(item.image ?: "empty")
                .placeholder(R.drawable.no_image)
                .into(productImage)

            val productValuesAdapter = ComplaintKeyValueAdapter(true)

            // A null price shows "-" instead of a formatted zero.
            val price = Tools.asPriceWithout(item.price ?: 0.0).takeIf { item.price != null } ?: "-"
            // Falls back to DEFAULT_UNIT when the position has no mapped unit name.
            val unitName = item.getMappedUnitName() ?: DEFAULT_UNIT
            // These rows always appear first and in this order; the bottle rows, the date and the
            // reason are appended after them.
            val data = mutableListOf(
                LabelValueItemNoDivider(R.string.complaints_price_netto, price),
                LabelValueItemNoDivider(R.string.complaints_document_nr, item.invoiceNumber),
                LabelValueItemNoDivider(
                    R.string.complaints_count_on_document,
                    item.quantity?.toDoubleString().toSuffixIfEmptyOrDash(" $unitName")
                ),
                LabelValueItemNoDivider(
                    R.string.complaints_count_to_return,
                    item.itemValue?.toDoubleString().toSuffixIfEmptyOrDash(" $unitName")
                )
            )
            // Bottle rows appear only for positions with bottles whose type is RETURN. Each row is
            // added only when its count is non-null.
            if (item.hasBottles() && (item.complaintTypeId != null && item.complaintTypeId == ComplaintTypeIdDictionary.RETURN.number)) {
                item.bottlesCount?.let {
                    data.add(
                        LabelValueItemNoDivider(
                            R.string.complaint_bottles_to_return,
                            it.toString()
                        )
                    )
                }
                item.transportersCount?.let {
                    data.add(
                        LabelValueItemNoDivider(
                            R.string.complaint_transportes_number,
                            it.toString()
                        )
                    )
                }
            }

            // The creation date is formatted with the server date format, and the reason is
            // trimmed, or left blank when it is null.
            data.addAll(
                listOf(
                    LabelValueItemNoDivider(
                        R.string.complaint_filter_added,
                        item.createDate?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)
                    ),
                    LabelValueItemNoDivider(
                        R.string.complaints_reason,
                        item.reasonDescription?.trim() ?: ""
                    )
                )
            )

            // A new adapter and layout manager are created on every bind, so the list always
            // reflects the position that is bound now.
            productValuesAdapter.data = data
            recyclerView.apply {
                layoutManager = NonScrollableLinearLayoutManager(context)
                adapter = productValuesAdapter
            }

            bindAttachments(this, this@ComplaintPositionVH, complaintAdapter, item)
        }
    }

    /**
     * This shows or hides the attachment list and rotates the arrow to match the new state.
     */
    private fun toggleExpanded(vh: ComplaintPositionVH, binding: PageComplaintPositionItemBinding) {
        vh.isExpanded = !vh.isExpanded
        // Uses the same 180/0 mapping as bindAttachments, so the arrow matches whichever method
        // set it last.
        binding.arrowIcon.rotation = if (vh.isExpanded) 180f else 0f
        UI.visible(binding.addedAttachmentsRecycler, vh.isExpanded)
    }

    private fun bindAttachments(
        binding: PageComplaintPositionItemBinding,
        vh: ComplaintPositionVH,
        adapter: NewComplaintAdapter,
        position: ComplaintPosition
    ) {
        // The current state is applied before any click, because a recycled holder may still show
        // the previous position's layout.
        binding.arrowIcon.rotation = if (vh.isExpanded) 180f else 0f
        UI.visible(binding.addedAttachmentsRecycler, vh.isExpanded)
        // Both the arrow and the header label toggle the same state.
        binding.arrowIcon.setOnClickListener {
            toggleExpanded(vh, binding)
        }
        binding.addedAttachments.setOnClickListener {
            toggleExpanded(vh, binding)
        }

        // The whole attachment section is hidden when the attachment list is null or empty.
        UI.visible(binding.attachmentContainer, !position.attachments.isNullOrEmpty())

        val complaintsAdapter =
            AddedFileAdapter(true, false).apply {
                // A null centralWarehouse counts as false, and attachment clicks are forwarded to
                // the NewComplaintAdapter's listener.
                isCentralAssortment = position.centralWarehouse ?: false
                data = position.attachments
                onAttachmentClickListener = adapter.onAttachmentClickListener
            }
        binding.addedAttachmentsRecycler.apply {
            layoutManager = NonScrollableLinearLayoutManager(context)
            this.adapter = complaintsAdapter

        }
    }
}
