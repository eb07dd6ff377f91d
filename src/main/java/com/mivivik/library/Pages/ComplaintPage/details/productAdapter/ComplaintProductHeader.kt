/*
 * Describes one group header for a complaint's products: a string resource label, circle and text
 * colour resources, and the positions it gives MultiLevelAdapter as children.
 */
package com.mivivik.library.Pages.ComplaintPage.details.productAdapter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.mivivik.library.Core.adapters.MultiLevelAdapter
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsPosition

class ComplaintProductHeader(@StringRes val name: Int, @ColorRes val circleColor: Int, @ColorRes val textColor: Int, val productsList: List<ComplaintDetailsPosition> = emptyList()) : MultiLevelAdapter.IChildrenContainer<ComplaintDetailsPosition> {
    /**
     * Returns productsList as given, so a header built without a list has no children.
     */
    override fun getChildren(): List<ComplaintDetailsPosition> = productsList
}
