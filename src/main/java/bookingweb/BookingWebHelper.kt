package bookingweb

/** Given to the booking web page's screen; the screen asks nothing of it yet. */
class BookingWebHelper
