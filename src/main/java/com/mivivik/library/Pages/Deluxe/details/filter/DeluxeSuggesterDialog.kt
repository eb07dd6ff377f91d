/*
 * A full-screen dialog where the user types a query, sees autocomplete suggestions from its own
 * view model, and writes the chosen text and category into the parent fragment's filter before
 * closing. Each text change goes to the view model, and its suggestions list is observed and
 * pushed into the adapter, which receives this dialog as its SearchInterface. The parent's view
 * model is reached through requireParentFragment, so the dialog must be shown as a child fragment;
 * that view model's check and item are mirrored into the fulfilment view. The view model is
 * attached in onResume and detached in onPause.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Nullable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDescriptionViewModel
import com.mivivik.library.Pages.Deluxe.details.DeluxeSearchDialogViewModel
import com.mivivik.library.Pages.SearchPage.adapter.AutoCompleteAdapter
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface
import com.mivivik.library.Utility.CompactTextWatcher
import com.mivivik.library.Utility.DefaultEnterListener
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.DialogDeluxeSuggesterBinding
import com.mivivik.library.observeSticky
import com.inverce.mod.core.Ui

class DeluxeSuggesterDialog : AppLibFullScreenDialogFragment(), SearchInterface {


    companion object {
        /**
         * The callback is kept in a field and runs when the top bar's basket is tapped.
         */
        fun create(function: () -> Unit): DeluxeSuggesterDialog {
            val deliveryDetailsFragment = DeluxeSuggesterDialog()
            deliveryDetailsFragment.function = function
            return deliveryDetailsFragment
        }
    }


    private var function: () -> Unit = {}

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * a callback arriving without a view does nothing.
     */
    var bindings: DialogDeluxeSuggesterBinding? = null

    private var adapter: AutoCompleteAdapter? = null

    /**
     * Scoped to this dialog alone, not shared with the parent.
     */
    private val viewModel: DeluxeSearchDialogViewModel by lazy {
        ViewModelProvider(this).get(DeluxeSearchDialogViewModel::class.java)
    }

    /**
     * The parent fragment is looked up on first access, which throws if the dialog has no parent
     * fragment.
     */
    private val parentViewModel: DeluxeActionDescriptionViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View? {
        bindings = DialogDeluxeSuggesterBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held.
        bindings = null
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchView()
        observeProgressViewsData()

        // Each change toggles the clear button, sends the query to the view model and puts the
        // cursor back at the end.
        bindings?.deluxeSearchInput?.addTextChangedListener(object : CompactTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                charSequence?.let {
                    onSearchTextChanged(it.toString())
                    viewModel.onQueryChanged(it.toString())
                    bindings?.deluxeSearchInput?.setSelection(
                            bindings?.deluxeSearchInput?.text?.length ?: 0
                    )
                }
            }
        })



        bindings?.deluxeSearchInput?.setOnKeyListener(object : DefaultEnterListener(false) {
            override fun onKeyEnter(view: View, keyEvent: KeyEvent) {
                val keyText = bindings?.deluxeSearchInput
                val text = keyText?.getText()
                // Only non-empty text is submitted, with a null category; Enter on an empty field
                // leaves the dialog open.
                if (bindings != null && keyText != null && text != null && text.length > 0)
                    onHintSelected(bindings?.deluxeSearchInput?.text?.toString() ?: "", null)
            }

        })

        bindings?.deluxeClearSearch?.setOnClickListener {
            // Setting empty text fires the watcher above, which hides the clear button and sends
            // an empty query.
            bindings?.deluxeSearchInput?.setText("")
            setupSearchView()
        }

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bindings?.deluxeSearchRecycler?.setLayoutManager(manager)
        adapter = AutoCompleteAdapter(this)
        bindings?.deluxeSearchRecycler?.setAdapter(adapter)
        // Each emitted list replaces the adapter's data.
        viewModel.suggestions.observeSticky(viewLifecycleOwner) { adapter?.setData(it) }

        bindings?.topBar?.setBackAction { dismiss() }
        bindings?.topBar?.setBasketClickListener { function() }
    }

    private fun observeProgressViewsData() {
        parentViewModel.check.observeSticky(viewLifecycleOwner) { check ->
            if (check == null) return@observeSticky
            bindings?.deluxeSearchFulfilment?.refresh {
                it.check = check
            }
        }

        parentViewModel.item.observeSticky(viewLifecycleOwner) { item ->
            if (item == null) return@observeSticky
            bindings?.deluxeSearchFulfilment?.refresh {
                it.item = item
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause, so the view model is only attached while the dialog is
        // resumed.
        viewModel.attach()
        setupSearchView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks the window to show the keyboard when the dialog appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        viewModel.detach()
    }

    override fun onBackPressed(token: com.mivivik.library.Core.entity.CancellationToken?) {
        super.onBackPressed(token)
        // The token, if given, is cancelled with a message before the dialog closes.
        token?.cancel()?.addMsg("Deluxe SuggesterDialog cancel")
        dismiss()
    }

    private fun onSearchTextChanged(text: String) {
        // For example, "" hides the clear button and "a" shows it.
        Ui.visible(bindings?.deluxeClearSearch, text.length > 0)
    }

    private fun setupSearchView() {
        bindings?.deluxeSearchInput?.requestFocus()
        Tools.showSoftKeyboard(bindings?.deluxeSearchInput)
        // Moves the cursor to the end of any existing text.
        bindings?.deluxeSearchInput?.setSelection(bindings?.deluxeSearchInput?.text?.length ?: 0)
    }


    override fun onHintSelected(selection: String?, category: String?) {
        // Null selection or category become empty strings; if the filter holds no value, nothing
        // is written, but the dialog still dismisses.
        parentViewModel.filter.value?.let {
            it.search = selection ?: ""

            it.category = category ?: ""
        }
        dismiss()
    }


}
