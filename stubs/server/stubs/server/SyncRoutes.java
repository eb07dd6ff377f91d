package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's synchronisation endpoints (not part of the app): one per data source the
 * app downloads after login, answered from the data for the logged user and the contractor in the
 * path, in the JSON shape the app's parsers read. Sources the data holds nothing for (promotions,
 * complaints, deals, budgets, shopping lists, …) answer an empty list or object.
 */
class SyncRoutes {

    private final Data data;
    private final StandInServer server;

    private SyncRoutes(StandInServer server) {
        this.data = server.data;
        this.server = server;
    }

    static void register(StandInServer s) {
        SyncRoutes r = new SyncRoutes(s);
        s.route("GET", "api/mobile/user/User", true, r::user);
        s.route("GET", "api/mobile/banner/getPersonalizedBanners/{cid}", true, r::banners);
        s.route("GET", "api/mobile/offer/Offer/{bu}/{cid}", true, r::offers);
        s.route("GET", "api/mobile/dictionary/{bu}/assortment", true, r::assortment);
        s.route("GET", "api/mobile/delivery/getHarmDelivery/{bu}", true, r::deliverySchedule);
        s.route("GET", "api/mobile/delivery/freeDays", true, c -> ok(r.freeDays()));
        s.route("GET", "api/mobile/user/getContacts/{bu}/{cid}", true, r::contacts);
        s.route("GET", "api/mobile/finances/Limit/{bu}/{cid}", true, r::creditLimits);
        s.route("GET", "api/mobile/finances/getFinances/{bu}/{cid}", true, r::payments);
        s.route("GET", "api/mobile/contractors/minlog2/{bu}", true, r::logisticMinimum);
        s.route("POST", "api/mobile/delivery/getLogisticAddresses", true, r::logisticAddresses);
        s.route("GET", "api/mobile/dictionary/markTradisTypes", true, c -> ok(r.brands()));
        s.route("GET", "api/mobile/orders/GetStatuses", true, c -> ok(r.orderStatuses()));
        s.route("POST", "api/mobile/documents/getDocuments/{bu}/{cid}", true, r::invoices);
        s.route("GET", "api/mobile/orders/LastOrder/{bu}/{cid}", true, r::lastOrders);
        s.route("GET", "api/mobile/dictionary/{bu}/categoryPim", true, c -> ok(r.categories()));
        s.route("GET", "api/mobile/complaint/complaintCount", true, c -> ok(0));
        s.route("GET", "api/mobile/complaint/getLastComplaints", true, c -> ok(map("InProgress", 0, "Complaints", List.of())));
        s.route("POST", "api/mobile/deals/getDealsList", true, c -> ok(map("Items", List.of(), "TotalCount", 0)));
        s.route("GET", "api/user/getBudget/0", true, c -> ok(map("Success", true)));
        s.route("GET", "api/mobile/shelf/getShelfExists", true, c -> ok(map("IsPlanogram", false, "IsShelf", false)));
        s.route("GET", "api/mobile/market/getMarketButton", true, c -> ok(map("Success", true)));
        // Per-contractor sources the data has nothing for yet: an empty list for an own contractor.
        for (String path : new String[]{"api/mobile/promotions/promotionsHeaders2/{bu}/{cid}",
                "api/mobile/promotions/promotionsPositions2/{bu}/{cid}", "api/mobile/promotions/promotionsRules2/{bu}/{cid}",
                "api/mobile/promotions/getContractorPromotions2/{bu}/{cid}", "api/mobile/promotions/promotionsTexts2/{bu}/{cid}",
                "api/mobile/delivery/getDostawyStats/{bu}/{cid}",
                "api/mobile/shoppinglist/getShoppingList/{bu}/{cid}"}) {
            s.route("GET", path, true, c -> r.own(c, c.params.get(1)) == null ? r.notOwn() : ok(List.of()));
        }
        s.route("GET", "api/mobile/promotions/promotionsFairs/{cid}", true, c -> r.own(c, c.params.get(0)) == null ? r.notOwn() : ok(List.of()));
        s.route("GET", "api/Leaflets/getLeaflets/{cid}/{bu}", true, c -> r.own(c, c.params.get(0)) == null ? r.notOwn() : ok(List.of()));
        for (String path : new String[]{"api/mobile/hitoftheday/GetHitOfTheDay",
                "api/mobile/finances/getBudzety",
                "api/mobile/finances/budgetSources"}) {
            s.route("GET", path, true, c -> ok(List.of()));
        }
        s.route("GET", "api/mobile/finances/budgetInfo", true, c -> ok(map()));
        for (String path : new String[]{"api/mobile/offer/getOfferFairPromotion/{bu}", "api/mobile/complaint/getComplaintHistory/{bu}/{cid}",
                "api/mobile/shelf/getAllProducts",
                "api/mobile/delivery/kompletnoscDostaw/{bu}", "api/mobile/delivery/getEhTdMidRhp/{bu}/{months}"}) {
            s.route("POST", path, true, c -> ok(List.of()));
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** The contractor with this id when it is one of the logged user's, else null. */
    private Data.Contractor own(StandInServer.Call c, String id) {
        return c.user.contractors.contains(id) ? data.contractor(id) : null;
    }

    private StandInServer.Reply notOwn() {
        return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
    }

    /** The logged user's contractors in the business unit. */
    private List<Data.Contractor> ownIn(StandInServer.Call c, String bu) {
        List<Data.Contractor> list = new ArrayList<>();
        for (String id : c.user.contractors) {
            Data.Contractor k = data.contractor(id);
            if (k != null && k.businessUnit.equalsIgnoreCase(bu)) list.add(k);
        }
        return list;
    }

    private static String time(LocalDate date) {
        return date.atStartOfDay().toString() + ":00";
    }

    /** The app reads the schedule's hours as HHmmss: "15:00" → "150000". */
    private static String hms(String hhmm) {
        return (hhmm + ":00").replace(":", "");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** UserDetails: Login, RangaId, TypId. */
    private StandInServer.Reply user(StandInServer.Call c) {
        return ok(map("Login", c.user.login, "RangaId", c.user.rankId, "TypId", c.user.typeId));
    }

    /** Banner rows of the contractor's business unit, each marked with the contractor. */
    private StandInServer.Reply banners(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(0));
        if (k == null) return notOwn();
        List<Object> list = new ArrayList<>();
        for (Data.Banner b : data.businessUnit(k.businessUnit).banners) {
            list.add(map("Id", b.id, "KontrahentId", k.id, "Slot", b.slot, "Czas", b.time, "Pozycja", String.valueOf(b.priority),
                    "Priorytet", b.priority, "Url", b.image, "Status", "A", "Nazwa", b.name, "PrzekierowanieLink", b.link));
        }
        return ok(list);
    }

    /** One OffersModel row per product for the contractor, executed by its branch. */
    private StandInServer.Reply offers(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        List<Object> list = new ArrayList<>();
        for (Data.Product p : data.products.products) {
            Data.Named category = data.named(data.products.categories, p.category);
            Data.Named root = data.topCategory(category);
            Object[] capacity = server.sources.capacity(p.id);
            Data.Named brand = data.named(data.products.brands, p.brand);
            Data.Named maker = data.named(data.products.manufacturers, p.manufacturer);
            list.add(map("KontrahentId", k.id, "TowarId", p.id, "TowarNazwa", p.name,
                    "KodEANTow", p.ean.isEmpty() ? null : p.ean.get(0), "KodEANOpak", p.ean.size() > 1 ? p.ean.get(1) : null,
                    "JednostkaMiary", p.unit, "JednostkaSprzedazy", 1, "IloscOpakowanie", p.packSize,
                    "CenaNettoRealizacja", p.priceNetto, "VAT", p.vat, "OddzialRealizujacy", k.branch,
                    "TypOferty2", p.offerType, "DataOferty", time(LocalDate.now()), "Rodzaj", "N", "PromocjaDeluxeId", server.promo.deluxeOf(k.id, p.id),
                    "HasCoupons", server.promo.hasCoupons(k.id, p.id), "PromocjaBudzetowaId", p.budgetPromotion == null ? "" : p.budgetPromotion,
                    "MarkaProducenta", brand == null ? null : brand.name, "ProducentId", p.manufacturer,
                    "ProducentNazwa", maker == null ? null : maker.name,
                    "KategoriaSAP", root == null ? null : root.name, "PodkategoriaSAPId", p.category,
                    "PodkategoriaSAP", category == null ? null : category.name, "ZdjeciaUrl", List.of(),
                    "Pojemnosc", capacity[0], "PojemnoscJednostka", capacity[1]));
        }
        return ok(list);
    }

    /** Assortment / OrderAsortment: the offer types of the business unit. */
    private StandInServer.Reply assortment(StandInServer.Call c) {
        Data.BusinessUnit bu = data.businessUnit(c.params.get(0));
        List<Object> list = new ArrayList<>();
        for (Data.Assortment a : bu == null ? List.<Data.Assortment>of() : bu.assortments) {
            list.add(map("Data", time(LocalDate.now()), "Nazwa", a.name, "TypOferty", a.type, "NazwaLogistyczna", a.logisticName));
        }
        return ok(list);
    }

    /** DeliverySchedule rows: each weekly delivery of the user's contractors in the business unit. */
    private StandInServer.Reply deliverySchedule(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (Data.Contractor k : ownIn(c, c.params.get(0))) {
            for (Data.DeliveryDay d : k.deliveryDays) {
                for (Data.Assortment a : data.businessUnit(k.businessUnit).assortments) {
                    list.add(map("Domyslny", "T", "Dzien", d.day, "GodzinaOd", hms(d.from), "GodzinaDo", hms(d.to),
                            "GodzinaGraniczna", hms(d.deadline), "KontrahentId", k.id, "Oddzial", k.branch, "OddzialOpis", k.department,
                            "Oferta", String.valueOf(a.type), "WazneOd", "1900-01-01", "WazneDo", "1900-01-01",
                            "PartnerId", k.logisticAddresses.isEmpty() ? null : k.logisticAddresses.get(0).id, "DniGodzGranicz", 1));
                }
            }
        }
        return ok(list);
    }

    private List<Object> freeDays() {
        List<Object> list = new ArrayList<>();
        for (String day : data.app.freeDays) list.add(map("Data", day));
        return list;
    }

    /** ClientContact rows: the business unit's departments' contacts for the contractor and its department. */
    private StandInServer.Reply contacts(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        List<Object> list = new ArrayList<>();
        int code = 0;
        for (Data.Department d : data.businessUnit(k.businessUnit).departments) {
            for (Map<String, String> p : d.contacts) {
                String name = p.get("name") != null ? p.get("name") : (p.get("firstName") + " " + p.get("lastName"));
                list.add(map("Email", p.get("email"), "Kod", String.valueOf(++code), "KontrahentId", k.id, "Nazwa", name,
                        "Oddzial", k.department, "Opis", d.name, "ReklamacjeEmail", p.get("email"), "Telefon", p.get("phone"),
                        // A named person is the contractor's sales representative, a named line the office.
                        "Typ", p.get("firstName") != null ? "PH" : "BOK", "NazwaTypu", d.name, "MainSalesRepresentative", p.get("firstName") != null));
            }
        }
        return ok(list);
    }

    private double gross(Data.Document doc) {
        double sum = 0;
        for (Data.Line l : doc.lines) sum += data.product(l.product).priceBrutto * l.quantity;
        return round(sum);
    }

    private double net(Data.Document doc) {
        double sum = 0;
        for (Data.Line l : doc.lines) sum += data.product(l.product).priceNetto * l.quantity;
        return round(sum);
    }

    /** What the payer still owes on all its contractors' invoices. */
    private double owed(String payerId) {
        double sum = 0;
        for (Data.Contractor k : data.contractors) {
            if (!payerId.equals(k.payerId)) continue;
            for (Data.Document doc : k.documents) sum += gross(doc) - doc.paid;
        }
        return round(sum);
    }

    /** CreditLimits: the payer's limit, less what its invoices leave to pay. */
    private StandInServer.Reply creditLimits(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        Data.Contractor payer = data.contractor(k.payerId);
        double limit = payer != null ? payer.creditLimit : k.creditLimit;
        LocalDate now = LocalDate.now();
        return ok(List.of(map("Oddzial", k.branch, "KwotaBlok", 0, "KontrahentId", k.id, "PlatnikId", k.payerId,
                "StatusBlokady", 0, "BlokadaOpis", "", "DataOd", time(now.withDayOfYear(1)), "DataDo", time(now.withDayOfYear(1).plusYears(1)),
                "Limit", limit, "LimitSezonowy", 0, "LimitPozostaly", round(limit - owed(k.payerId)), "Modyfikacja", time(now))));
    }

    /** Payment rows: the contractor's invoices with what is left to pay and the days to their due date. */
    private StandInServer.Reply payments(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        List<Object> list = new ArrayList<>();
        for (Data.Document doc : k.documents) {
            double gross = gross(doc);
            LocalDate due = LocalDate.parse(doc.dueDate);
            list.add(map("Id", doc.id, "DataPlat", time(due), "DataWyst", time(LocalDate.parse(doc.date)), "KontrahentId", k.id,
                    "Opis", doc.number, "PlatnikId", k.payerId, "Rodzaj", "FV", "RodzajDok", "FV",
                    "StatusOpis", gross - doc.paid > 0 ? "Do zapłaty" : "Zapłacona",
                    "IleDni", ChronoUnit.DAYS.between(LocalDate.now(), due), "Dni", k.paymentDays, "Kwota", gross,
                    "DoSplaty", round(gross - doc.paid), "NrDok", doc.number, "Splata", doc.paid, "SposobZaplaty", "Przelew",
                    "SplitPay", false, "Typ", "N"));
        }
        return ok(list);
    }

    /** LogisticMinimum rows of the user's contractors in the business unit, one per offer type. */
    private StandInServer.Reply logisticMinimum(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (Data.Contractor k : ownIn(c, c.params.get(0))) {
            for (Data.Assortment a : data.businessUnit(k.businessUnit).assortments) {
                list.add(map("KontrahentId", k.id, "Oddzial", k.branch, "PlatnikId", k.payerId, "Sektor", a.logisticName,
                        "Wartosc", k.logisticMinimum, "WartoscZam", 0, "TypOferty", a.type));
            }
        }
        return ok(list);
    }

    /** Body: ContractorsBURequest {BU, Kontrahenci}; answer: LogisticsAddress rows of the own ones. */
    private StandInServer.Reply logisticAddresses(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        com.google.gson.JsonElement ids = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("Kontrahenci") : null;
        if (ids != null && ids.isJsonArray()) {
            for (com.google.gson.JsonElement id : ids.getAsJsonArray()) {
                Data.Contractor k = own(c, id.getAsString());
                if (k == null) continue;
                for (Data.Address a : k.logisticAddresses) {
                    list.add(map("Adres", a.address, "KodPocztowy", a.postCode, "KontrahentId", k.id, "Miejscowosc", a.city,
                            "Nazwa", k.shortName, "PartnerId", a.id));
                }
            }
        }
        return ok(list);
    }

    /** OwnBrandResponse: the brands (Marki) and each product's brand (TowarMarki). */
    private Map<String, Object> brands() {
        List<Object> names = new ArrayList<>(), products = new ArrayList<>();
        int sort = 0;
        for (Data.Named b : data.products.brands) names.add(map("Sort", ++sort, "Marka", b.name));
        for (Data.Product p : data.products.products) {
            Data.Named b = data.named(data.products.brands, p.brand);
            if (b != null) products.add(map("Marka", b.name, "TowarId", p.id));
        }
        return map("Marki", names, "TowarMarki", products);
    }

    private List<Object> orderStatuses() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : data.app.orderStatuses.entrySet()) list.add(map("Status", e.getKey(), "Nazwa", e.getValue()));
        return list;
    }

