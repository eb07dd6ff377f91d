package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The stand-in server (not part of the app): a small HTTP server on 127.0.0.1 that answers the
 * app's calls from the data in stubs/server/data and from what was sent before. The app is pointed
 * at it with -Dmhurt.server=&lt;url()&gt;.
 * <p>
 * Start: {@code java -cp <classes>:<gson> stubs.server.StandInServer [port] [data dir]}; tests call
 * {@link #start(int)}.
 */
public class StandInServer {

    /** Sets the data directory; the default is stubs/server/data under the working directory. */
    public static final String DATA_PROPERTY = "stubs.server.data";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: path parameters, query, JSON body and the user its token belongs to. */
    static class Call {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        JsonElement body;
        /** The body as sent (a multipart body has no JSON). */
        String raw;
        Data.User user;
        /** The Authorization token as sent. */
        String token;
        /** The contractor of the app's KHid header (contractor id:business unit), or null. */
        String contractor;

        String str(String name) {
            JsonElement e = body != null && body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    static class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    /** The cart hub, which also takes the server's port (set by CartRoutes). */
    SocketRoutes hub;
    /** The admin shopping lists, each with the contractors it is for (filled by ListRoutes). */
    public final List<JsonObject> adminLists = new ArrayList<>();
    /** The push API's devices (set by PushRoutes). */
    public PushRoutes push;
    /** The Belgian auctions, whose socket the hub's port also serves. */
    AuctionRoutes auctions;
    /** Milliseconds the auctions' clock runs ahead of the real one (a test lets an auction end). */
    public volatile long auctionClockAhead;
    /** The promotions, whose coupons and deluxe promotions mark the offer's products. */
    PromoRoutes promo;
    /** The per-contractor sources of data/sources.json, whose capacities and concessions mark the offer and the contractors. */
    SourceRoutes sources;
    private final List<Route> routes = new ArrayList<>();
    public final Data data;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> resetTokens = new ConcurrentHashMap<>();
    private final Map<String, String> changePasswordTokens = new ConcurrentHashMap<>();
    private final Map<String, String> autoLoginTokens = new ConcurrentHashMap<>();
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();

    private StandInServer(int port, Data data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        LoginRoutes.register(this);
        ListRoutes.register(this);
        ComplaintRoutes.register(this); // before SyncRoutes: its empty complaint lists stand for no complaints
        NewsRoutes.register(this); // before SyncRoutes: its leaflets replace the empty list there
        push = PushRoutes.register(this);
        promo = PromoRoutes.register(this);
        FairRoutes.register(this); // before SyncRoutes: its fair offer answer replaces the empty one there
        ReportRoutes.register(this); // before SyncRoutes: its budgets replace the empty ones there
        DealRoutes.register(this); // before SyncRoutes: its deals replace the empty list there
        MainRoutes.register(this); // before SyncRoutes: its market button replaces the empty one there
        ShelfRoutes.register(this); // before SyncRoutes: its shelf answers replace the empty ones there
        sources = SourceRoutes.register(this); // before SyncRoutes: its sources replace the empty ones there
        SyncRoutes.register(this);
        CmsRoutes.register(this);
        MessageRoutes.register(this);
        OrderRoutes.register(this, CartRoutes.register(this));
        FreshRoutes.register(this);
        OfferRoutes.register(this);
        auctions = AuctionRoutes.register(this);
        http.start();
        hub.listen(port, http.getAddress().getPort());
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        return new StandInServer(port, new Data(dataDir));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(server.url());
    }

    /** The base URL, e.g. http://127.0.0.1:8080/ (the value for -Dmhurt.server). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return hub.port();
    }

    public void stop() {
        hub.stop();
        http.stop(0);
    }

    /** The messages "sent by e-mail" to this address, oldest first (the reset codes). */
    public List<String> mails(String address) {
        return outbox.getOrDefault(address.toLowerCase(), new ArrayList<>());
    }

    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    void mail(String address, String text) {
        outbox.computeIfAbsent(address.toLowerCase(), a -> new ArrayList<>()).add(text);
        System.out.println("mail to " + address + ": " + text);
    }

    String newToken(Map<String, String> tokens, String login) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, login);
        return token;
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Map<String, String> accessTokens() { return accessTokens; }
    Map<String, String> refreshTokens() { return refreshTokens; }
    Map<String, String[]> resetTokens() { return resetTokens; }
    Map<String, String> changePasswordTokens() { return changePasswordTokens; }
    Map<String, String> autoLoginTokens() { return autoLoginTokens; }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Path segments in lower case: the app writes the same paths as "Api/..." and "api/...". */
    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    /** The token of the Authorization (with or without "Bearer ") or Authorization-Mobile header. */
    private String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null) token = ex.getRequestHeaders().getFirst("Authorization-Mobile");
        if (token == null) return null;
        return token.startsWith("Bearer ") ? token.substring(7).trim() : token.trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, e.getClass().getSimpleName(), String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body instanceof byte[] ? (byte[]) reply.body
                : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String[] segments = split(ex.getRequestURI().getPath());
        String text = null;
        for (Route route : routes) {
            Call call = match(route, ex.getRequestMethod(), segments);
            if (call == null) continue;
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    call.query.put(java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            if (text == null) try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            call.raw = text;
            call.body = text.isBlank() || text.startsWith("--") ? null : JsonParser.parseString(text);
            String token = token(ex);
            String login = token == null ? null : accessTokens.get(token);
            call.user = login == null ? null : data.user(login);
            call.token = token;
            String khid = ex.getRequestHeaders().getFirst("KHid");
            call.contractor = khid == null ? null : khid.split(":")[0];
            if (route.auth && call.user == null) {
                return error(401, "Unauthorized", "Brak lub nieważny token");
            }
            // A handler answering null leaves the call to the next route of the same path.
            synchronized (data) {
                Reply reply = route.handler.handle(call);
                if (reply != null) return reply;
            }
        }
        return error(404, "NotFound", "Nieznana ścieżka: " + ex.getRequestURI().getPath());
    }

    private static Call match(Route route, String method, String[] segments) {
        if (!route.method.equalsIgnoreCase(method) || route.segments.length != segments.length) return null;
        Call call = new Call();
        for (int i = 0; i < segments.length; i++) {
            String want = route.segments[i];
            if (want.startsWith("{")) {
                call.params.add(java.net.URLDecoder.decode(segments[i], StandardCharsets.UTF_8));
            } else if (!want.equalsIgnoreCase(segments[i])) {
                return null;
            }
        }
        return call;
    }

    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** An error in the shape the login module reads (exceptionType, exceptionMessage, uuid). */
    static Reply error(int code, String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("exceptionType", type);
        o.addProperty("exceptionMessage", message);
        o.addProperty("uuid", UUID.randomUUID().toString());
        return new Reply(code, o);
    }
}
