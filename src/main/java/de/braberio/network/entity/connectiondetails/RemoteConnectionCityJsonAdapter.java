package de.braberio.network.entity.connectiondetails;

import java.util.List;
import java.util.Set;

import unnamed.CollectionHelper;
import unnamed.ConverterRegistry;
import unnamed.EmptySets;
import unnamed.Failures;
import unnamed.JsonConverter;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.KeyOptions;
import unnamed.MessageBuilder;
import unnamed.NullValues;
import unnamed.TypeHelper;

/**
 * Reads and writes RemoteConnectionCity. Every property except subdivision_code and
 * timezone_offset_seconds is required and must be non-null.
 */
public final class RemoteConnectionCityJsonAdapter extends JsonConverter {
    public final KeyOptions options;
    public final JsonConverter stringAdapter;
    public final JsonConverter longAdapter;
    public final JsonConverter nullableStringAdapter;
    public final JsonConverter nullableIntAdapter;
    public final JsonConverter stationListAdapter;

    public RemoteConnectionCityJsonAdapter(ConverterRegistry registry) {
        // These indexes match the switch cases in fromJson, from 0 for name to 7 for stations.
        // Changing the order here means renumbering the cases.
        this.options = KeyOptions.of("name", "id", "legacy_id", "slug", "country_code", "subdivision_code", "timezone_offset_seconds", "stations");
        Set noAnnotations = EmptySets.EMPTY;
        // One string adapter is reused for name, id, slug and country_code. The nullable string
        // adapter is kept separate for subdivision_code.
        this.stringAdapter = registry.adapter(String.class, noAnnotations, "name");
        // This adapter is requested for primitive long, but fromJson still checks for a null
        // result.
        this.longAdapter = registry.adapter(Long.TYPE, noAnnotations, "legacyId");
        this.nullableStringAdapter = registry.adapter(String.class, noAnnotations, "subdivisionCode");
        this.nullableIntAdapter = registry.adapter(Integer.class, noAnnotations, "timeZoneOffsetInSeconds");
        this.stationListAdapter = registry.adapter(TypeHelper.parameterizedType(List.class, RemoteConnectionStation.class), noAnnotations, "stations");
    }

    // Null or missing required properties are collected and reported together at the end.
    @Override
    public final Object fromJson(JsonInput reader) {
        reader.beginObject();
        Set errors = EmptySets.EMPTY;
        // Each required field gets a WasNull flag so that an explicit JSON null yields only an
        // unexpected-null error and no second missing-property error.
        boolean nameWasNull = false;
        String name = null;
        boolean uidWasNull = false;
        String uid = null;
        boolean legacyIdWasNull = false;
        // Boxed, so that an absent legacy_id can be told apart from a value of 0.
        Long legacyId = null;
        boolean slugWasNull = false;
        String slug = null;
        boolean countryCodeWasNull = false;
        String countryCode = null;
        boolean stationsWereNull = false;
        List stations = null;
        String subdivisionCode = null;
        Integer timeZoneOffset = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        // If a key repeats, a later null still records an error, even after an
                        // earlier value was kept.
                        errors = MessageBuilder.addUnexpectedNull("name", "name", reader, errors);
                        nameWasNull = true;
                        break;
                    }
                    name = (String) value;
                    break;
                }
                case 1: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = MessageBuilder.addUnexpectedNull("uid", "id", reader, errors);
                        uidWasNull = true;
                        break;
                    }
                    uid = (String) value;
                    break;
                }
                case 2: {
                    Object value = this.longAdapter.fromJson(reader);
                    if (value == null) {
                        errors = MessageBuilder.addUnexpectedNull("legacyId", "legacy_id", reader, errors);
                        legacyIdWasNull = true;
                        break;
                    }
                    legacyId = (Long) value;
                    break;
                }
                case 3: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = MessageBuilder.addUnexpectedNull("slug", "slug", reader, errors);
                        slugWasNull = true;
                        break;
                    }
                    slug = (String) value;
                    break;
                }
                case 4: {
                    Object value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        errors = MessageBuilder.addUnexpectedNull("countryCode", "country_code", reader, errors);
                        countryCodeWasNull = true;
                        break;
                    }
                    countryCode = (String) value;
                    break;
                }
                case 5:
                    // Optional fields take null or absence without error.
                    subdivisionCode = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    timeZoneOffset = (Integer) this.nullableIntAdapter.fromJson(reader);
                    break;
                case 7: {
                    Object value = this.stationListAdapter.fromJson(reader);
                    if (value == null) {
                        errors = MessageBuilder.addUnexpectedNull("stations", "stations", reader, errors);
                        stationsWereNull = true;
                        break;
                    }
                    stations = (List) value;
                    break;
                }
                default:
                    break;
            }
        }
        reader.endObject();
        // Reaching this point with a null value and no flag means the key never appeared.
        if (!nameWasNull && name == null) {
            errors = MessageBuilder.addMissingProperty("name", "name", reader, errors);
        }
        if (!uidWasNull && uid == null) {
            errors = MessageBuilder.addMissingProperty("uid", "id", reader, errors);
        }
        if (!legacyIdWasNull && legacyId == null) {
            errors = MessageBuilder.addMissingProperty("legacyId", "legacy_id", reader, errors);
        }
        if (!slugWasNull && slug == null) {
            errors = MessageBuilder.addMissingProperty("slug", "slug", reader, errors);
        }
        if (!countryCodeWasNull && countryCode == null) {
            errors = MessageBuilder.addMissingProperty("countryCode", "country_code", reader, errors);
        }
        if (!stationsWereNull && stations == null) {
            errors = MessageBuilder.addMissingProperty("stations", "stations", reader, errors);
        }
        // Construction goes ahead only when every required value was seen and non-null. That is
        // also what makes legacyId.longValue() below safe to call.
        if (errors.size() == 0) {
            return new RemoteConnectionCity(name, uid, legacyId.longValue(), slug, countryCode, subdivisionCode, timeZoneOffset, stations);
        }
        // All collected messages are reported at once, one per line.
        Failures.fail(CollectionHelper.joinToString(errors, "\n", null, null, null, 62));
        // Reached only if Failures.fail returns.
        return null;
    }

    @Override
    public final void toJson(JsonOutput writer, Object value) {
        if (value != null) {
            RemoteConnectionCity remoteConnectionCity = (RemoteConnectionCity) value;
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, remoteConnectionCity.name);
            writer.name("id");
            this.stringAdapter.toJson(writer, remoteConnectionCity.uid);
            writer.name("legacy_id");
            this.longAdapter.toJson(writer, Long.valueOf(remoteConnectionCity.legacyId));
            writer.name("slug");
            this.stringAdapter.toJson(writer, remoteConnectionCity.slug);
            writer.name("country_code");
            this.stringAdapter.toJson(writer, remoteConnectionCity.countryCode);
            writer.name("subdivision_code");
            this.nullableStringAdapter.toJson(writer, remoteConnectionCity.subdivisionCode);
            writer.name("timezone_offset_seconds");
            this.nullableIntAdapter.toJson(writer, remoteConnectionCity.timeZoneOffsetInSeconds);
            writer.name("stations");
            this.stationListAdapter.toJson(writer, remoteConnectionCity.stations);
            writer.endObject();
            return;
        }
        NullValues.reject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteConnectionCity)";
    }
}
