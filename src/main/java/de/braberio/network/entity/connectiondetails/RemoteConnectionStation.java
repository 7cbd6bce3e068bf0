/*
 * Immutable station record with a name, an id (held as uid) and a slug, all three required by its
 * JSON adapter. equals and hashCode call methods on every field directly, so they expect none to
 * be null. copy returns a new instance built from three arguments.
 */
package de.braberio.network.entity.connectiondetails;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class RemoteConnectionStation {
    public final String name;
    public final String uid;
    public final String slug;

    /**
     * The JSON key id is bound to the uid field.
     */
    public RemoteConnectionStation(@Json(name = "name") String name, @Json(name = "id") String uid, @Json(name = "slug") String slug) {
        this.name = name;
        this.uid = uid;
        this.slug = slug;
    }

    // Holders for the JSON name annotations of the properties.
    @Json(name = "name")
    public static void getName$annotations() {}

    @Json(name = "slug")
    public static void getSlug$annotations() {}

    @Json(name = "id")
    public static void getUid$annotations() {}

    public final RemoteConnectionStation copy(@Json(name = "name") String name, @Json(name = "id") String uid, @Json(name = "slug") String slug) {
        return new RemoteConnectionStation(name, uid, slug);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof RemoteConnectionStation)) {
            RemoteConnectionStation remoteConnectionStation = (RemoteConnectionStation) obj;
            return this.name.equals(remoteConnectionStation.name) && this.uid.equals(remoteConnectionStation.uid) && this.slug.equals(remoteConnectionStation.slug);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to 961 * h(name) + 31 * h(uid) + h(slug), with ordinary int overflow wrapping.
        // For example, hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
        return (((this.name.hashCode() * 31) + this.uid.hashCode()) * 31) + this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoteConnectionStation(name=" + this.name + ", uid=" + this.uid + ", slug=" + this.slug + ")";
    }
}
