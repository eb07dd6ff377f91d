/*
 * Click listener that holds a DeluxeFilterItemClick type and exposes a viewType that is read-only
 * from outside.
 */
package com.mivivik.library.Pages.Deluxe.details.filter

import android.view.View

class FilterClickListener(val type: DeluxeFilterItemClick) : View.OnClickListener {
    var viewType: DeluxeFilterItemClick? = null
        private set

    override fun onClick(v: View) {

    }
}
