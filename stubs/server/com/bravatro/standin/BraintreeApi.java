/*
 * Stand-in server: Braintree's gateway, a payment service that is not rebuilt; it answers the few
 * requests that the served Braintree SDK makes for a PayPal payment, at the address that the
 * client token names. The backend issues a client token for a reservation (its configuration
 * here, at the address the app reached this server by); a PayPal payment (or billing agreement)
 * created with it, for the reservation's total, is answered with its approval address on this
 * server, where only a POST, which a test makes in the shopper's place, approves it and answers
 * the return address that brings the shopper back to the app; the PayPal account of an approved
 * payment gets a nonce, which the backend's PayPal commit takes once, for that reservation.
 * Nothing is charged.
 */
package com.bravatro.standin;

import static com.bravatro.standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class BraintreeApi {

    /** Reservations by the authorization fingerprint of the client token issued for them. */
    private final Map<String, JsonObject> fingerprints = new ConcurrentHashMap<>();
    /** PayPal payments by their token: the reservation's id, the return address, whether approved. */
    private final Map<String, JsonObject> payments = new ConcurrentHashMap<>();
    /** Nonces of approved payments, not yet committed, with their reservation's id. */
    private final Map<String, String> nonces = new ConcurrentHashMap<>();

    void register(HttpServer http) {
        http.createContext("/braintree/", this::handle);
    }

    /** A client token for the reservation, naming its configuration at [base], this server's address as the app reached it. */
    String clientToken(JsonObject reservation, String base) {
        String fingerprint = UUID.randomUUID().toString();
        fingerprints.put(fingerprint, reservation);
        JsonObject token = new JsonObject();
        token.addProperty("configUrl", base + "braintree/client_api/v1/configuration");
        token.addProperty("authorizationFingerprint", fingerprint);
        return Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Takes the nonce of an approved PayPal payment of the reservation; false for any other. */
    boolean takeNonce(String nonce, String reservationId) {
        return nonces.remove(nonce, reservationId);
    }

    /** This server's address as the request reached it. */
    static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/braintree/checkout")) {
            approve(exchange);
            return;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject request = post ? StandInServer.body(exchange) : new JsonObject();
        String fingerprint = post ? text(request, "authorizationFingerprint")
                : StandInServer.query(exchange).getOrDefault("authorizationFingerprint", "");
        JsonObject reservation = fingerprints.get(fingerprint);
        if (reservation == null) {
            StandInServer.respond(exchange, 401, error("The authorization is not valid"));
        } else if (path.endsWith("/v1/configuration")) {
            JsonObject configuration = new JsonObject();
            configuration.addProperty("clientApiUrl", base(exchange) + "braintree/client_api");
            configuration.addProperty("environment", "sandbox");
            configuration.addProperty("merchantId", "standin");
            configuration.addProperty("paypalEnabled", true);
            configuration.add("paypal", new JsonObject());
            StandInServer.respond(exchange, 200, configuration);
        } else if (path.endsWith("/v1/paypal_hermes/create_payment_resource") || path.endsWith("/v1/paypal_hermes/setup_billing_agreement")) {
            boolean agreement = path.endsWith("setup_billing_agreement");
            if (!agreement && (reservation.get("total").getAsBigDecimal().compareTo(new BigDecimal(text(request, "amount"))) != 0
                    || !reservation.get("currency").getAsString().equals(text(request, "currency_iso_code")))) {
                StandInServer.respond(exchange, 422, error("The amount is not the reservation's total"));
                return;
            }
            String token = (agreement ? "BA-" : "EC-") + UUID.randomUUID();
            JsonObject payment = new JsonObject();
            payment.add("reservationId", reservation.get("id"));
            payment.addProperty("returnUrl", text(request, "return_url") + (agreement ? "?ba_token=" : "?token=") + token);
            payment.addProperty("approved", false);
            payments.put(token, payment);
            String approvalUrl = base(exchange) + "braintree/checkout?" + (agreement ? "ba_token=" : "token=") + token;
            JsonObject resource = new JsonObject();
            resource.addProperty(agreement ? "approvalUrl" : "redirectUrl", approvalUrl);
            JsonObject answer = new JsonObject();
            answer.add(agreement ? "agreementSetup" : "paymentResource", resource);
            StandInServer.respond(exchange, 201, answer);
        } else if (path.endsWith("/v1/payment_methods/paypal_accounts")) {
            JsonObject account = request.has("paypalAccount") ? request.getAsJsonObject("paypalAccount") : new JsonObject();
            String webUrl = account.has("response") ? text(account.getAsJsonObject("response"), "webURL") : "";
            Map<String, String> returned = StandInServer.form(String.valueOf(URI.create(webUrl).getRawQuery()));
            JsonObject payment = payments.get(returned.getOrDefault("token", returned.getOrDefault("ba_token", "")));
            if (payment == null || !payment.get("approved").getAsBoolean()
                    || !payment.get("reservationId").equals(reservation.get("id"))) {
                StandInServer.respond(exchange, 422, error("The PayPal payment is not approved"));
                return;
            }
            String nonce = UUID.randomUUID().toString();
            nonces.put(nonce, reservation.get("id").getAsString());
            JsonObject details = new JsonObject();
            details.addProperty("email", "shopper@paypal.example");
            details.add("correlationId", account.get("correlationId"));
            JsonObject nonceJson = new JsonObject();
            nonceJson.addProperty("nonce", nonce);
            nonceJson.addProperty("type", "PayPalAccount");
            nonceJson.add("details", details);
            JsonArray accounts = new JsonArray();
            accounts.add(nonceJson);
            JsonObject answer = new JsonObject();
            answer.add("paypalAccounts", accounts);
            StandInServer.respond(exchange, 201, answer);
        } else {
            StandInServer.respond(exchange, 404, error("No such resource"));
        }
    }

    /**
     * POST braintree/checkout?token= (or ba_token=): the shopper approves the PayPal payment at its
     * approval address; answers the return address that brings them back to the app. The app
     * never calls it; a test does, in the shopper's place.
     */
    private void approve(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        JsonObject payment = payments.get(query.getOrDefault("token", query.getOrDefault("ba_token", "")));
        if (!"POST".equals(exchange.getRequestMethod())) {
            StandInServer.respond(exchange, 405, StandInServer.message("The shopper approves with POST"));
        } else if (payment == null) {
            StandInServer.respond(exchange, 404, StandInServer.message("No such PayPal payment"));
        } else {
            payment.addProperty("approved", true);
            JsonObject answer = new JsonObject();
            answer.add("returnUrl", payment.get("returnUrl"));
            StandInServer.respond(exchange, 200, answer);
        }
    }

    /** An error in the gateway's form. */
    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}
