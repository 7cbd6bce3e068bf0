package unnamed;

import de.braberio.storage.entity.configuration.AppAuthBuildTypeConfig;
import de.braberio.storage.entity.configuration.AppAuthFlavorConfig;
import de.braberio.storage.entity.configuration.LocalAppAuthConfiguration;

/** The sign-in configuration with the entries of one build type and one flavor picked out. */
public final class AppAuthConfig {
    public final LocalAppAuthConfiguration configuration;
    public final AppAuthBuildTypeConfig buildType;
    public final AppAuthFlavorConfig flavor;

    public AppAuthConfig(LocalAppAuthConfiguration configuration, AppAuthBuildTypeConfig buildType, AppAuthFlavorConfig flavor) {
        this.configuration = configuration;
        this.buildType = buildType;
        this.flavor = flavor;
    }
}
