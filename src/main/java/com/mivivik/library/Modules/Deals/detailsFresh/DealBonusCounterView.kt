/*
 * Counter widget that loads one deal bonus into the inherited DealCounterView state and redraws
 * it. That state covers package sizes, current pieces, an upper limit and a colour state.
 * bindBonus serves the inline case and colours red a bonus that is partly accepted but
 * unfulfilled. bindBonusDialog serves the dialog case: it locks the unit type through
 * forceUnitType, so later setSwitchType calls cannot change it, and it colours red at zero unless
 * noRedForZero is set. Each bind ends with refreshState so the display matches the new values.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.content.Context
import android.util.AttributeSet

import com.mivivik.library.Custom.view.product_counter_view.SwitchValues
import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealCounterView
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealBonus

class DealBonusCounterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DealCounterView(context, attrs, defStyleAttr) {

    /**
     * When non-null, setSwitchType ignores its argument and applies this value instead;
     * bindBonusDialog sets it to Package for OPA bonuses and to Piece otherwise.
     */
    var forceUnitType: SwitchValues? = null
    private var noRedForZero = false

    fun bindBonus(bonus: DealBonus) {
        setPiecesForSign(bonus.packageDeal ?: 0.0)
        setPiecesForPackage(bonus.packageAmount ?: 0.0)
        val accepted = bonus.acceptedAmount ?: 0.0
        currentPieces = accepted
        var max = bonus.limitCount ?: 0.0
        // A missing or zero limit means no limit, so the counter gets Double.MAX_VALUE as its
        // ceiling.
        max = if (max == 0.0) Double.MAX_VALUE else max
        setMax(max)

        if (bonus.isKg) {
            setUseKilogramsAsUnitInstead(true)
        }
        // Red only when something is accepted and the bonus is explicitly not fulfilled; a null
        // isFullfilled counts as normal.
        if (bonus.isFullfilled == false && accepted > 0) {
            setColorsRed()
        } else {
            setColorsNormal()
        }
        if (currentFocusState) {
            setEdited()
        }
        refreshState()
    }

    fun bindBonusDialog(bonus: DealBonus, forceMaxPieces: Boolean? = false, noRedForZero: Boolean?) {
        this.noRedForZero = noRedForZero ?: false
        setPiecesForSign(bonus.packageDeal ?: 0.0)
        setPiecesForPackage(bonus.packageAmount ?: 0.0)

        var accepted = bonus.acceptedAmount ?: 0.0
        var maxCount = bonus.maxCount ?: 0.0

        forceUnitType = if (bonus.isOPA) SwitchValues.Package else SwitchValues.Piece
        if (bonus.isKg) {
            setUseKilogramsAsUnitInstead(true)
        }
        setSwitchType(forceUnitType!!)
        // With forceMaxPieces true the counter starts at maxCount (0.0 when missing) instead of
        // the accepted amount.
        currentPieces = if (forceMaxPieces == true) maxCount else accepted

        var max = bonus.maxCount ?: 0.0
        max = if (max == 0.0) Double.MAX_VALUE else max
        setMax(max)

        validateColoursDialog(currentPieces)
        if (currentFocusState) {
            setEdited()
        }
        // Removing the click listener stops taps on the unit switch from changing the forced type
        // here.
        piecePackageSwitch.setOnClickListener(null)
        refreshState()
    }

    /**
     * With forceUnitType set, the requested value is discarded and the forced type is applied and
     * redrawn; otherwise the base behaviour runs.
     */
    override fun setSwitchType(value: SwitchValues) {
        forceUnitType?.let {
            selectedType = it
            refreshState()
        } ?: super.setSwitchType(value)
    }

    override fun setColorsRed() {
        super.setColorsRed()
        counterHolder.setBackgroundResource(R.drawable.red_rect_deal)
        counterDisplay.setBackgroundResource(R.drawable.rounded_rect_without_padding_red_deal)
    }

    override fun refreshStatePlusMinus() {
        super.refreshStatePlusMinus()
    }

    /**
     * Only the colours change, with no redraw; for example a count of 0.0 turns red and 2.0
     * normal, while with noRedForZero every count is normal.
     */
    fun validateColoursDialog(count: Double) {
        if (noRedForZero) {
            setColorsNormal()
            return
        }

        if (count == 0.0) {
            setColorsRed()
        } else {
            setColorsNormal()
        }
    }

    fun validateColoursDialogAndRefresh(count: Double) {
        validateColoursDialog(count)
        refreshState()
    }
}
