/*
 * Sets up the DBFlow database registered under the DB class and adds helpers for writing SQL
 * against it. It names the database, runs transactions, builds raw SQL fragments as DBFlow
 * properties, and runs hand-built SQL for insert-from-select, temporary views and table rebuilds.
 * Most of the raw-SQL helpers fetch the writable database from FlowManager on each call, run a
 * QueryBuilder string, and log any SQLiteException instead of rethrowing it. The nested classes
 * are schema migrations: most queue ADD COLUMN statements, while the fix classes inspect or
 * rebuild the basket tables directly.
 */
package com.mivivik.library.DataSources.sources;

import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.rest.LoseBudgetDialog_Table;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketFairItem_Table;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table;
import com.mivivik.library.DataSources.models.stored.UncheckedBasketItems_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table;
import com.mivivik.library.Pages.Inbox.model.BudgetMessageRead_Table;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Arrays;
import java.util.List;

public class DB {
    static final int DATABASE_VERSION = 266;
    static final String DATABASE_NAME = "applibdatabase_9";

    public static DatabaseConfig.Builder getConfig() {
        return DatabaseConfig.builder(DB.class).databaseName(DB.DATABASE_NAME);
    }

    /**
     * Compares the version FlowManager reports for the DB database with DATABASE_VERSION and calls
     * FlowManager.reset() only when they differ; when they match, nothing happens.
     */
    public static void debugReset() {
        if (FlowManager.getDatabase(DB.class).getDatabaseVersion() != DB.DATABASE_VERSION) {
            FlowManager.reset();
        }
    }

    /**
     * Wraps the queriable in a FlowQueryList for the given model class, so callers get a list view
     * built over the query rather than a list they fill themselves.
     */
    public static <T> FlowQueryList<T> asFlowQuery(Class<T> table, BaseModelQueriable<T> query) {
        return new FlowQueryList.Builder<>(table)
                .modelQueriable(query)
                .build();
    }

    /**
     * Queries inside the transaction must use the DatabaseWrapper handed to the callback, as
     * saveInDbAsSingleColumn does, so they run within that transaction.
     */
    public static void executeTransaction(ITransaction t) {
        FlowManager.getDatabase(DB.class).executeTransaction(t);
    }

    /**
     * Uses withDelete = true, so the table is emptied before the list is stored.
     */
    public static <T extends BaseModel> boolean saveInDbAsSingleColumn(Class<T> table, List<T> data) {
        return saveInDbAsSingleColumn(table, data, true);
    }

