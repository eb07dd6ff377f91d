/*
 * Builds a Paint for drawing text in a given typeface: filled, antialiased and centered
 * horizontally on the x coordinate; the asset-path constructor loads the typeface and passes it
 * on.
 */
package com.mivivik.library.Modules.FairOn.fontDrawable

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

class CustomFontPaint : Paint {
    /**
     * Outside callers can construct only through the two public constructors below.
     */
    private constructor(): super()
    private constructor(flags: Int): super(flags)

    constructor(context: Context, fontPathFromAssetsDir: String)
            : this(Typeface.createFromAsset(context.assets, fontPathFromAssetsDir))

    constructor(typeface: Typeface): super(Paint.ANTI_ALIAS_FLAG) {
        this.typeface = typeface
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isUnderlineText = false
        isAntiAlias = true
    }
}
