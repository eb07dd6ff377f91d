/*
 * Shows a live camera preview, takes barcode results from a ScannerViewModel and turns each one
 * into either a navigation (a QR code holding a deep link) or a shelf lookup, whose offer is shown
 * as a single list item with rack and shelf details. A detection flows from the LiveData observer
 * through onNewDetection and the DelayedReportHandler, then on the UI thread into onBarcodeEvent
 * and finally into showOffer or bindNotFoundView. previousBarcode, scannedOffer and the pending
 * not-found task carry state between scans. The page listens for cart sync events only between
 * onResume and onPause.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.DataSources.utils.OfferUtilsProgress
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfMultiAdapter
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPage
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfRepository
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.Utility.data.DelayedReportHandler
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.PageShelfScannerBinding
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.fendedex.cashandcarry.content.pages.scanner.engine.BarcodeType
import com.fendedex.cashandcarry.content.pages.scanner.engine.FocusUtility
import com.fendedex.cashandcarry.content.pages.scanner.engine.FoundBar
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerViewModel
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * Implements SyncCartFinishedEvent so the Event.Bus registration in onResume can deliver
 * onCartSyncFinished to this page.
 */
class ShelfScannerPage : BasePageFragment(), SyncCartFinishedEvent {
    var scanViewModel: ScannerViewModel? = null

    var dialog: InfoDialog? = null

    /**
     * Created with 500 in onViewCreated; every detection passes through it before it reaches
     * onBarcodeEvent.
     */
    var barcodeEvent: DelayedReportHandler<FoundBar>? = null
    /**
     * Last offer shown, or the not-found marker once the one-second timeout has fired; onResume
     * shows it again, and onBarcodeEvent compares against it so the same offer is not announced
     * twice.
     */
    private var scannedOffer: ViewOffersModelWithShelf? = null

