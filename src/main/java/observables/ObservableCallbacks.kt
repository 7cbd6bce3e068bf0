package observables

import androidx.databinding.Observable

object ObservableCallbacks {
    /** Calls [onChange] with the observable each time it changes. */
    @JvmStatic
    fun <T : Observable> onChanged(observable: T, onChange: (T) -> Unit) {
        observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                onChange(observable)
            }
        })
    }
}
