/*
 * Shows a blocking update notice with a single OK button. The companion `show` creates an
 * instance, copies text, image and callbacks into fields, then calls `show()`, so the fields are
 * set before `onViewCreated` binds them to the layout. The OK button runs `btnAction`, and the
 * close button runs `onCancel` before dismissing. Back press and outside taps are turned off in
 * `onStart`. Every dismissal, including the one from `onPause`, ends in the `onDismiss` callback.
 */
package com.mivivik.library.Modules.Form

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.DialogUpdateBinding
import com.mivivik.library.getStr
import com.mivivik.library.str

class UpdateAppDialog : AppLibDialogFragment() {

    var title: String? = null
    var description: String? = null
    var image: Int? = null
    var onDismiss: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var btnAction: () -> Unit = {}
    companion object {
        /**
         * Passes resource ids through; `image` and the other callbacks keep their defaults.
         */
        fun showDialog(title: Int, description: Int, btnAction: () -> Unit): UpdateAppDialog {
            return show(
                title = title,
                description = description,
                btnAction = btnAction
            )
        }

        /**
         * `titleStr` and `descriptionStr` are resolved from the ids only when not passed, so an
         * explicit string wins; if both are omitted, the text stays null.
         */
        fun show(
            title: Int? = null,
            titleStr: String? = title?.let { title.str() },
            description: Int? = null,
            descriptionStr: String? = description?.let { description.str() },
            image: Int? = null,
            onDismiss: () -> Unit = {},
            onCancel: () -> Unit = {},
            btnAction: () -> Unit = {},
        ): UpdateAppDialog {
            return UpdateAppDialog().also { dialog ->
                dialog.title = titleStr
                dialog.description = descriptionStr
                dialog.image = image
                dialog.onDismiss = onDismiss
                dialog.onCancel = onCancel
                dialog.btnAction = btnAction
                dialog.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_update, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Sets full width and content-fitting height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // After this, only the close button and `onPause` can close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogUpdateBinding.bind(view)

        binding.deluxeDialogDescription.text = description
        binding.deluxeDialogTittle.text = title
        // The label always comes from `R.string.ok`, whatever was passed in.
        binding.deluxeDialogOneButton.text = R.string.ok.getStr()
        UI.visible(binding.deluxeDialogOneButton, true)
        UI.visible(binding.deluxeDialogNegative, false)
        UI.visible(binding.deluxeDialogPositive, false)

        // The click does not dismiss the dialog, so it stays open unless `btnAction` closes it.
        binding.deluxeDialogOneButton.setOnClickListener {
            btnAction()
        }
        binding.deluxeDialogClose.setOnClickListener {
            onCancel()
            // Because `onCancel` runs first, a close tap fires `onCancel` and then the `onDismiss`
            // callback; this call avoids the exception plain `dismiss` throws after state is
            // saved.
            dismissAllowingStateLoss()
        }


    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the dialog, which also fires the `onDismiss` callback.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
