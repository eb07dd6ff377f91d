/*
 * Switches two text views inside a ConstraintLayout between two vertical anchors: either pinned to
 * the parent's top edge, or sitting directly above the view with id
 * item_list_basket_page_arts_number. Both methods copy the layout's current constraints, drop the
 * vertical edge the other method sets, connect the new edge with zero margin and apply the result,
 * so either method can be called again to switch back.
 */
package com.mivivik.library.Modules.Offer.normal

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.mivivik.library.R

object OfferUiUtil {

    fun setConstraintsForShelf(topLeftTxt:TextView, topRightTxt:TextView, containerLayout:ConstraintLayout) {
        val constraintSet = ConstraintSet()
        // Cloning keeps every other constraint in the layout as it is; only the edges touched
        // below change.
        constraintSet.clone(containerLayout)
        // The bottom edge is cleared first because a view tied both top and bottom would be
        // centred between the anchors instead of pinned to the top.
        constraintSet.clear(topLeftTxt.id, ConstraintSet.BOTTOM)
        constraintSet.clear(topRightTxt.id, ConstraintSet.BOTTOM)
        constraintSet.connect(topLeftTxt.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(topRightTxt.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.applyTo(containerLayout)
    }

    fun setConstraintsForNormally(topLeftTxt:TextView,  topRightTxt:TextView, containerLayout:ConstraintLayout) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(containerLayout)
        // The top edge is cleared for the same reason, leaving only the bottom edge to place the
        // views.
        constraintSet.clear(topLeftTxt.id, ConstraintSet.TOP)
        constraintSet.clear(topRightTxt.id, ConstraintSet.TOP)
        constraintSet.connect(topLeftTxt.id, ConstraintSet.BOTTOM, R.id.item_list_basket_page_arts_number, ConstraintSet.TOP, 0)
        constraintSet.connect(topRightTxt.id, ConstraintSet.BOTTOM, R.id.item_list_basket_page_arts_number, ConstraintSet.TOP, 0)
        constraintSet.applyTo(containerLayout)
    }

}
