/*
 * A horizontal row of up to five dot indicators. setDotsCount decides how many dots are visible,
 * and selectDot repaints the dots from the current selectedDot value. The two calls are
 * independent, so changing selectedDot has no visible effect until selectDot is called again.
 */
package com.mivivik.library.Pages.bargainZonePage

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.R
import com.mivivik.library.databinding.ViewBargainItemSliderBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.setVisible
import com.inverce.mod.core.IM

class BargainItemSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {
    private val binding = ViewBargainItemSliderBinding.inflate(LayoutInflater.from(context), this, true)

    var selectedDot = Dot.FIRST
    var onDotClick: () -> Unit = {}

    init {
        IM.enableInEditModeForView(this)
    }

    private fun setOnClickListeners(){
        with(binding){
            dot1.setOnClickListener {
                selectedDot = Dot.FIRST
                onDotClick()
            }
            dot2.setOnClickListener {
                selectedDot = Dot.SECOND
                onDotClick()
            }
            dot3.setOnClickListener {
                selectedDot = Dot.THIRD
                onDotClick()
            }
            dot4.setOnClickListener {
                selectedDot = Dot.FOURTH
                onDotClick()
            }
            dot5.setOnClickListener {
                selectedDot = Dot.FIFTH
                onDotClick()
            }
        }
    }

    /**
     * Every dot is recolored on each call, so an earlier highlight is always cleared. Only the dot
     * whose position equals selectedDot's idx is green; for example, an idx of 2 tints the third
     * dot.
     */
    fun selectDot(){
        with(binding){
            listOf(dot1, dot2, dot3, dot4, dot5).forEachIndexed { index, imageView ->
                imageView.imageTintList = if(index == selectedDot.idx)
                    ColorStateList.valueOf(getColorInt(R.color.bargain_zone_green))
                else ColorStateList.valueOf(getColorInt(R.color.l_unselected_dot_gallery))
            }
        }
    }

    /**
     * For example, a count of 3 shows the first three dots, and 8 shows all five. A count of 1 or
     * less hides every dot.
     */
    fun setDotsCount(dotsCount: Int){
        with(binding){
            listOf(dot1, dot2, dot3, dot4, dot5).forEachIndexed { index, imageView ->
                imageView.setVisible(index < MAX_DOTS_COUNT && index < dotsCount && dotsCount > 1)
            }
        }
    }

    companion object {
        /**
         * Equal to the number of dot views the binding provides.
         */
        const val MAX_DOTS_COUNT = 5
    }
}
