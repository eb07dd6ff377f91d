/*
 * Shows the prompt for leaving order editing, with separate actions to return to editing, discard
 * changes or save changes, plus a close icon. The companion show creates the fragment, copies the
 * four caller callbacks into its fields and displays it. onViewCreated attaches one listener per
 * button that invokes the matching callback and then dismisses. A touch outside the container
 * dismisses silently. setMargins then stretches the window to screen width at the top with a
 * transparent background.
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
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.DialogExitEditOrderBinding

class ExitEditOrderDialog() : AppLibDialogFragment() {

    private var binding: DialogExitEditOrderBinding? = null
    /**
     * Each callback defaults to an empty lambda, so callers pass only the actions they care about.
     */
    private var onBackToEdition: () -> Unit = {}
    private var onDiscardChanges: () -> Unit = {}
    private var onSaveChanges: () -> Unit = {}
    private var onClose: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogExitEditOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.buttonBackToEdition.setOnClickListener {
                onBackToEdition.invoke()
                // dismiss follows the callback, so the callback runs while the dialog is still
                // shown.
                dismiss()
            }

            binding.buttonDiscardChanges.setOnClickListener {
                onDiscardChanges.invoke()
                dismiss()
            }

            binding.buttonSaveChanges.setOnClickListener {
                onSaveChanges.invoke()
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

                // Only the initial press is checked against the container bounds; later move or up
                // events are ignored.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!isViewInBounds(binding.dialogContainer, touchX, touchY)) {
                        dismiss()
                    }
                }

                // The touch is not consumed, so views under the root still receive it.
                false
            }
        }

        setMargins()
    }

    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        // Screen position is needed because rawX/rawY are screen coordinates while the drawing
        // rect is local. A container at (0, 200) sized 800x400 covers (0, 200)-(800, 600), and a
        // touch at y=650 dismisses.
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        // contains treats the right and bottom edges as exclusive, so a touch exactly on them
        // counts as outside.
        return outRect.contains(x, y)
    }

    private fun setMargins() {
        dialog?.let {
            it.window?.apply {
                setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )

                val screenSize = Screen.getScreenSize()
                val width = screenSize.x

                setGravity(Gravity.TOP)
                // This overrides the first setLayout, so the final width comes from
                // Screen.getScreenSize().x.
                setLayout(width, ConstraintLayout.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(getColorInt(R.color.transparent)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(
            onBackToEdition: () -> Unit = {},
            onDiscardChanges: () -> Unit = {},
            onSaveChanges: () -> Unit = {},
            onClose: () -> Unit = {},
        ) {
            ExitEditOrderDialog().apply {
                // The assignment order does not matter, since every field is set before show is
                // called.
                this.onSaveChanges = onSaveChanges
                this.onBackToEdition = onBackToEdition
                this.onDiscardChanges = onDiscardChanges
                this.onClose = onClose
            }.show()
        }

    }
}
