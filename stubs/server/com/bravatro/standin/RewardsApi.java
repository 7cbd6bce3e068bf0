/*
 * Stand-in server: rewards. Joining creates an account (an e-mail address joins once); the
 * sign-in answer carries the member's rewards profile (points expiry, the rewards not yet expired,
 * the trips already travelled); a purchase credits points (earnPoints); a password reset is
 * accepted for a known e-mail address. Data: "rewardsMembers" and "rewardRules" of
 * stubs/server/rewards.json; what requests add is kept in memory.
 */
package com.bravatro.standin;

import static com.bravatro.standin.StandInServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class RewardsApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final StandInServer server;

    public RewardsApi(StandInServer server) {
        this.server = server;
    }

    private JsonArray accounts() {
        return server.data().getAsJsonArray("accounts");
    }

    private JsonObject account(String userIdOrEmail) {
        for (JsonElement element : accounts()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("userId").getAsString().equals(userIdOrEmail)
                    || account.get("email").getAsString().equalsIgnoreCase(userIdOrEmail)) {
                return account;
            }
        }
        return null;
    }

    /** The member's rewards entry, made empty on first use. */
    private JsonObject rewardsMember(String userId) {
        JsonObject members = server.data().getAsJsonObject("rewardsMembers");
        if (!members.has(userId)) {
            JsonObject entry = new JsonObject();
            entry.add("rewards", new JsonArray());
            entry.add("trips", new JsonArray());
            members.add(userId, entry);
        }
        return members.getAsJsonObject(userId);
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    void signUp(HttpExchange exchange, JsonObject request) throws IOException {
        String email = text(request, "email");
        String password = text(request, "password");
        String firstName = text(request, "firstName");
        String lastName = text(request, "lastName");
        if (email.isEmpty() || password.isEmpty() || firstName.isEmpty() || lastName.isEmpty()) {
            StandInServer.respond(exchange, 400, status("Error", "E-mail, password, first and last name are required."));
            return;
        }
        JsonObject account;
        synchronized (server.data()) {
            if (account(email) != null) {
                StandInServer.respond(exchange, 409, status("Error", "An account with this e-mail address already exists."));
                return;
            }
            int last = 0;
            for (JsonElement element : accounts()) {
                last = Math.max(last, Integer.parseInt(element.getAsJsonObject().get("userId").getAsString().substring(1)));
            }
            account = new JsonObject();
            account.addProperty("userId", "M" + (last + 1));
            account.addProperty("email", email);
            account.addProperty("password", password);
            account.addProperty("firstName", firstName);
            account.addProperty("lastName", lastName);
            account.addProperty("points", 0);
            JsonObject profile = request.deepCopy();
            profile.remove("password");
            account.add("profile", profile);
            accounts().add(account);
            rewardsMember(account.get("userId").getAsString());
        }
        JsonObject member = new JsonObject();
        for (String key : new String[]{"userId", "firstName", "lastName", "email", "points"}) {
            member.add(key, account.get(key));
        }
        JsonObject answer = status("Success", null);
        answer.add("data", member);
        StandInServer.respond(exchange, 201, answer);
    }

    /** Adds the member's rewards profile to a sign-in answer. */
    void addProfile(JsonObject account, JsonObject member) {
        LocalDateTime now = LocalDateTime.now();
        synchronized (server.data()) {
            JsonObject entry = rewardsMember(account.get("userId").getAsString());
            if (entry.has("pointsExpirationDate")) {
                member.add("pointsExpirationDate", entry.get("pointsExpirationDate"));
            }
            JsonArray rewards = new JsonArray();
            int available = 0;
            for (JsonElement element : entry.getAsJsonArray("rewards")) {
                JsonObject reward = element.getAsJsonObject();
                if (LocalDateTime.parse(reward.get("expireDate").getAsString(), DATE).isBefore(now)) {
                    continue;
                }
                rewards.add(reward);
                if (!reward.get("rewardType").getAsString().endsWith("_CLAIMED")) {
                    available++;
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("availableCount", available);
            summary.add("rewards", rewards);
            member.add("rewards", summary);
            List<JsonObject> travelled = new ArrayList<>();
            for (JsonElement element : entry.getAsJsonArray("trips")) {
                JsonObject trip = element.getAsJsonObject();
                if (LocalDateTime.parse(trip.get("departureDate").getAsString(), DATE).isBefore(now)) {
                    travelled.add(trip);
                }
            }
            travelled.sort((a, b) -> b.get("departureDate").getAsString().compareTo(a.get("departureDate").getAsString()));
            JsonArray trips = new JsonArray();
            travelled.forEach(trips::add);
            member.add("trips", trips);
        }
    }

    /**
     * For the purchase: credits the member (user id or e-mail) with the points of a paid trip,
     * "pointsPerDollar" of "rewardRules" for each whole dollar paid, moves the points' expiry to
     * "pointsValidMonths" from now, and keeps the trip for the member's trip history. Returns the
     * points earned; 0 for no such member.
     */
    public int earnPoints(String member, String confirmationNumber, String origin, String destination,
                          String departureDate, double amountPaid) {
        JsonObject rules = server.data().getAsJsonObject("rewardRules");
        synchronized (server.data()) {
            JsonObject account = account(member);
            if (account == null) {
                return 0;
            }
            int points = (int) Math.floor(amountPaid) * rules.get("pointsPerDollar").getAsInt();
            account.addProperty("points", account.get("points").getAsInt() + points);
            JsonObject entry = rewardsMember(account.get("userId").getAsString());
            entry.addProperty("pointsExpirationDate",
                    LocalDateTime.now().plusMonths(rules.get("pointsValidMonths").getAsInt()).withNano(0).format(DATE));
            JsonObject trip = new JsonObject();
            trip.addProperty("confirmationNumber", confirmationNumber);
            trip.addProperty("origin", origin);
            trip.addProperty("destination", destination);
            trip.addProperty("departureDate", departureDate);
            trip.addProperty("points", points);
            entry.getAsJsonArray("trips").add(trip);
            return points;
        }
    }

    void passwordReset(HttpExchange exchange, JsonObject request) throws IOException {
        String email = text(request, "email");
        synchronized (server.data()) {
            if (email.isEmpty() || account(email) == null) {
                StandInServer.respond(exchange, 404, status("Error", "No account uses this e-mail address."));
                return;
            }
            if (!server.data().has("passwordResets")) {
                server.data().add("passwordResets", new JsonArray());
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("email", email);
            reset.addProperty("requestedAt", LocalDateTime.now().withNano(0).format(DATE));
            server.data().getAsJsonArray("passwordResets").add(reset);
        }
        StandInServer.respond(exchange, 200, status("Success", "A password reset e-mail is on its way."));
    }
}
