/*
 * Accepts loopback connections on one port and reads each request head byte by byte up to its
 * blank line. It then either upgrades the connection or replays the head to the HTTP server and
 * pipes bytes both ways. An upgraded hub joins hubs after its 101 answer and leaves it, with its
 * ping cancelled, when its read loop ends; send walks that list.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's cart hub (not part of the app): SignalR's JSON hub protocol (handshake,
 * invocations with their completions, pings) on a WebSocket (RFC 6455) at /socketcommunication.
 * It takes the server's port: a WebSocket upgrade is served here, every other connection is piped
 * to the HTTP server. A hub connection belongs to the user of its bearer token and the contractor
 * of its KHid header; a change sent on it, or made through the cart API, is written into that cart
 * and sent on to the user's other connections for that contractor.
 */
class SocketRoutes {

    private static final String RS = "\u001e";

    /** One open hub connection. */
    static class Hub {
        final OutputStream out;
        final String login;
        final String contractor;

        Hub(OutputStream out, String login, String contractor) {
            this.out = out;
            this.login = login;
            this.contractor = contractor;
        }

        synchronized void frame(int first, byte[] data) {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(first);
            if (data.length < 126) {
                f.write(data.length);
            } else if (data.length < 65536) {
                f.write(126);
                f.write(data.length >> 8);
                f.write(data.length);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) f.write(i >= 4 ? 0 : data.length >> (8 * i));
            }
            f.write(data, 0, data.length);
            try {
                out.write(f.toByteArray());
                out.flush();
            } catch (IOException closed) {
            }
        }

