package com.mivivik.library.Modules.Calendar;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Utility.Json;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarModule extends ListModuleInfoBase {

    static{
        // Registers the "calendar" template for the Calendar module with CalendarAdapter as its
        // adapter, with ids checked from 3301.
        TemplateRegisterHelper.onModule(ModuleType.Calendar)
                .withBaseHeightDp(0)
                .checkFirstId(3301)
                .register(1, "calendar", -1, CalendarAdapter.class)
        ;
    }

    public CalendarModule() {
        super(ModuleType.Calendar);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return CalendarFragment.class;
    }

    @Override
    public void importDataFromJson(JSONObject object) throws JSONException {
        super.importDataFromJson(object);

        // Clears earlier elements so a repeated import does not duplicate rows.
        elements.clear();

        Set<Integer> loadedDates = new HashSet<>();

        for(JSONObject moduleInfo : Json.iterate(Json.optArray(object, "data"))){

            // A header goes before the first entry of each distinct local day of the date value; a
            // missing date reads as 0. Headers follow input order, so entries must arrive grouped by
            // date for each header to sit above all of its entries.
            int date = moduleInfo.optInt("date");
            int day = dayKey(date);
            if(!loadedDates.contains(day)) {
                loadedDates.add(day);
                elements.add(new CalendarHeader().parse(moduleInfo));
            }

            elements.add(new CalendarElement().parse(moduleInfo));
        }
    }

    private static int dayKey(int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date * 1000L);
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
