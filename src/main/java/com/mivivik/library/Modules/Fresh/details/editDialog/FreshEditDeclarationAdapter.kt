/*
 * Renders a mixed list for a fresh-product declaration edit dialog, picking a row layout from each
 * item's runtime type: strings become titles, label/value items become header rows, Estimation
 * items become counter rows, and FreshSpace or OnlyReduce markers become static rows. Callers set
 * product before rows are bound so counters get its package amount and unit, and set onCountChange
 * to receive edits. Counter edits leave the adapter only through onCountChange, and only when the
 * new value differs from the count the row was bound with; the adapter itself never writes to the
 * Estimation.
 */
package com.mivivik.library.Modules.Fresh.details.editDialog

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItem
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemBold
import com.mivivik.library.Modules.Fresh.details.header.LeftLabelValueItem
import com.mivivik.library.Rest.model.fresh.Estimation
import com.mivivik.library.Rest.model.fresh.FreshProduct
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.presentation.base.BaseFilterAdapter.VH
import com.mivivik.library.compareToTwoDecimalPlaces
import com.mivivik.library.convertDate
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.databinding.ItemFreshEditEstimationBinding
import com.mivivik.library.databinding.ItemFreshEditEstimationCorrectionBinding
import com.mivivik.library.databinding.ItemFreshEditHeaderBinding
import com.mivivik.library.databinding.ItemFreshEditHeaderBoldBinding
import com.mivivik.library.databinding.ItemFreshEditLeftBinding
import com.mivivik.library.databinding.ItemFreshEditTitleBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

/**
 * isTwoCounters is fixed for the adapter's lifetime and decides which estimation layout every
 * Estimation row uses; dateFrom of 0 counts as unset.
 */
