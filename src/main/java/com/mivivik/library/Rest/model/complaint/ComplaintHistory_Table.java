/*
 * Maps ComplaintHistory objects to and from rows of the SQLite table `ComplaintHistory` through
 * DBFlow's ModelAdapter contract, with `id` as an auto-incremented primary key. The static
 * Property fields name the fifteen columns for typed queries, and the query strings, bind methods
 * and cursor loader all list those columns in the same order. A save goes through
 * AutoIncrementModelSaver, which uses exists() and the insert, update or compiled statements
 * below, and writes a newly generated key back through updateAutoIncrement(). Reads fill a blank
 * object from newInstance() via loadFromCursor(), and a null docNagId is stored and read back as
 * an empty string.
 */
package com.mivivik.library.Rest.model.complaint;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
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

public final class ComplaintHistory_Table extends ModelAdapter<ComplaintHistory> {

  /**
   * Typed column reference used to build WHERE clauses; getPrimaryConditionClause uses it to match
   * a row by key.
   */
  public static final Property<Long> id = new Property<Long>(ComplaintHistory.class, "id");

  public static final Property<Long> registrationDate = new Property<Long>(ComplaintHistory.class, "registrationDate");

  public static final Property<String> fioraGUID = new Property<String>(ComplaintHistory.class, "fioraGUID");

  public static final Property<Long> modification = new Property<Long>(ComplaintHistory.class, "modification");

  public static final Property<String> number = new Property<String>(ComplaintHistory.class, "number");

  public static final Property<String> oddzialOdp = new Property<String>(ComplaintHistory.class, "oddzialOdp");

  public static final Property<String> oddzialRej = new Property<String>(ComplaintHistory.class, "oddzialRej");

  public static final Property<String> kind = new Property<String>(ComplaintHistory.class, "kind");

  public static final Property<Integer> kindId = new Property<Integer>(ComplaintHistory.class, "kindId");

  public static final Property<Integer> itemsCount = new Property<Integer>(ComplaintHistory.class, "itemsCount");

  public static final Property<String> status = new Property<String>(ComplaintHistory.class, "status");

  public static final Property<String> docNagId = new Property<String>(ComplaintHistory.class, "docNagId");

  public static final Property<String> decision = new Property<String>(ComplaintHistory.class, "decision");

  public static final Property<Long> saveDateFrom = new Property<Long>(ComplaintHistory.class, "saveDateFrom");

  public static final Property<Long> saveDateTo = new Property<Long>(ComplaintHistory.class, "saveDateTo");

  /**
   * Kept in table-definition order, matching the column order of getCreationQuery and the compiled
   * insert, so callers can iterate columns in that order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, registrationDate, fioraGUID, modification, number, oddzialOdp, oddzialRej, kind, kindId, itemsCount, status, docNagId, decision, saveDateFrom, saveDateTo};

  public ComplaintHistory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ComplaintHistory> getModelClass() {
    return ComplaintHistory.class;
  }

  @Override
  public final ComplaintHistory newInstance() {
    return new ComplaintHistory();
  }

  /**
   * Passes the model's current key to the saver; a value of 0 or less means the row has not yet
   * been inserted, as exists() shows.
   */
  @Override
  public final Number getAutoIncrementingId(ComplaintHistory model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    return "`ComplaintHistory`";
  }

