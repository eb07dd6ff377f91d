/*
 * Shows an order-success dialog built from its own layout binding. The close and OK buttons
 * dismiss it, and the onDismiss override then runs the caller's callback only while
 * invokeOnDismiss is true. The history button clears that flag and requests navigation to the
 * order list page with the goToHome extra set, without dismissing the dialog itself. onResume sets
 * the flag back to true and stretches the window to full width.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog.summary

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.databinding.DialogOrderSuccessfullBinding

class OrderSuccessfulDialog : AppLibDialogFragment() {

    var onDismiss = {}
    /**
     * Cleared by the history button so that a dismissal following navigation skips the callback;
     * set again on every resume.
     */
    private var invokeOnDismiss = true

    private var binding: DialogOrderSuccessfullBinding? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogOrderSuccessfullBinding.inflate(inflater, container, false).also { b ->
            binding = b
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.close.setOnClickListener {
                dismiss()
            }

            binding.buttonOk.setOnClickListener {
                dismiss()
            }

            binding.buttonHistoryOrders.setOnClickListener {
                invokeOnDismiss = false
                NavigationRequest.toPage(SpecialPage.OrderList)
                    .set("OrderListFragment.goToHome", true)
                    .go()
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (invokeOnDismiss) onDismiss()
    }

    override fun onResume() {
        super.onResume()
        setMargins()
        invokeOnDismiss = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view; the let in
        // onViewCreated skips wiring when it is null.
        binding = null
    }

    private fun setMargins() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    companion object {

        fun show(onDismiss: () -> Unit) {
            OrderSuccessfulDialog().also {
                it.onDismiss = onDismiss
                it.show()
            }
        }

    }

}
