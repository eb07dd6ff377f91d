/*
 * Vertical linear layout manager whose list never scrolls vertically, because canScrollVertically
 * always returns false.
 */
package com.mivivik.library.Modules.Fresh.details.header

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