        void send(String message) {
            frame(0x81, (message + RS).getBytes(UTF_8));
        }
    }

    private final StandInServer server;
    final CartRoutes carts;
    private final List<Hub> hubs = new CopyOnWriteArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> daemon(r, "stand-in-socket"));
    private final ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in-ping"));
    private ServerSocket front;

    SocketRoutes(StandInServer server, CartRoutes carts) {
        this.server = server;
        this.carts = carts;
        server.route("POST", "api/cart/addToCart", true, this::addToCart);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** Takes the port (0: any) and serves it, piping HTTP to the server on httpPort. */
    void listen(int port, int httpPort) throws IOException {
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            try {
                while (true) {
                    Socket s = front.accept();
                    pool.execute(() -> connection(s, httpPort));
                }
            } catch (IOException closed) {
            }
        });
    }

    int port() {
        return front.getLocalPort();
    }

    void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
    }

    private void connection(Socket s, int httpPort) {
        try (s) {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // Up to the blank line ending the request head.
            for (int b, n = 0; n < 4; ) {
                if ((b = in.read()) < 0) return;
                head.write(b);
                n = b == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : b == '\r' ? 1 : 0;
            }
            String h = head.toString(ISO_8859_1);
            if (h.startsWith("GET /socketcommunication") && "websocket".equalsIgnoreCase(header(h, "Upgrade"))) {
                hub(s, h);
                return;
            }
            if (h.startsWith("GET /api_socketio") && "websocket".equalsIgnoreCase(header(h, "Upgrade"))) {
                server.auctions.socket(s, h);
                return;
            }
            try (Socket back = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
                back.getOutputStream().write(head.toByteArray());
                pool.execute(() -> pipe(back, s));
                in.transferTo(back.getOutputStream());
            }
        } catch (Exception closed) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException closed) {
        }
    }

    static String header(String head, String name) {
        Matcher m = Pattern.compile("(?im)^" + name + ":[ \t]*(.*?)\\s*$").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void hub(Socket s, String h) throws Exception {
        OutputStream out = s.getOutputStream();
        String token = header(h, "Authorization");
        String login = token == null ? null : server.accessTokens().get(token.replaceFirst("^Bearer ", ""));
        String contractor = String.valueOf(header(h, "KHid")).split(":")[0];
        if (login == null || !server.data.user(login).contractors.contains(contractor)) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(ISO_8859_1));
            return;
        }
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((header(h, "Sec-WebSocket-Key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(ISO_8859_1));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(ISO_8859_1));
        Hub hub = new Hub(out, login, contractor);
        // Keep-alive pings go out every 10 seconds from the first one, where ASP.NET Core
        // SignalR's default keep-alive interval is 15 seconds.
        ScheduledFuture<?> ping = pings.scheduleAtFixedRate(() -> hub.send("{\"type\":6}"), 10, 10, TimeUnit.SECONDS);
        hubs.add(hub);
        try {
            boolean handshaken = false;
            for (String text; (text = message(s.getInputStream(), hub)) != null; ) {
                for (String m : text.split(RS)) {
                    // The first message is taken as the handshake whatever protocol it names and
                    // is always answered with {}, whereas SignalR answers an unsupported protocol
                    // or version with an error.
                    if (!handshaken) {
                        handshaken = true;
                        hub.send("{}");
                    } else if (!m.isEmpty()) {
                        invoked(hub, JsonParser.parseString(m).getAsJsonObject());
                    }
                }
            }
        } finally {
            hubs.remove(hub);
            ping.cancel(false);
        }
    }

    /** The next text message (its frames joined), answering pings; null once the peer closes. */
    static String message(InputStream in, Hub hub) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read(), b1 = in.read();
            if (b1 < 0) return null;
            long n = b1 & 0x7f;
            if (n == 126) {
                n = in.read() << 8 | in.read();
            } else if (n == 127) {
                n = 0;
                for (int i = 0; i < 8; i++) n = n << 8 | in.read();
            }
            // An unmasked client frame is read as it stands, whereas RFC 6455 has the server close
            // a connection that sends one.
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
            byte[] data = in.readNBytes((int) n);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            int op = b0 & 0x0f;
            if (op == 8) {
                hub.frame(0x88, data);
                return null;
            }
            if (op == 9) hub.frame(0x8a, data);
            if (op > 2) continue;
            text.write(data);
            if ((b0 & 0x80) != 0) return text.toString(UTF_8);
        }
    }

    /** An invocation from a client: applied to its cart, completed, and sent on to the user's other connections. */
    private void invoked(Hub from, JsonObject m) {
        if (m.get("type").getAsInt() != 1) return;
        String target = m.get("target").getAsString();
        JsonArray args = m.getAsJsonArray("arguments");
        synchronized (server.data) {
            switch (target) {
                case "AddToCart":
                    JsonObject item = args.get(0).getAsJsonObject();
                    carts.put(from.login, from.contractor, item.get("towarId").getAsString(), Double.parseDouble(item.get("wartosc").getAsString()));
                    break;
                case "DeleteProduct":
                    carts.put(from.login, from.contractor, args.get(0).getAsString(), 0);
                    break;
                case "DeleteSelectedProducts":
                    for (JsonElement id : args.get(0).getAsJsonArray()) carts.put(from.login, from.contractor, id.getAsString(), 0);
                    break;
                case "EraseCart":
                    for (String id : new ArrayList<>(carts.cart(from.login, from.contractor).rows.keySet())) carts.put(from.login, from.contractor, id, 0);
                    break;
                // An unknown target still gets a plain completion and is relayed, where ASP.NET
                // Core SignalR completes such an invocation with an error.
                default:
            }
        }
        if (m.has("invocationId")) from.send("{\"type\":3,\"invocationId\":" + m.get("invocationId") + "}");
        send(from, from.login, from.contractor, target, args);
    }

    /** Sends the invocation to the user's connections for the contractor, but the one it came from. */
    void send(Hub except, String login, String contractor, String target, JsonArray args) {
        JsonObject m = new JsonObject();
        m.addProperty("type", 1);
        m.addProperty("target", target);
        m.add("arguments", args);
        for (Hub h : hubs) {
            if (h != except && h.login.equals(login) && h.contractor.equals(contractor)) h.send(m.toString());
        }
    }

    /** The cart API's addToCart (CartItem): the count set in the cart and sent to the user's connections. */
    private StandInServer.Reply addToCart(StandInServer.Call c) {
        String contractor = carts.contractor(c.user.login);
        String id = c.str("TowarId");
        carts.put(c.user.login, contractor, id, Double.parseDouble(c.str("Wartosc")));
        JsonObject item = new JsonObject();
        item.addProperty("towarId", id);
        item.addProperty("wartosc", c.str("Wartosc"));
        item.addProperty("cena", c.str("Cena"));
        item.addProperty("vat", c.str("Vat"));
        item.addProperty("kontrahentId", contractor);
        JsonArray args = new JsonArray();
        args.add(item);
        args.add("");
        args.add(true);
        args.add("");
        send(null, c.user.login, contractor, "AddToCart", args);
        return ok(Map.of("Success", true));
    }
}
