/*
 * Maps BasketFairItemOld objects to and from the `BasketFairItem` SQLite table for DBFlow. Rows
 * are keyed by the pair (wareId, contractorId). The linked offer is not stored inline: its wareId
 * goes into `offer_wareId`, which references the OffersModel table. When a row is read, a second
 * query loads that offer again. Column order is shared by ALL_COLUMN_PROPERTIES, the SQL text and
 * every binder.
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

public final class BasketFairItemOld_Table extends ModelAdapter<BasketFairItemOld> {
    public static final Property<String> wareId = new Property<>(BasketFairItemOld.class, "wareId");
    public static final Property<String> contractorId = new Property<>(BasketFairItemOld.class, "contractorId");
    /**
     * Holds the wareId of the linked OffersModel. The item keeps a reference to the offer object,
     * not this value.
     */
    public static final Property<String> offer_wareId = new Property<>(BasketFairItemOld.class, "offer_wareId");
    public static final Property<Double> count = new Property<>(BasketFairItemOld.class, "count");
    public static final Property<Double> nettoPrice = new Property<>(BasketFairItemOld.class, "nettoPrice");
    public static final Property<Double> bruttoPrice = new Property<>(BasketFairItemOld.class, "bruttoPrice");
    public static final Property<Long> assortment = new Property<>(BasketFairItemOld.class, "assortment");
    public static final Property<Integer> couponId = new Property<>(BasketFairItemOld.class, "couponId");
    public static final Property<Integer> couponAmount = new Property<>(BasketFairItemOld.class, "couponAmount");
    public static final Property<String> offersSourceJson = new Property<>(BasketFairItemOld.class, "offersSourceJson");

    /**
     * Same order as the columns in the CREATE and INSERT text.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {wareId, contractorId, offer_wareId, count, nettoPrice, bruttoPrice, assortment, couponId, couponAmount, offersSourceJson};

    @Override
    public final Class<BasketFairItemOld> getModelClass() {
        return BasketFairItemOld.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded turns "count" into "`count`", so both quoted and bare names match. Any
        // other name, including one in a different case, throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`wareId`":
                return wareId;
            case "`contractorId`":
                return contractorId;
            case "`offer_wareId`":
                return offer_wareId;
            case "`count`":
                return count;
            case "`nettoPrice`":
                return nettoPrice;
            case "`bruttoPrice`":
                return bruttoPrice;
            case "`assortment`":
                return assortment;
            case "`couponId`":
                return couponId;
            case "`couponAmount`":
                return couponAmount;
            case "`offersSourceJson`":
                return offersSourceJson;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        // The table is named `BasketFairItem`, not after this class, so this adapter reads and
        // writes rows under that name.
        return "`BasketFairItem`";
    }

    public BasketFairItemOld_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name comes from FlowManager at run time. With NO ACTION on both
        // update and delete, changes to an offer never cascade to these rows. Only the pair
        // (wareId, contractorId) is unique, so the same wareId may appear once per contractor.
        return "CREATE TABLE IF NOT EXISTS `BasketFairItem`(`wareId` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `bruttoPrice` REAL, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, PRIMARY KEY(`wareId`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES " + FlowManager.getTableName(OffersModel.class) + "(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, BasketFairItemOld basketFairItem) {
        contentValues.put("`wareId`", basketFairItem.wareId);
        contentValues.put("`contractorId`", basketFairItem.contractorId);
        // A null offer stores NULL in `offer_wareId`. Otherwise the offer is cast to OffersModel,
        // so an offer of any other type throws ClassCastException here.
        if (basketFairItem.offer != null) {
            contentValues.put("`offer_wareId`", ((OffersModel) basketFairItem.offer).wareId);
        } else {
            contentValues.putNull("`offer_wareId`");
        }
        contentValues.put("`count`", Double.valueOf(basketFairItem.count));
        contentValues.put("`nettoPrice`", Double.valueOf(basketFairItem.nettoPrice));
        contentValues.put("`bruttoPrice`", Double.valueOf(basketFairItem.bruttoPrice));
        contentValues.put("`assortment`", Long.valueOf(basketFairItem.assortment));
        contentValues.put("`couponId`", Integer.valueOf(basketFairItem.couponId));
        contentValues.put("`couponAmount`", Integer.valueOf(basketFairItem.couponAmount));
        contentValues.put("`offersSourceJson`", basketFairItem.offersSourceJson);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, BasketFairItemOld basketFairItem, int i) {
        // Shifted by i so these 10 values can follow i earlier parameters. With i = 0, wareId is 1
        // and offersSourceJson is 10.
        databaseStatement.bindStringOrNull(i + 1, basketFairItem.wareId);
        databaseStatement.bindStringOrNull(i + 2, basketFairItem.contractorId);
        if (basketFairItem.offer != null) {
            databaseStatement.bindStringOrNull(i + 3, ((OffersModel) basketFairItem.offer).wareId);
        } else {
            // No offer binds SQL NULL, matching the putNull branch in bindToInsertValues.
            databaseStatement.bindNull(i + 3);
        }
        databaseStatement.bindDouble(i + 4, basketFairItem.count);
        databaseStatement.bindDouble(i + 5, basketFairItem.nettoPrice);
        databaseStatement.bindDouble(i + 6, basketFairItem.bruttoPrice);
        // assortment is a long; couponId and couponAmount are ints widened to long by bindLong.
        databaseStatement.bindLong(i + 7, basketFairItem.assortment);
        databaseStatement.bindLong(i + 8, basketFairItem.couponId);
        databaseStatement.bindLong(i + 9, basketFairItem.couponAmount);
        databaseStatement.bindStringOrNull(i + 10, basketFairItem.offersSourceJson);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, BasketFairItemOld basketFairItem) {
        databaseStatement.bindStringOrNull(1, basketFairItem.wareId);
        databaseStatement.bindStringOrNull(2, basketFairItem.contractorId);
        if (basketFairItem.offer != null) {
            databaseStatement.bindStringOrNull(3, ((OffersModel) basketFairItem.offer).wareId);
        } else {
            databaseStatement.bindNull(3);
        }
        databaseStatement.bindDouble(4, basketFairItem.count);
        databaseStatement.bindDouble(5, basketFairItem.nettoPrice);
        databaseStatement.bindDouble(6, basketFairItem.bruttoPrice);
        databaseStatement.bindLong(7, basketFairItem.assortment);
        databaseStatement.bindLong(8, basketFairItem.couponId);
        databaseStatement.bindLong(9, basketFairItem.couponAmount);
        databaseStatement.bindStringOrNull(10, basketFairItem.offersSourceJson);
        // Parameters 11 and 12 fill the WHERE key from the same object, so the row is matched on
        // its current wareId and contractorId. This path cannot move an item to a new key.
        databaseStatement.bindStringOrNull(11, basketFairItem.wareId);
        databaseStatement.bindStringOrNull(12, basketFairItem.contractorId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, BasketFairItemOld basketFairItem) {
        // Binds both key parts in the order of the WHERE clause in getDeleteStatementQuery.
        databaseStatement.bindStringOrNull(1, basketFairItem.wareId);
        databaseStatement.bindStringOrNull(2, basketFairItem.contractorId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders in the order bindToInsertStatement fills them. With no conflict clause,
        // a repeated (wareId, contractorId) pair breaks the primary key.
        return "INSERT INTO `BasketFairItem`(`wareId`,`contractorId`,`offer_wareId`,`count`,`nettoPrice`,`bruttoPrice`,`assortment`,`couponId`,`couponAmount`,`offersSourceJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, BasketFairItemOld basketFairItem) {
        basketFairItem.wareId = flowCursor.getStringOrDefault("wareId");
        // getColumnIndex returns -1 when the cursor's projection lacks this column. In that case,
        // or when the value is NULL, the offer becomes null.
        final int columnIndex = flowCursor.getColumnIndex("offer_wareId");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            // Runs one extra query per loaded row, so loading n items costs n offer lookups.
            // querySingle gives null when no OffersModel has that wareId, so a key with no
            // matching offer also leaves the offer null.
            basketFairItem.offer = SQLite.select()
                    .from(OffersModel.class)
                    .where()
                    .and(OffersModel_Table.wareId.eq(flowCursor.getString(columnIndex)))
                    .querySingle();
        } else {
            basketFairItem.offer = null;
        }
        basketFairItem.contractorId = flowCursor.getStringOrDefault("contractorId");
        basketFairItem.count = flowCursor.getDoubleOrDefault("count");
        basketFairItem.nettoPrice = flowCursor.getDoubleOrDefault("nettoPrice");
        basketFairItem.bruttoPrice = flowCursor.getDoubleOrDefault("bruttoPrice");
        // An explicit default of 0 for assortment. The double columns fall back to 0.0 and the
        // string columns to null when they are missing or NULL.
        basketFairItem.assortment = flowCursor.getLongOrDefault("assortment", Long.valueOf(0));
        basketFairItem.couponId = flowCursor.getIntOrDefault("couponId");
        basketFairItem.couponAmount = flowCursor.getIntOrDefault("couponAmount");
        basketFairItem.offersSourceJson = flowCursor.getStringOrDefault("offersSourceJson");
    }

    @Override
    public final boolean exists(BasketFairItemOld basketFairItem, DatabaseWrapper databaseWrapper) {
        // Counts rows that match both key parts and reports whether any exist, using the same
        // clause as update and delete.
        return SQLite.selectCountOf().from(BasketFairItemOld.class).where(getPrimaryConditionClause(basketFairItem)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BasketFairItemOld basketFairItem) {
        // Both key parts must match, so items with the same wareId but a different contractorId
        // are separate rows.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(wareId.eq(basketFairItem.wareId));
        clause.and(contractorId.eq(basketFairItem.contractorId));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET rewrites all ten columns, including the key, with the object's current state.
        return "UPDATE `BasketFairItem` SET `wareId`=?,`contractorId`=?,`offer_wareId`=?,`count`=?,`nettoPrice`=?,`bruttoPrice`=?,`assortment`=?,`couponId`=?,`couponAmount`=?,`offersSourceJson`=? WHERE `wareId`=? AND `contractorId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `BasketFairItem` WHERE `wareId`=? AND `contractorId`=?";
    }

    @Override
    public final BasketFairItemOld newInstance() {
        return new BasketFairItemOld();
    }
}
