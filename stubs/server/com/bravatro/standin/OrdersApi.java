/*
 * Stand-in server: finding de.braberio orders (the data file's "orders") by their number and the
 * e-mail address they were booked with, by number and the hash of a ticket PDF, or by uid.
 */
package com.bravatro.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

final class OrdersApi {

    private final StandInServer server;

    OrdersApi(StandInServer server) {
        this.server = server;
    }

    void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        JsonArray found = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            boolean byEmail = query.containsKey("order_id") && query.containsKey("email")
                    && order.get("id").getAsString().equals(query.get("order_id").trim())
                    && order.get("email").getAsString().equalsIgnoreCase(query.get("email").trim());
            boolean byPdf = query.containsKey("order_id") && query.containsKey("hash")
                    && order.get("id").getAsString().equals(query.get("order_id"))
                    && order.get("hash").getAsString().equals(query.get("hash"));
            boolean byUid = query.containsKey("uid") && order.get("uid").getAsString().equals(query.get("uid"));
            if (byEmail || byPdf || byUid) {
                JsonObject answer = order.deepCopy();
                answer.remove("hash");
                found.add(answer);
            }
        }
        if (found.size() == 0) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "No booking was found with these details.");
            StandInServer.respond(exchange, 404, error);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("orders", found);
        StandInServer.respond(exchange, 200, answer);
    }
}
