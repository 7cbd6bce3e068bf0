package reservation

import paymentflow.StepState

/** The state of getting the reservation's payment signature: progress, retry and error. */
class ReservationSignatureStore : StepState()
