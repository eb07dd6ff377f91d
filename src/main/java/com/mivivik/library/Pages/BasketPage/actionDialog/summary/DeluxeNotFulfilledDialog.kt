/*
 * Warns before creating an order: the positive button dismisses and then runs onOk, and the
 * neutral skip button only dismisses. The companion show stores the callback and shows the dialog.
 * bindTexts uses the neutral button in place of the negative one, sets the button margins, wires
 * the listeners and fills in the title, the labels and a two-part description.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog.summary

import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.actionDialog.BaseBasketInfoDialog
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr
import com.inverce.mod.core.Screen

class DeluxeNotFulfilledDialog : BaseBasketInfoDialog() {

    var onOk = {}


    override fun bindTexts() {
        twoButtonsInfoMode()

        // The second action is the neutral skip button, so the negative button from the two-button
        // mode is hidden.
        UI.visible(binding.buttonNegative, false)
        UI.visible(binding.buttonNeutral, true)

        (binding.buttonPositive.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Margins change only when the params are ConstraintLayout ones; for any other type
            // the cast yields null and nothing is set.
            it.topMargin = Screen.dpToPx(10f)
        }
        (binding.buttonNeutral.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = Screen.dpToPx(50f)
        }

        binding.buttonPositive.setOnClickListener {
            dismiss()
            onOk()
        }
        binding.buttonNeutral.setOnClickListener {
            dismiss()
        }

        iconWarningYellow()
        binding.titleText.text = getStr(R.string.create_order)
        binding.buttonNeutral.text = getStr(R.string.skip)
        binding.buttonPositive.text = getStr(R.string.go_back_to_cart)

        SpanUtils.on(binding.descriptionText)
            .boldText(R.string.summary_deluxe_part_1).enter().enter()
            .normalText(R.string.summary_deluxe_part_2)
            .done()
    }


    companion object {

        fun show(onGoBackToCart: () -> Unit) {
            DeluxeNotFulfilledDialog().also {
                it.onOk = onGoBackToCart
                it.show()
            }
        }

    }

}
