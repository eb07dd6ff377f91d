/*
 * Holds a choice field whose chosen value text and required flag can change after creation.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class SpinnerItem(
    val topDescription: Int,
    val hint: Int,
    var chosenValueText: String? = null,
    val onItemClick: () -> Unit,
    var required: Boolean = true
) {
    /**
     * Declared outside the constructor, so it always starts false.
     */
    var shouldBlockEdit = false
}
