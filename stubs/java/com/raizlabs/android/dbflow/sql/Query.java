// Stand-in for the unserved DBFlow library: anything that renders to SQL text.
package com.raizlabs.android.dbflow.sql;

public interface Query {
    String getQuery();
}
