/*
 * Asks the user to name a new shopping list for the selected basket products and passes the typed
 * name to a callback. The companion show method sets the count and both callbacks on a new
 * instance before showing it, so they are in place when onViewCreated builds the description and
 * wires the buttons. The confirm button stays inactive while the name field is empty. onStart
 * resizes the window, and onDismiss forwards every close, including the one after confirming, to
 * the onDismiss callback.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.afterTextChanged
import com.mivivik.library.databinding.DialogCreateShoppingListBinding
import com.mivivik.library.plural
import com.mivivik.library.str
import com.inverce.mod.core.Screen

class CreateShoppingListDialog : AppLibDialogFragment() {
    private var _binding: DialogCreateShoppingListBinding? = null

    /**
     * Valid only once onCreateView has set _binding; any earlier access throws.
     */
    val binding get() = _binding!!

    /**
     * Product count shown in bold in the description; it must be set before the view is created.
     */
    var count = 0
    var onDismiss: () -> Unit = {}
    var onOK: (listName: String) -> Unit = {}

    companion object {

        fun show(count: Int, onOK: (listName: String) -> Unit, onDismiss: () -> Unit) {
            CreateShoppingListDialog().apply {
                this.onDismiss = onDismiss
                this.count = count
                this.onOK = onOK
            }.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogCreateShoppingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deluxeDialogClose.setOnClickListener { dismiss() }

        binding.buttonNegative.setOnClickListener { dismiss() }
        binding.buttonPositive.setOnClickListener {
            // isActivated only changes the look and does not block clicks, so this check keeps an
            // empty name from reaching onOK.
            if (!binding.buttonPositive.isActivated) return@setOnClickListener // on click when ok is disabled

            dismiss()
            onOK(binding.edit.labelValueEditable.text.toString())
        }



        binding.edit.labelInfo.text = str(R.string.basket_shopping_list_name)
        binding.edit.labelValueEditable.hint = str(R.string.basket_shopping_list_type)
        UI.visible(binding.edit.headerArrowIcon, false)
        UI.visible(binding.edit.labelValueEditable, true)
        UI.visible(binding.edit.labelValue, false)

        // Builds the text as part one, a line break, then the bold plural of count with count
        // filled in, so a count of 3 shows the plural form for 3.
        SpanUtils.on(binding.descriptionText)
            .normalText(R.string.basket_create_shopping_list_part_1).enter()
            .boldText(R.plurals.products.plural(count, count)).done()

        // Sets the starting state to match any text already in the field; the listener below
        // updates it on each edit.
        binding.buttonPositive.isActivated = binding.edit.labelValueEditable.text.isNotEmpty()
        binding.edit.labelValueEditable.afterTextChanged {
            // Any text that is not empty activates the button, spaces included.
            binding.buttonPositive.isActivated = it != ""
        }
    }

    /* Setup */

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * Runs from onStart, when the dialog window exists and its size can be set.
     */
    private fun setMargins() {
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val screenSize = Screen.getScreenSize()
            // Screen width minus 10dp, e.g. a 1080px screen at density 3 gives 1080 - 30 = 1050px.
            val width = screenSize.x - Screen.dpToPx(10f)

            setGravity(Gravity.CENTER)
            // Replaces the full-width layout set above with the narrower width.
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
