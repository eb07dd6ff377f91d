/*
 * Asks the user to confirm deleting basket products. The show method stores the selection flags,
 * count and net sum, which bindTexts then reads to fill the shared basket dialog layout.
 * Confirming runs onOk before dismissing.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R

class DeleteProductConfirmDialog : BaseBasketInfoDialog() {

    /**
     * These stay null until show sets them; they are passed on to checkedNettoTexts as they are.
     */
    var count: Int? = null
    var nettoSum: Double? = null
    var allChecked: Boolean? = null
    var onOk: () -> Unit = {}

    companion object {

        fun show(allChecked: Boolean, count: Int, nettoSum: Double, onOk: () -> Unit) {
            DeleteProductConfirmDialog().apply {
                this.allChecked = allChecked
                this.count = count
                this.nettoSum = nettoSum
                this.onOk = onOk
            }.show()
        }
    }

    override fun bindTexts() {
        binding.buttonPositive.setOnClickListener {
            onOk()
            dismiss()
        }
        binding.buttonNegative.setOnClickListener {
            dismiss()
        }

        // Because the value is a nullable Boolean, only an explicit true selects this three-part
        // sentence, with the middle part in bold.
        if (allChecked == true) {
            SpanUtils.on(binding.descriptionText)
                    .normalText(R.string.are_you_sure_delete_all_part_1).space()
                    .boldText(R.string.are_you_sure_delete_all_part_2).space()
                    .normalText(R.string.are_you_sure_delete_all_part_3).done()
        }

        // Runs whether or not all items were checked, after any description set above.
        checkedNettoTexts(count, nettoSum, allChecked)
    }
}
