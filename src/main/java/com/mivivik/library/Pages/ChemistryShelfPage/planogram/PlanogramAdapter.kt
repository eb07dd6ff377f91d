/*
 * Lists planograms by name, and a tap on a row's download label or icon fetches that planogram's
 * file over HTTP using the user's bearer token. The file is saved and opened through
 * WriteFileService. The work runs in an IO coroutine with setProgress called with true before and
 * false after, and any failure shows an error dialog on the UI thread.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.planogram

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.DataSources.models.rest.chemistryShelf.Planogram
import com.mivivik.library.R
import com.mivivik.library.onUi
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.Singletons.User.User
import com.inverce.mod.core.IM

import io.reactivex.Single

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlanogramAdapter : RecyclerView.Adapter<PlanogramAdapter.ViewHolder>() {

    /**
     * Set by the owner to show or hide progress; it is invoked from the IO coroutine, not from the
     * main thread.
     */
    var setProgress: (Boolean) -> Unit = {}
    var planograms: List<Planogram> = listOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_planogram, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val planogram = planograms[position]

        viewHolder.name.text = planogram.name

        // Clickability is reset on every bind, so a tapped view stays disabled until its row is
        // bound again, which stops repeat downloads from that view.
        viewHolder.download.isClickable = true
        viewHolder.download.setOnClickListener {
            viewHolder.download.isClickable = false
            openFile(planogram)
        }

        viewHolder.downloadIcon.isClickable = true
        viewHolder.downloadIcon.setOnClickListener {
            viewHolder.downloadIcon.isClickable = false
            openFile(planogram)
        }
    }

    private fun openFile(planogram: Planogram) {
        GlobalScope.launch(Dispatchers.IO) {
            setProgress(true)
            try {
                val fileName = planogram.fileUrl
                var name = planogram.name
                // Names already ending in .pdf are kept; otherwise the URL's extension is
                // appended, e.g. name Shelf A with a URL ending in plan.xlsx becomes Shelf A.xlsx.
                // A null name stays null.
                if (name != null && !name.endsWith(".pdf")) {
                    name = "$name.${getExtension(fileName)}"
                }

                // The same token goes out under two header names; both must be set before
                // getInputStream opens the connection.
                val connection = URL(planogram.fileUrl).openConnection()
                with(connection) {
                    setRequestProperty(
                        "Authorization",
                        "Bearer ${User.EHURT_BEARER_TOKEN.get()}"
                    )
                    setRequestProperty("Authorization-Mobile", "Bearer ${User.EHURT_BEARER_TOKEN.get()}")
                }

                // Single.just gets an already computed value, so the write runs right here on the
                // IO thread and blockingGet returns at once.
                val writeToFile =
                    Single.just(
                        WriteFileService().writeResponseBodyToDisk(
                            connection.getInputStream(),
                            name,
                            IM.context()
                        ) { }
                    )
                        .blockingGet()

                // A false result from openFile leads to the same error dialog as any exception
                // thrown above.
                if (!WriteFileService().openFile(IM.activity() as Context, writeToFile)) {
                    showFileErrorDialog()
                }
            } catch (ex: Exception) {
               showFileErrorDialog()
            }
            // Reached after both success and a caught failure, so the progress indicator is always
            // cleared.
            setProgress(false)
        }
    }

    private fun showFileErrorDialog() {
        onUi {
            ComplaintErrorDialog.showErrorDialog(
                R.string.attention,
                R.string.complaint_error_fetch_file
            )
        }
    }


    override fun getItemCount() = planograms.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.planogram_name)
        val download: TextView = view.findViewById(R.id.download)
        val downloadIcon: ImageView = view.findViewById(R.id.icon_download)
    }

    /**
     * Falls back to pdf whenever MimeTypeMap finds no extension in the URL.
     */
    fun getExtension(url: String?) : String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension.isNullOrEmpty()) "pdf" else extension
    }
}
