package reservation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The state of getting the reservation's payment signature: progress, retry and error. */
class ReservationSignatureStore {
    val isProgress = ObservableBoolean()
    val isRetryVisible = ObservableBoolean()
    val errorMessage = ObservableField<String>()
}
