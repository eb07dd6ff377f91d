package com.mivivik.library.Pages.ChemistryShelfPage

/**
 * Holds a dialog choice: an optional numeric title, a text supplier defaulting to empty, and a
 * click action that receives this object.
 */
class ChooseInDialogShelf(
        var title: Int? = null,
        var getSelectedString: () -> String = { "" },
        var actionOnClick: (ChooseInDialogShelf) -> Unit = {}) {

    val isManufacturer: Boolean = false
}
