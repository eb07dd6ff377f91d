package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's fresh form endpoints (not part of the app): the forms of data/fresh.json
 * for the contractor of the call, their products with the prices of the server's products, and the
 * declarations the contractor sent, kept per contractor and form position day.
 */
class FreshRoutes {

    static class Form {
        String code;
        String name;
        String status;
        /** Declarations from / to, in days from today. */
        int from;
        int to;
        List<String> contractors = new ArrayList<>();
        List<Position> positions = new ArrayList<>();
    }

    static class Position {
        int id;
        String product;
        int percent;
        double pack;
        List<Day> days = new ArrayList<>();
    }

    /** One delivery: its day number, delivery and release dates in days from today. */
    static class Day {
        int day;
        int delivery;
        int release;
    }

    private final Data data;
    private final List<Form> forms;
    /** contractor/position/day → {declared, change}. */
    private final Map<String, Double[]> declared = new ConcurrentHashMap<>();
    /** contractor/form → [date, user] of its last declaration. */
    private final Map<String, String[]> lastDeclared = new ConcurrentHashMap<>();

    private FreshRoutes(StandInServer s) throws IOException {
        data = s.data;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("fresh.json"), StandardCharsets.UTF_8)) {
            forms = new Gson().fromJson(r, Forms.class).forms;
        }
    }

    static class Forms {
        List<Form> forms = new ArrayList<>();
    }

    static void register(StandInServer s) throws IOException {
        FreshRoutes r = new FreshRoutes(s);
        s.route("POST", "api/mobile/form/getFormList", true, r::list);
        s.route("GET", "api/mobile/form/getFormPositionsHeader/{code}", true, c -> { Form f = r.form(c, c.params.get(0)); return f == null ? error(404, "NotFound", "Brak formularza") : ok(r.item(c, f)); });
        s.route("POST", "api/mobile/form/getFormPositions", true, r::positions);
        s.route("POST", "api/mobile/form/setFormEstimation", true, r::estimate);
    }

    private static String date(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay() + ":00";
    }

    private Form form(StandInServer.Call c, String code) {
        String contractor = c.contractor == null ? "" : c.contractor.split(":")[0];
        return forms.stream().filter(f -> f.code.equals(code) && f.contractors.contains(contractor)).findFirst().orElse(null);
    }

    /** The form's list row, also its header (with its only-reduce rule). */
    private JsonObject item(StandInServer.Call c, Form f) {
        JsonObject o = new JsonObject();
        o.addProperty("Kod", f.code);
        o.addProperty("Nazwa", f.name);
        o.addProperty("StatusNazwa", f.status);
        o.addProperty("DeklaracjaOd", date(f.from));
        o.addProperty("DeklaracjaDo", date(f.to));
        o.addProperty("DataPublikacji", date(f.from));
        o.addProperty("DeklaracjaWdol", false);
        String[] last = lastDeclared.get(c.contractor + "/" + f.code);
        if (last != null) {
            o.addProperty("DeklaracjaData", last[0]);
            o.addProperty("DeklaracjaUzytkownik", last[1]);
        }
        return o;
    }

    /** Body: FreshListRequest; the contractor's forms with the name phrase, overlapping DateFrom..DateTo, sorted by SortOptions. */
    private StandInServer.Reply list(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject();
        JsonObject filter = body.has("Filter") ? body.getAsJsonObject("Filter") : new JsonObject();
        String name = filter.has("Name") ? filter.get("Name").getAsString().toLowerCase() : null;
        String dateFrom = c.str("DateFrom"), dateTo = c.str("DateTo");
        List<JsonObject> items = new ArrayList<>();
        for (Form f : forms) {
            JsonObject o = item(c, f);
            if (form(c, f.code) == null || (name != null && !f.name.toLowerCase().contains(name))
                    || (dateFrom != null && date(f.to).compareTo(dateFrom) < 0) || (dateTo != null && date(f.from).substring(0, 10).compareTo(dateTo) > 0)) continue;
            items.add(o);
        }
        JsonObject sort = body.has("SortOptions") ? body.getAsJsonObject("SortOptions") : null;
        if (sort != null && sort.has("OrderBy")) {
            String by = sort.get("OrderBy").getAsString();
            Comparator<JsonObject> order = Comparator.comparing(o -> o.has(by) ? o.get(by).getAsString() : "");
            items.sort("desc".equalsIgnoreCase(sort.has("OrderDir") ? sort.get("OrderDir").getAsString() : "") ? order.reversed() : order);
        }
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("Items", list);
        reply.addProperty("TotalCount", list.size());
        return ok(reply);
    }

    /** Body: {Kod}; the form's products with their deliveries and the contractor's declarations and values. */
    private StandInServer.Reply positions(StandInServer.Call c) {
        Form f = form(c, c.str("Kod"));
        if (f == null) return error(404, "NotFound", "Brak formularza");
        JsonArray list = new JsonArray();
        for (Position p : f.positions) {
            Data.Product product = data.product(p.product);
            JsonObject o = new JsonObject();
            o.addProperty("FormPozId", p.id);
            o.addProperty("FormEstymacjeNagId", Integer.parseInt(f.code));
            o.addProperty("Indeks", p.product);
            o.addProperty("TowarNazwa", product.name);
            o.addProperty("JM", product.unit);
            o.addProperty("Paczka", p.pack);
            o.addProperty("EstymacjaProcent", p.percent);
            o.addProperty("IloscDni", p.days.size());
            o.addProperty("CenaNetto", product.priceNetto);
            o.addProperty("CenaBrutto", product.priceBrutto);
            JsonArray days = new JsonArray();
            for (Day d : p.days) {
                Double[] counts = declared.getOrDefault(c.contractor + "/" + p.id + "/" + d.day, new Double[]{0.0, 0.0});
                JsonObject e = new JsonObject();
                e.addProperty("FormPozId", p.id);
                e.addProperty("DzienNumer", d.day);
                e.addProperty("DostawaData", date(d.delivery));
                e.addProperty("DataUwolnienia", date(d.release));
                e.addProperty("DeklaracjaIlosc", counts[0]);
                e.addProperty("DeklaracjaIloscZmiana", counts[1]);
                days.add(e);
            }
            o.add("Estymacje", days);
            double total = total(c, p);
            o.addProperty("WartoscNetto", total * product.priceNetto);
            o.addProperty("WartoscBrutto", total * product.priceBrutto);
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("Items", list);
        reply.addProperty("TotalCount", list.size());
        return ok(reply);
    }

    /** All the position's declared pieces: each day's change where one was made, else its declaration. */
    private double total(StandInServer.Call c, Position p) {
        double total = 0;
        for (Day d : p.days) {
            Double[] counts = declared.get(c.contractor + "/" + p.id + "/" + d.day);
            if (counts != null) total += counts[1] != 0 ? counts[1] : counts[0];
        }
        return total;
    }

    /** Body: FreshDetailsEstimationRequest; keeps the day's counts, answers the position's new values. */
    private StandInServer.Reply estimate(StandInServer.Call c) {
        Form f = form(c, c.str("Kod"));
        String pozId = c.str("FormPozId"), day = c.str("DzienNumer");
        Position p = f == null ? null : f.positions.stream().filter(x -> String.valueOf(x.id).equals(pozId)).findFirst().orElse(null);
        if (p == null || p.days.stream().noneMatch(d -> String.valueOf(d.day).equals(day))) return error(404, "NotFound", "Brak pozycji formularza");
        if (!f.status.equals("Zbieranie deklaracji") && !f.status.equals("Korekty deklaracji")) return error(400, "Closed", "Formularz jest zamknięty");
        Double[] counts = {number(c, "DeklaracjaIlosc"), number(c, "DeklaracjaIloscZmiana")};
        declared.put(c.contractor + "/" + p.id + "/" + day, counts);
        lastDeclared.put(c.contractor + "/" + f.code, new String[]{LocalDateTime.now().withNano(0).toString(), c.user.login});
        Data.Product product = data.product(p.product);
        JsonObject o = new JsonObject();
        o.addProperty("TowarId", p.product);
        o.addProperty("DeklaracjaIlosc", counts[0]);
        o.addProperty("DeklaracjaIloscZmiana", counts[1]);
        o.addProperty("WartoscNetto", total(c, p) * product.priceNetto);
        o.addProperty("WartoscBrutto", total(c, p) * product.priceBrutto);
        return ok(o);
    }

    private static double number(StandInServer.Call c, String name) {
        JsonElement e = c.body.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}
