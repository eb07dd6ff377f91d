/*
 * Maps Coupon objects to and from rows of the SQLite table `Coupon` through DBFlow's ModelAdapter
 * contract. The static Property fields name each of the 33 columns for building queries, and
 * ALL_COLUMN_PROPERTIES lists them in the same order as the INSERT and UPDATE statements. The bind
 * methods fill positional parameters whose indexes must line up with the column order in
 * getCompiledStatementQuery and getUpdateStatementQuery; update and delete then bind the composite
 * key (dashboard, couponId) for their WHERE clause. loadFromCursor reads columns by name instead.
 * The three nullable Boolean columns (claimed, seen, piority) pass through one BooleanConverter
 * that the constructor takes from the DatabaseHolder.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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

/**
 * Adapter that DBFlow uses to persist Coupon; the row identity is the pair dashboard and couponId,
 * not couponId alone.
 */
public final class Coupon_Table extends ModelAdapter<Coupon> {
  /**
   * Primary Key
   */
  public static final Property<Boolean> dashboard = new Property<>(Coupon.class, "dashboard");

  public static final Property<String> acceptText = new Property<>(Coupon.class, "acceptText");

  public static final Property<String> acceptTextHEX = new Property<>(Coupon.class, "acceptTextHEX");

  public static final Property<Boolean> activated = new Property<>(Coupon.class, "activated");

  public static final Property<String> backgroundHEX = new Property<>(Coupon.class, "backgroundHEX");

  public static final Property<String> bonus = new Property<>(Coupon.class, "bonus");

  public static final Property<String> buttonHEX = new Property<>(Coupon.class, "buttonHEX");

  public static final Property<String> buttonText = new Property<>(Coupon.class, "buttonText");

  public static final Property<String> buttonTextHEX = new Property<>(Coupon.class, "buttonTextHEX");

  public static final Property<String> claimText = new Property<>(Coupon.class, "claimText");

  public static final Property<String> claimTextHEX = new Property<>(Coupon.class, "claimTextHEX");

