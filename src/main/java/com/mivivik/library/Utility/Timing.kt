/*
 * Logs elapsed times at warning level: each split measures from the previous split, while finish
 * measures from construction.
 */
package com.mivivik.library.Utility

import com.mivivik.library.now
import com.inverce.mod.core.Log

class Timing(val name: String) {
    val start = now()
    var splitStart = start
    var splitId = 0L

    fun timeSplit(message: String = name) {
        val now = now()
        splitId++
        Log.w("Timing.$name", "Split $splitId $message took ${now - splitStart}")
        // Resetting here makes the next split measure only its own interval.
        splitStart = now
    }

    fun timeFinish(message: String = name) {
        Log.w("Timing.$name", "Finished $message in ${now() - start}")
    }
}
