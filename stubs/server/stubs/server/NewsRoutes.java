/*
 * Serves the leaflets read once from news.json: the list holds the leaflets that name the
 * requested contractor, when it is one of the user's. Page data is generated with page ids of
 * leafletId × 100 + page number and a fixed 400 × 600 size. Each page's SVG text is taken from the
 * leaflet's pages array by its 1-based number.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's bulletin endpoints (not part of the app): the leaflets of data/news.json
 * each contractor may see, their pages generated as SVG files and the SVG of each page.
 */
class NewsRoutes {

    private final List<JsonObject> leaflets = new ArrayList<>();

    private NewsRoutes() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("news.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("leaflets").forEach(e -> leaflets.add(e.getAsJsonObject()));
    }

    static void register(StandInServer s) throws IOException {
        NewsRoutes r = new NewsRoutes();
        s.route("GET", "api/Leaflets/getLeaflets/{cid}/{bu}", true, r::list);
        s.route("POST", "api/Leaflets/generatePagesSvg", true, r::pages);
        s.route("GET", "api/Leaflets/svg/{id}/{page}", true, r::svg);
    }

    /** The leaflet of this id if one of the user's contractors (or this one, when named) may see it. */
    private JsonObject leaflet(StandInServer.Call c, String id, String contractor) {
        for (JsonObject l : leaflets) {
            if (!l.get("leafletId").getAsString().equals(id)) continue;
            for (JsonElement k : l.getAsJsonArray("contractors")) {
                if (c.user.contractors.contains(k.getAsString()) && (contractor == null || contractor.equals(k.getAsString()))) return l;
            }
        }
        return null;
    }

    /** The contractor's leaflets, with their page count and first page, without the pages. */
    private StandInServer.Reply list(StandInServer.Call c) {
        if (!c.user.contractors.contains(c.params.get(0))) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : leaflets) {
            JsonObject one = leaflet(c, l.get("leafletId").getAsString(), c.params.get(0));
            if (one == null) continue;
            JsonObject o = one.deepCopy();
            o.remove("pages");
            o.remove("contractors");
            o.addProperty("pagesNumber", one.getAsJsonArray("pages").size());
            o.addProperty("firstPageId", one.get("leafletId").getAsInt() * 100 + 1);
            o.addProperty("firstPageFile", file(one, 1));
            list.add(o);
        }
        return ok(list);
    }

    private static String file(JsonObject leaflet, int page) {
        return "/api/Leaflets/svg/" + leaflet.get("leafletId").getAsString() + "/" + page;
    }

    /** {leafletId, customerId, totalCount, pages: [{pageId, pageNumber, file}]} for the asked leaflet. */
    private StandInServer.Reply pages(StandInServer.Call c) {
        JsonObject l = leaflet(c, c.str("leafletId"), c.str("customerId"));
        if (l == null) return error(404, "NotFound", "Nie ma takiej gazetki.");
        List<Map<String, Object>> pages = new ArrayList<>();
        for (int i = 1; i <= l.getAsJsonArray("pages").size(); i++) {
            pages.add(Map.of("pageId", l.get("leafletId").getAsInt() * 100 + i, "pageNumber", i, "file", file(l, i), "width", 400, "height", 600));
        }
        return ok(Map.of("bu", c.str("bu"), "customerId", c.str("customerId"), "leafletId", l.get("leafletId").getAsInt(),
                "totalCount", pages.size(), "pages", pages));
    }

    private StandInServer.Reply svg(StandInServer.Call c) {
        JsonObject l = leaflet(c, c.params.get(0), null);
        int page = Integer.parseInt(c.params.get(1));
        if (l == null || page < 1 || page > l.getAsJsonArray("pages").size()) return error(404, "NotFound", "Nie ma takiej strony.");
        return ok(l.getAsJsonArray("pages").get(page - 1).getAsString());
    }
}
