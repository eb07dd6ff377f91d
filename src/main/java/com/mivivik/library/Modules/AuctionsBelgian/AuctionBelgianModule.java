/*
 * Keeps the auction list for one Belgian-auction module, whose template id selects the list
 * (31801), frame (31802) or history (31804) screen. The static block registers those three ids
 * under the module type with BindAdapterBase. importFromJson reads the module config into an
 * AuctionUrls holder. importDataFromJsonRaw then parses a lease payload with Gson into the shared
 * auctionData list, and onNewAuctionList swaps in later lists for the list and frame templates.
 */
package com.mivivik.library.Modules.AuctionsBelgian;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsResponse;
import com.mivivik.library.Modules.AuctionsBelgian.models.HistoricalAuctionsResponse;
import com.mivivik.library.Modules.AuctionsBelgian.models.IAuctionData;
import com.mivivik.library.Modules.AuctionsBelgian.templates.frame.AuctionBelgianFrameFragment;
import com.mivivik.library.Modules.AuctionsBelgian.templates.history.AuctionBelgianHistoryFragment;
import com.mivivik.library.Modules.AuctionsBelgian.templates.list.AuctionBelgianFragment;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionBelgianModule<T extends IAuctionData> extends BaseModuleInfo {
    public static final boolean DEBUG_MODE = false;

    /**
     * The list is cleared and refilled in place, never reassigned, so anyone holding the reference
     * from getAuctionData sees each refresh.
     */
    public List<T> auctionData = new ArrayList<>();
    /**
     * Stays null until importFromJson has run.
     */
    private AuctionUrls auctionUrls;

    public AuctionBelgianModule() {
        super(ModuleType.AuctionsBelgian);
    }

    static {
        TemplateRegisterHelper.onModule(ModuleType.AuctionsBelgian)
                .withAdapter(BindAdapterBase.class)
                .register(31801, "auctions_belgian_list")
                .register(31804, "auctions_belgian_history")
                .register(31802, "auctions_belgian_frame")
        ;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Any template id other than the three registered ones yields null.
        switch (template.getId()) {
            case 31801: return AuctionBelgianFragment.class;
            case 31802: return AuctionBelgianFrameFragment.class;
            case 31804: return AuctionBelgianHistoryFragment.class;
            default: return null;
        }
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        super.useShortLeaseTime(true);
        auctionUrls = new AuctionUrls();
        // The second argument to each Json.optStringNotEmpty call is the fallback used when the
        // config does not supply the key.
        auctionUrls.setBidUrl(Json.optStringNotEmpty(json, "bid_url", "/api/belgianAuctions/buyNow"));
        auctionUrls.setWatchUrl(Rest.makeUrl(Json.optStringNotEmpty(json, "watch_url", "/api_socketio?KHid={contractorId}"), AppConfig.SERVER_ONLINE_API).replaceFirst("^http", "ws"));
        auctionUrls.setRegulationsUrl(Json.optStringNotEmpty(json, "regulations_url", "https://files.example/uploads/b5/b54625f722e3ef3ae4a07d67018e8447/regulamin_licytacji.pdf"));
        // The {auction_id} and {follow} placeholders stay literal here and must be filled in
        // wherever the URL is used.
        auctionUrls.setNoticeUrl(Json.optStringNotEmpty(json, "notice_url", "/api/belgianAuctions/updateFollowBelgianAuction/{auction_id}/{follow}"));
    }

    @Override
    public void importDataFromJsonRaw(String jsonForLease) throws JSONException {
        // List and frame share the AuctionsResponse format; history uses
        // HistoricalAuctionsResponse.
        switch (template.getId()) {
            case 31802:
            case 31801: {
                AuctionsResponse auctionResponse = Rest.getGson().fromJson(jsonForLease, AuctionsResponse.class);
                // On a failed or empty response the method breaks before clearing, so the previous
                // auctionData is kept.
                if(!auctionResponse.isSuccess() || auctionResponse.getData() == null) {
                    break;
                }
                auctionData.clear();
                for (Auction a : auctionResponse.getData()) {
                    // Every auction gets its synchronization time refreshed before it is sorted
                    // and stored.
                    a.refreshSynchronizationTime();
                }
                // Sorts the response list in place using Auction's own ordering.
                Collections.sort(auctionResponse.getData());
                // The cast is unchecked, so the list holds Auction objects whatever T is, and
                // reads as T only work when T fits Auction.
                auctionData.addAll((Collection<? extends T>) auctionResponse.getData());
                break;
            }
            case 31804: {
                HistoricalAuctionsResponse response = Rest.getGson().fromJson(jsonForLease, HistoricalAuctionsResponse.class);
                if(!response.isSuccess() || response.getData() == null) {
                    break;
                }
                auctionData.clear();
                // History items are stored in server order, with no sorting and no synchronization
                // refresh.
                auctionData.addAll((Collection<? extends T>) response.getData());
                break;
            }
        }
    }

    public List<T> getAuctionData() {
        return auctionData;
    }

    public AuctionUrls getAuctionUrls() {
        return auctionUrls;
    }

    /**
     * Sorts the caller's list in place before copying it. For template 31804 the call changes
     * nothing.
     */
    public void onNewAuctionList(List<Auction> auctions) {
        // Do not remove unknown data from history module
        if(template.getId() == 31802 || template.getId() == 31801) {
            auctionData.clear();
            Collections.sort(auctions);
            auctionData.addAll((Collection<? extends T>) auctions);
        }
    }
}
