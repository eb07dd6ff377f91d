/*
 * DBFlow migration that, depending on two flags, drops and recreates the views and/or tables of
 * DB, skipping any adapter whose class is white-listed. It works in three passes: drop views, drop
 * and recreate each table from its adapter's creation query, then recreate views. This order
 * rebuilds views only after the tables they read exist again. Data in every non-white-listed table
 * is lost.
 */
package com.mivivik.library.DataSources.sources;

import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class RebuildDatabaseMigration extends BaseMigration {
    protected boolean resetTables;
    protected boolean resetViews;
    /**
     * Compared with adapter classes via getClass(), so an entry must be the adapter class, not the
     * model class, for the adapter to be skipped.
     */
    protected List<Class<?>> whiteListTables;
    protected List<Class<?>> whiteListViews;

    public RebuildDatabaseMigration(boolean resetViews, boolean resetTables) {
        this.resetViews = resetViews;
        this.resetTables = resetTables;
        whiteListTables = new ArrayList<>();
        whiteListViews = new ArrayList<>();
    }

    /**
     * Replaces the default empty list; a null list makes migrate throw once the matching reset
     * flag is on.
     */
    public RebuildDatabaseMigration setWhiteListTables(List<Class<?>> whiteListTables) {
        this.whiteListTables = whiteListTables;
        return this;
    }

    public RebuildDatabaseMigration setWhiteListViews(List<Class<?>> whiteListViews) {
        this.whiteListViews = whiteListViews;
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper wrapper) {

        // Adapters come from DB's definition, while the SQL runs on the wrapper passed in, which
        // is the database being migrated.
        DatabaseDefinition database = FlowManager.getDatabase(DB.class);
        if (resetViews) {
            Log.w("Dropping all views");
            for (ModelViewAdapter viewAdapter : SortDbViewsKt.sortViews(database)) {
                if (whiteListViews.contains(viewAdapter.getClass()))
                    continue;
                wrapper.execSQL(new QueryBuilder()
                        .append("DROP VIEW IF EXISTS")
                        .appendSpaceSeparated(viewAdapter.getViewName()).getQuery());
            }
        }


        if (resetTables) {
            Log.w("Recreating all tables");
            for (ModelAdapter adapter : database.getModelAdapters()) {
                if (whiteListTables.contains(adapter.getClass()))
                    continue;
                // IF EXISTS lets the drop succeed for a table that does not exist yet in the old
                // database.
                wrapper.execSQL(new QueryBuilder()
                        .append("DROP TABLE IF EXISTS")
                        .appendSpaceSeparated(adapter.getTableName()).getQuery());
                // Recreated at once from the adapter, so the table exists again, empty, before the
                // next adapter is handled.
                wrapper.execSQL(adapter.getCreationQuery());
            }
        }

        // Runs only with resetViews. With resetTables alone, existing views are left untouched and
        // keep naming the recreated tables.
        if (resetViews) {
            Log.w("Recreating all views");
            for (ModelViewAdapter viewAdapter : SortDbViewsKt.sortViews(database)) {
                if (whiteListViews.contains(viewAdapter.getClass()))
                    continue;
                QueryBuilder query = new QueryBuilder()
                        .append("CREATE VIEW IF NOT EXISTS")
                        .appendSpaceSeparated(viewAdapter.getViewName())
                        .append("AS ")
                        .append(viewAdapter.getCreationQuery());
                Log.v(query.getQuery());
                wrapper.execSQL(query.getQuery());
            }
        }


    }
}
