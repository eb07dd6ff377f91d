/*
 * Maps ComplaintInCreation objects to and from the `ComplaintInCreation` SQLite table for DBFlow.
 * Static Property constants name each column for queries such as ComplaintInCreation.size(). The
 * bind methods copy model fields into SQL statements whose placeholder order must match the query
 * strings returned further down, and loadFromCursor copies the other way when rows are read. The
 * auto-increment id is left out of plain inserts, written back through updateAutoIncrement, and
 * used alone as the primary condition for exists, update and delete.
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

public final class ComplaintInCreation_Table extends ModelAdapter<ComplaintInCreation> {


  /**
   * Primary Key
   */

  public static final Property<Long> id = new Property<>(ComplaintInCreation.class, "id");

  public static final Property<String> wareId = new Property<>(ComplaintInCreation.class, "wareId");

  /**
   * ComplaintInCreation.size() uses this property to filter the row count by contractor.
   */
  public static final Property<String> contractorId = new Property<>(ComplaintInCreation.class, "contractorId");

  public static final Property<String> wareName = new Property<>(ComplaintInCreation.class, "wareName");

  public static final Property<String> invoiceId = new Property<>(ComplaintInCreation.class, "invoiceId");

  public static final Property<String> count = new Property<>(ComplaintInCreation.class, "count");

  public static final Property<String> reason = new Property<>(ComplaintInCreation.class, "reason");

  public static final Property<String> reasonSymbol = new Property<>(ComplaintInCreation.class, "reasonSymbol");

  public static final Property<String> DokPozId = new Property<>(ComplaintInCreation.class, "DokPozId");

  public static final Property<String> way = new Property<>(ComplaintInCreation.class, "way");

  public static final Property<String> sendDate = new Property<>(ComplaintInCreation.class, "sendDate");

  public static final Property<String> status = new Property<>(ComplaintInCreation.class, "status");

  public static final Property<Float> priceBrutto = new Property<>(ComplaintInCreation.class, "priceBrutto");

  /**
   * The order matches the column order of getCreationQuery, with id first and priceBrutto last.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, wareId, contractorId, wareName, invoiceId, count, reason, reasonSymbol, DokPozId, way, sendDate, status, priceBrutto};

  @Override
  public final Class<ComplaintInCreation> getModelClass() {
    return ComplaintInCreation.class;
  }

  @Override
  public final ComplaintInCreation newInstance() {
    return new ComplaintInCreation();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted first, so both wareId and `wareId` reach the same case; any other name,
    // including one that differs only in letter case, falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":
        return id;
      case "`wareId`":
        return wareId;
      case "`contractorId`":
        return contractorId;
      case "`wareName`":
        return wareName;
      case "`invoiceId`":
        return invoiceId;
      case "`count`":
        return count;
      case "`reason`":
        return reason;
      case "`reasonSymbol`":
        return reasonSymbol;
      case "`DokPozId`":
        return DokPozId;
      case "`way`":
        return way;
      case "`sendDate`":
        return sendDate;
      case "`status`":
        return status;
      case "`priceBrutto`":
        return priceBrutto;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ComplaintInCreation model, Number id) {
    // Receives the row id SQLite assigned on insert; longValue() converts whichever Number type is
    // passed in.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ComplaintInCreation model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`ComplaintInCreation`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ComplaintInCreation model) {
    values.put("`wareId`", model.wareId);
    values.put("`contractorId`", model.contractorId);
    values.put("`wareName`", model.wareName);
    values.put("`invoiceId`", model.invoiceId);
    values.put("`count`", model.count);
    values.put("`reason`", model.reason);
    values.put("`reasonSymbol`", model.reasonSymbol);
    values.put("`DokPozId`", model.DokPozId);
    values.put("`way`", model.way);
    values.put("`sendDate`", model.sendDate);
    values.put("`status`", model.status);
    values.put("`priceBrutto`", model.priceBrutto);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ComplaintInCreation model) {
    // Puts id ahead of the other columns, so this full set suits writes where the row key is
    // already known.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ComplaintInCreation model, int start) {
    statement.bindStringOrNull(start + 1, model.wareId);
    statement.bindStringOrNull(start + 2, model.contractorId);
    statement.bindStringOrNull(start + 3, model.wareName);
    statement.bindStringOrNull(start + 4, model.invoiceId);
    statement.bindStringOrNull(start + 5, model.count);
    statement.bindStringOrNull(start + 6, model.reason);
    statement.bindStringOrNull(start + 7, model.reasonSymbol);
    statement.bindStringOrNull(start + 8, model.DokPozId);
    statement.bindStringOrNull(start + 9, model.way);
    statement.bindStringOrNull(start + 10, model.sendDate);
    statement.bindStringOrNull(start + 11, model.status);
    // The float is widened to double for the REAL column, and loadFromCursor narrows it back to
    // float.
    statement.bindDouble(start + 12, model.priceBrutto);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ComplaintInCreation model) {
    // id takes position 1, and calling with start 1 shifts the other columns to positions 2
    // through 13, matching the thirteen placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ComplaintInCreation model) {
    // Positions 1 to 13 fill the SET list, which also rewrites id with its current value; position
    // 14 is the WHERE id, so the same model.id is bound twice.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.wareId);
    statement.bindStringOrNull(3, model.contractorId);
    statement.bindStringOrNull(4, model.wareName);
    statement.bindStringOrNull(5, model.invoiceId);
    statement.bindStringOrNull(6, model.count);
    statement.bindStringOrNull(7, model.reason);
    statement.bindStringOrNull(8, model.reasonSymbol);
    statement.bindStringOrNull(9, model.DokPozId);
    statement.bindStringOrNull(10, model.way);
    statement.bindStringOrNull(11, model.sendDate);
    statement.bindStringOrNull(12, model.status);
    statement.bindDouble(13, model.priceBrutto);
    statement.bindLong(14, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ComplaintInCreation model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ComplaintInCreation model) {
    // Each getXOrDefault call looks the column up by name, so a missing or NULL column gives null
    // for text and 0 for numbers instead of failing.
    model.id = cursor.getLongOrDefault("id");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.wareName = cursor.getStringOrDefault("wareName");
    model.invoiceId = cursor.getStringOrDefault("invoiceId");
    model.count = cursor.getStringOrDefault("count");
    model.reason = cursor.getStringOrDefault("reason");
    model.reasonSymbol = cursor.getStringOrDefault("reasonSymbol");
    model.DokPozId = cursor.getStringOrDefault("DokPozId");
    model.way = cursor.getStringOrDefault("way");
    model.sendDate = cursor.getStringOrDefault("sendDate");
    model.status = cursor.getStringOrDefault("status");
    model.priceBrutto = cursor.getFloatOrDefault("priceBrutto");
  }

  @Override
  public final boolean exists(ComplaintInCreation model, DatabaseWrapper wrapper) {
    // An id of 0 or below short-circuits to false without touching the database, so an unsaved
    // model costs no query; for any other id, a count query on that id decides.
    return model.id > 0
    && SQLite.selectCountOf()
    .from(ComplaintInCreation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ComplaintInCreation model) {
    // Rows are identified by id alone, so every other column may repeat across rows.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running the creation again harmless; every non-id column is TEXT except
    // priceBrutto, which is REAL.
    return "CREATE TABLE IF NOT EXISTS `ComplaintInCreation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wareId` TEXT, `contractorId` TEXT, `wareName` TEXT, `invoiceId` TEXT, `count` TEXT, `reason` TEXT, `reasonSymbol` TEXT, `DokPozId` TEXT, `way` TEXT, `sendDate` TEXT, `status` TEXT, `priceBrutto` REAL)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id and has twelve placeholders, in the same order bindToInsertStatement binds them
    // when start is 0.
    return "INSERT INTO `ComplaintInCreation`(`wareId`,`contractorId`,`wareName`,`invoiceId`,`count`,`reason`,`reasonSymbol`,`DokPozId`,`way`,`sendDate`,`status`,`priceBrutto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ComplaintInCreation`(`id`,`wareId`,`contractorId`,`wareName`,`invoiceId`,`count`,`reason`,`reasonSymbol`,`DokPozId`,`way`,`sendDate`,`status`,`priceBrutto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Filled by bindToUpdateStatement: thirteen SET placeholders, then the id in the WHERE clause.
    return "UPDATE `ComplaintInCreation` SET `id`=?,`wareId`=?,`contractorId`=?,`wareName`=?,`invoiceId`=?,`count`=?,`reason`=?,`reasonSymbol`=?,`DokPozId`=?,`way`=?,`sendDate`=?,`status`=?,`priceBrutto`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder takes model.id from bindToDeleteStatement.
    return "DELETE FROM `ComplaintInCreation` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<ComplaintInCreation> createSingleModelSaver() {
    // Saves go through an auto-increment-aware saver, which writes the assigned id back through
    // updateAutoIncrement after an insert.
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Takes the database definition this adapter belongs to and passes it on to ModelAdapter.
   */
  public ComplaintInCreation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