class FreshEditDeclarationAdapter(
        val isTwoCounters : Boolean,
        val dateFrom : Long
) : MultiRecyclerAdapter<Any>() {
    /**
     * Read at bind time; while null, counters are bound with a package amount of 0.0 and an empty
     * unit.
     */
    var product: FreshProduct? = null
    /**
     * isDelivery is true for the delivery counter and false for the correction counter;
     * showSummary receives the counter listener's packageChange flag. The default does nothing.
     */
    var onCountChange: (est: Estimation, count: Double, isDelivery: Boolean, showSummary: Boolean) -> Unit = { _, _, _, _ -> }

    init {
        registerBinding({ it is String }, ::bindTitle, ItemFreshEditTitleBinding::inflate)

        registerBinding({ it is LabelValueItemBold }, this::bindHeaderItemBold, ItemFreshEditHeaderBoldBinding::inflate)
        registerBinding({ it is LabelValueItem }, this::bindHeaderItem, ItemFreshEditHeaderBinding::inflate)
        registerBinding({ it is LeftLabelValueItem }, this::bindLeftItem, ItemFreshEditLeftBinding::inflate)

        // The two Estimation predicates are exclusive on isTwoCounters, so each Estimation matches
        // exactly one of these layouts.
        registerBinding({ it is Estimation && isTwoCounters }, ::bindEstimation, ItemFreshEditEstimationCorrectionBinding::inflate)
        registerBinding({ it is Estimation && !isTwoCounters }, ::bindEstimation2, ItemFreshEditEstimationBinding::inflate)

        register({ it is FreshSpace }, ::bindEmpty, ::VH, R.layout.item_fresh_space)
        register({ it is OnlyReduce }, ::bindEmpty, ::VH, R.layout.item_fresh_only_reduce)
    }

    /**
     * Static rows take all content from their layout, so there is nothing to bind.
     */
    private fun bindEmpty(vh : VH, any : Any, position : Int) {

    }

    fun bindEstimation(vh: BVH<ItemFreshEditEstimationCorrectionBinding>, estimation: Estimation, position: Int) {
        // The holder is not recycled, so these counters and their listeners stay with this one
        // estimation.
        vh.setIsRecyclable(false)
        // A missing declared count is bound as 0.0, and c is the baseline the delivery listener
        // compares against.
        val c = estimation.declarationCount ?: 0.0
        val packageAmount  : Double = product?.packageAmount ?: 0.0
        val unit = product?.jM ?: ""
        vh.bindings.estimationDeliveryOnCounter.run {
            setShowUnitSelector(false)
            bindFresh(packageAmount, c, unit)
            setProductCounterRoundListener { value, _, packageChange ->
                if (!value.compareToTwoDecimalPlaces(c)) {
                    onCountChange(estimation, value, true, packageChange)
                }
            }
        }
        // The correction counter has its own baseline, so each counter reports only changes to its
        // own value.
        val c1 = estimation.declarationCountChange ?: 0.0
        vh.bindings.estimationChangeCounter.run {
            setShowUnitSelector(false)
            bindFresh(packageAmount, c1, unit)
            setProductCounterRoundListener { value, _, packageChange ->
                if (!value.compareToTwoDecimalPlaces(c1)) {
                    onCountChange(estimation, value, false, packageChange)
                }
            }
        }

        val release = estimation.releaseDate ?: 0L
        val now = Tools.Time.getNow()
        // True only when a release date exists and has not passed: release equal to now gives
        // true, a missing release gives false.
        val before = release != 0L && release >= now

        // The declaration window must have started: with dateFrom unset or still in the future,
        // the delivery counter stays disabled.
        val dateFromInited = dateFrom != 0L && now >= dateFrom
        // This layout is only used when isTwoCounters is true, so the delivery counter here is
        // always disabled and only the correction counter can be edited.
        vh.bindings.estimationDeliveryOnCounter.setEnabled(!isTwoCounters && before && dateFromInited)
        // The correction counter is locked on the first day and when nothing was declared
        vh.bindings.estimationChangeCounter.setEnabled((estimation.dayNumber != 1 && c != 0.0) && before)

        // If the delivery date cannot be converted, the bold part is left empty.
        SpanUtils.on(vh.bindings.estimationDeliveryOn)
                .normalText(R.string.fresh_edit_delivery_on).space()
                .boldText(estimation.deliveryDate.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: "")
                .done()
    }

    /**
     * Single-counter variant used when isTwoCounters is false; it has no correction counter.
     */
    fun bindEstimation2(vh: BVH<ItemFreshEditEstimationBinding>, estimation: Estimation, position: Int) {
        vh.setIsRecyclable(false)
        val c = estimation.declarationCount ?: 0.0
        val packageAmount  : Double = product?.packageAmount ?: 0.0
        val unit = product?.jM ?: ""
        vh.bindings.estimationDeliveryOnCounter.run {
            setShowUnitSelector(false)
            bindFresh(packageAmount, estimation.declarationCount ?: 0.0, unit)
            setProductCounterRoundListener { value, _, packageChange ->
                if (!value.compareToTwoDecimalPlaces(c)) {
                    onCountChange(estimation, value, true, packageChange)
                }
            }
        }

        val release = estimation.releaseDate ?: 0L
        val now = Tools.Time.getNow()
        val before = release != 0L && release >= now

        val dateFromInited = dateFrom != 0L && now >= dateFrom
        // Here !isTwoCounters is always true, so the counter is enabled exactly when the release
        // date is still ahead and the window has started.
        vh.bindings.estimationDeliveryOnCounter.setEnabled(!isTwoCounters && before && dateFromInited)

        SpanUtils.on(vh.bindings.estimationDeliveryOn)
                .normalText(R.string.fresh_edit_delivery_on).space()
                .boldText(estimation.deliveryDate.convertDate(AppConfig.Server.DATE_OUT_REVERSE_FORMAT) ?: "")
                .done()
    }

    fun bindTitle(vh: BVH<ItemFreshEditTitleBinding>, title : String, position: Int) {
        vh.bindings.freshEditWareId.text = title
    }

    fun bindHeaderItem(vh: BVH<ItemFreshEditHeaderBinding>, item: LabelValueItem, position: Int) {
        vh.bindings.run {
            freshHeaderLabel.text = item.label.getStr()
            freshHeaderValue.text = item.value ?: ""
        }
    }

    /**
     * Both label and value are painted in the base color, unlike plain header rows.
     */
    private fun bindHeaderItemBold(vh: BVH<ItemFreshEditHeaderBoldBinding>, item: LabelValueItemBold, position: Int, textColorRes : Int? = null) {
        vh.bindings.run {
            freshHeaderLabel.text = item.label.getStr()
            freshHeaderValue.text = item.value ?: ""

            freshHeaderLabel.setTextColor(R.color.ek_base_color.getColorInt())
            freshHeaderValue.setTextColor(R.color.ek_base_color.getColorInt())
        }
    }

    /**
     * Only the item's value is shown; a missing value leaves the row blank.
     */
    fun bindLeftItem(vh: BVH<ItemFreshEditLeftBinding>, item: LeftLabelValueItem, position: Int) {
        vh.bindings.run {
            freshLabel.text = item.value ?: ""
        }
    }
}
