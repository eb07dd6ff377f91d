/*
 * Saves a downloaded byte stream to a private attachments folder, copies it into the shared
 * Downloads collection, and can open the result in another app. Every writeResponseBodyToDisk
 * overload ends in the InputStream version, which makes a file through createFile, streams the
 * data into it, then calls copyFileToDownloads and returns that call's Uri. openFile takes such a
 * Uri and starts a chooser. I/O failures are logged and turned into null or false rather than
 * thrown.
 */
package com.mivivik.library.Pages.ComplaintPage

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.size
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.Result

import okhttp3.ResponseBody

class WriteFileService{
    val TAG = "File"

    /**
     * Also catches failures from opening the body's stream, not just from writing it, and returns
     * null for them.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, fileName: String?, context: Context?, onResult : (Result<SaveFileResult>) -> Unit = {}): Uri? {
        return try {
            writeResponseBodyToDisk(body.byteStream(), fileName, context, onResult)
        } catch (e: Exception) {
            Log.d(TAG, "file download: $e")
            null
        }
    }

    fun writeResponseBodyToDisk(inputStream: InputStream, fileName: String?, context: Context?): Uri? {
        return this.writeResponseBodyToDisk(inputStream, fileName, context) {}
    }
    /**
     * Returns null for a null stream or context. Without a name, the current time's string is
     * used. The finally block closes the input stream even when writing fails.
     */
    fun writeResponseBodyToDisk(inputStream: InputStream?, fileName: String?, context: Context?, onResult : (Result<SaveFileResult>) -> Unit = {}): Uri? {
        if (inputStream == null) return null
        if (context == null) return null

        try {
            // An IOException from createFile, such as a rejected name, reaches the outer catch.
            val file = this.createFile(context,fileName ?: Tools.Time.getNow().toString())

            var outputStream: FileOutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                outputStream = FileOutputStream(file)

                // Only the bytes actually read are written, so a 10000-byte body goes out as 4096,
                // 4096 and 1808 bytes.
                while (true) {
                    val read: Int = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                val uri = this.copyFileToDownloads(context, file)
                // The private copy is deleted only after a successful copy, so a failed copy
                // leaves it on disk.
                if(uri != null && file.exists()){
                    file.delete()
                }

                return uri
            } catch (e: IOException) {
                Log.d(TAG,"file download: " + e)
                return null
            } finally {
                inputStream.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.d(TAG,"file download: " + e)

            return null
        }
    }

    /**
     * Comparing canonical paths rejects names that leave the folder. For example, "../x" resolves
     * to filesDir/x, whose parent is not baseDir, so it throws.
     */
    private fun createFile(context: Context, fileName: String): File{
        val baseDir = attachmentsDirectory(context).canonicalFile
        val file = File(baseDir, fileName).canonicalFile
        if (file.parentFile != baseDir) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }
    /**
     * Resolved once, when the service is constructed.
     */
    private val DOWNLOAD_DIR: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    private fun attachmentsDirectory(context: Context): File{
        val internalFileDir = File(context.filesDir, "attachmentsComplaints")
        // Creates the folder if needed; an existing folder is fine.
        internalFileDir.mkdirs()
        return internalFileDir
    }

    private fun copyFileToDownloads(context: Context, downloadedFile: File): Uri? {
        val uri = getUriForFile(context, downloadedFile)
        Log.e("TTTTT", "TT ${uri?.path}")
        val resolver = context.contentResolver
        // Android 10+ goes through MediaStore, older versions write into the public Downloads directory
        val dst : Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, downloadedFile.name)
                put(MediaStore.MediaColumns.MIME_TYPE, if (uri != null) getMimeTypeForUri(context, uri) else "image/*")
                put(MediaStore.MediaColumns.SIZE, downloadedFile.size)
            }

            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            // Before Android 10, the target is a file with the same name in the public Downloads
            // directory.
            getUriForFile(context, File(DOWNLOAD_DIR, downloadedFile.name))
        }

        // A null target means nothing was written, so the caller keeps the private file.
        if(dst != null) {
            // Both use blocks close their streams even if a read or write throws.
            resolver.openOutputStream(dst).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                BufferedInputStream(FileInputStream(downloadedFile.absoluteFile)).use { bf ->
                    while (bf.read(buf, 0, 1024).also { len = it } != -1) out?.write(buf, 0, len)

                    out?.flush()
                }
            }
            return dst
        } else {
            return null
        }
    }

    /**
     * Returns false for null arguments or any exception, for example when no app can take the
     * intent.
     */
    fun openFile(applicationContext: Context?, fileUri: Uri?): Boolean {
        if (applicationContext == null || fileUri == null) return false

        try {
            val intent = Intent(Intent.ACTION_VIEW)

            intent.setDataAndType(fileUri, getMimeTypeForUri(applicationContext, fileUri))

            // Lollipop and older also get write permission on the Uri.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // Needed because the given context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The chooser title comes from IM.context(), not from the context passed in.
            val string = IM.context().getString(R.string.open_with)
            applicationContext.startActivity(Intent.createChooser(intent, string))

            return true
        } catch (e: Exception) {
            Log.d(TAG, "file download open: $e")
            return false
        }
    }
}
