package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 * Digits with either a dot or a comma as the decimal separator.
 */
class NumberDotCommaKeyListener : NumberKeyListener() {
    override fun getAcceptedChars(): CharArray = ACCEPTED

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    private companion object {
        val ACCEPTED = "0123456789.,".toCharArray()
    }
}
