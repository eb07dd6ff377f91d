/*
 * Shows an informational dialog that cannot be cancelled, so its OK button is the only way to
 * close it. On every start it restyles its window to sit near the top of the screen, slightly
 * narrower than the screen, over a light dim.
 */
package com.mivivik.library.Modules.Office.creditLimit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.databinding.DialogCreditLimitBinding
import com.inverce.mod.core.Screen

class CreditLimitDialog : AppLibDialogFragment() {
    private var _binding: DialogCreditLimitBinding? = null
    private val binding get() = _binding!!

    /**
     * Both flags are cleared, so back presses and taps outside the dialog do nothing and dismissal
     * goes only through the OK listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCreditLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOk.setOnClickListener { this.dismiss() }
    }

    /**
     * Runs on each start, so the window layout is applied again whenever the fragment is
     * restarted.
     */
    override fun onStart() {
        super.onStart()
        setMargins()
    }

    private fun setMargins() = dialog?.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // For example, on a 1080 px screen where 20 dp is 60 px, the window ends up 1020 px wide.
        val width = Screen.getScreenSize().x - Screen.dpToPx(20f)
        setGravity(Gravity.TOP)
        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val attrs = attributes
        // With top gravity, y moves the window 50 dp down from the top edge.
        attrs.y = Screen.dpToPx(50f)
        attributes = attrs

        setDimAmount(0.25f)
    }

    companion object {
        fun show() {
            CreditLimitDialog().show()
        }
    }

}
