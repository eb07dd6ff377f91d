/*
 * Module descriptor for the Fair module type. The static block registers template ids 31501 to
 * 31507 with the base bind adapter. getFragmentClass chooses the fragment for the current
 * template, and importDataFromJsonRaw parses the raw JSON into the one public list field that
 * matches that template. The other list fields stay untouched, and the fragments check them for
 * null. All parsing goes through the shared Gson instance from Rest, with parameterized types
 * built at runtime.
 */
package com.mivivik.library.Modules.FairModule;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.FairModule.fragments.CountdownFragment;
import com.mivivik.library.Modules.FairModule.fragments.LocalizationFragment;
import com.mivivik.library.Modules.FairModule.fragments.MapFragment;
import com.mivivik.library.Modules.FairModule.fragments.NewsFragment;
import com.mivivik.library.Modules.FairModule.fragments.ParticipantsFragment;
import com.mivivik.library.Modules.FairModule.fragments.PlanFragment;
import com.mivivik.library.Modules.FairModule.model.Countdown;
import com.mivivik.library.Modules.FairModule.model.GenericAnswer;
import com.mivivik.library.Modules.FairModule.model.Localization;
import com.mivivik.library.Modules.FairModule.model.News;
import com.mivivik.library.Modules.FairModule.model.Participant;
import com.mivivik.library.Modules.FairModule.model.Plan;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.reflection.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FairModule extends BaseModuleInfo {
    /**
     * Filled by templates 31501 and 31507; news by 31502 and 31504; plan by 31503; localization by
     * 31505; participants by 31506.
     */
    public List<Countdown> countdown;
    public List<Localization> localization;
    public List<News> news;
    public List<Participant> participants;
    public List<Plan> plan;

    static {
        TemplateRegisterHelper.onModule(ModuleType.Fair).withAdapter(BindAdapterBase.class)
                .register(31501)
                .register(31502)
                .register(31503)
                .register(31504)
                .register(31505)
                .register(31506)
                .register(31507);
    }

    public FairModule() {
        super(ModuleType.Fair);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Ids without their own case, such as 31507 or an unknown id, fall through to
        // CountdownFragment. 31504 maps to MapFragment, while its data is parsed into news.
        switch (template.getId()) {
            case 31502: return NewsFragment.class;
            case 31503: return PlanFragment.class;
            case 31504: return MapFragment.class;
            case 31505: return LocalizationFragment.class;
            case 31506: return ParticipantsFragment.class;
            case 31501:
            default: return CountdownFragment.class;
        }
    }

    @Override
    public void importDataFromJsonRaw(String data) throws JSONException {
        super.importDataFromJsonRaw(data);

        // There is no default case, so an unknown template id leaves every list field as it was.
        switch (template.getId()) {
            case 31501:
            case 31507: {
                this.countdown = parse(data, Countdown.class).getData();
                break;
            }
            case 31502: case 31504: {
                this.news = parse(data, News.class).getData();
                break;
            }
            case 31503: {
                this.plan = parse(data, Plan.class).getData();
                break;
            }
            case 31505: {
                this.localization = parse(data, Localization.class).getData();
                break;
            }
            case 31506: {
                // Participants arrive as a bare JSON array, not wrapped in GenericAnswer, so they
                // use parseList.
                this.participants = parseList(data, Participant.class);
                break;
            }
        }
    }

    /**
     * Builds the GenericAnswer<T> type at runtime because the generic argument is erased;
     * parse(data, News.class) yields a GenericAnswer<News> whose getData list is stored. Malformed
     * JSON surfaces as an unchecked Gson exception rather than the declared JSONException.
     */
    private <T> GenericAnswer<T> parse(String data, Class<T> clazz) {
        Type type = TypeToken.getParameterized(GenericAnswer.class, clazz).getType();
        return Rest.getGson().fromJson(data, type);
    }

    private <T> List<T> parseList(String data, Class<T> clazz) {
        // Same approach for a top-level array: parseList(data, Participant.class) deserializes
        // into an ArrayList<Participant>.
        Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        return Rest.getGson().fromJson(data, type);
    }
}
