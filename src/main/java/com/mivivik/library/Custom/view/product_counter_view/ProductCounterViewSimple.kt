/*
 * Counter limited to pieces: any switch request is replaced with Piece, and bind sets one piece
 * per sign and per package before applying the count.
 */
package com.mivivik.library.Custom.view.product_counter_view

import android.content.Context
import android.util.AttributeSet

class ProductCounterViewSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ProductCounterView(context, attrs, defStyleAttr)
{
    override fun setSwitchType(value: SwitchValues) {
        super.setSwitchType(SwitchValues.Piece)
    }

    fun bind(currentPieces: Double) {
        setPiecesForSign(1.0)
        setPiecesForPackage(1.0)
        setCurrentPieces(currentPieces)
        setListener { _, _, _ -> }
    }
}
