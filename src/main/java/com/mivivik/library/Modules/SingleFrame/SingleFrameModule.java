/*
 * Holds the data for the single-frame module: header text from the header JSON, plus one element
 * parsed from the data payload in a shape that depends on the template id. The static block
 * registers the template ids with their layouts and adapters. SingleFrameFragment displays
 * element, and MultiImageAdapter reads imagesCount to arrange its columns.
 */
package com.mivivik.library.Modules.SingleFrame;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.SingleFrame.Button.ButtonAdapter;
import com.mivivik.library.Modules.SingleFrame.Button.ButtonElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SingleFrameModule extends BaseModuleInfo {

    static {
        // Ids 1801 to 1804 and 1806 are registered after withAdapter(BindAdapterBase.class). 1807
        // names MultiImageAdapter directly, and 1805 is registered after
        // withAdapter(ButtonAdapter.class).
        TemplateRegisterHelper
            .onModule(ModuleType.SingleFrame)
            .withAdapter(BindAdapterBase.class)
            .register(1801, 80, R.layout.template_single_frame_1)
            .register(1802, 50, R.layout.template_single_frame_2)
            .register(1803, 55, R.layout.template_single_frame_3)
            .register(1804, 50, R.layout.template_single_frame_4)
            .register(1806, 190, R.layout.template_single_frame_6)
            .register(1807, 50, R.layout.template_single_frame_7, MultiImageAdapter.class)
            .withAdapter(ButtonAdapter.class)
            .register(1805, 55, R.layout.template_single_frame_button_default);
    }

    String headerText;
    public IAction firstAction;
    protected BaseModuleElement element;
    /**
     * This stays 0 for every template except 1807, and MultiImageAdapter hides the row for 0.
     */
    int imagesCount = 0;
    /**
     * SingleFrameFragment reads this to choose which failure message to show. This class never
     * sets it, so it stays false unless other code changes it.
     */
    boolean needReFetch =  false;

    public SingleFrameModule() {
        super(ModuleType.SingleFrame);
    }

    public BaseModuleElement getElement() {
        return element;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return SingleFrameFragment.class;
    }

    @Override
    public void importFromJson(JSONObject headerJson) throws JSONException {
        super.importFromJson(headerJson);
        // The default "" keeps headerText non-null. For template 1807 it must be set before
        // importDataFromJson runs, or the header text will be empty.
        headerText = headerJson.optString("header_text", "");
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);
        JSONObject dataItem = Json.optArray(json, "data").optJSONObject(0);

        // A missing or empty "data" array leaves element null, so the fragment renders nothing.
        if (dataItem == null) {
            return;
        }

        if (isTemplateOneOf(1805)) {
            ButtonElement buttonElement = new ButtonElement();
            element = buttonElement.parse(dataItem);
            // firstAction is only filled for the button template 1805.
            firstAction = element.action;
        } else if (isTemplateOneOf(1807)) {
            // the multi image element parses the whole "data" array, not only its first entry
            BindElement multiImageElement = new MultiImageElement().addText(R.id.l_header_text, headerText);
            element = multiImageElement.parse(json);
            // This uses the full array length, the same value MultiImageElement switches on.
            imagesCount = json.getJSONArray("data").length();
        } else {
            BindElement be = new BindElement(6);
            be = be.parse(dataItem);
            element = be;
            be.addImage(R.id.image, dataItem.optString("image"))
                    .addText(R.id.title, dataItem.optString("title"))
                    .addText(R.id.description, dataItem.optString("description"))
                    .addText(R.id.l_phone_number, dataItem.optString("phone_number"))
                    .addText(R.id.l_hours_opening, dataItem.optString("opening_hour_week"))
                    .addText(R.id.l_hours_closing, dataItem.optString("opening_hours_weekend"));

            if (isTemplateOneOf(1806)) {
                be.addText(R.id.l_button_action, dataItem.optString("button_title"));
                // For 1806, the element's own action is moved onto the button view and then
                // cleared on the element.
                be.addAction(R.id.l_button_action, be.action);
                be.action = null;
            } else
            be.addImage(R.id.l_button_action, dataItem.optString("button_title"));

            // For 1802, the description view is hidden when the text is empty and shown otherwise.
            if(isTemplateOneOf(1802))
                be
                        .setVisibleOrGone(R.id.description, !Util.nullOrEmpty(dataItem.optString("description")))
                        .addText(R.id.description, dataItem.optString("description"));
        }
    }
}
