/*
 * Shows coupons as an auto-advancing slideshow inside a frame that stays hidden until a non-empty
 * list arrives. Each resume calls fetchModuleData, and loadModule copies the module's interval
 * into a companion field and fetches coupons; both the success and the fallback path set up the
 * adapter, dots and timer in onCouponsFetched. The timer moves the pager one page per interval;
 * touches and adapter button clicks reset it, and adapter requests stop it and disable paging
 * until they end. Pausing cancels the timer.
 */
package com.mivivik.library.Modules.Coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.Modules.SlideShow.DotsView
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ModuleCouponsSliderBinding
import com.mivivik.library.databinding.ModuleOfficeFrameBinding
import com.inverce.mod.core.Ui

class CouponsSliderFragment : BaseModuleFragment<CouponsModule>() {
    private lateinit var rootView: View
    private var viewPager: SlideShowViewPager? = null
    private var dotsView: DotsView? = null
    private var timer: EasyTimer? = null
    /**
     * Assigned only in onCouponsFetched for a non-empty list; updateCoupons and the adapter
     * callbacks rely on that.
     */
    lateinit var adapter: CouponSlideshowAdapter

    companion object {
        /**
         * A companion field, so the interval of the last loaded module is shared by every instance
         * of this fragment.
         */
        var animationIntervalMs: Long = 5000
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val frame = ModuleOfficeFrameBinding.inflate(inflater, container, false)
        rootView = frame.root

        // Slider content goes inside the frame's contentHolder; the frame root is the view that is
        // shown or hidden.
        val vb = ModuleCouponsSliderBinding.inflate(inflater, frame.contentHolder as ViewGroup, true)
        viewPager = vb.templateBulletinsListSlideshow
        dotsView = vb.templateBulletinsListDots
        viewPager?.setDotsInterface(dotsView)
        timer = EasyTimer()
        UI.visible(frame.root, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        fetchModuleData(true)
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
        Tools.getReporter().onPagePauseReportEcommerceEvents()
    }

    private fun onRequestNextPage() {
        viewPager?.let {
            val nextPage = it.currentItem + 1
            it.setCurrentItem(nextPage, true)
        }
    }

    override fun loadModule(mModule: CouponsModule?, load_ex: Exception?) {
        mModule?.let { animationIntervalMs = mModule.animationTime.toLong() }
        
        CouponRepository.fetchCouponsDashboard({ couponList: List<Coupon> ->
            onCouponsFetched(
                couponList
            )
        }, { fallbackCouponList: List<Coupon> ->
            onCouponsFetched(
                fallbackCouponList
            )
            // The fallback coupons are still shown; the error dialog appears only to logged-in
            // users.
            if (User.getInstance().isLoggedIn) {
                InfoDialog.show(R.string.network_error)
            }
        })
    }

    private fun onCouponsFetched(couponList: List<Coupon>) {
        Ui.visible(rootView, !couponList.isEmpty())
        val size = couponList.size
        if (size > 0) {
            dotsView?.setFirstDotLeftMargin(false)
            dotsView?.setIgnoreVerticalMargins(true)
            dotsView?.setMaximumDotsCount(size)
            adapter = CouponSlideshowAdapter(couponList, dotsView)
            viewPager?.setAdapter(adapter)
            viewPager?.setDoNotMeasure(true)
            // The start offset and dots are used only with two or more coupons; a single coupon
            // hides the dots.
            if (size > 1) {
                viewPager?.setCurrentItem(adapter.firstItemPosition, false)
                dotsView?.selectItem(0)
                dotsView?.setVisibility(View.VISIBLE)
            } else {
                dotsView?.setVisibility(View.GONE)
            }

            // After a coupon is activated, coupons are reloaded through getCouponsDashboardFromDb
            // and the frame is hidden if none remain.
            adapter.adapterActivatedCallback = {
                updateCoupons(CouponRepository.getCouponsDashboardFromDb())
            }
            adapter.duringRequestCallback = { it ->
                setAnimate(it)
            }
            adapter.onAnyButtonClicked = { resetTimer() }
        }
        startTimer()
        // Returning false lets the pager still handle the swipe; the touch only restarts the
        // countdown.
        viewPager?.setOnTouchListener { _: View?, _: MotionEvent? ->
            timer?.reset()
            false
        }
        rootView.setOnClickListener {
            Tools.reporter.reportCouponBoxHeader()
            Tools.reporter.reportNSCouponBoxHeader()
            NavigationRequest.toPage(SpecialPage.CouponsList).go() }
    }

    fun resetTimer() {
        timer?.reset()
    }

    private fun updateCoupons(couponList: List<Coupon>) {
        Ui.visible(rootView, !couponList.isEmpty())
        adapter.updateCoupons(couponList)
    }

    /**
     * While a request runs the pager can't be swiped and the timer stops; when it ends the timer
     * starts again with the current interval.
     */
    private fun setAnimate(duringRequest: Boolean) {
        viewPager?.setEnabled(!duringRequest)
        if (duringRequest) {
            timer?.cancel()
        } else {
            startTimer()
        }
    }

    private fun startTimer() {
        timer?.start(animationIntervalMs, { onRequestNextPage() }, true)
    }
}
