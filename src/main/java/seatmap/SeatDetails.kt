package seatmap

import java.math.BigDecimal

/**
 * What the layout tells of one cell: [category] is the seat's label, the key of its SeatInfo (null
 * for a cell that is no seat), [name] the seat's id.
 */
data class SeatDetails(
    val category: String?,
    val type: String,
    val status: String,
    val color: String?,
    val price: BigDecimal?,
    val name: String?
)
