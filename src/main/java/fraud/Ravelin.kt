package fraud

import com.garsatia.core.GarsatiaSDK
import featureflags.FeatureFlag
import remoteconfig.GetRemoteConfig

/** Whether the fraud checks run (a remote flag). */
class RavelinGuard(private val getRemoteConfig: GetRemoteConfig) {
    fun isEnabled(): Boolean = getRemoteConfig(FeatureFlag.FRAUD_CHECKS)
}

/** Gives the fraud SDK the customer the booking is for. */
class RavelinCustomerCallback(private val email: String) : GarsatiaSDK.Callback {
    override fun onInstance(sdk: GarsatiaSDK) {
        sdk.setCustomerId(email)
    }
}
