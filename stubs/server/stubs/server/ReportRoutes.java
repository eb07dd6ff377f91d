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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's report endpoints (not part of the app): the monthly budgets of the contractor
 * in the KHid header, from data/reports.json. A month's budget is the sum of its sources; what the
 * month before left is carried on; what the current month leaves is lost at its end, announced the
 * last loseDays days.
 */
class ReportRoutes {

    private final JsonObject budgets;
    private final int loseDays;
    private final JsonObject deliveries;

    private final Data data;
    private final JsonArray orders;
    private final JsonObject bestsellerPim;

    private ReportRoutes(Data data) throws IOException {
        this.data = data;
        Path dir = Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"));
        JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("reports.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        budgets = o.getAsJsonObject("budgets");
        loseDays = o.get("loseDays").getAsInt();
        deliveries = o.getAsJsonObject("deliveries");
        bestsellerPim = o.getAsJsonObject("bestsellerPim");
        orders = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("orders.json")), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("orders");
    }

    static void register(StandInServer s) throws IOException {
        ReportRoutes r = new ReportRoutes(s.data);
        s.route("GET", "api/mobile/finances/getBudzety", true, c -> ok(r.months(c)));
        s.route("GET", "api/mobile/bestsellers/getBestselleryPim/{bu}", true, c -> ok(r.bestsellers(c, k -> true)));
        s.route("GET", "api/mobile/bestsellers/getBestselleryPimMakro/{bu}/{code}", true, c -> ok(r.bestsellers(c, k -> c.params.get(1).equals(k.region))));
        s.route("GET", "api/mobile/bestsellers/getBestselleryPimSektor/{bu}/{code}", true, c -> ok(r.bestsellers(c, k -> c.params.get(1).equals(k.kmGroup))));
        s.route("GET", "api/mobile/bestsellers/getBestselleryMiesiacPimSektor/{bu}/{code}", true, c -> ok(r.bestsellers(c, k -> c.params.get(1).equals(k.sector))));
        s.route("GET", "api/user/getBudget/0", true, r::status);
        s.route("GET", "api/mobile/finances/budgetInfo", true, r::info);
        s.route("GET", "api/mobile/finances/budgetSources", true, r::sources);
        s.route("GET", "api/mobile/finances/getListaProduktowBudzet/{bu}/{id}", true, c -> ok(r.budgetLines(c, c.params.get(1))));
        s.route("GET", "api/mobile/finances/PaymentPlatformUrl/{bu}/{cid}", true, c -> r.platform(c, s.url()));
        s.route("GET", "api/mobile/delivery/getDeliveryMinimumExtendedMobile", true, c -> ok(r.minimum(c)));
        s.route("GET", "api/mobile/delivery/getDostawyStats/{bu}/{cid}", true, c -> ok(r.deliveryStats(c, c.params.get(1))));
        s.route("POST", "api/mobile/delivery/getEhTdMidRhp/{bu}/{months}", true, c -> ok(r.monthly(c, true)));
        s.route("POST", "api/mobile/delivery/kompletnoscDostaw/{bu}", true, c -> ok(r.monthly(c, false)));
        s.route("POST", "api/mobile/delivery/getTd/{bu}/{months}", true, c -> ok(r.indicators(c, true)));
        s.route("POST", "api/mobile/delivery/getKd/{bu}/{months}", true, c -> ok(r.indicators(c, false)));
    }

    /** BudgetInfo rows of the contractor, oldest first: budget, carried over, total, used, left. */
    private List<Map<String, Object>> months(StandInServer.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray own = c.contractor == null ? null : budgets.getAsJsonArray(c.contractor);
        double prev = 0;
        for (JsonElement e : own == null ? new JsonArray() : own) {
            JsonObject b = e.getAsJsonObject();
            LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(b.get("monthsAgo").getAsInt());
            double budget = 0, used = b.get("used").getAsDouble();
            for (JsonElement s : b.getAsJsonArray("sources")) budget += s.getAsJsonObject().get("Amount").getAsDouble();
            double total = budget + prev, left = round(total - used);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BudzetId", c.contractor + "-" + from.toString().substring(0, 7));
            m.put("Budzet", budget);
            m.put("BudzetPoprzedni", prev);
            m.put("BudzetCalkowity", total);
            m.put("BudzetWykorzystany", used);
            m.put("BudzetPozostaly", left);
            m.put("DataOd", time(from));
            m.put("DataDo", time(from.plusMonths(1).minusDays(1)));
            m.put("Zrodla", b.getAsJsonArray("sources"));
            list.add(m);
            prev = left;
        }
        return list;
    }

