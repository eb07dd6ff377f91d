package com.mivivik.library.Pages.ScannerPage.engine

import com.mivivik.library.onUi
import java.util.concurrent.ScheduledFuture

/* Use it to post call to UI that should not update
    often, but also we do not want to miss last change */
class DebounceViewCallBack<T>(
        val millis: Long = 50,
        val onlyIfChanged: Boolean = true,
        val onNext: (T) -> Unit) {
    var state: T? = null
    var task: ScheduledFuture<*>? = null

    var posted: T? = null

    fun pushNext(item: T) {
        // Cancels without interrupting, so a callback already running still finishes.
        task?.cancel(false)

        state = item
        task = onUi(millis) {
            if (onlyIfChanged && state == posted) return@onUi

            posted = state
            // A null state is never delivered.
            onNext(state ?: return@onUi)
        }
    }
}
