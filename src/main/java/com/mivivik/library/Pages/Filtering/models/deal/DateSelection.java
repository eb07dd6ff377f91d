package com.mivivik.library.Pages.Filtering.models.deal;

/**
 * Holds a date range as two millisecond values; a range whose values are both zero counts as
 * empty.
 */
public class DateSelection {
	long from;
	long to;

	public long getFrom() {
		return from;
	}

	public DateSelection setFrom(long from) {
		this.from = from;
		return this;
	}

	public long getTo() {
		return to;
	}

	public DateSelection setTo(long to) {
		this.to = to;
		return this;
	}

	public boolean isEmpty() {
		return from == 0 && to == 0;
	}
}
