package com.mivivik.library.Utility.filtering.v2.utils

import java.util.concurrent.ScheduledFuture
import kotlin.reflect.KProperty

/**
 * Property delegate whose value is a trigger: each call restarts a [delay] ms wait, and [action]
 * runs once on the UI thread after calls stop for that long. The argument of the last call is
 * passed on.
 */
class EasyDeBounce<T>(private val delay: Long, private val action: (T) -> Unit) {
    private var pending: ScheduledFuture<*>? = null

    private val trigger: (T) -> Unit = { value ->
        synchronized(this) {
            pending?.cancel(false)
            pending = onUi(delay) { action(value) }
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): (T) -> Unit = trigger
}

/**
 * For a trigger whose argument is not used.
 */
fun EasyDeBounce(delay: Long, action: () -> Unit): EasyDeBounce<Any> = EasyDeBounce<Any>(delay) { action() }
