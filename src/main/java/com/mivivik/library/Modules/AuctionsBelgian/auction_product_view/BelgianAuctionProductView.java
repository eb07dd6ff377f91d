/*
 * Shows one Belgian-style auction as an Android view, with its current price, countdown, follow
 * toggle and bid entry, and sends bids. New auction data arrives through initWithData or onAuction
 * and is filtered in setData and refresh, which decide whether the pending panel needs redrawing;
 * the inherited refreshAuctionState then calls back into setBeforeView or setPendingView. Bids are
 * built here and handed to AuctionUtils or a terms dialog, and the outcome returns through the
 * OnBidListener callbacks. The deadline tick updates the timer text and shows the fixed-increment
 * bid button only in the last minute. The state shared by all these paths includes the inherited
 * data, needsUpdate and isFollowCheckboxChecked fields.
 */
package com.mivivik.library.Modules.AuctionsBelgian.auction_product_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.AuctionMetadata;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionUtils;
import com.mivivik.library.Modules.AuctionsBelgian.BidOffer;
import com.mivivik.library.Modules.AuctionsBelgian.OnBidListener;
import com.mivivik.library.Modules.AuctionsBelgian.dialogs.AuctionDialogs;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionBaseResponse;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsBidResponse;
import com.mivivik.library.Modules.AuctionsBelgian.views.BaseAuctionProductView;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Office.events.DeadLineTimer;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.custom_views.ValidationEditText;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelgianAuctionProductView extends BaseAuctionProductView implements OnBidListener {

    /**
     * Throwable messages that onFailure treats as a cancelled request, so they do not count as a
     * failed follow update.
     */
    private static final String CANCELED = "Canceled";
    private static final String SOCKET_CLOSED = "Socket closed";
    /**
     * Fixed increment for the quick-bid button, added to the current price; for a current price of
     * 5.00 the quick bid is 5.1.
     */
    private static final double CONSTANT_BID = .1;

    private TextView price;
    private TextView name;
    private TextView startTime;
    private TextView deadlineTime;
    private CheckBox followPendingChbx;
    private CheckBox followBeforeChbx;
    private Button bidBt;
    private ValidationEditText inputPrice;
    private ImageView image;
    private ImageView pendingImage;
    private View leadView;
    private View inputPriceView;
    private View followPendingHolder;
    private View followBeforeHolder;
    private ProgressBar auctionProgressBar;
    private TextView singleItemPrice;
    private TextView currentPricePacket;
    private TextView participantsCount;
    private View participantsInfoHolder;
    private TextView auctionWinner;
    private Button bidConstantButton;
    private TextView maxBidTv;
    private View auctionFrame;

    /**
     * Latest follow-toggle request, kept so that a new toggle can cancel it before sending its
     * own.
     */
    private Call<AuctionBaseResponse> lastUpdateFollowCall;

    /**
     * Records the states whose follow holder already has a click listener, so each holder gets its
     * listener only once however often the view is redrawn.
     */
    private HashSet<AuctionState> forStatesPreparedSet = new HashSet<>();

    /**
     * Largest allowed amount above the current price for a typed bid; 0 means no limit and hides
     * the limit label.
     */
    private double maxBidDifference = 0;

    public BelgianAuctionProductView(Context context) {
        super(context);
        init(context);
    }

    public BelgianAuctionProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BelgianAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BelgianAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The layout is inflated into this view itself, so the view lookups below must run after it.
     * The quick-bid label is formatted with the fixed increment.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_auction_product, this);
        findViews();
        setListeners();
        bidConstantButton.setText(getResources().getString(R.string.licitation_exceed_constant, Tools.asPrice(CONSTANT_BID)));
    }

    private void findViews() {
        price = findViewById(R.id.auction_product_price);
        name = findViewById(R.id.auction_product_name);
        startTime = findViewById(R.id.auction_product_before_time);
        deadlineTime = findViewById(R.id.auction_product_timer);
        followPendingChbx = findViewById(R.id.auction_product_follow);
        followPendingHolder = findViewById(R.id.auction_product_follow_holder);
        followBeforeChbx = findViewById(R.id.auction_product_follow_before);
        followBeforeHolder = findViewById(R.id.auction_product_follow_before_holder);
        bidBt = findViewById(R.id.auction_product_bid);
        inputPrice = findViewById(R.id.auction_product_your_price_input);
        image = findViewById(R.id.auction_product_image);
        pendingImage = findViewById(R.id.auction_product_pending_image);
        leadView = findViewById(R.id.auction_product_lead_view);
        inputPriceView = findViewById(R.id.auction_product_input_view);
        singleItemPrice = findViewById(R.id.auction_product_price_unit);
        // beforeHolder, pendingHolder and transitionProgressBar are inherited fields, filled here
        // from this layout.
        beforeHolder = findViewById(R.id.auction_product_page_before);
        pendingHolder = findViewById(R.id.auction_product_page_pending);
        currentPricePacket = findViewById(R.id.auction_product_current_price_packet);
        auctionProgressBar = findViewById(R.id.auction_product_progress_bar);
        transitionProgressBar = findViewById(R.id.auction_product_pending_progress_bar);
        participantsInfoHolder = findViewById(R.id.auction_product_pending_participants_info_holder);
        participantsCount = findViewById(R.id.auction_product_pending_participants_count);
        auctionWinner = findViewById(R.id.auction_product_pending_winner);
        auctionFrame = findViewById(R.id.auction_product_pending_content_holder);
        bidConstantButton = findViewById(R.id.auction_product_bid_constant_value);
        maxBidTv = findViewById(R.id.max_bid_value);
    }

    private void setListeners() {
        // Registers isPriceValid as the input's validity check; it also updates the max-bid label
        // as a side effect.
        inputPrice.setValidator(null, this::isPriceValid);

        inputPrice.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Only the key-down Enter event starts a bid and is consumed; every other key goes on
            // to the default handling.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                performBidActionIfValid();
                return true;
            }
            return false;
        });
        bidBt.setOnClickListener(v -> {
            // When showOrderBlockadeDialog returns true, ordering is blocked, so the click ends
            // here and no bid is sent.
            if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()) {
                return;
            }
            performBidActionIfValid();
        });
        bidConstantButton.setOnClickListener(v -> {
            if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()) {
                return;
            }
            performBidActionConstant();
        });
        // Binds the product actions for whatever getData returns while the view is being
        // constructed; initWithData and onAuction bind them again later.
        setupProductAction(getData());
    }

    private void setupProductAction(Auction data) {
        IAction action;
        // The product-page action is bound only while the auction is PENDING; otherwise the image,
        // name and pending image get the empty action. The content frame always gets the empty
        // action.
        boolean pending = data != null && data.computeAuctionState() == AuctionState.PENDING;
        if (!pending) {
            action = IAction.EMPTY;
        } else {
            action = new ActionPageSpecial(SpecialPage.ProductPage)
                    .addParam("caller_sid", data.getWareId())
                    .addParam("source", OfferSource.AUCTION);
        }
        ActionBindHelper.create().bind(IAction.EMPTY, auctionFrame, null)
                .bind(action, image, null)
                .bind(action, name, null)
                .bind(action, pendingImage, null);
    }

    /**
     * A typed price is valid only if it parses, is above the current price and stays within the
     * max difference. The label is flagged as exceeded only when the difference check fails, so a
     * price that is merely too low leaves the label in its neutral form. Empty or unparseable text
     * gives false with the neutral label.
     */
    private boolean isPriceValid(String text) {
        if (!Conditions.nullOrEmpty(text)) {
            Pair<Double, Boolean> doubleAndResult = parseDoubleAndCheckIfSuccessful(text);
            if (doubleAndResult.second) {
                boolean managedToBid = isDifferenceLowerThanMaxBidDiff(doubleAndResult.first);
                updateMaxBidDiffTv(!managedToBid);
                return isPriceBigger(doubleAndResult.first) && managedToBid;
            } else {
                updateMaxBidDiffTv(false);
                return false;
            }
        }
        updateMaxBidDiffTv(false);
        return false;
    }

    private Pair<Double, Boolean> parseDoubleAndCheckIfSuccessful(String text) {
        try {
            // Accepts a decimal comma, so "12,5" parses as 12.5. A parse error gives -1 paired
            // with false.
            double val = Double.parseDouble(text.replace(",", "."));
            return new Pair<>(val, true);
        } catch (NumberFormatException e) {
            return new Pair<>((double) -1, false);
        }
    }

    /**
     * On invalid input, showWarningPriceDialog works out which rule failed instead of bidding.
     */
    private void performBidActionIfValid() {
        if (inputPrice.checkValid()) {
            performBidAction();
        } else {
            showWarningPriceDialog();
        }
    }

    /**
     * Does nothing without data. With no limit set the label is hidden; otherwise it shows only
     * when this contractor is not winning, and exceeded selects the warning text and colour
     * instead of the plain limit text.
     */
    private void updateMaxBidDiffTv(boolean exceeded) {
        if (data == null) {
            return;
        }
        if (maxBidDifference == 0) {
            Ui.visible(maxBidTv, false);
            return;
        }
        Ui.visible(maxBidTv, !data.isWinning());
        int colorRes = exceeded ? R.color.ek_special_light : R.color.ek_base_color;
        int color = ContextCompat.getColor(IM.context(), colorRes);
        if (exceeded) {
            maxBidTv.setText(getResources().getString(R.string.licitation_max_bid_exceeded, Tools.asPrice(maxBidDifference)));
        } else {
            maxBidTv.setText(getResources().getString(R.string.licitation_max_bid_is, Tools.asPrice(maxBidDifference)));
        }
        maxBidTv.setTextColor(color);
    }

    private void performBidAction() {
        Tools.hideSoftInput(inputPriceView);
        BidOffer offer = new BidOffer();
        offer.setAuction(data);
        offer.setAuctionUrls(auctionUrls);
        // The price is parsed again from the input text, in the same way as the validator.
        offer.setPrice(parseDoubleAndCheckIfSuccessful(inputPrice.getText().toString()).first.floatValue());
        // Bids are sent directly only after the auction's terms notification has been shown;
        // otherwise the notification dialog receives the offer and this listener.
        if (AuctionMetadata.get(data.getAuctionId()).isTermsNotificationShown()) {
            AuctionUtils.bid(offer, this);
        } else {
            AuctionDialogs.showNotificationDialog(auctionUrls, offer, this);
        }
    }

    private void performBidActionConstant() {
        if (data == null) {
            return;
        }
        Tools.hideSoftInput(inputPriceView);
        BidOffer offer = new BidOffer();
        offer.setAuction(data);
        offer.setAuctionUrls(auctionUrls);
        // Current price plus the fixed increment, narrowed to float for the offer; this path skips
        // the typed-price validation and max-difference check.
        offer.setPrice((float) (data.getPriceCurrent() + CONSTANT_BID));
        if (AuctionMetadata.get(data.getAuctionId()).isTermsNotificationShown()) {
            AuctionUtils.bid(offer, this);
        } else {
            AuctionDialogs.showNotificationDialog(auctionUrls, offer, this);
        }
    }

    private void showWarningPriceDialog() {
        Pair<Double, Boolean> doubleAndResult = parseDoubleAndCheckIfSuccessful(inputPrice.getText().toString());
        // Text that does not parse shows no dialog. A price that is too low is reported before a
        // price that is too high, so a price failing both shows only the too-low dialog.
        if (doubleAndResult.second) {
            if (!isPriceBigger(doubleAndResult.first)) {
                AuctionDialogs.showOfferToLow();
            } else if (!isDifferenceLowerThanMaxBidDiff(doubleAndResult.first)) {
                AuctionDialogs.showPrideShouldBeSmallerThan(maxBidDifference);
            }
        }
    }

    private boolean isPriceBigger(double price) {
        return data != null && price > data.getPriceCurrent();
    }

    /**
     * Without data the check fails. BigDecimal.valueOf works from the decimal text of each double,
     * so a 10.3 offer over a 10.1 price gives exactly 0.2 and passes a 0.2 limit, where plain
     * double subtraction would give 0.20000000000000107 and fail it.
     */
    private boolean isDifferenceLowerThanMaxBidDiff(double price) {
        if (data == null) {
            return false;
        }
        BigDecimal ofer = BigDecimal.valueOf(price);
        BigDecimal actualPrice = BigDecimal.valueOf(data.getPriceCurrent());
        double difference = ofer.subtract(actualPrice).doubleValue();
        return maxBidDifference == 0 || difference <= maxBidDifference;
    }

    /**
     * Resets the view for a new auction, as when the view is reused. The first call after
     * construction only clears freshCreated; later calls start a new deadline timer. Clearing data
     * first forces refresh to mark the pending panel for redraw.
     */
    public void initWithData(Auction data) {
        this.isFollowCheckboxChecked = new AtomicBoolean(data.isFollow());
        this.needsUpdate = new AtomicBoolean(true);
        if (!freshCreated) {
            timerId = DeadLineTimer.start(this);
        } else {
            freshCreated = false;
        }
        this.data = null;
        refresh(data);
        setupProductAction(getData());
        updateMaxBidDiffTv(false);
    }

    /**
     * Accepts the first data only if a current contractor exists, and later data only if it is for
     * the same auction id; data for any other auction is ignored.
     */
    private void setData(Auction newData) {
        if (data == null && Contractor.current() != null) {
            refresh(newData);
        } else if (data != null && newData != null && data.getAuctionId() == newData.getAuctionId()) {
            refresh(newData);
        }
    }

    private void refresh(Auction newData) {
        // With && binding tighter than ||, a redraw is needed when there is no previous data, or
        // when the data changed and the new id is higher or 0. With old id 5, new id 7 gives true
        // and new id 3 gives false. The new data is stored in either case.
        boolean needsUpdate = data == null ||
                !data.equals(newData) &&
                        (data.getId() < newData.getId() || newData.getId() == 0);
        this.needsUpdate.set(needsUpdate);
        data = newData;
        refreshAuctionState(true);
    }

    @Override
    public void onAuction(Auction newData) {
        setData(newData);
        // The actions are rebound for the incoming auction even when setData has ignored it.
        setupProductAction(newData);
    }

    @Override
    protected void setBeforeView() {
        setModuleVisibility();
        prepareFollowChbxListener(AuctionState.BEFORE, followBeforeHolder, followBeforeChbx);
        // The checkbox state and product image are applied through IM.onUi, so they are set after
        // this call returns.
        IM.onUi().execute(() -> {
            followBeforeChbx.setChecked(isFollowCheckboxChecked.get());
            Tools.loadImage(image, Rest.makeFendedexImageFullUrl(data.getFile()));
        });
    }

    private void prepareFollowChbxListener(AuctionState state, View followHolder, CheckBox followChbx) {
        if (!forStatesPreparedSet.contains(state)) {
            forStatesPreparedSet.add(state);
            followHolder.setOnClickListener(v -> changeFollowChbxState(followHolder, followChbx));
        }
    }

    /**
     * Flips the checkbox before the server answers and cancels any earlier request. Because
     * cancellations are ignored in onFailure, a superseded request does not undo the newer toggle.
     */
    private void changeFollowChbxState(View followHolder, final CheckBox followChbx) {
        if (lastUpdateFollowCall != null) {
            lastUpdateFollowCall.cancel();
        }
        // The checkbox flips before the server answers. An error shows a dialog and reverts both
        // the stored flag and the checkbox.
        boolean checked = !isFollowCheckboxChecked.get();
        isFollowCheckboxChecked.set(checked);
        followChbx.setChecked(checked);

        String url = prepareNoticeUrl(checked);
        lastUpdateFollowCall = Rest.apiOnline().updateFollowBelgianAuction(url);
        lastUpdateFollowCall.enqueue(new Callback<AuctionBaseResponse>() {
            @Override
            public void onResponse(Call<AuctionBaseResponse> call, Response<AuctionBaseResponse> response) {
                if (!response.isSuccessful()) {
                    onError();
                }
            }

            @Override
            public void onFailure(Call<AuctionBaseResponse> call, Throwable t) {
                if (!CANCELED.equals(t.getMessage()) && !SOCKET_CLOSED.equals(t.getMessage())) {
                    onError();
                }
            }

            private void onError() {
                InfoDialog.show(R.string.error_occurred);
                // Inverts the current flag rather than restoring a saved value.
                boolean reverted = !isFollowCheckboxChecked.get();
                isFollowCheckboxChecked.set(reverted);
                followChbx.setChecked(reverted);
            }
        });
    }

    /**
     * Fills the notice URL template with the auction id and the new follow value, so a template
     * such as ".../{auction_id}/{follow}" with id 42 and checked true becomes ".../42/true", and
     * then passes it to Rest.makeUrl with the online API base.
     */
    private String prepareNoticeUrl(boolean checked) {
        String urlPattern = auctionUrls.getNoticeUrl()
                .replace("{auction_id}", String.valueOf(data.getAuctionId()))
                .replace("{follow}", String.valueOf(checked));
        return Rest.makeUrl(urlPattern, AppConfig.SERVER_ONLINE_API);
    }

    @Override
    protected void setPendingView() {
        setModuleVisibility();
        // needsUpdate is null until initWithData has run. Once set, the pending panel is redrawn
        // only when refresh marked the data as changed.
        if (needsUpdate != null && needsUpdate.get()) {
            updatePendingView();
        }
    }

    private void updatePendingView() {
        followPendingChbx.setChecked(isFollowCheckboxChecked.get());
        prepareFollowChbxListener(AuctionState.PENDING, followPendingHolder, followPendingChbx);
        price.setText(Tools.asPrice(data.getPriceCurrent()));
        name.setText(data.getWareName());
        // Unit prices under 0.01 are shown as "<0.01": a 0.05 price for 10 units gives 0.005, so
        // the lower bound is shown instead.
        if (data.getPackageAmount() > 0) {
            double priceForSingleProduct = data.getPriceCurrent() / data.getUnit();
            if (priceForSingleProduct >= 0.01) {
                singleItemPrice.setText(IM.resources().getString(R.string.single_item_price, data.getMeasurementUnit().toLowerCase(), Tools.asPrice(priceForSingleProduct)));
            } else {
                singleItemPrice.setText(IM.resources().getString(R.string.single_item_price, data.getMeasurementUnit().toLowerCase(), "<" + Tools.asPrice(0.01)));
            }
            currentPricePacket.setText(IM.resources().getString(R.string.current_price_packet, data.getPackageType(), data.getUnit(), data.getMeasurementUnit().toLowerCase()));
        } else {
            currentPricePacket.setText(IM.resources().getString(R.string.current_price_packet_no_amount, data.getPackageType()));
        }
        // The participant count is hidden at zero, and the winner line is filled and shown only
        // when a winning contractor name exists.
        UI.visible(participantsCount, data.getParticipantsCount() > 0);
        participantsCount.setText(IM.resources().getQuantityString(R.plurals.active_auctions_participants_count, data.getParticipantsCount(), data.getParticipantsCount()));
        String contractorName = data.getWinningContractorName();
        if (!Conditions.nullOrEmpty(contractorName)) {
            auctionWinner.setText(IM.resources().getString(R.string.winning_contractor_name, contractorName));
        }
        UI.visible(auctionWinner, !Conditions.nullOrEmpty(contractorName));
        setParticipantsInfoVisibility();
        IM.onUi().execute(() -> {
            try {
                Tools.loadImage(pendingImage, Rest.makeFendedexImageUrl(data.getFile()));
            } catch (Exception e) {
                Log.ex(e);
            }
        });
        // Cleared last, so later setPendingView calls skip the redraw until refresh marks new
        // data.
        needsUpdate.set(false);
    }

    /**
     * Returns this so it can be chained; passing 0 removes the limit.
     */
    public BelgianAuctionProductView setMaxBidDifference(double maxBidDifference) {
        this.maxBidDifference = maxBidDifference;
        return this;
    }

    /**
     * The three values from computeTime fill the time_left string. The BEFORE state writes to the
     * start-time text and every other state writes to the deadline text.
     */
    private void setTimer(long deadlineTimeValue) {
        int[] time = computeTime(deadlineTimeValue);
        if (state == AuctionState.BEFORE) {
            startTime.setText(IM.resources().getString(R.string.time_left, time[0], time[1], time[2]));
        } else {
            deadlineTime.setText(IM.resources().getString(R.string.time_left, time[0], time[1], time[2]));
        }
    }

    private void setParticipantsInfoVisibility() {
        // The winning flag is read before the UI task is posted. A winner sees the lead view
        // without bid input or winner line; anyone else gets the input, plus the winner line when
        // a name exists.
        boolean isWinning = data.isWinning();
        IM.onUi().execute(() -> {
            if (isWinning) {
                leadView.setVisibility(VISIBLE);
                inputPriceView.setVisibility(GONE);
                auctionWinner.setVisibility(GONE);
            } else {
                leadView.setVisibility(GONE);
                inputPriceView.setVisibility(VISIBLE);
                auctionWinner.setVisibility(!Conditions.nullOrEmpty(data.getWinningContractorName()) ? VISIBLE : GONE);
            }
            updateMaxBidDiffTv(false);
        });
    }

    @Override
    public void onBidRequestStarted() {
        // The bid button stays disabled and the progress bar visible until the success or failure
        // callback resets them.
        IM.onUi().execute(() -> {
            bidBt.setEnabled(false);
            auctionProgressBar.setVisibility(VISIBLE);
        });
    }

    @Override
    public void onBidSuccessfulResponse(Auction auction) {
        IM.onUi().execute(() -> {
            // The returned auction goes through onAuction, so it passes the same filtering as
            // other updates before the input is cleared and the dialog is shown.
            onAuction(auction);
            bidBt.setEnabled(true);
            inputPrice.setText("");
            inputPrice.setNeutralState();
            auctionProgressBar.setVisibility(GONE);
            AuctionDialogs.shwoUAreFirstDialog();
        });
    }

    @Override
    public void onBidFailure(AuctionsBidResponse auctionsBidResponse) {
        // Controls are restored on the UI thread, but returned data goes to onAuction on the
        // calling thread. A server message is shown when present; otherwise, or with no response
        // at all, the generic not-accepted dialog is shown.
        IM.onUi().execute(() -> {
            bidBt.setEnabled(true);
            auctionProgressBar.setVisibility(GONE);
        });
        if (auctionsBidResponse != null) {
            if (auctionsBidResponse.getData() != null) {
                onAuction(auctionsBidResponse.getData());
            }
            if (Conditions.notNullOrEmpty(auctionsBidResponse.getMessage())) {
                IM.onUi().execute(() -> AuctionDialogs.showAuctionInfo(auctionsBidResponse.getMessage()));
            } else {
                IM.onUi().execute(() -> AuctionDialogs.showOfferNotAccepted());
            }
        } else {
            IM.onUi().execute(() -> AuctionDialogs.showOfferNotAccepted());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.i("socket","detach from window");
        // Hides the keyboard before the base class detaches the view.
        if (inputPrice != null) {
            Ui.hideSoftInput(inputPrice);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDeadLineTick() {
        if (data != null) {
            refreshAuctionState(false);
            long deadlineTime = data.computeTimeLeft();
            // The quick-bid button shows only with at most 60000 ms left and when this contractor
            // is not winning; 45000 ms left while outbid shows it, and 90000 ms hides it.
            if (deadlineTime <= TimeUnit.MINUTES.toMillis(1) && !data.isWinning()) {
                Ui.visible(bidConstantButton, true);
            } else {
                Ui.visible(bidConstantButton, false);
            }
            setTimer(deadlineTime);
        }
    }
}
