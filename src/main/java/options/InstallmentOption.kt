package options

import installments.InstallmentValue

/** One installment choice as shown; no value for paying at once. */
data class InstallmentOption(val label: String, val value: InstallmentValue? = null)
