package stubs.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in push API (not part of the app): a secret code given to a logged-in user registers
 * a device (its FCM token and password); the device logs in for a JWT with which it switches its
 * contractor (sapid), updates its versions, changes its token, marks pushes seen or clicked and
 * resigns.
 */
public class PushRoutes {

    public static class Device {
        public String login, token, password, sapid, deviceId, version;
        public final Set<String> seen = new HashSet<>(), clicked = new HashSet<>();
    }

    /** Secret code → the login it was given to. */
    private final Map<String, String> codes = new HashMap<>();
    /** FCM token → device. */
    public final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Device> jwts = new HashMap<>();

    static PushRoutes register(StandInServer s) {
        PushRoutes r = new PushRoutes();
        s.route("GET", "api/mobile/user/getPushSecretCode", true, r::code);
        s.route("POST", "api/v1/user/register", false, r::register);
        s.route("POST", "api/v1/user/login", false, r::login);
        s.route("POST", "api/v1/user/switchSapid", false, c -> r.with(c, d -> d.sapid = c.str("newSapid")));
        s.route("PUT", "api/v1/user/update", false, c -> r.with(c, d -> d.version = c.str("androidVersionApp")));
        s.route("POST", "api/v1/user/changeToken", false, c -> r.with(c, d -> r.devices.put(d.token = c.str("token"), d)));
        s.route("POST", "api/v1/push/pushSeen", false, c -> r.with(c, d -> d.seen.add(c.str("id"))));
        s.route("POST", "api/v1/push/linkClicked", false, c -> r.with(c, d -> d.clicked.add(c.str("id"))));
        s.route("POST", "api/v1/user/resign", false, c -> r.with(c, d -> r.devices.remove(d.token)));
        return r;
    }

    private StandInServer.Reply code(StandInServer.Call c) {
        String code = UUID.randomUUID().toString();
        codes.put(code, c.user.login);
        return ok(Map.of("code", code));
    }

    /** A device with a known code; 409 when its token is registered already. */
    private StandInServer.Reply register(StandInServer.Call c) {
        String login = codes.remove(String.valueOf(c.str("code")));
        if (login == null || c.str("token") == null || c.str("password") == null) return error(400, "BadRequest", "Zły kod lub dane urządzenia.");
        if (devices.containsKey(c.str("token"))) return error(409, "Conflict", "Urządzenie już zarejestrowane.");
        Device d = new Device();
        d.login = login;
        d.token = c.str("token");
        d.password = c.str("password");
        d.sapid = c.str("sapid");
        d.deviceId = c.str("deviceId");
        devices.put(d.token, d);
        return ok(Map.of("result", true));
    }

    /** {jwt} for a registered token and its password; 401 otherwise. */
    private StandInServer.Reply login(StandInServer.Call c) {
        Device d = devices.get(String.valueOf(c.str("token")));
        if (d == null || !d.password.equals(c.str("password"))) return error(401, "Unauthorized", "Nieznane urządzenie.");
        String jwt = UUID.randomUUID().toString().replace("-", "");
        jwts.put(jwt, d);
        return ok(Map.of("jwt", jwt));
    }

    /** The change on the device of the call's JWT (still registered); 401 otherwise. */
    private StandInServer.Reply with(StandInServer.Call c, java.util.function.Consumer<Device> change) {
        Device d = c.token == null ? null : jwts.get(c.token);
        if (d == null || devices.get(d.token) != d) return error(401, "Unauthorized", "Zły token JWT.");
        change.accept(d);
        return ok("\"OK\"");
    }
}
