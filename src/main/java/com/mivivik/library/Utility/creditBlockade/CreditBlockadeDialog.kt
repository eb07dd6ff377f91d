/*
 * Shows a full-width, top-anchored dialog with a title, two HTML body texts, two buttons and a
 * close icon, which back press cannot close. The companion show() fills texts and callbacks on a
 * new instance and shows it. onViewCreated then binds the texts and wires each click to run its
 * callback and then dismiss.
 */
package com.mivivik.library.Utility.creditBlockade

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.Tools
import com.mivivik.library.colorInt
import com.mivivik.library.databinding.DialogCreditBlockadeBinding
import kotlin.jvm.JvmStatic

/**
 * Content and callbacks come only from show(). Callbacks default to no-ops, so an unset one simply
 * dismisses. The texts are kept in the saved state, so an instance recreated by the system shows
 * them again; the callbacks cannot be kept there and start as the no-ops.
 */
class CreditBlockadeDialog : AppLibDialogFragment() {
    /**
     * Null until onCreateView inflates it; onViewCreated uses a safe call, so a missing binding
     * skips all text and click setup.
     */
    private var binding: DialogCreditBlockadeBinding? = null
    private var titleText: String? = null
    private var bodyFirstText: String? = null
    private var bodySecondText: String? = null
    private var buttonGreenText: String? = null
    private var buttonWhiteText: String? = null
    private var onBtnGreenClick: () -> Unit = {}
    private var onBtnWhiteClick: () -> Unit = {}
    private var onClose: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only on recreation; on first creation the values set by show() stay, and absent
        // keys come back as null.
        savedInstanceState?.apply {
            titleText = getString("titleText")
            bodyFirstText = getString("bodyFirstText")
            bodySecondText = getString("bodySecondText")
            buttonGreenText = getString("buttonGreenText")
            buttonWhiteText = getString("buttonWhiteText")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("titleText", titleText)
        outState.putString("bodyFirstText", bodyFirstText)
        outState.putString("bodySecondText", bodySecondText)
        outState.putString("buttonGreenText", buttonGreenText)
        outState.putString("buttonWhiteText", buttonWhiteText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCreditBlockadeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            title.text = titleText
            // Only the body texts go through getHtmlText, so markup in them is rendered, unlike in
            // the title and button labels.
            contentFirstText.text = Tools.Text.getHtmlText(bodyFirstText)
            contentSecondText.text = Tools.Text.getHtmlText(bodySecondText)
            buttonGreen.text = buttonGreenText
            buttonGreen.setOnClickListener {
                // The callback runs first and the dialog then dismisses itself, so the caller need
                // not dismiss it.
                onBtnGreenClick()
                dismiss()
            }
            buttonWhite.text = buttonWhiteText
            buttonWhite.setOnClickListener {
                onBtnWhiteClick()
                dismiss()
            }
            closeIcon.setOnClickListener {
                onClose()
                dismiss()
            }

        }
        // Window sizing runs here because the dialog and its window already exist by
        // onViewCreated; a null dialog or window skips it.
        setMargins()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Built with the fragment's theme, so the theme set on the fragment styles this window.
        val dialog = object : Dialog(requireActivity(), theme) {

            // Back press is ignored so the dialog can only be closed by its buttons
            override fun onBackPressed() {
            }
        }
        return dialog
    }

    /**
     * Moves the view's drawing rect into screen coordinates by offsetting it by the view's
     * on-screen position, then tests the point. Example: a 50x40 view at 100,200 becomes 100,200
     * to 150,240, so it holds 120,230 but not 160,230.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outLocation = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outLocation)
        view.getLocationOnScreen(location)
        outLocation.offset(location[0], location[1])
        return outLocation.contains(x, y)
    }

    private fun setMargins() {
        dialog?.apply {
            window?.apply {
                // -1 is MATCH_PARENT for both sizes; the second setLayout below then sets the
                // width to the screen width in pixels and keeps the full height.
                this.setLayout(-1, -1)
                val displaySize = Screen.getScreenSize()
                val maxDialogWidth = displaySize.x
                this.setGravity(Gravity.TOP)
                this.setLayout(maxDialogWidth, -1)
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                this.setBackgroundDrawable(ColorDrawable(R.color.transparent.colorInt))
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use CreditBlockadeDialog.show(...) directly.
         */
        @JvmStatic
        fun show(
            title: String?,
            bodyFirstText: String?,
            bodySecondText: String?,
            btnGreenText: String?,
            onBtnGreenClick: () -> Unit,
            btnWhiteText: String?,
            onBtnWhiteClick: () -> Unit,
            onClose: () -> Unit = {},
        ) = CreditBlockadeDialog().apply {
            // Fields are set before show(), so onViewCreated finds them when it binds the views.
            this.titleText = title
            this.bodyFirstText = bodyFirstText
            this.bodySecondText = bodySecondText
            this.buttonGreenText = btnGreenText
            this.onBtnGreenClick = onBtnGreenClick
            this.buttonWhiteText = btnWhiteText
            this.onBtnWhiteClick = onBtnWhiteClick
            this.onClose = onClose
        }.show()
    }
}
