package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's notification endpoints (not part of the app): the contractors' messages
 * and alerts from data/messages.json, each with the read state its users set (per user: the read
 * date sent; a read message has status "O"); the RODO notices, until accepted for the NIP; the
 * contractor's budget messages and top notifications.
 */
class MessageRoutes {

    private final JsonObject data;
    private final List<Data.Contractor> contractors;
    /** "login/message id" or "login/alert id" → the read date sent. */
    private final Map<String, String> read = new HashMap<>();
    /** "NIP/RODO message id" of the notices accepted for a contractor's NIP. */
    private final Set<String> accepted = new HashSet<>();

    private MessageRoutes(StandInServer s) throws IOException {
        contractors = s.data.contractors;
        data = JsonParser.parseString(Files.readString(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("messages.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void register(StandInServer s) throws IOException {
        MessageRoutes r = new MessageRoutes(s);
        s.route("GET", "api/mobile/notifications/getNotifications/{bu}/{cid}", true, c -> r.list(c, "messages", "KomunikatId", "DataOdczytania"));
        s.route("GET", "api/mobile/notifications/getAlerts/{bu}/{cid}", true, c -> r.list(c, "alerts", "Id", "DataOdczyt"));
        s.route("GET", "api/mobile/notifications/messages", true, c -> ok(r.of(c, "budget")));
        s.route("GET", "api/mobile/notifications/getTopNotification", true, c -> ok(r.of(c, "top")));
        s.route("POST", "api/mobile/notifications/setNotificationRead/{bu}", true, c -> r.markRead(c, "messages", "KomunikatId", "DataOdczytania"));
        s.route("PUT", "api/mobile/notifications/alerts/SetRead/{bu}", true, c -> r.markRead(c, "alerts", "AlertId", "DataOdczytu"));
        s.route("GET", "api/mobile/notifications/getRodoNip/{bu}/{nip}", true, r::rodo);
        s.route("PUT", "api/mobile/notifications/checkRodo/{bu}", true, r::acceptRodo);
    }

    /** The contractor's messages (or alerts), with this user's read date and status "O" where read. */
    private StandInServer.Reply list(StandInServer.Call c, String kind, String idName, String readName) {
        String contractor = c.params.get(1);
        if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!contractor.equals(m.get("KontrahentId").getAsString())) continue;
            String date = read.get(c.user.login + "/" + kind + "/" + m.get(idName).getAsInt());
            if (date != null) {
                m.addProperty(readName, date);
                m.addProperty("Status", "O");
            } else if (!m.has("Status")) {
                m.addProperty("Status", "N");
            }
            list.add(m);
        }
        return ok(list);
    }

    /** The entries of this kind (budget messages, top notifications) for the contractor of the KHid header, if it is the user's. */
    private List<JsonElement> of(StandInServer.Call c, String kind) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (c.user.contractors.contains(c.contractor) && e.getAsJsonObject().get("KontrahentId").getAsString().equals(c.contractor)) list.add(e);
        }
        return list;
    }

    /** Keeps the read date the app sent for one of the user's messages (or alerts); answers true. */
    private StandInServer.Reply markRead(StandInServer.Call c, String kind, String idName, String dateName) {
        int id = c.body.getAsJsonObject().get(idName).getAsInt();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject m = e.getAsJsonObject();
            JsonElement mid = m.has("KomunikatId") ? m.get("KomunikatId") : m.get("Id");
            if (mid.getAsInt() == id && c.user.contractors.contains(m.get("KontrahentId").getAsString())) {
                read.put(c.user.login + "/" + kind + "/" + id, c.str(dateName));
                return ok(true);
            }
        }
        return error(404, "NotFound", "Nie ma takiego komunikatu.");
    }

    /** The RODO notices not yet accepted for this NIP of one of the user's contractors. */
    private StandInServer.Reply rodo(StandInServer.Call c) {
        if (contractors.stream().noneMatch(k -> k.nip.equals(c.params.get(1)) && c.user.contractors.contains(k.id))) {
            return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rodo")) {
            if (!accepted.contains(c.params.get(1) + "/" + e.getAsJsonObject().get("KomunikatId").getAsInt())) list.add(e);
        }
        return ok(list);
    }

    /** Keeps the acceptance of a notice for a contractor of the user (by its NIP); Result true. */
    private StandInServer.Reply acceptRodo(StandInServer.Call c) {
        Data.Contractor contractor = data(c.str("KontrahentId"));
        if (contractor == null || !c.user.contractors.contains(contractor.id)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        accepted.add(contractor.nip + "/" + c.str("KomunikatId"));
        return ok(Map.of("Result", true));
    }

    private Data.Contractor data(String id) {
        return contractors.stream().filter(k -> k.id.equals(id)).findFirst().orElse(null);
    }
}
