/*
 * Inflates the product-suggester item layout into its generated binding; the parent may be null,
 * and the flag decides whether the view is attached to it.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintProductSuggesterItemBinding

private object ProductSuggesterItemInflater:
        (LayoutInflater, ViewGroup?, Boolean)
        -> PageComplaintProductSuggesterItemBinding by PageComplaintProductSuggesterItemBinding::inflate
