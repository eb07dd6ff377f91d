/*
 * Runs ML Kit barcode scanning on each camera frame and passes the found barcodes or the error to
 * the callbacks. The frame's image is closed on every exit so CameraX can deliver the next frame.
 * A single scanner client is kept and is rebuilt only when the options object changes.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine.analyzer

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerMode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MlKitBarcodeAnalyzer(
    private val onDetected: (List<Barcode>) -> Unit,
    private val onError: (Exception) -> Unit,
    scannerMode: ScannerMode
) : ImageAnalysis.Analyzer {

    var options: BarcodeScannerOptions = BarcodeScannerOptions.Builder().apply {
        scannerMode.barcodes(this)
    }.build()

    private var detector: BarcodeScanner? = null
    private var detectorOptions: BarcodeScannerOptions? = null

    private fun scanner(): BarcodeScanner {
        val current = detector
        // Options are compared by identity. Assigning any new options object, even one with equal
        // settings, closes the old client and creates a fresh one on the next frame.
        if (current != null && detectorOptions === options) return current
        current?.close()
        return BarcodeScanning.getClient(options).also {
            detector = it
            detectorOptions = options
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        try {
            image.image?.let { source ->
                val img = InputImage.fromMediaImage(source, image.imageInfo.rotationDegrees)
                // The client is reused across frames while the options stay the same.
                val detector = scanner()
                detector.process(img)
                    .addOnSuccessListener { data ->
                        image.close()
                        onDetected(data)
                    }
                    .addOnFailureListener { error ->
                        image.close()
                        onError(error)
                    }
            } ?: run {
                // A frame without a media image cannot be scanned, so it is closed and reported as
                // an IllegalStateException.
                image.close()
                onError(IllegalStateException("No source image"))
            }
        } catch (error: Exception) {
            image.close()
            onError(error)
        }
    }
}
