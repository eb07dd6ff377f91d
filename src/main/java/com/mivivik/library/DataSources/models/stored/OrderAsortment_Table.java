/*
 * Maps OrderAsortment objects to and from the `OrderAsortment` SQLite table for DBFlow, with four
 * columns and logisticName as the primary key. The static Property objects act as query columns.
 * The binder methods fill the placeholders of the SQL strings at the bottom of the class, so each
 * binder's positions must follow that SQL's column order. loadFromCursor reads rows back by column
 * name, and exists, delete and update all find a row by the model's current logisticName.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OrderAsortment_Table extends ModelAdapter<OrderAsortment> {
    public static final Property<String> date = new Property<String>(OrderAsortment.class, "date");
    public static final Property<String> name = new Property<String>(OrderAsortment.class, "name");
    public static final Property<String> logisticName = new Property<String>(OrderAsortment.class, "logisticName");
    public static final Property<Integer> offerType = new Property<Integer>(OrderAsortment.class, "offerType");
    /**
     * Listed in the same column order as the insert and creation queries below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{date, name, logisticName, offerType};

    public OrderAsortment_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<OrderAsortment> getModelClass() {
        return OrderAsortment.class;
    }

    public final OrderAsortment newInstance() {
        return new OrderAsortment();
    }

    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "date" and "`date`" both reach the
        // first case. Any other name, including a column of another table, falls through to the
        // exception.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`date`": {
                return date;
            }
            case "`name`": {
                // The parameter called name shadows the static field, so the class-qualified
                // reference is needed to return the column rather than the string.
                return OrderAsortment_Table.name;
            }
            case "`logisticName`": {
                return logisticName;
            }
            case "`offerType`": {
                return offerType;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, OrderAsortment model) {
        values.put("`date`", model.getDate());
        values.put("`name`", model.getName());
        values.put("`logisticName`", model.getLogisticName());
        values.put("`offerType`", model.getOfferType());
    }

    /**
     * Placeholders are offset by start. With start 0, positions 1 to 4 fill the four question
     * marks of getCompiledStatementQuery in the order date, name, logisticName, offerType.
     * offerType is widened from int to long for bindLong.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, OrderAsortment model, int start) {
        statement.bindStringOrNull(start + 1, model.getDate());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getLogisticName());
        statement.bindLong(start + 4, model.getOfferType());
    }

    /**
     * Positions 1 to 4 fill the SET list and position 5 fills the WHERE clause, both taken from
     * getLogisticName. The update therefore targets the row whose key equals the model's
     * logisticName at the time of the call.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, OrderAsortment model) {
        statement.bindStringOrNull(1, model.getDate());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getLogisticName());
        statement.bindLong(4, model.getOfferType());
        statement.bindStringOrNull(5, model.getLogisticName());
    }

    /**
     * Binds the only placeholder of getDeleteStatementQuery, which is the logisticName key.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, OrderAsortment model) {
        statement.bindStringOrNull(1, model.getLogisticName());
    }

    /**
     * Columns are read by name, so their order in the cursor does not matter. The OrDefault
     * getters fall back to a default value when a column is absent or null.
     */
    public final void loadFromCursor(FlowCursor cursor, OrderAsortment model) {
        model.setDate(cursor.getStringOrDefault("date"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setLogisticName(cursor.getStringOrDefault("logisticName"));
        model.setOfferType(cursor.getIntOrDefault("offerType"));
    }

    public final boolean exists(OrderAsortment model, DatabaseWrapper wrapper) {
        // Runs a count query through the given wrapper to report whether a row with the model's
        // logisticName is stored.
        return SQLite.selectCountOf().from(OrderAsortment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(OrderAsortment model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(logisticName.eq(model.getLogisticName()));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OrderAsortment`(`date`,`name`,`logisticName`,`offerType`) VALUES (?,?,?,?)";
    }

    public final String getCreationQuery() {
        // logisticName is the only key column, so two assortments with the same logisticName
        // cannot be stored as separate rows.
        return "CREATE TABLE IF NOT EXISTS `OrderAsortment`(`date` TEXT, `name` TEXT, `logisticName` TEXT, `offerType` INTEGER, PRIMARY KEY(`logisticName`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OrderAsortment` WHERE `logisticName`=?";
    }

    public final String getTableName() {
        return "`OrderAsortment`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `OrderAsortment` SET `date`=?,`name`=?,`logisticName`=?,`offerType`=? WHERE `logisticName`=?";
    }
}
