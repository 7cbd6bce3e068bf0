package salesforce

import consent.ConsentManager

/** In-app messages are sent only to users who consented to marketing messages. */
class SalesforceEnabled(private val consentManager: ConsentManager) {
    operator fun invoke(): Boolean = consentManager.isMarketingConsentGiven
}
