/*
 * Maps Bulletin objects to rows of the SQLite table `Bulletin` for DBFlow, reading and writing
 * every field through the model's getters and setters. The Property constants serve typed queries
 * and getProperty lookups. The bind methods fill insert, update and delete statements or
 * ContentValues, and loadFromCursor fills a model from a row. id is supplied by the model and
 * written on insert like any other column. Numeric fields are bound with bindNumberOrNull and read
 * with a null default, so an absent value stays null in both directions.
 */
package com.mivivik.library.Rest.model.bulletin;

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

/**
 * This is generated code. Please do not modify.
 */

public final class Bulletin_Table extends ModelAdapter<Bulletin> {

    /**
     * Table Bulletin's dateFrom Column.
     */
    public static final Property<Long> dateFrom = new Property<Long>(Bulletin.class, "dateFrom");

    /**
     * Table Bulletin's dateTo Column.
     */
    public static final Property<Long> dateTo = new Property<Long>(Bulletin.class, "dateTo");

    /**
     * Table Bulletin's firstPageBgFile Column.
     */
    public static final Property<String> firstPageBgFile = new Property<String>(Bulletin.class, "firstPageBgFile");

    /**
     * Table Bulletin's firstPageJpgFile Column.
     */
    public static final Property<String> firstPageJpgFile = new Property<String>(Bulletin.class, "firstPageJpgFile");

    /**
     * Table Bulletin's firstPageFile Column.
     */
    public static final Property<String> firstPageFile = new Property<String>(Bulletin.class, "firstPageFile");

    /**
     * Table Bulletin's firstPageId Column.
     */
    public static final Property<Integer> firstPageId = new Property<Integer>(Bulletin.class, "firstPageId");

    /**
     * Table Bulletin's id Column.
     */
    public static final Property<Integer> id = new Property<Integer>(Bulletin.class, "id");

    /**
     * Table Bulletin's modified Column.
     */
    public static final Property<String> modified = new Property<String>(Bulletin.class, "modified");

    /**
     * Table Bulletin's name Column.
     */
    public static final Property<String> name = new Property<String>(Bulletin.class, "name");

    /**
     * Table Bulletin's onDashboard Column.
     */
    public static final Property<Integer> onDashboard = new Property<Integer>(Bulletin.class, "onDashboard");

    /**
     * Table Bulletin's pagesNumber Column.
     */
    public static final Property<Integer> pagesNumber = new Property<Integer>(Bulletin.class, "pagesNumber");

    /**
     * Table Bulletin's range Column.
     */
    public static final Property<String> range = new Property<String>(Bulletin.class, "range");

    /**
     * Table Bulletin's showBoxMob Column.
     */
    public static final Property<Integer> showBoxMob = new Property<Integer>(Bulletin.class, "showBoxMob");

    /**
     * Table Bulletin's type Column.
     */
    public static final Property<String> type = new Property<String>(Bulletin.class, "type");

