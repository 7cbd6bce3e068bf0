package deserializing

import com.squareup.moshi.Moshi
import de.braberio.connections.data.rti.entity.ParcelableTripMetadata

/** A trip's metadata back from its JSON. */
class DeserializeTripMetaData(private val moshi: Moshi) {

    operator fun invoke(json: String): ParcelableTripMetadata? =
        moshi.adapter(ParcelableTripMetadata::class.java).fromJson(json)
}
