package analytics

/** The pay button's tracking. */
class ConfirmationAnalytics
