/*
 * Maps ClosestDelivery objects to the SQLite table ClosestDelivery for DBFlow. It gives one typed
 * Property per column, the SQL for each operation, and the code that moves values between the
 * model and statements, ContentValues and cursors. The caller supplies primaryKey rather than
 * SQLite generating it. Insert and update both bind primaryKey, brutto, deliveryTime and
 * dateRealization in that fixed order. All reads and writes of the model go through its getters
 * and setters.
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

public final class ClosestDelivery_Table extends ModelAdapter<ClosestDelivery> {

  /**
   * Primary Key
   */
  public static final Property<Integer> primaryKey = new Property<Integer>(ClosestDelivery.class, "primaryKey");

  public static final Property<Double> brutto = new Property<Double>(ClosestDelivery.class, "brutto");

  public static final Property<String> deliveryTime = new Property<String>(ClosestDelivery.class, "deliveryTime");

  public static final Property<Long> dateRealization = new Property<Long>(ClosestDelivery.class, "dateRealization");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{primaryKey, brutto, deliveryTime, dateRealization};

  public ClosestDelivery_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClosestDelivery> getModelClass() {
    return ClosestDelivery.class;
  }

  @Override
  public final ClosestDelivery newInstance() {
    return new ClosestDelivery();
  }

  /**
   * Accepts quoted or unquoted column names and throws IllegalArgumentException for any name
   * outside these four.
   */
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`primaryKey`":
        return primaryKey;

      case "`brutto`":
        return brutto;

      case "`deliveryTime`":
        return deliveryTime;

      case "`dateRealization`":
        return dateRealization;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ClosestDelivery`(`primaryKey`,`brutto`,`deliveryTime`,`dateRealization`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With ON CONFLICT REPLACE, inserting a row whose primaryKey already exists replaces the old
    // row, so repeated saves with one key leave a single row.
    return "CREATE TABLE IF NOT EXISTS `ClosestDelivery`(`primaryKey` INTEGER, `brutto` REAL, `deliveryTime` TEXT, `dateRealization` INTEGER, PRIMARY KEY(`primaryKey`) ON CONFLICT REPLACE)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ClosestDelivery` WHERE `primaryKey`=?";
  }

  @Override
  public final String getTableName() {
    return "`ClosestDelivery`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ClosestDelivery` SET `primaryKey`=?,`brutto`=?,`deliveryTime`=?,`dateRealization`=? WHERE `primaryKey`=?";
  }

  /**
   * brutto and dateRealization are read with a null default, so a missing or NULL column gives
   * null rather than 0. primaryKey falls back to 0 and deliveryTime to null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ClosestDelivery model) {
    model.setPrimaryKey(cursor.getIntOrDefault("primaryKey"));
    model.setBrutto(cursor.getDoubleOrDefault("brutto",null));
    model.setDeliveryTime(cursor.getStringOrDefault("deliveryTime"));
    model.setDateRealization(cursor.getLongOrDefault("dateRealization",null));
  }

  /**
   * Always runs the COUNT query on the primary key; a key of 0 is not treated as unsaved here.
   */
  @Override
  public final boolean exists(ClosestDelivery model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ClosestDelivery.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ClosestDelivery model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(primaryKey.eq(model.getPrimaryKey()));
    return clause;
  }

  /**
   * Positions run from 1 plus start in the column order of the compiled insert. bindDoubleOrNull
   * and bindNumberOrNull write SQL NULL when the amount or date is null.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ClosestDelivery model, int start) {
    statement.bindLong(1 + start, model.getPrimaryKey());
    statement.bindDoubleOrNull(2 + start, model.getBrutto());
    statement.bindStringOrNull(3 + start, model.getDeliveryTime());
    statement.bindNumberOrNull(4 + start, model.getDateRealization());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ClosestDelivery model) {
    statement.bindLong(1, model.getPrimaryKey());
    statement.bindDoubleOrNull(2, model.getBrutto());
    statement.bindStringOrNull(3, model.getDeliveryTime());
    statement.bindNumberOrNull(4, model.getDateRealization());
    // Position 5 is the WHERE primaryKey=? placeholder and takes the same key as position 1, so
    // the update targets the row with the model's current key.
    statement.bindLong(5, model.getPrimaryKey());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ClosestDelivery model) {
    statement.bindLong(1, model.getPrimaryKey());
  }

  /**
   * Includes primaryKey, since this table has no generated key. A null brutto or dateRealization
   * is stored as NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ClosestDelivery model) {
    values.put("`primaryKey`", model.getPrimaryKey());
    values.put("`brutto`", model.getBrutto());
    values.put("`deliveryTime`", model.getDeliveryTime());
    values.put("`dateRealization`", model.getDateRealization());
  }
}
