/*
 * Loads orders.json once when built: each invoice gets a date daysAgo before today, a due date 14
 * days later and a paid sum of its lines' gross prices, and joins its contractor's documents,
 * while past orders get a send date and are added to the order lists shared with CartRoutes. Each
 * order's HeaderId, IDX, status "N" and position ids (HeaderId × 100 + position number) are given
 * lazily by all(), which the order lookups go through. Only orders with status "N" or an awaiting
 * status count as open, and only those can be locked, cancelled or edited. Cancelled positions
 * stay in Pozycje with a Cancelled flag. Ordering again adds quantities to the cart and notifies
 * the hub, and each invoice download is a generated one-page PDF.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's order endpoints (not part of the app): the orders sent from the cart (kept
 * by CartRoutes as sent) and those of data/orders.json, each with the status, number and edit lock
 * the server gives it; their positions, edits, confirmation, rejection and cancellation; ordering
 * again into the cart; the invoices' document files and their download.
 */
class OrderRoutes {

    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The statuses of orders that await the customer's confirmation. */
    private static final Set<String> AWAITING = Set.of("B", "B_PH", "B_KH");

    private final Data data;
    private final CartRoutes cart;
    private int next = 1;

    private OrderRoutes(StandInServer server, CartRoutes cart) throws IOException {
        this.data = server.data;
        this.cart = cart;
        String file = new String(Files.readAllBytes(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("orders.json")), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(file).getAsJsonObject();
        // Invoices issued lately, dated daysAgo before today and paid, join the contractor's documents.
        for (JsonElement e : root.getAsJsonArray("invoices")) {
            Data.Document doc = StandInServer.GSON.fromJson(e, Data.Document.class);
            doc.date = LocalDate.now().minusDays(e.getAsJsonObject().get("daysAgo").getAsInt()).toString();
            doc.dueDate = LocalDate.parse(doc.date).plusDays(14).toString();
            for (Data.Line l : doc.lines) doc.paid += data.product(l.product).priceBrutto * l.quantity;
            doc.paid = round(doc.paid);
            data.contractor(e.getAsJsonObject().get("contractor").getAsString()).documents.add(doc);
        }
        // Orders placed before: as the app sends them, dated daysAgo before today.
        for (JsonElement e : root.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("DataWyslania", LocalDateTime.now().minusDays(o.remove("daysAgo").getAsInt()).withNano(0).format(SENT));
            cart.orders.computeIfAbsent(o.get("KontrahentId").getAsString(), k -> new ArrayList<>()).add(o);
        }
    }

    static void register(StandInServer s, CartRoutes cart) throws IOException {
        OrderRoutes r = new OrderRoutes(s, cart);
        s.route("GET", "api/mobile/orders/GetOrderHeaders", true, r::headers);
        s.route("GET", "api/mobile/orders/GetOrderPositions", true, c -> r.positions(c, r.order(c, c.query.get("orderIdx"))));
        s.route("PUT", "api/mobile/orders/SetOrderEditLock", true, r::lock);
        s.route("POST", "api/mobile/orders/CancelOrder", true, r::cancel);
        s.route("POST", "api/mobile/orders/CheckOrderLogisticMinimum", true, r::logisticMinimum);
        s.route("POST", "api/mobile/orders/SubmitOrders", true, c -> r.confirm(c, "P"));
        s.route("POST", "api/mobile/orders/rejectOrders", true, c -> r.confirm(c, "O"));
        s.route("POST", "api/mobile/orders/zamowienieEdycja/{bu}", true, r::edit);
        s.route("POST", "api/mobile/orders/CheckIdx", true, r::checkIdx);
        s.route("POST", "api/order/rewriteOrdersToBasket", true, r::rewrite);
        s.route("GET", "api/mobile/documents/getDocumentsLas/{bu}/{cid}/{payer}", true, r::documents);
        s.route("POST", "api/mobile/documents/getDocumentLas", true, r::document);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The user's orders, each given on first sight its number, IDX, status and position ids. */
    private List<JsonObject> all(StandInServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (String k : c.user.contractors) {
            for (JsonObject o : cart.orders.getOrDefault(k, List.of())) {
                if (!o.has("HeaderId")) {
                    o.addProperty("HeaderId", next++);
                    if (str(o, "IDX") == null) o.addProperty("IDX", o.get("ZewNagId").getAsString());
                    if (!o.has("Status")) o.addProperty("Status", "N");
                    int n = 0;
                    for (JsonElement p : o.getAsJsonArray("Pozycje")) p.getAsJsonObject().addProperty("PositionId", o.get("HeaderId").getAsInt() * 100 + ++n);
                }
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject order(StandInServer.Call c, String idx) {
        for (JsonObject o : all(c)) {
            if (o.get("IDX").getAsString().equals(idx)) return o;
        }
        return null;
    }

    private static boolean open(JsonObject o) {
        return "N".equals(str(o, "Status")) || AWAITING.contains(str(o, "Status"));
    }

    /** The positions still ordered: those not cancelled. */
    private static List<JsonObject> lines(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : o.getAsJsonArray("Pozycje")) {
            if (!p.getAsJsonObject().has("Cancelled")) list.add(p.getAsJsonObject());
        }
        return list;
    }

    private double value(JsonObject o, boolean gross) {
        double sum = 0;
        for (JsonObject p : lines(o)) {
            Data.Product product = data.product(p.get("TowarId").getAsString());
            sum += (gross ? product.priceBrutto : product.priceNetto) * p.get("Ilosc").getAsDouble();
        }
        return round(sum);
    }

    /** Order rows (the app's Order) of all the user's contractors. */
    private StandInServer.Reply headers(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonObject o : all(c)) {
            String locker = str(o, "LockedBy");
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("Idx", o.get("IDX").getAsString());
            h.put("HeaderId", o.get("HeaderId").getAsInt());
            h.put("SendDate", str(o, "DataWyslania"));
            h.put("IssueDate", str(o, "DataWyslania"));
            h.put("RealizationDate", str(o, "TerminRealizacji"));
            h.put("ContractorId", str(o, "KontrahentId"));
            h.put("Department", str(o, "Oddzial"));
            h.put("Description", str(o, "Opis"));
            h.put("PaymentMethod", str(o, "SposobPlatnosci"));
            h.put("Transport", str(o, "Transport"));
            h.put("Status", str(o, "Status"));
            h.put("Source", o.has("Zrodlo") ? str(o, "Zrodlo") : "Aplikacja");
            h.put("OfferType2", o.has("TypOferty2") ? o.get("TypOferty2").getAsInt() : 1);
            h.put("Market", str(o, "Targowe"));
            h.put("GrossValue", value(o, true));
            h.put("NetValue", value(o, false));
            h.put("User", c.user.login);
            h.put("InvoiceNumbers", o.has("Faktury") ? o.get("Faktury") : new JsonArray());
            h.put("CanEdit", open(o));
            h.put("LockEdit", locker != null && !locker.equals(c.query.get("ClientId")));
            list.add(h);
        }
        return ok(list);
    }

    /** OrderOffer rows of the order's positions, priced from the products; cancelled ones with quantity 0. */
    private StandInServer.Reply positions(StandInServer.Call c, JsonObject o) {
        if (o == null) return error(404, "NotFound", "Nie ma takiego zamówienia.");
        return ok(positionRows(o));
    }

    private List<Object> positionRows(JsonObject o) {
        List<Object> list = new ArrayList<>();
        boolean realized = "Z".equals(str(o, "Status"));
        for (JsonElement e : o.getAsJsonArray("Pozycje")) {
            JsonObject p = e.getAsJsonObject();
            Data.Product product = data.product(p.get("TowarId").getAsString());
            double q = p.has("Cancelled") ? 0 : p.get("Ilosc").getAsDouble();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ProductId", product.id);
            row.put("ProductName", product.name);
            row.put("NetPrice", product.priceNetto);
            row.put("GrossPrice", product.priceBrutto);
            row.put("VAT", product.vat);
            row.put("Quantity", q);
            row.put("RealizedQuantity", realized && p.has("Zrealizowano") ? p.get("Zrealizowano").getAsDouble() : q);
            row.put("NetValue", round(product.priceNetto * q));
            row.put("GrossValue", round(product.priceBrutto * q));
            row.put("Idx", o.get("IDX").getAsString());
            row.put("HeaderId", o.get("HeaderId").getAsInt());
            row.put("PositionId", p.get("PositionId").getAsLong());
            // A position ordered at the standard price (ConfirmStatusDictionary.STANDARD).
            row.put("ConfirmStatus", 1);
            list.add(row);
        }
        return list;
    }

    /** Locks the order for this client's edit (false when another client holds it) or frees it. */
    private StandInServer.Reply lock(StandInServer.Call c) {
        JsonObject o = order(c, c.query.get("orderIdx"));
        if (o == null) return ok(false);
        String client = c.query.get("ClientId");
        String locker = str(o, "LockedBy");
        if (locker != null && !locker.equals(client)) return ok(false);
        if (Boolean.parseBoolean(c.query.get("block"))) {
            if (!open(o)) return ok(false);
            o.addProperty("LockedBy", client);
        } else {
            o.remove("LockedBy");
        }
        return ok(true);
    }

    /** Cancels the named positions, or with none named the whole order; an order no longer open is not changed. */
    private StandInServer.Reply cancel(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject();
        JsonObject o = order(c, str(body, "OrderIdx"));
        if (o == null) return error(404, "NotFound", "Nie ma takiego zamówienia.");
        if (!open(o)) return ok(Map.of("Status", false, "LockEdit", false, "IsDeliveryDocument", true));
        List<Long> ids = new ArrayList<>();
        if (body.has("OrderPositionIds") && body.get("OrderPositionIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("OrderPositionIds")) ids.add(id.getAsLong());
        }
        for (JsonObject p : lines(o)) {
            if (ids.contains(p.get("PositionId").getAsLong())) p.addProperty("Cancelled", true);
        }
        if (ids.isEmpty() || lines(o).isEmpty()) o.addProperty("Status", "A");
        o.remove("LockedBy");
        return ok(Map.of("Status", true, "LockEdit", false, "IsDeliveryDocument", false));
    }

    /** Whether cancelling these positions leaves the order short of its contractor's logistic minimum. */
    private StandInServer.Reply logisticMinimum(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject();
        JsonObject o = order(c, str(body, "orderIdx"));
        if (o == null) return error(404, "NotFound", "Nie ma takiego zamówienia.");
        List<Long> ids = new ArrayList<>();
        if (body.has("orderPositionIds") && body.get("orderPositionIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("orderPositionIds")) ids.add(id.getAsLong());
        }
        double net = 0, gross = 0;
        for (JsonObject p : lines(o)) {
            if (ids.contains(p.get("PositionId").getAsLong())) continue;
            Data.Product product = data.product(p.get("TowarId").getAsString());
            net += product.priceNetto * p.get("Ilosc").getAsDouble();
            gross += product.priceBrutto * p.get("Ilosc").getAsDouble();
        }
        double minimum = data.contractor(str(o, "KontrahentId")).logisticMinimum;
        return ok(Map.of("ShowIcompleteLogisticMinimum", !ids.isEmpty() && net > 0 && net < minimum,
                "GrossValue", round(gross), "NetValue", round(net), "IsDeliveryDocument", !open(o)));
    }

    /** ConfirmOrderRequest rows: status, IDX, values and positions. */
    private Map<String, Object> confirmation(JsonObject o) {
        return Map.of("Status", str(o, "Status"), "Idx", o.get("IDX").getAsString(), "WartoscBrutto", value(o, true),
                "WartoscNetto", value(o, false), "Pozycje", positionRows(o));
    }

    /** SubmitOrders / rejectOrders: the awaiting orders named by number get the status. */
    private StandInServer.Reply confirm(StandInServer.Call c, String status) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : c.body.getAsJsonObject().getAsJsonArray("ZamIds")) ids.add(id.getAsInt());
        List<Object> list = new ArrayList<>();
        for (JsonObject o : all(c)) {
            if (!ids.contains(o.get("HeaderId").getAsInt())) continue;
            if (!AWAITING.contains(str(o, "Status"))) return error(409, "Conflict", "Zamówienie nie czeka na potwierdzenie.");
            o.addProperty("Status", status);
            list.add(confirmation(o));
        }
        return ok(list);
    }

    /** zamowienieEdycja: new quantities of an open order's products (0 cancels the position). */
    private StandInServer.Reply edit(StandInServer.Call c) {
        List<JsonObject> changed = new ArrayList<>();
        List<JsonObject> orders = all(c);
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            for (JsonObject o : orders) {
                if (o.get("HeaderId").getAsInt() != h.get("ZamNagId").getAsInt()) continue;
                if (!open(o)) return error(409, "Conflict", "Zamówienia nie można już zmienić.");
                for (JsonObject p : lines(o)) {
                    if (!p.get("TowarId").getAsString().equals(str(h, "TowarId"))) continue;
                    double q = h.get("Ilosc").getAsDouble();
                    if (q > 0) p.addProperty("Ilosc", q); else p.addProperty("Cancelled", true);
                }
                if (changed.stream().noneMatch(x -> x == o)) changed.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject o : changed) list.add(confirmation(o));
        return ok(list);
    }

    /** CheckIdx: each IDX marked with whether an order already has it. */
    private StandInServer.Reply checkIdx(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray()) {
            String idx = str(e.getAsJsonObject(), "Idx");
            list.add(Map.of("Idx", idx, "DoesIdxExist", order(c, idx) != null));
        }
        return ok(list);
    }

    /**
     * rewriteOrdersToBasket: the orders' products ("wszystko") or only what was not delivered
     * ("braki") go into the cart of the order's contractor, on top of what it holds; the hub tells
     * the user's connections for that contractor (RewriteOrdersToShoppingBasket).
     */
    private StandInServer.Reply rewrite(StandInServer.Call c) {
        JsonObject body = c.body.getAsJsonObject();
        boolean shortages = "braki".equals(str(body, "range"));
        List<String> ids = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("orderIds")) ids.add(id.getAsString());
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        int added = 0;
        Set<String> contractors = new LinkedHashSet<>();
        for (JsonObject o : all(c)) {
            if (!ids.contains(o.get("HeaderId").getAsString())) continue;
            String contractor = str(o, "KontrahentId");
            contractors.add(contractor);
            for (JsonObject p : lines(o)) {
                double q = p.get("Ilosc").getAsDouble();
                if (shortages) q = p.has("Zrealizowano") ? q - p.get("Zrealizowano").getAsDouble() : 0;
                if (q <= 0) continue;
                Data.Product product = data.product(p.get("TowarId").getAsString());
                JsonObject row = cart.cart(c, contractor).rows.get(product.id);
                double total = q + (row == null || !row.has("Quantity") ? 0 : row.get("Quantity").getAsDouble());
                row = new JsonObject();
                row.addProperty("ProductId", product.id);
                row.addProperty("CustomerId", contractor);
                row.addProperty("Quantity", total);
                row.addProperty("QuantityString", String.valueOf(total));
                row.addProperty("NetPrice", product.priceNetto);
                row.addProperty("NetValue", round(product.priceNetto * total));
                row.addProperty("GrossValue", round(product.priceBrutto * total));
                row.addProperty("CreatedDate", now);
                row.addProperty("LastEditDate", now);
                cart.cart(c, contractor).rows.put(product.id, row);
                added++;
            }
        }
        for (String contractor : contractors) {
            JsonObject query = new JsonObject();
            query.addProperty("bu", c.user.businessUnit);
            query.addProperty("contractorId", contractor);
            query.addProperty("userId", Integer.parseInt(c.user.id));
            JsonObject rewritten = body.deepCopy();
            rewritten.addProperty("businessUnitSuffix", c.user.businessUnit);
            rewritten.add("queryParameters", query);
            JsonArray args = new JsonArray();
            args.add(rewritten);
            args.add(true);
            args.add(UUID.randomUUID().toString());
            cart.hub.send(null, c.user.login, contractor, "RewriteOrdersToShoppingBasket", args);
        }
        String message = added == 0 ? null : "Dodano do koszyka produkty: " + added;
        Map<String, Object> data = new LinkedHashMap<>();
        if (message != null) data.put("Message", message);
        return ok(Map.of("Data", data, "Success", added > 0));
    }

    /** OrderDocumentFile rows: one PDF per invoice of the contractor, named by the invoice's id. */
    private StandInServer.Reply documents(StandInServer.Call c) {
        String id = c.params.get(1);
        if (!c.user.contractors.contains(id)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<Object> list = new ArrayList<>();
        for (Data.Document doc : data.contractor(id).documents) {
            list.add(Map.of("EcmId", doc.id, "IloscStron", 1, "DataDodaniaDokumentu", doc.date,
                    "Pliki", List.of(Map.of("filename", doc.number.replace('/', '_') + ".pdf", "Url", "documents/" + id + "/" + doc.id))));
        }
        return ok(list);
    }

    /** getDocumentLas: the file's content (a one-page PDF listing the invoice) and name. */
    private StandInServer.Reply document(StandInServer.Call c) {
        String[] url = str(c.body.getAsJsonObject(), "Url").split("/");
        if (url.length != 3 || !c.user.contractors.contains(url[1])) return error(404, "NotFound", "Nie ma takiego pliku.");
        for (Data.Document doc : data.contractor(url[1]).documents) {
            if (!doc.id.equals(url[2])) continue;
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td (Faktura ").append(doc.number).append(" z ").append(doc.date).append(") Tj");
            for (Data.Line l : doc.lines) text.append(" 0 -16 Td (").append(l.product).append(" x ").append(l.quantity).append(") Tj");
            text.append(" ET");
            String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R>>endobj\n"
                    + "4 0 obj<</Length " + text.length() + ">>stream\n" + text + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
            return ok(Map.of("content", pdf.getBytes(StandardCharsets.ISO_8859_1), "filename", str(c.body.getAsJsonObject(), "filename")));
        }
        return error(404, "NotFound", "Nie ma takiego pliku.");
    }
}
