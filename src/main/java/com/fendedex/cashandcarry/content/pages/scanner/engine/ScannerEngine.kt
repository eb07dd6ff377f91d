/*
 * Camera image analyzer exposing its mode and callbacks for found barcode lists and errors.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

import androidx.camera.core.ImageAnalysis

interface ScannerEngine : ImageAnalysis.Analyzer {
    val scannerMode: ScannerMode
    val onDetected: (List<FoundBar>) -> Unit
    val onError: (Exception) -> Unit
}
