/*
 * Describes a station with final public fields and passes it between Android components as a
 * Parcelable. The nested city, region and coordinates are flattened into five strings and two
 * doubles. writeToParcel and the Parcel constructor must keep the same field order, and Android
 * uses CREATOR to rebuild the object from that stream.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** A station as its detail screen shows it: name, postal address and position. */
public class Station implements Parcelable {

    public final String name;
    public final String address;
    public final String postalCode;
    public final Named city;
    public final Named region;
    public final Coordinates coordinates;

    public Station(String name, String address, String postalCode, Named city, Named region, Coordinates coordinates) {
        this.name = name;
        this.address = address;
        this.postalCode = postalCode;
        this.city = city;
        this.region = region;
        this.coordinates = coordinates;
    }

    /** A city or region, by its name. */
    public static class Named {
        public final String name;

        public Named(String name) {
            this.name = name;
        }
    }

    public static class Coordinates {
        public final double latitude;
        public final double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Reads in the exact order that writeToParcel writes: name, address, postal code, city name,
     * region name, latitude, longitude. Adding or moving a field on one side only shifts every
     * later read. City and region always come back as new Named objects, even when their name is
     * null.
     */
    protected Station(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), new Named(in.readString()), new Named(in.readString()),
                new Coordinates(in.readDouble(), in.readDouble()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(postalCode);
        // Requires city, region and coordinates to be non-null, since their members are read here.
        dest.writeString(city.name);
        dest.writeString(region.name);
        dest.writeDouble(coordinates.latitude);
        dest.writeDouble(coordinates.longitude);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}
