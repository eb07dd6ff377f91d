/*
 * Wraps a Kotlin function as a LiveData Observer, so onChanged passes each value straight to that
 * function.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverSamAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * The hash comes from the same wrapped function as equals, so two adapters around one function
     * act as one key in hashed collections.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) = function(value)
}
