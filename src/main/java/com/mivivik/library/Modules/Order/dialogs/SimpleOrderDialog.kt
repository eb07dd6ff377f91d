/*
 * Shows a one-button order message dialog. The companion factories fill a new instance's fields
 * and then call the inherited show(). onCreate restores the saved texts, and onViewCreated binds
 * them to the inflated layout. The green button, the close icon and a touch outside the container
 * each dismiss the dialog, and onDismiss then runs the dismiss callback.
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
import com.mivivik.library.databinding.DialogSimpleOrderBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.str

class SimpleOrderDialog : AppLibDialogFragment() {

    /**
     * Set in onCreateView; the safe calls on it skip view work when no layout has been inflated.
     */
    private var binding: DialogSimpleOrderBinding? = null
    /**
     * The icon, texts and close-icon flag are kept in the saved state, so an instance recreated by
     * the system shows them again. The callbacks cannot be kept there and start with the defaults
     * declared here.
     */
    private var icon: Int? = null
    private var titleText: String? = null
    private var bodyText: String? = null
    private var showCloseIcon: Boolean = true
    private var buttonGreenText: String? = null
    private var onBtnGreenClick: () -> Unit = {}
    private var onClose: () -> Unit = {}
    private var onDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            // A Bundle int cannot be null, so 0 is saved for a null icon and mapped back here. For
            // example, null is saved as 0 and restored as null, so setImageResource is never
            // called with 0.
            icon = getInt("icon").takeIf { it != 0 }
            titleText = getString("titleText")
            bodyText = getString("bodyText")
            showCloseIcon = getBoolean("showCloseIcon")
            buttonGreenText = getString("buttonGreenText")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 0 stands for no icon; onCreate turns it back into null.
        outState.putInt("icon", icon ?: 0)
        outState.putString("titleText", titleText)
        outState.putString("bodyText", bodyText)
        outState.putBoolean("showCloseIcon", showCloseIcon)
        outState.putString("buttonGreenText", buttonGreenText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSimpleOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.text = titleText
            // Called only for a non-null icon, so otherwise the layout's own image stays.
            icon?.let(contentIcon::setImageResource)
            contentText.text = bodyText
            buttonGreen.text = buttonGreenText
            // The callback runs before dismiss(), so onBtnGreenClick fires before the onDismiss
            // callback.
            buttonGreen.setOnClickListener {
                onBtnGreenClick.invoke()
                dismiss()
            }
            // GONE also removes the icon's space from the layout, not just its drawing.
            closeIcon.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
            closeIcon.setOnClickListener {
                onClose.invoke()
                dismiss()
            }
            // Dismiss when a touch starts outside the dialog container
            root.setOnTouchListener { _, event ->
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                // Only the first touch of a gesture is checked. rawX/rawY are screen coordinates,
                // which match the screen rectangle built by isViewInBounds.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!isViewInBounds(dialogContainer, x, y))
                        dismiss()
                }
                // Returning false leaves the event unconsumed, so other touch handling still gets
                // it.
                false
            }
        }
        setMargins()
    }

    /**
     * Turns the view's local drawing rect into screen coordinates by offsetting it by the view's
     * on-screen position. For example, a 0,0,300,200 rect at location (50,400) becomes
     * 50,400,350,600, so a touch at (100,450) counts as inside.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    /**
     * Reached after every dismissal, whether from the green button, the close icon or an outside
     * touch, so onDismiss follows any of those callbacks.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * Stretches the window to the screen width and full height, pinned to the top, with a
     * transparent background. Only dialogContainer is then visible, and touches around it land on
     * root, where the outside-touch check runs.
     */
    private fun setMargins() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val screenSize = Screen.getScreenSize()
            val width: Int = screenSize.x
            setGravity(Gravity.TOP)
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
        }
    }

    companion object {

        /**
         * The fields are assigned before show(), so onViewCreated finds them in place when the
         * view is built.
         */
        @JvmStatic
        fun show(
            icon: Int?,
            title: String?,
            bodyText: String?,
            btnGreenText: String?,
            showCloseIcon: Boolean = true,
            onBtnGreenClick: () -> Unit = {},
            onClose: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ) {
            SimpleOrderDialog().apply {
                this.icon = icon
                this.titleText = title
                this.bodyText = bodyText
                this.buttonGreenText = btnGreenText
                this.onBtnGreenClick = onBtnGreenClick
                this.onClose = onClose
                this.showCloseIcon = showCloseIcon
                this.onDismiss = onDismiss
            }.show()
        }

        /**
         * Info icon with only an OK button and no callbacks.
         */
        @JvmStatic
        fun orderCancelled() =
            show(
                R.drawable.ic_info,
                str(R.string.cancel_order_title),
                str(R.string.cancel_order_text),
                str(R.string.ok)
            )

        /**
         * The caller's onDismiss runs however the dialog is closed.
         */
        @JvmStatic
        fun editSuccessOrder(onDismiss: () -> Unit = {}) =
            show(
                R.drawable.ic_info,
                str(R.string.edit_order_title),
                str(R.string.edit_order_text),
                str(R.string.close),
                onDismiss = onDismiss
            )

        /**
         * The next three factories share the warning or info icon and the edit title, and differ
         * only in body text.
         */
        @JvmStatic
        fun editFailOrder() =
            show(
                R.drawable.ic_warning,
                str(R.string.edit_order_title),
                str(R.string.edit_fail_order_text),
                str(R.string.close)
            )

        @JvmStatic
        fun editFailOrderByOtherUser() =
            show(
                R.drawable.ic_warning,
                str(R.string.edit_order_title),
                str(R.string.edit_fail_order_different_user),
                str(R.string.close)
            )

        @JvmStatic
        fun editFailJustError() =
            show(
                R.drawable.ic_warning,
                str(R.string.edit_order_title),
                str(R.string.edit_fail_just_error),
                str(R.string.close)
            )

        /**
         * Unlike the other factories, this one returns the configured dialog without showing it,
         * so the caller must show it. The green button has no click action beyond dismissing, and
         * the close icon stays visible.
         */
        @JvmStatic
        fun editTimeoutOrder(onDismiss: () -> Unit)=
            SimpleOrderDialog().apply {
                this.icon = R.drawable.ic_info
                this.titleText = str(R.string.edit_order_title)
                this.bodyText = str(R.string.edit_timeout_order_text)
                this.buttonGreenText = str(R.string.go)
                this.onDismiss = onDismiss
            }

        @JvmStatic
        fun backToAllOrders() =
            show(
                R.drawable.ic_info,
                str(R.string.edit_order_title),
                str(R.string.back_to_all_orders_text),
                str(R.string.close)
            )

        /**
         * Warning variant with an "understand" button that passes its dismiss callback through.
         */
        @JvmStatic
        fun editFailOrderIsProcessing(onDismiss: () -> Unit = {}) =
            show(
                R.drawable.ic_warning,
                str(R.string.edit_order_title),
                str(R.string.edit_fail_order_is_processing_text),
                str(R.string.understand),
                onDismiss = onDismiss
            )
    }
}
