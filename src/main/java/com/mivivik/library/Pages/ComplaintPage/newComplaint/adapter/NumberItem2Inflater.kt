/*
 * A further inflater for the same number-item binding the BeerItem inflater produces; calls go
 * straight to the generated inflate.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintNumberItemBinding

private object NumberItem2Inflater: (LayoutInflater, ViewGroup?, Boolean)
-> PageComplaintNumberItemBinding
        by PageComplaintNumberItemBinding::inflate
