package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

/**
 * The NumberItem2 and BeerItem inflaters produce this same binding type.
 */
private object NumberItemInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintNumberItemBinding
        by PageComplaintNumberItemBinding::inflate
