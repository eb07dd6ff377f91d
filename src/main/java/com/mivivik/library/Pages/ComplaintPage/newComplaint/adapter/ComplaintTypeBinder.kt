/*
 * Wraps the top-level bindComplaintTypeItem function in a singleton function object. A
 * complaint-type view holder, item and position can then be passed anywhere a binder lambda is
 * expected.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.ComplaintTypeItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.bindComplaintTypeItem
import com.mivivik.library.databinding.PageComplaintTypeItemsBinding

object ComplaintTypeBinder :
    (BVH<PageComplaintTypeItemsBinding>, ComplaintTypeItem, Int) -> Unit by { holder, item, position ->
        bindComplaintTypeItem(holder, item, position)
    }
