/*
 * A product list element read from JSON and then bound to view ids for display. parse runs the
 * base parsing, then parseData to fill the fields, then bind to register the image and texts.
 * Because bind reads the fields, it must run after parseData. The class also holds the product's
 * AllowedActions and a comparator that orders products by title with Polish collation.
 */
package com.mivivik.library.Custom.entity;

import android.text.TextUtils;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Util;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductElement extends BindElement implements IProduct {

    public String description;
    public String shortDescription;
    public String availability;
    public double price;
    public double oldPrice;
    public String category;
    public String categoryId;
    public AllowedActions allowedActions;
    /**
     * Copy of allowedActions.getCommaSeparated(), including its trailing comma.
     */
    public String allowed_actions;
    public String imageBig;
    public String image;
    public String title;
    public double reviewScore;
    public String authorText;
    public ArrayList<String> authors;
    public ArrayList<String> specialOffers;
    public ArrayList<String> gallery;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject o) throws JSONException {
        // The order matters: bind uses the fields that parseData has just set.
        T p = super.parse(o);
        parseData(o);
        bind();
        return p;
    }

    protected void parseData(JSONObject o) throws JSONException {
        reviewScore = Json.optDouble(o, "reviewScore", 0);
        image = o.optString("image", "");
        imageBig = o.optString("imageBig", "");
        title = o.optString("title");
        description = o.optString("description");
        shortDescription = o.optString("short_description");
        category = o.optString("category");
        // Falls back to "31" only when the key is missing.
        categoryId = o.optString("categoryId", "31");
        availability = o.optString("availability");
        // -1 marks a missing price. bind shows no price text for values at or below 0.
        price = o.optDouble("price", -1);
        oldPrice = o.optDouble("retailPrice", -1);
        authorText = null;

        JSONArray authorObj = o.optJSONArray("author");

        authors = new ArrayList<>();
        // Author objects are joined by name: [{"name":"A"},{"name":"B"}] gives "A, B". A plain
        // string, or an empty or missing array, falls back to the "author" string value.
        if (authorObj != null && authorObj.length() > 0) {
            for (JSONObject author : Json.iterate(authorObj)) {
                authors.add(author.optString("name"));
            }
            authorText = TextUtils.join(", ", authors);
        } else
            authorText = o.optString("author");

        // Collects each offer's "name" in array order.
        JSONArray promos = Json.optArray(o, "specialOffer");
        specialOffers = new ArrayList<>();
        for (int i = 0; i < promos.length(); i++) {
            specialOffers.add(promos.optJSONObject(i).optString("name"));
        }

        // A missing "allowedActions" array yields an empty AllowedActions.
        allowedActions = new AllowedActions(o.optJSONArray("allowedActions"));
        allowed_actions = allowedActions.getCommaSeparated();

        // The gallery always starts with imageBig, even when it is "", followed by the
        // "galleryImage" entries in order.
        gallery = new ArrayList<>();
        gallery.add(imageBig);

        JSONArray galleryArr = o.optJSONArray("galleryImage");
        if (galleryArr != null)
            for (int i = 0; i < galleryArr.length(); i++) {
                gallery.add(galleryArr.optString(i));
            }
    }

    protected void bind() {
        addImage(R.id.image, image);
        addText(R.id.title, title);
        addText(R.id.description, description);
        // A non-empty short description is registered for the same R.id.description after the full
        // description.
        if (!TextUtils.isEmpty(shortDescription))
            addText(R.id.description, shortDescription);
        addText(R.id.l_category, category);
        addText(R.id.l_author, authorText);
        addText(R.id.l_shipping_time, availability);
        if (shouldShowOldPrice())
            addText(R.id.l_price_old, oldPrice > 0 ? Util.decimPlace(oldPrice, 2) + " zł" : null);
        addText(R.id.l_price, price > 0 ? Util.decimPlace(price, 2) + " zł" : null);
    }

    public boolean shouldShowOldPrice() {
        // Needs the old price to exceed the price by more than 1 and the price to be under 99% of
        // it. For example, price 100 with old price 101.5 passes (101.5 > 101 and 0.985 < 0.99),
        // while old price 100.8 fails.
        return oldPrice > 1 + price && oldPrice > 0 && price / oldPrice < 0.99;
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public String getImage() {
        return image;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class ProductComparator implements Comparator<ProductElement> {
        /**
         * The pl-PL collator orders titles by Polish alphabet rules rather than by raw character
         * codes.
         */
        Collator coll = Collator.getInstance(new Locale("pl", "PL"));

        @Override
        public int compare(ProductElement e1, ProductElement e2) {
            return coll.compare(e1.title, e2.title);
        }
    }

}
