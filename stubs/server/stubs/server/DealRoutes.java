package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.PromoRoutes.map;
import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's deal endpoints (not part of the app): the deals of data/deals.json for the
 * contractor in the KHid header with the counts it declared (saveDealData).
 */
class DealRoutes {

    static class Deal {
        String id, name, type, status, description;
        int packetType;
        /** Valid from / to, in days from today. */
        int from, to;
        List<String> contractors = new ArrayList<>();
        List<Position> positions = new ArrayList<>();
    }

    static class Position {
        String product;
        double min, max, count;
    }

    static class Deals {
        Map<String, String> statuses;
        List<Deal> deals = new ArrayList<>();
    }

    private final Data data;
    private final Deals deals;
    /** Contractor/deal/product → the count declared. */
    private final Map<String, Double> counts = new HashMap<>();

    private DealRoutes(Data data) throws IOException {
        this.data = data;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("deals.json"), StandardCharsets.UTF_8)) {
            deals = new Gson().fromJson(r, Deals.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        DealRoutes r = new DealRoutes(s.data);
        s.route("POST", "api/mobile/deals/getDealsList", true, r::list);
        s.route("GET", "api/mobile/deals/getDealDetailHeader/{id}", true, c -> r.with(c, c.params.get(0), r::header));
        s.route("POST", "api/mobile/deals/getDealDetails", true, c -> r.with(c, c.str("PromoId"), d -> r.positions(c, d)));
        s.route("POST", "api/mobile/deals/saveDealData", true, c -> r.with(c, c.str("PromocjaId"), d -> r.save(c, d)));
    }

    private StandInServer.Reply with(StandInServer.Call c, String id, java.util.function.Function<Deal, StandInServer.Reply> f) {
        for (Deal d : deals.deals) if (d.id.equals(id) && d.contractors.contains(c.contractor)) return f.apply(d);
        return error(404, "NotFound", "Brak dealu " + id);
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
                    "StatusNazwa", deals.statuses.get(d.status), "TypPakietu", d.packetType, "Fresh", false,
                    "DataOd", day(d.from), "DataDo", day(d.to), "WazneOd", day(d.from), "WazneDo", day(d.to)));
        }
        return ok(map("Items", items, "TotalCount", items.size()));
    }

    private StandInServer.Reply header(Deal d) {
        return ok(map("PromocjaId", d.id, "Nazwa", d.name, "Typ", d.type, "Opis", d.description, "Status", d.status,
                "StatusNazwa", deals.statuses.get(d.status), "TypPakietu", d.packetType, "Fresh", false,
                "DeklaracjaOd", day(d.from), "DeklaracjaDo", day(d.to), "DealExpired", d.to < 0, "JednostkaMiary", "SZT"));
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
        if (p == null || !"ZD".equals(d.status)) return error(400, "BadRequest", "Deal nie przyjmuje deklaracji");
        double count = Double.parseDouble(c.str("Ilosc"));
        counts.put(c.contractor + "/" + d.id + "/" + p.product, count);
        Map<String, Object> m = row(d, data.product(p.product), count);
        m.put("Komunikaty", List.of());
        return ok(m);
    }
}
