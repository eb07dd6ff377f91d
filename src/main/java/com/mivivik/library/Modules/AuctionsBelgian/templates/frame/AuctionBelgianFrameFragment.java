/*
 * Shows the first auction of the module's list in a single product view that is attached to or
 * detached from its holder as the list changes, hiding the whole fragment when there is nothing
 * live to show. Data arrives three ways: the module fetch through loadModule, whole lists from the
 * socket through onAuctionList, and single updates through onAuction, which are merged into the
 * kept list; all end in updateAuctionState. A separate event resizes the product holder to a
 * measured height.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionBelgianModule;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.BelgianAuctionProductView;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.sockets.AuctionManager;
import com.mivivik.library.Modules.AuctionsBelgian.templates.BaseSocketAuctionFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AuctionBelgianFrameFragment extends BaseSocketAuctionFragment<AuctionBelgianModule<Auction>> implements OnLastAuctionViewListener {

    private BelgianAuctionProductView auctionView;
    private FrameLayout productHolder;
    private List<Auction> list = new ArrayList<>();

    private ViewGroup rootView;
    private View cardView;
    private View header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.template_auctions_belgian_frame, container, false);

        auctionView = rootView.findViewById(R.id.auction_product_view);
        productHolder = rootView.findViewById(R.id.belgian_auction_product_view_holder);
        cardView = rootView.findViewById(R.id.auctions_belgian_frame_card_view);
        header = rootView.findViewById(R.id.auction_belgian_header);

        // The product view starts detached and everything hidden; updateAuctionState attaches it
        // once there is an unfinished first auction.
        productHolder.removeView(auctionView);
        Ui.visible(cardView, false);
        Ui.visible(rootView, false);
        return rootView;
    }

    @Override
    protected Call createFetchCall(boolean invalidate) {
        return Rest.getModuleDataCall(module, true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleDataNoLease();
        Event.Bus.register(OnLastAuctionViewListener.class, this);
    }

    @Override
    public void onPause() {
        // Closes every socket connection before the base pause removes its listeners.
        AuctionManager.disconnectAll();
        Event.Bus.unregister(OnLastAuctionViewListener.class, this);
        super.onPause();
    }

    @Override
    public void loadModule(AuctionBelgianModule<Auction> module, Exception error) {
        if (module == null) {
            return;
        }

        // Copies the module's list so later merges don't alter the module's data; the max-bid
        // difference is shown on full reloads but not on single updates.
        list = new ArrayList<>(module.getAuctionData());
        updateAuctionState(list, true);
        //noinspection unchecked
        ActionBindHelper.create()
                        .setWrapData(module, this, null)
                        .set("tabNo", 0)
                        .bind(module.action, header, null);
        }

        @Override
    public void onAuctionStateChanged(Auction auction, boolean success) {
        super.onAuctionStateChanged(auction, success);
        // Refetches module data after every state change, including null or failed ones the base
        // class ignores.
        fetchModuleDataNoLease();
    }

    @Override
    public void showFrameTopBar() {
        super.showFrameTopBar();
    }

    @Override
    public void onAuction(Auction data) {
        super.onAuction(data);

        Auction foundAuction = Stream.of(list).filter(auction -> auction.getAuctionId() == data.getAuctionId()).findFirst().orElse(null);
        // An update for an auction not in the kept list triggers a full refetch instead of a
        // merge.
        if (foundAuction == null) {
            fetchModuleDataNoLease();
            return;
        }

        if (auctionView != null) {
            list = margeAuctions(list, data);
            updateAuctionState(list, false);

        }
    }

    @Override
    public void onAuctionList(List<Auction> data) {
        if (module != null) {
            module.onNewAuctionList(data);
            list = new ArrayList<>(module.getAuctionData());
            updateAuctionState(list, true);
        }
    }

    /**
     * Only the first entry of data is displayed. If the list is empty or that entry is really
     * finished, the view and card are hidden and the product view is detached; otherwise it is
     * attached and initialised, updated in place when it already shows the same auction id, or
     * reinitialised for a different one.
     */
    void updateAuctionState(List<Auction> data, boolean showMaxBid) {
        checkWinningAuctionStatus(data);
        // Attachment is read from the view's parent, which changes only through add and remove on
        // productHolder.
        boolean attached = auctionView.getParent() != null;
        auctionView.setAuctionUrls(getAuctionUrls());
        if (Conditions.nullOrEmpty(data) || data.get(0).isAuctionReallyFinished()) {
                Ui.visible(cardView, false);
                Ui.visible(rootView, false);
                if (attached) {
                    productHolder.removeView(auctionView);
                }
        } else {
            Auction auction = data.get(0);

            if (!attached) {
                productHolder.addView(auctionView);
                auctionView.initWithData(auction);
            } else {
                if (auctionView.getData() != null && auctionView.getData().getAuctionId() == auction.getAuctionId()) {
                    auctionView.onAuction(auction);
                } else {
                    auctionView.initWithData(auction);
                }
            }

            if (showMaxBid) {
                auctionView.setMaxBidDifference(auction.getMaxBidDifference());
            }
            Ui.visible(cardView, true);
            Ui.visible(rootView, true);
        }
    }

    @Override
    public void onViewParametersMeasured(int height) {
        // Sets the holder's height to the value measured and posted through the event bus.
        ViewGroup.LayoutParams layoutParams = productHolder.getLayoutParams();
        layoutParams.height = height;
        productHolder.setLayoutParams(layoutParams);
        productHolder.invalidate();
    }
}
