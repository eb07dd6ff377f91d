/*
 * Shows a bottom sheet with a file choice and a camera choice, and runs the matching
 * caller-supplied callback before closing. The companion show builds the dialog, stores both
 * callbacks in mutable fields, then attaches it to the fragment manager of the activity from
 * IM.activitySupport(). Taps reach the callbacks through the view binding's groups in
 * onViewCreated.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.R
import com.mivivik.library.databinding.PageComplaintAddFilePhotoViewBinding
import com.mivivik.library.setAllOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.inverce.mod.core.IM

class PhotoOrFileDialog : BottomSheetDialogFragment() {
    /**
     * The callbacks exist only in fields, so a fragment that is recreated reverts to these empty
     * defaults.
     */
    var onPhoto: () -> Unit = {}
    var onFile: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_complaint_add_file_photo_view, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PageComplaintAddFilePhotoViewBinding.bind(view).apply {
            fileGroup.setAllOnClickListener {
                onFile()
                // Dismissing with state loss allowed avoids an exception when a tap lands after
                // the activity has saved its state.
                dismissAllowingStateLoss()
            }
            cameraGroup.setAllOnClickListener {
                onPhoto()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun show() {
        super.show(IM.activitySupport().supportFragmentManager, "PhotoOrFileDialog")
    }

    companion object {
        /**
         * Both handlers default to no-ops, so a caller may pass only one, and the returned dialog
         * is already showing.
         */
        fun show(onPhoto: () -> Unit = {}, onFile: () -> Unit = {}): PhotoOrFileDialog {
            return PhotoOrFileDialog().apply {
                this.onPhoto = onPhoto
                this.onFile = onFile
            }.also { it.show() }
        }
    }
}
