/*
 * Exposes the adapter's bindNumberItem2 as a function value that binds a NumberItem2 at a position
 * into the number-item binding type.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.NumberItem2
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private class BindNumberItem2(adapter: NewComplaintAdapter)
    : (BVH<PageComplaintNumberItemBinding>, NumberItem2, Int) -> Unit
        by adapter::bindNumberItem2
