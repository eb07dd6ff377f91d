/*
 * Shows each complaint type as a button in a list and reports the tapped type. Only items that are
 * ComplaintType match its one registered binding, and each bound button passes its own item to
 * onItemClick.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import com.mivivik.library.BVH
import com.mivivik.library.Rest.model.complaint.ComplaintType
import com.mivivik.library.databinding.PageComplaintTypeItemBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ComplaintTypeAdapter: MultiRecyclerAdapter<Any>() {

    /**
     * Read when a button is clicked, not when it is bound, so replacing it later still affects
     * buttons already on screen.
     */
    var onItemClick: (ComplaintType) -> Unit = {}

    init {
        registerBinding<Any, ComplaintType, PageComplaintTypeItemBinding>(
                { it is ComplaintType },
                this::bindComplaintType,
                PageComplaintTypeItemBinding::inflate
        )
    }

    private fun bindComplaintType(bvh: BVH<PageComplaintTypeItemBinding>, item: ComplaintType, pos: Int) = bvh.bindings.run {
        buttonType.isActivated = true
        buttonType.text = item.name
        buttonType.setOnClickListener { onItemClick.invoke(item) }
    }
}
