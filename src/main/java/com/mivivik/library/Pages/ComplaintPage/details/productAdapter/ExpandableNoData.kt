/*
 * A MultiLevelAdapter container whose children list is always empty, so it has nothing to expand.
 */
package com.mivivik.library.Pages.ComplaintPage.details.productAdapter

import com.mivivik.library.Core.adapters.MultiLevelAdapter

class ExpandableNoData : MultiLevelAdapter.IChildrenContainer<String> {
    override fun getChildren(): List<String> = emptyList()
}
