/*
 * Maps Order objects to and from the SQLite table `OrdersUser` through DBFlow's ModelAdapter
 * contract. Forty static Property objects name the columns for building queries. The same forty
 * columns appear in one fixed order in the insert SQL, the update SQL, ALL_COLUMN_PROPERTIES and
 * the two statement binders, so positions in all of them must stay aligned. Writes go through
 * bindToInsertValues, bindToInsertStatement or bindToUpdateStatement, and reads go through
 * loadFromCursor. Rows are identified by the text column `id` alone, booleans are stored as 0 or 1
 * integers, and the invoiceIds list passes through a StoreAsStringConverter owned by the adapter
 * instance.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.StoreAsStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * The column properties are shared statics, but the converter belongs to an instance. The static
 * invoiceIds property reaches it through whichever adapter FlowManager has registered for Order.
 */
public final class Order_Table extends ModelAdapter<Order> {


  /**
   * This is the primary key column; getPrimaryConditionClause, exists, the update WHERE and the
   * delete WHERE all match on it alone.
   */
  public static final Property<String> id = new Property<String>(Order.class, "id");

  public static final Property<String> actionId = new Property<String>(Order.class, "actionId");

  public static final Property<Long> dateSend = new Property<Long>(Order.class, "dateSend");

  public static final Property<Long> dateIssue = new Property<Long>(Order.class, "dateIssue");

  /**
   * The column name dateExecutiom is repeated verbatim in getProperty, the binders, the cursor
   * read and every SQL string, so all copies must change together.
   */
  public static final Property<Long> dateExecutiom = new Property<Long>(Order.class, "dateExecutiom");

  public static final Property<Integer> doreal = new Property<Integer>(Order.class, "doreal");

  public static final Property<String> contractorId = new Property<String>(Order.class, "contractorId");

  public static final Property<Integer> loc = new Property<Integer>(Order.class, "loc");

  public static final Property<Integer> noSubOffer = new Property<Integer>(Order.class, "noSubOffer");

  public static final Property<String> department = new Property<String>(Order.class, "department");

  public static final Property<String> desc = new Property<String>(Order.class, "desc");

  public static final Property<Integer> phId = new Property<Integer>(Order.class, "phId");

  public static final Property<String> phExternal = new Property<String>(Order.class, "phExternal");

  public static final Property<String> promoDealId = new Property<String>(Order.class, "promoDealId");

  public static final Property<String> promoTargId = new Property<String>(Order.class, "promoTargId");

  /**
   * Boolean columns like this one are stored as INTEGER 1 or 0. The binders convert them with a
   * ternary, and loadFromCursor reads them back with getBoolean, treating a missing or NULL value
   * as false.
   */
  public static final Property<Boolean> isFairOrder = new Property<Boolean>(Order.class, "isFairOrder");

  public static final Property<String> paymentType = new Property<String>(Order.class, "paymentType");

  public static final Property<String> status = new Property<String>(Order.class, "status");

  public static final Property<String> transport = new Property<String>(Order.class, "transport");

  public static final Property<String> user = new Property<String>(Order.class, "user");

  public static final Property<String> userOrdering = new Property<String>(Order.class, "userOrdering");

  public static final Property<Double> priceBrutto = new Property<Double>(Order.class, "priceBrutto");

  public static final Property<Double> priceNetto = new Property<Double>(Order.class, "priceNetto");

  public static final Property<Integer> orderId = new Property<Integer>(Order.class, "orderId");

  public static final Property<String> orderSap = new Property<String>(Order.class, "orderSap");

  public static final Property<String> deliveryName = new Property<String>(Order.class, "deliveryName");

  public static final Property<String> deliveryShort = new Property<String>(Order.class, "deliveryShort");

  public static final Property<String> deliveryAddress = new Property<String>(Order.class, "deliveryAddress");

  public static final Property<String> deliveryCity = new Property<String>(Order.class, "deliveryCity");

  public static final Property<String> deliveryPostCode = new Property<String>(Order.class, "deliveryPostCode");

  public static final Property<String> source = new Property<String>(Order.class, "source");

  /**
   * Unlike the other columns, this property carries a converter, because the model holds a
   * List<String> while the column holds TEXT. The true argument has values given to this
   * property's operators run through the converter before they reach SQL.
   */
  public static final TypeConvertedProperty<String, List<String>> invoiceIds = new TypeConvertedProperty<String, List<String>>(Order.class,
  "invoiceIds", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The converter is fetched lazily from the registered adapter rather than held statically.
      // This lookup therefore needs FlowManager to hold an adapter for the model class, and the
      // cast assumes that adapter is an Order_Table.
      return ((Order_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStoreAsStringConverter;
    }
});

