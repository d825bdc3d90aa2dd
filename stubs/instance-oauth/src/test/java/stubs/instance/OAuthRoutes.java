/*
 * Stand-in for the instance's OAuth login (oauth_auth.do / oauth_token.do), which cannot be had
 * here. It adds the authorization-code grant with PKCE (the one AppAuth uses) to the instance
 * stand-in, InstanceServer: the authorization endpoint answers as a browser login would, with a
 * redirect that carries a one-time code; the token endpoint exchanges codes and refresh tokens for
 * new tokens, each refresh ending the access token it replaces (a code or refresh token it doesn't hold is
 * refused as the instance refuses one: 401, access_denied). A request with force_local_login=true
 * gets the instance's user/password page instead, whose post to login.do is checked against the
 * server's user and password before the redirect. Routes added here win over the server's own ones
 * of the same path.
 */
package stubs.instance;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OAuthRoutes {
    /** Code -> code challenge (S256), for codes not yet exchanged. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    /** Grant types of the token requests, in arrival order. */
    public final List<String> grants = new CopyOnWriteArrayList<>();

    private final InstanceServer server;

    private OAuthRoutes(InstanceServer server) {
        this.server = server;
    }

    public static OAuthRoutes install(InstanceServer server) {
        OAuthRoutes oauth = new OAuthRoutes(server);
        server.route("GET", "/oauth_auth\\.do", oauth::authorize);
        server.route("POST", "/login\\.do", oauth::login);
        server.route("POST", "/oauth_token\\.do", oauth::token);
        server.route("GET", "/(?:logout|oauth_revoke_token)\\.do", r -> {
            String token = bearer(r);
            if (token != null) oauth.accessTokens.remove(token);
            return new InstanceServer.Answer(200, "{}");
        });
        return oauth;
    }

    /** Whether the request carries a current access token. */
    public boolean authorized(InstanceServer.Request request) {
        String token = bearer(request);
        return token != null && accessTokens.contains(token);
    }

    /** Ends an access token as its expiry would. */
    public void expire(String accessToken) {
        accessTokens.remove(accessToken);
    }

    private InstanceServer.Answer authorize(InstanceServer.Request r) {
        if (r.query.get("redirect_uri") == null || !"code".equals(r.query.get("response_type"))) {
            return new InstanceServer.Answer(400, "{\"error\":\"invalid_request\"}");
        }
        return "true".equals(r.query.get("force_local_login")) ? loginPage(200, r.query) : redirectWithCode(r.query);
    }

    /** The user/password form posted from the login page: the authorization request's fields come back with it. */
    private InstanceServer.Answer login(InstanceServer.Request r) {
        Map<String, String> form = InstanceServer.parseQuery(r.body);
        String user = form.remove("user_name");
        String password = form.remove("user_password");
        return server.user.equals(user) && server.password.equals(password) ? redirectWithCode(form) : loginPage(401, form);
    }

    private InstanceServer.Answer redirectWithCode(Map<String, String> request) {
        String redirect = request.get("redirect_uri");
        String code = UUID.randomUUID().toString();
        codes.put(code, request.getOrDefault("code_challenge", ""));
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (request.containsKey("state") ? "&state=" + request.get("state") : "");
        return new InstanceServer.Answer(302, "").header("Location", location);
    }

    private static InstanceServer.Answer loginPage(int status, Map<String, String> request) {
        StringBuilder page = new StringBuilder("<form method=\"post\" action=\"login.do\">");
        request.forEach((k, v) -> page.append("<input type=\"hidden\" name=\"").append(html(k))
                .append("\" value=\"").append(html(v)).append("\">"));
        page.append("<input name=\"user_name\"><input type=\"password\" name=\"user_password\"><button>Log in</button></form>");
        return new InstanceServer.Answer(status, page.toString()).header("Content-Type", "text/html");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private InstanceServer.Answer token(InstanceServer.Request r) {
        Map<String, String> form = InstanceServer.parseQuery(r.body);
        String grant = form.get("grant_type");
        grants.add(String.valueOf(grant));
        boolean valid;
        if ("authorization_code".equals(grant)) {
            String challenge = codes.remove(String.valueOf(form.get("code")));
            valid = challenge != null && (challenge.isEmpty() || challenge.equals(s256(form.get("code_verifier"))));
        } else if ("refresh_token".equals(grant)) {
            valid = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
        } else {
            valid = false;
        }
        // Refused as the instance's own token route refuses a grant (InstanceServer.token).
        if (!valid) return new InstanceServer.Answer(401, "{\"error\":\"access_denied\"}");
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return new InstanceServer.Answer(200, "{\"access_token\":" + InstanceServer.Json.str(access)
                + ",\"refresh_token\":" + InstanceServer.Json.str(refresh)
                + ",\"token_type\":\"Bearer\",\"expires_in\":1800}");
    }

    private static String bearer(InstanceServer.Request r) {
        String auth = r.header("Authorization");
        return auth == null ? null : auth.replaceFirst("(?i)^Bearer ", "");
    }

    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
