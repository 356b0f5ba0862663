// Stand-in for the app's API server and its identity server, which can't be reached here: a small HTTP server on
// 127.0.0.1 that tests and the start command run in-process. Its state is in memory and is built from what they
// set through the methods below and what the app sends; it has no canned answers.
//   API (under api/):  GET v2/environment/version/loyaltyClientSide, GET v2/account/user/fleet (the signed-in user)
//   identity server:   GET connect/authorize, POST connect/token (authorization_code, refresh_token, olo_token_exchange),
//                      POST connect/revocation
//   any other API call answers what a test set for its method and path with answer(), else 404; the calls the app
//   made are kept for requests().
package com.pk.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiStandIn {
    private static final long EXPIRES_IN = 3600;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject environment = new JsonObject();
    private JsonElement signedIn;
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Map<String, JsonElement> refreshTokens = new HashMap<>();
    private final Map<String, JsonElement> accessTokens = new HashMap<>();
    private final Map<String, Answer> answers = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    /** The marketing SDK's server, on the same host and port. */
    public final MarketingStandIn marketing;

    private ApiStandIn(int port) throws IOException {
        environment.add("android", new JsonArray());
        environment.add("ios", new JsonArray());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v2/environment/version/loyaltyClientSide", get(exchange -> reply(exchange, 200, environment)));
        HttpHandler answered = exchange -> {
            synchronized (this) {
                String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring("/api/".length());
                requests.add(call + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Answer answer = answers.getOrDefault(call, new Answer(404, null));
                reply(exchange, answer.status, answer.body);
            }
        };
        server.createContext("/api/v2/account/user/fleet", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                answered.handle(exchange);
                return;
            }
            synchronized (this) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                // Any access token issued here keeps working. Its exp claim is never checked, and
                // the revocation call does not remove it. An identity server would reject a token
                // after its expiry.
                JsonElement user = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
                reply(exchange, user == null ? 401 : 200, user);
            }
        });
        server.createContext("/api/", answered);
        server.createContext("/connect/authorize", get(this::authorize));
        server.createContext("/connect/token", post(this::token));
        server.createContext("/connect/revocation", post(exchange -> {
            // Only a refresh token is removed, and no client is checked. An access token sent here
            // is not revoked, so it still opens the fleet call.
            refreshTokens.remove(form(exchange).get("token"));
            reply(exchange, 200, null);
        }));
        marketing = new MarketingStandIn(this, server);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiStandIn start(int port) throws IOException {
        return new ApiStandIn(port);
    }

    /** The server's base, e.g. http://127.0.0.1:8089/ (the API is under api/). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets what METHOD path (under api/, no query) answers, e.g. answer("GET", "v2/stores/attributes", amenities). */
    public synchronized void answer(String method, String path, Object body) {
        answer(method, path, 200, body);
    }

    /** The same with an HTTP status, e.g. 422 with the API's error body. */
    public synchronized void answer(String method, String path, int status, Object body) {
        answers.put(method + " " + path, new Answer(status, body == null ? null : gson.toJsonTree(body)));
    }

    /** The calls the app made that answer() serves, in order: "METHOD path body". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sets the minimum and recommended versions for one platform ("android" or "ios") and app type ("Fleet", "Base"). */
    public synchronized void setVersions(String platform, String appType, String minimum, String recommended) {
        JsonArray apps = environment.getAsJsonArray(platform);
        apps.asList().removeIf(app -> appType.equals(app.getAsJsonObject().get("appType").getAsString()));
        JsonObject app = new JsonObject();
        app.addProperty("appType", appType);
        app.addProperty("minimum", minimum);
        app.addProperty("recommended", recommended);
        apps.add(app);
    }

    /** Sets the maintenance window (UTC date texts as the app reads them), or removes it when start is null. */
    public synchronized void setMaintenance(String startDateUtc, String endDateUtc, String startDisplayDateUtc, String message) {
        if (startDateUtc == null) {
            environment.remove("maintenance");
            return;
        }
        JsonObject maintenance = new JsonObject();
        maintenance.addProperty("startDateUtc", startDateUtc);
        maintenance.addProperty("endDateUtc", endDateUtc);
        maintenance.addProperty("startDisplayDateUtc", startDisplayDateUtc);
        maintenance.addProperty("message", message);
        environment.add("maintenance", maintenance);
    }

    /**
     * Signs the user (the app's User model, or any object of its shape) in at the identity server: authorize then
     * hands the app a code for them. Returns a refresh token for the same user, for an app that is already signed in.
     */
    public synchronized String signIn(Object user) {
        signedIn = gson.toJsonTree(user);
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, signedIn);
        return refreshToken;
    }

    // GET connect/authorize: the signed-in user's code, bound to the client, redirect and PKCE challenge.
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> request = parse(exchange.getRequestURI().getRawQuery());
        // With no signed-in user, this answers 401 with a JSON error body. OpenID Connect instead
        // sends login_required back to the redirect_uri. The prompt, scope and response_type
        // parameters are never read.
        if (signedIn == null) {
            reply(exchange, 401, error("login_required"));
            return;
        }
        String code = UUID.randomUUID().toString();
        request.put("user", gson.toJson(signedIn));
        codes.put(code, request);
        String state = request.get("state") == null ? "" : "&state=" + URLEncoder.encode(request.get("state"), StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Location", request.get("redirect_uri") + "?code=" + code + state);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    // POST connect/token: exchanges a code (checked against its authorize request) or a refresh token (rotated).
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> request = form(exchange);
        JsonElement user = null;
        if ("authorization_code".equals(request.get("grant_type"))) {
            // No client secret or other client authentication is checked. The code is spent even
            // when the client, redirect or verifier checks fail, so a retry with it gets
            // invalid_grant.
            Map<String, String> authorize = codes.remove(request.get("code"));
            if (authorize != null && authorize.get("client_id").equals(request.get("client_id"))
                    && authorize.get("redirect_uri").equals(request.get("redirect_uri"))
                    && challengeMet(authorize, request.get("code_verifier"))) {
                user = gson.fromJson(authorize.get("user"), JsonElement.class);
            }
        } else if ("refresh_token".equals(request.get("grant_type"))) {
            user = refreshTokens.remove(request.get("refresh_token"));
        } else if ("olo_token_exchange".equals(request.get("grant_type"))) {
            // The app keeps only this exchange's access token, so its refresh token stays valid.
            user = refreshTokens.get(request.get("refresh_token"));
        } else {
            reply(exchange, 400, error("unsupported_grant_type"));
            return;
        }
        if (user == null) {
            reply(exchange, 400, error("invalid_grant"));
            return;
        }
        String accessToken = accessToken(user);
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("expires_in", EXPIRES_IN);
        response.addProperty("token_type", "Bearer");
        response.addProperty("refresh_token", refreshToken);
        reply(exchange, 200, response);
    }

    private static boolean challengeMet(Map<String, String> authorize, String verifier) {
        String challenge = authorize.get("code_challenge");
        if (challenge == null) return true;
        if (verifier == null) return false;
        // Any method other than S256, including an unknown one, is compared as plain. A PKCE
        // server rejects a code_challenge_method it does not support.
        if (!"S256".equals(authorize.get("code_challenge_method"))) return challenge.equals(verifier);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        } catch (Exception e) {
            return false;
        }
    }

    // A JWT (unsigned) whose claims come from the user's record: sub, name, email, exp.
    private static String accessToken(JsonElement user) {
        JsonObject record = user.getAsJsonObject();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", text(record, "accountId"));
        claims.addProperty("name", (text(record, "firstName") + " " + text(record, "lastName")).trim());
        claims.addProperty("email", text(record, "username"));
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + EXPIRES_IN);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // The header says alg none and the signature part is empty, unlike the signed tokens of an
        // identity server. A field missing or null in the user record becomes an empty claim text.
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String text(JsonObject record, String name) {
        return record.has(name) && !record.get(name).isJsonNull() ? record.get(name).getAsString() : "";
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        return error;
    }

    private record Answer(int status, JsonElement body) {}

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    private HttpHandler get(Handler handler) {
        return method("GET", handler);
    }

    private HttpHandler post(Handler handler) {
        return method("POST", handler);
    }

    private HttpHandler method(String method, Handler handler) {
        return exchange -> {
            synchronized (this) {
                if (method.equals(exchange.getRequestMethod())) handler.handle(exchange);
                else reply(exchange, 405, null);
            }
        };
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
