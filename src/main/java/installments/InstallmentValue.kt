package installments

import payments.InstallmentType

/** A number of installments of one type. */
data class InstallmentValue(val numberOfInstallments: Int, val installmentType: InstallmentType)
