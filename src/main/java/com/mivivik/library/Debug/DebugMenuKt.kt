/*
 * Helpers for the debug tools: a MaterialDialog builder that defaults to the IM context, and text
 * sharing through the system chooser. Sharing does nothing when there is no current activity and
 * swallows any error it throws.
 */
@file:JvmName("DebugMenuKt")

package com.mivivik.library.Debug

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.inverce.mod.core.IM

fun MagnetoDialog(context: Context = IM.context()) : MaterialDialog.Builder {
    return MaterialDialog.Builder(context)
}

fun androidShareText(text: String) {
    try {
        val sendIntent = Intent().apply {
            this.action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        IM.activity()?.startActivity(Intent.createChooser(sendIntent, null))
    } catch (e: Throwable) {
    }
}
