package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.stream.Stream;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's CMS endpoints (not part of the app): the page schema the sync saves
 * (SELECTED_APP_SOUP + /gzip/schema), the module data each schema module downloads from its
 * json_url, the button grid at BUTTON_GRID_URL, the offer check the main screen makes on
 * start, and the contact request a CMS button sends. Pages and static module data come from
 * data/cms; product lists are built from the products in the server's Data.
 */
class CmsRoutes {

    private final Data data;
    private final String schema;
    private final JsonObject modules;
    /** Contact requests filed by the CMS button, not yet called back. */
    private int contactRequests;

    private CmsRoutes(StandInServer server) throws IOException {
        this.data = server.data;
        Path dir = Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("cms");
        JsonObject pages = read(dir.resolve("schema.json"));
        modules = read(dir.resolve("modules.json"));
        // Each area's pages and module data stand in their own schema-*.json and modules-*.json.
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                String name = f.getFileName().toString();
                if (name.startsWith("schema-")) pages.getAsJsonArray("pages").addAll(read(f).getAsJsonArray("pages"));
                if (name.startsWith("modules-")) read(f).entrySet().forEach(e -> modules.add(e.getKey(), e.getValue()));
            }
        }
        schema = pages.toString();
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(StandInServer s) throws IOException {
        CmsRoutes r = new CmsRoutes(s);
        s.route("GET", "gzip/schema", false, c -> ok(r.schema));
        s.route("GET", "cms/module/{key}", false, r::module);
        s.route("GET", "assets/new_promotions.json", false, c -> ok(r.modules.get("button_grid")));
        s.route("POST", "api/mobile/contractors/checkOffer/{bu}", true, CmsRoutes::checkOffer);
        s.route("POST", "cms/request/contact", false, c -> r.contact(true));
        s.route("GET", "cms/request/contact", false, c -> r.contact(false));
    }

    /**
     * A CMS button's request (the app's SendRequest action, sent without a form or a user): POST
     * files a request for the sales rep to call, GET tells how many wait. {status, message}.
     */
    private StandInServer.Reply contact(boolean file) {
        if (file) contactRequests++;
        JsonObject o = new JsonObject();
        o.addProperty("status", contactRequests > 0 ? "success" : "error");
        o.addProperty("message", file ? "Przyjęliśmy prośbę nr " + contactRequests + ", handlowiec oddzwoni"
                : contactRequests > 0 ? "Prośby czekające na kontakt: " + contactRequests : "Brak próśb o kontakt");
        return ok(o);
    }

    /** [{KontrahentId, DataOferty}] for each of the user's contractors asked about: today's offer, as the sync serves it. */
    private static StandInServer.Reply checkOffer(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.body != null && c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray()) {
            JsonElement id = e.getAsJsonObject().get("KontrahentId");
            if (id == null || !c.user.contractors.contains(id.getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("KontrahentId", id.getAsString());
            o.addProperty("DataOferty", LocalDate.now().atStartOfDay() + ":00");
            list.add(o);
        }
        return ok(list);
    }

    /** The data of one module: "products" lists the server's products, any other key its entry in modules.json. */
    private StandInServer.Reply module(StandInServer.Call c) {
        String key = c.params.get(0);
        if ("products".equals(key)) {
            return ok(products(c));
        }
        JsonElement module = modules.get(key);
        return module == null ? error(404, "NotFound", "Nieznany moduł: " + key) : ok(module);
    }

    /**
     * {products: [...], productsCount}: the products (only those in stock with in_stock=1, only one
     * category with category=), paged by start and limit, in the shape the app's ProductElement reads.
     */
    private JsonObject products(StandInServer.Call c) {
        boolean inStock = "1".equals(c.query.get("in_stock"));
        String category = c.query.get("category");
        int start = Math.max(0, parse(c.query.get("start"), 0));
        int limit = parse(c.query.get("limit"), Integer.MAX_VALUE);
        JsonArray list = new JsonArray();
        int count = 0;
        for (Data.Product p : data.products.products) {
            if ((inStock && p.stock <= 0) || (category != null && !category.equals(p.category))) continue;
            if (count++ < start || list.size() >= limit) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("order", count);
            o.addProperty("title", p.name);
            o.addProperty("image", "");
            o.addProperty("short_description", p.packUnit + " " + p.packSize + " " + p.unit);
            o.addProperty("price", p.priceNetto);
            o.addProperty("retailPrice", p.priceBrutto);
            o.addProperty("category", name(data.products.categories, p.category));
            o.addProperty("categoryId", p.category);
            o.addProperty("author", name(data.products.brands, p.brand));
            o.addProperty("availability", p.stock > 0 ? "Dostępny" : "Brak");
            JsonObject action = new JsonObject();
            action.addProperty("type", 18);
            action.addProperty("page_type", "product_page");
            o.add("action", action);
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("products", list);
        reply.addProperty("productsCount", count);
        return reply;
    }

    private static String name(Iterable<Data.Named> names, String id) {
        for (Data.Named n : names) {
            if (n.id.equals(id)) return n.name;
        }
        return "";
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
