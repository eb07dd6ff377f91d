/*
 * Maps ComplaintPosition objects to and from a SQLite table through DBFlow's ModelAdapter
 * contract. Static Property constants name each column, both for building typed queries and for
 * the getProperty lookup. The bind methods copy model fields into ContentValues or prepared
 * statements, and their placeholder numbering must match the column order in the SQL strings
 * returned by the query getters. loadFromCursor reads a row back into a model. The auto-increment
 * key idAuto is left out of the plain insert path so SQLite can assign it, and the Complaint
 * reference is stored only as its complaintId in complaint_complaintId.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * All column metadata is static and shared by every instance; each instance only carries the
 * DatabaseDefinition handed to the constructor.
 */
public final class ComplaintPosition_Table extends ModelAdapter<ComplaintPosition> {

    /**
     * idAuto is the table's INTEGER PRIMARY KEY AUTOINCREMENT column, and the only key used by the
     * WHERE clauses in update, delete and exists.
     */
    public static final Property<Long> idAuto = new Property<Long>(ComplaintPosition.class, "idAuto");

    public static final Property<Integer> id = new Property<Integer>(ComplaintPosition.class, "id");

    public static final Property<String> nettoPrice = new Property<String>(ComplaintPosition.class, "nettoPrice");

    public static final Property<String> decision = new Property<String>(ComplaintPosition.class, "decision");

    public static final Property<String> decisionDate = new Property<String>(ComplaintPosition.class, "decisionDate");

    public static final Property<String> decisionPerson = new Property<String>(ComplaintPosition.class, "decisionPerson");

    public static final Property<String> dokHeaderId = new Property<String>(ComplaintPosition.class, "dokHeaderId");

    public static final Property<String> dokLevelId = new Property<String>(ComplaintPosition.class, "dokLevelId");

    public static final Property<String> delivery = new Property<String>(ComplaintPosition.class, "delivery");

    public static final Property<String> deliveryPosition = new Property<String>(ComplaintPosition.class, "deliveryPosition");

    public static final Property<String> jm = new Property<String>(ComplaintPosition.class, "jm");

    public static final Property<String> correction = new Property<String>(ComplaintPosition.class, "correction");

    public static final Property<String> modificationPosition = new Property<String>(ComplaintPosition.class, "modificationPosition");

    public static final Property<String> description = new Property<String>(ComplaintPosition.class, "description");

    public static final Property<String> parentId = new Property<String>(ComplaintPosition.class, "parentId");

    public static final Property<String> confirmation = new Property<String>(ComplaintPosition.class, "confirmation");

    public static final Property<String> confirmationDate = new Property<String>(ComplaintPosition.class, "confirmationDate");

    public static final Property<String> confiramtionPerson = new Property<String>(ComplaintPosition.class, "confiramtionPerson");

    public static final Property<String> lackReason = new Property<String>(ComplaintPosition.class, "lackReason");

    public static final Property<String> complaintReason = new Property<String>(ComplaintPosition.class, "complaintReason");

    public static final Property<String> positionId = new Property<String>(ComplaintPosition.class, "positionId");

    public static final Property<String> positionStatus = new Property<String>(ComplaintPosition.class, "positionStatus");

    public static final Property<String> wareId = new Property<String>(ComplaintPosition.class, "wareId");

    public static final Property<String> transportId = new Property<String>(ComplaintPosition.class, "transportId");

    public static final Property<String> currency = new Property<String>(ComplaintPosition.class, "currency");

    public static final Property<String> sentCD = new Property<String>(ComplaintPosition.class, "sentCD");

    /**
     * Foreign key column: only the referenced Complaint's complaintId is stored here, which is why
     * it is typed Long rather than Complaint.
     */
    public static final Property<Long> complaint_complaintId = new Property<Long>(ComplaintPosition.class, "complaint_complaintId");

    public static final Property<String> productName = new Property<String>(ComplaintPosition.class, "productName");

    /**
     * Boolean on the model side, but stored as an INTEGER column holding 1 or 0, per the bind
     * methods and the creation query.
     */
    public static final Property<Boolean> gratis = new Property<Boolean>(ComplaintPosition.class, "gratis");

