package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's trade fair endpoints (not part of the app): the fair offer, one row per
 * fair product of data/fair.json for each of the user's contractors asked about, with the
 * product's offer columns, the contractor's branch and the fair price.
 */
class FairRoutes {

    static class Fair {
        List<FairOffer> offers = new ArrayList<>();
    }

    static class FairOffer {
        String product;
        double fairPrice;
    }

    private final Data data;
    private final Fair fair;

    private FairRoutes(StandInServer server) throws IOException {
        this.data = server.data;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("fair.json"), StandardCharsets.UTF_8)) {
            fair = new Gson().fromJson(reader, Fair.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        FairRoutes r = new FairRoutes(s);
        s.route("POST", "api/mobile/offer/getOfferFairPromotion/{bu}", true, r::offers);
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
