/*
 * Maps DeletedCartItemsOffline objects to and from the `DeletedCartItemsOffline` SQLite table
 * through DBFlow's ModelAdapter contract. Rows are keyed by the composite of wareId,
 * contractorWithLogin and contractorId. The related OffersModel is stored only as its wareId in
 * the offer_wareId column and is fetched again with a separate query when a row is loaded. Each
 * SQL string returned here has a matching bind method, and the two must list the columns in the
 * same order: the insert query with the bindToInsert methods, the update query with
 * bindToUpdateStatement, and the delete query with bindToDeleteStatement.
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

public final class DeletedCartItemsOffline_Table extends ModelAdapter<DeletedCartItemsOffline> {

    /**
     * Primary Key
     */
    public static final Property<String> wareId = new Property<>(DeletedCartItemsOffline.class, "wareId");

    /**
     * Primary Key
     */
    public static final Property<String> contractorWithLogin = new Property<>(DeletedCartItemsOffline.class, "contractorWithLogin");

    /**
     * Primary Key
     */
    public static final Property<String> contractorId = new Property<>(DeletedCartItemsOffline.class, "contractorId");

    /**
     * Holds the wareId of the linked OffersModel rather than the object itself. It is written from
     * model.offer and resolved back into an OffersModel in loadFromCursor.
     */
    public static final Property<String> offer_wareId = new Property<>(DeletedCartItemsOffline.class, "offer_wareId");

    public static final Property<Double> count = new Property<>(DeletedCartItemsOffline.class, "count");

    public static final Property<Double> nettoPrice = new Property<>(DeletedCartItemsOffline.class, "nettoPrice");

    public static final Property<Double> nettoValue = new Property<>(DeletedCartItemsOffline.class, "nettoValue");

    public static final Property<Double> bruttoValue = new Property<>(DeletedCartItemsOffline.class, "bruttoValue");

    public static final Property<Double> budgetPrice = new Property<>(DeletedCartItemsOffline.class, "budgetPrice");

    public static final Property<String> budgetPromotionIdFromServer = new Property<>(DeletedCartItemsOffline.class, "budgetPromotionIdFromServer");

    public static final Property<Long> assortment = new Property<>(DeletedCartItemsOffline.class, "assortment");

    public static final Property<Integer> couponId = new Property<>(DeletedCartItemsOffline.class, "couponId");

    public static final Property<Integer> couponAmount = new Property<>(DeletedCartItemsOffline.class, "couponAmount");

    public static final Property<String> offersSourceJson = new Property<>(DeletedCartItemsOffline.class, "offersSourceJson");

    public static final Property<Long> lastEditTimestamp = new Property<>(DeletedCartItemsOffline.class, "lastEditTimestamp");

    public static final Property<Long> lastEditTimestampOffline = new Property<>(DeletedCartItemsOffline.class, "lastEditTimestampOffline");

    public static final Property<String> groupType = new Property<>(DeletedCartItemsOffline.class, "groupType");

    public static final Property<String> groupId = new Property<>(DeletedCartItemsOffline.class, "groupId");

    /**
     * The order here is the same column order that the insert query and bindToInsertStatement use.
     * Keep all three aligned when a column is added or moved.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{wareId, contractorWithLogin, contractorId, offer_wareId, count, nettoPrice, nettoValue, bruttoValue, budgetPrice, budgetPromotionIdFromServer, assortment, couponId, couponAmount, offersSourceJson, lastEditTimestamp, lastEditTimestampOffline, groupType, groupId};

    /**
     * The DatabaseDefinition is handed to the ModelAdapter base, which ties this adapter to its
     * database.
     */
    public DeletedCartItemsOffline_Table(DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<DeletedCartItemsOffline> getModelClass() {
        return DeletedCartItemsOffline.class;
    }

    @Override
    public final String getTableName() {
        // The backticks are part of the name, so the result can be placed directly into SQL even
        // if a name clashes with a keyword.
        return "`DeletedCartItemsOffline`";
    }

    @Override
    public final DeletedCartItemsOffline newInstance() {
        return new DeletedCartItemsOffline();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String name) {
        // Quoting first lets both "count" and "`count`" reach the same case, because every case
        // label below is the backticked form.
        name = QueryBuilder.quoteIfNeeded(name);
        switch (name) {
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
            // Any name that is not one of the eighteen columns of this table fails loudly instead
            // of returning null.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeletedCartItemsOffline model) {
        values.put("`wareId`", model.wareId);
        values.put("`contractorWithLogin`", model.contractorWithLogin);
        values.put("`contractorId`", model.contractorId);
        // A null offer is stored as SQL NULL, so loadFromCursor later restores it as null rather
        // than querying for it.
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
    public final void bindToInsertStatement(DatabaseStatement statement, DeletedCartItemsOffline model, int start) {
        // Indices 1 to 18 follow the column order of getCompiledStatementQuery. The start offset
        // lets a caller shift them when other parameters come before these in the same statement;
        // with start 0, wareId binds to parameter 1 and groupId to parameter 18.
        statement.bindStringOrNull(1 + start, model.wareId);
        statement.bindStringOrNull(2 + start, model.contractorWithLogin);
        statement.bindStringOrNull(3 + start, model.contractorId);
        if (model.offer != null) {
            statement.bindStringOrNull(4 + start, model.offer.wareId);
        } else {
            statement.bindNull(4 + start);
        }
        // The numeric fields are bound as primitives with no null branch. Only the String columns
        // and offer_wareId can be bound as NULL.
        statement.bindDouble(5 + start, model.count);
        statement.bindDouble(6 + start, model.nettoPrice);
        statement.bindDouble(7 + start, model.nettoValue);
        statement.bindDouble(8 + start, model.bruttoValue);
        statement.bindDouble(9 + start, model.budgetPrice);
        statement.bindStringOrNull(10 + start, model.budgetPromotionIdFromServer);
        statement.bindLong(11 + start, model.assortment);
        statement.bindLong(12 + start, model.couponId);
        statement.bindLong(13 + start, model.couponAmount);
        statement.bindStringOrNull(14 + start, model.offersSourceJson);
        statement.bindLong(15 + start, model.lastEditTimestamp);
        statement.bindLong(16 + start, model.lastEditTimestampOffline);
        statement.bindStringOrNull(17 + start, model.groupType);
        statement.bindStringOrNull(18 + start, model.groupId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeletedCartItemsOffline model) {
        // Parameters 1 to 18 fill the SET list of getUpdateStatementQuery in the same column order
        // as the insert.
        statement.bindStringOrNull(1, model.wareId);
        statement.bindStringOrNull(2, model.contractorWithLogin);
        statement.bindStringOrNull(3, model.contractorId);
        if (model.offer != null) {
            statement.bindStringOrNull(4, model.offer.wareId);
        } else {
            statement.bindNull(4);
        }
        statement.bindDouble(5, model.count);
        statement.bindDouble(6, model.nettoPrice);
        statement.bindDouble(7, model.nettoValue);
        statement.bindDouble(8, model.bruttoValue);
        statement.bindDouble(9, model.budgetPrice);
        statement.bindStringOrNull(10, model.budgetPromotionIdFromServer);
        statement.bindLong(11, model.assortment);
        statement.bindLong(12, model.couponId);
        statement.bindLong(13, model.couponAmount);
        statement.bindStringOrNull(14, model.offersSourceJson);
        statement.bindLong(15, model.lastEditTimestamp);
        statement.bindLong(16, model.lastEditTimestampOffline);
        statement.bindStringOrNull(17, model.groupType);
        statement.bindStringOrNull(18, model.groupId);
        // Parameters 19 to 21 fill the WHERE clause with the model's current key, so the row is
        // found by the same values written to the key columns. A row stored under different key
        // values is not matched.
        statement.bindStringOrNull(19, model.wareId);
        statement.bindStringOrNull(20, model.contractorWithLogin);
        statement.bindStringOrNull(21, model.contractorId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeletedCartItemsOffline model) {
        // The three key values bind in the same order as the WHERE clause of
        // getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.wareId);
        statement.bindStringOrNull(2, model.contractorWithLogin);
        statement.bindStringOrNull(3, model.contractorId);
    }

    @Override
    public final String getCreationQuery() {
        // The foreign-key target table name is looked up through FlowManager when this method is
        // called. ON DELETE NO ACTION means removing an offer does not cascade to these rows.
        return "CREATE TABLE IF NOT EXISTS `DeletedCartItemsOffline`(`wareId` TEXT, `contractorWithLogin` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `nettoValue` REAL, `bruttoValue` REAL, `budgetPrice` REAL, `budgetPromotionIdFromServer` TEXT, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, `lastEditTimestamp` INTEGER, `lastEditTimestampOffline` INTEGER, `groupType` TEXT, `groupId` TEXT, PRIMARY KEY(`wareId`, `contractorWithLogin`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeletedCartItemsOffline model) {
        model.wareId = cursor.getStringOrDefault("wareId");
        model.contractorWithLogin = cursor.getStringOrDefault("contractorWithLogin");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        // getColumnIndex returns -1 when the cursor's projection leaves out offer_wareId. That
        // case, and a NULL value, both leave offer as null without running a query.
        int index_offer_wareId = cursor.getColumnIndex("offer_wareId");
        if (index_offer_wareId != -1 && !cursor.isNull(index_offer_wareId)) {
            // Runs one extra select on OffersModel for every row loaded that has a non-null
            // offer_wareId. If no offer with that wareId exists, querySingle yields no model.
            model.offer = (OffersModel) SQLite.select()
            .from(OffersModel.class)
            .where()
            .and(OffersModel_Table.wareId.eq(cursor.getString(index_offer_wareId)))
            .querySingle();
        } else {
            model.offer = null;
        }
        // The ...OrDefault getters fall back to a default when the column is absent or NULL.
        // assortment passes its default of 0 explicitly.
        model.count = cursor.getDoubleOrDefault("count");
        model.nettoPrice = cursor.getDoubleOrDefault("nettoPrice");
        model.nettoValue = cursor.getDoubleOrDefault("nettoValue");
        model.bruttoValue = cursor.getDoubleOrDefault("bruttoValue");
        model.budgetPrice = cursor.getDoubleOrDefault("budgetPrice");
        model.budgetPromotionIdFromServer = cursor.getStringOrDefault("budgetPromotionIdFromServer");
        model.assortment = cursor.getLongOrDefault("assortment", 0);
        model.couponId = cursor.getIntOrDefault("couponId");
        model.couponAmount = cursor.getIntOrDefault("couponAmount");
        model.offersSourceJson = cursor.getStringOrDefault("offersSourceJson");
        model.lastEditTimestamp = cursor.getLongOrDefault("lastEditTimestamp");
        model.lastEditTimestampOffline = cursor.getLongOrDefault("lastEditTimestampOffline");
        model.groupType = cursor.getStringOrDefault("groupType");
        model.groupId = cursor.getStringOrDefault("groupId");
    }

    @Override
    public final boolean exists(DeletedCartItemsOffline model, DatabaseWrapper wrapper) {
        // Asks whether any row matches the model's three key values, using the same clause as
        // getPrimaryConditionClause.
        return SQLite.selectCountOf()
        .from(DeletedCartItemsOffline.class)
        .where(getPrimaryConditionClause(model))
        .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeletedCartItemsOffline model) {
        // All three key columns are joined with AND, so a row matches only when wareId,
        // contractorWithLogin and contractorId are all equal.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(wareId.eq(model.wareId));
        clause.and(contractorWithLogin.eq(model.contractorWithLogin));
        clause.and(contractorId.eq(model.contractorId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // There are eighteen placeholders, one per entry of ALL_COLUMN_PROPERTIES and in that
        // order. They are filled by bindToInsertStatement.
        return "INSERT INTO `DeletedCartItemsOffline`(`wareId`,`contractorWithLogin`,`contractorId`,`offer_wareId`,`count`,`nettoPrice`,`nettoValue`,`bruttoValue`,`budgetPrice`,`budgetPromotionIdFromServer`,`assortment`,`couponId`,`couponAmount`,`offersSourceJson`,`lastEditTimestamp`,`lastEditTimestampOffline`,`groupType`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by the full composite key. The placeholder order must stay wareId,
        // contractorWithLogin, contractorId to match bindToDeleteStatement.
        return "DELETE FROM `DeletedCartItemsOffline` WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has twenty-one placeholders: eighteen SET values, then the three key values for the
        // WHERE clause. Together they pair with bindToUpdateStatement.
        return "UPDATE `DeletedCartItemsOffline` SET `wareId`=?,`contractorWithLogin`=?,`contractorId`=?,`offer_wareId`=?,`count`=?,`nettoPrice`=?,`nettoValue`=?,`bruttoValue`=?,`budgetPrice`=?,`budgetPromotionIdFromServer`=?,`assortment`=?,`couponId`=?,`couponAmount`=?,`offersSourceJson`=?,`lastEditTimestamp`=?,`lastEditTimestampOffline`=?,`groupType`=?,`groupId`=? WHERE `wareId`=? AND `contractorWithLogin`=? AND `contractorId`=?";
    }
}
