/*
 * Lists the two date kinds; DateItem uses REGULAR when no kind is given.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

enum class DateItemType {
    REGULAR, FRESH
}
