/*
 * Renders KeyValueProduct rows in a recycler list; the registration in init sends only
 * KeyValueProduct items to bindKeyValue. Each row shows a label, a value and, when info is true, a
 * tinted icon that opens a full-width tooltip.
 */
package com.mivivik.library.Modules.Product

import android.graphics.PorterDuff

import androidx.core.content.ContextCompat

import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.databinding.TemplateProductParamInfoBinding
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.inverce.mod.core.Ui
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ProductInfoAdapter : MultiRecyclerAdapter<Any>() {
    init {
        registerBinding<Any, KeyValueProduct, TemplateProductParamInfoBinding>(
            checkType = { it is KeyValueProduct },
            createBinding = TemplateProductParamInfoBinding::inflate,
            binder = ::bindKeyValue
        )
    }

    /**
     * Everything is reset on each bind because views are recycled; a null info or redInfo counts
     * as false, so the icon is hidden and the tint falls back to green.
     */
    private fun bindKeyValue(vh: BVH<TemplateProductParamInfoBinding>, item: KeyValueProduct, position: Int) {
        vh.bindings.labelTxt.setText(item.label.getStr())
        vh.bindings.valueTxt.setText(item.value)
        Ui.visible(vh.bindings.infoIcon, item.info == true)
        vh.bindings.infoIcon.setColorFilter(
            ContextCompat.getColor(
                vh.bindings.infoIcon.context,
                if (item.redInfo == true) {
                    R.color.ek_additional_color
                } else {
                    R.color.complaint_green
                }
            ), PorterDuff.Mode.SRC_IN
        )
        // Listener is set even when the icon is hidden, and every row shows the same tooltip text.
        vh.bindings.infoIcon.setOnClickListener {
            TooltipBalloon.showTooltipFullWidthBottom(
                R.string.product_card_tooltip,
                it
            )
        }
    }
}
