// Stand-in for the unserved DBFlow library: a model class stored in a table: its SQL, binds and save/insert/update/delete.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<T> extends InstanceAdapter<T> {
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getCreationQuery();

    /**
     * INSERT of every column, filled by bindToStatement.
     */
    public abstract String getCompiledStatementQuery();

    /**
     * INSERT filled by bindToInsertStatement with start 0; by default the same as the compiled one.
     */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /**
     * With an autoincrement key the key goes first, then the insert columns.
     */
    public void bindToStatement(DatabaseStatement statement, T model) {
        if (getAutoIncrementingColumnName() != null) {
            statement.bindNumberOrNull(1, getAutoIncrementingId(model));
            bindToInsertStatement(statement, model, 1);
        } else {
            bindToInsertStatement(statement, model, 0);
        }
    }

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public boolean exists(T model) {
        return exists(model, getDatabaseDefinition().getWritableDatabase());
    }

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /**
     * Tables with an autoincrement key override these; the rest have none.
     */
    public String getAutoIncrementingColumnName() {
        // Returns null for a table without an autoincrement key, where DBFlow's ModelAdapter
        // throws InvalidDBConfiguration.
        return null;
    }

    /**
     * Also returns null for a table without an autoincrement key, where DBFlow throws
     * InvalidDBConfiguration; hasAutoIncrement then gives false.
     */
    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    /**
     * True when the model already carries a key assigned by the database.
     */
    public boolean hasAutoIncrement(T model) {
        Number id = getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.NONE;
    }

    public ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.NONE;
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    private DatabaseWrapper database() {
        return getDatabaseDefinition().getWritableDatabase();
    }

    /**
     * Reads the model's row again, found by its primary key.
     */
    public void load(T model) {
        load(model, database());
    }

    public void load(T model, DatabaseWrapper wrapper) {
        try (FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).query(wrapper)) {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        }
    }

    public boolean save(T model) {
        return save(model, database());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return getModelSaver().save(model, wrapper);
    }

    public long insert(T model) {
        return insert(model, database());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return getModelSaver().insert(model, wrapper);
    }

    public boolean update(T model) {
        return update(model, database());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return getModelSaver().update(model, wrapper);
    }

    public boolean delete(T model) {
        return delete(model, database());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return getModelSaver().delete(model, wrapper);
    }

    public void saveAll(Collection<T> models) {
        saveAll(models, database());
    }

    /**
     * The saveAll, insertAll, updateAll and deleteAll pairs here each loop over the single-model
     * call, which compiles a new statement per model. DBFlow routes them through a list model
     * saver that reuses one compiled statement for the whole collection.
     */
    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            save(model, wrapper);
        }
    }

    public void insertAll(Collection<T> models) {
        insertAll(models, database());
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            insert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models) {
        updateAll(models, database());
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            update(model, wrapper);
        }
    }

    public void deleteAll(Collection<T> models) {
        deleteAll(models, database());
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            delete(model, wrapper);
        }
    }
}
