/*
 * Shows a cash-payment notice whose description joins three string resources, with the middle one
 * in bold. The binding exists only between onCreateView and onDestroyView, which is why every
 * access uses safe calls. onStart sizes the window, and the callback passed to show runs on every
 * dismissal, whether it comes from the close icon, the OK button or elsewhere.
 */
package com.mivivik.library.Pages.BasketPage

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogCashOrderBinding
import com.inverce.mod.core.Screen

class CashDialog: AppLibDialogFragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view.
     */
    var bindings: DialogCashOrderBinding? = null
    var onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DialogCashOrderBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SpanUtils.on(bindings?.desc).normalText(R.string.cash_paymnent_part1).space().boldText(R.string.cash_paymnent_part2).space().normalText(R.string.cash_paymnent_part3).done()

        bindings?.closeIcon?.setOnClickListener { dismiss() }
        bindings?.buttonOk?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The window is as wide as the screen minus 20dp converted to pixels, which leaves a
            // margin at the sides; this is done in onStart because the dialog window exists by
            // then.
            val screenWidth = Screen.getScreenSize().x - Screen.dpToPx(20f)
            setGravity(Gravity.CENTER)
            setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the callback assigned by show; the default does nothing.
        onDismiss.invoke()
    }

    companion object {
        fun show(onDismiss: () -> Unit) {
            val dialog = CashDialog()
            // The callback is assigned before showing so it is in place for any dismissal.
            dialog.onDismiss = onDismiss
            dialog.show()
        }
    }
}
