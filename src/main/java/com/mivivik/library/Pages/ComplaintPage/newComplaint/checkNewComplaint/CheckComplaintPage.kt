/*
 * Shows the complaint positions collected so far as a list, where each can be deleted, edited or
 * have its attachments previewed, and sends the finished complaint. newInstance stores two flags
 * in the arguments; onCreate reads them and hands them to the view model before any view exists.
 * onViewCreated attaches the list, registers observers in setListeners and then calls refresh,
 * which rebuilds the list and bottom bar from view model state. refresh runs again whenever the
 * view model reports fetched form data, while send and edit results and progress arrive through
 * observers tied to the view lifecycle.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.ComplaintSentSuccessfully
import com.mivivik.library.Pages.ComplaintPage.newComplaint.STATES
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.AddedProductInfo
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoDialog
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoDialogParentType
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageCheckComplaintBinding
import com.mivivik.library.str
import com.mivivik.library.toPriceDoubleStringZl

class CheckComplaintPage : BasePageFragment() {

    private val viewModel: ComplaintCheckViewModel by lazy { ViewModelProvider(this)[ComplaintCheckViewModel::class.java] }
    private val adapter: NewComplaintAdapter by lazy { NewComplaintAdapter() }

    /**
     * Both flags come from the arguments in onCreate and stay false when a key is missing, since
     * Bundle.getBoolean defaults to false.
     */
    var isFresh = false
    var isCentralAssortment = false

    var bindings: PageCheckComplaintBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            isFresh = getBoolean(BUNDLE_KEY)
        }

        arguments?.run {
            isCentralAssortment = getBoolean(BUNDLE_CENTRAL_ASSORTMENT_KEY)
        }

        // The fresh flag is also kept on the view model, because the attachment click handler
        // reads it from there.
        viewModel.init(isFresh, isCentralAssortment)
        viewModel.isFresh = isFresh
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflateWithMenu(inflater, container, PageCheckComplaintBinding::inflate)
        // Held as nullable and cleared in onDestroyView, so every later access uses safe calls and
        // does nothing once the view is gone.
        bindings = result.binding
        return result.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindings?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter

        }

        setListeners()
        refresh()
        // Reports the click with the current positions, or an empty list when none are loaded, and
        // then sends; the outcome comes back through sendComplaintResult.
        bindings?.bottomBar?.onSendClick = {
            Tools.getReporter().reportComplaintsSendClick(viewModel.complaintPositions.value.orEmpty())
            Tools.getReporter().reportNSComplaintsSendClick()
            viewModel.sendComplaint()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clean()
        bindings = null
    }

    private fun setListeners() {

        viewModel.neededRefreshViewAfterFetchFormData.observe(viewLifecycleOwner) {
            // Null values are skipped, and only a true value triggers a rebuild.
            it ?: return@observe

            if (it)
                refresh()
        }

        adapter.onProductDeleteListener = {
            viewModel.deleteComplaintPosition(it) { result ->
                if (!result) {
                    // A failed delete shows the error dialog with no message.
                    ComplaintErrorDialog.showErrorDialog(null) {}
                }
            }
        }

        adapter.onProductEditListener = {
            viewModel.editedProduct = it
            EditProductDialog().show(childFragmentManager, "complaintDeliveryDialog")
        }

        adapter.onAttachmentClickListener = { attachment, isExternal ->
            if(!isExternal) {
                PhotoDialog.show(attachment.url, PhotoInfoDialogParentType.CENTRAL_ASSORTMENT.takeIf { !viewModel.isFresh })
            }
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            it ?: return@observe

            UI.visible(bindings?.progressBar, it)
        }

        viewModel.sendComplaintResult.observe(viewLifecycleOwner) {
            it ?: return@observe

            // first is the success flag; on failure, second is passed to the error dialog.
            if (it.first)
                NavigationRequest.toPage(ComplaintSentSuccessfully.newInstance()).go()
            else
                ComplaintErrorDialog.showErrorDialog(it.second) {}
        }

        viewModel.editSuccessful.observe(viewLifecycleOwner) {
            if (!it.first) {
                ComplaintErrorDialog.showErrorDialog(it.second) {}
            }
        }

    }

    private fun refresh() {
        val items = ArrayList<Any>()
        // The header item always comes first, so three positions give four list items and no
        // positions still give one.
        items += AddedProductInfo()

        val complaintPositions = viewModel.complaintPositions.value
        if (!complaintPositions.isNullOrEmpty()) {
            items.addAll(complaintPositions)
        }

        adapter.setData(false, items, true)

        // The warning is visible only while condition15Fulfilled is false.
        UI.visible(bindings?.infoComplaint15Exceeded, !viewModel.condition15Fulfilled)
        bindings?.creditLimitExceeded?.text =
            str(
                R.string.complaint_product_15_exceeded,
                viewModel.valueToRequiredPhotos?.toPriceDoubleStringZl() ?: ""
            )


        bindings?.bottomBar?.refresh {
            productCount = viewModel.complaintPositions.value?.size ?: 0
            // The net value is shown only for fresh complaints and is null otherwise.
            productsValue = viewModel.nettoValue.takeIf { isFresh }
            barType = STATES.CHECK
            // Sending is enabled only with at least one position and the condition met; two
            // positions with the condition unmet leave it disabled.
            buttonEnabled = viewModel.complaintPositions.value?.isNotEmpty() == true && viewModel.condition15Fulfilled
            sendMode = true
        }
    }

    companion object {

        /**
         * These keys must match the ones read in onCreate.
         */
        const val BUNDLE_KEY = "FRESH_KEY"
        const val BUNDLE_CENTRAL_ASSORTMENT_KEY = "CENTRAL_ASSORTMENT_KEY"

        @JvmStatic
        fun newInstance(fresh: Boolean, isCentralAssortment:Boolean) = CheckComplaintPage()
            .apply {
                arguments = Bundle().apply {
                    putBoolean(BUNDLE_KEY, fresh)
                    putBoolean(BUNDLE_CENTRAL_ASSORTMENT_KEY, isCentralAssortment)
                }
            }
    }

}
