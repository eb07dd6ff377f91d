/*
 * Shows a filterable vertical list of sale items in a module fragment. onCreateView takes the box,
 * offer hint, promotion type and search phrase from the launch params or from the calling grid
 * button. It builds a SaleListViewModel from them and connects the search bar's actions to it.
 * onViewCreated attaches the adapter and passes each non-null element list from the view model
 * into it. onResume restores the scroll position and starts a module fetch, whose result arrives
 * in loadModule. onPause saves the scroll position.
 */
package com.mivivik.library.Modules.VerticalList.saleList

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.AppLibApplication
import com.mivivik.library.Custom.pagination.PaginationHelperFragment
import com.mivivik.library.DataSources.models.stored.ViewSaleInfoExtra
import com.mivivik.library.Modules.ButtonsGrid.ButtonGridElement
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.VerticalList.VerticalListModule
import com.mivivik.library.Modules.VerticalList.sale.SaleAdapter
import com.mivivik.library.Modules.VerticalList.sale.searchBar.FilterPromotionBarActions
import com.mivivik.library.Pages.DayHits.DayHitsRepository
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ModuleVerticalScrollSaleNewBinding
import com.mivivik.library.observeSticky
import com.inverce.mod.core.Ui
import com.raizlabs.android.dbflow.structure.BaseModel

class SaleVerticalListFragmentNew<T : BaseModel> : PaginationHelperFragment<VerticalListModule>() where T : ViewSaleInfoExtra {

    /**
     * Set when the view was created with a non-empty phrase; onResume then keeps the search focus
     * instead of clearing it.
     */
    private var navFromGridWithPhrase: Boolean = false
    private lateinit var binding: ModuleVerticalScrollSaleNewBinding
    private var offerSource: OfferSource? = null
    var list: List<T>? = null
    var mView: ViewGroup? = null
    var saleAdapter: SaleAdapter<T>? = null
    /**
     * Layout manager state saved in onPause; it stays null until the first pause, so the first
     * resume restores nothing.
     */
    var scroll: Parcelable? = null
    lateinit var viewModel: SaleListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation; module may still be
        // null here because onCreateView creates it only later.
        saleAdapter = SaleAdapter(this, module)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (module == null) {
            module = VerticalListModule()
        }
        binding = ModuleVerticalScrollSaleNewBinding.inflate(inflater, container, false)
        mView  = binding.root
        addPreLoader(this.mView)
        offerSource = params?.get("source") as? OfferSource
        saleAdapter?.setSource(offerSource)
        val btnGrid = getCaller<Any?>() as? ButtonGridElement
        // An explicit BOX param wins; otherwise the caller button's box is used, or null when the
        // caller is not a ButtonGridElement.
        val box: String? = if (params.containsKey(SaleVerticalListFragmentNew.BOX)) {
            params.get(String::class.java, SaleVerticalListFragmentNew.BOX)
        } else{
            (getCaller<Any?>() as? ButtonGridElement)?.box
        }
        // Taken only when the param holds a List; the cast does not check the element types.
        val offerHint: List<String>? = if (params.containsKey(SaleVerticalListFragmentNew.OFFER) && params.get(SaleVerticalListFragmentNew.OFFER) is List<*>) {
            params.get(SaleVerticalListFragmentNew.OFFER) as List<String>
        } else{
            null
           }
        // A String WARE_ID param serves as the promotion type; otherwise the caller button's
        // promotionType is used.
        val promotionType: String? = if (params.containsKey(SaleVerticalListFragmentNew.WARE_ID) && params.get(SaleVerticalListFragmentNew.WARE_ID) is String) {
            params.get(SaleVerticalListFragmentNew.WARE_ID) as String
        } else{
            (getCaller<Any?>() as? ButtonGridElement)?.promotionType
        }
        val phrase: String? = if (params.containsKey(SaleVerticalListFragmentNew.PHRASE) && params.get(SaleVerticalListFragmentNew.PHRASE) is String) {
            params.get(SaleVerticalListFragmentNew.PHRASE) as String
        } else{
            null
        }
        if (!phrase.isNullOrEmpty()) {
            binding.saleSearchBar.setSearchText(phrase)
            binding.saleSearchBar.focusEdit()
            // the phrase is consumed so it is not applied again on the next view creation
            (params as MutableMap<String, Any?>).put(SaleVerticalListFragmentNew.PHRASE, null)
            navFromGridWithPhrase = true
        } else {
            navFromGridWithPhrase = false
        }
        // Shadows the fragment's params map for the rest of this method.
        val params = SaleVerticalListParams(
            element = btnGrid,
            box = box,
            promotionType = promotionType,
            offerHint = offerHint,
                phrase = phrase
        )
        val factory = SaleListViewModelFactory(this, params)
        // The provider returns an existing view model for this fragment if one is stored, so the
        // factory and its params only apply on first creation.
        viewModel = ViewModelProvider(this, factory).get(SaleListViewModel::class.java)

