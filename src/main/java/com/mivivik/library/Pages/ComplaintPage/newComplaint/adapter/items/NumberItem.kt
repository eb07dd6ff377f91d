/*
 * Numeric input row: mutable count, required and showTooltip, plus two callbacks taking nullable
 * Double.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

/**
 * As a data class, its equality also compares both lambda fields.
 */
data class NumberItem(
    val topDescription: Int,
    var count: Double? = null,
    val unit: String,
    val isUnitMandatory: Boolean = false,
    val withZeroValidationMessage: Boolean = false,
    var required: Boolean = true,
    val productValue: Double?,
    var showTooltip: Boolean = false,
    val valueToRequiredPhotos: Double? = 0.0,
    val function: (Double?) -> Unit,
    val onUserNumberChanged: (Double?) -> Unit
)
