/*
 * Order confirmation dialog for a basket with no item checked, offering to send the whole cart. It
 * uses the same base layout as CreateOrderNoAllCheckedDialog but sets no warning icon and has a
 * single plain description.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.Modules.Form.SpanUtils

class CreateOrderNoneChecked: BaseBasketInfoDialog() {
    companion object {

        /**
         * As in the other order dialog, the parameters go into nullable fields that bindTexts
         * later passes to checkedNettoTexts.
         */
        fun show(
            allChecked: Boolean,
            count : Int,
            nettoSum : Double,
            onOk: () -> Unit) {
            CreateOrderNoneChecked().apply {
                this.onOk = onOk
                this.allChecked = allChecked
                this.count = count
                this.nettoSum = nettoSum
            }.show()
        }
    }

    var onOk: () -> Unit = {}
    var allChecked: Boolean? = null
    var count: Int? = null
    var nettoSum: Double? = null

    override fun bindTexts() {
        binding.apply {
            titleText.setText(getStr(R.string.create_order))
            buttonPositive.setText(getStr(R.string.send_whole_cart))
            buttonNegative.setText(getStr(R.string.go_back_to_cart))
            // The positive button, labelled to send the whole cart, only calls onOk and closes.
            // What gets sent is left to the caller.
            buttonPositive.setOnClickListener {
                onOk()
                dismiss()
            }
            buttonNegative.setOnClickListener {
                dismiss()
            }
        }
        SpanUtils.on(binding.descriptionText)
            .normalText(R.string.create_order_none_checked)
            .done()

        // Hands the values given to show, possibly null, to the base class's checkedNettoTexts.
        checkedNettoTexts(count, nettoSum, allChecked)
    }
}
