/*
 * RecyclerView adapter that shows news elements as rows with a title, content, a reformatted date
 * and an image loaded through Glide. Assigning items rebinds the whole list. Each holder receives
 * the adapter's callbacks and positionInMainAdapter when it is bound. A tap first reports that
 * outer position to setItemElementPaginationDetails, then passes it to onViewClick inside
 * NewsDetailsInformation.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.Modules.News.NewsModule
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemCollectionNewsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM

class ItemNewsAdapter() : RecyclerView.Adapter<ItemNewsAdapter.ItemNewsHolder>() {

    /**
     * Holds only the most recently inflated binding, while each holder keeps its own.
     */
    private var itemBinding: ItemCollectionNewsBinding? = null

    var items: List<NewsElement> = emptyList()
        set(value) {
            field = value
            // Full refresh: every visible row is rebound, with no diffing or item animations.
            notifyDataSetChanged()
        }

    var onViewClick: (String?, String?, String?, Boolean?, NewsDetailsInformation?) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * Position of this list inside an outer adapter; while it is null, taps on items do nothing.
     */
    var positionInMainAdapter: Int? = null

    var sectionTitle = ""

    var setItemElementPaginationDetails: (Int) -> Unit = {}

    /**
     * Set false when any holder is recycled and true on each bind, so it tracks the latest of
     * those events for the whole adapter, not per row.
     */
    var observeDataEnabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemNewsHolder {
        itemBinding = ItemCollectionNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemNewsHolder(itemBinding!!)
    }

    override fun onViewRecycled(holder: ItemNewsHolder) {
        super.onViewRecycled(holder)
        observeDataEnabled = false
    }

    override fun onBindViewHolder(holder: ItemNewsHolder, position: Int) {
        observeDataEnabled = true
        // Callbacks and section data are read at bind time, so later changes reach only rows bound
        // afterwards.
        holder.bind(items[position], position, onViewClick, positionInMainAdapter, sectionTitle, setItemElementPaginationDetails)
    }

    override fun getItemCount(): Int = items.size

    class ItemNewsHolder(
        val itemBinding: ItemCollectionNewsBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private var onViewClick: (String?, String?, String?, Boolean?, NewsDetailsInformation?) -> Unit =
            { _, _, _, _, _ -> }

        fun bind(
            item: NewsElement,
            position: Int,
            onViewClick: (String?, String?, String?, Boolean?, NewsDetailsInformation?) -> Unit,
            parentPosition: Int?,
            sectionTitle: String,
            setItemElementPaginationDetails: (Int) -> Unit
        ) {
            this.onViewClick = onViewClick
            // Forces the row visible on every bind, so a recycled view does not carry over a
            // hidden state.
            itemBinding.root.visibility = View.VISIBLE

            with(itemBinding) {
                newsTitle.text = item.title
                newsDescription.text = item.content
                newsDate.text = Tools.convertDate(
                    item.newsDate,
                    AppConfig.Server.DATE_IN_FORMAT_RAW,
                    AppConfig.Server.DATE_OUT_REVERSE_FORMAT
                )

                loadImage(newsImage, item.image)
            }


            // The listener captures this bind's item and callbacks and is replaced by the next
            // bind.
            itemBinding.root.setOnClickListener {
                parentPosition?.let { parentPosition ->
                    setItemElementPaginationDetails(parentPosition)
                    parentPosition.also {
                        // The first four arguments are null; only NewsDetailsInformation carries
                        // data: the outer position, the tapped item and the section title.
                        this.onViewClick(null,null, null, null, NewsDetailsInformation(it, item, sectionTitle))
                    }
                }
            }
        }

        private fun loadImage(iw: ImageView, url: String?) {
            // The host comes from NewsModule's jsonUrl and is joined with the image path by
            // Rest.makeUrl. The same placeholder shows while loading and on failure, without
            // animation.
            val host = Rest.hostUrl(NewsModule().jsonUrl)
            val options = RequestOptions()
                .placeholder(R.drawable.empty_mid)
                .dontAnimate()
                .error(R.drawable.empty_mid)
            Glide.with(IM.context()).load(Rest.makeUrl(url, host)).apply(options).into(iw)
        }
    }
}
