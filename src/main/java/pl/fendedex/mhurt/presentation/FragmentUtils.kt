/*
 * Extension helpers let a fragment read its host activity's intent: a named extra cast to T, with
 * defaultValue when any link is null, and the data URI.
 */
package pl.fendedex.mhurt.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T> Fragment.getActivityArgument(name: String, defaultValue: T): T {
    @Suppress("UNCHECKED_CAST")
    return activity?.intent?.extras?.get(name)?.let { it as T } ?: defaultValue
}

fun Fragment.getActivityDeeplink(): Uri? {
    return activity?.intent?.data
}
