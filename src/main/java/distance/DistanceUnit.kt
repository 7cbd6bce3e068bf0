package distance

import com.bravatro.mobile.consumer.R

/** The units distances are shown in, with the value stored for each. */
enum class DistanceUnit(val serializedName: String, val pluralResource: Int) {
    KILOMETERS("km", R.string.distance_unit_kilometers),
    MILES("mi", R.string.distance_unit_miles);

    companion object {
        /** The stored values, in the order of values(). */
        @JvmField
        val serialized: Array<String> = values().map { it.serializedName }.toTypedArray()

        fun fromSerialized(value: String): DistanceUnit = values().first { it.serializedName == value }
    }
}
