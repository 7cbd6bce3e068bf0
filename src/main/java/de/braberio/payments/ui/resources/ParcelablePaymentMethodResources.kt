/*
 * Parcelable pair of Int values, name and icon, for passing between components.
 */
package de.braberio.payments.ui.resources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelablePaymentMethodResources(
    val name: Int,
    val icon: Int
) : Parcelable
