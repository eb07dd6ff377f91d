/*
 * Binds OfferPimCategory objects to the OfferPimCategory SQLite table for DBFlow. It declares the
 * eight columns, the SQL for create, insert, update and delete, and the code that fills each
 * statement's placeholders in that same column order. rowId is an autoincrement primary key that
 * inserts leave out; after an insert, updateAutoIncrement writes the new key into the model, and
 * later updates, deletes and exists checks use that key to find the row. Through this adapter,
 * null text fields are written as empty strings and read back as empty strings.
 */
package com.mivivik.library.Rest.model.search_bar;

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

public final class OfferPimCategory_Table extends ModelAdapter<OfferPimCategory> {
  public static final Property<Long> rowId =
      new Property<Long>(OfferPimCategory.class, "rowId");

  public static final Property<String> id1 =
      new Property<String>(OfferPimCategory.class, "id1");

  public static final Property<String> id2 =
      new Property<String>(OfferPimCategory.class, "id2");

  public static final Property<String> id3 =
      new Property<String>(OfferPimCategory.class, "id3");

  public static final Property<String> name1 =
      new Property<String>(OfferPimCategory.class, "name1");

  public static final Property<String> name2 =
      new Property<String>(OfferPimCategory.class, "name2");

  public static final Property<String> name3 =
      new Property<String>(OfferPimCategory.class, "name3");

  public static final Property<String> sapSubCategoryId =
      new Property<String>(OfferPimCategory.class, "sapSubCategoryId");

