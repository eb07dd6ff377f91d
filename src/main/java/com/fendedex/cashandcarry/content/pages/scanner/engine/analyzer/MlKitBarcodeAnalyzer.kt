package com.fendedex.cashandcarry.content.pages.scanner.engine.analyzer

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerMode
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

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        try {
            // ML Kit accepts CameraX rotation degrees directly, with no mapping to constants.
            image.image?.let { source ->
                val img = InputImage.fromMediaImage(source, image.imageInfo.rotationDegrees)
                // A client is obtained for every frame from the same options.
                val detector = BarcodeScanning.getClient(options)
                detector.process(img)
                    .addOnSuccessListener { data ->
                        image.close()
                        onDetected(data)
                    }
                    .addOnFailureListener { error ->
                        image.close()
                        onError(error)
                    }
            } ?: onError(IllegalStateException("No source image"))
        } catch (error: Exception) {
            // A throw before a listener is attached leaves the frame open, so it is closed here.
            image.close()
            onError(error)
        }
    }
}
