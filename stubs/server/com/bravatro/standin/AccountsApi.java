/*
 * Stand-in server: travel alerts and members' sign-in, from the data file's "travelAlerts" and
 * "accounts".
 */
package com.bravatro.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class AccountsApi {

    private final StandInServer server;

    AccountsApi(StandInServer server) {
        this.server = server;
    }

    JsonObject travelAlerts() {
        JsonArray items = new JsonArray();
        for (JsonElement alert : server.data().getAsJsonArray("travelAlerts")) {
            JsonObject item = new JsonObject();
            item.add("value", alert);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        answer.add("data", data);
        return answer;
    }

    /** The account whose e-mail (any case) and password match, or null. */
    JsonObject find(String email, String password) {
        for (JsonElement element : server.data().getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("email").getAsString().equalsIgnoreCase(email)
                    && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    void login(HttpExchange exchange, JsonObject request) throws IOException {
        String username = request.has("username") ? request.get("username").getAsString() : "";
        String password = request.has("password") ? request.get("password").getAsString() : "";
        JsonObject account = find(username, password);
        if (account == null) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "Error");
            error.addProperty("message", "The e-mail address or password is incorrect.");
            StandInServer.respond(exchange, 401, error);
            return;
        }
        JsonObject member = new JsonObject();
        for (String key : new String[]{"userId", "firstName", "lastName", "email", "points"}) {
            member.add(key, account.get(key));
        }
        new RewardsApi(server).addProfile(account, member);
        JsonObject answer = new JsonObject();
        answer.add("data", member);
        StandInServer.respond(exchange, 200, answer);
    }
}