    private var model: OfferOnDemandViewModel? = null
    /**
     * Started in onResume with lazy suppliers and stopped in onPause.
     */
    var autoFocus = FocusUtility()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so camera state lives as long as the page and not the activity.
        scanViewModel = ViewModelProvider(this).get(ScannerViewModel::class.java)
    }

    private var binding: PageShelfScannerBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is bound to child 0 of the inflated root, so the scanner layout must be the
        // first child of the menu wrapper.
        val rootView = inflateWithMenu(inflater, container, R.layout.page_shelf_scanner, true) as ViewGroup
        binding = PageShelfScannerBinding.bind(rootView.getChildAt(0))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recreated on every view creation, so no duplicate-tracking from an earlier view
        // survives.
        barcodeEvent = DelayedReportHandler(500)

        binding?.let {
            it.scannedProductInfoRecyclerView.apply {
                layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = itemsAdapter
                addOnScrollListener(HideSoftOnScroll(rootView))
            }

            it.torchIcon.setOnClickListener { _ ->
                scanViewModel?.onTorchClick(view)
                // The icon follows this local flag, which is flipped after onTorchClick.
                torchLight = !torchLight
                binding?.torchIcon?.setImageResource(
                    if (torchLight)
                        R.drawable.torch_on else
                        R.drawable.torch_off
                )
            }
        }
        binding?.let {
            scanViewModel?.startCamera(this, it.barcodeScanner)
        }

        scanViewModel?.result?.observe(viewLifecycleOwner, Observer {
            Log.v("Barcode", "Result received: $it")

            // Results of any other type are only logged.
            if (it is FoundBar)
                onNewDetection(it)
        })

        offerOnDemand()
    }

    private fun onNewDetection(result: FoundBar?) {
        if (canAcceptScans && result != null) {
            // The first lambda treats equal results as duplicates, the second keeps the newer
            // element, and the third moves delivery onto the UI executor, because onBarcodeEvent
            // touches views.
            barcodeEvent?.report(result,
                { previous, newElement -> newElement == previous },
                { _, newElement -> newElement },
                { el -> IM.onUi().execute { onBarcodeEvent(el) } })
        }
    }

    override fun onResume() {
        super.onResume()
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
        binding?.cameraPreviewLayout?.setBackgroundColor(Util.getColor(R.color.transparent))
        // Restores the last result after the page comes back, for example from ChemistryShelfPage,
        // without reporting it again.
        scannedOffer?.let { showOffer(it) }
        // Lambdas let autoFocus read the binding and camera when needed, since the binding becomes
        // null in onDestroyView.
        val barcodeCameraPreview = { this.binding?.barcodeScanner }
        autoFocus.onResume(null, null, barcodeCameraPreview) { this.scanViewModel?.camera }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later view access uses ?. because of this.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        // Forgetting the dialog here lets showInfo build a new one after the page resumes.
        dialog = null
        autoFocus.onPause()
    }

    private var previousBarcode: String? = null
    private var runnableNoProductFound: ScheduledFuture<*>? = null
    private val itemsAdapter: ChemistryShelfMultiAdapter by lazy { ChemistryShelfMultiAdapter() }

    private fun onBarcodeEvent(result: FoundBar) {
        Log.v("Barcode", "onBarcodeEvent barcode:${result.barcode}")

        TooltipBalloon.dismissBalloon()
        // A new barcode cancels a pending not-found report; the same barcode leaves it running.
        if (previousBarcode != result.barcode) {
            runnableNoProductFound?.cancel(false)
            runnableNoProductFound = null
        }
        // QR codes never update previousBarcode, so a product barcode scanned after a QR is still
        // compared with the last product barcode.
        if (result.type == BarcodeType.QR) {
            val action = NavigationRequest.parseDeepLink(result.barcode)
            if (action != null) {
                action.invoke(view)
                dismissDialog()
                playSound()
                vibrate()
            } else {
                showInfo(R.string.camera_qr_error)
            }
        } else {
            // A repeat of the previous barcode is ignored: scanning A then A shows nothing new,
            // while A, B, A looks A up again.
            if (previousBarcode != result.barcode) {
                previousBarcode = result.barcode
                val searchResult = ShelfRepository.getShelfForEan(result.barcode)
                // A result equal to scannedOffer gives no sound and no redraw.
                if (searchResult != null && scannedOffer != searchResult) {
                    playSound()
                    vibrate()
                    showOffer(searchResult, true)
                    binding?.scanningPrompt?.text = result.barcode
                    scannedOffer = searchResult
                } else if (searchResult == null || scannedOffer != searchResult) {
                    // report "not found" only if no other barcode arrives within a second
                    runnableNoProductFound = IM.onUi().schedule({
                        playSound()
                        vibrate()
                        // Stores the marker so a later onResume routes through showOffer to the
                        // not-found view.
                        scannedOffer = ViewOffersModelWithShelfNotFound()
                        bindNotFoundView()
                    }, 1, TimeUnit.SECONDS)
                }
            }
        }
    }

    private var torchLight = false

    private val canAcceptScans = true

    private fun bindNotFoundView() {
        binding?.apply {
            //hide all non-error elements
            scannedProductInfoRecyclerView.visibility = View.GONE
            productNotInYourShelf.visibility = View.VISIBLE
            rackInfoContainer.visibility = View.GONE
            // Restores the prompt that a successful scan replaced with the barcode text.
            scanningPrompt.text = getStr(R.string.scanning_prompt)
        }
    }

    private fun playSound() {
        scanViewModel?.playSound(context)
    }

    private fun vibrate() {
        scanViewModel?.vibrate(context)
    }

    private fun showInfo(@StringRes msg: Int) {
        // Only one dialog at a time; a QR error while it is open is dropped, and its dismiss
        // callback clears the field.
        if (dialog == null) {
            dialog = InfoDialog.create()
                .setTitle(R.string.info)
                .setMessage(msg)
                .setPositive(R.string.ok, null)
                .setOnDismiss { this.dialog = null }

            dialog?.show()
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Used by onResume, so restoring a result is not reported as a scan.
     */
    private fun showOffer(model: ViewOffersModelWithShelf) = showOffer(model, false)

    private fun reportProductView(offersModel: ViewOffersModelWithShelf) {
        // Reports an impression with source SCANNER, flushes pending e-commerce events, then
        // records the scan.
        Tools.getReporter().reportEcommerceProductImpression(offersModel.wareId, 0L, OfferSource.SCANNER)
        Tools.getReporter().onPagePauseReportEcommerceEvents()
        Tools.getReporter().reportScanProduct(offersModel)
    }

    private fun showOffer(model: ViewOffersModelWithShelf, fromScan: Boolean) {
        if (fromScan) {
            reportProductView(model)
        }
        // The binding below still runs with the same model, so its isInPim value decides the final
        // visibility.
        if (model is ViewOffersModelWithShelfNotFound) {
            bindNotFoundView()
        }
        binding?.apply {
            if (!model.isInPim) { // jeśli produkt nie znajduje się w naszym pim
                //hide all non-error elements
                scannedProductInfoRecyclerView.visibility = View.GONE
                productNotInYourShelf.visibility = View.VISIBLE
                rackInfoContainer.visibility = View.GONE
            } else {
                // A fresh progress callback each time, showing or hiding the progress bar and its
                // container together.
                itemsAdapter.offerUtilsProgress = OfferUtilsProgress().apply {
                    showProgress = { isShowing ->
                        dataProgressBar.visibility = if (isShowing) View.VISIBLE else View.GONE
                        progressBarContainer.visibility =
                            if (isShowing) View.VISIBLE else View.GONE
                    }
                }
                // The list always holds exactly this one offer.
                itemsAdapter.data = listOf(model)
                scannedProductInfoRecyclerView.visibility = View.VISIBLE
                productNotInYourShelf.visibility = View.GONE
                if (model.inOffer()) {
                    rackInfoContainer.visibility = View.VISIBLE
                    // A missing rack or shelf is formatted as an empty string rather than hiding
                    // the row.
                    rack.text = str(R.string.rackCommonNumber, model.shelfRack ?: "")
                    shelf.text = str(R.string.shelfCommonNumber, model.shelfShelf ?: "")
                    // The listener captures this model and is replaced on each call, so the button
                    // opens the rack of the offer shown last.
                    buttonGoToRack.setOnClickListener {
                        NavigationRequest.toPage(
                            ChemistryShelfPage.newInstance(model.wareId)
                        ).go()
                    }
                } else {
                    rackInfoContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun offerOnDemand() {
        // Activity-scoped, so the offer-on-demand state is shared with other fragments of the same
        // activity.
        model = ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel::class.java)
        model?.offerOnDemandViewState?.observe(viewLifecycleOwner) { state ->
            state?.isVisibleOnUiState()
            binding?.offerOnDemandView?.apply {
                refreshState(state)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ShelfScannerPage()
    }

    /**
     * Only a successful sync redraws the offer; a failed one leaves the list as it is.
     */
    override fun onCartSyncFinished(success: Boolean) {
        Log.v("Cart", "onCartSyncFinished ShelfScannerPage")
        if (success) {
            itemsAdapter.notifyDataSetChanged()
        }
    }
}
