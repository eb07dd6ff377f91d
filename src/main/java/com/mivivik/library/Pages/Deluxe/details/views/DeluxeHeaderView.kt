/*
 * Renders a DeluxeHeaderState into the inflated deluxe header layout, and draws it once at
 * construction so the default state is on screen. refresh lets a caller change the shared state
 * inside a lambda and then fills every view from state.item and state.check. What shows depends on
 * bonusType. Ware shows the ware id, a wide image loaded through Glide from the offer matched by
 * ware id, and a count out of bonusMax. Budget shows amounts as bold prices followed by "zł". Any
 * other type blanks the title, benefit and profit texts.
 */
package com.mivivik.library.Pages.Deluxe.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.databinding.PageDeluxeHeaderBinding
import com.inverce.mod.core.Screen
import com.mivivik.library.asPrice
import com.mivivik.library.decimal
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.isVisible
import com.mivivik.library.setVisible
import com.mivivik.library.str

class DeluxeHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This state is read on every refresh, so changing it directly has no effect on screen until
     * refresh is called again.
     */
    var state = DeluxeHeaderState()
    /**
     * Passing true as the last argument attaches the inflated layout to this FrameLayout as its
     * child.
     */
    val bindings = PageDeluxeHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Property initializers and init blocks run in declaration order, so state and bindings
        // already exist when this first refresh runs.
        refresh()
    }

    /**
     * changeState changes the current state object in place before anything is read from it. The
     * default no-op only redraws the view.
     */
    fun refresh(changeState: (DeluxeHeaderState) -> Unit = {}) = bindings.run {
        changeState(state)
        val item = state.item
        val bonusType = item.bonusType

        // The listener is replaced on each refresh. It reads state.item when clicked, so it sees
        // the latest item. The arrow is set to 0° when the section is expanded and 180° when
        // collapsed.
        deluxeToggleDesc.setOnClickListener {
            deluxeToggleDescElements.setVisible(!deluxeToggleDescElements.isVisible)
            deluxeToggleDesc.rotation = if (deluxeToggleDescElements.isVisible) 0f else 180f;
            // An empty description stays hidden even after the section is expanded, which matches
            // the visibility set when the view is filled.
            if (state.item.description.isNullOrEmpty()) {
                deluxeDescription.setVisible(false)
                deluxeDescriptionHeader.setVisible(false)
            }
            Unit
        }


        item.run {
            deluxeDescription.text = description ?: ""
            deluxeDescription.setVisible(!description.isNullOrEmpty())
            deluxeDescriptionHeader.setVisible(!description.isNullOrEmpty())
            deluxeDateTo.text = str(R.string.deluxe_tile_date_from_without_bold, Tools.convertDate(validTo, AppConfig.Server.DATE_OUT_REVERSE_FORMAT))
            // Leading zeroes are removed from the promotion id, and a null id leaves the slot
            // empty.
            deluxePromoId.text = str(R.string.deluxe_promotion_code, (promotionId?.let { it.deleteLeadingZeroes() } ?: ""))
        }
        deluxeWareId.setVisible(bonusType == BonusType.Ware)
        // The image is always visible, but its width is 50 dp for Ware and 15 dp for every other
        // type.
        deluxeWareImage.setVisible(true)
        setViewWidth(deluxeWareImage, if (bonusType == BonusType.Ware) 50f else 15f)

        when (bonusType) {
            BonusType.Ware -> {
                // If no offer matches, the ware name below stays blank and Glide shows the
                // no_image placeholder while the image loads.
                val offer = OffersModel.findByOfferModel(item.wareId ?: "")

                item.run {
                    deluxeTitle.text = promotionName ?: getStr(R.string.deluxe_tile_bonus)
                    // The pattern #,##0.## groups thousands and keeps at most two decimals, so
                    // 1234.50 reads as 1,234.5.
                    deluxeBenefit.text = str(R.string.deluxe_tile_received_bonus_short, bonus.decimal("#,##0.##"))
                    deluxeProfit.text = str(R.string.deluxe_header_profit_bonus, bonusMax)
                    deluxeProfitInfo.text = offer?.wareName ?: ""
                    deluxeWareId.text = str(R.string.deluxe_offer_ware_id, (wareId?.let { Tools.deleteLeadingZeroes(it) }
                            ?: ""))
                }
                GlideApp.with(this@DeluxeHeaderView)
                        .load(Rest.makeUrl(offer?.image ?: ""))
                        .placeholder(R.drawable.no_image)
                        .fitCenter()
                        .dontAnimate()
                        .into(deluxeWareImage)

                deluxeBenefitLabel.text = getStr(R.string.deluxe_profit)
            }
            BonusType.Budget -> {
                item.run {
                    deluxeTitle.text = promotionName ?: getStr(R.string.deluxe_tile_budget)
                    // This builds a bold amount, a space and a plain "zł" suffix. done() applies
                    // the result to the view.
                    SpanUtils.on(deluxeBenefit)
                            .boldText(bonus.asPrice(R.string.string_text, "#,##0.##"))
                            .space()
                            .normalText("zł")
                            .done()
                    deluxeProfit.text = str(R.string.deluxe_header_profit_budget, bonusMax.asPrice(decimalFormat = "#,##0.##"))
                    deluxeProfitInfo.text = str(R.string.deluxe_header_profit_budget_header).toUpperCase()
                    deluxeBenefitLabel.text = getStr(R.string.deluxe_bonus)
                }
            }
            else -> {
                // Clearing these fields stops text from an earlier bonus type from remaining when
                // the type is unknown.
                deluxeProfit.text = ""
                deluxeProfitInfo.text = ""
                deluxeTitle.text = ""
                deluxeBenefit.text = ""
            }
        }


        // The "/max" suffix appears only for Ware, so a profit of 3 with bonusMax 10 reads "3"
        // next to "/10".
        deluxeYouHaveMax.setVisible(state.item.bonusType == BonusType.Ware)
        deluxeYouHaveMax.text = "/${item.bonusMax}"

        val check = state.check
        if (bonusType == BonusType.Budget)
            // Budget shows profit as a price. Ware truncates it to a whole number, so 2.9 shows as
            // "2". Other types show nothing.
            SpanUtils.on(deluxeYouHave).boldText(check.profit.asPrice(R.string.string_text, "#,##0.##")).space().normalText("zł").done()
        else
            deluxeYouHave.text = if (bonusType == BonusType.Ware) "${check.profit.toInt()}" else ""

        // The text is orange until check.bonusMet is true, and the base colour once it is.
        deluxeYouHave.setTextColor(getColorInt(if (!check.bonusMet) R.color.deluxe_orange else R.color.ek_base_color))

        Unit
    }


    /**
     * The value is converted from dp to pixels. Assigning layoutParams again makes the view lay
     * out with the new width.
     */
    private fun setViewWidth(view: ImageView, size: Float) {
        val params = view.layoutParams
        params.width = Screen.dpToPx(size)
        view.layoutParams = params
    }
}
