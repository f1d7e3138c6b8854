package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, which can't be had here: a small working HTTP server on
 * 127.0.0.1 that serves the endpoints the app calls, keeping its state in memory. The app reaches
 * it through the XUEXI_SERVER_URL environment variable. Each area adds its endpoints with route().
 */
public final class StubServer {
    /** One endpoint: gets the request, returns the JSON reply. */
    public interface Route {
        Reply handle(HttpExchange exchange, String body) throws Exception;
    }

    public record Reply(int status, String contentType, byte[] body) {
        public static Reply json(int status, JSONObject json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** The error shape the app reads: {"code": status, "message": ...}. */
        public static Reply error(int status, String message) {
            String json = "{\"code\":" + status + ",\"message\":" + JSONObject.quote(message) + "}";
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        /** An error with the app's code name: {"code": code, "message": ...}. */
        public static Reply error(int status, String code, String message) {
            String json = "{\"code\":" + JSONObject.quote(code) + ",\"message\":" + JSONObject.quote(message) + "}";
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Serves [method] [path]; a path ending in "/*" serves every path below it. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Hands every request below [path] to [handler] as it comes (for streamed replies). */
    public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private Route find(String method, String path) {
        Route exact = routes.get(method + " " + path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("/*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) return entry.getValue();
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Route route = find(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
            reply = route != null ? route.handle(exchange, body)
                    : Reply.error(404, "not found");
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        StubServer server = new StubServer(port);
        Accounts accounts = Accounts.install(server);
        Chat.install(server, accounts);
        StudyTasks.install(server, accounts);
        PointsLedger.install(server, accounts);
        Reviews.install(server, accounts);
        Speech.install(server, accounts);
        Sync.install(server, accounts);
        CrashReports.install(server);
        System.out.println("stub server on " + server.start().url());
    }
}
