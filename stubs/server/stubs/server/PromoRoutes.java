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
import java.util.function.BiFunction;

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

    /** A deluxe promotion: each targetValue of its products (of targetIndexes products at least) in the cart is one packet of bonus (zł or pieces of bonusProduct). */
    static class Deluxe {
        String id;
        String name;
        String type;
        String description;
        String bonusProduct;
        int from;
        int to;
        List<String> products = new ArrayList<>();
        double targetValue;
        int targetIndexes;
        double bonus;
        int packageLimit;
        List<String> contractors = new ArrayList<>();
    }

    static class Promos {
        List<Promo> promotions = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Deluxe> deluxe = new ArrayList<>();
        List<Occasion> occasions = new ArrayList<>();
        /** The contractors the bargain zone is open to. */
        List<String> occasionContractors = new ArrayList<>();
        Map<String, String> occasionNews;
    }

    /** A bargain zone box: type C lists its products, K the user's coupons. */
    static class Occasion {
        int id;
        String name;
        String type;
        List<String> products = new ArrayList<>();
    }

    /** Login/contractor → the ids of the deluxe promotions activated. */
    private final Map<String, Set<String>> deluxeActive = new HashMap<>();
    private StandInServer server;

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

    static PromoRoutes register(StandInServer s) throws IOException {
        PromoRoutes r = new PromoRoutes(s);
        r.server = s;
        String base = "api/mobile/promotions/";
        s.route("GET", "api/mobile/offer/getPromotionMobileGrid/{id}/{rel}", true, r::grid);
        s.route("GET", "api/mobile/coupons/getCouponsByProductMobile/{id}/2/mobile", true,
                c -> ok(r.coupons(c).stream().filter(k -> c.params.get(0).equals(((Map<?, ?>) k).get("ProductId"))).toList()));
        s.route("GET", base + "GetOccasionStatus", true, c -> ok(c.user.contractors.contains(c.contractor) && r.promos.occasionContractors.contains(c.contractor)));
        s.route("GET", base + "getOccasionNews", true, c -> ok(map("Title", r.promos.occasionNews.get("title"), "Lead", r.promos.occasionNews.get("lead"))));
        s.route("GET", base + "getOccasionList", true, c -> {
            List<Object> boxes = new ArrayList<>();
            for (Occasion o : r.promos.occasions) {
                List<Object> products = new ArrayList<>();
                for (String id : o.products) products.add(map("TowarId", id, "TowarNazwa", r.data.product(id).name, "Name", o.name));
                boxes.add(map("Id", o.id, "Name", o.name, "Order", String.valueOf(boxes.size()), "Type", o.type, "Products", products,
                        "Coupons", "K".equals(o.type) ? r.coupons(c) : List.of()));
            }
            return ok(boxes);
        });
        s.route("POST", base + "getPromotionsViewExtended/{bu}/{cid}", true, r::deluxeList);
        s.route("GET", base + "getPromotionInfo/{id}/{cid}", true, c -> r.deluxe(c, 1, (d, row) -> ok(row)));
        s.route("GET", base + "getPromotionCheck/{id}/{cid}/{deactivate}", true, c -> r.deluxe(c, 1, (d, row) -> ok(row)));
        s.route("PUT", base + "activatePromo/{id}/{cid}", true, c -> r.deluxe(c, 1, (d, row) -> ok((Boolean) row.get("SpelnionyPakiet")
                && r.deluxeActive.computeIfAbsent(c.user.login + "/" + c.params.get(1), k -> new HashSet<>()).add(d.id))));
        s.route("POST", base + "getPromotionProducts/{id}/{bu}/{cid}", true, c -> r.deluxe(c, 2, (d, row) -> {
            JsonObject page = c.body.getAsJsonObject().getAsJsonObject("PaginationOptions");
            String phrase = c.body.getAsJsonObject().getAsJsonObject("Filter").get("Search").getAsString().toLowerCase();
            List<Object> items = new ArrayList<>();
            for (String id : d.products) if (r.data.product(id).name.toLowerCase().contains(phrase)) items.add(map("TowarId", id));
            int skip = Math.min(items.size(), page.get("Skip").getAsInt());
            return ok(map("TotalCount", items.size(), "Items", items.subList(skip, Math.min(items.size(), skip + page.get("Size").getAsInt()))));
        }));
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
        return r;
    }

    /** ModalPromotions: the promotions of the KHid contractor whose conditions or bonuses hold the product in the path. */
    private StandInServer.Reply grid(StandInServer.Call c) {
        String id = c.params.get(0);
        Data.Product product = data.product(id);
        List<Object> list = new ArrayList<>();
        for (Promo p : promos.promotions) {
            Item bonus = p.bonuses.stream().filter(i -> i.product.equals(id)).findFirst().orElse(null);
            if (!p.contractors.contains(c.contractor) || (bonus == null && p.conditions.stream().noneMatch(i -> i.product.equals(id)))) continue;
            list.add(map("PromocjaId", p.id, "TowarId", id, "Nazwa", p.name, "Opis", p.texts.isEmpty() ? null : p.texts.get(0),
                    "Rodzaj", p.packageType.isEmpty() ? "Cenowa" : "Pakietowa", "WazneOd", day(p.from), "WazneDo", day(p.to),
                    "CenaNetto", Math.round(product.priceNetto * (100 - (bonus == null ? 0 : bonus.discount))) / 100.0));
        }
        return ok(map("Promocje", list, "CenaNetto", product.priceNetto));
    }

    /** The deluxe promotion valid today for the contractor that holds the product, or "". */
    String deluxeOf(String contractor, String product) {
        return promos.deluxe.stream().filter(d -> d.contractors.contains(contractor) && d.from <= 0 && d.to >= 0 && d.products.contains(product))
                .map(d -> d.id).findFirst().orElse("");
    }

    /** Whether a coupon for the product is left for the contractor. */
    boolean hasCoupons(String contractor, String product) {
        return promos.coupons.stream().anyMatch(k -> k.product.equals(product) && k.left > 0 && k.contractors.contains(contractor));
    }

    /** The deluxe promotions of the contractor in the path that are valid today, sorted as the body asks (ByUsed: active first; ByBenefit: largest bonus first). */
    private StandInServer.Reply deluxeList(StandInServer.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Deluxe d : promos.deluxe) {
            if (d.contractors.contains(c.params.get(1)) && d.from <= 0 && d.to >= 0) list.add(deluxeRow(c, d, c.params.get(1)));
        }
        String sort = c.str("sort");
        if ("ByUsed".equals(sort)) list.sort((a, b) -> Boolean.compare((Boolean) b.get("Aktywny"), (Boolean) a.get("Aktywny")));
        if ("ByBenefit".equals(sort)) list.sort((a, b) -> Double.compare((Double) b.get("MaxGratisow"), (Double) a.get("MaxGratisow")));
        return ok(list);
    }

    /** The answer for the deluxe promotion in the first path parameter, for the user's contractor in parameter contractorAt. */
    private StandInServer.Reply deluxe(StandInServer.Call c, int contractorAt, BiFunction<Deluxe, Map<String, Object>, StandInServer.Reply> answer) {
        String contractor = c.params.get(contractorAt);
        for (Deluxe d : promos.deluxe) {
            if (d.id.equals(c.params.get(0)) && d.contractors.contains(contractor) && c.user.contractors.contains(contractor)) {
                return answer.apply(d, deluxeRow(c, d, contractor));
            }
        }
        return error(404, "NotFound", "Brak promocji.");
    }

    /** The promotion (DeluxeItem) with its check (DeluxeCheck) worked out from the contractor's cart on the server; TowarId is the bonus product, for a budget the products it is earned on. */
    private Map<String, Object> deluxeRow(StandInServer.Call c, Deluxe d, String contractor) {
        double value = 0;
        int indexes = 0;
        for (String id : d.products) {
            JsonObject row = server.hub.carts.cart(c.user.login, contractor).rows.get(id);
            double n = row == null || !row.has("Quantity") ? 0 : row.get("Quantity").getAsDouble();
            value += n * data.product(id).priceNetto;
            if (n > 0) indexes++;
        }
        value = Math.round(value * 100) / 100.0;
        boolean met = value >= d.targetValue && indexes >= d.targetIndexes;
        int packets = met ? Math.min(d.packageLimit, (int) (value / d.targetValue)) : 0;
        boolean active = deluxeActive.getOrDefault(c.user.login + "/" + contractor, Set.of()).contains(d.id);
        Data.Product bonus = d.bonusProduct == null ? null : data.product(d.bonusProduct);
        return map("PromocjaId", d.id, "NazwaPromocji", d.name, "Opis", d.description, "TypGratisu", d.type, "WazneOd", day(d.from), "WazneDo", day(d.to),
                "Gratis", d.bonus, "MaxPakietow", d.packageLimit, "MaxGratisow", d.bonus * d.packageLimit, "DocelowaWartosc", d.targetValue,
                "TowarId", bonus == null ? String.join(",", d.products) : bonus.id, "Nazwa", bonus == null ? null : bonus.name,
                "WymaganeIndeksy", indexes, "DoceloweIndeksy", d.targetIndexes, "BrakujaceIndeksy", Math.max(0, d.targetIndexes - indexes),
                "WartoscKoszyka", value, "BrakujacaWartosc", Math.max(0, Math.round((d.targetValue - value) * 100) / 100.0),
                "SpelnionyPakiet", met, "Aktywny", active, "Pakiety", packets, "Korzysc", packets * d.bonus,
                "Status", active ? (packets == d.packageLimit ? "AW" : "A") : met ? "S" : value > 0 ? "CS" : null);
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
                    "ProductAmount", k.productAmount, "CouponAmount", k.productAmount, "Bonus", String.format(java.util.Locale.forLanguageTag("pl"), "%.2f", p.priceNetto * k.discount / 100 * k.productAmount),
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
