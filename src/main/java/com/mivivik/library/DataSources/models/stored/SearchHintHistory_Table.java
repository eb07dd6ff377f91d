/*
 * Maps SearchHintHistory objects to a table keyed on the query text, with a timestamp column.
 * Inserts run with conflict action REPLACE and the compiled query is INSERT OR REPLACE, so storing
 * a query that already exists replaces its row. Update, delete, exists and
 * getPrimaryConditionClause match rows by query; the bind methods fill the query strings below by
 * position, so their column order must stay in step.
 */
package com.mivivik.library.DataSources.models.stored;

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

public final class SearchHintHistory_Table extends ModelAdapter<SearchHintHistory> {
  public static final Property<String> query = new Property<>(SearchHintHistory.class, "query");

  public static final Property<Long> timestamp = new Property<>(SearchHintHistory.class, "timestamp");

  /**
   * Same column order as the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{query,timestamp};

  public SearchHintHistory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SearchHintHistory> getModelClass() {
    return SearchHintHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`SearchHintHistory`";
  }

  @Override
  public final SearchHintHistory newInstance() {
    return new SearchHintHistory();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Conflict action for inserts made through this adapter; it agrees with the OR REPLACE in the
    // compiled insert query.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so quoted and unquoted forms match alike;
    // unknown names throw.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`query`": {
        return query;
      }
      case "`timestamp`": {
        return timestamp;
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
  public final void bindToInsertValues(ContentValues values, SearchHintHistory model) {
    values.put("`query`", model.query);
    values.put("`timestamp`", model.timestamp);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHintHistory model,
      int start) {
    // With start 0 these fill placeholders 1 and 2 of the insert query.
    statement.bindStringOrNull(start + 1, model.query);
    statement.bindLong(start + 2, model.timestamp);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SearchHintHistory model) {
    // Placeholders 1 and 2 fill the SET list and 3 the WHERE, so the row is found by the query
    // text the model holds now.
    statement.bindStringOrNull(1, model.query);
    statement.bindLong(2, model.timestamp);
    statement.bindStringOrNull(3, model.query);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SearchHintHistory model) {
    statement.bindStringOrNull(1, model.query);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SearchHintHistory model) {
    model.query = cursor.getStringOrDefault("query");
    // timestamp reads as 0 and query as null when the column is absent or null.
    model.timestamp = cursor.getLongOrDefault("timestamp");
  }

  @Override
  public final boolean exists(SearchHintHistory model, DatabaseWrapper wrapper) {
    // True when a row with this model's query text is found.
    return SQLite.selectCountOf()
    .from(SearchHintHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SearchHintHistory model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(query.eq(model.query));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // query is the primary key, so the table holds at most one row per distinct query text.
    return "CREATE TABLE IF NOT EXISTS `SearchHintHistory`(`query` TEXT, `timestamp` INTEGER, PRIMARY KEY(`query`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // OR REPLACE removes a row with the same query before inserting, which keeps the key unique
    // and refreshes the timestamp.
    return "INSERT OR REPLACE INTO `SearchHintHistory`(`query`,`timestamp`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SearchHintHistory` SET `query`=?,`timestamp`=? WHERE `query`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SearchHintHistory` WHERE `query`=?";
  }
}
