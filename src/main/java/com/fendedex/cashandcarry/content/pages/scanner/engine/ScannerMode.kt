package com.fendedex.cashandcarry.content.pages.scanner.engine

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.mlkit.vision.barcode.BarcodeScannerOptions

/**
 * Barcode format sets, given as raw format flags shared by the legacy Firebase
 * detector and ML Kit: 1 = CODE_128, 32 = EAN_13, 64 = EAN_8, 256 = QR_CODE,
 * 512 = UPC_A, 1024 = UPC_E.
 */
enum class ScannerMode(
    val legacy: (FirebaseVisionBarcodeDetectorOptions.Builder) -> Unit,
    val barcodes: (BarcodeScannerOptions.Builder) -> Unit,
) {
    /**
     * Each mode passes the same format list to both builders, so either detector accepts the same
     * codes; change both lambdas together.
     */
    Offer({
        it.setBarcodeFormats(
            32,
            64,
            256
        )
    }, {
        it.setBarcodeFormats(
            32,
            64,
            256
        )
    }),
    Code128({
        it.setBarcodeFormats(
            1
        )
    }, {
        it.setBarcodeFormats(
            1
        )
    }),
    /**
     * Besides the Offer and Code128 formats, this mode also accepts UPC_A and UPC_E, which Offer
     * alone does not.
     */
    OfferAndCode128({
        it.setBarcodeFormats(
            32,
            64,
            512,
            1024,
            256,
            1
        )
    }, {
        it.setBarcodeFormats(
            32,
            64,
            512,
            1024,
            256,
            1
        )
    })
}
