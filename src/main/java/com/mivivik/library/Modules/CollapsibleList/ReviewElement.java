/*
 * Parses one review object. It keeps each field on the element and registers the text and photo
 * fields as bindings keyed by view id. The adapter then fills those views, while ReviewAdapter
 * reads score separately for the stars.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewElement extends BindElement {

    String title;
    String date;
    String author;
    String review;
    double score;
    String photo;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        // The base fields are parsed first; the review bindings are added after that.
        T parse = (T) super.parse(json);

        addText(R.id.l_author, author = json.optString("author"));
        addImage(R.id.image, photo = json.optString("author_photo"));
        addText(R.id.title, title = json.optString("review_title"));
        addText(R.id.description, review = json.optString("review"));
        addText(R.id.l_date_one, date = json.optString("submit_date"));
        // The score is not bound as text. optDouble gives NaN when the key is missing or not
        // numeric.
        score = json.optDouble("review_score");

        return parse;
    }
}