    /** Invoice rows with their positions, priced from the products. */
    private StandInServer.Reply invoices(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        List<Object> list = new ArrayList<>();
        for (Data.Document doc : k.documents) {
            List<Object> positions = new ArrayList<>();
            int n = 0;
            for (Data.Line l : doc.lines) {
                Data.Product p = data.product(l.product);
                positions.add(map("Id", ++n, "DokPozId", doc.id + "-" + n, "TowarId", p.id, "CenaBrutto", p.priceBrutto,
                        "CenaNetto", p.priceNetto, "WartoscBrutto", round(p.priceBrutto * l.quantity),
                        "WartoscNetto", round(p.priceNetto * l.quantity), "VAT", p.vat, "Nazwa", p.name, "Bonifikata", 0,
                        "Ilosc", l.quantity, "IloscOpak", round(l.quantity / p.packSize), "IloscWydana", l.quantity, "ZamNagId", 0));
            }
            double gross = gross(doc), net = net(doc);
            list.add(map("BU", k.businessUnit, "Brutto", gross, "Netto", net, "Data", time(LocalDate.parse(doc.date)),
                    "TerminPlatnosci", time(LocalDate.parse(doc.dueDate)), "DokNagId", doc.id, "KontrahentId", k.id,
                    "PlatnikId", k.payerId, "Rodzaj", "FV", "VAT", String.valueOf(round(gross - net)), "Pozycje", positions,
                    "SplitPay", false));
        }
        return ok(list);
    }

