package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import featureflags.FeatureFlag

/** Whether the remote configuration switches the feature on. */
class GetRemoteConfig {
    operator fun invoke(flag: FeatureFlag): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(flag.key)
}
