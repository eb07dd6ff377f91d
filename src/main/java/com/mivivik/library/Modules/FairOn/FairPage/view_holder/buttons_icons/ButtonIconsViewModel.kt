/*
 * Downloads an image, SVG included, for a button icon and hands it back as a Bitmap. Each call
 * builds its own loader and request. The load runs in the view model's scope, so it is cancelled
 * when the view model is cleared.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.mivivik.library.Utility.Screen
import com.inverce.mod.core.IM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ButtonIconsViewModel : ViewModel() {

    fun getImageFromUrl(url: String?, size: Int, onDownloadSuccess: (bitmap: Bitmap) -> Unit) {
        val imageLoader = ImageLoader.Builder(IM.context())
            .componentRegistry {
                add(SvgDecoder(IM.context()))
            }
            .build()


        // The size is given in dp and converted to pixels for the current screen before it reaches
        // the request.
        val request = ImageRequest.Builder(IM.context())
            .allowConversionToBitmap(true)
            .data(url)
            .size(Screen.dpToPx(size))
            .build()


        viewModelScope.launch(Dispatchers.Main) {
            // The callback runs only when the result's drawable is a BitmapDrawable. Any other
            // drawable, or null, leads to no call at all, so the caller gets no signal in that
            // case.
            imageLoader.execute(request).let {
                (it.drawable as? BitmapDrawable)?.bitmap?.let(onDownloadSuccess)
            }
        }
    }
}
