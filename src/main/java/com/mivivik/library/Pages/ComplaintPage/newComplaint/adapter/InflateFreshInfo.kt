/*
 * Provides a stateless function value that creates the fresh-info view binding by calling the
 * generated binding's inflate.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintFreshInfoBinding

internal object InflateFreshInfo: (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintFreshInfoBinding {

    /**
     * Parent may be null, and attach is passed straight through, so true adds the inflated root to
     * parent at once.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): PageComplaintFreshInfoBinding = PageComplaintFreshInfoBinding.inflate(inflater, parent, attach)
}
