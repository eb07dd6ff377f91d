/*
 * Maps Banner objects to and from the SQLite table `Banner` for DBFlow. Each column has one static
 * Property, and the adapter supplies the SQL text for create, insert, update and delete. Its
 * binders copy fields into statements or ContentValues, and loadFromCursor copies them back.
 * Column order is shared by ALL_COLUMN_PROPERTIES, the CREATE and INSERT text, both insert
 * binders, the UPDATE text and its binder, so adding or moving a column means changing all of them
 * together. Rows are keyed by `id` alone: exists, update and delete all match on it.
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

public final class Banner_Table extends ModelAdapter<Banner> {
    /**
     * Only primary-key column: getPrimaryConditionClause and the WHERE parts of the update and
     * delete queries all compare against this one.
     */
    public static final Property<Integer> id = new Property<>(Banner.class, "id");
    public static final Property<String> contractorId = new Property<>(Banner.class, "contractorId");
    public static final Property<String> slot = new Property<>(Banner.class, "slot");
    public static final Property<Integer> time = new Property<>(Banner.class, "time");
    public static final Property<String> position = new Property<>(Banner.class, "position");
    public static final Property<Integer> priority = new Property<>(Banner.class, "priority");
    public static final Property<String> url = new Property<>(Banner.class, "url");
    public static final Property<String> HTML = new Property<>(Banner.class, "HTML");
    public static final Property<String> status = new Property<>(Banner.class, "status");
    public static final Property<String> createdAt = new Property<>(Banner.class, "createdAt");
    public static final Property<String> filterKind = new Property<>(Banner.class, "filterKind");
    public static final Property<String> section = new Property<>(Banner.class, "section");
    public static final Property<Integer> bannerSchemaCode = new Property<>(Banner.class, "bannerSchemaCode");
    public static final Property<Integer> sourceId = new Property<>(Banner.class, "sourceId");
    public static final Property<String> filterValue = new Property<>(Banner.class, "filterValue");
    public static final Property<String> initiativeId = new Property<>(Banner.class, "initiativeId");
    public static final Property<String> redirectUrl = new Property<>(Banner.class, "redirectUrl");
    public static final Property<String> name = new Property<>(Banner.class, "name");

    /**
     * Listed in the same order as the columns in getCreationQuery and getCompiledStatementQuery,
     * so code that walks this array sees columns in table order.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, contractorId, slot, time, position, priority, url, HTML, status, createdAt, filterKind, section, bannerSchemaCode, sourceId, filterValue, initiativeId, redirectUrl, name};

    /**
     * The adapter is tied to the database definition it is given, which is passed straight to
     * ModelAdapter.
     */
    public Banner_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Banner> getModelClass() {
        return Banner.class;
    }

    @Override
    public final Property getProperty(String str) {
        // quoteIfNeeded wraps a bare name in backticks, so "slot" and "`slot`" both reach the same
        // case. Matching is case-sensitive, so "Slot" falls through to the exception.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        switch (quoteIfNeeded) {
            case "`id`":
                return id;
            case "`contractorId`":
                return contractorId;
            case "`slot`":
                return slot;
            case "`time`":
                return time;
            case "`position`":
                return position;
            case "`priority`":
                return priority;
            case "`url`":
                return url;
            case "`HTML`":
                return HTML;
            case "`status`":
                return status;
            case "`createdAt`":
                return createdAt;
            case "`filterKind`":
                return filterKind;
            case "`section`":
                return section;
            case "`bannerSchemaCode`":
                return bannerSchemaCode;
            case "`sourceId`":
                return sourceId;
            case "`filterValue`":
                return filterValue;
            case "`initiativeId`":
                return initiativeId;
            case "`redirectUrl`":
                return redirectUrl;
            case "`name`":
                return name;
            default:
                // An unknown column is an error rather than a null result, so a caller mixing up
                // tables fails at once instead of building a query on a missing property.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        return "`Banner`";
    }

    @Override
    public final String getCreationQuery() {
        // Every column except the key is nullable. Because of IF NOT EXISTS, changing this text
        // does not alter a table that already exists on a device.
        return "CREATE TABLE IF NOT EXISTS `Banner`(`id` INTEGER, `contractorId` TEXT, `slot` TEXT, `time` INTEGER, `position` TEXT, `priority` INTEGER, `url` TEXT, `HTML` TEXT, `status` TEXT, `createdAt` TEXT, `filterKind` TEXT, `section` TEXT, `bannerSchemaCode` INTEGER, `sourceId` INTEGER, `filterValue` TEXT, `initiativeId` TEXT, `redirectUrl` TEXT, `name` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Banner banner) {
        // Keys carry the same backticks as the SQL. Int fields are boxed with Integer.valueOf and
        // can never be null. String fields may be null and are stored as SQL NULL.
        contentValues.put("`id`", Integer.valueOf(banner.id));
        contentValues.put("`contractorId`", banner.contractorId);
        contentValues.put("`slot`", banner.slot);
        contentValues.put("`time`", Integer.valueOf(banner.time));
        contentValues.put("`position`", banner.position);
        contentValues.put("`priority`", Integer.valueOf(banner.priority));
        contentValues.put("`url`", banner.url);
        contentValues.put("`HTML`", banner.HTML);
        contentValues.put("`status`", banner.status);
        contentValues.put("`createdAt`", banner.createdAt);
        contentValues.put("`filterKind`", banner.filterKind);
        contentValues.put("`section`", banner.section);
        contentValues.put("`bannerSchemaCode`", Integer.valueOf(banner.bannerSchemaCode));
        contentValues.put("`sourceId`", Integer.valueOf(banner.sourceId));
        contentValues.put("`filterValue`", banner.filterValue);
        contentValues.put("`initiativeId`", banner.initiativeId);
        contentValues.put("`redirectUrl`", banner.redirectUrl);
        contentValues.put("`name`", banner.name);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Banner banner, int i) {
        // Indexes are offset by i so the 18 values can follow i earlier parameters in a shared
        // statement. With i = 0, id is parameter 1 and name is parameter 18, matching the INSERT
        // column list. bindStringOrNull binds NULL for a null string.
        databaseStatement.bindLong(i + 1, banner.id);
        databaseStatement.bindStringOrNull(i + 2, banner.contractorId);
        databaseStatement.bindStringOrNull(i + 3, banner.slot);
        databaseStatement.bindLong(i + 4, banner.time);
        databaseStatement.bindStringOrNull(i + 5, banner.position);
        databaseStatement.bindLong(i + 6, banner.priority);
        databaseStatement.bindStringOrNull(i + 7, banner.url);
        databaseStatement.bindStringOrNull(i + 8, banner.HTML);
        databaseStatement.bindStringOrNull(i + 9, banner.status);
        databaseStatement.bindStringOrNull(i + 10, banner.createdAt);
        databaseStatement.bindStringOrNull(i + 11, banner.filterKind);
        databaseStatement.bindStringOrNull(i + 12, banner.section);
        databaseStatement.bindLong(i + 13, banner.bannerSchemaCode);
        databaseStatement.bindLong(i + 14, banner.sourceId);
        databaseStatement.bindStringOrNull(i + 15, banner.filterValue);
        databaseStatement.bindStringOrNull(i + 16, banner.initiativeId);
        databaseStatement.bindStringOrNull(i + 17, banner.redirectUrl);
        databaseStatement.bindStringOrNull(i + 18, banner.name);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Banner banner) {
        // Positions 1 to 18 follow the SET list of getUpdateStatementQuery in order.
        databaseStatement.bindLong(1, banner.id);
        databaseStatement.bindStringOrNull(2, banner.contractorId);
        databaseStatement.bindStringOrNull(3, banner.slot);
        databaseStatement.bindLong(4, banner.time);
        databaseStatement.bindStringOrNull(5, banner.position);
        databaseStatement.bindLong(6, banner.priority);
        databaseStatement.bindStringOrNull(7, banner.url);
        databaseStatement.bindStringOrNull(8, banner.HTML);
        databaseStatement.bindStringOrNull(9, banner.status);
        databaseStatement.bindStringOrNull(10, banner.createdAt);
        databaseStatement.bindStringOrNull(11, banner.filterKind);
        databaseStatement.bindStringOrNull(12, banner.section);
        databaseStatement.bindLong(13, banner.bannerSchemaCode);
        databaseStatement.bindLong(14, banner.sourceId);
        databaseStatement.bindStringOrNull(15, banner.filterValue);
        databaseStatement.bindStringOrNull(16, banner.initiativeId);
        databaseStatement.bindStringOrNull(17, banner.redirectUrl);
        databaseStatement.bindStringOrNull(18, banner.name);
        // Parameter 19 fills WHERE `id`=? with the same id that SET writes, so the row is found by
        // the banner's current id and its key stays the same.
        databaseStatement.bindLong(19, banner.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Banner banner) {
        // Single parameter for the `id`=? in getDeleteStatementQuery.
        databaseStatement.bindLong(1, banner.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Plain INSERT with no OR REPLACE or OR IGNORE, so inserting an id that already exists
        // breaks the primary-key constraint and SQLite reports an error.
        return "INSERT INTO `Banner`(`id`,`contractorId`,`slot`,`time`,`position`,`priority`,`url`,`HTML`,`status`,`createdAt`,`filterKind`,`section`,`bannerSchemaCode`,`sourceId`,`filterValue`,`initiativeId`,`redirectUrl`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Banner banner) {
        // Each value is read by column name, so the cursor's column order does not matter. A
        // missing or NULL column gives 0 for int fields and null for string fields.
        banner.id = flowCursor.getIntOrDefault("id");
        banner.contractorId = flowCursor.getStringOrDefault("contractorId");
        banner.slot = flowCursor.getStringOrDefault("slot");
        banner.time = flowCursor.getIntOrDefault("time");
        banner.position = flowCursor.getStringOrDefault("position");
        banner.priority = flowCursor.getIntOrDefault("priority");
        banner.url = flowCursor.getStringOrDefault("url");
        banner.HTML = flowCursor.getStringOrDefault("HTML");
        banner.status = flowCursor.getStringOrDefault("status");
        banner.createdAt = flowCursor.getStringOrDefault("createdAt");
        banner.filterKind = flowCursor.getStringOrDefault("filterKind");
        banner.section = flowCursor.getStringOrDefault("section");
        banner.bannerSchemaCode = flowCursor.getIntOrDefault("bannerSchemaCode");
        banner.sourceId = flowCursor.getIntOrDefault("sourceId");
        banner.filterValue = flowCursor.getStringOrDefault("filterValue");
        banner.initiativeId = flowCursor.getStringOrDefault("initiativeId");
        banner.redirectUrl = flowCursor.getStringOrDefault("redirectUrl");
        banner.name = flowCursor.getStringOrDefault("name");
    }

    @Override
    public final Banner newInstance() {
        // Returns an empty Banner that loadFromCursor then fills in.
        return new Banner();
    }

    @Override
    public final boolean exists(Banner banner, DatabaseWrapper databaseWrapper) {
        // Counts rows that match this banner's id and reports whether any exist, using the same
        // key clause as update and delete.
        return SQLite.selectCountOf().from(Banner.class).where(getPrimaryConditionClause(banner)).hasData(databaseWrapper);
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET rewrites every column, including id, with the whole current state of the object; no
        // subset of fields is updated.
        return "UPDATE `Banner` SET `id`=?,`contractorId`=?,`slot`=?,`time`=?,`position`=?,`priority`=?,`url`=?,`HTML`=?,`status`=?,`createdAt`=?,`filterKind`=?,`section`=?,`bannerSchemaCode`=?,`sourceId`=?,`filterValue`=?,`initiativeId`=?,`redirectUrl`=?,`name`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Banner` WHERE `id`=?";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Banner banner) {
        // Key clause built from id alone. Two Banner objects with the same id count as the same
        // row, whatever their other fields hold.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(banner.id)));
        return clause;
    }
}
