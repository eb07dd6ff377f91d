/*
 * Attachment section data: a nullable list of Attachment objects, display flags, and callbacks for
 * adding, opening, deleting and more.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

import com.mivivik.library.Rest.model.complaint.Attachment

class FreshFiles(
    val buttonEnabled: Boolean = true,
    val isRequired: Boolean = true,
    val topDescription: Int,
    val files: List<Attachment>? = null,
    val onMoreClick: () -> Unit,
    val onAddFileButtonClick: () -> Unit,
    val onAttachmentClick: (Attachment) -> Unit,
    val onAttachmentDeleteClick: (Attachment) -> Unit,
    val headerVisible: Boolean = false,
    val isCentralAssortment: Boolean = false,
    val isHideBorders: Boolean = false
) {
    /**
     * Declared outside the constructor, so it starts false and is set after creation.
     */
    var fruitInfo: Boolean = false
}
