/*
 * Renders each `MinLogItem` row as its assortment name plus a value line. The value line compares
 * the next delivery value with the logistic minimum. Click-and-collect users see only the minimum.
 * Others see a colored next-delivery value followed by " / minimum".
 */
package com.mivivik.library.Modules.Reports.binders

import com.mivivik.library.BVH
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ModuleReportsMinLogItemBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class MinLogStatsAdapter : MultiRecyclerAdapter<Any>(){

    init {
        // Only items passing the `MinLogItem` type check get this row layout and binder.
        registerBinding({ it is MinLogItem }, this::bindMinLogItem, ModuleReportsMinLogItemBinding::inflate)
    }

    private fun bindMinLogItem(bvh: BVH<ModuleReportsMinLogItemBinding>, item: MinLogItem, position: Int) {
        bvh.bindings.label.text = item.assortmentName
        // Null amounts are treated as 0.0.
        val (nextDeliverValue, minimum) = (item.nextDeliveryValue ?: 0.0) to (item.logisticMinimum ?: 0.0)
        // Example: next delivery 250.0 against minimum 200.0 is green, while 150.0 against 200.0
        // is red.
        val color = if (nextDeliverValue >= minimum) R.color.complaint_green else R.color.cart_red

        val utils = SpanUtils.on(bvh.bindings.value)
        if (User.getInstance().isKHClickAndCollect) {
            utils.normalText(Tools.asPrice(minimum))
            utils.done()
        } else {
            // A zero next-delivery value skips the colored part and the separator, leaving only
            // the minimum.
            if (nextDeliverValue != 0.0) {
                utils.coloredText(Tools.asPrice(nextDeliverValue), color)
                    .normalText(" / ")
            }
            utils.normalText(Tools.asPrice(minimum))
            utils.done()
        }
    }
}
