/*
 * Fills a reports card with the closest delivery's day, hour and gross value, and wires the card's
 * go-to-offer button. bind first shows the locally stored ClosestDelivery row, then, if the device
 * is online, refreshes DELIVERY_ETA and reads the row again so the same holder is bound a second
 * time with fresher data. Database reads run on a background thread, and their results are handed
 * back on the UI thread before any view is touched. Placeholder views replace the detail fields
 * for click-and-collect users or when the delivery is incomplete or not dated today.
 */
package com.mivivik.library.Modules.Reports.binders

import android.text.format.DateUtils
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ClosestDelivery
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemandViewState
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.inverce.mod.core.Ui
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ScheduledFuture

class NextDeliveryDataBinder {
    companion object {
        @JvmStatic
        fun bindBtnOfferState(vh: BindViewHolder, offerState: OfferOnDemandViewState?) {
            // The button shows only when a state exists and that state is not already visible on
            // the UI, so a null state hides it.
            Ui.visible(vh.find(R.id.go_to_offer), offerState != null && !offerState.isVisibleOnUiState())
        }
    
        private fun bindDelivery(holder: BindViewHolder, delivery: ClosestDelivery?) {
            val isClickAndCollect = User.getInstance().isKHClickAndCollect
            val day: String
            val time: String
            val value: String
            
            // Each missing field falls back to "BD" on its own, so a delivery with a date but no
            // brutto still gets a formatted day string.
            when (delivery) {
                null -> {
                    day = "BD"
                    time = "BD"
                    value = "BD"
                }
                else -> {
                    day =
                        delivery.dateRealization?.let { it.toDateString(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())) }
                            ?: "BD"
                    time = delivery.deliveryTime ?: "BD"
                    value = delivery.brutto?.let { Tools.asPrice(it) } ?: "BD"
                }
            }
            
            // Delivery details are shown only for a complete delivery realized today
            val hide =  isClickAndCollect || delivery == null
                    || delivery.deliveryTime.isNullOrEmpty()
                    || delivery.dateRealization == null
                    || delivery.brutto == null
                    || delivery.dateRealization?.let { !DateUtils.isToday(it) } ?: true
            
            // The text fields are written only when the details are shown; when hidden they keep
            // whatever the recycled holder held before.
            if (!hide) {
                holder.setText(day, R.id.template_reports_delivery_day_number)
                holder.setText(time, R.id.template_reports_delivery_hour_number)
                holder.setText(value, R.id.template_reports_delivery_value_number)
            }
            holder.setVisibility(hide, R.id.no_scheduled_delivery)
            // The explanatory text appears only when details are hidden for a reason other than
            // click-and-collect, e.g. a null delivery for a regular user.
            holder.setVisibility(hide && !isClickAndCollect, R.id.no_scheduled_delivery_text)
            holder.setVisibility(!hide, R.id.day_container)
            holder.setVisibility(!hide, R.id.hour_container)
            holder.setVisibility(!hide, R.id.price_container)
        }
        
        @JvmStatic
        fun bind(vh: BindViewHolder) {
            // Filter storage is cleared before navigating, so the offer list opens without earlier
            // filters.
            vh.find(R.id.go_to_offer).setOnClickListener {
                OfferFilterStorage.clearStorage()
                NavigationRequest.toPage(SpecialPage.OfferList).go()
            }
            // The cached row is bound at once so the card is not empty while the network refresh
            // runs.
            fetchFromDb { delivery -> bindDelivery(vh, delivery) }
            if (NetUtil.isDeviceOnline(Tools.getContext(), false, false)) {
                fetchFromApi {
                    fetchFromDb { delivery ->
                        bindDelivery(vh, delivery)
                    }
                }
            }
        }
        
        @JvmStatic
        fun fetchFromDb(result: (ClosestDelivery?) -> Unit): ScheduledFuture<*> = onBg {
            val delivery: ClosestDelivery? = SQLite.select().from(ClosestDelivery::class.java).querySingle()
            onUi { result(delivery) }

        }
        
        @JvmStatic
        fun fetchFromApi(done: () -> Unit) {
            // The done callback is passed straight to the refresh, and bind uses it to re-read the
            // table once the refresh reports back.
            DataSource.Defaults.DELIVERY_ETA.refresh { done() }
        }
    }
}
