/*
 * Abstract frame layout for displaying a finished auction item of type T; subclasses build their
 * content in init and bind an item through setData, and the constructors only delegate to
 * FrameLayout without calling init.
 */
package com.mivivik.library.Modules.AuctionsBelgian.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFinishedAuctionProductView<T> extends FrameLayout {

	public BaseFinishedAuctionProductView(Context context) {
		super(context);
	}

	public BaseFinishedAuctionProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseFinishedAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseFinishedAuctionProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	protected abstract void init(Context context);

	public abstract void setData(T data);
}
