/*
 * Drives camera focus for the scanner preview in one of three modes, kept in the companion
 * savedType, which all instances share. onResume stores the views and the camera and preview
 * suppliers, then applies savedType. onPause applies null, which cancels any timed job, then drops
 * the views. changeFocusType stores the new mode at once but sends the actual switch through a
 * debouncer. Focus requests go to CameraX, and their futures are only logged.
 */
package com.fendedex.cashandcarry.content.pages.scanner.engine

import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView
import com.mivivik.library.Pages.ScannerPage.engine.DebounceViewCallBack
import com.mivivik.library.onBgFixedRate
import com.google.common.util.concurrent.ListenableFuture
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class FocusUtility {
    companion object {
        /**
         * Lives in the companion, so the chosen mode outlasts any single instance and pause/resume
         * cycle.
         */
        var savedType = FocusType.Timed
    }

    private val changeFocusTypeDebounce = DebounceViewCallBack<FocusType>(200L) { focusTypeChanged(it) }

    /**
     * Called on every focus request so the current camera and view are used; each returns null
     * until onResume.
     */
    private var cameraFactory: () -> Camera? = { null }
    private var previewFactory: () -> PreviewView? = { null }
    val focusDelay = 3L
    /**
     * Handle of the repeating timed focus job; replaced or cleared on each mode change.
     */
    private var task: ScheduledFuture<*>? = null

    var focusIcon: ImageView? = null
    var focusDialog: View? = null

    fun onResume(focusDialog: View?, focusIcon: ImageView?, preview: () -> PreviewView?, camera: () -> Camera?) {
        previewFactory = preview
        cameraFactory = camera
        this.focusIcon = focusIcon
        this.focusDialog = focusDialog

        focusTypeChanged(savedType)
    }

    fun onPause() {
        focusTypeChanged(null)
        this.focusIcon = null
        this.focusDialog = null
    }

    fun changeFocusType(next: FocusType? = null, callback: (Result<FocusType>) -> Unit) {
        // With no explicit mode, cycles Timed to Manual to Automatic and back to Timed; UnSet goes
        // to Timed.
        val newType = next ?: when (savedType) {
            FocusType.Timed -> FocusType.Manual
            FocusType.Manual -> FocusType.Automatic
            FocusType.Automatic, FocusType.UnSet -> FocusType.Timed
        }
        savedType = newType
        changeFocusTypeDebounce.pushNext(newType)
        // Reports success before the debounced switch runs; this callback only ever receives a
        // success.
        callback.invoke(Result.success(savedType))
    }

    internal fun focusTypeChanged(type: FocusType?) {
        // Cancelling first keeps at most one timed job alive; false lets a focus already running
        // finish.
        task?.cancel(false)
        task = null

        when (type) {
            null -> Log.w("Auto focus disabled")
            FocusType.Automatic, FocusType.UnSet -> autoFocus()
            FocusType.Timed -> {
                // Passes focusDelay (3) as both delay values in seconds, so focus repeats about
                // every 3 s.
                task = onBgFixedRate(focusDelay, focusDelay, TimeUnit.SECONDS) {
                    manualFocusCenterScreen()
                    Log.w("Timed focus executed")

                }
                Log.w("Timed focus enabled")
            }

            FocusType.Manual -> Log.w("Manual focus enabled, call manualFocus to focus")
        }
    }


    fun autoFocus() {
        val camera = cameraFactory() ?: return
        // Clearing the focus and metering regions hands focus back to the camera's default
        // behaviour.
        handleFocusRequestResult(camera.cameraControl.cancelFocusAndMetering())
    }

    fun manualFocusCenterScreen() {
        val preview = previewFactory() ?: return
        // For example, a 1080 by 1920 view gives the centre point 540, 960.
        val size = SizeF(preview.width.toFloat(), preview.height.toFloat())

        invokeFocus(
            focusPoint = { f -> f.createPoint(size.width / 2, size.height / 2) },
            extraOptions = { b -> b.disableAutoCancel() }
        )
    }

    fun manualFocus(event: MotionEvent) {
        // Only Manual mode focuses on taps; the other modes ignore them.
        if (savedType != FocusType.Manual) return
        val preview = previewFactory() ?: return

        invokeFocus(
            focusPoint = { _ -> preview.meteringPointFactory.createPoint(event.x, event.y) },
            extraOptions = { b -> b.disableAutoCancel() }
        )
    }

    private fun invokeFocus(
        focusPoint: (SurfaceOrientedMeteringPointFactory) -> MeteringPoint,
        extraOptions: (FocusMeteringAction.Builder) -> Unit
    ) {
        val camera = cameraFactory() ?: return
        val preview = previewFactory() ?: return
        val size = SizeF(preview.width.toFloat(), preview.height.toFloat())

        // The factory is sized to the view, which suffices for the centre point; taps use the preview's own factory.
        val point = focusPoint(SurfaceOrientedMeteringPointFactory(size.width, size.height))
        try {
            // FLAG_AF requests focus only, leaving exposure and white balance untouched.
            val builder = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            extraOptions(builder)

            handleFocusRequestResult(camera.cameraControl.startFocusAndMetering(builder.build()))
        } catch (ex: Exception) {
            handleFocusException(ex)
            ex.printStackTrace()
        }
    }

    private fun <T> handleFocusRequestResult(future: ListenableFuture<T>) {
        // Runs on the IM.onBg() executor after the future completes, so get() returns without
        // waiting.
        future.addListener({
            try {
                when (val res = future.get()) {
                    is FocusMeteringResult -> Log.w("result ${res.isFocusSuccessful}")
                    else -> Log.w("result $res")
                }
            } catch (ex: Exception) {
                handleFocusException(ex)
            }
        }, IM.onBg())
    }

    private fun handleFocusException(ex: Exception) {
        // Future failures arrive wrapped in ExecutionException; only a cancellation by a newer
        // request is logged.
        if (ex is ExecutionException) {
            when (ex.cause) {
                is CameraControl.OperationCanceledException -> Log.w("Focus cancelled by another focus request")
                else -> Unit
            }
        } else {
            ex.printStackTrace()
        }
    }
}
