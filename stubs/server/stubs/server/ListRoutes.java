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
 * with id 0 gets a new id. The admin lists of data/lists.json, for the contractors they name: their
 * headers (getListHeaders2) and each one, by its id or (id -1) by its type (getList); its CRM lists
 * for the contractors they name (ShoppingListCRM).
 */
class ListRoutes {

    private final List<JsonObject> admin;
    /** The CRM lists of data/lists.json, each with the contractors it is for. */
    private final List<JsonObject> crm = new ArrayList<>();

    private ListRoutes(StandInServer s) {
        admin = s.adminLists;
    }

    /** List id → the list as stored (Id, Nazwa, Rodzaj, KontrahentId, Status, Count, Pozycje). */
    private final Map<Long, JsonObject> lists = new LinkedHashMap<>();
    private long nextId = 1;

    static void register(StandInServer s) throws java.io.IOException {
        ListRoutes r = new ListRoutes(s);
        JsonObject file = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(java.nio.file.Paths.get(System.getProperty(StandInServer.DATA_PROPERTY,
                "stubs/server/data")).resolve("lists.json"))).getAsJsonObject();
        file.getAsJsonArray("admin").forEach(e -> r.admin.add(e.getAsJsonObject()));
        file.getAsJsonArray("crm").forEach(e -> r.crm.add(e.getAsJsonObject()));
        s.route("GET", "api/mobile/shoppinglist/ShoppingListCRM", true, r::crmLists);
        s.route("GET", "api/shoppingList/getListHeaders2", true, r::adminHeaders);
        s.route("GET", "api/shoppingList/getList/{id}", true, r::adminList);
        s.route("PUT", "api/mobile/shoppinglist/ShoppingListUser/{bu}", true, r::save);
        s.route("GET", "api/mobile/shoppinglist/getShoppingList/{bu}/{cid}", true, r::ofContractor);
        s.route("GET", "api/mobile/shoppinglist/ShoppingList/{bu}/{id}", true, c -> r.one(c, false));
        s.route("DELETE", "api/mobile/shoppinglist/ShoppingList/{bu}/{id}", true, c -> r.one(c, true));
        s.route("PUT", "api/mobile/shoppinglist/Item/{listId}/{towarId}/{ilosc}", true, r::addItem);
    }

    /** Adds the ware with its amount ("0,0") to one of the user's lists: {Result: true}. */
    private StandInServer.Reply addItem(StandInServer.Call c) {
        JsonObject list = lists.get(Long.parseLong(c.params.get(0)));
        if (list == null || !c.user.contractors.contains(list.get("KontrahentId").getAsString())) {
            return error(404, "NotFound", "Nie ma takiej listy.");
        }
        JsonObject position = new JsonObject();
        position.addProperty("TowarId", c.params.get(1));
        position.addProperty("Ilosc", Double.parseDouble(c.params.get(2).replace(',', '.')));
        list.getAsJsonArray("Pozycje").add(position);
        list.addProperty("Count", list.getAsJsonArray("Pozycje").size());
        return ok(Map.of("Result", true));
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

    /** The CRM lists for the KHid contractor, as ShoppingList rows of type ADMIN. */
    private StandInServer.Reply crmLists(StandInServer.Call c) {
        List<JsonObject> lists = new ArrayList<>();
        for (JsonObject l : crm) {
            if (!adminOf(c, l)) continue;
            JsonObject list = l.deepCopy();
            list.remove("contractors");
            list.addProperty("KontrahentId", c.contractor);
            list.addProperty("Rodzaj", "ADMIN");
            list.addProperty("Count", list.getAsJsonArray("Pozycje").size());
            lists.add(list);
        }
        return ok(lists);
    }

    private boolean adminOf(StandInServer.Call c, JsonObject list) {
        return c.user.contractors.contains(c.contractor) && list.getAsJsonArray("contractors").contains(new com.google.gson.JsonPrimitive(c.contractor));
    }

    /** {Success, Data: {admin: [{Id, Nazwa, Typ, Ilosc}], user: []}} for the KHid contractor. */
    private StandInServer.Reply adminHeaders(StandInServer.Call c) {
        List<Map<String, Object>> headers = new ArrayList<>();
        for (JsonObject l : admin) {
            if (adminOf(c, l)) headers.add(Map.of("Id", l.get("Id").getAsInt(), "Nazwa", l.get("Nazwa").getAsString(),
                    "Typ", l.get("Typ").getAsString(), "Ilosc", String.valueOf(l.getAsJsonArray("Pozycje").size())));
        }
        return ok(Map.of("Success", true, "Data", Map.of("admin", headers, "user", List.of())));
    }

    /** {Success, Data: list} for the admin list of this id (id -1: of the type asked). */
    private StandInServer.Reply adminList(StandInServer.Call c) {
        for (JsonObject l : admin) {
            if (adminOf(c, l) && l.get("Id").getAsString().equals(c.params.get(0))
                    && (!"-1".equals(c.params.get(0)) || l.get("Typ").getAsString().equals(c.query.get("type")))) {
                JsonObject list = l.deepCopy();
                list.remove("contractors");
                list.add("Rodzaj", list.remove("Typ"));
                return ok(Map.of("Success", true, "Data", list));
            }
        }
        return ok(Map.of("Success", false));
    }
}
