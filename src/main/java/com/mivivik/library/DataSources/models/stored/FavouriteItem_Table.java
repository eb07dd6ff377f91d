/*
 * Maps the favourite model to the `FavouriteItem` SQLite table for DBFlow, binding its two text
 * fields into statements and reading them back from cursors. The ware id and contractor id
 * together form the primary key, so every statement that targets a row matches both. The same ware
 * can be a favourite for several contractors, but only once for each contractor.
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

public final class FavouriteItem_Table extends ModelAdapter<FavouriteItem> {


    public static final Property<String> fWareId = new Property<String>(FavouriteItem.class, "fWareId");

    public static final Property<String> fContractorId = new Property<String>(FavouriteItem.class, "fContractorId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {fWareId, fContractorId};

    public FavouriteItem_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<FavouriteItem> getModelClass() {
        return FavouriteItem.class;
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting lets both "fWareId" and "`fWareId`" match; names from any other table throw.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`fWareId`": {
                return fWareId;
            }
            case "`fContractorId`": {
                return fContractorId;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FavouriteItem model) {
        values.put("`fWareId`", model.fWareId);
        values.put("`fContractorId`", model.fContractorId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, FavouriteItem model, int start) {
        // Two placeholders offset by start; with start 0 they fill the insert query's two
        // placeholders in column order.
        statement.bindStringOrNull(1 + start, model.fWareId);
        statement.bindStringOrNull(2 + start, model.fContractorId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FavouriteItem model) {
        // Positions 1 and 2 are the SET values and 3 and 4 are the WHERE key. All four come from
        // the same model, so the update finds the row by its current pair and writes the same pair
        // back.
        statement.bindStringOrNull(1, model.fWareId);
        statement.bindStringOrNull(2, model.fContractorId);
        statement.bindStringOrNull(3, model.fWareId);
        statement.bindStringOrNull(4, model.fContractorId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FavouriteItem model) {
        // The order must follow the WHERE clause of getDeleteStatementQuery: ware id first, then
        // contractor id.
        statement.bindStringOrNull(1, model.fWareId);
        statement.bindStringOrNull(2, model.fContractorId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FavouriteItem model) {
        // The single-argument getter falls back to the library default when the column is missing
        // or NULL.
        model.fWareId = cursor.getStringOrDefault("fWareId");
        model.fContractorId = cursor.getStringOrDefault("fContractorId");
    }

    @Override
    public final boolean exists(FavouriteItem model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(FavouriteItem.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FavouriteItem model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Both key parts are joined with AND, so a row matches only when its ware id and
        // contractor id both equal the model's.
        clause.and(fWareId.eq(model.fWareId));
        clause.and(fContractorId.eq(model.fContractorId));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The composite key rejects a second row with the same pair, and IF NOT EXISTS lets this
        // run against an existing table.
        return "CREATE TABLE IF NOT EXISTS `FavouriteItem`(`fWareId` TEXT, `fContractorId` TEXT, PRIMARY KEY(`fWareId`, `fContractorId`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FavouriteItem` SET `fWareId`=?,`fContractorId`=? WHERE `fWareId`=? AND `fContractorId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FavouriteItem` WHERE `fWareId`=? AND `fContractorId`=?";
    }

    @Override
    public final FavouriteItem newInstance() {
        return new FavouriteItem();
    }

    @Override
    public final String getTableName() {
        return "`FavouriteItem`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FavouriteItem`(`fWareId`,`fContractorId`) VALUES (?,?)";
    }

}
