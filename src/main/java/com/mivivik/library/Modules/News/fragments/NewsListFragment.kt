/*
 * Shows the news module's list: the adapter is first filled from stored news, then a network
 * refresh replaces the data and toggles the progress bar and empty-state text. When the fragment's
 * params carry a "query" id, the refreshed result leads to that item's details page, or to an info
 * dialog if it cannot be found. The refresh subscription lives in newsDisposable, replaced on each
 * refresh and disposed when the view is destroyed.
 */
package com.mivivik.library.Modules.News.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.NewsElement
import com.mivivik.library.Modules.News.NewsModule
import com.mivivik.library.Modules.News.NewsRepository
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class NewsListFragment : BaseModuleFragment<NewsModule>() {

    private var adapter: NewsListCleanAdapter? = null
    /**
     * Holds the running refresh so a newer one or onDestroyView can dispose it before it updates
     * views.
     */
    private var newsDisposable: Disposable? = null

    var contentList: RecyclerView? = null
    var mView: ViewGroup? = null
    var progressBar: View? = null
    var noData: TextView? = null

    override fun onResume() {
        super.onResume()
        fetchModuleData(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.module_news_list, container, false) as ViewGroup
        contentList = mView!!.findViewById(R.id.mod_vertical_content)
        progressBar = mView!!.findViewById(R.id.progress_bar)
        noData = mView!!.findViewById(R.id.no_data)
        addPreLoader(mView)
        return mView
    }

    override fun onDestroyView() {
        // Disposing keeps the success callback away from views that no longer exist.
        newsDisposable?.dispose()
        newsDisposable = null
        super.onDestroyView()
    }

    override fun loadModule(module: NewsModule?, load_ex: java.lang.Exception?) {
        // Without a module the rows could not load their images, so nothing is bound.
        module ?: return
        // The stored list is shown at once, before the network result arrives.
        adapter = NewsListCleanAdapter(NewsRepository.getNewsListDB(), module, this)
        contentList?.adapter = adapter
        contentList?.layoutManager = LinearLayoutManager(IM.context())

        // The refresh starts only when the module has a jsonUrl.
        module?.jsonUrl?.let { refreshNewsList(it) }
    }

    private fun refreshNewsList(url: String) {
        newsDisposable?.dispose()
        // Results arrive on the main thread: success updates the adapter, hides the progress bar
        // and shows noData only for an empty list, while an error only hides the progress bar and
        // keeps the stored items.
        newsDisposable = NewsRepository.fetchNewsList()
                .doOnSubscribe { UI.visible(progressBar, true) }
                .subscribeBy(
                        onSuccess = { news ->
                            adapter?.setData(news)
                            UI.visible(progressBar, false)
                            UI.visible(noData, news.isEmpty())
                            navigateToDetailsIfFromDetailsPush(news)
                        },
                        onError = {
                            UI.visible(progressBar, false)
                        }
                )
    }

    /**
     * Returns true only when navigation to the details page was started.
     */
    private fun navigateToDetailsIfFromDetailsPush(news: List<NewsElement>): Boolean {
        var query = params["query"]
        // The id is consumed from params, so a later refresh does not open the details again.
        if (null != query) {
            query = query.toString()
            // A deep link (e.g. from a push) asks to open the news details page
            params.remove("query")
            Log.v("News", "param from deep link: $query")
            val newsFromApi = NewsRepository.getNewsFromApi(query)
            // The API copy is preferred; the stored copy is used when the request fails or returns
            // no news.
            val comingNews = newsFromApi ?: NewsRepository.getNewsFromDB(query)
            return if (comingNews != null) {
                // The details page receives the id as caller_sid.
                NavigationRequest
                        .toPage(SpecialPage.NewsDetails)
                        .addParam("caller_sid", query)
                        .go()
                true
            } else {
                InfoDialog.show(R.string.news_not_active)
                false
            }
        }
        return false
    }

}
