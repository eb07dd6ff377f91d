/*
 * Shows a dialog that explains one category of complaint photos and lets the user page through
 * example images for it. The companion show builds the argument bundle and displays the dialog.
 * onCreate unpacks the photo category and parent flow, and onViewCreated sets the matching title
 * and description. It then fills an image pager from the attachments that the shared complaint
 * view model publishes for that flow. Arrow buttons step the pager, and both the main button and
 * the close button only dismiss the dialog.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.R
import com.mivivik.library.databinding.DialogComplaintPhotoInfoBinding
import com.mivivik.library.getStr

class PhotoInfoDialog : AppLibDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call and does nothing once the view is gone.
     */
    var bindings: DialogComplaintPhotoInfoBinding? = null

    /**
     * Scoped to the parent fragment, so the dialog reads the same view model instance its host
     * fills; the dialog must be shown from a fragment's child fragment manager or
     * requireParentFragment throws.
     */
    val viewModel: NewComplaintViewModel by viewModels ({
        requireParentFragment()
    })

    var type: PhotoInfoType = PhotoInfoType.ARTICLE
    var parentType: PhotoInfoDialogParentType = PhotoInfoDialogParentType.FRESH


    /**
     * Bundle keys shared by show and onCreate; show reads them from the new instance inside apply.
     */
    var KEY = "BUNDLE_KEY"
    var KEY_PARENT_TYPE = "BUNDLE_KEY_PARENT_TYPE"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or wrong-typed arguments fall back to ARTICLE and FRESH; for example, show
        // called with parentType = null stores null, which ends up as FRESH here.
        type = arguments?.getSerializable(KEY) as? PhotoInfoType ?: PhotoInfoType.ARTICLE
        parentType = (arguments?.getSerializable(KEY_PARENT_TYPE) as? PhotoInfoDialogParentType ?: PhotoInfoDialogParentType.FRESH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogComplaintPhotoInfoBinding.inflate(inflater, container, false).also {
        bindings = it
    }.root

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindings?.photoDialogButton?.run {
            isActivated = true
            setOnClickListener {
                dismiss()
            }
        }
        bindings?.photoDialogClose?.setOnClickListener {
            dismiss()
        }


        setTitleAndDesc(type)
        // Only one stream is observed per dialog, and each emission rebuilds the adapter, dropping
        // attachments whose url is null and using an empty list when the chosen category is null.
        when(parentType) {
            PhotoInfoDialogParentType.FRESH -> {
                viewModel.freshInfoAttachments.observe(viewLifecycleOwner) {
                    val list = when(type) {
                        PhotoInfoType.ARTICLE -> it.article
                        PhotoInfoType.TEMP_MONIT -> it.tempMonit
                        PhotoInfoType.LABEL -> it.label
                    }
                    bindings?.photoPager?.adapter = PagerImageAdapter(
                        list?.mapNotNull { it.url } ?: emptyList(),
                        parentType
                    )
                }
            }
            PhotoInfoDialogParentType.CENTRAL_ASSORTMENT -> {
                viewModel.centralAssortmentInfoAttachments.observe(viewLifecycleOwner) {
                    val list = when(type) {
                        PhotoInfoType.ARTICLE -> it.article
                        PhotoInfoType.TEMP_MONIT -> it.tempMonit
                        PhotoInfoType.LABEL -> it.label
                    }
                    bindings?.photoPager?.adapter = PagerImageAdapter(
                        list?.mapNotNull { it.url } ?: emptyList(),
                        parentType
                    )
                }
            }
        }

        bindings?.arrowLeft?.setOnClickListener {
            changeItem(-1)
        }
        bindings?.arrowRight?.setOnClickListener {
            changeItem(1)
        }
    }

    /**
     * Moves the pager by diff pages from the current one: -1 for the left arrow and 1 for the
     * right.
     */
    private fun changeItem(diff: Int) {

        bindings?.photoPager?.run {
            setCurrentItem(currentItem + diff)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * Title and description both come from string resources chosen by the same photo type.
     */
    private fun setTitleAndDesc(type: PhotoInfoType) = bindings?.run {
        photoDialogTitle.text =  when(type) {
            PhotoInfoType.ARTICLE -> getStr(R.string.fresh_photos_item)
            PhotoInfoType.TEMP_MONIT -> getStr(R.string.fresh_photos_temperature)
            PhotoInfoType.LABEL -> getStr(R.string.fresh_photos_labels)
        }
        photoDialogDesc.text = when(type) {
            PhotoInfoType.ARTICLE -> getStr(R.string.fresh_photos_item_desc)
            PhotoInfoType.TEMP_MONIT -> getStr(R.string.fresh_photos_temperature_desc)
            PhotoInfoType.LABEL -> getStr(R.string.fresh_photos_labels_desc)
        }

    }

    companion object {
        /**
         * parentType defaults to FRESH, and the fixed tag names the dialog inside the given
         * fragment manager.
         */
        fun show(
            type: PhotoInfoType,
            childFragmentManager: FragmentManager,
            parentType: PhotoInfoDialogParentType? = PhotoInfoDialogParentType.FRESH
        ) = PhotoInfoDialog()
            .apply {
                arguments = bundleOf(
                    KEY to type,
                    KEY_PARENT_TYPE to parentType,
                )
            }.also {
                it.show(
                    childFragmentManager,
                    "photoInfoDialog"
                )
            }
    }

}
