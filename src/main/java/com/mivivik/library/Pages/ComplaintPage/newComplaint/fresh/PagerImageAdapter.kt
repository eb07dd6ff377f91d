/*
 * Shows a list of image names as slider pages, one page per string. The init block registers
 * bindImage together with the slider-item binding for String items, then hands the list to the
 * adapter, so every page is filled through bindImage. There the parent type picks the URL builder
 * that turns the name into an address, and Glide loads it into the page image with a tinted
 * spinner placeholder and a fallback drawable on error.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.databinding.ImageSliderItemBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getContext
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeCentralAssortmentUrl
import com.mivivik.library.Pages.ComplaintPage.newComplaint.makeUrl
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class PagerImageAdapter(
    val images: List<String>,
    val parentType: PhotoInfoDialogParentType
) : MultiRecyclerAdapter<Any>() {

    init {
        // The predicate matches every element of images, since it is a List<String>.
        registerBinding({ it is String }, ::bindImage, ImageSliderItemBinding::inflate)
        setData(images)
    }

    fun bindImage(vh: BVH<ImageSliderItemBinding>, imageUrl: String, i: Int) {
        // Used as an expression, this when must cover every enum case, so a new parent type will
        // not compile until it gets a URL builder here.
        val url = when (parentType) {
            PhotoInfoDialogParentType.FRESH -> makeUrl(imageUrl)
            PhotoInfoDialogParentType.CENTRAL_ASSORTMENT -> makeCentralAssortmentUrl(imageUrl)
        }
        val circularProgressDrawable = CircularProgressDrawable(vh.itemView.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.colorFilter = PorterDuffColorFilter(
            getColorInt(R.color.ek_base_color),
            PorterDuff.Mode.SRC_OVER
        )
        circularProgressDrawable.start()
        GlideApp.with(getContext())
            .load(url)
            .error(R.drawable.no_image)
            .placeholder(circularProgressDrawable)
            .into(vh.bindings.sliderImage)
    }
}
