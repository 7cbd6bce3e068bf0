/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that answers
 * the app's API from its own data files (all of stubs/server/*.json, merged) and from what earlier
 * requests stored, and serves the remote config values of its data ("remoteConfig") to the Remote
 * Config stand-in. Tests and the start command start it and point the app's setting
 * "bravatro.api.url" at it.
 */
package com.bravatro.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static StandInServer running;

    private final HttpServer server;
    private final JsonObject data;
    private volatile boolean maintenance;

    private StandInServer(JsonObject data) throws IOException {
        this.data = data;
        this.maintenance = data.getAsJsonObject("version").get("maintenance").getAsBoolean();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/esb/version", exchange -> respond(exchange, 200, new VersionApi(this).check(body(exchange))));
        server.createContext("/esb/alerts", exchange -> respond(exchange, 200, new AccountsApi(this).travelAlerts()));
        server.createContext("/services/2.0/alerts", exchange -> respond(exchange, 200, new AccountsApi(this).travelAlerts()));
        server.createContext("/esb/login", exchange -> new AccountsApi(this).login(exchange, body(exchange)));
        server.createContext("/remote-config", exchange -> respond(exchange, 200, remoteConfig()));

        TripsApi trips = new TripsApi(this);
        for (String path : new String[]{"/v4/trips", "/v4/stations", "/v4/bus", "/itinerary", "/preCheckIn", "/checkIn", "/etickets"}) {
            server.createContext(path, trips::handle);
        }

        BookingApi booking = new BookingApi(this);
        for (String prefix : new String[] {"/esb/", "/services/2.0/"}) {
            server.createContext(prefix + "locations", booking::locations);
            server.createContext(prefix + "schedules", booking::schedules);
            server.createContext(prefix + "quote", booking::quote);
            server.createContext(prefix + "retailers", booking::retailers);
            server.createContext(prefix + "purchase", booking::purchase);
        }
        server.createContext("/esb/tickets", booking::ticket);
        server.createContext("/esb/payslips", booking::payslip);

        server.createContext("/esb/rewards/signup", exchange -> new RewardsApi(this).signUp(exchange, body(exchange)));
        server.createContext("/esb/rewards/password-reset", exchange -> new RewardsApi(this).passwordReset(exchange, body(exchange)));

        // de.braberio
        new BackgroundApi(this).contexts(server);
        server.createContext("/ancillary/reservations/", new SeatsApi(this)::handle);
        new SignInApi(this).register(server);
        server.createContext("/orders/search", new OrdersApi(this)::search);
        BraintreeApi braintree = new BraintreeApi();
        braintree.register(server);
        CheckoutApi checkout = new CheckoutApi(this, braintree);
        server.createContext("/checkout/reservations", e -> { if ("GET".equals(e.getRequestMethod())) checkout.get(e); else checkout.create(e); });
        server.createContext("/checkout/voucher", checkout::voucher);
        server.createContext("/checkout/cart", checkout::cart);
        server.createContext("/checkout/passengers", checkout::passengers);
        server.createContext("/payments/methods", checkout::methods);
        server.createContext("/payments/card", checkout::card);
        server.createContext("/payments/free", checkout::free);
        server.createContext("/payments/paypal", checkout::paypal);
        server.createContext("/payments/paypal/client_token", checkout::payPalClientToken);
        server.createContext("/payments/savedcards", checkout::savedCard);
        server.createContext("/payments/payu", checkout::payu);
        server.createContext("/checkout/payments", checkout::payment);
        server.createContext("/payments/signature", checkout::signature);
        for (String method : new String[] {"pix", "swish", "satispay", "webcomponent"}) {
            server.createContext("/payments/" + method, checkout::providerPayment);
        }
        server.createContext("/provider", checkout::providerPaid);

        server.start();
    }

    /** Starts the server once for this process and points the app at it; returns its address. */
    public static synchronized String start() {
        if (running == null) {
            try {
                JsonObject data = new JsonObject();
                for (File file : dataFiles()) {
                    JsonObject part = JsonParser.parseString(
                            new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                    part.entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
                }
                running = new StandInServer(data);
            } catch (IOException e) {
                throw new IllegalStateException("The stand-in server did not start", e);
            }
        }
        System.setProperty("bravatro.api.url", running.url());
        return running.url();
    }

    public static synchronized StandInServer get() {
        start();
        return running;
    }

    /** The data files: stubs/server/*.json, each holding some top-level keys of the data. */
    private static File[] dataFiles() {
        File folder = new File("stubs/server");
        if (!folder.isDirectory()) {
            folder = new File(System.getProperty("basedir", "."), "stubs/server");
        }
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        return files;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    JsonObject data() {
        return data;
    }

    /** Puts the service into (or out of) maintenance, as an operator would. */
    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    boolean isMaintenance() {
        return maintenance;
    }

    /**
     * The remote config values of the data, in the form of a Remote Config fetch answer: each
     * parameter with its value as text.
     */
    private JsonObject remoteConfig() {
        JsonObject answer = new JsonObject();
        synchronized (data) {
            answer.add("entries", data.getAsJsonObject("remoteConfig").deepCopy());
        }
        return answer;
    }

    /**
     * Sets a remote config value (null removes it, so the app's default applies), as the console
     * would; apps get it at their next start. Returns the value it had.
     */
    public String setRemoteConfig(String key, String value) {
        synchronized (data) {
            JsonObject values = data.getAsJsonObject("remoteConfig");
            JsonElement before = value == null ? values.remove(key) : values.get(key);
            if (value != null) {
                values.addProperty(key, value);
            }
            return before == null ? null : before.getAsString();
        }
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer in the API's envelope: status "Success" and the data. */
    static JsonObject success(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.add("data", data);
        return answer;
    }

    /** An error answer in the API's envelope: status "Error", its code and message. */
    static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Error");
        answer.addProperty("errorCode", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** The request's query parameters, decoded. */
    static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        return raw == null ? new HashMap<>() : form(raw);
    }

    /** The pairs of a URL-encoded query or form body, decoded. */
    static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A request's text at [key], trimmed; empty when it has none. */
    static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString().trim() : "";
    }

    /** A refusal's body: its message. */
    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    static void respond(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The bookings (the data's "bookings", those purchases stored among them), of a member's user
     * id or an order's e-mail address, oldest first.
     */
    public java.util.List<JsonObject> bookingsFor(String userIdOrEmail) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        com.google.gson.JsonArray bookings = data.getAsJsonArray("bookings");
        synchronized (bookings) {
            for (JsonElement element : bookings) {
                JsonObject booking = element.getAsJsonObject();
                for (String key : new String[] {"userId", "email"}) {
                    if (booking.has(key) && !booking.get(key).isJsonNull() && booking.get(key).getAsString().equalsIgnoreCase(userIdOrEmail)) {
                        found.add(booking);
                        break;
                    }
                }
            }
        }
        return found;
    }
}
