/*
 * Row data with click and text-change callbacks; chosenValueText, inEditableMode and required stay
 * mutable after creation.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

data class EditableSpinnerItem(
    val topDescription: Int,
    val hint: Int,
    var chosenValueText: String? = null,
    val onItemClick: () -> Unit,
    var inEditableMode: Boolean = false,
    val onTextChanged: (String) -> Unit,
    var required: Boolean = true
)
