/*
 * Runs one barcode detection per camera frame with the Firebase Vision detector, configured from
 * the scanner mode, and hands the results or the error to the two callbacks. The frame's image is
 * closed on every exit: on success, on failure, when the frame has no media image, and when
 * anything throws synchronously. Closing it lets the camera deliver the next frame.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine.analyzer

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerMode
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata

class LegacyVisionBarcodeAnalyzer(
        private val onDetected: (List<FirebaseVisionBarcode>) -> Unit,
        private val onError: (Exception) -> Unit,
        scannerMode: ScannerMode
) : ImageAnalysis.Analyzer {

    var inProgress = 0
    /**
     * Built once from the scanner mode. The detector is looked up from these options on every
     * frame, so assigning a new value takes effect on the next frame.
     */
    var options: FirebaseVisionBarcodeDetectorOptions = FirebaseVisionBarcodeDetectorOptions.Builder().apply {
        scannerMode.legacy(this)
    }.build()


    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image : ImageProxy) {
        try {
            val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options)

            // An angle other than 0, 90, 180 or 270 throws here. The catch below then closes the
            // frame and reports the error.
            val firebaseRotation = rotationDegreesToFirebaseRotation(image.imageInfo.rotationDegrees)
            image.image?.let {
                val img = FirebaseVisionImage.fromMediaImage(it, firebaseRotation)
                detector.detectInImage(img).addOnSuccessListener { data ->
                    image.close()
                    onDetected(data)
                }.addOnFailureListener { error ->
                    image.close()
                    onError(error)

                }
            } ?: run {
                image.close()
                onError(IllegalStateException("No source image"))
            }
        } catch (error: Exception) {
            image.close()
            onError(error)
        }
    }

    companion object {
        /**
         * Maps the frame's rotation in degrees to the Firebase constant, for example 90 to
         * ROTATION_90.
         */
        private fun rotationDegreesToFirebaseRotation(rotationDegrees: Int): Int =
                when (rotationDegrees) {
                    0 -> FirebaseVisionImageMetadata.ROTATION_0
                    90 -> FirebaseVisionImageMetadata.ROTATION_90
                    180 -> FirebaseVisionImageMetadata.ROTATION_180
                    270 -> FirebaseVisionImageMetadata.ROTATION_270
                    else -> throw IllegalArgumentException("Not supported")
                }
    }

}
