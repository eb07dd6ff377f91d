/*
 * Imports an app schema JSON of pages, their modules and config entries into local storage. The
 * text comes either directly or from a finished Request's response body. saveSchemaInDatabase
 * builds PageModel and ModuleModel lists in memory, hands each config entry to Extra, then deletes
 * every stored page and module row and inserts the new lists in one DB transaction.
 * importAppDataAsync runs that import on AsyncTask's thread pool and reports back through the
 * callback on the main thread.
 */
package com.mivivik.library.DataSources.load;

import android.os.AsyncTask;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.models.internal.Extra;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Rest.interfaces.IGetAsyncCompleted;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemaParser {
    /**
     * The lock covers only the input check and the task launch; the import itself runs afterwards
     * on a pool thread outside it.
     */
    public static synchronized void importAppDataAsync(final String data, final IGetAsyncCompleted<Void, Exception> reqCompleted) {
        // Null and any text not starting with '{', leading whitespace included, are rejected at
        // once through the callback without starting a task; the message quotes the received data.
        if (data == null || !data.startsWith("{")) {
            reqCompleted.requestComplete(null, new Exception("Incorrect data: " + (data == null ? "[null]" : "[" + data + "]")));
            return;
        }

        // done in background
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception doInBackground(Void... voids) {
                try {
                    SchemaParser.saveSchemaInDatabase(data);
                    return null;
                } catch (Exception e) {
                    Log.exs("DB", e);
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Exception e) {
                // Receives null after a normal run, or the exception thrown inside doInBackground.
                reqCompleted.requestComplete(null, e);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any failure reading the body, such as a Request with no response, is logged and gives false.
     */
    public static <T extends BaseModel> boolean saveSchemaInDatabase(final Request request) {
        try {
            return saveSchemaInDatabase(request.response.body().string());
        } catch (Exception e) {
            Log.ex(e);
            return false;
        }
    }

    /**
     * Returns false on any parse or database exception; rows are written only after the whole JSON
     * is parsed, so a malformed page or module stops the import before stored pages and modules
     * are touched.
     */
    public static <T extends BaseModel> boolean saveSchemaInDatabase(String data) {
        final TimeMonitor.TimeWatch timeWatch = TimeMonitor.DB.watch("importAppData");
        try {
            final List<PageModel> schemaPages = new ArrayList<>();
            final List<ModuleModel> schemaModules = new ArrayList<>();

            JSONObject json = new JSONObject(data);
            JSONArray pagesArray = json.getJSONArray("pages");

            for (int i = 0, c = pagesArray.length(); i < c; i++) {
                JSONObject pageInput = pagesArray.getJSONObject(i);

                // Each page must carry a modules array; getJSONArray throws otherwise, which fails
                // the whole import.
                JSONArray modulesArray = pageInput.getJSONArray("modules");
                PageModel pageModel = parsePageData(pageInput);
                // Accepts either 1 or true, since optInt yields its fallback 0 for a boolean; a
                // TabView module on the page also marks it tabbed.
                boolean tabbed = pageInput.optInt("is_tabbed", 0) == 1 || pageInput.optBoolean("is_tabbed");
                boolean drawer = false;

                for (int j = 0, ck = modulesArray.length(); j < ck; j++) {
                    // System modules are replaced by their nested definition first, so type,
                    // template and the stored extra come from the inner object.
                    JSONObject moduleInput = unwrapSystemModuleAsNeeded(modulesArray.getJSONObject(j));

                    ModuleModel moduleModel = parseModuleData(pageModel, moduleInput);
                    moduleModel = modifyModule(pageModel, moduleModel);
                    schemaModules.add(moduleModel);
                    drawer = drawer || (moduleModel.getType() == ModuleType.Menu.getTypeId()
                            && moduleModel.getTemplate() == MenuModule.T_DRAWER);
                    tabbed = tabbed || moduleModel.getType() == ModuleType.TabView.getTypeId();
                }

                if (tabbed) {
                    // Each tag is appended after a comma, so a page that is both tabbed and has a
                    // drawer gains two entries, the tabbed one first.
                    pageModel.setExtraFlags(pageModel.getExtraFlags() + "," + ExtraTag.TABBED.tag);
                }
                if (drawer) {
                    pageModel.setExtraFlags(pageModel.getExtraFlags() + "," + ExtraTag.HAS_DRAWER_MENU.tag);
                }

                schemaPages.add(pageModel);
            }

            // Each value is stored as text via String.valueOf, so 5 becomes "5" and a nested
            // object its JSON text. With no config object the empty iterator skips the loop, so
            // config is never read while null. These entries are set before the transaction below
            // and stay set even if it fails.
            JSONObject config = Json.optObject(json, "config");
            Iterator<String> configKeys = config != null ? config.keys() : new JSONObject().keys();
            while (configKeys.hasNext()) {
                String key = configKeys.next();
                Extra.setEntry(key, String.valueOf(config.get(key)));
            }

            // Deleting every page and module row before inserting makes each import a full
            // replacement of the stored schema, not a merge.
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(PageModel.class).execute();
                SQLite.delete().from(ModuleModel.class).execute();

                FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(PageModel.class))
                        .addAll(schemaPages).build()
                        .execute(databaseWrapper);
                FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(ModuleModel.class))
                        .addAll(schemaModules).build()
                        .execute(databaseWrapper);

                Log.i("Save complete", "Saved %d pages into schema db", schemaPages.size());
            });
        } catch (Exception e) {
            Log.exs(e);
            return false;
        } finally {
            // Closes the timing on both the success and the failure path.
            timeWatch.done();
        }
        return true;
    }

    private static <T> void logAllDuplicates(List<T> items, Predicate<T> duplicates) {
        Stream.of(items).filter(duplicates).forEach(SchemaParser::logDuplicate);
    }

    private static <T> void logDuplicate(T current) {
        if (current instanceof PageModel) {
            int id = ((PageModel) current).getId();
            Log.e("schema duplicate", "Page model duplicated id:" + id);
        } else if (current instanceof ModuleModel) {
            int id = ((ModuleModel) current).getId();
            Log.e("schema duplicate", "Page model duplicated id:" + id);
        }
    }

    /**
     * Only SYSTEM-type modules whose template equals TemplateBank.templateId(SYSTEM, 1) are
     * unwrapped. The outer id, module_id, position and type_id are copied into the nested json
     * object only where it lacks them, so inner values win: outer id 7 with inner id 3 keeps 3. A
     * missing outer int is copied as 0.
     */
    private static JSONObject unwrapSystemModuleAsNeeded(JSONObject module) throws Exception {
        int templateId = module.optInt("template");
        if (module.optInt("type", -1) == ModuleType.SYSTEM.getTypeId()
                && templateId == TemplateBank.templateId(ModuleType.SYSTEM, 1)) {
            JSONObject json = module.optJSONObject("json");
            if (!json.has("id")) json.put("id", module.optInt("id"));
            if (!json.has("module_id")) json.put("module_id", module.optInt("module_id"));
            if (!json.has("position")) json.put("position", module.optInt("position"));
            if (!json.has("type_id")) json.put("type_id", module.optJSONArray("type_id"));
            return json;
        }

        return module;
    }

    /**
     * Missing id or need_login give 0 and missing tag or title give an empty string, per optInt
     * and optString; isFairSubPage is set only when additional_attributes is present.
     */
    private static PageModel parsePageData(JSONObject page) throws Exception {
        PageModel model = new PageModel();
        model.setId(page.optInt("id"));
        model.setSpecialPage(page.optString("tag"));
        model.setNeedLogin(page.optInt("need_login"));
        model.setTitle(page.optString("title"));
        model.setPageIcon(Json.optString(page, "page_icon"));

        JSONObject additionalAttr = Json.optObject(page, "additional_attributes");
        if (additionalAttr != null) {
            model.setFairSubPage(additionalAttr.optBoolean("isFairSubPage", false));
        }

        return model;
    }


    /**
     * Links the module to its page by page id and keeps the whole module JSON as extra. Missing
     * module_id, template and type default to -1, while missing id and position default to 0.
     */
    private static ModuleModel parseModuleData(PageModel page, JSONObject json) throws Exception {
        ModuleModel module = new ModuleModel();
        module.setPageId(page.getId());
        module.setExtra(json.toString());

        module.setId(json.optInt("id"));
        module.setModuleId(json.optInt("module_id", -1));
        module.setPosition(json.optInt("position"));
        module.setTemplate(json.optInt("template", -1));
        module.setType(json.optInt("type", -1));

        return module;
    }

    private static ModuleModel modifyModule(PageModel page, ModuleModel moduleModel) throws Exception {
        return moduleModel;
    }
}
