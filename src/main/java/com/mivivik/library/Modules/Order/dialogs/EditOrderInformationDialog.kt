/*
 * Shows a dialog pinned to the top of the window that explains order editing through a four-part
 * formatted message, with one confirm button and a close icon. The companion show creates the
 * fragment, stores both callbacks and then shows it, so they are set before any view exists.
 * onViewCreated builds the text, wires the controls and the outside-touch check, and then sizes
 * the window. A touch that starts outside the container dismisses without calling either callback.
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
import com.mivivik.library.databinding.DialogEditOrderInformationBinding
import com.mivivik.library.getColorInt

class EditOrderInformationDialog : AppLibDialogFragment() {

    /**
     * Set in onCreateView; every later use depends on that having run.
     */
    private lateinit var binding: DialogEditOrderInformationBinding

    /**
     * No-op defaults let the dialog work when show is called without arguments.
     */
    private var onBtnClick: () -> Unit = {}
    private var onClose: (() -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditOrderInformationBinding.inflate(inflater, parent, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Normal and bold parts alternate, with a space appended between each pair so the four
        // parts read as one sentence.
        SpanUtils.on(binding.contentFirstText)
            .normalText(R.string.edit_order_description_part_1)
            .space()
            .boldText(R.string.edit_order_description_part_2)
            .space()
            .normalText(R.string.edit_order_description_part_3)
            .space()
            .boldText(R.string.edit_order_description_part_4)
            .done()

        binding.buttonGreen.setOnClickListener {
            // The callback runs before dismiss.
            onBtnClick()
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

            // Only the first touch of a gesture is checked, so a drag that leaves the container
            // keeps the dialog open.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!isViewInBounds(binding.dialogContainer, x, y)) {
                    dismiss()
                }
            }

            // false keeps the event unconsumed for the root's own handling.
            false
        }

        setMargins()
    }

    /**
     * Offsets the drawing rect by the view's screen location; Rect.contains counts the left and
     * top edges as inside and the right and bottom edges as outside.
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
            // This width replaces the MATCH_PARENT set just above, because the later setLayout
            // wins.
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
            onBtnClick: () -> Unit = {},
            onClose: () -> Unit = {}
        ) {
            // The callbacks are copied onto the new instance inside apply, before show runs.
            EditOrderInformationDialog().apply {

                this.onBtnClick = onBtnClick
                this.onClose = onClose
            }.show()
        }
    }
}