    /**
     * Returns true only if the whole transaction finished without an exception. Any exception is
     * logged and turned into false, so callers must check the result to know whether the data
     * landed.
     */
    public static <T extends BaseModel> boolean saveInDbAsSingleColumn(Class<T> table, List<T> data, boolean withDelete) {
        try {
            DB.executeTransaction((wrapper) -> {
                // With withDelete the delete and the save run in the same transaction call, so the
                // table ends up holding exactly the items in data.
                if (withDelete) {
                    SQLite.delete().from(table).execute(wrapper);
                }
                // Saves every item through the table's model adapter in one batch, using the same
                // wrapper as the delete.
                FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(table))
                        .addAll(data).build().execute(wrapper);
            });
            Log.i("Save complete", "Saved %d items into %s table", data.size(), table.getSimpleName());
            return true;
        } catch (Exception e) {
            Log.exs(e);
        }
        return false;
    }

    /**
     * Flattens several property arrays into one, keeping their order; for example all([a, b], [c])
     * gives [a, b, c]. Useful for passing the columns of several tables to one select.
     */
    public static IProperty[] all(IProperty[]... properties) {
        return Stream.of(properties).flatMap(Stream::of).toArray(IProperty[]::new);
    }


    /**
     * The anonymous subclass overrides toString to return nameRaw, so the name is written into SQL
     * as given rather than in its usual quoted form.
     */
    public static Property<String> rawValue(String name) {
        return new Property<String>(null, name) {
            @Override
            public String toString() {
                return nameAlias.nameRaw();
            }
        };
    }

    /**
     * Same as the String overload but starts from an existing NameAlias, whose raw name is then
     * emitted as is.
     */
    public static Property<String> rawValue(NameAlias name) {
        return new Property<String>(null, name) {
            @Override
            public String toString() {
                return nameAlias.nameRaw();
            }
        };
    }

    /**
     * Runs SELECT COUNT(*) on the model's table and returns the number of rows, zero for an empty
     * table.
     */
    public static <T extends BaseModel> long count(Class<T> model) {
        return SQLite.selectCountOf().from(model).count();
    }

    /**
     * Yields the raw text table + ".*"; for example star("Orders") writes Orders.* into the select
     * list, selecting every column of that one table in a join.
     */
    public static IProperty star(String table) {
        return new Property<Object>(null, table + ".*") {
            @Override
            public String toString() {
                return nameAlias.nameRaw();
            }
        };
    }

    /**
     * Looks up the table name from the model adapter, so the prefix follows the name DBFlow uses
     * for that table.
     */
    public static IProperty star(Class<? extends BaseModel> table) {
        return star(FlowManager.getModelAdapter(table).getTableName());
    }

    /**
     * Unqualified "*", written raw, selecting every column of every table in the FROM clause.
     */
    public static IProperty star() {
        return new Property<Object>(null, "*") {
            @Override
            public String toString() {
                return nameAlias.nameRaw();
            }
        };
    }

    public static NameAlias on(String table) {
        return NameAlias.builder(table).build();
    }

    /**
     * Qualifies an existing property with a table or alias name, so a column shared by joined
     * tables refers to that table.
     */
    public static <T> Property<T> on(Property<T> property, String table) {
        NameAlias tableAlias = NameAlias.builder(table).build();
        return property.withTable(tableAlias);
    }

    /**
     * Same as the overload above with the arguments swapped.
     */
    public static <T> Property<T> on(String table, Property<T> property) {
        NameAlias tableAlias = NameAlias.builder(table).build();
        return property.withTable(tableAlias);
    }

    /**
     * Qualifies each property with the table and aliases it back to its own bare name. A column
     * count read through alias b is selected as b.count but still comes out named count, so the
     * result columns keep the names the model expects.
     */
    public static IProperty[] onAs(IProperty[] properties, String table) {
        return Stream.of(properties).map(property -> property.withTable(on(table)).as(property.getNameAlias().name())).toArray(IProperty[]::new);
    }

    /**
     * Raw SQLite expression for the current Unix time in milliseconds: strftime('%s','now') gives
     * whole seconds, and multiplying by 1000 turns 5 s into 5000. The last three digits are
     * therefore always zero.
     */
    public static Property<Long> methodTs() {
        return new Property<Long>(null, "(strftime('%s', 'now') * 1000)") {
            @Override
            public String toString() {
                return nameAlias.nameRaw();
            }
        };
    }

    public static <T> Property<T> property() {
        return DB.property("");
    }


    /**
     * Overrides like so the value is attached as the operator's postfix right after the column
     * name, instead of producing a LIKE comparison. The caller's text is written into the SQL as
     * given.
     */
    public static <T> Property<T> property(String name) {
        return new Property<T>(null, name) {
            @Override
            public Operator<T> like(String value) {
                return getCondition().postfix(value);
            }
        };
    }

    /**
     * Resolves the view's name from its DBFlow view adapter and hands off to the String overload.
     */
    public static void insertFromView(Class<?> table, Class<?> viewTable, IProperty[] columns) {
        String viewTableName = FlowManager.getModelViewAdapter(viewTable).getViewName();
        insertFromView(table, viewTableName, columns);
    }

    /**
     * Builds INSERT INTO table ( columns ) SELECT columns FROM view, with the same comma-separated
     * column list on both sides. Column i of the view goes into column i of the table, so each
     * column must exist under the same name in both.
     */
    public static void insertFromView(Class<?> table, String viewTable, IProperty[] columns) {
        String tableName = FlowManager.getTableName(table);
        // Runs straight on the writable database, outside any transaction started by this helper.
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase(DB.class).getWritableDatabase();
        try {
            QueryBuilder query = new QueryBuilder()
                    .append("INSERT INTO").appendSpaceSeparated(tableName)
                    .appendSpaceSeparated("(").appendArray((Object[]) columns).appendSpaceSeparated(")")
                    .appendSpaceSeparated("SELECT").appendArray((Object[]) columns).appendSpaceSeparated("FROM").appendSpaceSeparated(viewTable);
            databaseWrapper.execSQL(query.getQuery());
            // Logged only after execSQL succeeds. On SQLiteException the catch logs the error and
            // the method returns normally, so callers cannot tell a failed insert from a
            // successful one.
            Log.w("Executing raw:", query.getQuery());
        } catch (SQLiteException e) {
            FlowLog.logError(e);
        }
    }

    /**
     * Appends the Where's own SQL after the column list. The Where must therefore render a
     * complete SELECT whose result columns line up, in order, with columns.
     */
    public static void insertWithWhere(Class<?> table, IProperty<IProperty<?>>[] columns, Where<?> where) {
        String tableName = FlowManager.getTableName(table);
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase(DB.class).getWritableDatabase();
        try {
            QueryBuilder query = new QueryBuilder()
                    .append("INSERT INTO").appendSpaceSeparated(tableName)
                    .appendSpaceSeparated("(").appendArray((Object[]) columns).appendSpaceSeparated(")")
                    .appendSpaceSeparated(where.toString());
            databaseWrapper.execSQL(query.getQuery());
            Log.w("Executing raw:", query.getQuery());
        } catch (SQLiteException e) {
            FlowLog.logError(e);
        }


    }

    /**
     * IF EXISTS makes dropping a view that was never created a no-op rather than an error.
     */
    public static void deleteView(String viewName) {
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase(DB.class).getWritableDatabase();
        try {
            String query = new QueryBuilder()
                    .append("DROP VIEW IF EXISTS").appendSpaceSeparated(viewName)
                    .getQuery();
            databaseWrapper.execSQL(query);
        } catch (SQLiteException e) {
            FlowLog.logError(e);
        }
    }

    /**
     * Drops the view first. Because the create uses IF NOT EXISTS, an older view with this name
     * would otherwise stay in place and the new query would be ignored.
     */
    public static void reCreateTempView(String viewName, Query query) {
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase(DB.class).getWritableDatabase();
        deleteView(viewName);
        try {
            // Produces CREATE VIEW IF NOT EXISTS name AS followed by the SQL of the given query.
            String querySql = new QueryBuilder()
                    .append("CREATE VIEW IF NOT EXISTS").appendSpaceSeparated(viewName)
                    .append("AS ").append(query)
                    .getQuery();
            databaseWrapper.execSQL(querySql);
        } catch (SQLiteException e) {
            FlowLog.logError(e);
        }
    }

    /**
     * Creates the view, runs the callback while it exists, then drops it. If the callback throws,
     * the drop is skipped and the view stays until the next reCreateTempView or deleteView for
     * that name.
     */
    public static void onTempView(String viewName, Query viewQuery, Runnable onTempViewComplete) {
        reCreateTempView(viewName, viewQuery);
        onTempViewComplete.run();
        deleteView(viewName);
    }

    public static final String BASE_CONTENT_URI = "content://";
    public static final String AUTHORITY = "com.mivivik.library";

    /**
     * Starts from the content scheme plus AUTHORITY and appends each argument as one path segment;
     * buildUri("User") gives the authority URI followed by /User. With no arguments, the bare
     * authority URI is returned.
     */
    private static Uri buildUri(String... paths) {
        Uri.Builder builder = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();
        for (String path : paths) {
            builder.appendPath(path);
        }
        return builder.build();
    }

    public static class UserProviderModel {
        public static final String ENDPOINT = "User";

        /**
         * Built once when UserProviderModel is first loaded.
         */
        public final static Uri CONTENT_URI = DB.buildUri(ENDPOINT);

    }

    /**
     * Configures the shared rebuild migration with both flags true and passes it the generated
     * _Table classes of eight models through setWhiteListTables.
     */
    public static class ResetDatabase extends RebuildDatabaseMigration {
        public ResetDatabase() {
            super(true, true);
            setWhiteListTables(Arrays.asList(new Class[]{UserSavedOrder_Table.class, UserSavedOrderPosition_Table.class, BasketItem_Table.class, BasketFairItem_Table.class, FavouriteItem_Table.class,
                    UncheckedBasketItems_Table.class, LoseBudgetDialog_Table.class, BudgetMessageRead_Table.class}));
        }
    }

    /**
     * Uses the same base with the second flag false and no table list.
     */
    public static class AutoResetViews extends RebuildDatabaseMigration {
        public AutoResetViews() {
            super(true, false);
        }
    }

    public static class OrderMigration extends AlterTableMigration<UserSavedOrder> {
        public OrderMigration(Class<UserSavedOrder> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The column is queued in onPreMigrate, which the migration runs before it alters the
            // table. Existing rows get NULL in the new column.
            addColumn(SQLiteType.TEXT, "isFair");
        }
    }

    public static class MigrationDeliverySchedule extends AlterTableMigration<DeliverySchedule> {
        public MigrationDeliverySchedule(Class<DeliverySchedule> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds departmentName as TEXT. If the column already exists, SQLite rejects the ALTER
            // TABLE with a duplicate column error.
            addColumn(SQLiteType.TEXT, "departmentName");
        }
    }

    public static class UserSavedOrderPositionMigration extends AlterTableMigration<UserSavedOrderPosition> {
        public UserSavedOrderPositionMigration(Class<UserSavedOrderPosition> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds assortment as an INTEGER column to the saved order positions.
            addColumn(SQLiteType.INTEGER, "assortment");
        }
    }


    public static class UserSavedOrderPositionDepartmentMigration extends AlterTableMigration<UserSavedOrderPosition> {
        public UserSavedOrderPositionDepartmentMigration(Class<UserSavedOrderPosition> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "department");
        }
    }

    public static class UserSavedOrderPositionCouponMigration extends AlterTableMigration<UserSavedOrderPosition> {
        public UserSavedOrderPositionCouponMigration(Class<UserSavedOrderPosition> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Both coupon columns are queued in one migration and added in this order.
            addColumn(SQLiteType.INTEGER, "couponId");
            addColumn(SQLiteType.INTEGER, "couponAmount");
        }
    }

    public static class BasketItemMigration extends AlterTableMigration<BasketItem> {
        public BasketItemMigration(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds assortment to basket items, matching the column added to saved order positions.
            addColumn(SQLiteType.INTEGER, "assortment");
        }
    }


    public static class BasketItemMigrationCoupon extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationCoupon(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "couponId");
            addColumn(SQLiteType.INTEGER, "couponAmount");
        }
    }

    public static class BasketItemMigrationDeluxe extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationDeluxe(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds both grouping columns as TEXT, matching BasketFairItemMigrationDeluxe below.
            addColumn(SQLiteType.TEXT, "groupType");
            addColumn(SQLiteType.TEXT, "groupId");
        }
    }

    public static class BasketItemMigrationPromoId extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationPromoId(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The promotion id is stored as TEXT, as in BasketFairItemMigrationPromoId below.
            addColumn(SQLiteType.TEXT, "budgetPromotionIdFromServer");
        }
    }

    public static class BasketItemMigrationReport extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationReport(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Adds offersSourceJson as TEXT, as in BasketFairItemCouponReport below.
            addColumn(SQLiteType.TEXT, "offersSourceJson");
        }
    }

    public static class BasketItemMigrationTime extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationTime(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The offline edit time is stored as INTEGER, as in BasketFairItemMigrationTime below.
            addColumn(SQLiteType.INTEGER, "lastEditTimestampOffline");
        }
    }

    public static class BasketItemMigrationUserLogin extends AlterTableMigration<BasketItem> {
        public BasketItemMigrationUserLogin(Class<BasketItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // contractorWithLogin later forms part of the composite primary key built by
            // BasketPrimaryKeyMigrationFix.
            addColumn(SQLiteType.TEXT, "contractorWithLogin");
        }
    }


    public static class BasketFairItemMigration extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemMigration(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigration.
            addColumn(SQLiteType.INTEGER, "assortment");
        }
    }

    public static class BasketFairItemCouponMigration extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemCouponMigration(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Same pair of coupon columns as on basket items, in the same order.
            addColumn(SQLiteType.INTEGER, "couponId");
            addColumn(SQLiteType.INTEGER, "couponAmount");
        }
    }

    public static class BasketFairItemCouponReport extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemCouponReport(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigrationReport.
            addColumn(SQLiteType.TEXT, "offersSourceJson");
        }
    }

    public static class BasketFairItemMigrationDeluxe extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemMigrationDeluxe(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigrationDeluxe.
            addColumn(SQLiteType.TEXT, "groupType");
            addColumn(SQLiteType.TEXT, "groupId");
        }
    }

    public static class BasketFairItemMigrationPromoId extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemMigrationPromoId(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigrationPromoId.
            addColumn(SQLiteType.TEXT, "budgetPromotionIdFromServer");
        }
    }

    public static class BasketFairItemMigrationTime extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemMigrationTime(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigrationTime.
            addColumn(SQLiteType.INTEGER, "lastEditTimestampOffline");
        }
    }

    public static class BasketFairItemMigrationUserLogin extends AlterTableMigration<BasketFairItem> {
        public BasketFairItemMigrationUserLogin(Class<BasketFairItem> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Fair-basket counterpart of BasketItemMigrationUserLogin.
            addColumn(SQLiteType.TEXT, "contractorWithLogin");
        }
    }

    /**
     * Adds groupType and groupId to both basket tables only when they are missing, so it can run
     * on databases where the columns already exist. Unlike the raw-SQL helpers above, it does not
     * catch SQLiteException.
     */
    public static class BasketMigrationFix extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            // The cursor is used only to read the table's column names. getColumnIndex returns -1
            // for a column that is absent.
            FlowCursor basket = databaseWrapper.rawQuery("SELECT * FROM BasketItemNew", null);
            if (basket.getColumnIndex("groupType") == -1) {
                databaseWrapper.execSQL("ALTER TABLE `BasketItemNew` ADD COLUMN `groupType` TEXT");
            }
            if (basket.getColumnIndex("groupId") == -1) {
                databaseWrapper.execSQL("ALTER TABLE `BasketItemNew` ADD COLUMN `groupId` TEXT");
            }
            // Closes the first cursor before querying the second table, so only one cursor is open
            // at a time.
            basket.close();
            FlowCursor basketFair = databaseWrapper.rawQuery("SELECT * FROM BasketFairItemNew", null);
            if (basketFair.getColumnIndex("groupType") == -1) {
                databaseWrapper.execSQL("ALTER TABLE `BasketFairItemNew` ADD COLUMN `groupType` TEXT");
            }
            if (basketFair.getColumnIndex("groupId") == -1) {
                databaseWrapper.execSQL("ALTER TABLE `BasketFairItemNew` ADD COLUMN `groupId` TEXT");
            }
            basketFair.close();
        }
    }

    /**
     * Rebuilds BasketItemNew with a composite primary key on wareId, contractorWithLogin and
     * contractorId. It renames the old table, creates the new one, copies rows by an explicit
     * column list and drops the old table.
     */
    public static class BasketPrimaryKeyMigrationFix extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            try {
                databaseWrapper.execSQL("ALTER TABLE BasketItemNew RENAME TO BasketItemNew2;");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `BasketItemNew`(`wareId` TEXT, `contractorWithLogin` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `nettoValue` REAL, `bruttoValue` REAL, `budgetPrice` REAL, `budgetPromotionIdFromServer` TEXT, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, `lastEditTimestamp` INTEGER, `lastEditTimestampOffline` INTEGER, PRIMARY KEY(`wareId`, `contractorWithLogin`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES `OffersModel`(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);");
                // The same list is used for the insert target and the select source. Each listed
                // column must exist in the renamed table, or the SELECT fails.
                String[] fields = new String[]{"wareId", "contractorWithLogin", "contractorId", "offer_wareId", "count", "nettoPrice", "nettoValue", "bruttoValue", "budgetPrice", "budgetPromotionIdFromServer", "assortment", "couponId", "couponAmount", "offersSourceJson", "lastEditTimestamp", "lastEditTimestampOffline"};
                // Rows that repeat the same wareId, contractorWithLogin and contractorId make this
                // insert fail on the primary key. The exception is caught below, and the drop of
                // BasketItemNew2 is then skipped.
                databaseWrapper.execSQL(new QueryBuilder()
                        .append("INSERT INTO").appendSpaceSeparated("BasketItemNew")
                        .appendSpaceSeparated("(").appendArray(fields).appendSpaceSeparated(")")
                        .appendSpaceSeparated("SELECT").appendArray(fields).appendSpaceSeparated("FROM").appendSpaceSeparated("BasketItemNew2")
                        .getQuery());
                databaseWrapper.execSQL("DROP TABLE BasketItemNew2;");
            } catch (SQLiteException e) {
                FlowLog.logError(e);
            }

        }
    }

    /**
     * Same rebuild as BasketPrimaryKeyMigrationFix, applied to BasketFairItemNew through the
     * temporary name BasketFairItemNew2.
     */
    public static class BasketPrimaryKeyFairMigrationFix extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper databaseWrapper) {
            try {
                databaseWrapper.execSQL("ALTER TABLE BasketFairItemNew RENAME TO BasketFairItemNew2;");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `BasketFairItemNew`(`wareId` TEXT, `contractorWithLogin` TEXT, `contractorId` TEXT, `offer_wareId` TEXT, `count` REAL, `nettoPrice` REAL, `nettoValue` REAL, `bruttoValue` REAL, `budgetPrice` REAL, `budgetPromotionIdFromServer` TEXT, `assortment` INTEGER, `couponId` INTEGER, `couponAmount` INTEGER, `offersSourceJson` TEXT, `lastEditTimestamp` INTEGER, `lastEditTimestampOffline` INTEGER, PRIMARY KEY(`wareId`, `contractorWithLogin`, `contractorId`), FOREIGN KEY(`offer_wareId`) REFERENCES `OffersModel`(`wareId`) ON UPDATE NO ACTION ON DELETE NO ACTION);");
                String[] fields = new String[]{"wareId", "contractorWithLogin", "contractorId", "offer_wareId", "count", "nettoPrice", "nettoValue", "bruttoValue", "budgetPrice", "budgetPromotionIdFromServer", "assortment", "couponId", "couponAmount", "offersSourceJson", "lastEditTimestamp", "lastEditTimestampOffline"};
                // Copies with the same column list on both sides. A duplicate composite key among
                // old rows fails here and leaves BasketFairItemNew2 in place.
                databaseWrapper.execSQL(new QueryBuilder()
                        .append("INSERT INTO").appendSpaceSeparated("BasketFairItemNew")
                        .appendSpaceSeparated("(").appendArray(fields).appendSpaceSeparated(")")
                        .appendSpaceSeparated("SELECT").appendArray(fields).appendSpaceSeparated("FROM").appendSpaceSeparated("BasketFairItemNew2")
                        .getQuery());
                databaseWrapper.execSQL("DROP TABLE BasketFairItemNew2;");
            } catch (SQLiteException e) {
                FlowLog.logError(e);
            }

        }
    }
}
