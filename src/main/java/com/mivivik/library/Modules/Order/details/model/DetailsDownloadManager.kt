/*
 * Downloads an order document from the online API, writes its bytes to the downloads location and
 * offers to open the saved file. The companion's create builds a fresh instance and starts the
 * chain. The download and the file write run on the io scheduler. A progress dialog opens on
 * subscribe and closes after the chain ends either way. Result dialogs are posted to the UI thread
 * through onUi.
 */
package com.mivivik.library.Modules.Order.details.model

import android.net.Uri
import android.view.View
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.IO
import com.mivivik.library.onUi
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import kotlin.jvm.JvmStatic

class DetailsDownloadManager{
    private fun downloadAndShowFile(file: OrderDocumentFile.File){
        val dialog = InfoDialog.create().setMessage(R.string.downloading_data).setType(InfoDialog.Type.Progress)
        // The response's content bytes and filename feed saveFileToDownloads, so the write happens
        // on the same io thread as the download.
        Rest.apiOnline().getLasDocument(file).flatMap {
            saveFileToDownloads(ByteArrayInputStream(it.content), it.filename)
        }.subscribeOn(Schedulers.io())
            .doOnSubscribe { showProgressDialog(dialog, true) }
            .doAfterTerminate { showProgressDialog(dialog, false) }
            .doOnSuccess { uri ->
                onUi { if (uri != null) successDialog(uri) else InfoDialog.show(R.string.network_error) }
            }.doOnError { onUi { InfoDialog.show(R.string.network_error) } }
            .subscribe{ t1, t2 ->  }
    }

    /**
     * The write runs eagerly when this is called inside flatMap, not lazily on subscription, and a
     * null name is replaced with " ".
     */
    private fun saveFileToDownloads(input: ByteArrayInputStream, name: String?): Single<Uri> =
        Single.just(WriteFileService().writeResponseBodyToDisk(input, name ?: " ", IM.context()){})

    private fun successDialog(uri : Uri) {
        // The positive button opens the saved file by its uri and only logs any exception; the
        // negative button has no action.
        InfoDialog.create().setTitle(R.string.info).setMessage(R.string.order_file_saved_in_download_folder)
            .setPositive(R.string.yes, object : IAction() {
            override fun performAction(v: View, wrapper: ActionWrapper) {
                try {
                    WriteFileService().openFile(IM.context(), uri)
                } catch (e: Exception) {
                    Log.ex(e)
                }
            }
        }).setNegative(R.string.no, null).show()
    }

    companion object {

        @JvmStatic
        fun create(file: OrderDocumentFile.File) {
            DetailsDownloadManager().downloadAndShowFile(file)
        }

        // Shows the progress dialog on the UI thread or closes it; failures are ignored
        private fun showProgressDialog(dialog: InfoDialog, show: Boolean) = runCatching{
            if (show) onUi { dialog.show() } else IO.closeSilently(dialog)
        }

    }
}
