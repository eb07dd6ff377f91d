/*
 * Holds the settings of one reports box. A static block registers template ids 3201 to 3210, with
 * their names and layouts, under the Reports module type, and getFragmentClass links the module to
 * ReportsFragment for display. importFromJson reads an optional header object into the image,
 * action image and title fields, plus an in_progress flag that defaults to false. ReportsFragment
 * reads these values through the getters.
 */
package com.mivivik.library.Modules.Reports;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportsModule extends BaseModuleInfo {

    private String imageUrl, actionImageUrl, headerTitle;
    private boolean inProgress;

    static {
        // Runs once when the class is loaded. 3208 and 3209 share the indicators layout and differ
        // only by id and name.
        TemplateRegisterHelper.onModule(ModuleType.Reports)
                .withAdapter(BindAdapterBase.class)
                .registerVC(3201, "reports_budget", R.layout.template_reports_budget)
                .registerVC(3202, "reports_finance", R.layout.template_reports_finance)
                .registerVC(3203, "reports_supply_completeness_punctuality", R.layout.template_reports_completeness)
                .registerVC(3204, "reports_concessions_info", R.layout.template_reports_concessions)
                .registerVC(3205, "reports_next_delivery", R.layout.template_reports_next_delivery)
                .registerVC(3206, "reports_package", R.layout.template_reports_package)
                .registerVC(3207, "reports_complaint", R.layout.template_reports_complaint)
                .registerVC(3208, "reports_indicator_completeness", R.layout.template_reports_indicators)
                .registerVC(3209, "reports_indicator_date", R.layout.template_reports_indicators)
                .registerVC(3210, "reports_min_log", R.layout.template_reports_min_log)
        ;
    }

    public ReportsModule() {
        super(ModuleType.Reports);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return ReportsFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        // Without a header object these fields keep their previous values, which are null on a new
        // instance. Inside a header, optString returns an empty string rather than null for a
        // missing key.
        JSONObject header = json.optJSONObject("header");
        if (header != null) {
            imageUrl = header.optString("image");
            actionImageUrl = header.optString("action_image");
            headerTitle = header.optString("title");
        }

        // in_progress makes the statistics template show its not-ready view instead of the
        // circles.
        inProgress = json.optBoolean("in_progress", false);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getActionImageUrl() {
        return actionImageUrl;
    }

    public boolean isInProgress() {
        return inProgress;
    }

}
