package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's offer search endpoints (not part of the app): the product search with its
 * filters (getFilterOfferGrid) and the phrase suggestions, both
 * computed from the products in the server's Data; the offer templates' products and the products'
 * short validity, from data/offer.json.
 */
class OfferRoutes {

    /** data/offer.json: each template's product ids; each product's short validity periods in days. */
    static class Offer {
        List<Template> templates = new ArrayList<>();
        List<JsonObject> shortTerm = new ArrayList<>();
    }

    static class Template {
        int id;
        List<String> products = new ArrayList<>();
    }

    private final Data data;
    private final Offer offer;

    private OfferRoutes(StandInServer server) throws IOException {
        this.data = server.data;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("offer.json"), StandardCharsets.UTF_8)) {
            offer = new Gson().fromJson(r, Offer.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        OfferRoutes r = new OfferRoutes(s);
        s.route("POST", "api/mobile/offer/getFilterOfferGrid", true, r::search);
        s.route("POST", "api/offer/getOfferListWithPromotions", true, r::phrase);
        s.route("GET", "api/search/getSuggestions2/{phrase}/{limit}", true, r::suggest);
        s.route("GET", "api/mobile/offer/getTemplateProducts/{templateId}", true, r::template);
        s.route("GET", "api/mobile/offer/GetProductShortTermPeriod/{towarId}", true, r::shortTerm);
    }

    /** The template's product ids; none for an unknown template. */
    private StandInServer.Reply template(StandInServer.Call c) {
        for (Template t : offer.templates) if (String.valueOf(t.id).equals(c.params.get(0))) return ok(t.products);
        return ok(List.of());
    }

    /** The product's short validity periods; an empty object (no periods) for a product without them. */
    private StandInServer.Reply shortTerm(StandInServer.Call c) {
        for (JsonObject o : offer.shortTerm) if (o.get("product").getAsString().equals(c.params.get(0))) return ok(o);
        return ok(new JsonObject());
    }

    /** SearchProductResponse: the products whose name has every word of Filter.Search, the page asked for by Skip and Size. */
    private StandInServer.Reply phrase(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject(), page = body.getAsJsonObject("PaginationOptions");
        List<Object> items = new ArrayList<>();
        for (Data.Product p : matching(body.getAsJsonObject("Filter").get("Search").getAsString())) items.add(Map.of("TowarId", p.id, "TowarNazwa", p.name));
        int skip = Math.min(items.size(), page.get("Skip").getAsInt());
        return ok(Map.of("Success", true, "Data", Map.of("TotalCount", items.size(), "Items", items.subList(skip, Math.min(items.size(), skip + page.get("Size").getAsInt())))));
    }

    /** The products whose names hold every word of the phrase, ignoring case. */
    private List<Data.Product> matching(String phrase) {
        List<Data.Product> found = new ArrayList<>();
        String[] words = (phrase == null ? "" : phrase.toLowerCase(Locale.ROOT)).split("\\s+");
        for (Data.Product p : data.products.products) {
            boolean all = true;
            for (String w : words) all &= p.name.toLowerCase(Locale.ROOT).contains(w);
            if (all) found.add(p);
        }
        return found;
    }

    private static List<String> names(JsonObject filter, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = filter.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(v -> list.add(v.getAsString()));
        return list;
    }

    private String name(List<Data.Named> list, String id) {
        Data.Named n = data.named(list, id);
        return n == null ? "" : n.name;
    }

    /**
     * SearchBarResponse: the products matching the phrase, narrowed by the category name,
     * manufacturers and brands sent; the manufacturer and brand values with their counts over the
     * phrase's products; the page asked for by Skip and Size.
     */
    private StandInServer.Reply search(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject();
        JsonObject filter = body.getAsJsonObject("Filter");
        JsonObject page = body.getAsJsonObject("PaginationOptions");
        String category = filter.has("CategoryName") && !filter.get("CategoryName").isJsonNull() ? filter.get("CategoryName").getAsString() : null;
        List<String> manufacturers = names(filter, "Manufacturer");
        List<String> brands = names(filter, "Brand");
        List<Data.Product> phrase = matching(filter.has("Search") ? filter.get("Search").getAsString() : "");
        Map<String, Integer> manufacturerCounts = new LinkedHashMap<>();
        Map<String, Integer> brandCounts = new LinkedHashMap<>();
        List<Object> items = new ArrayList<>();
        for (Data.Product p : phrase) {
            manufacturerCounts.merge(name(data.products.manufacturers, p.manufacturer), 1, Integer::sum);
            brandCounts.merge(name(data.products.brands, p.brand), 1, Integer::sum);
            if ((category != null && !category.equals(name(data.products.categories, p.category)))
                    || (!manufacturers.isEmpty() && !manufacturers.contains(name(data.products.manufacturers, p.manufacturer)))
                    || (!brands.isEmpty() && !brands.contains(name(data.products.brands, p.brand)))) continue;
            items.add(Map.of("ProductId", p.id));
        }
        int total = items.size();
        int skip = Math.min(page.get("Skip").getAsInt(), total);
        int size = page.get("Size").getAsInt();
        List<Object> shown = items.subList(skip, size > 0 ? Math.min(total, skip + size) : total);
        List<Object> groups = List.of(group("manufacturer", manufacturerCounts), group("brand", brandCounts));
        return ok(Map.of("Items", shown, "TotalCount", total, "SearchResponse", groups, "Categories", List.of()));
    }

    private static Map<String, Object> group(String name, Map<String, Integer> counts) {
        List<Object> values = new ArrayList<>();
        counts.forEach((value, count) -> values.add(Map.of("name", value, "count", count)));
        return Map.of("name", name, "values", values);
    }

    /** {Data: [{phrase, categoryName, resultCount}]}: the phrase in each category of its products, up to the limit. */
    private StandInServer.Reply suggest(StandInServer.Call c) {
        String phrase = c.params.get(0);
        Map<String, Integer> categories = new LinkedHashMap<>();
        for (Data.Product p : matching(phrase)) categories.merge(name(data.products.categories, p.category), 1, Integer::sum);
        JsonArray entries = new JsonArray();
        categories.forEach((category, count) -> {
            if (entries.size() >= Integer.parseInt(c.params.get(1))) return;
            JsonObject o = new JsonObject();
            o.addProperty("phrase", phrase);
            o.addProperty("categoryName", category);
            o.addProperty("resultCount", count);
            entries.add(o);
        });
        JsonObject reply = new JsonObject();
        reply.add("Data", entries);
        return ok(reply);
    }
}
