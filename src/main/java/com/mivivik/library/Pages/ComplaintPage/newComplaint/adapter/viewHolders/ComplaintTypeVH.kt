/*
 * Binds a ComplaintTypeItem row by building a new ComplaintTypeAdapter from the item's types and
 * handing it the item's click callback. It then attaches that adapter to the nested recycler,
 * which uses a NonScrollableLinearLayoutManager.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.ComplaintTypeItem
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintTypeItemsBinding

fun bindComplaintTypeItem(vh: BVH<PageComplaintTypeItemsBinding>, item: ComplaintTypeItem, pos: Int): RecyclerView = vh.bindings.run {
    // A fresh adapter on every bind, so a recycled row starts with no data from the item it showed
    // before.
    val complaintAdapter = ComplaintTypeAdapter()
    complaintAdapter.setData(item.complaintTypes)
    complaintAdapter.onItemClick = item.onComplaintTypeClick
    // The label shows only for a non-null, non-empty list; null counts as empty.
    UI.visible(chooseComplaintType, item.complaintTypes?.isNotEmpty() == true)
    val recycler = complaintTypeRecycler

    // apply returns the recycler and run returns its last expression, so the recycler is the
    // function's result.
    recycler.apply {
        layoutManager = NonScrollableLinearLayoutManager(context)
        adapter = complaintAdapter
    }
}
