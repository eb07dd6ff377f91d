/*
 * Shows progress toward a deluxe promotion's two targets, basket value and indexes required, as
 * two progress bars with "current / target" texts. `bind` is the only entry point and recomputes
 * everything from `item.deluxeCheck` and `item.deluxeItem`. Text colour marks each target as
 * reached or not, the secondary progress reflects `bonusMet`, and a description is picked from the
 * bonus state and bonus type.
 */
package com.mivivik.library.Pages.ModalPromotionPage.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionDeluxeItem
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.asPrice
import com.mivivik.library.colorInt
import com.mivivik.library.databinding.ViewModalPromotionBudgetProgressBinding
import com.mivivik.library.plural
import com.mivivik.library.str
import com.inverce.mod.core.IM

class ModalPromotionBudgetProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewModalPromotionBudgetProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)
    }

    fun bind(item: ModalPromotionDeluxeItem) = with(binding) {
        // Progress is computed as a percentage, for example a basket value of 150 against a target
        // of 200 gives 75. The value is not clamped here; `ProgressBar` keeps stored progress
        // within its own range.
        progressBar.progress = (item.deluxeCheck.basketValue.toFloat() * 100f / item.deluxeCheck.basketValueTarget).toInt()
        progressBar2.progress = (item.deluxeCheck.indexesRequired.toFloat() * 100f / item.deluxeCheck.indexesTarget).toInt()
        promotionBudgetRightFirstText.text = item.deluxeCheck.basketValue.asPrice()
        promotionBudgetRightSecondText.text = " / " + item.deluxeCheck.basketValueTarget.asPrice()
        promotionBudgetRightFirstText2.text = item.deluxeCheck.indexesRequired.toString()

        // The plural form of the products label is chosen by the target count, not the current
        // count.
        val text = " / " + item.deluxeCheck.indexesTarget + " " + R.plurals.deluxe_products.plural(item.deluxeCheck.indexesTarget)
        promotionBudgetRightSecondText2.text = text

        val activeColor = R.color.ek_base_color.colorInt
        val inactiveColor = R.color.deluxe_orange.colorInt

        // Colour is decided from the bar's stored progress, so 200 of 200 gives 100 and the active
        // colour, while 199 gives 99 and orange.
        if (progressBar.progress >= 100) {
            promotionBudgetRightFirstText.setTextColor(activeColor)
        } else {
            promotionBudgetRightFirstText.setTextColor(inactiveColor)
        }

        if (progressBar2.progress >= 100) {
            promotionBudgetRightFirstText2.setTextColor(activeColor)
        } else {
            promotionBudgetRightFirstText2.setTextColor(inactiveColor)
        }

        // A full bar fills its secondary progress to 100. Otherwise the secondary progress mirrors
        // the primary when the bonus is met, and is 0 when it is not.
        for (bar in listOf(progressBar2, progressBar)) {
            bar.secondaryProgress = when {
                bar.progress == 100 -> 100
                item.deluxeCheck.bonusMet -> bar.progress
                else -> 0
            }
        }

        promotionBudgetDescription.text = setPromotionDescription(item)
    }

    /**
     * The first matching branch wins. Unmet bonuses are checked first, then met but inactive
     * promotions, then active ones. A bonus type other than `Budget` or `Ware` yields an empty
     * description.
     */
    private fun setPromotionDescription(item: ModalPromotionDeluxeItem) = item.run {
        when {
            !item.deluxeCheck.bonusMet && item.deluxeItem.bonusType == BonusType.Budget -> {
                R.string.modal_promotion_description_not_bonus_met.str
            }
            !item.deluxeCheck.bonusMet && item.deluxeItem.bonusType == BonusType.Ware -> {
                R.string.modal_promotion_description_gratis_not_bonus_met.str
            }
            item.deluxeCheck.bonusMet && !item.deluxeCheck.isActive && item.deluxeItem.bonusType == BonusType.Budget -> {
                R.string.modal_promotion_description_budget_bonus_met_promo_not_active.str
            }
            item.deluxeCheck.bonusMet && !item.deluxeCheck.isActive && item.deluxeItem.bonusType == BonusType.Ware -> {
                R.string.modal_promotion_description_gratis_bonus_met_promo_not_active.str
            }
            item.deluxeCheck.isActive && item.deluxeItem.bonusType == BonusType.Budget -> {
                R.string.modal_promotion_description_budget_promo_active.str
            }
            item.deluxeCheck.isActive && item.deluxeItem.bonusType == BonusType.Ware -> {
                R.string.modal_promotion_description_gratis_promo_active.str
            }
            item.deluxeItem.bonusType == BonusType.Budget -> {
                R.string.deluxe_fulfillment_header_budget.str
            }
            item.deluxeItem.bonusType == BonusType.Ware -> {
                R.string.deluxe_fulfillment_header_ware.str
            }
            else -> {
                ""
            }
        }
    }
}
