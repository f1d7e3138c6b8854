package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's points ledger (/api/points): each account's balance, kept on the
 * account (a new account starts with Accounts.SIGNUP_POINTS), and its points shop: the payment
 * configuration, orders for the shop's options (placed, closed) and the test top-up, which pays an
 * order at once only when the server is started with -Dstub.mockPay=true. No payment can be taken
 * here: an order's Alipay string is unsigned, and only the test top-up pays.
 */
public final class PointsLedger {
    /** The shop's options as the app offers them: id, price in fen, points. */
    private static final Object[][] OPTIONS = {{"p60", 600, 60}, {"p330", 3000, 330}, {"p700", 6000, 700}};

    private final Accounts accounts;
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Accounts.Account> owners = new HashMap<>();

    private PointsLedger(Accounts accounts) {
        this.accounts = accounts;
    }

    public static PointsLedger install(StubServer server, Accounts accounts) {
        PointsLedger ledger = new PointsLedger(accounts);
        server.route("GET", "/api/points", ledger::balance);
        server.route("GET", "/api/points/pay-info", ledger::payInfo);
        server.route("POST", "/api/points/orders", ledger::order);
        server.route("POST", "/api/points/orders/*", ledger::orderAction);
        return ledger;
    }

    private static boolean mockPay() {
        return Boolean.getBoolean("stub.mockPay");
    }

    private Reply payInfo(HttpExchange exchange, String body) throws Exception {
        if (accounts.user(exchange) == null) return accounts.unauthorized(exchange);
        JSONObject alipay = new JSONObject().put("channel", "alipay").put("label", "支付宝").put("ready", true);
        return Reply.json(200, new JSONObject().put("channels", new JSONArray().put(alipay))
                .put("manualHint", "").put("mockPayEnabled", mockPay()));
    }

    private Reply order(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String optionId = new JSONObject(body).optString("optionId");
        for (Object[] option : OPTIONS) {
            if (!option[0].equals(optionId)) continue;
            synchronized (accounts) {
                String id = "P" + (orders.size() + 1001);
                String yuan = String.format("%.2f", (Integer) option[1] / 100.0);
                String payString = "out_trade_no=" + id + "&total_amount=" + yuan + "&subject="
                        + URLEncoder.encode(option[2] + " 积分", StandardCharsets.UTF_8);
                JSONObject order = new JSONObject().put("orderId", id).put("fen", option[1]).put("points", option[2])
                        .put("status", "pending").put("channel", "alipay").put("payUrl", payString).put("payHint", "");
                orders.put(id, order);
                owners.put(id, account);
                return Reply.json(200, order);
            }
        }
        return Reply.error(400, "INVALID_OPTION", "充值档位不存在");
    }

    /** POST /api/points/orders/{id}/close and /mock-pay. */
    private Reply orderAction(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String id = parts[parts.length - 2];
        synchronized (accounts) {
            JSONObject order = orders.get(id);
            if (order == null || owners.get(id) != account) return Reply.error(404, "ORDER_NOT_FOUND", "订单不存在");
            switch (parts[parts.length - 1]) {
                case "close":
                    if (order.getString("status").equals("pending")) order.put("status", "closed");
                    return Reply.json(200, order);
                case "mock-pay":
                    if (!mockPay()) return Reply.error(403, "MOCK_PAY_DISABLED", "测试直充未开启");
                    if (!order.getString("status").equals("pending")) return Reply.error(409, "ORDER_NOT_PENDING", "订单已关闭或已支付");
                    order.put("status", "paid");
                    account.points += order.getInt("points");
                    return Reply.json(200, order);
                default:
                    return Reply.error(404, "NOT_FOUND", "not found");
            }
        }
    }

    private Reply balance(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            return Reply.json(200, new JSONObject().put("points", account.points));
        }
    }
}
