package com.mivivik.library.Pages.bargainZonePage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.databinding.ViewBargainZoneBannerBinding

/**
 * The banner at the top of the bargain zone pages, showing the view_bargain_zone_banner layout.
 */
class BargainZoneBanner @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    init {
        ViewBargainZoneBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
