package com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh

/**
 * Each photo category carries a one-letter code string.
 */
enum class PhotoInfoType(val type: String) {
    ARTICLE("T"),
    LABEL("E"),
    TEMP_MONIT("M")
}
