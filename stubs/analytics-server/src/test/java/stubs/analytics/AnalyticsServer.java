// Stand-in for the analytics back end (test scope); see the class comment below.
package stubs.analytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the analytics back end that the SDK's Networker talks to (the real one can't be
 * had). It answers POST /config with a new session id, keeps what POST /sessions uploads, records
 * DELETE /users/{id}, and lists what it received at GET /received. Requests without the SDK's key
 * header are refused (401).
 *
 * Run it on its own with: java stubs/analytics-server/src/test/java/stubs/analytics/AnalyticsServer.java [port]
 */
public final class AnalyticsServer {

    /** One request the server accepted. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String appKey;
        public final String body;

        Received(String method, String path, String appKey, String body) {
            this.method = method;
            this.path = path;
            this.appKey = appKey;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static AnalyticsServer start(int port) throws IOException {
        return new AnalyticsServer(port);
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ':' + server.getAddress().getPort();
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestHeaders().getFirst("X-SNAnalytics-Key");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if ("GET".equals(method) && "/received".equals(path)) {
            StringBuilder list = new StringBuilder("[");
            for (Received r : received()) {
                if (list.length() > 1) list.append(',');
                list.append('"').append(r.method).append(' ').append(r.path).append('"');
            }
            reply(exchange, 200, list.append(']').toString());
            return;
        }
        if (key == null || key.isEmpty()) {
            reply(exchange, 401, "{\"error\":\"missing key\"}");
            return;
        }
        if ("POST".equals(method) && "/config".equals(path)) {
            received.add(new Received(method, path, key, body));
            String trackingId = body.contains("\"trackingId\":\"") ? null : UUID.randomUUID().toString();
            reply(exchange, 200, "{\"SessionId\":\"" + UUID.randomUUID() + "\""
                    + (trackingId == null ? "" : ",\"TrackingId\":\"" + trackingId + "\"") + "}");
        } else if ("POST".equals(method) && "/sessions".equals(path)) {
            received.add(new Received(method, path, key, body));
            reply(exchange, 200, "{}");
        } else if ("DELETE".equals(method) && path.startsWith("/users/")) {
            received.add(new Received(method, path, key, body));
            reply(exchange, 200, "{}");
        } else {
            reply(exchange, 404, "{\"error\":\"unknown\"}");
        }
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AnalyticsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Analytics stand-in server at " + server.url());
    }
}
