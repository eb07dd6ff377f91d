/*
 * Builds analytics maps of category, action and label for push impressions and clicks, and hands
 * each map to the shared report call. Clicks read intent extras, a JSON title and the companion's
 * URI-to-text map. That map is static, so all instances share it, and it has to be filled
 * somewhere else before any click can match it.
 */
package pl.fendedex.mhurt.analitics

import android.content.Intent
import com.mivivik.library.Events.ReportActionPush
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ReportActionPushImpls(private val utils: UtilsRepository) : ReportActionPush {
    class PWTitleData{
        @SerializedName("title")
        var title: String? = null
    }

    companion object {
        // Push data URI -> text reported as the click action
        private val chinaPushMap: MutableMap<String, String> = mutableMapOf()

        fun getChinaPushMap() = chinaPushMap

    }
    override fun reportPushImpression(messageId: String?, title: String?) {
        // A null or empty message id selects Pushwoosh and any other id selects Hybris, so id "42"
        // gives the category "Mobile_Push_Hybris_Impression".
        val type = if(messageId.isNullOrEmpty())"Pushwoosh" else "Hybris"
        val data = mapOf("category" to "Mobile_Push_${type}_Impression",
                "action" to (title ?: ""),
                "label" to (messageId ?: ""))

        utils.report(data)
    }

    override fun reportPushClick(intent: Intent) {
        val button_text = intent.extras?.get("push_foreground_key") as? String
        val notification_id = intent.extras?.get("id") as? String
        val notification_text = intent.extras?.get("notification_text") as? String
        val pushwooshTitle = intent.extras?.getString("PUSH_RECEIVE_EVENT")?.let { Gson().fromJson(it, PWTitleData::class.java)?.title }
        // A missing data URI looks up the key "n/d", so it only finds text if that key was stored.
        val text = getChinaPushMap().get(intent.data?.toString() ?: "n/d")

        // The foreground button extra wins over "id"; if either is present, the click is typed as
        // Hybris.
        val id = button_text ?: notification_id
        val type = if(id.isNullOrEmpty())"Pushwoosh" else "Hybris"
        // Text is taken from the notification text, then the Pushwoosh title, then the mapped
        // text; if none is found, nothing is reported.
        val finalText = notification_text ?: pushwooshTitle ?: text ?: ""
        if(finalText.isEmpty())return

        val data = mapOf("category" to "Mobile_Push_${type}_Click",
                "action" to (finalText),
                "label" to (id ?: ""))

        utils.report(data)
    }
}
