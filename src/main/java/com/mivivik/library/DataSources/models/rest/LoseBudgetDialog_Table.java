/*
 * Maps LoseBudgetDialog objects to a two-column `LoseBudgetDialog` table whose composite primary
 * key is both columns, budgetId and khId. Each row is therefore nothing but its key. Inserting an
 * existing pair replaces it, while a pair that differs in either column adds a new row. Update,
 * delete and exists all match on the pair, in the same budgetId-then-khId order that
 * getPrimaryConditionClause builds.
 */
package com.mivivik.library.DataSources.models.rest;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class LoseBudgetDialog_Table extends ModelAdapter<LoseBudgetDialog> {
    public static final Property<String> budgetId = new Property<String>(LoseBudgetDialog.class, "budgetId");

    public static final Property<String> khId = new Property<String>(LoseBudgetDialog.class, "khId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{budgetId,khId};

    /**
     * Takes no DatabaseHolder, since neither column needs a type converter.
     */
    public LoseBudgetDialog_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LoseBudgetDialog> getModelClass() {
        return LoseBudgetDialog.class;
    }

    @Override
    public final LoseBudgetDialog newInstance() {
        return new LoseBudgetDialog();
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name) {
        // Names are normalised to backtick-quoted form, so "khId" and "`khId`" both match the same
        // case.
        final String api = QueryBuilder.quoteIfNeeded(name);
        switch (api) {
            case "`budgetId`": {
                return budgetId;
            }
            case "`khId`": {
                return khId;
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
    public final void bindToInsertValues(ContentValues values, LoseBudgetDialog model) {
        values.put("`budgetId`", model.getBudgetId());
        values.put("`khId`", model.getKhId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LoseBudgetDialog model, int start) {
        // With start 0, budgetId goes to ?1 and khId to ?2, the order of
        // getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getBudgetId());
        statement.bindStringOrNull(2 + start, model.getKhId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LoseBudgetDialog model) {
        statement.bindStringOrNull(1, model.getBudgetId());
        statement.bindStringOrNull(2, model.getKhId());
        // Indices 3 and 4 fill the WHERE clause from the same getters as the SET values. Since
        // both columns are the key, an update matches only the row equal to the model's current
        // pair and rewrites it with the same values.
        statement.bindStringOrNull(3, model.getBudgetId());
        statement.bindStringOrNull(4, model.getKhId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LoseBudgetDialog model) {
        // Binds the two placeholders of getDeleteStatementQuery in budgetId, khId order.
        statement.bindStringOrNull(1, model.getBudgetId());
        statement.bindStringOrNull(2, model.getKhId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LoseBudgetDialog model) {
        // A missing or NULL column leaves the field null.
        model.setBudgetId(cursor.getStringOrDefault("budgetId"));
        model.setKhId(cursor.getStringOrDefault("khId"));
    }

    @Override
    public final boolean exists(LoseBudgetDialog model, DatabaseWrapper wrapper) {
        // True when a row with exactly this budgetId and khId pair is found.
        return SQLite.selectCountOf()
        .from(LoseBudgetDialog.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LoseBudgetDialog model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(budgetId.eq(model.getBudgetId()));
        // Both conditions are ANDed, so a match needs the full key; one column alone never
        // matches.
        clause.and(khId.eq(model.getKhId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `LoseBudgetDialog`(`budgetId`,`khId`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The composite key allows the same budgetId with many khId values, and the reverse.
        return "CREATE TABLE IF NOT EXISTS `LoseBudgetDialog`(`budgetId` TEXT, `khId` TEXT, PRIMARY KEY(`budgetId`, `khId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LoseBudgetDialog` WHERE `budgetId`=? AND `khId`=?";
    }

    @Override
    public final String getTableName() {
        return "`LoseBudgetDialog`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Both SET and WHERE list both columns; bindToUpdateStatement fills all four placeholders.
        return "UPDATE `LoseBudgetDialog` SET `budgetId`=?,`khId`=? WHERE `budgetId`=? AND `khId`=?";
    }
}
