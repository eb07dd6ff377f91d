/*
 * Shows a deal's header card and lets the user collapse or expand its details. Callers change the
 * shared DeluxeHeaderState through refresh, usually with the lambda from Args.build. Refresh then
 * binds the header's texts, or hides the card when there is no header. Binding picks the
 * fresh-fruit or meat layout by isFreshFruit, and expand sends the call to the matching variant.
 * That variant stores arrowExpanded, rotates the toggle arrow and shows or hides the detail views;
 * because bindHeader reapplies arrowExpanded, a rebind keeps the user's last choice.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageDealFreshHeaderBinding
import com.mivivik.library.getStr
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.Screen
import java.util.Date

class DealsFreshHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val bindings: PageDealFreshHeaderBinding = PageDealFreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the header being shown; refresh changes it before each bind, and both expand variants
     * read it.
     */
    var state = DeluxeHeaderState()
    /**
     * Init leaves this true after its own refresh, so the first header that is bound starts
     * expanded.
     */
    var arrowExpanded = false

    init {
        // Runs while state.header is still null, so this call only hides the header holder.
        refresh()
        arrowExpanded = true
    }

    /**
     * Applies changeState before reading state, so a call with no argument just rebinds the
     * current header, while refresh(Args.build(h)) stores h and then binds it.
     */
    fun refresh(changeState: DeluxeHeaderState.() -> Unit = {}) {
        changeState(state)

        val header = state.header
        header?.apply { bindHeader(this) }
        UI.visible(bindings.dealHeaderHolder, header != null)

    }

    private fun bindHeader(header: DealHeader) {
        // Expansion is applied first; expandMeat reads the description from state.header, which
        // refresh has already set.
        expand(arrowExpanded)
        bindings.dealStatus.setText(header.statusName?.let { str(R.string.deal_status, it) } ?: "")
        header.declarationTo?.apply { bindings.dealDeclarationTo.setText(str(R.string.deal_declaration_to, AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(Date(this)))) }
        header.deliveryDate?.apply { bindings.dealDelivery.setText(str(R.string.deal_delivery, AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(Date(this)))) }
        // A missing promotionId becomes an empty string before leading zeros are stripped.
        bindings.dealCode.setText(str(R.string.deal_code, Tools.deleteLeadingZeroes(header.promotionId ?: "")))
        bindings.deluxeToggleDesc.setOnClickListener { expand(!arrowExpanded) }
        if (header.isFreshFruit) {
            bindHeaderFruit(header)
        } else {
            bindHeaderMeat(header)
        }
    }

    private fun bindHeaderMeat(header: DealHeader) {
        bindings.dealInfo2.setText(header.description ?: "")
        // Kilogram deals leave out the bonus count and unit; other deals put both into the info
        // text.
        if (header.isKG) {
            bindings.dealInfo1.setText(getStr(R.string.example_capital) + " " + str(R.string.deal_kg_info, header.weightBonus.toDoubleString(), header.productsWeight.toDoubleString()))
        } else {
            bindings.dealInfo1.setText(getStr(R.string.example_capital) + " " + str(R.string.deal_kg_info_with_unit, header.weightBonus.toDoubleString(), header.bonusCount.toDoubleString(), header.printableUnit
                    ?: "", header.productsWeight.toDoubleString()))
        }
    }

    private fun bindHeaderFruit(header: DealHeader) {
        // Only the bottom padding changes, to zero; the other sides keep their current values.
        bindings.dealHeaderHolder.setPadding(bindings.dealHeaderHolder.paddingLeft, bindings.dealHeaderHolder.paddingTop, bindings.dealHeaderHolder.paddingRight, Screen.dpToPx(0f))
        bindings.dealInfo1.setText(header.description ?: header.name)
        UI.visible(bindings.dealInfo2, false)
        UI.visible(bindings.dealFruitDesc, true)

        var bonusQuantity = ""

        header.bonusConditionAmount?.let {
            bonusQuantity += it.toDoubleString() + " " + header.printableUnit
        }
        header.weightBonus?.let {
            bonusQuantity += " (" + it.toDoubleString() + " kg)"
        }

        if (bonusQuantity.isEmpty()) {
            bonusQuantity = "-"
        }

        // One sentence with three highlighted values: the condition price, the bonus quantity and
        // the bonus price per kilogram, where a null price is shown as zero.
        SpanUtils.on(bindings.dealFruitDesc)
                .normalText(R.string.bonus_fruit_desc_part_1).space()
                .coloredBoldText(Tools.asPrice(header.productsConditionPrice ?: 0.0), R.color.complaint_orange).space()
                .normalText(R.string.bonus_fruit_desc_part_2).space()
                .coloredBoldText(bonusQuantity, R.color.complaint_orange).space()
                .normalText(R.string.bonus_fruit_desc_part_3).space()
                .coloredBoldText(Tools.asPrice(header.bonusPriceKG ?: 0.0) + "/kg", R.color.complaint_orange).space()
                .done()

        bindings.dealLimit.setText(str(R.string.deal_limit, header.maxBonusAmount.toDoubleString(), header.printableUnit))
    }

    object Args {
        /**
         * Returns a state mutator for refresh, so the header is assigned inside refresh just
         * before binding.
         */
        fun build(header: DealHeader): DeluxeHeaderState.() -> Unit = { this.header = header }
    }

    fun expand(expanded: Boolean) {
        // The fruit variant runs only for a non-null fresh-fruit header. A null header or any
        // other header takes the meat path; expandFruit returns Unit, so it never falls through to
        // the elvis.
        state.header?.takeIf { it.isFreshFruit }?.run { expandFruit(expanded) } ?: expandMeat(expanded)
    }

    /**
     * The body is a lambda invoked at once, so a call runs it immediately. The description line
     * shows only when expanded and the description is not empty.
     */
    private fun expandMeat(expanded: Boolean) = {
        arrowExpanded = expanded
        setVisible(bindings.dealDeliveryDesc, expanded)
        bindings.deluxeToggleDesc.rotation = if (expanded) 180f else 0f
        UI.visible(bindings.dealInfo2, expanded && !state.header?.description.isNullOrEmpty())
    }()

    private fun expandFruit(expanded: Boolean) = {
        arrowExpanded = expanded
        setVisible(bindings.dealDeliveryDesc, expanded)
        setVisible(bindings.dealFruitDesc, expanded)
        bindings.deluxeToggleDesc.rotation = if (expanded) 180f else 0f
        bindings.dealInfo1.maxLines = when (expanded) {
            true -> 99999
            false -> 2
        }
    }()
}
