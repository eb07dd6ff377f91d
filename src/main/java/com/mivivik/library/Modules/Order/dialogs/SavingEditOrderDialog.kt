/*
 * Shows a wait dialog that the user cannot close. The layout's green button and close icon are
 * hidden, and cancelling is turned off, so the dialog goes away only when code dismisses it. The
 * title is fixed by isCancelOrder at construction, and the body is a generic wait text.
 */
package com.mivivik.library.Modules.Order.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogSavingEditOrderBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.str

/**
 * Wait dialog shown while order changes are sent; with isCancelOrder it tells of a cancelled order.
 */
class SavingEditOrderDialog(private val isCancelOrder: Boolean = false) : AppLibDialogFragment() {

    private var binding: DialogSavingEditOrderBinding? = null

    init {
        // Setting this in init makes it hold from construction on, so back presses and taps
        // outside the dialog do not cancel it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSavingEditOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // isCancelOrder true gives the cancel title; false, the default, gives the edit title.
            title.text = str(if (isCancelOrder) R.string.cancel_order_title else R.string.edit_order_title)
            contentText.text = str(R.string.form_wait_default)
            // Hiding the button and the close icon leaves the user no control, which matches the
            // non-cancelable setting.
            buttonGreen.visibility = View.GONE
            closeIcon.visibility = View.GONE
        }
        // The window gets full width, content height and a transparent background, so only the
        // layout's own background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
        }
    }
}
