/*
 * Maps SaleBonuses objects to and from the SQLite table `SaleBonuses`, where salePositionId alone
 * identifies a row. The Property constants are typed column handles for queries, and getProperty
 * resolves a column name to one of them. The bind methods fill the placeholders of the SQL strings
 * at the bottom in the column order of ALL_COLUMN_PROPERTIES. Two mappings are not one-to-one: the
 * wareId field is stored in the saleWareId column, and the boolean stablePricesWLC is written as 1
 * or 0 and read back as false when the column is missing or NULL. exists and
 * getPrimaryConditionClause match on the key column only.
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

public final class SaleBonuses_Table extends ModelAdapter<SaleBonuses> {
  public static final Property<Integer> salePositionId = new Property<Integer>(SaleBonuses.class, "salePositionId");

  public static final Property<Double> price = new Property<Double>(SaleBonuses.class, "price");

  public static final Property<Double> giveaway = new Property<Double>(SaleBonuses.class, "giveaway");

  public static final Property<String> discountUnit = new Property<String>(SaleBonuses.class, "discountUnit");

  public static final Property<String> salesUnit = new Property<String>(SaleBonuses.class, "salesUnit");

  public static final Property<Double> maximalCount = new Property<Double>(SaleBonuses.class, "maximalCount");

  public static final Property<Double> minimalCount = new Property<Double>(SaleBonuses.class, "minimalCount");

  public static final Property<String> saleId = new Property<String>(SaleBonuses.class, "saleId");

  public static final Property<Double> discount = new Property<Double>(SaleBonuses.class, "discount");

  /**
   * Column handle for the model's wareId field. Queries on the ware, as in SaleBonuses.from, must
   * use this name.
   */
  public static final Property<String> saleWareId = new Property<String>(SaleBonuses.class, "saleWareId");

  public static final Property<Boolean> stablePricesWLC = new Property<Boolean>(SaleBonuses.class, "stablePricesWLC");

  /**
   * The order here matches the CREATE, INSERT and UPDATE strings and the bind indices, so change
   * them together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{salePositionId, price, giveaway, discountUnit, salesUnit, maximalCount, minimalCount, saleId, discount, saleWareId, stablePricesWLC};

  public SaleBonuses_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SaleBonuses> getModelClass() {
    return SaleBonuses.class;
  }

  @Override
  public final SaleBonuses newInstance(){
    return new SaleBonuses();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String name) {
    // Names get backticks before matching, so "price" and "`price`" both work. The field name
    // "wareId" is not a column name and throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`salePositionId`": {
        return salePositionId;
      }
      case "`price`": {
        return price;
      }
      case "`giveaway`": {
        return giveaway;
      }
      case "`discountUnit`": {
        return discountUnit;
      }
      case "`salesUnit`": {
        return salesUnit;
      }
      case "`maximalCount`": {
        return maximalCount;
      }
      case "`minimalCount`": {
        return minimalCount;
      }
      case "`saleId`": {
        return saleId;
      }
      case "`discount`": {
        return discount;
      }
      case "`saleWareId`": {
        return saleWareId;
      }
      case "`stablePricesWLC`": {
        return stablePricesWLC;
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
  public final void bindToInsertValues(ContentValues values, SaleBonuses model) {
    values.put("`salePositionId`", model.salePositionId);
    values.put("`price`", model.price);
    values.put("`giveaway`", model.giveaway);
    values.put("`discountUnit`", model.discountUnit);
    values.put("`salesUnit`", model.salesUnit);
    values.put("`maximalCount`", model.maximalCount);
    values.put("`minimalCount`", model.minimalCount);
    values.put("`saleId`", model.saleId);
    values.put("`discount`", model.discount);
    // The ware id goes into the saleWareId column, not into a column named after the field.
    values.put("`saleWareId`", model.wareId);
    // SQLite has no boolean type, so true is stored as 1 and false as 0 in the INTEGER column.
    values.put("`stablePricesWLC`", model.stablePricesWLC ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SaleBonuses model, int start) {
    // start shifts every index so these 11 values can follow parameters the caller has already
    // bound. With start 0 they take indices 1 to 11, one per placeholder of
    // getCompiledStatementQuery. Doubles are bound as REAL, and null Strings as SQL NULL.
    statement.bindLong(1 + start, model.salePositionId);
    statement.bindDouble(2 + start, model.price);
    statement.bindDouble(3 + start, model.giveaway);
    statement.bindStringOrNull(4 + start, model.discountUnit);
    statement.bindStringOrNull(5 + start, model.salesUnit);
    statement.bindDouble(6 + start, model.maximalCount);
    statement.bindDouble(7 + start, model.minimalCount);
    statement.bindStringOrNull(8 + start, model.saleId);
    statement.bindDouble(9 + start, model.discount);
    statement.bindStringOrNull(10 + start, model.wareId);
    statement.bindLong(11 + start, model.stablePricesWLC ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SaleBonuses model) {
    statement.bindLong(1, model.salePositionId);
    statement.bindDouble(2, model.price);
    statement.bindDouble(3, model.giveaway);
    statement.bindStringOrNull(4, model.discountUnit);
    statement.bindStringOrNull(5, model.salesUnit);
    statement.bindDouble(6, model.maximalCount);
    statement.bindDouble(7, model.minimalCount);
    statement.bindStringOrNull(8, model.saleId);
    statement.bindDouble(9, model.discount);
    statement.bindStringOrNull(10, model.wareId);
    statement.bindLong(11, model.stablePricesWLC ? 1 : 0);
    // Index 12 is the WHERE key. Index 1 also writes salePositionId, so the update targets the row
    // that holds the model's current id.
    statement.bindLong(12, model.salePositionId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SaleBonuses model) {
    // This is the only placeholder of getDeleteStatementQuery, so a delete matches by
    // salePositionId alone.
    statement.bindLong(1, model.salePositionId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SaleBonuses model) {
    // Columns are read by name. A missing or NULL column leaves 0 for numbers and null for
    // Strings.
    model.salePositionId = cursor.getIntOrDefault("salePositionId");
    model.price = cursor.getDoubleOrDefault("price");
    model.giveaway = cursor.getDoubleOrDefault("giveaway");
    model.discountUnit = cursor.getStringOrDefault("discountUnit");
    model.salesUnit = cursor.getStringOrDefault("salesUnit");
    model.maximalCount = cursor.getDoubleOrDefault("maximalCount");
    model.minimalCount = cursor.getDoubleOrDefault("minimalCount");
    model.saleId = cursor.getStringOrDefault("saleId");
    model.discount = cursor.getDoubleOrDefault("discount");
    model.wareId = cursor.getStringOrDefault("saleWareId");
    // The boolean is read by hand: index -1 means the cursor lacks the column, and both that case
    // and a NULL value give false. So a projection without this column yields false.
    int index_stablePricesWLC = cursor.getColumnIndex("stablePricesWLC");
    if (index_stablePricesWLC != -1 && !cursor.isNull(index_stablePricesWLC)) {
      model.stablePricesWLC = cursor.getBoolean(index_stablePricesWLC);
    } else {
      model.stablePricesWLC = false;
    }
  }

  @Override
  public final boolean exists(SaleBonuses model, DatabaseWrapper wrapper) {
    // Returns true when a row with the model's salePositionId is stored.
    return SQLite.selectCountOf()
    .from(SaleBonuses.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SaleBonuses model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on the key. Other fields, including saleId and wareId, play no part in
    // identifying the row.
    clause.and(salePositionId.eq(model.salePositionId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There is no OR clause, so inserting a salePositionId that is already stored is rejected by
    // the primary key constraint instead of replacing the row.
    return "INSERT INTO `SaleBonuses`(`salePositionId`,`price`,`giveaway`,`discountUnit`,`salesUnit`,`maximalCount`,`minimalCount`,`saleId`,`discount`,`saleWareId`,`stablePricesWLC`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY(salePositionId) is the only constraint. stablePricesWLC is declared INTEGER to
    // hold the 1/0 form.
    return "CREATE TABLE IF NOT EXISTS `SaleBonuses`(`salePositionId` INTEGER, `price` REAL, `giveaway` REAL, `discountUnit` TEXT, `salesUnit` TEXT, `maximalCount` REAL, `minimalCount` REAL, `saleId` TEXT, `discount` REAL, `saleWareId` TEXT, `stablePricesWLC` INTEGER, PRIMARY KEY(`salePositionId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SaleBonuses` WHERE `salePositionId`=?";
  }

  @Override
  public final String getTableName() {
    return "`SaleBonuses`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SaleBonuses` SET `salePositionId`=?,`price`=?,`giveaway`=?,`discountUnit`=?,`salesUnit`=?,`maximalCount`=?,`minimalCount`=?,`saleId`=?,`discount`=?,`saleWareId`=?,`stablePricesWLC`=? WHERE `salePositionId`=?";
  }
}
