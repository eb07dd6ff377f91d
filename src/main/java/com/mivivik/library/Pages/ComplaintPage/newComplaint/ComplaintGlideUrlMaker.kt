/*
 * Builds Glide image requests for complaint attachments and adds auth headers taken from the
 * current user and contractor. makeUrl picks the regular or the central-assortment base URL, and
 * makeCentralAssortmentUrl always uses the central one and adds a type query parameter.
 * makeFileName gives the last path segment.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.net.Uri
import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.Singletons.User.User
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun makeUrl(path: String?, isCentral: Boolean = false): GlideUrl {
    val baseUrl = if (isCentral) {
        AppConfig.Server.getCentralAssortmentComplaintAttachmentUrl()
    } else {
        AppConfig.Server.getComplaintAttachmentUrl()
    }

    // The path is appended directly, so a null path becomes the text "null". KHid joins contractor
    // id and business unit, for example "42:A1". A missing contractor gives "null:" and a missing
    // unit leaves the part after the colon empty.
    return GlideUrl(
        "$baseUrl$path",
        LazyHeaders.Builder()
            .addHeader("Authorization-Mobile", "Bearer ${User.EHURT_BEARER_TOKEN.get()}")
            .addHeader("KHid", "${Contractor.current()?.id}:${User.getInstance().businessUnit ?: ""}")
            .build()
    )
}

fun makeCentralAssortmentUrl(path: String?): GlideUrl {
    // String concatenation also turns a null path into "null" before parsing.
    val uri = Uri.parse(AppConfig.Server.getCentralAssortmentComplaintAttachmentUrl() + path)
        .buildUpon().appendQueryParameter("type", "2").build()

    return GlideUrl(
        uri.toString(),
        LazyHeaders.Builder()
            .addHeader("Authorization-Mobile", "Bearer ${User.EHURT_BEARER_TOKEN.get()}")
            .addHeader("KHid", "${Contractor.current()?.id}:${User.getInstance().businessUnit ?: ""}")
            .build()
    )
}

fun makeFileName(path : String?): String {
    // "a/b/c.jpg" gives "c.jpg", a trailing slash gives "", and null gives "".
    return path?.split("/")?.lastOrNull() ?: ""
}
