/*
 * Defines an SQLite FTS4 full-text table over the offers model's ware id and ware name columns,
 * and holds one id and name result row. fts4Create must run before fts4Refresh, which fills the
 * index from the offers table. fts4Delete drops the full-text table again. FTS4Query_QueryTable
 * copies the id and name columns of a result row into the package-private fields.
 */
package com.mivivik.library.DataSources.models.query.model;

import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class FTS4Query {

    String id;
    String name;

    /**
     * Name of the virtual table; it is also used as the name of the hidden command column in
     * fts4Refresh.
     */
    public static final String TABLE = "fts_offers_table";

    public static Property<String> _ID = OffersModel_Table.wareId;
    public static Property<String> _NAME = OffersModel_Table.wareName;
    public static Class<?> TARGET_TABLE = OffersModel.class;

    public static void fts4Create (DatabaseWrapper database) {
        // content='...' makes this an external-content FTS4 table, which reads its text from the
        // offers table and keeps no copy of its own. The index does not follow changes to that
        // table by itself, so a rebuild is needed after writes.
        database.execSQL(String.format("CREATE VIRTUAL TABLE IF NOT EXISTS %s USING fts4 (content='%s', %s, %s)",
                TABLE,
                FlowManager.getModelAdapter(TARGET_TABLE).getTableName(),
                _ID,
                _NAME)
        );
    }

    // Rebuilds the full-text index from the content table
    public static void fts4Refresh (DatabaseWrapper database) {
        // In FTS4, inserting the string 'rebuild' into the column named after the table runs a
        // command rather than storing a row.
        database.execSQL(String.format("INSERT INTO %s(%s) VALUES('rebuild')", TABLE, TABLE)
        );
    }

    public static void fts4Delete (DatabaseWrapper database) {
        database.execSQL(String.format("DROP TABLE IF EXISTS %s", TABLE)
        );
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
