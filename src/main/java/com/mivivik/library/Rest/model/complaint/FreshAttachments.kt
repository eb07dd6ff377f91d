/*
 * Groups attachment lists under the JSON keys article, label and temp_monit, each possibly null.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class FreshAttachments(
    @SerializedName("article")
    var article: List<Attachment>?,
    @SerializedName("label")
    var label: List<Attachment>?,
    @SerializedName("temp_monit")
    var tempMonit: List<Attachment>?
) {

}
