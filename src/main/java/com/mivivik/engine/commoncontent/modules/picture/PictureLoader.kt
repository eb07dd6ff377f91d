/*
 * Glide extensions that turn an engine-relative URL into a load request and show the result in an
 * ImageView. They also wrap Glide's listener interface in two single-argument lambdas.
 */
package com.mivivik.engine.commoncontent.modules.picture

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.mivivik.engine.Engine
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

/**
 * Yields null when Engine.makeUrl returns null or a blank string, so no request builder is made.
 */
fun RequestManager.loadRelative(url: String?): RequestBuilder<Drawable>? =
        Engine.makeUrl(url)
            ?.takeIf(String::isNotBlank)
            ?.let(this::load)

/**
 * A null builder clears the image rather than leaving an earlier picture in place. If image is
 * null, the result is null too.
 */
fun <T> RequestBuilder<T>?.intoImage(image: ImageView?): ViewTarget<ImageView, T>? =
        if (this == null) {
            image?.setImageDrawable(null)
            null
        } else {
            image?.let(this::into)
        }

/**
 * Each lambda's Boolean goes back to Glide, where true means the callback handled the event and
 * the target is not updated.
 */
fun <T> RequestBuilder<T>?.listen(
        onSuccess: (ListenSuccess<T>) -> Boolean,
        onFailure: (ListenFailure<T>) -> Boolean
) = this?.addListener(object : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean = onFailure(ListenFailure(e, model, target, isFirstResource))

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = onSuccess(ListenSuccess(resource, model, target, dataSource, isFirstResource))
})

/**
 * Blank or missing URLs clear the image through intoImage's null branch.
 */
fun RequestManager.loadInto(url: String?, image: ImageView?) =
        loadRelative(url).intoImage(image)
