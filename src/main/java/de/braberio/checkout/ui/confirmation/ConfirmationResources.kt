package de.braberio.checkout.ui.confirmation

/** The pay button's texts. */
class ConfirmationResources
