/*
 * Event-library Listener that is notified with a boolean when a version check finishes.
 */
package com.mivivik.library.Events

import com.inverce.mod.events.annotation.Listener

interface VersionCheckListener : Listener {
    fun onVersionCheckFinish(valid: Boolean)
}
