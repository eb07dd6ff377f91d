/*
 * Static helpers that show the auction module's dialogs: a terms notice that must be accepted
 * before a bid goes through, and several one-button information dialogs that share a title and a
 * close button. The notice links to the regulations address taken from AuctionUrls. On acceptance
 * it records that the notice was shown for that auction and then hands the offer and listener to
 * AuctionUtils.bid.
 */
package com.mivivik.library.Modules.AuctionsBelgian.dialogs;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.models.stored.AuctionMetadata;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionUtils;
import com.mivivik.library.Modules.AuctionsBelgian.BidOffer;
import com.mivivik.library.Modules.AuctionsBelgian.OnBidListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;

public class AuctionDialogs {
    public static void showNotificationDialog(AuctionUrls urls, BidOffer offer, OnBidListener listener) {
        NotificationDialogFragment dialog = NotificationDialogFragment.newInstance(urls.getRegulationsUrl());
        dialog.show();
        // The listener is attached after show(); this works because the fragment reads it only
        // when a button is clicked, not while it is being built.
        dialog.setNotificationDialogListener(() -> {
            // The flag is recorded before the bid is placed, so it is set whatever the bid then
            // does.
            AuctionMetadata.get(offer.getAuction().getAuctionId()).setTermsNotificationShown(true);
            AuctionUtils.bid(offer, listener);
        });
    }

    public static void shwoUAreFirstDialog() {
        InfoDialog.create()
                .setButtonStyle(InfoDialog.ButtonStyle.Filled)
                .setTitle(R.string.auction)
                .setMessage(R.string.auctions_im_first)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void showOfferToLow() {
        InfoDialog.create()
                .setButtonStyle(InfoDialog.ButtonStyle.Filled)
                .setTitle(R.string.auction)
                .setMessage(R.string.offer_to_low)
                .setPositive(R.string.close, null)
                .show();
    }

    public static void showOfferNotAccepted() {
        InfoDialog.create()
                .setButtonStyle(InfoDialog.ButtonStyle.Filled)
                .setTitle(R.string.auction)
                .setMessage(R.string.offer_not_accepted)
                .setPositive(R.string.close, null)
                .show();
    }

    /**
     * Unlike the other dialogs, this one sets no title or button style. Its message is the
     * licitation_price_bid text with maxBidDifference, formatted by Tools.asPrice, filled in.
     */
    public static void showPrideShouldBeSmallerThan(double maxBidDifference) {
        InfoDialog.create()
                .setMessage(IM.context().getString(R.string.licitation_price_bid, Tools.asPrice(maxBidDifference)))
                .setPositive(R.string.close, null)
                .show();
    }

    /**
     * Takes a ready-made message string rather than a resource id, so callers can show text built
     * at run time.
     */
    public static void showAuctionInfo(String info) {
        InfoDialog.create()
                .setButtonStyle(InfoDialog.ButtonStyle.Filled)
                .setTitle(R.string.auction)
                .setMessage(info)
                .setPositive(R.string.close, null)
                .show();
    }
}
