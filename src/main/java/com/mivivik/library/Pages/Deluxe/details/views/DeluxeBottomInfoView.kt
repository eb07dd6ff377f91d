/*
 * Bottom bar of the deluxe details page that renders a DeluxeBottomState. The inflated binding is
 * filled from the state's check and item each time refresh runs. refresh runs once at construction
 * and again whenever a caller passes a block that edits the state. It returns the check it
 * rendered. The activate button's listener is supplied from outside.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.databinding.PageDeluxeBottomBarBinding
import com.mivivik.library.asPrice
import com.mivivik.library.getStr
import com.mivivik.library.str

class DeluxeBottomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var style = DeluxeBottomStyle.GREEN
    var state: DeluxeBottomState = DeluxeBottomState()

    /**
     * Declared before the init block because initializers run in order and refresh reads this
     * binding.
     */
    val bindings = PageDeluxeBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        refresh()
    }

    /**
     * The block edits the current state object in place before any view is touched, so its changes
     * show in this same pass. With the default empty block the view just redraws from the existing
     * state.
     */
    fun refresh(changeState: DeluxeBottomState.() -> Unit = {}): DeluxeCheck {
        state.changeState()

        val check = state.check
        bindings.deluxeTotalValue.text = check.basketValue.asPrice()
        bindings.deluxeLeftValue.text = check.basketValueLeft.asPrice()
        bindings.deluxeTotalCount.text = str(R.string.deluxe_bottom_bar_total_count, check.indexesRequired.toString())
        bindings.deluxeLeftCount.text = str(R.string.deluxe_bottom_bar_left_count, check.indexesLeft.toString())

        val bonusType = state.item.bonusType
        // Only Budget and Ware get a label. Any other bonus type leaves the label, the value and
        // the max suffix all blank.
        bindings.deluxeYouHaveLabel.text= when (bonusType){
            BonusType.Budget -> getStr(R.string.deluxe_bottom_bar_you_have)
            BonusType.Ware -> getStr(R.string.deluxe_bottom_bar_bonuses)
            else -> ""
        }
        val bonusValue = when (bonusType){
            BonusType.Budget -> check.profit.asPrice(decimalFormat = "#,##0.##")
            BonusType.Ware -> check.profit.toInt().toString()
            else -> ""
        }
        // Orange flags a zero bonus: Budget tests profit and Ware tests bonuses, both against
        // 0.01. For example, a Budget profit of 0.004 is orange and 0.01 is white.
        val bonusColor = when{
            bonusType == BonusType.Budget &&  check.profit < 0.01f -> R.color.deluxe_orange
            bonusType == BonusType.Ware && check.bonuses < 0.01f -> R.color.deluxe_orange
            else -> R.color.white
        }
        // For Ware the text reads value over maximum: profit 3.7 with bonusMax 10 renders as 3 in
        // the bonus color followed by /10 in gray.
        val bonusMax = if (bonusType == BonusType.Ware) "/" + state.item.bonusMax else ""


        SpanUtils
            .on(bindings.deluxeYouHave)
            .coloredText(bonusValue, bonusColor)
            .coloredText(bonusMax, R.color.deluxe_gray)
            .done()

        // isActive is tested first, so an active check shows the activated header and OK even when
        // bonusMet is also true. The button is disabled only when neither holds.
        when {
            check.isActive -> {
                bindings.deluxeBottomHeader.setBackgroundResource(R.color.ek_base_color)
                bindings.deluxeBottomHeader.text = getStr(R.string.deluxe_bottom_bar_activated)
                bindings.deluxeBottomHeaderImage.setImageResource(R.drawable.ic_deluxe_completed)
                bindings.deluxeActivate.isEnabled = true
                bindings.deluxeActivate.text = getStr(R.string.ok)

            }
            check.bonusMet -> {
                bindings.deluxeBottomHeader.setBackgroundResource(R.color.ek_base_color)
                bindings.deluxeBottomHeader.text = getStr(R.string.deluxe_bottom_bar_fulfilled)
                bindings.deluxeBottomHeaderImage.setImageResource(R.drawable.ic_deluxe_completed)
                bindings.deluxeActivate.isEnabled = true
                bindings.deluxeActivate.text = getStr(R.string.deluxe_bottom_bar_activate)

            }
            else -> {
                bindings.deluxeBottomHeader.setBackgroundResource(R.color.deluxe_orange)
                bindings.deluxeBottomHeader.text = getStr(R.string.deluxe_bottom_bar_not_fulfilled)
                bindings.deluxeBottomHeaderImage.setImageResource(R.drawable.deluxe_warning)
                bindings.deluxeActivate.isEnabled = false
                bindings.deluxeActivate.text = getStr(R.string.deluxe_bottom_bar_activate)
            }
        }

        return check
    }

    fun setOnActivateClickListener(listener: OnClickListener?) {
        bindings.deluxeActivate.setOnClickListener(listener)
    }

}
