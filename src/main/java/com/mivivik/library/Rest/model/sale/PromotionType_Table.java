/*
 * Maps PromotionType objects to and from the SQLite table `PromotionType` for DBFlow's model
 * adapter. The two static properties name the columns for query building. promotionType alone is
 * the primary key, so update, delete, exists and the condition clause match rows on that one
 * column, while type is plain data.
 */
package com.mivivik.library.Rest.model.sale;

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

public final class PromotionType_Table extends ModelAdapter<PromotionType> {



    /**
     * The promotion type.
     */
    public static final Property<String> promotionType = new Property<>(PromotionType.class, "promotionType");

    /**
     * The type.
     */
    public static final Property<String> type = new Property<>(PromotionType.class, "type");

    /**
     * All properties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {promotionType, type};


    /**
     * The Constructor.
     *
     * @param databaseDefinition The database holder.
     */
    public PromotionType_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);

    }

    @Override
    public final Class<PromotionType> getModelClass() {
        return PromotionType.class;
    }

    @Override
    public final PromotionType newInstance() {
        return new PromotionType();
    }

    @Override
    public final Property getProperty(String propertyname) {
        // Bare names are wrapped in backticks, so "type" and "`type`" both reach the `type` case.
        String propName = QueryBuilder.quoteIfNeeded(propertyname);
        switch (propName) {
            case "`type`": {
                return type;
            }
            case "`promotionType`": {
                return promotionType;
            }
            default: {
                // Any name other than the two columns fails here.
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PromotionType model) {
        values.put("`promotionType`", model.getPromotionType());
        values.put("`type`", model.getType());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PromotionType model, int start) {
        // The offset lets the caller bind these values after earlier arguments, in the column
        // order of getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.getPromotionType());
        statement.bindStringOrNull(start + 2, model.getType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PromotionType model) {
        // Slots 1 and 2 fill the SET list and slot 3 the WHERE key. The key comes from the same
        // model value, so an update cannot change a row's promotionType.
        statement.bindStringOrNull(1, model.getPromotionType());
        statement.bindStringOrNull(2, model.getType());
        statement.bindStringOrNull(3, model.getPromotionType());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PromotionType model) {
        // Only the key column is bound, matching the single placeholder in
        // getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getPromotionType());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PromotionType model) {
        model.setPromotionType(cursor.getStringOrDefault("promotionType"));
        model.setType(cursor.getStringOrDefault("type"));
    }

    @Override
    public final boolean exists(PromotionType model, DatabaseWrapper wrapper) {
        // True when at least one row shares this model's promotionType.
        return SQLite.selectCountOf()
                .from(PromotionType.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PromotionType model) {
        // The key is one column, so the clause holds a single equality.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(promotionType.eq(model.getPromotionType()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The primary key is promotionType alone; two rows cannot share it even if their types
        // differ.
        return "CREATE TABLE IF NOT EXISTS `PromotionType`(`promotionType` TEXT, `type` TEXT, PRIMARY KEY(`promotionType`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PromotionType`(`promotionType`,`type`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PromotionType` SET `promotionType`=?,`type`=? WHERE `promotionType`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PromotionType` WHERE `promotionType`=?";
    }

    @Override
    public final String getTableName() {
        return "`PromotionType`";
    }


}
