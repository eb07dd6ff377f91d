/*
 * Maps MarketingActionHeader objects to and from the MarketingActionHeader SQLite table for
 * DBFlow's ModelAdapter machinery. The static Property handles name the fifteen columns for query
 * building. The SQL text methods supply the CREATE, INSERT, UPDATE and DELETE statements, and the
 * bind methods fill those statements' placeholders from a model in the same column order.
 * loadFromCursor goes the other way and copies a result row back into a model. Id is the only key:
 * getPrimaryConditionClause, exists, update and delete all find a row by Id alone.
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

public final class MarketingActionHeader_Table extends ModelAdapter<MarketingActionHeader> {
    /**
     * Column handles for building typed conditions, such as Id.eq(5) in getPrimaryConditionClause.
     * The static block creates each one once, from its column name and the model class.
     */
    public static final Property<Integer> Id;

    public static final Property<String> name;

    public static final Property<String> dateFrom;

    public static final Property<String> dateTo;

    public static final Property<String> description;

    public static final Property<String> ruleLink;

    public static final Property<String> ruleName;

    public static final Property<String> dataDateFrom;

    public static final Property<String> dataDateTo;

    public static final Property<String> ruleUrl;

    public static final Property<String> file;

    public static final Property<String> type;

    public static final Property<Integer> size;

    public static final Property<Integer> width;

    public static final Property<Integer> height;

    /**
     * Holds the columns in the same order as the CREATE and INSERT statements.
     * getAllColumnProperties returns this shared array itself, so a caller that writes into it
     * changes it for every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        Id = new Property<>(MarketingActionHeader.class, "Id");

        name = new Property<>(MarketingActionHeader.class, "name");

        dateFrom = new Property<>(MarketingActionHeader.class, "dateFrom");

        dateTo = new Property<>(MarketingActionHeader.class, "dateTo");

        description = new Property<>(MarketingActionHeader.class, "description");

        ruleLink = new Property<>(MarketingActionHeader.class, "ruleLink");

        ruleName = new Property<>(MarketingActionHeader.class, "ruleName");

        dataDateFrom = new Property<>(MarketingActionHeader.class, "dataDateFrom");

        dataDateTo = new Property<>(MarketingActionHeader.class, "dataDateTo");

        ruleUrl = new Property<>(MarketingActionHeader.class, "ruleUrl");

        file = new Property<>(MarketingActionHeader.class, "file");

        type = new Property<>(MarketingActionHeader.class, "type");

        size = new Property<>(MarketingActionHeader.class, "size");

        width = new Property<>(MarketingActionHeader.class, "width");

        height = new Property<>(MarketingActionHeader.class, "height");
        ALL_COLUMN_PROPERTIES = new IProperty[]{Id, name, dateFrom, dateTo, description, ruleLink, ruleName, dataDateFrom, dataDateTo, ruleUrl, file, type, size, width, height};
    }

    public MarketingActionHeader_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MarketingActionHeader> getModelClass() {
        return MarketingActionHeader.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the same
        // case. The match is case-sensitive, so a name spelled differently, or a column of another
        // table, falls to the default and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`Id`":
                return Id;
            case "`name`":
                return name;
            case "`dateFrom`":
                return dateFrom;
            case "`dateTo`":
                return dateTo;
            case "`description`":
                return description;
            case "`ruleLink`":
                return ruleLink;
            case "`ruleName`":
                return ruleName;
            case "`dataDateFrom`":
                return dataDateFrom;
            case "`dataDateTo`":
                return dataDateTo;
            case "`ruleUrl`":
                return ruleUrl;
            case "`file`":
                return file;
            case "`type`":
                return type;
            case "`size`":
                return size;
            case "`width`":
                return width;
            case "`height`":
                return height;
            default:
                throw new IllegalArgumentException("Invalid column name passed. " +
                        "Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`MarketingActionHeader`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, so editing this column list does not
        // change a table already created. In SQLite, an INTEGER column declared as the PRIMARY KEY
        // becomes an alias for the rowid. A plain INSERT of an Id that is already present fails
        // with a constraint error.
        return "CREATE TABLE IF NOT EXISTS `MarketingActionHeader`(`Id` INTEGER, `name` TEXT, `dateFrom` TEXT," +
                " `dateTo` TEXT, `description` TEXT, `ruleLink` TEXT, `ruleName` TEXT," +
                " `dataDateFrom` TEXT, `dataDateTo` TEXT, `ruleUrl` TEXT, `file` TEXT," +
                " `type` TEXT, `size` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`Id`))";
    }

    /**
     * Placeholder i+bindAt receives the i-th column of getCompiledStatementQuery, so the two
     * orders must change together. bindAt lets the values follow earlier parameters: bindAt 0 puts
     * Id at 1 and height at 15, while bindAt 2 shifts them to 3 and 17. String columns use
     * bindStringOrNull, so a null field is stored as SQL NULL.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement,
                                            MarketingActionHeader model, int bindAt) {
        databaseStatement.bindLong(1 + bindAt, model.Id);
        databaseStatement.bindStringOrNull(2 + bindAt, model.name);
        databaseStatement.bindStringOrNull(3 + bindAt, model.dateFrom);
        databaseStatement.bindStringOrNull(4 + bindAt, model.dateTo);
        databaseStatement.bindStringOrNull(5 + bindAt, model.description);
        databaseStatement.bindStringOrNull(6 + bindAt, model.ruleLink);
        databaseStatement.bindStringOrNull(7 + bindAt, model.ruleName);
        databaseStatement.bindStringOrNull(8 + bindAt, model.dataDateFrom);
        databaseStatement.bindStringOrNull(9 + bindAt, model.dataDateTo);
        databaseStatement.bindStringOrNull(10 + bindAt, model.ruleUrl);
        databaseStatement.bindStringOrNull(11 + bindAt, model.file);
        databaseStatement.bindStringOrNull(12 + bindAt, model.type);
        databaseStatement.bindLong(13 + bindAt, model.size);
        databaseStatement.bindLong(14 + bindAt, model.width);
        databaseStatement.bindLong(15 + bindAt, model.height);
    }

    /**
     * Fills ContentValues keyed by the backtick-quoted column names instead of positional
     * placeholders. Order does not matter here, but each key must match a column in
     * getCreationQuery exactly.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues,
                                         MarketingActionHeader model) {
        contentValues.put("`Id`", model.Id);
        contentValues.put("`name`", model.name);
        contentValues.put("`dateFrom`", model.dateFrom);
        contentValues.put("`dateTo`", model.dateTo);
        contentValues.put("`description`", model.description);
        contentValues.put("`ruleLink`", model.ruleLink);
        contentValues.put("`ruleName`", model.ruleName);
        contentValues.put("`dataDateFrom`", model.dataDateFrom);
        contentValues.put("`dataDateTo`", model.dataDateTo);
        contentValues.put("`ruleUrl`", model.ruleUrl);
        contentValues.put("`file`", model.file);
        contentValues.put("`type`", model.type);
        contentValues.put("`size`", model.size);
        contentValues.put("`width`", model.width);
        contentValues.put("`height`", model.height);
    }

    /**
     * Binds sixteen values for getUpdateStatementQuery: positions 1 to 15 are the SET list in
     * column order, and position 16 is the WHERE Id. Positions 1 and 16 both take model.Id, so the
     * update rewrites the row with that Id and keeps its key. If no row has that Id, the statement
     * changes nothing.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
                                            MarketingActionHeader model) {
        databaseStatement.bindLong(1, model.Id);
        databaseStatement.bindStringOrNull(2, model.name);
        databaseStatement.bindStringOrNull(3, model.dateFrom);
        databaseStatement.bindStringOrNull(4, model.dateTo);
        databaseStatement.bindStringOrNull(5, model.description);
        databaseStatement.bindStringOrNull(6, model.ruleLink);
        databaseStatement.bindStringOrNull(7, model.ruleName);
        databaseStatement.bindStringOrNull(8, model.dataDateFrom);
        databaseStatement.bindStringOrNull(9, model.dataDateTo);
        databaseStatement.bindStringOrNull(10, model.ruleUrl);
        databaseStatement.bindStringOrNull(11, model.file);
        databaseStatement.bindStringOrNull(12, model.type);
        databaseStatement.bindLong(13, model.size);
        databaseStatement.bindLong(14, model.width);
        databaseStatement.bindLong(15, model.height);
        databaseStatement.bindLong(16, model.Id);
    }

    /**
     * The single placeholder is the WHERE Id of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
                                            MarketingActionHeader model) {
        databaseStatement.bindLong(1, model.Id);
    }

    /**
     * Reads each column by its unquoted name. FlowCursor's OrDefault getters turn a column that is
     * NULL or absent from the result into a default value instead of an exception. A query that
     * selects fewer columns therefore sets the remaining fields to those defaults.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, MarketingActionHeader model) {
        model.Id = flowCursor.getIntOrDefault("Id");
        model.name = flowCursor.getStringOrDefault("name");
        model.dateFrom = flowCursor.getStringOrDefault("dateFrom");
        model.dateTo = flowCursor.getStringOrDefault("dateTo");
        model.description = flowCursor.getStringOrDefault("description");
        model.ruleLink = flowCursor.getStringOrDefault("ruleLink");
        model.ruleName = flowCursor.getStringOrDefault("ruleName");
        model.dataDateFrom = flowCursor.getStringOrDefault("dataDateFrom");
        model.dataDateTo = flowCursor.getStringOrDefault("dataDateTo");
        model.ruleUrl = flowCursor.getStringOrDefault("ruleUrl");
        model.file = flowCursor.getStringOrDefault("file");
        model.type = flowCursor.getStringOrDefault("type");
        model.size = flowCursor.getIntOrDefault("size");
        model.width = flowCursor.getIntOrDefault("width");
        model.height = flowCursor.getIntOrDefault("height");
    }

    /**
     * Counts rows that match getPrimaryConditionClause, so existence depends on Id alone. A model
     * whose other fields differ from the stored row still counts as existing.
     */
    @Override
    public final boolean exists(MarketingActionHeader model,
                                DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf()
                .from(MarketingActionHeader.class).where(getPrimaryConditionClause(model))
                .hasData(databaseWrapper);
    }

    /**
     * Builds the key condition Id = model.Id; for example, a model with Id 7 gives WHERE `Id`=7.
     * exists relies on this clause, and it must stay consistent with the WHERE of the update and
     * delete strings.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(MarketingActionHeader model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(Id.eq(model.Id));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `MarketingActionHeader` SET `Id`=?,`name`=?,`dateFrom`=?,`dateTo`=?," +
                "`description`=?,`ruleLink`=?,`ruleName`=?,`dataDateFrom`=?,`dataDateTo`=?," +
                "`ruleUrl`=?,`file`=?,`type`=?,`size`=?,`width`=?,`height`=? WHERE `Id`=?";
    }

    /**
     * Fifteen placeholders in column order; their count and order must match
     * bindToInsertStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MarketingActionHeader`(`Id`,`name`,`dateFrom`,`dateTo`,`description`," +
                "`ruleLink`,`ruleName`,`dataDateFrom`,`dataDateTo`,`ruleUrl`,`file`,`type`," +
                "`size`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Supplies a blank model for loadFromCursor to fill, so MarketingActionHeader needs a
     * no-argument constructor.
     */
    @Override
    public final MarketingActionHeader newInstance() {
        return new MarketingActionHeader();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MarketingActionHeader` WHERE `Id`=?";
    }
}
