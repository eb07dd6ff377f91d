/*
 * Maps LastComplaint objects to rows of the `LastComplaint` SQLite table through DBFlow's
 * ModelAdapter. The static Property columns feed query building. The bind methods copy model
 * getters into statements or ContentValues in one fixed column order, and loadFromCursor copies a
 * row back through the setters. Rows are keyed by id alone, and inserts use INSERT OR REPLACE, so
 * saving twice with the same id overwrites the first row. isDone is the only converted column:
 * every write and every cursor read of it goes through the BooleanConverter that the constructor
 * takes from the DatabaseHolder.
 */
package com.mivivik.library.DataSources.models.rest;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class LastComplaint_Table extends ModelAdapter<LastComplaint> {
    public static final Property<String> id = new Property<String>(LastComplaint.class, "id");

    public static final Property<Long> date = new Property<Long>(LastComplaint.class, "date");

    public static final Property<String> decision = new Property<String>(LastComplaint.class, "decision");

    public static final Property<String> decisionDescription = new Property<String>(LastComplaint.class, "decisionDescription");

    /**
     * Declared with Integer as the database type and Boolean as the model type. The getter
     * resolves the converter only when it is asked for, by looking up the adapter FlowManager
     * holds for the model class and reading its instance field. That lets this static field exist
     * before any adapter instance is built.
     */
    public static final TypeConvertedProperty<Integer, Boolean> isDone = new TypeConvertedProperty<Integer, Boolean>(LastComplaint.class, "isDone", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    // The cast assumes the adapter registered for modelClass is a
                    // LastComplaint_Table; any other adapter type would throw ClassCastException
                    // here.
                    return ((LastComplaint_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
                }
            });

    public static final Property<String> product = new Property<String>(LastComplaint.class, "product");

    public static final Property<Integer> productCount = new Property<Integer>(LastComplaint.class, "productCount");

    public static final Property<Integer> inProgress = new Property<Integer>(LastComplaint.class, "inProgress");

    /**
     * The order matches the column list in getCompiledStatementQuery and the bind indices 1 to 8
     * used by the bind methods below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,date,decision,decisionDescription,isDone,product,productCount,inProgress};

    /**
     * Set once in the constructor and shared by the isDone writes in the bind methods and the read
     * in loadFromCursor.
     */
    private final BooleanConverter global_typeConverterBooleanConverter;

    public LastComplaint_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder returns the converter registered for Boolean; the cast requires it to be a
        // BooleanConverter.
        global_typeConverterBooleanConverter = (BooleanConverter)holder.getTypeConverterForClass(Boolean.class);
    }

    @Override
    public final Class<LastComplaint> getModelClass() {
        return LastComplaint.class;
    }

    @Override
    public final LastComplaint newInstance() {
        return new LastComplaint();
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE agrees with the INSERT OR REPLACE text in getCompiledStatementQuery, so a
        // duplicate id replaces the row instead of failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Property getProperty(String name) {
        // Names are normalised to backtick-quoted form, so both "id" and "`id`" reach the "`id`"
        // case.
        final String api = QueryBuilder.quoteIfNeeded(name);
        switch (api) {
            case "`id`": {
                return id;
            }
            case "`date`": {
                return date;
            }
            case "`decision`": {
                return decision;
            }
            case "`decisionDescription`": {
                return decisionDescription;
            }
            case "`isDone`": {
                return isDone;
            }
            case "`product`": {
                return product;
            }
            case "`productCount`": {
                return productCount;
            }
            case "`inProgress`": {
                return inProgress;
            }
            default: {
                // An unknown column name throws instead of returning null, so callers cannot get a
                // property from another table by mistake.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LastComplaint model) {
        values.put("`id`", model.getId());
        values.put("`date`", model.getDate());
        values.put("`decision`", model.getDecision());
        values.put("`decisionDescription`", model.getDecisionDescription());
        // A null isDone is stored as SQL NULL rather than being passed to the converter; any other
        // value is stored as the converter's integer form.
        values.put("`isDone`", model.isDone() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDone()) : null);
        values.put("`product`", model.getProduct());
        values.put("`productCount`", model.getProductCount());
        values.put("`inProgress`", model.getInProgress());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LastComplaint model, int start) {
        // start shifts every index so these values can follow other placeholders. With start 0, id
        // goes to ?1 and inProgress to ?8, matching the compiled insert query.
        statement.bindStringOrNull(1 + start, model.getId());
        statement.bindNumberOrNull(2 + start, model.getDate());
        statement.bindStringOrNull(3 + start, model.getDecision());
        statement.bindStringOrNull(4 + start, model.getDecisionDescription());
        statement.bindNumberOrNull(5 + start, model.isDone() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDone()) : null);
        statement.bindStringOrNull(6 + start, model.getProduct());
        statement.bindNumberOrNull(7 + start, model.getProductCount());
        statement.bindNumberOrNull(8 + start, model.getInProgress());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LastComplaint model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindNumberOrNull(2, model.getDate());
        statement.bindStringOrNull(3, model.getDecision());
        statement.bindStringOrNull(4, model.getDecisionDescription());
        statement.bindNumberOrNull(5, model.isDone() != null ? global_typeConverterBooleanConverter.getDBValue(model.isDone()) : null);
        statement.bindStringOrNull(6, model.getProduct());
        statement.bindNumberOrNull(7, model.getProductCount());
        statement.bindNumberOrNull(8, model.getInProgress());
        // The ninth placeholder is the WHERE `id`=? clause. Both the SET and WHERE id come from
        // the same getter, so an update only hits the row whose id equals the model's current id;
        // it cannot rename a stored key.
        statement.bindStringOrNull(9, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LastComplaint model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LastComplaint model) {
        // Columns missing from the cursor or holding NULL leave the field null.
        model.setId(cursor.getStringOrDefault("id"));
        // A null default keeps a missing or NULL date as null instead of 0.
        model.setDate(cursor.getLongOrDefault("date", null));
        model.setDecision(cursor.getStringOrDefault("decision"));
        model.setDecisionDescription(cursor.getStringOrDefault("decisionDescription"));
        {
            // getColumnIndex gives -1 when the cursor does not contain the column, for example
            // after a partial select.
            final int index = cursor.getColumnIndex("isDone");
            if (index != -1 && !cursor.isNull(index)) {
                model.setDone(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index)));
            } else {
                // A missing or NULL column hands null to the converter rather than reading it as
                // 0.
                model.setDone(global_typeConverterBooleanConverter.getModelValue(null));
            }
        }
        model.setProduct(cursor.getStringOrDefault("product"));
        model.setProductCount(cursor.getIntOrDefault("productCount", null));
        model.setInProgress(cursor.getIntOrDefault("inProgress", null));
    }

    @Override
    public final boolean exists(LastComplaint model, DatabaseWrapper wrapper) {
        // Runs a count query filtered by the id clause and reports true when a matching row is
        // found.
        return SQLite.selectCountOf()
        .from(LastComplaint.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LastComplaint model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `LastComplaint`(`id`,`date`,`decision`,`decisionDescription`,`isDone`,`product`,`productCount`,`inProgress`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only `id` is the primary key, which is why every update, delete and existence check
        // matches on id alone.
        return "CREATE TABLE IF NOT EXISTS `LastComplaint`(`id` TEXT, `date` INTEGER, `decision` TEXT, `decisionDescription` TEXT, `isDone` INTEGER, `product` TEXT, `productCount` INTEGER, `inProgress` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LastComplaint` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`LastComplaint`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nine placeholders: eight for SET in column order, then the id for WHERE, as bound by
        // bindToUpdateStatement.
        return "UPDATE `LastComplaint` SET `id`=?,`date`=?,`decision`=?,`decisionDescription`=?,`isDone`=?,`product`=?,`productCount`=?,`inProgress`=? WHERE `id`=?";
    }
}
