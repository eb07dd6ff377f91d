package com.mivivik.library.Pages.ComplaintPage.newComplaint

import androidx.annotation.StringRes
import com.mivivik.library.R

/**
 * Info warnings whose text is a plain string; the title comes from a resource.
 */
enum class Warnings(@StringRes val title: Int, val description: String) {
    DIALOG_COMPLAINT_FRESH_PARTIAL_INFO(R.string.fresh_full_packages, "Ilość reklamowanego towaru podaj w pełnych opakowaniach.")
}

private val shownWarnings = mutableMapOf<Warnings, ComplaintInfoDialog>()

/**
 * Shows the warning in a ComplaintInfoDialog unless the same warning is still on screen.
 */
fun showStringWarningOnce(warning: Warnings) {
    if (shownWarnings[warning]?.isAdded == true) return
    shownWarnings[warning] = ComplaintInfoDialog.show(warning.title, descriptionStr = warning.description)
}
