/*
 * Binds minimum-logistics stat items into a recycler list, one row per MinLogItem. The init block
 * registers a matcher, a binder and an inflater for MinLogItem; other item types are not bound by
 * this registration. Each row takes its icon and colour from the assortment number, and hides the
 * next-delivery line for click-and-collect users.
 */
package com.mivivik.library.Pages.MinLogStatsPage

import android.graphics.PorterDuff
import com.mivivik.library.BVH
import com.mivivik.library.Pages.DeliverySchedule.DeliveryScheduleDataUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.PageMinLogStatsItemBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class MinLogStatsDetailAdapter : MultiRecyclerAdapter<Any>() {

    init {
        registerBinding({ it is MinLogItem }, { i: MinLogItem, _ ->
            bindMinLogItem(this, i)
        }, { inf, parent, attach ->
            PageMinLogStatsItemBinding.inflate(inf, parent, attach)
        })
    }

    private fun bindMinLogItem(bvh: BVH<PageMinLogStatsItemBinding>, min: MinLogItem) {
        val isKHClickAndCollect = User.getInstance().isKHClickAndCollect
        // The assortment number is turned into a string to pick the layout preference that
        // supplies the icon and tint colour.
        val preference = min.assortmentNumber.toString().let(DeliveryScheduleDataUtils.OfferLayoutPreference::forType)
        bvh.bindings.apply {
            icon.setImageResource(preference.iconHint)
            icon.setColorFilter(preference.colorHint, PorterDuff.Mode.SRC_IN)
            assortmentName.setTextColor(preference.colorHint)

            assortmentName.text = min.assortmentName
            minLog.itemKey.text = R.string.min_log.getStr()
            minLogMissing.itemKey.text = R.string.min_log_missing.getStr()
            minLogNextDelivery.itemKey.text = R.string.min_log_next_delivery.getStr()

            // Key and value are hidden together, so a click-and-collect user sees neither the
            // label nor the amount.
            Ui.visible(minLogNextDelivery.itemKey, !isKHClickAndCollect)
            Ui.visible(minLogNextDelivery.itemValue, !isKHClickAndCollect)

            // Null amounts are shown as a zero price rather than left blank.
            minLog.itemValue.text = Tools.asPrice(min.logisticMinimum ?: 0.0)
            minLogMissing.itemValue.text = Tools.asPrice(min.missingToMinimum ?: 0.0)
            minLogNextDelivery.itemValue.text = Tools.asPrice(min.nextDeliveryValue ?: 0.0)
        }
    }
}
