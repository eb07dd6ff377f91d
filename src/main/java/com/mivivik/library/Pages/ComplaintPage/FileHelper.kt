/*
 * Helpers to find a file's MIME type and to build a content URI for it.
 */
package com.mivivik.library.Pages.ComplaintPage

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

fun getMimeTypeForUri(context: Context, uri: Uri): String? {
    return if (uri.scheme == "content") {
        context.contentResolver.getType(uri)
    } else {
        // Non-content URIs use the lowercased extension, e.g. Photo.JPG gives jpg and then
        // image/jpeg.
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.getDefault()))
    }
}

fun getUriForFile(context: Context?, file: File?): Uri? {
    return if (context != null && file != null) {
        // The authority is the package name plus ".provider"; a null context or file returns null.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    } else null
}
