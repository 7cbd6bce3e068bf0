/*
 * Stand-in server: the OpenID sign-in service (authorization code with PKCE) over the data file's
 * "accounts". Its discovery document names its endpoints; the authorize step signs an account in
 * with its e-mail address and password and sends a one-time code to the redirect URI; the token
 * step exchanges the code for tokens once the code verifier matches the challenge.
 */
package com.bravatro.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SignInApi {

    private final StandInServer server;
    /** Codes not yet exchanged: the authorize request's parameters and the account's user id. */
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    SignInApi(StandInServer server) {
        this.server = server;
    }

    void register(HttpServer http) {
        http.createContext("/.well-known/openid-configuration", exchange -> StandInServer.respond(exchange, 200, discovery()));
        http.createContext("/auth/authorize", this::authorize);
        http.createContext("/auth/token", this::token);
        http.createContext("/auth/jwks", exchange -> StandInServer.respond(exchange, 200, keys()));
    }

    private JsonObject discovery() {
        String issuer = server.url().substring(0, server.url().length() - 1);
        JsonObject doc = new JsonObject();
        doc.addProperty("issuer", issuer);
        doc.addProperty("authorization_endpoint", issuer + "/auth/authorize");
        doc.addProperty("token_endpoint", issuer + "/auth/token");
        doc.addProperty("jwks_uri", issuer + "/auth/jwks");
        doc.add("response_types_supported", list("code"));
        doc.add("subject_types_supported", list("public"));
        doc.add("id_token_signing_alg_values_supported", list("RS256"));
        doc.add("code_challenge_methods_supported", list("S256", "plain"));
        doc.add("grant_types_supported", list("authorization_code"));
        return doc;
    }

    /**
     * The key set is always empty here, though the discovery document names RS256, whereas an
     * OpenID provider publishes there the public keys that check its ID tokens.
     */
    private static JsonObject keys() {
        JsonObject keys = new JsonObject();
        keys.add("keys", new JsonArray());
        return keys;
    }

    /** GET shows the sign-in form; POST (e-mail and password) signs in and redirects with a code. */
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> request = StandInServer.query(exchange);
        // Any client_id and redirect_uri are accepted as given, unlike an OpenID provider, which
        // sends its redirect only to a URI registered for that client.
        if (!"code".equals(request.get("response_type")) || request.get("redirect_uri") == null || request.get("client_id") == null) {
            page(exchange, 400, "The sign-in request is incomplete.");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            page(exchange, 200, "<form method=\"post\"><input name=\"email\"><input name=\"password\" type=\"password\">"
                    + "<button>Sign in</button></form>");
            return;
        }
        Map<String, String> form = StandInServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject account = new AccountsApi(server).find(form.getOrDefault("email", ""), form.getOrDefault("password", ""));
        if (account == null) {
            page(exchange, 401, "The e-mail address or password is incorrect.");
            return;
        }
        String code = token();
        Map<String, String> grant = new HashMap<>(request);
        grant.put("userId", account.get("userId").getAsString());
        // A code stays valid until it is exchanged and never expires here, whereas OAuth 2.0
        // authorization codes are short-lived.
        codes.put(code, grant);
        String location = request.get("redirect_uri") + "?code=" + code
                + (request.containsKey("state") ? "&state=" + URLEncoder.encode(request.get("state"), StandardCharsets.UTF_8) : "");
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** Exchanges a code once: the client, the redirect URI and the code verifier must match its request. */
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandInServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!"authorization_code".equals(form.get("grant_type"))) {
            error(exchange, "unsupported_grant_type", "Only authorization codes are exchanged.");
            return;
        }
        Map<String, String> grant = form.get("code") == null ? null : codes.remove(form.get("code"));
        if (grant == null || !grant.get("client_id").equals(form.get("client_id"))
                || !grant.get("redirect_uri").equals(form.get("redirect_uri"))) {
            error(exchange, "invalid_grant", "The code is unknown, used or not this client's.");
            return;
        }
        if (grant.containsKey("code_challenge") && !challengeOf(form.get("code_verifier"), grant.get("code_challenge_method"))
                .equals(grant.get("code_challenge"))) {
            error(exchange, "invalid_grant", "The code verifier does not match the challenge.");
            return;
        }
        JsonObject answer = new JsonObject();
        // The tokens are random opaque strings and no id_token is returned, whereas an OpenID
        // provider returns one when the request's scope includes openid.
        answer.addProperty("access_token", token());
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        answer.addProperty("refresh_token", token());
        if (grant.containsKey("scope")) {
            answer.addProperty("scope", grant.get("scope"));
        }
        StandInServer.respond(exchange, 200, answer);
    }

    private static String challengeOf(String verifier, String method) {
        if (verifier == null) {
            return "";
        }
        if (!"S256".equals(method)) {
            return verifier;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonArray list(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static void error(HttpExchange exchange, String error, String description) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        StandInServer.respond(exchange, 400, answer);
    }

    private static void page(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
