/*
 * Binds SearchResults objects to the SearchResults SQLite table for DBFlow. searchRawId is an
 * autoincrement key that is written back to the model after an insert. The four data columns are
 * bound in one fixed order across the insert, update and delete queries. Unlike OfferPimCategory,
 * missing values stay null on both write and read. The table also silently drops an insert whose
 * four data columns repeat an existing row.
 */
package com.mivivik.library.Rest.model.search_bar;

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

public final class SearchResults_Table extends ModelAdapter<SearchResults> {
  public static final Property<Long> searchRawId =
      new Property<Long>(SearchResults.class, "searchRawId");

  public static final Property<String> wareId =
      new Property<String>(SearchResults.class, "wareId");

  public static final Property<String> hash =
      new Property<String>(SearchResults.class, "hash");

  public static final Property<Integer> lastOrderDays =
      new Property<Integer>(SearchResults.class, "lastOrderDays");

  public static final Property<String> lastOrder =
      new Property<String>(SearchResults.class, "lastOrder");

  /**
   * The order matches getCompiledStatementQuery and the table definition, with searchRawId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{searchRawId,wareId,hash,lastOrderDays,lastOrder};

  public SearchResults_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchResults> getModelClass() {
    return SearchResults.class;
  }

  @Override
  public final SearchResults newInstance() {
    return new SearchResults();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and back-quoted names both match once quoted, so "hash" resolves to hash. Any other
    // name throws IllegalArgumentException.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`searchRawId`": {
        return searchRawId;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`hash`": {
        return hash;
      }
      case "`lastOrderDays`": {
        return lastOrderDays;
      }
      case "`lastOrder`": {
        return lastOrder;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`SearchResults`";
  }

  @Override
  public final void updateAutoIncrement(SearchResults model, Number id) {
    // The database-assigned id becomes the model's key for later updates, deletes and exists
    // checks.
    model.setSearchRawId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(SearchResults model) {
    return model.getSearchRawId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "searchRawId";
  }

  @Override
  public final ModelSaver<SearchResults> createSingleModelSaver() {
    return new AutoIncrementModelSaver<SearchResults>();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchResults object) {
    // Null fields are put as null, so the columns hold NULL rather than a default. searchRawId is
    // left for the database to assign.
    values.put("`wareId`", object.getWareId());
    values.put("`hash`", object.getHash());
    values.put("`lastOrderDays`", object.getLastOrderDays());
    values.put("`lastOrder`", object.getLastOrder());
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchResults object) {
    values.put("`searchRawId`", object.getSearchRawId());
    bindToInsertValues(values, object);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchResults object,
      int start) {
    // Positions start + 1 to start + 4 follow wareId, hash, lastOrderDays and lastOrder, matching
    // the insert column lists. The OrNull binds write SQL NULL for a null field, and lastOrderDays
    // is bound as a number.
    statement.bindStringOrNull(start + 1, object.getWareId());
    statement.bindStringOrNull(start + 2, object.getHash());
    statement.bindNumberOrNull(start + 3, object.getLastOrderDays());
    statement.bindStringOrNull(start + 4, object.getLastOrder());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchResults object) {
    // searchRawId fills placeholder 1 of the five-column compiled insert, so the data columns
    // start at position 2.
    statement.bindLong(1, object.getSearchRawId());
    bindToInsertStatement(statement, object, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchResults object) {
    // Positions 1 to 5 are the SET list and position 6 is the WHERE key. Both slots take
    // searchRawId, so the row keeps its key.
    statement.bindLong(1, object.getSearchRawId());
    statement.bindStringOrNull(2, object.getWareId());
    statement.bindStringOrNull(3, object.getHash());
    statement.bindNumberOrNull(4, object.getLastOrderDays());
    statement.bindStringOrNull(5, object.getLastOrder());
    statement.bindLong(6, object.getSearchRawId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchResults object) {
    statement.bindLong(1, object.getSearchRawId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchResults model) {
    model.setSearchRawId(cursor.getLongOrDefault("searchRawId"));
    // The one-argument string reads default to null, and lastOrderDays passes null explicitly. An
    // empty column therefore stays null in the model instead of becoming "" or 0.
    model.setWareId(cursor.getStringOrDefault("wareId"));
    model.setHash(cursor.getStringOrDefault("hash"));
    model.setLastOrderDays(cursor.getIntOrDefault("lastOrderDays", null));
    model.setLastOrder(cursor.getStringOrDefault("lastOrder"));
  }

  @Override
  public final boolean exists(SearchResults model, DatabaseWrapper wrapper) {
    // Models with a searchRawId of 0 or below short-circuit to false before any query runs.
    // Otherwise the key is looked up with a count query.
    return model.getSearchRawId() > 0 && SQLite.selectCountOf()
    .from(SearchResults.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchResults model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(searchRawId.eq(model.getSearchRawId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // searchRawId is omitted so SQLite assigns it. The four placeholders match
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `SearchResults`(`wareId`,`hash`,`lastOrderDays`,`lastOrder`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SearchResults`(`searchRawId`,`wareId`,`hash`,`lastOrderDays`,`lastOrder`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SearchResults` SET `searchRawId`=?,`wareId`=?,`hash`=?,`lastOrderDays`=?,`lastOrder`=? WHERE `searchRawId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchResults` WHERE `searchRawId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The second UNIQUE constraint with ON CONFLICT IGNORE makes an insert that repeats all four
    // data values of an existing row do nothing instead of failing. SQLite treats NULLs as
    // distinct in UNIQUE constraints. For example, two rows with the same wareId, hash and
    // lastOrder but a NULL lastOrderDays are both kept.
    return "CREATE TABLE IF NOT EXISTS `SearchResults`(`searchRawId` INTEGER PRIMARY KEY AUTOINCREMENT, `wareId` TEXT, `hash` TEXT, `lastOrderDays` INTEGER, `lastOrder` TEXT, UNIQUE(`searchRawId`) ON CONFLICT IGNORE, UNIQUE(`wareId`,`hash`,`lastOrderDays`,`lastOrder`) ON CONFLICT IGNORE)";
  }
}
