/*
 * A ConstraintLayout that inflates the header-with-arrow layout into itself, fills its text from a
 * HeaderWithArrow according to the mode, and tracks an expanded flag shown by rotating an arrow
 * image. bind builds styled text from normal and orange parts through SpanUtils, syncs the arrow
 * to the stored flag, and installs an arrow click listener that toggles the flag and reports it.
 * expand sets the flag from outside and reports it the same way. onArrowClick should be assigned
 * before clicks or expand calls, since its default does nothing.
 */
package com.mivivik.library.Pages.BasketPage.summary.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Rest.model.deluxe.BonusType
import com.mivivik.library.asPrice
import com.mivivik.library.databinding.ItemHeaderWithArrowBinding
import com.mivivik.library.plural
import com.mivivik.library.str

class HeaderUpsell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attach set to true, so the layout's children are added to this view during
     * construction.
     */
    var binding: ItemHeaderWithArrowBinding =
        ItemHeaderWithArrowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the new expanded state after every arrow toggle and every expand call.
     */
    var onArrowClick: (Boolean) -> Unit = {}
    /**
     * Not reset by bind, so rebinding keeps the current arrow orientation.
     */
    var expanded = false

    fun bind(item: HeaderWithArrow) {
        when (item.mode) {
            HeaderMode.COUPON -> {
                SpanUtils.on(binding.headerText)
                    .normalText(R.string.header_coupon_part_1)
                    .space()
                    .coloredText(R.string.header_coupon_part_2, R.color.order_orange)
                    .doneNoMovement()
            }
            HeaderMode.PACKAGE -> {
                SpanUtils.on(binding.headerText)
                    .coloredText(R.string.header_fast_packet_part_1, R.color.order_orange)
                    .space()
                    .normalText(R.string.header_fast_packet_part_2)
                    .doneNoMovement()
            }
            HeaderMode.PZB -> {
                // Falls back to 0 when deluxeItem is null. It is passed both as the plural
                // quantity and as the format argument, so 3 selects the plural form for 3 and
                // inserts "3".
                val indexRequired = item.deluxeItem?.indexesRequired ?: 0
                // A null deluxeItem or any other bonus type reaches the else branch, which clears
                // the text.
                when (item.deluxeItem?.bonusType) {
                    BonusType.Budget -> {
                        SpanUtils.on(binding.headerText)
                            .normalText(R.plurals.header_dlx_part_1.plural(indexRequired, indexRequired))
                            .space()
                            .coloredText(R.string.header_dlx_part_2, R.color.order_orange)
                            .normalText(R.string.header_dlx_part_3)
                            .space()
                            .coloredText(
                                str(
                                    R.string.header_dlx_part_4,
                                    item.deluxeItem!!.bonus.asPrice(decimalFormat = "#,##0.##")
                                ),
                                R.color.order_orange
                            )
                            .space()
                            .normalText(R.string.header_dlx_part_5)
                            .space()
                            .doneNoMovement()
                    }
                    // Shows the item name in place of the bonus amount, using an empty name as
                    // fallback. It ends with an orange period instead of the trailing plain text.
                    BonusType.Ware -> {
                        SpanUtils.on(binding.headerText)
                            .normalText(R.plurals.header_dlx_part_1.plural(indexRequired, indexRequired))
                            .space()
                            .coloredText(R.string.header_dlx_part_2, R.color.order_orange)
                            .normalText(R.string.header_dlx_part_3)
                            .space()
                            .coloredText(
                                str(
                                    R.string.header_dlx_part_4_2,
                                    item.deluxeItem?.name ?: ""
                                ),
                                R.color.order_orange
                            )
                            .coloredText(".", R.color.order_orange)
                            .doneNoMovement()
                    }
                    else -> binding.headerText.setText("")
                }
            }

            HeaderMode.NONE -> {
                binding.headerText.setText("")
            }
        }
        // Syncs the arrow to the stored state without firing the callback.
        setArrowRotation(expanded)
        // Assigning here replaces any listener from an earlier bind, so only one stays active.
        binding.arrowExpand.setOnClickListener {
            expanded = !expanded
            setArrowRotation(expanded)
            onArrowClick.invoke(expanded)
        }
    }

    /**
     * Sets the state directly and calls the callback even when the value is unchanged.
     */
    fun expand(expanded: Boolean) {
        this.expanded = expanded
        setArrowRotation(expanded)
        onArrowClick.invoke(expanded)
    }

    private fun setArrowRotation(expanded: Boolean) {
        binding.arrowImage.rotation = if (expanded) 180f else 0f
    }
}