  /**
   * The order matches getCompiledStatementQuery and the table definition, with rowId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rowId,id1,id2,id3,name1,name2,name3,sapSubCategoryId};

  public OfferPimCategory_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfferPimCategory> getModelClass() {
    return OfferPimCategory.class;
  }

  @Override
  public final OfferPimCategory newInstance() {
    return new OfferPimCategory();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Property getProperty(String name) {
    // Callers may pass a bare or back-quoted name, and quoting first lets both forms match. For
    // example, "id1" becomes "`id1`" and returns id1. Any name outside this table throws
    // IllegalArgumentException instead of returning null.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`rowId`": {
        return rowId;
      }
      case "`id1`": {
        return id1;
      }
      case "`id2`": {
        return id2;
      }
      case "`id3`": {
        return id3;
      }
      case "`name1`": {
        return name1;
      }
      case "`name2`": {
        return name2;
      }
      case "`name3`": {
        return name3;
      }
      case "`sapSubCategoryId`": {
        return sapSubCategoryId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`OfferPimCategory`";
  }

  @Override
  public final void updateAutoIncrement(OfferPimCategory model, Number id) {
    // The id of the inserted row becomes the model's rowId, which update, delete and exists then
    // rely on.
    model.setRowId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(OfferPimCategory model) {
    return model.getRowId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  @Override
  public final ModelSaver<OfferPimCategory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<OfferPimCategory>();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OfferPimCategory object) {
    // Null values become empty strings, so these columns hold "" rather than NULL. rowId is left
    // out here because the database assigns it on insert.
    values.put("`id1`", object.getId1() != null ? object.getId1() : "");
    values.put("`id2`", object.getId2() != null ? object.getId2() : "");
    values.put("`id3`", object.getId3() != null ? object.getId3() : "");
    values.put("`name1`", object.getName1() != null ? object.getName1() : "");
    values.put("`name2`", object.getName2() != null ? object.getName2() : "");
    values.put("`name3`", object.getName3() != null ? object.getName3() : "");
    values.put("`sapSubCategoryId`", object.getSapSubCategoryId() != null ? object.getSapSubCategoryId() : "");
  }

  @Override
  public final void bindToContentValues(ContentValues values, OfferPimCategory object) {
    // The full value set puts rowId first and then adds the same seven columns as the insert
    // values.
    values.put("`rowId`", object.getRowId());
    bindToInsertValues(values, object);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OfferPimCategory object,
      int start) {
    // Placeholders run from start + 1 to start + 7 in the insert column order. With start 0 they
    // fill the seven ? of getInsertStatementQuery. With start 1, as bindToStatement passes, they
    // fill positions 2 to 8 after rowId.
    if(object.getId1() != null) {
      statement.bindString(start + 1, object.getId1());
    } else {
      statement.bindString(start + 1, "");
    }
    if(object.getId2() != null) {
      statement.bindString(start + 2, object.getId2());
    } else {
      statement.bindString(start + 2, "");
    }
    if(object.getId3() != null) {
      statement.bindString(start + 3, object.getId3());
    } else {
      statement.bindString(start + 3, "");
    }
    if(object.getName1() != null) {
      statement.bindString(start + 4, object.getName1());
    } else {
      statement.bindString(start + 4, "");
    }
    if(object.getName2() != null) {
      statement.bindString(start + 5, object.getName2());
    } else {
      statement.bindString(start + 5, "");
    }
    if(object.getName3() != null) {
      statement.bindString(start + 6, object.getName3());
    } else {
      statement.bindString(start + 6, "");
    }
    if(object.getSapSubCategoryId() != null) {
      statement.bindString(start + 7, object.getSapSubCategoryId());
    } else {
      statement.bindString(start + 7, "");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OfferPimCategory object) {
    // rowId takes placeholder 1 of getCompiledStatementQuery, so passing start 1 shifts the other
    // seven columns to positions 2 through 8.
    statement.bindLong(1, object.getRowId());
    bindToInsertStatement(statement, object, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OfferPimCategory object) {
    // Placeholder 1 is the SET value for rowId, 2 to 8 are the seven text columns, and 9 is the
    // WHERE rowId. Both rowId slots receive the same value, so the row keeps its key.
    statement.bindLong(1, object.getRowId());
    if(object.getId1() != null) {
      statement.bindString(2, object.getId1());
    } else {
      statement.bindString(2, "");
    }
    if(object.getId2() != null) {
      statement.bindString(3, object.getId2());
    } else {
      statement.bindString(3, "");
    }
    if(object.getId3() != null) {
      statement.bindString(4, object.getId3());
    } else {
      statement.bindString(4, "");
    }
    if(object.getName1() != null) {
      statement.bindString(5, object.getName1());
    } else {
      statement.bindString(5, "");
    }
    if(object.getName2() != null) {
      statement.bindString(6, object.getName2());
    } else {
      statement.bindString(6, "");
    }
    if(object.getName3() != null) {
      statement.bindString(7, object.getName3());
    } else {
      statement.bindString(7, "");
    }
    if(object.getSapSubCategoryId() != null) {
      statement.bindString(8, object.getSapSubCategoryId());
    } else {
      statement.bindString(8, "");
    }
    statement.bindLong(9, object.getRowId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OfferPimCategory object) {
    statement.bindLong(1, object.getRowId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OfferPimCategory model) {
    // Reading uses the same empty-string default as writing. A field that was null when saved
    // therefore comes back as "", not null.
    model.setRowId(cursor.getLongOrDefault("rowId"));
    model.setId1(cursor.getStringOrDefault("id1", ""));
    model.setId2(cursor.getStringOrDefault("id2", ""));
    model.setId3(cursor.getStringOrDefault("id3", ""));
    model.setName1(cursor.getStringOrDefault("name1", ""));
    model.setName2(cursor.getStringOrDefault("name2", ""));
    model.setName3(cursor.getStringOrDefault("name3", ""));
    model.setSapSubCategoryId(cursor.getStringOrDefault("sapSubCategoryId", ""));
  }

  @Override
  public final boolean exists(OfferPimCategory model, DatabaseWrapper wrapper) {
    // A model whose rowId is 0 or negative, such as one never inserted, is reported as absent
    // without touching the database. Otherwise a count query on its rowId decides.
    return model.getRowId() > 0 && SQLite.selectCountOf()
    .from(OfferPimCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OfferPimCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    // rowId alone identifies a row. This clause is the WHERE used by exists.
    clause.and(rowId.eq(model.getRowId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // rowId is omitted so SQLite assigns it. The seven placeholders line up with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `OfferPimCategory`(`id1`,`id2`,`id3`,`name1`,`name2`,`name3`,`sapSubCategoryId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OfferPimCategory`(`rowId`,`id1`,`id2`,`id3`,`name1`,`name2`,`name3`,`sapSubCategoryId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `OfferPimCategory` SET `rowId`=?,`id1`=?,`id2`=?,`id3`=?,`name1`=?,`name2`=?,`name3`=?,`sapSubCategoryId`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OfferPimCategory` WHERE `rowId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op. AUTOINCREMENT keeps SQLite from reusing the
    // rowId values of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `OfferPimCategory`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `id1` TEXT, `id2` TEXT, `id3` TEXT, `name1` TEXT, `name2` TEXT, `name3` TEXT, `sapSubCategoryId` TEXT)";
  }
}
