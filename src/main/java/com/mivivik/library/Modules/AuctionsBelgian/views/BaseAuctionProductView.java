/*
 * Base for a product view that shows an auction in its before, pending or finished phase.
 * Attaching the view to a window registers it with DeadLineTimer, and detaching stops the timer by
 * the stored id. Subclasses set data and call refreshAuctionState. That method recomputes the
 * phase from the auction, flags needsUpdate when the phase changes, and either calls the abstract
 * setBeforeView or setPendingView or finishes the auction. Finishing posts a state change on the
 * event bus and clears data, so later refreshes do nothing until new data is supplied.
 */
package com.mivivik.library.Modules.AuctionsBelgian.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mivivik.library.DataSources.models.stored.AuctionMetadata;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.AuctionsBelgian.AuctionUrls;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.AuctionState;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.sockets.OnAuctionUpdated;
import com.mivivik.library.Modules.AuctionsBelgian.templates.OnAuctionStateChanged;
import com.mivivik.library.Modules.Office.events.DeadLineTimer;
import com.mivivik.library.Modules.Office.events.DeadLineTimerListener;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAuctionProductView extends LinearLayout implements DeadLineTimerListener, OnAuctionUpdated {
	protected AuctionUrls auctionUrls;
	protected ProgressBar transitionProgressBar;
	protected Auction data;
	protected View beforeHolder, pendingHolder, endHolder;
	protected AuctionState state = AuctionState.INITIAL;
	protected boolean isFromList = false;
	protected String timerId;
	protected List<Auction> lastAuctions;

	/**
	 * Created lazily by refreshAuctionState and set true whenever the computed phase differs from
	 * the previous one; it stays null until the first change.
	 */
	protected AtomicBoolean needsUpdate = null;
	protected AtomicBoolean isFollowCheckboxChecked = null;
	protected boolean freshCreated = true;

	private ScheduledFuture<?> transitionScheduled;

	public BaseAuctionProductView(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public BaseAuctionProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public BaseAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr, 0);
	}

	public BaseAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

	}

	public Auction getData() {
		return data;
	}

	@Override
	public abstract void onAuction(Auction auction);

	@Override
	public void onDeadLineTick() {

	}

	@Override
	protected void onAttachedToWindow() {
		if (!isInEditMode()) {
			// Edit mode (layout preview) skips timer registration, so timerId stays null there.
			timerId = DeadLineTimer.start(this);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		DeadLineTimer.stop(this, timerId);
		super.onDetachedFromWindow();
	}

	protected abstract void setBeforeView();
	protected abstract void setPendingView();


	private String prepareWatchUrl(String url) {
		// Replaces every {contractorId} placeholder with the current contractor's id.
		url = url.replace("{contractorId}", Contractor.current().getId());
		return url;
	}

	private void refreshView(boolean force) {
		switch (this.state) {

			case BEFORE:
				setBeforeView();
				break;
			case PENDING:
				Event.Bus.post(OnAuctionStateChanged.class).showFrameTopBar();
				setPendingView();
				break;
			case END:
				Log.i("auction end", "auction finished");
				DeadLineTimer.stop(this, timerId);
				// Both branches end in onFinishedAuction. The else branch runs when force is true
				// or the terms notification for this auction has not been shown, and it first
				// cancels any scheduled transition without interrupting one already running.
				if (!force && AuctionMetadata.get(data.getAuctionId()).isTermsNotificationShown()) {
					onFinishedAuction();
				}else {
					if (transitionScheduled != null) {
						transitionScheduled.cancel(false);
						Log.i("auction end", "transition cancelled");
					}
					onFinishedAuction();
				}
			default:
				break;
		}
	}


	private void hideProgressBar() {
		if (transitionProgressBar != null) {
			transitionProgressBar.setVisibility(GONE);
		}
	}

	/**
	 * Clearing data here makes refreshAuctionState a no-op afterwards, so the END branch runs once
	 * per assigned auction.
	 */
	private void onFinishedAuction() {
		hideProgressBar();
		Event.Bus.post(OnAuctionStateChanged.class).onAuctionStateChanged(data, true);
		data = null;
	}

	protected void setModuleVisibility() {
		// Posted to the UI thread so it can be called from socket or timer callbacks; beforeHolder
		// and pendingHolder must be set, while endHolder is optional.
		IM.onUi().execute(() -> {
			beforeHolder.setVisibility(state == AuctionState.BEFORE ? VISIBLE : GONE);
			pendingHolder.setVisibility(state ==  AuctionState.PENDING ? VISIBLE : GONE);
			if (endHolder != null) {
				endHolder.setVisibility(state ==  AuctionState.END ? VISIBLE : GONE);
			}
		});
	}

	protected void refreshAuctionState(boolean force) {
		if (data != null) {
			AuctionState tmp = data.computeAuctionState();
			if (tmp != state) {
				state = tmp;
				if (needsUpdate != null) {
					needsUpdate.set(true);
				}else {
					needsUpdate = new AtomicBoolean(true);
				}
			}
			// Runs even when the phase is unchanged, so the before and pending views are redrawn
			// on every call.
			refreshView(force);
		}
	}

	/**
	 * Splits a duration into hours, minutes and seconds; hours are not wrapped. Example: 3,725,000
	 * ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s.
	 */
	protected int[] computeTime(long milliseconds) {
		return new int[]{(int) (milliseconds / 3600000l), (int)((milliseconds / 60000l) % 60), (int)(milliseconds / 1000l) % 60};
	}




	public void setAuctionUrls(AuctionUrls auctionUrls) {
		this.auctionUrls = auctionUrls;
	}
}
