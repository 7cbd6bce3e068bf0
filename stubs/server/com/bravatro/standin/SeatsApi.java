/*
 * Stand-in server: seats and luggage of a reservation. A reservation's trips name their legs and
 * their free luggage; each leg's vehicle has its seats, some held by other reservations. A seat is
 * locked for one reservation at a time and unlocked only by it. Data: "ancillaryReservations",
 * "seatVehicles", "seatCategories" and "seatImages" of stubs/server/seats.json; the locks that
 * requests add or remove are kept in memory.
 */
package com.bravatro.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SeatsApi {

    private final StandInServer server;
    /** Leg uid -> seat id -> the reservation holding it. */
    private final Map<String, Map<Integer, String>> holders = new HashMap<>();

    public SeatsApi(StandInServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> leg : server.data().getAsJsonObject("seatVehicles").entrySet()) {
            Map<Integer, String> seats = new HashMap<>();
            for (JsonElement seat : leg.getValue().getAsJsonObject().getAsJsonArray("seats")) {
                JsonElement holder = seat.getAsJsonObject().get("held_by");
                if (!holder.isJsonNull()) {
                    seats.put(seat.getAsJsonObject().get("seat_id").getAsInt(), holder.getAsString());
                }
            }
            holders.put(leg.getKey(), seats);
        }
    }

    /** /ancillary/reservations/{id}, .../seatmap/{leg}, .../seats/lock and .../seats/unlock */
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/ancillary/reservations/".length()).split("/");
        JsonObject reservation = server.data().getAsJsonObject("ancillaryReservations").getAsJsonObject(path[0]);
        if (reservation == null) {
            StandInServer.respond(exchange, 404, StandInServer.message("No such reservation."));
        } else if (path.length == 1) {
            StandInServer.respond(exchange, 200, metadata(path[0], reservation));
        } else if (path.length == 3 && path[1].equals("seatmap") && leg(reservation, path[2]) != null) {
            StandInServer.respond(exchange, 200, seatMap(path[0], path[2]));
        } else if (path.length == 3 && path[1].equals("seats")) {
            JsonObject body = StandInServer.body(exchange);
            String legUid = body.get("trip_leg_uid").getAsString();
            JsonObject seat = leg(reservation, legUid) == null ? null : seat(legUid, body.get("seat_id").getAsInt());
            if (seat == null) {
                StandInServer.respond(exchange, 404, StandInServer.message("No such seat on this reservation's trips."));
            } else {
                changeSeat(exchange, path[0], reservation, legUid, seat.get("seat_id").getAsInt(), path[2].equals("lock"));
            }
        } else {
            StandInServer.respond(exchange, 404, StandInServer.message("Not found."));
        }
    }

    private void changeSeat(HttpExchange exchange, String reservationId, JsonObject reservation, String legUid,
                            int seatId, boolean lock) throws IOException {
        synchronized (holders) {
            Map<Integer, String> seats = holders.get(legUid);
            String holder = seats.get(seatId);
            if (lock && holder != null && !holder.equals(reservationId)) {
                StandInServer.respond(exchange, 409, StandInServer.message("This seat has just been taken. Please choose another one."));
                return;
            }
            if (!lock && !reservationId.equals(holder)) {
                StandInServer.respond(exchange, 409, StandInServer.message("This seat is not held for your reservation."));
                return;
            }
            if (lock) {
                seats.put(seatId, reservationId);
            } else {
                seats.remove(seatId);
            }
            StandInServer.respond(exchange, 200, heldSeats(reservationId, reservation));
        }
    }

    /** The reservation's trips, and per leg whether the reservation holds a seat on it. */
    private JsonObject metadata(String reservationId, JsonObject reservation) {
        JsonArray layouts = new JsonArray();
        for (JsonElement trip : reservation.getAsJsonArray("trips")) {
            JsonArray legLayouts = new JsonArray();
            for (JsonElement leg : trip.getAsJsonObject().getAsJsonArray("trip_legs")) {
                String legUid = leg.getAsJsonObject().get("trip_leg_uid").getAsString();
                JsonObject legLayout = new JsonObject();
                legLayout.addProperty("trip_leg_uid", legUid);
                synchronized (holders) {
                    legLayout.addProperty("is_completed_layout", holders.get(legUid).containsValue(reservationId));
                }
                legLayouts.add(legLayout);
            }
            JsonObject layout = new JsonObject();
            layout.add("trip_uid", trip.getAsJsonObject().get("trip_uid"));
            layout.add("leg_layouts", legLayouts);
            layouts.add(layout);
        }
        JsonObject answer = new JsonObject();
        answer.add("trips", reservation.getAsJsonArray("trips"));
        answer.add("layouts", layouts);
        return answer;
    }

    /**
     * The vehicle's layout on the leg: four seats a row with the aisle between the second and third
     * (grid units, 22 across); a seat is available when no reservation holds it.
     */
    private JsonObject seatMap(String reservationId, String legUid) {
        JsonObject vehicle = server.data().getAsJsonObject("seatVehicles").getAsJsonObject(legUid);
        JsonObject images = server.data().getAsJsonObject("seatImages");
        JsonObject map = new JsonObject();
        JsonObject cells = new JsonObject();
        JsonArray seats = new JsonArray();
        for (JsonElement element : vehicle.getAsJsonArray("seats")) {
            JsonObject seat = element.getAsJsonObject();
            int seatId = seat.get("seat_id").getAsInt();
            int row = seat.get("row").getAsInt();
            int column = seat.get("column").getAsInt();
            String label = seat.get("label").getAsString();
            JsonArray place = new JsonArray();
            place.add(1 + (column - 1) * 4 + (column > 2 ? 4 : 0));
            place.add(1 + (row - 1) * 5);
            place.add(4);
            place.add(4);
            map.add(label, place);
            JsonObject cell = new JsonObject();
            cell.addProperty("type", "seat");
            cell.add("index", JsonNull.INSTANCE);
            cell.addProperty("id", String.valueOf(seatId));
            cell.add("category", seat.get("category"));
            cell.add("image_url", images.get("free"));
            cell.add("selected_image_url", images.get("selected"));
            cell.add("taken_image_url", images.get("taken"));
            cells.add(label, cell);
            String holder;
            synchronized (holders) {
                holder = holders.get(legUid).get(seatId);
            }
            JsonObject answerSeat = new JsonObject();
            answerSeat.addProperty("seat_id", seatId);
            answerSeat.addProperty("booked_from_current_reservation", reservationId.equals(holder));
            answerSeat.add("price", category(seat.get("category").getAsString()).get("price"));
            answerSeat.addProperty("available", holder == null);
            answerSeat.add("category", seat.get("category"));
            answerSeat.addProperty("label", label);
            answerSeat.addProperty("deck", 0);
            answerSeat.addProperty("row", row);
            answerSeat.addProperty("column", column);
            answerSeat.addProperty("is_empty_seat", false);
            seats.add(answerSeat);
        }
        JsonObject deck = new JsonObject();
        deck.add("name", vehicle.get("deck"));
        JsonObject layout = new JsonObject();
        layout.add("deck", deck);
        layout.add("map", map);
        layout.add("data", cells);
        JsonArray layouts = new JsonArray();
        layouts.add(layout);
        JsonObject container = new JsonObject();
        container.add("type", vehicle.get("type"));
        container.add("layout", layouts);
        JsonArray categories = new JsonArray();
        for (JsonElement element : server.data().getAsJsonArray("seatCategories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            category.add("image_url", images.get("free"));
            categories.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.add("layout", container);
        answer.add("seats", seats);
        answer.add("categories", categories);
        return answer;
    }

    /** Every seat the reservation holds on its trips' legs. */
    private JsonObject heldSeats(String reservationId, JsonObject reservation) {
        JsonArray held = new JsonArray();
        for (JsonElement trip : reservation.getAsJsonArray("trips")) {
            for (JsonElement element : trip.getAsJsonObject().getAsJsonArray("trip_legs")) {
                JsonObject leg = element.getAsJsonObject();
                String legUid = leg.get("trip_leg_uid").getAsString();
                for (Map.Entry<Integer, String> hold : holders.get(legUid).entrySet()) {
                    if (hold.getValue().equals(reservationId)) {
                        JsonObject seat = new JsonObject();
                        seat.addProperty("seat_id", hold.getKey());
                        seat.add("trip_leg_index", leg.get("trip_leg_index"));
                        seat.addProperty("trip_leg_uid", legUid);
                        seat.add("seat_label", seat(legUid, hold.getKey()).get("label"));
                        held.add(seat);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("purchase_index", 0);
        answer.add("seats", held);
        return answer;
    }

    private static JsonObject leg(JsonObject reservation, String legUid) {
        for (JsonElement trip : reservation.getAsJsonArray("trips")) {
            for (JsonElement leg : trip.getAsJsonObject().getAsJsonArray("trip_legs")) {
                if (leg.getAsJsonObject().get("trip_leg_uid").getAsString().equals(legUid)) {
                    return leg.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject seat(String legUid, int seatId) {
        for (JsonElement seat : server.data().getAsJsonObject("seatVehicles").getAsJsonObject(legUid).getAsJsonArray("seats")) {
            if (seat.getAsJsonObject().get("seat_id").getAsInt() == seatId) {
                return seat.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject category(String key) {
        for (JsonElement category : server.data().getAsJsonArray("seatCategories")) {
            if (category.getAsJsonObject().get("key").getAsString().equals(key)) {
                return category.getAsJsonObject();
            }
        }
        throw new IllegalStateException("No seat category " + key);
    }
}
