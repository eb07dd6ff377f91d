/*
 * Shows a paged banner slider that advances on a timer, with a dot indicator that follows the
 * scroll direction. OfficeBannersViewModel supplies the list. loadModule asks it to load, and a
 * remote-config callback asks it to refilter while the fragment is resumed. The observer in
 * onViewCreated hides the root for an empty list and otherwise calls setBanners, which wires the
 * adapter, the page listeners, the dots and the EasyTimer whose callback is onRequestNextPage. The
 * timer is created in onViewCreated, started by setBanners, restarted in onResume, cancelled in
 * onPause and reset by touches on the pager.
 */
package com.mivivik.library.Modules.Office.bonusBanner

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.DataSources.models.rest.DeluxeBanner
import com.mivivik.library.Events.OnSwipeOutListenerWithTouch
import com.mivivik.library.Events.ViewPageSwipeListener
import com.mivivik.library.Events.model.ReportBannerAction
import com.mivivik.library.Events.model.ReportBannerCategory
import com.mivivik.library.Events.model.ReportBannerData
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.Modules.Office.OfficeModule
import com.mivivik.library.Pages.bargainZonePage.Dot
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.TemplateOfficeBonusBannerBinding
import com.mivivik.library.onUi
import com.mivivik.library.remoteConfig.RemoteConfig

class OfficeBanners : BaseModuleFragment<OfficeModule>() {

    private val viewPagerAdapter by lazy {
        OfficeBannerAdapter(context)
    }

    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call and
     * does nothing while the view is absent.
     */
    private var binding: TemplateOfficeBonusBannerBinding? = null

    /**
     * Number of indicator dots: the banner count capped at MAX_DOTS_ON_SLIDER. It is set in
     * setBanners and used as the modulus that picks the selected dot.
     */
    private var dotsNumber = 0

    /**
     * firstPositionChanged records whether the first page selection has already scaled
     * currentPosition. lastPosition holds the previous page index, which is compared with the new
     * one to tell the scroll direction.
     */
    var firstPositionChanged = false
    var lastPosition = 0

    private val viewModel by lazy {
        ViewModelProvider(this)[OfficeBannersViewModel::class.java]
    }

    private var timer: EasyTimer? = null

    /**
     * Skipped while the fragment is not resumed. It is registered in onViewCreated and removed in
     * onDestroyView.
     */
    private val remoteCfgCallback: (Boolean) -> Unit = {
        if (isResumed) {
            viewModel.refreshBannersAfterRemoteCfg()
        }
    }

    /**
     * Running counter behind the dot index, and its large start keeps it positive after many
     * backward steps. With 3 dots, the first selection makes it 30000000, and 30000000 % 3 = 0.
     * One page back gives 29999999, and 29999999 % 3 = 2.
     */
    var currentPosition = 10000000

