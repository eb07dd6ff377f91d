/*
 * Reads pages and modules from the local database through DBFlow queries and turns stored module
 * rows into BaseModuleInfo objects. buildBaseModule resolves the row's type, instantiates that
 * type's info class, parses the row's extra JSON, lets an optional function rewrite it, then
 * imports the result. Id lookups return -1 when nothing matches, while getModules builds every
 * module on a page in position order and drops any that fail to build. All methods are static and
 * hold no state.
 */
package com.mivivik.library.DataSources;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.ModuleModel_Table;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.models.internal.PageModel_Table;
import com.mivivik.library.DataSources.models.query.model.IntQuery;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.data.ModuleParams;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Preconditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class Schema {

    /**
     ** -----------------------------------
     *
     *  Get page details
     *
     ** -----------------------------------
     **/
    public static PageModel getPage(int pageId) {
        // querySingle yields null when no page has this id.
        return SQLite.select().from(PageModel.class).where(PageModel_Table.id.eq(pageId)).querySingle();
    }

    public static PageModel getPage(SpecialPage page) {
        // Special pages are matched by their tag rather than by id.
        return SQLite.select().from(PageModel.class).where(PageModel_Table.specialPage.eq(page.getTag())).querySingle();
    }

    /**
     ** -----------------------------------
     *
     *  Get various values related to page modules
     *  Mainly data about fixed datamodules:
     *      - Menu
     *      - NavigationBar
     *
     ** -----------------------------------
     **/

    public static BaseModuleInfo buildBaseModule(ModuleModel model, Function<JSONObject, JSONObject> paramsFunction) throws Exception {
        Preconditions.checkArgument(model != null, "Cant create instance of module, there is no module to create");

        // A type value that ModuleType does not recognise fails the next check, and the message
        // includes the row's extra data.
        ModuleType type = ModuleType.fromJson(model.getType());
        Preconditions.checkArgument(type != null, "Cant create instance of module, type is not known, %s", model.getExtra());

        BaseModuleInfo e = BaseModuleInfo.newInstance(type.getInfoClass());
        Preconditions.checkArgument(e != null, "Cant create instance of module, cannot initialize module info, %s", model.getExtra());
        JSONObject json = Json.optJson(model.getExtra());
        // The function may return a different object, and whatever it returns is what the module
        // imports.
        if (paramsFunction != null) {
            json = paramsFunction.apply(json);
        }
        e.importFromJson(json);
        return e;
    }

    public static BaseModuleInfo buildBaseModuleOrNull(ModuleModel model, Function<JSONObject, JSONObject> paramsFunction) {
        try {
            return buildBaseModule(model, paramsFunction);
        } catch (Exception e) {
            // The failure is logged and turned into null, so callers such as getModules can skip
            // the module.
            Log.exs(e);
            return null;
        }
    }

    public static BaseModuleInfo getModule(int moduleId) {
        // A missing row leaves model null, which buildBaseModule rejects, so the result is null.
        ModuleModel model = SQLite.select().from(ModuleModel.class).where(ModuleModel_Table.id.eq(moduleId)).querySingle();
        return buildBaseModuleOrNull(model, null);
    }

    public static int getModuleIdOnPage(int pageId, ModuleType type, Function<Where<ModuleModel>, Where<ModuleModel>> innerQuery) {
        Where<ModuleModel> where = SQLite.select().from(ModuleModel.class).where(ModuleModel_Table.type.eq(type.getJsonType()));
        // A pageId of -1 searches modules on all pages.
        if (pageId != -1) {
            where = where.and(ModuleModel_Table.pageId.eq(pageId));
        }
        // Lets callers add extra conditions, such as the template filters below, before the query
        // runs.
        if (innerQuery != null) {
            where = innerQuery.apply(where);
        }
        ModuleModel model = where.querySingle();
        return model != null ? model.getId() : -1;
    }

    public static int getNavBarBottomIdForPage(int pageId) {
        // Bottom bar: a navigation bar whose template is one of the listed values.
        return getModuleIdOnPage(pageId, ModuleType.NavigationBar, where -> templateIn(where, false, 1003, 1006, 1007));
    }

    public static int getNavBarTopIdForPage(int pageId) {
        // Top bar: same list as the bottom bar, but the template must match none of the values.
        return getModuleIdOnPage(pageId, ModuleType.NavigationBar, where -> templateIn(where, true, 1003, 1006, 1007));
    }

    public static int getMenuIdForPage(int pageId) {
        return getModuleIdOnPage(pageId, ModuleType.Menu, null);
    }

    private static Where<ModuleModel> templateIn(Where<ModuleModel> where, boolean andNot, Integer... ids) {
        // A null or empty list, or one starting with -1, leaves the query unchanged; for example,
        // templateIn(where, true, -1) adds no condition.
        if (ids != null && ids.length > 0 && ids[0] != -1) {
            if (andNot) {
                // in and notIn take the first value separately from the rest, so 1003, 1006, 1007
                // becomes 1003 plus [1006, 1007].
                if (ids.length == 1) {
                    where = where.and(ModuleModel_Table.template.notEq(ids[0]));
                } else {
                    where = where.and(ModuleModel_Table.template.notIn(ids[0], Arrays.copyOfRange(ids, 1, ids.length)));
                }
            } else {
                if (ids.length == 1) {
                    where = where.and(ModuleModel_Table.template.eq(ids[0]));
                } else {
                    where = where.and(ModuleModel_Table.template.in(ids[0], Arrays.copyOfRange(ids, 1, ids.length)));
                }
            }
        }
        return where;
    }

    public static List<Integer> getUsedTemplates() {
        // Distinct template values are aliased as "value" so each row maps onto IntQuery.
        List<IntQuery> list = SQLite.select(ModuleModel_Table.template.as("value").distinct())
                .from(ModuleModel.class).queryCustomList(IntQuery.class);

        return Stream.of(list).map(IntQuery::getValue).toList();
    }

    public static List<BaseModuleInfo> getModules(int pageId, ModuleParams params) {
        // Ascending by position, which sets the order of the returned list.
        List<ModuleModel> modules = SQLite.select().from(ModuleModel.class)
                .where(ModuleModel_Table.pageId.eq(pageId))
                .orderBy(ModuleModel_Table.position, true).queryList();

        return Stream.of(modules).map(m -> buildBaseModuleOrNull(m, json -> {
            if(params != null) {
                // Extra params are looked up by the module's getModuleId value, and modules
                // without an entry keep their JSON as stored.
                ModuleParams.ModuleJsonUtil jsonUtil = params.jsonUtilFor(m.getModuleId());
                if(jsonUtil != null) {
                    jsonUtil.appendTo(json);
                }
            }
            return json;
        })).filter(m -> m != null).toList();
    }
}