  public static final Property<Integer> offerTypeSecond = new Property<Integer>(Order.class, "offerTypeSecond");

  public static final Property<String> newTypePromo = new Property<String>(Order.class, "newTypePromo");

  public static final Property<String> deliveryNumber = new Property<String>(Order.class, "deliveryNumber");

  public static final Property<String> editUser = new Property<String>(Order.class, "editUser");

  public static final Property<Long> editDate = new Property<Long>(Order.class, "editDate");

  public static final Property<Boolean> canEdit = new Property<Boolean>(Order.class, "canEdit");

  public static final Property<Boolean> lockEdit = new Property<Boolean>(Order.class, "lockEdit");

  public static final Property<Boolean> processing = new Property<Boolean>(Order.class, "processing");

  /**
   * The array order matches the column order of the CREATE, INSERT and UPDATE strings.
   * getAllColumnProperties returns this same array instance, so every caller shares it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, actionId, dateSend, dateIssue, dateExecutiom, doreal, contractorId, loc, noSubOffer, department, desc, phId, phExternal, promoDealId, promoTargId, isFairOrder, paymentType, status, transport, user, userOrdering, priceBrutto, priceNetto, orderId, orderSap, deliveryName, deliveryShort, deliveryAddress, deliveryCity, deliveryPostCode, source, invoiceIds, offerTypeSecond, newTypePromo, deliveryNumber, editUser, editDate, canEdit, lockEdit, processing};

  /**
   * There is one converter per adapter, used in both directions: getDBValue when binding
   * invoiceIds and getModelValue when loading it.
   */
  private final StoreAsStringConverter typeConverterStoreAsStringConverter;

