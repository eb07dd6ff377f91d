/*
 * Builds the rows of the day-hit details list by putting a promotion availability view and the
 * regular offer list item into one root layout. The availability view gets a freshly generated id
 * so the holder can find it again. Binding runs the inherited offer binding first and then fills
 * the availability part through DayHitsUtil. The tooltip on the orange box is switched off when
 * the adapter is created.
 */
package com.mivivik.library.Pages.DayHits.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mivivik.library.AppConfigStore
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.Modules.Offer.normal.OfferAdapter
import com.mivivik.library.R
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.databinding.ViewPromotionAvailabilityBinding
import com.inverce.mod.core.Log

class HitsProductsAdapter : OfferAdapter<ViewOffersModel>(null, null) {

    init {
        setShowTooltipOnOrangeBoxClick(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val noImages = AppConfigStore.IMAGE.get() == 0

        val root = inflater.inflate(R.layout.item_hit_promotion_details, parent, false)
        val listItem = if (noImages) R.layout.template_offer_list_item else R.layout.template_offer_list_item_no_image

        // The generated id is the only link VH has to this view. It is added to root before the
        // offer content, so it comes first in the child order.
        val holders = inflater.inflate(R.layout.view_promotion_availability, null).apply { View.generateViewId().also { id = it } }
        val content = inflater.inflate(listItem, null)

        // inflate returns a plain View, so the cast is needed before addView. If the root of
        // item_hit_promotion_details is not a ViewGroup, this throws ClassCastException.
        root as ViewGroup
        root.addView(holders)
        root.addView(content)

        return VH(root, holders.id)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base offer binding runs first. Availability is added only for VH holders whose
        // binding could be created.
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        if (holder is VH) {
            val binding = holder.binding
            if (binding != null) with(DayHitsUtil) { binding.bind(item) }
        }

    }

    class VH(itemView: View, idOfAvailabilityView: Int) : ViewHolder(itemView) {
        var binding: ViewPromotionAvailabilityBinding? = null

        /**
         * If the view is missing or binding fails, binding stays null and onBindViewHolder skips
         * the availability part. A failure is only logged.
         */
        init {
            itemView.findViewById<View?>(idOfAvailabilityView)?.let {
                try {
                    binding = ViewPromotionAvailabilityBinding.bind(it)
                } catch (ex: Exception) {
                    Log.ex(ex)
                }
            }
        }

    }
}
