/*
 * Holds the item view that BaseElementAdapter tags, reuses and binds.
 */
package com.mivivik.library.Core.adapters.base;

import android.view.View;

@SuppressWarnings("unused")
public class ItemViewHolder {
    public View view;
    public ItemViewHolder(View view) {
        this.view = view;
    }
}
