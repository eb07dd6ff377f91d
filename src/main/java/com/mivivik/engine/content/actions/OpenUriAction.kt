/*
 * Opens a URI by first letting the engine's deep-link handler claim it and otherwise starting an
 * Android VIEW intent. The handler may return another action to run instead, or a replacement
 * OpenUriAction whose uri is used. The onlyDeepLink flag stops the external intent from being
 * started.
 */
package com.mivivik.engine.content.actions

import android.content.Intent
import android.net.Uri

import com.mivivik.engine.Engine
import com.mivivik.engine.base.actions.ActionContext
import com.mivivik.engine.base.actions.DynamicAction
import com.google.gson.annotations.SerializedName
import com.inverce.mod.core.IM

/**
 * Action opening other application via uri.
 */
class OpenUriAction(
        @SerializedName(value = "uri", alternate = ["url"]) val uri: String?,
        @SerializedName("onlyDeepLink") val onlyDeepLink: Boolean? = null
) : DynamicAction {

    override fun invoke(context: ActionContext) {
        var uri: String = uri?.replace("tel://", "tel:") ?: ""
        if (uri.length < 2) return

        val action = Engine.deepLinkHandler(uri)
        // OpenUriAction is checked before DynamicAction because it is one, and should only give a
        // new uri, not run again.
        if (action is OpenUriAction) {
            uri = action.uri?.replace("tel://", "tel:") ?: ""
        } else if (action is DynamicAction) {
             action.invoke(context)
            return
        }

        if (onlyDeepLink == true) return
        try {
            // Needs FLAG_ACTIVITY_NEW_TASK because the start comes from the application context,
            // not an activity; any failure, such as no app for the URI, is only printed.
            with(Intent("android.intent.action.VIEW", Uri.parse(Engine.makeUrl(uri)))) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                IM.context().startActivity(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenUriAction

        if (uri != other.uri) return false
        if (onlyDeepLink != other.onlyDeepLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        result = 31 * result + (onlyDeepLink?.hashCode() ?: 0)
        return result
    }
}
