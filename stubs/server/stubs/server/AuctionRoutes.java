package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's Belgian auctions (not part of the app): the auctions of data/auction.json,
 * timed from the server's start, whose price falls by the minute from its start price to its floor
 * until a bid: the highest bid is then the price and its bidder the winner. The list, details,
 * bids, follows and the history of won auctions; and the auction WebSocket at /api_socketio, which
 * answers each contractor id the app sends with the running auctions and pushes an auction to every
 * socket after a bid.
 */
class AuctionRoutes {

    static class Bid {
        String contractor;
        double price;
        /** Seconds after the auction's start. */
        long after;
    }

    static class Auction {
        int id;
        String product;
        long startsIn;
        long lasts;
        double priceStart;
        double priceMin;
        double dropPerMinute;
        double maxBid;
        int count;
        List<Bid> bids = new ArrayList<>();
        Set<String> followers = new HashSet<>();
    }

    static class Auctions {
        List<Auction> auctions = new ArrayList<>();
    }

    /** One open auction socket: its output, the contractor of its KHid and when it last asked. */
    private static class Watcher {
        final SocketRoutes.Hub hub;
        final String contractor;
        long asked;

        Watcher(SocketRoutes.Hub hub, String contractor) {
            this.hub = hub;
            this.contractor = contractor;
        }
    }

    private final StandInServer server;
    private final Data data;
    private final long t0 = System.currentTimeMillis();
    private final Auctions auctions;
    private final List<Watcher> watchers = new CopyOnWriteArrayList<>();

