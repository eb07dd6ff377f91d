/*
 * Maps InvoiceOffersModel objects to and from rows of an SQLite table through DBFlow's
 * ModelAdapter, and exposes typed column properties for building queries. The creation query,
 * insert query, update query, bind methods and ALL_COLUMN_PROPERTIES all use the same
 * fifteen-column order, so a column added or moved in one place must change in all of them. The
 * invoice relation is stored only as its id in invoice_id, and loading rebuilds an Invoice that
 * holds just that id. wareName passes through a NormalizedString converter on every write and
 * read. The composite key (invoiceOfferId, invoice_id) drives the update, delete and exists paths.
 */
package com.mivivik.library.DataSources.models.stored;

import android.content.ContentValues;

import com.mivivik.library.DataSources.models.adapters.NormalizedString;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.IConditional;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class InvoiceOffersModel_Table extends ModelAdapter<InvoiceOffersModel> {
  /**
   * Primary key for this type
   */
  public static final Property<Long> invoiceOfferId = new Property<Long>(InvoiceOffersModel.class, "invoiceOfferId");

  /**
   * Primary key for this type
   */
  public static final Property<String> invoice_id = new Property<String>(InvoiceOffersModel.class, "invoice_id");

  public static final Property<String> wareId = new Property<String>(InvoiceOffersModel.class, "wareId");

  public static final Property<Float> priceBrutto = new Property<Float>(InvoiceOffersModel.class, "priceBrutto");

  public static final Property<Float> priceNetto = new Property<Float>(InvoiceOffersModel.class, "priceNetto");

  public static final Property<Float> valueBrutto = new Property<Float>(InvoiceOffersModel.class, "valueBrutto");

  public static final Property<Float> valueNetto = new Property<Float>(InvoiceOffersModel.class, "valueNetto");

  public static final Property<Integer> vat = new Property<Integer>(InvoiceOffersModel.class, "vat");

  /**
   * The converter is an instance field, so this static property cannot reach it directly; the
   * getter looks up the adapter that FlowManager has registered for the model class and casts it
   * to this class to read the converter.
   */
  public static final TypeConvertedProperty<String, String> wareName = new TypeConvertedProperty<String, String>(InvoiceOffersModel.class, "wareName", true, 
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((InvoiceOffersModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterNormalizedString;
    }
  });

  public static final Property<Float> rebate = new Property<Float>(InvoiceOffersModel.class, "rebate");

  public static final Property<Float> count = new Property<Float>(InvoiceOffersModel.class, "count");

  public static final Property<Float> countOpak = new Property<Float>(InvoiceOffersModel.class, "countOpak");

  public static final Property<Float> countGiven = new Property<Float>(InvoiceOffersModel.class, "countGiven");

  public static final Property<Integer> orderHeaderId = new Property<Integer>(InvoiceOffersModel.class, "orderHeaderId");

  public static final Property<String> docPosId = new Property<String>(InvoiceOffersModel.class, "docPosId");

  /**
   * Same order as the columns in getCreationQuery and the placeholders in
   * getCompiledStatementQuery; getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {invoiceOfferId,invoice_id,wareId,priceBrutto,priceNetto,valueBrutto,valueNetto,vat,wareName,rebate,count,countOpak,countGiven,orderHeaderId,docPosId};

  /**
   * One converter instance is shared by every bind method and by loadFromCursor, so wareName is
   * converted the same way on write and read.
   */
  private final NormalizedString typeConverterNormalizedString = new NormalizedString();

  public InvoiceOffersModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<InvoiceOffersModel> getModelClass() {
    return InvoiceOffersModel.class;
  }

  @Override
  public final InvoiceOffersModel newInstance() {
    return new InvoiceOffersModel();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks where they are missing, so both "vat" and "`vat`" reach the
    // same case below.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`invoiceOfferId`": {
        return invoiceOfferId;
      }
      case "`invoice_id`": {
        return invoice_id;
      }
      case "`wareId`": {
        return wareId;
      }
      case "`priceBrutto`": {
        return priceBrutto;
      }
      case "`priceNetto`": {
        return priceNetto;
      }
      case "`valueBrutto`": {
        return valueBrutto;
      }
      case "`valueNetto`": {
        return valueNetto;
      }
      case "`vat`": {
        return vat;
      }
      case "`wareName`": {
        return wareName;
      }
      case "`rebate`": {
        return rebate;
      }
      case "`count`": {
        return count;
      }
      case "`countOpak`": {
        return countOpak;
      }
      case "`countGiven`": {
        return countGiven;
      }
      case "`orderHeaderId`": {
        return orderHeaderId;
      }
      case "`docPosId`": {
        return docPosId;
      }
      default:
        // Any name outside the fifteen columns, including a column of another table, ends here
        // rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, InvoiceOffersModel model) {
    // ContentValues keys carry the same backticks as the table's column names in the queries.
    values.put("`invoiceOfferId`", model.invoiceOfferId);
    // Only the related invoice's id is stored; a missing invoice writes SQL NULL into the key
    // column.
    if (model.invoice != null) {
      values.put("`invoice_id`", model.invoice.id);
    } else {
      values.putNull("`invoice_id`");
    }
    values.put("`wareId`", model.wareId);
    values.put("`priceBrutto`", model.priceBrutto);
    values.put("`priceNetto`", model.priceNetto);
    values.put("`valueBrutto`", model.valueBrutto);
    values.put("`valueNetto`", model.valueNetto);
    values.put("`vat`", model.vat);
    // A null wareName is stored as NULL without calling the converter; otherwise the converter's
    // database value is stored.
    values.put("`wareName`", model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    values.put("`rebate`", model.rebate);
    values.put("`count`", model.count);
    values.put("`countOpak`", model.countOpak);
    values.put("`countGiven`", model.countGiven);
    values.put("`orderHeaderId`", model.orderHeaderId);
    values.put("`docPosId`", model.docPosId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, InvoiceOffersModel model,
      int start) {
    // start shifts every index so the caller can place these values after other bound arguments;
    // with start 0 the indexes run 1 to 15 and line up with the fifteen placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.invoiceOfferId);
    if (model.invoice != null) {
      statement.bindStringOrNull(2 + start, model.invoice.id);
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindStringOrNull(3 + start, model.wareId);
    statement.bindDouble(4 + start, model.priceBrutto);
    statement.bindDouble(5 + start, model.priceNetto);
    statement.bindDouble(6 + start, model.valueBrutto);
    statement.bindDouble(7 + start, model.valueNetto);
    statement.bindLong(8 + start, model.vat);
    statement.bindStringOrNull(9 + start, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindDouble(10 + start, model.rebate);
    statement.bindDouble(11 + start, model.count);
    statement.bindDouble(12 + start, model.countOpak);
    statement.bindDouble(13 + start, model.countGiven);
    statement.bindLong(14 + start, model.orderHeaderId);
    statement.bindStringOrNull(15 + start, model.docPosId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, InvoiceOffersModel model) {
    // Indexes 1 to 15 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindLong(1, model.invoiceOfferId);
    if (model.invoice != null) {
      statement.bindStringOrNull(2, model.invoice.id);
    } else {
      statement.bindNull(2);
    }
    statement.bindStringOrNull(3, model.wareId);
    statement.bindDouble(4, model.priceBrutto);
    statement.bindDouble(5, model.priceNetto);
    statement.bindDouble(6, model.valueBrutto);
    statement.bindDouble(7, model.valueNetto);
    statement.bindLong(8, model.vat);
    statement.bindStringOrNull(9, model.wareName != null ? typeConverterNormalizedString.getDBValue(model.wareName) : null);
    statement.bindDouble(10, model.rebate);
    statement.bindDouble(11, model.count);
    statement.bindDouble(12, model.countOpak);
    statement.bindDouble(13, model.countGiven);
    statement.bindLong(14, model.orderHeaderId);
    statement.bindStringOrNull(15, model.docPosId);
    // Indexes 16 and 17 fill the WHERE clause with the same key values bound to indexes 1 and 2,
    // so the row is located by the model's current key.
    statement.bindLong(16, model.invoiceOfferId);
    if (model.invoice != null) {
      statement.bindStringOrNull(17, model.invoice.id);
    } else {
      statement.bindNull(17);
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, InvoiceOffersModel model) {
    // Binds the two placeholders of getDeleteStatementQuery in the order invoiceOfferId,
    // invoice_id.
    statement.bindLong(1, model.invoiceOfferId);
    if (model.invoice != null) {
      statement.bindStringOrNull(2, model.invoice.id);
    } else {
      statement.bindNull(2);
    }
  }

  @Override
  public final String getCreationQuery() {
    // The referenced table name is looked up through FlowManager each time this is called; the
    // foreign key takes no action when the invoice row is updated or deleted.
    return "CREATE TABLE IF NOT EXISTS `InvoiceOffersModel`(`invoiceOfferId` INTEGER, `invoice_id` TEXT, `wareId` TEXT, `priceBrutto` REAL, `priceNetto` REAL, `valueBrutto` REAL, `valueNetto` REAL, `vat` INTEGER, `wareName` TEXT, `rebate` REAL, `count` REAL, `countOpak` REAL, `countGiven` REAL, `orderHeaderId` INTEGER, `docPosId` TEXT, PRIMARY KEY(`invoiceOfferId`, `invoice_id`), FOREIGN KEY(`invoice_id`) REFERENCES " + FlowManager.getTableName(Invoice.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, InvoiceOffersModel model) {
    // The OrDefault getters fall back to the cursor's default value when the column is missing or
    // NULL, so a partial projection still loads.
    model.invoiceOfferId = cursor.getLongOrDefault("invoiceOfferId");
    // Checked by index so that a missing column and a NULL value both leave the relation null
    // instead of creating an empty Invoice.
    int index_invoice = cursor.getColumnIndex("invoice_id");
    if(index_invoice != -1 && !cursor.isNull(index_invoice)) {
      // Only the id is filled in; no other Invoice field is read from this cursor.
      model.invoice = new Invoice();
      model.invoice.id = cursor.getString(index_invoice);
    } else {
      model.invoice = null;
    }
    model.wareId = cursor.getStringOrDefault("wareId");
    model.priceBrutto = cursor.getFloatOrDefault("priceBrutto");
    model.priceNetto = cursor.getFloatOrDefault("priceNetto");
    model.valueBrutto = cursor.getFloatOrDefault("valueBrutto");
    model.valueNetto = cursor.getFloatOrDefault("valueNetto");
    model.vat = cursor.getIntOrDefault("vat");
    // Missing and NULL wareName both go through the converter with null, so the converter decides
    // the model value in that case.
    int index_wareName = cursor.getColumnIndex("wareName");
    if(index_wareName != -1 && !cursor.isNull(index_wareName)) {
      model.wareName = typeConverterNormalizedString.getModelValue(cursor.getString(index_wareName));
    } else {
      model.wareName = typeConverterNormalizedString.getModelValue(null);
    }
    model.rebate = cursor.getFloatOrDefault("rebate");
    model.count = cursor.getFloatOrDefault("count");
    model.countOpak = cursor.getFloatOrDefault("countOpak");
    model.countGiven = cursor.getFloatOrDefault("countGiven");
    model.orderHeaderId = cursor.getIntOrDefault("orderHeaderId");
    model.docPosId = cursor.getStringOrDefault("docPosId");
  }

  @Override
  public final boolean exists(InvoiceOffersModel model, DatabaseWrapper wrapper) {
    // Counts rows that match the composite key; hasData reports whether that query yields data on
    // the given wrapper.
    return SQLite.selectCountOf()
    .from(InvoiceOffersModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(InvoiceOffersModel model) {
    // The clause always holds both key columns joined by AND, and getPrimaryConditionClause is the
    // key used by exists.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(invoiceOfferId.eq(model.invoiceOfferId));
    if (model.invoice != null) {
      clause.and(invoice_id.eq(model.invoice.id));
    } else {
      // With no invoice, the second condition compares invoice_id against null.
      clause.and(invoice_id.eq((IConditional) null));
    }
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Placeholder order must match the indexes used in bindToInsertStatement.
    return "INSERT INTO `InvoiceOffersModel`(`invoiceOfferId`,`invoice_id`,`wareId`,`priceBrutto`,`priceNetto`,`valueBrutto`,`valueNetto`,`vat`,`wareName`,`rebate`,`count`,`countOpak`,`countGiven`,`orderHeaderId`,`docPosId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Both key columns must match for a row to be deleted.
    return "DELETE FROM `InvoiceOffersModel` WHERE `invoiceOfferId`=? AND `invoice_id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoting used in every query string here.
    return "`InvoiceOffersModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The first fifteen placeholders set every column, the key columns included; the last two
    // select the row by its key.
    return "UPDATE `InvoiceOffersModel` SET `invoiceOfferId`=?,`invoice_id`=?,`wareId`=?,`priceBrutto`=?,`priceNetto`=?,`valueBrutto`=?,`valueNetto`=?,`vat`=?,`wareName`=?,`rebate`=?,`count`=?,`countOpak`=?,`countGiven`=?,`orderHeaderId`=?,`docPosId`=? WHERE `invoiceOfferId`=? AND `invoice_id`=?";
  }
}
