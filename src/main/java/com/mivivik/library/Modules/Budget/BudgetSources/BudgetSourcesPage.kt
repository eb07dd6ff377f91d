/*
 * Shows budget elements in a recycler and an optional contact card, both fed by LiveData from
 * BudgetSourceViewModel. onCreateView inflates the layout and binds the page, and onViewCreated
 * sets up the recycler before it starts observing the elements and the contact. onResume asks the
 * view model to reload both every time the page becomes visible. The binding is cleared in
 * onDestroyView, so all updates go through safe calls.
 */
package com.mivivik.library.Modules.Budget.BudgetSources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.DataSources.models.stored.ClientContact
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageBudgetSourcesBinding

class BudgetSourcesPage : BasePageFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BudgetSourcesPage()
    }

    /**
     * Set in onCreateView and set back to null in onDestroyView, so every access uses safe calls.
     */
    private var binding: PageBudgetSourcesBinding? = null

    /**
     * Created once per fragment, so it outlives recreated views; observers push each new list into
     * it.
     */
    private val adapter by lazy { BudgetMultiAdapter() }
    private val viewModel: BudgetSourceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (
                inflateWithMenu(inflater, container, R.layout.page_budget_sources, true) as ViewGroup
            ).also {
                // Binds to child 0 of the returned ViewGroup, not to the root itself.
                binding = PageBudgetSourcesBinding.bind(it.getChildAt(0))
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSourcesAndSummaryRecycler()
        setSourcesAndSummaryItems()
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        viewModel.clientContact.observe(viewLifecycleOwner) {
            setGreenContact(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the data refreshes whenever the user returns to the page.
        viewModel.getData()
        viewModel.getContact()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setGreenContact(contact: ClientContact?) {
        // A null contact hides the card and returns early.
        val contactNumber = contact != null
        binding?.greenContactContainer?.visibility = if(contactNumber) View.VISIBLE else View.GONE
        if(!contactNumber) return

        binding?.apply {
            contactName.text = contact?.name
            contactPhone.text = contact?.phoneNumber
            contactEmail.text = contact?.email
        }
    }

    private fun setSourcesAndSummaryItems() {
        viewModel.elements.observe(viewLifecycleOwner) {
            // The no-data text depends on whether the list is empty.
            UI.visible(binding?.noDataText, it.isEmpty())
            adapter.setData(it)
        }
    }

    private fun setSourcesAndSummaryRecycler() {
        binding?.budgetRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply, adapter refers to the RecyclerView's
            // own property.
            adapter = this@BudgetSourcesPage.adapter
        }
    }
}