    private AuctionRoutes(StandInServer server) throws IOException {
        this.server = server;
        this.data = server.data;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(StandInServer.DATA_PROPERTY, "stubs/server/data"))
                .resolve("auction.json"), StandardCharsets.UTF_8)) {
            auctions = new Gson().fromJson(reader, Auctions.class);
        }
    }

    static AuctionRoutes register(StandInServer s) throws IOException {
        AuctionRoutes r = new AuctionRoutes(s);
        s.route("GET", "api/belgianAuctions/getBelgianAuctionsHeaders", true, c -> ok(r.answer(true, null, r.list(c.contractor, false))));
        s.route("GET", "api/belgianAuctions/getBelgianAuctionsDetails/{id}", true, c -> ok(r.answer(true, null, r.json(r.find(c.params.get(0)), c.contractor))));
        s.route("GET", "api/belgianAuctions/auctionHistory", true, r::history);
        s.route("POST", "api/belgianAuctions/buyNow", true, r::bid);
        s.route("GET", "api/belgianAuctions/updateFollowBelgianAuction/{id}/{follow}", true, r::follow);
        return r;
    }

    private Map<String, Object> answer(boolean success, String message, Object value) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Success", success);
        o.put("Message", message);
        o.put("Data", value);
        return o;
    }

    private long now() {
        return System.currentTimeMillis() + server.auctionClockAhead;
    }

    private Auction find(String id) {
        for (Auction a : auctions.auctions) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    private long start(Auction a) {
        return t0 + a.startsIn * 1000;
    }

    private long end(Auction a) {
        return start(a) + a.lasts * 1000;
    }

    private Bid last(Auction a, long now) {
        Bid last = null;
        for (Bid b : a.bids) if (start(a) + b.after * 1000 <= now) last = b;
        return last;
    }

    /** The highest bid, or else the start price less its fall by the whole minutes gone, not under the floor. */
    private double price(Auction a, long now) {
        Bid last = last(a, now);
        if (last != null) return last.price;
        long minutes = Math.max(0, (now - start(a)) / 60000);
        return Math.max(a.priceMin, Math.round((a.priceStart - a.dropPerMinute * minutes) * 100) / 100.0);
    }

    /** The auction as the contractor sees it now. */
    private Map<String, Object> json(Auction a, String contractor) {
        if (a == null) return null;
        long now = now();
        Data.Product p = data.product(a.product);
        Data.Named maker = data.named(data.products.manufacturers, p.manufacturer);
        Bid last = last(a, now);
        Data.Contractor winner = last == null ? null : data.contractor(last.contractor);
        Set<String> bidders = new HashSet<>();
        for (Bid b : a.bids) if (start(a) + b.after * 1000 <= now) bidders.add(b.contractor);
        List<Map<String, Object>> participants = new ArrayList<>();
        for (String k : bidders) participants.add(Map.of("KontrahentId", k, "Obserwuj", a.followers.contains(k)));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("Id", now - t0);
        o.put("IdAukcji", a.id);
        o.put("Indeks", p.id);
        o.put("TowarNazwa", p.name);
        o.put("TowarNazwaSkrot", p.name);
        o.put("ProducentNazwa", maker == null ? null : maker.name);
        o.put("IloscOpakowanie", a.count);
        o.put("IloscTotal", a.count);
        o.put("RodzajOpakowania", p.packUnit);
        o.put("JednostkaMiary", p.unit);
        o.put("Jednostka", a.count);
        o.put("VAT", p.vat);
        o.put("Plik", "");
        o.put("CenaStart", a.priceStart);
        o.put("CenaBiezaca", price(a, now));
        o.put("MaxBid", a.maxBid);
        o.put("Wygrywajacy", winner == null ? null : winner.id);
        o.put("WygrywajacyNazwa", winner == null ? null : winner.shortName);
        o.put("IsWinner", winner != null && winner.id.equals(contractor));
        o.put("Obserwuj", a.followers.contains(contractor));
        o.put("LiczbaUczestnikow", bidders.size());
        o.put("Uczestnicy", participants);
        o.put("DoRozpoczecia", Math.max(0, (start(a) - now) / 1000));
        o.put("DoZakonczenia", Math.max(0, (end(a) - now) / 1000));
        o.put("Status", now >= end(a) ? "F" : "A");
        return o;
    }

    /** The auctions not yet over (or all of them), as the contractor sees them. */
    private List<Object> list(String contractor, boolean all) {
        List<Object> list = new ArrayList<>();
        for (Auction a : auctions.auctions) if (all || end(a) > now()) list.add(json(a, contractor));
        return list;
    }

    /** Body {AuctionId, Price}: taken while the auction runs, above its price and by no more than its max bid. */
    private StandInServer.Reply bid(StandInServer.Call c) {
        Auction a = find(c.str("AuctionId"));
        long now = now();
        double price = Double.parseDouble(c.str("Price"));
        String refused = a == null || now < start(a) || now >= end(a) ? "Aukcja nie trwa."
                : price <= price(a, now) ? "Oferta musi być wyższa od ceny bieżącej."
                : price - price(a, now) > a.maxBid + 1e-6 ? "Oferta może przebić cenę najwyżej o " + a.maxBid + " zł." : null;
        if (refused != null) return ok(answer(false, refused, json(a, c.contractor)));
        Bid b = new Bid();
        b.contractor = c.contractor;
        b.price = Math.round(price * 100) / 100.0;
        b.after = (now - start(a)) / 1000;
        a.bids.add(b);
        for (Watcher w : watchers) push(w, a);
        return ok(answer(true, null, json(a, c.contractor)));
    }

    private StandInServer.Reply follow(StandInServer.Call c) {
        Auction a = find(c.params.get(0));
        if (a == null) return ok(answer(false, "Nieznana aukcja.", null));
        if (Boolean.parseBoolean(c.params.get(1))) a.followers.add(c.contractor); else a.followers.remove(c.contractor);
        return ok(answer(true, null, null));
    }

    /** The finished auctions the contractor won: the lot, its price and what it saved against the start price. */
    private StandInServer.Reply history(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (Auction a : auctions.auctions) {
            Bid last = last(a, end(a));
            if (end(a) > now() || last == null || !last.contractor.equals(c.contractor)) continue;
            Data.Product p = data.product(a.product);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("IdAukcji", a.id);
            o.put("DataAukcji", new SimpleDateFormat("yyyy-MM-dd").format(new Date(end(a))));
            o.put("Indeks", p.id);
            o.put("TowarNazwa", p.name);
            o.put("ZakupionaIlosc", a.count);
            o.put("CenaZaSztuke", Math.round(last.price / a.count * 100) / 100.0);
            o.put("WygranaKwota", last.price);
            o.put("ZaoszczedzonaKwota", Math.round((a.priceStart - last.price) * 100) / 100.0);
            o.put("JednostkaMiary", p.unit);
            o.put("Jednostka", a.count);
            o.put("IloscOpakowanie", String.valueOf(a.count));
            o.put("RodzajOpakowania", p.packUnit);
            list.add(o);
        }
        return ok(answer(true, null, list));
    }

    private void push(Watcher w, Auction a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Type", "auction");
        m.put("Message", json(a, w.contractor));
        w.hub.frame(0x81, StandInServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** The auction socket (request head h, KHid in its query): each text the app sends brings the running auctions and those ended since. */
    void socket(Socket s, String h) throws Exception {
        OutputStream out = s.getOutputStream();
        String contractor = h.replaceFirst("(?s)^GET [^ ]*[?&]KHid=([^&: ]*).*", "$1");
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((SocketRoutes.header(h, "Sec-WebSocket-Key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(ISO_8859_1));
        Watcher w = new Watcher(new SocketRoutes.Hub(out, null, contractor), contractor);
        w.asked = now();
        watchers.add(w);
        try {
            while (SocketRoutes.message(s.getInputStream(), w.hub) != null) {
                synchronized (data) {
                    // Running at the last ask: an auction that ended since comes once more, finished.
                    long asked = w.asked;
                    w.asked = now();
                    for (Auction a : auctions.auctions) if (end(a) > asked) push(w, a);
                }
            }
        } finally {
            watchers.remove(w);
        }
    }
}
