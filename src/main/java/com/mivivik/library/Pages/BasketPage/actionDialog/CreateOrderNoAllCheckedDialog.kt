/*
 * Confirmation dialog for creating an order when not every basket item is checked, built on the
 * BaseBasketInfoDialog layout. It sets a yellow warning icon, a title, two buttons and a
 * description whose first part is bold, then passes the count and net sum on to the base.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import com.mivivik.library.R
import com.mivivik.library.getStr
import com.mivivik.library.Modules.Form.SpanUtils

class CreateOrderNoAllCheckedDialog : BaseBasketInfoDialog() {

    companion object {

        /**
         * Values are copied onto the instance before show. If the dialog is built without this
         * method, allChecked, count and nettoSum stay null and reach checkedNettoTexts as null.
         */
        fun show(
            allChecked: Boolean,
            count: Int,
            nettoSum: Double,
            onOk: () -> Unit
        ) {
            CreateOrderNoAllCheckedDialog().apply {
                this.onOk = onOk
                this.allChecked = allChecked
                this.count = count
                this.nettoSum = nettoSum
            }.show()
        }
    }

    var onOk: () -> Unit = { }
    var allChecked: Boolean? = null
    var count: Int? = null
    var nettoSum: Double? = null

    override fun bindTexts() {
        iconWarningYellow()
        binding.apply {
            titleText.setText(getStr(R.string.create_order))
            buttonPositive.setText(getStr(R.string.i_order_))
            buttonNegative.setText(getStr(R.string.go_back_to_cart))
            // Confirming runs onOk before dismissing, so the caller's order step starts while the
            // dialog is still attached.
            buttonPositive.setOnClickListener {
                onOk()
                dismiss()
            }
            buttonNegative.setOnClickListener {
                dismiss()
            }
        }
        SpanUtils.on(binding.descriptionText)
            .boldText(R.string.create_order_desc_part_1)
            .normalText(R.string.create_order_desc_part_2)
            .done()

        checkedNettoTexts(count, nettoSum, allChecked)
    }
}
