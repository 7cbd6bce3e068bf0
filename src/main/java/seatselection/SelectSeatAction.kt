/*
 * Alias of SelectSeatListener: given a seat id, returns whether it proceeds.
 */
package seatselection

import seatlisteners.SelectSeatListener

typealias SelectSeatAction = SelectSeatListener
