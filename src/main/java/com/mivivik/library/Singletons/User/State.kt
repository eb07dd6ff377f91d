/*
 * Pairs a StateType with its current value of any type.
 */
package com.mivivik.library.Singletons.User

import androidx.annotation.Keep

@Keep
data class State<T>(val type: StateType, val value: T) {
    @Keep
    override fun toString(): String {
        return "$type = $value"
    }
}
