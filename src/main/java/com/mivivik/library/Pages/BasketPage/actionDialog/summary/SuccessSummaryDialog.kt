/*
 * Shows a one-button success dialog with a green OK icon and a caller-supplied title and message.
 * The companion show sets the callback and the texts before showing. The onDismiss override runs
 * the callback after any dismissal, whether it comes from the OK button or from elsewhere.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog.summary

import android.content.DialogInterface
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.actionDialog.BaseBasketInfoDialog
import com.mivivik.library.R
import com.mivivik.library.getStr

class SuccessSummaryDialog : BaseBasketInfoDialog() {

    /**
     * No-op until show assigns the caller's callback.
     */
    var onDismiss = {}
    var title: String? = null
    var message: String? = null


    override fun bindTexts() {
        oneButtonInfoMode()
        iconGreenOK()

        binding.titleText.text = title
        SpanUtils.on(binding.descriptionText).normalText(message).done()

        binding.buttonPositive.text = getStr(R.string.ok)
        binding.buttonPositive.setOnClickListener {
            dismiss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }


    companion object {

        fun show(title: String, message: String, onDismiss: () -> Unit) {
            SuccessSummaryDialog().also {
                it.onDismiss = onDismiss
                it.title = title
                it.message = message
                it.show()
            }
        }

    }


}
