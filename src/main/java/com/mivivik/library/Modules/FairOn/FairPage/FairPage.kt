/*
 * Shows a fair page as a list with sticky headers, either from module data loaded through the view
 * model or, as a subpage, from a section passed in navigation params. onCreate starts the URL
 * request; onViewCreated reads the params and picks a path. On the loaded path, observeData
 * filters the elements, expands NEWS and FAIR_HITS into extra rows, fills the adapter, sets the
 * background and a fixed bottom button. Adapter clicks go through goToNextPage, which opens news
 * details, documents or spreadsheet downloads, or navigates by deep link, fair subpage, auth URL
 * or plain URL. The bottom adapter's elements are passed on to every subpage this page opens.
 */
package com.mivivik.library.Modules.FairOn.FairPage

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivivik.library.Actions.ActionUrl
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.Modules.FairOn.FairOnModule
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits.HitsPaginationData
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsPagination
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.PaginationDetails
import com.mivivik.library.Modules.Fresh.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Modules.NavigationBar.bars.ModuleTopBarEvent
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Product.SimpleProgressDialog
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.WriteFileService
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.UrlWithAuthRequest
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Rest.model.fair.ElementType
import com.mivivik.library.Rest.model.fair.OptionsX
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.OpenStoreAction
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.filtering.v2.utils.getStr
import com.mivivik.library.databinding.PageFairBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.onUi
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.bumptech.glide.Glide
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI
import java.net.URL
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Receives cart sync events only between onResume and onPause, and refreshes the offer rows when
 * one arrives.
 */
class FairPage : BaseModuleFragment<FairOnModule>(), SyncCartFinishedEvent {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws
     * IllegalStateException outside that window.
     */
    private var _binding: PageFairBinding? = null
    /**
     * True when the page was opened by navigateUrl or by a news click, through
     * FAIR_PAGE_IS_SUBPAGE.
     */
    private var isSubPage: Boolean = false
    private var isBasketSubpage: Boolean = false
    private var topBarNameSubpage: String? = null
    /**
     * Non-null only for news-detail subpages; it decides which path onViewCreated takes.
     */
    private var sectionData: FairPageDataWithPagination? = null
    /**
     * Bottom elements handed down by the parent page, used to inherit its global fixed button.
     */
    private var bottomSectionElements: List<Element>? = null

    private val binding get() = checkNotNull(_binding)
    private val viewModel by lazy {
        ViewModelProvider(this).get(FairPageViewModel::class.java)
    }

    /**
     * Both adapters are lazy fragment fields, so they outlive the view and keep their rows across
     * view recreation.
     */
    internal val adapter by lazy { FairPageAdapter() }
    private val bottomAdapter by lazy { FairPageAdapter() }

    private val NO_ITEMS = ""
    /**
     * Fragment-level flag, so the top bar event is posted once per fragment, not once per view.
     */
    var wasTopbarUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before any view exists, keyed by the caller sid and the module's fair
        // data.
        val callerSid = getCallerSid()
        viewModel.getFairUrls(callerSid, module?.fairModuleData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PageFairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is handed to the adapter before the recycler is built, so the adapter has
        // it from its first use.
        adapter.fragment = this
        setupRecycler()

        // Each cast throws ClassCastException if a param holds another type; a missing param gives
        // null.
        sectionData = params().get(FAIR_PAGE_DATA) as FairPageDataWithPagination?
        isSubPage = params().get(FAIR_PAGE_IS_SUBPAGE) as Boolean? ?: false
        isBasketSubpage = params().get(FAIR_PAGE_BASKET_SUBPAGE) as Boolean? ?: false
        topBarNameSubpage = params().get(FAIR_PAGE_TOP_BAR_NAME) as String?
        bottomSectionElements = params().get(FAIR_PAGE_BOTTOM_SECTION) as List<Element>?

        if (sectionData == null) {
            // No section data means a top-level page or a URL subpage, so it subscribes first and
            // then fetches.
            observeData()
            fetchModuleData(true)
        } else {
            // News-detail subpage: the rows come ready-made from the parent, with no filtering or
            // expansion.
            adapter.sectionTitle = params().get(FAIR_PAGE_SECTION_TITLE) as String? ?: ""

            updateTopBarOnce(isBasketSubpage, topBarNameSubpage ?: getStr(R.string.fair))
            adapter.setData(sectionData?.elements)

            // A local copy lets the smart cast work on the mutable field.
            val bottomSectionElements = bottomSectionElements
            if (bottomSectionElements != null) {
                setupFixedButton(bottomSectionElements.firstOrNull())
            }

            // Only the click handler is set on this path; pagination, countdown and buy-now
            // handlers are set only in observeData.
            adapter.onViewClick = { url, deeplink, pdfLink, statue, newsInformation ->
                Log.e("TTTT", "on CLick $url deep $deeplink statute $statue")
                goToNextPage(url, deeplink, pdfLink, statue, newsInformation)
            }
        }
    }

