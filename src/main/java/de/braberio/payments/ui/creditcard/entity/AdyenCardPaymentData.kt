/*
 * Carries a card payment method together with optional installment terms so that both can travel
 * in a Parcel. writeToParcel and CREATOR must write and read the two fields in the same order.
 */
package de.braberio.payments.ui.creditcard.entity

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.Installments

data class AdyenCardPaymentData(
	val cardPaymentMethod: CardPaymentMethod,
	val installments: Installments?
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The card comes first and the installments second; createFromParcel reads them back in
		// that same order.
		dest.writeParcelable(cardPaymentMethod, flags)
		dest.writeParcelable(installments, flags)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AdyenCardPaymentData> {
			// The card is asserted non-null on read, while installments may come back null.
			@Suppress("DEPRECATION")
			override fun createFromParcel(source: Parcel) = AdyenCardPaymentData(
				source.readParcelable(CardPaymentMethod::class.java.classLoader)!!,
				source.readParcelable(Installments::class.java.classLoader)
			)

			override fun newArray(size: Int) = arrayOfNulls<AdyenCardPaymentData>(size)
		}
	}
}
