package tracking

/** The payment screens' analytics; the card input tracks nothing yet. */
class Analytics
