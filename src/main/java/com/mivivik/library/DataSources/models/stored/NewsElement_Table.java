/*
 * Maps NewsElement objects to and from the `NewsElement` SQLite table for DBFlow. The table has
 * thirteen columns, twelve TEXT and one INTEGER, and is keyed by `id`. The static Property fields
 * name the columns for building queries. The bind methods fill the placeholders of the SQL strings
 * returned further down, so the column order in ALL_COLUMN_PROPERTIES, the insert and update
 * queries and the bind indexes must stay the same. loadFromCursor reads a row back into a model by
 * column name, and getPrimaryConditionClause supplies the `id` match that exists relies on.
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

public final class NewsElement_Table extends ModelAdapter<NewsElement> {
  /**
   * Column reference used when building queries; `id` is the table's primary key.
   */
  public static final Property<String> id = new Property<>(NewsElement.class, "id");

  public static final Property<String> title = new Property<>(NewsElement.class, "title");

  public static final Property<String> content = new Property<>(NewsElement.class, "content");

  public static final Property<String> imageLink = new Property<>(NewsElement.class, "imageLink");

  public static final Property<String> newsLink = new Property<>(NewsElement.class, "newsLink");

  public static final Property<String> newsDate = new Property<>(NewsElement.class, "newsDate");

  public static final Property<String> updatedAt = new Property<>(NewsElement.class, "updatedAt");

  public static final Property<String> fullContent = new Property<>(NewsElement.class, "fullContent");

  public static final Property<String> fullContentMobile = new Property<>(NewsElement.class, "fullContentMobile");

  public static final Property<String> endDate = new Property<>(NewsElement.class, "endDate");

  public static final Property<String> image = new Property<>(NewsElement.class, "image");

  public static final Property<String> url = new Property<>(NewsElement.class, "url");

  /**
   * The only integer column; it is stored as INTEGER and bound with bindLong.
   */
  public static final Property<Integer> orderFromJson = new Property<>(NewsElement.class, "orderFromJson");

  /**
   * Lists every column in table order and is what getAllColumnProperties returns; a new column
   * must be added here as well as to the queries and bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, content, imageLink, newsLink, newsDate, updatedAt, fullContent, fullContentMobile, endDate, image, url, orderFromJson};

  public NewsElement_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NewsElement> getModelClass() {
    return NewsElement.class;
  }

  @Override
  public final NewsElement newInstance() {
    return new NewsElement();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both become "`title`"
    // and match the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`content`": {
        return content;
      }
      case "`imageLink`": {
        return imageLink;
      }
      case "`newsLink`": {
        return newsLink;
      }
      case "`newsDate`": {
        return newsDate;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`fullContent`": {
        return fullContent;
      }
      case "`fullContentMobile`": {
        return fullContentMobile;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`image`": {
        return image;
      }
      case "`url`": {
        return url;
      }
      case "`orderFromJson`": {
        return orderFromJson;
      }
      // Any name that is not one of the thirteen columns, including a column of another table,
      // ends here with an exception instead of a null return.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, NewsElement model) {
    // Keys carry the backtick-quoted column names, and null string fields go in as null values.
    contentValues.put("`id`", model.id );
    contentValues.put("`title`", model.title );
    contentValues.put("`content`", model.content );
    contentValues.put("`imageLink`", model.imageLink );
    contentValues.put("`newsLink`", model.newsLink );
    contentValues.put("`newsDate`", model.newsDate );
    contentValues.put("`updatedAt`", model.updatedAt );
    contentValues.put("`fullContent`", model.fullContent );
    contentValues.put("`fullContentMobile`", model.fullContentMobile );
    contentValues.put("`endDate`", model.endDate );
    contentValues.put("`image`", model.image );
    contentValues.put("`url`", model.url );
    contentValues.put("`orderFromJson`", model.orderFromJson );
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NewsElement model, int start) {
    // start shifts every index, so with start 0 the fields fill placeholders 1 to 13 in the same
    // order as the column list of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.content);
    statement.bindStringOrNull(4 + start, model.imageLink);
    statement.bindStringOrNull(5 + start, model.newsLink);
    statement.bindStringOrNull(6 + start, model.newsDate);
    statement.bindStringOrNull(7 + start, model.updatedAt);
    statement.bindStringOrNull(8 + start, model.fullContent);
    statement.bindStringOrNull(9 + start, model.fullContentMobile);
    statement.bindStringOrNull(10 + start, model.endDate);
    statement.bindStringOrNull(11 + start, model.image);
    statement.bindStringOrNull(12 + start, model.url);
    // orderFromJson is an int, so it is bound as a long and is never null.
    statement.bindLong(13 + start, model.orderFromJson);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NewsElement model) {
    // Indexes 1 to 13 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.content);
    statement.bindStringOrNull(4, model.imageLink);
    statement.bindStringOrNull(5, model.newsLink);
    statement.bindStringOrNull(6, model.newsDate);
    statement.bindStringOrNull(7, model.updatedAt);
    statement.bindStringOrNull(8, model.fullContent);
    statement.bindStringOrNull(9, model.fullContentMobile);
    statement.bindStringOrNull(10, model.endDate);
    statement.bindStringOrNull(11, model.image);
    statement.bindStringOrNull(12, model.url);
    statement.bindLong(13, model.orderFromJson);
    // Placeholder 14 is the WHERE `id`=? condition. Because SET also writes model.id, the row is
    // found by the same id it keeps, so an update cannot move a row to a new id.
    statement.bindStringOrNull(14, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NewsElement model) {
    // Fills the single placeholder of getDeleteStatementQuery, matching on the primary key.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NewsElement model) {
    // Columns are read by name rather than position, so the cursor may hold them in any order;
    // absent or null string columns fall back to the cursor's default.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.content = cursor.getStringOrDefault("content");
    model.imageLink = cursor.getStringOrDefault("imageLink");
    model.newsLink = cursor.getStringOrDefault("newsLink");
    model.newsDate = cursor.getStringOrDefault("newsDate");
    model.updatedAt = cursor.getStringOrDefault("updatedAt");
    model.fullContent = cursor.getStringOrDefault("fullContent");
    model.fullContentMobile = cursor.getStringOrDefault("fullContentMobile");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.image = cursor.getStringOrDefault("image");
    model.url = cursor.getStringOrDefault("url");
    // The integer column is read with getIntOrDefault, which yields an int default instead of
    // null.
    model.orderFromJson = cursor.getIntOrDefault("orderFromJson");
  }

  @Override
  public final boolean exists(NewsElement model, DatabaseWrapper wrapper) {
    // Counts rows whose `id` equals the model's id; the result is true when that count query
    // returns data.
    return SQLite.selectCountOf()
    .from(NewsElement.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NewsElement model) {
    OperatorGroup clause = OperatorGroup.clause();
    // This is the primary-key clause that exists uses to find the model's row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders, in the same order as the indexes bound in bindToInsertStatement.
    return "INSERT INTO `NewsElement`(`id`,`title`,`content`,`imageLink`,`newsLink`,`newsDate`,`updatedAt`,`fullContent`,`fullContentMobile`,`endDate`,`image`,`url`,`orderFromJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets the statement run on a database that already holds the table without
    // raising an error.
    return "CREATE TABLE IF NOT EXISTS `NewsElement`(`id` TEXT, `title` TEXT, `content` TEXT, `imageLink` TEXT, `newsLink` TEXT, `newsDate` TEXT, `updatedAt` TEXT, `fullContent` TEXT, `fullContentMobile` TEXT, `endDate` TEXT, `image` TEXT, `url` TEXT, `orderFromJson` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NewsElement` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`NewsElement`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen SET placeholders are followed by one WHERE placeholder, fourteen in all, matching
    // bindToUpdateStatement.
    return "UPDATE `NewsElement` SET `id`=?,`title`=?,`content`=?,`imageLink`=?,`newsLink`=?,`newsDate`=?,`updatedAt`=?,`fullContent`=?,`fullContentMobile`=?,`endDate`=?,`image`=?,`url`=?,`orderFromJson`=? WHERE `id`=?";
  }
}
