package com.mivivik.library.Core.adapters.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A concrete RecyclerView.ViewHolder that wraps an item view and adds nothing else.
 */
public class VH extends RecyclerView.ViewHolder {
    public VH(View itemView) {
        super(itemView);
    }
}
