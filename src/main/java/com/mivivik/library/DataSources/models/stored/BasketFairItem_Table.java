/*
 * Maps BasketFairItem objects to and from rows of the `BasketFairItemNew` SQLite table through
 * DBFlow's ModelAdapter. The static Property fields name each column for query building, and
 * getProperty resolves a column name back to one of them. The bind methods copy model fields into
 * ContentValues or numbered statement parameters, in the same column order as the INSERT and
 * UPDATE strings, and loadFromCursor reads a row back into a model. Rows are keyed by wareId,
 * contractorWithLogin and contractorId together, and the primary clause, the delete query and the
 * update WHERE part all use that key. The linked offer is stored only as its wareId in
 * offer_wareId and is fetched again with a separate query each time a row is read.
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

public final class BasketFairItem_Table extends ModelAdapter<BasketFairItem> {


    /**
     * Each Property names one column of the table and is what callers pass to where clauses such
     * as wareId.eq(...).
     */
    public static final Property<String> wareId = new Property<>(BasketFairItem.class, "wareId");

    public static final Property<String> contractorWithLogin = new Property<>(BasketFairItem.class, "contractorWithLogin");

    public static final Property<String> contractorId = new Property<>(BasketFairItem.class, "contractorId");

    /**
     * Holds the wareId of the linked OffersModel and is the foreign key column; the model itself
     * keeps the whole object in its offer field.
     */
    public static final Property<String> offer_wareId = new Property<>(BasketFairItem.class, "offer_wareId");

    public static final Property<Double> count = new Property<>(BasketFairItem.class, "count");

    public static final Property<Double> nettoPrice = new Property<>(BasketFairItem.class, "nettoPrice");

    public static final Property<Double> nettoValue = new Property<>(BasketFairItem.class, "nettoValue");

    public static final Property<Double> bruttoValue = new Property<>(BasketFairItem.class, "bruttoValue");

    public static final Property<Double> budgetPrice = new Property<>(BasketFairItem.class, "budgetPrice");

    public static final Property<String> budgetPromotionIdFromServer = new Property<>(BasketFairItem.class, "budgetPromotionIdFromServer");

    public static final Property<Long> assortment = new Property<>(BasketFairItem.class, "assortment");

    public static final Property<Integer> couponId = new Property<>(BasketFairItem.class, "couponId");

    public static final Property<Integer> couponAmount = new Property<>(BasketFairItem.class, "couponAmount");

    public static final Property<String> offersSourceJson = new Property<>(BasketFairItem.class, "offersSourceJson");

    public static final Property<Long> lastEditTimestamp = new Property<>(BasketFairItem.class, "lastEditTimestamp");

    public static final Property<Long> lastEditTimestampOffline = new Property<>(BasketFairItem.class, "lastEditTimestampOffline");

    public static final Property<String> groupType = new Property<>(BasketFairItem.class, "groupType");

    public static final Property<String> groupId = new Property<>(BasketFairItem.class, "groupId");

    /**
     * Same column order as the creation query and the INSERT string.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {wareId, contractorWithLogin, contractorId,
            offer_wareId, count, nettoPrice, nettoValue, bruttoValue, budgetPrice, budgetPromotionIdFromServer, assortment,
            couponId, couponAmount, offersSourceJson, lastEditTimestamp, lastEditTimestampOffline, groupType, groupId};

    public BasketFairItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<BasketFairItem> getModelClass() {
        return BasketFairItem.class;
    }

    @Override
    public final String getTableName() {
        // The name is returned already quoted in backticks and is repeated verbatim in every SQL
        // string below; it differs from the model class name, so renaming the table means changing
        // all of them.
        return "`BasketFairItemNew`";
    }

    @Override
    public final BasketFairItem newInstance() {
        return new BasketFairItem();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "count" and "`count`" reach the same case; any name not listed
        // throws instead of returning null.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`wareId`":
                return wareId;
            case "`contractorWithLogin`":
                return contractorWithLogin;
            case "`contractorId`":
                return contractorId;
            case "`offer_wareId`":
                return offer_wareId;
            case "`count`":
                return count;
            case "`nettoPrice`":
                return nettoPrice;
            case "`nettoValue`":
                return nettoValue;
            case "`bruttoValue`":
                return bruttoValue;
            case "`budgetPrice`":
                return budgetPrice;
            case "`assortment`":
                return assortment;
            case "`couponId`":
                return couponId;
            case "`couponAmount`":
                return couponAmount;
            case "`offersSourceJson`":
                return offersSourceJson;
            case "`lastEditTimestamp`":
                return lastEditTimestamp;
            case "`lastEditTimestampOffline`":
                return lastEditTimestampOffline;
            case "`groupType`":
                return groupType;
            case "`groupId`":
                return groupId;
            case "`budgetPromotionIdFromServer`":
                return budgetPromotionIdFromServer;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, BasketFairItem model) {
        // Keys are the backtick-quoted column names, the same form getProperty matches.
        values.put("`wareId`", model.wareId);
        values.put("`contractorWithLogin`", model.contractorWithLogin);
        values.put("`contractorId`", model.contractorId);
        // Without an offer the foreign key column is written as SQL NULL rather than being left
        // out of the values.
        if (model.offer != null) {
            values.put("`offer_wareId`", model.offer.wareId);
        } else {
            values.putNull("`offer_wareId`");
        }
        values.put("`count`", model.count);
        values.put("`nettoPrice`", model.nettoPrice);
        values.put("`nettoValue`", model.nettoValue);
        values.put("`bruttoValue`", model.bruttoValue);
        values.put("`budgetPrice`", model.budgetPrice);
        values.put("`budgetPromotionIdFromServer`", model.budgetPromotionIdFromServer);
        values.put("`assortment`", model.assortment);
        values.put("`couponId`", model.couponId);
        values.put("`couponAmount`", model.couponAmount);
        values.put("`offersSourceJson`", model.offersSourceJson);
        values.put("`lastEditTimestamp`", model.lastEditTimestamp);
        values.put("`lastEditTimestampOffline`", model.lastEditTimestampOffline);
        values.put("`groupType`", model.groupType);
        values.put("`groupId`", model.groupId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, BasketFairItem model, int start) {
        // Positions start+1 to start+18 follow the 18 placeholders of getCompiledStatementQuery in
        // order; with start 0, count goes to slot 5 and groupId to slot 18.
        sqLiteStatement.bindStringOrNull(start + 1, model.wareId);
        sqLiteStatement.bindStringOrNull(start + 2, model.contractorWithLogin);
        sqLiteStatement.bindStringOrNull(start + 3, model.contractorId);
        // A missing offer binds NULL to the foreign key slot so the positions of later columns do
        // not shift.
        if (model.offer != null) {
            sqLiteStatement.bindStringOrNull(start + 4, model.offer.wareId);
        } else {
            sqLiteStatement.bindNull(start + 4);
        }
        sqLiteStatement.bindDouble(start + 5, model.count);
        sqLiteStatement.bindDouble(start + 6, model.nettoPrice);
        sqLiteStatement.bindDouble(start + 7, model.nettoValue);
        sqLiteStatement.bindDouble(start + 8, model.bruttoValue);
        sqLiteStatement.bindDouble(start + 9, model.budgetPrice);
        sqLiteStatement.bindStringOrNull(start + 10, model.budgetPromotionIdFromServer);
        sqLiteStatement.bindLong(start + 11, model.assortment);
        sqLiteStatement.bindLong(start + 12, model.couponId);
        sqLiteStatement.bindLong(start + 13, model.couponAmount);
        sqLiteStatement.bindStringOrNull(start + 14, model.offersSourceJson);
        sqLiteStatement.bindLong(start + 15, model.lastEditTimestamp);
        sqLiteStatement.bindLong(start + 16, model.lastEditTimestampOffline);
        sqLiteStatement.bindStringOrNull(start + 17, model.groupType);
        sqLiteStatement.bindStringOrNull(start + 18, model.groupId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, BasketFairItem model) {
        // Slots 1 to 18 fill the SET list of getUpdateStatementQuery and slots 19 to 21 repeat the
        // three key fields for its WHERE clause, so the row is located by the key values the model
        // holds now.
        sqLiteStatement.bindStringOrNull(1, model.wareId);
        sqLiteStatement.bindStringOrNull(2, model.contractorWithLogin);
        sqLiteStatement.bindStringOrNull(3, model.contractorId);
        if (model.offer != null) {
            sqLiteStatement.bindStringOrNull(4, model.offer.wareId);
        } else {
            sqLiteStatement.bindNull(4);
        }
        sqLiteStatement.bindDouble(5, model.count);
        sqLiteStatement.bindDouble(6, model.nettoPrice);
        sqLiteStatement.bindDouble(7, model.nettoValue);
        sqLiteStatement.bindDouble(8, model.bruttoValue);
        sqLiteStatement.bindDouble(9, model.budgetPrice);
        sqLiteStatement.bindStringOrNull(10, model.budgetPromotionIdFromServer);
        sqLiteStatement.bindLong(11, model.assortment);
        sqLiteStatement.bindLong(12, model.couponId);
        sqLiteStatement.bindLong(13, model.couponAmount);
        sqLiteStatement.bindStringOrNull(14, model.offersSourceJson);
        sqLiteStatement.bindLong(15, model.lastEditTimestamp);
        sqLiteStatement.bindLong(16, model.lastEditTimestampOffline);
        sqLiteStatement.bindStringOrNull(17, model.groupType);
        sqLiteStatement.bindStringOrNull(18, model.groupId);
        sqLiteStatement.bindStringOrNull(19, model.wareId);
        sqLiteStatement.bindStringOrNull(20, model.contractorWithLogin);
        sqLiteStatement.bindStringOrNull(21, model.contractorId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, BasketFairItem model) {
        // Binds the three key fields in the order of the WHERE clause of getDeleteStatementQuery.
        sqLiteStatement.bindStringOrNull(1, model.wareId);
        sqLiteStatement.bindStringOrNull(2, model.contractorWithLogin);
        sqLiteStatement.bindStringOrNull(3, model.contractorId);
    }

    @Override
    public final String getCreationQuery() {
        // The key is composite, so a row is unique per ware and contractor pair; the referenced
        // table name is looked up through FlowManager each time the query is built, and changes to
        // offers do not cascade here.
        return "CREATE TABLE IF NOT EXISTS `BasketFairItemNew`(`wareId` TEXT, `contractorWithLogin` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `nettoValue` REAL, `bruttoValue` REAL, `budgetPrice` REAL, `budgetPromotionIdFromServer` TEXT, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, `lastEditTimestamp` INTEGER, `lastEditTimestampOffline` INTEGER, `groupType` TEXT, `groupId` TEXT, PRIMARY KEY(`wareId`, `contractorWithLogin`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BasketFairItem model) {
        // These OrDefault reads go by column name and fall back to a default when the column is
        // absent from the cursor or holds NULL.
        model.wareId = cursor.getStringOrDefault("wareId");
        model.contractorWithLogin = cursor.getStringOrDefault("contractorWithLogin");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        // An index of -1 means the cursor has no such column; otherwise one extra query per row
        // fetches the OffersModel with that wareId, and querySingle leaves offer null if no offer
        // matches.
        int index_offer = cursor.getColumnIndex("offer_wareId");
        if (index_offer != -1 && !cursor.isNull(index_offer)) {
            model.offer = SQLite.select()
                    .from(OffersModel.class)
                    .where(OffersModel_Table.wareId.eq(cursor.getString(index_offer)))
                    .querySingle();
        } else {
            model.offer = null;
        }
        model.count = cursor.getDoubleOrDefault("count");
        model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
        model.nettoValue = cursor.getDoubleOrDefault("nettoValue");
        model.bruttoValue = cursor.getDoubleOrDefault("bruttoValue");
        model.budgetPrice = cursor.getDoubleOrDefault("budgetPrice");
        model.budgetPromotionIdFromServer = cursor.getStringOrDefault("budgetPromotionIdFromServer");
        // Unlike the other numeric reads, assortment names its fallback of 0 explicitly.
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
    public final boolean exists(BasketFairItem model, DatabaseWrapper wrapper) {
        // True when a row with the same three key values exists, matched by
        // getPrimaryConditionClause.
        return SQLite.selectCountOf()
                .from(BasketFairItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BasketFairItem model) {
        // ANDs equality on the three key columns, matching the composite primary key of the
        // creation query.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(wareId.eq(model.wareId));
        clause.and(contractorWithLogin.eq(model.contractorWithLogin));
        clause.and(contractorId.eq(model.contractorId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here must stay in step with bindToInsertStatement, which fills the
        // placeholders by position.
        return "INSERT INTO `BasketFairItemNew`(`wareId`,`contractorWithLogin`,`contractorId`,`offer_wareId`,`count`,`nettoPrice`,`nettoValue`,`bruttoValue`,`budgetPrice`,`budgetPromotionIdFromServer`,`assortment`,`couponId`,`couponAmount`,`offersSourceJson`,`lastEditTimestamp`,`lastEditTimestampOffline`,`groupType`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Placeholder order matches bindToDeleteStatement.
        return "DELETE FROM `BasketFairItemNew` WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Eighteen SET placeholders followed by three key placeholders, 21 in all, matching
        // bindToUpdateStatement.
        return "UPDATE `BasketFairItemNew` SET `wareId`=?,`contractorWithLogin`=?,`contractorId`=?,`offer_wareId`=?,`count`=?,`nettoPrice`=?,`nettoValue`=?,`bruttoValue`=?,`budgetPrice`=?,`budgetPromotionIdFromServer`=?,`assortment`=?,`couponId`=?,`couponAmount`=?,`offersSourceJson`=?,`lastEditTimestamp`=?,`lastEditTimestampOffline`=?,`groupType`=?,`groupId`=? WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
    }
}
