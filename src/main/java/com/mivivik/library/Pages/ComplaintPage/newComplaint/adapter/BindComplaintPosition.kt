/*
 * Exposes the adapter's bindComplaintPosition as a function value, fixed to the adapter given at
 * construction, for complaint position view holders.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders.ComplaintPositionVH
import com.mivivik.library.Rest.model.complaint.ComplaintPosition

private class BindComplaintPosition(adapter: NewComplaintAdapter)
    : (ComplaintPositionVH, ComplaintPosition, Int) -> Unit
by adapter::bindComplaintPosition
