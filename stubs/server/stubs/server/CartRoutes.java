package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's cart endpoints (not part of the app): one cart per user and contractor,
 * kept in step with the app's cart by the offline-sync merge. The app sends every product it holds
 * (quantity 0 for one deleted offline); the later edit of a product wins. What the cart holds and
 * the app did not send goes back to the app, unless the app held it after its previous merge (then
 * the app has deleted it since). A sent order takes its products out of the cart.
 */
class CartRoutes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** Product id → the row as last written (Quantity 0: deleted); per merge client the ids it holds. */
    static class Cart {
        final Map<String, JsonObject> rows = new LinkedHashMap<>();
        final Map<String, Set<String>> held = new HashMap<>();
    }

    private final Data data;
    private final Map<String, Cart> carts = new HashMap<>();
    /** Login → the contractor of the user's last merge, whose cart getCartList reads (its request names none). */
    private final Map<String, String> merged = new HashMap<>();
    /** Contractor id → the orders sent for it (OrderRequest objects as sent). */
    final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** The cart hub, which tells the user's connections of changes made here. */
    SocketRoutes hub;

    private CartRoutes(StandInServer server) {
        this.data = server.data;
    }

    static CartRoutes register(StandInServer s) {
        CartRoutes r = new CartRoutes(s);
        s.hub = r.hub = new SocketRoutes(s, r);
        s.route("POST", "api/OfflineSync/delta/mergeCart2", true, r::merge);
        s.route("POST", "api/OfflineSync/delta/acknowledgeDeletion", true, c -> ok(Map.of("Success", true)));
        s.route("POST", "api/cart/getCartList", true, r::list);
        s.route("DELETE", "api/cart/deleteProduct/{wareId}", true, r::delete);
        s.route("POST", "api/cart/saveBudget", true, r::saveBudget);
        s.route("GET", "api/mobile/offer/IsCartPriceUpdate", true, c -> ok(false));
        s.route("GET", "api/mobile/delivery/ClickAndCollectLogisticMinimum", true, r::clickMinimum);
        s.route("GET", "api/mobile/finances/CreditLimits", true, r::creditLimit);
        s.route("PUT", "api/mobile/orders/sendZam2/{bu}/{clearCart}", true, r::order);
        return r;
    }

    Cart cart(StandInServer.Call c, String contractor) {
        return cart(c.user.login, contractor);
    }

    Cart cart(String login, String contractor) {
        return carts.computeIfAbsent(login + "/" + contractor, k -> new Cart());
    }

    /** The contractor of the user's last merge, whose cart the calls naming none read and change. */
    String contractor(String login) {
        return merged.get(login);
    }

    /** A change made through the cart hub or the cart API: the product's count (0: deleted), edited now. */
    void put(String login, String contractor, String wareId, double quantity) {
        JsonObject row = cart(login, contractor).rows.computeIfAbsent(wareId, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("ProductId", id);
            Data.Product p = data.product(id);
            if (p != null) o.addProperty("NetPrice", p.priceNetto);
            return o;
        });
        row.addProperty("Quantity", quantity);
        row.addProperty("LastEditDate", LocalDateTime.now().format(DATE));
    }

    private static double quantity(JsonObject row) {
        return row.has("Quantity") && !row.get("Quantity").isJsonNull() ? row.get("Quantity").getAsDouble() : 0;
    }

    private static String edited(JsonObject row) {
        return row.has("LastEditDate") ? row.get("LastEditDate").getAsString() : "";
    }

    private static JsonObject answer(JsonObject row, String operation) {
        JsonObject o = row.deepCopy();
        o.addProperty("_operation", operation);
        return o;
    }

    /** MergeResponse: the rows the app must insert, update or delete to hold what the cart holds. */
    private StandInServer.Reply merge(StandInServer.Call c) {
        JsonObject parameters = c.body.getAsJsonObject().getAsJsonObject("Parameters");
        String contractor = null;
        for (JsonElement p : parameters.getAsJsonArray("Parameters")) {
            if ("@customerId".equals(p.getAsJsonObject().get("Name").getAsString())) contractor = p.getAsJsonObject().get("Value").getAsString();
        }
        if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
        Cart cart = cart(c, contractor);
        merged.put(c.user.login, contractor);
        String client = parameters.get("ClientId").getAsString();
        Set<String> held = cart.held.getOrDefault(client, Set.of());
        List<JsonObject> reply = new ArrayList<>();
        Set<String> sent = new HashSet<>();
        for (JsonElement e : c.body.getAsJsonObject().getAsJsonArray("ClientObjects")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("ProductId").getAsString();
            sent.add(id);
            JsonObject row = cart.rows.get(id);
            if (row == null || edited(o).compareTo(edited(row)) >= 0) {
                cart.rows.put(id, o);
            } else {
                reply.add(answer(row, quantity(row) > 0 ? "Update" : "Delete"));
            }
        }
        String now = LocalDateTime.now().format(DATE);
        for (Map.Entry<String, JsonObject> e : cart.rows.entrySet()) {
            if (sent.contains(e.getKey()) || quantity(e.getValue()) == 0) continue;
            if (held.contains(e.getKey())) {
                e.getValue().addProperty("Quantity", 0);
                e.getValue().addProperty("LastEditDate", now);
            } else {
                reply.add(answer(e.getValue(), "Insert"));
            }
        }
        Set<String> holds = new HashSet<>();
        cart.rows.forEach((id, row) -> { if (quantity(row) > 0) holds.add(id); });
        cart.held.put(client, holds);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("SynchronizationObjects", reply);
        result.put("SynchronizationTime", now);
        return ok(Map.of("Data", result, "Success", true));
    }

    /** CartListResponse: the products in the cart last merged, valued at their prices. */
    private StandInServer.Reply list(StandInServer.Call c) {
        List<Object> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject row : cart(c, merged.get(c.user.login)).rows.values()) {
            Data.Product p = data.product(row.get("ProductId").getAsString());
            double q = quantity(row);
            if (q == 0 || p == null) continue;
            double netto = Math.round(price(row, p) * q * 100) / 100.0;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TowarId", p.id);
            item.put("IloscZam", q);
            item.put("CenaNettoRealizacja", p.priceNetto);
            item.put("CenaBudzet", budget(row));
            if (budget(row) > 0) item.put("PromocjaBudzetowaId", row.get("BudgetPromotionId").getAsString());
            item.put("WartoscNetto", netto);
            item.put("WartoscBrutto", Math.round(netto * (100 + p.vat)) / 100.0);
            items.add(item);
            ids.add(p.id);
        }
        return ok(Map.of("Data", Map.of("Items", items, "AllItemsIds", ids, "TotalCount", items.size()), "Success", true));
    }

    /** The row's budget price under a budget promotion; 0: none. */
    private static double budget(JsonObject row) {
        boolean promoted = row.has("BudgetPromotionId") && !row.get("BudgetPromotionId").isJsonNull() && !row.get("BudgetPromotionId").getAsString().isEmpty();
        return promoted && row.has("BudgetNetPrice") && !row.get("BudgetNetPrice").isJsonNull() ? row.get("BudgetNetPrice").getAsDouble() : 0;
    }

    /** The row's budget price where it has one, else the product's net price. */
    private static double price(JsonObject row, Data.Product p) {
        return budget(row) > 0 ? budget(row) : p.priceNetto;
    }

    /** CartValue: the cart's products and their value. */
    private Map<String, Object> value(Cart cart) {
        int n = 0;
        double netto = 0, brutto = 0;
        for (JsonObject row : cart.rows.values()) {
            Data.Product p = data.product(row.get("ProductId").getAsString());
            if (p == null || quantity(row) == 0) continue;
            double v = price(row, p) * quantity(row);
            n++;
            netto += v;
            brutto += v * (100 + p.vat) / 100;
        }
        return Map.of("IloscIndeksow", n, "WartoscNetto", Math.round(netto * 100) / 100.0, "WartoscBrutto", Math.round(brutto * 100) / 100.0);
    }

    /** deleteProduct: the product leaves the cart last merged; the hub tells the user's connections. */
    private StandInServer.Reply delete(StandInServer.Call c) {
        String contractor = merged.get(c.user.login), id = c.params.get(0);
        put(c.user.login, contractor, id, 0);
        JsonArray args = new JsonArray();
        args.add(id);
        hub.send(null, c.user.login, contractor, "DeleteProduct", args);
        return ok(Map.of("Data", Map.of("CartValue", value(cart(c, contractor)), "IsDeleted", true, "Item", Map.of("TowarId", id)), "Success", true));
    }

    /**
     * saveBudget (BudgetRequest): the product's price in the cart last merged, lowered from its net
     * price by at most 0.20 while the product has the budget promotion sent, else its net price.
     * Answers the price set (with a message where it is above the one asked) and the cart's value.
     */
    private StandInServer.Reply saveBudget(StandInServer.Call c) {
        Data.Product p = data.product(c.str("TowarId"));
        if (p == null) return error(404, "NotFound", "Brak towaru.");
        boolean promoted = p.budgetPromotion != null && p.budgetPromotion.equals(c.str("PromocjaBudzetowaId"));
        double asked = Double.parseDouble(c.str("CenaBudzet"));
        double price = promoted ? Math.round(Math.min(p.priceNetto, Math.max(asked, p.priceNetto - 0.20)) * 100) / 100.0 : p.priceNetto;
        Cart cart = cart(c, merged.get(c.user.login));
        JsonObject row = cart.rows.get(p.id);
        if (row != null) {
            row.addProperty("BudgetNetPrice", price);
            row.addProperty("BudgetPromotionId", promoted ? p.budgetPromotion : "");
        }
        Map<String, Object> value = value(cart);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("TowarId", p.id);
        result.put("TowarNetto", p.priceNetto);
        result.put("TowarBrutto", p.priceBrutto);
        result.put("KoszykNetto", value.get("WartoscNetto"));
        result.put("KoszykBrutto", value.get("WartoscBrutto"));
        result.put("CenaBudzet", price);
        result.put("Komunikat", promoted && price > asked + 0.005
                ? List.of(String.format(java.util.Locale.ROOT, "Cena nie może być niższa niż %.2f zł.", price)) : List.of());
        result.put("KomunikatCzas", 0);
        return ok(Map.of("Data", result, "Success", true));
    }

    /** Click and collect: the cart value sent against the logistic minimum of the contractor last merged. */
    private StandInServer.Reply clickMinimum(StandInServer.Call c) {
        String id = merged.get(c.user.login);
        Data.Contractor k = data.contractors.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        if (k == null) return error(404, "NotFound", "Brak kontrahenta.");
        double missing = Math.max(0, Math.round((k.logisticMinimum - Double.parseDouble(c.query.getOrDefault("cartValue", "0"))) * 100) / 100.0);
        return ok(Map.of("ShowIncompleteLogisticMinimum", missing > 0, "LogisticMinimum", k.logisticMinimum, "Missing", missing,
                "Description", String.format(java.util.Locale.ROOT, "Do minimum logistycznego brakuje %.2f zł.", missing)));
    }

    /**
     * CreditLimits of the contractor last merged: blocked when what its payer's limit leaves (less what
     * the payer's invoices leave to pay) is below the cart's net value.
     */
    private StandInServer.Reply creditLimit(StandInServer.Call c) {
        Data.Contractor k = data.contractor(merged.get(c.user.login));
        if (k == null) return error(404, "NotFound", "Brak kontrahenta.");
        Data.Contractor payer = data.contractor(k.payerId);
        double limit = payer != null ? payer.creditLimit : k.creditLimit, left = limit, cart = 0;
        for (Data.Contractor o : data.contractors) {
            if (!k.payerId.equals(o.payerId)) continue;
            for (Data.Document d : o.documents) {
                left += d.paid;
                for (Data.Line l : d.lines) left -= data.product(l.product).priceBrutto * l.quantity;
            }
        }
        for (JsonObject row : cart(c, k.id).rows.values()) {
            Data.Product p = data.product(row.get("ProductId").getAsString());
            if (p != null) cart += p.priceNetto * quantity(row);
        }
        left = Math.round(left * 100) / 100.0;
        boolean blocked = left < cart;
        return ok(Map.of("Blokada", blocked, "LimitKredytowy", limit, "LimitPozostaly", left, "WartoscNetto", cart, "BlockadeId", 0,
                "BlocadeText1", blocked ? String.format(java.util.Locale.ROOT, "Pozostały limit kredytowy: %.2f zł.", left) : "",
                "BlocadeText2", blocked ? "Opłać zaległe faktury, aby wysłać zamówienie." : ""));
    }

    /**
     * sendZam2: each OrderRequest becomes an order of its contractor; with clearCart the products of
     * its assortment leave the user's cart, and the hub tells the user's connections (ClearShoppingBasket).
     * Answers true.
     */
    private StandInServer.Reply order(StandInServer.Call c) {
        String now = LocalDateTime.now().format(DATE);
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String contractor = o.get("KontrahentId").getAsString();
            if (!c.user.contractors.contains(contractor)) return error(403, "Forbidden", "Kontrahent nie należy do użytkownika.");
            orders.computeIfAbsent(contractor, k -> new ArrayList<>()).add(o);
            if (!Boolean.parseBoolean(c.params.get(1))) continue;
            int assortment = o.get("TypOferty2").getAsInt();
            JsonArray cleared = new JsonArray();
            for (JsonObject row : cart(c, contractor).rows.values()) {
                Data.Product p = data.product(row.get("ProductId").getAsString());
                if (p == null || p.offerType != assortment || quantity(row) == 0) continue;
                row.addProperty("Quantity", 0);
                row.addProperty("LastEditDate", now);
                cleared.add(p.id);
            }
            JsonArray args = new JsonArray();
            args.add(JsonNull.INSTANCE);
            args.add(assortment);
            args.add(false);
            args.add(cleared);
            args.add(UUID.randomUUID().toString());
            hub.send(null, c.user.login, contractor, "ClearShoppingBasket", args);
        }
        return ok(true);
    }
}
