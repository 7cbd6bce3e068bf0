package analytics

/** The checkout screen's tracking. */
class CheckoutTracker
