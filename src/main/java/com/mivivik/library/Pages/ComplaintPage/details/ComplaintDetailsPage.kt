/*
 * Shows the details of one complaint: a header, an expandable list of products and the opening of
 * product attachments. The complaint id comes from the page params, is handed to the view model,
 * and is used to start the data fetch and build the title. The view model's LiveData then drives
 * the UI: header, items, progress and file results. Attachment requests start from the adapter's
 * callback, and their results come back through fileResponse, which either opens the file or shows
 * an error dialog.
 */
package com.mivivik.library.Pages.ComplaintPage.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ComplaintDetailsAdapter
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ExpandableNoData
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintDetailsBinding
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

class ComplaintDetailsPage : BasePageFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ComplaintDetailsPage()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it lives across view
     * recreation.
     */
    private val viewModel: ComplaintDetailsViewModel by lazy {
        ViewModelProvider(this).get(ComplaintDetailsViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    var bindings: PageComplaintDetailsBinding? = null

    private val adapter: ComplaintDetailsAdapter by lazy {
        ComplaintDetailsAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateWithMenu(inflater, container, PageComplaintDetailsBinding::inflate).also {
            bindings = it.binding
        }.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is stored before fetchFromApi and read back for the title; a missing param leaves
        // it null, and the title then gets an empty string.
        viewModel.complaintId.value = (params["caller_sid"])?.toString()
        viewModel.fetchFromApi()

        bindings?.topBar?.setTitle(str(R.string.complaint_numer, viewModel.complaintId.value ?: ""))

        bindings?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ComplaintDetailsPage.adapter
        }

        viewModel.header.observe(viewLifecycleOwner) {
            if (it != null) {
                bindings?.complaintsHeader?.refresh { data = it }
            }
        }

        viewModel.items.observe(viewLifecycleOwner) {
            // A null or empty list shows a single placeholder row rather than an empty list.
            if (it.isNullOrEmpty()) {
                adapter.setData(listOf(ExpandableNoData()))
            } else {
                adapter.setDataDetails(it)
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            UI.visible(bindings?.progressBar, it)
        }

        // The flag picks which attachment fetch runs; both report their result through
        // fileResponse.
        adapter.onGetFilesListener = {product, isCentral->
            if (isCentral){
                viewModel.fetchCentralAssortmentAttachments(product)
            }else {
                viewModel.fetchAttachments(product)
            }
        }

        viewModel.fileResponse.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            val result = data.getOrNull()
            // A failed result and a successful null result are handled alike, while a result whose
            // uri is null is ignored with no dialog.
            if (data.isFailure || result == null) {
                showFileErrorDialog()
            } else {
                val uri = result.uri
                if (uri == null) return@observe
                try {
                    Log.e("TTTT", "uri" + uri)
                    // Opening the file can fail in two ways, a false return or a thrown exception,
                    // and both end in the same error dialog.
                    val openFileSuccess = WriteFileService().openFile(
                        IM.activity() as Context,
                        uri
                    )
                    if (!openFileSuccess) {
                        showFileErrorDialog()
                    }
                } catch (e: Exception) {
                    showFileErrorDialog()
                    Log.e("Complant","save file"+e)
                }
            }
        }
    }

    private fun showFileErrorDialog() {
        // The dialog always uses the same title and message resources, whatever the cause of the
        // error.
        onUi {
            ComplaintErrorDialog.showErrorDialog(
                R.string.attention,
                R.string.complaint_error_fetch_file
            )
        }
    }
}
