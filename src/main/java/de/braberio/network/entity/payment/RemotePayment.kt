/*
 * Describes one payment option returned by the server: its key and title, its disclaimer HTML, and
 * whether saving payment info is allowed and preselected. Optional parts, such as the agreement
 * HTML, merchant account, issuers, installment counts and payment token, may be null.
 */
package de.braberio.network.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePayment(
    @Json(name = "key")
    val key: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "disclaimer_html")
    val disclaimerHtml: String,
    @Json(name = "save_payment_info_allowed")
    val savePaymentInfoAllowed: Boolean,
    @Json(name = "save_payment_info_by_default")
    val savePaymentInfoCheckedByDefault: Boolean,
    @Json(name = "save_payment_info_agreement")
    val savePaymentInfoAgreementHtml: String?,
    @Json(name = "merchant_account")
    val merchantAccount: String?,
    @Json(name = "issuers")
    val issuers: List<RemoteIssuer>?,
    @Json(name = "installment_options")
    val installmentOptions: List<Int>?,
    @Json(name = "payment_token")
    val paymentToken: String?,
)
