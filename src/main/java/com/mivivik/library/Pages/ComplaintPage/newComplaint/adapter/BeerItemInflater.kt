/*
 * Creates the number-item view binding from an inflater, an optional parent and an attach flag by
 * forwarding each call to its generated inflate.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private object BeerItemInflater:
        (LayoutInflater, ViewGroup?, Boolean)
        -> PageComplaintNumberItemBinding
        by PageComplaintNumberItemBinding::inflate
