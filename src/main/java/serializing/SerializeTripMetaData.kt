package serializing

import com.squareup.moshi.Moshi
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata

/** A trip's metadata as JSON, to hand to a worker. */
class SerializeTripMetaData(private val moshi: Moshi) {

    operator fun invoke(metadata: ParcelableTripMetadata): String =
        moshi.adapter(ParcelableTripMetadata::class.java).toJson(metadata)
}