    companion object {
        const val MAX_DOTS_ON_SLIDER = 5
        const val MS_TO_SHOW_ONE_ITEM_IN_SLIDER = 5000L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TemplateOfficeBonusBannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(false)
        timer = EasyTimer()
        viewModel.banners.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                setView(true)
                this.setBanners(it)
            } else {
                setView(false)
            }
        }
        RemoteConfig.refreshCallbacks.add(remoteCfgCallback)

        // True when the pager's global visible rectangle has its bottom edge below the top of the
        // screen. With no binding the rectangle stays empty and the result is false.
        viewPagerAdapter.isBannersShowing = {
            Rect().apply {
                binding?.viewPager?.getGlobalVisibleRect(this)
            }.bottom > 0
        }
    }

    override fun onResume() {
        super.onResume()
        fetchModuleData(true)
        timer?.restart()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RemoteConfig.refreshCallbacks.remove(remoteCfgCallback)
        binding = null
    }

    override fun loadModule(module: OfficeModule?, load_ex: Exception?) {
        viewModel.loadBanners()
    }

    private fun setView(show: Boolean) {
        onUi {
            UI.visible(binding?.deluxeOfficeBannerRoot, show)
        }
    }

    private var firstBannerReport = true

    private val viewPagerOnTouchListener =
        ViewPageSwipeListener(object : OnSwipeOutListenerWithTouch {
            override fun onTouch(view: View, event: MotionEvent?) {
                // Any touch on the pager resets the auto-advance timer, while swipe-out does
                // nothing.
                timer?.reset()
            }

            override fun onSwipe() {}
        })

    /**
     * Binds a non-empty list to the pager. It runs again for each new list from the view model, so
     * it replaces listeners instead of piling them up.
     */
    private fun setBanners(bannersList: List<DeluxeBanner>?) {
        bannersList?.let { viewPagerAdapter.items = it }

        binding?.apply {
            viewPager.apply {
                adapter = viewPagerAdapter
                // On each selection, moves currentPosition one step in the direction of travel and
                // shows the dot whose idx equals currentPosition % dotsNumber, falling back to
                // Dot.FIRST when none matches.
                mOnPageSelected = {
                    if (!firstPositionChanged) {
                        // Runs only for the first selection: scaling by dotsNumber makes the
                        // counter a multiple of it, so that selection lands on dot index 0.
                        currentPosition *= dotsNumber
                        firstPositionChanged = true
                    } else {
                        currentPosition =
                            if (it > lastPosition) currentPosition + 1 else currentPosition - 1
                    }
                    lastPosition = it
                    bannersSlider.apply {
                        selectedDot = Dot.values().find { it.idx == currentPosition % dotsNumber } ?: Dot.FIRST
                        this.selectDot()
                    }
                }
                // Banners come again on every resume, so the listeners of the last call go first.
                clearOnPageChangeListeners()
                addOnPageChangeListener(viewPager.mViewPagerPageChangeListener)
                setOnTouchListener(viewPagerOnTouchListener)
                onPostCreate()
            }
        }

        binding?.bannersSlider?.apply {
            dotsNumber = viewPagerAdapter.items.size


            // With 7 banners, dotsNumber becomes 5.
            if (dotsNumber > MAX_DOTS_ON_SLIDER) {
                dotsNumber = MAX_DOTS_ON_SLIDER
            }

            setDotsCount(dotsNumber)
            onDotClick = {
                selectDot()
            }

            // Added after clearOnPageChangeListeners above, so each setBanners call leaves exactly
            // one reporting listener.
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // Reports once from the first scroll callback, then leaves reporting to
                    // onPageSelected. firstBannerReport is never set back to true.
                    if (firstBannerReport) {
                        reportBanner(position)
                        firstBannerReport = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    if (!firstBannerReport) {
                        reportBanner(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })


            var firstDot =
                viewPagerAdapter.firstItemPosition
            selectedDot = Dot.values().find { it.idx == currentPosition % dotsNumber } ?: Dot.FIRST
            selectDot()
            // Jumps without animation to the adapter's first item position. The timer then
            // advances one page every 5000 ms.
            binding?.viewPager?.setCurrentItem(firstDot, false)
        }
        timer?.start(MS_TO_SHOW_ONE_ITEM_IN_SLIDER, ::onRequestNextPage, true)
    }

    /**
     * Maps a pager position onto the list by modulo and sends an impression with a 1-based label.
     * With 4 banners, position 6 gives index 2 and the label mainSlider 3.
     */
    private fun reportBanner(position: Int) {
        var fixedPosition =
            position % viewPagerAdapter.items.size
        val banner = viewPagerAdapter.items[fixedPosition]
        var banner_event = ReportBannerData(
            ReportBannerAction.IMPRESSION,
            ReportBannerCategory.VIEW,
            banner.id.toString(),
            banner.name ?: "",
            Pair("homePage", "mainSlider ${++fixedPosition}")
        )
        viewPagerAdapter.reportBanner(banner, banner_event)
    }

    /**
     * Moves forward one page, and does nothing once the binding is gone.
     */
    private fun onRequestNextPage() {
        val pos = binding?.viewPager?.currentItem
        pos?.let {
            binding?.viewPager?.currentItem = it + 1
        }
    }
}
