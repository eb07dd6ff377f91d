/*
 * Key/data pair whose text form puts the data first and the key second, joined by a comma and a
 * space.
 */
package com.mivivik.library.DataSources.models.in_memory;

public class AddressData extends KeyData {

	public AddressData() {}

	public AddressData(String key, String data) {
		super(key, data);
	}

	@Override
	public String toString() {
		return data + ", " + key;
	}
}
