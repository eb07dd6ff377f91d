/*
 * Shows a delivery alert with description and footnote text and, once its view exists, reports the
 * alert's invoices as read to the online REST API. The alert result travels through the arguments
 * bundle from show to onViewCreated. That method fills both texts, makes the two close buttons
 * dismiss and starts the mark-as-read request. await suspends the caller until onDismiss fires the
 * callback it sets, and onStart resizes the window every time the dialog starts.
 */
package com.mivivik.library.Pages.click.and.callect.dialogs.status

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.DataSources.models.rest.ClickDeliveryAlertResult
import com.mivivik.library.Rest.Rest
import com.mivivik.library.databinding.ClickDeliveryAlertDialogBinding
import com.inverce.mod.core.Screen
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ClickDeliveryStatusDialog: AppLibDialogFragment() {

    companion object {
        const val DELIVERY = "delivery"
        fun show(delivery: ClickDeliveryAlertResult): ClickDeliveryStatusDialog {
            return ClickDeliveryStatusDialog().apply {
                arguments = bundleOf(DELIVERY to delivery)
            }.also { it.show() }
        }

        /**
         * Resumes with Unit when the dialog is dismissed; cancelling the awaiting coroutine
         * dismisses the dialog instead.
         */
        suspend fun await(delivery: ClickDeliveryAlertResult) = suspendCancellableCoroutine<Unit> {
            show(delivery).apply {
                onDismiss = {
                    it.resume(Unit, null)
                }
                it.invokeOnCancellation {
                    dismiss()
                }
            }
        }
    }

    var bindings: ClickDeliveryAlertDialogBinding? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ClickDeliveryAlertDialogBinding.inflate(inflater, container, false).also {
            bindings = it
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is absent or of another type; both texts then become empty and no
        // request is sent.
        val delivery = arguments?.getSerializable(DELIVERY) as? ClickDeliveryAlertResult
        val binds = ClickDeliveryAlertDialogBinding.bind(view)

        binds.run {
            description.text = delivery?.spannedDescription() ?: ""
            footnote.text = delivery?.spannedFootnote() ?: ""

            close.setOnClickListener {
                dismissAllowingStateLoss()
            }

            close2.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Tied to the view's lifecycle, so the request is cancelled if the view is destroyed
        // first, and it runs again whenever the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null invoices value returns from the launch without calling the API, and any
                // failure is only printed, so the dialog keeps working.
                Rest.apiOnline().clickMarkAsRead(
                        delivery?.invoices ?: return@launch
                )
            } catch (e: Throwable) { e.printStackTrace() }
        }
    }

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val size: Point = Screen.getScreenSize()
            // The pixel value of 10 dp is subtracted from the screen width, so the centred dialog
            // leaves a small gap at the sides.
            val width = size.x - Screen.dpToPx(10F)
            setGravity(Gravity.CENTER)
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
