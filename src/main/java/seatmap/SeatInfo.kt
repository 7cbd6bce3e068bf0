package seatmap

/** One seat of the vehicle: its id and label, whether it can be chosen or is held, its images. */
data class SeatInfo(
    val seatId: Int,
    val label: String,
    val description: String,
    val isAvailable: Boolean,
    val isSelected: Boolean,
    val imageUrl: String,
    val selectedImageUrl: String?,
    val takenImageUrl: String?
)
