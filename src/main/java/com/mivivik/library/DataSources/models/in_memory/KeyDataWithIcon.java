package com.mivivik.library.DataSources.models.in_memory;

import androidx.annotation.DrawableRes;

/**
 * A key/label pair that may carry an icon; icon is null when there is none.
 */
public class KeyDataWithIcon extends KeyData {
	@DrawableRes
	protected Integer icon;

	public KeyDataWithIcon(String key, String data) {
		super(key, data);
	}

	public KeyDataWithIcon(String key, String data, @DrawableRes int icon) {
		super(key, data);
		this.icon = icon;
	}

	public Integer getIcon() {
		return icon;
	}
}
