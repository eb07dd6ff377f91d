package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

/**
 * Inflates the number item layout, which BeerItemBinder expects as its holder's binding type.
 * The NumberItem2 and BeerItem inflaters produce this same binding type.
 */
object NumberItemInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintNumberItemBinding
        by PageComplaintNumberItemBinding::inflate
