/*
 * Maps the excluded-date model to the `DeliveryScheduleExcludedDate` SQLite table for DBFlow. It
 * creates the table, binds the model's date into insert, update and delete statements, reads it
 * back from cursors and checks whether a row exists. The date is the only column and the whole
 * primary key, so every statement that targets a row finds it by date alone.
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

public final class DeliveryScheduleExcludedDate_Table extends ModelAdapter<DeliveryScheduleExcludedDate> {


    /**
     * Typed column handle for building queries; the date is a nullable Long, so a missing value is
     * bound and read as SQL NULL.
     */
    public static final Property<Long> date = new Property<Long>(DeliveryScheduleExcludedDate.class, "date");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {date};

    public DeliveryScheduleExcludedDate_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<DeliveryScheduleExcludedDate> getModelClass() {
        return DeliveryScheduleExcludedDate.class;
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets the bare name and the backticked name both match: "date" becomes
        // "`date`" and hits the case below, while any other name throws.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
            case "`date`": {
                return date;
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
    public final void bindToInsertValues(ContentValues values, DeliveryScheduleExcludedDate model) {
        values.put("`date`", model.getDate());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeliveryScheduleExcludedDate model, int start) {
        // There is only one placeholder, so the value goes at 1 + start; with start 0 it fills the
        // single ? of the insert query below.
        statement.bindNumberOrNull(1 + start, model.getDate());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeliveryScheduleExcludedDate model) {
        // The update query uses the date in both SET and WHERE, so the same value goes to
        // placeholders 1 and 2 and the matched row keeps its key.
        statement.bindNumberOrNull(1, model.getDate());
        statement.bindNumberOrNull(2, model.getDate());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeliveryScheduleExcludedDate model) {
        statement.bindNumberOrNull(1, model.getDate());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeliveryScheduleExcludedDate model) {
        // Passing null as the default leaves the date null when the column is absent or holds
        // NULL, rather than putting 0 in its place.
        model.setDate(cursor.getLongOrDefault("date", null));
    }

    @Override
    public final boolean exists(DeliveryScheduleExcludedDate model, DatabaseWrapper wrapper) {
        // Counts rows whose date equals the model's date; any match means the model is already
        // stored.
        return SQLite.selectCountOf()
                .from(DeliveryScheduleExcludedDate.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeliveryScheduleExcludedDate model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(date.eq(model.getDate()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY on the date keeps each excluded date unique, and IF NOT EXISTS lets this run
        // again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `DeliveryScheduleExcludedDate`(`date` INTEGER, PRIMARY KEY(`date`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DeliveryScheduleExcludedDate` SET `date`=? WHERE `date`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeliveryScheduleExcludedDate` WHERE `date`=?";
    }

    @Override
    public final DeliveryScheduleExcludedDate newInstance() {
        return new DeliveryScheduleExcludedDate();
    }

    @Override
    public final String getTableName() {
        return "`DeliveryScheduleExcludedDate`";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DeliveryScheduleExcludedDate`(`date`) VALUES (?)";
    }

}
