package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's main-screen endpoints (not part of the app): the news service (the list
 * and one news by id), serving the same news as the CMS news module in data/cms/modules.json;
 * the new-customer stopper flag, the offer on demand and the drawer's market button, per contractor
 * from data/main.json.
 */
class MainRoutes {

    private final JsonArray news;
    private final Data data;
    private final JsonObject main;
    /** The images the data names (data/assets): the banners' and the partner programme's. */
    private final Path assets;
    /** The contractors whose offer on demand is being prepared: asked for and not yet checked. */
    private final Set<String> preparing = new HashSet<>();

    private MainRoutes(Data data) throws IOException {
        Path dir = Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"));
        news = read(dir.resolve("cms/modules.json")).getAsJsonObject("news").getAsJsonArray("data");
        this.data = data;
        main = read(dir.resolve("main.json"));
        assets = dir.resolve("assets");
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(StandInServer s) throws IOException {
        MainRoutes r = new MainRoutes(s.data);
        s.route("GET", "news/get", false, c -> ok(data(r.news)));
        s.route("GET", "news/getOneById", false, r::one);
        s.route("GET", "api/mobile/contractors/showPopupNewCustomer", true,
                c -> ok(r.main.getAsJsonArray("newCustomers").contains(new JsonPrimitive(String.valueOf(c.contractor)))));
        s.route("GET", "api/mobile/offer/getOfferStatus", true, c -> r.status(c, false));
        s.route("GET", "api/mobile/offer/getOfferOnDemand", true, c -> r.status(c, true));
        s.route("GET", "api/mobile/offer/checkOfferStatus", true, r::check);
        s.route("GET", "api/mobile/banner/getMobileBanners", true, c -> r.banners(c, s.url()));
        s.route("GET", "assets/{name}", false, c -> {
            Path image = r.assets.resolve(Paths.get(c.params.get(0)).getFileName());
            return Files.isRegularFile(image) ? ok(Files.readAllBytes(image)) : null;
        });
        s.route("GET", "api/mobile/market/getMarketButton", true, r::market);
    }

    /** The drawer's market button of the contractor the app names (none: no Data). */
    private StandInServer.Reply market(StandInServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.add("Data", main.getAsJsonObject("marketButtons").get(String.valueOf(c.contractor)));
        return ok(o);
    }

    /** The home banners for the contractor the app names (or for every contractor), their images on this server. */
    private StandInServer.Reply banners(StandInServer.Call c, String url) {
        JsonArray list = new JsonArray();
        for (JsonElement b : main.getAsJsonArray("banners")) {
            JsonElement k = b.getAsJsonObject().get("KontrahentId");
            if (k != null && !k.getAsString().equals(c.contractor)) continue;
            JsonObject banner = b.getAsJsonObject().deepCopy();
            banner.addProperty("ImageUrl", url + banner.get("ImageUrl").getAsString());
            list.add(banner);
        }
        return ok(list);
    }

    private JsonObject crm() {
        return main.getAsJsonObject("crmOffers");
    }

    /** The offer of the contractor the app names (asking for one: it is being prepared from now). */
    private StandInServer.Reply status(StandInServer.Call c, boolean ask) {
        if (data.contractor(c.contractor) == null) return error(404, "NotFound", "Nieznany kontrahent.");
        if (ask) preparing.add(c.contractor);
        return ok(offer(c.contractor));
    }

    /** The contractor's offer: its state (BRAK: none made for it), today's date when it has one, whether it is being prepared. */
    private JsonObject offer(String id) {
        Data.Contractor k = data.contractor(id);
        String state = crm().has(id) ? crm().get(id).getAsString() : "OK";
        JsonObject o = new JsonObject();
        o.addProperty("KontrahentId", id);
        o.addProperty("Nazwa", k.name);
        o.addProperty("Nip", k.nip);
        o.addProperty("Skrot", k.shortName);
        o.addProperty("SkrotKh", k.shortName);
        o.addProperty("Stan", state);
        if ("OK".equals(state)) o.addProperty("Data", LocalDate.now().atStartOfDay() + ":00");
        o.addProperty("Aktualizacja", preparing.contains(id) ? "W trakcie aktualizacji" : "OK");
        return o;
    }

    /** The offer asked for is made by the first check after the request: DONE; else DONE only where an offer exists. */
    private StandInServer.Reply check(StandInServer.Call c) {
        if (data.contractor(c.contractor) == null) return error(404, "NotFound", "Nieznany kontrahent.");
        if (preparing.remove(c.contractor)) crm().addProperty(c.contractor, "OK");
        JsonObject o = new JsonObject();
        o.addProperty("KontrahentId", c.contractor);
        o.addProperty("Status", "OK".equals(offer(c.contractor).get("Stan").getAsString()) ? "DONE" : "BRAK");
        return ok(o);
    }

    private static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", value);
        return o;
    }

    private StandInServer.Reply one(StandInServer.Call c) {
        for (JsonElement e : news) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.query.get("id"))) return ok(data(e));
        }
        return error(404, "NotFound", "Nieznany news: " + c.query.get("id"));
    }
}
