/*
 * Loads a bulletin image into an ImageView with Glide. The primary URL is requested over HTTPS
 * with a bearer Authorization header. A second, unauthenticated request for the fallback URL is
 * used when the primary URL is null or empty, or when the authorized request fails. Both requests
 * show the loading drawable while pending.
 */
package com.mivivik.library.Modules.Bulletin

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.toHttps
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM

object LoadBulletinHelper {

    fun loadBulletinImage(imageView: ImageView, url: String?, urlFallback: String?) {
        // An empty or missing primary URL skips the authorized request and goes straight to the
        // fallback.
        if (url == null || url.isEmpty()) {
            fallbackBuilder(urlFallback).into(imageView)
            return
        }

        val options = RequestOptions()
                .placeholder(R.drawable.loading_image)
                .dontAnimate()
                .fitCenter()

        // The token is read when this call runs, so each load uses whatever token the user
        // currently holds.
        val glideUrl = GlideUrl(url.toHttps(), LazyHeaders.Builder().addHeader("Authorization","Bearer ${User.EHURT_BEARER_TOKEN.get()}").build())

        // The error builder starts only if the authorized load fails, so a good primary image
        // never triggers the fallback request.
        Glide
            .with(IM.context())
            .load(glideUrl)
            .apply(options)
            .error(fallbackBuilder(urlFallback))
            .into(imageView)
    }

    private fun fallbackBuilder(urlFallback: String?): RequestBuilder<Drawable> {
        // The error drawable equals the placeholder, so a failed fallback keeps showing the
        // loading image.
        val options = RequestOptions()
                .error(R.drawable.loading_image)
                .placeholder(R.drawable.loading_image)
                .dontAnimate()
                .fitCenter()

        return Glide
                .with(IM.context())
                .load(urlFallback ?: "")
                .apply(options)
    }
}
