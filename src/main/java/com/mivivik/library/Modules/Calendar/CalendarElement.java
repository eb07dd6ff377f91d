/*
 * One calendar entry parsed from JSON. It keeps the date, icon URL and message, and registers the
 * icon and message against the item template's view ids so the bind adapter can fill the row.
 */
package com.mivivik.library.Modules.Calendar;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarElement extends BindElement {

    private String iconUrl;
    private String message;
    private int    date;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject object) throws JSONException {
        super.parse(object);

        // Missing fields fall back to a date of -1 and empty icon and message strings, so bind
        // always receives non-null values.
        this.date    = object.optInt("date", -1);
        this.iconUrl = object.optString("icon", "");
        this.message = object.optString("message", "");

        // Must run after the fields are read, because bind uses iconUrl and message.
        bind(object);
        return (T) this;
    }

    private void bind(JSONObject object){
        addImage(R.id.image, iconUrl);
        addText(R.id.l_message, message);
    }

    public String getMessage() {
        return message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getDate() {
        return date;
    }
}
