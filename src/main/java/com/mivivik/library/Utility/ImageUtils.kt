package com.mivivik.library.Utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

class ImageUtils {

    /**
     * Downloads the image on the calling thread; null when it cannot be decoded.
     */
    fun getImageBitmap(imageUrl: String): Bitmap? {
        URL(imageUrl).openStream().use {
            return BitmapFactory.decodeStream(it)
        }
    }
}
