/*
 * Row view for one bought product of a finished auction. init inflates the item layout into this
 * view. setData then copies the product's fields into it: price and profit go through
 * Tools.asPrice, while index, name, date and quantity are shown as given.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates.history;

import android.content.Context;
import android.view.LayoutInflater;

import com.mivivik.library.Modules.AuctionsBelgian.models.HistoryAuctionProduct;
import com.mivivik.library.Modules.AuctionsBelgian.views.BaseFinishedAuctionProductView;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.databinding.ItemHistoryAuctionBinding;

/**
 * One product bought in a finished auction.
 */
public class HistoryAuctionProductView extends BaseFinishedAuctionProductView<HistoryAuctionProduct> {

	private ItemHistoryAuctionBinding binding;

	public HistoryAuctionProductView(Context context) {
		super(context);
		// init runs after super, so binding is set before setData can be called.
		init(context);
	}

	@Override
	protected void init(Context context) {
		binding = ItemHistoryAuctionBinding.inflate(LayoutInflater.from(context), this, true);
	}

	@Override
	public void setData(HistoryAuctionProduct data) {
		binding.index.setText(data.getIndex());
		binding.productName.setText(data.getName());
		binding.lDate.setText(data.getAuctionDate());
		binding.purchasedQuantity.setText(data.getPurchasedQuantity());
		binding.quantityPrice.setText(Tools.asPrice(data.getQuantityPrice()));
		binding.profit.setText(Tools.asPrice(data.getProfit()));
	}
}
