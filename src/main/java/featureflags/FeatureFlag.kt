package featureflags

/** Features switched on or off by the remote configuration, with their keys there. */
enum class FeatureFlag(val key: String) {
    PRIVACY_SETTINGS("privacy_settings"),
    FRAUD_CHECKS("fraud_checks")
}