        // The three callbacks are: open the filters and show results from their callback; accept a
        // suggestion; clear the selection and text, hide the keyboard and reload the results.
        binding.saleSearchBar.setFilterActions(FilterPromotionBarActions(
            {
                viewModel.filter.showFilters {
                    viewModel.showResults()
                }
            },
            {
                viewModel.acceptSuggestion(it)
            },
            {
                viewModel.filter.clearSelection()
                binding.saleSearchBar.clearSearchText()
                Tools.hideSoftInput(binding.saleSearchBar)
                viewModel.showResults()
            }
        ))
        return mView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modVerticalContent.apply {
            layoutManager = LinearLayoutManager(binding.modVerticalContent.context)
            adapter = saleAdapter
        }
        with(viewModel.elements) {
            observeSticky(viewLifecycleOwner) {
                // A null list is ignored, so the bar and adapter stay as they were.
                if (it == null) return@observeSticky
                binding.saleSearchBar.refresh(viewModel.filter)
                if (it.isEmpty()) {
                    saleAdapter?.setData(emptyList())
                } else {
                    // Unchecked cast to T, then copied into a mutable list for the adapter.
                    saleAdapter?.setData((it as List<T>).toMutableList())
                }
                Ui.visible(binding.modEmptyList, it.isEmpty())
            }
        }
    }



    override fun onResume() {
        super.onResume()
        restoreScroll()

        (getCaller() as? ButtonGridElement)?.let {
            binding.modHeaderTitle.text = it.title
        } ?: run {
            UI.visible(binding.modHeaderTitle,false)
            UI.visible(binding.separator3,false)
        }
        // Runs on every resume; the result is delivered to loadModule.
        fetchModuleData(true)
        if (!navFromGridWithPhrase){
            binding.saleSearchBar.clearSearchFocus()
        }


    }

    override fun onPause() {
        super.onPause()
     saveScroll()

    }

    private fun saveScroll() {
        scroll = binding.modVerticalContent?.layoutManager?.onSaveInstanceState()
    }

    private fun restoreScroll() {
        if (scroll == null) return
        binding.modVerticalContent?.layoutManager?.onRestoreInstanceState(scroll)
    }

    override fun loadModule(plFragment: VerticalListModule?, e: Exception?) {
        // Content shows only when a module arrived without error while the fragment is attached;
        // otherwise the whole root is hidden.
        if (plFragment != null && isAdded && e == null) {
            binding.root.visibility = View.VISIBLE
            removePreLoader(mView)
            refreshAdapter()
            // The adapter is refreshed again from the refreshHits callback.
            DayHitsRepository.refreshHits { refreshAdapter() }
        }else
            binding.root.visibility = View.GONE

    }

    private fun refreshAdapter() {
        if (saleAdapter == null) return
        // The list reset and the adapter refresh run on the main thread.
        mView?.post {
            // Resets only this fragment's list field; the adapter keeps the data the observer gave
            // it and is only told to redraw.
            list = listOf()
            saleAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Keys read from the launch params; PHRASE is set to null after it is used.
         */
        const val BOX = "box"
        const val OFFER = "offer"
        const val WARE_ID = "wareId"
        const val PHRASE = "phrase"
    }

}
