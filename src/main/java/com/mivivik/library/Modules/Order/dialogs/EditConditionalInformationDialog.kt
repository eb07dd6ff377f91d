/*
 * Shows a dialog pinned to the top of the window that asks about a conditional order edit,
 * offering yes, no and a "do not ask again" checkbox. The companion show creates the fragment,
 * stores the three callbacks on it and then shows it. onCreateView inflates the binding, and
 * onViewCreated fills the texts, wires the controls and the outside-touch check, and sizes the
 * window. The yes and no buttons pass the checkbox state to their callbacks, while the close icon
 * and a touch outside the container dismiss without reporting it.
 */
package com.mivivik.library.Modules.Order.dialogs

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.DialogEditOrderWithClientBudgetProductBinding
import com.mivivik.library.getColorInt

class EditConditionalInformationDialog : AppLibDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: DialogEditOrderWithClientBudgetProductBinding

    /**
     * Each callback defaults to a no-op, so clicks are harmless when show is given no handlers.
     */
    private var onBtnNoClick: (Boolean) -> Unit = {}
    private var onBtnYesClick: (Boolean) -> Unit = {}
    private var onClose: (() -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditOrderWithClientBudgetProductBinding.inflate(inflater, parent, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SpanUtils.on(binding.contentFirstText)
            .normalText(R.string.order_conditional_part1)
            .done()

        // The chain appends a normal part and then a bold part, so the bold text always ends the
        // sentence.
        SpanUtils.on(binding.contentSecondText)
            .normalText(R.string.order_conditional_part2)
            .boldText(R.string.edit_order_with_client_budget_description_part_2)
            .done()

        binding.buttonNo.setOnClickListener {
            // The checkbox is read at click time, and the callback runs before dismiss.
            onBtnNoClick(binding.doNotAskAgainCheckbox.isChecked)
            dismiss()
        }

        binding.buttonYes.setOnClickListener {
            onBtnYesClick(binding.doNotAskAgainCheckbox.isChecked)
            dismiss()
        }

        binding.closeIcon.setOnClickListener {
            onClose()
            dismiss()
        }

        // Dismiss when a touch starts outside the dialog container
        binding.root.setOnTouchListener { _, event ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            // Only ACTION_DOWN is tested, so a gesture that starts inside the container and then
            // moves out does not dismiss.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isViewInBounds(binding.dialogContainer, x, y)) {
                    dismiss()
                }
            }

            // Returning false leaves the event unconsumed, so the root's own touch handling still
            // runs.
            false
        }

        setMargins()
    }

    /**
     * Converts the view's local drawing rect to screen coordinates so it can be compared with
     * rawX/rawY. Example: a container at screen (40, 300) sized 1000 by 600 gives (40, 300)-(1040,
     * 900), so a touch at (20, 500) is outside.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    private fun setMargins() {
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // The second setLayout overrides the first, leaving the width as the x value from
            // Screen.getScreenSize() and the height as MATCH_PARENT.
            val dWMargin = Screen.getScreenSize().x
            val dHMargin = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.TOP)
            setLayout(dWMargin, dHMargin)
            setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
        }
    }

    companion object {
        @JvmStatic
        fun show(
            onBtnNoClick: (Boolean) -> Unit = {},
            onBtnYesClick: (Boolean) -> Unit = {},
            onClose: () -> Unit = {}
        ) {
            EditConditionalInformationDialog().apply {
                this.onBtnNoClick = onBtnNoClick
                this.onBtnYesClick = onBtnYesClick
                this.onClose = onClose
            }.show()
        }
    }
}
