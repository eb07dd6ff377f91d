/*
 * DBFlow model adapter that maps Assortment objects to the Assortment SQLite table. It has the
 * same structure as the other generated adapters: column Property constants, bind methods whose
 * placeholder order matches the SQL strings, and cursor loading by column name. The auto-increment
 * id is omitted from the plain insert and filled back through updateAutoIncrement by the
 * AutoIncrementModelSaver. offerType is the only non-key numeric column, stored as INTEGER and
 * bound with bindLong.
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

public final class Assortment_Table extends ModelAdapter<Assortment> {
  public static final Property<Long> id = new Property<Long>(Assortment.class, "id");

  public static final Property<String> date = new Property<String>(Assortment.class, "date");

  public static final Property<String> name = new Property<String>(Assortment.class, "name");

  public static final Property<Long> offerType = new Property<Long>(Assortment.class, "offerType");

  public static final Property<String> logisticName = new Property<String>(Assortment.class, "logisticName");

  /**
   * Same order as the columns in the creation query and in getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,date,name,offerType,logisticName};

  public Assortment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Assortment> getModelClass() {
    return Assortment.class;
  }

  @Override
  public final String getTableName() {
    return "`Assortment`";
  }

  @Override
  public final Assortment newInstance() {
    return new Assortment();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts a column name with or without backticks; any name outside the five columns throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`date`": {
        return date;
      }
      case "`name`": {
        return name;
      }
      case "`offerType`": {
        return offerType;
      }
      case "`logisticName`": {
        return logisticName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Number getAutoIncrementingId(Assortment model) {
    // A model that has not been inserted yet holds 0, which exists() treats as absent.
    return model.id;
  }

  @Override
  public final void updateAutoIncrement(Assortment model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final void bindToContentValues(ContentValues values, Assortment model) {
    // The id goes first; bindToInsertValues then adds the four remaining columns.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Assortment model) {
    values.put("`date`", model.date);
    values.put("`name`", model.name);
    // The primitive long offerType is put directly, so it is never NULL in the row.
    values.put("`offerType`", model.offerType);
    values.put("`logisticName`", model.logisticName);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Assortment model) {
    // The id fills placeholder 1 and start 1 shifts date through logisticName to 2 to 5, matching
    // the five placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Assortment model,
      int start) {
    statement.bindStringOrNull(1 + start, model.date);
    statement.bindStringOrNull(2 + start, model.name);
    // A numeric bind, unlike its neighbours; with start 0 this is ?3 of getInsertStatementQuery.
    statement.bindLong(3 + start, model.offerType);
    statement.bindStringOrNull(4 + start, model.logisticName);
  }

  @Override
  public final boolean exists(Assortment model, DatabaseWrapper wrapper) {
    // Ids of 0 or below short-circuit to false, so unsaved models are inserted rather than
    // updated.
    return model.id > 0 && SQLite.selectCountOf()
    .from(Assortment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Assortment model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Assortment model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Assortment model) {
    // Six placeholders: 1 to 5 follow the SET list and 6 is the WHERE id, so the id is bound
    // twice.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.date);
    statement.bindStringOrNull(3, model.name);
    statement.bindLong(4, model.offerType);
    statement.bindStringOrNull(5, model.logisticName);
    statement.bindLong(6, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Assortment model) {
    model.id = cursor.getLongOrDefault("id");
    model.date = cursor.getStringOrDefault("date");
    model.name = cursor.getStringOrDefault("name");
    // A missing or NULL offerType column reads back as the cursor's default.
    model.offerType = cursor.getLongOrDefault("offerType");
    model.logisticName = cursor.getStringOrDefault("logisticName");
  }

  @Override
  public final String getCreationQuery() {
    // Re-running it on an existing database leaves the table untouched because of IF NOT EXISTS.
    return "CREATE TABLE IF NOT EXISTS `Assortment`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `name` TEXT, `offerType` INTEGER, `logisticName` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The id is left out so SQLite generates it.
    return "INSERT INTO `Assortment`(`date`,`name`,`offerType`,`logisticName`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The order of the SET list must stay in step with bindToUpdateStatement.
    return "UPDATE `Assortment` SET `id`=?,`date`=?,`name`=?,`offerType`=?,`logisticName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Assortment` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Assortment`(`id`,`date`,`name`,`offerType`,`logisticName`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<Assortment> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array, not a copy.
    return ALL_COLUMN_PROPERTIES;
  }
}
