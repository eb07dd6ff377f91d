/*
 * Shows a one-button dialog with a caller-supplied title and message, and an optional yellow
 * warning icon. The companion show sets every field before showing. Because onDismiss is
 * overridden, the callback runs after any dismissal, including the one from the OK button.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog.summary

import android.content.DialogInterface
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.actionDialog.BaseBasketInfoDialog
import com.mivivik.library.R
import com.mivivik.library.getStr

class ErrorSummaryDialog : BaseBasketInfoDialog() {

    var onDismiss = {}
    var title: String? = null
    var message: String? = null
    /**
     * Only true switches to the yellow icon; null or false makes no icon call here.
     */
    var yellowIcon: Boolean? = null


    override fun bindTexts() {
        oneButtonInfoMode()
        if (yellowIcon == true) iconWarningYellow()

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

        fun show(title: String, message: String, yellowIcon: Boolean = false, onDismiss: () -> Unit) {
            ErrorSummaryDialog().also {
                it.onDismiss = onDismiss
                it.title = title
                it.message = message
                it.yellowIcon = yellowIcon
                it.show()
            }
        }

    }

}
