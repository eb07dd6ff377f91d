/*
 * Confirms that the products were deleted, using the shared basket dialog with one button and the
 * green OK icon. The button dismisses the dialog, and onDismiss then runs the callback that show
 * stored.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.content.DialogInterface
import com.mivivik.library.R
import com.mivivik.library.getStr

class ProductsDeletedDialog : BaseBasketInfoDialog() {

    var onDismiss: (() -> Unit) = {}

    companion object {

        fun show(onDismiss: () -> Unit) {
            ProductsDeletedDialog().apply {
                this.onDismiss = onDismiss
            }.show()
        }
    }

    override fun bindTexts() {
        oneButtonInfoMode()
        iconGreenOK()
        binding.titleText.text = getStr(R.string.delete_products)
        binding.descriptionText.text = getStr(R.string.deleted_products)
        binding.buttonPositive.text = getStr(R.string.ok)
        binding.buttonPositive.setOnClickListener { dismiss() }
    }

    /**
     * The callback runs on every dismissal, including a back press or tapping outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
