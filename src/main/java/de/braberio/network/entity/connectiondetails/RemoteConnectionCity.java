/*
 * Immutable city record: name, id, a numeric legacy id, slug, country code, an optional
 * subdivision code, an optional offset in seconds, and its stations. The JSON adapter requires
 * every field except subdivisionCode and timeZoneOffsetInSeconds. equals and hashCode follow that
 * split: required fields are compared with direct equals calls, the two optional ones with
 * null-tolerant checks. copy builds a new instance from all eight arguments.
 */
package de.braberio.network.entity.connectiondetails;

import java.util.List;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class RemoteConnectionCity {
    public final String name;
    public final String uid;
    /**
     * A primitive, so it can never be null here; the adapter reports a null or absent legacy_id as
     * an error instead.
     */
    public final long legacyId;
    public final String slug;
    public final String countryCode;
    public final String subdivisionCode;
    /**
     * Boxed so that an absent offset is null and stays distinct from an offset of 0.
     */
    public final Integer timeZoneOffsetInSeconds;
    /**
     * Declared raw, but the constructor and the adapter only supply a List of
     * RemoteConnectionStation.
     */
    public final List stations;

    /**
     * The stations list reference is stored as passed, so later changes to that list by the caller
     * show through this object.
     */
    public RemoteConnectionCity(@Json(name = "name") String name, @Json(name = "id") String uid, @Json(name = "legacy_id") long legacyId, @Json(name = "slug") String slug, @Json(name = "country_code") String countryCode, @Json(name = "subdivision_code") String subdivisionCode, @Json(name = "timezone_offset_seconds") Integer timeZoneOffsetInSeconds, @Json(name = "stations") List<RemoteConnectionStation> stations) {
        this.name = name;
        this.uid = uid;
        this.legacyId = legacyId;
        this.slug = slug;
        this.countryCode = countryCode;
        this.subdivisionCode = subdivisionCode;
        this.timeZoneOffsetInSeconds = timeZoneOffsetInSeconds;
        this.stations = stations;
    }

    // Holders for the JSON name annotations of the properties.
    @Json(name = "country_code")
    public static void getCountryCode$annotations() {}

    @Json(name = "legacy_id")
    public static void getLegacyId$annotations() {}

    @Json(name = "name")
    public static void getName$annotations() {}

    @Json(name = "slug")
    public static void getSlug$annotations() {}

    @Json(name = "stations")
    public static void getStations$annotations() {}

    @Json(name = "subdivision_code")
    public static void getSubdivisionCode$annotations() {}

    @Json(name = "timezone_offset_seconds")
    public static void getTimeZoneOffsetInSeconds$annotations() {}

    @Json(name = "id")
    public static void getUid$annotations() {}

    public final RemoteConnectionCity copy(@Json(name = "name") String name, @Json(name = "id") String uid, @Json(name = "legacy_id") long legacyId, @Json(name = "slug") String slug, @Json(name = "country_code") String countryCode, @Json(name = "subdivision_code") String subdivisionCode, @Json(name = "timezone_offset_seconds") Integer timeZoneOffsetInSeconds, @Json(name = "stations") List<RemoteConnectionStation> stations) {
        return new RemoteConnectionCity(name, uid, legacyId, slug, countryCode, subdivisionCode, timeZoneOffsetInSeconds, stations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof RemoteConnectionCity)) {
            RemoteConnectionCity remoteConnectionCity = (RemoteConnectionCity) obj;
            // The direct equals calls expect name, uid, slug, countryCode and stations to be
            // non-null, as the adapter ensures. Only subdivisionCode and the offset go through
            // Objects.equals.
            return this.name.equals(remoteConnectionCity.name) && this.uid.equals(remoteConnectionCity.uid) && this.legacyId == remoteConnectionCity.legacyId && this.slug.equals(remoteConnectionCity.slug) && this.countryCode.equals(remoteConnectionCity.countryCode) && Objects.equals(this.subdivisionCode, remoteConnectionCity.subdivisionCode) && Objects.equals(this.timeZoneOffsetInSeconds, remoteConnectionCity.timeZoneOffsetInSeconds) && this.stations.equals(remoteConnectionCity.stations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int by XOR-ing its high and low 32 bits. For example, legacyId 5
        // gives 5, and 1L << 32 gives 1.
        int hashCode = ((((((((this.name.hashCode() * 31) + this.uid.hashCode()) * 31) + (int) (this.legacyId ^ (this.legacyId >>> 32))) * 31) + this.slug.hashCode()) * 31) + this.countryCode.hashCode()) * 31;
        String subdivision = this.subdivisionCode;
        int i = 0;
        // A null subdivision code contributes 0 before the next multiply by 31.
        int hashCode2 = (hashCode + (subdivision == null ? 0 : subdivision.hashCode())) * 31;
        Integer offset = this.timeZoneOffsetInSeconds;
        // As with the subdivision code, a null offset leaves i at 0.
        if (offset != null) {
            i = offset.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.stations.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoteConnectionCity(name=" + this.name + ", uid=" + this.uid + ", legacyId=" + this.legacyId + ", slug=" + this.slug + ", countryCode=" + this.countryCode + ", subdivisionCode=" + this.subdivisionCode + ", timeZoneOffsetInSeconds=" + this.timeZoneOffsetInSeconds + ", stations=" + this.stations + ")";
    }
}
