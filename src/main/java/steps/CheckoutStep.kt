package steps

import com.bravatro.mobile.consumer.R

/** The checkout's steps in order, each with its header title and the description read out for it. */
enum class CheckoutStep(val number: Int, val titleRes: Int, val descriptionRes: Int) {
    PASSENGERS(1, R.string.checkout_step_passengers, R.string.checkout_step_passengers_description),
    EXTRAS(2, R.string.checkout_step_extras, R.string.checkout_step_extras_description),
    PAYMENT(3, R.string.checkout_step_payment, R.string.checkout_step_payment_description),
}
