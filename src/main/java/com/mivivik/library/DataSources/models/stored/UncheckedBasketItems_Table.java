/*
 * Maps UncheckedBasketItems objects to the UncheckedBasketItems table, whose only two columns,
 * wareId and contractorWithLogin, together form the primary key, so each pairing of the two values
 * is stored once. The adapter reads and writes the model only through its getters and setters. A
 * null wareId is written as an empty string in every insert, update and delete binding, while
 * contractorWithLogin may be bound as NULL.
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

public final class UncheckedBasketItems_Table extends ModelAdapter<UncheckedBasketItems> {

    public static final Property<String> wareId = new Property<>(UncheckedBasketItems.class, "wareId");

    public static final Property<String> contractorWithLogin = new Property<>(UncheckedBasketItems.class, "contractorWithLogin");

    /**
     * Order matches the creation, insert and update SQL and the binding indices.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            wareId,
            contractorWithLogin
    };

    public UncheckedBasketItems_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UncheckedBasketItems> getModelClass() {
        return UncheckedBasketItems.class;
    }

    @Override
    public final String getTableName() {
        return "`UncheckedBasketItems`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Backtick-quoting lets bare and quoted names match the same case; any other name throws.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`contractorWithLogin`":
                return contractorWithLogin;
            case "`wareId`":
                return wareId;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `UncheckedBasketItems`(`wareId` TEXT, `contractorWithLogin` TEXT, PRIMARY KEY(`wareId`, `contractorWithLogin`))";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UncheckedBasketItems items, int start) {

        // A null wareId is bound as an empty string rather than NULL, so an object with a null
        // wareId and one with an empty wareId write the same key value.
        if (items.getWareId() != null) {
            statement.bindString(1 + start, items.getWareId());
        } else {
            statement.bindString(1 + start, "");
        }

        statement.bindStringOrNull(2 + start, items.getContractorWithLogin());
    }

    /**
     * ContentValues counterpart of bindToInsertStatement, with the same substitution for a null
     * wareId.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, UncheckedBasketItems items) {

        if (items.getWareId() != null) {
            values.put("`wareId`", items.getWareId());
        } else {
            values.put("`wareId`", "");
        }

        values.put("`contractorWithLogin`", items.getContractorWithLogin());
    }

    /**
     * Placeholders 1 and 2 are the SET values and 3 and 4 the WHERE key. All four come from the
     * object's current values, with the same substitution for a null wareId.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UncheckedBasketItems items) {

        if (items.getWareId() != null) {
            statement.bindString(1, items.getWareId());
        } else {
            statement.bindString(1, "");
        }

        statement.bindStringOrNull(2, items.getContractorWithLogin());
        // Both columns are the key, and SET and WHERE get identical values. So the update only
        // matches a row already holding exactly this pair, and it leaves that row as it was.
        if (items.getWareId() != null) {
            statement.bindString(3, items.getWareId());
        } else {
            statement.bindString(3, "");
        }

        statement.bindStringOrNull(4, items.getContractorWithLogin());
    }

    /**
     * The delete matches on both columns, with wareId bound the same way the insert binders store
     * it.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UncheckedBasketItems items) {

        if (items.getWareId() != null) {
            statement.bindString(1, items.getWareId());
        } else {
            statement.bindString(1, "");
        }

        statement.bindStringOrNull(2, items.getContractorWithLogin());
    }

    /**
     * Returns true when SELECT COUNT(*) finds at least one row matching getPrimaryConditionClause.
     */
    @Override
    public final boolean exists(UncheckedBasketItems items, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf(new IProperty[0]).from(UncheckedBasketItems.class).where(this.getPrimaryConditionClause(items)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UncheckedBasketItems items) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(wareId.eq(items.getWareId()));
        group.and(contractorWithLogin.eq(items.getContractorWithLogin()));
        return group;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UncheckedBasketItems items) {
        // wareId falls back to an empty string when the column is missing or NULL, the same value
        // the binders write for null. contractorWithLogin falls back to the reader's default
        // value.
        items.setWareId(cursor.getStringOrDefault("wareId", ""));
        items.setContractorWithLogin(cursor.getStringOrDefault("contractorWithLogin"));
    }

    @Override
    public final UncheckedBasketItems newInstance() {
        return new UncheckedBasketItems();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Two placeholders in column order, filled by bindToInsertStatement.
        return "INSERT INTO `UncheckedBasketItems`(`wareId`,`contractorWithLogin`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UncheckedBasketItems` WHERE `wareId`=? AND `contractorWithLogin`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UncheckedBasketItems` SET `wareId`=?,`contractorWithLogin`=? WHERE `wareId`=? AND `contractorWithLogin`=?";
    }

}
