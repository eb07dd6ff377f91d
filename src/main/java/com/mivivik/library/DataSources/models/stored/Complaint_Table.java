/*
 * Maps Complaint objects to and from the SQLite table `Complaint` for DBFlow. The static Property
 * objects name the columns for queries. The bind methods copy model fields into ContentValues or
 * numbered statement slots, and loadFromCursor copies a row back into a model. complaintId is an
 * auto-increment primary key, so the plain insert query leaves it out. Each save, insert, update
 * and delete first acts on the complaint row. It then repeats the same operation on the list from
 * getPositions, through the ComplaintPosition adapter, whenever that list is non-null.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

public final class Complaint_Table extends ModelAdapter<Complaint> {


  public static final Property<Long> date = new Property<>(Complaint.class, "date");
  public static final Property<String> contractorId = new Property<>(Complaint.class, "contractorId");
  public static final Property<String> macroregion = new Property<>(Complaint.class, "macroregion");
  public static final Property<String> modificationHeader = new Property<>(Complaint.class, "modificationHeader");
  public static final Property<String> headerId = new Property<>(Complaint.class, "headerId");
  public static final Property<String> receiver = new Property<>(Complaint.class, "receiver");
  public static final Property<String> departmentAnswer = new Property<>(Complaint.class, "departmentAnswer");
  public static final Property<String> regionalDepartment = new Property<>(Complaint.class, "regionalDepartment");
  public static final Property<String> kind = new Property<>(Complaint.class, "kind");
  public static final Property<String> headerStatus = new Property<>(Complaint.class, "headerStatus");
  public static final Property<String> user = new Property<>(Complaint.class, "user");
  public static final Property<String> invoiceId = new Property<>(Complaint.class, "invoiceId");
  public static final Property<Boolean> gratis = new Property<>(Complaint.class, "gratis");

  public static final Property<Long> complaintId = new Property<>(Complaint.class, "complaintId");
  /**
   * Order matches the columns of getCreationQuery, with complaintId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {
    complaintId, date, contractorId, macroregion, modificationHeader, headerId, receiver, departmentAnswer,
    regionalDepartment, kind, headerStatus, user, invoiceId, gratis
  };

  public Complaint_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final Class<Complaint> getModelClass() {
    return Complaint.class;
  }

  public final Complaint newInstance() {
    return new Complaint();
  }

  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "date" and "`date`" reach the same case;
    // any other name, including a column of another table, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
    case "`complaintId`":
      return complaintId;
    case "`date`":
      return date;
    case "`contractorId`":
      return contractorId;
    case "`macroregion`":
      return macroregion;
    case "`modificationHeader`":
      return modificationHeader;
    case "`headerId`":
      return headerId;
    case "`receiver`":
      return receiver;
    case "`departmentAnswer`":
      return departmentAnswer;
    case "`regionalDepartment`":
      return regionalDepartment;
    case "`kind`":
      return kind;
    case "`headerStatus`":
      return headerStatus;
    case "`user`":
      return user;
    case "`invoiceId`":
      return invoiceId;
    case "`gratis`":
      return gratis;
    default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column"
      );
    }
  }

  /**
   * Receives the row id the database generated on insert; longValue fits it into the long key
   * field.
   */
  public final void updateAutoIncrement(Complaint model, Number id) {
    model.complaintId = id.longValue();
  }

  public final Number getAutoIncrementingId(Complaint model) {
    return model.complaintId;
  }

  public final String getAutoIncrementingColumnName() {
    return "complaintId";
  }

  /**
   * AutoIncrementModelSaver writes the id the database generates back into the model through
   * updateAutoIncrement.
   */
  public final ModelSaver<Complaint> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Complaint`(`complaintId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` " +
      "INTEGER, `contractorId` TEXT, `macroregion` TEXT, `modificationHeader` TEXT, `headerId` TEXT, `receiver`" +
      " TEXT, `departmentAnswer` TEXT, `regionalDepartment` TEXT, `kind` TEXT, `headerStatus` TEXT, " +
      "`user` TEXT, `invoiceId` TEXT, `gratis` INTEGER)";
  }

  public final String getTableName() {
    return "`Complaint`";
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills every column except complaintId, leaving the key to SQLite; gratis is stored as 1 or 0
   * because its column is INTEGER.
   */
  public final void bindToInsertValues(ContentValues values, Complaint model) {
    values.put("`date`", model.date);
    values.put("`contractorId`", model.contractorId);
    values.put("`macroregion`", model.macroregion);
    values.put("`modificationHeader`", model.modificationHeader);
    values.put("`headerId`", model.headerId);
    values.put("`receiver`", model.receiver);
    values.put("`departmentAnswer`", model.departmentAnswer);
    values.put("`regionalDepartment`", model.regionalDepartment);
    values.put("`kind`", model.kind);
    values.put("`headerStatus`", model.headerStatus);
    values.put("`user`", model.user);
    values.put("`invoiceId`", model.invoiceId);
    values.put("`gratis`", model.gratis ? 1 : 0);
  }

  /**
   * Same values as bindToInsertValues plus the key, for writes that carry an existing complaintId.
   */
  public final void bindToContentValues(ContentValues values, Complaint model) {
    values.put("`complaintId`", model.complaintId);
    bindToInsertValues(values, model);
  }

  /**
   * start shifts every slot. With start 0, date is slot 1 and gratis slot 13, matching the 13
   * placeholders of getInsertStatementQuery. bindToStatement passes 1, moving them to slots 2 to
   * 14 behind the key. Null strings bind as SQL NULL.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, Complaint model, int start) {
    statement.bindLong(1 + start, model.date);
    statement.bindStringOrNull(2 + start, model.contractorId);
    statement.bindStringOrNull(3 + start, model.macroregion);
    statement.bindStringOrNull(4 + start, model.modificationHeader);
    statement.bindStringOrNull(5 + start, model.headerId);
    statement.bindStringOrNull(6 + start, model.receiver);
    statement.bindStringOrNull(7 + start, model.departmentAnswer);
    statement.bindStringOrNull(8 + start, model.regionalDepartment);
    statement.bindStringOrNull(9 + start, model.kind);
    statement.bindStringOrNull(10 + start, model.headerStatus);
    statement.bindStringOrNull(11 + start, model.user);
    statement.bindStringOrNull(12 + start, model.invoiceId);
    statement.bindLong(13 + start, model.gratis ? 1L : 0L);
  }

  /**
   * Fills the 14 placeholders of getCompiledStatementQuery: complaintId in slot 1, every other
   * field offset by one.
   */
  public final void bindToStatement(DatabaseStatement statement, Complaint model) {
    statement.bindLong(1, model.complaintId);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Slots follow getUpdateStatementQuery: 1 to 14 are the SET values in column order and 15 is the
   * WHERE key. complaintId is therefore bound twice, and the matched row keeps the same key.
   */
  public final void bindToUpdateStatement(DatabaseStatement statement, Complaint model) {
    statement.bindLong(1, model.complaintId);
    statement.bindLong(2, model.date);
    statement.bindStringOrNull(3, model.contractorId);
    statement.bindStringOrNull(4, model.macroregion);
    statement.bindStringOrNull(5, model.modificationHeader);
    statement.bindStringOrNull(6, model.headerId);
    statement.bindStringOrNull(7, model.receiver);
    statement.bindStringOrNull(8, model.departmentAnswer);
    statement.bindStringOrNull(9, model.regionalDepartment);
    statement.bindStringOrNull(10, model.kind);
    statement.bindStringOrNull(11, model.headerStatus);
    statement.bindStringOrNull(12, model.user);
    statement.bindStringOrNull(13, model.invoiceId);
    statement.bindLong(14, model.gratis ? 1L : 0L);
    statement.bindLong(15, model.complaintId);
  }

  public final void bindToDeleteStatement(DatabaseStatement statement, Complaint model) {
    statement.bindLong(1, model.complaintId);
  }

  /**
   * A complaintId of 0 or less makes this return false without querying; otherwise a COUNT over
   * the primary-key clause decides.
   */
  public final boolean exists(Complaint model, DatabaseWrapper wrapper) {
    return model.complaintId > 0 && SQLite.selectCountOf()
      .from(Complaint.class)
      .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Columns are looked up by name, so a missing or NULL column leaves the field at the cursor's
   * default instead of failing.
   */
  public final void loadFromCursor(FlowCursor cursor, Complaint model) {
    model.complaintId = cursor.getLongOrDefault("complaintId");
    model.date = cursor.getLongOrDefault("date");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.macroregion = cursor.getStringOrDefault("macroregion");
    model.modificationHeader = cursor.getStringOrDefault("modificationHeader");
    model.headerId = cursor.getStringOrDefault("headerId");
    model.receiver = cursor.getStringOrDefault("receiver");
    model.departmentAnswer = cursor.getStringOrDefault("departmentAnswer");
    model.regionalDepartment = cursor.getStringOrDefault("regionalDepartment");
    model.kind = cursor.getStringOrDefault("kind");
    model.headerStatus = cursor.getStringOrDefault("headerStatus");
    model.user = cursor.getStringOrDefault("user");
    model.invoiceId = cursor.getStringOrDefault("invoiceId");
    // A missing column (index -1) and a NULL value both give false, so getBoolean is never called
    // with a bad index.
    int index_gratis = cursor.getColumnIndex("gratis");
    if (index_gratis != -1 && !cursor.isNull(index_gratis)) {
      model.gratis = cursor.getBoolean(index_gratis);
    } else {
      model.gratis = false;
    }
    model.getPositions();
  }

  /**
   * Matches the one row whose complaintId equals the model's; exists runs its count with this
   * clause.
   */
  public final OperatorGroup getPrimaryConditionClause(Complaint model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(complaintId.eq(model.complaintId));
    return clause;
  }

  @Override
  public final boolean delete(Complaint model) {
    // The complaint row is deleted first and the positions after it. The positions field is
    // cleared even when the list was null or the row delete returned false. The result reflects
    // only the complaint row, not its positions.
    boolean r = super.delete(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).deleteAll(model.getPositions());
    }
    model.positions = null;
    return r;
  }

  @Override
  public final boolean delete(Complaint model, DatabaseWrapper wrapper) {
    // Same cascade as delete(Complaint), but both the complaint row and its positions go through
    // the wrapper the caller passed.
    boolean r = super.delete(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).deleteAll(model.getPositions(), wrapper);
    }
    model.positions = null;
    return r;
  }

  @Override
  public final boolean save(Complaint model) {
    // The complaint is saved before its positions; the returned boolean covers only the complaint
    // row.
    boolean r = super.save(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).saveAll(model.getPositions());
    }
    return r;
  }

  @Override
  public final long insert(Complaint model) {
    // Returns the complaint's row id from super.insert; the positions are inserted afterwards and
    // are not part of the result.
    long r = super.insert(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).insertAll(model.getPositions());
    }
    return r;
  }

  @Override
  public final boolean update(Complaint model) {
    // Positions are updated after the complaint row; the result covers only the complaint row.
    boolean r = super.update(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).updateAll(model.getPositions());
    }
    return r;
  }

  @Override
  public final boolean save(Complaint model, DatabaseWrapper wrapper) {
    // Wrapper variant of save: both the complaint and its positions run on the given wrapper.
    boolean r = super.save(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).saveAll(model.getPositions(), wrapper);
    }
    return r;
  }

  @Override
  public final long insert(Complaint model, DatabaseWrapper wrapper) {
    // Wrapper variant of insert; the returned id is still the complaint's own.
    long r = super.insert(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).insertAll(model.getPositions(), wrapper);
    }
    return r;
  }

  @Override
  public final boolean update(Complaint model, DatabaseWrapper wrapper) {
    // Wrapper variant of update, cascading to positions on the same wrapper.
    boolean r = super.update(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ComplaintPosition.class).updateAll(model.getPositions(), wrapper);
    }
    return r;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Thirteen placeholders and no complaintId, so SQLite assigns the key; bindToInsertStatement
    // fills them with start 0.
    return "INSERT INTO `Complaint`(`date`,`contractorId`,`macroregion`,`modificationHeader`,`headerId`," +
      "`receiver`,`departmentAnswer`,`regionalDepartment`,`kind`,`headerStatus`,`user`,`invoiceId`,`gratis`) " +
      "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // complaintId is the first of 14 placeholders, filled by bindToStatement.
    return "INSERT INTO `Complaint`(`complaintId`,`date`,`contractorId`,`macroregion`,`modificationHeader`,`headerId`," +
      "`receiver`,`departmentAnswer`,`regionalDepartment`,`kind`,`headerStatus`,`user`,`invoiceId`,`gratis`) " +
      "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key is both a SET target and the WHERE filter; bindToUpdateStatement gives the slot
    // numbers.
    return "UPDATE `Complaint` SET `complaintId`=?,`date`=?,`contractorId`=?,`macroregion`=?," +
      "`modificationHeader`=?,`headerId`=?,`receiver`=?,`departmentAnswer`=?,`regionalDepartment`=?,`kind`=?," +
      "`headerStatus`=?,`user`=?,`invoiceId`=?,`gratis`=? WHERE `complaintId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its single placeholder is bound by bindToDeleteStatement.
    return "DELETE FROM `Complaint` WHERE `complaintId`=?";
  }
}
