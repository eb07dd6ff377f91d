/*
 * Maps Contractor objects to and from a SQLite table named Contractor by extending the DBFlow
 * ModelAdapter. Static Property objects name each of the 31 columns for typed queries, and
 * ALL_COLUMN_PROPERTIES lists them in the same order as the insert SQL, the insert and update
 * binders and the table definition. Writes fill the numbered placeholders of the SQL text returned
 * by the query methods through the bind methods, while loadFromCursor fills a model from one
 * result row. The id column is the primary key used by the update, delete and exists paths, so the
 * positional order of the binders and the SQL strings must stay in step.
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

/**
 * Holds no state of its own beyond what ModelAdapter keeps, and every column list is fixed text.
 * Adding or renaming a column therefore means changing the Property, the array, getProperty, all
 * three binders, loadFromCursor and the insert, create and update SQL together, or positions and
 * names will stop lining up.
 */
public final class Contractor_Table extends ModelAdapter<Contractor> {

    /**
     * Primary Keys
     **/
    public static final Property<String> id = new Property<>(Contractor.class, "id");

    /**
     * Fields
     **/
    public static final Property<String> name = new Property<>(Contractor.class, "name");

    /**
     * Each Property pairs the Contractor model class with the bare column name, which the query
     * builder quotes when it builds SQL.
     */
    public static final Property<String> shortName = new Property<>(Contractor.class, "shortName");

    public static final Property<String> nip = new Property<>(Contractor.class, "nip");

    public static final Property<String> noExternal = new Property<>(Contractor.class, "noExternal");

    public static final Property<String> address = new Property<>(Contractor.class, "address");

    public static final Property<String> place = new Property<>(Contractor.class, "place");

    public static final Property<String> postalCode = new Property<>(Contractor.class, "postalCode");

    public static final Property<String> phoneNumber = new Property<>(Contractor.class, "phoneNumber");

    public static final Property<String> email = new Property<>(Contractor.class, "email");

    public static final Property<String> payerId = new Property<>(Contractor.class, "payerId");

    public static final Property<String> payerNip = new Property<>(Contractor.class, "payerNip");

    public static final Property<String> status = new Property<>(Contractor.class, "status");

    public static final Property<String> department = new Property<>(Contractor.class, "department");

    public static final Property<String> region = new Property<>(Contractor.class, "region");

    /**
     * budgetPh, shortKbBlock, shouldAllowDeliveryChooser and paymentDays are INTEGER columns bound
     * with bindLong rather than one of the OrNull binders, so they are written as plain numbers.
     */
    public static final Property<Integer> budgetPh = new Property<>(Contractor.class, "budgetPh");

    public static final Property<Integer> shortKbBlock = new Property<>(Contractor.class, "shortKbBlock");

    public static final Property<String> net = new Property<>(Contractor.class, "net");

    public static final Property<String> payerName = new Property<>(Contractor.class, "payerName");

    public static final Property<String> paymentDate = new Property<>(Contractor.class, "paymentDate");

    public static final Property<String> subAccount = new Property<>(Contractor.class, "subAccount");

    public static final Property<String> kmGroup = new Property<>(Contractor.class, "kmGroup");

    public static final Property<String> sector = new Property<>(Contractor.class, "sector");

    /**
     * Despite its name this column is typed Integer and is written and read as a number, not
     * through the true/false to 1/0 mapping used for the Boolean properties.
     */
    public static final Property<Integer> shouldAllowDeliveryChooser = new Property<>(Contractor.class, "shouldAllowDeliveryChooser");

    /**
     * basketClient, isAlco, isFresh, isFreshSAP and isClickAndCollect are the Boolean properties;
     * SQLite has no boolean type, so they are stored as INTEGER 1 or 0 and converted in the
     * binders and in loadFromCursor.
     */
    public static final Property<Boolean> basketClient = new Property<>(Contractor.class, "basketClient");

    public static final Property<Boolean> isAlco = new Property<>(Contractor.class, "isAlco");

    public static final Property<Boolean> isFresh = new Property<>(Contractor.class, "isFresh");

    public static final Property<Boolean> isFreshSAP = new Property<>(Contractor.class, "isFreshSAP");

