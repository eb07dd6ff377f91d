/*
 * Bundles an add callback, a per-file delete callback and an optional mutable file list.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class AddFileButtonItem(
    val onAddButtonClick: () -> Unit,
    val onDeleteFileClick: (FileItem) -> Unit,
    val files: MutableList<FileItem>? = null,
)
