/*
 * Holds one module's schema entry: its ids, position, template, action, data URL and display
 * flags, read from a schema JSON object by importFromJson. Subclasses receive the module's own
 * data through importDataFromJson. It also records when data was last loaded, so
 * hasLeaseTimeFinished can tell whether the lease has run out; the interval is shorter for
 * blacklisted URLs or when the short lease is on. Modules sort by position and are equal when both
 * row id and module id match.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.Log;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the module type and the fragment class that renders them.
 */
public abstract class BaseModuleInfo implements Comparable<BaseModuleInfo> {
    /**
     * Pattern with only optional digits and no grouping, so a template id such as 12345 prints as
     * "12345".
     */
    static DecimalFormat integerFormat = new DecimalFormat("#####");

    /**
     * Logs and returns null when the class cannot be instantiated, for example when it has no
     * accessible no-arg constructor.
     */
    public static BaseModuleInfo newInstance(Class<? extends BaseModuleInfo> c) {
        try {
            return c.newInstance();
        } catch (Exception e) {
            Log.exs(e);
        }
        return null;
    }

    public IAction action;
    // Schema id
    protected int moduleRowId;

    protected int pageId;
    // Module id

    protected int moduleId;

    protected int position;

    /**
     * Source of the module's data: either a reference that SchemaHelper resolves locally or a REST
     * path. It is also looked up in the REST blacklist for the lease.
     */
    protected String jsonUrl;

    /**
     * After importFromJson this is never null; it is empty when type_id is missing or an empty
     * array.
     */
    protected List<String> typeIds;

    // Module meta stuff things

    protected final ModuleType moduleType;

    protected TargetLayer moduleLayer;

    protected boolean secondApi = false;
    protected boolean showPreLoader = false;

    /**
     * When true, the lease lasts 15 seconds instead of the long default.
     */
    protected boolean useShortLeaseTime;

    public void useShortLeaseTime(boolean set) {
        useShortLeaseTime = set;
    }

    /**
     * Stays 0 until a successful load stamps it through setLoadedTime.
     */
    protected long loadedTime = 0;

    protected ModuleVisibility visibility = ModuleVisibility.DEFAULT_VISIBILITY;

    /**
     * Starts as INVALID rather than null, so getTemplate() returns an entry before any import.
     */
    protected TemplateEntry template = TemplateBank.INVALID;

    public BaseModuleInfo(ModuleType moduleType) {
        this(moduleType, TargetLayer.DEFAULT);
    }

    public BaseModuleInfo(ModuleType moduleType, TargetLayer moduleLayer) {
        this.moduleType = moduleType;
        this.moduleLayer = moduleLayer;

        useShortLeaseTime(false);
    }

    public TargetLayer getModuleLayer() {
        return moduleLayer;
    }

    /**
     * optInt and optString give 0 or "" for missing keys, except module_id, which defaults to -1.
     * An unknown template id falls back to INVALID, and the pre-loader is on only when preloader
     * is exactly 1.
     */
    public void importFromJson(JSONObject j) throws JSONException {
        moduleRowId = j.optInt("id");
        position = j.optInt("position");

        template = TemplateBank.getTemplateFromId(j.optInt("template"));
        if (template == null) {
            template = TemplateBank.INVALID;
        }
        jsonUrl = j.optString("json_url");

        moduleId = j.optInt("module_id", -1);

        action = ActionBank.createFromJson(j.optJSONObject("action"));

        showPreLoader = j.optInt("preloader", 0) == 1;

        visibility = ModuleVisibility.from(j.optString("module_visibility"));

        JSONArray typeIdsArray = j.optJSONArray("type_id");
        if (typeIdsArray != null && typeIdsArray.length() > 0) {
            // The type_id array is serialized back to text and parsed by Rest into a list of
            // strings.
            this.typeIds = Rest.parseArray(String.class, new ByteArrayInputStream(typeIdsArray.toString().getBytes()));
        } else {
            this.typeIds = new ArrayList<>();
        }
    }