  /**
   * With REPLACE, an insert that hits an existing `id` overwrites that row instead of failing.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Called after an insert so the object holds the row id SQLite generated; afterwards exists()
   * and updates can find the row.
   */
  @Override
  public final void updateAutoIncrement(ComplaintHistory model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ComplaintHistory model) {
    // Adds the key first, then reuses the insert binding for the other fourteen columns, so both
    // paths stay in step.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ComplaintHistory model) {
    contentValues.put("`registrationDate`", model.getRegistrationDate());
    contentValues.put("`fioraGUID`", model.getFioraGUID());
    contentValues.put("`modification`", model.getModification());
    contentValues.put("`number`", model.getNumber());
    contentValues.put("`oddzialOdp`", model.getOddzialOdp());
    contentValues.put("`oddzialRej`", model.getOddzialRej());
    contentValues.put("`kind`", model.getKind());
    contentValues.put("`kindId`", model.getKindId());
    contentValues.put("`itemsCount`", model.getItemsCount());
    contentValues.put("`status`", model.getStatus());
    // Maps a null docNagId to an empty string, so this column is never written as SQL NULL through
    // this path.
    contentValues.put("`docNagId`", (model.getDocNagId() != null ? model.getDocNagId() :  ""));
    contentValues.put("`decision`", model.getDecision());
    contentValues.put("`saveDateFrom`", model.getSaveDateFrom());
    contentValues.put("`saveDateTo`", model.getSaveDateTo());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ComplaintHistory model) {
    // Fills placeholder 1 with the key for getCompiledStatementQuery, then binds the other columns
    // with start = 1, so registrationDate lands at 2 and saveDateTo at 15.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Indexes are offset by start: with start 0 they fill the 14 placeholders of
   * getInsertStatementQuery (1 to 14), and with start 1 they fill 2 to 15 of the compiled query.
   * The OrNull binders write SQL NULL for null fields.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ComplaintHistory model, int start) {
    sqLiteStatement.bindNumberOrNull(1 + start, model.getRegistrationDate());
    sqLiteStatement.bindStringOrNull(2 + start, model.getFioraGUID());
    sqLiteStatement.bindNumberOrNull(3 + start, model.getModification());
    sqLiteStatement.bindStringOrNull(4 + start, model.getNumber());
    sqLiteStatement.bindStringOrNull(5 + start, model.getOddzialOdp());
    sqLiteStatement.bindStringOrNull(6 + start, model.getOddzialRej());
    sqLiteStatement.bindStringOrNull(7 + start, model.getKind());
    sqLiteStatement.bindNumberOrNull(8 + start, model.getKindId());
    sqLiteStatement.bindNumberOrNull(9 + start, model.getItemsCount());
    sqLiteStatement.bindStringOrNull(10 + start, model.getStatus());
    // Same rule as in bindToInsertValues: a missing docNagId is bound as an empty string, never
    // NULL.
    if (model.getDocNagId() != null)
      sqLiteStatement.bindString(11 + start, model.getDocNagId());
    else
      sqLiteStatement.bindString(11 + start,  "");

    sqLiteStatement.bindStringOrNull(12 + start, model.getDecision());
    sqLiteStatement.bindNumberOrNull(13 + start, model.getSaveDateFrom());
    sqLiteStatement.bindNumberOrNull(14 + start, model.getSaveDateTo());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ComplaintHistory model) {
    // Indexes follow getUpdateStatementQuery: 1 to 15 are the SET values in column order, starting
    // with `id` itself, and 16 is the WHERE key.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindNumberOrNull(2, model.getRegistrationDate());
    sqLiteStatement.bindStringOrNull(3, model.getFioraGUID());
    sqLiteStatement.bindNumberOrNull(4, model.getModification());
    sqLiteStatement.bindStringOrNull(5, model.getNumber());
    sqLiteStatement.bindStringOrNull(6, model.getOddzialOdp());
    sqLiteStatement.bindStringOrNull(7, model.getOddzialRej());
    sqLiteStatement.bindStringOrNull(8, model.getKind());
    sqLiteStatement.bindNumberOrNull(9, model.getKindId());
    sqLiteStatement.bindNumberOrNull(10, model.getItemsCount());
    sqLiteStatement.bindStringOrNull(11, model.getStatus());
    if (model.getDocNagId() != null)
      sqLiteStatement.bindString(12, model.getDocNagId());
    else
      sqLiteStatement.bindString(12,  "");
    sqLiteStatement.bindStringOrNull(13, model.getDecision());
    sqLiteStatement.bindNumberOrNull(14, model.getSaveDateFrom());
    sqLiteStatement.bindNumberOrNull(15, model.getSaveDateTo());
    // The WHERE clause uses the same key as the SET value at 1, so the update rewrites the row in
    // place without changing its id.
    sqLiteStatement.bindLong(16, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ComplaintHistory model) {
    // Only placeholder of getDeleteStatementQuery; the row is chosen by key alone.
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final boolean exists(ComplaintHistory model, DatabaseWrapper wrapper) {
    // The `id > 0` check short-circuits, so an unsaved object with id 0 is reported missing
    // without a database query. Otherwise a COUNT query on the key decides whether the saver
    // updates or inserts.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(ComplaintHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ComplaintHistory model) {
    // The primary condition is just `id` equality, used by exists() and by key-based lookups.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Wraps a bare name in backticks when it is not already quoted, so "status" and "`status`"
    // both reach the same case below.
    String array = QueryBuilder.quoteIfNeeded(name);
    switch (array) {
      case "`id`": {
        return id;
      }
      case "`registrationDate`": {
        return registrationDate;
      }
      case "`fioraGUID`": {
        return fioraGUID;
      }
      case "`modification`": {
        return modification;
      }
      case "`number`": {
        return number;
      }
      case "`oddzialOdp`": {
        return oddzialOdp;
      }
      case "`oddzialRej`": {
        return oddzialRej;
      }
      case "`kind`": {
        return kind;
      }
      case "`kindId`": {
        return kindId;
      }
      case "`itemsCount`": {
        return itemsCount;
      }
      case "`status`": {
        return status;
      }
      case "`docNagId`": {
        return docNagId;
      }
      case "`decision`": {
        return decision;
      }
      case "`saveDateFrom`": {
        return saveDateFrom;
      }
      case "`saveDateTo`": {
        return saveDateTo;
      }
      default:
        // Names that are not one of the fifteen columns of this table are rejected rather than
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes the statement a no-op when the table is already there; AUTOINCREMENT
    // lets SQLite assign `id` when an insert leaves it out.
    return "CREATE TABLE IF NOT EXISTS `ComplaintHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `registrationDate` INTEGER, `fioraGUID` TEXT, `modification` INTEGER, `number` TEXT, `oddzialOdp` TEXT, `oddzialRej` TEXT, `kind` TEXT, `kindId` INTEGER, `itemsCount` INTEGER, `status` TEXT, `docNagId` TEXT, `decision` TEXT, `saveDateFrom` INTEGER, `saveDateTo` INTEGER)";
  }

  @Override
  public final ModelSaver<ComplaintHistory> createSingleModelSaver() {
    // Uses the auto-increment saver, which relies on getAutoIncrementingId, updateAutoIncrement
    // and the id-free insert query.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so SQLite generates it; the 14 placeholders match bindToInsertStatement with
    // start 0.
    return "INSERT OR REPLACE INTO `ComplaintHistory`(`registrationDate`,`fioraGUID`,`modification`,`number`,`oddzialOdp`,`oddzialRej`,`kind`,`kindId`,`itemsCount`,`status`,`docNagId`,`decision`,`saveDateFrom`,`saveDateTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Sixteen placeholders: fifteen SET values plus the key in WHERE, bound by
    // bindToUpdateStatement.
    return "UPDATE `ComplaintHistory` SET `id`=?,`registrationDate`=?,`fioraGUID`=?,`modification`=?,`number`=?,`oddzialOdp`=?,`oddzialRej`=?,`kind`=?,`kindId`=?,`itemsCount`=?,`status`=?,`docNagId`=?,`decision`=?,`saveDateFrom`=?,`saveDateTo`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ComplaintHistory` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes `id` explicitly, 15 placeholders in all, bound by bindToStatement; with REPLACE, an
    // existing key overwrites its row.
    return "INSERT OR REPLACE INTO `ComplaintHistory`(`id`,`registrationDate`,`fioraGUID`,`modification`,`number`,`oddzialOdp`,`oddzialRej`,`kind`,`kindId`,`itemsCount`,`status`,`docNagId`,`decision`,`saveDateFrom`,`saveDateTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ComplaintHistory model) {
    // Without an explicit default, a NULL key comes back as the library's primitive default rather
    // than null.
    model.setId(cursor.getLongOrDefault("id"));
    // Nullable numeric columns pass an explicit null default so a missing value stays null on the
    // object instead of becoming 0.
    model.setRegistrationDate(cursor.getLongOrDefault("registrationDate", null));
    model.setFioraGUID(cursor.getStringOrDefault("fioraGUID"));
    model.setModification(cursor.getLongOrDefault("modification", null));
    model.setNumber(cursor.getStringOrDefault("number"));
    model.setOddzialOdp(cursor.getStringOrDefault("oddzialOdp"));
    model.setOddzialRej(cursor.getStringOrDefault("oddzialRej"));
    model.setKind(cursor.getStringOrDefault("kind"));
    model.setKindId(cursor.getIntOrDefault("kindId",null));
    model.setItemsCount(cursor.getIntOrDefault("itemsCount",null));
    model.setStatus(cursor.getStringOrDefault("status"));
    // Reads a NULL docNagId back as an empty string, matching how it is written, so callers do not
    // need to handle null for this field.
    model.setDocNagId(cursor.getStringOrDefault("docNagId", ""));
    model.setDecision(cursor.getStringOrDefault("decision"));
    model.setSaveDateFrom(cursor.getLongOrDefault("saveDateFrom", null));
    model.setSaveDateTo(cursor.getLongOrDefault("saveDateTo", null));
  }
}
