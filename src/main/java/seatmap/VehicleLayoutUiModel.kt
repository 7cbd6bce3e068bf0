package seatmap

import de.braberio.network.entity.vehiclelayout.RemoteVehicleLayoutResponse

/**
 * The seat map of one leg: the vehicle type, each cell's place ([x, y, width, height] in grid
 * units) and details by cell code, the seats by label, and the ids of the seats the reservation
 * holds.
 */
data class VehicleLayoutUiModel(
    val vehicleType: String,
    val seatPositions: Map<String, List<Int>>,
    val seatDetails: Map<String, SeatDetails>,
    val seatInfos: Map<String, SeatInfo>,
    val selectedSeatIds: Set<Int>
)

/** The first deck's cells joined with the leg's seats (by seat id) and their categories. */
fun RemoteVehicleLayoutResponse.toVehicleLayoutUiModel(): VehicleLayoutUiModel {
    val layout = layoutContainer.layouts.first()
    val seatsById = seats.associateBy { it.seatId.toString() }
    val categoryNames = categories.associate { it.key to it.name }
    val details = HashMap<String, SeatDetails>()
    val infos = HashMap<String, SeatInfo>()
    layout.data.forEach { (code, cell) ->
        val seat = seatsById[cell.id]
        val status = when {
            seat == null -> cell.type
            seat.bookedFromCurrentReservation -> "SELECTED"
            seat.available -> "AVAILABLE"
            else -> "TAKEN"
        }
        details[code] = SeatDetails(seat?.label, cell.type, status, null, seat?.price, cell.id)
        if (seat != null) {
            infos[seat.label] = SeatInfo(
                seatId = seat.seatId,
                label = seat.label,
                description = categoryNames[seat.category].orEmpty(),
                isAvailable = seat.available,
                isSelected = seat.bookedFromCurrentReservation,
                imageUrl = cell.imageUrl.orEmpty(),
                selectedImageUrl = cell.selectedImageUrl,
                // A seat that can't be chosen shows the taken image.
                takenImageUrl = if (seat.available || seat.bookedFromCurrentReservation) null else cell.takenImageUrl
            )
        }
    }
    return VehicleLayoutUiModel(
        vehicleType = layoutContainer.typeId,
        seatPositions = layout.map,
        seatDetails = details,
        seatInfos = infos,
        selectedSeatIds = seats.filter { it.bookedFromCurrentReservation }.map { it.seatId }.toSet()
    )
}

/** The legend: each seat category with its price. */
fun RemoteVehicleLayoutResponse.legend(): List<LegendUiModel> =
    categories.map { LegendUiModel(it.name, it.price.toPlainString(), it.imageUrl) }
