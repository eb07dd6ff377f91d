/*
 * A ViewPager whose height comes from its children: the heightSetMode attribute picks the tallest
 * child, the shortest child or the first child. The first height found is cached and reused until
 * restartLastHeightMeasure clears it. onPostCreate swaps in a FixedSpeedScroller through
 * reflection so page changes take animationDuration. Page selections reach mOnPageSelected through
 * mViewPagerPageChangeListener once that listener is registered on the pager.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.mivivik.library.Modules.SlideShow.FixedSpeedScroller
import com.mivivik.library.R
import com.inverce.mod.core.Log
import java.lang.reflect.Field
import kotlin.math.max

class BargainViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewPager(context, attrs) {

    /**
     * Stays null until onPostCreate succeeds.
     */
    var scroller: FixedSpeedScroller? = null
    var mOnPageSelected: ((Int) -> Unit) = {}
    /**
     * A value of -1 means no height is cached. Any other value makes onMeasure use it as an exact
     * height without measuring children again.
     */
    private var lastHeightMeasure = -1
    /**
     * Stays null when the view is built without attributes. onMeasure then keeps the incoming
     * height spec.
     */
    private var heightMode: HeightMode? = null
    var mViewPagerPageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) { /*Not needed*/
        }

        override fun onPageSelected(position: Int) {
            mOnPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) { /*Not needed*/
        }
    }

    init {
        if(attrs != null){
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BargainViewPager, defStyleAttr, 0)
            val heightModeReadValue = typedArray.getInt(R.styleable.BargainViewPager_heightSetMode, 0)
            heightMode = when(heightModeReadValue){
                0->HeightMode.HIGHEST_ELEMENT
                1->HeightMode.LOWEST_ELEMENT
                2->HeightMode.FIRST_ELEMENT
                else->HeightMode.LOWEST_ELEMENT
            }
            typedArray.recycle()
        }
    }

    fun restartLastHeightMeasure(){
        lastHeightMeasure = -1
    }

    /**
     * Read only when onPostCreate builds the scroller, so changing it after that call has no
     * effect.
     */
    var animationDuration = 1500

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(lastHeightMeasure != -1) super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(lastHeightMeasure, MeasureSpec.EXACTLY))
        else {
            var heightMeasureSpecIn = heightMeasureSpec
            super.onMeasure(widthMeasureSpec, heightMeasureSpecIn)

            // These starting values make the first measured child replace them. 999999999 later
            // acts as the sign that nothing smaller was found.
            var heightMeasure = when (heightMode) {
                HeightMode.HIGHEST_ELEMENT -> 0
                HeightMode.LOWEST_ELEMENT -> 999999999
                else -> 0
            }

            // For example, a width of 1080 with 16 px padding on each side gives 1048 in the
            // parent's mode.
            val matchParentChildrenWidthMeasureSpec: Int = MeasureSpec.makeMeasureSpec(
                max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight),
                MeasureSpec.getMode(widthMeasureSpec)
            )

            if (childCount > 0) {
                // Search through children for the highest or lowest one depending on heightMode;
                // FIRST_ELEMENT heightMode uses only the first child's height.
                if (heightMode == HeightMode.FIRST_ELEMENT && getChildAt(0) != null) {
                    val child = getChildAt(0)
                    // A spec of 0 is UNSPECIFIED with size 0, so the child reports its natural
                    // height.
                    child.measure(matchParentChildrenWidthMeasureSpec, 0)
                    heightMeasure = child.getMeasuredHeight()
                } else {
                    for (btn in 0 until childCount) {
                        val child = getChildAt(btn)
                        child.measure(matchParentChildrenWidthMeasureSpec, 0)
                        val measured = child.measuredHeight
                        // For example, children of 200, 350 and 300 give 350 for the tallest mode
                        // and 200 for the shortest mode.
                        if ((heightMode == HeightMode.HIGHEST_ELEMENT && measured > heightMeasure)
                            || (heightMode == HeightMode.LOWEST_ELEMENT && measured < heightMeasure)
                        ) heightMeasure = measured
                    }
                }
            }
            // The height is cached only when a real height was found. With no children, a null
            // mode or a tallest height of 0, the original spec is kept and the next pass measures
            // again.
            if (heightMeasure != 0 && heightMeasure != 999999999) {
                lastHeightMeasure = heightMeasure
                heightMeasureSpecIn = MeasureSpec.makeMeasureSpec(heightMeasure, MeasureSpec.EXACTLY)
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpecIn)
        }
    }

    /**
     * Replaces ViewPager's private mScroller field. On any failure the error is logged and the
     * default scroller remains.
     */
    fun onPostCreate() {
        try {
            @SuppressLint("PrivateApi") val mScroller: Field =
                ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.setAccessible(true)
            scroller = FixedSpeedScroller(
                context,
                null,
                animationDuration
            )
            mScroller.set(this, scroller)
        } catch (e: NoSuchFieldException) {
            Log.exs("Reflect", "Could not find property", e)
        } catch (e: IllegalArgumentException) {
            Log.exs("Reflect", "Could not find property", e)
        } catch (e: IllegalAccessException) {
            Log.exs("Reflect", "Could not access property", e)
        } catch (e: Exception) {
            Log.exs(e)
        }

    }
}
