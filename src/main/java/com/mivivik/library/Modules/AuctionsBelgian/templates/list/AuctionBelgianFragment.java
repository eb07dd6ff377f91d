/*
 * Lists running and upcoming auctions and keeps them current from two sources: module fetches on
 * resume or after a state change, and socket pushes of single auctions or whole lists. Each source
 * ends in updateList, which drops finished auctions and decides whether the no-pending header sits
 * at position 0. While the header is shown, adapter positions are offset by one. The list field is
 * replaced on each update, not mutated, and is what the adapter reads.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionBelgianModule;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionState;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.BelgianAuctionProductView;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.templates.BaseSocketAuctionFragment;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.databinding.NoPendingAuctionsHeaderBinding;
import com.mivivik.library.databinding.PageAuctionsBelgianBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Running and upcoming auctions; the no-pending header leads the list while none is running.
 */
public class AuctionBelgianFragment extends BaseSocketAuctionFragment<AuctionBelgianModule<Auction>> {

    private final AuctionsAdapter adapter = new AuctionsAdapter();
    /**
     * Replaced on every update by the filtered list; read by the adapter and passed to
     * margeAuctions when a single auction is pushed.
     */
    private List<Auction> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageAuctionsBelgianBinding binding = PageAuctionsBelgianBinding.inflate(inflater, container, false);
        binding.pageAuctionsRecycle.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    protected Call createFetchCall(boolean invalidate) {
        return Rest.getModuleDataCall(module, true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleDataNoLease();
    }

    @Override
    public void loadModule(AuctionBelgianModule<Auction> module, Exception error) {
        if (module != null) {
            // Passes a copy, so updateList works on a list separate from the module's own data.
            updateList(new ArrayList<>(module.getAuctionData()));
        }
    }

    @Override
    public void onAuctionStateChanged(Auction auction, boolean success) {
        super.onAuctionStateChanged(auction, success);
        // A state change refetches the whole module instead of patching the list locally.
        fetchModuleDataNoLease();
    }

    @Override
    public void onAuction(Auction data) {
        super.onAuction(data);
        // A single pushed auction is merged into the list shown now, without a fetch.
        updateList(margeAuctions(list, data));
    }

    @Override
    public void onAuctionList(List<Auction> data) {
        if (module != null) {
            // The module absorbs the pushed list first, so the rows come from its updated data.
            // With no module the push is dropped.
            module.onNewAuctionList(data);
            updateList(new ArrayList<>(module.getAuctionData()));
        }
    }

    void updateList(List<Auction> data) {
        checkWinningAuctionStatus(data);
        // Auctions that are really finished are dropped; the header decision then looks only at
        // what is left.
        list = Stream.of(data).filter(auction -> !auction.isAuctionReallyFinished()).toList();
        // The header shows when none of the remaining auctions computes to PENDING. This includes
        // an empty list: noneMatch is then true, and the header is the only row.
        adapter.noPending = Stream.of(list).noneMatch(auction -> auction.computeAuctionState() == AuctionState.PENDING);
        adapter.notifyDataSetChanged();
    }

    class AuctionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        boolean noPending;

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header, and it appears only at position 0 while noPending holds; every
            // other position is an auction.
            return noPending && position == 0 ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == 0
                    ? NoPendingAuctionsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()
                    : new BelgianAuctionProductView(parent.getContext());
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header rows have nothing to bind.
            if (!(holder.itemView instanceof BelgianAuctionProductView)) {
                return;
            }
            BelgianAuctionProductView view = (BelgianAuctionProductView) holder.itemView;
            // With the header shown, row 1 holds list[0], so the index is shifted back by one.
            Auction auction = list.get(noPending ? position - 1 : position);
            view.setAuctionUrls(getAuctionUrls());
            // A view already showing the same auction is updated through onAuction. A recycled
            // view that showed another auction is initialised afresh.
            if (view.getData() != null && view.getData().getAuctionId() == auction.getAuctionId()) {
                view.onAuction(auction);
            } else {
                view.initWithData(auction);
            }
            view.setMaxBidDifference(auction.getMaxBidDifference());
        }

        @Override
        public int getItemCount() {
            // One extra row for the header: e.g. 3 auctions with noPending give 4 items.
            return list.size() + (noPending ? 1 : 0);
        }
    }
}
