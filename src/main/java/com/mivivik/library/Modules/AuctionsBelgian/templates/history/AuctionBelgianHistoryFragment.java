/*
 * Shows finished auctions as a list. Each resume starts a module fetch, and loadModule turns every
 * HistoricalAuction into a HistoryAuctionProduct row kept in products. The anonymous adapter binds
 * those rows into HistoryAuctionProductView items. products is the only state that loadModule and
 * the adapter share, so it must be refilled before notifyDataSetChanged is called, or the adapter
 * reports a stale count.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionBelgianModule;
import com.mivivik.library.Modules.AuctionsBelgian.models.HistoricalAuction;
import com.mivivik.library.Modules.AuctionsBelgian.models.HistoryAuctionProduct;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.databinding.FragmentAuctionsBelgianHistoricalBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Finished auctions of the contractor, one product row each.
 */
public class AuctionBelgianHistoryFragment extends BaseModuleFragment<AuctionBelgianModule<HistoricalAuction>> {

    /**
     * The adapter's backing list is cleared and refilled on each load but never replaced, so the
     * adapter keeps reading the same instance.
     */
    private final List<HistoryAuctionProduct> products = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is the same view type, so the holder is a plain anonymous subclass
            // wrapping a new HistoryAuctionProductView.
            return new RecyclerView.ViewHolder(new HistoryAuctionProductView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HistoryAuctionProductView) holder.itemView).setData(products.get(position));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAuctionsBelgianHistoricalBinding binding = FragmentAuctionsBelgianHistoricalBinding.inflate(inflater, container, false);
        binding.fragmentAuctionsBelgianHistoricalRv.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    protected Call createFetchCall(boolean invalidate) {
        return Rest.getModuleDataCall(module, true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the screen shows fresh history.
        fetchModuleDataNoLease();
    }

    @Override
    public void loadModule(AuctionBelgianModule<HistoricalAuction> module, Exception error) {
        // A null module leaves the rows already shown in place; error is not looked at here.
        if (module == null) {
            return;
        }
        products.clear();
        for (HistoricalAuction auction : module.getAuctionData()) {
            HistoryAuctionProduct product = new HistoryAuctionProduct();
            product.setIndex(auction.getWareId());
            product.setName(auction.getProductName());
            product.setAuctionDate(auction.getAuctionDate());
            // Quantity is turned into text here because the row view puts it straight into a text
            // field. Price and profit stay raw and are formatted by the view.
            product.setPurchasedQuantity(String.valueOf(auction.getPurchasedQuantity()));
            product.setQuantityPrice(auction.getPriceForOne());
            product.setProfit(auction.getSavedMoney());
            products.add(product);
        }
        adapter.notifyDataSetChanged();
    }
}
