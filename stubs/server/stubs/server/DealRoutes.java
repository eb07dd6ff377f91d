package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.PromoRoutes.map;
import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's deal endpoints (not part of the app): the deals of data/deals.json for the
 * contractor in the KHid header with the counts it declared (saveDealData); a fresh deal's bonus
 * declared (saveBonusData), sent, edited, its edit cancelled and withdrawn.
 */
class DealRoutes {

    static class Deal {
        String id, name, type, status, description;
        int packetType;
        /** Valid from / to, in days from today. */
        int from, to;
        List<String> contractors = new ArrayList<>();
        List<Position> positions = new ArrayList<>();
        /** A fresh deal's bonus (packet type 5 meat, 6 fruit); null for other deals. */
        Bonus bonus;
    }

    static class Position {
        String product;
        double min, max, count;
        /** The kg of one unit, counted towards a fresh meat deal's bonus. */
        double kg;
    }

    /** Each step of need kg of products (meat) or need zł of products (fruit) gives per bonus units, up to limit. */
    static class Bonus {
        String product;
        double kg, per, need, limit;
    }

    /** A contractor's declaration of a fresh deal. */
    static class Declaration {
        double bonus;
        boolean sent, edit;
        String sentOn;
        /** The bonus and counts sent, given back when an edit is cancelled. */
        double sentBonus;
        Map<String, Double> sentCounts = new HashMap<>();
        Map<String, Object> sentValues = new HashMap<>();
    }

    static class Deals {
        Map<String, String> statuses;
        List<Deal> deals = new ArrayList<>();
    }

    private final Data data;
    private final Deals deals;
    /** Contractor/deal/product → the count declared. */
    private final Map<String, Double> counts = new HashMap<>();
    /** Contractor/deal → its fresh declaration. */
    private final Map<String, Declaration> declarations = new HashMap<>();

