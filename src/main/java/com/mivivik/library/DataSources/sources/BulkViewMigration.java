/*
 * Drops and recreates DBFlow model views and drops tables during a migration; migrate itself does
 * nothing here. Each SQL statement runs in its own try, and a SQLiteException is logged instead of
 * thrown, so one failed statement does not stop the later ones.
 */
package com.mivivik.library.DataSources.sources;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

class BulkViewMigration extends BaseMigration {

 @Override
 public void migrate(DatabaseWrapper database) {
 }

 /**
  * Dropping first is needed because CREATE VIEW IF NOT EXISTS would keep an old view of the same
  * name unchanged.
  */
 protected void deleteAndCreateView(DatabaseWrapper database, Class<?> modelViewTable) {
  ModelViewAdapter adapter = FlowManager.getModelViewAdapter(modelViewTable);
  deleteView(database, adapter);
  createView(database, adapter);
 }


 public void deleteTable(DatabaseWrapper database, String table) {
  deleteForm("TABLE", database, table);
 }

 private void deleteView(DatabaseWrapper database, ModelViewAdapter adapter) {
  String viewName = adapter.getViewName();
  deleteForm("VIEW", database, viewName);
 }

 /**
  * With type "TABLE" and name "users" this runs roughly DROP TABLE IF EXISTS users; type is
  * spliced in unquoted, so it must be a SQL object keyword.
  */
 private void deleteForm(String type, DatabaseWrapper database, String viewName) {
  QueryBuilder drop = new QueryBuilder();
  drop.append("DROP " + type + " IF EXISTS").appendSpaceSeparated(viewName);
  try {
   database.execSQL(drop.getQuery());
  } catch (SQLiteException e) {
   FlowLog.logError(e);
  }
 }

 private void createView(DatabaseWrapper database, ModelViewAdapter adapter) {
  QueryBuilder create = new QueryBuilder<>();
  String viewName = adapter.getViewName();
  // Produces CREATE VIEW IF NOT EXISTS name AS followed by the adapter's creation query.
  create.append("CREATE VIEW IF NOT EXISTS")
    .appendSpaceSeparated(viewName)
    .append("AS ")
    .append(adapter.getCreationQuery());

  try {
   database.execSQL(create.getQuery());
  } catch (SQLiteException e) {
   FlowLog.logError(e);
  }
 }

}
