package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's chemistry shelf endpoints (not part of the app): the shelf positions of
 * data/shelf.json (for the contractors it names) narrowed by the ShelfRequest sent, whether the
 * contractor has a shelf and planograms, and the planograms.
 */
class ShelfRoutes {

    static class Shelf {
        List<String> contractors = new ArrayList<>();
        List<Position> positions = new ArrayList<>();
        List<Map<String, String>> planograms = new ArrayList<>();
    }

    static class Position {
        long id;
        String product;
        int rack, shelf, order;
        Double retailPrice;
        Integer priceChangedDaysAgo;
    }

    private final Data data;
    private final StandInServer server;
    private final Shelf shelf;

    private ShelfRoutes(StandInServer server) throws IOException {
        this.data = server.data;
        this.server = server;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data")).resolve("shelf.json"), StandardCharsets.UTF_8)) {
            shelf = new Gson().fromJson(r, Shelf.class);
        }
    }

    static void register(StandInServer s) throws IOException {
        ShelfRoutes r = new ShelfRoutes(s);
        s.route("POST", "api/mobile/shelf/getAllProducts", true, r::products);
        s.route("GET", "api/mobile/shelf/getShelfExists", true, c -> ok(Map.of("IsShelf", r.has(c) && !r.shelf.positions.isEmpty(),
                "IsPlanogram", r.has(c) && !r.shelf.planograms.isEmpty())));
        s.route("GET", "api/mobile/shelf/getAllPlanograms", true, r::planograms);
        s.route("GET", "planograms/{file}", true, r::planogramFile);
    }

    private boolean has(StandInServer.Call c) {
        return shelf.contractors.contains(c.contractor);
    }

    private StandInServer.Reply planograms(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        if (has(c)) for (Map<String, String> p : shelf.planograms) list.add(Map.of("Name", p.get("name"), "FileUrl", server.url() + "planograms/" + p.get("file")));
        return ok(list);
    }

    /** The planogram's file (asked for without a contractor): a one-page PDF with its name, for a user of the shelf's contractors. */
    private StandInServer.Reply planogramFile(StandInServer.Call c) {
        for (Map<String, String> p : shelf.planograms) {
            if (c.user.contractors.stream().noneMatch(shelf.contractors::contains) || !p.get("file").equals(c.params.get(0))) continue;
            String text = "BT /F1 14 Tf 40 800 Td (" + p.get("name").replaceAll("[()\\\\]", "") + ") Tj ET";
            String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                    "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                    "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append("xref\n0 6\n0000000000 65535 f \n").append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
            return ok(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        return StandInServer.error(404, "NotFound", "Nieznany planogram");
    }

    private String name(List<Data.Named> list, String id) {
        Data.Named n = data.named(list, id);
        return n == null ? null : n.name;
    }

    /** ChemistryShelf rows of the positions whose product matches every value of the ShelfRequest sent. */
    private StandInServer.Reply products(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        if (!has(c)) return ok(list);
        String phrase = c.str("SearchPhrase"), level = c.str("CategoryLevel"), category = c.str("CategoryName");
        for (Position s : shelf.positions) {
            Data.Product p = data.product(s.product);
            Data.Named root = data.named(data.products.categories, p.category);
            while (root != null && root.parentId != null) root = data.named(data.products.categories, root.parentId);
            String ean = p.ean.isEmpty() ? null : p.ean.get(0), pack = p.ean.size() > 1 ? p.ean.get(1) : null;
            if (phrase != null && !(p.name + " " + p.id + " " + ean + " " + pack).toLowerCase(Locale.ROOT).contains(phrase.toLowerCase(Locale.ROOT))) continue;
            if (c.str("Rack") != null && Integer.parseInt(c.str("Rack")) != s.rack) continue;
            if (c.str("Shelf") != null && Integer.parseInt(c.str("Shelf")) != s.shelf) continue;
            if (c.str("Brand") != null && !c.str("Brand").equals(name(data.products.brands, p.brand))) continue;
            if (c.str("Manufacturer") != null && !c.str("Manufacturer").equals(name(data.products.manufacturers, p.manufacturer))) continue;
            if (category != null && !category.equals("01".equals(level) ? (root == null ? null : root.name) : name(data.products.categories, p.category))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", s.id); row.put("ProductId", p.id); row.put("Name", p.name); row.put("Rack", s.rack);
            row.put("Shelf", s.shelf); row.put("Order", s.order); row.put("InPIM", true); row.put("Ean", ean); row.put("EanPack", pack);
            if (s.retailPrice != null) {
                row.put("RetailPrice", s.retailPrice);
                row.put("RetailPriceDateFrom", LocalDate.now().minusDays(s.priceChangedDaysAgo) + "T00:00:00");
            }
            list.add(row);
        }
        return ok(list);
    }
}
