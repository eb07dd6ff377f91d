/*
 * Maps LastOrder objects to the `LastOrder` table, which is keyed by offerId, so it keeps at most
 * one row per offer. The binding methods write orderDate, quantity and offerId by position into
 * fixed INSERT, UPDATE and DELETE strings, whose column order must stay the same. loadFromCursor
 * reads the three columns back, and exists and getPrimaryConditionClause find a row by offerId.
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

public final class LastOrder_Table extends ModelAdapter<LastOrder> {


    public static final Property<Long> orderDate = new Property<Long>(LastOrder.class, "orderDate");

    public static final Property<Double> quantity = new Property<Double>(LastOrder.class, "quantity");

    public static final Property<String> offerId = new Property<String>(LastOrder.class, "offerId");

    /**
     * Sets the column order: orderDate is parameter 1, quantity 2 and offerId 3.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {orderDate, quantity, offerId};

    public LastOrder_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<LastOrder> getModelClass() {
        return LastOrder.class;
    }

    @Override
    public String getTableName() {
        return "`LastOrder`";
    }

    @Override
    public LastOrder newInstance() {
        return new LastOrder();
    }

    @Override
    public Property getProperty(String quoted) {
        // Quoting first lets callers pass "offerId" or "`offerId`". Names outside the three
        // columns throw.
        quoted = QueryBuilder.quoteIfNeeded(quoted);
        switch (quoted) {
            case "`orderDate`":
                return orderDate;
            case "`quantity`":
                return quantity;
            case "`offerId`":
                return offerId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LastOrder model) {
        values.put("`orderDate`", model.orderDate);
        values.put("`quantity`", model.quantity);
        values.put("`offerId`", model.offerId != null ? model.offerId : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LastOrder model, int start) {
        // With start 0 these bind ?1 to ?3 of getCompiledStatementQuery. A larger start places
        // them after earlier parameters.
        statement.bindLong(1 + start, model.orderDate);
        statement.bindDouble(2 + start, model.quantity);
        statement.bindStringOrNull(3 + start, model.offerId != null ? model.offerId : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LastOrder model) {
        // Parameters 1 to 3 fill the SET list.
        statement.bindLong(1, model.orderDate);
        statement.bindDouble(2, model.quantity);
        statement.bindStringOrNull(3, model.offerId != null ? model.offerId : null);
        // Parameter 4 is the WHERE `offerId`=? key, bound from the same offerId, so the update
        // targets the row with the model's current offerId.
        statement.bindStringOrNull(4, model.offerId != null ? model.offerId : null);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LastOrder model) {
        // offerId is the key, so delete removes the single row for that offer.
        statement.bindStringOrNull(1, model.offerId != null ? model.offerId : null);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LastOrder model) {
        // The OrDefault getters are used so a missing or NULL column leaves a default value
        // instead of failing.
        model.orderDate = cursor.getLongOrDefault("orderDate");
        model.quantity = cursor.getDoubleOrDefault("quantity");
        model.offerId = cursor.getStringOrDefault("offerId");
    }

    @Override
    public boolean exists(LastOrder model, DatabaseWrapper wrapper) {
        // True only when a row with the model's offerId is already stored.
        return SQLite.selectCountOf()
                .from(LastOrder.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(LastOrder model) {
        OperatorGroup clause = OperatorGroup.clause();
        // offerId alone is the key, matching PRIMARY KEY(`offerId`) in getCreationQuery.
        clause.and(offerId.eq(model.offerId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LastOrder`(`orderDate`,`quantity`,`offerId`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // orderDate is stored as INTEGER (the long timestamp) and quantity as REAL. offerId is the
        // primary key, so each offer has one row.
        return "CREATE TABLE IF NOT EXISTS `LastOrder`(`orderDate` INTEGER, `quantity` REAL, `offerId` TEXT, PRIMARY KEY(`offerId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LastOrder` WHERE `offerId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Four placeholders: three SET values and the WHERE key.
        return "UPDATE `LastOrder` SET `orderDate`=?,`quantity`=?,`offerId`=? WHERE `offerId`=?";
    }
}
