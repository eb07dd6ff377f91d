/*
 * Records a StateType's transition from an old value to a new one.
 */
package com.mivivik.library.Singletons.User

data class StateChange<T>(val type: StateType,
                          val oldValue: T,
                          val newValue: T) {
    override fun toString(): String {
        return "$type: $oldValue -> $newValue"
    }
}
