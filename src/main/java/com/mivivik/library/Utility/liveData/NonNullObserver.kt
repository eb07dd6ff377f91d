/*
 * Extensions that filter nulls out of LiveData: both observe helpers return early on null before
 * calling the lambda, and nonNull() copies only non-null values into a new mediator.
 */
package com.mivivik.library.Utility.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T : Any> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner, { t -> t ?: return@observe; observer(t) })

fun <T> NonNullMediatorLiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit): Unit =
    observe(owner, { t -> t ?: return@observe; observer(t) })

fun <T : Any> LiveData<T>.nonNull(): NonNullMediatorLiveData<T> {
    val data = NonNullMediatorLiveData<T>()
    // A null from the source leaves the mediator's current value as it was.
    data.addSource(this, { data.value = it ?: return@addSource })
    return data
}
