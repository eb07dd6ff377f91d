/*
 * DBFlow-persisted record of one search, holding an auto-incremented searchId, a wareId string and
 * a long timestamp; LastSearch_Table maps it to the LastSearch table.
 */
package com.mivivik.library.DataSources.models.internal;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class LastSearch extends BaseModel {

	/**
	 * Stays 0 until the first insert, when the adapter writes the ID generated by SQLite back into
	 * it.
	 */
	long searchId;

	String wareId;

	long timestamp;

	public long getSearchId() {
		return searchId;
	}

	public void setSearchId(long searchId) {
		this.searchId = searchId;
	}

	public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
