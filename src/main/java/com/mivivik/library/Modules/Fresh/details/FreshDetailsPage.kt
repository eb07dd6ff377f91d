/*
 * Shows the details of one fresh item, identified by the "caller_sid" page parameter. The fragment
 * hands that code to a fragment-scoped FreshDetailsViewModel, starts a fetch, and then observes
 * the progress, header and product LiveData. Those drive the progress bar, the switch between the
 * no-data text and the content coordinator, and the FreshDetailsAdapter. Each search-bar text
 * change goes to the view model, and onResume writes the stored phrase back into the bar.
 */
package com.mivivik.library.Modules.Fresh.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.Fresh.details.editDialog.FreshEditDeclarationDialog
import com.mivivik.library.Rest.model.fresh.FreshDetailsHeader
import com.mivivik.library.Utility.filtering.v2.utils.setVisible
import com.mivivik.library.databinding.PageFreshDetailsBinding
import com.mivivik.library.observeSticky

class FreshDetailsPage : BasePageFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through safe
     * calls and does nothing while no view exists.
     */
    var bindings: PageFreshDetailsBinding? = null

    private val viewModel: FreshDetailsViewModel by lazy {
        ViewModelProvider(this)[FreshDetailsViewModel::class.java]
    }

    private var freshDetailsIsNull: Boolean = false

    private val adapter: FreshDetailsAdapter by lazy { FreshDetailsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = inflateWithMenu(inflater, container, PageFreshDetailsBinding::inflate)
        bindings = result.binding
        return result.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code is assigned before fetchFromApi is called further down.
        viewModel.code.value = params["caller_sid"]?.toString()

        bindings?.detailsRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        setupSearch()

        viewModel.fetchFromApi()
        viewModel.progress.observeSticky(viewLifecycleOwner) {
            // Null progress emissions are ignored, so the bar keeps its last visibility.
            if (it == null) return@observeSticky
            bindings?.progressBar?.setVisible(it)
        }
        // A header that counts as empty hides the whole coordinator. Otherwise the header view
        // gets the item, and the adapter gets the status name followed by a full redraw, so every
        // row picks up the new status.
        viewModel.header.observe(viewLifecycleOwner) { item ->
            this.freshDetailsIsNull = freshDetailsIsNull(item)
            if(this.freshDetailsIsNull){
                bindings?.noDataText?.setVisible(true)
                bindings?.coordinator?.setVisible(false)
            } else {
                bindings?.noDataText?.setVisible(false)
                bindings?.coordinator?.setVisible(true)
                bindings?.freshDetailsHeader?.refresh {
                    it.data = item
                }
                adapter.status = item?.statusName
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.freshProducts.observe(viewLifecycleOwner) { list ->
            if (list == null || list.isEmpty()) {
                // Dodaj obiekt informujący o braku danych
                adapter.setData(listOf(FreshNoItems()))
            } else {
                // A null or empty list is replaced above by a single FreshNoItems placeholder row,
                // so the adapter never receives an empty list.
                adapter.setData(list)
            }
        }

        // The product is stored in the view model before the dialog opens on the child fragment
        // manager under the tag "dialogFilter".
        adapter.onPlaceDeclarationClick = { product ->
            // Ustaw wybrany produkt do edycji w ViewModel
            viewModel.editedProduct.value = product

            // Stwórz instancję dialogu i pokaż ją
            val dialog = FreshEditDeclarationDialog()
            val fm = childFragmentManager
            dialog.show(fm, "dialogFilter")
        }
    }

    private fun setupSearch() {
        bindings?.freshDetailsSearchBar?.setOnSearchViewTextChangeListener(object :
            PreConditions.TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                viewModel.onSearchUpdate(s.toString())
            }
        })

        bindings?.freshDetailsSearchBar?.hideButtons()
    }

    override fun onResume() {
        super.onResume()

        // The bar is refreshed only when a phrase was stored; a null phrase leaves it untouched.
        viewModel.searchPhrase.value?.let { query ->
            bindings?.freshDetailsSearchBar?.refresh {
                searchPhrase = query
            }
        }

    }

    /**
     * A header is empty when it is null or when all four fields are blank. For example, code ""
     * with statusName null and no promotion dates gives true, while code "A1" alone gives false.
     */
    private fun freshDetailsIsNull(item: FreshDetailsHeader?): Boolean {
        return item == null ||
                (item.code.isNullOrEmpty() &&
                        item.statusName.isNullOrEmpty() &&
                        item.promotionFrom == null &&
                        item.promotionTo == null)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FreshDetailsPage()
    }
}
