/*
 * A full-screen dialog that lets the user pick one of three DeluxeSort orders, sharing its view
 * model with the parent fragment. The radio list is filled in onViewCreated. Tapping a row, or
 * calling onChooseClick with a row selected, stores the sort in the view model, calls fetchFromApi
 * and closes the dialog. The onDismiss callback runs after every dismissal, including ones without
 * a choice.
 */
package com.mivivik.library.Pages.Deluxe.list

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.KeyValueItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base.RadioChooserAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.DeluxeSort
import com.mivivik.library.databinding.DialogChooseSortBinding
import com.mivivik.library.getStr

class ChooseSortDialog : AppLibFullScreenDialogFragment() {
    private var _binding: DialogChooseSortBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    var onDismiss: () -> Unit = {}
    val adapter by lazy { RadioChooserAdapter<DeluxeSort>() }
    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment and sees the
     * same sort value as the list.
     */
    val viewModel: DeluxeActionListViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogChooseSortBinding.inflate(inflater, container, false)
        val root = binding.root
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chooseRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChooseSortDialog.adapter
        }
        setData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    private fun setData() {
        // The order of this list sets the row order; each label comes from the enum's string
        // resource.
        val items = listOf(DeluxeSort.DEFAULT, DeluxeSort.BY_USED, DeluxeSort.BY_BENEFIT)
            .map { KeyValueItem(it, getStr(it.sortStringRes)) }

        // Preselect the current sort only when exactly one item matches it
        val selectedItem = items.singleOrNull { it.item == viewModel.sort }

        // A row tap with a null item does nothing and leaves the dialog open.
        adapter.setDataRadio(items, selectedItem, {
            val item = it.item
            if (item != null) {
                postSelection(viewModel, item)
                dismiss()
            }
        })
    }

    private fun setDialogSize(width: Int, height: Int) {
        dialog?.window?.setLayout(width, height)
    }

    /**
     * Unlike a row tap, this always dismisses, even with no selection, leaving the sort unchanged.
     */
    fun onChooseClick() {
        val item = adapter.selected?.item
        if (item != null) {
            postSelection(viewModel, item)
        }
        dismiss()
    }

    private fun postSelection(model: DeluxeActionListViewModel, item: DeluxeSort) {
        model.sort = item
        model.fetchFromApi()
    }
}
