/*
 * Recycler adapter for a vertical list of sale promotions that draws each item as either a plain
 * offer row or a day-hit card. getItemViewType reads the item's isHitSync flag, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder sends the position to the binder
 * for that holder type. Hit cards use generated view binding, while plain rows use BindViewHolder
 * lookups. The isFair flag switches the plain rows between fair and regular offer styling and
 * data.
 */
package com.mivivik.library.Modules.VerticalList.sale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.module.WrapModuleElement
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.DataSources.models.stored.ViewSaleInfoExtra
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.Pages.DayHits.getState
import com.mivivik.library.R
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.ShopLimitData
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.ItemPromotionListHitBinding
import com.inverce.mod.core.Log
import com.raizlabs.android.dbflow.structure.BaseModel

class SaleAdapter<T>(fragment: BaseModuleFragment<*>, module: BaseModuleInfo) :
        RecyclerViewAdapter<T, RecyclerView.ViewHolder>(fragment, module)
        where T : BaseModel, T : ViewSaleInfoExtra {
    /**
     * These two values link getItemViewType to onCreateViewHolder and onBindViewHolder, so all
     * three must use the same constants.
     */
    val TYPE_REGULAR = 0
    val TYPE_HIT = 1
    /**
     * Must match the concrete item class: when true each plain item is cast to ViewFairSaleOffer,
     * otherwise to ViewSaleInfo, and a mismatch throws ClassCastException.
     */
    var isFair = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val resource: Int

        if (viewType == TYPE_HIT) {
            resource = R.layout.item_promotion_list_hit
            val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
            holder = ViewHolderHit(view)
        } else {
            resource = R.layout.template_vertical_9
            val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
            holder = ViewHolder(view)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or a null flag counts as a regular row.
        return if (getItem(position)?.isHitSync == true) TYPE_HIT else TYPE_REGULAR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isHitHolder = holder.itemViewType == TYPE_HIT
        // The holder's own view type decides the cast, which is safe only because
        // onCreateViewHolder built ViewHolderHit for exactly TYPE_HIT.
        if (isHitHolder)
            bindHitHolder(holder as ViewHolderHit, position)
        else
            bindHolder(holder as ViewHolder, position)
    }

    private fun bindHitHolder(holder: ViewHolderHit, position: Int) {
        // A missing item, or a binding that failed to inflate, leaves the hit card unbound.
        val item = getItem(position) ?: return
        val binding = holder.binding
        if (binding != null) {
            // The end date prefers the hit's own date, then the promotion's validTo, then an empty
            // string, and is inserted into the promotion_module string.
            val dateTo = item.hitDateTo?.let { it.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) }
                    ?: item.validTo.toDateString(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: ""
            val dateString = String.format(Tools.getContext().resources.getString(R.string.promotion_module), dateTo)
            binding.validFromTo.text = dateString

            // The hit's name and description take priority, and the description view is hidden
            // when the hit text is null or empty.
            binding.productName.text = item.hitPromotionName ?: item.promotionName
            binding.promotionDescription.text = item.hitDescription ?: ""
            UI.visible(binding.promotionDescription, !item.hitDescription.isNullOrEmpty())

            val grayContainer = binding.grayContainer
            with(DayHitsUtil) { grayContainer.bind(true,
                        getState(item.hitState),null, false,
                        ShopLimitData(item.hitShopLimitAmount, item.hitShopLimitUnit)) }

            // Opening hit details passes the promotionId as caller_sid.
            binding.root.setOnClickListener {
                NavigationRequest.toPage(SpecialPage.HitsDetails)
                        .addParam("caller_sid", item.promotionId).go()
            }
        }
    }

    private fun bindHolder(holder: ViewHolder, position: Int) {
        val item: ViewSaleInfoExtra = getItem(position) as ViewSaleInfoExtra
        // visible returns the visibility it applied, so the description text is set only when
        // non-empty text is shown.
        if (holder.bind.visible(item.text != null && item.text.length > 0, R.id.promotion_description)) {
            holder.bind.setText(item.text, R.id.promotion_description)
        }
        val validDates: String = Tools.convertDate(item.validFrom, AppConfig.Server.DATE_OUT_FORMAT) + " - " + Tools.convertDate(item.validTo, AppConfig.Server.DATE_OUT_FORMAT)
        holder.bind.setText(item.promotionName ,R.id.product_name)
        holder.bind.setText(validDates, R.id.valid_from_to)

        // Fair offers use base_red for the date range and type label, and other offers use
        // ek_base_color.
        val color = ContextCompat.getColor(holder.bind.view.context,if (isFair) R.color.base_red else R.color.ek_base_color)
        holder.bind.setTextColor(color, R.id.valid_from_to)
        holder.bind.setTextColor(color, R.id.promotion_type_label)
        // The action wrapper carries this item's promotionId, so tapping the row runs the module
        // action for that promotion.
        val builder = ActionBindHelper.create().withHolder(holder.bind).setWrapData(module, fragment, WrapModuleElement(item.promotionId))
        val utils = if (isFair) OfferUtils.makeFor(item as ViewFairSaleOffer, true) else OfferUtils.makeFor(item as ViewSaleInfo)
        utils.bindTypeIcon(holder.bind.findT(R.id.marked_img), null);
        utils.bindTypeText(holder.bind.findT(R.id.promotion_type_label), null);
        // The action builder receives a new ActionWrapper for the same promotionId, with "source"
        // set on it.
        builder.bind(module.action, holder.itemView) { wrapper -> ActionWrapper(module.action, module, fragment, WrapModuleElement(item.promotionId)).apply { set("source", source) } }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bind: BindViewHolder

        init {
            // The lookup helper is created once per inflated view and reused each time the holder
            // is recycled.
            bind = BindViewHolder.createFromView(itemView)
        }
    }

    class ViewHolderHit(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemPromotionListHitBinding? = null

        init {
            // If binding fails, the exception is logged and binding stays null, so bindHitHolder
            // skips this row.
            try { binding = ItemPromotionListHitBinding.bind(itemView) }
            catch (e: Exception) { Log.ex(e) }
        }
    }
}
