/*
 * Holds text-input settings, the current text and a callback that takes a String.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

data class DescriptionItem(
    val topDescription: Int,
    val requiredStar: Boolean = false,
    val withCounter: Boolean = false,
    val hint: Int,
    var description: String? = null,
    var linesCount: Int = 5,
    val maxLength: Int = 1000,
    val function: (String) -> Unit,
) {
    /**
     * Declared in the body, so this flag is left out of the data class's equals, hashCode, copy
     * and toString.
     */
    var fullPackageInfo: Boolean = false
}
