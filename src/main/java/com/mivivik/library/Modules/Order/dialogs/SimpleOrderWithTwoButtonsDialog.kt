/*
 * Shows a full-screen yes/no question dialog about an order, with a title, an optional icon, body
 * text, an optional second paragraph and an optional close icon. Callers go through the
 * companion's show or one of its preset wrappers, which set the private fields on a new instance
 * and then show it. onViewCreated copies those fields into the bound views and wires the buttons,
 * each of which runs its callback and then dismisses. onDismiss runs onDismissWithoutYesAction
 * unless the yes button set yesClicked first, so the no button, the close icon and outside touches
 * all reach that callback.
 */
package com.mivivik.library.Modules.Order.dialogs

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.DialogSimpleOrderWithTwoButtonsBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.str

class SimpleOrderWithTwoButtonsDialog : AppLibDialogFragment() {

    private var titleText: String? = null
    private var bodyText: String? = null
    private var bodySecondText: String? = null
    private var icon: Int? = null
    private var binding: DialogSimpleOrderWithTwoButtonsBinding? = null
    private var onBtnNoClick: () -> Unit = {}
    private var onBtnYesClick: () -> Unit = {}
    private var onClose: () -> Unit = {}
    private var showCloseIcon: Boolean = true
    /**
     * Set before onBtnYesClick and dismiss, so onDismiss already sees it as true and skips
     * onDismissWithoutYesAction.
     */
    private var yesClicked = false
    private var onDismissWithoutYesAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field so onViewCreated can fill and wire the views.
        binding = DialogSimpleOrderWithTwoButtonsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.text = titleText
            // With a null icon the image set in the layout stays unchanged.
            icon?.let { contentIcon.setImageResource(it) }
            contentText.text = bodyText
            contentSecondText.text = bodySecondText
            // A null or empty second text is hidden, so it takes no space in the layout.
            contentSecondText.visibility = if (bodySecondText.isNullOrEmpty()) View.GONE else View.VISIBLE
            buttonNo.setOnClickListener {
                onBtnNoClick()
                dismiss()
            }
            buttonYes.setOnClickListener {
                yesClicked = true
                onBtnYesClick()
                dismiss()
            }
            closeIcon.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
            closeIcon.setOnClickListener {
                onClose()
                dismiss()
            }
            // Dismiss when the user touches outside the dialog content
            root.setOnTouchListener { _, event ->
                val touchX = event!!.rawX.toInt()
                val touchY = event.rawY.toInt()

                // Only ACTION_DOWN is tested, so a gesture that starts inside the content and ends
                // outside it does not dismiss.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!isViewInBounds(dialogContainer, touchX, touchY)) {
                        dismiss()
                    }
                }
                // Returning false leaves the event unconsumed by this listener.
                false
            }
        }
        setMargins()
    }

    /**
     * Touch points are raw screen coordinates, so the view's local drawing rect is shifted by its
     * on-screen position before the test. Example: rect 0,0 to 600,400 with the view at screen
     * (60, 300) becomes 60,300 to 660,700, so a touch at (50, 350) is outside. Rect.contains
     * excludes the right and bottom edges.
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
        dialog?.window?.apply {
            // The later setLayout call overrides this one, giving the window the screen-size x as
            // its width and full height.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val dimensions = Screen.getScreenSize()
            val dialogWidth = dimensions.x
            setGravity(Gravity.TOP)
            setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)

            // Set the background color to transparent
            setBackgroundDrawable(ColorDrawable(getColorInt(com.mivivik.library.R.color.transparent)))
        }
    }
    /**
     * Runs for every dismissal, including the one after the yes button, which is why the
     * yesClicked flag is checked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!yesClicked) onDismissWithoutYesAction.invoke()
    }

    companion object {
        @JvmStatic
        fun show(
            icon: Int?,
            text: String?,
            description: String?,
            secondDescription: String? = null,
            showCloseIcon: Boolean = true,
            onBtnNoClick: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
            onClose: () -> Unit = {},
            onDismissWithoutYesAction: () -> Unit = {},
        ) {
            // Callbacks and texts go straight into fields before showing, not into fragment
            // arguments.
            val dialog = SimpleOrderWithTwoButtonsDialog()
            dialog.icon = icon
            dialog.titleText = text
            dialog.bodyText = description
            dialog.bodySecondText = secondDescription
            dialog.onBtnNoClick = onBtnNoClick
            dialog.onBtnYesClick = onBtnYesClick
            dialog.onClose = onClose
            dialog.showCloseIcon = showCloseIcon
            dialog.onDismissWithoutYesAction = onDismissWithoutYesAction
            dialog.show()
        }

        @JvmStatic
        fun cancelOrder(
            onDismissWithoutYesAction: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
        ) {
            // No onBtnNoClick or onClose is passed, so those controls only dismiss, and that
            // dismissal reaches onDismissWithoutYesAction.
            show(
                icon = R.drawable.ic_warning,
                text = str(R.string.cancel_order_title),
                description = str(R.string.cancel_order_question),
                secondDescription = str(R.string.cancel_order_description),
                onBtnYesClick = onBtnYesClick,
                onDismissWithoutYesAction = onDismissWithoutYesAction,
            )
        }

        @JvmStatic
        fun cancelOrderByLogisticalMinimum(
            onDismissWithoutYesAction: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
        ) {
            show(
                icon = R.drawable.ic_warning,
                text = str(R.string.cancel_order_title),
                description = str(R.string.cancel_order_question),
                secondDescription = "${str(R.string.cancel_order_description)}\n${str(R.string.cancel_order_by_logistical_minimum_description)}",
                onBtnYesClick = onBtnYesClick,
                onDismissWithoutYesAction = onDismissWithoutYesAction,
            )
        }

        @JvmStatic
        fun deleteProductFromOrder(
            onBtnNoClick: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
            onClose: () -> Unit = {},
        ) {
            // No onDismissWithoutYesAction is passed, so a dismissal without yes does nothing
            // beyond the matching button callback.
            show(
                icon = R.drawable.ic_warning,
                text = str(R.string.delete_product_from_order_title),
                description = str(R.string.delete_product_from_order_question),
                onBtnNoClick = onBtnNoClick,
                onBtnYesClick = onBtnYesClick,
                onClose = onClose,
            )
        }

        @JvmStatic
        fun confirmEditOrder(
            onBtnNoClick: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
            onClose: () -> Unit = {},
        ) {
            show(
                icon = R.drawable.ic_info,
                text = str(R.string.edit_order_title),
                description = str(R.string.confirm_edit_order_question),
                onBtnNoClick = onBtnNoClick,
                onBtnYesClick = onBtnYesClick,
                onClose = onClose,
            )
        }

        @JvmStatic
        fun confirmExitEditOrder(
            onBtnNoClick: () -> Unit = {},
            onBtnYesClick: () -> Unit = {},
        ) {
            // No onClose is passed, but the close icon is still shown by default and then only
            // dismisses.
            show(
                icon = R.drawable.ic_info,
                text = str(R.string.edit_order_title),
                description = str(R.string.confirm_exit_edit_order_question),
                onBtnNoClick = onBtnNoClick,
                onBtnYesClick = onBtnYesClick,
            )
        }
    }
}
