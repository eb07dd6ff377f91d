/*
 * Exposes the adapter's bindSearchComplaintProduct as a function value that binds a
 * ComplaintProduct into a product-suggester holder at a position.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import com.mivivik.library.BVH
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.databinding.PageComplaintProductSuggesterItemBinding

private class BindSearchComplaintProduct(adapter: NewComplaintAdapter)
    : (BVH<PageComplaintProductSuggesterItemBinding>, ComplaintProduct, Int) -> Unit
        by adapter::bindSearchComplaintProduct
