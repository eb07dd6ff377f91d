/*
 * Maps Invoice objects to the `Invoice` SQLite table for DBFlow and carries each write or delete
 * on to the invoice's positions. Field values are bound by position into fixed INSERT, UPDATE and
 * DELETE strings, so the column order in ALL_COLUMN_PROPERTIES, the bind methods and the query
 * strings must stay the same. loadFromCursor fills the fields from a row and then calls
 * getPositions. Every save, insert, update and delete handles the Invoice row first. It then
 * repeats the same operation on the list from getPositions, through the InvoiceOffersModel
 * adapter.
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

public final class Invoice_Table extends ModelAdapter<Invoice> {


    /**
     * Each Property names a column for query building, and its string must match the column name
     * in getCreationQuery.
     */
    public static final Property<String> id = new Property<String>(Invoice.class, "id");

    public static final Property<String> businessUnit = new Property<String>(Invoice.class, "businessUnit");

    public static final Property<Double> priceBrutto = new Property<Double>(Invoice.class, "priceBrutto");

    public static final Property<Double> priceNetto = new Property<Double>(Invoice.class, "priceNetto");

    public static final Property<Long> date = new Property<Long>(Invoice.class, "date");

    public static final Property<Long> dueDate = new Property<Long>(Invoice.class, "dueDate");

    public static final Property<String> contractorId = new Property<String>(Invoice.class, "contractorId");

    public static final Property<String> payerId = new Property<String>(Invoice.class, "payerId");

    public static final Property<String> type = new Property<String>(Invoice.class, "type");

    public static final Property<String> vat = new Property<String>(Invoice.class, "vat");

    public static final Property<String> orderHeaderId = new Property<String>(Invoice.class, "orderHeaderId");

    public static final Property<Boolean> splitPay = new Property<Boolean>(Invoice.class, "splitPay");

    /**
     * The order here is the column order: id is parameter 1 and splitPay is parameter 12 in both
     * the insert and update bindings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, businessUnit, priceBrutto, priceNetto, date, dueDate, contractorId, payerId, type, vat, orderHeaderId, splitPay};

    public Invoice_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<Invoice> getModelClass() {
        return Invoice.class;
    }

    @Override
    public String getTableName() {
        return "`Invoice`";
    }

    @Override
    public Invoice newInstance() {
        return new Invoice();
    }

    @Override
    public Property getProperty(String quoted) {
        // Quoting first means "priceNetto" and "`priceNetto`" both become "`priceNetto`" and match
        // the same case. Any name outside the twelve columns throws instead of returning null.
        quoted = QueryBuilder.quoteIfNeeded(quoted);
        switch (quoted) {
            case "`id`":
                return id;
            case "`businessUnit`":
                return businessUnit;
            case "`priceBrutto`":
                return priceBrutto;
            case "`priceNetto`":
                return priceNetto;
            case "`date`":
                return date;
            case "`dueDate`":
                return dueDate;
            case "`contractorId`":
                return contractorId;
            case "`payerId`":
                return payerId;
            case "`type`":
                return type;
            case "`vat`":
                return vat;
            case "`orderHeaderId`":
                return orderHeaderId;
            case "`splitPay`":
                return splitPay;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Invoice model) {
        // The ContentValues keys are the backtick-quoted column names, the same form getProperty
        // matches.
        values.put("`id`", model.id != null ? model.id : null);
        values.put("`businessUnit`", model.businessUnit != null ? model.businessUnit : null);
        values.put("`priceBrutto`", model.priceBrutto);
        values.put("`priceNetto`", model.priceNetto);
        values.put("`date`", model.date);
        values.put("`dueDate`", model.dueDate);
        values.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
        values.put("`payerId`", model.payerId != null ? model.payerId : null);
        values.put("`type`", model.type != null ? model.type : null);
        values.put("`vat`", model.vat != null ? model.vat : null);
        values.put("`orderHeaderId`", model.orderHeaderId != null ? model.orderHeaderId : null);
        // SQLite has no boolean type, so splitPay is stored as 1 or 0 in its INTEGER column.
        values.put("`splitPay`", model.splitPay ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Invoice model, int start) {
        // The start offset lets these twelve values follow other parameters in a statement. With
        // start 0, id binds to ?1 and splitPay to ?12, in the column order of
        // getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
        statement.bindStringOrNull(2 + start, model.businessUnit != null ? model.businessUnit : null);
        // The price and date fields are primitives, so they always bind a value; only the String
        // columns can be written as NULL.
        statement.bindDouble(3 + start, model.priceBrutto);
        statement.bindDouble(4 + start, model.priceNetto);
        statement.bindLong(5 + start, model.date);
        statement.bindLong(6 + start, model.dueDate);
        statement.bindStringOrNull(7 + start, model.contractorId != null ? model.contractorId : null);
        statement.bindStringOrNull(8 + start, model.payerId != null ? model.payerId : null);
        statement.bindStringOrNull(9 + start, model.type != null ? model.type : null);
        statement.bindStringOrNull(10 + start, model.vat != null ? model.vat : null);
        statement.bindStringOrNull(11 + start, model.orderHeaderId != null ? model.orderHeaderId : null);
        statement.bindLong(12 + start, model.splitPay ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Invoice model) {
        // Parameters 1 to 12 fill the SET list of getUpdateStatementQuery in column order.
        statement.bindStringOrNull(1, model.id != null ? model.id : null);
        statement.bindStringOrNull(2, model.businessUnit != null ? model.businessUnit : null);
        statement.bindDouble(3, model.priceBrutto);
        statement.bindDouble(4, model.priceNetto);
        statement.bindLong(5, model.date);
        statement.bindLong(6, model.dueDate);
        statement.bindStringOrNull(7, model.contractorId != null ? model.contractorId : null);
        statement.bindStringOrNull(8, model.payerId != null ? model.payerId : null);
        statement.bindStringOrNull(9, model.type != null ? model.type : null);
        statement.bindStringOrNull(10, model.vat != null ? model.vat : null);
        statement.bindStringOrNull(11, model.orderHeaderId != null ? model.orderHeaderId : null);
        statement.bindLong(12, model.splitPay ? 1L : 0L);
        // Parameter 13 is the WHERE `id`=? key, bound from the same id, so the row is found by the
        // model's current id.
        statement.bindStringOrNull(13, model.id != null ? model.id : null);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Invoice model) {
        // This is the only placeholder in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.id != null ? model.id : null);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Invoice model) {
        model.id = cursor.getStringOrDefault("id");
        model.businessUnit = cursor.getStringOrDefault("businessUnit");
        model.priceBrutto = cursor.getDoubleOrDefault("priceBrutto");
        model.priceNetto = cursor.getDoubleOrDefault("priceNetto");
        model.date = cursor.getLongOrDefault("date");
        model.dueDate = cursor.getLongOrDefault("dueDate");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.payerId = cursor.getStringOrDefault("payerId");
        model.type = cursor.getStringOrDefault("type");
        model.vat = cursor.getStringOrDefault("vat");
        model.orderHeaderId = cursor.getStringOrDefault("orderHeaderId");
        // splitPay is read by index, so a missing column (index -1) or a NULL value both give
        // false rather than an error.
        int index_splitPay = cursor.getColumnIndex("splitPay");
        if (index_splitPay != -1 && !cursor.isNull(index_splitPay)) {
            model.splitPay = cursor.getBoolean(index_splitPay);
        } else {
            model.splitPay = false;
        }
        // loads the related positions
        model.getPositions();
    }

    @Override
    public boolean exists(Invoice model, DatabaseWrapper wrapper) {
        // Counts rows that match the id clause, so this is true only when a row with the model's
        // id is already stored.
        return SQLite.selectCountOf()
                .from(Invoice.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Invoice model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The id alone identifies a row, matching PRIMARY KEY(`id`) in the table definition.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public boolean delete(Invoice model) {
        // The Invoice row is deleted first and its positions afterwards. The returned flag reports
        // only the Invoice delete. Setting positions to null stops the model from holding the list
        // it just deleted.
        boolean b = super.delete(model);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.deleteAll(model.getPositions());
        }
        model.positions = null;
        return b;
    }

    @Override
    public boolean delete(Invoice model, DatabaseWrapper wrapper) {
        // Passing the same wrapper to the positions' deleteAll keeps both deletes on one database
        // connection, for example inside one transaction.
        boolean b = super.delete(model, wrapper);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.deleteAll(model.getPositions(), wrapper);
        }
        model.positions = null;
        return b;
    }

    @Override
    public boolean save(Invoice model) {
        // The Invoice row is saved before its positions. The result reflects only the Invoice
        // save; results from saveAll are not returned.
        boolean b = super.save(model);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.saveAll(model.getPositions());
        }
        return b;
    }

    @Override
    public long insert(Invoice model) {
        // The returned value is the Invoice's own insert result; the positions are inserted
        // afterwards and their results are dropped.
        long b = super.insert(model);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.insertAll(model.getPositions());
        }
        return b;
    }

    @Override
    public boolean update(Invoice model) {
        // Positions are updated only when getPositions returns a list. The result reflects the
        // Invoice row alone.
        boolean b = super.update(model);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.updateAll(model.getPositions());
        }
        return b;
    }


    @Override
    public boolean save(Invoice model, DatabaseWrapper wrapper) {
        // The same wrapper is used for the positions so both writes go through one connection.
        boolean b = super.save(model, wrapper);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.saveAll(model.getPositions(), wrapper);
        }
        return b;
    }

    @Override
    public long insert(Invoice model, DatabaseWrapper wrapper) {
        // Both the Invoice row and its positions are inserted through the given wrapper, parent
        // first.
        long b = super.insert(model, wrapper);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.insertAll(model.getPositions(), wrapper);
        }
        return b;
    }

    @Override
    public boolean update(Invoice model, DatabaseWrapper wrapper) {
        // The Invoice row is updated before its positions, both through the given wrapper.
        boolean b = super.update(model, wrapper);
        if (model.getPositions() != null) {
            ModelAdapter<InvoiceOffersModel> generatedAdapter = FlowManager.getModelAdapter(InvoiceOffersModel.class);
            generatedAdapter.updateAll(model.getPositions(), wrapper);
        }
        return b;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The twelve placeholders follow the order that bindToInsertStatement binds.
        return "INSERT INTO `Invoice`(`id`,`businessUnit`,`priceBrutto`,`priceNetto`,`date`,`dueDate`,`contractorId`,`payerId`,`type`,`vat`,`orderHeaderId`,`splitPay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // date and dueDate are INTEGER columns holding the long values from bindLong. splitPay
        // holds 0 or 1, and id is the primary key.
        return "CREATE TABLE IF NOT EXISTS `Invoice`(`id` TEXT, `businessUnit` TEXT, `priceBrutto` REAL, `priceNetto` REAL, `date` INTEGER, `dueDate` INTEGER, `contractorId` TEXT, `payerId` TEXT, `type` TEXT, `vat` TEXT, `orderHeaderId` TEXT, `splitPay` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Invoice` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Thirteen placeholders: twelve SET values and a final WHERE `id`=? bound to the model's
        // id.
        return "UPDATE `Invoice` SET `id`=?,`businessUnit`=?,`priceBrutto`=?,`priceNetto`=?,`date`=?,`dueDate`=?,`contractorId`=?,`payerId`=?,`type`=?,`vat`=?,`orderHeaderId`=?,`splitPay`=? WHERE `id`=?";
    }
}