    /**
     * Holds all 29 columns in the same order as the CREATE TABLE statement. Adding a column means
     * changing this array, getProperty, every bind method, loadFromCursor and all SQL strings
     * together, or placeholder numbering drifts.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {idAuto, id, nettoPrice, decision, decisionDate, decisionPerson, dokHeaderId, dokLevelId, delivery, deliveryPosition, jm, correction, modificationPosition, description, parentId, confirmation, confirmationDate, confiramtionPerson, lackReason, complaintReason, positionId, positionStatus, wareId, transportId, currency, sentCD, complaint_complaintId, productName, gratis};

    public ComplaintPosition_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ComplaintPosition> getModelClass() {
        return ComplaintPosition.class;
    }

    @Override
    public final ComplaintPosition newInstance() {
        return new ComplaintPosition();
    }

    @Override
    public final String getTableName() {
        // Returned already backtick-quoted so it can be spliced straight into SQL text.
        return "`ComplaintPosition`";
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both nettoPrice and `nettoPrice` reach the same case; the String
        // switch compares with equals, so the match is case-sensitive.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`idAuto`": {
                return idAuto;
            }
            case "`id`": {
                return id;
            }
            case "`nettoPrice`": {
                return nettoPrice;
            }
            case "`decision`": {
                return decision;
            }
            case "`decisionDate`": {
                return decisionDate;
            }
            case "`decisionPerson`": {
                return decisionPerson;
            }
            case "`dokHeaderId`": {
                return dokHeaderId;
            }
            case "`dokLevelId`": {
                return dokLevelId;
            }
            case "`delivery`": {
                return delivery;
            }
            case "`deliveryPosition`": {
                return deliveryPosition;
            }
            case "`jm`": {
                return jm;
            }
            case "`correction`": {
                return correction;
            }
            case "`modificationPosition`": {
                return modificationPosition;
            }
            case "`description`": {
                return description;
            }
            case "`parentId`": {
                return parentId;
            }
            case "`confirmation`": {
                return confirmation;
            }
            case "`confirmationDate`": {
                return confirmationDate;
            }
            case "`confiramtionPerson`": {
                return confiramtionPerson;
            }
            case "`lackReason`": {
                return lackReason;
            }
            case "`complaintReason`": {
                return complaintReason;
            }
            case "`positionId`": {
                return positionId;
            }
            case "`positionStatus`": {
                return positionStatus;
            }
            case "`wareId`": {
                return wareId;
            }
            case "`transportId`": {
                return transportId;
            }
            case "`currency`": {
                return currency;
            }
            case "`sentCD`": {
                return sentCD;
            }
            case "`complaint_complaintId`": {
                return complaint_complaintId;
            }
            case "`productName`": {
                return productName;
            }
            case "`gratis`": {
                return gratis;
            }
            default: {
                // An unknown column name fails loudly rather than returning null, so a misspelled
                // or wrong-table name surfaces at the call site.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(ComplaintPosition model, Number id) {
        // Called with the key SQLite generated on insert; longValue() accepts whichever Number
        // subtype is passed.
        model.idAuto = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ComplaintPosition model) {
        return model.idAuto;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Unquoted, unlike the table name and the ContentValues keys.
        return "idAuto";
    }

    @Override
    public final ModelSaver<ComplaintPosition> createSingleModelSaver() {
        // The auto-increment saver lets an insert leave idAuto to the database instead of binding
        // it.
        return new AutoIncrementModelSaver<ComplaintPosition>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ComplaintPosition model) {
        // Omits idAuto so the database assigns the key on insert; keys carry backticks matching
        // the quoted column names in the table.
        values.put("`id`", model.id);
        values.put("`nettoPrice`", model.nettoPrice);
        values.put("`decision`", model.decision);
        values.put("`decisionDate`", model.decisionDate);
        values.put("`decisionPerson`", model.decisionPerson);
        values.put("`dokHeaderId`", model.dokHeaderId);
        values.put("`dokLevelId`", model.dokLevelId);
        values.put("`delivery`", model.delivery);
        values.put("`deliveryPosition`", model.deliveryPosition);
        values.put("`jm`", model.jm);
        values.put("`correction`", model.correction);
        values.put("`modificationPosition`", model.modificationPosition);
        values.put("`description`", model.description);
        values.put("`parentId`", model.parentId);
        values.put("`confirmation`", model.confirmation);
        values.put("`confirmationDate`", model.confirmationDate);
        values.put("`confiramtionPerson`", model.confiramtionPerson);
        values.put("`lackReason`", model.lackReason);
        values.put("`complaintReason`", model.complaintReason);
        values.put("`positionId`", model.positionId);
        values.put("`positionStatus`", model.positionStatus);
        values.put("`wareId`", model.wareId);
        values.put("`transportId`", model.transportId);
        values.put("`currency`", model.currency);
        values.put("`sentCD`", model.sentCD);
        // A missing complaint becomes SQL NULL; otherwise only its complaintId is written, never
        // the rest of the Complaint.
        if (model.complaint != null) {
            values.put("`complaint_complaintId`", model.complaint.complaintId);
        } else {
            values.putNull("`complaint_complaintId`");
        }

        values.put("`productName`", model.productName);
        // Stores the flag as 1 or 0 to fit the INTEGER column.
        values.put("`gratis`", model.gratis ? 1 : 0);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ComplaintPosition model) {
        // Puts idAuto first and then reuses the insert binding, so the result carries every
        // column, key included.
        values.put("`idAuto`", model.idAuto);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sync, ComplaintPosition model, int start) {
        // Slots are numbered from 1 + start. With start 0 this fills the 28 placeholders of
        // getInsertStatementQuery; bindToStatement passes start 1, so every column shifts up by
        // one (nettoPrice goes from slot 2 to 3) and slot 1 is left for idAuto in
        // getCompiledStatementQuery. The int id is widened for bindLong.
        sync.bindLong(1 + start, model.id);
        sync.bindStringOrNull(2 + start, model.nettoPrice);
        sync.bindStringOrNull(3 + start, model.decision);
        sync.bindStringOrNull(4 + start, model.decisionDate);
        sync.bindStringOrNull(5 + start, model.decisionPerson);
        sync.bindStringOrNull(6 + start, model.dokHeaderId);
        sync.bindStringOrNull(7 + start, model.dokLevelId);
        sync.bindStringOrNull(8 + start, model.delivery);
        sync.bindStringOrNull(9 + start, model.deliveryPosition);
        sync.bindStringOrNull(10 + start, model.jm);
        sync.bindStringOrNull(11 + start, model.correction);
        sync.bindStringOrNull(12 + start, model.modificationPosition);
        sync.bindStringOrNull(13 + start, model.description);
        sync.bindStringOrNull(14 + start, model.parentId);
        sync.bindStringOrNull(15 + start, model.confirmation);
        sync.bindStringOrNull(16 + start, model.confirmationDate);
        sync.bindStringOrNull(17 + start, model.confiramtionPerson);
        sync.bindStringOrNull(18 + start, model.lackReason);
        sync.bindStringOrNull(19 + start, model.complaintReason);
        sync.bindStringOrNull(20 + start, model.positionId);
        sync.bindStringOrNull(21 + start, model.positionStatus);
        sync.bindStringOrNull(22 + start, model.wareId);
        sync.bindStringOrNull(23 + start, model.transportId);
        sync.bindStringOrNull(24 + start, model.currency);
        sync.bindStringOrNull(25 + start, model.sentCD);
        // Slot 26 + start is the complaint_complaintId placeholder; without a complaint it is
        // bound to NULL instead of being skipped, so later slots keep their positions.
        if (model.complaint != null) {
            sync.bindLong(26 + start, model.complaint.complaintId);
        } else {
            sync.bindNull(26 + start);
        }

        sync.bindStringOrNull(27 + start, model.productName);
        // Last slot, 28 + start, matching gratis as the final column in both insert queries.
        sync.bindLong(28 + start, model.gratis ? 1L : 0L);
    }

    @Override
    public final void bindToStatement(DatabaseStatement sync, ComplaintPosition model) {
        // idAuto takes slot 1, then the insert binding with start 1 fills slots 2 to 29, which
        // totals the 29 placeholders of getCompiledStatementQuery.
        sync.bindLong(1, model.idAuto);
        bindToInsertStatement(sync, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sync, ComplaintPosition model) {
        // Fixed numbering for getUpdateStatementQuery: 29 SET placeholders plus one in the WHERE
        // clause, 30 in total. idAuto is bound twice, once here to rewrite the key with its own
        // value and once in slot 30 to pick the row.
        sync.bindLong(1, model.idAuto);
        sync.bindLong(2, model.id);
        sync.bindStringOrNull(3, model.nettoPrice);
        sync.bindStringOrNull(4, model.decision);
        sync.bindStringOrNull(5, model.decisionDate);
        sync.bindStringOrNull(6, model.decisionPerson);
        sync.bindStringOrNull(7, model.dokHeaderId);
        sync.bindStringOrNull(8, model.dokLevelId);
        sync.bindStringOrNull(9, model.delivery);
        sync.bindStringOrNull(10, model.deliveryPosition);
        sync.bindStringOrNull(11, model.jm);
        sync.bindStringOrNull(12, model.correction);
        sync.bindStringOrNull(13, model.modificationPosition);
        sync.bindStringOrNull(14, model.description);
        sync.bindStringOrNull(15, model.parentId);
        sync.bindStringOrNull(16, model.confirmation);
        sync.bindStringOrNull(17, model.confirmationDate);
        sync.bindStringOrNull(18, model.confiramtionPerson);
        sync.bindStringOrNull(19, model.lackReason);
        sync.bindStringOrNull(20, model.complaintReason);
        sync.bindStringOrNull(21, model.positionId);
        sync.bindStringOrNull(22, model.positionStatus);
        sync.bindStringOrNull(23, model.wareId);
        sync.bindStringOrNull(24, model.transportId);
        sync.bindStringOrNull(25, model.currency);
        sync.bindStringOrNull(26, model.sentCD);
        // Slot 27 holds the foreign key; NULL when no complaint is attached, so the remaining
        // slots stay aligned.
        if (model.complaint != null) {
            sync.bindLong(27, model.complaint.complaintId);
        } else {
            sync.bindNull(27);
        }

        sync.bindStringOrNull(28, model.productName);
        sync.bindLong(29, model.gratis ? 1L : 0L);
        // Slot 30 fills WHERE `idAuto`=?, so the update touches only the row whose key equals the
        // model's current idAuto.
        sync.bindLong(30, model.idAuto);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sync, ComplaintPosition model) {
        // The delete query has one placeholder, the key, so no other field affects which row is
        // removed.
        sync.bindLong(1, model.idAuto);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name is resolved at runtime from FlowManager for Complaint rather
        // than hard-coded. ON DELETE NO ACTION means deleting a Complaint does not remove its
        // positions. SQLite checks the constraint only when its foreign_keys setting is on.
        return "CREATE TABLE IF NOT EXISTS `ComplaintPosition`(`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `nettoPrice` TEXT, `decision` TEXT, `decisionDate` TEXT, `decisionPerson` TEXT, `dokHeaderId` TEXT, `dokLevelId` TEXT, `delivery` TEXT, `deliveryPosition` TEXT, `jm` TEXT, `correction` TEXT, `modificationPosition` TEXT, `description` TEXT, `parentId` TEXT, `confirmation` TEXT, `confirmationDate` TEXT, `confiramtionPerson` TEXT, `lackReason` TEXT, `complaintReason` TEXT, `positionId` TEXT, `positionStatus` TEXT, `wareId` TEXT, `transportId` TEXT, `currency` TEXT, `sentCD` TEXT, `complaint_complaintId` INTEGER, `productName` TEXT, `gratis` INTEGER, FOREIGN KEY(`complaint_complaintId`) REFERENCES " + FlowManager.getTableName(Complaint.class) + "(`complaintId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ComplaintPosition model) {
        // Values are read by column name, so the cursor's column order does not matter, and the
        // OrDefault getters fall back to a default when a column is absent from the projection or
        // NULL.
        model.idAuto = cursor.getLongOrDefault("idAuto");
        model.id = cursor.getIntOrDefault("id");
        model.nettoPrice = cursor.getStringOrDefault("nettoPrice");
        model.decision = cursor.getStringOrDefault("decision");
        model.decisionDate = cursor.getStringOrDefault("decisionDate");
        model.decisionPerson = cursor.getStringOrDefault("decisionPerson");
        model.dokHeaderId = cursor.getStringOrDefault("dokHeaderId");
        model.dokLevelId = cursor.getStringOrDefault("dokLevelId");
        model.delivery = cursor.getStringOrDefault("delivery");
        model.deliveryPosition = cursor.getStringOrDefault("deliveryPosition");
        model.jm = cursor.getStringOrDefault("jm");
        model.correction = cursor.getStringOrDefault("correction");
        model.modificationPosition = cursor.getStringOrDefault("modificationPosition");
        model.description = cursor.getStringOrDefault("description");
        model.parentId = cursor.getStringOrDefault("parentId");
        model.confirmation = cursor.getStringOrDefault("confirmation");
        model.confirmationDate = cursor.getStringOrDefault("confirmationDate");
        model.confiramtionPerson = cursor.getStringOrDefault("confiramtionPerson");
        model.lackReason = cursor.getStringOrDefault("lackReason");
        model.complaintReason = cursor.getStringOrDefault("complaintReason");
        model.positionId = cursor.getStringOrDefault("positionId");
        model.positionStatus = cursor.getStringOrDefault("positionStatus");
        model.wareId = cursor.getStringOrDefault("wareId");
        model.transportId = cursor.getStringOrDefault("transportId");
        model.currency = cursor.getStringOrDefault("currency");
        model.sentCD = cursor.getStringOrDefault("sentCD");
        // getColumnIndex gives -1 when the column is not in the projection, so a partial select
        // leaves complaint null, as an actual NULL does.
        int index_complaint_complaintId = cursor.getColumnIndex("complaint_complaintId");
        if (index_complaint_complaintId != -1 && !cursor.isNull(index_complaint_complaintId)) {
            // Builds a Complaint holding only complaintId; its other fields remain whatever a
            // fresh Complaint has until it is loaded separately.
            model.complaint = new Complaint();
            model.complaint.complaintId = cursor.getLong(index_complaint_complaintId);
        } else {
            model.complaint = null;
        }
        model.productName = cursor.getStringOrDefault("productName");
        // gratis gets the same absent-or-NULL check as the foreign key, and both cases fall back
        // to false.
        int index_gratis = cursor.getColumnIndex("gratis");
        if (index_gratis != -1 && !cursor.isNull(index_gratis)) {
            model.gratis = cursor.getBoolean(index_gratis);
        } else {
            model.gratis = false;
        }
    }

    @Override
    public final boolean exists(ComplaintPosition model, DatabaseWrapper wrapper) {
        // The idAuto > 0 test short-circuits: a model with idAuto 0 returns false without a query.
        // Otherwise it counts rows matching the primary clause and reports whether any exist.
        return model.idAuto > 0 && SQLite.selectCountOf()
                .from(ComplaintPosition.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ComplaintPosition model) {
        // The primary clause is the single condition idAuto = model.idAuto; no other column
        // identifies a row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idAuto.eq(model.idAuto));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // 28 columns and 28 placeholders, without idAuto, filled by bindToInsertStatement with
        // start 0.
        return "INSERT INTO `ComplaintPosition`(`id`,`nettoPrice`,`decision`,`decisionDate`,`decisionPerson`,`dokHeaderId`,`dokLevelId`,`delivery`,`deliveryPosition`,`jm`,`correction`,`modificationPosition`,`description`,`parentId`,`confirmation`,`confirmationDate`,`confiramtionPerson`,`lackReason`,`complaintReason`,`positionId`,`positionStatus`,`wareId`,`transportId`,`currency`,`sentCD`,`complaint_complaintId`,`productName`,`gratis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Placeholder order here must stay in step with bindToUpdateStatement's hard-coded slots 1
        // to 30.
        return "UPDATE `ComplaintPosition` SET `idAuto`=?,`id`=?,`nettoPrice`=?,`decision`=?,`decisionDate`=?,`decisionPerson`=?,`dokHeaderId`=?,`dokLevelId`=?,`delivery`=?,`deliveryPosition`=?,`jm`=?,`correction`=?,`modificationPosition`=?,`description`=?,`parentId`=?,`confirmation`=?,`confirmationDate`=?,`confiramtionPerson`=?,`lackReason`=?,`complaintReason`=?,`positionId`=?,`positionStatus`=?,`wareId`=?,`transportId`=?,`currency`=?,`sentCD`=?,`complaint_complaintId`=?,`productName`=?,`gratis`=? WHERE `idAuto`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same insert with idAuto as the first column, 29 placeholders, filled by
        // bindToStatement when the key is supplied.
        return "INSERT INTO `ComplaintPosition`(`idAuto`,`id`,`nettoPrice`,`decision`,`decisionDate`,`decisionPerson`,`dokHeaderId`,`dokLevelId`,`delivery`,`deliveryPosition`,`jm`,`correction`,`modificationPosition`,`description`,`parentId`,`confirmation`,`confirmationDate`,`confiramtionPerson`,`lackReason`,`complaintReason`,`positionId`,`positionStatus`,`wareId`,`transportId`,`currency`,`sentCD`,`complaint_complaintId`,`productName`,`gratis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // One placeholder, bound by bindToDeleteStatement to the model's idAuto.
        return "DELETE FROM `ComplaintPosition` WHERE `idAuto`=?";
    }
}
