/*
 * Holds the views of one order row: the item view is wrapped in a BindViewHolder, and the
 * shortages tooltip is looked up through it once, at construction.
 */
package com.mivivik.library.Modules.Order.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class OrderHolder extends RecyclerView.ViewHolder {
	BindViewHolder bind;
	View shortagesTooltip;

	public OrderHolder(View itemView) {
		super(itemView);
		bind = BindViewHolder.createFromView(itemView);
		shortagesTooltip = bind.findT(R.id.tooltip_shortages);
	}
}
