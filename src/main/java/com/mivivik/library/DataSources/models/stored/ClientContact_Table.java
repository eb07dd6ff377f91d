/*
 * Maps ClientContact objects to the SQLite table ClientContact for DBFlow. It declares one typed
 * Property per column for building queries and supplies the SQL for creating, inserting, updating
 * and deleting rows. It also copies field values into and out of prepared statements,
 * ContentValues and cursors. The id column is an AUTOINCREMENT key, so a new row can be inserted
 * without it and the generated value is written back into the model. The binding methods rely on
 * the placeholder order in the SQL strings below: id first, then phoneNumber through
 * mainSalesRepresentative.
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

public final class ClientContact_Table extends ModelAdapter<ClientContact> {

  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(ClientContact.class, "id");

  public static final Property<String> phoneNumber = new Property<String>(ClientContact.class, "phoneNumber");

  public static final Property<String> email = new Property<String>(ClientContact.class, "email");

  public static final Property<String> kod = new Property<String>(ClientContact.class, "kod");

  public static final Property<String> kontrahentId = new Property<String>(ClientContact.class, "kontrahentId");

  public static final Property<String> name = new Property<String>(ClientContact.class, "name");

  public static final Property<String> department = new Property<String>(ClientContact.class, "department");

  public static final Property<String> description = new Property<String>(ClientContact.class, "description");

  public static final Property<String> complaintEmail = new Property<String>(ClientContact.class, "complaintEmail");

  public static final Property<String> typ = new Property<String>(ClientContact.class, "typ");

  public static final Property<String> typeName = new Property<String>(ClientContact.class, "typeName");

  public static final Property<String> commissionAgentType = new Property<String>(ClientContact.class, "commissionAgentType");

  public static final Property<Boolean> mainSalesRepresentative = new Property<Boolean>(ClientContact.class, "mainSalesRepresentative");

  /**
   * Lists the columns in the same order as the statements and bindings below, so code that walks
   * all columns sees them in that sequence.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, phoneNumber, email, kod, kontrahentId, name, department, description, complaintEmail, typ, typeName, commissionAgentType, mainSalesRepresentative};

  public ClientContact_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClientContact> getModelClass() {
    return ClientContact.class;
  }

  @Override
  public final ClientContact newInstance() {
    return new ClientContact();
  }

  /**
   * Resolves a column name to its Property after putting the name in backtick-quoted form, so both
   * email and `email` find the same column. Any other name, such as a column from a different
   * table, throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`phoneNumber`":
        return phoneNumber;

      case "`email`":
        return email;

      case "`kod`":
        return kod;

      case "`kontrahentId`":
        return kontrahentId;

      // The parameter called name hides the static field, so the field has to be qualified with
      // the class name here.
      case "`name`":
        return ClientContact_Table.name;

      case "`department`":
        return department;

      case "`description`":
        return description;

      case "`complaintEmail`":
        return complaintEmail;

      case "`typ`":
        return typ;

      case "`typeName`":
        return typeName;

      case "`commissionAgentType`":
        return commissionAgentType;

      case "`mainSalesRepresentative`":
        return mainSalesRepresentative;

      case "`id`":
        return id;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Receives the key SQLite generated for an insert and stores it in the model, so later updates
   * and deletes target that row.
   */
  @Override
  public final void updateAutoIncrement(ClientContact model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ClientContact model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Full insert including id, for a model that already has its key. It pairs with bindToStatement,
   * which fills all thirteen placeholders.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ClientContact`(`id`,`phoneNumber`,`email`,`kod`,`kontrahentId`,`name`,`department`,`description`,`complaintEmail`,`typ`,`typeName`,`commissionAgentType`,`mainSalesRepresentative`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Insert without id, so SQLite assigns the next AUTOINCREMENT value. It pairs with
   * bindToInsertStatement called with start 0, which fills the twelve placeholders.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ClientContact`(`phoneNumber`,`email`,`kod`,`kontrahentId`,`name`,`department`,`description`,`complaintEmail`,`typ`,`typeName`,`commissionAgentType`,`mainSalesRepresentative`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The saver uses updateAutoIncrement to store the generated key in the model after an insert.
   */
  @Override
  public final ModelSaver<ClientContact> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ClientContact> ();
  }

  @Override
  public final String getCreationQuery() {
    // mainSalesRepresentative is kept as INTEGER 1 or 0 because SQLite has no boolean type; every
    // other field is TEXT.
    return "CREATE TABLE IF NOT EXISTS `ClientContact`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT, `email` TEXT, `kod` TEXT, `kontrahentId` TEXT, `name` TEXT, `department` TEXT, `description` TEXT, `complaintEmail` TEXT, `typ` TEXT, `typeName` TEXT, `commissionAgentType` TEXT, `mainSalesRepresentative` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ClientContact` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`ClientContact`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is both set by the first placeholder and matched by the fourteenth in WHERE, so it is
    // bound twice.
    return "UPDATE `ClientContact` SET `id`=?,`phoneNumber`=?,`email`=?,`kod`=?,`kontrahentId`=?,`name`=?,`department`=?,`description`=?,`complaintEmail`=?,`typ`=?,`typeName`=?,`commissionAgentType`=?,`mainSalesRepresentative`=? WHERE `id`=?";
  }

  /**
   * Reads each column by name. With the OrDefault getters, a missing or NULL column gives 0 for id
   * and null for the strings instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ClientContact model) {
    model.id = cursor.getLongOrDefault("id");
    model.phoneNumber = cursor.getStringOrDefault("phoneNumber");
    model.email = cursor.getStringOrDefault("email");
    model.kod = cursor.getStringOrDefault("kod");
    model.kontrahentId = cursor.getStringOrDefault("kontrahentId");
    model.name = cursor.getStringOrDefault("name");
    model.department = cursor.getStringOrDefault("department");
    model.description = cursor.getStringOrDefault("description");
    model.complaintEmail = cursor.getStringOrDefault("complaintEmail");
    model.typ = cursor.getStringOrDefault("typ");
    model.typeName = cursor.getStringOrDefault("typeName");
    model.commissionAgentType = cursor.getStringOrDefault("commissionAgentType");
    // getColumnIndex returns -1 when the column is absent from the result. In that case, or when
    // the value is NULL, the flag falls back to false.
    int index_mainSalesRepresentative = cursor.getColumnIndex("mainSalesRepresentative");
    if (index_mainSalesRepresentative != -1 && !cursor.isNull(index_mainSalesRepresentative)) {
      model.mainSalesRepresentative = cursor.getBoolean(index_mainSalesRepresentative);
    } else {
      model.mainSalesRepresentative = false;
    }
  }

  /**
   * An id of 0 or less counts as never inserted, so the method returns false without running the
   * COUNT query.
   */
  @Override
  public final boolean exists(ClientContact model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(ClientContact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ClientContact model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Placeholders are numbered from 1 plus start. With start 0 they fill the twelve-column insert;
   * with start 1 they land at positions 2 to 13, after the id. Null strings are bound as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ClientContact model, int start) {
    statement.bindStringOrNull(1 + start, model.phoneNumber);
    statement.bindStringOrNull(2 + start, model.email);
    statement.bindStringOrNull(3 + start, model.kod);
    statement.bindStringOrNull(4 + start, model.kontrahentId);
    statement.bindStringOrNull(5 + start, model.name);
    statement.bindStringOrNull(6 + start, model.department);
    statement.bindStringOrNull(7 + start, model.description);
    statement.bindStringOrNull(8 + start, model.complaintEmail);
    statement.bindStringOrNull(9 + start, model.typ);
    statement.bindStringOrNull(10 + start, model.typeName);
    statement.bindStringOrNull(11 + start, model.commissionAgentType);
    statement.bindLong(12 + start, (model.mainSalesRepresentative) ? 1L : 0L);
  }

  /**
   * Binds id at position 1 and shifts the other columns by one, filling all thirteen placeholders
   * of the compiled insert.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ClientContact model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ClientContact model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.phoneNumber);
    statement.bindStringOrNull(3, model.email);
    statement.bindStringOrNull(4, model.kod);
    statement.bindStringOrNull(5, model.kontrahentId);
    statement.bindStringOrNull(6, model.name);
    statement.bindStringOrNull(7, model.department);
    statement.bindStringOrNull(8, model.description);
    statement.bindStringOrNull(9, model.complaintEmail);
    statement.bindStringOrNull(10, model.typ);
    statement.bindStringOrNull(11, model.typeName);
    statement.bindStringOrNull(12, model.commissionAgentType);
    statement.bindLong(13, (model.mainSalesRepresentative) ? 1L : 0L);
    // Position 14 is the WHERE id=? placeholder and takes the same id as position 1, so the
    // existing row is updated in place.
    statement.bindLong(14, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ClientContact model) {
    statement.bindLong(1, model.id);
  }

  /**
   * ContentValues keys are backtick-quoted column names. This variant adds id, while
   * bindToInsertValues leaves it out so SQLite can assign one.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ClientContact model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ClientContact model) {
    values.put("`phoneNumber`", model.phoneNumber);
    values.put("`email`", model.email);
    values.put("`kod`", model.kod);
    values.put("`kontrahentId`", model.kontrahentId);
    values.put("`name`", model.name);
    values.put("`department`", model.department);
    values.put("`description`", model.description);
    values.put("`complaintEmail`", model.complaintEmail);
    values.put("`typ`", model.typ);
    values.put("`typeName`", model.typeName);
    values.put("`commissionAgentType`", model.commissionAgentType);
    // The boolean is stored as 1 or 0 to match the INTEGER column.
    values.put("`mainSalesRepresentative`", (model.mainSalesRepresentative) ? 1 : 0);
  }
}
