/*
 * Glide helpers for fair pages load images from AppConfig.SERVER_EHURT_MINE plus a relative url,
 * and a third helper builds a text colour list from hex strings. loadImage shows loading_image
 * while the image loads and again on error. loadImageNoPlaceholder shows no such image and reports
 * the loaded image's aspect ratio through onReady instead.
 */
package com.mivivik.library.Modules.FairOn

import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.mivivik.library.AppConfig
import com.mivivik.library.R
import com.mivivik.library.hexToColorInt
import com.mivivik.library.hexToColorIntFallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object FairUtils {

    fun loadImage(view: ImageView, url: String? ) {
        Glide.with(view.context)
                .load(AppConfig.SERVER_EHURT_MINE + url)
                .apply(
                        RequestOptions()
                                .error(R.drawable.loading_image)
                                .placeholder(R.drawable.loading_image)
                                .dontAnimate()
                                .fitCenter()
                )
                .into(view)
    }

    /**
     * onReady receives the image width divided by its height, and by default it does nothing.
     */
    fun loadImageNoPlaceholder(view: ImageView, url: String? , width: Int, onReady: (aspectRatio: Float) -> Unit = {}) {
        Glide.with(view.context)
                .load(AppConfig.SERVER_EHURT_MINE + url)
                .apply(
                        RequestOptions()
                                .dontAnimate()
                )
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure as usual, and onReady is not
                    // called.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // A drawable that is not a bitmap uses its intrinsic size.
                        if (resource !is BitmapDrawable) {
                            // An intrinsic size of 300 by 150 gives 2.0. A null resource skips
                            // onReady.
                            resource?.let { onReady(it.intrinsicWidth / it.intrinsicHeight.toFloat()) }
                            return true
                        }
                        // Measured from the decoded bitmap, so a 1200 by 800 bitmap gives 1.5.
                        val aspectRatio = resource.bitmap.width / resource.bitmap.height.toFloat()
                        onReady(aspectRatio)
                        return true
                    }
                })
                .into(view)
    }

    fun colourTextState(regular: String?, hover: String?): ColorStateList {
        // ColorStateList takes the first spec that matches, so the pressed spec must come before
        // the empty spec, which matches every state.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
        )

        val colours = intArrayOf(
                hover.hexToColorIntFallback(regular),
                regular.hexToColorInt()
        )
        return ColorStateList(states, colours)
    }
}
