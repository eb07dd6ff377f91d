/*
 * Error variant of the deal dialog: it shows a warning icon, an error title, the given message or
 * a default text, and a single OK button.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.os.Bundle
import android.view.View
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.getStr

class DealErrorDialog : BaseDealDialog(){

    var errorMessage: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadWarningIcon()

        bindings?.apply {
            dealDialogTittle?.text = getStr(R.string.error)
            // Falls back to the generic error text when no message was set before the view was
            // created.
            dealDialogDescription?.text = errorMessage ?: getStr(R.string.error_occurred)
            UI.visible(dealBoldDesc, false)
            dealGreenButton?.text = getStr(R.string.ok)
        }

        // Keeps the empty button hidden even when the keyboard closes.
        hideSecondButton()
    }

    companion object {
        /**
         * Delegates to ComplaintErrorDialog.showErrorDialog with an empty callback and returns
         * that dialog, not an instance of this class.
         */
        fun show(errorMessage: String?): ComplaintErrorDialog{
            return ComplaintErrorDialog.showErrorDialog(errorMessage, {})
        }
    }

}
