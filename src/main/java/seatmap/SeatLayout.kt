package seatmap

import java.math.BigDecimal

/**
 * One cell of the seat map as VehicleCellView draws it: its place on the grid (grid units) and,
 * for a seat, the seat with the images of its states.
 */
data class SeatLayout(
    val seatName: String?,
    val seatType: String,
    val seatStatus: String,
    val seatStatusColor: String?,
    val price: BigDecimal?,
    val optionId: String?,
    val gridX: Int,
    val gridY: Int,
    val gridWidth: Int,
    val gridHeight: Int,
    val seatInfo: SeatInfo?
) {
    val seat: SeatInfo?
        get() = seatInfo

    /** The image of a seat that can be chosen. */
    val icon: String
        get() = seatInfo?.imageUrl.orEmpty()

    /** The image of a seat that can't be chosen. */
    val seatIcon: String?
        get() = seatInfo?.takenImageUrl

    val selectedIcon: String?
        get() = seatInfo?.selectedImageUrl
}
