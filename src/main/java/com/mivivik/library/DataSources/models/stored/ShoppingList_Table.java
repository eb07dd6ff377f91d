/*
 * Adapts ShoppingList objects to the `ShoppingList` SQLite table for DBFlow. The query getters
 * supply the CREATE, INSERT, UPDATE and DELETE texts, and the bind methods fill those placeholders
 * in one fixed column order. loadFromCursor reads rows back into a model. Rows are keyed by the
 * pair id and contractorId, which the update and delete WHERE clauses, getPrimaryConditionClause
 * and exists all match on. Each insert, update, save and delete override runs the list-row
 * operation first. It then applies the same operation to the ShoppingListPosition children, but
 * only when getPositions() is non-null.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify and instead modify the
 * Java file from which it was generated.
 */
public final class ShoppingList_Table extends  ModelAdapter<ShoppingList> {

  /**
   * Describes the {@code id} to getDBHelper. */
  public final static Property<Long> id = new Property<Long>(ShoppingList.class, "id");

  /**
   * Describes the {@code oryginalId} to getDBHelper. */
  public final static Property<Long> oryginalId = new Property<Long>(ShoppingList.class, "oryginalId");

  /**
   * Describes the {@code contractorId} to getDBHelper. */
  public final static Property<String> contractorId = new Property<String>(ShoppingList.class, "contractorId");

  /**
   * Describes the {@code name} to getDBHelper. */
  public final static Property<String> name = new Property<String>(ShoppingList.class, "name");

  /**
   * Describes the {@code nameHeader} to getDBHelper. */
  public final static Property<String> nameHeader = new Property<String>(ShoppingList.class, "nameHeader");

  /**
   * Describes the {@code type} to getDBHelper. */
  public final static Property<String> type = new Property<String>(ShoppingList.class, "type");

  /**
   * Describes the {@code typeHeader} to getDBHelper. */
  public final static Property<String> typeHeader = new Property<String>(ShoppingList.class, "typeHeader");

  /**
   * Describes the {@code dateFrom} to getDBHelper. */
  public final static Property<String> dateFrom = new Property<String>(ShoppingList.class, "dateFrom");

  /**
   * Describes the {@code dateTo} to getDBHelper. */
  public final static Property<String> dateTo = new Property<String>(ShoppingList.class, "dateTo");

  /**
   * Describes the {@code toSynchronise} to getDBHelper. */
  public final static Property<Integer> toSynchronise = new Property<Integer>(ShoppingList.class, "toSynchronise");

  /**
   * Describes the {@code positionsSize} to getDBHelper. */
  public final static Property<Integer> positionsSize = new Property<Integer>(ShoppingList.class, "positionsSize");

  /**
   * Describes the {@code pioririty} to getDBHelper. */
  public final static Property<Integer> pioririty = new Property<Integer>(ShoppingList.class, "pioririty");

  /**
   * Describes the {@code isDashboadAdmin} to getDBHelper. */
  public final static Property<Boolean> isDashboadAdmin = new Property<Boolean>(ShoppingList.class, "isDashboadAdmin");

