/*
 * Records entered search queries with their time and reads back the latest ones for hints. Rows go
 * through SearchHintHistory_Table, where query is the primary key and inserts replace.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class SearchHintHistory extends BaseModel {

    String query;

    long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public SearchHintHistory setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public SearchHintHistory setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Newest first (false means descending by timestamp), at most 20 rows; an empty list when
     * nothing has been stored.
     */
    public static List<SearchHintHistory> getList() {
        return SQLite.select()
                .from(SearchHintHistory.class)
                .orderBy(SearchHintHistory_Table.timestamp, false)
                .limit(20)
                .queryList();
    }

    /**
     * Since the table inserts with REPLACE, repeating a query overwrites its row with a fresh
     * timestamp instead of adding a second one, which moves it to the top of getList.
     */
    public static void put(String query) {
        new SearchHintHistory()
                .setQuery(query)
                .setTimestamp(System.currentTimeMillis())
                .insert();
    }
}
