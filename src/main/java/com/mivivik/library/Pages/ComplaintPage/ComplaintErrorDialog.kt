/*
 * Builds a full-width warning or confirmation dialog from a complaint layout and offers preset
 * ways to open it. The companion show() copies its arguments into the public fields of a new
 * instance and then calls the inherited no-argument show(). onViewCreated later reads those fields
 * to fill the image, the texts and which buttons are visible. Either a single button or a
 * negative/positive pair is visible, as oneButton decides. Callbacks run from button clicks, and
 * onDismiss runs on every dismissal through the onDismiss override.
 */
package com.mivivik.library.Pages.ComplaintPage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.DialogComplaintBinding
import com.mivivik.library.getStr
import com.mivivik.library.str

class ComplaintErrorDialog : AppLibDialogFragment() {
    var bindings: DialogComplaintBinding? = null

    /**
     * These fields are read only in onViewCreated, so they must be set before the view is created;
     * changes made after that are not shown.
     */
    var title: String? = null
    var description: String? = null
    var oneButton: Boolean = true
    var image: Int? = null
    /**
     * Only true picks the OK label; false and null both give the close label.
     */
    var withOk: Boolean? = false
    var onDismiss: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var btnNegativeAction: () -> Unit = {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_complaint, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * The dialog window exists by this point, so the size is set after super.onStart: full screen
     * width, with the height wrapping the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogComplaintBinding.bind(view)
        // A null image falls back to the no_image drawable.
        binding.deluxeDialogImage.setImageResource(image ?: R.drawable.no_image)
        binding.deluxeDialogDescription.text = description
        binding.deluxeDialogTittle.text = title
        binding.deluxeDialogOneButton.text = getStr(R.string.close)
        binding.deluxeDialogOneButton.text = getStr(if (withOk == true) R.string.ok else R.string.close)
        UI.visible(binding.deluxeDialogOneButton, oneButton)
        UI.visible(binding.deluxeDialogNegative, !oneButton)
        UI.visible(binding.deluxeDialogPositive, !oneButton)


        binding.deluxeDialogOneButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Only the negative button runs btnNegativeAction; the positive button just dismisses.
        binding.deluxeDialogNegative.setOnClickListener {
            btnNegativeAction()
            dismissAllowingStateLoss()
        }
        binding.deluxeDialogPositive.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The close icon runs onCancel first, then the dismissal triggers onDismiss, so both
        // callbacks fire in that order.
        binding.deluxeDialogClose.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    companion object {
        /**
         * titleStr and descriptionStr default to the text of the matching resource id, so passing
         * a string directly overrides the id; with neither given, the text stays null.
         */
        fun show(
            @StringRes title: Int? = null,
            titleStr: String? = title?.let { str(it) },
            @StringRes description: Int? = null,
            descriptionStr: String? = description?.let { str(it) },
            image: Int? = null,
            onDismiss: () -> Unit = {},
            btnNegativeAction: () -> Unit = {},
            onCancel: () -> Unit = {},
            oneButton: Boolean = true,
            withOk: Boolean? = false
        ): ComplaintErrorDialog = ComplaintErrorDialog().apply {
            this.title = titleStr
            this.description = descriptionStr
            this.image = image
            this.onDismiss = onDismiss
            this.onCancel = onCancel
            this.btnNegativeAction = btnNegativeAction
            this.oneButton = oneButton
            this.withOk = withOk
            show()
        }

        fun showErrorInfoDialog(title: String, @StringRes desc: Int) =
            show(
                titleStr = title,
                description = desc,
                image = R.drawable.ic_warning,
                withOk = true,
            )

        fun showErrorDialog(@StringRes title: Int, @StringRes desc: Int) =
            show(
                title = title,
                description = desc,
                image = R.drawable.ic_warning,
                withOk = false,
            )

        /**
         * An empty or null desc falls back to the error_occurred string, e.g. desc = "" shows that
         * generic text instead of a blank body.
         */
        fun showErrorDialog(desc: String?, onDismiss: () -> Unit) =
            show(
                title = R.string.attention,
                descriptionStr = desc?.takeIf { it.isNotEmpty() } ?: getStr(R.string.error_occurred),
                image = R.drawable.ic_warning,
                onDismiss = onDismiss,
                withOk = false,
            )


        /**
         * Two-button variant: only choosing the negative button calls btnNegativeAction before
         * closing.
         */
        fun showLeaveDialogDialog(btnNegativeAction: () -> Unit) = show(
            title = R.string.attention,
            description = R.string.complaint_leave,
            image = R.drawable.ic_warning,
            btnNegativeAction = btnNegativeAction,
            oneButton = false,
        )
    }
}
