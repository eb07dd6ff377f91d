/*
 * Maps OrderDocumentFile to the `OrderDocumentFile` SQLite table for DBFlow, with an autoincrement
 * id as key and the file list stored as JSON text. Inserts use getInsertStatementQuery, which
 * leaves out id so SQLite assigns it. AutoIncrementModelSaver then writes the new id back through
 * updateAutoIncrement. The files column passes through this adapter's own FileListToString
 * instance both when binding and when loading. Lookups, updates and deletes all match on id, and
 * exists treats an id of 0 or less as not stored.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public final class OrderDocumentFile_Table extends ModelAdapter<OrderDocumentFile> {
    public static final Property<Long> id = new Property<Long>(OrderDocumentFile.class, "id");
    public static final Property<Long> addedTs = new Property<Long>(OrderDocumentFile.class, "addedTs");
    public static final Property<String> identifier = new Property<String>(OrderDocumentFile.class, "identifier");
    public static final Property<Integer> pages = new Property<Integer>(OrderDocumentFile.class, "pages");

    /**
     * The converter is taken from the registered adapter instance of the model class at the time
     * of use, because a static field cannot reach the instance field typeConverterFileListToString
     * directly.
     */
    public static final TypeConvertedProperty<String, List<OrderDocumentFile.File>> files = new TypeConvertedProperty<String, List<OrderDocumentFile.File>>(OrderDocumentFile.class, "files", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((OrderDocumentFile_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterFileListToString;
                }
            });
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, addedTs, identifier, pages, files};
    /**
     * The same converter instance serves every binder and loadFromCursor in this adapter.
     */
    private final OrderDocumentFile.FileListToString typeConverterFileListToString = new OrderDocumentFile.FileListToString();

    public OrderDocumentFile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<OrderDocumentFile> getModelClass() {
        return OrderDocumentFile.class;
    }

    public final OrderDocumentFile newInstance() {
        return new OrderDocumentFile();
    }

    public final Property getProperty(String name) {
        // Backtick quoting makes "files" and "`files`" equivalent, and the order of the cases has
        // no effect. Unknown names throw.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`files`": {
                return files;
            }
            case "`pages`": {
                return pages;
            }
            case "`id`": {
                return id;
            }
            case "`identifier`": {
                return identifier;
            }
            case "`addedTs`": {
                return addedTs;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    /**
     * Called after an insert with the key the database generated; longValue turns whatever Number
     * type arrives into the long field.
     */
    public final void updateAutoIncrement(OrderDocumentFile model, Number id) {
        model.id = id.longValue();
    }

    public final Number getAutoIncrementingId(OrderDocumentFile model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<OrderDocumentFile> createSingleModelSaver() {
        return new AutoIncrementModelSaver<OrderDocumentFile>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so that an insert lets SQLite assign it. When files is null, NULL is stored
     * rather than the converter's "[]".
     */
    public final void bindToInsertValues(ContentValues values, OrderDocumentFile model) {
        values.put("`addedTs`", model.getAddedTs());
        values.put("`identifier`", model.getIdentifier());
        values.put("`pages`", model.getPages());
        values.put("`files`", model.getFiles() != null ? typeConverterFileListToString.getDBValue(model.getFiles()) : null);
    }

    public final void bindToContentValues(ContentValues values, OrderDocumentFile model) {
        // Puts id first and then reuses the insert values, for callers that need the key included.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * With start 0, positions 1 to 4 match getInsertStatementQuery. With start 1 they shift to 2
     * to 5, behind an id bound at position 1.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, OrderDocumentFile model, int start) {
        statement.bindLong(start + 1, model.getAddedTs());
        statement.bindStringOrNull(start + 2, model.getIdentifier());
        statement.bindLong(start + 3, model.getPages());
        statement.bindStringOrNull(start + 4, model.getFiles() != null ? typeConverterFileListToString.getDBValue(model.getFiles()) : null);
    }

    public final void bindToStatement(DatabaseStatement statement, OrderDocumentFile model) {
        // Binds id at position 1 and passes start 1, so the other values land at 2 to 5 and match
        // the five columns of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions 1 to 5 fill the SET list, including id set to its own value, and position 6 fills
     * the WHERE clause. Both id bindings come from the same getter and must stay equal.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, OrderDocumentFile model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getAddedTs());
        statement.bindStringOrNull(3, model.getIdentifier());
        statement.bindLong(4, model.getPages());
        statement.bindStringOrNull(5, model.getFiles() != null ? typeConverterFileListToString.getDBValue(model.getFiles()) : null);
        statement.bindLong(6, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, OrderDocumentFile model) {
        statement.bindLong(1, model.getId());
    }

    public final void loadFromCursor(FlowCursor cursor, OrderDocumentFile model) {
        // Missing or null numeric columns fall back to the cursor's default value, and identifier
        // to its default string.
        model.id = cursor.getLongOrDefault("id");
        model.addedTs = cursor.getLongOrDefault("addedTs");
        model.identifier = cursor.getStringOrDefault("identifier");
        model.pages = cursor.getIntOrDefault("pages");
        // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a NULL
        // value go through getModelValue(null), so files becomes an empty list and is never null
        // after a load.
        int index_files = cursor.getColumnIndex("files");
        if (index_files != -1 && !cursor.isNull(index_files)) {
            model.files = typeConverterFileListToString.getModelValue(cursor.getString(index_files));
        } else {
            model.files = typeConverterFileListToString.getModelValue(null);
        }
    }

    public final boolean exists(OrderDocumentFile model, DatabaseWrapper wrapper) {
        // A model whose id is 0 or less is reported as not stored without running a query, which
        // is the state of every model before its first insert.
        return model.id > 0 && SQLite.selectCountOf().from(OrderDocumentFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(OrderDocumentFile model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OrderDocumentFile`(`id`,`addedTs`,`identifier`,`pages`,`files`) VALUES (?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // AUTOINCREMENT on the INTEGER primary key makes SQLite hand out ids that are not reused
        // after a row is deleted.
        return "CREATE TABLE IF NOT EXISTS `OrderDocumentFile`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `addedTs` INTEGER, `identifier` TEXT, `pages` INTEGER, `files` TEXT)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OrderDocumentFile` WHERE `id`=?";
    }

    public final String getInsertStatementQuery() {
        // Leaves out id so SQLite generates it.
        return "INSERT INTO `OrderDocumentFile`(`addedTs`,`identifier`,`pages`,`files`) VALUES (?,?,?,?)";
    }

    public final String getTableName() {
        return "`OrderDocumentFile`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `OrderDocumentFile` SET `id`=?,`addedTs`=?,`identifier`=?,`pages`=?,`files`=? WHERE `id`=?";
    }
}
