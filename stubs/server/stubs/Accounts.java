package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's accounts (/api/auth/*): image captchas, registration and login with
 * username + password, SMS codes (handed back as devCode, as no text message can be sent here),
 * one-tap login (the carrier check can't be had, so it is refused), token refresh, password status
 * and change, and account deletion. Accounts and tokens live in memory. Other areas read the
 * signed-in user with {@link #user(HttpExchange)}.
 */
public final class Accounts {
    static final class Account {
        final String name;
        String password;
        int points;
        int wrongOldPassword;

        Account(String name, String password, int points) {
            this.name = name;
            this.password = password;
            this.points = points;
        }
    }

    /** Points a new account starts with. */
    static final int SIGNUP_POINTS = 20;
    /** Seconds before another SMS code may go to the same phone. */
    static final int SMS_COOLDOWN_SECONDS = 60;
    static final long SMS_CODE_MILLIS = 5 * 60_000L;
    /** Wrong old passwords before the password change is locked. */
    static final int PASSWORD_TRIES = 5;

    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> revoked = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** How long an access token lasts (system property stub.tokenSeconds, default one hour). */
    private final long tokenMillis = Long.getLong("stub.tokenSeconds", 3600) * 1000;

    public static Accounts install(StubServer server) {
        Accounts accounts = new Accounts();
        server.route("GET", "/api/auth/captcha", (exchange, body) -> accounts.captcha());
        server.route("POST", "/api/auth/register", (exchange, body) -> accounts.register(new JSONObject(body)));
        server.route("POST", "/api/auth/login", (exchange, body) -> accounts.login(new JSONObject(body)));
        server.route("POST", "/api/auth/sms/send", (exchange, body) -> accounts.sendSms(new JSONObject(body)));
        server.route("POST", "/api/auth/onekey", (exchange, body) ->
                Reply.error(400, "ONEKEY_UNAVAILABLE", "本机无法使用一键登录，请使用账号密码登录"));
        server.route("POST", "/api/auth/refresh", (exchange, body) -> accounts.refresh(new JSONObject(body)));
        server.route("GET", "/api/auth/password", (exchange, body) -> accounts.passwordStatus(exchange));
        server.route("POST", "/api/auth/password", (exchange, body) -> accounts.changePassword(exchange, new JSONObject(body)));
        server.route("POST", "/api/auth/delete", (exchange, body) -> accounts.delete(exchange, new JSONObject(body)));
        return accounts;
    }

    /** The account the request's bearer token belongs to, or null (see {@link #unauthorized}). */
    public synchronized Account user(HttpExchange exchange) {
        String token = bearer(exchange);
        String name = tokens.get(token);
        if (name == null || tokenExpiry.get(token) < System.currentTimeMillis()) return null;
        return accounts.get(name);
    }

    /** The 401 for a request {@link #user} refused: TOKEN_REVOKED for a token ended by the server. */
    public synchronized Reply unauthorized(HttpExchange exchange) {
        String token = bearer(exchange);
        if (revoked.containsKey(token)) return Reply.error(401, "TOKEN_REVOKED", "登录已失效，请重新登录");
        return Reply.error(401, "TOKEN_INVALID", "登录已过期");
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private synchronized Reply captcha() throws Exception {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(random.nextInt(10));
        String id = UUID.randomUUID().toString();
        captchas.put(id, code.toString());
        return Reply.json(200, new JSONObject().put("captchaId", id)
                .put("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(digitsPng(code.toString()))));
    }

    /** The digits drawn as seven-segment figures (no font needed), on a light background. */
    static byte[] digitsPng(String digits) throws IOException {
        // Segments a-g of each digit, bit 0 = a (top) ... bit 6 = g (middle).
        int[] segments = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] rects = {{2, 0, 12, 3}, {13, 2, 3, 12}, {13, 16, 3, 12}, {2, 27, 12, 3}, {0, 16, 3, 12}, {0, 2, 3, 12}, {2, 14, 12, 3}};
        BufferedImage image = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F3A93));
        for (int i = 0; i < digits.length(); i++) {
            int mask = segments[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) != 0) {
                    int[] r = rects[s];
                    g.fillRect(8 + 24 * i + r[0], 5 + r[1], r[2], r[3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Checks and uses up the captcha the request names; null when it was right. */
    private Reply checkCaptcha(JSONObject request) throws Exception {
        String expected = captchas.remove(request.optString("captchaId"));
        if (expected == null) return Reply.error(400, "CAPTCHA_EXPIRED", "人机验证已过期，请刷新后重试");
        if (!expected.equals(request.optString("captchaCode").trim())) return Reply.error(400, "CAPTCHA_INVALID", "人机验证错误，请重新输入");
        return null;
    }

    static boolean validUsername(String name) {
        return name.matches("[A-Za-z0-9]{1,12}");
    }

    static boolean validPassword(String password) {
        return password.length() >= 8 && password.length() <= 16 && password.matches(".*[A-Z].*")
                && password.matches(".*[a-z].*") && password.matches(".*[0-9].*");
    }

    private synchronized Reply register(JSONObject request) throws Exception {
        String name = request.optString("username").trim();
        String password = request.optString("password");
        Reply captcha = checkCaptcha(request);
        if (captcha != null) return captcha;
        if (!validUsername(name)) return Reply.error(400, "INVALID_USERNAME", "用户名需为 1-12 位字母或数字");
        if (!validPassword(password)) return Reply.error(400, "INVALID_PASSWORD", "密码需 8-16 位，且同时包含大写字母、小写字母和数字");
        if (accounts.containsKey(name)) return Reply.error(409, "USERNAME_TAKEN", "用户名已被注册");
        Account account = new Account(name, password, SIGNUP_POINTS);
        accounts.put(name, account);
        return session(account, true);
    }

    private synchronized Reply login(JSONObject request) throws Exception {
        String name = request.optString("username").trim();
        Reply captcha = checkCaptcha(request);
        if (captcha != null) return captcha;
        Account account = accounts.get(name);
        if (account == null) return Reply.error(404, "USER_NOT_FOUND", "账号不存在");
        if (account.password == null || !account.password.equals(request.optString("password"))) {
            return Reply.error(401, "WRONG_PASSWORD", "密码错误");
        }
        return session(account, false);
    }

    /** A new token pair for the account: {token, refreshToken, username, points, newUser}. */
    private Reply session(Account account, boolean newUser) throws Exception {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, account.name);
        tokenExpiry.put(token, System.currentTimeMillis() + tokenMillis);
        refreshTokens.put(refresh, account.name);
        return Reply.json(200, new JSONObject().put("token", token).put("refreshToken", refresh)
                .put("username", account.name).put("points", account.points).put("newUser", newUser));
    }

    private synchronized Reply sendSms(JSONObject request) throws Exception {
        String phone = request.optString("phone").trim();
        if (!phone.matches("1[0-9]{10}")) return Reply.error(400, "INVALID_PHONE", "手机号格式不正确");
        String[] last = smsCodes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - Long.parseLong(last[1]) < SMS_COOLDOWN_SECONDS * 1000L) {
            long wait = SMS_COOLDOWN_SECONDS - (now - Long.parseLong(last[1])) / 1000;
            return Reply.json(429, new JSONObject().put("code", "SMS_TOO_FREQUENT")
                    .put("message", "发送过于频繁，请 " + wait + " 秒后再试").put("cooldownSeconds", wait));
        }
        Reply captcha = checkCaptcha(request);
        if (captcha != null) return captcha;
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[] {code, String.valueOf(now)});
        return Reply.json(200, new JSONObject().put("cooldownSeconds", SMS_COOLDOWN_SECONDS).put("devCode", code));
    }

    private synchronized Reply refresh(JSONObject request) throws Exception {
        String name = refreshTokens.remove(request.optString("refreshToken"));
        Account account = name == null ? null : accounts.get(name);
        if (account == null) return Reply.error(401, "REFRESH_INVALID", "登录已过期，请重新登录");
        return session(account, false);
    }

    private synchronized Reply passwordStatus(HttpExchange exchange) throws Exception {
        Account account = user(exchange);
        if (account == null) return unauthorized(exchange);
        boolean has = account.password != null;
        return Reply.json(200, new JSONObject().put("hasPassword", has).put("requireOldPassword", has)
                .put("loginMethod", has ? "password" : "sms"));
    }

    private synchronized Reply changePassword(HttpExchange exchange, JSONObject request) throws Exception {
        Account account = user(exchange);
        if (account == null) return unauthorized(exchange);
        if (account.wrongOldPassword >= PASSWORD_TRIES) return Reply.error(403, "PASSWORD_LOCKED", "原密码错误次数过多，请稍后再试");
        String password = request.optString("newPassword");
        if (!password.equals(request.optString("confirmPassword"))) return Reply.error(400, "PASSWORD_MISMATCH", "两次输入的新密码不一致");
        if (!validPassword(password)) return Reply.error(400, "INVALID_PASSWORD", "新密码格式不正确");
        if (account.password != null) {
            if (!request.has("oldPassword")) return Reply.error(400, "OLD_PASSWORD_REQUIRED", "请输入原密码");
            if (!account.password.equals(request.optString("oldPassword"))) {
                account.wrongOldPassword++;
                return Reply.error(400, "WRONG_PASSWORD", "原密码错误");
            }
            if (account.password.equals(password)) return Reply.error(400, "SAME_PASSWORD", "新密码不能与原密码相同");
        }
        account.password = password;
        account.wrongOldPassword = 0;
        return Reply.json(200, new JSONObject().put("ok", true));
    }

    /** Deletes the signed-in account when the code sent to its phone (the account name) is right. */
    private synchronized Reply delete(HttpExchange exchange, JSONObject request) throws Exception {
        Account account = user(exchange);
        if (account == null) return unauthorized(exchange);
        if (!account.name.matches("1[0-9]{10}")) return Reply.error(400, "PHONE_REQUIRED", "该账号未绑定手机号，无法通过短信验证注销");
        String[] sent = smsCodes.get(account.name);
        if (sent == null || !sent[0].equals(request.optString("code"))) return Reply.error(400, "INVALID_SMS_CODE", "验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_CODE_MILLIS) return Reply.error(400, "SMS_CODE_EXPIRED", "验证码已过期");
        smsCodes.remove(account.name);
        accounts.remove(account.name);
        tokens.entrySet().removeIf(entry -> {
            if (!entry.getValue().equals(account.name)) return false;
            revoked.put(entry.getKey(), account.name);
            return true;
        });
        refreshTokens.values().removeIf(account.name::equals);
        return Reply.json(200, new JSONObject().put("ok", true));
    }
}
