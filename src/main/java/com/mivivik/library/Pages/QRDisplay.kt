/*
 * Shows a QR code for the "qr" argument. The image is rendered to a temporary file off the UI
 * thread, then loaded into the ImageView with Glide. The file is kept in the `file` field so that
 * `onDestroyView` can delete it.
 */
package com.mivivik.library.Pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import java.io.File

import net.glxn.qrgen.android.QRCode

class QRDisplay : BasePageFragment() {
    var file: File? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.page_qr_display, container, false)
        val image = v.findViewById<ImageView>(R.id.image)
        IM.onBg().execute {
            val f = QRCode.from(getArgumentString("qr","")).withSize(800, 800).file()
            IM.onUi().execute {
                // If the view was destroyed or recreated while the code was being generated, the
                // file is deleted instead of shown. This is needed because `onDestroyView` has
                // already run for that view and will not clean it up.
                if (view !== v) {
                    f.delete()
                    return@execute
                }
                file = f
                // Caching is turned off because the file is deleted when the view goes away.
                val options = RequestOptions()
                        .placeholder(R.drawable.no_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                Glide.with(this).load(file).apply(options).into(image)
            }
        }


        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (file != null && file!!.exists() && file!!.delete()) {
                Log.d("File cleared")
            }
        } catch (e: Exception) {
            Log.ex(e)
        }

    }

    companion object {

        @JvmStatic
        fun newInstance(code: String?): QRDisplay {
            return QRDisplay().addArgumentString("qr", code) as QRDisplay
        }
    }
}
