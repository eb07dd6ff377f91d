/*
 * DBFlow model adapter that maps Extra to the SQLite table table_extra, which has two TEXT
 * columns: dict_key, the primary key, and dict_value. It supplies the column properties used to
 * build queries, such as the dict_key match in Extra.forKey. It also holds the SQL for create,
 * insert, update and delete, along with binders that copy the model's fields into statement slots
 * in the order those SQL strings expect. loadFromCursor fills a model from a result row. exists
 * and getPrimaryConditionClause identify a row by dict_key alone.
 */
package com.mivivik.library.DataSources.models.internal;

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
 * Represents data object: {@link Extra}.
 * <br/>
 */
public final class Extra_Table extends ModelAdapter<Extra> {

  /**
   * Column handle used in where clauses; Extra.forKey and getPrimaryConditionClause match on it.
   */
  public static final Property<String> dict_key = new Property<String>(Extra.class, "dict_key");

  public static final Property<String> dict_value = new Property<String>(Extra.class, "dict_value");

  /**
   * The order here matches the column order in the insert statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{dict_key,dict_value};

  public Extra_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<Extra> getModelClass() {
    return Extra.class;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks when it isn't already, so both dict_key and `dict_key`
    // reach the cases below; any other name throws.
    final String nameLocal = QueryBuilder.quoteIfNeeded(name);
    switch(nameLocal) {
      case "`dict_key`": {
        return dict_key;
      }
      case "`dict_value`": {
        return dict_value;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`table_extra`";
  }

  @Override
  public final Extra newInstance() {
    return new Extra();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Extra model) {
    // A null field is stored as SQL NULL.
    values.put("`dict_key`", model.dict_key != null ? model.dict_key : null);
    values.put("`dict_value`", model.dict_value != null ? model.dict_value : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqliteStatement, Extra model,
      int start) {
    // Slots are offset by start so the pair can follow earlier arguments; with start 0 they fill
    // the two ? of getCompiledStatementQuery as slots 1 and 2.
    sqliteStatement.bindStringOrNull(1 + start, model.dict_key != null ? model.dict_key : null);
    sqliteStatement.bindStringOrNull(2 + start, model.dict_value != null ? model.dict_value : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqliteStatement, Extra model) {
    // Slots 1 and 2 are the SET values and slot 3 is the WHERE key of getUpdateStatementQuery, so
    // the row is found by the same key it writes back.
    sqliteStatement.bindStringOrNull(1, model.dict_key != null ? model.dict_key : null);
    sqliteStatement.bindStringOrNull(2, model.dict_value != null ? model.dict_value : null);
    sqliteStatement.bindStringOrNull(3, model.dict_key != null ? model.dict_key : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqliteStatement, Extra model) {
    // Fills the single ? of getDeleteStatementQuery.
    sqliteStatement.bindStringOrNull(1, model.dict_key != null ? model.dict_key : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Extra model) {
    // Columns are read by name, so their position in the result row doesn't matter.
    model.dict_key = cursor.getStringOrDefault("dict_key");
    model.dict_value = cursor.getStringOrDefault("dict_value");
  }

  @Override
  public final boolean exists(Extra model, DatabaseWrapper wrapper) {
    // Counts rows that have the model's dict_key; when there is none, save treats the model as new
    // and inserts it instead of updating.
    return SQLite.selectCountOf()
    .from(Extra.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Extra model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(dict_key.eq(model.dict_key));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing table without error, and the primary key
    // allows only one row per dict_key.
    return "CREATE TABLE IF NOT EXISTS `table_extra`(`dict_key` TEXT, `dict_value` TEXT, PRIMARY KEY(`dict_key`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `table_extra`(`dict_key`,`dict_value`) VALUES (?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `table_extra` WHERE `dict_key`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Setting dict_key again writes back the same value it was matched on, because both binds come
    // from the model's dict_key.
    return "UPDATE `table_extra` SET `dict_key`=?,`dict_value`=? WHERE `dict_key`=?";
  }
}
