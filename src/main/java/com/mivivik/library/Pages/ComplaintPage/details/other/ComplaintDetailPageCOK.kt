/*
 * Shows one complaint's details as a list, first with the complaint passed in as JSON arguments
 * and then with the fetched complaint, its first comment and its attachments once the view model
 * publishes them. Before the fetch starts, the view model gets the complaint id from the caller
 * parameters. Attachment clicks in the adapter go back to the view model to fetch a file, and the
 * observed result either opens the file or shows an error dialog. The contact button opens the
 * chat page with the fetched complaint and the same caller id.
 */
package com.mivivik.library.Pages.ComplaintPage.details.other

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintOtherDetailsViewModel
import com.mivivik.library.Pages.ComplaintPage.details.otherChat.ComplaintOtherChatPage
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintDetailsCokBinding
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui

class ComplaintDetailPageCOK : BasePageFragment() {

    var bindings: PageComplaintDetailsCokBinding? = null
    var product: ComplaintHistory? = null

    /**
     * This is an instance field, not a constant, so newInstance writes the argument under the key
     * of the fragment it returns, and onAttach on that fragment reads the same key.
     */
    var BUNDLE_KEY = "PRODUCT_KEY"

    /**
     * Scoped to this fragment's ViewModelStore and first created in onViewCreated.
     */
    private val viewModel: ComplaintOtherDetailsViewModel by lazy {
        ViewModelProvider(this as Fragment).get(ComplaintOtherDetailsViewModel::class.java)
    }

    private val adapter: ComplaintOtherDetailsAdapter by lazy {
        ComplaintOtherDetailsAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(complaintHistory: ComplaintHistory): ComplaintDetailPageCOK {
            val fragment = ComplaintDetailPageCOK()
            val args = Bundle()
            // The complaint is carried as a Gson JSON string and parsed back in onAttach.
            args.putString(fragment.BUNDLE_KEY, Rest.getGson().toJson(complaintHistory))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        arguments?.let {
            arguments?.getString(BUNDLE_KEY)?.let {
                // Parsing here, before onViewCreated, means product is ready for the first list. A
                // failed parse leaves product null, so no first list is shown and filterNotNull
                // later drops the missing entry.
                try {
                    product =
                        Rest.getGson().fromJson(it, ComplaintHistory::class.java)
                } catch (e: Exception) {
                    // a malformed payload just leaves the product unset
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val pair = inflateWithMenu(inflater, container) { inflater, parent, attachToParent ->
            PageComplaintDetailsCokBinding.inflate(
                inflater,
                parent,
                attachToParent
            )
        }
        // The binding is kept for later lookups, and the wrapping view is what the fragment
        // returns.
        bindings = pair.binding
        return pair.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views, so any later ?. access on bindings does
        // nothing.
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is set before the fetch below starts. Without a caller_sid parameter, the title
        // uses an empty id.
        viewModel.complaintId.value = params.get("caller_sid")?.toString()
        bindings?.topBar?.setTitle(
            str(
                R.string.complaint_numer,
                viewModel.complaintId.value ?: ""
            )
        )
        viewModel.fetchOtherComplaintDetails()
        // Shows the passed-in complaint alone until the fetched details arrive.
        product?.let {
            adapter.setData(listOf(it))
        }
        UI.visible(bindings?.complaintsHeader, false)
        bindings?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ComplaintDetailPageCOK.adapter
        }
        setObservers()
        adapter.onAttachmentClick = {
            viewModel.getFile(it)
        }
        bindings?.contactCokButton?.setOnClickListener {
            // This passes otherComplaint.value, which is still null if the fetch has not delivered
            // yet.
            NavigationRequest.toPage(
                ComplaintOtherChatPage.newInstance(
                    viewModel.otherComplaint.value
                )
            )
                .setCaller(viewModel.complaintId.value ?: "")
                .go()
        }
    }

    private fun setObservers() {

        viewModel.progress.observe(viewLifecycleOwner) {
            it ?: return@observe
            Ui.visible(bindings?.progressBar, it)
        }

        viewModel.otherComplaint.observe(viewLifecycleOwner) {
            // With a product, a first comment and two attachments, the list has five items:
            // product, comment, marker, attachment, attachment. Without attachments it has only
            // two, and a null product or comment is removed by filterNotNull.
            adapter.setData(mutableListOf(product, it.firstComment)
                .apply {
                    // the marker string makes the adapter render a section header
                    if (!it.attachments.isNullOrEmpty()) {
                        add("attachments header")
                        addAll((it.attachments) ?: emptyList())
                    }
                }
                .filterNotNull())
        }
        viewModel.fileResponse.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A failure, or a success holding null, goes straight to the error dialog. A success
            // whose value has no uri does nothing.
            if (it.isSuccess && it.getOrNull() != null) {
                // a file without a uri is silently ignored
                it.getOrNull()?.uri?.let { uri ->
                    try {
                        it.getOrNull()?.let {
                            // If openFile returns false the error dialog is shown. If it throws,
                            // the dialog is shown and the exception is logged.
                            if (WriteFileService().openFile(
                                    IM.activity(),
                                    uri
                                ).not()
                            ) {
                                showFileErrorDialog()
                            }
                        } ?: showFileErrorDialog()
                    } catch (e: Exception) {
                        showFileErrorDialog()
                        Log.e("Complant", "save file$e")
                    }
                }
            } else {
                ComplaintErrorDialog.showErrorDialog(
                    title = R.string.attention,
                    desc = R.string.complaint_error_fetch_file
                )
            }
        }
    }

    private fun showFileErrorDialog() {
        // The dialog is shown through onUi here, unlike the direct call in the observer's else
        // branch.
        onUi {
            ComplaintErrorDialog.showErrorDialog(
                title = R.string.attention,
                desc = R.string.complaint_error_fetch_file
            )
        }
    }
}
