/*
 * Maps result-set rows onto OfferPimCategory objects for read-only queries. The static properties
 * name the seven text columns used to build queries, and loadFromCursor copies each of those
 * columns into a model that newInstance supplies. No row id column is declared, so models loaded
 * here keep whatever rowId their constructor gives them.
 */
package com.mivivik.library.Rest.model.search_bar;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OfferPimCategory_QueryTable extends QueryModelAdapter<OfferPimCategory> {
  public static final Property<String> id1 =
      new Property<String>(OfferPimCategory.class, "id1");

  public static final Property<String> id2 =
      new Property<String>(OfferPimCategory.class, "id2");

  public static final Property<String> id3 =
      new Property<String>(OfferPimCategory.class, "id3");

  public static final Property<String> name1 =
      new Property<String>(OfferPimCategory.class, "name1");

  public static final Property<String> name2 =
      new Property<String>(OfferPimCategory.class, "name2");

  public static final Property<String> name3 =
      new Property<String>(OfferPimCategory.class, "name3");

  public static final Property<String> sapSubCategoryId =
      new Property<String>(OfferPimCategory.class, "sapSubCategoryId");

  public OfferPimCategory_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OfferPimCategory> getModelClass() {
    return OfferPimCategory.class;
  }

  @Override
  public final OfferPimCategory newInstance() {
    return new OfferPimCategory();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OfferPimCategory model) {
    // Each column falls back to an empty string when it is null or missing from the cursor, so the
    // setters never receive null. For example, a query that selects only id1 and name1 leaves the
    // other five fields as "".
    model.setId1(cursor.getStringOrDefault("id1", ""));
    model.setId2(cursor.getStringOrDefault("id2", ""));
    model.setId3(cursor.getStringOrDefault("id3", ""));
    model.setName1(cursor.getStringOrDefault("name1", ""));
    model.setName2(cursor.getStringOrDefault("name2", ""));
    model.setName3(cursor.getStringOrDefault("name3", ""));
    model.setSapSubCategoryId(cursor.getStringOrDefault("sapSubCategoryId", ""));
  }
}
