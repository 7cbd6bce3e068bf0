package insurance

/** The checkout's travel insurance row. */
class InsuranceUiModel
