package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's cloud sync (/api/v1/sync/push, /api/v1/sync/pull): each account keeps
 * one snapshot blob in memory with its version (0 before the first push) and the time it was stored.
 * A push names the version it was built on: the current one replaces the blob and bumps the
 * version; a stale one is refused with 409 and the server's current snapshot.
 */
public final class Sync {
    private record Snapshot(long version, long updatedAt, String blob) {}

    private final Accounts accounts;
    private final Map<Accounts.Account, Snapshot> snapshots = new HashMap<>();

    private Sync(Accounts accounts) {
        this.accounts = accounts;
    }

    public static Sync install(StubServer server, Accounts accounts) {
        Sync sync = new Sync(accounts);
        server.route("POST", "/api/v1/sync/push", sync::push);
        server.route("GET", "/api/v1/sync/pull", sync::pull);
        return sync;
    }

    /** POST {baseVersion, blob} -> {version}; 409 {version, updatedAt, blob} when baseVersion is stale. */
    private synchronized Reply push(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        JSONObject request = new JSONObject(body);
        Snapshot current = snapshots.getOrDefault(account, new Snapshot(0, 0, null));
        if (request.optLong("baseVersion", -1) != current.version) return Reply.json(409, json(current));
        Snapshot stored = new Snapshot(current.version + 1, System.currentTimeMillis(), request.optString("blob"));
        snapshots.put(account, stored);
        return Reply.json(200, new JSONObject().put("version", stored.version));
    }

    /** GET -> {version, updatedAt, blob} (blob null while nothing was pushed). */
    private synchronized Reply pull(HttpExchange exchange, String body) throws Exception {
        Accounts.Account account = accounts.user(exchange);
        if (account == null) return accounts.unauthorized(exchange);
        return Reply.json(200, json(snapshots.getOrDefault(account, new Snapshot(0, 0, null))));
    }

    private static JSONObject json(Snapshot snapshot) throws Exception {
        return new JSONObject().put("version", snapshot.version).put("updatedAt", snapshot.updatedAt)
                .put("blob", snapshot.blob == null ? JSONObject.NULL : snapshot.blob);
    }
}
