/*
 * Inflates PageDealDetailsFreshBinding through the standard inflate(inflater, parent,
 * attachToParent) signature, so it can be passed wherever a binding-inflating function is
 * expected; parent may be null.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivivik.library.databinding.PageDealDetailsFreshBinding

private object DealsFreshBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PageDealDetailsFreshBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PageDealDetailsFreshBinding {
        return PageDealDetailsFreshBinding.inflate(inflater, parent, attachToParent)
    }
}
