// Stand-in for the unserved DBFlow library: adds columns to a model's table.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlterTableMigration<T> extends BaseMigration {
    private final Class<T> table;
    private final List<String> columnNames = new ArrayList<>();
    private final List<SQLiteType> columnTypes = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    /**
     * Queues ALTER TABLE ... ADD COLUMN for the next migrate.
     */
    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columnNames.add(columnName);
        columnTypes.add(type);
        return this;
    }

    /**
     * A column the table already has is skipped: on upgrade the tables are created with their
     * current columns before the migrations run.
     */
    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = QueryBuilder.quoteIfNeeded(FlowManager.getTableName(table));
        Set<String> existing;
        try (FlowCursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)) {
            existing = new HashSet<>(Arrays.asList(cursor.getColumnNames()));
        }
        for (int i = 0; i < columnNames.size(); i++) {
            String columnName = QueryBuilder.stripQuotes(columnNames.get(i));
            if (existing.add(columnName)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(columnName) + " " + columnTypes.get(i).name());
            }
        }
    }

    /**
     * The queue is emptied so that a later run starts from onPreMigrate again.
     */
    @Override
    public void onPostMigrate() {
        columnNames.clear();
        columnTypes.clear();
    }
}
