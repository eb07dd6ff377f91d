/*
 * Displays one complaint photo in a full-screen dialog, titled with its file name. show() builds
 * the fragment, stores the image name and parent type as arguments and shows it. onCreate reads
 * them back into fields. onViewCreated then wires both buttons to dismiss, sets the title, picks
 * the URL builder by parent type and has Glide load the image with a spinner placeholder and a
 * fallback drawable.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.databinding.DialogComplaintPhotoBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeCentralAssortmentUrl
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeFileName
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeUrl

class PhotoDialog : AppLibDialogFragment() {
    /**
     * Stays null when show() got no image; makeFileName and the URL builders then receive null as
     * is.
     */
    private var imageUrl: String? = null
    private var parentType: PhotoInfoDialogParentType = PhotoInfoDialogParentType.FRESH

    companion object {
        private const val KEY_IMAGE_URL = "BUNDLE_KEY_IMAGE_URL"
        private const val KEY_PARENT_TYPE = "BUNDLE_KEY_PARENT_TYPE"

        fun show(
            imageUrl: String?=null,
            parentType: PhotoInfoDialogParentType? = PhotoInfoDialogParentType.FRESH
        ): PhotoDialog {
            // The fields go into the arguments before show(), so onCreate reads them back, also
            // when the system recreates the dialog.
            return PhotoDialog().apply {
                addArgumentString<PhotoDialog>(KEY_IMAGE_URL, imageUrl)
                // A null type from the caller is stored as FRESH, so the argument written here is
                // never null.
                addArgumentSerializable<PhotoDialog>(KEY_PARENT_TYPE, parentType ?: PhotoInfoDialogParentType.FRESH)
            }.also {
                it.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = getArgumentString(KEY_IMAGE_URL, null)
        // The fallback still covers a dialog whose arguments lack the type.
        parentType = getArgumentSerializable(KEY_PARENT_TYPE) ?: PhotoInfoDialogParentType.FRESH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_complaint_photo, container, false)
    }

    override fun onResume() {
        super.onResume()
        // -1 is MATCH_PARENT in both directions, so the window fills the screen; it is set here
        // because the dialog's window exists by now, and it is reapplied on every resume.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogComplaintPhotoBinding.bind(view)
        binding.photoDialogButton.isActivated = true
        binding.photoDialogButton.setOnClickListener { dismiss() }
        binding.photoDialogClose.setOnClickListener { dismiss() }
        binding.photoDialogTitle.setText(makeFileName(imageUrl))

        val url = when (parentType) {
            PhotoInfoDialogParentType.FRESH -> makeUrl(imageUrl)
            PhotoInfoDialogParentType.CENTRAL_ASSORTMENT -> makeCentralAssortmentUrl(imageUrl)
        }
        // The spinner matches the slider pages in stroke, radius and tint; Glide shows it until
        // the image arrives and swaps in no_image if loading fails.
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.colorFilter = PorterDuffColorFilter(
            getColorInt(R.color.ek_base_color),
            PorterDuff.Mode.SRC_OVER
        )
        circularProgressDrawable.start()
        GlideApp.with(binding.photoDialogImage.context)
            .load(url)
            .error(R.drawable.no_image)
            .placeholder(circularProgressDrawable)
            .into(binding.photoDialogImage)
    }
}
