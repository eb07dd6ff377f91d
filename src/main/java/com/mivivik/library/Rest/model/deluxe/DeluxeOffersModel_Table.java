/*
 * Maps DeluxeOffersModel objects to rows of the DeluxeOffersModel SQLite table, for DBFlow's
 * ModelAdapter base class to call. The four static Property objects name the columns for query
 * building, and getProperty resolves a column name back to one of them. The bind methods copy
 * model fields into statements or ContentValues in the same column order the SQL strings list.
 * deluxeRowId is an autoincrement primary key: the plain insert omits it so SQLite assigns it,
 * updateAutoIncrement can write the generated id back into the model, and update, delete and
 * exists all match rows on it alone.
 */
package com.mivivik.library.Rest.model.deluxe;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DeluxeOffersModel_Table extends ModelAdapter<DeluxeOffersModel> {
    
    public static final Property<Integer> deluxeRowId = new Property<Integer>(DeluxeOffersModel.class, "deluxeRowId");
    
    public static final Property<String> deluxeWareId = new Property<String>(DeluxeOffersModel.class, "deluxeWareId");
    
    public static final Property<String> deluxeHash = new Property<String>(DeluxeOffersModel.class, "deluxeHash");
    
    public static final Property<Integer> deluxeOrder = new Property<Integer>(DeluxeOffersModel.class, "deluxeOrder");
    
    /**
     * Column order here matches the order in getCreationQuery and getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{deluxeRowId,deluxeWareId,deluxeHash,deluxeOrder};
    
    public DeluxeOffersModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DeluxeOffersModel> getModelClass() {
        return DeluxeOffersModel.class;
    }

    @Override
    public final DeluxeOffersModel newInstance() {
        return new DeluxeOffersModel();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "deluxeHash" and "`deluxeHash`" both
        // hit the same case; any other name falls to the default and throws.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`deluxeRowId`": {
                return deluxeRowId;
            }
            case "`deluxeWareId`": {
                return deluxeWareId;
            }
            case "`deluxeHash`": {
                return deluxeHash;
            }
            case "`deluxeOrder`": {
                return deluxeOrder;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(DeluxeOffersModel model, Number id) {
        // The generated id arrives as a Number and is narrowed with intValue, so an id beyond the
        // int range would not survive the conversion.
        model.setDeluxeRowId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(DeluxeOffersModel model) {
        return model.getDeluxeRowId();
    }

    @Override
    public final ModelSaver<DeluxeOffersModel> createSingleModelSaver() {
        // The autoincrement saver lets inserts go through the id-less insert statement and then
        // reports the new row id back through updateAutoIncrement.
        return new AutoIncrementModelSaver<DeluxeOffersModel>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeluxeOffersModel model) {
        // A null ware id is written as an empty string rather than NULL, and loadFromCursor uses
        // the same empty string as its default, so a null id reads back as "".
        values.put("`deluxeWareId`", model.getDeluxeWareId() != null ? model.getDeluxeWareId() : "");
        values.put("`deluxeHash`", model.getDeluxeHash());
        values.put("`deluxeOrder`", model.getDeluxeOrder());
    }

    @Override
    public final void bindToContentValues(ContentValues values, DeluxeOffersModel model) {
        // Full content values put the row id first, then reuse the insert binding for the
        // remaining three columns.
        values.put("`deluxeRowId`", model.getDeluxeRowId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeluxeOffersModel model, int start) {
        // start is the index of the last placeholder already filled; with start 0 the ware id goes
        // to ?1, the hash to ?2 and the order to ?3 of getInsertStatementQuery.
        if (model.getDeluxeWareId() != null) {
            statement.bindString(++start, model.getDeluxeWareId());
        } else {
            statement.bindString(++start, "");
        }
        statement.bindStringOrNull(++start, model.getDeluxeHash());
        // A null order is bound as SQL NULL, not zero.
        statement.bindNumberOrNull(++start, model.getDeluxeOrder());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DeluxeOffersModel model) {
        // The compiled statement has four placeholders: the row id takes ?1, and passing start 1
        // makes bindToInsertStatement fill ?2 to ?4.
        statement.bindLong(1, model.getDeluxeRowId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeluxeOffersModel model) {
        // Positions 1 to 4 fill the SET list and position 5 the WHERE clause; both carry the same
        // row id, so the row keeps its key.
        statement.bindLong(1, model.getDeluxeRowId());
        if (model.getDeluxeWareId() != null) {
            statement.bindString(2, model.getDeluxeWareId());
        } else {
            statement.bindString(2, "");
        }
        statement.bindStringOrNull(3, model.getDeluxeHash());
        statement.bindNumberOrNull(4, model.getDeluxeOrder());
        statement.bindLong(5, model.getDeluxeRowId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeluxeOffersModel model) {
        statement.bindLong(1, model.getDeluxeRowId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeluxeOffersModel model) {
        // The row id and the order are read differently: the row id uses the cursor's plain
        // default, while the order passes null as the fallback so a missing order stays null
        // instead of becoming 0.
        model.setDeluxeRowId(cursor.getIntOrDefault("deluxeRowId"));
        model.setDeluxeWareId(cursor.getStringOrDefault("deluxeWareId", ""));
        model.setDeluxeHash(cursor.getStringOrDefault("deluxeHash"));
        model.setDeluxeOrder(cursor.getIntOrDefault("deluxeOrder", null));
    }

    @Override
    public final boolean exists(DeluxeOffersModel model, DatabaseWrapper wrapper) {
        // A row id of 0 or less is treated as never saved, and the count query is skipped in that
        // case.
        return model.getDeluxeRowId() > 0 && SQLite.selectCountOf()
                .from(DeluxeOffersModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeluxeOffersModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Only the row id identifies a row.
        clause.and(deluxeRowId.eq(model.getDeluxeRowId()));
        return clause;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "deluxeRowId";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery, this statement includes deluxeRowId, for saving a model
        // whose id is already known.
        return "INSERT INTO `DeluxeOffersModel`(`deluxeRowId`,`deluxeWareId`,`deluxeHash`,`deluxeOrder`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out row ids that are not reused after deletes.
        return "CREATE TABLE IF NOT EXISTS `DeluxeOffersModel`(`deluxeRowId` INTEGER PRIMARY KEY AUTOINCREMENT, `deluxeWareId` TEXT, `deluxeHash` TEXT, `deluxeOrder` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeluxeOffersModel` WHERE `deluxeRowId`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DeluxeOffersModel`(`deluxeWareId`,`deluxeHash`,`deluxeOrder`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DeluxeOffersModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DeluxeOffersModel` SET `deluxeRowId`=?,`deluxeWareId`=?,`deluxeHash`=?,`deluxeOrder`=? WHERE `deluxeRowId`=?";
    }
}