    /**
     * Holds the same fourteen columns, in the same order, as the creation and insert queries;
     * getAllColumnProperties returns this array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{dateFrom, dateTo, firstPageBgFile, firstPageJpgFile, firstPageFile, firstPageId, id, modified, name, onDashboard, pagesNumber, range, showBoxMob, type};

    public Bulletin_Table(DatabaseDefinition holderDef) {
        super(holderDef);
    }

    @Override
    public final Class<Bulletin> getModelClass() {
        return Bulletin.class;
    }

    @Override
    public final Bulletin newInstance() {
      return new Bulletin();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks to a bare name, so "type" and "`type`" both resolve;
        // unknown names throw IllegalArgumentException.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`dateFrom`":
                return dateFrom;
            case "`dateTo`":
                return dateTo;
            case "`firstPageBgFile`":
                return firstPageBgFile;
            case "`firstPageJpgFile`":
                return firstPageJpgFile;
            case "`firstPageFile`":
                return firstPageFile;
            case "`firstPageId`":
                return firstPageId;
            case "`id`":
                return id;
            case "`modified`":
                return modified;
            case "`name`":
                // The parameter name shadows the static field here, so the class qualifier is
                // needed to return the Property rather than the argument string.
                return Bulletin_Table.name;
            case "`onDashboard`":
                return onDashboard;
            case "`pagesNumber`":
                return pagesNumber;
            case "`range`":
                return range;
            case "`showBoxMob`":
                return showBoxMob;
            case "`type`":
                return type;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling" +
                      " the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Bulletin model) {
        // id is included because the model supplies its own key; each getter's value is stored
        // under the backticked column name.
        values.put("`dateFrom`", model.getDateFrom());
        values.put("`dateTo`", model.getDateTo());
        values.put("`firstPageBgFile`", model.getFirstPageBgFile());
        values.put("`firstPageJpgFile`", model.getFirstPageJpgFile());
        values.put("`firstPageFile`", model.getFirstPageFile());
        values.put("`firstPageId`", model.getFirstPageId());
        values.put("`id`", model.getId());
        values.put("`modified`", model.getModified());
        values.put("`name`", model.getName());
        values.put("`onDashboard`", model.getOnDashboard());
        values.put("`pagesNumber`", model.getPagesNumber());
        values.put("`range`", model.getRange());
        values.put("`showBoxMob`", model.getShowBoxMob());
        values.put("`type`", model.getType());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Bulletin model, int start) {
        // Fourteen positions are shifted by start; with start 0 they match the fourteen
        // placeholders of getCompiledStatementQuery. A null getter result is bound as SQL NULL.
        statement.bindNumberOrNull(1 + start, model.getDateFrom());
        statement.bindNumberOrNull(2 + start, model.getDateTo());
        statement.bindStringOrNull(3 + start, model.getFirstPageBgFile());
        statement.bindStringOrNull(4 + start, model.getFirstPageJpgFile());
        statement.bindStringOrNull(5 + start, model.getFirstPageFile());
        statement.bindNumberOrNull(6 + start, model.getFirstPageId());
        // id sits at position 7 because it is the seventh column in the query strings, not because
        // it is the key.
        statement.bindNumberOrNull(7 + start, model.getId());
        statement.bindStringOrNull(8 + start, model.getModified());
        statement.bindStringOrNull(9 + start, model.getName());
        statement.bindNumberOrNull(10 + start, model.getOnDashboard());
        statement.bindNumberOrNull(11 + start, model.getPagesNumber());
        statement.bindStringOrNull(12 + start, model.getRange());
        statement.bindNumberOrNull(13 + start, model.getShowBoxMob());
        statement.bindStringOrNull(14 + start, model.getType());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Bulletin model) {
        // Positions 1 to 14 are the SET values, in the column order of getUpdateStatementQuery.
        statement.bindNumberOrNull( 1, model.getDateFrom());
        statement.bindNumberOrNull( 2, model.getDateTo());
        statement.bindStringOrNull( 3, model.getFirstPageBgFile());
        statement.bindStringOrNull( 4, model.getFirstPageJpgFile());
        statement.bindStringOrNull( 5, model.getFirstPageFile());
        statement.bindNumberOrNull( 6, model.getFirstPageId());
        statement.bindNumberOrNull( 7, model.getId());
        statement.bindStringOrNull( 8, model.getModified());
        statement.bindStringOrNull( 9, model.getName());
        statement.bindNumberOrNull( 10, model.getOnDashboard());
        statement.bindNumberOrNull( 11, model.getPagesNumber());
        statement.bindStringOrNull( 12, model.getRange());
        statement.bindNumberOrNull( 13, model.getShowBoxMob());
        statement.bindStringOrNull( 14, model.getType());
        // Position 15 is the WHERE key. Because id is also bound at 7, an update for id 42 runs
        // SET id=42 ... WHERE id=42 and leaves the key unchanged.
        statement.bindNumberOrNull(15, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Bulletin model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindNumberOrNull(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Bulletin model) {
        // The null default keeps a missing or NULL number as null instead of 0, so the setters
        // receive nullable values. String columns likewise come back as null.
        model.setDateFrom(cursor.getLongOrDefault("dateFrom", null));
        model.setDateTo(cursor.getLongOrDefault("dateTo", null));
        model.setFirstPageBgFile(cursor.getStringOrDefault("firstPageBgFile"));
        model.setFirstPageJpgFile(cursor.getStringOrDefault("firstPageJpgFile"));
        model.setFirstPageFile(cursor.getStringOrDefault("firstPageFile"));
        // Integer columns take the same null default as the long columns above.
        model.setFirstPageId(cursor.getIntOrDefault("firstPageId", null));
        model.setId(cursor.getIntOrDefault("id", null));
        model.setModified(cursor.getStringOrDefault("modified"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setOnDashboard(cursor.getIntOrDefault("onDashboard", null));
        model.setPagesNumber(cursor.getIntOrDefault("pagesNumber", null));
        model.setRange(cursor.getStringOrDefault("range"));
        model.setShowBoxMob(cursor.getIntOrDefault("showBoxMob", null));
        model.setType(cursor.getStringOrDefault("type"));
    }

    @Override
    public final boolean exists(Bulletin model, DatabaseWrapper wrapper) {
        // There is no id pre-check here. Every call runs a count query filtered by the primary-key
        // clause and reports whether any row matched.
        return SQLite.selectCountOf()
        .from(Bulletin.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Bulletin model) {
        OperatorGroup clause = OperatorGroup.clause();
        // id is the sole primary key, so equality on it identifies one row for exists.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, matching the fourteen positions that bindToInsertStatement binds with start
        // 0.
        return "INSERT INTO `Bulletin`(`dateFrom`,`dateTo`,`firstPageBgFile`,`firstPageJpgFile`,`firstPageFile`,`firstPageId`,`id`,`modified`,`name`,`onDashboard`,`pagesNumber`,`range`,`showBoxMob`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is a PRIMARY KEY without AUTOINCREMENT, and the model's value is written on insert.
        // The two date columns are INTEGER and hold long values.
        return "CREATE TABLE IF NOT EXISTS `Bulletin`(`dateFrom` INTEGER, `dateTo` INTEGER, `firstPageBgFile` TEXT, `firstPageJpgFile` TEXT, `firstPageFile` TEXT, `firstPageId` INTEGER, `id` INTEGER, `modified` TEXT, `name` TEXT, `onDashboard` INTEGER, `pagesNumber` INTEGER, `range` TEXT, `showBoxMob` INTEGER, `type` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its one placeholder is bound by bindToDeleteStatement.
        return "DELETE FROM `Bulletin` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`Bulletin`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has fifteen placeholders, fourteen SET values and then the WHERE id, in the order
        // bindToUpdateStatement fills them.
        return "UPDATE `Bulletin` SET `dateFrom`=?,`dateTo`=?,`firstPageBgFile`=?,`firstPageJpgFile`=?,`firstPageFile`=?,`firstPageId`=?,`id`=?,`modified`=?,`name`=?,`onDashboard`=?,`pagesNumber`=?,`range`=?,`showBoxMob`=?,`type`=? WHERE `id`=?";
    }
}
