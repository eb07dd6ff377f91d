/*
 * Base for full-screen choice dialogs that pick one filter parameter from a list. onCreateView
 * inflates the shared layout, and onViewCreated wires the buttons, the search field and the list.
 * Keyboard-size events are received only between onResume and onPause, and the bottom bar is
 * hidden while the keyboard is open. On dismissal, onDismissDialogClose is told whether the show
 * button closed the dialog. Subclasses supply search and clear behaviour through the two abstract
 * methods.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.filters.choiceDialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.R
import com.mivivik.library.afterTextChanged
import com.mivivik.library.Utility.DefaultEnterListener
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageChoiceParamtererBinding
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

import java.util.Locale

abstract class BaseChoiceShelfDialog : AppLibFullScreenDialogFragment(), OnKeyboardSizeChanged {
    private var _binding: PageChoiceParamtererBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: PageChoiceParamtererBinding get() = _binding!!

    var temporaryExpanded: List<String>? = null
    /**
     * Only the show button sets this to true, and nothing here resets it. onDismiss passes it on.
     */
    var dismissFromClickShow = false
    var onDismissDialogClose: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PageChoiceParamtererBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Search starts hidden, and a subclass must call setSearchVisible(true) to offer it.
            setSearchVisible(false)
            setHeaderTitle()
            pageFilterShow.setOnClickListener {
                dismissFromClickShow = true
                dismiss()
            }

            goBackImage.setOnClickListener { dismiss() }
            headerArrowButton.setOnClickListener { dismiss() }
            // Empties the search text first, then leaves the actual filter reset to the subclass.
            pageChoiceParameterClear.setOnClickListener {
                pageChoiceParameterSearch.setText("")
                clearFilter()
            }

            pageChoiceParameterSearch.run {
                afterTextChanged { afterFilterSearchTextChanged(it) }
                setOnKeyListener(DefaultEnterListener(false))
            }

            pageChoiceParameterList.run {
                layoutManager = LinearLayoutManager(context)
                // Hide the keyboard as soon as the list is scrolled
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // RecyclerView may report a scroll of zero after a layout pass, so only
                        // real movement hides the keyboard.
                        if (dx != 0 || dy != 0) {
                            Ui.hideSoftInput(pageChoiceParameterSearch)
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the "header" argument. Without arguments, the title is left as it is.
     */
    private fun setHeaderTitle() = arguments?.let {
        binding.dialogHeader.text = it.getString("header")
    }


    override fun onResume() {
        super.onResume()
        // Pairs with the unregister call in onPause, so keyboard events reach the dialog only
        // while it is resumed.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true only after the show button. Back, header-arrow and selection dismissals
        // report false unless the show button was pressed earlier.
        onDismissDialogClose?.invoke(dismissFromClickShow)
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // A positive height means the soft keyboard is open.
        binding.pageFilterBottomBar.visibility = if (height > 0) View.GONE else View.VISIBLE
    }

    fun setBottomCount(size: Long) {
        // For example, a size of 12 gives the "show" string followed by " (12)".
        binding.pageFilterShow.text = "%s (%d)".format(Locale.getDefault(), Tools.getContext().getString(R.string.show), size)
    }

    fun setSearchVisible(visible: Boolean) {
        UI.visible(binding.searchHolder, visible)
    }

    fun showProgressBar() {
        UI.visible(binding.progressBar, true)
    }

    fun hideProgressBar() {
        UI.visible(binding.progressBar, false)
    }

    /**
     * Does nothing when selected is false, which keeps the dialog open.
     */
    fun dismissDialogOnSelection(selected: Boolean) {
        if (selected) {
            dismiss()
        }
    }

    abstract fun afterFilterSearchTextChanged(it: String)
    abstract fun clearFilter()
}
