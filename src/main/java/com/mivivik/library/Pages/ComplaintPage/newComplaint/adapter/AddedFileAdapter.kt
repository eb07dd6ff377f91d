/*
 * A recycler adapter that shows two kinds of rows, FileItem and Attachment, in the same complaint
 * file item layout. The init block registers one binder per row type, and the host screen sets the
 * click lambdas below to receive taps. Attachment rows also load a thumbnail with Glide and can
 * hide their delete icon.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.FileItem
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeFileName
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeUrl
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.complaint.Attachment
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintFileItemBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getContext
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class AddedFileAdapter(val grayBackgroundDivider: Boolean = false,
                       val withDeleteX : Boolean = true)
	: MultiRecyclerAdapter<Any>() {

	/**
	 * Receives the FileItem whose delete icon was tapped; it does nothing unless the host replaces
	 * it.
	 */
	var onFileDeleteClick : (item : FileItem) -> Unit = {}
	var onAttachmentDeleteClick : (item : Attachment) -> Unit = {}
	var onAttachmentClick : ((item : Attachment) -> Unit) = {}
    /**
     * Runs together with the one-argument attachment callbacks; isDelete is true for a tap on the
     * delete icon and false for a tap on the row.
     */
    var onAttachmentClickListener : ((item : Attachment, isDelete : Boolean) -> Unit) = {_,_->}
    /**
     * A null value is treated as false when the thumbnail URL is built.
     */
    var isCentralAssortment : Boolean? = false

	/**
	 * Both registrations inflate the same layout; checkType picks the binder from the runtime
	 * class of each list item.
	 */
	init {
        registerBinding<Any, FileItem, PageComplaintFileItemBinding>(
            checkType = { it is FileItem },
            binder = this::bindFileItem,
            createBinding = PageComplaintFileItemBinding::inflate)

        registerBinding<Any, Attachment, PageComplaintFileItemBinding>(
            checkType = { it is Attachment },
            binder = this::bindAttachment,
            createBinding = PageComplaintFileItemBinding::inflate)
	}

	private fun bindFileItem(vh: BVH<PageComplaintFileItemBinding>, item: FileItem, position: Int) {
        with(vh.bindings) {
            fileName.text = str(R.string.file_name_size, item.name ?: "", item.size.toDoubleString())
            deleteIcon.setOnClickListener {
                onFileDeleteClick?.invoke(item)
            }
        }
	}

	private fun bindAttachment(vh: BVH<PageComplaintFileItemBinding>, item: Attachment, position: Int) {
        with(vh.bindings) {
            // The thumbnail comes from thumb, while the displayed name is made from url.
            val itemUrl = item.thumb
            fileName.text = makeFileName(item.url)


            deleteIcon.setOnClickListener {
                onAttachmentDeleteClick(item)
                onAttachmentClickListener(item,true)
            }

            shadowFileAttachment.setBackgroundColor(getColorInt(R.color.white))


            UI.visible(fileIcon, true)
            // Only attachment rows apply withDeleteX to the delete icon.
            UI.visible(deleteIcon, withDeleteX)

            GlideApp.with(getContext()).load(makeUrl(itemUrl,
                                                     isCentralAssortment ?: false))
                    .placeholder(R.drawable.file_image_green).into(fileIcon)


            root.setOnClickListener {
                onAttachmentClick(item)
                onAttachmentClickListener(item,false)
            }

            // This is set last in the bind, so it replaces the white set above; a true
            // grayBackgroundDivider gives the divider color, and false gives the header
            // background.
            shadowFileAttachment.setBackgroundColor(if (!grayBackgroundDivider) getColorInt(R.color.fresh_header_background) else getColorInt(
                    R.color.fresh_item_list_divider))
        }
	}
}
