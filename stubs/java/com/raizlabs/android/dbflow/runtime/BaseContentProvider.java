// Stand-in for the unserved DBFlow library: base of a content provider over a database.
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

public abstract class BaseContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    protected abstract String getDatabaseName();

    /**
     * Inserts one row of a bulk insert; returns the number of rows inserted.
     */
    protected abstract int bulkInsert(Uri uri, ContentValues values);

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int count = 0;
        for (ContentValues value : values) {
            count += bulkInsert(uri, value);
        }
        return count;
    }
}
