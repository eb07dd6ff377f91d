/*
 * Shows shelf search results in a multi-type recycler adapter, which registers one binding that
 * matches ViewOffersModelWithShelf items. Each bound row shows the product name, a rack-and-shelf
 * label and a Glide-loaded image with a placeholder, and reports taps through onItemClick. Both
 * searchPhrase and onItemClick are read while a row is bound, so rows already on screen keep their
 * old phrase and highlighting until they are rebound.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.search

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.databinding.ItemShelfSearchBinding
import com.mivivik.library.indexesOf
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.applyParamsToPimUrl
import com.inverce.mod.core.IM
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class ShelfSearchAdapter : MultiRecyclerAdapter<Any>() {

    /**
     * An empty phrase turns highlighting off, so the plain product name is shown.
     */
    var searchPhrase = ""
    var onItemClick: (ViewOffersModelWithShelf) -> Unit = {}

    init {
        registerBinding<_, ViewOffersModelWithShelf, ItemShelfSearchBinding>(
            { it is ViewOffersModelWithShelf },
            ::bindShelfAndRacks,
            ItemShelfSearchBinding::inflate
        )
    }

    private fun bindShelfAndRacks(vh: BVH<ItemShelfSearchBinding>, item: ViewOffersModelWithShelf, position: Int) {
        vh.bindings.apply {
            productName.text = item.shelfProductName
            shelfAndRack.text = str(R.string.rack, item.shelfRack.toString(), item.shelfShelf.toString())
            val imageUrl = item.shelfImageUrl.applyParamsToPimUrl()
            GlideApp.with(IM.context())
                .load(Rest.makeUrl(imageUrl))
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .fitCenter()
                .into(image)

            root.setOnClickListener { onItemClick.invoke(item) }

            // Highlight every occurrence of the search phrase in bold
            if (searchPhrase.isNotEmpty()) {
                // A null product name becomes an empty spannable, so the row shows no text.
                val spannable = SpannableString(item.shelfProductName ?: "")
                // Each pair from indexesOf is used as the start (first) and end (second) of one
                // bold span. A null name skips the loop.
                item.shelfProductName?.indexesOf(searchPhrase)?.forEach {
                    // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start becomes bold, but
                    // text inserted at its end does not.
                    spannable.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                productName.text = spannable
            } else {
                productName.text = item.shelfProductName
            }
        }
    }
}
