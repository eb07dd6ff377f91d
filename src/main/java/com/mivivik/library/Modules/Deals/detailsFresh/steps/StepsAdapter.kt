/*
 * Binds each DealStep into a step cell whose width depends on the screen width and the item count.
 * The cell shows the step's percentage as progress and prints its price and its quantity with
 * printableUnit, which the owning view sets before items bind. A white separator follows each cell
 * except the last.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.steps

import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealStep
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemDealsStepBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.Screen
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class StepsAdapter : MultiRecyclerAdapter<Any>() {
    var printableUnit: String = ""

    init {
        registerBinding({ it is DealStep }, this::bindStep, { inflater, parent, attach ->
            ItemDealsStepBinding.inflate(inflater, parent, attach)
        })
    }

    private fun bindStep(vh: BVH<ItemDealsStepBinding>, step: DealStep, position: Int) = vh.bindings.run {
        val clamp = Tools.MathEx.clamp(1, 4, itemCount)
        // The width is the screen width less 60dp, divided by itemCount after Tools.MathEx.clamp
        // with bounds 1 and 4. For example, a 1080 px screen at 3x density with a clamp result of
        // 3 gives (1080 − 180) / 3 = 300 px.
        root.layoutParams.width = (Screen.getScreenSize().x - Screen.dpToPx(60f)) / clamp

        stepProgress.progress = step.percentage
        // The secondary bar fills only once the step reaches 100.
        stepProgress.secondaryProgress = if (step.percentage < 100) 0 else 100
        // A null price is shown as 0.
        stepPriceText.text = (step.price ?: 0.0).toDoubleString() + " zł"
        stepWeightText.text = str(R.string.step_quantity, step.quantity.toDoubleString(), printableUnit)

        stepSeparator.setBackgroundColor(getColorInt(if (position != itemCount - 1) R.color.white else R.color.transparent))
    }
}
