/*
 * Maps SearchSubResults objects to and from the `SearchSubResults` SQLite table for DBFlow. The
 * static Property fields name the columns for query building, and the query-string methods hold
 * the SQL for create, insert, update and delete. The bind methods copy model fields into statement
 * placeholders or ContentValues, and loadFromCursor copies a row back into a model. searchRawId is
 * the auto-increment key: plain inserts leave it out so SQLite assigns it, while update, delete
 * and exists() find the row by it.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchSubResults_Table extends ModelAdapter<SearchSubResults> {
    
    /**
     * Backs the INTEGER PRIMARY KEY AUTOINCREMENT column, so a model that has never been inserted
     * still holds 0 here.
     */
    public static final Property<Long> searchRawId = new Property<>(SearchSubResults.class, "searchRawId");
    
    public static final Property<String> searchWareId = new Property<>(SearchSubResults.class, "searchWareId");
    
    public static final Property<String> searchWareName = new Property<>(SearchSubResults.class, "searchWareName");
    
    public static final Property<String> searchHash = new Property<>(SearchSubResults.class, "searchHash");
    
    public static final Property<String> lastOrder = new Property<>(SearchSubResults.class, "lastOrder");
    
    public static final Property<Integer> days = new Property<>(SearchSubResults.class, "days");
    
    /**
     * Listed in the table's column order. getAllColumnProperties returns this same static array,
     * so a caller that writes into it changes it for every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{searchRawId, searchWareId, searchWareName, searchHash, lastOrder, days};

    public SearchSubResults_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    @Override
    public final Class<SearchSubResults> getModelClass() {
        return SearchSubResults.class;
    }
    
    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so "days" and "`days`" both reach the same
        // case below.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`searchRawId`":
                return searchRawId;
            case "`searchWareId`":
                return searchWareId;
            case "`searchWareName`":
                return searchWareName;
            case "`searchHash`":
                return searchHash;
            case "`lastOrder`":
                return lastOrder;
            case "`days`":
                return days;
            default:
                // Any name that is not one of the six columns throws, so callers never get a null
                // Property.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    
    @Override
    public final void updateAutoIncrement(SearchSubResults model, Number number) {
        // Stores the key SQLite assigned on insert into the model, converting the Number to a
        // long.
        model.searchRawId = number.longValue();
    }
    
    @Override
    public final Number getAutoIncrementingId(SearchSubResults model) {
        return model.searchRawId;
    }
    
    @Override
    public final String getAutoIncrementingColumnName() {
        return "searchRawId";
    }
    
    @Override
    public final ModelSaver<SearchSubResults> createSingleModelSaver() {
        // The auto-increment saver is used because the key comes from SQLite, not from the model.
        return new AutoIncrementModelSaver<>();
    }
    
    @Override
    public final String getInsertStatementQuery() {
        // Leaves out searchRawId and has five placeholders. bindToInsertStatement fills them with
        // start 0, which gives indexes 1 to 5.
        return "INSERT INTO `SearchSubResults`(`searchWareId`,`searchWareName`,`searchHash`,`lastOrder`,`days`) VALUES (?,?,?,?,?)";
    }
    
    @Override
    public final String getCompiledStatementQuery() {
        // Puts the key first in the column list. bindToStatement binds it at 1 and passes start 1,
        // which moves the other five values to indexes 2 to 6.
        return "INSERT INTO `SearchSubResults`(`searchRawId`,`searchWareId`,`searchWareName`,`searchHash`,`lastOrder`,`days`) VALUES (?,?,?,?,?,?)";
    }
    
    @Override
    public final String getUpdateStatementQuery() {
        // Has seven placeholders: six SET values, then the key again in WHERE.
        // bindToUpdateStatement binds searchRawId at both 1 and 7.
        return "UPDATE `SearchSubResults` SET `searchRawId`=?,`searchWareId`=?,`searchWareName`=?,`searchHash`=?,`lastOrder`=?,`days`=? WHERE `searchRawId`=?";
    }
    
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchSubResults` WHERE `searchRawId`=?";
    }
    
    @Override
    public final String getCreationQuery() {
        // The UNIQUE(searchWareId, searchHash) ON CONFLICT IGNORE clause means a second row with
        // the same pair is silently dropped and the first row stays. Under SQLite rules NULLs
        // count as distinct, so rows with a null searchHash never clash with each other.
        return "CREATE TABLE IF NOT EXISTS `SearchSubResults`(`searchRawId` INTEGER PRIMARY KEY AUTOINCREMENT, `searchWareId` TEXT, `searchWareName` TEXT, `searchHash` TEXT, `lastOrder` TEXT, `days` INTEGER, UNIQUE(`searchRawId`) ON CONFLICT IGNORE, UNIQUE(`searchWareId`,`searchHash`) ON CONFLICT IGNORE)";
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SearchSubResults model, int start) {
        // Indexes are relative to start so that both insert queries can share this body. For
        // example, with start 1 searchWareId goes to index 2. Null strings are bound as SQL NULL.
        databaseStatement.bindStringOrNull(start + 1, model.searchWareId);
        databaseStatement.bindStringOrNull(start + 2, model.searchWareName);
        databaseStatement.bindStringOrNull(start + 3, model.searchHash);
        databaseStatement.bindStringOrNull(start + 4, model.lastOrder);
        // days is a primitive int, so it is never NULL and is widened to long for binding.
        databaseStatement.bindLong(start + 5, model.days);
    }
    
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, SearchSubResults model) {
        // The key must be bound before delegating with start 1, or every later value would sit one
        // placeholder off from getCompiledStatementQuery.
        databaseStatement.bindLong(1, model.searchRawId);
        bindToInsertStatement(databaseStatement, model, 1);
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SearchSubResults model) {
        databaseStatement.bindLong(1, model.searchRawId);
        databaseStatement.bindStringOrNull(2, model.searchWareId);
        databaseStatement.bindStringOrNull(3, model.searchWareName);
        databaseStatement.bindStringOrNull(4, model.searchHash);
        databaseStatement.bindStringOrNull(5, model.lastOrder);
        databaseStatement.bindLong(6, model.days);
        // Binds the WHERE value, so the row is found by the model's current searchRawId.
        databaseStatement.bindLong(7, model.searchRawId);
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SearchSubResults model) {
        databaseStatement.bindLong(1, model.searchRawId);
    }
    
    @Override
    public final void bindToInsertValues(ContentValues contentValues, SearchSubResults model) {
        // The keys carry backticks to match the quoted column names the adapter uses elsewhere.
        contentValues.put("`searchWareId`", model.searchWareId);
        contentValues.put("`searchWareName`", model.searchWareName);
        contentValues.put("`searchHash`", model.searchHash);
        contentValues.put("`lastOrder`", model.lastOrder);
        contentValues.put("`days`", model.days);
    }
    
    @Override
    public final void bindToContentValues(ContentValues contentValues, SearchSubResults model) {
        // Adds the key on top of the insert values, giving all six columns.
        contentValues.put("`searchRawId`", model.searchRawId);
        bindToInsertValues(contentValues, model);
    }
    
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, SearchSubResults model) {
        // The OrDefault reads fall back to 0 or null when a column is missing from the cursor or
        // holds NULL, so a partial projection leaves those fields at their defaults.
        model.searchRawId = flowCursor.getLongOrDefault("searchRawId");
        model.searchWareId = flowCursor.getStringOrDefault("searchWareId");
        model.searchWareName = flowCursor.getStringOrDefault("searchWareName");
        model.searchHash = flowCursor.getStringOrDefault("searchHash");
        model.lastOrder = flowCursor.getStringOrDefault("lastOrder");
        model.days = flowCursor.getIntOrDefault("days");
    }
    
    @Override
    public final boolean exists(SearchSubResults model, DatabaseWrapper databaseWrapper) {
        // A key of 0 or less short-circuits to false without a query. Otherwise the method runs a
        // COUNT on the key and reports whether any row matched.
        return model.searchRawId > 0 && SQLite.selectCountOf().from(SearchSubResults.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }
    
    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchSubResults model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The only column in the primary condition is searchRawId, which delete and exists() both
        // rely on.
        clause.and(searchRawId.eq(model.searchRawId));
        return clause;
    }
    
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final String getTableName() {
        // The table name is returned already backtick-quoted.
        return "`SearchSubResults`";
    }
    
    @Override
    public final SearchSubResults newInstance() {
        return new SearchSubResults();
    }
}
