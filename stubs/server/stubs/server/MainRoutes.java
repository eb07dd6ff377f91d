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

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's main-screen endpoints (not part of the app): the news service (the list
 * and one news by id), serving the same news as the CMS news module in data/cms/modules.json.
 */
class MainRoutes {

    private final JsonArray news;

    private MainRoutes() throws IOException {
        Path dir = Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"));
        news = read(dir.resolve("cms/modules.json")).getAsJsonObject("news").getAsJsonArray("data");
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(StandInServer s) throws IOException {
        MainRoutes r = new MainRoutes();
        s.route("GET", "news/get", false, c -> ok(data(r.news)));
        s.route("GET", "news/getOneById", false, r::one);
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
