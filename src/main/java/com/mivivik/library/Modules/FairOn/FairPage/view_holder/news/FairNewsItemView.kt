/*
 * A custom view that shows a section of news items, loaded by tags, three per page inside an outer
 * fair page list. bind gets a ViewModel from the fragment, swaps the LiveData observer, sets the
 * header text and configures the inner recycler. Observers are registered with observeForever, so
 * onPause must remove them. Each news update hides the view when empty, or rebuilds
 * PaginationDetails and posts a SetPagination change to the next outer adapter row. setItemsOnPage
 * then slices currentData into the inner adapter for the chosen page.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.animation.HideSoftOnScroll
import com.mivivik.library.databinding.ViewItemFairNewsBinding
import com.mivivik.library.fromHtml
import com.inverce.mod.core.IM
import com.inverce.mod.integrations.support.recycler.VoidItemAnimator

class FairNewsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var positionInMainAdapter: Int? = null
    private val binding = ViewItemFairNewsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        IM.enableInEditModeForView(this)
    }

    lateinit var owner: LifecycleOwner
    var paginationDetails: PaginationDetails? = null
    var currentPaginationPage: Int? = null
    private var oldItems: List<NewsElement>? = null
    var currentData : List<NewsElement>? = null
    private var recyclerView : RecyclerView? = null
    private var itemsSizeInMainAdapter: Int? = null
    private var mainAdapter: FairPageAdapter? = null
    private var viewModel: FairNewsItemViewModel? = null
    var liveData: LiveData<List<NewsElement>>? = null
    var item: Element? = null
    var forceShowAllItems = false
    /**
     * Called through the inner adapter's callback, and only when that adapter reports a non-null
     * pagination offset.
     */
    var setItemElementPaginationOffset : (Int) -> Unit = {}

    private val adapter by lazy { ItemNewsAdapter() }
    private var requestAdapterPosition: (scrollPos: Int, minusOffset: Int) -> Unit =
        { scrollPos, minusOffset -> }

    /**
     * Both observers are kept as fields so bind and onPause remove the same instance they added; a
     * new lambda would not match and could not be removed.
     */
    val progressFunction = Observer<Boolean> { setProgressBar(it) }
    val newsDataFunction = Observer<List<NewsElement>> { onNewsDataChange(it) }

    fun getNewsRecyclerView(): RecyclerView {
        return binding.newsRecycler
    }

    /**
     * bind registers with observeForever, so without this call the view keeps receiving updates
     * after its lifecycle ends.
     */
    fun onPause() {
        liveData?.removeObserver(newsDataFunction)
        viewModel?.progress?.removeObserver(progressFunction)
    }

    fun bind(
        item: Element,
        fragment: Fragment?,
        requestAdapterPosition: (scrollPos: Int, minusOffset: Int) -> Unit,
        position: Int,
        itemsSizeInMainAdapter: Int,
        mainAdapter: FairPageAdapter,
        onViewClick : (id: String?, postType: String?, postTypeId: String?, autoplay: Boolean?, newsDetails: NewsDetailsInformation?) -> Unit,
        recyclerView: RecyclerView?
    ) {
        // With no fragment the viewModel is null, and liveData below becomes null whenever tags
        // are present.
        viewModel = fragment?.let {
            ViewModelProvider(it).get(FairNewsItemViewModel::class.java)
        }
        // The previous observer is detached before liveData is replaced, so a reused view stops
        // receiving the previous item's news; when tags are null the old liveData stays and is
        // observed again below.
        liveData?.removeObserver(newsDataFunction)
        item.data?.tags?.let { liveData = viewModel?.getNews(it, item.newsElementToFilterOut) }
        this.requestAdapterPosition = requestAdapterPosition
        this.positionInMainAdapter = position
        this.itemsSizeInMainAdapter = itemsSizeInMainAdapter
        this.mainAdapter = mainAdapter
        this.recyclerView = recyclerView
        this.item = item

        adapter.onViewClick = onViewClick
        adapter.positionInMainAdapter = positionInMainAdapter
        adapter.setItemElementPaginationDetails = { paginationOffset ->
            paginationOffset?.let {
                setItemElementPaginationOffset(it)
            }
        }
        val title = item.data?.title ?: ""
        adapter.sectionTitle = title
        // Title and description show only when the section has no element to filter out.
        val containsHeader = item.newsElementToFilterOut == null
        val text = item.data?.text ?: ""
        binding.description.text = text.fromHtml()
        binding.title.text = title.fromHtml()
        UI.visible(binding.description, containsHeader)
        UI.visible(binding.title, containsHeader)
        setNewsRecycler()
        // Registered last, after the adapter is set, because LiveData delivers any current value
        // to a new observer right away.
        liveData?.observeForever(newsDataFunction)
        viewModel?.progress?.observeForever(progressFunction)
    }

    private fun setNewsRecycler() {
        binding.newsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FairNewsItemView.adapter
            addOnScrollListener(HideSoftOnScroll(rootView))
            val v = VoidItemAnimator()
            itemAnimator = v
            isNestedScrollingEnabled = false
        }
    }

    private fun setProgressBar(isActive: Boolean) {
        binding.progressBar.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /**
     * When data is empty the view is hidden and oldItems is left as it was. With forceShowAllItems
     * set, every update reloads the whole list.
     */
    private fun onNewsDataChange(data: List<NewsElement>) {
        val containsNewData = areNewsListDifferent(data, oldItems)
        if (data.isNotEmpty()) {
            binding.root.visibility = View.VISIBLE
            setPagination(data, containsNewData)
            oldItems = data
        } else {
            binding.root.visibility = View.GONE
        }
        if(forceShowAllItems) {
            setItemsOnPage(1)
        }
    }

    /**
     * Lists count as different when either is empty, sizes differ, an id differs at the same
     * index, or the comparison throws. For example, old [a,b] and new [a,c] give true, while equal
     * id sequences give false and the current page is kept.
     */
    private fun areNewsListDifferent(newData: List<NewsElement>, oldData: List<NewsElement>?): Boolean {
        val containsNewData = newData.isEmpty() || oldData.isNullOrEmpty() || newData.size != oldData.size
        if(!containsNewData){
            try {
            newData.forEachIndexed { index, newsElement ->
                if (newsElement.id != oldData!![index].id) {
                    return true
                }
            }
            }catch (e: Exception){
                return true
            }
            return false
        }
        return true
    }


    companion object {
        const val NEWS_PAGE_SIZE = 3
    }

    /**
     * Ceiling division, for example 7 items with 3 per page gives 2 + 1 = 3 pages, and 6 items
     * gives 2.
     */
    private fun countNumberOfPages(numberOfObjects: Int, objectsOnPage: Int): Int =
        (numberOfObjects / objectsOnPage +
                if (numberOfObjects % objectsOnPage == 0) 0 else 1)

    /**
     * Does nothing until bind has set positionInMainAdapter. When setFirstPage is true the page
     * resets to 1; otherwise the remembered page is used, falling back to 1.
     */
    private fun setPagination(data: List<NewsElement>, setFirstPage: Boolean) {
        positionInMainAdapter?.let { pos ->
            val p = pos
            currentData = data
            val containsMorePages = data.size > NEWS_PAGE_SIZE
            val totalPages = countNumberOfPages(data.size, NEWS_PAGE_SIZE)
            val currentPage = if(setFirstPage) 1 else currentPaginationPage ?: 1
            val paginationScroll = item?.paginationDetails?.paginationDetailsScrollData?.copy()

            paginationDetails = PaginationDetails(
                containsMorePages,
                totalPages,
                pos,
                itemsSizeInMainAdapter,
                currentPage,
                paginationScroll
            )

            // Deferred with post, then the details are stored on the item and the row after this
            // one (pos + 1) is notified with the SetPagination payload.
            recyclerView?.post {
                item?.paginationDetails = paginationDetails
                mainAdapter?.notifyItemChanged(p.plus(1), PaginationPayloads.SetPagination)
            }
        }
    }

    fun setItemsOnPage(page: Int) {
        // Reload only when the page changes, the adapter is empty or all items are forced
        val newPage = page != currentPaginationPage || adapter.items.isNullOrEmpty() || forceShowAllItems
        // The page is recorded even when no reload happens.
        currentPaginationPage = page
        if(newPage) {
            currentData?.let {
                val pageTo = page * NEWS_PAGE_SIZE
                val pageStart = pageTo - NEWS_PAGE_SIZE
                // Example with 7 items: page 3 gives start 6, and 6 + 3 > 6, so end is 7 and the
                // slice is [6, 7); page 2 gives start 3, end 6.
                val pageEnd = if (pageStart + NEWS_PAGE_SIZE > it.size - 1) {
                    it.size
                } else {
                    pageTo
                }
                adapter.items = if(!forceShowAllItems) it.subList(pageStart, pageEnd) else it

            }
        }
    }

    /**
     * Only sets the flag. It takes effect on the next news update, where onNewsDataChange calls
     * setItemsOnPage(1) and the full list is shown.
     */
    fun forceShowAllItems(item: Element) {
        forceShowAllItems = true
    }
}