  public Order_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter is created here, so it exists before any bind or load call can run on this
    // adapter.
    typeConverterStoreAsStringConverter = new StoreAsStringConverter();
  }

  @Override
  public final Class<Order> getModelClass() {
    return Order.class;
  }

  @Override
  public final String getTableName() {
    // The name is returned already quoted with backticks, matching the literal used in every SQL
    // string below; the table name `OrdersUser` differs from the model class name Order.
    return "`OrdersUser`";
  }

  @Override
  public final Order newInstance() {
    return new Order();
  }

  @Override
  public final Property getProperty(String columnName) {
    // This normalizes the lookup key so that both status and `status` reach the same case.
    // quoteIfNeeded wraps an unquoted name in backticks and leaves an already quoted one as it is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Each case label is a backtick-quoted column name, so a match only happens after quoting. For
    // example, "priceNetto" becomes "`priceNetto`" and returns the priceNetto property.
    switch (columnName) {
      case "`id`":
        return id;
      case "`actionId`":
        return actionId;
      case "`dateSend`":
        return dateSend;
      case "`dateIssue`":
        return dateIssue;
      case "`dateExecutiom`":
        return dateExecutiom;
      case "`doreal`":
        return doreal;
      case "`contractorId`":
        return contractorId;
      case "`loc`":
        return loc;
      case "`noSubOffer`":
        return noSubOffer;
      case "`department`":
        return department;
      // desc is an SQL keyword, so the backtick quoting used for it in the SQL strings here is
      // required for those statements to parse.
      case "`desc`":
        return desc;
      case "`phId`":
        return phId;
      case "`phExternal`":
        return phExternal;
      case "`promoDealId`":
        return promoDealId;
      case "`promoTargId`":
        return promoTargId;
      case "`isFairOrder`":
        return isFairOrder;
      case "`paymentType`":
        return paymentType;
      case "`status`":
        return status;
      case "`transport`":
        return transport;
      case "`user`":
        return user;
      case "`userOrdering`":
        return userOrdering;
      case "`priceBrutto`":
        return priceBrutto;
      case "`priceNetto`":
        return priceNetto;
      case "`orderId`":
        return orderId;
      case "`orderSap`":
        return orderSap;
      case "`deliveryName`":
        return deliveryName;
      case "`deliveryShort`":
        return deliveryShort;
      case "`deliveryAddress`":
        return deliveryAddress;
      case "`deliveryCity`":
        return deliveryCity;
      case "`deliveryPostCode`":
        return deliveryPostCode;
      case "`source`":
        return source;
      case "`invoiceIds`":
        return invoiceIds;
      case "`offerTypeSecond`":
        return offerTypeSecond;
      case "`newTypePromo`":
        return newTypePromo;
      case "`deliveryNumber`":
        return deliveryNumber;
      case "`editUser`":
        return editUser;
      case "`editDate`":
        return editDate;
      case "`canEdit`":
        return canEdit;
      case "`lockEdit`":
        return lockEdit;
      case "`processing`":
        return processing;
      default:
        // Any name outside the forty columns, including a column of a different table, throws here
        // rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Order model) {
    // Keys are the quoted column names, the same form the switch in getProperty uses, and each put
    // stores the field under its matching ContentValues type.
    values.put("`id`", model.id);
    values.put("`actionId`", model.actionId);
    values.put("`dateSend`", model.dateSend);
    values.put("`dateIssue`", model.dateIssue);
    values.put("`dateExecutiom`", model.dateExecutiom);
    values.put("`doreal`", model.doreal);
    values.put("`contractorId`", model.contractorId);
    values.put("`loc`", model.loc);
    values.put("`noSubOffer`", model.noSubOffer);
    values.put("`department`", model.department);
    values.put("`desc`", model.desc);
    values.put("`phId`", model.phId);
    values.put("`phExternal`", model.phExternal);
    values.put("`promoDealId`", model.promoDealId);
    values.put("`promoTargId`", model.promoTargId);
    // ContentValues gets 1 or 0 rather than a boolean, so the stored value matches what
    // bindToInsertStatement and bindToUpdateStatement write for the same column.
    values.put("`isFairOrder`", model.isFairOrder ? 1 : 0);
    values.put("`paymentType`", model.paymentType);
    values.put("`status`", model.status);
    values.put("`transport`", model.transport);
    values.put("`user`", model.user);
    values.put("`userOrdering`", model.userOrdering);
    values.put("`priceBrutto`", model.priceBrutto);
    values.put("`priceNetto`", model.priceNetto);
    values.put("`orderId`", model.orderId);
    values.put("`orderSap`", model.orderSap);
    values.put("`deliveryName`", model.deliveryName);
    values.put("`deliveryShort`", model.deliveryShort);
    values.put("`deliveryAddress`", model.deliveryAddress);
    values.put("`deliveryCity`", model.deliveryCity);
    values.put("`deliveryPostCode`", model.deliveryPostCode);
    values.put("`source`", model.source);
    // A null list is stored as SQL NULL without calling the converter; any other list is turned
    // into a single string by getDBValue.
    values.put("`invoiceIds`", model.invoiceIds != null ? typeConverterStoreAsStringConverter.getDBValue(model.invoiceIds) : null);
    values.put("`offerTypeSecond`", model.offerTypeSecond);
    values.put("`newTypePromo`", model.newTypePromo);
    values.put("`deliveryNumber`", model.deliveryNumber);
    values.put("`editUser`", model.editUser);
    values.put("`editDate`", model.editDate);
    values.put("`canEdit`", model.canEdit ? 1 : 0);
    values.put("`lockEdit`", model.lockEdit ? 1 : 0);
    values.put("`processing`", model.processing ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Order model, int start) {
    // Positions are 1-based and offset by start. With start 0, id binds to 1 and processing to 40,
    // matching the forty placeholders of getCompiledStatementQuery; with start 5, id would go to 6
    // and processing to 45.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.actionId);
    // bindLong is used for long fields such as dateSend and for int fields such as doreal. An int
    // is widened, and both land in an INTEGER column.
    statement.bindLong(3 + start, model.dateSend);
    statement.bindLong(4 + start, model.dateIssue);
    statement.bindLong(5 + start, model.dateExecutiom);
    statement.bindLong(6 + start, model.doreal);
    statement.bindStringOrNull(7 + start, model.contractorId);
    statement.bindLong(8 + start, model.loc);
    statement.bindLong(9 + start, model.noSubOffer);
    statement.bindStringOrNull(10 + start, model.department);
    statement.bindStringOrNull(11 + start, model.desc);
    statement.bindLong(12 + start, model.phId);
    statement.bindStringOrNull(13 + start, model.phExternal);
    statement.bindStringOrNull(14 + start, model.promoDealId);
    statement.bindStringOrNull(15 + start, model.promoTargId);
    // Booleans become 1L or 0L here, the same encoding the other two write paths use.
    statement.bindLong(16 + start, model.isFairOrder ? 1L : 0L);
    statement.bindStringOrNull(17 + start, model.paymentType);
    statement.bindStringOrNull(18 + start, model.status);
    statement.bindStringOrNull(19 + start, model.transport);
    statement.bindStringOrNull(20 + start, model.user);
    statement.bindStringOrNull(21 + start, model.userOrdering);
    // Prices bind as doubles into the REAL columns that getCreationQuery declares.
    statement.bindDouble(22 + start, model.priceBrutto);
    statement.bindDouble(23 + start, model.priceNetto);
    statement.bindLong(24 + start, model.orderId);
    statement.bindStringOrNull(25 + start, model.orderSap);
    statement.bindStringOrNull(26 + start, model.deliveryName);
    statement.bindStringOrNull(27 + start, model.deliveryShort);
    statement.bindStringOrNull(28 + start, model.deliveryAddress);
    statement.bindStringOrNull(29 + start, model.deliveryCity);
    statement.bindStringOrNull(30 + start, model.deliveryPostCode);
    statement.bindStringOrNull(31 + start, model.source);
    // Position 32 is invoiceIds. As in bindToInsertValues, a null list binds as NULL and a
    // non-null one as the converter's string.
    statement.bindStringOrNull(32 + start, model.invoiceIds != null ? typeConverterStoreAsStringConverter.getDBValue(model.invoiceIds) : null);
    statement.bindLong(33 + start, model.offerTypeSecond);
    statement.bindStringOrNull(34 + start, model.newTypePromo);
    statement.bindStringOrNull(35 + start, model.deliveryNumber);
    statement.bindStringOrNull(36 + start, model.editUser);
    statement.bindLong(37 + start, model.editDate);
    statement.bindLong(38 + start, model.canEdit ? 1L : 0L);
    statement.bindLong(39 + start, model.lockEdit ? 1L : 0L);
    statement.bindLong(40 + start, model.processing ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Order model) {
    // No offset is applied here, so positions 1 to 40 fill the SET list of getUpdateStatementQuery
    // in column order.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.actionId);
    statement.bindLong(3, model.dateSend);
    statement.bindLong(4, model.dateIssue);
    statement.bindLong(5, model.dateExecutiom);
    statement.bindLong(6, model.doreal);
    statement.bindStringOrNull(7, model.contractorId);
    statement.bindLong(8, model.loc);
    statement.bindLong(9, model.noSubOffer);
    statement.bindStringOrNull(10, model.department);
    statement.bindStringOrNull(11, model.desc);
    statement.bindLong(12, model.phId);
    statement.bindStringOrNull(13, model.phExternal);
    statement.bindStringOrNull(14, model.promoDealId);
    statement.bindStringOrNull(15, model.promoTargId);
    statement.bindLong(16, model.isFairOrder ? 1L : 0L);
    statement.bindStringOrNull(17, model.paymentType);
    statement.bindStringOrNull(18, model.status);
    statement.bindStringOrNull(19, model.transport);
    statement.bindStringOrNull(20, model.user);
    statement.bindStringOrNull(21, model.userOrdering);
    statement.bindDouble(22, model.priceBrutto);
    statement.bindDouble(23, model.priceNetto);
    statement.bindLong(24, model.orderId);
    statement.bindStringOrNull(25, model.orderSap);
    statement.bindStringOrNull(26, model.deliveryName);
    statement.bindStringOrNull(27, model.deliveryShort);
    statement.bindStringOrNull(28, model.deliveryAddress);
    statement.bindStringOrNull(29, model.deliveryCity);
    statement.bindStringOrNull(30, model.deliveryPostCode);
    statement.bindStringOrNull(31, model.source);
    statement.bindStringOrNull(32, model.invoiceIds != null ? typeConverterStoreAsStringConverter.getDBValue(model.invoiceIds) : null);
    statement.bindLong(33, model.offerTypeSecond);
    statement.bindStringOrNull(34, model.newTypePromo);
    statement.bindStringOrNull(35, model.deliveryNumber);
    statement.bindStringOrNull(36, model.editUser);
    statement.bindLong(37, model.editDate);
    statement.bindLong(38, model.canEdit ? 1L : 0L);
    statement.bindLong(39, model.lockEdit ? 1L : 0L);
    statement.bindLong(40, model.processing ? 1L : 0L);
    // Position 41 fills the WHERE `id`=? placeholder. Because it and position 1 both come from
    // model.id, an update finds the row by the model's current id and writes that same id back, so
    // this path cannot move a row to a new key.
    statement.bindStringOrNull(41, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Order model) {
    // The id is the only placeholder in getDeleteStatementQuery, so model.id is the only field
    // that affects a delete.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Order model) {
    // Columns are read by unquoted name. The OrDefault getters return null for strings and 0 for
    // numbers when the column is absent from the cursor or holds NULL, so a partial projection
    // still loads without throwing.
    model.id = cursor.getStringOrDefault("id");
    model.actionId = cursor.getStringOrDefault("actionId");
    model.dateSend = cursor.getLongOrDefault("dateSend");
    model.dateIssue = cursor.getLongOrDefault("dateIssue");
    model.dateExecutiom = cursor.getLongOrDefault("dateExecutiom");
    model.doreal = cursor.getIntOrDefault("doreal");
    model.contractorId = cursor.getStringOrDefault("contractorId");
    model.loc = cursor.getIntOrDefault("loc");
    model.noSubOffer = cursor.getIntOrDefault("noSubOffer");
    model.department = cursor.getStringOrDefault("department");
    model.desc = cursor.getStringOrDefault("desc");
    model.phId = cursor.getIntOrDefault("phId");
    model.phExternal = cursor.getStringOrDefault("phExternal");
    model.promoDealId = cursor.getStringOrDefault("promoDealId");
    model.promoTargId = cursor.getStringOrDefault("promoTargId");
    // Booleans have no OrDefault call here, so the column index is checked by hand; -1 means the
    // cursor lacks the column.
    int index_isFairOrder = cursor.getColumnIndex("isFairOrder");
    // Both the missing case and the NULL case fall through to false, so a row whose flag was never
    // set reads as false.
    if (index_isFairOrder != -1 && !cursor.isNull(index_isFairOrder)) {
      model.isFairOrder = cursor.getBoolean(index_isFairOrder);
    } else {
      model.isFairOrder = false;
    }
    model.paymentType = cursor.getStringOrDefault("paymentType");
    model.status = cursor.getStringOrDefault("status");
    model.transport = cursor.getStringOrDefault("transport");
    model.user = cursor.getStringOrDefault("user");
    model.userOrdering = cursor.getStringOrDefault("userOrdering");
    model.priceBrutto = cursor.getDoubleOrDefault("priceBrutto");
    model.priceNetto = cursor.getDoubleOrDefault("priceNetto");
    model.orderId = cursor.getIntOrDefault("orderId");
    model.orderSap = cursor.getStringOrDefault("orderSap");
    model.deliveryName = cursor.getStringOrDefault("deliveryName");
    model.deliveryShort = cursor.getStringOrDefault("deliveryShort");
    model.deliveryAddress = cursor.getStringOrDefault("deliveryAddress");
    model.deliveryCity = cursor.getStringOrDefault("deliveryCity");
    model.deliveryPostCode = cursor.getStringOrDefault("deliveryPostCode");
    model.source = cursor.getStringOrDefault("source");
    // invoiceIds uses the same index and NULL check, but its fallback still goes through the
    // converter instead of assigning null directly.
    int index_invoiceIds = cursor.getColumnIndex("invoiceIds");
    if (index_invoiceIds != -1 && !cursor.isNull(index_invoiceIds)) {
      model.invoiceIds = typeConverterStoreAsStringConverter.getModelValue(cursor.getString(index_invoiceIds));
    } else {
      // The converter receives null when the column is missing or NULL, and whatever it returns
      // for null becomes the model's list.
      model.invoiceIds = typeConverterStoreAsStringConverter.getModelValue(null);
    }
    model.offerTypeSecond = cursor.getIntOrDefault("offerTypeSecond");
    model.newTypePromo = cursor.getStringOrDefault("newTypePromo");
    model.deliveryNumber = cursor.getStringOrDefault("deliveryNumber");
    model.editUser = cursor.getStringOrDefault("editUser");
    model.editDate = cursor.getLongOrDefault("editDate");
    // canEdit, lockEdit and processing follow the same pattern as isFairOrder, each defaulting to
    // false.
    int index_canEdit = cursor.getColumnIndex("canEdit");
    if (index_canEdit != -1 && !cursor.isNull(index_canEdit)) {
      model.canEdit = cursor.getBoolean(index_canEdit);
    } else {
      model.canEdit = false;
    }
    int index_lockEdit = cursor.getColumnIndex("lockEdit");
    if (index_lockEdit != -1 && !cursor.isNull(index_lockEdit)) {
      model.lockEdit = cursor.getBoolean(index_lockEdit);
    } else {
      model.lockEdit = false;
    }
    int index_processing = cursor.getColumnIndex("processing");
    if (index_processing != -1 && !cursor.isNull(index_processing)) {
      model.processing = cursor.getBoolean(index_processing);
    } else {
      model.processing = false;
    }
  }

  @Override
  public final boolean exists(Order model, DatabaseWrapper wrapper) {
    // This builds SELECT COUNT(*) FROM `OrdersUser` WHERE `id` = model.id and reports whether any
    // row matched. The query runs on the supplied wrapper rather than opening a database of its
    // own.
    return SQLite.selectCountOf()
    .from(Order.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Order model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is only id, matching PRIMARY KEY(`id`) in getCreationQuery, so this clause
    // has a single term.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this query do nothing when the table is already present, so a column
    // added here does not reach an existing table through this query. Strings and the invoiceIds
    // list map to TEXT; ints, longs and booleans map to INTEGER; doubles map to REAL.
    return "CREATE TABLE IF NOT EXISTS `OrdersUser`(`id` TEXT, `actionId` TEXT, `dateSend` INTEGER, `dateIssue` INTEGER, `dateExecutiom` INTEGER, `doreal` INTEGER, `contractorId` TEXT, `loc` INTEGER, `noSubOffer` INTEGER, `department` TEXT, `desc` TEXT, `phId` INTEGER, `phExternal` TEXT, `promoDealId` TEXT, `promoTargId` TEXT, `isFairOrder` INTEGER, `paymentType` TEXT, `status` TEXT, `transport` TEXT, `user` TEXT, `userOrdering` TEXT, `priceBrutto` REAL, `priceNetto` REAL, `orderId` INTEGER, `orderSap` TEXT, `deliveryName` TEXT, `deliveryShort` TEXT, `deliveryAddress` TEXT, `deliveryCity` TEXT, `deliveryPostCode` TEXT, `source` TEXT, `invoiceIds` TEXT, `offerTypeSecond` INTEGER, `newTypePromo` TEXT, `deliveryNumber` TEXT, `editUser` TEXT, `editDate` INTEGER, `canEdit` INTEGER, `lockEdit` INTEGER, `processing` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The forty placeholders follow the column order of bindToInsertStatement. Adding or moving a
    // column means changing this list, ALL_COLUMN_PROPERTIES and every binder together.
    return "INSERT INTO `OrdersUser`(`id`,`actionId`,`dateSend`,`dateIssue`,`dateExecutiom`,`doreal`,`contractorId`,`loc`,`noSubOffer`,`department`,`desc`,`phId`,`phExternal`,`promoDealId`,`promoTargId`,`isFairOrder`,`paymentType`,`status`,`transport`,`user`,`userOrdering`,`priceBrutto`,`priceNetto`,`orderId`,`orderSap`,`deliveryName`,`deliveryShort`,`deliveryAddress`,`deliveryCity`,`deliveryPostCode`,`source`,`invoiceIds`,`offerTypeSecond`,`newTypePromo`,`deliveryNumber`,`editUser`,`editDate`,`canEdit`,`lockEdit`,`processing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are forty SET placeholders plus one in WHERE, 41 in all, matching the indices that
    // bindToUpdateStatement fills.
    return "UPDATE `OrdersUser` SET `id`=?,`actionId`=?,`dateSend`=?,`dateIssue`=?,`dateExecutiom`=?,`doreal`=?,`contractorId`=?,`loc`=?,`noSubOffer`=?,`department`=?,`desc`=?,`phId`=?,`phExternal`=?,`promoDealId`=?,`promoTargId`=?,`isFairOrder`=?,`paymentType`=?,`status`=?,`transport`=?,`user`=?,`userOrdering`=?,`priceBrutto`=?,`priceNetto`=?,`orderId`=?,`orderSap`=?,`deliveryName`=?,`deliveryShort`=?,`deliveryAddress`=?,`deliveryCity`=?,`deliveryPostCode`=?,`source`=?,`invoiceIds`=?,`offerTypeSecond`=?,`newTypePromo`=?,`deliveryNumber`=?,`editUser`=?,`editDate`=?,`canEdit`=?,`lockEdit`=?,`processing`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement with model.id.
    return "DELETE FROM `OrdersUser` WHERE `id`=?";
  }
}
