/*
 * Shows a cancelable notice dialog whose plain text, optional styled text and close icon are set
 * through fragment arguments. The companion helpers build the argument Bundle and call show().
 * onCreate copies the arguments into the fields, and onCreateDialog later reads those fields to
 * fill the inflated layout.
 */
package com.mivivik.library.Modules.InVoice

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.R

class InfoDialogTooltipAlternative : InfoDialog() {
    val TEXT_KEY = "textKey"
    val TEXT_KEY_SPAN = "textKeySpan"
    val SHOW_X = "showx"
    var text: String = ""
    var spanText: SpannableString? = null
    var showX: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, as from showSplitDialog, this block is skipped, so text stays empty
        // and showX keeps its default of true.
        arguments?.run {
            (getString(TEXT_KEY))?.let { text = it }
            (getCharSequence(TEXT_KEY_SPAN) as? SpannableString)?.let { spanText = it }
            // getBoolean returns false when the key is absent, so any caller that passes arguments
            // must also put SHOW_X to keep the close icon visible.
            showX = getBoolean(SHOW_X)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        val theView = View.inflate(activity, R.layout.dialog_notice_with_x, null)
        // Tapping anywhere on the content closes the dialog
        theView.setOnClickListener {
            dismiss()
        }
        builder.setCancelable(true)

        val tv: TextView? = theView?.findViewById(R.id.notice_text)
        val x = theView?.findViewById<View>(R.id.close_icon)
        if (text.isNotEmpty() && tv != null) {
            tv.text = text
        }

        // Styled text, when present, replaces any plain text set above and is left-aligned.
        spanText?.let {
            tv?.text = it
            tv?.gravity = Gravity.LEFT
        }

        if (!showX && x != null) {
            x.visibility = View.GONE
        }
        builder.setView(theView)

        return modifyDialog(builder.create())
    }


    companion object {
        fun showSplitDialog() {
            InfoDialogTooltipAlternative().show()
        }

        fun showDialogWithSpanTextNoX(spannableString: SpannableString) {
            val totalDialog = InfoDialogTooltipAlternative()
            val arg = Bundle()
            // The keys are instance properties, so a dialog instance has to be created before they
            // can be read.
            arg.putCharSequence(totalDialog.TEXT_KEY_SPAN, spannableString)
            arg.putBoolean(totalDialog.SHOW_X, false)
            totalDialog.arguments = arg
            totalDialog.show()
        }

        @JvmStatic
        fun showDialogWithText( text: String, showX: Boolean = true) {
            val totalDialog = InfoDialogTooltipAlternative()
            val arg = Bundle()
            arg.putString(totalDialog.TEXT_KEY, text)
            arg.putBoolean(totalDialog.SHOW_X, showX)
            totalDialog.arguments = arg
            totalDialog.show()
        }

    }
}