    /** LastOrder: per product, the date and quantity of its latest invoice line. */
    private StandInServer.Reply lastOrders(StandInServer.Call c) {
        Data.Contractor k = own(c, c.params.get(1));
        if (k == null) return notOwn();
        Map<String, Object[]> latest = new LinkedHashMap<>();
        for (Data.Document doc : k.documents) {
            for (Data.Line l : doc.lines) {
                Object[] was = latest.get(l.product);
                if (was == null || ((String) was[0]).compareTo(doc.date) < 0) latest.put(l.product, new Object[]{doc.date, l.quantity});
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : latest.entrySet()) {
            list.add(map("DataZamowienia", time(LocalDate.parse((String) e.getValue()[0])), "Ilosc", e.getValue()[1], "TowarId", e.getKey()));
        }
        return ok(list);
    }

    /** PimCategory rows: each category with its top-level category as level 1. */
    private List<Object> categories() {
        List<Object> list = new ArrayList<>();
        String now = LocalDateTime.now().withNano(0).toString();
        for (Data.Named n : data.products.categories) {
            Data.Named root = data.topCategory(n);
            list.add(map("Utworzono", now, "Modyfikacja", now, "PimIdPoziom1", root.id, "Nazwa1", root.name,
                    "PimIdPoziom2", n.id, "Nazwa2", n.name, "PimIdPoziom3", n.id, "Nazwa3", n.name, "PodkategoriaSAP", n.id));
        }
        return list;
    }
}
