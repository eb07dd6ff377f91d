/*
 * Shows a complaint's line items grouped under one header per complaint status, built on
 * MultiLevelAdapter. setDataDetails splits the positions into accepted, not accepted and waiting
 * groups, and makes a header for each group that is not empty. Each header holds the list of its
 * positions. Clicking a header calls expand to toggle it. Each product row fills a nested
 * key-value list and shows a files button, which reports clicks through onGetFilesListener.
 */
package com.mivivik.library.Pages.ComplaintPage.details.productAdapter

import android.content.res.ColorStateList
import com.mivivik.library.BVH
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItem
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsPosition
import com.mivivik.library.Rest.model.complaint.ComplaintProductsUtil
import com.mivivik.library.Rest.model.complaint.ComplaintStatusEnum
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.capitalizeFirstLetter
import com.mivivik.library.databinding.PageComplaintProductHeaderItemBinding
import com.mivivik.library.databinding.PageComplaintProductItemBinding
import com.mivivik.library.databinding.PageFreshListNoItemsBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.toDoubleString

class ComplaintDetailsAdapter : MultiLevelAdapter<Any>() {
    /**
     * Gets the clicked position and whether its central-warehouse document applies; the default
     * does nothing, so clicks before it is assigned are ignored.
     */
    var onGetFilesListener: (ComplaintDetailsPosition, Boolean) -> Unit = { _, _ -> }

    init {
        // Each registration pairs a type check on the item with its bind function and view
        // inflater; the three checked types differ, so each item matches one layout.
        registerBinding({ it is ComplaintDetailsPosition }, ::bindProductItem, PageComplaintProductItemBinding::inflate)
        registerBinding({ it is ComplaintProductHeader }, ::bindHeader, PageComplaintProductHeaderItemBinding::inflate)
        registerBinding({ it is ExpandableNoData }, ::bindNoItem, PageFreshListNoItemsBinding::inflate)
    }

    /**
     * Headers come in a fixed order: accepted, not accepted, waiting. For example, 2 accepted and
     * 1 waiting position give two headers. Positions with any other status are in no group, and an
     * empty input sets an empty list.
     */
    fun setDataDetails(elements: List<ComplaintDetailsPosition>) {
        val data = mutableListOf<Any>()
        val acceptedList = elements.filter { it.statusComplaint == ComplaintStatusEnum.ACCEPTED }
        val notAcceptedList = elements.filter { it.statusComplaint == ComplaintStatusEnum.NOT_ACCEPTED }
        val waitingList = elements.filter { it.statusComplaint == ComplaintStatusEnum.WAITING }
        if (acceptedList.isNotEmpty()) {
            data.add(ComplaintProductHeader(R.string.complaints_accepted, R.color.complaint_green, R.color.white, acceptedList))
        }
        if (notAcceptedList.isNotEmpty()) {
            data.add(ComplaintProductHeader(R.string.complaints_not_accepted, R.color.ek_background_login_btn, R.color.white, notAcceptedList))
        }
        if (waitingList.isNotEmpty()) {
            data.add(ComplaintProductHeader(R.string.complaints_waiting, R.color.complaint_yellow, R.color.fresh_header_text_colour, waitingList))
        }
        setData(data)
    }

    private fun bindProductItem(vh: BVH<PageComplaintProductItemBinding>, product: ComplaintDetailsPosition, position: Int) = vh.bindings.run {
        val isAccepted = product.statusComplaint == ComplaintStatusEnum.ACCEPTED
        val isRejected = product.statusComplaint == ComplaintStatusEnum.NOT_ACCEPTED
        productName.text = ComplaintProductsUtil.getNameWithGratis(product.wareName, product.gratis)
        // A null ware id is shown as an empty index rather than failing.
        productIndex.text = str(R.string.index_string, product.wareId?.deleteLeadingZeroes() ?: "")
        productComment.text = product.comment
        // Rejected comments use the same colour as the not-accepted header circle.
        productComment.setTextColor(getColorInt(if (isRejected) R.color.ek_background_login_btn else R.color.ek_text_color))
        GlideApp.with(vh.itemView)
            .load(product.image ?: "empty")
            .placeholder(R.drawable.no_image)
            .into(productImage)
        // Missing document and return quantities are shown as zero.
        val priceBrutto = product.docItemValue ?: 0.0
        val complaintPrice = product.itemValue ?: 0.0
        val reasonAdapter = ComplaintKeyValueAdapter()
        val labelValueList = mutableListOf(
            LabelValueItem(R.string.complaints_price_netto, "${product.cenaNetto} zł"),
            LabelValueItem(R.string.complaints_count_on_document, "${priceBrutto.toDoubleString()} ${product.jm?.capitalizeFirstLetter() ?: ""}"),
            LabelValueItem(R.string.complaints_count_to_return, "${complaintPrice.toDoubleString()} ${product.jm?.capitalizeFirstLetter() ?: ""}"),
            LabelValueItem(R.string.complaints_reason, product.reasonComplaint?.trim())
        )
        // The correction row is only added for accepted positions that have a non-empty correction
        // text.
        if (isAccepted && !product.correction.isNullOrEmpty()) labelValueList.add(
            LabelValueItem(R.string.complaints_correction, product.correction)
        )
        reasonAdapter.setData(labelValueList)
        // Rows are recycled, so the layout manager and adapter are set again on every bind to show
        // the current product's values.
        val layoutManager = NonScrollableLinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = reasonAdapter

        // The button shows if either document type has an attachment. If both do, true is passed
        // to the listener, so the central-warehouse document takes precedence.
        val hasCentralWarehouseDoc = product.isCentralWarehouse == true && product.centralWarehouseAttachmentId != null
        val hasFreshDoc = product.isFresh == true && !product.freshAttachmentId.isNullOrEmpty()
        UI.visible(getFilesButton, hasFreshDoc || hasCentralWarehouseDoc)
        // The listener is replaced on every bind so a recycled row never reports an earlier
        // product.
        getFilesButton.setOnClickListener {
            onGetFilesListener.invoke(product, hasCentralWarehouseDoc)
        }
    }

    private fun bindHeader(vh: BVH<PageComplaintProductHeaderItemBinding>, item: ComplaintProductHeader, position: Int) = vh.bindings.run {
        // The click handler captures this value, so each click asks for the opposite of the state
        // at bind time. The row must be bound again after expand for the next click to toggle
        // back.
        val isExpanded = isExpanded(item)
        headerName.hint = getStr(item.name)
        circleNumber.text = item.productsList.size.toString()
        circleNumber.backgroundTintList = ColorStateList.valueOf(getColorInt(item.circleColor))
        circleNumber.setTextColor(getColorInt(item.textColor))
        // Expanded headers show the arrow turned by 180 degrees and hide the divider; collapsed
        // ones show both as default.
        headerArrowIcon.rotation = if (isExpanded) -180f else 0f
        UI.visible(divider, !isExpanded)
        root.setOnClickListener {
            expand(item, !isExpanded, false)
        }
    }

    /**
     * This row only shows the fixed no-data text and ignores the item's contents.
     */
    private fun bindNoItem(vh: BVH<PageFreshListNoItemsBinding>, item: ExpandableNoData, position: Int) = vh.bindings.run {
        freshNoData.text = getStr(R.string.fresh_no_data)
    }
}