    /**
     * Load data extracted earlier from {@link #jsonUrl}
     *
     * @param j Data
     * @throws JSONException Exception while parsing json
     */
    public void importDataFromJsonRaw(String j) throws JSONException {
        // Json.asJsonObjectForce turns the raw response body into an object before the subclass
        // import.
        importDataFromJson(Json.asJsonObjectForce(j));
    }

    /**
     * Hook for subclasses to read the module's data; the base version does nothing.
     */
    public void importDataFromJson(JSONObject j) throws JSONException {
    }

    @Override
    public int compareTo(BaseModuleInfo another) {
        // Ascending by position: positions 3 and 5 give -1, and equal positions give 0.
        return this.position < another.position ? -1 : (this.position == another.position ? 0 : 1);
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public abstract Class<? extends BaseModuleFragment> getFragmentClass();

    public boolean isShowPreLoader() {
        return showPreLoader;
    }

    public BaseModuleInfo setShowPreLoader(boolean showPreLoader) {
        this.showPreLoader = showPreLoader;
        return this;
    }

    public int getId() {
        return moduleRowId;
    }

    public int getPosition() {
        return position;
    }

    public TemplateEntry getTemplate() {
        return template;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getPageId() {
        return pageId;
    }

    public BaseModuleInfo setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    public BaseModuleInfo setPosition(int pos) {
        this.position = pos;
        return this;
    }

    public BaseModuleInfo setJsonUrl(String url) {
        this.jsonUrl = url;
        return this;
    }

    public void useSecondApi(boolean use) {
        secondApi = use;
    }

    public boolean getSecondApi() {
        return secondApi;
    }

    public BaseModuleInfo setTemplate(TemplateEntry template) {
        this.template = template;
        return this;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public List<String> getTypeIds() {
        return typeIds;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Strips "Module" from the class name. For example, NewsModule with row id 4, module id 7,
        // position 2 and template 12 gives "News i/m(id)=4|7, P=2, T=12, ", plus the json URL
        // unless it contains "/api/schema/get-module".
        builder.append(getClass().getSimpleName().replace("Module", ""));
        builder.append(" i/m(id)=").append(moduleRowId).append("|").append(moduleId).append(", ");
        builder.append("P=").append(position).append(", ");
        builder.append("T=").append(integerFormat.format(template.getId())).append(", ");
        if (jsonUrl != null && !jsonUrl.contains("/api/schema/get-module")) {
            builder.append("json=").append(jsonUrl).append(", ");
        }
        return builder.toString();
    }


    public String toStringShort() {
        return getClass().getSimpleName().replace("Module", "") + " i/m(id)=" + moduleRowId + "|" + moduleId + ", ";
    }

    public boolean isTemplateOneOf(int... ids) {
        // False when no ids are given or there is no template.
        if (template == null || ids.length == 0) return false;

        for (int id : ids) {
            if (id == template.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Also false for no ids or no template, so in those cases it is not the negation of
     * isTemplateOneOf.
     */
    public boolean isNotTemplateOneOf(int... ids) {
        if (template == null || ids.length == 0) return false;

        for (int id : ids) {
            if (id == template.getId()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Blacklisted URLs and short-lease modules expire 15 seconds after loadedTime; all others use
     * the fixed longer interval below.
     */
    public boolean hasLeaseTimeFinished() {
        if (jsonUrl != null) {
            if (Rest.getBlackList().contains(jsonUrl) || useShortLeaseTime)
                return TimeMonitor.hasTimePassed(loadedTime, 15 * 1000);
        }

        return TimeMonitor.hasTimePassed(loadedTime, 84960000);
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public ModuleVisibility getVisibility() {
        return visibility;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseModuleInfo)) return false;

        BaseModuleInfo that = (BaseModuleInfo) o;

        // Compares row id and module id only, matching hashCode.
        if (getId() != that.getId()) return false;
        return getModuleId() == that.getModuleId();
    }

    protected boolean isOnFairPage = false;

    public boolean isOnFairPage() {
        return isOnFairPage;
    }

    public void setOnFairPage(boolean onFairPage) {
        isOnFairPage = onFairPage;
    }

    @Override
    public int hashCode() {
        // For example, row id 4 and module id 7 give 31 * 4 + 7 = 131.
        return 31 * getId() + getModuleId();
    }
}
