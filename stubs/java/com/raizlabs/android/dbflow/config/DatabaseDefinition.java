// Stand-in for the unserved DBFlow library: one database: its adapters, migrations, file, opening and transactions.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<String, Class<?>> modelTableNames = new HashMap<>();
    private final Map<Class<?>, ModelViewAdapter> modelViewAdapters = new LinkedHashMap<>();
    private final Map<Class<?>, QueryModelAdapter> queryModelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new TreeMap<>();
    private OpenHelper helper;
    private DatabaseWrapper database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean backupEnabled();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelTableNames.put(adapter.getTableName(), adapter.getModelClass());
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected <T> void addModelViewAdapter(ModelViewAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        modelViewAdapters.put(adapter.getModelClass(), adapter);
    }

    protected <T> void addQueryModelAdapter(QueryModelAdapter<T> adapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        queryModelAdapters.put(adapter.getModelClass(), adapter);
    }

    /**
     * Migrations run when a stored database older than version is upgraded, in the order added.
     */
    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    public List<Class<?>> getModelClasses() {
        return new ArrayList<>(modelAdapters.keySet());
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public Class<?> getModelClassForName(String tableName) {
        return modelTableNames.get(QueryBuilder.quoteIfNeeded(tableName));
    }

    public List<ModelViewAdapter> getModelViewAdapters() {
        return new ArrayList<>(modelViewAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelViewAdapter<T> getModelViewAdapterForTable(Class<T> table) {
        return modelViewAdapters.get(table);
    }

    @SuppressWarnings("unchecked")
    public <T> QueryModelAdapter<T> getQueryModelAdapterForQueryClass(Class<T> queryModel) {
        return queryModelAdapters.get(queryModel);
    }

    /**
     * The configured name, else the database class's simple name.
     */
    public String getDatabaseName() {
        DatabaseConfig config = FlowManager.getConfig().getConfigForDatabase(getAssociatedDatabaseClassFile());
        return config != null && config.getDatabaseName() != null
                ? config.getDatabaseName() : getAssociatedDatabaseClassFile().getSimpleName();
    }

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    /**
     * Opens the database on first use: a new file gets every table and view, an older version is
     * upgraded.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            helper = new OpenHelper();
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    /**
     * Runs the work in a transaction, committed only if it returns normally. Inside another
     * transaction it joins that one.
     */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        wrapper.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /**
     * Closes the database and deletes its file; the next use creates it anew.
     */
    public synchronized void reset() {
        if (helper != null) {
            helper.close();
            helper = null;
            database = null;
        }
        FlowManager.getContext().deleteDatabase(getDatabaseFileName());
    }

    private void createTables(DatabaseWrapper wrapper) {
        for (ModelAdapter adapter : modelAdapters.values()) {
            try {
                wrapper.execSQL(adapter.getCreationQuery());
            } catch (SQLiteException e) {
                FlowLog.logError(e);
            }
        }
    }

    private void createViews(DatabaseWrapper wrapper) {
        for (ModelViewAdapter adapter : modelViewAdapters.values()) {
            try {
                wrapper.execSQL("CREATE VIEW IF NOT EXISTS " + QueryBuilder.quoteIfNeeded(adapter.getViewName())
                        + " AS " + adapter.getCreationQuery());
            } catch (SQLiteException e) {
                FlowLog.logError(e);
            }
        }
    }

    /**
     * Only the Migration objects added in code run here. DBFlow also executes SQL files from the
     * app's assets under migrations/ and then the database name, one file per version number; this
     * stub never reads them.
     */
    private void migrate(DatabaseWrapper wrapper, int oldVersion, int newVersion) {
        for (Map.Entry<Integer, List<Migration>> entry : migrations.entrySet()) {
            if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                    migration.onPostMigrate();
                }
            }
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper() {
            super(FlowManager.getContext(), getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper wrapper = new DatabaseWrapper(db);
            createTables(wrapper);
            createViews(wrapper);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper wrapper = new DatabaseWrapper(db);
            createTables(wrapper);
            migrate(wrapper, oldVersion, newVersion);
            createViews(wrapper);
        }
    }
}
