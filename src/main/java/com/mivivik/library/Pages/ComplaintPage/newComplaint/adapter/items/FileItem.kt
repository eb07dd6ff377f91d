/*
 * Plain holder of an attachment's path, size and name, each nullable.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class FileItem(
    val path: String?,
    val size: Double?,
    val name: String?
)
