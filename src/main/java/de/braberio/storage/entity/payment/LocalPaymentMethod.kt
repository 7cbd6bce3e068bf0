/*
 * Describes one payment method. The type, psp, method, title and disclaimer fields and the two
 * save_payment_info flags must be present. The agreement HTML, merchant account, issuers,
 * installment options and payment token may be absent or null. Each field's JSON key is given in
 * its @Json annotation.
 */
package de.braberio.storage.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import payment.PaymentMethodType

@JsonClass(generateAdapter = true)
data class LocalPaymentMethod(
    @param:Json(name = "type")
    val type: PaymentMethodType,
    @param:Json(name = "psp")
    val psp: String,
    @param:Json(name = "method")
    val method: String,
    @param:Json(name = "title")
    val title: String,
    @param:Json(name = "disclaimer")
    val disclaimer: String,
    @Json(name = "save_payment_info_agreement")
    val savePaymentInfoAgreementHtml: String?,
    @Json(name = "save_payment_info_allowed")
    val savePaymentInfoAllowed: Boolean,
    @Json(name = "save_payment_info_by_default")
    val savePaymentInfoCheckedByDefault: Boolean,
    @param:Json(name = "merchant_account")
    val merchantAccount: String?,
    @param:Json(name = "issuers")
    val issuers: List<LocalIssuer>?,
    @param:Json(name = "installment_options")
    val installmentOptions: List<Int>?,
    @param:Json(name = "payment_token")
    val paymentToken: String?,
)
