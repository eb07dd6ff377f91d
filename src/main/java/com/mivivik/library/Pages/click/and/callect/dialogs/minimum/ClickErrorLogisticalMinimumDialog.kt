/*
 * Shows a dialog describing a failed logistical-minimum check and lets a coroutine suspend until
 * the user closes it. The companion builds the fragment with the check result in its arguments
 * bundle, and onViewCreated reads it back to fill the description and makes both close buttons
 * dismiss. onStart resizes the window each time the dialog starts. onDismiss forwards to the
 * callback that await installs, which resumes the waiting coroutine.
 */
package com.mivivik.library.Pages.click.and.callect.dialogs.minimum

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
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.DataSources.models.rest.ClickLogisticalMinimumCheckResult
import com.mivivik.library.databinding.ClickErrorLogisticalMinimumDialogBinding
import com.inverce.mod.core.Screen
import kotlinx.coroutines.suspendCancellableCoroutine

class ClickErrorLogisticalMinimumDialog: AppLibDialogFragment() {

    companion object {
        const val MINIMUM = "minimum"
        fun show(minimum: ClickLogisticalMinimumCheckResult): ClickErrorLogisticalMinimumDialog {
            return ClickErrorLogisticalMinimumDialog().apply {
                arguments = bundleOf(MINIMUM to minimum)
            }.also { it.show() }
        }

        /**
         * Suspends until the dialog is dismissed; if the caller's coroutine is cancelled first,
         * the dialog is dismissed instead of staying on screen.
         */
        suspend fun await(minimum: ClickLogisticalMinimumCheckResult) = suspendCancellableCoroutine<Unit> {
            show(minimum).apply {
                onDismiss = {
                    it.resume(Unit, null)
                }
                it.invokeOnCancellation {
                    dismiss()
                }
            }
        }
    }

    var bindings: ClickErrorLogisticalMinimumDialogBinding? = null
    /**
     * Set only by await; when it is null, dismissal notifies nobody.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ClickErrorLogisticalMinimumDialogBinding.inflate(inflater, container, false).also {
            bindings = it
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one of another type, yields null, which leaves the description
        // empty.
        val minimum = arguments?.getSerializable(MINIMUM) as? ClickLogisticalMinimumCheckResult
        val binds = ClickErrorLogisticalMinimumDialogBinding.bind(view)

        binds.run {
            description.text = minimum?.spannedDescription() ?: ""

            close.setOnClickListener {
                dismissAllowingStateLoss()
            }

            close2.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() {
        dialog?.window?.apply {
            // The window is made full width first, then narrowed and centred: for example, if
            // dpToPx(10F) returns 30 on a 1080-px-wide screen, the final width is 1050.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val size: Point = Screen.getScreenSize()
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
