/*
 * Shows a yes/no confirmation dialog. Its second text line joins a normal string resource with a
 * bold one, and a "do not ask again" checkbox passes its state to whichever yes or no callback
 * fires. The companion show builds the fragment, stores the caller's three callbacks in fields,
 * then shows it. onCreateView inflates the binding, and onViewCreated wires the buttons, the close
 * icon and outside-touch handling before setMargins sizes the window. Each button and the close
 * icon run their callback before dismissing, while a touch outside the container dismisses without
 * calling any callback.
 */
package com.mivivik.library.Modules.Order.dialogs

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.getColorInt
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.DialogEditOrderWithClientBudgetProductBinding

class EditOrderWithClientBudgetProductDialog() : AppLibDialogFragment() {
    private var binding: DialogEditOrderWithClientBudgetProductBinding? = null

    /**
     * Defaults are no-op lambdas, so any callback left out of show is simply skipped.
     */
    private var onBtnNoClick: (doNotAskAgain: Boolean) -> Unit = {}
    private var onBtnYesClick: (doNotAskAgain: Boolean) -> Unit = {}
    private var onClose: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogEditOrderWithClientBudgetProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            SpanUtils.on(binding.contentSecondText)
                .normalText(R.string.edit_order_with_client_budget_description_part_1)
                .boldText(R.string.edit_order_with_client_budget_description_part_2)
                .done()

            binding.buttonNo.setOnClickListener {
                // The checkbox is read at click time, so the flag matches its state at the moment
                // of the tap.
                onBtnNoClick.invoke(binding.doNotAskAgainCheckbox.isChecked)
                dismiss()
            }

            binding.buttonYes.setOnClickListener {
                onBtnYesClick.invoke(binding.doNotAskAgainCheckbox.isChecked)
                dismiss()
            }

            binding.closeIcon.setOnClickListener {
                onClose.invoke()
                dismiss()
            }

            // Dismiss when the user touches outside the dialog container
            binding.root.setOnTouchListener { _, event ->
                val touchX = event.rawX.toInt()
                val touchY = event.rawY.toInt()

                // Only ACTION_DOWN is tested, so a gesture that starts inside the container and
                // moves outside does not dismiss.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!isViewInBounds(binding.dialogContainer, touchX, touchY)) {
                        dismiss()
                    }
                }

                // Returning false leaves the event unconsumed, so it still reaches the usual touch
                // handling.
                false
            }
        }

        // Runs once the listeners are set; it does nothing if there is no dialog or no window.
        setMargins()
    }

    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        // getDrawingRect is in the view's own coordinates, so it is shifted by the on-screen
        // position to match rawX/rawY. For example, a 1000x600 container at screen (40, 300)
        // becomes (40, 300, 1040, 900), so a touch at (20, 500) is outside.
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    private fun setMargins() {
        dialog?.let {
            it.window?.apply {
                setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

                val screenSize = Screen.getScreenSize()
                val width = screenSize.x

                setGravity(Gravity.TOP)
                // This replaces the earlier MATCH_PARENT layout, giving a width of
                // Screen.getScreenSize().x and full height, anchored to the top.
                setLayout(width, ConstraintLayout.LayoutParams.MATCH_PARENT)
                // A transparent window background leaves only the inflated layout visible.
                setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(
            onBtnNoClick: (doNotAskAgain: Boolean) -> Unit = {},
            onBtnYesClick: (doNotAskAgain: Boolean) -> Unit = {},
            onClose: () -> Unit = {},
        ) {
            // Callbacks are assigned before show, so they are in place when onViewCreated wires
            // the listeners.
            EditOrderWithClientBudgetProductDialog().apply {
                this.onBtnNoClick = onBtnNoClick
                this.onBtnYesClick = onBtnYesClick
                this.onClose = onClose
            }.show()
        }
    }
}
