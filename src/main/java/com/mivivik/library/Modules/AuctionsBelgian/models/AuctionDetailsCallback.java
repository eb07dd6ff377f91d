/*
 * Turns a Retrofit reply for one auction's details into hooks that subclasses supply. The result
 * is either onSuccess with the auction, or onFailure after an error message has been shown.
 */
package com.mivivik.library.Modules.AuctionsBelgian.models;

import com.mivivik.library.Utility.GenericDefaultCallback;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AuctionDetailsCallback  extends GenericDefaultCallback<AuctionDetailsResponse> {

    @Override
    public void onResponse(Call<AuctionDetailsResponse> call, Response<AuctionDetailsResponse> response) {
        // The parent's handling runs first, before any hook here fires.
        super.onResponse(call, response);
        AuctionDetailsResponse detailsResponse = response.body();
        // Success needs an HTTP 2xx status, a parsed body and the body's own success flag; a reply
        // that passes all three but has no Data still ends in onFailure.
        if (response.isSuccessful() && detailsResponse != null && detailsResponse.isSuccess()) {
            Auction auction = detailsResponse.getData();
            if (auction != null) {
                onSuccess(auction);
            } else {
                showErrorMessage(detailsResponse);
                onFailure();
            }
        } else {
            if (detailsResponse != null)
                showErrorMessage(detailsResponse);
            else
                showErrorMessage();
            onFailure();
        }
    }

    /**
     * Transport errors go straight to onFailure, with no error message shown.
     */
    @Override
    public void onFailure(Call<AuctionDetailsResponse> call, Throwable t) {
        onFailure();
    }

    @Override
    protected abstract void onResponse();

    protected abstract void onSuccess(Auction auction);

    protected abstract void onFailure();

}
