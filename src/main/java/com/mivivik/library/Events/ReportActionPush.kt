/*
 * Reporting hooks for push impressions by message id and title, and for push clicks given as an
 * Intent.
 */
package com.mivivik.library.Events

import android.content.Intent

interface ReportActionPush {
    fun reportPushImpression(messageId: String?, title: String?)
    fun reportPushClick(intent: Intent)
}
