/*
 * Shows a page element's banners as a horizontal carousel that snaps to items, with arrows and
 * automatic advance. onBindViewHolder keeps only banners that have a source and decides whether
 * the list can scroll. It then sets up the adapter, layout manager, divider and snap helper, and
 * starts the timer when scrolling is possible. The arrows and the timer both move the list through
 * scrollNext. The single timer field outlives each binding, so every bind cancels it first.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.banners

import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Modules.FairOn.FairPage.DividerItemDecorationLeftRight
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.NewsDetailsInformation
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageFairBannersBinding
import com.inverce.mod.core.Screen
import com.inverce.mod.integrations.support.annotations.IBinder

class BannersVH(view: View, val onViewClick: (targewUrl: String?, bannerId: String?, elementId: String?, isLocal: Boolean?, news: NewsDetailsInformation?) -> Unit) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding: PageFairBannersBinding = PageFairBannersBinding.bind(view)
    /**
     * Created lazily by startTimer and reused across later binds and arrow clicks.
     */
    var timer: EasyTimer?=null

    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)

        val banners = item.data?.baners?.filter { it.bannersSrc.isNullOrEmpty().not() }.orEmpty()
        val isLogotype = item.data?.bannerIsLogotype ?: false
        val logotypeCount = Tools.MathEx.clamp(1, 3, item.data?.maxLogotype ?: 0)
        // Logotype mode with 3 banners and a limit of 3 gives no scrolling. Non-logotype mode with
        // 2 banners does scroll.
        val scrollable = if (isLogotype) banners.size > logotypeCount else banners.size > 1

        UI.visible(binding.root, banners.isNotEmpty())
        UI.visible(binding.arrowLeft, scrollable)
        UI.visible(binding.arrowRight, scrollable)

        val adapter = FairBannersAdapter(onViewClick = onViewClick,
                onHeightChanged = { height ->
                    // Resize the recycler to the height reported by the adapter
                    if (height != null && binding.bannersRecycler.layoutParams.height != height) {
                        binding.bannersRecycler.layoutParams.height = height
                        binding.bannersRecycler.requestLayout()
                    }
                }, marginLeftPx = Screen.dpToPx(item.marginLeftDp), marginRightPx = Screen.dpToPx(item.marginRightDp), isLogo = isLogotype, limit = logotypeCount, canScrollLeft = scrollable, canScrollRight = scrollable)

        adapter.setData(banners)

        binding.bannersRecycler.apply {
            layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
                    // Asks the layout manager to lay out 2000 px beyond the visible area, so
                    // neighbouring banners are ready before they scroll in.
                    return 2000
                }

            }
            this.adapter = adapter

            ContextCompat.getDrawable(binding.bannersRecycler.context, R.drawable.divider_transparent)?.also {
                // Clears decorations from an earlier bind so that dividers do not stack up on a
                // reused holder.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(DividerItemDecorationLeftRight(it))
            }
        }

        // Returning false leaves normal touch scrolling intact and only pushes back the next
        // automatic advance.
        binding.bannersRecycler.setOnTouchListener { _, _ ->
            timer?.reset()
            false
        }
        SnapHelperOneByOne().also {
            // SnapHelper refuses to attach while an onFlingListener is already set, so clearing it
            // lets a rebound holder attach a new one.
            binding.bannersRecycler.onFlingListener = null
            it.attachToRecyclerView(binding.bannersRecycler)
        }

        binding.arrowLeft.setOnClickListener {
            timer?.cancel()
            scrollNext(false)
            startTimer()
        }

        binding.arrowRight.setOnClickListener {
            timer?.cancel()
            scrollNext(true)
            startTimer()
        }

        // Stops the countdown left over from a previous bind before it can scroll this new list.
        timer?.cancel()
        if (scrollable)
            startTimer()
    }

    private fun scrollNext(isForward: Boolean) {
        binding.run {
            val layoutManager = bannersRecycler.layoutManager as? LinearLayoutManager
            val visible = (bannersRecycler.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
            val lastVisibleItem = (bannersRecycler.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0

            val totalItemCount = layoutManager?.itemCount ?: 0

            // If items 2 to 4 are fully visible, forward targets 5 and backward targets 1.
            val scrollTo = if (isForward) lastVisibleItem + 1 else visible - 1

            val scroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(bannersRecycler.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Tripling the time per pixel makes the scroll three times slower than the
                    // default.
                    return super.calculateSpeedPerPixel(displayMetrics) * 3f
                }
            }

            // The clamp keeps the target inside the list, so at either end the scroll stays on the
            // first or last item.
            scroller.targetPosition = MathUtils.clamp(scrollTo, 0, totalItemCount - 1)

            bannersRecycler.layoutManager?.startSmoothScroll(scroller)
        }
    }

    private fun startTimer(){
        if(timer == null){
            timer = EasyTimer()
        }
        timer?.run {
            // Each run advances one step forward after 5000 ms.
            start(5000L, {
                scrollNext(true)
            }, true)
        }
    }
}
