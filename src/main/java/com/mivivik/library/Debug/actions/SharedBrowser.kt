/*
 * Lists every entry of one shared-preferences file as a sorted action labelled "key: value".
 * Tapping an entry opens a text input. On Ok, the typed text is written back under the same key,
 * with a type inferred from the text and the old value, and a fresh browser is shown so the list
 * reflects the change.
 */
package com.mivivik.library.Debug.actions

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.mivivik.library.Debug.core.AppLibActionsDialog
import com.mivivik.library.Debug.core.BottomAction
import com.inverce.mod.core.IM
import com.inverce.mod.events.onUi

class SharedBrowser(val folder: String): AppLibActionsDialog() {
    init {
        title = "Shared Browser"
        setActions()
    }

    fun setActions() {
        // The name arrives as a file name, so ".xml" is dropped to get the preferences name.
        val sharedPref = IM.context().getSharedPreferences(folder.removeSuffix(".xml"), Context.MODE_PRIVATE) ?: return

        sharedPref.all
                .map { BottomAction("${it.key}: ${it.value}") {
                    showEditDialog(it.key, it.value.toString()) { key ->
                        // store the entered text with a type guessed from its content
                        when {
                            // Exactly "true" or "false" becomes a Boolean, whatever type the key
                            // held before.
                            key == "true" -> sharedPref.edit().putBoolean(it.key, true).apply()
                            key == "false" -> sharedPref.edit().putBoolean(it.key, false).apply()
                            // Order matters: whole numbers keep an Int key as Int and are otherwise
                            // stored as Long unless the key held a Float; other numbers become Float.
                            it.value is Int && key.toIntOrNull() != null -> sharedPref.edit().putInt(it.key, key.toIntOrNull() ?: 0).apply()
                            // For example, "42" on a String key is stored as Long 42, while on a
                            // Float key it falls through to 42.0f.
                            it.value !is Float && key.toLongOrNull() != null -> sharedPref.edit().putLong(it.key, key.toLongOrNull() ?: 0L).apply()
                            key.toFloatOrNull() != null -> sharedPref.edit().putFloat(it.key, key.toFloatOrNull() ?: 0f).apply()
                            else -> sharedPref.edit().putString(it.key, key).apply()
                        }

                        // A new instance rereads the file, because this one's actions were built
                        // from the old values.
                        SharedBrowser(folder).show()
                    }
                } }
                .sortedBy { it.textStr }
                .let { actions = it }
    }

    fun showEditDialog(title: String, value: String, callback: (key: String) -> Unit) {
        var result = value
        MaterialDialog.Builder(context ?: return)
                .title(title)
                .input("value", value, true) { _, input -> result = input.toString() }
                .positiveText("Ok")
                .onPositive { _, _ -> onUi(50L) { callback(result) } }
                .negativeText("Cancel")
                .show()
    }
}
