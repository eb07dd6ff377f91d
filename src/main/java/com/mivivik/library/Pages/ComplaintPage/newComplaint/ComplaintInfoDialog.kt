/*
 * A dialog fragment that shows a title and a description, each from a string resource or a ready
 * string, with a close button. The companion factory resolves the text, stores it in the title and
 * description fields and then calls the base class's show(). When the view is created those fields
 * are copied into the bound views, and onStart sizes and styles the window. Tapping close calls
 * onCancel and then dismisses. onDismiss runs after every dismissal, whether it comes from the
 * close button or elsewhere.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintInfoBinding
import com.mivivik.library.str
import com.inverce.mod.core.Screen

class ComplaintInfoDialog : AppLibDialogFragment() {
    companion object {

        fun showDialog(@StringRes title: Int, @StringRes desc: Int) : ComplaintInfoDialog {
            return show(title, description = desc)
        }

        /**
         * The string parameters default to the resolved resource ids, so a caller can pass either
         * an id or a string, and an explicit string wins. If neither is given, that text stays
         * null.
         */
        fun show(@StringRes title: Int?=null, titleStr : String?=title?.let(::str), @StringRes description: Int? =null, descriptionStr: String? = description?.let(::str)): ComplaintInfoDialog {
            return ComplaintInfoDialog().also {
                it.title = titleStr
                it.description = descriptionStr
                it.show()
            }
        }
    }

    var title: String? = null
    var description: String? = null

    var onDismiss : ()-> Unit = {}
    var onCancel : () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_complaint_info, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The width is the screen width from Screen minus Screen.dpToPx(20f), with the height
        // wrapping the content.
        dialog?.let { dialog ->
            val width = Screen.getScreenSize().x - Screen.dpToPx(20f)

            dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.25f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogComplaintInfoBinding.bind(view)

        binding.complaintDialogDescription.text = description
        binding.complaintDialogTitle.text = title

        // A close tap fires onCancel first, and then onDismiss through the dismissal.
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        binding.complaintDialogClose.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }
}
