/*
 * View side of a module that receives state S; DVH is a plain RecyclerView holder around a view.
 */
package com.mivivik.engine.base.module

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface DynamicViewAdapter<P : Any, S : DynamicState> {
    fun onStateReceived(state: S)

    class DVH(view: View) : RecyclerView.ViewHolder(view)
}
