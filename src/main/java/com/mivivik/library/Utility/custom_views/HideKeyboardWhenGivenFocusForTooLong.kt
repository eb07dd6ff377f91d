/*
 * Focus listener that schedules hiding the soft keyboard on the UI thread whenever a view gains
 * focus, keeping at most one pending hide task.
 */
package com.mivivik.library.Utility.custom_views

import android.view.View
import android.view.View.OnFocusChangeListener
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import java.util.concurrent.ScheduledFuture

class HideKeyboardWhenGivenFocusForTooLong: OnFocusChangeListener {
    var task: ScheduledFuture<*>? = null
    override fun onFocusChange(view: View?, focused: Boolean) {
        // Cancels any pending hide on every focus change, so losing focus or refocusing drops the
        // earlier task.
        task?.takeIf { !it.isCancelled }?.cancel(false)

        if (focused && view != null) {
            // Hide the soft keyboard shortly after the view gains focus
            task = onUi(10) {
                Log.e("TTTT", "HideKeyboardWhenGivenFocusForTooLong")
                Ui.hideSoftInput(view)
            }
        }
    }

}
