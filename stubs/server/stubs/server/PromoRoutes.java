package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's promotion endpoints (not part of the app): the promotion sources the sync
 * downloads (headers, positions, rules, contractors, texts), answered from data/promo.json for the
 * contractor in the path, with prices worked out from the server's products.
 */
class PromoRoutes {

    static class Promo {
        String id;
        int headerId;
        String kind;
        String type;
        String name;
        String packageType;
        String box;
        /** Valid from / to, in days from today. */
        int from;
        int to;
        List<String> contractors = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<Item> conditions = new ArrayList<>();
        List<Item> bonuses = new ArrayList<>();
        /** Set for a hit of the day (TypPromocji 94): its description and the contractor's limit. */
        Hit hit;
    }

    static class Hit {
        String description;
        double limit;
    }

    static class Item {
        String product;
        double quantity;
        double discount;
    }

    /** A coupon: buying productAmount of the product gives the discount; left: how many times a contractor may use it. */
    static class Coupon {
        int id;
        String product;
        int productAmount;
        double discount;
        int left;
        /** Due in days from today. */
        int due;
        List<String> contractors = new ArrayList<>();
    }

    static class Promos {
        List<Promo> promotions = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
    }

    /** Login → the ids of the coupons the user has activated. */
    private final Map<String, Set<Integer>> activated = new HashMap<>();

    private final Data data;
    private final Promos promos;

