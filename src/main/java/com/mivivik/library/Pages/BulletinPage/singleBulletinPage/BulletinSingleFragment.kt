/*
 * Shows one bulletin as a swipeable pager of pages, with a banner that links to products the user
 * has not bought. onCreateView copies the bulletin id from the arguments into the view model, and
 * onViewCreated then starts the page and not-bought fetches, so this order is required. LiveData
 * observers fill the adapter and restore the saved page. The scroll callback keeps actualPage
 * current, and onSaveInstanceState copies it into the view model's savedPage. The binding is held
 * only between onCreateView and onDestroyView.
 */
package com.mivivik.library.Pages.BulletinPage.singleBulletinPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageBulletinSinglePageBinding

const val ID_BULLETIN = "ID_BULLETIN"

class BulletinSingleFragment : BasePageFragment() {
    /**
     * The view model is scoped to this fragment, so it and its savedPage survive configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BulletinSingleViewModel::class.java)
    }
    var bindings: PageBulletinSinglePageBinding? = null

    private lateinit var adapter: BulletinSingleViewPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the arguments or the key are missing, the id is -1.
        viewModel.bulletinId = arguments?.getInt(ID_BULLETIN, -1) ?: -1

        val view = inflateWithMenu(inflater, container, PageBulletinSinglePageBinding::inflate)
        bindings = view.binding

        return view.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchPages()
        viewModel.fetchNotBoughtProducts()
        // Both fetches start before this null check, so they run even when no binding is present.
        val bindings = bindings ?: return

        bindings.pageBulletinSinglePageBulletinTitle.text = getBulletinTitle()

        adapter = BulletinSingleViewPagerAdapter(
            this,
            viewModel.bulletinId
        )
        bindings.pageBulletinSinglePageListViewPager.adapter = adapter
        bindings.pageBulletinSinglePageListViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // During a swipe, position is the first visible page, so actualPage follows
                    // the page currently on screen.
                    actualPage = position
                }
            })

        observeData()

        bindings.checkBulletinButton.isActivated = true
        bindings.closeIcon.setOnClickListener {
            UI.visible(bindings.notBoughtBanner, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * Holds the last position reported by the scroll callback. It starts at 0.
     */
    private var actualPage = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page is kept in the view model, not in the Bundle, so it lasts only as long as the
        // view model does.
        viewModel.savedPage = actualPage
    }

    private fun observeData() {
        viewModel.progress.observe(viewLifecycleOwner) {
        }
        viewModel.bulletinPages.observe(viewLifecycleOwner) {
            // Null emissions are ignored. Each new list jumps the pager to savedPage without
            // animation: if the user rotated on page 3, the pager reopens on page 3.
            adapter.setData(it ?: return@observe)
            bindings?.pageBulletinSinglePageListViewPager?.setCurrentItem(
                viewModel.savedPage,
                false
            )
        }

        val showBannerIds = viewModel.showBannerIds
        // The banner shows only when the user flag is set and ids is not empty. The click listener
        // is replaced on each emission, so navigation passes the latest ids and the bulletin id.
        showBannerIds.observe(viewLifecycleOwner) { ids ->
            UI.visible(bindings?.notBoughtBanner,
                User.getInstance().isBulletinNotBought && !ids.isNullOrEmpty())
            bindings?.notBoughtBanner?.setOnClickListener {
                NavigationRequest.toPage(SpecialPage.OfferList)
                    .addParam("whiteListBulletin", ArrayList(ids))
                    .addParam("bulletin_id", viewModel.bulletinId)
                    .go()
            }
        }
    }

    fun getBulletinTitle(): String {
        return viewModel.getBulletinTitle()
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Int?) =
            BulletinSingleFragment().apply {
                // A null id leaves arguments unset, so onCreateView falls back to -1.
                if (id != null) {
                    val bundle = Bundle()
                    bundle.putInt(ID_BULLETIN, id)
                    arguments = bundle
                }
            }
    }
}
