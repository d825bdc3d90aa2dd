/*
 * Stand-in for the instance's REST server (the app's ServiceNow-style mobile API), which cannot be
 * had here. A small HTTP server on this machine (JDK com.sun.net.httpserver) that answers the calls
 * the app makes, from the requests it gets: pre-auth, OAuth login, user client, server properties,
 * favorites (kept in memory), documents, lists, attachment uploads, batch (each inner request is run
 * against these same routes), write-back actions, item sections' items, logout and impersonation (the users to act as, acting as one, the session's state),
 * the user's push notifications (their list, read state and removal). Other calls can be added with route(). Tests start it on a free port and point
 * the app's base URL at url(); `java -cp gson.jar:. stubs.instance.InstanceServer [port]` runs it
 * standalone.
 */
package stubs.instance;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstanceServer {

    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        public final List<String> pathParams = new ArrayList<>();

        Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** A string field of the JSON body, or null. */
        public String bodyField(String name) {
            return Json.field(body, name);
        }
    }

    /** An answer: status, JSON body and extra headers. */
    public static final class Answer {
        public final int status;
        public final String json;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }

        public Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        Answer handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    /** Every request in arrival order, for tests to look at. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> favorites = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> forbidden = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    /** The minimum app version the instance asks for in pre-auth. */
    public volatile String minVersion = "Xanadu";
    public volatile String instanceName = "stub";
    public volatile String user = "admin";
    public volatile String password = "admin";
    /** Whether pre-auth asks the app for the instance's own user/password login rather than SSO. */
    public volatile boolean forceLocalLogin;
    /** Whether the instance's properties turn favorites on (its mobile property favorites_enabled). */
    public volatile boolean favoritesEnabled;
    /** The users the signed-in user may impersonate (sys_id, name, user_name), in list order. */
    public final List<Map<String, String>> impersonationUsers = new CopyOnWriteArrayList<>();
    /** The sys_id of the user the session acts as; null while not impersonating. */
    public volatile String impersonatedUserId;
    /** The items (each a JSON object) of item sections, by section id; a section not here has none. */
    public final Map<String, List<String>> sectionItems = new ConcurrentHashMap<>();
    /** The user's notification channels (name: turned on), and the notifications of each category (by category name). */
    public final Map<String, Boolean> notificationChannels = new ConcurrentHashMap<>();
    public final Map<String, List<String>> notificationCategories = new ConcurrentHashMap<>();
    /** The device records (each a JSON object) posted to the mobile device table, in arrival order. */
    public final List<String> devices = new CopyOnWriteArrayList<>();
    /** The push tokens registered with the instance (its push installations), by push application name. */
    public final Map<String, Set<String>> pushTokens = new ConcurrentHashMap<>();
    /** The user's push notifications, newest first, each the push's fields (mobile_request_id, title, message ...). */
    public final List<Map<String, String>> pushNotifications = new CopyOnWriteArrayList<>();
    /** The request ids of the push notifications the user has read. */
    public final Set<String> readNotifications = ConcurrentHashMap.newKeySet();

    public InstanceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        defaultRoutes();
    }

    public InstanceServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL of the instance, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Adds a route; the path is a regular expression whose groups become Request.pathParams. Routes
     * added later win over earlier ones.
     */
    public InstanceServer route(String method, String pathRegex, Handler handler) {
        routes.add(0, new Route(method, Pattern.compile(pathRegex), handler));
        return this;
    }

    /** Makes the instance refuse (403 with an alert) every request whose path starts with prefix. */
    public InstanceServer forbid(String pathPrefix) {
        forbidden.add(pathPrefix);
        return this;
    }

    private void defaultRoutes() {
        route("GET", "/api/now/sg/pre_auth", r -> ok("{\"min_version\":" + Json.str(minVersion)
                + ",\"force_local_login\":" + forceLocalLogin + ",\"mobile_hop_enabled\":false"
                + ",\"custom_properties\":{\"allowed_mobile_apps\":\"\"}}"));
        route("POST", "/oauth_token\\.do", this::token);
        route("GET", "/(?:logout|oauth_revoke_token)\\.do", r -> {
            String auth = r.header("Authorization");
            if (auth != null) tokens.remove(auth.replaceFirst("(?i)^Bearer ", ""));
            return new Answer(200, "{}");
        });
        route("GET", "/api/now/sg/properties", r -> ok("{\"result\":{\"instance\":{\"id\":"
                + Json.str(UUID.nameUUIDFromBytes(instanceName.getBytes(StandardCharsets.UTF_8)).toString())
                + ",\"name\":" + Json.str(instanceName) + "}"
                + (favoritesEnabled ? ",\"mobile\":{\"favorites_enabled\":true}" : "") + "}}"));
        route("GET", "/api/now/(?:v2/)?sg/user_client", r -> ok("{\"Event\":" + Json.str(r.header("X-Mobile-Event"))
                + ",\"User\":" + Json.str(user) + "}"));
        route("GET", "/api/now/(?:v2/)?sg/favorite", r -> ok("{\"Favorites\":[" + String.join(",", favoritesJson()) + "]}"));
        route("POST", "/api/now/(?:v2/)?sg/favorite", r -> {
            Map<String, String> favorite = new LinkedHashMap<>();
            favorite.put("FavoriteId", UUID.randomUUID().toString().replace("-", ""));
            favorite.put("DocumentId", r.bodyField("DocumentId"));
            favorite.put("Title", r.bodyField("Title"));
            favorites.put(favorite.get("FavoriteId"), favorite);
            return ok(Json.object(favorite));
        });
        route("PUT", "/api/now/(?:v2/)?sg/favorite/([^/]+)", r -> {
            Map<String, String> favorite = favorites.get(r.pathParams.get(0));
            if (favorite == null) return notFound(r);
            favorite.put("Title", r.bodyField("Title"));
            return ok(Json.object(favorite));
        });
        route("DELETE", "/api/now/(?:v2/)?sg/favorite/([^/]+)", r ->
                favorites.remove(r.pathParams.get(0)) == null ? notFound(r) : new Answer(204, ""));
        route("POST", "/api/now/(?:v2/)?sg/document", r -> ok("{\"Id\":" + Json.str(r.query.get("DocumentId"))
                + ",\"Content\":{\"Template\":{\"Id\":" + Json.str(r.query.get("DocumentId")) + "}}}"));
        route("POST", "/api/now/sg/(?:list|filter_list)", r -> ok("{\"List\":{\"Items\":[],\"Message\":"
                + Json.str(r.query.get("ListId")) + "}}"));
        // A list's filters: none (a test serves its own).
        route("POST", "/api/now/sg/filter", r -> ok("{}"));
        route("POST", "/api/now/v1/batch", this::batch);
        // The items of the item sections asked for: for each section, a feed with its list document (one group).
        route("POST", "/api/now/(?:v2/)?sg/section/initialize", r -> {
            List<String> feeds = new ArrayList<>();
            JsonObject body = Json.parse(r.body);
            if (body != null && body.has("SectionIds")) body.getAsJsonArray("SectionIds").forEach(e -> {
                String id = Json.str(e.getAsString());
                feeds.add("{\"SectionId\":" + id + ",\"Document\":{\"Id\":" + id + ",\"Content\":{\"Template\":{\"Id\":" + id
                        + ",\"Type\":\"List\",\"Groups\":[{\"Id\":" + id + ",\"IsLast\":true,\"Items\":["
                        + String.join(",", sectionItems.getOrDefault(e.getAsString(), List.of())) + "]}]}}}}");
            });
            return ok("{\"ItemFeeds\":[" + String.join(",", feeds) + "]}");
        });
        // A write-back action (an activity stream's work note or comment ...): its form is kept in the request list; the
        // instance answers with its alerts (none here).
        route("POST", "/api/now/(?:v2/)?sg/writeback", r -> ok("{\"IsSuccessful\":true,\"Alerts\":[]}"));
        // Impersonation: the users that match the filter (name or user name, from start, 50 a page), acting as one
        // of them, and the session's state (the logged-in user is the original user).
        route("GET", "/api/now/sg/impersonation/users", r -> {
            String filter = r.query.getOrDefault("filter", "").toLowerCase(Locale.ROOT);
            List<String> page = new ArrayList<>();
            impersonationUsers.stream().filter(u -> (u.get("name") + " " + u.get("user_name")).toLowerCase(Locale.ROOT).contains(filter))
                    .skip(Integer.parseInt(r.query.getOrDefault("start", "0"))).limit(50).forEach(u -> page.add(Json.object(u)));
            return ok("{\"users\":[" + String.join(",", page) + "]}");
        });
        route("POST", "/api/now/ui/impersonate/([^/]+)", r -> {
            String id = r.pathParams.get(0);
            boolean original = id.equals(originalUser().get("sys_id"));
            if (!original && impersonationUsers.stream().noneMatch(u -> id.equals(u.get("sys_id")))) return notFound(r);
            impersonatedUserId = original ? null : id;
            return ok("{\"result\":{}}");
        });
        route("GET", "/api/now/sg/impersonation/session", r -> {
            Map<String, String> acting = impersonationUsers.stream().filter(u -> u.get("sys_id").equals(impersonatedUserId))
                    .findFirst().orElse(originalUser());
            return ok("{\"is_impersonating\":" + (impersonatedUserId != null) + ",\"user\":" + Json.object(acting)
                    + ",\"original_user\":" + Json.object(originalUser()) + ",\"inactivity_timeout\":30}");
        });
        // The user the session acts as (the signed-in user unless impersonating), as the app keeps it.
        route("GET", "/api/now/ui/user/current_user", r -> {
            Map<String, String> u = impersonationUsers.stream().filter(i -> i.get("sys_id").equals(impersonatedUserId))
                    .findFirst().orElse(originalUser());
            return ok("{\"result\":{\"sys_id\":" + Json.str(u.get("sys_id")) + ",\"user_name\":" + Json.str(u.get("user_name"))
                    + ",\"user_display_name\":" + Json.str(u.get("name")) + "}}");
        });
        route("POST", "/api/now/attachment/file", r -> new Answer(201, "{\"result\":{\"sys_id\":"
                + Json.str(UUID.randomUUID().toString().replace("-", "")) + ",\"file_name\":" + Json.str(r.query.get("file_name"))
                + ",\"table_name\":" + Json.str(r.query.get("table_name")) + ",\"table_sys_id\":" + Json.str(r.query.get("table_sys_id"))
                + ",\"content_type\":" + Json.str(r.header("Content-Type"))
                + ",\"size_bytes\":\"" + r.body.getBytes(StandardCharsets.UTF_8).length + "\"}}"));
        // Global search: a group of one result per source asked for (the instance's two sources when none is), each
        // naming the term, with the item view that draws it and the sources to filter by; the auto complete answers with
        // the term and " help" as the user's history.
        route("GET", "/api/now/sg/search", r -> {
            String term = r.query.getOrDefault("sysparm_term", "");
            String asked = r.query.get("sysparm_sources");
            List<String> groups = new ArrayList<>();
            List<String> filters = new ArrayList<>();
            for (String source : asked == null || asked.isEmpty() ? List.of("incident", "kb_knowledge") : List.of(asked.split(","))) {
                groups.add("{\"Id\":" + Json.str(source) + ",\"Title\":" + Json.str(source) + ",\"IsLast\":true,\"Items\":[{\"Id\":"
                        + Json.str(source + "-1") + ",\"ViewId\":\"result\",\"Cells\":[{\"Id\":\"t\",\"Type\":\"Text\",\"Value\":"
                        + Json.str(term + " (" + source + ")") + "}]}]}");
                filters.add("{\"id\":" + Json.str(source) + ",\"name\":" + Json.str(source) + "}");
            }
            return ok("{\"Groups\":[" + String.join(",", groups) + "],\"Filters\":[" + String.join(",", filters)
                    + "],\"ItemViews\":[{\"Id\":\"result\",\"RootView\":{\"Type\":\"Text\",\"CellId\":\"t\",\"TextAlignment\":\"Left\"}}]}");
        });
        route("GET", "/api/now/sg/search/autocomplete", r -> {
            String term = r.query.getOrDefault("sysparm_term", "");
            return ok("{\"enteredText\":" + Json.str(term) + ",\"suggestions\":[{\"name\":\"Recent\",\"values\":[{\"term\":"
                    + Json.str(term + " help") + ",\"type\":\"USER_HISTORY\"}]}]}");
        });
        // Device trust: a device registered by the trust key of the instance's QR code gets its network token (one per key).
        route("POST", "/api/now/sg/device_trust/register", r -> r.bodyField("trust_key") == null
                ? new Answer(400, "{\"error\":\"no trust_key\"}")
                : ok("{\"result\":{\"network_token\":" + Json.str("nt-" + UUID.nameUUIDFromBytes(
                        r.bodyField("trust_key").getBytes(StandardCharsets.UTF_8))) + "}}"));
        // The indoor map server (the map SDK's calls): its init answers the route preferences (walking, with its image's
        // name); directions answer a two-step route of 150 metres to the place asked for.
        route("GET", "/api/sn_map_core/sdk/init", r -> ok("{\"directionModes\":[{\"id\":\"walking\",\"name\":\"Walking\","
                + "\"averageSpeed\":1.0,\"imageName\":\"ic_turn_right_small\"}]}"));
        route("POST", "/api/sn_map_core/directions", r -> {
            JsonObject to = JsonParser.parseString(r.body).getAsJsonObject().getAsJsonObject("to").getAsJsonObject("place");
            String place = to == null ? "your destination" : to.get("sys_id").getAsString();
            return ok("{\"distance\":150.0,\"steps\":[{\"instruction\":\"Turn left at the lifts\",\"shortInstruction\":\"Turn left\","
                    + "\"icon\":\"ic_turn_left\"},{\"instruction\":" + Json.str("Arrive at " + place) + ",\"icon\":\"ic_turn_right\"}]}");
        });
        // Notification preferences: the user's channels (a post turns one on or off), the categories, and a category's
        // notifications, each with its record on every channel (on while the channel is).
        route("GET", "/api/now/v1/notification/preference/channel", r -> {
            List<String> channels = new ArrayList<>();
            notificationChannels.forEach((name, on) -> channels.add("{\"sys_id\":" + Json.str(id(name)) + ",\"name\":"
                    + Json.str(name) + ",\"active\":" + on + "}"));
            return ok("{\"result\":{\"channels\":[" + String.join(",", channels) + "]}}");
        });
        route("POST", "/api/now/v1/notification/preference/channel", r -> {
            String channel = notificationChannels.keySet().stream().filter(n -> id(n).equals(r.bodyField("sys_id"))).findFirst().orElse(null);
            if (channel == null) return notFound(r);
            notificationChannels.put(channel, Boolean.parseBoolean(r.bodyField("active")));
            return ok("{\"result\":{}}");
        });
        route("GET", "/api/now/v1/notification/preference/category", r -> {
            List<String> categories = new ArrayList<>();
            notificationCategories.keySet().forEach(name -> categories.add("{\"sys_id\":" + Json.str(id(name)) + ",\"name\":" + Json.str(name) + "}"));
            return ok("{\"result\":{\"categories\":[" + String.join(",", categories) + "]}}");
        });
        route("GET", "/api/now/v1/notification/preference", r -> {
            List<String> preferences = new ArrayList<>();
            notificationCategories.forEach((category, names) -> {
                if (!id(category).equals(r.query.get("category"))) return;
                for (String name : names) {
                    List<String> records = new ArrayList<>();
                    notificationChannels.forEach((channel, on) -> records.add("{\"sys_id\":" + Json.str(id(name + channel))
                            + ",\"channel\":{\"sys_id\":" + Json.str(id(channel)) + ",\"name\":" + Json.str(channel) + "},\"active\":" + on + "}"));
                    preferences.add("{\"name\":" + Json.str(name) + ",\"notification\":{\"sys_id\":" + Json.str(id(name))
                            + "},\"category\":{\"sys_id\":" + Json.str(id(category)) + ",\"name\":" + Json.str(category)
                            + "},\"records\":[" + String.join(",", records) + "]}");
                }
            });
            return ok("{\"result\":{\"preferences\":[" + String.join(",", preferences) + "]}}");
        });
        // The mobile device table: a posted device record (id, name, location ...) is kept and answered as created.
        route("POST", "/api/now/v1/mobileapp/devices", r -> {
            devices.add(r.body);
            return new Answer(201, "{\"result\":" + r.body + "}");
        });
        // Push installations: a device's token posted for a push application is kept (its pushes go to it), and removed again.
        route("POST", "/api/now/v1/push/([^/]+)/(installation|removeInstallation)", r -> {
            String token = r.bodyField("token");
            if (token == null) return new Answer(400, "{\"error\":{\"message\":\"No token\"}}");
            Set<String> app = pushTokens.computeIfAbsent(r.pathParams.get(0), k -> ConcurrentHashMap.newKeySet());
            if (r.pathParams.get(1).equals("installation")) app.add(token); else app.remove(token);
            return ok("{\"result\":{}}");
        });
        // The user's push notifications: a page of the list (each with its read state, sent a minute before the one above
        // it, in epoch milliseconds), a state set on some (read or unread), and some removed (by request id).
        route("GET", "/api/now/push/([^/]+)/([^/]+)/notifications", r -> {
            int offset = Integer.parseInt(r.query.getOrDefault("sysparm_offset", "0"));
            List<String> page = new ArrayList<>();
            for (int i = offset; i < pushNotifications.size() && page.size() < Integer.parseInt(r.query.getOrDefault("sysparm_limit", "50")); i++) {
                Map<String, String> push = pushNotifications.get(i);
                page.add("{\"payload\":{\"data\":" + Json.object(push) + "},\"is_read\":" + readNotifications.contains(push.get("mobile_request_id"))
                        + ",\"sent_on\":" + (1714564800000L - 60_000L * i) + "}");
            }
            return ok("{\"result\":{\"notifications\":[" + String.join(",", page) + "]}}");
        });
        route("PUT", "/api/now/push/([^/]+)/([^/]+)/notification/status/(read|unread)", r -> {
            List<String> ids = new ArrayList<>();
            JsonObject body = Json.parse(r.body);
            if (body != null && body.has("mobileRequestIds")) body.getAsJsonArray("mobileRequestIds").forEach(e -> ids.add(e.getAsString()));
            if (r.pathParams.get(2).equals("read")) readNotifications.addAll(ids); else readNotifications.removeAll(ids);
            return ok("{\"result\":{}}");
        });
        route("DELETE", "/api/now/push/([^/]+)/([^/]+)/notification/remove", r -> {
            List<String> ids = List.of(r.query.getOrDefault("mobileRequestIds", "").split(","));
            pushNotifications.removeIf(push -> ids.contains(push.get("mobile_request_id")));
            return ok("{\"result\":{}}");
        });
    }

    /** The sys_id the instance gives a named record. */
    private static String id(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private Map<String, String> originalUser() {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("sys_id", UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        u.put("name", user);
        u.put("user_name", user);
        return u;
    }

    private Answer token(Request r) {
        Map<String, String> form = parseQuery(r.body);
        boolean valid = "password".equals(form.get("grant_type"))
                ? user.equals(form.get("username")) && password.equals(form.get("password"))
                : "refresh_token".equals(form.get("grant_type")) && tokens.contains(form.get("refresh_token"));
        if (!valid) return new Answer(401, "{\"error\":\"access_denied\"}");
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.add(access);
        tokens.add(refresh);
        return ok("{\"access_token\":" + Json.str(access) + ",\"refresh_token\":" + Json.str(refresh)
                + ",\"token_type\":\"Bearer\",\"expires_in\":1800}");
    }

    /** Runs each inner request of a batch against the routes and answers with their results. */
    private Answer batch(Request r) {
        List<String> serviced = new ArrayList<>();
        for (String inner : Json.array(r.body, "rest_requests")) {
            String url = "/" + Json.field(inner, "url").replaceFirst("^/", "");
            String body = Json.field(inner, "body");
            String decoded = body == null ? "" : new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8);
            int q = url.indexOf('?');
            Request request = new Request(Json.field(inner, "method"), q < 0 ? url : url.substring(0, q),
                    parseQuery(q < 0 ? "" : url.substring(q + 1)), r.headers, decoded);
            Answer answer = dispatch(request);
            serviced.add("{\"id\":" + Json.str(Json.field(inner, "id")) + ",\"status_code\":" + answer.status
                    + ",\"body\":" + Json.str(Base64.getEncoder().encodeToString(answer.json.getBytes(StandardCharsets.UTF_8))) + "}");
        }
        return ok("{\"batch_request_id\":" + Json.str(r.bodyField("batch_request_id"))
                + ",\"serviced_requests\":[" + String.join(",", serviced) + "],\"unserviced_requests\":[]}");
    }

    private List<String> favoritesJson() {
        List<String> list = new ArrayList<>();
        for (Map<String, String> favorite : favorites.values()) list.add(Json.object(favorite));
        return list;
    }

    private Answer dispatch(Request request) {
        for (String prefix : forbidden) {
            if (request.path.startsWith(prefix)) {
                return new Answer(403, "\"Alert\":{\"Type\":\"error\",\"Body\":\"You are not allowed to open "
                        + request.path.replace("\"", "") + "\"}");
            }
        }
        for (Route route : routes) {
            Matcher m = route.path.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                request.pathParams.clear();
                for (int i = 1; i <= m.groupCount(); i++) request.pathParams.add(m.group(i));
                return route.handler.handle(request);
            }
        }
        return notFound(request);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                parseQuery(exchange.getRequestURI().getRawQuery()), headers, read(exchange.getRequestBody()));
        requests.add(request);
        Answer answer = dispatch(request);
        byte[] bytes = answer.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Transaction-ID", UUID.randomUUID().toString());
        answer.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(answer.status, answer.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer.status != 204) out.write(bytes);
        }
    }

    private static Answer ok(String json) {
        return new Answer(200, json);
    }

    private static Answer notFound(Request r) {
        return new Answer(404, "{\"error\":{\"message\":\"No such resource: " + r.path.replace("\"", "") + "\"}}");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        InstanceServer server = new InstanceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        System.out.println("Instance stand-in at " + server.url());
    }

    /** The bits of JSON the routes read and write. */
    static final class Json {
        private static final Gson GSON = new Gson();

        static String str(String value) {
            return GSON.toJson(value);
        }

        static String object(Map<String, String> map) {
            return GSON.toJson(map);
        }

        /** A field of a JSON object as a string, or null when the text is no object or lacks it. */
        static String field(String json, String name) {
            JsonObject object = parse(json);
            JsonElement value = object == null ? null : object.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** The objects of an array field, each as JSON text. */
        static List<String> array(String json, String name) {
            List<String> list = new ArrayList<>();
            JsonObject object = parse(json);
            if (object != null && object.has(name) && object.get(name).isJsonArray()) {
                object.getAsJsonArray(name).forEach(e -> list.add(e.toString()));
            }
            return list;
        }

        private static JsonObject parse(String json) {
            try {
                JsonElement element = JsonParser.parseString(json);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
