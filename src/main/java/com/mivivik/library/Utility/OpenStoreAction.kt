package com.mivivik.library.Utility

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object OpenStoreAction {

    /**
     * Opens this app's page in the store app, or in the browser when no store app handles it.
     */
    fun openAppInMarket() {
        val packageName = Tools.getContext().packageName
        try {
            openUrl("market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Tools.getContext().startActivity(intent)
    }
}
