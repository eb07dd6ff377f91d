/*
 * Runs a back-camera barcode scanner and publishes the code seen most often among recent
 * detections through the result LiveData. startCamera binds the preview and analysis use cases to
 * a lifecycle once the camera provider future completes. MergedBarcodeDetector passes detected
 * codes to accept, which stamps each with a two-second expiry and merges them into barcodes.
 * recheck then calls onDetectedItemsChanged only when the set of unexpired codes has changed.
 * Errors go into the same LiveData, so observers receive a FoundBar, an Exception, or a plain Any
 * after clearResult.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Vibrator
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.R
import com.mivivik.library.now
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.fendedex.cashandcarry.content.pages.scanner.engine.analyzer.MergedBarcodeDetector
import com.inverce.mod.core.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScannerViewModel: ViewModel() {
    /**
     * Typed as Any because it carries a FoundBar, an Exception, or the placeholder object posted
     * by clearResult.
     */
    val result: MutableLiveData<Any> = MutableLiveData()

    var barcodes: List<FoundBar> = listOf()
    lateinit var analyzer: MergedBarcodeDetector
    /**
     * Comma-joined barcodes of the last unexpired set; recheck compares against it to skip states
     * that have not changed.
     */
    private var lastCodesHash = ""

    fun startCamera(owner: LifecycleOwner, viewFinder: PreviewView) {
        Log.e("CAMERASCAN", "start")
        val cameraProviderFuture = ProcessCameraProvider.getInstance(viewFinder.context)

        cameraProviderFuture.addListener(Runnable {
            // Created inside the listener, so the lateinit analyzer is not initialized until the
            // provider future completes.
            analyzer = MergedBarcodeDetector(::accept, ::onExceptionOccurred, ScannerMode.Offer)

            val cameraProvider = cameraProviderFuture.get()

            try {
                // Clears earlier bindings so that calling startCamera again does not stack use
                // cases on the same owner.
                cameraProvider.unbindAll()

                preview = Preview.Builder().build()
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

                // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so each detection
                // comes from the newest available frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetResolution(Size(1920, 1080))
                    .build()


                imageAnalysis.setAnalyzer(executor, analyzer)

                camera = cameraProvider.bindToLifecycle(owner, cameraSelector, preview, imageAnalysis)
                preview?.setSurfaceProvider(viewFinder.surfaceProvider)
            } catch (exception: Exception) {
                // Any binding failure ends here, and the error dialog is shown on the UI thread.
                exception.printStackTrace()
                onUi {
                    InfoDialog.show(str(R.string.camera_failure))
                }
            }

        }, ContextCompat.getMainExecutor(viewFinder.context))
    }

    private fun onDetectedItemsChanged(codes: List<FoundBar>, game: Any?) {
        Log.e("CAMERASCAN", "onDetectedItemsChanged $codes")

        if(codes.isEmpty())
            return

        try {
            // Counts repeats per code and orders by count, descending.
            val results =  codes.groupBy{ it.barcode }.map { it.value.last() to it.value.size }
                .sortedByDescending { it.second }
                .filter { it.second >= 1 }
                .map { it.first }


            val bar = results.firstOrNull()

            // Posts only when the top code differs from lastEan, so holding the same code in view
            // posts it once. clearResult does not reset lastEan, so that code is not posted again
            // until a different one wins.
            if (bar?.barcode !== null && bar.barcode != lastEan?.barcode) {
                lastEan = bar
                result.postValue(lastEan!!)
            }
        } catch (e: Exception){
            onExceptionOccurred(e)
        }
    }

    var lastEan: FoundBar? = null
    var preview: Preview? = null

    fun onExceptionOccurred(ex: Exception){
        result.postValue(ex)
    }

    fun accept(toAccept: List<FoundBar>) {
        // Duplicates are removed within one batch only. A code seen in earlier, unexpired batches
        // stays in the list, which raises its count in onDetectedItemsChanged.
        val distinct = toAccept.distinctBy { it.barcode }
        val currentTimeMillis = System.currentTimeMillis()
        // newly accepted codes stay valid for two seconds
        val ts = currentTimeMillis + 2000
        distinct.forEach { it.timestamp = ts }

        // At now=10000 the new entries get timestamp 12000, and older entries with timestamp at or
        // below 10000 are dropped.
        barcodes = barcodes.filter { it.timestamp > currentTimeMillis } + distinct

        recheck()
    }

    var checking = false
    var checkingRetry = false
    private fun recheck() {
        // Reentrancy guard. A call that arrives during a check sets checkingRetry, and the running
        // check then repeats itself once it finishes.
        if(checking) { checkingRetry = true; return } else checking = true

        val filtered = barcodes.filter { it.timestamp > now() }
            .distinctBy { it.barcode }
            .sortedByDescending { it.timestamp }
            .joinToString { it.barcode }

        if(lastCodesHash != filtered) {
            lastCodesHash = filtered
            // Passes the whole barcodes list with its duplicates rather than the deduplicated
            // string, so the frequency counts stay intact.
            onDetectedItemsChanged(barcodes, result.value)
        }

        checking = false

        if(checkingRetry) {
            checkingRetry = false
            Log.w("Had to recheck")
            recheck()
        }
    }

    fun onTorchClick(view: Any) {
        preview?.let { camera?.let { camera ->
            val isOn = camera.cameraInfo.torchState.value == 1
            if(camera.cameraInfo.hasFlashUnit()) {
                camera.cameraControl.enableTorch(!isOn)
            }
        } }
    }

    fun playSound(context: Context?) {
        try {
            // create can return null, in which case nothing plays. The player releases itself when
            // playback completes.
            MediaPlayer.create(context, R.raw.scanned_sound)?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                start()
                setOnCompletionListener {
                    try { it.release() } catch (e: Exception) { e.printStackTrace() }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vibrate(context: Context?) {
        try {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(100L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * A single thread shared by every instance, so frames are analysed one at a time.
         */
        val executor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor()
        }
    }

    var camera: Camera? = null


    fun clearResult() {
        // Clears detections but not lastEan or lastCodesHash.
        result.postValue(Any())
        barcodes = listOf()
    }
}
