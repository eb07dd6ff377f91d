/*
 * Info item holding a single nullable flag named noCheckProducts.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class FreshInfo(
    val noCheckProducts: Boolean?
)
