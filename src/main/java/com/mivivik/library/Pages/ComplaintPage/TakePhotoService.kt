/*
 * Obtains a photo from the camera or gallery, or any file from a document picker, for a page
 * fragment, and returns it as a Result through a callback. Each public request builds a
 * TakePhotoResult holding the owner, token, file name and callback. It stores that as the single
 * pending request and launches an activity for result. The host must forward onActivityResult and
 * onPermissionResult here; picked content is copied into a file under the app's photosComplaints
 * directory, and the pending request is then cleared. Photos pass through postProcess on a
 * background thread to be downsampled and recompressed, files go back unchanged, and every
 * callback is posted to the UI thread.
 */
package com.mivivik.library.Pages.ComplaintPage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.Utility.Permissions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.math.roundToInt

class TakePhotoService {
    /**
     * Request codes this class owns; onActivityResult ignores any other code.
     */
    val REQUEST_TAKE_PHOTO_CODE = 1
    val PICK_PHOTO_FROM_GALLERY_CODE = 2
    val PICK_FILE_CODE = 3
    /**
     * Authority given to FileProvider.getUriForFile for the camera output URI, built from the
     * application package name.
     */
    val FILE_PROVIDER: String = IM.context().applicationContext.packageName + ".provider"

    /**
     * One shared instance is reported on every cancel, so callers can recognise a cancel by
     * identity.
     */
    val canceledException = IllegalStateException("Canceled")
    /**
     * Only one request is tracked, so starting a new one replaces the earlier request.
     */
    private var inProgress: TakePhotoResult? = null

    fun timestampNowSec() = System.currentTimeMillis() / 1000

    /**
     * The callback is wrapped so that results pass through postProcess before reaching onResult.
     */
    fun requestPhoto(owner: BasePageFragment, token: Any, fileName: String = "image_${timestampNowSec()}.jpg", onResult: (Result<TakePhotoResult>) -> Unit) {
        requestPhoto(TakePhotoResult(owner, token, fileName) { postProcess(it,onResult) })
    }

    fun pickPhoto(owner: BasePageFragment, token: Any, fileName: String = "image_${timestampNowSec()}.jpg", onResult: (Result<TakePhotoResult>) -> Unit) {
        val inProgress = TakePhotoResult(owner, token, fileName) { postProcess(it,onResult) }
        this.inProgress = inProgress
        // The target file is set before launching so that onActivityResult has somewhere to copy
        // the picked image.
        val photoFromGalleyFile = createFile(owner.context ?: return, inProgress)
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        this.inProgress?.file = photoFromGalleyFile
        owner.startActivityForResult(photoPickerIntent, PICK_PHOTO_FROM_GALLERY_CODE)
    }

    fun pickFile(owner: BasePageFragment, token: Any, fileName: String = "file_${timestampNowSec()}", onResult: (Result<TakePhotoResult>) -> Unit) {
        // No file is created here; updateFileName creates it later from the name in the returned
        // URI.
        val inProgress = TakePhotoResult(owner, token, fileName) { postProcessFile(it,onResult) }
        this.inProgress = inProgress
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        photoPickerIntent.putExtra("CONTENT_TYPE", "*/*")
        owner.startActivityForResult(photoPickerIntent, PICK_FILE_CODE)
    }

    /**
     * onPermissionResult calls this again after a grant, which is why inProgress is stored before
     * permissions are checked.
     */
    private fun requestPhoto(inProgress: TakePhotoResult) {
        val activity = findActivity(inProgress.owner)

        if (activity == null) {
            inProgress.onResult(Result.failure(IllegalStateException("Could not find activity")))
            return
        }

        this.inProgress = inProgress

        if (!Permissions.hasPermissions(Permissions.CAMERA_PERMISSIONS)) {
            Permissions.requestIfShould(Permissions.CAMERA_PERMISSIONS, 3)
            return
        }

        val file = startPhotoIntent(inProgress, inProgress.owner) ?: run {
            inProgress.onResult(Result.failure(IllegalStateException("Could start intent")))
            return
        }

        // The file is recorded only after the camera intent has launched.
        this.inProgress?.file = file
    }

