/*
 * Maps complaint status text to a colour resource and turns that resource into a colour int.
 */
package com.mivivik.library.Pages.ComplaintPage.list

import com.mivivik.library.R
import com.mivivik.library.getColorInt

enum class ComplaintHistoryType(var statusName: String, var colour: Int? = null) {
    FINISHED("Zakończono", R.color.ek_base_color),
    FINISHED_2("Zakończona", R.color.ek_base_color),
    IN_REALISATION("W trakcie realizacji", R.color.complaint_orange)
}

/**
 * Compares name exactly against each statusName. Null, unknown or differently cased text, or an
 * entry whose colour is null, falls back to ek_text_color; "Zakończona" gives ek_base_color.
 */
fun getComplaintStatusColour(name: String?): Int {
    return getColorInt(ComplaintHistoryType.values().firstOrNull { it.statusName == name }?.colour ?: R.color.ek_text_color)
}
