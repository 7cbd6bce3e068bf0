/*
 * Round-trips network entities through the Moshi instance that the app's Serializer builds. Each
 * JSON text is parsed and written back, and must come out character for character the same. This
 * pins field names, field order and number formatting. Further tests cover a field that tolerates
 * null, enum values, BigDecimal digits, the errors for missing required fields and choosing a
 * subtype by its type field.
 */
package de.braberio.network.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import de.braberio.network.entity.connectiondetails.RemoteConnectionCity;
import de.braberio.network.entity.connectiondetails.RemoteConnectionStation;
import de.braberio.network.entity.consents.RemoteConsent;
import de.braberio.network.entity.order.OrderAdjustInfoResponse;
import de.braberio.network.entity.passenger.PassengerSaveRequestError;
import de.braberio.network.entity.ride.RideStatusResponse;
import de.braberio.network.entity.usps.RemoteUsp;
import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutCategory;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.Test;

import availability.RemoteAvailability;
import serialization.Serializer;

/** The entities' generated adapters through the app's Moshi: JSON in, the same JSON out. */
public class EntityJsonTest {

    /**
     * Each test gets a fresh instance of this class, and with it a fresh Serializer.
     */
    private final Moshi moshi = new Serializer().getMoshi();

    /**
     * Parses the JSON, asserts that serialising the result gives back exactly the input string,
     * and returns the parsed value for checks on single fields. A change in key order or spacing
     * fails it just as a lost field would.
     */
    private <T> T roundTrip(Class<T> type, String json) throws IOException {
        JsonAdapter<T> adapter = moshi.adapter(type);
        T value = adapter.fromJson(json);
        assertEquals(json, adapter.toJson(value));
        return value;
    }

    @Test
    public void plainObjects() throws IOException {
        RemoteUsp usp = roundTrip(RemoteUsp.class,
                "{\"description\":\"Power\",\"headline\":\"On board\",\"icon\":\"plug\",\"link\":{\"text\":\"More\",\"url\":\"https://x.test/u\"}}");
        // The nested link object is read into its own type with its url.
        assertEquals("https://x.test/u", usp.getLink().getUrl());
        RemoteDateTime time = roundTrip(RemoteDateTime.class, "{\"timestamp\":1700000000,\"tz\":\"Europe/Berlin\"}");
        // The timestamp is read as whole seconds and kept as a long.
        assertEquals(1700000000L, time.getEpochSecond());
    }

    @Test
    public void nestedLists() throws IOException {
        PassengerSaveRequestError error = roundTrip(PassengerSaveRequestError.class,
                "{\"message\":\"Invalid\",\"validation_errors\":[{\"error_message\":\"Name missing\"}]}");
        // The JSON key error_message maps onto getMessage of each validation error.
        assertEquals("Name missing", error.getValidationErrors().get(0).getMessage());
        RemoteConnectionCity city = roundTrip(RemoteConnectionCity.class,
                "{\"name\":\"Berlin\",\"id\":\"c1\",\"legacy_id\":88,\"slug\":\"berlin\",\"country_code\":\"DE\",\"stations\":[{\"name\":\"ZOB\",\"id\":\"s1\",\"slug\":\"zob\"}]}");
        // The station list's elements are cast to the station type, and the JSON id ends up in
        // uid.
        assertEquals("s1", ((RemoteConnectionStation) city.stations.get(0)).uid);
        // The qualifier turns a null message into "" instead of failing.
        assertEquals("", moshi.adapter(PassengerSaveRequestError.class).fromJson("{\"message\":null}").getMessage());
    }

    @Test
    public void enums() throws IOException {
        RideStatusResponse ride = roundTrip(RideStatusResponse.class,
                "{\"ride_uuid\":\"r1\",\"from_stop_uuid\":\"a\",\"to_stop_uuid\":\"b\",\"status\":\"ON_ROUTE\"}");
        // The status string maps onto the enum constant of the same name.
        assertEquals(b10.RideStatus.ON_ROUTE, ride.getStatus());
        RemoteConsent consent = roundTrip(RemoteConsent.class,
                "{\"uuid\":\"c1\",\"description\":\"News\",\"collectionType\":\"CHECKBOX\",\"displayText\":\"Send news\"}");
        assertEquals(RemoteConsent.CollectionType.CHECKBOX, consent.getCollectionType());
    }

    @Test
    public void bigDecimalsKeepTheirDigits() throws IOException {
        // Worked example: 19.90 comes back as 19.90, not 19.9, and equals new BigDecimal("19.90"),
        // whose equals compares scale too. A trailing zero lost on the way would fail both checks.
        OrderAdjustInfoResponse adjust = roundTrip(OrderAdjustInfoResponse.class, "{\"price_base_total\":19.90}");
        assertEquals(new BigDecimal("19.90"), adjust.getPriceBaseTotal());
        RemoteVehicleLayoutCategory category = roundTrip(RemoteVehicleLayoutCategory.class,
                "{\"key\":\"xl\",\"name\":\"Extra legroom\",\"price\":4.50,\"image_url\":\"https://x.test/xl.png\"}");
        // 4.50 likewise keeps its scale of two.
        assertEquals(new BigDecimal("4.50"), category.getPrice());
    }

    @Test
    public void missingRequiredFieldFails() {
        JsonDataException e = assertThrows(JsonDataException.class,
                () -> moshi.adapter(RemoteDateTime.class).fromJson("{\"tz\":\"UTC\"}"));
        // The message is passed as the assertion text, so a failure shows what was reported.
        assertTrue(e.getMessage(), e.getMessage().contains("'timestamp'"));
        // This adapter reports every missing field at once, one per line.
        e = assertThrows(JsonDataException.class,
                () -> moshi.adapter(RemoteConnectionStation.class).fromJson("{\"name\":\"ZOB\"}"));
        // Both missing fields have to be named in the one message.
        assertTrue(e.getMessage(), e.getMessage().contains("'id'") && e.getMessage().contains("'slug'"));
    }

    @Test
    public void seatAvailabilityIsPickedByItsType() throws IOException {
        // Only parsing here, with no round trip; the type value BLOCKED selects the blocked
        // variant.
        RemoteAvailability availability = moshi.adapter(RemoteAvailability.class)
                .fromJson("{\"blockedBy\":\"driver\",\"type\":\"BLOCKED\",\"available\":false}");
        assertTrue(availability instanceof de.braberio.network.entity.vehiclelayout.RemoteAvailability$RemoteAvailabilityBlocked);
    }
}
