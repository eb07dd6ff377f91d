/*
 * Maps query result rows onto PimCategorySap for DBFlow. The static Property constants name the
 * result columns for building queries. newInstance supplies an empty object, and loadFromCursor
 * copies each named column of the current row into it. Only the inherited category columns and
 * subcategorySAPAll are read, so tree state keeps its field defaults: level 1, an empty children
 * list, active and unchecked.
 */
package com.mivivik.library.Pages.Filtering.models;

public final class PimCategorySap_QueryTable extends com.raizlabs.android.dbflow.structure.QueryModelAdapter<PimCategorySap> {
  /**
   * Matches the alias given to the group_concat column in SaleFilters.createSqlStatement, which is
   * how the concatenated ids reach the model.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> subcategorySAPAll = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "subcategorySAPAll");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> modification = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "modification");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level1Name = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level1Name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level2Name = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level2Name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level3Name = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level3Name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level1PimId = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level1PimId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level2PimId = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level2PimId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> level3PimId = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "level3PimId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String> created = new com.raizlabs.android.dbflow.sql.language.property.Property<java.lang.String>(PimCategorySap.class, "created");

  public PimCategorySap_QueryTable(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final java.lang.Class<PimCategorySap> getModelClass() {
    return PimCategorySap.class;
  }

  @Override
  public final PimCategorySap newInstance() {
    // Each row starts from the no-argument constructor before loadFromCursor fills it.
    return new PimCategorySap();
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor,
      PimCategorySap model) {
    // Assigned to the package-private field directly, while the other columns go through inherited
    // setters. getStringOrDefault yields null when the column is absent from the result or holds
    // NULL.
    model.subcategorySAPAll = cursor.getStringOrDefault("subcategorySAPAll");
    model.setModification(cursor.getStringOrDefault("modification"));
    model.setLevel1Name(cursor.getStringOrDefault("level1Name"));
    model.setLevel2Name(cursor.getStringOrDefault("level2Name"));
    model.setLevel3Name(cursor.getStringOrDefault("level3Name"));
    model.setLevel1PimId(cursor.getStringOrDefault("level1PimId"));
    model.setLevel2PimId(cursor.getStringOrDefault("level2PimId"));
    model.setLevel3PimId(cursor.getStringOrDefault("level3PimId"));
    model.setCreated(cursor.getStringOrDefault("created"));
  }
}
