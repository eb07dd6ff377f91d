package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's trade fair endpoints (not part of the app): the fair offer, one row per
 * fair product of data/fair.json for each of the user's contractors asked about, with the
 * product's offer columns, the contractor's branch and the fair price; the fair pages (Fair ON)
 * and the fair news by tags.
 */
class FairRoutes {

    static class Fair {
        List<FairOffer> offers = new ArrayList<>();
        List<Map<String, String>> fairs = new ArrayList<>();
        /** The fair pages by key; "{server}" in them stands for this server's address. */
        Map<String, JsonElement> pages = new LinkedHashMap<>();
        List<JsonObject> news = new ArrayList<>();
        /** The fair documents by file name (under fair/files/): their text. */
        Map<String, String> documents = new LinkedHashMap<>();
    }

    static class FairOffer {
        String product;
        double fairPrice;
    }

    private final StandInServer server;
    private final Data data;
    private final Fair fair;

    private FairRoutes(StandInServer server) throws IOException {
        this.server = server;
        this.data = server.data;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("fair.json"), StandardCharsets.UTF_8)) {
            fair = new Gson().fromJson(reader, Fair.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        FairRoutes r = new FairRoutes(s);
        s.route("POST", "api/mobile/offer/getOfferFairPromotion/{bu}", true, r::offers);
        s.route("GET", "api/mobile/offer/getCennikProducenci/{bu}", true, r::participants);
        s.route("GET", "api/mobile/promotions/promotionsFairs/{cid}", true, r::promotions);
        s.route("GET", "trade-fairs", false, r::fairs);
        s.route("GET", "fair/{key}", false, r::page);
        s.route("GET", "news/get", false, r::news);
        s.route("GET", "fair/files/cennik-targowy.xls", true, r::priceList);
        s.route("GET", "gview", false, r::viewer);
    }

    /**
     * The fair promotions of the user's contractor cid: one a fair, on all the fair offer, running
     * from its days before today to its days after.
     */
    private StandInServer.Reply promotions(StandInServer.Call c) {
        if (!c.user.contractors.contains(c.params.get(0))) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<Object> list = new ArrayList<>();
        for (Map<String, String> f : fair.fairs) {
            List<Object> wares = new ArrayList<>();
            for (FairOffer o : fair.offers) wares.add(Map.of("TowarId", o.product));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PromocjaId", f.get("promotion"));
            row.put("TargiNazwa", f.get("name"));
            row.put("TargiEhurtOd", LocalDate.now().minusDays(Long.parseLong(f.get("daysBefore"))).toString());
            row.put("TargiEhurtDo", LocalDate.now().plusDays(Long.parseLong(f.get("daysAfter"))).toString());
            row.put("RodzajPromocji", f.get("kind"));
            row.put("Kontrahenci", List.of(Map.of("KontrahentId", c.params.get(0))));
            row.put("Towary", wares);
            list.add(row);
        }
        return ok(list);
    }

    /** The fair's participants: each maker of the fair offer with the value of its fair prices. */
    private StandInServer.Reply participants(StandInServer.Call c) {
        Map<String, Map<String, Object>> makers = new LinkedHashMap<>();
        for (FairOffer f : fair.offers) {
            Data.Product p = data.product(f.product);
            Data.Named maker = data.named(data.products.manufacturers, p.manufacturer);
            Map<String, Object> row = makers.computeIfAbsent(p.manufacturer, m -> new LinkedHashMap<>(Map.of("ProducentId", m,
                    "ProducentNazwa", maker == null ? m : maker.name, "sumaWartosci", 0.0)));
            row.put("sumaWartosci", (double) row.get("sumaWartosci") + f.fairPrice);
        }
        return ok(makers.values());
    }

    private String base() {
        return server.url().replaceAll("/+$", "");
    }

    private static JsonObject answer(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", value != null);
        o.add("data", value);
        return o;
    }

    /** The fairs open to the contractor_id asked about: [{name, url}], the url of each fair's page. */
    private StandInServer.Reply fairs(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (Map<String, String> f : data.contractor(c.query.getOrDefault("contractor_id", "")) == null ? List.<Map<String, String>>of() : fair.fairs) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f.get("name"));
            o.addProperty("url", base() + "/fair/" + f.get("page"));
            list.add(o);
        }
        return ok(answer(list));
    }

    /** One fair page for a known contractor_id, its links on this server. */
    private StandInServer.Reply page(StandInServer.Call c) {
        JsonElement page = fair.pages.get(c.params.get(0));
        if (page == null || data.contractor(c.query.getOrDefault("contractor_id", "")) == null) return error(404, "NotFound", "Nieznane targi");
        return ok(answer(JsonParser.parseString(page.toString().replace("{server}", base()))));
    }

    /** The fair news having one of the tags asked for; other tags are the main news service's (the next route). */
    private StandInServer.Reply news(StandInServer.Call c) {
        List<String> tags = List.of(c.query.getOrDefault("tags", "").split(",\\s*"));
        JsonArray list = new JsonArray();
        for (JsonObject n : fair.news) {
            for (JsonElement t : n.getAsJsonArray("tags")) if (tags.contains(t.getAsString())) { list.add(n); break; }
        }
        return list.isEmpty() ? null : ok(answer(list));
    }

    /** The fair price list file: a sheet of the fair offer, one line a product (id, name, fair price), tab-separated. */
    private StandInServer.Reply priceList(StandInServer.Call c) {
        StringBuilder sheet = new StringBuilder("TowarId\tTowarNazwa\tCenaTargowa\n");
        for (FairOffer f : fair.offers) sheet.append(f.product).append('\t').append(data.product(f.product).name).append('\t').append(f.fairPrice).append('\n');
        return ok(sheet.toString());
    }

    /** The document viewer: a page showing the fair document of this server that the url asked about. */
    private StandInServer.Reply viewer(StandInServer.Call c) {
        String url = c.query.getOrDefault("url", ""), files = base() + "/fair/files/";
        String text = url.startsWith(files) ? fair.documents.get(url.substring(files.length())) : null;
        if (text == null) return error(404, "NotFound", "Nieznany dokument");
        return ok("<html><body><h1>" + url.substring(files.length()) + "</h1><p>" + text + "</p></body></html>");
    }

    /** Body [{KontrahentId}]: the fair offer of each of those that is the user's, in the business unit. */
    private StandInServer.Reply offers(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.body != null && c.body.isJsonArray() ? c.body.getAsJsonArray() : List.<JsonElement>of()) {
            JsonElement id = e.getAsJsonObject().get("KontrahentId");
            Data.Contractor k = id == null || !c.user.contractors.contains(id.getAsString()) ? null : data.contractor(id.getAsString());
            if (k == null || !k.businessUnit.equalsIgnoreCase(c.params.get(0))) continue;
            for (FairOffer f : fair.offers) {
                Data.Product p = data.product(f.product);
                Data.Named brand = data.named(data.products.brands, p.brand);
                Data.Named maker = data.named(data.products.manufacturers, p.manufacturer);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("KontrahentId", k.id);
                row.put("TowarId", p.id);
                row.put("TowarNazwa", p.name);
                row.put("KodEANTow", p.ean.isEmpty() ? null : p.ean.get(0));
                row.put("JednostkaMiary", p.unit);
                row.put("JednostkaSprzedazy", 1);
                row.put("IloscOpakowanie", p.packSize);
                row.put("CenaNettoRealizacja", p.priceNetto);
                row.put("CenaTargowa", f.fairPrice);
                row.put("VAT", p.vat);
                row.put("OddzialRealizujacy", k.branch);
                row.put("TypOferty2", p.offerType);
                row.put("Rodzaj", "N");
                row.put("MarkaProducenta", brand == null ? null : brand.name);
                row.put("ProducentId", p.manufacturer);
                row.put("ProducentNazwa", maker == null ? null : maker.name);
                list.add(row);
            }
        }
        return ok(list);
    }
}
