/*
 * Lets navigation watchers cancel a request and record reasons; a cancel cannot be undone.
 */
package com.mivivik.engine.functional.navigation

class CancellationToken {
    var isCancelled = false
        private set
    val messages = ArrayList<String>()

    fun cancel() = apply { isCancelled = true }

    fun addMsg(msg: String) = apply { messages.add(msg) }
}
