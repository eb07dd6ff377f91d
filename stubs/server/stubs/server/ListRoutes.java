package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's shopping list endpoints (not part of the app): the users' own lists, kept
 * per contractor as the app sent them (ShoppingListUser), each with its positions; a list sent
 * with id 0 gets a new id.
 */
class ListRoutes {

    /** List id → the list as stored (Id, Nazwa, Rodzaj, KontrahentId, Status, Count, Pozycje). */
    private final Map<Long, JsonObject> lists = new LinkedHashMap<>();
    private long nextId = 1;

    static void register(StandInServer s) {
        ListRoutes r = new ListRoutes();
        s.route("PUT", "api/mobile/shoppinglist/ShoppingListUser/{bu}", true, r::save);
        s.route("GET", "api/mobile/shoppinglist/getShoppingList/{bu}/{cid}", true, r::ofContractor);
        s.route("GET", "api/mobile/shoppinglist/ShoppingList/{bu}/{id}", true, c -> r.one(c, false));
        s.route("DELETE", "api/mobile/shoppinglist/ShoppingList/{bu}/{id}", true, c -> r.one(c, true));
    }

    /** The contractor a call is made for: the one the list names, else the app's KHid header. */
    private static String contractor(StandInServer.Call c, JsonObject list) {
        JsonElement id = list.get("KontrahentId");
        return id != null && !id.isJsonNull() ? id.getAsString() : c.contractor;
    }

    /** Stores each sent list (a new one under a new id) and answers the stored lists. */
    private StandInServer.Reply save(StandInServer.Call c) {
        List<JsonObject> saved = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject list = e.getAsJsonObject().deepCopy();
            String contractor = contractor(c, list);
            if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
            long id = list.has("Id") ? list.get("Id").getAsLong() : 0;
            JsonObject old = lists.get(id);
            if (id <= 0 || old == null || !contractor.equals(old.get("KontrahentId").getAsString())) id = nextId++;
            list.addProperty("Id", id);
            list.addProperty("KontrahentId", contractor);
            list.addProperty("Rodzaj", "USER");
            if (!list.has("Pozycje")) list.add("Pozycje", new com.google.gson.JsonArray());
            list.addProperty("Count", list.getAsJsonArray("Pozycje").size());
            lists.put(id, list);
            saved.add(list);
        }
        return ok(saved);
    }

    private StandInServer.Reply ofContractor(StandInServer.Call c) {
        String contractor = c.params.get(1);
        if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        return ok(lists.values().stream().filter(l -> contractor.equals(l.get("KontrahentId").getAsString())).toArray());
    }

    /** One list of the user's contractors, as a one-element array; with delete it is removed. */
    private StandInServer.Reply one(StandInServer.Call c, boolean delete) {
        JsonObject list = lists.get(Long.parseLong(c.params.get(1)));
        if (list == null || !c.user.contractors.contains(list.get("KontrahentId").getAsString())) {
            return error(404, "NotFound", "Nie ma takiej listy.");
        }
        if (delete) lists.remove(list.get("Id").getAsLong());
        return ok(List.of(list));
    }
}
