/*
 * Provides a stateless function value that creates the view binding for an added-product-info row
 * by calling the generated binding's inflate.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageAddProductInfoItemBinding

internal object InflateAddProductInfoItem: (LayoutInflater, ViewGroup?, Boolean) -> PageAddProductInfoItemBinding {

    /**
     * Parent may be null, and attach is passed straight through, so true adds the inflated root to
     * parent at once.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): PageAddProductInfoItemBinding = PageAddProductInfoItemBinding.inflate(inflater, parent, attach)
}