    /** BudgetProductOrder rows: what the budget of this id (contractor-yyyy-MM) paid for, bought on the month's first day. */
    private List<Map<String, Object>> budgetLines(StandInServer.Call c, String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : c.contractor == null || budgets.getAsJsonArray(c.contractor) == null ? new JsonArray() : budgets.getAsJsonArray(c.contractor)) {
            LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(e.getAsJsonObject().get("monthsAgo").getAsInt());
            JsonArray lines = e.getAsJsonObject().getAsJsonArray("lines");
            if (lines == null || !id.equals(c.contractor + "-" + from.toString().substring(0, 7))) continue;
            for (JsonElement l : lines) {
                JsonObject line = l.getAsJsonObject();
                Data.Product p = data.product(line.get("product").getAsString());
                double quantity = line.get("quantity").getAsDouble(), used = line.get("used").getAsDouble();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TowarId", p.id);
                m.put("Nazwa", p.name);
                m.put("ZamNagId", line.get("order").getAsString());
                m.put("DataZamowienia", time(from));
                m.put("Ilosc", quantity);
                m.put("IloscReal", quantity);
                m.put("CenaNettoKartoteka", p.priceNetto);
                m.put("CenaNetto", p.priceNetto);
                m.put("CenaBudzet", round(p.priceNetto - used / quantity));
                m.put("Wykorzystano", used);
                list.add(m);
            }
        }
        return list;
    }

    /** The current month's budget, or null when the contractor has none. */
    private Map<String, Object> current(StandInServer.Call c) {
        List<Map<String, Object>> all = months(c);
        Map<String, Object> last = all.isEmpty() ? null : all.get(all.size() - 1);
        return last != null && last.get("DataOd").equals(time(LocalDate.now().withDayOfMonth(1))) ? last : null;
    }

    /** BudgetInfoStatusResponse: the current budget of the contractor (nothing in the cart yet counted). */
    private StandInServer.Reply status(StandInServer.Call c) {
        Map<String, Object> b = current(c), data = null;
        if (b != null) {
            data = new LinkedHashMap<>();
            data.put("BudzetId", b.get("BudzetId"));
            data.put("KontrahentId", c.contractor);
            data.put("Budzet", b.get("BudzetCalkowity"));
            data.put("Wykorzystano", b.get("BudzetWykorzystany"));
            data.put("Koszyk", 0.0);
            data.put("Pozostalo", b.get("BudzetPozostaly"));
            data.put("PozostaloPoOdjeciuWartosci", b.get("BudzetPozostaly"));
            data.put("DataOd", b.get("DataOd"));
            data.put("DataDo", b.get("DataDo"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", true);
        if (data != null) m.put("Data", data);
        return ok(m);
    }

    /** BudgetInfoResponse: what the current budget leaves is lost at the month's end. */
    private StandInServer.Reply info(StandInServer.Call c) {
        Map<String, Object> b = current(c), m = new LinkedHashMap<>();
        if (b == null) return ok(m);
        LocalDate end = LocalDate.now().withDayOfMonth(1).plusMonths(1).minusDays(1);
        Map<String, Object> lose = new LinkedHashMap<>();
        lose.put("AmountToLose", b.get("BudzetPozostaly"));
        lose.put("DateFrom", time(end.minusDays(loseDays)));
        lose.put("DateTo", time(end));
        lose.put("DaysToLose", (int) ChronoUnit.DAYS.between(LocalDate.now(), end));
        lose.put("Text", "Niewykorzystany budżet przepadnie " + end + ".");
        m.put("BudgetId", b.get("BudzetId"));
        m.put("LoseBudget", lose);
        return ok(m);
    }

    /** BudgetSources: each month's sources (the current month first), the sums by source name and the sum of all. */
    private StandInServer.Reply sources(StandInServer.Call c) {
        List<Map<String, Object>> budgets = new ArrayList<>();
        Map<String, Double> byName = new LinkedHashMap<>();
        double all = 0;
        for (Map<String, Object> b : months(c)) {
            JsonArray sources = (JsonArray) b.get("Zrodla");
            for (JsonElement s : sources) byName.merge(s.getAsJsonObject().get("Name").getAsString(), s.getAsJsonObject().get("Amount").getAsDouble(), Double::sum);
            all += (Double) b.get("Budzet");
            budgets.add(0, Map.of("DateFrom", b.get("DataOd"), "DateTo", b.get("DataDo"), "TotalAmount", b.get("Budzet"), "Sources", sources));
        }
        List<Map<String, Object>> totals = new ArrayList<>();
        byName.forEach((name, amount) -> totals.add(Map.of("Name", name, "Amount", amount)));
        return ok(Map.of("Budgets", budgets, "TotalSources", totals, "TotalAmount", all));
    }

    /** The contractor's deliveries made since the given number of days ago, or all with -1. */
    private List<JsonObject> delivered(Data.User user, String contractor, int days) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray own = contractor == null || !user.contractors.contains(contractor) ? null : deliveries.getAsJsonArray(contractor);
        for (JsonElement e : own == null ? new JsonArray() : own) {
            if (days < 0 || e.getAsJsonObject().get("daysAgo").getAsInt() <= days) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Percent of the deliveries on time (promptness) or of the ordered quantity delivered (completeness). */
    private static double percent(List<JsonObject> list, boolean promptness) {
        double part = 0, all = 0;
        for (JsonObject d : list) {
            part += promptness ? (d.get("late").getAsBoolean() ? 0 : 1) : d.get("delivered").getAsDouble();
            all += promptness ? 1 : d.get("ordered").getAsDouble();
        }
        return all == 0 ? 0 : round(part * 100 / all);
    }

    /** DeliveryStatistics: promptness and completeness over the last 15, 30 and 90 days. */
    private List<Map<String, Object>> deliveryStats(StandInServer.Call c, String contractor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("KontrahentId", contractor);
        for (boolean promptness : new boolean[]{true, false}) {
            Map<String, Object> stat = new LinkedHashMap<>();
            for (int days : new int[]{15, 30, 90}) stat.put("Stat" + days + "dni", percent(delivered(c.user, contractor, days), promptness));
            m.put(promptness ? "Terminowosc" : "Kompletnosc", stat);
        }
        return List.of(m);
    }

    /** Monthly rows, oldest first: StatisticsDate (RRRR_MM, TD) or StatisticsCompletness (ROK, MIESIAC from 1, KD). */
    private List<Map<String, Object>> monthly(StandInServer.Call c, boolean promptness) {
        JsonElement id = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("KontrahentId") : null;
        String contractor = id != null ? id.getAsString() : c.contractor;
        Map<LocalDate, List<JsonObject>> months = new java.util.TreeMap<>();
        for (JsonObject d : delivered(c.user, contractor, -1)) {
            months.computeIfAbsent(LocalDate.now().minusDays(d.get("daysAgo").getAsInt()).withDayOfMonth(1), k -> new ArrayList<>()).add(d);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        months.forEach((month, rows) -> list.add(promptness
                ? Map.of("KUNNR_P", contractor, "RRRR_MM", String.format("%d_%02d", month.getYear(), month.getMonthValue()), "TD", percent(rows, true))
                : Map.of("ROK", String.valueOf(month.getYear()), "MIESIAC", String.valueOf(month.getMonthValue()), "KD", percent(rows, false))));
        return list;
    }

    /**
     * The ECM indicators of the contractors in the body ([{KontrahentId}]) over the last {months} months, a row a month:
     * IndicatorDate (TD_OTHERS, the percent on time) or IndicatorCompleteness (KD, the percent of the ordered quantity delivered).
     */
    private List<Map<String, Object>> indicators(StandInServer.Call c, boolean promptness) {
        LocalDate since = LocalDate.now().withDayOfMonth(1).minusMonths(Integer.parseInt(c.params.get(1)) - 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray()) {
            String contractor = e.getAsJsonObject().get("KontrahentId").getAsString();
            Map<LocalDate, List<JsonObject>> months = new java.util.TreeMap<>();
            for (JsonObject d : delivered(c.user, contractor, -1)) {
                LocalDate month = LocalDate.now().minusDays(d.get("daysAgo").getAsInt()).withDayOfMonth(1);
                if (!month.isBefore(since)) months.computeIfAbsent(month, k -> new ArrayList<>()).add(d);
            }
            months.forEach((month, rows) -> {
                Map<String, Object> m = new LinkedHashMap<>(Map.of("KUNNR_C", contractor, "RRRR_MM", String.format("%d_%02d", month.getYear(), month.getMonthValue()),
                        "VKORG", c.params.get(0), "KVGR3", "N"));
                double ordered = rows.stream().mapToDouble(d -> d.get("ordered").getAsDouble()).sum(), got = rows.stream().mapToDouble(d -> d.get("delivered").getAsDouble()).sum();
                m.putAll(promptness ? Map.of("ALL_TR", rows.size(), "OTHERS", rows.size(), "TD_OTHERS", percent(rows, true))
                        : Map.of("KD", percent(rows, false), "KWMENG", ordered, "FKIMG", got, "MISSING", ordered - got));
                list.add(m);
            });
        }
        return list;
    }

    /**
     * MinLogItem rows, one per assortment of the contractor's business unit: its logistic minimum, the
     * net value of its open (not completed) orders in data/orders.json and what that leaves missing.
     */
    private List<Map<String, Object>> minimum(StandInServer.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        Data.Contractor k = c.contractor == null || !c.user.contractors.contains(c.contractor) ? null : data.contractor(c.contractor);
        if (k == null) return list;
        for (Data.Assortment a : data.businessUnit(k.businessUnit).assortments) {
            double next = 0;
            for (JsonElement e : orders) {
                JsonObject o = e.getAsJsonObject();
                if (!k.id.equals(o.get("KontrahentId").getAsString()) || "Z".equals(o.get("Status").getAsString())) continue;
                for (JsonElement line : o.getAsJsonArray("Pozycje")) {
                    Data.Product p = data.product(line.getAsJsonObject().get("TowarId").getAsString());
                    if (p != null && p.offerType == a.type) next += p.priceNetto * line.getAsJsonObject().get("Ilosc").getAsDouble();
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AssortmentName", a.logisticName);
            m.put("AssortmentNumber", a.type);
            m.put("LogisticMinimum", k.logisticMinimum);
            m.put("NextDeliveryValue", round(next));
            m.put("MissingToMinimum", round(Math.max(0, k.logisticMinimum - next)));
            m.put("Department", k.department);
            list.add(m);
        }
        return list;
    }

    /**
     * Bestseller rows: the products ordered (data/orders.json) by the business unit's contractors
     * that pass the test, the most ordered first, with the PIM category of the product's category.
     */
    private List<Map<String, Object>> bestsellers(StandInServer.Call c, java.util.function.Predicate<Data.Contractor> of) {
        Map<String, double[]> counts = new LinkedHashMap<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            Data.Contractor k = data.contractor(o.get("KontrahentId").getAsString());
            if (k == null || !k.businessUnit.equalsIgnoreCase(c.params.get(0)) || !of.test(k)) continue;
            for (JsonElement line : o.getAsJsonArray("Pozycje")) {
                double[] n = counts.computeIfAbsent(line.getAsJsonObject().get("TowarId").getAsString(), id -> new double[2]);
                n[0] += line.getAsJsonObject().get("Ilosc").getAsDouble();
                n[1]++;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        counts.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0])).forEach(e -> {
            Data.Product p = data.product(e.getKey());
            JsonElement pim = bestsellerPim.get(p.category);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TowarId", p.id);
            m.put("NazwaTowaru", p.name);
            m.put("IloscZam", e.getValue()[0]);
            m.put("IloscWyst", (int) e.getValue()[1]);
            m.put("KategoriaPim", pim == null ? "" : pim.getAsString());
            m.put("Data", now);
            m.put("Utworzono", now);
            m.put("ZdjecieUrl", "");
            list.add(m);
        });
        return list;
    }

    /** PaymentPlatformResponse: the platform's address for paying what the contractor's invoices leave to pay. */
    private StandInServer.Reply platform(StandInServer.Call c, String base) {
        Data.Contractor k = c.user.contractors.contains(c.params.get(1)) ? data.contractor(c.params.get(1)) : null;
        if (k == null) return StandInServer.error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        double left = 0;
        for (Data.Document d : k.documents) {
            left -= d.paid;
            for (Data.Line l : d.lines) left += data.product(l.product).priceBrutto * l.quantity;
        }
        return ok(Map.of("Success", true, "Data", base + "platnosci/" + k.id + "?kwota=" + round(left)));
    }

    private static String time(LocalDate date) {
        return date + " 00:00:00";
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
