/*
 * Counter for fresh products. bindFresh fixes the counter to pieces, one piece per package, and
 * kilogram display when the sale unit mentions "kg". After binding, forceUnitType pins every later
 * switch request to Piece. When disabled, the plus, minus and display are greyed and the unit
 * switch is hidden.
 */
package com.mivivik.library.Custom.view.product_counter_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.mivivik.library.R
import com.mivivik.library.Utility.Util
import com.inverce.mod.core.Ui
import com.inverce.mod.core.verification.Conditions

class ProductCounterViewFresh @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductCounterView(context, attrs, defStyleAttr)
{
    /**
     * Stays null until bindFresh runs; before that, setSwitchType behaves like the base class.
     */
    private var forceUnitType: SwitchValues? = null

    fun bindFresh(piecesForSign: Double, currentPieces: Double, saleUnit: String) {
        setPiecesForSign(piecesForSign)
        setPiecesForPackage(1.0)
        // The argument is evaluated first, so forceUnitType is already Piece when the override
        // runs and it takes the forced branch rather than calling super.
        setSwitchType(SwitchValues.Piece.also { forceUnitType = it })
        // Case-insensitive, so a sale unit of "KG" or "Kg" matches; an empty string gives false.
        useKilogramsAsUnitInstead = Conditions.notNullOrEmpty(saleUnit) && saleUnit.lowercase().contains("kg")

        setCurrentPieces(currentPieces)
        setListener { _, _, _ -> }
    }

    override fun setSwitchType(value: SwitchValues) {
        forceUnitType?.let {
            selectedType = it
            refreshState()
        } ?: run {
            super.setSwitchType(value)
        }
    }

    /**
     * The disabled path skips the base implementation entirely; only enabling delegates to super.
     */
    override fun setEnabled(enabled: Boolean, overridePiecePackageSwitch: Boolean?) {
        if (!enabled) {
            counterDisplay.isEnabled = enabled
            Util.setTextColor(plus, R.color.fresh_counter_disabled)
            Util.setTextColor(minus, R.color.fresh_counter_disabled)
            Util.setTextColor(counterDisplay as TextView, R.color.fresh_counter_disabled)
            Ui.visible(piecePackageSwitch, false)
            plus.isEnabled = false
            minus.isEnabled = false
        } else {
            super.setEnabled(enabled, overridePiecePackageSwitch)
        }
    }

    /**
     * Re-applies the disabled colour after the base refresh so that a disabled plus or minus stays
     * greyed.
     */
    override fun refreshState() {
        super.refreshState()
        if (!plus.isEnabled) {
            Util.setTextColor(plus, R.color.fresh_counter_disabled)
        }

        if (!minus.isEnabled) {
            Util.setTextColor(minus, R.color.fresh_counter_disabled)
        }
    }

}
