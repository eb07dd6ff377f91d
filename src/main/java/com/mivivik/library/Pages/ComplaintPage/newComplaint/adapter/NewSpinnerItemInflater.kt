/*
 * Inflates the new-spinner item layout into its generated binding, forwarding the inflater, the
 * optional parent and the attach flag unchanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNewSpinnerItemBinding

private object NewSpinnerItemInflater:
        (LayoutInflater, ViewGroup?, Boolean)
        -> PageComplaintNewSpinnerItemBinding by PageComplaintNewSpinnerItemBinding::inflate
