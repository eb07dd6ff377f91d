/*
 * Asks for confirmation before an order is created and lists the given assortment names in bold in
 * the description. The positive button runs onOk and then dismisses, and the negative button only
 * dismisses. The companion show stores the names and the callback before showing.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog.summary

import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.actionDialog.BaseBasketInfoDialog
import com.mivivik.library.R
import com.mivivik.library.getStr

class OnlyAFewAssortmentsDialog : BaseBasketInfoDialog() {

    var onOk = {}
    var checkedAssortmentsName: List<String>? = emptyList()


    override fun bindTexts() {

        twoButtonsInfoMode()


        binding.buttonPositive.setOnClickListener {
            onOk()
            dismiss()
        }
        binding.buttonNegative.setOnClickListener {
            dismiss()
        }

        iconWarningYellow()
        binding.titleText.text = getStr(R.string.create_order)
        binding.buttonPositive.text = getStr(R.string.i_order_)
        binding.buttonNegative.text = getStr(R.string.cancel)

        // Names are joined with a comma and a space, so ["A", "B"] gives "A, B"; a null list gives
        // an empty string.
        SpanUtils.on(binding.descriptionText)
            .boldText(R.string.summary_order_part_1).normalText(R.string.summary_order_part_2).space()
            .boldText(checkedAssortmentsName?.joinToString(", ") ?: "")
            .done()

    }


    companion object {

        fun show(checkedAssortmentsName: List<String>, onOk: () -> Unit) {
            OnlyAFewAssortmentsDialog().also {
                it.checkedAssortmentsName = checkedAssortmentsName
                it.onOk = onOk
                it.show()
            }
        }

    }

}
