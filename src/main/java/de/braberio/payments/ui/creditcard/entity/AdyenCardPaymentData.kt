package de.braberio.payments.ui.creditcard.entity

import android.os.Parcelable
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.Installments
import kotlinx.parcelize.Parcelize

/**
 * Card method and optional installments, made Parcelable so they can be passed in a Bundle.
 * installments may be null.
 */
@Parcelize
data class AdyenCardPaymentData(
	val cardPaymentMethod: CardPaymentMethod,
	val installments: Installments?
) : Parcelable
