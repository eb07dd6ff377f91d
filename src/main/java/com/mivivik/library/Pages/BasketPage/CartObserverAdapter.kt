/*
 * Wraps a plain function as a LiveData Observer, so a lambda can be registered and removed as an
 * observer.
 */
package com.mivivik.library.Pages.BasketPage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CartObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Adapters are equal when they wrap the same function, and hashCode follows that function too.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) = function(t)
}
