/*
 * Returns true only for values that are SpinnerItem instances, subclasses included.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.SpinnerItem

object SpinnerItemPredicate : (Any) -> Boolean by { it is SpinnerItem }
