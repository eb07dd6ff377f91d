/*
 * Maps StatisticsDate objects to and from the `StatisticsDate` SQLite table through DBFlow's
 * ModelAdapter. The static Property fields name the six columns for query building. The bind
 * methods copy model fields into ContentValues or prepared statements by position, and
 * loadFromCursor copies a row back by column name. The text column id is the only primary key, so
 * update, delete and exists all select the row by model.id. The order of every positional bind
 * must match the column lists in the SQL strings returned at the end of the class.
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

public final class StatisticsDate_Table extends ModelAdapter<StatisticsDate> {
  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> id = new Property(StatisticsDate.class, "id");

  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> kUNNRP = new Property(StatisticsDate.class, "kUNNRP");

  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> kUNNZ = new Property(StatisticsDate.class, "kUNNZ");

  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> rRRRMM = new Property(StatisticsDate.class, "rRRRMM");

  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<Double> tD = new Property(StatisticsDate.class, "tD");

  /**
   * Use {@link StatisticsDate_Table#getProperty(String)} to get the column property for a given column. Do not use this directly.
   */
  public static final Property<String> vKORG = new Property(StatisticsDate.class, "vKORG");

  /**
   * Lists the six columns in the same order as the INSERT column list in
   * getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,kUNNRP,kUNNZ,rRRRMM,tD,vKORG};

  @Override
  public final Class<StatisticsDate> getModelClass() {
    return StatisticsDate.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public StatisticsDate_Table(DatabaseDefinition db) {
    super(db);
  }

  @Override
  public final StatisticsDate newInstance() {
    return new StatisticsDate();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" reach the same case; any
    // name not in this table, such as a column of another table, throws.
    switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":  {
        return id;
      }
      case "`kUNNRP`":  {
        return kUNNRP;
      }
      case "`kUNNZ`":  {
        return kUNNZ;
      }
      case "`rRRRMM`":  {
        return rRRRMM;
      }
      case "`tD`":  {
        return tD;
      }
      case "`vKORG`":  {
        return vKORG;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, StatisticsDate model) {
    // All six fields are put, id included, because id is a plain text key with no auto-increment
    // and so must come from the model.
    values.put("`id`", model.id);
    values.put("`kUNNRP`", model.kUNNRP);
    values.put("`kUNNZ`", model.kUNNZ);
    values.put("`rRRRMM`", model.rRRRMM);
    values.put("`tD`", model.tD);
    values.put("`vKORG`", model.vKORG);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatisticsDate model,
      int start) {
    // Placeholders are 1-based and shifted by start; with start 0, id goes to ? 1 and vKORG to ?
    // 6, matching the INSERT column order, and bindStringOrNull binds SQL NULL for a null string.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.kUNNRP);
    statement.bindStringOrNull(3 + start, model.kUNNZ);
    statement.bindStringOrNull(4 + start, model.rRRRMM);
    statement.bindDouble(5 + start, model.tD);
    statement.bindStringOrNull(6 + start, model.vKORG);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StatisticsDate model) {
    // ? 1 to 6 are the SET values in UPDATE column order, and ? 7 repeats id for the WHERE clause,
    // so the row is found by its current id and that same id is written back.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.kUNNRP);
    statement.bindStringOrNull(3, model.kUNNZ);
    statement.bindStringOrNull(4, model.rRRRMM);
    statement.bindDouble(5, model.tD);
    statement.bindStringOrNull(6, model.vKORG);
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StatisticsDate model) {
    // Binds the only placeholder of the DELETE query, the primary key id.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StatisticsDate model) {
    // Values are read by column name, and the OrDefault getters fall back to a default when a
    // column is absent or NULL instead of throwing.
    model.id = cursor.getStringOrDefault("id");
    model.kUNNRP = cursor.getStringOrDefault("kUNNRP");
    model.kUNNZ = cursor.getStringOrDefault("kUNNZ");
    model.rRRRMM = cursor.getStringOrDefault("rRRRMM");
    model.tD = cursor.getDoubleOrDefault("tD");
    model.vKORG = cursor.getStringOrDefault("vKORG");
  }

  @Override
  public final boolean exists(StatisticsDate model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT(*) restricted by the primary-key clause below on the given wrapper, so the
    // check sees that connection's current state.
    return SQLite.selectCountOf()
    .from(StatisticsDate.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StatisticsDate model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `StatisticsDate`(`id`,`kUNNRP`,`kUNNZ`,`rRRRMM`,`tD`,`vKORG`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every database open without error; because id is a TEXT
    // primary key, SQLite still accepts several rows whose id is NULL.
    return "CREATE TABLE IF NOT EXISTS `StatisticsDate`(`id` TEXT, `kUNNRP` TEXT, `kUNNZ` TEXT, `rRRRMM` TEXT, `tD` REAL, `vKORG` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StatisticsDate` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned in backticks so it can be placed straight into SQL.
    return "`StatisticsDate`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id is both set and matched, and bindToUpdateStatement gives both the same model.id, so this
    // statement never changes a row's key.
    return "UPDATE `StatisticsDate` SET `id`=?,`kUNNRP`=?,`kUNNZ`=?,`rRRRMM`=?,`tD`=?,`vKORG`=? WHERE `id`=?";
  }
}