  /**
   * Stored as an INTEGER but typed as Boolean in the model. The getter looks up the registered
   * adapter through FlowManager when it needs the converter, so this static field can be built
   * before any Coupon_Table instance exists. The cast assumes the registered adapter for Coupon is
   * this class.
   */
  public static final TypeConvertedProperty<Integer, Boolean> claimed = new TypeConvertedProperty<Integer, Boolean>(Coupon.class, "claimed", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Coupon_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
      }
    });

  public static final Property<Integer> couponAmount = new Property<>(Coupon.class, "couponAmount");

  public static final Property<Integer> couponId = new Property<>(Coupon.class, "couponId");

  public static final Property<Integer> couponsLeft = new Property<>(Coupon.class, "couponsLeft");

  public static final Property<String> couponsLeftHEX = new Property<>(Coupon.class, "couponsLeftHEX");

  public static final Property<String> couponsLeftText = new Property<>(Coupon.class, "couponsLeftText");

  public static final Property<String> couponsLeftTextHEX = new Property<>(Coupon.class, "couponsLeftTextHEX");

  /**
   * Java Long kept in an INTEGER column; a null in the model is stored as SQL NULL.
   */
  public static final Property<Long> dueDate = new Property<>(Coupon.class, "dueDate");

  public static final Property<String> fontHEX = new Property<>(Coupon.class, "fontHEX");

  public static final Property<String> Photo = new Property<>(Coupon.class, "Photo");

  public static final Property<String> pimUrl = new Property<>(Coupon.class, "pimUrl");

  /**
   * Nullable Double stored in a REAL column, bound with bindDoubleOrNull rather than
   * bindNumberOrNull.
   */
  public static final Property<Double> price = new Property<>(Coupon.class, "price");

  public static final Property<Integer> productAmount = new Property<>(Coupon.class, "productAmount");

  public static final Property<String> productId = new Property<>(Coupon.class, "productId");

  public static final Property<String> productName = new Property<>(Coupon.class, "productName");

  public static final Property<String> productUnit = new Property<>(Coupon.class, "productUnit");

  /**
   * Same lazy converter lookup as claimed, so seen and claimed share a single BooleanConverter
   * instance.
   */
  public static final TypeConvertedProperty<Integer, Boolean> seen = new TypeConvertedProperty<Integer, Boolean>(Coupon.class, "seen", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Coupon_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
      }
    });

  public static final Property<String> subcategorySAP = new Property<>(Coupon.class, "subcategorySAP");

  public static final Property<Double> VAT = new Property<>(Coupon.class, "VAT");

  public static final Property<String> ValidText = new Property<>(Coupon.class, "ValidText");

  public static final Property<String> validTextHEX = new Property<>(Coupon.class, "validTextHEX");

  /**
   * Third converted Boolean column, resolved the same way as claimed and seen.
   */
  public static final TypeConvertedProperty<Integer, Boolean> piority = new TypeConvertedProperty<Integer, Boolean>(Coupon.class, "piority", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Coupon_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
      }
    });

  /**
   * Order here matches the column order of the INSERT query and the CREATE TABLE statement. Adding
   * a column means updating this array, both query strings and every bind method together, or
   * values land in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {dashboard,acceptText,acceptTextHEX,activated,backgroundHEX,bonus,buttonHEX,buttonText,buttonTextHEX,claimText,claimTextHEX,claimed,couponAmount,couponId,couponsLeft,couponsLeftHEX,couponsLeftText,couponsLeftTextHEX,dueDate,fontHEX,Photo,pimUrl,price,productAmount,productId,productName,productUnit,seen,subcategorySAP,VAT,ValidText,validTextHEX,piority};

  /**
   * Shared by the bind methods, loadFromCursor and the static properties' converter getters; set
   * once in the constructor.
   */
  private final BooleanConverter global_typeConverterBooleanConverter;

  public Coupon_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Whatever the holder registered for Boolean is cast here, so a converter of any other type
    // raises ClassCastException when the adapter is built.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<Coupon> getModelClass() {
    return Coupon.class;
  }

  @Override
  public final Coupon newInstance() {
    return new Coupon();
  }

  /**
   * Resolves a column name to its Property. quoteIfNeeded adds backticks when they are missing, so
   * "couponId" and "`couponId`" reach the same case. Matching is case-sensitive: "Photo" and "VAT"
   * match, but "photo" falls through to the exception.
   */
  @Override
  public final Property getProperty(String name) {
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`dashboard`": {
        return dashboard;
      }
      case "`acceptText`": {
        return acceptText;
      }
      case "`acceptTextHEX`": {
        return acceptTextHEX;
      }
      case "`activated`": {
        return activated;
      }
      case "`backgroundHEX`": {
        return backgroundHEX;
      }
      case "`bonus`": {
        return bonus;
      }
      case "`buttonHEX`": {
        return buttonHEX;
      }
      case "`buttonText`": {
        return buttonText;
      }
      case "`buttonTextHEX`": {
        return buttonTextHEX;
      }
      case "`claimText`": {
        return claimText;
      }
      case "`claimTextHEX`": {
        return claimTextHEX;
      }
      case "`claimed`": {
        return claimed;
      }
      case "`couponAmount`": {
        return couponAmount;
      }
      case "`couponId`": {
        return couponId;
      }
      case "`couponsLeft`": {
        return couponsLeft;
      }
      case "`couponsLeftHEX`": {
        return couponsLeftHEX;
      }
      case "`couponsLeftText`": {
        return couponsLeftText;
      }
      case "`couponsLeftTextHEX`": {
        return couponsLeftTextHEX;
      }
      case "`dueDate`": {
        return dueDate;
      }
      case "`fontHEX`": {
        return fontHEX;
      }
      case "`Photo`": {
        return Photo;
      }
      case "`pimUrl`": {
        return pimUrl;
      }
      case "`price`": {
        return price;
      }
      case "`productAmount`": {
        return productAmount;
      }
      case "`productId`": {
        return productId;
      }
      case "`productName`": {
        return productName;
      }
      case "`productUnit`": {
        return productUnit;
      }
      case "`seen`": {
        return seen;
      }
      case "`subcategorySAP`": {
        return subcategorySAP;
      }
      case "`VAT`": {
        return VAT;
      }
      case "`ValidText`": {
        return ValidText;
      }
      case "`validTextHEX`": {
        return validTextHEX;
      }
      case "`piority`": {
        return piority;
      }
      default: {
        // An unknown name is never mapped to null; callers get an exception that names no column.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by the backticked column names. The primitive-boolean columns
   * dashboard and activated are stored as 1 or 0. The three Boolean columns are converted only
   * when non-null. Other getters are put as they are, so a null String or number becomes SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Coupon model) {
    values.put("`dashboard`", model.getDashboard() ? 1 : 0);
    values.put("`acceptText`", model.getAcceptText());
    values.put("`acceptTextHEX`", model.getAcceptTextHEX());
    values.put("`activated`", model.getActivated() ? 1 : 0);
    values.put("`backgroundHEX`", model.getBackgroundHEX());
    values.put("`bonus`", model.getBonus());
    values.put("`buttonHEX`", model.getButtonHEX());
    values.put("`buttonText`", model.getButtonText());
    values.put("`buttonTextHEX`", model.getButtonTextHEX());
    values.put("`claimText`", model.getClaimText());
    values.put("`claimTextHEX`", model.getClaimTextHEX());
    Boolean refclaimed = model.getClaimed();
    // The null check comes first because a null Boolean must become a null column rather than be
    // handed to the converter. The expression has type Integer, so the Integer overload of put is
    // chosen even when the value is null.
    values.put("`claimed`", refclaimed != null ? global_typeConverterBooleanConverter.getDBValue(model.getClaimed()) : null);
    values.put("`couponAmount`", model.getCouponAmount());
    values.put("`couponId`", model.getCouponId());
    values.put("`couponsLeft`", model.getCouponsLeft());
    values.put("`couponsLeftHEX`", model.getCouponsLeftHEX());
    values.put("`couponsLeftText`", model.getCouponsLeftText());
    values.put("`couponsLeftTextHEX`", model.getCouponsLeftTextHEX());
    values.put("`dueDate`", model.getDueDate());
    values.put("`fontHEX`", model.getFontHEX());
    values.put("`Photo`", model.getPhoto());
    values.put("`pimUrl`", model.getPimUrl());
    values.put("`price`", model.getPrice());
    values.put("`productAmount`", model.getProductAmount());
    values.put("`productId`", model.getProductId());
    values.put("`productName`", model.getProductName());
    values.put("`productUnit`", model.getProductUnit());
    Boolean refseen = model.getSeen();
    values.put("`seen`", refseen != null ? global_typeConverterBooleanConverter.getDBValue(model.getSeen()) : null);
    values.put("`subcategorySAP`", model.getSubcategorySAP());
    values.put("`VAT`", model.getVAT());
    values.put("`ValidText`", model.getValidText());
    values.put("`validTextHEX`", model.getValidTextHEX());
    Boolean refpiority = model.getPiority();
    values.put("`piority`", refpiority != null ? global_typeConverterBooleanConverter.getDBValue(model.getPiority()) : null);
  }

  /**
   * Binds all 33 insert parameters in the column order of getCompiledStatementQuery. start shifts
   * every index for callers whose statement holds earlier parameters. For example, with start 0
   * couponId goes to index 14, and with start 2 it goes to 16.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Coupon model, int start) {
    // dashboard is part of the key and is always bound as 1 or 0, never NULL.
    statement.bindLong(1 + start, model.getDashboard() ? 1L : 0L);
    statement.bindStringOrNull(2 + start, model.getAcceptText());
    statement.bindStringOrNull(3 + start, model.getAcceptTextHEX());
    statement.bindLong(4 + start, model.getActivated() ? 1L : 0L);
    statement.bindStringOrNull(5 + start, model.getBackgroundHEX());
    statement.bindStringOrNull(6 + start, model.getBonus());
    statement.bindStringOrNull(7 + start, model.getButtonHEX());
    statement.bindStringOrNull(8 + start, model.getButtonText());
    statement.bindStringOrNull(9 + start, model.getButtonTextHEX());
    statement.bindStringOrNull(10 + start, model.getClaimText());
    statement.bindStringOrNull(11 + start, model.getClaimTextHEX());
    Boolean refclaimed = model.getClaimed();
    // bindNumberOrNull binds SQL NULL when the converted value is null, which keeps a null claimed
    // as an unknown state rather than false.
    statement.bindNumberOrNull(12 + start, refclaimed != null ? global_typeConverterBooleanConverter.getDBValue(model.getClaimed()) : null);
    statement.bindNumberOrNull(13 + start, model.getCouponAmount());
    statement.bindNumberOrNull(14 + start, model.getCouponId());
    statement.bindNumberOrNull(15 + start, model.getCouponsLeft());
    statement.bindStringOrNull(16 + start, model.getCouponsLeftHEX());
    statement.bindStringOrNull(17 + start, model.getCouponsLeftText());
    statement.bindStringOrNull(18 + start, model.getCouponsLeftTextHEX());
    statement.bindNumberOrNull(19 + start, model.getDueDate());
    statement.bindStringOrNull(20 + start, model.getFontHEX());
    statement.bindStringOrNull(21 + start, model.getPhoto());
    statement.bindStringOrNull(22 + start, model.getPimUrl());
    // price and VAT are the only REAL columns, hence the double binding at positions 23 and 30.
    statement.bindDoubleOrNull(23 + start, model.getPrice());
    statement.bindNumberOrNull(24 + start, model.getProductAmount());
    statement.bindStringOrNull(25 + start, model.getProductId());
    statement.bindStringOrNull(26 + start, model.getProductName());
    statement.bindStringOrNull(27 + start, model.getProductUnit());
    Boolean refseen = model.getSeen();
    statement.bindNumberOrNull(28 + start, refseen != null ? global_typeConverterBooleanConverter.getDBValue(model.getSeen()) : null);
    statement.bindStringOrNull(29 + start, model.getSubcategorySAP());
    statement.bindDoubleOrNull(30 + start, model.getVAT());
    statement.bindStringOrNull(31 + start, model.getValidText());
    statement.bindStringOrNull(32 + start, model.getValidTextHEX());
    Boolean refpiority = model.getPiority();
    statement.bindNumberOrNull(33 + start, refpiority != null ? global_typeConverterBooleanConverter.getDBValue(model.getPiority()) : null);
  }

  /**
   * Binds parameters 1 to 33 for the SET list, which follows the same column order as the insert,
   * then 34 and 35 for the WHERE key. The key columns are also rewritten in SET with the same
   * values they are matched on, so an update never moves a row to a different key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Coupon model) {
    statement.bindLong(1, model.getDashboard() ? 1L : 0L);
    statement.bindStringOrNull(2, model.getAcceptText());
    statement.bindStringOrNull(3, model.getAcceptTextHEX());
    statement.bindLong(4, model.getActivated() ? 1L : 0L);
    statement.bindStringOrNull(5, model.getBackgroundHEX());
    statement.bindStringOrNull(6, model.getBonus());
    statement.bindStringOrNull(7, model.getButtonHEX());
    statement.bindStringOrNull(8, model.getButtonText());
    statement.bindStringOrNull(9, model.getButtonTextHEX());
    statement.bindStringOrNull(10, model.getClaimText());
    statement.bindStringOrNull(11, model.getClaimTextHEX());
    Boolean refclaimed = model.getClaimed();
    statement.bindNumberOrNull(12, refclaimed != null ? global_typeConverterBooleanConverter.getDBValue(model.getClaimed()) : null);
    statement.bindNumberOrNull(13, model.getCouponAmount());
    statement.bindNumberOrNull(14, model.getCouponId());
    statement.bindNumberOrNull(15, model.getCouponsLeft());
    statement.bindStringOrNull(16, model.getCouponsLeftHEX());
    statement.bindStringOrNull(17, model.getCouponsLeftText());
    statement.bindStringOrNull(18, model.getCouponsLeftTextHEX());
    statement.bindNumberOrNull(19, model.getDueDate());
    statement.bindStringOrNull(20, model.getFontHEX());
    statement.bindStringOrNull(21, model.getPhoto());
    statement.bindStringOrNull(22, model.getPimUrl());
    statement.bindDoubleOrNull(23, model.getPrice());
    statement.bindNumberOrNull(24, model.getProductAmount());
    statement.bindStringOrNull(25, model.getProductId());
    statement.bindStringOrNull(26, model.getProductName());
    statement.bindStringOrNull(27, model.getProductUnit());
    Boolean refseen = model.getSeen();
    statement.bindNumberOrNull(28, refseen != null ? global_typeConverterBooleanConverter.getDBValue(model.getSeen()) : null);
    statement.bindStringOrNull(29, model.getSubcategorySAP());
    statement.bindDoubleOrNull(30, model.getVAT());
    statement.bindStringOrNull(31, model.getValidText());
    statement.bindStringOrNull(32, model.getValidTextHEX());
    Boolean refpiority = model.getPiority();
    statement.bindNumberOrNull(33, refpiority != null ? global_typeConverterBooleanConverter.getDBValue(model.getPiority()) : null);
    // These two must stay last and in this order to match "WHERE `dashboard`=? AND `couponId`=?".
    // For example, dashboard true and couponId 7 bind 34 to 1 and 35 to 7, so only that one row is
    // updated.
    statement.bindLong(34, model.getDashboard() ? 1L : 0L);
    statement.bindNumberOrNull(35, model.getCouponId());
  }

  /**
   * Binds only the two key parameters of getDeleteStatementQuery, in the same order as the WHERE
   * clause.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Coupon model) {
    statement.bindLong(1, model.getDashboard() ? 1L : 0L);
    statement.bindNumberOrNull(2, model.getCouponId());
  }

  /**
   * Reads each column by name, so a cursor that holds only some columns or orders them differently
   * still loads. Columns that are absent are left at each getter's fallback instead of raising an
   * error.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Coupon model) {
    int index_dashboard = cursor.getColumnIndex("dashboard");
    // getColumnIndex gives -1 for a column the cursor lacks. Missing and NULL are both mapped to
    // false for the primitive-boolean key column.
    if (index_dashboard != -1 && !cursor.isNull(index_dashboard)) {
      model.setDashboard(cursor.getBoolean(index_dashboard));
    } else {
      model.setDashboard(false);
    }
    // String columns use getStringOrDefault, which covers both a missing column and a NULL value
    // without a separate index check.
    model.setAcceptText(cursor.getStringOrDefault("acceptText"));
    model.setAcceptTextHEX(cursor.getStringOrDefault("acceptTextHEX"));
    int index_activated = cursor.getColumnIndex("activated");
    if (index_activated != -1 && !cursor.isNull(index_activated)) {
      model.setActivated(cursor.getBoolean(index_activated));
    } else {
      model.setActivated(false);
    }
    model.setBackgroundHEX(cursor.getStringOrDefault("backgroundHEX"));
    model.setBonus(cursor.getStringOrDefault("bonus"));
    model.setButtonHEX(cursor.getStringOrDefault("buttonHEX"));
    model.setButtonText(cursor.getStringOrDefault("buttonText"));
    model.setButtonTextHEX(cursor.getStringOrDefault("buttonTextHEX"));
    model.setClaimText(cursor.getStringOrDefault("claimText"));
    model.setClaimTextHEX(cursor.getStringOrDefault("claimTextHEX"));
    int index_claimed = cursor.getColumnIndex("claimed");
    if (index_claimed != -1 && !cursor.isNull(index_claimed)) {
      // The stored integer goes through the shared converter, the reverse of the conversion in the
      // bind methods.
      model.setClaimed(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_claimed)));
    } else {
      // A missing or NULL column is passed to the converter as null instead of being set directly,
      // so the model receives whatever the converter maps null to.
      model.setClaimed(global_typeConverterBooleanConverter.getModelValue((Integer) null));
    }
    // Numeric wrappers fall back to the explicit null default, so an absent or NULL couponAmount
    // stays null rather than 0.
    model.setCouponAmount(cursor.getIntOrDefault("couponAmount", null));
    model.setCouponId(cursor.getIntOrDefault("couponId", null));
    model.setCouponsLeft(cursor.getIntOrDefault("couponsLeft", null));
    model.setCouponsLeftHEX(cursor.getStringOrDefault("couponsLeftHEX"));
    model.setCouponsLeftText(cursor.getStringOrDefault("couponsLeftText"));
    model.setCouponsLeftTextHEX(cursor.getStringOrDefault("couponsLeftTextHEX"));
    // dueDate is read as a Long to match the Long property and the INTEGER column.
    model.setDueDate(cursor.getLongOrDefault("dueDate", null));
    model.setFontHEX(cursor.getStringOrDefault("fontHEX"));
    model.setPhoto(cursor.getStringOrDefault("Photo"));
    model.setPimUrl(cursor.getStringOrDefault("pimUrl"));
    // The REAL column is read back as a nullable Double, with null for an absent or NULL value.
    model.setPrice(cursor.getDoubleOrDefault("price", null));
    model.setProductAmount(cursor.getIntOrDefault("productAmount", null));
    model.setProductId(cursor.getStringOrDefault("productId"));
    model.setProductName(cursor.getStringOrDefault("productName"));
    model.setProductUnit(cursor.getStringOrDefault("productUnit"));
    int index_seen = cursor.getColumnIndex("seen");
    if (index_seen != -1 && !cursor.isNull(index_seen)) {
      model.setSeen(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_seen)));
    } else {
      model.setSeen(global_typeConverterBooleanConverter.getModelValue((Integer) null));
    }
    model.setSubcategorySAP(cursor.getStringOrDefault("subcategorySAP"));
    model.setVAT(cursor.getDoubleOrDefault("VAT", null));
    model.setValidText(cursor.getStringOrDefault("ValidText"));
    model.setValidTextHEX(cursor.getStringOrDefault("validTextHEX"));
    int index_piority = cursor.getColumnIndex("piority");
    if (index_piority != -1 && !cursor.isNull(index_piority)) {
      model.setPiority(global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_piority)));
    } else {
      model.setPiority(global_typeConverterBooleanConverter.getModelValue((Integer) null));
    }
  }

  /**
   * Runs a COUNT query over the rows that match this model's composite key. It returns true when
   * the count is above zero, which DBFlow uses to choose between insert and update on save.
   */
  @Override
  public final boolean exists(Coupon model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Coupon.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the key condition from both parts, ANDed in the same order as the delete and update
   * WHERE clauses. A couponId that exists under both dashboard values still matches only one row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Coupon model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(dashboard.eq(model.getDashboard()));
    clause.and(couponId.eq(model.getCouponId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Plain INSERT with no conflict clause and 33 placeholders, one per column. Inserting a key
    // pair that already exists breaks the PRIMARY KEY constraint, so existing rows need the update
    // path.
    return "INSERT INTO `Coupon`(`dashboard`,`acceptText`,`acceptTextHEX`,`activated`,`backgroundHEX`,`bonus`,`buttonHEX`,`buttonText`,`buttonTextHEX`,`claimText`,`claimTextHEX`,`claimed`,`couponAmount`,`couponId`,`couponsLeft`,`couponsLeftHEX`,`couponsLeftText`,`couponsLeftTextHEX`,`dueDate`,`fontHEX`,`Photo`,`pimUrl`,`price`,`productAmount`,`productId`,`productName`,`productUnit`,`seen`,`subcategorySAP`,`VAT`,`ValidText`,`validTextHEX`,`piority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are kept as INTEGER, doubles as REAL and the Long dueDate as INTEGER. IF NOT EXISTS
    // leaves an existing table untouched, so schema changes here do not reach installed databases.
    // The composite key lets one couponId appear twice, once with dashboard 0 and once with
    // dashboard 1.
    return "CREATE TABLE IF NOT EXISTS `Coupon`(`dashboard` INTEGER, `acceptText` TEXT, `acceptTextHEX` TEXT, `activated` INTEGER, `backgroundHEX` TEXT, `bonus` TEXT, `buttonHEX` TEXT, `buttonText` TEXT, `buttonTextHEX` TEXT, `claimText` TEXT, `claimTextHEX` TEXT, `claimed` INTEGER, `couponAmount` INTEGER, `couponId` INTEGER, `couponsLeft` INTEGER, `couponsLeftHEX` TEXT, `couponsLeftText` TEXT, `couponsLeftTextHEX` TEXT, `dueDate` INTEGER, `fontHEX` TEXT, `Photo` TEXT, `pimUrl` TEXT, `price` REAL, `productAmount` INTEGER, `productId` TEXT, `productName` TEXT, `productUnit` TEXT, `seen` INTEGER, `subcategorySAP` TEXT, `VAT` REAL, `ValidText` TEXT, `validTextHEX` TEXT, `piority` INTEGER, PRIMARY KEY(`dashboard`, `couponId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Parameter order here fixes the bind order in bindToDeleteStatement.
    return "DELETE FROM `Coupon` WHERE `dashboard`=? AND `couponId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoting used inside every query string.
    return "`Coupon`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Parameters 1 to 33 follow ALL_COLUMN_PROPERTIES order and 34 and 35 carry the key, the
    // layout bindToUpdateStatement depends on.
    return "UPDATE `Coupon` SET `dashboard`=?,`acceptText`=?,`acceptTextHEX`=?,`activated`=?,`backgroundHEX`=?,`bonus`=?,`buttonHEX`=?,`buttonText`=?,`buttonTextHEX`=?,`claimText`=?,`claimTextHEX`=?,`claimed`=?,`couponAmount`=?,`couponId`=?,`couponsLeft`=?,`couponsLeftHEX`=?,`couponsLeftText`=?,`couponsLeftTextHEX`=?,`dueDate`=?,`fontHEX`=?,`Photo`=?,`pimUrl`=?,`price`=?,`productAmount`=?,`productId`=?,`productName`=?,`productUnit`=?,`seen`=?,`subcategorySAP`=?,`VAT`=?,`ValidText`=?,`validTextHEX`=?,`piority`=? WHERE `dashboard`=? AND `couponId`=?";
  }
}
