// A stand-in for the unserved swipe adapter: a recycler adapter whose rows hold a swipe layout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The id of the swipe layout in the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
