/*
 * Shows a complaint's details as a mixed list: a header for a ComplaintHistory, a collapsible
 * first comment, a title row for any String item, and one row per attachment. Each registration in
 * init pairs a type check on the item with a bind function and a layout inflater. The first
 * comment's collapsed or expanded state lives in one adapter field, so every FirstComment row
 * shares it and it survives rebinding. Attachment taps go to a callback the caller sets.
 */
package com.mivivik.library.Pages.ComplaintPage.details.other

import android.text.TextUtils
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.Attachments
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Rest.model.complaint.FirstComment
import com.mivivik.library.Utility.UI
import com.mivivik.library.addViewObserver
import com.mivivik.library.databinding.PageComplaintProductAttachmentBinding
import com.mivivik.library.databinding.PageComplaintProductAttachmentTitleBinding
import com.mivivik.library.databinding.PageComplaintProductFirstCommentBinding
import com.mivivik.library.databinding.PageComplaintProductTopInfoBinding
import com.mivivik.library.fromHtmlBasic
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ComplaintOtherDetailsAdapter: MultiRecyclerAdapter<Any>() {
	init {
		registerBinding({ it is ComplaintHistory }, ::bindHeader, PageComplaintProductTopInfoBinding::inflate)
		registerBinding({ it is FirstComment }, ::bindFirstComment, PageComplaintProductFirstCommentBinding::inflate)
		registerBinding({ it is String }, ::bindAttachmentsTitle, PageComplaintProductAttachmentTitleBinding::inflate)
		registerBinding({ it is Attachments }, ::bindAttachments, PageComplaintProductAttachmentBinding::inflate)
	}

	fun bindHeader(vh: BVH<PageComplaintProductTopInfoBinding>, item: ComplaintHistory, itemCount: Int) {
		vh.bindings.complaintsHeader.refresh { dataHistory = item }
	}

	/**
	 * Defaults to a no-op, so tapping an attachment does nothing until the owner assigns a
	 * handler.
	 */
	var onAttachmentClick: (Attachments) -> Unit = {}
	/**
	 * True means the comment is collapsed to six lines with an end ellipsis. Each toggle click
	 * flips it and reapplies the texts on the same binding.
	 */
	var showMoreText = true
	fun bindFirstComment(vh: BVH<PageComplaintProductFirstCommentBinding>, item: FirstComment, itemCount: Int) {
		val b = vh.bindings
		// While collapsed, the toggle is only shown if the last visible line got ellipsized
		b.desc.addViewObserver {
			val layout = b.desc.layout
			val lines = layout.lineCount
			val isEllipsized = if (lines <= 0) false else layout.getEllipsisCount(lines - 1) > 0

			if (showMoreText) {
				UI.visible(b.showLessMore, isEllipsized)
			} else {
				// Expanded text always keeps the toggle visible so the user can collapse it again.
				UI.visible(b.showLessMore, true)
			}
		}

		setTexts(b, item, showMoreText)

		b.showLessMore.setOnClickListener {
			showMoreText = !showMoreText
			setTexts(b, item, showMoreText)
		}
	}

	private fun setTexts(b: PageComplaintProductFirstCommentBinding, comment: FirstComment, showLess: Boolean) {
		b.desc.text = (comment.message ?: "").fromHtmlBasic().trim()
		// Collapsed shows the show-more label and expanded shows the show-less label, so the
		// button names the action a click will take.
		b.showLessMore.text = getStr(if (showLess) R.string.fresh_header_show_more else R.string.fresh_header_show_less)
		if (showLess) {
			b.desc.maxLines = 6
			b.desc.ellipsize = TextUtils.TruncateAt.END
		} else {
			b.desc.maxLines = Int.MAX_VALUE
			b.desc.ellipsize = null
		}
	}

	fun bindAttachments(vh: BVH<PageComplaintProductAttachmentBinding>, item: Attachments, itemCount: Int) {
		vh.bindings.fileName.text = item.name

		vh.bindings.root.setOnClickListener {
			onAttachmentClick(item)
		}
	}

	fun bindAttachmentsTitle(vh: BVH<PageComplaintProductAttachmentTitleBinding>, item: String, itemCount: Int) {}

}
