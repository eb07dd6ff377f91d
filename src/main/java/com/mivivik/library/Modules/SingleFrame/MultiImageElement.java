/*
 * Turns the "data" array of the multi-image template into one bound element. Entries are sorted by
 * their "order" value, and the first becomes the main image with its action, title and base
 * fields. The remaining entries go into image slots chosen by the array length: lengths 3, 4 and 5
 * fill 2, 3 and 4 extra slots, and any other length sets only the main image. MultiImageAdapter
 * uses the same count to show the matching columns.
 */
package com.mivivik.library.Modules.SingleFrame;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiImageElement extends BindElement {
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("data");
        // The length is taken before sorting, which does not change it.
        int length = data.length();

        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            objects.add(data.getJSONObject(i));
        }
        // Entries without "order" get Integer.MAX_VALUE and sort to the end. Collections.sort is
        // stable, so ties keep their array order. For example, orders 2, missing and 1 become 1,
        // 2, missing.
        Collections.sort(objects, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                Integer o1i = o1.optInt("order", Integer.MAX_VALUE);
                Integer o2i = o2.optInt("order", Integer.MAX_VALUE);

                return o1i.compareTo(o2i);
            }
        });

        // optJSONObject returns null past the end, so ib2 to ib5 are only read in the cases whose
        // length guarantees they exist.
        data = new JSONArray(objects);
        JSONObject ib1 = data.optJSONObject(0);
        JSONObject ib2 = data.optJSONObject(1);
        JSONObject ib3 = data.optJSONObject(2);
        JSONObject ib4 = data.optJSONObject(3);
        JSONObject ib5 = data.optJSONObject(4);

        addImage(R.id.image, ib1.optString("image"));
        addAction(R.id.image, ActionBank.createFromJson(ib1.optJSONObject("action")));

        // Slot mapping: 3 fills fc_f and fc_s; 4 fills sc_f, sc_s and sc_t; 5 fills fc_f, sc_f,
        // sc_s and fc_s, in sorted order.
        switch (length) {
            case 3:
                addImage(R.id.fc_f_image, ib2.optString("image"));
                addAction(R.id.fc_f_image, ActionBank.createFromJson(ib2.optJSONObject("action")));
                addImage(R.id.fc_s_image, ib3.optString("image"));
                addAction(R.id.fc_s_image, ActionBank.createFromJson(ib3.optJSONObject("action")));
                break;
            case 4:
                addImage(R.id.sc_f_image, ib2.optString("image"));
                addAction(R.id.sc_f_image, ActionBank.createFromJson(ib2.optJSONObject("action")));
                addImage(R.id.sc_s_image, ib3.optString("image"));
                addAction(R.id.sc_s_image, ActionBank.createFromJson(ib3.optJSONObject("action")));
                addImage(R.id.sc_t_image, ib4.optString("image"));
                addAction(R.id.sc_t_image, ActionBank.createFromJson(ib4.optJSONObject("action")));
                break;
            case 5:
                addImage(R.id.fc_f_image, ib2.optString("image"));
                addAction(R.id.fc_f_image, ActionBank.createFromJson(ib2.optJSONObject("action")));
                addImage(R.id.sc_f_image, ib3.optString("image"));
                addAction(R.id.sc_f_image, ActionBank.createFromJson(ib3.optJSONObject("action")));
                addImage(R.id.sc_s_image, ib4.optString("image"));
                addAction(R.id.sc_s_image, ActionBank.createFromJson(ib4.optJSONObject("action")));
                addImage(R.id.fc_s_image, ib5.optString("image"));
                addAction(R.id.fc_s_image, ActionBank.createFromJson(ib5.optJSONObject("action")));
                break;
        }

        // Only the first sorted entry goes through the base parse, and its title is added after
        // that parse.
        BaseModuleElement ret = super.parse(ib1);

        addText(R.id.title, ib1.optString("title"));
        return (T) ret;
    }
}
