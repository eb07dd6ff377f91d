/*
 * Tracks the smallest font size passed in, starting from 40.
 */
package com.mivivik.library.Pages.bargainZonePage

object BargainFontUtil {
    var minFont = 40f

    fun setFontSize(fontSize: Float){
        if(fontSize < minFont)
            minFont = fontSize
    }
}
