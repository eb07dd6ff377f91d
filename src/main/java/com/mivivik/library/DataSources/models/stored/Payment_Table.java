/*
 * Maps Payment objects to and from the SQLite table `Payment` for DBFlow. The Property constants
 * name the columns for typed queries, and the SQL strings define the table and its insert, update
 * and delete statements. The bind methods fill those statements' placeholders from a Payment, and
 * loadFromCursor fills a Payment from a result row. Three orders must stay aligned: the column
 * list in getCompiledStatementQuery, ALL_COLUMN_PROPERTIES, and the indices in the bind methods,
 * which all run id, paymentDate, dateOfIssue and so on through to type. The id column is the only
 * key and selects rows for update, delete and exists.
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

public final class Payment_Table extends ModelAdapter<Payment> {
    /**
     * Primary Key
     */
    public static final Property<String> id = new Property<String>(Payment.class, "id");

    /**
     * Each Property pairs a column name with its Java type for building where clauses, as
     * getPrimaryConditionClause does with id.eq(model.id).
     */
    public static final Property<String> paymentDate = new Property<String>(Payment.class, "paymentDate");

    public static final Property<String> dateOfIssue = new Property<String>(Payment.class, "dateOfIssue");

    public static final Property<String> contractorId = new Property<String>(Payment.class, "contractorId");

    public static final Property<String> desc = new Property<String>(Payment.class, "desc");

    public static final Property<String> payerId = new Property<String>(Payment.class, "payerId");

    public static final Property<String> kind = new Property<String>(Payment.class, "kind");

    public static final Property<String> docKind = new Property<String>(Payment.class, "docKind");

    public static final Property<String> statusDesc = new Property<String>(Payment.class, "statusDesc");

    public static final Property<Integer> days = new Property<Integer>(Payment.class, "days");

    public static final Property<Integer> daysPayment = new Property<Integer>(Payment.class, "daysPayment");

    public static final Property<Float> value = new Property<Float>(Payment.class, "value");

    public static final Property<Float> toPayOff = new Property<Float>(Payment.class, "toPayOff");

    public static final Property<String> docNr = new Property<String>(Payment.class, "docNr");

    public static final Property<String> docNrRef = new Property<String>(Payment.class, "docNrRef");

    public static final Property<String> assignNr = new Property<String>(Payment.class, "assignNr");

    public static final Property<Float> payOff = new Property<Float>(Payment.class, "payOff");

    public static final Property<String> paymentWay = new Property<String>(Payment.class, "paymentWay");

    public static final Property<Boolean> splitPay = new Property<Boolean>(Payment.class, "splitPay");

    public static final Property<String> type = new Property<String>(Payment.class, "type");

    /**
     * All twenty columns in table order; getAllColumnProperties returns this same array on every
     * call rather than a copy.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, paymentDate, dateOfIssue, contractorId, desc, payerId, kind, docKind, statusDesc, days, daysPayment, value, toPayOff, docNr, docNrRef, assignNr, payOff, paymentWay, splitPay, type};

    public Payment_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Payment> getModelClass() {
        return Payment.class;
    }

    @Override
    public final String getTableName() {
        // Quoted with backticks, like every name in the SQL below, so a column such as desc, which
        // is an SQL keyword, parses as an identifier.
        return "`Payment`";
    }

    @Override
    public final Payment newInstance() {
        // Blank instance that loadFromCursor then fills.
        return new Payment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Normalises the name to the backtick-quoted form the cases use, so both value and `value`
        // reach the `value` case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`paymentWay`": {
                return paymentWay;
            }
            case "`docNr`": {
                return docNr;
            }
            case "`docNrRef`": {
                return docNrRef;
            }
            case "`contractorId`": {
                return contractorId;
            }
            case "`value`": {
                return value;
            }
            case "`days`": {
                return days;
            }
            case "`desc`": {
                return desc;
            }
            case "`kind`": {
                return kind;
            }
            case "`type`": {
                return type;
            }
            case "`statusDesc`": {
                return statusDesc;
            }
            case "`dateOfIssue`": {
                return dateOfIssue;
            }
            case "`splitPay`": {
                return splitPay;
            }
            case "`payOff`": {
                return payOff;
            }
            case "`docKind`": {
                return docKind;
            }
            case "`payerId`": {
                return payerId;
            }
            case "`assignNr`": {
                return assignNr;
            }
            case "`id`": {
                return id;
            }
            case "`toPayOff`": {
                return toPayOff;
            }
            case "`daysPayment`": {
                return daysPayment;
            }
            case "`paymentDate`": {
                return paymentDate;
            }
            default:
                // Any name not among the twenty columns, including a different letter case, ends
                // here rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Payment model) {
        // Each conditional yields the field itself, null included, so a null string field is
        // written as SQL NULL; the keys carry backticks to match the quoted column names.
        contentValues.put("`id`", model.id != null ? model.id : null);
        contentValues.put("`paymentDate`", model.paymentDate != null ? model.paymentDate : null);
        contentValues.put("`dateOfIssue`", model.dateOfIssue != null ? model.dateOfIssue : null);
        contentValues.put("`contractorId`", model.contractorId != null ? model.contractorId : null);
        contentValues.put("`desc`", model.desc != null ? model.desc : null);
        contentValues.put("`payerId`", model.payerId != null ? model.payerId : null);
        contentValues.put("`kind`", model.kind != null ? model.kind : null);
        contentValues.put("`docKind`", model.docKind != null ? model.docKind : null);
        contentValues.put("`statusDesc`", model.statusDesc != null ? model.statusDesc : null);
        // Primitive fields are always written, as 0 when never set.
        contentValues.put("`days`", model.days);
        contentValues.put("`daysPayment`", model.daysPayment);
        contentValues.put("`value`", model.value);
        contentValues.put("`toPayOff`", model.toPayOff);
        contentValues.put("`docNr`", model.docNr != null ? model.docNr : null);
        contentValues.put("`docNrRef`", model.docNrRef != null ? model.docNrRef : null);
        contentValues.put("`assignNr`", model.assignNr != null ? model.assignNr : null);
        contentValues.put("`payOff`", model.payOff);
        contentValues.put("`paymentWay`", model.paymentWay != null ? model.paymentWay : null);
        // The boolean becomes 1 or 0 for the INTEGER column; loadFromCursor turns it back.
        contentValues.put("`splitPay`", model.splitPay ? 1 : 0);
        contentValues.put("`type`", model.type != null ? model.type : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Payment model, int start) {
        databaseStatement.bindStringOrNull(1 + start, model.id != null ? model.id : null);
        databaseStatement.bindStringOrNull(2 + start, model.paymentDate != null ? model.paymentDate : null);
        databaseStatement.bindStringOrNull(3 + start, model.dateOfIssue != null ? model.dateOfIssue : null);
        databaseStatement.bindStringOrNull(4 + start, model.contractorId != null ? model.contractorId : null);
        databaseStatement.bindStringOrNull(5 + start, model.desc != null ? model.desc : null);
        databaseStatement.bindStringOrNull(6 + start, model.payerId != null ? model.payerId : null);
        databaseStatement.bindStringOrNull(7 + start, model.kind != null ? model.kind : null);
        databaseStatement.bindStringOrNull(8 + start, model.docKind != null ? model.docKind : null);
        databaseStatement.bindStringOrNull(9 + start, model.statusDesc != null ? model.statusDesc : null);
        // ints are bound as longs, which widens them without loss.
        databaseStatement.bindLong(10 + start, model.days);
        databaseStatement.bindLong(11 + start, model.daysPayment);
        // floats are widened to double for the REAL columns; the widening is exact, so 0.1f is
        // stored as 0.10000000149011612, and loadFromCursor reads it back as 0.1f.
        databaseStatement.bindDouble(12 + start, model.value);
        databaseStatement.bindDouble(13 + start, model.toPayOff);
        databaseStatement.bindStringOrNull(14 + start, model.docNr != null ? model.docNr : null);
        databaseStatement.bindStringOrNull(15 + start, model.docNrRef != null ? model.docNrRef : null);
        databaseStatement.bindStringOrNull(16 + start, model.assignNr != null ? model.assignNr : null);
        databaseStatement.bindDouble(17 + start, model.payOff);
        databaseStatement.bindStringOrNull(18 + start, model.paymentWay != null ? model.paymentWay : null);
        databaseStatement.bindLong(19 + start, model.splitPay ? 1 : 0);
        databaseStatement.bindStringOrNull(20 + start, model.type != null ? model.type : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Payment model) {
        databaseStatement.bindStringOrNull(1, model.id != null ? model.id : null);
        databaseStatement.bindStringOrNull(2, model.paymentDate != null ? model.paymentDate : null);
        databaseStatement.bindStringOrNull(3, model.dateOfIssue != null ? model.dateOfIssue : null);
        databaseStatement.bindStringOrNull(4, model.contractorId != null ? model.contractorId : null);
        databaseStatement.bindStringOrNull(5, model.desc != null ? model.desc : null);
        databaseStatement.bindStringOrNull(6, model.payerId != null ? model.payerId : null);
        databaseStatement.bindStringOrNull(7, model.kind != null ? model.kind : null);
        databaseStatement.bindStringOrNull(8, model.docKind != null ? model.docKind : null);
        databaseStatement.bindStringOrNull(9, model.statusDesc != null ? model.statusDesc : null);
        databaseStatement.bindLong(10, model.days);
        databaseStatement.bindLong(11, model.daysPayment);
        databaseStatement.bindDouble(12, model.value);
        databaseStatement.bindDouble(13, model.toPayOff);
        databaseStatement.bindStringOrNull(14, model.docNr != null ? model.docNr : null);
        databaseStatement.bindStringOrNull(15, model.docNrRef != null ? model.docNrRef : null);
        databaseStatement.bindStringOrNull(16, model.assignNr != null ? model.assignNr : null);
        databaseStatement.bindDouble(17, model.payOff);
        databaseStatement.bindStringOrNull(18, model.paymentWay != null ? model.paymentWay : null);
        databaseStatement.bindLong(19, model.splitPay ? 1 : 0);
        databaseStatement.bindStringOrNull(20, model.type != null ? model.type : null);
        // Index 21 is the WHERE `id`=? placeholder of getUpdateStatementQuery.
        databaseStatement.bindStringOrNull(21, model.id != null ? model.id : null);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Payment model) {
        // Only the key is bound, filling the single placeholder in getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, model.id != null ? model.id : null);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Payment model) {
        model.id = cursor.getStringOrDefault("id");
        model.paymentDate = cursor.getStringOrDefault("paymentDate");
        model.dateOfIssue = cursor.getStringOrDefault("dateOfIssue");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.desc = cursor.getStringOrDefault("desc");
        model.payerId = cursor.getStringOrDefault("payerId");
        model.kind = cursor.getStringOrDefault("kind");
        model.docKind = cursor.getStringOrDefault("docKind");
        model.statusDesc = cursor.getStringOrDefault("statusDesc");
        model.days = cursor.getIntOrDefault("days");
        model.daysPayment = cursor.getIntOrDefault("daysPayment");
        model.value = cursor.getFloatOrDefault("value");
        model.toPayOff = cursor.getFloatOrDefault("toPayOff");
        model.docNr = cursor.getStringOrDefault("docNr");
        model.docNrRef = cursor.getStringOrDefault("docNrRef");
        model.assignNr = cursor.getStringOrDefault("assignNr");
        model.payOff = cursor.getFloatOrDefault("payOff");
        model.paymentWay = cursor.getStringOrDefault("paymentWay");
        // splitPay is handled by hand: a missing column (index -1) or a NULL value gives false,
        // and otherwise getBoolean reads the stored 1 or 0.
        int index_splitPay = cursor.getColumnIndex("splitPay");
        if (index_splitPay != -1 && !cursor.isNull(index_splitPay)) {
            model.splitPay = cursor.getBoolean(index_splitPay);
        } else {
            model.splitPay = false;
        }
        model.type = cursor.getStringOrDefault("type");
    }

    @Override
    public final boolean exists(Payment model, DatabaseWrapper wrapper) {
        // Runs a COUNT query restricted by the id clause below; true when some row with the
        // model's id is present.
        return SQLite.selectCountOf().from(Payment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Payment model) {
        // Only id takes part, so two Payments with equal ids count as the same row whatever their
        // other fields.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // bindToInsertStatement binds these placeholders in this column order.
        return "INSERT INTO `Payment`(`id`,`paymentDate`,`dateOfIssue`,`contractorId`,`desc`,`payerId`,`kind`,`docKind`,`statusDesc`,`days`,`daysPayment`,`value`,`toPayOff`,`docNr`,`docNrRef`,`assignNr`,`payOff`,`paymentWay`,`splitPay`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op on an existing table, so column changes here do not
        // alter a table already created. ints and the boolean are INTEGER, floats are REAL and the
        // rest are TEXT; id is the primary key, so a plain INSERT of an id already stored violates
        // it.
        return "CREATE TABLE IF NOT EXISTS `Payment`(`id` TEXT, `paymentDate` TEXT, `dateOfIssue` TEXT, `contractorId` TEXT, `desc` TEXT, `payerId` TEXT, `kind` TEXT, `docKind` TEXT, `statusDesc` TEXT, `days` INTEGER, `daysPayment` INTEGER, `value` REAL, `toPayOff` REAL, `docNr` TEXT, `docNrRef` TEXT, `assignNr` TEXT, `payOff` REAL, `paymentWay` TEXT, `splitPay` INTEGER, `type` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes at most one row, since id is the primary key.
        return "DELETE FROM `Payment` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Sets every column, id included, on the row matched by the trailing WHERE id placeholder.
        return "UPDATE `Payment` SET `id`=?,`paymentDate`=?,`dateOfIssue`=?,`contractorId`=?,`desc`=?,`payerId`=?,`kind`=?,`docKind`=?,`statusDesc`=?,`days`=?,`daysPayment`=?,`value`=?,`toPayOff`=?,`docNr`=?,`docNrRef`=?,`assignNr`=?,`payOff`=?,`paymentWay`=?,`splitPay`=?,`type`=? WHERE `id`=?";
    }
}
