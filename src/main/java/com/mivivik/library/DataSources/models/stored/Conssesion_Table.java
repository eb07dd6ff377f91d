/*
 * Maps Conssesion objects to the SQLite table `Conssesion` for DBFlow. conssesionId is an
 * auto-increment int key, and dateTo, dateFrom, contractorId and kind are the data columns. The
 * bind methods copy fields into ContentValues or numbered statement slots, which must line up with
 * the SQL strings returned at the bottom of the class. loadFromCursor copies a row back into a
 * model. There are no child records, so save, insert, update and delete keep the inherited
 * behaviour.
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

public final class Conssesion_Table extends ModelAdapter<Conssesion> {


  public static final Property<Long> dateTo = new Property<>(Conssesion.class, "dateTo");
  public static final Property<Long> dateFrom = new Property<>(Conssesion.class, "dateFrom");
  public static final Property<String> contractorId = new Property<>(Conssesion.class, "contractorId");
  public static final Property<String> kind = new Property<>(Conssesion.class, "kind");
  public static final Property<Integer> conssesionId = new Property<>(Conssesion.class, "conssesionId");
  /**
   * Same order as the columns in getCreationQuery; dateTo comes before dateFrom everywhere in this
   * class.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {
    conssesionId, dateTo, dateFrom, contractorId, kind
  };

  public Conssesion_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final Class<Conssesion> getModelClass() {
    return Conssesion.class;
  }

  public final Conssesion newInstance() {
    return new Conssesion();
  }

  public final Property getProperty(String columnName) {
    // Bare and backticked names both match after quoting; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`conssesionId`":
        return conssesionId;
      case "`dateTo`":
        return dateTo;
      case "`dateFrom`":
        return dateFrom;
      case "`contractorId`":
        return contractorId;
      case "`kind`":
        return kind;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"
        );
    }
  }

  public final void updateAutoIncrement(Conssesion model, Number id) {
    // intValue narrows the generated Number to the int key field; a value such as 2147483648 would
    // become -2147483648.
    model.conssesionId = id.intValue();
  }

  public final Number getAutoIncrementingId(Conssesion model) {
    return model.conssesionId;
  }

  public final String getAutoIncrementingColumnName() {
    return "conssesionId";
  }

  public final ModelSaver<Conssesion> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Conssesion`(`conssesionId` INTEGER PRIMARY KEY AUTOINCREMENT, `dateTo` INTEGER, `dateFrom` INTEGER, `contractorId` TEXT, " +
      "`kind` TEXT)";
  }

  public final String getTableName() {
    return "`Conssesion`";
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves out conssesionId so SQLite picks the key; both dates are stored as their long values.
   */
  public final void bindToInsertValues(ContentValues values, Conssesion model) {
    values.put("`dateTo`", model.dateTo);
    values.put("`dateFrom`", model.dateFrom);
    values.put("`contractorId`", model.contractorId);
    values.put("`kind`", model.kind);
  }

  public final void bindToContentValues(ContentValues values, Conssesion model) {
    values.put("`conssesionId`", model.conssesionId);
    bindToInsertValues(values, model);
  }

  /**
   * With start 0, dateTo is slot 1 and kind slot 4, matching the four placeholders of
   * getInsertStatementQuery. bindToStatement passes 1 to leave slot 1 for the key.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, Conssesion model, int start) {
    statement.bindLong(1 + start, model.dateTo);
    statement.bindLong(2 + start, model.dateFrom);
    statement.bindStringOrNull(3 + start, model.contractorId);
    statement.bindStringOrNull(4 + start, model.kind);
  }

  public final void bindToStatement(DatabaseStatement statement, Conssesion model) {
    statement.bindLong(1, model.conssesionId);
    bindToInsertStatement(statement, model, 1);
  }

  public final void bindToUpdateStatement(DatabaseStatement statement, Conssesion model) {
    // Slot 1 sets conssesionId, slots 2 to 5 the data columns, and slot 6 is the WHERE key,
    // matching getUpdateStatementQuery.
    statement.bindLong(1, model.conssesionId);
    statement.bindLong(2, model.dateTo);
    statement.bindLong(3, model.dateFrom);
    statement.bindStringOrNull(4, model.contractorId);
    statement.bindStringOrNull(5, model.kind);
    statement.bindLong(6, model.conssesionId);
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, Conssesion model) {
    statement.bindLong(1, model.conssesionId);
  }

  /**
   * An id of 0 or less returns false without a query; otherwise it counts the rows matching the
   * key clause.
   */
  public final boolean exists(Conssesion model, DatabaseWrapper wrapper) {
    return model.conssesionId > 0 && SQLite.selectCountOf()
      .from(Conssesion.class)
      .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Missing or NULL columns fall back to the cursor's defaults instead of throwing.
   */
  public final void loadFromCursor(FlowCursor cursor, Conssesion model) {
    model.conssesionId = cursor.getIntOrDefault("conssesionId");
    model.dateTo = cursor.getLongOrDefault("dateTo");
    model.dateFrom = cursor.getLongOrDefault("dateFrom");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.kind = cursor.getStringOrDefault("kind");
  }

  public final OperatorGroup getPrimaryConditionClause(Conssesion model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches the one row whose conssesionId equals the model's; exists runs its count with this
    // clause.
    clause.and(conssesionId.eq(model.conssesionId));
    return clause;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Conssesion` SET `conssesionId`=?,`dateTo`=?,`dateFrom`=?,`contractorId`=?," +
      "`kind`=? WHERE `conssesionId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Conssesion` WHERE `conssesionId`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Conssesion`(`dateTo`,`dateFrom`,`contractorId`,`kind`) VALUES " +
      "(?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // conssesionId is the first of five placeholders, filled by bindToStatement.
    return "INSERT INTO `Conssesion`(`conssesionId`,`dateTo`,`dateFrom`,`contractorId`,`kind`) VALUES " +
      "(?,?,?,?,?)";
  }
}
