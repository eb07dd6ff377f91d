package stubs.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.ok;

/**
 * The stand-in server's login endpoints (not part of the app): the login module's login, refresh,
 * application info and password reset / change calls, and the app's version check, checkLogin,
 * contractors and auto-login token calls. Users' attempts, blocks and passwords change in memory.
 */
class LoginRoutes {

    private final StandInServer server;
    private final Data data;

    private LoginRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(StandInServer s) {
        LoginRoutes r = new LoginRoutes(s);
        s.route("POST", "api/ectmobile/Authorization/Login", false, r::login);
        s.route("POST", "api/ectmobile/Authorization/RefreshV2", false, r::refresh);
        s.route("GET", "api/ectmobile/Authorization/GetApplicationInfo", false, r::applicationInfo);
        s.route("GET", "api/ectmobile/password/policyExpressions", false, c -> ok(Map.of("expressions", r.data.app.passwordPolicy)));
        s.route("POST", "api/ectmobile/password/reset", false, r::resetPassword);
        s.route("POST", "api/ectmobile/password/VerifyCode", false, r::verifyCode);
        s.route("POST", "api/ectmobile/password/change", false, r::changePasswordByCode);
        s.route("POST", "api/ectmobile/password/UserChange", true, r::userChangePassword);
        s.route("GET", "api/ectmobile/UserForm/GetRequiredFields", true, c -> ok(map("name", c.user.name, "email", c.user.email)));
        s.route("POST", "api/ectmobile/UserForm/SaveUserData", true, r::saveUserData);
        s.route("POST", "api/mobile/user/RevokeUserApplicationAccess", true, r::revokeAccess);
        s.route("GET", "api/mobile/valid/validVersionECT/{version}/{system}", false, r::validVersion);
        s.route("POST", "api/mobile/user/checkLogin/{bu}", true, r::checkLogin);
        s.route("GET", "api/mobile/contractors/getContractors/{bu}", true, r::contractors);
        s.route("POST", "Api/AutoLogin/Token", true, r::autoLoginToken);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Body: FenixLoginRequest {userName, password, clientId}; answer: FenixLoginResponse. */
    private StandInServer.Reply login(StandInServer.Call c) {
        Data.User user = data.user(String.valueOf(c.str("userName")));
        if (user == null || !user.login.equalsIgnoreCase(c.str("userName"))) {
            return new StandInServer.Reply(400, map("error", "invalid_grant", "errorDescription", "Nieprawidłowy login lub hasło."));
        }
        if (user.blocked || user.attempts <= 0) {
            return blocked(user);
        }
        if (!user.password.equals(c.str("password"))) {
            user.attempts--;
            if (user.attempts <= 0) return blocked(user);
            return new StandInServer.Reply(400, map("error", "invalid_grant",
                    "errorDescription", "Nieprawidłowy login lub hasło.",
                    "remainingLoginAttempts", user.attempts));
        }
        user.attempts = data.app.maxLoginAttempts;
        return tokens(user);
    }

    private StandInServer.Reply blocked(Data.User user) {
        return new StandInServer.Reply(400, map("error", "account_blocked",
                "errorDescription", user.blocked
                        ? "Konto jest zablokowane. Skontaktuj się z opiekunem."
                        : "Konto zablokowane po zbyt wielu nieudanych próbach. Zresetuj hasło.",
                "accountBlocked", true,
                "remainingLoginAttempts", Math.max(user.attempts, 0)));
    }

    private StandInServer.Reply tokens(Data.User user) {
        return ok(map("tokenResponse", map(
                        "accessToken", server.newToken(server.accessTokens(), user.login),
                        "refreshToken", server.newToken(server.refreshTokens(), user.login),
                        "expiresIn", 3600),
                "userId", user.id,
                "requiredPasswordChange", user.requiredPasswordChange));
    }

    /** Body: FenixRefreshLoginRequest {refreshToken, clientId}; the refresh token is used up. */
    private StandInServer.Reply refresh(StandInServer.Call c) {
        String login = server.refreshTokens().remove(String.valueOf(c.str("refreshToken")));
        Data.User user = login == null ? null : data.user(login);
        if (user == null) {
            return new StandInServer.Reply(400, map("error", "invalid_grant", "errorDescription", "Sesja wygasła. Zaloguj się ponownie."));
        }
        if (user.blocked || user.attempts <= 0) {
            return blocked(user);
        }
        return tokens(user);
    }

    /** ApplicationInfoResponse: registerUrl and contacts (business unit → departments → contacts). */
    private StandInServer.Reply applicationInfo(StandInServer.Call c) {
        List<Object> contacts = new ArrayList<>();
        for (Data.BusinessUnit b : data.app.businessUnits) {
            contacts.add(map("name", b.name, "image", b.image, "departments", b.departments));
        }
        return ok(map("registerUrl", server.url() + data.app.registerPath.replaceFirst("^/", ""), "contacts", contacts));
    }

    /** Body: ResetPasswordRequest {resetObject (login or e-mail), clientId}; the code goes by e-mail. */
    private StandInServer.Reply resetPassword(StandInServer.Call c) {
        Data.User user = data.user(String.valueOf(c.str("resetObject")));
        if (user == null) {
            return error(404, "UserNotFound", "Nie znaleziono użytkownika.");
        }
        String code = server.code();
        String resetToken = server.newToken(new LinkedHashMap<>(), user.login);
        server.resetTokens().put(resetToken, new String[]{user.login, code});
        server.mail(user.email, "Kod weryfikacyjny: " + code);
        return ok(map("resetToken", resetToken, "email", user.email));
    }

    /** Body: VerifyCodeRequest {resetToken, code, clientId}; answer: VerifyCodeResponse. */
    private StandInServer.Reply verifyCode(StandInServer.Call c) {
        String[] reset = server.resetTokens().get(String.valueOf(c.str("resetToken")));
        if (reset == null || !reset[1].equals(c.str("code"))) {
            return ok(map("success", false));
        }
        server.resetTokens().remove(c.str("resetToken"));
        return ok(map("changePasswordToken", server.newToken(server.changePasswordTokens(), reset[0]), "success", true));
    }

    /** Body: {changePasswordToken, newPassword, clientId}: the new password after a verified code. */
    private StandInServer.Reply changePasswordByCode(StandInServer.Call c) {
        String login = server.changePasswordTokens().get(String.valueOf(c.str("changePasswordToken")));
        if (login == null) {
            return error(400, "InvalidToken", "Link do zmiany hasła wygasł.");
        }
        StandInServer.Reply reply = setPassword(data.user(login), c.str("newPassword"));
        if (reply.code == 200) server.changePasswordTokens().remove(c.str("changePasswordToken"));
        return reply;
    }

    /** Body: {oldPassword, newPassword}: the logged user (a required change as well) sets a new one. */
    private StandInServer.Reply userChangePassword(StandInServer.Call c) {
        if (!c.user.password.equals(c.str("oldPassword"))) {
            return error(400, "WrongPassword", "Obecne hasło jest nieprawidłowe.");
        }
        return setPassword(c.user, c.str("newPassword"));
    }

    private StandInServer.Reply setPassword(Data.User user, String password) {
        if (password == null || password.equals(user.password)) {
            return error(400, "PasswordPolicy", "Nowe hasło musi różnić się od obecnego.");
        }
        for (String expression : data.app.passwordPolicy) {
            if (!Pattern.compile(expression).matcher(password).find()) {
                return error(400, "PasswordPolicy", "Hasło nie spełnia wymagań.");
            }
        }
        user.password = password;
        user.attempts = data.app.maxLoginAttempts;
        user.requiredPasswordChange = false;
        return ok(map("success", true));
    }

    /** Body: UserData {name, email}: the logged user's personal data, kept when the e-mail is valid. */
    private StandInServer.Reply saveUserData(StandInServer.Call c) {
        String name = c.str("name"), email = c.str("email");
        if (name == null || name.isBlank() || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(400, "InvalidData", "Nieprawidłowe dane.");
        }
        c.user.name = name.trim();
        c.user.email = email.trim();
        return ok(map("success", true));
    }

    /** The account deleted: the user is blocked, so it logs in no more. */
    private StandInServer.Reply revokeAccess(StandInServer.Call c) {
        c.user.blocked = true;
        return ok(map("success", true));
    }

    /** ValidVersionResponse {message, success}: success when the version is not below the minimum. */
    private StandInServer.Reply validVersion(StandInServer.Call c) {
        String[] have = c.params.get(0).split("[^0-9]+");
        String[] need = data.app.minAppVersion.split("\\.");
        int cmp = 0;
        for (int i = 0; i < need.length && cmp == 0; i++) {
            int h = i < have.length && !have[i].isEmpty() ? Integer.parseInt(have[i]) : 0;
            cmp = Integer.compare(h, Integer.parseInt(need[i]));
        }
        return cmp >= 0 ? ok(map("success", true))
                : ok(map("success", false, "message", "Wymagana aktualizacja aplikacji do wersji " + data.app.minAppVersion + "."));
    }

    /**
     * Body: a list of UserProperty {klucz, wartosc} (kept for the user); answer: UserPropertyResponse,
     * a list of {Nazwa, Opis, Wartosc}: BU, UserId, UserNazwa and the user's own properties.
     */
    private StandInServer.Reply checkLogin(StandInServer.Call c) {
        if (c.body != null && c.body.isJsonArray()) {
            c.user.sentProperties.clear();
            for (JsonElement e : c.body.getAsJsonArray()) {
                JsonElement k = e.getAsJsonObject().get("klucz"), v = e.getAsJsonObject().get("wartosc");
                if (k != null && !k.isJsonNull()) c.user.sentProperties.put(k.getAsString(), v == null || v.isJsonNull() ? null : v.getAsString());
            }
        }
        Data.BusinessUnit bu = data.businessUnit(c.user.businessUnit);
        List<Object> items = new ArrayList<>();
        items.add(map("Nazwa", "BU", "Opis", bu == null ? null : bu.name, "Wartosc", c.user.businessUnit));
        items.add(map("Nazwa", "UserId", "Wartosc", c.user.id));
        items.add(map("Nazwa", "UserNazwa", "Wartosc", c.user.name));
        for (Map.Entry<String, String> p : c.user.properties.entrySet()) {
            items.add(map("Nazwa", p.getKey(), "Wartosc", p.getValue()));
        }
        return ok(items);
    }

    /** The logged user's contractors in the business unit, as Contractor (KontrahentId, Nazwa, ...). */
    private StandInServer.Reply contractors(StandInServer.Call c) {
        List<Object> list = new ArrayList<>();
        for (String id : c.user.contractors) {
            Data.Contractor k = data.contractor(id);
            if (k == null || !k.businessUnit.equalsIgnoreCase(c.params.get(0))) continue;
            list.add(map("KontrahentId", k.id, "Nazwa", k.name, "Skrot", k.shortName, "Nip", k.nip,
                    "Adres", k.address, "Miejscowosc", k.city, "KodPocztowy", k.postCode,
                    "Telefon", k.phone, "Email", k.email, "Status", k.status, "Oddzial", k.department,
                    "PlatnikId", k.payerId, "PlatnikNip", k.payerNip, "PlatnikNazwa", k.payerName,
                    "TerminPlatnosciDni", k.paymentDays, "IsFresh", k.fresh, "IsFreshSAP", k.freshSAP, "IsClickAndCollect", k.clickAndCollect,
                    "Makroregion", k.region, "GrupaKM", k.kmGroup, "Sektor", k.sector,
                    "KontrahentAlko", server.sources.alcoLevel(k.id) > 0, "AlkoWartosc", server.sources.alcoLevel(k.id)));
        }
        return ok(list);
    }

    /** Body: UrlWithAuthRequest {Path, RequestedClientId}; answer: UrlWithAuthResponse {alt}, the path with a one-time token. */
    private StandInServer.Reply autoLoginToken(StandInServer.Call c) {
        String path = c.str("Path");
        if (path == null || path.isEmpty()) {
            return error(400, "InvalidPath", "Brak ścieżki.");
        }
        String token = server.newToken(server.autoLoginTokens(), c.user.login);
        return ok(map("alt", server.url() + "Api/AutoLogin/Enter?token=" + token + "&returnUrl=" + StandInServer.encode(path)));
    }
}
