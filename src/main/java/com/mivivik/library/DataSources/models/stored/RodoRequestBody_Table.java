/*
 * Maps RodoRequestBody objects to and from the SQLite table `RodoRequestBody`, where messageId,
 * contractorId and login together identify a row. The static Property constants are typed column
 * handles for building queries, and getProperty turns a column name back into one of them. Saving
 * goes through bindToInsertStatement or bindToUpdateStatement, which fill the placeholders of the
 * SQL strings at the bottom in exactly their column order. loadFromCursor reads a row back by
 * column name. Inserts replace any row that already has the same key, so saving the same key twice
 * overwrites the row instead of failing.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class RodoRequestBody_Table extends ModelAdapter<RodoRequestBody> {
  /**
   * messageId is the only integer column, and with contractorId and login it forms the composite
   * primary key.
   */
  public static final Property<Integer> messageId = new Property<Integer>(RodoRequestBody.class, "messageId");

  public static final Property<String> appName = new Property<String>(RodoRequestBody.class, "appName");

  public static final Property<String> rodoVersion = new Property<String>(RodoRequestBody.class, "rodoVersion");

  public static final Property<String> contractorId = new Property<String>(RodoRequestBody.class, "contractorId");

  public static final Property<String> nipNumber = new Property<String>(RodoRequestBody.class, "nipNumber");

  public static final Property<String> adress = new Property<String>(RodoRequestBody.class, "adress");

  public static final Property<String> phoneNumber = new Property<String>(RodoRequestBody.class, "phoneNumber");

  public static final Property<String> email = new Property<String>(RodoRequestBody.class, "email");

  public static final Property<String> login = new Property<String>(RodoRequestBody.class, "login");

  public static final Property<String> bigAKW = new Property<String>(RodoRequestBody.class, "bigAKW");

  public static final Property<String> payerId = new Property<String>(RodoRequestBody.class, "payerId");

  public static final Property<String> payerNIP = new Property<String>(RodoRequestBody.class, "payerNIP");

  public static final Property<String> rangeId = new Property<String>(RodoRequestBody.class, "rangeId");

  public static final Property<String> typeId = new Property<String>(RodoRequestBody.class, "typeId");

  public static final Property<String> urTransport = new Property<String>(RodoRequestBody.class, "urTransport");

  /**
   * Keeps the column order of the CREATE, INSERT and UPDATE strings and of the bind indices below.
   * Adding or moving a column means changing all of them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{messageId, appName, rodoVersion, contractorId, nipNumber, adress, phoneNumber, email, login, bigAKW, payerId, payerNIP, rangeId, typeId, urTransport};

  public RodoRequestBody_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RodoRequestBody> getModelClass() {
    return RodoRequestBody.class;
  }

  @Override
  public final RodoRequestBody newInstance(){
    return new RodoRequestBody();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Works with the INSERT OR REPLACE text in getCompiledStatementQuery: inserting a model whose
    // messageId, contractorId and login match a stored row deletes that row and writes the new
    // one.
    return ConflictAction.REPLACE;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name, so both "login" and "`login`" reach the same
    // case. A name from another table, such as "saleId", falls to the default branch and throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`messageId`": {
        return messageId;
      }
      case "`appName`": {
        return appName;
      }
      case "`rodoVersion`": {
        return rodoVersion;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`nipNumber`": {
        return nipNumber;
      }
      case "`adress`": {
        return adress;
      }
      case "`phoneNumber`": {
        return phoneNumber;
      }
      case "`email`": {
        return email;
      }
      case "`login`": {
        return login;
      }
      case "`bigAKW`": {
        return bigAKW;
      }
      case "`payerId`": {
        return payerId;
      }
      case "`payerNIP`": {
        return payerNIP;
      }
      case "`rangeId`": {
        return rangeId;
      }
      case "`typeId`": {
        return typeId;
      }
      case "`urTransport`": {
        return urTransport;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RodoRequestBody model) {
    // Keys are the backticked column names. The int messageId is boxed, and each String is put as
    // it is, including null.
    values.put("`messageId`", model.messageId);
    values.put("`appName`", model.appName);
    values.put("`rodoVersion`", model.rodoVersion);
    values.put("`contractorId`", model.contractorId);
    values.put("`nipNumber`", model.nipNumber);
    values.put("`adress`", model.adress);
    values.put("`phoneNumber`", model.phoneNumber);
    values.put("`email`", model.email);
    values.put("`login`", model.login);
    values.put("`bigAKW`", model.bigAKW);
    values.put("`payerId`", model.payerId);
    values.put("`payerNIP`", model.payerNIP);
    values.put("`rangeId`", model.rangeId);
    values.put("`typeId`", model.typeId);
    values.put("`urTransport`", model.urTransport);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RodoRequestBody model, int start) {
    // start shifts every index so this model's 15 values can follow parameters the caller has
    // already bound. With start 0, messageId goes to 1 and urTransport to 15, one per placeholder
    // of getCompiledStatementQuery. bindStringOrNull binds SQL NULL for a null field.
    statement.bindLong(1 + start, model.messageId);
    statement.bindStringOrNull(2 + start, model.appName);
    statement.bindStringOrNull(3 + start, model.rodoVersion);
    statement.bindStringOrNull(4 + start, model.contractorId);
    statement.bindStringOrNull(5 + start, model.nipNumber);
    statement.bindStringOrNull(6 + start, model.adress);
    statement.bindStringOrNull(7 + start, model.phoneNumber);
    statement.bindStringOrNull(8 + start, model.email);
    statement.bindStringOrNull(9 + start, model.login);
    statement.bindStringOrNull(10 + start, model.bigAKW);
    statement.bindStringOrNull(11 + start, model.payerId);
    statement.bindStringOrNull(12 + start, model.payerNIP);
    statement.bindStringOrNull(13 + start, model.rangeId);
    statement.bindStringOrNull(14 + start, model.typeId);
    statement.bindStringOrNull(15 + start, model.urTransport);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RodoRequestBody model) {
    // Indices 1 to 15 fill the SET list of getUpdateStatementQuery in column order, so the key
    // columns are also rewritten with their current values.
    statement.bindLong(1, model.messageId);
    statement.bindStringOrNull(2, model.appName);
    statement.bindStringOrNull(3, model.rodoVersion);
    statement.bindStringOrNull(4, model.contractorId);
    statement.bindStringOrNull(5, model.nipNumber);
    statement.bindStringOrNull(6, model.adress);
    statement.bindStringOrNull(7, model.phoneNumber);
    statement.bindStringOrNull(8, model.email);
    statement.bindStringOrNull(9, model.login);
    statement.bindStringOrNull(10, model.bigAKW);
    statement.bindStringOrNull(11, model.payerId);
    statement.bindStringOrNull(12, model.payerNIP);
    statement.bindStringOrNull(13, model.rangeId);
    statement.bindStringOrNull(14, model.typeId);
    statement.bindStringOrNull(15, model.urTransport);
    // Indices 16 to 18 fill the WHERE clause with the model's key. These are the same field values
    // written in the SET list, so if a key field is changed before the update, the statement looks
    // for a row under the new key, not the old one.
    statement.bindLong(16, model.messageId);
    statement.bindStringOrNull(17, model.contractorId);
    statement.bindStringOrNull(18, model.login);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RodoRequestBody model) {
    // Binding order must match the placeholders of getDeleteStatementQuery: messageId, then
    // contractorId, then login.
    statement.bindLong(1, model.messageId);
    statement.bindStringOrNull(2, model.contractorId);
    statement.bindStringOrNull(3, model.login);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RodoRequestBody model) {
    // Columns are read by name, so the cursor may list them in any order. A column missing from
    // the cursor or holding NULL leaves the default: 0 for messageId and null for the Strings.
    model.messageId = cursor.getIntOrDefault("messageId");
    model.appName = cursor.getStringOrDefault("appName");
    model.rodoVersion = cursor.getStringOrDefault("rodoVersion");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.nipNumber = cursor.getStringOrDefault("nipNumber");
    model.adress = cursor.getStringOrDefault("adress");
    model.phoneNumber = cursor.getStringOrDefault("phoneNumber");
    model.email = cursor.getStringOrDefault("email");
    model.login = cursor.getStringOrDefault("login");
    model.bigAKW = cursor.getStringOrDefault("bigAKW");
    model.payerId = cursor.getStringOrDefault("payerId");
    model.payerNIP = cursor.getStringOrDefault("payerNIP");
    model.rangeId = cursor.getStringOrDefault("rangeId");
    model.typeId = cursor.getStringOrDefault("typeId");
    model.urTransport = cursor.getStringOrDefault("urTransport");
  }

  @Override
  public final boolean exists(RodoRequestBody model, DatabaseWrapper wrapper) {
    // Counts rows that match the full composite key and returns true when there is at least one.
    // For example, a stored row (7, "C1", "u1") is found only by a model carrying all three of
    // those values.
    return SQLite.selectCountOf()
    .from(RodoRequestBody.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RodoRequestBody model) {
    // All three key parts are ANDed into one group. The delete and update strings use the same
    // three columns in the same order.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(messageId.eq(model.messageId));
    clause.and(contractorId.eq(model.contractorId));
    clause.and(login.eq(model.login));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `RodoRequestBody`(`messageId`,`appName`,`rodoVersion`,`contractorId`,`nipNumber`,`adress`,`phoneNumber`,`email`,`login`,`bigAKW`,`payerId`,`payerNIP`,`rangeId`,`typeId`,`urTransport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without error. The
    // composite PRIMARY KEY is the only constraint declared.
    return "CREATE TABLE IF NOT EXISTS `RodoRequestBody`(`messageId` INTEGER, `appName` TEXT, `rodoVersion` TEXT, `contractorId` TEXT, `nipNumber` TEXT, `adress` TEXT, `phoneNumber` TEXT, `email` TEXT, `login` TEXT, `bigAKW` TEXT, `payerId` TEXT, `payerNIP` TEXT, `rangeId` TEXT, `typeId` TEXT, `urTransport` TEXT, PRIMARY KEY(`messageId`, `contractorId`, `login`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RodoRequestBody` WHERE `messageId`=? AND `contractorId`=? AND `login`=?";
  }

  @Override
  public final String getTableName() {
    return "`RodoRequestBody`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RodoRequestBody` SET `messageId`=?,`appName`=?,`rodoVersion`=?,`contractorId`=?,`nipNumber`=?,`adress`=?,`phoneNumber`=?,`email`=?,`login`=?,`bigAKW`=?,`payerId`=?,`payerNIP`=?,`rangeId`=?,`typeId`=?,`urTransport`=? WHERE `messageId`=? AND `contractorId`=? AND `login`=?";
  }
}
