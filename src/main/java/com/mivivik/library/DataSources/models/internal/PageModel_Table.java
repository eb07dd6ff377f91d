/*
 * Maps PageModel objects to rows of the `PageModel` SQLite table for DBFlow. The seven column
 * properties, the binding methods and the INSERT and UPDATE strings all use one column order: id,
 * needLogin, specialPage, extraFlags, title, isFairSubPage, pageIcon. This order differs from the
 * field order in PageModel. The id column alone identifies a row for update, delete and existence
 * checks. The boolean isFairSubPage is stored as an INTEGER 1 or 0 and turned back into a boolean
 * when loading.
 */
package com.mivivik.library.DataSources.models.internal;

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

public final class PageModel_Table extends ModelAdapter<PageModel> {
    public static final Property<Integer> id = new Property<>(PageModel.class, "id");
    public static final Property<Integer> needLogin = new Property<>(PageModel.class, "needLogin");
    public static final Property<String> specialPage = new Property<>(PageModel.class, "specialPage");
    public static final Property<String> extraFlags = new Property<>(PageModel.class, "extraFlags");
    public static final Property<String> title = new Property<>(PageModel.class, "title");
    public static final Property<Boolean> isFairSubPage = new Property<>(PageModel.class, "isFairSubPage");
    public static final Property<String> pageIcon = new Property<>(PageModel.class, "pageIcon");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, needLogin, specialPage, extraFlags, title, isFairSubPage, pageIcon};

    public final Class<PageModel> getModelClass() {
        return PageModel.class;
    }

    public final Property getProperty(String str) {
        // Quoting first lets both pageIcon and `pageIcon` match a case below. Any name that is not
        // one of these seven columns throws.
        str = QueryBuilder.quoteIfNeeded(str);
        switch (str) {
            case "`pageIcon`":
                return pageIcon;
            case "`isFairSubPage`":
                return isFairSubPage;
            case "`id`":
                return id;
            case "`title`":
                return title;
            case "`extraFlags`":
                return extraFlags;
            case "`specialPage`":
                return specialPage;
            case "`needLogin`":
                return needLogin;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final String getTableName() {
        return "`PageModel`";
    }

    public PageModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Placeholders begin after offset i, so with i = 0 id takes slot 1 and pageIcon slot 7. The
     * four text fields go in as SQL NULL when null, and isFairSubPage is bound as 1 for true and 0
     * for false.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PageModel pageModel, int i) {
        databaseStatement.bindLong(i + 1, pageModel.id);
        databaseStatement.bindLong(i + 2, pageModel.needLogin);
        databaseStatement.bindStringOrNull(i + 3, pageModel.specialPage);
        databaseStatement.bindStringOrNull(i + 4, pageModel.extraFlags);
        databaseStatement.bindStringOrNull(i + 5, pageModel.title);
        databaseStatement.bindLong(i + 6, pageModel.isFairSubPage ? 1 : 0);
        databaseStatement.bindStringOrNull(i + 7, pageModel.pageIcon);
    }

    /**
     * Holds the same values as the insert statement, keyed by backtick-quoted column names, with
     * the boolean stored as the Integer 1 or 0.
     */
    public final void bindToInsertValues(ContentValues contentValues, PageModel pageModel) {
        contentValues.put("`id`", Integer.valueOf(pageModel.id));
        contentValues.put("`needLogin`", Integer.valueOf(pageModel.needLogin));
        contentValues.put("`specialPage`", pageModel.specialPage);
        contentValues.put("`extraFlags`", pageModel.extraFlags);
        contentValues.put("`title`", pageModel.title);
        contentValues.put("`isFairSubPage`", Integer.valueOf(pageModel.isFairSubPage ? 1 : 0));
        contentValues.put("`pageIcon`", pageModel.pageIcon);
    }

    /**
     * Slots 1 to 7 are the SET values in column order, and slot 8 is the WHERE id. Both come from
     * the same field, so the row is found by the model's current id and keeps that id.
     */
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PageModel pageModel) {
        databaseStatement.bindLong(1, pageModel.id);
        databaseStatement.bindLong(2, pageModel.needLogin);
        databaseStatement.bindStringOrNull(3, pageModel.specialPage);
        databaseStatement.bindStringOrNull(4, pageModel.extraFlags);
        databaseStatement.bindStringOrNull(5, pageModel.title);
        databaseStatement.bindLong(6, pageModel.isFairSubPage ? 1 : 0);
        databaseStatement.bindStringOrNull(7, pageModel.pageIcon);
        databaseStatement.bindLong(8, pageModel.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PageModel pageModel) {
        databaseStatement.bindLong(1, pageModel.id);
    }

    /**
     * Overwrites every field of the given model from the current row. Missing or NULL integer
     * columns become 0 and text columns become null, so title and extraFlags then read back as
     * empty strings through PageModel's getters.
     */
    public final void loadFromCursor(FlowCursor flowCursor, PageModel pageModel) {
        pageModel.id = flowCursor.getIntOrDefault("id");
        pageModel.needLogin = flowCursor.getIntOrDefault("needLogin");
        pageModel.specialPage = flowCursor.getStringOrDefault("specialPage");
        pageModel.extraFlags = flowCursor.getStringOrDefault("extraFlags");
        pageModel.title = flowCursor.getStringOrDefault("title");
        // The boolean is read by hand: a column absent from the cursor (index -1) or holding NULL
        // leaves isFairSubPage false instead of reading a value.
        int columnIndex = flowCursor.getColumnIndex("isFairSubPage");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            pageModel.isFairSubPage = flowCursor.getBoolean(columnIndex);
        } else {
            pageModel.isFairSubPage = false;
        }
        pageModel.pageIcon = flowCursor.getStringOrDefault("pageIcon");
    }

    /**
     * True when a COUNT over rows with the model's id finds any match.
     */
    public final boolean exists(PageModel pageModel, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(PageModel.class).where(getPrimaryConditionClause(pageModel)).hasData(databaseWrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(PageModel pageModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Integer.valueOf(pageModel.id)));
        return clause;
    }

    /**
     * IF NOT EXISTS keeps an existing table and its rows. isFairSubPage is declared INTEGER
     * because the binding methods store the boolean as 1 or 0, and id is the only primary key
     * column.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `PageModel`(`id` INTEGER, `needLogin` INTEGER, `specialPage` TEXT, `extraFlags` TEXT, `title` TEXT, `isFairSubPage` INTEGER, `pageIcon` TEXT, PRIMARY KEY(`id`))";
    }

    public final PageModel newInstance() {
        return new PageModel();
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `PageModel` SET `id`=?,`needLogin`=?,`specialPage`=?,`extraFlags`=?,`title`=?,`isFairSubPage`=?,`pageIcon`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PageModel` WHERE `id`=?";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PageModel`(`id`,`needLogin`,`specialPage`,`extraFlags`,`title`,`isFairSubPage`,`pageIcon`) VALUES (?,?,?,?,?,?,?)";
    }
}
