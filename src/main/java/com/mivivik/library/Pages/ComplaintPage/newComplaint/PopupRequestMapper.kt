/*
 * Identity mapper that returns the popup product it receives, unchanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import com.mivivik.library.Rest.model.complaint.ComplaintPopupProduct

object PopupRequestMapper: (ComplaintPopupProduct) -> ComplaintPopupProduct  {
    
    override fun invoke(it: ComplaintPopupProduct) = it
}
