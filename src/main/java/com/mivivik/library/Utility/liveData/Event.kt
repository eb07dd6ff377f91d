package com.mivivik.library.Utility.liveData

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class Event<T>(var content: T) {
    var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? = if(hasBeenHandled) null else {
        // Set before returning, so only the first call gets the content and later calls get null.
        hasBeenHandled = true
        content
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
