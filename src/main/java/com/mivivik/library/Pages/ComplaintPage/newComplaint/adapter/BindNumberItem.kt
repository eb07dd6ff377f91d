/*
 * Forwards each call to the top-level bindNumberItem function; it needs no adapter, so a single
 * object serves instead of a class built per adapter.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.bindNumberItem
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private object BindNumberItem: (BVH<PageComplaintNumberItemBinding>, NumberItem, Int)
-> Unit by ::bindNumberItem
