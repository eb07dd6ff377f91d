/*
 * A linear layout manager that always reports it cannot scroll vertically, so the list never
 * scrolls its rows itself.
 */
package com.mivivik.library.Pages.ComplaintPage.details.header

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    override fun canScrollVertically(): Boolean {
        return false
    }
}