    /**
     * alcoLevel is the only numeric column written with bindNumberOrNull and read with an explicit
     * null default, so an absent value can be stored as SQL NULL and read back as null instead of
     * 0.
     */
    public static final Property<Integer> alcoLevel = new Property<>(Contractor.class, "alcoLevel");

    public static final Property<Integer> paymentDays = new Property<>(Contractor.class, "paymentDays");

    public static final Property<Boolean> isClickAndCollect = new Property<>(Contractor.class, "isClickAndCollect");

    /**
     * The order here, id first and isClickAndCollect last, matches the column list in
     * getCompiledStatementQuery and the placeholder numbers 1 to 31 in the insert and update
     * binders.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, shortName, nip, noExternal, address, place, postalCode, phoneNumber, email, payerId, payerNip, status, department, region, budgetPh, shortKbBlock, net, payerName, paymentDate, subAccount, kmGroup, sector, shouldAllowDeliveryChooser, basketClient, isAlco, isFresh, isFreshSAP, alcoLevel, paymentDays, isClickAndCollect};

    /**
     * The database definition is handed straight to ModelAdapter, which ties this adapter to that
     * database.
     */
    public Contractor_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Contractor> getModelClass() {
        return Contractor.class;
    }

    @Override
    public final Contractor newInstance() {
        return new Contractor();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass either a bare name or an already quoted one;
        // getProperty("email") becomes "`email`" and matches the case below that returns the email
        // property.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        // Cases are matched on the quoted form, so every label carries backticks; the order of the
        // cases has no effect on the result.
        switch (columnName) {
            case "`status`": {
                return status;
            }
            case "`email`": {
                return email;
            }
            case "`payerNip`": {
                return payerNip;
            }
            case "`isClickAndCollect`": {
                return isClickAndCollect;
            }
            case "`alcoLevel`": {
                return alcoLevel;
            }
            case "`place`": {
                return place;
            }
            case "`shouldAllowDeliveryChooser`": {
                return shouldAllowDeliveryChooser;
            }
            case "`payerName`": {
                return payerName;
            }
            case "`shortKbBlock`": {
                return shortKbBlock;
            }
            case "`name`": {
                return name;
            }
            case "`subAccount`": {
                return subAccount;
            }
            case "`phoneNumber`": {
                return phoneNumber;
            }
            case "`payerId`": {
                return payerId;
            }
            case "`id`": {
                return id;
            }
            case "`department`": {
                return department;
            }
            case "`net`": {
                return net;
            }
            case "`nip`": {
                return nip;
            }
            case "`kmGroup`": {
                return kmGroup;
            }
            case "`basketClient`": {
                return basketClient;
            }
            case "`noExternal`": {
                return noExternal;
            }
            case "`isFreshSAP`": {
                return isFreshSAP;
            }
            case "`shortName`": {
                return shortName;
            }
            case "`region`": {
                return region;
            }
            case "`budgetPh`": {
                return budgetPh;
            }
            case "`address`": {
                return address;
            }
            case "`paymentDate`": {
                return paymentDate;
            }
            case "`paymentDays`": {
                return paymentDays;
            }
            case "`postalCode`": {
                return postalCode;
            }
            case "`sector`": {
                return sector;
            }
            case "`isAlco`": {
                return isAlco;
            }
            case "`isFresh`": {
                return isFresh;
            }
            // Any name that is not one of the 31 columns, including a column of another table,
            // fails here rather than returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the same static array on every call rather than a new one.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Contractor model) {
        // ContentValues keys use the same backtick-quoted names as the SQL strings, one put per
        // column.
        values.put("`id`", model.id);
        values.put("`name`", model.name);
        values.put("`shortName`", model.shortName);
        values.put("`nip`", model.nip);
        values.put("`noExternal`", model.noExternal);
        values.put("`address`", model.address);
        values.put("`place`", model.place);
        values.put("`postalCode`", model.postalCode);
        values.put("`phoneNumber`", model.phoneNumber);
        values.put("`email`", model.email);
        values.put("`payerId`", model.payerId);
        values.put("`payerNip`", model.payerNip);
        values.put("`status`", model.status);
        values.put("`department`", model.department);
        values.put("`region`", model.region);
        values.put("`budgetPh`", model.budgetPh);
        values.put("`shortKbBlock`", model.shortKbBlock);
        values.put("`net`", model.net);
        values.put("`payerName`", model.payerName);
        values.put("`paymentDate`", model.paymentDate);
        values.put("`subAccount`", model.subAccount);
        values.put("`kmGroup`", model.kmGroup);
        values.put("`sector`", model.sector);
        values.put("`shouldAllowDeliveryChooser`", model.shouldAllowDeliveryChooser);
        // Booleans are stored as the integers 1 and 0 to match the INTEGER column type;
        // loadFromCursor turns them back into true and false.
        values.put("`basketClient`", model.basketClient ? 1 : 0);
        values.put("`isAlco`", model.isAlco ? 1 : 0);
        values.put("`isFresh`", model.isFresh ? 1 : 0);
        values.put("`isFreshSAP`", model.isFreshSAP ? 1 : 0);
        values.put("`alcoLevel`", model.alcoLevel);
        values.put("`paymentDays`", model.paymentDays);
        values.put("`isClickAndCollect`", model.isClickAndCollect ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Contractor model, int start) {
        // start shifts every placeholder so these values can follow other bound values; with start
        // 0 id goes to placeholder 1 and isClickAndCollect to 31, matching the VALUES list of
        // getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.id);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.shortName);
        statement.bindStringOrNull(4 + start, model.nip);
        statement.bindStringOrNull(5 + start, model.noExternal);
        statement.bindStringOrNull(6 + start, model.address);
        statement.bindStringOrNull(7 + start, model.place);
        statement.bindStringOrNull(8 + start, model.postalCode);
        statement.bindStringOrNull(9 + start, model.phoneNumber);
        statement.bindStringOrNull(10 + start, model.email);
        statement.bindStringOrNull(11 + start, model.payerId);
        statement.bindStringOrNull(12 + start, model.payerNip);
        statement.bindStringOrNull(13 + start, model.status);
        statement.bindStringOrNull(14 + start, model.department);
        statement.bindStringOrNull(15 + start, model.region);
        // bindLong widens the int value to a long; only the text columns use bindStringOrNull,
        // which writes SQL NULL for a null string.
        statement.bindLong(16 + start, model.budgetPh);
        statement.bindLong(17 + start, model.shortKbBlock);
        statement.bindStringOrNull(18 + start, model.net);
        statement.bindStringOrNull(19 + start, model.payerName);
        statement.bindStringOrNull(20 + start, model.paymentDate);
        statement.bindStringOrNull(21 + start, model.subAccount);
        statement.bindStringOrNull(22 + start, model.kmGroup);
        statement.bindStringOrNull(23 + start, model.sector);
        statement.bindLong(24 + start, model.shouldAllowDeliveryChooser);
        statement.bindLong(25 + start, model.basketClient ? 1L : 0L);
        statement.bindLong(26 + start, model.isAlco ? 1L : 0L);
        statement.bindLong(27 + start, model.isFresh ? 1L : 0L);
        statement.bindLong(28 + start, model.isFreshSAP ? 1L : 0L);
        // bindNumberOrNull writes SQL NULL when alcoLevel is null, otherwise its numeric value.
        statement.bindNumberOrNull(29 + start, model.alcoLevel);
        statement.bindLong(30 + start, model.paymentDays);
        statement.bindLong(31 + start, model.isClickAndCollect ? 1L : 0L);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Contractor model) {
        // Positions 1 to 31 follow the SET list of getUpdateStatementQuery in the same order as
        // the insert binder, but without a start offset.
        statement.bindStringOrNull(1, model.id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.shortName);
        statement.bindStringOrNull(4, model.nip);
        statement.bindStringOrNull(5, model.noExternal);
        statement.bindStringOrNull(6, model.address);
        statement.bindStringOrNull(7, model.place);
        statement.bindStringOrNull(8, model.postalCode);
        statement.bindStringOrNull(9, model.phoneNumber);
        statement.bindStringOrNull(10, model.email);
        statement.bindStringOrNull(11, model.payerId);
        statement.bindStringOrNull(12, model.payerNip);
        statement.bindStringOrNull(13, model.status);
        statement.bindStringOrNull(14, model.department);
        statement.bindStringOrNull(15, model.region);
        statement.bindLong(16, model.budgetPh);
        statement.bindLong(17, model.shortKbBlock);
        statement.bindStringOrNull(18, model.net);
        statement.bindStringOrNull(19, model.payerName);
        statement.bindStringOrNull(20, model.paymentDate);
        statement.bindStringOrNull(21, model.subAccount);
        statement.bindStringOrNull(22, model.kmGroup);
        statement.bindStringOrNull(23, model.sector);
        statement.bindLong(24, model.shouldAllowDeliveryChooser);
        statement.bindLong(25, model.basketClient ? 1L : 0L);
        statement.bindLong(26, model.isAlco ? 1L : 0L);
        statement.bindLong(27, model.isFresh ? 1L : 0L);
        statement.bindLong(28, model.isFreshSAP ? 1L : 0L);
        statement.bindNumberOrNull(29, model.alcoLevel);
        statement.bindLong(30, model.paymentDays);
        statement.bindLong(31, model.isClickAndCollect ? 1L : 0L);
        // The 32nd placeholder is the WHERE `id`=? condition, so the row matched is the one whose
        // id equals model.id; the SET part at position 1 writes that same id back.
        statement.bindStringOrNull(32, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Contractor model) {
        // The single placeholder is the WHERE `id`=? of getDeleteStatementQuery, so only the row
        // with this id is removed.
        statement.bindStringOrNull(1, model.id);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Contractor model) {
        // The text columns are looked up by column name, so the row may carry the columns in any
        // order; when a column is absent or NULL the field is left at the cursor's default value.
        model.id = cursor.getStringOrDefault("id");
        model.name = cursor.getStringOrDefault("name");
        model.shortName = cursor.getStringOrDefault("shortName");
        model.nip = cursor.getStringOrDefault("nip");
        model.noExternal = cursor.getStringOrDefault("noExternal");
        model.address = cursor.getStringOrDefault("address");
        model.place = cursor.getStringOrDefault("place");
        model.postalCode = cursor.getStringOrDefault("postalCode");
        model.phoneNumber = cursor.getStringOrDefault("phoneNumber");
        model.email = cursor.getStringOrDefault("email");
        model.payerId = cursor.getStringOrDefault("payerId");
        model.payerNip = cursor.getStringOrDefault("payerNip");
        model.status = cursor.getStringOrDefault("status");
        model.department = cursor.getStringOrDefault("department");
        model.region = cursor.getStringOrDefault("region");
        // The numeric columns use the int form of the lookup, which falls back to a default number
        // when the column is absent or NULL.
        model.budgetPh = cursor.getIntOrDefault("budgetPh");
        model.shortKbBlock = cursor.getIntOrDefault("shortKbBlock");
        model.net = cursor.getStringOrDefault("net");
        model.payerName = cursor.getStringOrDefault("payerName");
        model.paymentDate = cursor.getStringOrDefault("paymentDate");
        model.subAccount = cursor.getStringOrDefault("subAccount");
        model.kmGroup = cursor.getStringOrDefault("kmGroup");
        model.sector = cursor.getStringOrDefault("sector");
        model.shouldAllowDeliveryChooser = cursor.getIntOrDefault("shouldAllowDeliveryChooser");
        // Each Boolean is read by index with an explicit check: a column missing from the cursor
        // gives index -1, and both that case and a NULL value leave the field false.
        int index_basketClient = cursor.getColumnIndex("basketClient");
        if (index_basketClient != -1 && !cursor.isNull(index_basketClient)) {
            model.basketClient = cursor.getBoolean(index_basketClient);
        } else {
            model.basketClient = false;
        }
        int index_isAlco = cursor.getColumnIndex("isAlco");
        if (index_isAlco != -1 && !cursor.isNull(index_isAlco)) {
            model.isAlco = cursor.getBoolean(index_isAlco);
        } else {
            model.isAlco = false;
        }
        int index_isFresh = cursor.getColumnIndex("isFresh");
        if (index_isFresh != -1 && !cursor.isNull(index_isFresh)) {
            model.isFresh = cursor.getBoolean(index_isFresh);
        } else {
            model.isFresh = false;
        }
        int index_isFreshSAP = cursor.getColumnIndex("isFreshSAP");
        if (index_isFreshSAP != -1 && !cursor.isNull(index_isFreshSAP)) {
            model.isFreshSAP = cursor.getBoolean(index_isFreshSAP);
        } else {
            model.isFreshSAP = false;
        }
        // Passing null as the default keeps a missing or NULL alcoLevel as null instead of turning
        // it into 0.
        model.alcoLevel = cursor.getIntOrDefault("alcoLevel", null);
        model.paymentDays = cursor.getIntOrDefault("paymentDays");
        int index_isClickAndCollect = cursor.getColumnIndex("isClickAndCollect");
        if (index_isClickAndCollect != -1 && !cursor.isNull(index_isClickAndCollect)) {
            model.isClickAndCollect = cursor.getBoolean(index_isClickAndCollect);
        } else {
            model.isClickAndCollect = false;
        }
    }

    @Override
    public final boolean exists(Contractor model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id and reports whether the count query returned
        // data, without loading the row itself.
        return SQLite.selectCountOf().from(Contractor.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Contractor model) {
        // The clause holds the single id condition; exists uses it to locate the stored row for
        // this model.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Lists all 31 columns with 31 placeholders; bindToInsertStatement fills them with start
        // added to each position.
        return "INSERT INTO `Contractor`(`id`,`name`,`shortName`,`nip`,`noExternal`,`address`," +
                "`place`,`postalCode`,`phoneNumber`,`email`,`payerId`,`payerNip`,`status`," +
                "`department`,`region`,`budgetPh`,`shortKbBlock`,`net`,`payerName`,`paymentDate`," +
                "`subAccount`,`kmGroup`,`sector`,`shouldAllowDeliveryChooser`,`basketClient`," +
                "`isAlco`,`isFresh`,`isFreshSAP`,`alcoLevel`,`paymentDays`,`isClickAndCollect`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Every column is TEXT or INTEGER, with the Booleans stored as INTEGER, and id is declared
        // as the primary key; IF NOT EXISTS leaves an existing table untouched.
        return "CREATE TABLE IF NOT EXISTS `Contractor`(`id` TEXT, `name` TEXT, `shortName` TEXT,"
                + " `nip` TEXT, `noExternal` TEXT, `address` TEXT, `place` TEXT, `postalCode` TEXT, "
                + "`phoneNumber` TEXT, `email` TEXT, `payerId` TEXT, `payerNip` TEXT, `status` TEXT,"
                + " `department` TEXT, `region` TEXT, `budgetPh` INTEGER, `shortKbBlock` INTEGER,"
                + " `net` TEXT, `payerName` TEXT, `paymentDate` TEXT, `subAccount` TEXT, "
                + "`kmGroup` TEXT, `sector` TEXT, `shouldAllowDeliveryChooser` INTEGER, "
                + "`basketClient` INTEGER, `isAlco` INTEGER, `isFresh` INTEGER, `isFreshSAP` INTEGER,"
                + " `alcoLevel` INTEGER, `paymentDays` INTEGER, `isClickAndCollect` INTEGER, " +
                "PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // bindToDeleteStatement supplies the id for this placeholder.
        return "DELETE FROM `Contractor` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        // The table name carries backticks like the quoted names used in the SQL strings.
        return "`Contractor`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has 32 placeholders, 31 for the SET list and one for the WHERE id, filled in that order
        // by bindToUpdateStatement.
        return "UPDATE `Contractor` SET `id`=?,`name`=?,`shortName`=?,`nip`=?,`noExternal`=?," +
                "`address`=?,`place`=?,`postalCode`=?,`phoneNumber`=?,`email`=?,`payerId`=?,`payerNip`=?,`status`=?,`department`=?,`region`=?,`budgetPh`=?,`shortKbBlock`=?,`net`=?,`payerName`=?,`paymentDate`=?,`subAccount`=?,`kmGroup`=?,`sector`=?,`shouldAllowDeliveryChooser`=?,`basketClient`=?,`isAlco`=?,`isFresh`=?,`isFreshSAP`=?,`alcoLevel`=?,`paymentDays`=?,`isClickAndCollect`=? WHERE `id`=?";
    }
}
