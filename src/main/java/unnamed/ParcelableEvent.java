/*
 * A parcelable event record. writeToParcel opens an object header, writes name, timestamp and
 * priority as fields 1, 2 and 3, and then closes the header. Reading goes through the shared
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelCreators(6);
    public final long timestampMillis;
    public final String name;
    public final int priority;

    public ParcelableEvent(String name, int priority, long timestampMillis) {
        this.name = name;
        this.timestampMillis = timestampMillis;
        this.priority = priority;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int token = ParcelWriter.beginObject(parcel, 20293);

        ParcelWriter.writeString(parcel, 1, this.name);
        // Each field header carries the payload size: 8 bytes for the long timestamp and 4 bytes
        // for the int priority.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestampMillis);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.priority);

        ParcelWriter.finishObject(parcel, token);
    }
}
