/*
 * Maps BasketItemOld objects to rows of the `BasketItem` SQLite table through DBFlow's
 * ModelAdapter contract, so the library can create, insert, update, delete and load them. The
 * static Property fields name each column for query building. The bind methods write model fields
 * into prepared statements or ContentValues, and loadFromCursor reads them back. Parameter
 * positions in each bind method must match the column order of the matching SQL string below, so a
 * column added or reordered in one place has to be changed in all of them. The row is identified
 * by the pair wareId plus contractorId, which getPrimaryConditionClause, exists and the update and
 * delete statements all share.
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

public final class BasketItemOld_Table extends ModelAdapter<BasketItemOld> {
  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<>(BasketItemOld.class, "wareId");

  public static final Property<String> contractorId = new Property<>(BasketItemOld.class, "contractorId");

  public static final Property<String> offer_wareId = new Property<>(BasketItemOld.class, "offer_wareId");

  public static final Property<Double> count = new Property<>(BasketItemOld.class, "count");

  public static final Property<Double> nettoPrice = new Property<>(BasketItemOld.class, "nettoPrice");

  public static final Property<Double> bruttoPrice = new Property<>(BasketItemOld.class, "bruttoPrice");

  public static final Property<Long> assortment = new Property<>(BasketItemOld.class, "assortment");

  public static final Property<Integer> couponId = new Property<>(BasketItemOld.class, "couponId");

  public static final Property<Integer> couponAmount = new Property<>(BasketItemOld.class, "couponAmount");

  public static final Property<String> offersSourceJson = new Property<>(BasketItemOld.class, "offersSourceJson");

  /**
   * Column order here matches the CREATE, INSERT and UPDATE column lists and the bind positions,
   * so callers that iterate it see columns in table order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {wareId,contractorId,offer_wareId,count,nettoPrice,bruttoPrice,assortment,couponId,couponAmount,offersSourceJson};

  public BasketItemOld_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BasketItemOld> getModelClass() {
    return BasketItemOld.class;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both a bare name such as count and the backticked `count` reach the same
    // case; any name outside the ten columns throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`wareId`": {
        return wareId;
      }
      case "`contractorId`": {
        return contractorId;
      }
      case "`offer_wareId`": {
        return offer_wareId;
      }
      case "`count`": {
        return count;
      }
      case "`nettoPrice`": {
        return nettoPrice;
      }
      case "`bruttoPrice`": {
        return bruttoPrice;
      }
      case "`assortment`": {
        return assortment;
      }
      case "`couponId`": {
        return couponId;
      }
      case "`couponAmount`": {
        return couponAmount;
      }
      case "`offersSourceJson`": {
        return offersSourceJson;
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
  public final void bindToInsertValues(ContentValues values, BasketItemOld model) {
    // wareId and contractorId together form the primary key, so these two values decide which row
    // an insert creates or replaces.
    values.put("`wareId`", model.wareId != null ? model.wareId : null);
    values.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
    // Only the linked offer's wareId is stored, as a foreign key; the offer object itself is not
    // saved here, and a missing offer becomes SQL NULL.
    if (model.offer != null) {
      values.put("`offer_wareId`", ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      values.putNull("`offer_wareId`");
    }
    // Numeric fields are put as they are, so a default 0 in the model is stored as 0, not NULL.
    values.put("`count`", model.count);
    values.put("`nettoPrice`", model.nettoPrice);
    values.put("`bruttoPrice`", model.bruttoPrice);
    values.put("`assortment`", model.assortment);
    values.put("`couponId`", model.couponId);
    values.put("`couponAmount`", model.couponAmount);
    values.put("`offersSourceJson`", model.offersSourceJson != null ? model.offersSourceJson : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BasketItemOld model,
      int start) {
    // Positions are offset by start, so with start 0 wareId goes to placeholder 1 and
    // offersSourceJson to placeholder 10, matching the ten ? marks of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2 + start, model.contractorId != null ? model.contractorId : null);
    if (model.offer != null) {
      statement.bindStringOrNull(3 + start, ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindDouble(4 + start, model.count);
    statement.bindDouble(5 + start, model.nettoPrice);
    statement.bindDouble(6 + start, model.bruttoPrice);
    statement.bindLong(7 + start, model.assortment);
    // couponId and couponAmount are ints widened to long for binding; SQLite stores them as
    // INTEGER.
    statement.bindLong(8 + start, model.couponId);
    statement.bindLong(9 + start, model.couponAmount);
    statement.bindStringOrNull(10 + start, model.offersSourceJson != null ? model.offersSourceJson : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BasketItemOld model) {
    // Placeholders 1 to 10 fill the SET list in table order.
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2, model.contractorId != null ? model.contractorId : null);
    if (model.offer != null) {
      statement.bindStringOrNull(3, ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      statement.bindNull(3);
    }
    statement.bindDouble(4, model.count);
    statement.bindDouble(5, model.nettoPrice);
    statement.bindDouble(6, model.bruttoPrice);
    statement.bindLong(7, model.assortment);
    statement.bindLong(8, model.couponId);
    statement.bindLong(9, model.couponAmount);
    statement.bindStringOrNull(10, model.offersSourceJson != null ? model.offersSourceJson : null);
    // Placeholders 11 and 12 fill the WHERE clause with the model's current key, so the update
    // targets the row whose key the model now holds, not any earlier key.
    statement.bindStringOrNull(11, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(12, model.contractorId != null ? model.contractorId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BasketItemOld model) {
    // Binding order follows getDeleteStatementQuery: wareId first, then contractorId.
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2, model.contractorId != null ? model.contractorId : null);
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key's target table name is looked up from FlowManager when the query is built;
    // NO ACTION means deleting or changing an offer does not touch basket rows.
    return "CREATE TABLE IF NOT EXISTS `BasketItem`(`wareId` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `bruttoPrice` REAL, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, PRIMARY KEY(`wareId`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BasketItemOld model) {
    model.wareId = cursor.getStringOrDefault("wareId");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    // getColumnIndex returns -1 when the cursor's projection lacks the column, which together with
    // a NULL value leaves offer null.
    int indexoffer = cursor.getColumnIndex("offer_wareId");
    if (indexoffer != -1 && !cursor.isNull(indexoffer)) {
      // Loading each row with an offer runs one more query against OffersModel by wareId, so
      // loading many rows costs one lookup per row.
      model.offer = SQLite.select()
      .from(OffersModel.class).where()
      .and(OffersModel_Table.wareId.eq(cursor.getString(indexoffer))).querySingle();
    } else {
      model.offer = null;
    }
    // The OrDefault getters fall back to a default when the column is absent or NULL; assortment
    // names its default of 0 explicitly.
    model.count = cursor.getDoubleOrDefault("count");
    model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
    model.bruttoPrice = cursor.getDoubleOrDefault("bruttoPrice");
    model.assortment = cursor.getLongOrDefault("assortment", 0L);
    model.couponId = cursor.getIntOrDefault("couponId");
    model.couponAmount = cursor.getIntOrDefault("couponAmount");
    model.offersSourceJson = cursor.getStringOrDefault("offersSourceJson");
  }

  @Override
  public final boolean exists(BasketItemOld model, DatabaseWrapper wrapper) {
    // Counts rows matching the two key columns; it returns true when at least one exists.
    return SQLite.selectCountOf()
    .from(BasketItemOld.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BasketItemOld model) {
    // Both key columns are joined with AND, so a row matches only when wareId and contractorId are
    // equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(model.wareId));
    clause.and(contractorId.eq(model.contractorId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `BasketItem`(`wareId`,`contractorId`,`offer_wareId`,`count`,`nettoPrice`,`bruttoPrice`,`assortment`,`couponId`,`couponAmount`,`offersSourceJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BasketItem` WHERE `wareId`=? AND `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    // The table name is `BasketItem`, not the class name, so raw SQL must use this name.
    return "`BasketItem`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `BasketItem` SET `wareId`=?,`contractorId`=?,`offer_wareId`=?,`count`=?,`nettoPrice`=?,`bruttoPrice`=?,`assortment`=?,`couponId`=?,`couponAmount`=?,`offersSourceJson`=? WHERE `wareId`=? AND `contractorId`=?";
  }

  @Override
  public final BasketItemOld newInstance() {
    return new BasketItemOld();
  }
}
