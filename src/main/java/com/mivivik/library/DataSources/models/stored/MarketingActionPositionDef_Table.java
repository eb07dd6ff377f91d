/*
 * Maps MarketingActionPositionDef objects to and from the MarketingActionPositionDef SQLite table
 * for DBFlow. The static Property handles name the ten columns, and the query-string methods
 * supply the CREATE, INSERT, UPDATE and DELETE SQL. The bind methods fill each statement's ?
 * placeholders from the model's package-private fields, in the same column order. loadFromCursor
 * copies a result row back into a model. idPositionDef is the only key column, so exists, update
 * and delete find a row by it alone; actionHeaderId is stored as a plain INTEGER with no
 * constraint in the schema.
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

public final class MarketingActionPositionDef_Table extends ModelAdapter<MarketingActionPositionDef> {
    /**
     * Typed column handles for query building, for example actionHeaderId.eq(3) to select the rows
     * that carry that value. Their names match the columns in getCreationQuery.
     */
    public static final Property<Integer> idPositionDef;

    public static final Property<Integer> actionHeaderId;

    public static final Property<String> kind;

    public static final Property<Integer> columnNumber;

    public static final Property<String> format;

    public static final Property<String> groupBy;

    public static final Property<String> name1;

    public static final Property<String> keyType;

    public static final Property<String> fieldType;

    public static final Property<Integer> orderBy;

    /**
     * Holds the columns in the same order as the CREATE and INSERT statements.
     * getAllColumnProperties hands out this one shared array, not a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        idPositionDef = new Property<>(MarketingActionPositionDef.class, "idPositionDef");

        actionHeaderId = new Property<>(MarketingActionPositionDef.class, "actionHeaderId");

        kind = new Property<>(MarketingActionPositionDef.class, "kind");

        columnNumber = new Property<>(MarketingActionPositionDef.class, "columnNumber");

        format = new Property<>(MarketingActionPositionDef.class, "format");

        groupBy = new Property<>(MarketingActionPositionDef.class, "groupBy");

        name1 = new Property<>(MarketingActionPositionDef.class, "name1");

        keyType = new Property<>(MarketingActionPositionDef.class, "keyType");

        fieldType = new Property<>(MarketingActionPositionDef.class, "fieldType");

        orderBy = new Property<>(MarketingActionPositionDef.class, "orderBy");
        ALL_COLUMN_PROPERTIES = new IProperty[]{idPositionDef, actionHeaderId, kind, columnNumber, format, groupBy, name1, keyType, fieldType, orderBy};
    }

    public MarketingActionPositionDef_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MarketingActionPositionDef> getModelClass() {
        return MarketingActionPositionDef.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // After quoteIfNeeded adds backticks to a bare name, kind and `kind` both match. Lookups
        // are case-sensitive, and anything unmatched, such as a column of another table, throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`idPositionDef`":
                return idPositionDef;
            case "`actionHeaderId`":
                return actionHeaderId;
            case "`kind`":
                return kind;
            case "`columnNumber`":
                return columnNumber;
            case "`format`":
                return format;
            case "`groupBy`":
                return groupBy;
            case "`name1`":
                return name1;
            case "`keyType`":
                return keyType;
            case "`fieldType`":
                return fieldType;
            case "`orderBy`":
                return orderBy;
            default:
                throw new IllegalArgumentException("Invalid column name passed. " +
                        "Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`MarketingActionPositionDef`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS does nothing when the table is already there, so new or changed columns
        // here do not reach an existing database on their own. A second insert with an existing
        // idPositionDef fails on the primary key, because the INSERT has no conflict clause.
        return "CREATE TABLE IF NOT EXISTS `MarketingActionPositionDef`(`idPositionDef` INTEGER," +
                " `actionHeaderId` INTEGER, `kind` TEXT, `columnNumber` INTEGER, `format` TEXT," +
                " `groupBy` TEXT, `name1` TEXT, `keyType` TEXT, `fieldType` TEXT," +
                " `orderBy` INTEGER, PRIMARY KEY(`idPositionDef`))";
    }

    /**
     * Fills placeholders 1+bindAt to 10+bindAt in the INSERT's column order; with bindAt 0,
     * idPositionDef goes to 1 and orderBy to 10. Integer columns use bindLong and text columns use
     * bindStringOrNull, so a null string is stored as SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement,
                                            MarketingActionPositionDef model, int bindAt) {
        databaseStatement.bindLong(1 + bindAt, model.idPositionDef);
        databaseStatement.bindLong(2 + bindAt, model.actionHeaderId);
        databaseStatement.bindStringOrNull(3 + bindAt, model.kind);
        databaseStatement.bindLong(4 + bindAt, model.columnNumber);
        databaseStatement.bindStringOrNull(5 + bindAt, model.format);
        databaseStatement.bindStringOrNull(6 + bindAt, model.groupBy);
        databaseStatement.bindStringOrNull(7 + bindAt, model.name1);
        databaseStatement.bindStringOrNull(8 + bindAt, model.keyType);
        databaseStatement.bindStringOrNull(9 + bindAt, model.fieldType);
        databaseStatement.bindLong(10 + bindAt, model.orderBy);
    }

    /**
     * Keys are the backtick-quoted column names. A key whose spelling differs from the schema
     * would not match a column.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues,
                                         MarketingActionPositionDef model) {
        contentValues.put("`idPositionDef`", model.idPositionDef);
        contentValues.put("`actionHeaderId`", model.actionHeaderId);
        contentValues.put("`kind`", model.kind);
        contentValues.put("`columnNumber`", model.columnNumber);
        contentValues.put("`format`", model.format);
        contentValues.put("`groupBy`", model.groupBy);
        contentValues.put("`name1`", model.name1);
        contentValues.put("`keyType`", model.keyType);
        contentValues.put("`fieldType`", model.fieldType);
        contentValues.put("`orderBy`", model.orderBy);
    }

    /**
     * Binds eleven values for getUpdateStatementQuery: 1 to 10 follow the SET list, and 11 is the
     * WHERE idPositionDef. Positions 1 and 11 both take model.idPositionDef, so idPositionDef 12
     * updates row 12 and keeps its key at 12. If no such row exists, nothing changes.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
                                            MarketingActionPositionDef model) {
        databaseStatement.bindLong(1, model.idPositionDef);
        databaseStatement.bindLong(2, model.actionHeaderId);
        databaseStatement.bindStringOrNull(3, model.kind);
        databaseStatement.bindLong(4, model.columnNumber);
        databaseStatement.bindStringOrNull(5, model.format);
        databaseStatement.bindStringOrNull(6, model.groupBy);
        databaseStatement.bindStringOrNull(7, model.name1);
        databaseStatement.bindStringOrNull(8, model.keyType);
        databaseStatement.bindStringOrNull(9, model.fieldType);
        databaseStatement.bindLong(10, model.orderBy);
        databaseStatement.bindLong(11, model.idPositionDef);
    }

    /**
     * Binds the only placeholder, the key in the DELETE's WHERE clause.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
                                            MarketingActionPositionDef model) {
        databaseStatement.bindLong(1, model.idPositionDef);
    }

    /**
     * Reads columns by their unquoted names. FlowCursor's OrDefault getters turn a NULL or absent
     * column into a default value, 0 for ints and null for strings, instead of throwing.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MarketingActionPositionDef model) {
        model.idPositionDef = flowCursor.getIntOrDefault("idPositionDef");
        model.actionHeaderId = flowCursor.getIntOrDefault("actionHeaderId");
        model.kind = flowCursor.getStringOrDefault("kind");
        model.columnNumber = flowCursor.getIntOrDefault("columnNumber");
        model.format = flowCursor.getStringOrDefault("format");
        model.groupBy = flowCursor.getStringOrDefault("groupBy");
        model.name1 = flowCursor.getStringOrDefault("name1");
        model.keyType = flowCursor.getStringOrDefault("keyType");
        model.fieldType = flowCursor.getStringOrDefault("fieldType");
        model.orderBy = flowCursor.getIntOrDefault("orderBy");
    }

    /**
     * Runs a COUNT query on the primary-key clause. A stored row with the same idPositionDef
     * counts as existing even if every other field differs.
     */
    @Override
    public final boolean exists(MarketingActionPositionDef model,
                                DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(MarketingActionPositionDef
                .class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    /**
     * Produces WHERE idPositionDef = model.idPositionDef. Keep it in step with the WHERE of the
     * update and delete strings, which use the same single key.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(MarketingActionPositionDef model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idPositionDef.eq(model.idPositionDef));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MarketingActionPositionDef` SET `idPositionDef`=?,`actionHeaderId`=?," +
                "`kind`=?,`columnNumber`=?,`format`=?,`groupBy`=?,`name1`=?,`keyType`=?," +
                "`fieldType`=?,`orderBy`=? WHERE `idPositionDef`=?";
    }

    /**
     * Ten placeholders, one per column; this column list is the order that bindToInsertStatement
     * binds in.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MarketingActionPositionDef`(`idPositionDef`,`actionHeaderId`," +
                "`kind`,`columnNumber`,`format`,`groupBy`,`name1`,`keyType`,`fieldType`," +
                "`orderBy`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Supplies a blank model for loadFromCursor to fill, using the class's implicit public
     * no-argument constructor.
     */
    @Override
    public final MarketingActionPositionDef newInstance() {
        return new MarketingActionPositionDef();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MarketingActionPositionDef` WHERE `idPositionDef`=?";
    }
}
