/*
 * Puts the ML Kit and Firebase Vision analyzers behind one scanner engine and sends each frame to
 * whichever one is active, starting with ML Kit. Both analyzers report back here, where results
 * from either library become FoundBar entries. Any failure flips the active analyzer, so the next
 * frame goes to the other one. A failure saying the detection model is still downloading is
 * swallowed and a return to ML Kit is queued. Every other failure is also passed to onError.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine.analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.fendedex.cashandcarry.content.pages.scanner.engine.BarcodeType
import com.fendedex.cashandcarry.content.pages.scanner.engine.FoundBar
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerEngine
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerMode
import com.google.firebase.ml.common.FirebaseMLException
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import com.inverce.mod.core.Log

class MergedBarcodeDetector(
    override val onDetected: (List<FoundBar>) -> Unit,
    override val onError: (Exception) -> Unit,
    override val scannerMode: ScannerMode
) : ScannerEngine {

    private val legacyFbVision =
        LegacyVisionBarcodeAnalyzer(::acceptResult, ::processFailure, scannerMode)
    private val mlKit =
        MlKitBarcodeAnalyzer(::acceptResult, ::processFailure, scannerMode)
    var active: ImageAnalysis.Analyzer = mlKit

    var lastDetected = System.currentTimeMillis()

    /**
     * Receives raw results from either analyzer and drops entries that have no raw value or are of
     * another type. onDetected still runs when nothing remains, but lastDetected moves forward
     * only when at least one code was kept.
     */
    internal fun <T> acceptResult(data: List<T>) {
        val found = data.mapNotNull { data ->
            when (data) {
                is FirebaseVisionBarcode -> {
                    val raw = data.rawValue ?: return@mapNotNull null
                    val type = BarcodeType.find(data.format)
                    FoundBar(raw, data, type = type)
                }
                is Barcode -> {
                    val raw = data.rawValue ?: return@mapNotNull null
                    val type = BarcodeType.find(data.format)
                    FoundBar(raw, data, type = type)
                }
                else -> null
            }
        }
        onDetected(found)
        if (found.isNotEmpty()) {
            lastDetected = System.currentTimeMillis()
        }
    }

    private fun swap(block: () -> Unit = {}) {
        active =
            when (active) {
                legacyFbVision -> mlKit
                mlKit -> legacyFbVision
                else -> legacyFbVision
            }
        Log.w("Swapping camera $active")
        block()
    }

    internal fun processFailure(err: Exception) {
        if (err is FirebaseMLException) {
            // While the model downloads, use the other analyzer and report nothing. A task is
            // queued through onBg with 15_000 to return to ML Kit.
            if ("Waiting for the barcode detection model to be downloaded." in err.message.orEmpty()) {
                swap {
                    onBg(15_000) {
                        active = mlKit
                    }
                }
                return
            }
        }
        swap {
            onError(err)
        }
    }

    override fun analyze(image: ImageProxy) {
        // The chosen analyzer closes the image and reports back through acceptResult or
        // processFailure.
        active.analyze(image)
    }
}
