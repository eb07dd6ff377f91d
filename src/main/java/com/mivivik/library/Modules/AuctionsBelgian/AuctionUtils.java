/*
 * Sends a Belgian-auction bid and formats auction price labels. bid posts asynchronously through
 * Retrofit and reports to an OnBidListener. prepareEndPriceLabel builds the package/unit text
 * shown next to a price.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsBidResponse;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.requests.AuctionBelgianBidRequest;
import com.inverce.mod.core.verification.Conditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuctionUtils {

    public static void bid(BidOffer data, final OnBidListener onBid) {
        // Called synchronously, before the request is built or queued.
        onBid.onBidRequestStarted();
        // A relative bid URL is resolved against SERVER_ONLINE_API. The offer's AuctionUrls must
        // already be set.
        String bidUrl = Rest.makeUrl(data.getAuctionUrls().getBidUrl(), AppConfig.SERVER_ONLINE_API);
        Rest.apiOnline().belgianAuctionBid(bidUrl, new AuctionBelgianBidRequest(data.getAuction(), data.getPrice()))
                .enqueue(new Callback<AuctionsBidResponse>() {
                    @Override
                    public void onResponse(Call<AuctionsBidResponse> call, Response<AuctionsBidResponse> response) {
                        AuctionsBidResponse body = response.body();
                        // The refresh runs before the success check, so an auction returned in a
                        // failed response is refreshed too.
                        if (body != null && body.getData() != null) {
                            body.getData().refreshSynchronizationTime();
                        }
                        // Success needs an HTTP 2xx status, a parsed body, a true success flag and
                        // non-null data. Anything else goes to onBidFailure with the body, which
                        // Retrofit leaves null for non-2xx responses.
                        if (response.isSuccessful()
                                && body != null
                                && body.isSuccess()
                                && body.getData() != null) {
                            onBid.onBidSuccessfulResponse(body.getData());
                        } else {
                            onBid.onBidFailure(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<AuctionsBidResponse> call, Throwable t) {
                        // Network or parsing failures report null, the same as a missing body.
                        onBid.onBidFailure(null);
                    }
                });
    }

    public static String prepareEndPriceLabel(Auction auction) {
        // For example, package "box", unit 10 and measurement "KG" give "box / 10 kg". A null or
        // empty package uses "brak", and a null measurement leaves a trailing space. getUnit must
        // return an integer type for %d.
        return String.format("%s / %d %s",
                Conditions.nullOrEmpty(auction.getPackageType()) ? "brak" : auction.getPackageType(),
                auction.getUnit(),
                auction.getMeasurementUnit() != null ? auction.getMeasurementUnit().toLowerCase() : "");
    }

}