    override fun loadModule(module: FairOnModule?, load_ex: Exception?) {
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause, so onCartSyncFinished never runs while the page is
        // in the background.
        Event.Bus.register(SyncCartFinishedEvent::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(SyncCartFinishedEvent::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached because it outlives the view; sectionData is read again from
        // params on the next onViewCreated.
        _binding?.recyclerView?.adapter = null
        _binding = null
        sectionData = null
    }

    private fun observeData() {
        // Bound to the view lifecycle, so emissions stop when the view is destroyed and resume for
        // a new view.
        viewModel.modulesData.observe(viewLifecycleOwner) {
            updateTopBarOnce(it.basket == true, it.topBarName ?: getStr(R.string.fair))

            // Drops elements without a type, FIXED_BUTTON elements (they go to the bottom
            // recycler) and TIMER elements the view model reports as expired; TIMER elements that
            // have not expired are kept.
            val visibleElements = it?.elements?.filter { e -> e.type != null }
                ?.filter { e -> e.type != ElementType.FIXED_BUTTON }
                ?.filter { e -> e.type == ElementType.TIMER && !viewModel.isTimerExpired(e) || e.type != ElementType.TIMER }

            // Each element becomes a list of rows, and the lists are flattened into one row list;
            // adapterIndex is the element's index plus one.
            val elements = visibleElements
                ?.mapIndexed { index, element ->
                    val adapterIndex = index + 1
                    when (element.type) {
                        ElementType.NEWS -> {
                            // A single-page NEWS element gets its pagination details rebuilt; the
                            // size counts each visible element plus one extra per NEWS element for
                            // its pagination row, e.g. 5 visible with 2 NEWS gives 7.
                            if (element.paginationDetails?.page == 1 && element.paginationDetails?.pagesNumber == 1) {
                                element.paginationDetails = PaginationDetails(
                                    isVisible = true,
                                    page = 1,
                                    positionInMainAdapter = adapterIndex,
                                    itemsSizeInMainAdapter = visibleElements.size +
                                        visibleElements.filter { e -> e.type == ElementType.NEWS }.size,
                                    pagesNumber = 1
                                )
                            }

                            // Each news element is followed by its NewsPagination row;
                            // goToNextPage reads that row at the element's position plus one.
                            listOf(element, NewsPagination(element))
                        }
                        ElementType.FAIR_HITS -> {
                            // The fairOffer flag picks which product list feeds the rows:
                            // productsFair when true, products otherwise.
                            val isFairOffer = element.data?.fairOffer == true
                            val productsCount = if (isFairOffer) {
                                element.data?.productsFair?.size ?: 0
                            } else {
                                element.data?.products?.size ?: 0
                            }

                            // A hits section with no products adds no rows at all, including no
                            // header.
                            if (productsCount == 0) {
                                emptyList()
                            } else {
                                // Rows are a header, up to 30 OFFERS rows for page 1, then a
                                // pagination row; every offer row carries the parent id, which
                                // removeProductsWithIds later uses.
                                buildList<Any> {
                                    add(
                                        Element(
                                            data = element.data,
                                            options = element.options,
                                            type = ElementType.HEADER_NO_BOTTOM_MARGIN,
                                            id = element.id
                                        )
                                    )

                                    if (isFairOffer) {
                                        // In the positional constructor a fair product goes in the
                                        // last slot, while a regular product (below) goes in the
                                        // one before it.
                                        getProductsForPage(element.data?.productsFair, 1).forEach {
                                            add(
                                                Element(
                                                    element.data,
                                                    element.options,
                                                    ElementType.OFFERS,
                                                    element.id,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    it
                                                )
                                            )
                                        }
                                    } else {
                                        getProductsForPage(element.data?.products, 1).forEach {
                                            add(
                                                Element(
                                                    element.data,
                                                    element.options,
                                                    ElementType.OFFERS,
                                                    element.id,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    it,
                                                    null
                                                )
                                            )
                                        }
                                    }

                                    // maxPages rounds up, e.g. 65 products give ceil(2.17) = 3
                                    // pages of 30, 30 and 5.
                                    add(
                                        HitsPaginationData(
                                            hitsId = element.id,
                                            currentPage = 1,
                                            maxPages = ceil(productsCount / 30.0).toInt(),
                                            allProducts = element.data?.products,
                                            allProductsHits = element.data?.productsFair,
                                            element = element
                                        )
                                    )
                                }
                            }
                        }
                        else -> listOf(element)
                    }
                }?.flatten()

            // Data is set only while the adapter is empty, so later emissions do not replace rows
            // that pagination or news clicks have changed.
            if (adapter.itemCount == 0) adapter.setData(elements, true)
            // When nothing was set, a single NO_ITEMS row is added, so the adapter is no longer
            // empty.
            if (adapter.itemCount == 0) adapter.setData(listOf(NO_ITEMS))
            // The background is loaded only when the view model rejects the caller sid as a
            // navigation URL.
            if (!viewModel.isValidNavUrl(getCallerSid())) {
                loadBackground(it.options)
            }
            // Only inherited elements flagged global are carried over to this page.
            val currentBottomSectionElements: List<Element>? =
                bottomSectionElements?.filter { bottomData -> bottomData.data?.global == true }
            // A top-level page, or a subpage with nothing global inherited, uses its own
            // FIXED_BUTTON. sortedBy puts a null global flag first, then false, then true, so a
            // non-global button wins; the chosen element's data is mutated to stretch.
            if (!isSubPage || currentBottomSectionElements.isNullOrEmpty()) {
                val bottomButtonElements = it?.elements?.sortedBy { element ->
                    element.data?.global
                }?.firstOrNull { e -> e.type == ElementType.FIXED_BUTTON }?.apply {
                    data?.stretch = true
                }
                setupFixedButton(bottomButtonElements)
            } else {
                // A subpage with inherited global elements shows the first of them instead of its
                // own.
                setupFixedButton(currentBottomSectionElements?.firstOrNull())
            }
        }

        adapter.onViewClick = { url, deeplink, pdfLink, statue, newsInformation ->
            Log.e("TTTT", "on CLick $url deep $deeplink statute $statue")
            goToNextPage(url, deeplink, pdfLink, statue, newsInformation)
        }

        // A finished countdown removes its element on the UI thread; a null element is ignored.
        adapter.onCountDownFinish = {
            it?.let {
                onUi { adapter.remove(it) }
            }
        }

        setupProductsPagination()

        onBuyNowClick()
    }

    /**
     * An item with an offer opens the offer list filtered to its ware id, and an item with a fair
     * offer opens the fair product list; an item with both starts both navigations.
     */
    private fun onBuyNowClick() {
        adapter.onBuyNowClick = {
            it.offer?.let { offer ->
                NavigationRequest.toPage(SpecialPage.OfferList)
                    .addParam("whiteList", arrayListOf(offer.wareId))
                    .addParam("source", OfferSource.FAIR_DAY_HITS)
                    .go()
            }

            it.offerFair?.let { offerFair ->
                NavigationRequest.toPage(SpecialPage.FairProductList)
                    .addParam("whiteList", arrayListOf(offerFair.wareId))
                    .addParam("source", OfferSource.FAIR_DAY_HITS)
                    .go()
            }
        }
    }

    /**
     * A new hits page replaces the old one in place. topOffset is the control's window y minus the
     * recycler's window y, clamped at 0, e.g. 900 - 200 = 700, so the list is scrolled to keep the
     * control at the same place on screen. Rows with the section id are removed (id 0.0 when
     * null), the page is inserted, and the view scrolls to the later of the header and pagination
     * positions.
     */
    private fun setupProductsPagination() {
        adapter.onHitsPaginationClick = { hitsPagination, newPageNumber, pagePosition, categoryHeaderPosition ->

            val recyclerViewLocation = IntArray(2)
            binding.recyclerView?.getLocationInWindow(recyclerViewLocation)
            val topOffset = max(0, pagePosition - recyclerViewLocation[1])

            adapter.removeProductsWithIds(hitsPagination.hitsId ?: 0.0)
            adapter.insertNewPageOfProducts(
                hitsPagination,
                getProductsForPage(
                    if (!hitsPagination.allProductsHits.isNullOrEmpty()) {
                        // The fair list is used whenever it is non-empty; otherwise the regular
                        // list, or an empty list when that is null.
                        hitsPagination.allProductsHits
                    } else {
                        hitsPagination.allProducts ?: listOf()
                    }, newPageNumber
                )
            )

            val positionOfPagination = adapter.getPositionOfPagination(hitsPagination)
            val scrollToPosition = max(categoryHeaderPosition, positionOfPagination)

            (binding.recyclerView.layoutManager as StickyLayoutManager).scrollToPositionWithOffset(
                scrollToPosition,
                topOffset
            )
        }
    }

    // Products are shown in pages of 30; page numbers start at 1
    private fun <T> getProductsForPage(
        products: List<T>?,
        page: Int
    ): List<T> where T : OffersModel, T : OffersExtra {
        // windowed with partial windows splits the list into chunks, e.g. 65 products give 30, 30
        // and 5; page 4 or page 0 finds no chunk and returns an empty list, as does a null list.
        return products?.windowed(30, 30, true)?.getOrNull(page - 1).orEmpty()
    }

    /**
     * Replaces the bottom recycler's content on each call; a null button leaves it with no rows.
     */
    private fun setupFixedButton(fixedButton: Element?) {
        val context = binding.bottomRecycler.context
        // A new layout manager is set each time, along with the same adapter instance.
        binding.bottomRecycler.layoutManager = NonScrollableLinearLayoutManager(context)
        bottomAdapter.apply {
            setData(listOfNotNull(fixedButton))
            onViewClick = { url, deeplink, pdfLink, statue, newsInformation ->
                goToNextPage(url, deeplink, pdfLink, statue, newsInformation)
            }
        }
        binding.bottomRecycler.adapter = bottomAdapter
    }

    private fun loadBackground(options: OptionsX?) {
        // The image path is the mobile source, or the general source when that is null, appended
        // to the server base.
        Glide.with(context).load(
            AppConfig.SERVER_EHURT_MINE + (options?.bgSrcMobile
                ?: options?.bgSrc)
        ).into(binding.fairBackground)

        // Three stops from start, middle and finish, drawn left to right; any stop that fails to
        // parse becomes transparent.
        val colors = intArrayOf(
            getColour(
                options?.bgLinear?.gradientColorStart,
                options?.bgLinear?.transparencyStart
            ),
            getColour(
                options?.bgLinear?.gradientColorMiddle,
                options?.bgLinear?.transparencyMiddle
            ),
            getColour(
                options?.bgLinear?.gradientColorFinish,
                options?.bgLinear?.transparencyFinish
            )
        )
        val shape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        binding.fairBackgroundGradient.background = shape
    }

    /**
     * Transparency is a percentage turned into alpha and clamped to 0..255, e.g. 50 gives 127
     * (127.5 truncated); a null percentage gives alpha 0. Any exception while parsing the hex
     * falls back to the transparent colour resource.
     */
    private fun getColour(colourHex: String?, transparent: Int?): Int {
        try {
            val alpha =
                Tools.MathEx.clamp(0, 255, ((transparent ?: 0) * 255.0 / 100.0).toInt())

            return ColorUtils.setAlphaComponent(Color.parseColor(colourHex), alpha)
        } catch (e: Exception) {
            Log.e("Fair ", "error parse colour" + e)
            return getColorInt(R.color.transparent)
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            // The cast throws if the adapter does not implement StickyHeaderHandler, which the
            // sticky layout manager needs.
            val stickyLayoutManager = StickyLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
                this@FairPage.adapter as StickyHeaderHandler
            )
            layoutManager = stickyLayoutManager
            adapter = this@FairPage.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Lets the adapter ask for a scroll to a position with a pixel offset through the same
            // sticky manager.
            this@FairPage.adapter.requestAdapterPosition = { position, offset ->
                stickyLayoutManager.scrollToPositionWithOffset(
                    position,
                    offset
                )
            }
        }
    }

    /**
     * News clicks are handled first and return early; otherwise a document or spreadsheet link
     * wins over navigation.
     */
    fun goToNextPage(
        urlString: String?,
        deepLinkString: String?,
        urlMobile: String?,
        statute: Boolean?,
        newsDetails: NewsDetailsInformation?
    ) {
        val bottomSections = getBottomSections()
        if (newsDetails != null) {
            // The news element is copied and changed on the copy: it marks which news item to
            // filter out and hides its pagination.
            val clickedItem = adapter.adapterData.getOrNull(newsDetails.positionInMainAdapter)
            val newsElement = (clickedItem as? Element)?.copy()
            newsElement?.apply {
                newsElementToFilterOut = newsDetails.news
                paginationDetails = paginationDetails?.copy(isVisible = false)
            }

            // The row after the news element is expected to be its NewsPagination; it is rebound
            // to the copied element, or keeps its own when no copy was made.
            val newsPagination = (adapter.adapterData.getOrNull(newsDetails.positionInMainAdapter + 1) as? NewsPagination)?.run { copy(element = newsElement ?: element) }

            // Rows are a NEWS_DETAILS row for the clicked news, then the copied element and its
            // pagination; nulls are removed below.
            val newElements = listOf(
                Element(
                    data = null,
                    options = null,
                    type = ElementType.NEWS_DETAILS,
                    newsElement = newsDetails.news
                )
            ) + newsElement + newsPagination

            val newsData = FairPageDataWithPagination(newElements.filterNotNull(), null)

            // A clicked element with no filtered news yet means the current page is a list, so a
            // new subpage is opened with the rows, title, bottom sections, basket flag and top bar
            // name. Otherwise the page already shows details, so its rows are replaced in place
            // and the list scrolls to the top.
            if ((clickedItem as? Element)?.newsElementToFilterOut == null) {
                NavigationRequest.toPage(SpecialPage.FairON)
                    .addParam(FAIR_PAGE_DATA, newsData)
                    .addParam(FAIR_PAGE_SECTION_TITLE, newsDetails.sectionTitle)
                    .addParam(FAIR_PAGE_IS_SUBPAGE, true)
                    .addParam(FAIR_PAGE_BOTTOM_SECTION, bottomSections)
                    .addParam(FAIR_PAGE_BASKET_SUBPAGE, viewModel.modulesData.value?.basket)
                    .addParam(FAIR_PAGE_TOP_BAR_NAME, viewModel.modulesData.value?.topBarName)
                    .go()
            } else {
                adapter.setData(newElements)

                binding.recyclerView.run {
                    (layoutManager as StickyLayoutManager).scrollToPosition(0)
                }
            }
            return
        }

        // Only all three links being null stops here; links that are empty after trimming fall
        // through and navigate nowhere.
        if (urlString == null && deepLinkString == null && urlMobile == null) {
            return
        }

        val url = urlString?.trim() ?: ""
        val deeplink = deepLinkString?.trim() ?: ""
        val mobileUrl = urlMobile?.trim() ?: ""

        // Links are checked in the order deeplink, url, mobileUrl; the first containing .pdf or
        // .ashx opens the regulation dialog with the statute flag, and one containing .xls or
        // .xlsx is downloaded.
        listOf(
            deeplink,
            url,
            mobileUrl,
        ).forEach {
            if (it.contains(".pdf") || it.contains(".ashx")) {
                RegulationDialogFragment
                    .newInstance(it, statute)
                    .show()
                return
            } else if (it.contains(".xls") || it.contains(".xlsx")) {
                downloadExcel(it)
                return
            }
        }
        // Navigation uses a different priority from the check above: deeplink, then mobile URL,
        // then plain URL.
        if (deeplink.isNotEmpty()) {
            navigateUrl(deeplink, bottomSections)
        } else if (mobileUrl.isNotEmpty()) {
            navigateUrl(mobileUrl, bottomSections)
        } else if (url.isNotEmpty()) {
            navigateUrl(url, bottomSections)
        }
    }

    private fun navigateUrl(url: String, globalSections: List<Element>? = null) {
        // Links with this prefix are parsed by NavigationRequest, and the resulting action, if
        // any, runs on the view.
        if (url.startsWith("fendedex://mhurt")) {
            val action = NavigationRequest.parseDeepLink(url)
            action?.invoke(view)
        } else if (viewModel.isValidNavUrl(url))
            // A URL the view model accepts opens another fair subpage, with the URL as its caller
            // sid and this page's bottom sections.
            NavigationRequest.toPage(SpecialPage.FairON)
                .addParam("caller_sid", url)
                .addParam(FAIR_PAGE_IS_SUBPAGE, true)
                .addParam(FAIR_PAGE_BOTTOM_SECTION, globalSections)
                .go()
        else if (viewModel.isFendedexUrlToAuth(url))
            openLoginAuthUrl(url)
        else
            ActionUrl(url).invoke(view)
    }

    /**
     * Goes through onUi so the coroutine on the IO dispatcher can call it.
     */
    private fun setProgressBar(show: Boolean) {
        onUi { if (show) progressDialog.show() else progressDialog.dismiss() }
    }

    private var progressDialog: SimpleProgressDialog = SimpleProgressDialog();


    /**
     * Runs on the IO dispatcher: the file name is the last segment of the URI path, the stream is
     * written to disk and opened. A failure to open, or any exception, shows the error dialog, and
     * the progress dialog is hidden in both cases.
     */
    private fun downloadExcel(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            setProgressBar(true)
            try {
                val fileName = File(URI(url).path).name

                val urlExcel = URL(url)
                val excelConnection = urlExcel.openConnection()
                // The bearer token is sent in both headers only when the scheme and host match the
                // configured server.
                if (isEhurtServerUrl(urlExcel)) {
                    excelConnection.setRequestProperty(
                        "Authorization",
                        "Bearer ${User.EHURT_BEARER_TOKEN.get()}"
                    )
                    excelConnection.setRequestProperty(
                        "Authorization-Mobile",
                        "Bearer ${User.EHURT_BEARER_TOKEN.get()}"
                    )
                }

                // Single.just takes an already computed value, so the file is written on this IO
                // thread before blockingGet returns the result.
                val uri = Single.just(
                    WriteFileService().writeResponseBodyToDisk(
                        excelConnection.getInputStream(),
                        fileName,
                        IM.context()
                    ) {}
                )

                if (!WriteFileService().openFile(IM.activity(), uri.blockingGet())) {
                    showFileErrorDialog()
                }
            } catch (ex: Exception) {
                showFileErrorDialog()
            }

            setProgressBar(false)
        }
    }

