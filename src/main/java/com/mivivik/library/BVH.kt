/*
 * RecyclerView view holder that keeps the item's view binding next to its view.
 */
package com.mivivik.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BVH<B : ViewBinding>(itemView: View, val bindings: B) : RecyclerView.ViewHolder(itemView)