    private DealRoutes(Data data) throws IOException {
        this.data = data;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("deals.json"), StandardCharsets.UTF_8)) {
            deals = new Gson().fromJson(r, Deals.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        DealRoutes r = new DealRoutes(s.data);
        s.route("POST", "api/mobile/deals/getDealsList", true, r::list);
        s.route("GET", "api/mobile/deals/getDealDetailHeader/{id}", true, c -> r.with(c, c.params.get(0), d -> r.header(c, d)));
        s.route("POST", "api/mobile/deals/getDealDetails", true, c -> r.with(c, c.str("PromoId"), d -> r.positions(c, d)));
        s.route("POST", "api/mobile/deals/saveDealData", true, c -> r.with(c, c.str("PromocjaId"), d -> r.save(c, d)));
        s.route("GET", "api/mobile/deals/getBonusInfo/{id}", true, c -> r.fresh(c, c.params.get(0), d -> ok(r.bonus(c.contractor, d))));
        s.route("POST", "api/mobile/deals/saveBonusData", true, c -> r.fresh(c, c.str("PromocjaId"), d -> r.saveBonus(c, d)));
        s.route("POST", "api/mobile/deals/SendOrEditDeal", true, c -> r.fresh(c, c.str("PromocjaId"), d -> r.sendOrEdit(c, d)));
        s.route("POST", "api/mobile/deals/CancelDeal", true, c -> r.fresh(c, c.str("PromocjaId"), d -> r.withdraw(c.contractor, d)));
        s.route("POST", "api/mobile/deals/cancelEdit", true, c -> r.fresh(c, c.str("PromocjaId"), d -> r.cancelEdit(c.contractor, d)));
    }

    private StandInServer.Reply with(StandInServer.Call c, String id, java.util.function.Function<Deal, StandInServer.Reply> f) {
        for (Deal d : deals.deals) if (d.id.equals(id) && d.contractors.contains(c.contractor)) return f.apply(d);
        return error(404, "NotFound", "Brak dealu " + id);
    }

    private StandInServer.Reply fresh(StandInServer.Call c, String id, java.util.function.Function<Deal, StandInServer.Reply> f) {
        return with(c, id, d -> d.bonus == null ? error(404, "NotFound", "Deal " + id + " nie ma bonusu") : f.apply(d));
    }

    private Declaration declaration(String contractor, Deal d) {
        return declarations.computeIfAbsent(contractor + "/" + d.id, k -> new Declaration());
    }

    private static String day(int days) {
        return LocalDate.now().plusDays(days) + " 00:00:00";
    }

    /** Body: DealListRequest; the contractor's deals valid within DateFrom–DateTo whose name holds Product. */
    private StandInServer.Reply list(StandInServer.Call c) {
        String phrase = c.str("Product"), from = c.str("DateFrom"), to = c.str("DateTo");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Deal d : deals.deals) {
            if (!d.contractors.contains(c.contractor)) continue;
            if (phrase != null && !d.name.toLowerCase().contains(phrase.toLowerCase())) continue;
            if (from != null && day(d.to).compareTo(from) < 0 || to != null && day(d.from).compareTo(to + " 23:59:59") > 0) continue;
            items.add(map("PromocjaId", d.id, "Nazwa", d.name, "Typ", d.type, "Opis", d.description, "Status", d.status,
                    "StatusNazwa", deals.statuses.get(d.status), "TypPakietu", d.packetType, "Fresh", d.bonus != null,
                    "DataOd", day(d.from), "DataDo", day(d.to), "WazneOd", day(d.from), "WazneDo", day(d.to)));
        }
        return ok(map("Items", items, "TotalCount", items.size()));
    }

    private StandInServer.Reply header(StandInServer.Call c, Deal d) {
        Map<String, Object> m = map("PromocjaId", d.id, "Nazwa", d.name, "Typ", d.type, "Opis", d.description, "Status", d.status,
                "StatusNazwa", deals.statuses.get(d.status), "TypPakietu", d.packetType, "Fresh", d.bonus != null,
                "DeklaracjaOd", day(d.from), "DeklaracjaDo", day(d.to), "DealExpired", d.to < 0, "JednostkaMiary", "SZT");
        if (d.bonus == null) return ok(m);
        Bonus b = d.bonus;
        double price = data.product(b.product).priceNetto;
        boolean fruit = d.packetType == 6;
        List<Map<String, Object>> steps = new ArrayList<>();
        for (int k = 1; fruit && k * b.per <= b.limit; k++) steps.add(map("Cena", k * b.need, "Ilosc", k * b.per));
        m.putAll(map("DataDostawy", day(d.to + 2), "DataDeklaracji", declaration(c.contractor, d).sentOn,
                "IloscKorzysc", b.per, "IloscWarunekKorzysc", b.per, "WagaKorzysc", b.per * b.kg, "WagaProdukty", fruit ? 0.0 : b.need,
                "CenaWarunekProdukty", fruit ? b.need : 0.0, "CenaKorzysc", b.per * price, "CenaKorzyscKG", Math.round(price / b.kg * 100) / 100.0,
                "Krotnosc", 1, "MaxIloscKorzysc", b.limit, "ProgressBar", steps));
        return ok(m);
    }

    /** A fresh deal's bonus: its units reached by the products declared (their kg, or their value for fruit) and those declared. */
    private Map<String, Object> bonus(String contractor, Deal d) {
        Bonus b = d.bonus;
        Declaration dec = declaration(contractor, d);
        Data.Product product = data.product(b.product);
        double kg = 0, value = 0;
        for (Position p : d.positions) {
            double count = counts.getOrDefault(contractor + "/" + d.id + "/" + p.product, p.count);
            kg += count * p.kg;
            value += count * data.product(p.product).priceNetto;
        }
        boolean fruit = d.packetType == 6;
        double max = Math.min(b.limit, Math.floor((fruit ? value : kg) / b.need) * b.per);
        double min = Math.max(1, Math.ceil(dec.bonus / b.per)) * b.need;
        Map<String, Object> m = map("PromocjaId", d.id, "TowarId", product.id, "TowarNazwa", product.name, "VAT", product.vat,
                "Cena", product.priceNetto, "JednostkaMiary", "SZT", "Paczka", 1.0, "IloscOpakowanie", 1.0,
                "IloscZatwierdzona", dec.bonus, "MaxIlosc", max, "LimitIlosc", b.limit, "MaxWagaKorzysc", max * b.kg,
                "MinProduktyKG", fruit ? 0.0 : min, "MinProduktyCena", fruit ? min : 0.0,
                "WagaKorzysc", dec.bonus * b.kg, "WagaProdukty", kg, "CenaKorzysc", Math.round(dec.bonus * product.priceNetto * 100) / 100.0,
                "CenaProdukty", Math.round(value * 100) / 100.0, "CzySpelniony", dec.bonus > 0 && dec.bonus <= max,
                "CzyWyslana", dec.sent, "TrybEdycji", dec.edit, "CzyEdycja", d.to >= 0, "CzyWycofanie", false);
        m.putAll(dec.sentValues);
        return m;
    }

    /** Body: SaveBonusDealRequest; the bonus units declared, while the deal is not sent or is being edited. */
    private StandInServer.Reply saveBonus(StandInServer.Call c, Deal d) {
        Declaration dec = declaration(c.contractor, d);
        double count = Double.parseDouble(c.str("Ilosc"));
        if (!"ZD".equals(d.status) || dec.sent && !dec.edit || !d.bonus.product.equals(c.str("TowarId")) || count < 0 || count > d.bonus.limit)
            return error(400, "BadRequest", "Deal nie przyjmuje deklaracji");
        dec.bonus = count;
        return ok(map("PromocjaId", d.id, "TowarId", d.bonus.product, "IloscZam", count, "Komunikaty", List.of(),
                "Wartosc", Math.round(count * data.product(d.bonus.product).priceNetto * 100) / 100.0));
    }

    private static StandInServer.Reply state(String failure) {
        return ok(map("Success", failure == null, "Result", failure));
    }

    /** Body: UpdateDealStateRequest; Edit false sends the fulfilled declaration, Edit true opens a sent one to edit. */
    private StandInServer.Reply sendOrEdit(StandInServer.Call c, Deal d) {
        Declaration dec = declaration(c.contractor, d);
        Map<String, Object> now = bonus(c.contractor, d);
        if ("true".equals(c.str("Edit"))) {
            if (!dec.sent || d.to < 0) return state("Deklaracji nie można edytować");
            dec.edit = true;
            return state(null);
        }
        if (!Boolean.TRUE.equals(now.get("CzySpelniony")) || !"ZD".equals(d.status)) return state("Warunki promocji nie są spełnione");
        dec.sent = true;
        dec.edit = false;
        dec.sentOn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        dec.sentBonus = dec.bonus;
        dec.sentCounts.clear();
        for (Position p : d.positions) {
            String key = c.contractor + "/" + d.id + "/" + p.product;
            if (counts.containsKey(key)) dec.sentCounts.put(key, counts.get(key));
        }
        dec.sentValues = map("CenaKorzyscWyslana", now.get("CenaKorzysc"), "CenaProduktyWyslana", now.get("CenaProdukty"),
                "WagaKorzyscWyslana", now.get("WagaKorzysc"), "WagaProduktyWyslana", now.get("WagaProdukty"));
        return state(null);
    }

    /** The edit given up: the bonus and counts go back to those sent. */
    private StandInServer.Reply cancelEdit(String contractor, Deal d) {
        Declaration dec = declaration(contractor, d);
        if (!dec.edit) return state("Deklaracja nie jest edytowana");
        dec.edit = false;
        dec.bonus = dec.sentBonus;
        for (Position p : d.positions) counts.remove(contractor + "/" + d.id + "/" + p.product);
        counts.putAll(dec.sentCounts);
        return state(null);
    }

    /** The declaration withdrawn: nothing sent, its bonus and counts cleared. */
    private StandInServer.Reply withdraw(String contractor, Deal d) {
        if (!declaration(contractor, d).sent) return state("Deklaracja nie została wysłana");
        declarations.remove(contractor + "/" + d.id);
        for (Position p : d.positions) counts.remove(contractor + "/" + d.id + "/" + p.product);
        return state(null);
    }

    /** Body: DealPositionRequest; the deal's products whose name holds Filter, of the Manufacturers named, by name. */
    private StandInServer.Reply positions(StandInServer.Call c, Deal d) {
        String phrase = c.str("Filter");
        List<String> makers = new ArrayList<>();
        if (c.body.getAsJsonObject().has("Manufacturers") && c.body.getAsJsonObject().get("Manufacturers").isJsonArray())
            c.body.getAsJsonObject().getAsJsonArray("Manufacturers").forEach(e -> makers.add(e.getAsString()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Position p : d.positions) {
            Data.Product product = data.product(p.product);
            String maker = data.named(data.products.manufacturers, product.manufacturer).name;
            if (phrase != null && !product.name.toLowerCase().contains(phrase.toLowerCase()) || !makers.isEmpty() && !makers.contains(maker)) continue;
            double count = counts.getOrDefault(c.contractor + "/" + d.id + "/" + p.product, p.count);
            Map<String, Object> m = row(d, product, count);
            m.putAll(map("IloscOpakowanie", (double) product.packSize, "Paczka", (double) product.packSize, "JednostkaMiary", "SZT",
                    "MinIlosc", p.min, "MaxIlosc", p.max, "Nazwa", product.name, "ProducentNazwa", maker, "VAT", product.vat,
                    "CenaBrutto", product.priceBrutto, "Cena", product.priceNetto, "IloscZatwierdzona", p.count, "Top", false));
            items.add(m);
        }
        items.sort((a, b) -> ((String) a.get("Nazwa")).compareTo((String) b.get("Nazwa")));
        return ok(map("Items", items, "TotalCount", items.size()));
    }

    private static Map<String, Object> row(Deal d, Data.Product product, double count) {
        return map("PromocjaId", d.id, "TowarId", product.id, "IloscZam", count,
                "Wartosc", Math.round(product.priceNetto * count * 100) / 100.0, "WartoscBrutto", Math.round(product.priceBrutto * count * 100) / 100.0);
    }

    /** Body: SaveBonusDealRequest {Ilosc, PromocjaId, TowarId}; kept while the deal awaits its declaration. */
    private StandInServer.Reply save(StandInServer.Call c, Deal d) {
        Position p = d.positions.stream().filter(x -> x.product.equals(c.str("TowarId"))).findFirst().orElse(null);
        Declaration dec = d.bonus == null ? null : declaration(c.contractor, d);
        if (p == null || !"ZD".equals(d.status) || dec != null && dec.sent && !dec.edit) return error(400, "BadRequest", "Deal nie przyjmuje deklaracji");
        double count = Double.parseDouble(c.str("Ilosc"));
        counts.put(c.contractor + "/" + d.id + "/" + p.product, count);
        Map<String, Object> m = row(d, data.product(p.product), count);
        m.put("Komunikaty", List.of());
        return ok(m);
    }
}
