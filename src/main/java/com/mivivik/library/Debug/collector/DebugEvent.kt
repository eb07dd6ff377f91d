/*
 * Holds one debug record whose timestamp defaults to now() at construction.
 */
package com.mivivik.library.Debug.collector

import com.mivivik.library.now

class DebugEvent(val type: String, val message: CharSequence, val added: Long = now(), val blob : Any? = null)
