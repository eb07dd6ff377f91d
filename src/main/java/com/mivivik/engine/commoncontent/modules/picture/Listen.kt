/*
 * Carry the arguments of a Glide request listener's onResourceReady and onLoadFailed callbacks, so
 * that a success or a failure can be passed along as one object.
 */
package com.mivivik.engine.commoncontent.modules.picture

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

class ListenSuccess<T>(val resource: T, val model: Any?, val target: Target<T>?, val dataSource: DataSource?, val isFirstResource: Boolean)

class ListenFailure<T>(val e: GlideException?, val model: Any?, val target: Target<T>?, val isFirstResource: Boolean)
