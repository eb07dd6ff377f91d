/*
 * Tells the user that the products were added to the named shopping list. It uses the shared
 * basket dialog in one-button mode with the green OK icon. The single button only dismisses the
 * dialog, and onDismiss passes every close on to the caller's callback.
 */
package com.mivivik.library.Pages.BasketPage.actionDialog

import android.content.DialogInterface
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.getStr

class ProductsAddedToShoppingListDialog : BaseBasketInfoDialog() {

    var shoppingListName: String? = null
    var onDismiss: () -> Unit = {}

    companion object {

        fun show(shoppingListName: String, onDismiss: () -> Unit) {
            ProductsAddedToShoppingListDialog().apply {
                this.onDismiss = onDismiss
                this.shoppingListName = shoppingListName
            }.show()
        }
    }

    override fun bindTexts() {
        oneButtonInfoMode()
        iconGreenOK()
        binding.titleText.text = getStr(R.string.add_to_shopping_list_title)
        SpanUtils.on(binding.descriptionText)
            .normalText(R.string.add_to_shopping_added).space()
            .boldText(shoppingListName ?: "")
            .done()
        binding.buttonPositive.text = getStr(R.string.go_back_to_cart)
        binding.buttonPositive.setOnClickListener { dismiss() }
    }


    /**
     * Fires for any way the dialog closes, not only the button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

}
