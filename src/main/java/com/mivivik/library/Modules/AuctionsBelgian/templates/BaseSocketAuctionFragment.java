/*
 * Base for auction fragments that follow live updates over a socket while resumed. On resume it
 * registers for state-change events and connects to the module's watch URL, listening for single
 * auctions and lists; on pause it undoes both, so the connection lives only between resume and
 * pause. A pending winning auction is flagged in stored metadata, and a later update showing it
 * finished and still winning consumes the flag to post a won event and show a congratulations
 * dialog.
 */
package com.mivivik.library.Modules.AuctionsBelgian.templates;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.AuctionMetadata;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionBelgianModule;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionState;
import com.mivivik.library.Modules.AuctionsBelgian.dialogs.CongratulationsDialogFragment;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionDetailsCallback;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionWonListener;
import com.mivivik.library.Modules.AuctionsBelgian.sockets.AuctionManager;
import com.mivivik.library.Modules.AuctionsBelgian.sockets.OnAuctionListUpdated;
import com.mivivik.library.Modules.AuctionsBelgian.sockets.OnAuctionUpdated;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BaseSocketAuctionFragment<T extends AuctionBelgianModule<?>> extends BaseModuleFragment<T> implements
    OnAuctionUpdated, OnAuctionListUpdated, OnAuctionStateChanged {
    /**
     * Latest delayed details check from onAuctionStateChanged; cancelled without interrupting in
     * onDestroy.
     */
    private ScheduledFuture<?> checkAuctionDetailsTask;

    /**
     * Null without a module, in which case onResume opens no connection.
     */
    protected AuctionUrls getAuctionUrls() {
        return getModule() != null ? getModule().getAuctionUrls() : null;
    }

    protected AuctionManager socket;

    @Override
    public void onResume() {
        super.onResume();
        Event.Bus.register(OnAuctionStateChanged.class, this);
        AuctionUrls auctionUrls = getAuctionUrls();
        if (auctionUrls != null) {
            String watchUrl = auctionUrls.getWatchUrl();
            // The {contractorId} placeholder in the watch URL is filled with the stored contractor
            // value.
            socket = AuctionManager.connect(watchUrl.replace("{contractorId}", DataSource.CONTRACTOR.get()));
            if (socket != null) {
                //noinspection ConstantConditions
                socket.events().addListener(this);
                socket.getOnAuctionListUpdatedEvent().addListener(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(OnAuctionStateChanged.class, this);
        if (socket != null) {
            socket.events().removeListener(this);
            socket.getOnAuctionListUpdatedEvent().removeListener(this);
            // Clearing the field after disconnecting lets the next onResume connect afresh.
            AuctionManager.disconnect(socket.getWebSocketLink());
            socket = null;
        }
    }

    @Override
    public void onDestroy() {
        if (checkAuctionDetailsTask != null) {
            checkAuctionDetailsTask.cancel(false);
            checkAuctionDetailsTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAuction(Auction data) {
        checkWinningAuctionStatus(data);

        showDialogIfWon(data);
    }

    @Override
    public void showFrameTopBar() {

    }

    /**
     * Sets the metadata flag only for status "A", computed state PENDING and a winning user; null
     * input is ignored.
     */
    protected void checkWinningAuctionStatus(Auction data) {
        if (data != null
            && "A".equals(data.getStatus())
            && data.computeAuctionState() == AuctionState.PENDING
            && data.isWinning()) {
            AuctionMetadata.get(data.getAuctionId()).setTermsNotificationShown(true);
        }
    }

    protected void checkWinningAuctionStatus(List<Auction> data) {
        for (Auction auction : data) {
            checkWinningAuctionStatus(auction);
        }
    }

    /**
     * Clearing the flag before posting makes this fire once per flag: a repeated finished update
     * for the same auction returns false.
     */
    private boolean showDialogIfWon(Auction data) {
        if (data != null && data.isAuctionReallyFinished() && data.isWinning() && AuctionMetadata.get(data.getAuctionId()).isTermsNotificationShown()) {
            AuctionMetadata.get(data.getAuctionId()).setTermsNotificationShown(false);
            Event.Bus.post(AuctionWonListener.class).onAuctionWon(data);
            CongratulationsDialogFragment.newInstance(data).show();
            return true;
        }

        return false;
    }

    @Override
    public void onAuctionList(List<Auction> data) {
    }

    /**
     * Returns a new sorted list where receivedAuction replaces the entry with the same auction id,
     * or is added if none matches. The stored entry is kept when its getId is greater, e.g. stored
     * 7 and received 5 give an unchanged copy; the input list is never modified.
     */
    public List<Auction> margeAuctions(List<Auction> auctionCollection, Auction receivedAuction) {
        Auction foundAuction = Stream.of(auctionCollection).filter(auction -> auction.getAuctionId() == receivedAuction.getAuctionId()).findFirst().orElse(null);
        if (foundAuction == null || foundAuction.getId() <= receivedAuction.getId()) {
            List<Auction> outputList = new ArrayList<>(auctionCollection);
            outputList.remove(foundAuction);
            outputList.add(receivedAuction);
            Collections.sort(outputList);
            return outputList;
        }
        return new ArrayList<>(auctionCollection);
    }

    @Override
    public void onAuctionStateChanged(Auction auction, boolean success) {
        // Null or failed changes schedule nothing.
        if (auction == null || !success) {
            return;
        }

        // Five seconds later on the UI thread, details are fetched only if the auction is still
        // flagged as a pending win; the result goes through onAuction so the won dialog can
        // appear.
        checkAuctionDetailsTask = IM.onUi().schedule(() -> {
            if (AuctionMetadata.get(auction.getAuctionId()).isTermsNotificationShown()) {
                Rest.apiOnline()
                    .getBelgianAuctionDetails(auction.getAuctionId())
                    .enqueue(new AuctionDetailsCallback() {
                        @Override
                        protected void onSuccess(Auction val) {
                            Log.i("auction end", "onAuction() method fired");
                            // Updates the auction's sync time before it is handled like a socket
                            // update.
                            val.refreshSynchronizationTime();
                            BaseSocketAuctionFragment.this.onAuction(val);
                            BaseSocketAuctionFragment.this.onAuctionStateChanged(null, false);
                        }

                        @Override
                        protected void onFailure() {

                        }

                        @Override
                        protected void onResponse() {

                        }
                    });
            }
        }, 5, TimeUnit.SECONDS);
    }
}
