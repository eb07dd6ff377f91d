/*
 * Provides a stateless function value that inflates the edit-text binding for phone-number rows,
 * the same layout that package-amount rows use.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNewEditTextBinding

internal object InflatePhoneNumberItem: (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintNewEditTextBinding {

    /**
     * Parent may be null, and attach is passed straight through, so true adds the inflated root to
     * parent at once.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): PageComplaintNewEditTextBinding = PageComplaintNewEditTextBinding.inflate(inflater, parent, attach)
}
