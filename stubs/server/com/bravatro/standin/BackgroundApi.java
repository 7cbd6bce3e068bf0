/*
 * Stand-in server: what the de.braberio workers send. Push token registration, confirmation of a
 * received push ("pushNotifications"), channel subscriptions ("pushChannels"), the marketing cloud's
 * customer registration, consents ("consentTypes"), removing an item from a cart's reservation
 * ("reservations"), a ride's plan and status ("rides", "rideStations") and a ride's break
 * ("rideBreaks") of stubs/server/background.json. A ride leaves its first stop "departsInMinutes"
 * after the server's start and reaches each stop "minutes" after that; a break starts when the
 * ride's break is first asked for and lasts its "minutes". What requests add is kept in memory.
 */
package com.bravatro.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackgroundApi {

    private final StandInServer server;
    private final long startSecond = System.currentTimeMillis() / 1000;
    private final Set<String> pushTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> confirmedPushes = ConcurrentHashMap.newKeySet();
    private final Set<String> subscribedChannels = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> breakStarts = new ConcurrentHashMap<>();

    BackgroundApi(StandInServer server) {
        this.server = server;
    }

    void contexts(HttpServer http) {
        http.createContext("/push/", this::push);
        http.createContext("/salesforce/customers", this::customer);
        http.createContext("/consents", this::consents);
        http.createContext("/reservations/", this::deleteItem);
        http.createContext("/rides/", this::ride);
    }

    private JsonObject data(String key) {
        return server.data().getAsJsonObject(key);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject code(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    private static JsonObject requestId(JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", UUID.nameUUIDFromBytes(body.toString().getBytes(StandardCharsets.UTF_8)).toString());
        return answer;
    }

    /** register (tokens of type "gcm_token"), confirm (a push sent), subscribe and unsubscribe (known channels). */
    private void push(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/push/".length());
        JsonObject body = StandInServer.body(exchange);
        switch (action) {
            case "register":
                for (JsonElement token : body.getAsJsonArray("tokens")) {
                    if (!"gcm_token".equals(token.getAsJsonObject().get("token_type").getAsString())) {
                        StandInServer.respond(exchange, 400, StandInServer.message("Unknown token type"));
                        return;
                    }
                    pushTokens.add(token.getAsJsonObject().get("token").getAsString());
                }
                StandInServer.respond(exchange, 200, code(200));
                return;
            case "confirm":
                String pushUid = body.get("push_uid").getAsString();
                if (!contains(server.data().getAsJsonArray("pushNotifications"), pushUid)) {
                    StandInServer.respond(exchange, 404, StandInServer.message("Unknown push notification " + pushUid));
                    return;
                }
                confirmedPushes.add(pushUid);
                StandInServer.respond(exchange, 200, code(200));
                return;
            case "subscribe":
            case "unsubscribe":
                JsonArray channels = body.getAsJsonArray("channel_uids");
                for (JsonElement channel : channels) {
                    if (!contains(server.data().getAsJsonArray("pushChannels"), channel.getAsString())) {
                        StandInServer.respond(exchange, 404, StandInServer.message("Unknown channel " + channel.getAsString()));
                        return;
                    }
                }
                for (JsonElement channel : channels) {
                    if (action.equals("subscribe")) {
                        subscribedChannels.add(channel.getAsString());
                    } else {
                        subscribedChannels.remove(channel.getAsString());
                    }
                }
                StandInServer.respond(exchange, 200, code(200));
                return;
            default:
                StandInServer.respond(exchange, 404, StandInServer.message("Unknown push request"));
        }
    }

    private void customer(HttpExchange exchange) throws IOException {
        JsonObject body = StandInServer.body(exchange);
        if (!body.has("email") || !body.get("email").getAsString().contains("@") || !body.has("deviceID")) {
            StandInServer.respond(exchange, 400, StandInServer.message("A customer needs an e-mail address and a device"));
            return;
        }
        StandInServer.respond(exchange, 200, requestId(body));
    }

    private void consents(HttpExchange exchange) throws IOException {
        JsonObject body = StandInServer.body(exchange);
        for (JsonElement consent : body.getAsJsonArray("consents")) {
            String uuid = consent.getAsJsonObject().get("uuid").getAsString();
            if (!contains(server.data().getAsJsonArray("consentTypes"), uuid)) {
                StandInServer.respond(exchange, 400, StandInServer.message("Unknown consent " + uuid));
                return;
            }
        }
        StandInServer.respond(exchange, 200, requestId(body));
    }

    /** DELETE /reservations/{id}/items/{uid} with the header reservation_token: the reservation's remaining items. */
    private void deleteItem(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject reservation = parts.length == 5 ? data("reservations").getAsJsonObject(parts[2]) : null;
        if (reservation == null || !"DELETE".equals(exchange.getRequestMethod())) {
            StandInServer.respond(exchange, 404, StandInServer.message("Unknown reservation"));
            return;
        }
        if (!reservation.get("token").getAsString().equals(exchange.getRequestHeaders().getFirst("reservation_token"))) {
            StandInServer.respond(exchange, 403, StandInServer.message("Wrong reservation token"));
            return;
        }
        JsonArray items = reservation.getAsJsonArray("items");
        synchronized (items) {
            if (!items.remove(new com.google.gson.JsonPrimitive(parts[4]))) {
                StandInServer.respond(exchange, 404, StandInServer.message("Unknown cart item " + parts[4]));
                return;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("reservation_id", parts[2]);
        answer.add("items", items);
        StandInServer.respond(exchange, 200, answer);
    }

    /** GET /rides/{uuid}/planned, /rides/{uuid}/status?from_stop_uuid=&to_stop_uuid=, /rides/{uuid}/break. */
    private void ride(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject ride = parts.length == 4 ? data("rides").getAsJsonObject(parts[2]) : null;
        if (ride == null) {
            StandInServer.respond(exchange, 404, StandInServer.message("Unknown ride"));
            return;
        }
        String rideUuid = parts[2];
        long departure = startSecond + ride.get("departsInMinutes").getAsLong() * 60;
        JsonObject answer = new JsonObject();
        answer.addProperty("ride_uuid", rideUuid);
        switch (parts[3]) {
            case "planned":
                answer.addProperty("line_code", ride.get("line_code").getAsString());
                JsonArray stops = ride.getAsJsonArray("stops");
                String last = stops.get(stops.size() - 1).getAsJsonObject().get("station").getAsString();
                answer.addProperty("destination_stop_name", data("rideStations").getAsJsonObject(last).get("name").getAsString());
                JsonArray planned = new JsonArray();
                for (int i = 0; i < stops.size(); i++) {
                    JsonObject stop = stops.get(i).getAsJsonObject();
                    JsonObject time = new JsonObject();
                    time.addProperty("timestamp", departure + stop.get("minutes").getAsLong() * 60);
                    time.addProperty("tz", "Europe/Berlin");
                    JsonObject entry = new JsonObject();
                    entry.add("departure", i < stops.size() - 1 ? time : JsonNull.INSTANCE);
                    entry.add("arrival", i > 0 ? time : JsonNull.INSTANCE);
                    entry.addProperty("sequence", i);
                    entry.add("station", data("rideStations").getAsJsonObject(stop.get("station").getAsString()));
                    planned.add(entry);
                }
                answer.add("stops", planned);
                break;
            case "status":
                Map<String, String> query = StandInServer.query(exchange);
                Long from = stopTime(ride, departure, query.get("from_stop_uuid"));
                Long to = stopTime(ride, departure, query.get("to_stop_uuid"));
                if (from == null || to == null) {
                    StandInServer.respond(exchange, 404, StandInServer.message("The ride does not stop there"));
                    return;
                }
                long now = System.currentTimeMillis() / 1000;
                answer.addProperty("from_stop_uuid", query.get("from_stop_uuid"));
                answer.addProperty("to_stop_uuid", query.get("to_stop_uuid"));
                answer.addProperty("status", ride.get("cancelled").getAsBoolean() ? "CANCELLED"
                        : now < from ? "SCHEDULED" : now >= to ? "ARRIVED" : "ON_ROUTE");
                break;
            case "break":
                JsonObject rideBreak = data("rideBreaks").getAsJsonObject(rideUuid);
                long start = rideBreak == null ? 0 : breakStarts.computeIfAbsent(rideUuid, uuid -> System.currentTimeMillis() / 1000);
                long end = rideBreak == null ? 0 : start + rideBreak.get("minutes").getAsLong() * 60;
                if (rideBreak == null || System.currentTimeMillis() / 1000 >= end) {
                    answer.add("break", JsonNull.INSTANCE);
                } else {
                    JsonObject info = new JsonObject();
                    info.addProperty("uuid", rideBreak.get("uuid").getAsString());
                    info.addProperty("start_epoch_second", start);
                    info.addProperty("end_epoch_second", end);
                    answer.add("break", info);
                }
                break;
            default:
                StandInServer.respond(exchange, 404, StandInServer.message("Unknown ride request"));
                return;
        }
        StandInServer.respond(exchange, 200, answer);
    }

    /** When the ride is at the station (epoch seconds), or null when it does not stop there. */
    private static Long stopTime(JsonObject ride, long departure, String station) {
        for (JsonElement stop : ride.getAsJsonArray("stops")) {
            if (stop.getAsJsonObject().get("station").getAsString().equals(station)) {
                return departure + stop.getAsJsonObject().get("minutes").getAsLong() * 60;
            }
        }
        return null;
    }
}
