package com.mivivik.library.Utility.fonts

import android.widget.TextView

/**
 * The same builder as [com.mivivik.library.Modules.Form.SpanUtils], under this package's name.
 */
object SpanUtils {
    @JvmStatic
    fun on(view: TextView?): com.mivivik.library.Modules.Form.SpanUtils = com.mivivik.library.Modules.Form.SpanUtils.on(view)
}
