package com.mivivik.library.Debug

import android.widget.Toast
import com.mivivik.library.Debug.core.BottomAction
import com.mivivik.library.Debug.core.DebugMenuDialog
import com.mivivik.library.getValue
import com.mivivik.library.setValue
import com.inverce.mod.core.IM
import com.inverce.mod.core.configuration.shared.SharedBoolValue

object DebugMenu {
    val extraActions = mutableListOf<() -> BottomAction>()
    /**
     * Persisted under "debug.programmerMode". A null value reads as false.
     */
    private var _programmerMode: Boolean? by SharedBoolValue("debug.programmerMode", false)

    var menuProgress = 0

    var programmerMode: Boolean
        get() = _programmerMode ?: false
        set(v) {
            _programmerMode = v
        }

    init {
        extraActions.add(DebugSockets)
        extraActions.add(DebugApi)
        extraActions.add(DebugAnalytics)
    }

    /**
     * @return true if menu shown or programmer mode was just enabled, false otherwise.
     * iterates our "user is now programmer" counter
     */
    fun show(): Boolean {
        return when {
            // Each call before programmer mode is on only counts. After ten counted calls
            // (menuProgress 10), the next call enables the mode. Calls after that open the menu.
            // The counter is not reset on enabling.
            !programmerMode && menuProgress > 9 -> {
                Toast.makeText(IM.context(), "You are now programmer", Toast.LENGTH_LONG).show()
                programmerMode = true
                true
            }
            programmerMode -> {
                DebugMenuDialog().show()
                true
            }
            else -> {
                menuProgress++
                false
            }
        }
    }

    /**
     * Resets the counter of clicks needed to enable programmer mode.
     */
    fun resetProgress() {
        // Restarts the count, so ten new calls are needed before the mode turns on.
        menuProgress = 0
    }
}
