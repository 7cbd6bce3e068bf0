package seatlisteners

/** Told the id of the seat the user chose; true when the choice goes ahead. */
typealias SelectSeatListener = (Int) -> Boolean

/** Told the id of the seat the user gave back; true when that goes ahead. */
typealias DeselectSeatListener = (Int) -> Boolean
