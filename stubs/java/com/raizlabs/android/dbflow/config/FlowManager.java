// Stand-in for the unserved DBFlow library: the entry point: finds the app's databases and their adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class FlowManager {
    private static final String DATABASE_HOLDER_CLASS_NAME = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Registers the app's databases and, when the config asks for it, opens them.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        DatabaseHolder databaseHolder = getHolder();
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.getWritableDatabase();
            }
        }
    }

    public static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    /**
     * The app's generated holder, loaded by name on first use; building it registers every
     * database with all its adapters.
     */
    private static synchronized DatabaseHolder getHolder() {
        // The holder is loaded lazily on any lookup, even before init. DBFlow loads it in init and
        // throws IllegalStateException when a lookup comes first.
        if (holder == null) {
            try {
                holder = (DatabaseHolder) Class.forName(DATABASE_HOLDER_CLASS_NAME).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + DATABASE_HOLDER_CLASS_NAME, e);
            }
        }
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = getHolder().getDatabase(databaseClass);
        if (definition == null) {
            // This IllegalArgumentException, like those in the other lookups of this stub, stands
            // where DBFlow throws its own InvalidDBConfiguration, so code that catches that type
            // never sees these failures.
            throw new IllegalArgumentException("No database registered for " + databaseClass);
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds " + table);
        }
        return definition;
    }

    public static String getDatabaseName(Class<?> databaseClass) {
        return getDatabase(databaseClass).getDatabaseName();
    }

    /**
     * The table name of a table model (as its adapter writes it) or the name of a view.
     */
    public static String getTableName(Class<?> table) {
        ModelAdapter<?> modelAdapter = getModelAdapterOrNull(table);
        if (modelAdapter != null) {
            return modelAdapter.getTableName();
        }
        ModelViewAdapter<?> viewAdapter = getModelViewAdapterOrNull(table);
        if (viewAdapter != null) {
            return viewAdapter.getViewName();
        }
        throw new IllegalArgumentException("No table or view for " + table);
    }

    public static Class<?> getTableClassForName(Class<?> databaseClass, String tableName) {
        Class<?> table = getDatabase(databaseClass).getModelClassForName(tableName);
        if (table == null) {
            throw new IllegalArgumentException("No table named " + tableName + " in " + databaseClass);
        }
        return table;
    }

    private static <T> ModelAdapter<T> getModelAdapterOrNull(Class<T> table) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(table);
        return definition != null ? definition.getModelAdapterForTable(table) : null;
    }

    private static <T> ModelViewAdapter<T> getModelViewAdapterOrNull(Class<T> view) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(view);
        return definition != null ? definition.getModelViewAdapterForTable(view) : null;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getModelAdapterOrNull(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + table);
        }
        return adapter;
    }

    public static <T> ModelViewAdapter<T> getModelViewAdapter(Class<T> view) {
        ModelViewAdapter<T> adapter = getModelViewAdapterOrNull(view);
        if (adapter == null) {
            throw new IllegalArgumentException("No view adapter for " + view);
        }
        return adapter;
    }

    /**
     * The query model adapter of the class, or null when it has none.
     */
    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModel) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(queryModel);
        return definition != null ? definition.getQueryModelAdapterForQueryClass(queryModel) : null;
    }

    /**
     * The table adapter of the class, else its view adapter, else its query model adapter.
     */
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        InstanceAdapter<T> adapter = getModelAdapterOrNull(modelClass);
        if (adapter == null) {
            adapter = getModelViewAdapterOrNull(modelClass);
        }
        if (adapter == null) {
            adapter = getQueryModelAdapter(modelClass);
        }
        if (adapter == null) {
            throw new IllegalArgumentException("No adapter for " + modelClass);
        }
        return adapter;
    }

    /**
     * Closes and deletes every database; the next use creates them anew.
     */
    public static synchronized void reset() {
        if (holder != null) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.reset();
            }
            holder = null;
        }
    }
}
