package com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh

/**
 * Chooses which view model attachment stream the dialog observes.
 */
enum class PhotoInfoDialogParentType {
    FRESH,
    CENTRAL_ASSORTMENT,
}
