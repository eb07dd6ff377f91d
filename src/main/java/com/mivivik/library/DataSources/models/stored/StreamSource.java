/*
 * Plain model pairing a DataSource.Defaults value with a text payload; setters return this so
 * calls chain, and StreamSource_Table persists both fields.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class StreamSource extends BaseModel {

    DataSource.Defaults source;

    String data;

    public DataSource.Defaults getSource() {
        return source;
    }

    public StreamSource setSource(DataSource.Defaults source) {
        this.source = source;
        return this;
    }

    public String getData() {
        return data;
    }

    public StreamSource setData(String data) {
        this.data = data;
        return this;
    }
}
