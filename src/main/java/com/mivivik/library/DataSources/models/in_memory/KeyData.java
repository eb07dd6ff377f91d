/*
 * Mutable key/data string pair that can be built from a PaymentDeadline, which supplies its symbol
 * as the key and its label as the data. The key can be checked against the symbols of two
 * PaymentDeadline constants.
 */
package com.mivivik.library.DataSources.models.in_memory;

import com.mivivik.library.Pages.BasketPage.PaymentDeadline;

public class KeyData {
	protected String key;
	protected String data;

	public KeyData() {}
	public KeyData(String key, String data) {
		this.key = key;
		this.data = data;
	}
	public KeyData(PaymentDeadline deadline) {
		this.key = deadline.getSymbol();
		this.data = deadline.getLabel();
	}
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return data;
	}
	/**
	 * A null key counts as the empty payment option.
	 */
	public boolean isEmptyPaymentOption() {
		return  key == null ? true : key.equals(PaymentDeadline.NO_PAYMENT.getSymbol());
	}
	/**
	 * A null key never counts as on delivery.
	 */
	public boolean isOnDelivery() {
		return  key == null ? false : key.equals(PaymentDeadline.ON_DELIVERY.getSymbol());
	}
}
