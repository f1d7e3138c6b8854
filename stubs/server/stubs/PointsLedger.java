package stubs;

import com.sun.net.httpserver.HttpExchange;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's points ledger (/api/points): each account's balance, kept on the
 * account (a new account starts with Accounts.SIGNUP_POINTS).
 */
public final class PointsLedger {
    private final Accounts accounts;

    private PointsLedger(Accounts accounts) {
        this.accounts = accounts;
    }

    public static void install(StubServer server, Accounts accounts) {
        PointsLedger ledger = new PointsLedger(accounts);
        server.route("GET", "/api/points", ledger::balance);
    }

    private Reply balance(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        synchronized (accounts) {
            return Reply.json(200, new JSONObject().put("points", account.points));
        }
    }
}
