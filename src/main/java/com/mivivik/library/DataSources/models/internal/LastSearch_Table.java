/*
 * DBFlow model adapter that maps LastSearch to the SQLite table LastSearch, whose searchId column
 * is an autoincrementing integer primary key. It uses an auto-increment saver: inserts leave out
 * searchId so SQLite assigns it, and the generated ID is copied back into the model through
 * updateAutoIncrement. Each binder fills statement slots in the order of its matching SQL string,
 * and loadFromCursor reads rows back by column name. exists treats a model whose searchId is 0 or
 * less as not yet stored.
 */
package com.mivivik.library.DataSources.models.internal;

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

/**
 * Represents data object: {@link LastSearch}.
 * <br/>
 */
public final class LastSearch_Table extends ModelAdapter<LastSearch> {

  public static final Property<Long> searchId = new Property<Long>(LastSearch.class, "searchId");

  public static final Property<String> wareId = new Property<String>(LastSearch.class, "wareId");

  public static final Property<Long> timestamp = new Property<Long>(LastSearch.class, "timestamp");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{searchId,wareId,timestamp};

  public LastSearch_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<LastSearch> getModelClass() {
    return LastSearch.class;
  }

  @Override
  public final Property getProperty(String name) {
    // The name is wrapped in backticks when it isn't already, so searchId and `searchId` both
    // resolve; an unknown column throws.
    final String nameLocal = QueryBuilder.quoteIfNeeded(name);
    switch(nameLocal) {
      case "`searchId`": {
        return searchId;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`timestamp`": {
        return timestamp;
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
    return "`LastSearch`";
  }

  @Override
  public final LastSearch newInstance() {
    return new LastSearch();
  }

  /**
   * Tells the saver which column SQLite fills in on insert.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "searchId";
  }

  @Override
  public final Number getAutoIncrementingId(LastSearch model) {
    return model.searchId;
  }

  /**
   * Receives the new row ID after an insert; an insert that returns row 42 sets searchId to 42.
   */
  @Override
  public final void updateAutoIncrement(LastSearch model, Number id) {
    model.searchId = id.longValue();
  }

  @Override
  public final ModelSaver<LastSearch> createSingleModelSaver() {
    return new AutoIncrementModelSaver<LastSearch>();
  }

  /**
   * Leaves out searchId so that SQLite generates it on insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, LastSearch model) {
    values.put("`wareId`", model.wareId != null ? model.wareId : null);
    values.put("`timestamp`", model.timestamp);
  }

  /**
   * Unlike bindToInsertValues, this includes searchId and then adds the other two columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, LastSearch model) {
    values.put("`searchId`", model.searchId);
    this.bindToInsertValues(values, model);
  }

  /**
   * With start 0 these fill the two ? of getInsertStatementQuery. bindToStatement passes 1, which
   * moves them to slots 2 and 3 after searchId.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqliteStatement, LastSearch model,
      int start) {
    sqliteStatement.bindStringOrNull(1 + start, model.wareId != null ? model.wareId : null);
    sqliteStatement.bindLong(2 + start, model.timestamp);
  }

  /**
   * Fills the three ? of getCompiledStatementQuery: searchId in slot 1, then wareId and timestamp
   * in slots 2 and 3.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqliteStatement, LastSearch model) {
    sqliteStatement.bindLong(1, model.searchId);
    this.bindToInsertStatement(sqliteStatement, model, 1);
  }

  /**
   * Slots 1 to 3 are the SET values and slot 4 is the WHERE key of getUpdateStatementQuery;
   * searchId fills both slot 1 and slot 4.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqliteStatement, LastSearch model) {
    sqliteStatement.bindLong(1, model.searchId);
    sqliteStatement.bindStringOrNull(2, model.wareId != null ? model.wareId : null);
    sqliteStatement.bindLong(3, model.timestamp);
    sqliteStatement.bindLong(4, model.searchId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqliteStatement, LastSearch model) {
    sqliteStatement.bindLong(1, model.searchId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LastSearch model) {
    model.searchId = cursor.getLongOrDefault("searchId");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.timestamp = cursor.getLongOrDefault("timestamp");
  }

  /**
   * A searchId of 0 or less means the model was never inserted, so the count query is skipped and
   * exists returns false, which makes save insert.
   */
  @Override
  public final boolean exists(LastSearch model, DatabaseWrapper wrapper) {
    return model.searchId > 0 && SQLite.selectCountOf()
    .from(LastSearch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(LastSearch model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(searchId.eq(model.searchId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite does not reuse the IDs of deleted rows when it assigns new ones.
    return "CREATE TABLE IF NOT EXISTS `LastSearch`(`searchId` INTEGER PRIMARY KEY AUTOINCREMENT, `wareId` TEXT, `timestamp` INTEGER)";
  }

  /**
   * Insert without searchId, used when SQLite assigns the key.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LastSearch`(`wareId`,`timestamp`) VALUES (?,?)";
  }

  /**
   * Insert with an explicit searchId, filled by bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LastSearch`(`searchId`,`wareId`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LastSearch` WHERE `searchId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LastSearch` SET `searchId`=?,`wareId`=?,`timestamp`=? WHERE `searchId`=?";
  }
}
