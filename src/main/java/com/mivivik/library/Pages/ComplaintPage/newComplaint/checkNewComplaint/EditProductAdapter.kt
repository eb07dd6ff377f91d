/*
 * Shows complaint positions as editable cards. Each ComplaintPosition gets a layout with its name,
 * index and image, plus a nested, non-scrolling list of label and value rows built from its
 * fields. The onCountChange callback given to the constructor is passed to every nested
 * ComplaintKeyValueAdapter, which holds the counter row. Every bind builds a new nested adapter
 * and layout manager, so nothing from an earlier item carries over.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint

import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDivider
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDividerWithCounter
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ComplaintKeyValueAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintPositionItemImageUpBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * onCountChange defaults to a no-op, so the adapter can be built without listening to count
 * changes.
 */
class EditProductAdapter(var onCountChange: (Double) -> Unit = {
}) : MultiRecyclerAdapter<Any>() {
    init {
        // Only items that are ComplaintPosition get a binding here. The predicate picks this
        // layout, and the member reference fills it.
        registerBinding<Any, ComplaintPosition, PageComplaintPositionItemImageUpBinding>(
            { it is ComplaintPosition },
            ::bindEditableComplaintPosition,
            PageComplaintPositionItemImageUpBinding::inflate
        )
    }

    // Builds all nested rows for one position and returns the nested list view from the bound
    // layout.
    private fun bindEditableComplaintPosition(
        vh: BVH<PageComplaintPositionItemImageUpBinding>,
        item: ComplaintPosition,
        position: Int
    ): RecyclerView {
        with(vh.bindings) {
            productName.text = item.productName
            // A null productId gives an empty index. Otherwise leading zeroes are stripped before
            // formatting, for example "000123" becomes "123".
            productIndex.text = str(R.string.index_string, item.productId?.deleteLeadingZeroes() ?: "")
            // A null image URL is replaced by a fixed string, so load always gets a non-null
            // model, and no_image is shown while loading.
            GlideApp.with(root)
                .load(item.image ?: "empty")
                .placeholder(R.drawable.no_image)
                .into(productImage)


            // The caller's callback is handed to the nested adapter, so count changes reported by
            // the counter row reach whoever owns this adapter.
            val adapter = ComplaintKeyValueAdapter(true, onCountChange).apply {
                setData(
                    mutableListOf<Any>(
                        LabelValueItemNoDivider(R.string.complaints_price_netto, Tools.asPriceWithout(item.price ?: 0.0)),
                        LabelValueItemNoDivider(R.string.complaints_document_nr, item.invoiceNumber),
                        LabelValueItemNoDivider(R.string.complaints_count_on_document, item.quantity?.toDoubleString()
                            ?: ""),
                        LabelValueItemNoDividerWithCounter(
                            R.string.complaints_count_to_return,
                            item.itemValue?.toInt(),
                            item.quantity ?: item.itemValue
                        )
                    )
                        .apply {
                            // The bottles and transporters rows are added only when those counts
                            // are non-null. The date row below is always added, even when
                            // createDate is null.
                            item.bottlesCount?.let { add(LabelValueItemNoDivider(R.string.complaint_bottles_to_return, it.toString())) }
                            item.transportersCount?.let { add(LabelValueItemNoDivider(R.string.complaint_transportes_number, it.toString())) }
                            add(
                                LabelValueItemNoDivider(
                                    R.string.complaint_filter_added,
                                    item.createDate?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)
                                )
                            )
                            // The reason heading and description go in as raw Strings, next to the
                            // row objects in the same Any list.
                            getStr(R.string.complaints_reason)?.let { add(it) }
                            item.reasonDescription?.let { add(it) }
                        }
                )
            }

            recyclerView.run {
                // The nested list uses a non-scrolling layout manager, so the outer list does all
                // the scrolling.
                layoutManager = NonScrollableLinearLayoutManager(context)
                this.adapter = adapter
            }
        }

        // The same view whose adapter was just set is returned.
        return vh.bindings.recyclerView
    }
}
