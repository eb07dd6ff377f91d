package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.PromoRoutes.map;
import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's per-contractor synced sources (not part of the app), from data/sources.json:
 * the next delivery, the products blocked for the contractor, the recommended products, the alcohol
 * concessions (which make a contractor an alcohol one) and the alcohol categories, the capacity
 * filter and each product's capacity, the partner programme's products, the promotion filters and
 * the contractors' groups. Dates are days from today.
 */
class SourceRoutes {

    private final Data data;
    private final JsonObject sources;

    private SourceRoutes(StandInServer server) throws IOException {
        this.data = server.data;
        sources = JsonParser.parseString(Files.readString(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("sources.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static SourceRoutes register(StandInServer s) throws IOException {
        SourceRoutes r = new SourceRoutes(s);
        s.route("GET", "api/mobile/delivery/GetNextDelivery", true, r::nextDelivery);
        s.route("GET", "api/mobile/offer/getZablokowaneTowary/{bu}", true, c -> ok(r.rows(r.of(r.own(c), "blocked"), "TowarId")));
        s.route("GET", "api/mobile/offer/getRecommendationProducts", true, r::recommendations);
        s.route("GET", "api/mobile/user/getConcessions/{bu}/{cid}", true, r::concessions);
        s.route("GET", "api/mobile/dictionary/{bu}/categoryPimAlco", true, c -> ok(r.sources.get("alcoCategories")));
        s.route("GET", "api/mobile/dictionary/capacityfilter", true, c -> ok(r.sources.get("capacityFilters")));
        s.route("GET", "api/mobile/offer/getProgramsGoodsR66", true, c -> r.partnerBulletin(c, s.url()));
        s.route("GET", "api/mobile/promotions/getPromotionFilters", true, c -> ok(r.promotionFilters()));
        s.route("GET", "api/mobile/contractors/getContractorsGroup/{bu}", true, r::groups);
        return r;
    }

    /** The contractor of the app's KHid header when it is one of the user's, else null. */
    private String own(StandInServer.Call c) {
        return c.user.contractors.contains(c.contractor) ? c.contractor : null;
    }

    /** The contractor's entries of this kind; none for a contractor without them. */
    private JsonArray of(String contractor, String kind) {
        JsonObject k = contractor == null ? null : sources.getAsJsonObject("contractors").getAsJsonObject(contractor);
        return k == null || !k.has(kind) ? new JsonArray() : k.getAsJsonArray(kind);
    }

    private List<Object> rows(JsonArray values, String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement v : values) list.add(map(key, v.getAsString()));
        return list;
    }

    private static String time(LocalDate date) {
        return date.atStartOfDay() + ":00";
    }

    /** The product's capacity and its unit (Pojemnosc, PojemnoscJednostka) for the offer; none when not given. */
    Object[] capacity(String product) {
        for (JsonElement e : sources.getAsJsonArray("capacities")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("product").getAsString().equals(product)) return new Object[]{o.get("capacity").getAsDouble(), o.get("unit").getAsString()};
        }
        return new Object[2];
    }

    /** The highest alcohol concession (A 1, B 2, C 3) the contractor holds today; 0 when none. */
    int alcoLevel(String contractor) {
        int level = 0;
        long today = 0;
        for (JsonElement e : of(contractor, "concessions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("fromDays").getAsLong() <= today && o.get("toDays").getAsLong() >= today) {
                level = Math.max(level, "ABC".indexOf(o.get("kind").getAsString()) + 1);
            }
        }
        return level;
    }

    /** ClosestDelivery: the contractor's next delivery from today, its gross value and hours; an empty object when none. */
    private StandInServer.Reply nextDelivery(StandInServer.Call c) {
        JsonObject next = null;
        for (JsonElement e : of(own(c), "deliveries")) {
            JsonObject d = e.getAsJsonObject();
            int in = d.get("inDays").getAsInt();
            if (in >= 0 && (next == null || in < next.get("inDays").getAsInt())) next = d;
        }
        if (next == null) return ok(map());
        double gross = 0;
        for (JsonElement l : next.getAsJsonArray("lines")) {
            gross += data.product(l.getAsJsonObject().get("product").getAsString()).priceBrutto * l.getAsJsonObject().get("quantity").getAsDouble();
        }
        return ok(map("TotalGross", Math.round(gross * 100) / 100.0, "DeliveryTime", next.get("hours").getAsString(),
                "RealizationDate", time(LocalDate.now().plusDays(next.get("inDays").getAsInt()))));
    }

    /** OfferRecommendationsResponseItem rows: the contractor's recommended products grouped by their slot type. */
    private StandInServer.Reply recommendations(StandInServer.Call c) {
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (JsonElement e : of(own(c), "recommendations")) {
            JsonObject r = e.getAsJsonObject();
            byType.computeIfAbsent(r.get("type").getAsString(), t -> new ArrayList<>()).add(map("Index", r.get("product").getAsString(),
                    "Text", r.get("text").getAsString(), "Order", r.get("order").getAsInt(),
                    "BackgroundColour", r.get("background").getAsString(), "LabelColour", r.get("label").getAsString()));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> t : byType.entrySet()) list.add(map("Type", t.getKey(), "Recommendations", t.getValue()));
        return ok(list);
    }

    /** Conssesion rows: the contractor's alcohol concessions with their dates. */
    private StandInServer.Reply concessions(StandInServer.Call c) {
        if (!c.user.contractors.contains(c.params.get(1))) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : of(c.params.get(1), "concessions")) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("KontrahentId", c.params.get(1), "Rodzaj", o.get("kind").getAsString(),
                    "DataOd", time(LocalDate.now().plusDays(o.get("fromDays").getAsLong())), "DataDo", time(LocalDate.now().plusDays(o.get("toDays").getAsLong()))));
        }
        return ok(list);
    }

    /** PartnerBulletin rows: the contractor's products in the partner programme, their benefit, price after it and icon (on this server). */
    private StandInServer.Reply partnerBulletin(StandInServer.Call c, String url) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : of(own(c), "partnerBulletin")) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("GoodId", o.get("product").getAsString(), "Benefit", o.get("benefit").getAsDouble(),
                    "PriceAfterMarginReturn", o.get("priceAfter").getAsDouble(), "IconFileUrl", url + o.get("icon").getAsString()));
        }
        return ok(list);
    }

    /** SaleFiltersResponse: each top category with the ids of the categories under it, and the promotion types. */
    private Map<String, Object> promotionFilters() {
        Map<String, Map<String, Object>> roots = new LinkedHashMap<>();
        for (Data.Named n : data.products.categories) {
            Data.Named top = data.topCategory(n);
            Map<String, Object> category = roots.computeIfAbsent(top.id, id -> map("Id", id, "Name", top.name, "SapIds", new ArrayList<String>()));
            ((List<String>) category.get("SapIds")).add(n.id);
        }
        return map("Categories", new ArrayList<>(roots.values()), "PromotionTypes", sources.get("promotionTypes"));
    }

    /** ContractorGroup rows: the groups of the user's contractors in the business unit. */
    private StandInServer.Reply groups(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (String id : c.user.contractors) {
            Data.Contractor k = data.contractor(id);
            if (k == null || !k.businessUnit.equalsIgnoreCase(c.params.get(0))) continue;
            for (JsonElement g : of(id, "groups")) list.add(map("KontrahentId", id, "GrupaKId", g.getAsString()));
        }
        return ok(list);
    }
}
