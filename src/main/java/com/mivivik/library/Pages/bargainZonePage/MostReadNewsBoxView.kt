/*
 * Shows one bargain news entry in a frame view that inflates its own layout. bindItem fills the
 * title and lead, and wires the go-to-news button to the entry's url parsed as a deep link. The
 * image url first gets applyParamsToPimUrl and then Rest.makeUrl. It is loaded with Glide into the
 * image view, and a placeholder drawable shows while it loads.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainNews
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.databinding.ItemBargainViewPagerMostReadBinding
import com.inverce.mod.core.IM

class MostReadNewsBoxView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null, defStyle: Int = 0,
                                                    defStyleRes: Int = 0) :
        FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflating with attachToParent true makes the layout a child of this frame.
     */
    private val binding = ItemBargainViewPagerMostReadBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindItem(item: BargainNews) {
        binding.mostReadTitle.text = item.title
        binding.mostReadDescription.text = item.lead
        binding.goToNews.setOnClickListener { view ->
            NavigationRequest.parseDeepLink(item.url)?.invoke(view)
        }
        // A missing image stays null through the safe call and is passed on to Rest.makeUrl.
        setImage(item.image?.applyParamsToPimUrl())
    }

    private fun setImage(url: String?) {
        GlideApp.with(IM.context())
                .load(Rest.makeUrl(url))
                .placeholder(R.drawable.no_image)
                .into(binding.mostReadImage)
    }

}
