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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's complaint endpoints (not part of the app): per contractor the positions of
 * the complaint being built (products of its invoices, at most the invoiced quantity) and the
 * complaints sent. Sending turns the positions into a complaint, which the history, the details
 * and the counter show. Types, reasons, statuses and the complaints sent before come from
 * data/complaints.json; a complaint's deliveries are its orders' in data/orders.json.
 */
class ComplaintRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A sent complaint: its number (also its NagId), kind, date, status, invoice, positions, comments. */
    static class Complaint {
        String number;
        JsonObject type;
        String invoice;
        LocalDateTime date = LocalDateTime.now().withNano(0);
        String status;
        String description;
        List<JsonObject> positions = new ArrayList<>();
        List<Map<String, Object>> comments = new ArrayList<>();
        /** The files sent with it: name, type, content. */
        List<String[]> files = new ArrayList<>();
    }

    private final Data data;
    private final JsonObject dict;
    /** data/orders.json's orders: a delivered one names its Dostawa and its invoices. */
    private final JsonArray orders;
    private final Map<String, List<JsonObject>> building = new HashMap<>();
    private final Map<String, List<Complaint>> sent = new HashMap<>();
    /** Per contractor the product photos sent for a central-assortment (group "2") or fresh (group "1") complaint: id, product, type, content, position (null until added), group. */
    private final Map<String, List<String[]>> photos = new HashMap<>();
    private int nextId = 1;

    private ComplaintRoutes(StandInServer server) throws IOException {
        data = server.data;
        dict = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY,
                "stubs/server/data")).resolve("complaints.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        orders = JsonParser.parseString(Files.readString(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("orders.json"))).getAsJsonObject().getAsJsonArray("orders");
        for (JsonElement e : dict.getAsJsonArray("complaints")) {
            JsonObject o = e.getAsJsonObject();
            Complaint m = new Complaint();
            m.number = o.get("number").getAsString();
            m.invoice = o.get("invoice").getAsString();
            m.status = o.get("status").getAsString();
            m.date = m.date.minusDays(o.get("daysAgo").getAsInt());
            for (JsonElement t : dict.getAsJsonArray("types")) {
                if (t.getAsJsonObject().get("Id").equals(o.get("type"))) m.type = t.getAsJsonObject();
            }
            for (JsonElement x : o.getAsJsonArray("positions")) {
                JsonObject d = x.getAsJsonObject().deepCopy();
                Data.Product p = data.product(d.get("TowarId").getAsString());
                d.addProperty("Id", nextId++);
                d.addProperty("NagId", m.number);
                d.addProperty("DokNagId", m.invoice);
                d.addProperty("TowarNazwa", p.name);
                d.addProperty("Jm", p.unit);
                d.addProperty("CenaNetto", String.valueOf(p.priceNetto));
                d.addProperty("StatusOpis", m.status);
                m.positions.add(d);
            }
            sent.computeIfAbsent(o.get("contractor").getAsString(), k -> new ArrayList<>()).add(m);
        }
    }

    static void register(StandInServer s) throws IOException {
        ComplaintRoutes r = new ComplaintRoutes(s);
        String p = "api/mobile/complaint/";
        s.route("GET", p + "getComplaintStatuses", true, c -> ok(r.dict.get("statuses")));
        s.route("GET", p + "getComplaintTypes/{bu}/{k}/{fresh}", true, c -> ok(r.dict.get("types")));
        s.route("GET", p + "getComplaintReasons2/{type}/{doc}/{product}", true, c -> ok(r.dict.get("reasons")));
        s.route("GET", p + "getDeliveries2/{bu}/{k}", true, r::deliveries);
        s.route("GET", p + "getComplaintProductsPopup2/{invoice}", true, r::popup);
        s.route("GET", p + "complaints2/{k}", true, r::synced);
        s.route("GET", p + "GetAttachments", true, c -> r.photos(c, "2"));
        s.route("POST", p + "sendComplaintAttachment", true, c -> r.photo(c, "2"));
        s.route("POST", p + "removeComplaintAttachment", true, r::removePhoto);
        s.route("GET", p + "GetAttachmentsFresh", true, c -> r.photos(c, "1"));
        s.route("POST", p + "sendFreshComplaintAttachment", true, c -> r.photo(c, "1"));
        s.route("POST", p + "removeFreshComplaintAttachment", true, r::removePhoto);
        s.route("GET", p + "GetFreshAttachmentsPackage/{id}/{product}", true, c -> r.zip(c, c.params.get(0), c.params.get(1)));
        s.route("POST", p + "getComplaintAvailableFields", true,
                c -> { JsonObject o = new JsonObject(); o.addProperty("Success", true); o.add("Data", r.dict.getAsJsonObject("fields").get(String.valueOf(c.str("type")))); return ok(o); });
        s.route("GET", p + "getAttachmentsPackage", true, c -> r.zip(c, c.query.get("headerId"), c.query.get("productId")));
        s.route("GET", p + "getDocumentsForComplaints/{bu}/{k}/{days}", true, r::documents);
        s.route("GET", p + "getProducts2/{bu}/{k}", true, r::products);
        s.route("POST", p + "addComplaintPosition2/{bu}/{k}", true, r::add);
        s.route("GET", p + "getComplaintPositions2/{bu}/{k}", true, c -> ok(r.building(c, c.params.get(1))));
        s.route("GET", p + "deleteComplaintPosition/{bu}/{k}/{id}", true,
                c -> ok(r.building(c, c.params.get(1)).removeIf(o -> o.get("ComplaintId").getAsString().equals(c.params.get(2)))));
        s.route("POST", p + "updateComplaintPosition2", true, r::update);
        s.route("GET", p + "sendComplaint2/{bu}/{k}", true, r::send);
        s.route("POST", p + "sendOtherComplaint/{bu}/{k}", true, r::sendOther);
        s.route("POST", p + "getComplaintHistory/{bu}/{k}", true, r::history);
        s.route("GET", p + "getComplaintDetailsHeader/{id}/{k}", true, r::header);
        s.route("GET", p + "getComplaintDetailPositions2/{bu}/{k}/{id}", true, c -> {
            Complaint m = r.find(c, c.params.get(1), c.params.get(2));
            return m == null ? error(404, "NotFound", "Brak reklamacji") : ok(m.positions);
        });
        s.route("GET", p + "getOtherComplaintDetails/{bu}/{k}/{id}", true, r::other);
        s.route("POST", p + "getOtherComplaintAttachment/{id}/{i}", true, c -> {
            Complaint m = c.user.contractors.stream().map(k -> r.find(c, k, c.params.get(0))).filter(x -> x != null).findFirst().orElse(null);
            return m == null ? error(404, "NotFound", "Brak reklamacji") : ok(m.files.get(Integer.parseInt(c.params.get(1)))[2]);
        });
        s.route("POST", p + "sendComplaintComment", true, r::comment);
        s.route("GET", p + "complaintCount", true, c -> ok(r.open(c).size()));
        s.route("GET", p + "getLastComplaints", true, r::last);
    }

    private Data.Contractor contractor(StandInServer.Call c, String id) {
        return c.user.contractors.contains(id) ? data.contractor(id) : null;
    }

    private List<JsonObject> building(StandInServer.Call c, String contractor) {
        return building.computeIfAbsent(contractor, k -> new ArrayList<>());
    }

    private JsonObject invoice(Data.Document d) {
        JsonObject o = new JsonObject();
        o.addProperty("DokNagId", d.id);
        o.addProperty("TerminPlatnosci", d.dueDate);
        o.addProperty("WarunekWysylki", dict.getAsJsonArray("central").contains(new com.google.gson.JsonPrimitive(d.id)) ? "PK" : "");
        o.addProperty("IsDeliveryDocument", false);
        return o;
    }

    /** The contractor's invoices, only those with the product when towarId is given. */
    private StandInServer.Reply documents(StandInServer.Call c) {
        Data.Contractor k = contractor(c, c.params.get(1));
        if (k == null) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        String product = c.query.get("towarId");
        JsonArray list = new JsonArray();
        for (Data.Document d : k.documents) {
            if (product == null || d.lines.stream().anyMatch(l -> l.product.equals(product))) list.add(invoice(d));
        }
        return ok(list);
    }

    /** The contractor's deliveries (of its orders in data/orders.json) within daysNumber days, of the invoice and with the product when given. */
    private StandInServer.Reply deliveries(StandInServer.Call c) {
        if (contractor(c, c.params.get(1)) == null) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        String invoice = c.query.get("invoiceNumber"), product = c.query.get("productId"), days = c.query.get("daysNumber");
        JsonArray list = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            boolean withProduct = product == null;
            for (JsonElement l : o.getAsJsonArray("Pozycje")) withProduct |= l.getAsJsonObject().get("TowarId").getAsString().equals(product);
            if (!o.has("Dostawa") || !o.get("KontrahentId").getAsString().equals(c.params.get(1)) || !withProduct
                    || (days != null && o.get("daysAgo").getAsInt() > Integer.parseInt(days))
                    || (invoice != null && !o.getAsJsonArray("Faktury").contains(new com.google.gson.JsonPrimitive(invoice)))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("DeliveryNumber", o.get("Dostawa").getAsString());
            d.addProperty("DeliveryStatus", o.get("Status").getAsString());
            list.add(d);
        }
        return ok(list);
    }

    /** ComplaintPopupProduct: the complaints already sent on the invoice by the user's contractors and the products they claim. */
    private StandInServer.Reply popup(StandInServer.Call c) {
        List<Object> complaints = new ArrayList<>(), products = new ArrayList<>();
        for (String k : c.user.contractors) {
            for (Complaint m : sent.getOrDefault(k, List.of())) {
                if (!c.params.get(0).equals(m.invoice)) continue;
                complaints.add(Map.of("ComplaintId", m.number, "Utworzono", m.date.format(TIME)));
                for (JsonObject d : m.positions) {
                    products.add(Map.of("Ilosc", d.get("ItemValue").getAsString(), "Nazwa", d.get("TowarNazwa").getAsString(), "TowarId", d.get("TowarId").getAsString(), "Gratis", false));
                }
            }
        }
        return ok(Map.of("Complaints", complaints, "Products", products));
    }

    /** The contractor's complaints (Complaint, with their Pozycje) for the synced table. */
    private StandInServer.Reply synced(StandInServer.Call c) {
        if (contractor(c, c.params.get(0)) == null) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        List<Object> list = new ArrayList<>();
        for (Complaint m : sent.getOrDefault(c.params.get(0), List.of())) {
            List<Object> positions = new ArrayList<>();
            for (JsonObject d : m.positions) {
                positions.add(Map.of("Id", d.get("Id").getAsInt(), "DokNagId", m.invoice == null ? "" : m.invoice, "TowarId", d.get("TowarId").getAsString(),
                        "NazwaTowaru", d.get("TowarNazwa").getAsString(), "Jm", d.get("Jm").getAsString(), "StatusPoz", m.status));
            }
            list.add(Map.of("NagId", m.number, "KontrahentId", c.params.get(0), "StatusNag", m.status, "Data", m.date.format(TIME),
                    "Rodzaj", m.type.get("Name").getAsString(), "Uzytkownik", c.user.login, "Pozycje", positions));
        }
        return ok(list);
    }

    /** The products of the contractor's invoices (of one invoice with invoiceNumber), with the invoiced quantity. */
    private StandInServer.Reply products(StandInServer.Call c) {
        Data.Contractor k = contractor(c, c.params.get(1));
        if (k == null) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        String invoice = c.query.get("invoiceNumber");
        Map<String, JsonObject> list = new LinkedHashMap<>();
        for (Data.Document d : k.documents) {
            if (invoice != null && !invoice.equals(d.id)) continue;
            for (Data.Line l : d.lines) {
                Data.Product p = data.product(l.product);
                JsonObject o = list.computeIfAbsent(l.product, id -> new JsonObject());
                o.addProperty("Id", p.id);
                o.addProperty("Name", p.name);
                o.addProperty("Unit", p.unit);
                o.addProperty("Barcode", p.ean.isEmpty() ? "" : p.ean.get(0));
                o.addProperty("DokNagId", d.id);
                o.addProperty("DocumentsCount", (o.has("DocumentsCount") ? o.get("DocumentsCount").getAsDouble() : 0) + l.quantity);
            }
        }
        return ok(list.values());
    }

    private static double invoiced(Data.Contractor k, String invoice, String product) {
        return k.documents.stream().filter(d -> d.id.equals(invoice)).flatMap(d -> d.lines.stream())
                .filter(l -> l.product.equals(product)).mapToDouble(l -> l.quantity).sum();
    }

    /** A position of a product on one of the contractor's invoices; the quantity at most what is invoiced less what is claimed. */
    private StandInServer.Reply add(StandInServer.Call c) {
        Data.Contractor k = contractor(c, c.params.get(1));
        if (k == null) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        JsonObject b = c.body.getAsJsonObject();
        String invoice = c.str("InvoiceNumber"), product = c.str("ProductId"), reason = c.str("Reason");
        double quantity = b.has("ItemValue") && !b.get("ItemValue").isJsonNull() ? b.get("ItemValue").getAsDouble() : 0;
        List<JsonObject> positions = building(c, k.id);
        double claimed = positions.stream().filter(o -> o.get("ProductId").getAsString().equals(product))
                .mapToDouble(o -> o.get("ItemValue").getAsDouble()).sum();
        String message = null;
        if (!positions.isEmpty() && !positions.get(0).get("InvoiceNumber").getAsString().equals(invoice)) {
            message = "Reklamacja może dotyczyć tylko jednej faktury.";
        } else if (reason == null || invoiced(k, invoice, product) == 0) {
            message = "Nie wybrano produktu, faktury lub powodu.";
        } else if (quantity <= 0 || claimed + quantity > invoiced(k, invoice, product)) {
            message = "Ilość większa niż na fakturze.";
        }
        if (message != null) return ok(Map.of("Success", false, "Message", message));
        Data.Product p = data.product(product);
        JsonObject o = b.deepCopy();
        o.addProperty("ComplaintId", nextId++);
        o.addProperty("ComplaintTypeId", Integer.parseInt(c.str("ComplaintTypeId")));
        o.addProperty("CreateDate", LocalDateTime.now().format(TIME));
        o.addProperty("ProductName", p.name);
        o.addProperty("Unit", p.unit);
        o.addProperty("ItemValue", quantity);
        o.addProperty("Quantity", invoiced(k, invoice, product));
        o.addProperty("Price", p.priceNetto);
        for (JsonElement r : dict.getAsJsonArray("reasons")) {
            if (r.getAsJsonObject().get("Symbol").getAsString().equals(reason)) o.add("ReasonDescription", r.getAsJsonObject().get("Opis"));
        }
        String group = b.has("CentralWarehouse") && b.get("CentralWarehouse").getAsBoolean() ? "2" : b.has("Fresh") && b.get("Fresh").getAsBoolean() ? "1" : null;
        photos.getOrDefault(k.id, List.of()).stream().filter(f -> f[1].equals(product) && f[4] == null && f[5].equals(group)).forEach(f -> f[4] = o.get("ComplaintId").getAsString());
        positions.add(o);
        return ok(Map.of("Success", true, "Data", o));
    }

    /** A new claimed quantity of a position being built; with the product's other positions at most what is invoiced. */
    private StandInServer.Reply update(StandInServer.Call c) {
        double quantity = c.body.getAsJsonObject().get("ItemValue").getAsDouble();
        for (String k : c.user.contractors) {
            for (JsonObject o : building(c, k)) {
                if (!o.get("ComplaintId").getAsString().equals(c.str("ComplaintId"))) continue;
                double others = building(c, k).stream().filter(x -> x != o && x.get("ProductId").equals(o.get("ProductId")))
                        .mapToDouble(x -> x.get("ItemValue").getAsDouble()).sum();
                if (quantity <= 0 || others + quantity > o.get("Quantity").getAsDouble()) {
                    return ok(Map.of("Success", false, "Message", "Ilość większa niż na fakturze."));
                }
                o.addProperty("ItemValue", quantity);
                return ok(Map.of("Success", true, "Data", true));
            }
        }
        return ok(Map.of("Success", false, "Message", "Brak pozycji."));
    }

    /** The positions become a complaint of the first position's type and invoice; none: refused. */
    private StandInServer.Reply send(StandInServer.Call c) {
        String k = c.params.get(1);
        List<JsonObject> positions = building(c, k);
        if (positions.isEmpty()) return ok(Map.of("Success", false, "Message", "Reklamacja nie ma pozycji."));
        Complaint m = new Complaint();
        List<Complaint> list = sent.computeIfAbsent(k, x -> new ArrayList<>());
        m.number = "1" + k + String.format("%04d", list.size() + 1);
        m.invoice = positions.get(0).get("InvoiceNumber").getAsString();
        m.status = dict.getAsJsonArray("statuses").get(0).getAsString();
        for (JsonElement t : dict.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("Id").getAsInt() == positions.get(0).get("ComplaintTypeId").getAsInt()) m.type = t.getAsJsonObject();
        }
        for (JsonObject o : positions) {
            JsonObject d = new JsonObject();
            d.addProperty("Id", o.get("ComplaintId").getAsInt());
            d.addProperty("NagId", m.number);
            d.addProperty("DokNagId", m.invoice);
            d.add("TowarId", o.get("ProductId"));
            d.add("TowarNazwa", o.get("ProductName"));
            d.add("Jm", o.get("Unit"));
            d.add("ItemValue", o.get("ItemValue"));
            d.addProperty("CenaNetto", o.get("Price").getAsString());
            d.add("PowodReklamacji", o.get("ReasonDescription"));
            d.addProperty("Status", "N");
            d.addProperty("StatusOpis", m.status);
            d.addProperty("StatusReklamacji", "Oczekująca na decyzję");
            d.add("IsCentralWarehouse", o.get("CentralWarehouse"));
            d.add("IsFresh", o.get("Fresh"));
            for (String[] f : photos.getOrDefault(k, List.of())) {
                if (o.get("ComplaintId").getAsString().equals(f[4])) d.addProperty(f[5].equals("2") ? "CentralWarehouseAttachmentId" : "FreshAttachmentId", m.number);
            }
            m.positions.add(d);
        }
        list.add(m);
        positions.clear();
        return ok(Map.of("Success", true, "Data", list.size()));
    }

    /** A complaint of the "other" type from the multipart Message part and its files, answered by the customer service (its number not starting with 1). */
    private StandInServer.Reply sendOther(StandInServer.Call c) {
        java.util.regex.Matcher message = java.util.regex.Pattern.compile("name=\"Message\"[^\\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", java.util.regex.Pattern.DOTALL).matcher(c.raw);
        if (!c.user.contractors.contains(c.params.get(1)) || !message.find() || message.group(1).isBlank()) {
            return ok(Map.of("Success", false, "Message", "Opisz reklamację."));
        }
        // The part is the message as the app's JSON converter writes a string.
        String text = message.group(1).startsWith("\"") ? JsonParser.parseString(message.group(1)).getAsString() : message.group(1);
        Complaint m = new Complaint();
        List<Complaint> list = sent.computeIfAbsent(c.params.get(1), x -> new ArrayList<>());
        m.number = "4" + c.params.get(1) + String.format("%04d", list.size() + 1);
        m.status = dict.getAsJsonArray("statuses").get(0).getAsString();
        for (JsonElement t : dict.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("Type").getAsString().equals("INNE")) m.type = t.getAsJsonObject();
        }
        m.comments.add(Map.of("Date", m.date.format(TIME), "Sender", c.user.name, "Message", text));
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"\r\nContent-Type: ([^\r\n]*)\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                java.util.regex.Pattern.DOTALL).matcher(c.raw);
        while (file.find()) m.files.add(new String[]{file.group(1), file.group(2), file.group(3)});
        list.add(m);
        return ok(Map.of("Success", true, "Data", list.size()));
    }

    /** A product photo of the group from the multipart ProductId, AttachmentType and file parts, kept until its position is added. */
    private StandInServer.Reply photo(StandInServer.Call c, String group) {
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("name=\"([^\"]*)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--",
                java.util.regex.Pattern.DOTALL).matcher(c.raw);
        Map<String, String> parts = new HashMap<>();
        while (part.find()) parts.put(part.group(1), part.group(2));
        if (c.contractor == null || parts.get("Image") == null || parts.getOrDefault("ProductId", "").isEmpty()) return ok(false);
        photos.computeIfAbsent(c.contractor, x -> new ArrayList<>())
                .add(new String[]{String.valueOf(nextId++), parts.get("ProductId"), parts.get("AttachmentType"), parts.get("Image"), null, group});
        return ok(true);
    }

    /** The photo of the id in the body taken away. */
    private StandInServer.Reply removePhoto(StandInServer.Call c) {
        return ok(c.body != null && photos.getOrDefault(c.contractor, new ArrayList<>()).removeIf(f -> f[0].equals(c.body.getAsString())));
    }

    /** The group's photos sent and not yet added with a position, by their type; the samples are none. */
    private StandInServer.Reply photos(StandInServer.Call c, String group) {
        Map<String, List<Object>> list = new LinkedHashMap<>(Map.of("article", new ArrayList<>(), "label", new ArrayList<>(), "temp_monit", new ArrayList<>()));
        if (!"true".equals(c.query.get("samples"))) for (String[] f : photos.getOrDefault(c.contractor, List.of())) {
            if (f[4] == null && f[5].equals(group)) list.get(f[2].equals("T") ? "article" : f[2].equals("E") ? "label" : "temp_monit")
                    .add(Map.of("id", Integer.parseInt(f[0]), "url", "complaint/photo/" + f[0], "thumb", "complaint/photo/" + f[0]));
        }
        return ok(list);
    }

    /** A ZIP of the photos of the complaint's positions of the product. */
    private StandInServer.Reply zip(StandInServer.Call c, String id, String product) throws IOException {
        Complaint m = find(c, c.contractor, id);
        if (m == null) return error(404, "NotFound", "Brak reklamacji");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (JsonObject d : m.positions) {
                if (!d.get("TowarId").getAsString().equals(product)) continue;
                for (String[] f : photos.getOrDefault(c.contractor, List.of())) {
                    if (!d.get("Id").getAsString().equals(f[4])) continue;
                    zip.putNextEntry(new java.util.zip.ZipEntry("zdjecie_" + f[0] + ".jpg"));
                    zip.write(f[3].getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return ok(out.toByteArray());
    }

    private Map<String, Object> row(Complaint m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("NrRek", m.number);
        o.put("DataRej", m.date.format(TIME));
        o.put("Rodzaj", m.type.get("Name").getAsString());
        o.put("RodzajId", m.type.get("Id").getAsInt());
        o.put("TowarCount", m.positions.size());
        o.put("Status", m.status);
        o.put("DokNagId", m.invoice == null ? "" : m.invoice);
        return o;
    }

    /** The contractor's sent complaints, newest first, registered within DataOd..DataDo, of Status when given. */
    private StandInServer.Reply history(StandInServer.Call c) {
        String from = c.str("DataOd"), to = c.str("DataDo"), status = c.str("Status");
        List<Object> list = new ArrayList<>();
        for (Complaint m : sent.getOrDefault(c.params.get(1), List.of())) {
            LocalDate day = m.date.toLocalDate();
            if ((from != null && day.isBefore(LocalDate.parse(from))) || (to != null && day.isAfter(LocalDate.parse(to)))
                    || (status != null && !status.isEmpty() && !status.equals(m.status))) continue;
            list.add(0, row(m));
        }
        return ok(list);
    }

    /** The user's complaints not yet closed (their status is not the last one). */
    private List<Complaint> open(StandInServer.Call c) {
        JsonArray statuses = dict.getAsJsonArray("statuses");
        String done = statuses.get(statuses.size() - 1).getAsString();
        List<Complaint> list = new ArrayList<>();
        c.user.contractors.forEach(k -> sent.getOrDefault(k, List.of()).stream().filter(m -> !done.equals(m.status)).forEach(list::add));
        return list;
    }

    private StandInServer.Reply last(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (Complaint m : open(c)) {
            list.add(0, Map.of("Id", m.number, "Date", m.date.format(TIME), "IsDone", false,
                    "Product", m.positions.isEmpty() ? m.type.get("Name").getAsString() : m.positions.get(0).get("TowarNazwa").getAsString(),
                    "ProductCount", m.positions.size()));
        }
        return ok(Map.of("InProgress", list.size(), "Complaints", list));
    }

    private Complaint find(StandInServer.Call c, String contractor, String id) {
        if (!c.user.contractors.contains(contractor)) return null;
        return sent.getOrDefault(contractor, List.of()).stream().filter(m -> m.number.equals(id)).findFirst().orElse(null);
    }

    private StandInServer.Reply header(StandInServer.Call c) {
        Complaint m = find(c, c.params.get(1), c.params.get(0));
        if (m == null) return error(404, "NotFound", "Brak reklamacji");
        Map<String, Object> o = row(m);
        o.put("NagId", m.number);
        o.put("KontrahentId", c.params.get(1));
        o.put("Data", m.date.format(TIME));
        o.put("Utworzono", m.date.format(TIME));
        o.put("Uzytkownik", c.user.login);
        o.put("StatusOpis", m.status);
        return ok(o);
    }

    private StandInServer.Reply other(StandInServer.Call c) {
        Complaint m = find(c, c.params.get(1), c.params.get(2));
        if (m == null) return error(404, "NotFound", "Brak reklamacji");
        List<Object> files = new ArrayList<>();
        for (int i = 0; i < m.files.size(); i++) {
            files.add(Map.of("Name", m.files.get(i)[0], "MimeType", m.files.get(i)[1], "DownloadUrl", "complaint/getOtherComplaintAttachment/" + m.number + "/" + i));
        }
        return ok(Map.of("NagId", m.number, "ContractorId", c.params.get(1), "Comments", m.comments, "Attachments", files));
    }

    /** A comment of the user on one of the contractors' complaints. */
    private StandInServer.Reply comment(StandInServer.Call c) {
        for (String k : c.user.contractors) {
            Complaint m = find(c, k, c.str("NagId"));
            if (m == null) continue;
            m.comments.add(Map.of("Date", LocalDateTime.now().format(TIME), "Sender", c.user.name, "Message", c.str("Message")));
            return ok(true);
        }
        return ok(false);
    }
}
