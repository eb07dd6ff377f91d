/*
 * Maps the OrderOffer model onto the SQLite table `OrderOffer` for DBFlow's ModelAdapter, covering
 * 26 columns keyed by the pair wareId and idx. The static Property constants name each column for
 * query building, and getProperty resolves a column name to one of them. The bind methods copy
 * model fields into ContentValues or into the numbered ? slots of the SQL strings returned by
 * getCompiledStatementQuery, getUpdateStatementQuery and getDeleteStatementQuery, while
 * loadFromCursor reads a row back by column name. The column order in ALL_COLUMN_PROPERTIES, in
 * the CREATE and INSERT texts and in the insert and update binders is the same, and the positional
 * binders rely on that.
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

public final class OrderOffer_Table extends ModelAdapter<OrderOffer> {
  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<>(OrderOffer.class, "wareId");

  /**
   * Primary Key
   */
  public static final Property<String> idx = new Property<>(OrderOffer.class, "idx");

  /**
   * Each Property pairs OrderOffer with a bare column name and acts as a typed handle for building
   * conditions, as getPrimaryConditionClause does with wareId.eq and idx.eq; the generic type
   * follows the SQL type, Float for REAL, Integer or Long for INTEGER, String for TEXT.
   */
  public static final Property<Float> rebate = new Property<>(OrderOffer.class, "rebate");

  public static final Property<Float> nettoPrice = new Property<>(OrderOffer.class, "nettoPrice");

  public static final Property<Float> nettoValue = new Property<>(OrderOffer.class, "nettoValue");

  public static final Property<Float> grossValue = new Property<>(OrderOffer.class, "grossValue");

  public static final Property<Float> bruttoPrice = new Property<>(OrderOffer.class, "bruttoPrice");

  public static final Property<Float> budgetPrice = new Property<>(OrderOffer.class, "budgetPrice");

  public static final Property<String> wareName = new Property<>(OrderOffer.class, "wareName");

  public static final Property<Integer> vat = new Property<>(OrderOffer.class, "vat");

  public static final Property<String> dateExecution = new Property<>(OrderOffer.class, "dateExecution");

  public static final Property<String> invoiceNumber = new Property<>(OrderOffer.class, "invoiceNumber");

  public static final Property<Float> count = new Property<>(OrderOffer.class, "count");

  public static final Property<Float> countReal = new Property<>(OrderOffer.class, "countReal");

  public static final Property<String> delivererId = new Property<>(OrderOffer.class, "delivererId");

  public static final Property<String> rejectReason = new Property<>(OrderOffer.class, "rejectReason");

  public static final Property<String> promoBudgetId = new Property<>(OrderOffer.class, "promoBudgetId");

  public static final Property<Float> promoBudgetPrice = new Property<>(OrderOffer.class, "promoBudgetPrice");

  public static final Property<String> positionType = new Property<>(OrderOffer.class, "positionType");

  public static final Property<String> substituteWareId = new Property<>(OrderOffer.class, "substituteWareId");

  public static final Property<Integer> confirmStatus = new Property<>(OrderOffer.class, "confirmStatus");

  public static final Property<Long> headerId = new Property<>(OrderOffer.class, "headerId");

  public static final Property<String> sapPositionNumber = new Property<>(OrderOffer.class, "sapPositionNumber");

  public static final Property<String> editStatus = new Property<>(OrderOffer.class, "editStatus");

  public static final Property<String> sapOrderNumber = new Property<>(OrderOffer.class, "sapOrderNumber");

  public static final Property<Long> positionId = new Property<>(OrderOffer.class, "positionId");

  /**
   * Lists all 26 columns in table order, with the key columns at their table positions (wareId
   * seventh, idx twelfth) rather than first; getAllColumnProperties returns this same array
   * instance, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{rebate, nettoPrice, nettoValue, grossValue, bruttoPrice, budgetPrice, wareId, wareName, vat, dateExecution, invoiceNumber, idx, count, countReal, delivererId, rejectReason, promoBudgetId, promoBudgetPrice, positionType, substituteWareId, confirmStatus, headerId, sapPositionNumber, editStatus, sapOrderNumber, positionId};

  /**
   * The DatabaseDefinition goes to ModelAdapter unchanged; the adapter keeps no state of its own
   * beyond the static column constants.
   */
  public OrderOffer_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OrderOffer> getModelClass() {
    return OrderOffer.class;
  }

  /**
   * Supplies the blank OrderOffer that loadFromCursor then fills field by field.
   */
  @Override
  public final OrderOffer newInstance() {
    return new OrderOffer();
  }

  @Override
  public final Property getProperty(String name) {
    // Normalising to backtick-quoted form lets callers pass either rebate or `rebate`, since both
    // become `rebate` and hit the same case; matching is exact and case-sensitive, so Rebate falls
    // to the default branch.
    String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`rebate`": {
        return rebate;
      }
      case "`nettoPrice`": {
        return nettoPrice;
      }
      case "`nettoValue`": {
        return nettoValue;
      }
      case "`grossValue`": {
        return grossValue;
      }
      case "`bruttoPrice`": {
        return bruttoPrice;
      }
      case "`budgetPrice`": {
        return budgetPrice;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`wareName`": {
        return wareName;
      }
      case "`vat`": {
        return vat;
      }
      case "`dateExecution`": {
        return dateExecution;
      }
      case "`invoiceNumber`": {
        return invoiceNumber;
      }
      case "`idx`": {
        return idx;
      }
      case "`count`": {
        return count;
      }
      case "`countReal`": {
        return countReal;
      }
      case "`delivererId`": {
        return delivererId;
      }
      case "`rejectReason`": {
        return rejectReason;
      }
      case "`promoBudgetId`": {
        return promoBudgetId;
      }
      case "`promoBudgetPrice`": {
        return promoBudgetPrice;
      }
      case "`positionType`": {
        return positionType;
      }
      case "`substituteWareId`": {
        return substituteWareId;
      }
      case "`confirmStatus`": {
        return confirmStatus;
      }
      case "`headerId`": {
        return headerId;
      }
      case "`sapPositionNumber`": {
        return sapPositionNumber;
      }
      case "`editStatus`": {
        return editStatus;
      }
      case "`sapOrderNumber`": {
        return sapOrderNumber;
      }
      case "`positionId`": {
        return positionId;
      }
      default: {
        // Any name that is not one of these 26 columns, including a column of another table, ends
        // here instead of yielding null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, OrderOffer model) {
    // Keys are backtick-quoted column names and values come straight from the model fields, with
    // the key columns wareId and idx written like any other column.
    contentValues.put("`rebate`", model.rebate);
    contentValues.put("`nettoPrice`", model.nettoPrice);
    contentValues.put("`nettoValue`", model.nettoValue);
    contentValues.put("`grossValue`", model.grossValue);
    contentValues.put("`bruttoPrice`", model.bruttoPrice);
    contentValues.put("`budgetPrice`", model.budgetPrice);
    contentValues.put("`wareId`", model.wareId);
    contentValues.put("`wareName`", model.wareName);
    contentValues.put("`vat`", model.vat);
    contentValues.put("`dateExecution`", model.dateExecution);
    contentValues.put("`invoiceNumber`", model.invoiceNumber);
    contentValues.put("`idx`", model.idx);
    contentValues.put("`count`", model.count);
    contentValues.put("`countReal`", model.countReal);
    contentValues.put("`delivererId`", model.delivererId);
    contentValues.put("`rejectReason`", model.rejectReason);
    contentValues.put("`promoBudgetId`", model.promoBudgetId);
    contentValues.put("`promoBudgetPrice`", model.promoBudgetPrice);
    contentValues.put("`positionType`", model.positionType);
    contentValues.put("`substituteWareId`", model.substituteWareId);
    contentValues.put("`confirmStatus`", model.confirmStatus);
    contentValues.put("`headerId`", model.headerId);
    contentValues.put("`sapPositionNumber`", model.sapPositionNumber);
    contentValues.put("`editStatus`", model.editStatus);
    contentValues.put("`sapOrderNumber`", model.sapOrderNumber);
    contentValues.put("`positionId`", model.positionId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrderOffer model,
      int start) {
    // Slot n + start receives the nth INSERT column, so with start 0 rebate fills slot 1 and
    // positionId slot 26, matching the 26 ? marks of getCompiledStatementQuery; a larger start
    // shifts every slot past parameters bound earlier. Float fields go through bindDouble, int and
    // long fields through bindLong, and strings through bindStringOrNull, which binds SQL NULL for
    // a null string.
    statement.bindDouble(1 + start, model.rebate);
    statement.bindDouble(2 + start, model.nettoPrice);
    statement.bindDouble(3 + start, model.nettoValue);
    statement.bindDouble(4 + start, model.grossValue);
    statement.bindDouble(5 + start, model.bruttoPrice);
    statement.bindDouble(6 + start, model.budgetPrice);
    statement.bindStringOrNull(7 + start, model.wareId);
    statement.bindStringOrNull(8 + start, model.wareName);
    statement.bindLong(9 + start, model.vat);
    statement.bindStringOrNull(10 + start, model.dateExecution);
    statement.bindStringOrNull(11 + start, model.invoiceNumber);
    statement.bindStringOrNull(12 + start, model.idx);
    statement.bindDouble(13 + start, model.count);
    statement.bindDouble(14 + start, model.countReal);
    statement.bindStringOrNull(15 + start, model.delivererId);
    statement.bindStringOrNull(16 + start, model.rejectReason);
    statement.bindStringOrNull(17 + start, model.promoBudgetId);
    statement.bindDouble(18 + start, model.promoBudgetPrice);
    statement.bindStringOrNull(19 + start, model.positionType);
    statement.bindStringOrNull(20 + start, model.substituteWareId);
    statement.bindLong(21 + start, model.confirmStatus);
    statement.bindLong(22 + start, model.headerId);
    statement.bindStringOrNull(23 + start, model.sapPositionNumber);
    statement.bindStringOrNull(24 + start, model.editStatus);
    statement.bindStringOrNull(25 + start, model.sapOrderNumber);
    statement.bindLong(26 + start, model.positionId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OrderOffer model) {
    // Slots 1 to 26 fill the SET list of getUpdateStatementQuery in the same order as the insert
    // binder, with no offset because the update text begins with these columns.
    statement.bindDouble(1, model.rebate);
    statement.bindDouble(2, model.nettoPrice);
    statement.bindDouble(3, model.nettoValue);
    statement.bindDouble(4, model.grossValue);
    statement.bindDouble(5, model.bruttoPrice);
    statement.bindDouble(6, model.budgetPrice);
    statement.bindStringOrNull(7, model.wareId);
    statement.bindStringOrNull(8, model.wareName);
    statement.bindLong(9, model.vat);
    statement.bindStringOrNull(10, model.dateExecution);
    statement.bindStringOrNull(11, model.invoiceNumber);
    statement.bindStringOrNull(12, model.idx);
    statement.bindDouble(13, model.count);
    statement.bindDouble(14, model.countReal);
    statement.bindStringOrNull(15, model.delivererId);
    statement.bindStringOrNull(16, model.rejectReason);
    statement.bindStringOrNull(17, model.promoBudgetId);
    statement.bindDouble(18, model.promoBudgetPrice);
    statement.bindStringOrNull(19, model.positionType);
    statement.bindStringOrNull(20, model.substituteWareId);
    statement.bindLong(21, model.confirmStatus);
    statement.bindLong(22, model.headerId);
    statement.bindStringOrNull(23, model.sapPositionNumber);
    statement.bindStringOrNull(24, model.editStatus);
    statement.bindStringOrNull(25, model.sapOrderNumber);
    statement.bindLong(26, model.positionId);
    // Slots 27 and 28 feed WHERE `wareId`=? AND `idx`=? and reuse the model's current key values,
    // so the statement targets the row whose key equals what the model holds now and writes those
    // same keys back through SET.
    statement.bindStringOrNull(27, model.wareId);
    statement.bindStringOrNull(28, model.idx);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OrderOffer model) {
    // The two slots line up with WHERE `wareId`=? AND `idx`=? in getDeleteStatementQuery, so only
    // the row matching both key values is removed.
    statement.bindStringOrNull(1, model.wareId);
    statement.bindStringOrNull(2, model.idx);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OrderOffer model) {
    // Columns are looked up by name rather than position, so the cursor may list them in any
    // order; the OrDefault getters return a default value instead of failing when a column is
    // absent or NULL.
    model.rebate = cursor.getFloatOrDefault("rebate");
    model.nettoPrice = cursor.getFloatOrDefault("nettoPrice");
    model.nettoValue = cursor.getFloatOrDefault("nettoValue");
    model.grossValue = cursor.getFloatOrDefault("grossValue");
    model.bruttoPrice = cursor.getFloatOrDefault("bruttoPrice");
    model.budgetPrice = cursor.getFloatOrDefault("budgetPrice");
    model.wareId = cursor.getStringOrDefault("wareId");
    model.wareName = cursor.getStringOrDefault("wareName");
    model.vat = cursor.getIntOrDefault("vat");
    model.dateExecution = cursor.getStringOrDefault("dateExecution");
    model.invoiceNumber = cursor.getStringOrDefault("invoiceNumber");
    model.idx = cursor.getStringOrDefault("idx");
    model.count = cursor.getFloatOrDefault("count");
    model.countReal = cursor.getFloatOrDefault("countReal");
    model.delivererId = cursor.getStringOrDefault("delivererId");
    model.rejectReason = cursor.getStringOrDefault("rejectReason");
    model.promoBudgetId = cursor.getStringOrDefault("promoBudgetId");
    model.promoBudgetPrice = cursor.getFloatOrDefault("promoBudgetPrice");
    model.positionType = cursor.getStringOrDefault("positionType");
    model.substituteWareId = cursor.getStringOrDefault("substituteWareId");
    model.confirmStatus = cursor.getIntOrDefault("confirmStatus");
    model.headerId = cursor.getLongOrDefault("headerId");
    model.sapPositionNumber = cursor.getStringOrDefault("sapPositionNumber");
    model.editStatus = cursor.getStringOrDefault("editStatus");
    model.sapOrderNumber = cursor.getStringOrDefault("sapOrderNumber");
    model.positionId = cursor.getLongOrDefault("positionId");
  }

  @Override
  public final boolean exists(OrderOffer model, DatabaseWrapper wrapper) {
    // Counts rows matching both key columns from getPrimaryConditionClause and reports whether
    // that count has data, running the query against the supplied wrapper.
    return SQLite.selectCountOf()
    .from(OrderOffer.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrderOffer model) {
    // Builds wareId = value AND idx = value from the model, the same composite key used by the
    // update and delete WHERE texts and by PRIMARY KEY in getCreationQuery; exists depends on it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(model.wareId));
    clause.and(idx.eq(model.idx));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present, so adding or retyping a
    // column here does not alter an existing table. The composite PRIMARY KEY lets two rows share
    // a wareId as long as their idx differs.
    return "CREATE TABLE IF NOT EXISTS `OrderOffer`(`rebate` REAL, `nettoPrice` REAL, `nettoValue` REAL, `grossValue` REAL, `bruttoPrice` REAL, `budgetPrice` REAL, `wareId` TEXT, `wareName` TEXT, `vat` INTEGER, `dateExecution` TEXT, `invoiceNumber` TEXT, `idx` TEXT, `count` REAL, `countReal` REAL, `delivererId` TEXT, `rejectReason` TEXT, `promoBudgetId` TEXT, `promoBudgetPrice` REAL, `positionType` TEXT, `substituteWareId` TEXT, `confirmStatus` INTEGER, `headerId` INTEGER, `sapPositionNumber` TEXT, `editStatus` TEXT, `sapOrderNumber` TEXT, `positionId` INTEGER, PRIMARY KEY(`wareId`, `idx`))";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoted form the query strings use.
    return "`OrderOffer`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Holds 28 placeholders, 26 in SET in table order and then the two key columns in WHERE;
    // bindToUpdateStatement binds exactly these positions.
    return "UPDATE `OrderOffer` SET `rebate`=?,`nettoPrice`=?,`nettoValue`=?,`grossValue`=?,`bruttoPrice`=?,`budgetPrice`=?,`wareId`=?,`wareName`=?,`vat`=?,`dateExecution`=?,`invoiceNumber`=?,`idx`=?,`count`=?,`countReal`=?,`delivererId`=?,`rejectReason`=?,`promoBudgetId`=?,`promoBudgetPrice`=?,`positionType`=?,`substituteWareId`=?,`confirmStatus`=?,`headerId`=?,`sapPositionNumber`=?,`editStatus`=?,`sapOrderNumber`=?,`positionId`=? WHERE `wareId`=? AND `idx`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and its 26 ? marks follow ALL_COLUMN_PROPERTIES order, which
    // bindToInsertStatement mirrors slot for slot.
    return "INSERT INTO `OrderOffer`(`rebate`,`nettoPrice`,`nettoValue`,`grossValue`,`bruttoPrice`,`budgetPrice`,`wareId`,`wareName`,`vat`,`dateExecution`,`invoiceNumber`,`idx`,`count`,`countReal`,`delivererId`,`rejectReason`,`promoBudgetId`,`promoBudgetPrice`,`positionType`,`substituteWareId`,`confirmStatus`,`headerId`,`sapPositionNumber`,`editStatus`,`sapOrderNumber`,`positionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Two placeholders, bound by bindToDeleteStatement in key order, wareId then idx.
    return "DELETE FROM `OrderOffer` WHERE `wareId`=? AND `idx`=?";
  }
}
