package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import stubs.StubServer.Reply;

/**
 * Stand-in for the backend's crash-report intake (/api/crash): keeps each report it receives in
 * memory, in order, and prints a line for it (its thread, message and time).
 */
public final class CrashReports {
    private final List<JSONObject> received = new ArrayList<>();

    public static CrashReports install(StubServer server) {
        CrashReports reports = new CrashReports();
        server.route("POST", "/api/crash", reports::receive);
        return reports;
    }

    /** POST {platform, versionName, …, message, stackTrace} -> {ok}. */
    private synchronized Reply receive(HttpExchange exchange, String body) throws Exception {
        JSONObject report = new JSONObject(body);
        received.add(report);
        System.out.println("crash report received: " + report.optString("message") + " (" + report.optString("deviceModel") + ", " + report.optLong("occurredAt") + ")");
        return Reply.json(200, new JSONObject().put("ok", true));
    }

    /** The reports received so far. */
    public synchronized List<JSONObject> received() {
        return new ArrayList<>(received);
    }
}
