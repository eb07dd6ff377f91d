/*
 * Lists deluxe promotions in a RecyclerView fed by DeluxeActionListViewModel, with a sort bar that
 * opens ChooseSortDialog and updates its label when that dialog closes. Items are fetched again on
 * every resume and after every cart sync, and the page listens on the event bus only between
 * onResume and onPause. The adapter's activation callback goes to the view model, and the
 * activation result it reports back chooses a success or failure dialog, each of which can
 * navigate to the offer list.
 */
package com.mivivik.library.Pages.Deluxe.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.Deluxe.info.DeluxeDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.databinding.PageDeluxeListBinding
import com.mivivik.library.getStr
import com.mivivik.library.observeSticky
import com.mivivik.library.onUi
import com.inverce.mod.events.Event

class DeluxeActionListPage : BasePageFragment(), SyncCartFinishedEvent {
    private val viewModel: DeluxeActionListViewModel by lazy { ViewModelProvider(this)[DeluxeActionListViewModel::class.java] }
    private val adapter: DeluxeActionListAdapter by lazy { DeluxeActionListAdapter() }
    private var _binding: PageDeluxeListBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val SOURCE = "deluxe_offer_source"

        @JvmStatic
        fun newInstance(offerSource : OfferSource?) : DeluxeActionListPage{
            val page = DeluxeActionListPage()
            page.arguments = Bundle().apply {
                // The source may be null and is stored as a Serializable under SOURCE, which
                // onViewCreated reads back.
                this.putSerializable(SOURCE, offerSource)
            }
            return page
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateWithMenu(inflater, container, R.layout.page_deluxe_list, true)
        view as ViewGroup
        // The inflated root wraps the page layout, so the binding is attached to the root's first
        // child rather than to the root itself.
        _binding = PageDeluxeListBinding.bind(view.getChildAt(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DeluxeActionListPage.adapter
        }
        // Only the promotions source is passed on to the adapter
        val source = arguments?.getSerializable(SOURCE) as? OfferSource
        // Sources are matched by name() rather than by reference, and any other or missing source
        // leaves offerSource null.
        adapter.offerSource = source.takeIf { it?.name() == OfferSource.PROMOTIONS.name() }
        refreshSortBar()

        viewModel.items.observe(viewLifecycleOwner) {
            // A null or empty list is replaced by a single "no data" entry, so setData always
            // receives at least one item.
            adapter.setData(it.takeUnless { it.isNullOrEmpty() } ?: listOf("no data"))
        }

        viewModel.progress.observeSticky(viewLifecycleOwner) {
            // A null progress value counts as false and hides the bar.
            binding.progressBar?.setVisible(it ?: false)
        }

        binding.sortWrapper.setOnClickListener {
            ChooseSortDialog().apply {
                // The sort label is refreshed only when the dialog is dismissed, not while a
                // choice is being made.
                onDismiss = { refreshSortBar() }
            }.show(childFragmentManager, "ChooseSortDialog")
        }

        adapter.activatePromotion = { item->
            viewModel.activatePromotion(item)
        }

        viewModel.promoActivationFinished.observeSticky(viewLifecycleOwner){
            // first is the activated item and second is the success flag; a null value shows no
            // dialog.
            it?.let {
                if(it.second)
                showDialogPromoActivated(it.first)
                else
                    showDialogPromoActivatedFail()
            }
        }
    }

    private fun showDialogPromoActivated(deluxeItem: DeluxeItem?){
        onUi{
            // Only Budget bonuses show the profit, with 0.0 used when it is null; the second
            // callback of each dialog navigates to the offer list, and the first does nothing.
            if(deluxeItem?.bonusType == BonusType.Budget) {
                DeluxeDialog.showBundleActivatedBudget(deluxeItem?.profit ?: 0.0, onPromoReturn = { }) {
                    NavigationRequest.toPage(SpecialPage.OfferList).go()
                }
            } else DeluxeDialog.showBundleActivated({ }) {
                NavigationRequest.toPage(SpecialPage.OfferList).go()
            }
        }
    }

    private fun showDialogPromoActivatedFail(){
        onUi{
            DeluxeDialog.showBundleActivatedFailed({ }) {
                NavigationRequest.toPage(SpecialPage.OfferList).go()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchFromApi()
        // Registration pairs with the unregister in onPause, so cart sync events trigger fetches
        // only while the page is resumed.
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
        viewModel.detach()
    }

    fun refreshSortBar() {
        // Clearing the text lets the hint show the string resource of the view model's current
        // sort.
        binding.labelValue.text = ""
        binding.labelValue.hint = getStr(viewModel.sort.sortStringRes)
    }

    override fun onCartSyncFinished(success: Boolean) {
        // The list is refetched whether or not the sync succeeded.
        viewModel.fetchFromApi()
    }
}
