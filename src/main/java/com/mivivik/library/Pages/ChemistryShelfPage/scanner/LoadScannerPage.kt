/*
 * Names the two scanner page variants, BARCODE and SHELF.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.scanner

enum class LoadScannerPage {
    BARCODE, SHELF
}
