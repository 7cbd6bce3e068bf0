package adjust

/** The Adjust event tokens that the app's tracked events are reported under. */
class AdjustEventKeyProvider