    private PromoRoutes(StandInServer server) throws IOException {
        data = server.data;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("promo.json"), StandardCharsets.UTF_8)) {
            promos = new Gson().fromJson(r, Promos.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        PromoRoutes r = new PromoRoutes(s);
        String base = "api/mobile/promotions/";
        s.route("GET", base + "promotionsHeaders2/{bu}/{cid}", true, c -> r.each(c, (p, list) -> list.add(map("PromocjaNagId", p.headerId,
                "PromocjaId", p.id, "RodzajPromocji", p.kind, "TypPromocji", p.type, "OznaczenieUzgodnienia", p.name, "Priorytet", "1",
                "Status", "3", "WazneOd", day(p.from), "WazneDo", day(p.to), "TypPakietu", p.packageType, "Box", p.box))));
        s.route("POST", "api/mobile/coupons/filteredCoupons", true, c -> {
            List<Object> list = r.coupons(c);
            return ok(map("CouponsResponse", list, "TotalCount", list.size()));
        });
        s.route("GET", "api/coupons/getCoupons/mobile", true, c -> ok(map("Data", r.coupons(c), "Success", true)));
        s.route("POST", "api/coupons/activateCoupon/mobile", true, r::activate);
        s.route("GET", "api/coupons/deactivateCoupon/mobile/{id}", true, c -> ok(map("Success", r.activated(c).remove(Integer.parseInt(c.params.get(0))))));
        s.route("GET", "api/mobile/hitoftheday/GetHitOfTheDay", true, c -> ok(r.hits(c, null, null)));
        s.route("GET", "api/mobile/hitoftheday/GetStanHitOfTheDay", true, c -> {
            List<Object> hit = r.hits(c, c.query.get("PromotionId"), c.query.get("ProductId"));
            return hit.isEmpty() ? error(404, "NotFound", "Brak hitu.") : ok(hit.get(0));
        });
        s.route("GET", base + "getContractorPromotions2/{bu}/{cid}", true, c -> r.each(c, (p, list) -> list.add(map("KontrahentId", c.params.get(1), "PromocjaId", p.id))));
        s.route("GET", base + "promotionsTexts2/{bu}/{cid}", true, c -> r.each(c, (p, list) -> {
            for (String t : p.texts) list.add(map("Numer", String.valueOf(list.size() + 1), "PromocjaId", p.id, "TekstId", p.id + "-" + list.size(), "Tekst", t));
        }));
        s.route("GET", base + "promotionsRules2/{bu}/{cid}", true, c -> r.each(c, (p, list) -> {
            for (Item i : p.conditions) list.add(map("DocelowaIlosc", i.quantity, "DocelowaJednostkaMiary", r.data.product(i.product).unit,
                    "PromocjaId", p.id, "TowarId", i.product, "WartoscNetto", 0));
        }));
        s.route("GET", base + "promotionsPositions2/{bu}/{cid}", true, c -> r.each(c, (p, list) -> {
            for (Item i : p.bonuses) {
                Data.Product product = r.data.product(i.product);
                list.add(map("PromocjaPozId", p.headerId * 1000 + list.size(), "Cena", Math.round(product.priceNetto * (100 - i.discount)) / 100.0,
                        "Gratis", 0, "JednostkaRabatu", "%", "JednostkaSprzedazy", product.unit, "MaxIlosc", 0, "MinIlosc", 1,
                        "PromocjaId", p.id, "Rabat", i.discount, "TowarId", i.product, "StabilneCenyWLC", false));
            }
        }));
    }

    private Set<Integer> activated(StandInServer.Call c) {
        return activated.computeIfAbsent(c.user.login, k -> new HashSet<>());
    }

    /** The user's coupons in the app's Coupon shape (filtered by manufacturer name and unused ones when asked). */
    private List<Object> coupons(StandInServer.Call c) {
        JsonObject filter = c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().get("Filter") instanceof JsonObject
                ? c.body.getAsJsonObject().getAsJsonObject("Filter") : new JsonObject();
        boolean unused = c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("FilterUsedCoupons")
                && c.body.getAsJsonObject().get("FilterUsedCoupons").getAsBoolean();
        List<Object> list = new ArrayList<>();
        for (Coupon k : promos.coupons) {
            Data.Product p = data.product(k.product);
            Data.Named maker = data.named(data.products.manufacturers, p.manufacturer);
            boolean on = activated(c).contains(k.id);
            if (k.contractors.stream().noneMatch(c.user.contractors::contains) || (unused && on)
                    || (filter.has("Manufacturer") && !filter.get("Manufacturer").getAsString().equals(maker.name))) continue;
            Map<String, Object> o = map("CouponId", k.id, "ProductId", p.id, "ProductName", p.name, "ProductUnit", p.unit,
                    "ProductAmount", k.productAmount, "CouponAmount", k.productAmount, "Bonus", "-" + (int) k.discount + "%",
                    "Price", Math.round(p.priceNetto * (100 - k.discount)) / 100.0, "VAT", p.vat, "Activated", on, "Claimed", false,
                    "CouponsLeft", on ? k.left - 1 : k.left, "DueDate", day(k.due), "Seen", true, "Priority", false);
            list.add(o);
        }
        return list;
    }

    /** Activates the coupon for the user once; false when it is unknown or used up. */
    private StandInServer.Reply activate(StandInServer.Call c) {
        int id = c.body.getAsJsonObject().get("CouponId").getAsInt();
        boolean known = promos.coupons.stream().anyMatch(k -> k.id == id && k.left > 0 && k.contractors.stream().anyMatch(c.user.contractors::contains));
        return ok(map("Success", known && activated(c).add(id)));
    }

    /** DayHit rows: each bonus product of the hits of the user's contractors; the state from the product's stock. */
    private List<Object> hits(StandInServer.Call c, String promotion, String product) {
        List<Object> list = new ArrayList<>();
        for (Promo p : promos.promotions) {
            if (p.hit == null || (promotion != null && !promotion.equals(p.id)) || p.contractors.stream().noneMatch(c.user.contractors::contains)) continue;
            for (Item i : p.bonuses) {
                Data.Product d = data.product(i.product);
                if (product != null && !product.equals(i.product)) continue;
                list.add(map("CenaNetto", Math.round(d.priceNetto * (100 - i.discount)) / 100.0, "DataDo", day(p.to), "NazwaPromocji", p.name,
                        "Opis", p.hit.description, "PromocjaHitDniaId", p.id, "TowarId", i.product, "LimitKontrahenta", p.hit.limit,
                        "JednostkaMiary", d.unit, "Stan", d.stock > 100 ? "max" : d.stock > 20 ? "mid" : d.stock > 0 ? "min" : "end"));
            }
        }
        return list;
    }

    /** The rows each promotion of the contractor in the path adds; 403 for another user's contractor. */
    private StandInServer.Reply each(StandInServer.Call c, BiConsumer<Promo, List<Object>> rows) {
        String contractor = c.params.get(1);
        if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<Object> list = new ArrayList<>();
        for (Promo p : promos.promotions) {
            if (p.contractors.contains(contractor)) rows.accept(p, list);
        }
        return ok(list);
    }

    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).atStartOfDay() + ":00";
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