    private fun isEhurtServerUrl(url: URL): Boolean {
        // A configured base that OkHttp cannot parse makes every URL count as foreign; the port is
        // not compared.
        val server = AppConfig.SERVER_EHURT_MINE.toString().toHttpUrlOrNull() ?: return false
        return url.protocol.equals(server.scheme, ignoreCase = true) &&
            url.host.equals(server.host, ignoreCase = true)
    }

    private fun showFileErrorDialog() {
        onUi {
            ComplaintErrorDialog.showErrorDialog(
                R.string.attention,
                R.string.complaint_error_fetch_file
            )
        }
    }

    /**
     * Sends only the URL's non-empty path to the login API and opens the returned alt link on the
     * main thread. A parse failure, an empty alt or a request error falls back to opening the
     * original URL.
     */
    private fun openLoginAuthUrl(url: String) {
        Single.just(true)
            .map { url.toHttpUrlOrNull()?.toUrl()?.path?.takeIf { it.isNotEmpty() } ?: throw Exception("cannot parse url") }
            .flatMap {
                Rest.getApiOnLogin().getUrlWithAuth(
                    UrlWithAuthRequest(
                        it,
                        "EplOnline"
                    )
                )
            }
            .map { it.alt.takeIf { !it.isNullOrEmpty() } ?: throw Exception("not valid url") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                OpenStoreAction.openUrl(it)
            }, {
                onUi { ActionUrl(url).invoke(view) }
            })
    }

    /**
     * A top-level page, or a subpage with inherited elements, returns the bottom adapter's
     * FIXED_BUTTON elements flagged global; any other subpage returns null.
     */
    private fun getGlobalSections(): List<Element>? {
        return if (!isSubPage || !bottomSectionElements.isNullOrEmpty()) {
            val bottomAdapterGlobalElements = bottomAdapter.adapterData
                .filterIsInstance<Element>()
            bottomAdapterGlobalElements.filter { e ->
                e.type == ElementType.FIXED_BUTTON && e.data?.global == true
            }
        } else {
            null
        }
    }

    private fun getBottomSections(): List<Element> {
        // Falls back to every element in the bottom adapter when no global ones exist, so a
        // subpage without inherited elements passes on its own button.
        return getGlobalSections()?.takeIf { it.isNotEmpty() }
            ?: bottomAdapter.adapterData.filterIsInstance<Element>()
    }

    private fun updateTopBarOnce(isFair: Boolean, name: String?) {
        // The event is posted only the first time; the flag is set on every call.
        if (!wasTopbarUpdated) ModuleTopBarEvent.post()
            .forceFairTopBarAndName(isFair, name ?: getStr(R.string.fair))
        wasTopbarUpdated = true
    }

    override fun onCartSyncFinished(success: Boolean) {
        // Triggered by the bus registration from onResume.
        adapter.refreshOffers()
    }

    /**
     * Keys shared between this page and the subpages it opens through NavigationRequest params.
     */
    companion object {
        const val FAIR_PAGE_DATA = "fair.page.data"
        const val FAIR_PAGE_SECTION_TITLE = "fair.page.section.title"
        const val FAIR_PAGE_IS_SUBPAGE = "fair.page.is.subpage"
        const val FAIR_PAGE_BOTTOM_SECTION = "fair.page.bottom.section"
        const val FAIR_PAGE_BASKET_SUBPAGE = "fair.page.is.basket"
        const val FAIR_PAGE_TOP_BAR_NAME = "fair.page.is.topbarname"

        @JvmStatic
        fun newInstance() = FairPage()
    }
}
