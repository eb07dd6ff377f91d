/*
 * Shows complaint comments in a RecyclerView, choosing one of two layouts for each item by
 * predicate. Comments flagged isCOK get the white layout, and any other Comments get the standard
 * one. Both binders fill the message, sender and date views the same way.
 */
package com.mivivik.library.Pages.ComplaintPage.details.otherChat

import com.mivivik.library.BVH
import com.mivivik.library.Rest.model.complaint.Comments
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintChatCommentItemBinding
import com.mivivik.library.databinding.PageComplaintChatCommentItemWhiteBinding
import com.mivivik.library.fromHtmlBasic
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class ComplaintOtherChatAdapter : MultiRecyclerAdapter<Any?>() {
    init {
        // COK comments use the white layout; this binding is registered first so it takes precedence
        registerBinding(
            { it is Comments && it.isCOK },
            this::bindCommentWhite,
            PageComplaintChatCommentItemWhiteBinding::inflate
        )
        // This predicate also matches isCOK comments, so only the order of registration keeps them
        // on the white layout.
        registerBinding(
            { it is Comments },
            this::bindComment,
            PageComplaintChatCommentItemBinding::inflate
        )
    }

    /**
     * Binds one comment into the white layout.
     */
    private fun bindCommentWhite(vh: BVH<PageComplaintChatCommentItemWhiteBinding>, model: Comments, pos: Int) {
        val binding = vh.bindings
        // The pattern gives hours and minutes, a bar, then year.month.day, using the device's
        // default locale.
        val format = SimpleDateFormat("HH:mm | yyyy.MM.dd", Locale.getDefault())
        // A null message becomes an empty string before HTML conversion, and trim drops whitespace
        // at both ends of the converted text.
        binding.chatMessageText.text = (model.message ?: "").fromHtmlBasic().trim()
        binding.chatMessageName.text = model.sender ?: ""
        // A null date sets null text, which clears any value left in a recycled view.
        binding.chatMessageDate.text = model.date?.toDateString(format)
    }

    /**
     * Fills the standard layout with the same steps bindCommentWhite uses.
     */
    private fun bindComment (vh: BVH<PageComplaintChatCommentItemBinding>, model: Comments, pos: Int) {
        val binding = vh.bindings
        val format = SimpleDateFormat("HH:mm | yyyy.MM.dd", Locale.getDefault())
        binding.chatMessageText.text = (model.message ?: "").fromHtmlBasic().trim()
        binding.chatMessageName.text = model.sender ?: ""
        binding.chatMessageDate.text = model.date?.toDateString(format)
    }
}
