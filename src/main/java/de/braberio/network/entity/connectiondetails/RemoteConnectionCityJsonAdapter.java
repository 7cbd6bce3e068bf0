/*
 * Moshi adapter that reads and writes RemoteConnectionCity as a JSON object with eight snake_case
 * keys. The constructor gets one adapter per value type from the Moshi instance and builds the
 * name table whose order sets the indexes 0 to 7 used by the switch in fromJson. Reading gathers
 * an error for each required key that is null or absent and throws them all at once in one
 * JsonDataException. Only subdivision_code and timezone_offset_seconds may be null or absent.
 * Writing emits all eight keys in table order.
 */
package de.braberio.network.entity.connectiondetails;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import com.squareup.moshi.Moshi;
import java.util.Collections;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import com.squareup.moshi.Types;

public final class RemoteConnectionCityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Shared by name, id, slug and country_code; whether null is acceptable is decided in
     * fromJson, not by this adapter.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter longAdapter;
    /**
     * Obtained with the same lookup as stringAdapter; it is kept separate only to read
     * subdivision_code, the string key where fromJson accepts null.
     */
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter nullableIntAdapter;
    public final JsonAdapter stationListAdapter;

    public RemoteConnectionCityJsonAdapter(Moshi registry) {
        // Each key's position must match its case number in fromJson's switch; reordering one
        // without the other puts values in the wrong fields.
        this.options = JsonReader.Options.of("name", "id", "legacy_id", "slug", "country_code", "subdivision_code", "timezone_offset_seconds", "stations");
        Set noAnnotations = Collections.EMPTY_SET;
        this.stringAdapter = registry.adapter(String.class, noAnnotations, "name");
        // Long.TYPE asks for the primitive long adapter.
        this.longAdapter = registry.adapter(Long.TYPE, noAnnotations, "legacyId");
        this.nullableStringAdapter = registry.adapter(String.class, noAnnotations, "subdivisionCode");
        this.nullableIntAdapter = registry.adapter(Integer.class, noAnnotations, "timeZoneOffsetInSeconds");
        // The parameterized type lets Moshi find an adapter for a list whose elements are
        // RemoteConnectionStation.
        this.stationListAdapter = registry.adapter(Types.newParameterizedType(List.class, RemoteConnectionStation.class), noAnnotations, "stations");
    }

    // Null or missing required properties are collected and reported together at the end.
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // SetsKt.plus returns a new set rather than changing this one, so every addition reassigns
        // errors. Being a set, identical messages collapse into one.
        Set errors = Collections.EMPTY_SET;
        // Each flag records that the key appeared with an explicit null, which has already been
        // reported. The missing-key check after the loop uses it to avoid reporting the same key a
        // second time.
        boolean nameWasNull = false;
        String name = null;
        boolean uidWasNull = false;
        String uid = null;
        boolean legacyIdWasNull = false;
        // Boxed so that an absent legacy_id can be told apart, as null, from a real value of 0.
        Long legacyId = null;
        boolean slugWasNull = false;
        String slug = null;
        boolean countryCodeWasNull = false;
        String countryCode = null;
        boolean stationsWereNull = false;
        List stations = null;
        // Optional keys need no flag: null and absence both just leave the value null.
        String subdivisionCode = null;
        Integer timeZoneOffset = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    // A repeated key overwrites the value read earlier. A null after a real value
                    // keeps the old value but still records an error.
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        // Only the message of the exception is kept, so reading continues and
                        // later problems are reported in the same pass.
                        errors = SetsKt.plus(errors, Util.unexpectedNull("name", "name", reader).getMessage());
                        nameWasNull = true;
                        break;
                    }
                    name = (String) value;
                    break;
                }
                case 1: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = SetsKt.plus(errors, Util.unexpectedNull("uid", "id", reader).getMessage());
                        uidWasNull = true;
                        break;
                    }
                    uid = (String) value;
                    break;
                }
                case 2: {
                    Object value = this.longAdapter.fromJson(reader);
                    if (value == null) {
                        errors = SetsKt.plus(errors, Util.unexpectedNull("legacyId", "legacy_id", reader).getMessage());
                        legacyIdWasNull = true;
                        break;
                    }
                    legacyId = (Long) value;
                    break;
                }
                case 3: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = SetsKt.plus(errors, Util.unexpectedNull("slug", "slug", reader).getMessage());
                        slugWasNull = true;
                        break;
                    }
                    slug = (String) value;
                    break;
                }
                case 4: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = SetsKt.plus(errors, Util.unexpectedNull("countryCode", "country_code", reader).getMessage());
                        countryCodeWasNull = true;
                        break;
                    }
                    countryCode = (String) value;
                    break;
                }
                case 5:
                    subdivisionCode = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    timeZoneOffset = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 7: {
                    Object value = this.stationListAdapter.fromJson(reader);
                    if (value == null) {
                        errors = SetsKt.plus(errors, Util.unexpectedNull("stations", "stations", reader).getMessage());
                        stationsWereNull = true;
                        break;
                    }
                    stations = (List) value;
                    break;
                }
                // selectName only returns -1 or an index below eight, so this branch is not
                // reached.
                default:
                    break;
            }
        }
        reader.endObject();
        // Catches keys that never appeared. For example, {"name": null} sets nameWasNull, so name
        // gets only the unexpected-null message and not also a missing one.
        if (!nameWasNull && name == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("name", "name", reader).getMessage());
        }
        if (!uidWasNull && uid == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("uid", "id", reader).getMessage());
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("legacyId", "legacy_id", reader).getMessage());
        }
        if (!slugWasNull && slug == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("slug", "slug", reader).getMessage());
        }
        if (!countryCodeWasNull && countryCode == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("countryCode", "country_code", reader).getMessage());
        }
        if (!stationsWereNull && stations == null) {
            errors = SetsKt.plus(errors, Util.missingProperty("stations", "stations", reader).getMessage());
        }
        // Reaching here with no errors means legacy_id was read as a non-null value, so
        // legacyId.longValue() cannot meet a null.
        if (errors.size() == 0) {
            return new RemoteConnectionCity(name, uid, legacyId.longValue(), slug, countryCode, subdivisionCode, timeZoneOffset, stations);
        }
        // Each problem becomes one line of the message; for example, absent slug and stations give
        // a two-line message.
        throw new JsonDataException(String.join("\n", errors));
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        if (value != null) {
            RemoteConnectionCity remoteConnectionCity = (RemoteConnectionCity) value;
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, remoteConnectionCity.name);
            writer.name("id");
            this.stringAdapter.toJson(writer, remoteConnectionCity.uid);
            writer.name("legacy_id");
            // The primitive field is boxed because the adapter takes an Object.
            this.longAdapter.toJson(writer, Long.valueOf(remoteConnectionCity.legacyId));
            writer.name("slug");
            this.stringAdapter.toJson(writer, remoteConnectionCity.slug);
            writer.name("country_code");
            this.stringAdapter.toJson(writer, remoteConnectionCity.countryCode);
            writer.name("subdivision_code");
            // Subdivision code and offset are handed to the adapter even when null.
            this.nullableStringAdapter.toJson(writer, remoteConnectionCity.subdivisionCode);
            writer.name("timezone_offset_seconds");
            this.nullableIntAdapter.toJson(writer, remoteConnectionCity.timeZoneOffsetInSeconds);
            writer.name("stations");
            this.stationListAdapter.toJson(writer, remoteConnectionCity.stations);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteConnectionCity)";
    }
}