    fun onPermissionResult(granted: Boolean?) {
        // A denial or null leaves the request pending and reports nothing.
        if (granted != true) return
        val inProgress = inProgress ?: return

        requestPhoto(inProgress)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_TAKE_PHOTO_CODE && requestCode != PICK_PHOTO_FROM_GALLERY_CODE && requestCode!=PICK_FILE_CODE) return
        val inProgress = inProgress ?: return

        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_TAKE_PHOTO_CODE -> inProgress.onResult(Result.success(inProgress))
                PICK_FILE_CODE, PICK_PHOTO_FROM_GALLERY_CODE -> {
                    try {
                        // With no data URI, Uri.EMPTY is opened. A null stream returns from the
                        // whole method without a callback and without clearing inProgress.
                        val inputStream: InputStream = IM.activity()?.contentResolver?.openInputStream(data?.data?:Uri.EMPTY) ?:
                                return
                        // Only file picks derive a name and file from the URI; gallery picks reuse
                        // the file that pickPhoto created.
                        val updateTakePhotoResult = if (requestCode!= PICK_FILE_CODE) inProgress else updateFileName(inProgress,data)
                        if(updateTakePhotoResult.file == null){
                            inProgress.onResult(Result.failure(FileNotFoundException()))
                        }else{
                            // use closes both streams even when copying throws, and the exception
                            // then reaches the catch below as a failure.
                            inputStream.use { input ->
                                FileOutputStream(updateTakePhotoResult.file).use { out -> copyStream(input, out) }
                            }
                            inProgress.onResult(Result.success(inProgress))
                        }
                    } catch (e: Exception) {
                        Log.d("onActivityResult: $e")
                        inProgress.onResult(Result.failure(e))
                    }
                }
            }
            Activity.RESULT_CANCELED -> inProgress.onResult(Result.failure(canceledException))
            else -> inProgress.onResult(Result.failure(IllegalStateException("Incorrect photo result code")))
        }

        Log.w("Result received $resultCode $inProgress")
        // Cleared after every handled result, so a later duplicate result stops at the null check
        // above.
        this.inProgress = null
    }

    private fun updateFileName(inProgress: TakePhotoResult, data: Intent?): TakePhotoResult {
        if(inProgress.file == null) {
            // For example, a last segment of "a/b.txt" gives File name "b.txt". Empty, "." and
            // ".." are rejected so the name is a plain entry inside photosComplaints.
            val fileName = data?.data?.lastPathSegment
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "file_${timestampNowSec()}"
            inProgress.fileName = fileName
            inProgress.file = createFile(IM.context(), inProgress)
        }
        return inProgress
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        var bytesRead: Int
        val buffer = ByteArray(1024)
        while (true) {
            bytesRead = input.read(buffer)
            if (bytesRead == -1) break
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * Runs on a background thread through onBg, and the result is handed back through onUi.
     */
    private fun postProcess(result: Result<TakePhotoResult>, onResult: (Result<TakePhotoResult>) -> Unit) = onBg {
        // Finds the largest power of two that keeps both half-dimensions at or above the request.
        // For 4000x3000 with 1080, the halves are 2000x1500: 2000/1 and 1500/1 pass, so the size
        // becomes 2; 1500/2=750 fails, so it stays 2.
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val (height: Int, width: Int) = options.run { outHeight to outWidth }
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }


        fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
            return BitmapFactory.Options().run {
                // The first decode reads only the dimensions; the second decodes pixels at the
                // sample size.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(file.absolutePath, this)
                inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
                inJustDecodeBounds = false
                BitmapFactory.decodeFile(file.absolutePath, this)
            }
        }

        fun postResult(onResult: (Result<TakePhotoResult>) -> Unit, result: Result<TakePhotoResult>) {
            onUi { onResult(result) }
        }

        val takePhotoResult: TakePhotoResult? = result.getOrNull()
        val file = takePhotoResult?.file
        // Failures and missing files pass through unchanged.
        if (result.isFailure || takePhotoResult == null || file == null || !file.exists()) {
            postResult(onResult, result)
            return@onBg
        }

        // Overwrites the original file with a JPEG at quality 80.
        val toCompress = decodeSampledBitmap(file, 1080, 1080)
        file.outputStream().use { out: OutputStream ->
            toCompress.compress(Bitmap.CompressFormat.JPEG, 80, out)
        }

        // Rescales once by the ratio of 1 MiB to the current size, applied to each dimension. For
        // a 2 MiB file, per is 0.5, so 2000x1500 becomes 1000x750. The new size is not checked
        // again.
        if (file.length() > 1024 * 1024) {
            val per: Double = (1024 * 1024) / file.length().toDouble()

            val fileBitmapArray = Bitmap.createScaledBitmap(toCompress, toCompress.width.reduceToPercent(per), toCompress.height.reduceToPercent(per), false)
            file.outputStream().use { out: OutputStream ->
                fileBitmapArray.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
            fileBitmapArray.recycle()
        }

        toCompress.recycle()
        postResult(onResult, result)
    }

    /**
     * Files skip recompression; only the callback is moved to the UI thread.
     */
    private fun postProcessFile(result: Result<TakePhotoResult>, onResult: (Result<TakePhotoResult>) -> Unit) {
        fun postResult(onResult: (Result<TakePhotoResult>) -> Unit, result: Result<TakePhotoResult>) {
            onUi { onResult(result) }
        }
        postResult(onResult, result)
    }

    fun Int.reduceToPercent(percent: Double): Int = (this * percent).roundToInt()

    private fun createFile(context: Context, result: TakePhotoResult): File {
        return File(photosDirectory(context), result.fileName)
    }

    fun photosDirectory(context: Context): File {
        // mkdirs runs on every call so the directory exists before a file is written, and its
        // return value is ignored.
        return File(context.filesDir, "photosComplaints").apply { mkdirs() }
    }

    private fun startPhotoIntent(result: TakePhotoResult, page: BasePageFragment): File? {
        // Returns null if the fragment is detached, and requestPhoto then reports a failure.
        val photoFile: File = createFile(page.context ?: return null, result)

        val photoURI = FileProvider.getUriForFile(page.context ?: return null, FILE_PROVIDER, photoFile)

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }.let {
            // Returns null when no installed app can handle the capture intent.
            it.resolveActivity(page.context?.packageManager ?: return null) ?: return null
            page.startActivityForResult(it, REQUEST_TAKE_PHOTO_CODE)
        }

        return photoFile
    }

    /**
     * Falls back to IM.activity() when the owner is neither an Activity nor a Fragment.
     */
    private fun findActivity(owner: LifecycleOwner) = when (owner) {
        is Activity -> owner
        is Fragment -> owner.activity
        else -> IM.activity()
    }
}