  /**
   * Column order here is the same as in the creation, insert and update texts and in every bind
   * method. Adding or moving a column means changing all of them together, or values land in the
   * wrong placeholders.
   */
  public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,oryginalId,contractorId,name,nameHeader,type,typeHeader,dateFrom,dateTo,toSynchronise,positionsSize,pioririty,isDashboadAdmin};

  @Override
  public final Class<ShoppingList> getModelClass() {
    return ShoppingList.class;
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "name" and "`name`" reach the `name`
   * case. A column that is not in this table throws IllegalArgumentException rather than returning
   * null.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`oryginalId`": {
        return oryginalId;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`name`": {
        return name;
      }
      case "`nameHeader`": {
        return nameHeader;
      }
      case "`type`": {
        return type;
      }
      case "`typeHeader`": {
        return typeHeader;
      }
      case "`dateFrom`": {
        return dateFrom;
      }
      case "`dateTo`": {
        return dateTo;
      }
      case "`toSynchronise`": {
        return toSynchronise;
      }
      case "`positionsSize`": {
        return positionsSize;
      }
      case "`pioririty`": {
        return pioririty;
      }
      case "`isDashboadAdmin`": {
        return isDashboadAdmin;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public ShoppingList_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Keys are backtick-quoted to match the quoted names in the SQL texts. The boolean is written as
   * 1 or 0 because its column is declared INTEGER.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, ShoppingList model) {

    contentValues.put("`id`", model.id);
    contentValues.put("`oryginalId`", model.oryginalId);
    contentValues.put("`contractorId`", model.contractorId);
    contentValues.put("`name`", model.name);
    contentValues.put("`nameHeader`", model.nameHeader);
    contentValues.put("`type`", model.type);
    contentValues.put("`typeHeader`", model.typeHeader);
    contentValues.put("`dateFrom`", model.dateFrom);
    contentValues.put("`dateTo`", model.dateTo);
    contentValues.put("`toSynchronise`", model.toSynchronise);
    contentValues.put("`positionsSize`", model.positionsSize);
    contentValues.put("`pioririty`", model.pioririty);
    contentValues.put("`isDashboadAdmin`", model.isDashboadAdmin ? 1 : 0);
  }

  /**
   * Placeholders are numbered from 1 and shifted by start. With start 0, id binds to 1 and
   * isDashboadAdmin to 13; with start 13, they bind to 14 and 26. The sequence must follow the
   * column list of getCompiledStatementQuery. bindStringOrNull writes SQL NULL for a null string.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShoppingList model, int start) {
    statement.bindLong(1 + start, model.id);
    statement.bindLong(2 + start, model.oryginalId);
    statement.bindStringOrNull(3 + start, model.contractorId);
    statement.bindStringOrNull(4 + start, model.name);
    statement.bindStringOrNull(5 + start, model.nameHeader);
    statement.bindStringOrNull(6 + start, model.type);
    statement.bindStringOrNull(7 + start, model.typeHeader);
    statement.bindStringOrNull(8 + start, model.dateFrom);
    statement.bindStringOrNull(9 + start, model.dateTo);
    statement.bindLong(10 + start, model.toSynchronise);
    statement.bindLong(11 + start, model.positionsSize);
    statement.bindLong(12 + start, model.pioririty);
    statement.bindLong(13 + start, model.isDashboadAdmin ? 1 : 0);
  }

  /**
   * Positions 1 to 13 fill the SET list, and 14 and 15 fill the WHERE key. Both groups take id and
   * contractorId from the model as it is now. The row updated is therefore the one whose key
   * equals the model's current key, and that key is rewritten with the same values.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ShoppingList model) {
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.oryginalId);
    statement.bindStringOrNull(3, model.contractorId);
    statement.bindStringOrNull(4, model.name);
    statement.bindStringOrNull(5, model.nameHeader);
    statement.bindStringOrNull(6, model.type);
    statement.bindStringOrNull(7, model.typeHeader);
    statement.bindStringOrNull(8, model.dateFrom);
    statement.bindStringOrNull(9, model.dateTo);
    statement.bindLong(10, model.toSynchronise);
    statement.bindLong(11, model.positionsSize);
    statement.bindLong(12, model.pioririty);
    statement.bindLong(13, model.isDashboadAdmin ? 1 : 0);
    statement.bindLong(14, model.id);
    statement.bindStringOrNull(15, model.contractorId);
  }

  /**
   * Binds the two key parts in the order of the WHERE in getDeleteStatementQuery: id first, then
   * contractorId.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ShoppingList model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.contractorId);
  }

  /**
   * Counts rows matching the composite key built by getPrimaryConditionClause. It returns true
   * when at least one such row exists.
   */
  @Override
  public final boolean exists(ShoppingList model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ShoppingList.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * Both key parts are matched because the table's primary key is the pair. Two lists may share an
   * id under different contractorId values, so matching on id alone could select rows of other
   * contractors.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ShoppingList model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    clause.and(contractorId.eq(model.contractorId));
    return clause;
  }

  /**
   * Deletes the list row first, then its positions. The returned flag reflects only the list row.
   * The in-memory positions field is set to null afterwards, even when getPositions() returned
   * null.
   */
  @Override
  public final boolean delete(ShoppingList model) {
    boolean result = super.delete(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).deleteAll(model.getPositions());
    }
    model.positions = null;
    return result;
  }

  /**
   * Follows the same cascade as delete(model), but the parent and child deletes both run on the
   * given wrapper.
   */
  @Override
  public final  boolean delete(ShoppingList model, DatabaseWrapper wrapper) {
    boolean result = super.delete(model, wrapper);
    if (model.getPositions() != null) {
    FlowManager.getModelAdapter(ShoppingListPosition.class).deleteAll(model.getPositions(), wrapper);
    }
    model.positions = null;
    return result;
  }

  /**
   * Saves the positions after the list row. Their outcome does not change the returned flag, which
   * comes from the list row alone.
   */
  @Override
  public final boolean save(ShoppingList model) {
    boolean result = super.save(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).saveAll(model.getPositions());
    }
    return result;
  }

  @Override
  public final long insert(ShoppingList model) {
    // This local id shadows the static id column property inside this method. It holds the value
    // returned by super.insert, which is also what the method returns.
    final long id = super.insert(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).insertAll(model.getPositions());
    }
    return id;
  }

  /**
   * Uses the same parent-then-children order as save. The returned flag comes only from updating
   * the list row.
   */
  @Override
  public final boolean update(ShoppingList model) {
    boolean result = super.update(model);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).updateAll(model.getPositions());
    }
    return result;
  }

  /**
   * Passes the wrapper to both the parent save and the child saveAll, so the two run on the same
   * database handle.
   */
  @Override
  public final boolean save(ShoppingList model, DatabaseWrapper wrapper) {
    boolean result = super.save(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).saveAll(model.getPositions(), wrapper);
    }
    return result;
  }

  /**
   * Like insert(model), but the parent and child inserts both use the supplied wrapper. The local
   * id again shadows the column property.
   */
  @Override
  public final long insert(ShoppingList model, DatabaseWrapper wrapper) {
    final long id = super.insert(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).insertAll(model.getPositions(), wrapper);
    }
    return id;
  }

  /**
   * Like update(model), with the wrapper passed to both the list-row update and the position
   * updates.
   */
  @Override
  public final boolean update(ShoppingList model, DatabaseWrapper wrapper) {
    boolean result = super.update(model, wrapper);
    if (model.getPositions() != null) {
      FlowManager.getModelAdapter(ShoppingListPosition.class).updateAll(model.getPositions(), wrapper);
    }
    return result;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ShoppingList model) {
    // The OrDefault getters fall back to a default value when a column is absent from the cursor
    // or NULL, so a row read through a partial projection still loads.
    model.id =cursor.getLongOrDefault("id");
    model.oryginalId =cursor.getLongOrDefault("oryginalId");
    model.contractorId =cursor.getStringOrDefault("contractorId");
    model.name =cursor.getStringOrDefault("name");
    model.nameHeader =cursor.getStringOrDefault("nameHeader");
    model.type =cursor.getStringOrDefault("type");
    model.typeHeader =cursor.getStringOrDefault("typeHeader");
    model.dateFrom =cursor.getStringOrDefault("dateFrom");
    model.dateTo =cursor.getStringOrDefault("dateTo");
    model.toSynchronise =cursor.getIntOrDefault("toSynchronise");
    model.positionsSize =cursor.getIntOrDefault("positionsSize");
    model.pioririty =cursor.getIntOrDefault("pioririty");
    // getColumnIndex returns -1 when the cursor lacks the column. In that case, or when the value
    // is NULL, the flag becomes false.
    int index_isDashboadAdmin = cursor.getColumnIndex("isDashboadAdmin");
    if(index_isDashboadAdmin != -1 && !cursor.isNull(index_isDashboadAdmin)) {
      model.isDashboadAdmin = cursor.getBoolean(index_isDashboadAdmin);
    } else {
      model.isDashboadAdmin =false;
    }
    // Runs last, after every column, including both key parts, has been read. Its return value is
    // not used here.
    model.getPositions();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing table without failing. The composite PRIMARY
    // KEY is what makes each id and contractorId pair unique.
    return "CREATE TABLE IF NOT EXISTS `ShoppingList`(`id` INTEGER, `oryginalId` INTEGER, `contractorId` TEXT, `name` TEXT, `nameHeader` TEXT, `type` TEXT, `typeHeader` TEXT, `dateFrom` TEXT, `dateTo` TEXT, `toSynchronise` INTEGER, `positionsSize` INTEGER, `pioririty` INTEGER, `isDashboadAdmin` INTEGER, PRIMARY KEY(`id`, `contractorId`))";
  }

  @Override
  public final String getTableName() {
    return "`ShoppingList`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholders 14 and 15 in the WHERE are bound by bindToUpdateStatement from the model's id
    // and contractorId.
    return "UPDATE `ShoppingList` SET `id`=?,`oryginalId`=?,`contractorId`=?,`name`=?,`nameHeader`=?,`type`=?,`typeHeader`=?,`dateFrom`=?,`dateTo`=?,`toSynchronise`=?,`positionsSize`=?,`pioririty`=?,`isDashboadAdmin`=? WHERE `id`=? AND `contractorId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders in column order, matched one-to-one by bindToInsertStatement.
    return "INSERT INTO `ShoppingList`(`id`,`oryginalId`,`contractorId`,`name`,`nameHeader`,`type`,`typeHeader`,`dateFrom`,`dateTo`,`toSynchronise`,`positionsSize`,`pioririty`,`isDashboadAdmin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its two placeholders are bound by bindToDeleteStatement: id first, then contractorId.
    return "DELETE FROM `ShoppingList` WHERE `id`=? AND `contractorId`=?";
  }

  @Override
  public final ShoppingList newInstance() {
    return new ShoppingList();
  }
}
