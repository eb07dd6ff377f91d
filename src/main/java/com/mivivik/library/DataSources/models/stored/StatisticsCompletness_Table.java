/*
 * Adapts StatisticsCompletness objects to the `StatisticsCompletness` table for DBFlow. The table
 * has four columns, with id as a single-column primary key. The query getters give the SQL texts,
 * and the bind methods fill their placeholders in the same column order. loadFromCursor reads rows
 * back into a model. The model's cached date has no column, so it is neither stored nor loaded
 * here.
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

/**
 * This is generated code. Please do not modify and instead modify the
 * Java file from which it was generated.
 */
public final class StatisticsCompletness_Table extends  ModelAdapter<StatisticsCompletness> {

  /**
   * Describes the {@code id} to getDBHelper. */
  public final static Property<String> id = new Property<String>(StatisticsCompletness.class, "id");

  /**
   * Describes the {@code kd} to getDBHelper. */
  public final static Property<Double> kd = new Property<Double>(StatisticsCompletness.class, "kd");

  /**
   * Describes the {@code month} to getDBHelper. */
  public final static Property<String> month = new Property<String>(StatisticsCompletness.class, "month");

  /**
   * Describes the {@code year} to getDBHelper. */
  public final static Property<String> year = new Property<String>(StatisticsCompletness.class, "year");

  /**
   * The order here must match the creation, insert and update texts and the bind methods.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,kd,month,year};

  @Override
  public final Class<StatisticsCompletness> getModelClass() {
    return StatisticsCompletness.class;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so "kd" and "`kd`" both return the kd property.
    // Any other name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`kd`": {
        return kd;
      }
      case "`month`": {
        return month;
      }
      case "`year`": {
        return year;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public StatisticsCompletness_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Keys are backtick-quoted like the names in the SQL texts. kd goes in as a double for its REAL
   * column.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, StatisticsCompletness model) {

    contentValues.put("`id`", model.id);
    contentValues.put("`kd`", model.kd);
    contentValues.put("`month`", model.month);
    contentValues.put("`year`", model.year);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatisticsCompletness model, int start) {
    // Every placeholder is shifted by start. With start 0, id is 1 and year is 4; with start 4,
    // they are 5 and 8.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindDouble(2 + start, model.kd);
    statement.bindStringOrNull(3 + start, model.month);
    statement.bindStringOrNull(4 + start, model.year);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, StatisticsCompletness model) {
    // Placeholder 5 is the WHERE id and takes the same current model id as placeholder 1. The row
    // matched is the one whose id equals the model's id now.
    statement.bindStringOrNull(1, model.id);
    statement.bindDouble(2, model.kd);
    statement.bindStringOrNull(3, model.month);
    statement.bindStringOrNull(4, model.year);
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, StatisticsCompletness model) {
    // id alone identifies a row, filling the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final boolean exists(StatisticsCompletness model, DatabaseWrapper wrapper) {
    // Returns true when at least one row has the model's id, as matched by
    // getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(StatisticsCompletness.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, StatisticsCompletness model) {
    // Missing or NULL columns fall back to defaults. The cached date field is left untouched,
    // since it has no column.
    model.id =cursor.getStringOrDefault("id");
    model.kd =cursor.getDoubleOrDefault("kd");
    model.month =cursor.getStringOrDefault("month");
    model.year =cursor.getStringOrDefault("year");
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(StatisticsCompletness model) {
    // The primary key is only id, so only id is matched.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS avoids failing on an existing table. kd is stored as REAL and the other three
    // columns as TEXT.
    return "CREATE TABLE IF NOT EXISTS `StatisticsCompletness`(`id` TEXT, `kd` REAL, `month` TEXT, `year` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getTableName() {
    return "`StatisticsCompletness`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The final placeholder (5) is the WHERE id bound by bindToUpdateStatement.
    return "UPDATE `StatisticsCompletness` SET `id`=?,`kd`=?,`month`=?,`year`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `StatisticsCompletness`(`id`,`kd`,`month`,`year`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `StatisticsCompletness` WHERE `id`=?";
  }

  @Override
  public final StatisticsCompletness newInstance() {
    return new StatisticsCompletness();
  }
}
