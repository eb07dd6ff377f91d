/*
 * Bottom bar of a fresh-deal screen that draws progress toward a bonus minimum, weight and value
 * totals, and which action buttons show. All of it comes from the mutable state holding a bonus
 * and a header. Callers change state through the lambda passed to refresh, often one built by
 * Bundle.build, and every refresh recomputes the views from state. Fruit deals measure progress by
 * price against minProductsPrice, others by weight against minProductsKG. The totals text and
 * button sections run only when a bonus is present.
 */
package com.mivivik.library.Modules.Deals.detailsFresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mivivik.library.asPrice
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageDealFreshBottomBarBinding

import kotlin.math.roundToInt

class DealsFreshBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var state: DealsFreshBottomBarState = DealsFreshBottomBarState()

    val bindings: PageDealFreshBottomBarBinding

    init {
        // Inflating with attachToParent true makes the layout a child of this FrameLayout; refresh
        // then draws the empty default state.
        bindings = PageDealFreshBottomBarBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
    }

    fun refresh(changeState: (state: DealsFreshBottomBarState) -> Unit = {}) {
        // Read before changeState runs, so it reflects the bonus held before this call's changes.
        val someProductsAccepted = (state.bonus?.isFullfilled == false
                && (state.bonus?.acceptedAmount ?: 0.0) > 0)
        changeState(state)

        val isFruit = state.header?.isFreshFruit ?: false
        // Without a header the bar treats the deal as expired and shows only the preview.
        val isShowedOnlyPreview = state.header?.isExpired ?: true
        val bonusWeighted = state.bonus?.productsWeight ?: 0.0
        val bonusPrices = state.bonus?.productsPrice ?: 0.0
        val minWeight = state.bonus?.minProductsKG ?: 0.0
        val minPrice = state.bonus?.minProductsPrice ?: 0.0

        bindings.fulfillmentInfo.text = when {
            isFruit -> str(R.string.bonus_fulfilment_info_fruit, Tools.asPrice(minPrice))
            else -> str(R.string.bonus_fulfilment_info, minWeight.toDoubleString())
        }

        bindings.dealsProgressDesc.apply {
            when {
                isFruit ->  {
                    SpanUtils.on(this)
                        .boldText(Tools.asPrice(bonusPrices)).space()
                        .normalText(
                            str(R.string.bonus_progress_desc_part2_fruit, Tools.asPrice(minPrice))
                        )
                        .done()
                }
                else -> {
                    SpanUtils.on(this)
                        .boldText(bonusWeighted.toDoubleString()).space()
                        .normalText(
                            str(R.string.bonus_progress_desc_part2, minWeight.toDoubleString())
                        )
                        .done()
                }
            }
            // Percentage of the minimum reached, capped at 100; for example 3 kg of a 4 kg minimum
            // gives 75. A zero minimum gives 0, avoiding division by zero.
            bindings.dealsProgress.setProgress(
                when {
                    (!isFruit && minWeight > 0) -> {
                        ((100 * bonusWeighted) / minWeight).roundToInt()
                    }

                    (isFruit && minPrice > 0) -> {
                        ((100 * bonusPrices) / minPrice).roundToInt()
                    }
                    else -> 0
                }.coerceAtMost(100)
            )
        }

        // Only an explicit true counts as fulfilled; null leaves all three buttons deactivated.
        val isFulfilled = state.bonus?.isFullfilled == true

        bindings.run {
            dealActivate.isActivated = isFulfilled
            editDeclaration.isActivated = isFulfilled
            saveChanges.isActivated = isFulfilled
        }

        state.bonus?.also { bonus ->

            bindings.run {
                bonusWeight.text = "${(bonus.bonusWeight ?: 0.0).toDoubleString()} kg"
                productWeight.text = "${(bonus.productsWeight ?: 0.0).toDoubleString()} kg"
                // With a null price these fields get null text, so they show empty rather than a
                // zero price.
                bonusValue.text = bonus.bonusPrice?.asPrice()
                productsValue.text = bonus.productsPrice?.asPrice()
                totalWeight.text = "${((bonus.bonusWeight ?: 0.0) + (bonus.productsWeight ?: 0.0)).toDoubleString()}" +
                        " kg"
                totalValue.text = ((bonus.bonusPrice ?: 0.0) + (bonus.productsPrice ?: 0.0))
                    .asPrice()
            }

            val somePacks = when {
                ((state.bonus?.acceptedAmount ?: 0.0) > 0
                        && minWeight > 0)
                -> true

                else -> false
            }
            val someProducts = when {
                ((state.bonus?.acceptedAmount ?: 0.0) > 0
                        && minPrice > 0)
                -> true

                else -> false
            }
            // Totals show only when something is accepted and the relevant minimum (price for
            // fruit, weight otherwise) is positive, and either someProductsAccepted holds or
            // isFullfilled is explicitly false.
            val shouldTotalBeVisible = when {
                isFruit -> when {
                    someProducts -> when {
                        someProductsAccepted -> true
                        else -> state.bonus?.isFullfilled == false
                    }
                    else -> false
                }

                else -> when {
                    somePacks -> when {
                        someProductsAccepted -> true
                        else -> state.bonus?.isFullfilled == false
                    }
                    else -> false
                }
            }

            when {
                // Expired or header-less deals hide both the totals and the whole button row.
                isShowedOnlyPreview -> {
                    UI.visible(bindings.topInfoHolder, false)
                    viewVisibilityIsSend(true)
                }
                else -> {
                    // All buttons are hidden first so only the branch matched below shows its set;
                    // if no branch matches, the row stays empty and the totals keep their previous
                    // visibility.
                    hideButtons()
                    viewVisibilityIsSend(false)

                    when {
                        // Not yet sent: offer activation.
                        bonus.editMode == false && bonus.isSend == false -> {
                            UI.visible(bindings.topInfoHolder, shouldTotalBeVisible)
                            showActivateButton()
                        }
                        // Sent and editable but not in edit mode: show withdraw and edit, and hide
                        // the totals.
                        bonus.editMode == false && bonus.isEdit == true && bonus.isSend == true -> {
                            showEditButtons()
                            UI.visible(bindings.topInfoHolder, false)
                        }
                        // In edit mode, whatever isSend is: show the save and don't-save buttons.
                        bonus.editMode == true -> {
                            showSaveChangesButtons()
                            UI.visible(bindings.topInfoHolder, shouldTotalBeVisible)
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces a state-changing lambda for refresh, as in refresh(Bundle.build(bonus, header)),
     * which overwrites both fields, nulls included.
     */
    object Bundle {
        fun build(dealBonus: DealBonus?, dealHeader: DealHeader?): (DealsFreshBottomBarState) -> Unit = {
            it.bonus = dealBonus
            it.header = dealHeader
        }
    }

    /**
     * The button row is shown only when isSend is false.
     */
    private fun viewVisibilityIsSend(isSend: Boolean) {
        UI.visible(bindings.buttonsHolder, !isSend)

    }

    private fun hideButtons() {
        showActivateButton(false)
        showEditButtons(false)
        showSaveChangesButtons(false)
    }

    private fun showActivateButton(show: Boolean = true) {
        UI.visible(bindings.dealActivate, show)
    }

    private fun showEditButtons(show: Boolean = true) {
        UI.visible(bindings.withdrawDeclaration, show)
        UI.visible(bindings.editDeclaration, show)
    }

    private fun showSaveChangesButtons(show: Boolean = true) {
        UI.visible(bindings.saveChanges, show)
        UI.visible(bindings.dontSaveChanges, show)
    }
}
