/*
 * Shows a deal's steps as a horizontal RecyclerView strip and scrolls it toward the first step
 * whose percentage is zero. refresh edits the shared StepsHeaderState through a lambda, rebinds
 * the adapter from the header's steps, shows the holder only when steps exist, then scrolls. Args
 * builds those lambdas from a header or a bonus. The arrow buttons jump one item past the visible
 * range, and a scroll listener enables each arrow only when more items lie that way.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.steps

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageDealFreshHeaderStepsBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

class DealFreshHeaderStepsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var state = StepsHeaderState()

    private val adapter by lazy { StepsAdapter() }
    val bindings = PageDealFreshHeaderStepsBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Property initializers run first in declaration order, so bindings exists here; state.header
     * is still null, so this refresh binds nothing.
     */
    init {
        refresh()
        initViews()
    }


    /**
     * The lambda mutates the existing state object in place, so fields it doesn't touch keep
     * earlier values; the default lambda just re-renders.
     */
    fun refresh(changeState: StepsHeaderState.() -> Unit = {}) {
        state.apply(changeState)

        val header = state.header
        val steps = header?.steps
        // A header with null or empty steps is still bound, as an empty list, but its holder is
        // hidden.
        val visible = header != null && steps != null && steps.isNotEmpty()
        if (header != null) {
            bindHeader(header, state.productsPrice)
        }

        UI.visible(bindings.freshHeaderStepsHolder, visible)

        scrollToPosition(header)
    }

    object Args {
        fun build(header: DealHeader): StepsHeaderState.() -> Unit = { this.header = header }
        fun build(bonus: DealBonus): StepsHeaderState.() -> Unit = { productsPrice = bonus.productsPrice }
    }

    fun scrollToPosition(header: DealHeader?) {
        val manager = bindings.stepsRecycler.layoutManager as? LinearLayoutManager
        val itemCount = manager?.itemCount ?: 0
        // With no steps (a meat deal, or no header yet) there is no position to scroll to.
        if (itemCount == 0) return

        // first step not yet reached, or the last item when all steps are reached
        val step = (header?.steps?.indexOfFirst { it.percentage == 0 } ?: 0).let { if (it == -1) itemCount - 1 else it }

        val first = (bindings.stepsRecycler.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
        val last = (bindings.stepsRecycler.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        // A step beyond the last visible item is snapped to the start; otherwise the target is
        // three items earlier, so the step shows fourth. For example, step 2 gives -1 and is
        // clamped to 0, while step 7 with last visible 3 gives 7.
        val scroll = if(step > last) step else step - 3

        Log.e("TTTTTT", " scrool to " + scroll);

        // The target is clamped into 0..itemCount-1 before the snap is posted through IM.onUi().
        IM.onUi().execute(Runnable {
            bindings.stepsRecycler.smoothSnapToPosition(MathUtils.clamp(scroll, 0, itemCount - 1))
        })
    }

    /**
     * The scroll speed is 500/densityDpi ms per pixel, e.g. about 1.04 ms at 480 dpi, which is
     * twenty times slower than LinearSmoothScroller's default of 25/densityDpi.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int,  snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 500f/displayMetrics.densityDpi;
            }
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun bindHeader(header: DealHeader, productsPrice: Double?) {
        adapter.setData(header.steps ?: listOf())
        adapter.printableUnit = header.printableUnit
    }

    private fun initViews() {
        bindings.stepsRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@DealFreshHeaderStepsView.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = layoutManager as? LinearLayoutManager
                    val itemCount = manager?.itemCount ?: 0
                    // These flags update only on scroll events, not when data changes.
                    val onLeft = manager?.findFirstCompletelyVisibleItemPosition() == 0
                    val onRight = manager?.findLastCompletelyVisibleItemPosition() == itemCount - 1

                    bindings.arrowLeft.isEnabled = !onLeft && itemCount != 0
                    // The right arrow also needs more than four items.
                    bindings.arrowRight.isEnabled = !onRight && itemCount != 0 && itemCount > 4
                }
            })
        }

        bindings.arrowLeft.setOnClickListener {
            scrollNext(false)
        }
        bindings.arrowRight.setOnClickListener {
            scrollNext(true)
        }
    }

    /**
     * Forward goes to the item after the last partly visible one, and backward to the one before
     * the first fully visible one. For example, with first 2 and last 5 of 8 items, forward gives
     * 6 and backward gives 1; the jump is instant, not smooth.
     */
    private fun scrollNext(forward: Boolean) {
        val manager = bindings.stepsRecycler.layoutManager as? LinearLayoutManager
        val first = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val last = manager?.findLastVisibleItemPosition() ?: 0
        val itemCount = (manager?.itemCount ?: 0) - 1
        val next = if (forward) last + 1 else first - 1

        bindings.stepsRecycler.scrollToPosition(MathUtils.clamp(next, 0, itemCount))
    }

}
