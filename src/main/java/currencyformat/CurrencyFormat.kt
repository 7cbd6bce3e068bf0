package currencyformat

import de.braberio.storage.entity.configuration.LocalCurrency

/** How a currency is named in a list: "EUR (€)". */
fun LocalCurrency.toDisplayText(): String = "$code ($symbol)"
