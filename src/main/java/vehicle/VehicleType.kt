package vehicle

/** The kinds of vehicle a seat map is drawn in. */
enum class VehicleType {
    BUS,
    TRAIN,
    UNKNOWN;

    companion object {
        fun from(type: String): VehicleType = values().firstOrNull { it.name == type.uppercase() } ?: UNKNOWN
    }
}
