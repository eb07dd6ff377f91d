/*
 * Maps BasketItem objects to rows of the `BasketItemNew` SQLite table through DBFlow's
 * ModelAdapter contract, covering table creation, inserts, updates, deletes, existence checks and
 * loading. The static Property fields name the eighteen columns for typed queries, and
 * ALL_COLUMN_PROPERTIES lists them in table order. Each bind method writes model fields into
 * statement placeholders or ContentValues in that same order, and loadFromCursor reads them back
 * and fetches the linked offer by its key. A row is identified by three columns together, wareId,
 * contractorWithLogin and contractorId, and every key-based method binds them in that order. Any
 * column added or moved has to change the properties, the SQL strings and all bind and load
 * methods together.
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

public final class BasketItem_Table extends ModelAdapter<BasketItem> {
  /**
   * Primary Key
   */
  public static final Property<String> wareId = new Property<>(BasketItem.class, "wareId");

  /**
   * contractorWithLogin is the second of the three primary key columns, between wareId and
   * contractorId.
   */
  public static final Property<String> contractorWithLogin = new Property<>(BasketItem.class, "contractorWithLogin");

  public static final Property<String> contractorId = new Property<>(BasketItem.class, "contractorId");

  public static final Property<String> offer_wareId = new Property<>(BasketItem.class, "offer_wareId");

  public static final Property<Double> count = new Property<>(BasketItem.class, "count");

  public static final Property<Double> nettoPrice = new Property<>(BasketItem.class, "nettoPrice");

  public static final Property<Double> nettoValue = new Property<>(BasketItem.class, "nettoValue");

  public static final Property<Double> bruttoValue = new Property<>(BasketItem.class, "bruttoValue");

  public static final Property<Double> budgetPrice = new Property<>(BasketItem.class, "budgetPrice");

  public static final Property<String> budgetPromotionIdFromServer = new Property<>(BasketItem.class, "budgetPromotionIdFromServer");

  public static final Property<Long> assortment = new Property<>(BasketItem.class, "assortment");

  public static final Property<Integer> couponId = new Property<>(BasketItem.class, "couponId");

  public static final Property<Integer> couponAmount = new Property<>(BasketItem.class, "couponAmount");

  public static final Property<String> offersSourceJson = new Property<>(BasketItem.class, "offersSourceJson");

  public static final Property<Long> lastEditTimestamp = new Property<>(BasketItem.class, "lastEditTimestamp");

  public static final Property<Long> lastEditTimestampOffline = new Property<>(BasketItem.class, "lastEditTimestampOffline");

  public static final Property<String> groupType = new Property<>(BasketItem.class, "groupType");

  public static final Property<String> groupId = new Property<>(BasketItem.class, "groupId");

  /**
   * Array order must match the column lists in the CREATE, INSERT and UPDATE strings; eighteen
   * entries for eighteen columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {wareId,contractorWithLogin,contractorId,offer_wareId,count,nettoPrice,nettoValue,bruttoValue,budgetPrice,budgetPromotionIdFromServer,assortment,couponId,couponAmount,offersSourceJson,lastEditTimestamp,lastEditTimestampOffline,groupType,groupId};

  public BasketItem_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BasketItem> getModelClass() {
    return BasketItem.class;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means both groupId and `groupId` resolve to the same Property; any name not
    // among the eighteen columns throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`wareId`": {
        return wareId;
      }
      case "`contractorWithLogin`": {
        return contractorWithLogin;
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
      case "`nettoValue`": {
        return nettoValue;
      }
      case "`bruttoValue`": {
        return bruttoValue;
      }
      case "`budgetPrice`": {
        return budgetPrice;
      }
      case "`budgetPromotionIdFromServer`": {
        return budgetPromotionIdFromServer;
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
      case "`lastEditTimestamp`": {
        return lastEditTimestamp;
      }
      case "`lastEditTimestampOffline`": {
        return lastEditTimestampOffline;
      }
      case "`groupType`": {
        return groupType;
      }
      case "`groupId`": {
        return groupId;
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
  public final void bindToInsertValues(ContentValues values, BasketItem model) {
    // The three key fields go in first; together they choose the row an insert creates or
    // replaces.
    values.put("`wareId`", model.wareId != null ? model.wareId : null);
    values.put("`contractorWithLogin`", model.contractorWithLogin != null ? model.contractorWithLogin : null);
    values.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
    // The offer is kept only as its wareId in offer_wareId; a null offer stores SQL NULL, and the
    // offer object itself is not saved by this adapter.
    if (model.offer != null) {
      values.put("`offer_wareId`", ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      values.putNull("`offer_wareId`");
    }
    // Primitive doubles and longs are put directly, so an unset field is stored as 0 rather than
    // NULL.
    values.put("`count`", model.count);
    values.put("`nettoPrice`", model.nettoPrice);
    values.put("`nettoValue`", model.nettoValue);
    values.put("`bruttoValue`", model.bruttoValue);
    values.put("`budgetPrice`", model.budgetPrice);
    values.put("`budgetPromotionIdFromServer`", model.budgetPromotionIdFromServer != null ? model.budgetPromotionIdFromServer : null);
    values.put("`assortment`", model.assortment);
    values.put("`couponId`", model.couponId);
    values.put("`couponAmount`", model.couponAmount);
    values.put("`offersSourceJson`", model.offersSourceJson != null ? model.offersSourceJson : null);
    // Both edit timestamps are longs stored as INTEGER; this adapter copies them as given and sets
    // neither.
    values.put("`lastEditTimestamp`", model.lastEditTimestamp);
    values.put("`lastEditTimestampOffline`", model.lastEditTimestampOffline);
    values.put("`groupType`", model.groupType != null ? model.groupType : null);
    values.put("`groupId`", model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BasketItem model,
      int start) {
    // Positions run from start+1 to start+18; with start 0, wareId binds to 1, offer_wareId to 4,
    // budgetPromotionIdFromServer to 10 and groupId to 18, matching the eighteen ? marks of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2 + start, model.contractorWithLogin != null ? model.contractorWithLogin : null);
    statement.bindStringOrNull(3 + start, model.contractorId != null ? model.contractorId : null);
    if (model.offer != null) {
      statement.bindStringOrNull(4 + start, ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      statement.bindNull(4 + start);
    }
    statement.bindDouble(5 + start, model.count);
    statement.bindDouble(6 + start, model.nettoPrice);
    statement.bindDouble(7 + start, model.nettoValue);
    statement.bindDouble(8 + start, model.bruttoValue);
    statement.bindDouble(9 + start, model.budgetPrice);
    statement.bindStringOrNull(10 + start, model.budgetPromotionIdFromServer != null ? model.budgetPromotionIdFromServer : null);
    statement.bindLong(11 + start, model.assortment);
    // couponId and couponAmount are ints widened to long for binding.
    statement.bindLong(12 + start, model.couponId);
    statement.bindLong(13 + start, model.couponAmount);
    statement.bindStringOrNull(14 + start, model.offersSourceJson != null ? model.offersSourceJson : null);
    statement.bindLong(15 + start, model.lastEditTimestamp);
    statement.bindLong(16 + start, model.lastEditTimestampOffline);
    statement.bindStringOrNull(17 + start, model.groupType != null ? model.groupType : null);
    statement.bindStringOrNull(18 + start, model.groupId != null ? model.groupId : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BasketItem model) {
    // Placeholders 1 to 18 fill the SET list in the same order as the insert.
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2, model.contractorWithLogin != null ? model.contractorWithLogin : null);
    statement.bindStringOrNull(3, model.contractorId != null ? model.contractorId : null);
    if (model.offer != null) {
      statement.bindStringOrNull(4, ((OffersModel) model.offer).wareId != null ? ((OffersModel) model.offer).wareId : null);
    } else {
      statement.bindNull(4);
    }
    statement.bindDouble(5, model.count);
    statement.bindDouble(6, model.nettoPrice);
    statement.bindDouble(7, model.nettoValue);
    statement.bindDouble(8, model.bruttoValue);
    statement.bindDouble(9, model.budgetPrice);
    statement.bindStringOrNull(10, model.budgetPromotionIdFromServer != null ? model.budgetPromotionIdFromServer : null);
    statement.bindLong(11, model.assortment);
    statement.bindLong(12, model.couponId);
    statement.bindLong(13, model.couponAmount);
    statement.bindStringOrNull(14, model.offersSourceJson != null ? model.offersSourceJson : null);
    statement.bindLong(15, model.lastEditTimestamp);
    statement.bindLong(16, model.lastEditTimestampOffline);
    statement.bindStringOrNull(17, model.groupType != null ? model.groupType : null);
    statement.bindStringOrNull(18, model.groupId != null ? model.groupId : null);
    // Placeholders 19 to 21 fill the WHERE clause with the model's current key, so for example a
    // model whose contractorId was changed updates the row holding the new value, not the one it
    // was loaded from.
    statement.bindStringOrNull(19, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(20, model.contractorWithLogin != null ? model.contractorWithLogin : null);
    statement.bindStringOrNull(21, model.contractorId != null ? model.contractorId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BasketItem model) {
    // Binding order follows getDeleteStatementQuery: wareId, contractorWithLogin, contractorId.
    statement.bindStringOrNull(1, model.wareId != null ? model.wareId : null);
    statement.bindStringOrNull(2, model.contractorWithLogin != null ? model.contractorWithLogin : null);
    statement.bindStringOrNull(3, model.contractorId != null ? model.contractorId : null);
  }

  @Override
  public final String getCreationQuery() {
    // The three-column primary key lets the same ware and contractor appear once per
    // contractorWithLogin value; the offers table name comes from FlowManager at call time, and NO
    // ACTION keeps offer changes from altering these rows.
    return "CREATE TABLE IF NOT EXISTS `BasketItemNew`(`wareId` TEXT, `contractorWithLogin` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `nettoValue` REAL, `bruttoValue` REAL, `budgetPrice` REAL, `budgetPromotionIdFromServer` TEXT, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, `lastEditTimestamp` INTEGER, `lastEditTimestampOffline` INTEGER, `groupType` TEXT, `groupId` TEXT, PRIMARY KEY(`wareId`, `contractorWithLogin`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BasketItem model) {
    model.wareId = cursor.getStringOrDefault("wareId");
    model.contractorWithLogin = cursor.getStringOrDefault("contractorWithLogin");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    // getColumnIndex gives -1 when the cursor was built without offer_wareId, so partial
    // projections and NULL values both leave offer null.
    int indexoffer = cursor.getColumnIndex("offer_wareId");
    if (indexoffer != -1 && !cursor.isNull(indexoffer)) {
      // Each loaded row with an offer key triggers a separate single-row query on OffersModel by
      // wareId, so loading a list costs one extra query per such row.
      model.offer = SQLite.select()
      .from(OffersModel.class).where()
      .and(OffersModel_Table.wareId.eq(cursor.getString(indexoffer))).querySingle();
    } else {
      model.offer = null;
    }
    // The OrDefault getters return a default when a column is absent or NULL, so rows read through
    // a partial projection still load without throwing.
    model.count = cursor.getDoubleOrDefault("count");
    model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
    model.nettoValue = cursor.getDoubleOrDefault("nettoValue");
    model.bruttoValue = cursor.getDoubleOrDefault("bruttoValue");
    model.budgetPrice = cursor.getDoubleOrDefault("budgetPrice");
    model.budgetPromotionIdFromServer = cursor.getStringOrDefault("budgetPromotionIdFromServer");
    // assortment names its fallback of 0 explicitly; the timestamp reads below rely on the
    // getter's own default.
    model.assortment = cursor.getLongOrDefault("assortment", 0L);
    model.couponId = cursor.getIntOrDefault("couponId");
    model.couponAmount = cursor.getIntOrDefault("couponAmount");
    model.offersSourceJson = cursor.getStringOrDefault("offersSourceJson");
    model.lastEditTimestamp = cursor.getLongOrDefault("lastEditTimestamp");
    model.lastEditTimestampOffline = cursor.getLongOrDefault("lastEditTimestampOffline");
    model.groupType = cursor.getStringOrDefault("groupType");
    model.groupId = cursor.getStringOrDefault("groupId");
  }

  @Override
  public final boolean exists(BasketItem model, DatabaseWrapper wrapper) {
    // Counts rows matching all three key columns and returns true when at least one exists.
    return SQLite.selectCountOf()
    .from(BasketItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BasketItem model) {
    // All three key equalities are joined with AND, so a row matches only when wareId,
    // contractorWithLogin and contractorId are all equal.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(wareId.eq(model.wareId));
    clause.and(contractorWithLogin.eq(model.contractorWithLogin));
    clause.and(contractorId.eq(model.contractorId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Column order here defines the positions used by bindToInsertStatement.
    return "INSERT INTO `BasketItemNew`(`wareId`,`contractorWithLogin`,`contractorId`,`offer_wareId`,`count`,`nettoPrice`,`nettoValue`,`bruttoValue`,`budgetPrice`,`budgetPromotionIdFromServer`,`assortment`,`couponId`,`couponAmount`,`offersSourceJson`,`lastEditTimestamp`,`lastEditTimestampOffline`,`groupType`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The delete removes only the row whose three key values match the bound ones.
    return "DELETE FROM `BasketItemNew` WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
  }

  @Override
  public final String getTableName() {
    // The stored table is `BasketItemNew`, not the class name, so raw SQL and foreign keys must
    // use this name.
    return "`BasketItemNew`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eighteen SET placeholders followed by three WHERE placeholders give the twenty-one positions
    // bound by bindToUpdateStatement.
    return "UPDATE `BasketItemNew` SET `wareId`=?,`contractorWithLogin`=?,`contractorId`=?,`offer_wareId`=?,`count`=?,`nettoPrice`=?,`nettoValue`=?,`bruttoValue`=?,`budgetPrice`=?,`budgetPromotionIdFromServer`=?,`assortment`=?,`couponId`=?,`couponAmount`=?,`offersSourceJson`=?,`lastEditTimestamp`=?,`lastEditTimestampOffline`=?,`groupType`=?,`groupId`=? WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
  }

  @Override
  public final BasketItem newInstance() {
    return new BasketItem();
  }
}
