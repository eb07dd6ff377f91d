/*
 * Wraps the generated binding's inflate call in a singleton function. It passes the inflater, the
 * optional parent and the attach flag through unchanged.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageComplaintTypeItemsBinding

object ComplaintTypeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> PageComplaintTypeItemsBinding by { inflater, parent, attachToParent ->
        PageComplaintTypeItemsBinding.inflate(inflater, parent, attachToParent)
    }
